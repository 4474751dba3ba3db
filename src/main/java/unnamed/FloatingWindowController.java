/*
 * Drives an on-screen floating bubble and a floating lyric window while the floating preference is
 * enabled. show builds the bubble panel and the window once, adding the bubble, the dismiss view
 * and the panel view to the WindowManager; tapping the bubble attaches the window. updateTrack and
 * the progress task feed that window. hide removes everything and nulls both fields, which lets a
 * later show rebuild them; refresh just calls hide.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanletor.media.core.lyric.floating.FloatingViewWindows;
import com.lanletor.media.song.TrackInfo;

public final class FloatingWindowController implements Refreshable, FloatingWindowListener {
  private Context context;
  private FloatingPanel floatingPanel;
  FloatingViewWindows floatingWindow;
  LyricEverywherePrefs floatingSettings;
  public FloatingWindowController(Context context) {
    this.context = context;
    floatingSettings = LyricEverywherePrefs.getInstance(context);
  }

  public final void show() {
    try {

	  	// When the preference is off, nothing is built and floatingPanel stays null. A call made
	  	// after the preference is turned on will then build the panel.
	  	if(!floatingSettings.isEnabled()) return;
      // The panel is built only once. Later calls change nothing until hide clears floatingPanel.
      if (floatingPanel == null) {

        //init bubble
        floatingPanel = new FloatingPanel(context, this);
        floatingPanel.view.closeImage.setImageResource(R.drawable.ub__ic_close_wht);
        FloatingView floatingView = floatingPanel.view;
        floatingView.bubbleImage.setImageResource(R.drawable.kp__ic__wait);
        Drawable drawable = floatingView.bubbleImage.getDrawable();
        if (drawable != null) {
          floatingView.imageWidth = drawable.getIntrinsicWidth();
          floatingView.imageHeight = drawable.getIntrinsicHeight();
        }

        // An existing window is reused. Registering this controller routes the window's listener
        // callbacks here.
        if (floatingWindow == null) {
          floatingWindow = new FloatingViewWindows(context);
          floatingWindow.setOnFloatingWindowsListener(this);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        LayoutInflater mInflater = LayoutInflater.from(context);
        ImageView imageView = (ImageView) mInflater.inflate(R.layout.bubble_z, null, false);
        // Converts 70 dp to pixels and uses that value for both width and height, so the bubble
        // image is square.
        final int imageSize = (int) AppUtils.dpToPx(context, 70.0F);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
        imageView.setOnClickListener(new FloatingClickListener(this));

        FloatingLayoutParams params = new FloatingLayoutParams();
        params.alpha = 1.0f;


        FloatingPanel panel = floatingPanel;
        try {
          // Checked before the new bubble is added, to tell whether this is the panel's first
          // bubble.
          boolean empty = panel.bubbles.isEmpty();
          panel.bubble = new FloatingBubble(panel.context);
          FloatingBubble bubble = panel.bubble;
          bubble.initialX = params.initialX;
          bubble.initialY = params.initialY;
          bubble.setOnTouchListener(panel);
          bubble.alpha = params.alpha;
          bubble.options = params.options;
          // no start position given
          if (bubble.initialX == Integer.MIN_VALUE && bubble.initialY == Integer.MIN_VALUE) {
            bubble.positionMode = 0;
          } else {
            bubble.positionMode = 3;
          }
          bubble.getViewTreeObserver().addOnPreDrawListener(new BubblePreDrawListener(panel));
          bubble.addView(imageView);
          if (panel.mode == 2) {
            bubble.setVisibility(View.GONE);
          }
          panel.bubbles.add(bubble);
          panel.view.panel = panel;
          panel.windowManager.addView(bubble, bubble.params);
          // The first bubble also adds the dismiss view and becomes the active bubble. In the
          // other case the panel view is already attached. It is removed first, because adding an
          // attached view again makes WindowManager throw.
          if (empty) {
            panel.windowManager.addView(panel.dismissView, panel.dismissView.layoutParams);
            panel.activeBubble = bubble;
          } else {
            panel.windowManager.removeViewImmediate(panel.view);
          }
          panel.windowManager.addView(panel.view, panel.view.layoutParams);
        } catch (Exception e) {
          e.printStackTrace();
          hide();
        }

      }
    } catch (Exception e) { }
  }

  public final void updateTrack(TrackInfo info) {
	  // The track is dropped when the feature is off or no window exists yet.
	  if(info != null && floatingSettings.isEnabled() && floatingWindow != null) {
	    if (info != null) {
	      floatingWindow.showTrack(info);
	    }
	  }
  }

  /**
   * The handler is bound to the looper of the thread that creates the controller, so progress
   * updates run on that thread.
   */
  Handler handler = new Handler();
  private Runnable progressUpdater = new ProgressUpdateTask(this);
  public final void scheduleProgress() {
    if (floatingSettings.isEnabled()) {
      // The first update comes after 100 ms. Each call adds another pending post, and
      // cancelProgress removes all of them.
      handler.postDelayed(progressUpdater, 100);
    }
  }

  public final void cancelProgress() {
    handler.removeCallbacks(progressUpdater);
  }

  @Override
  public final void onBubbleExpand() {
    FloatingPanel panel = floatingPanel;
    if (panel.bubble != null) {
      // Only a bubble in state 1 is retracted.
      boolean expanded = panel.bubble.state == 1;
      if (expanded) {
        panel.bubble.retract();
      }
    }
  }

  @Override
  public final void onBubbleCollapse() {
    FloatingPanel panel = floatingPanel;
    if (panel.bubble != null) {
      panel.bubble.restore();
    }
  }

  @Override
  public final void refresh() {
    hide();
  }

  public final void hide() {
    try {
      if (floatingWindow != null) {
        // Only an attached window is removed, but the field is cleared either way.
        if (floatingWindow.attached) {
          floatingWindow.removeFromWindow();
        }
      }
      floatingWindow = null;
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      if (floatingPanel != null) {
        FloatingPanel panel = floatingPanel;
        // Each view goes through removeViewQuietly, so one failure does not stop the rest from
        // being removed. Clearing the list and the field lets show start afresh.
        removeViewQuietly(panel.windowManager, panel.dismissView);
        removeViewQuietly(panel.windowManager, panel.view);
        int count = panel.bubbles.size();
        for (int i = 0; i < count; i++) {
          FloatingBubble bubble = panel.bubbles.get(i);
          removeViewQuietly(panel.windowManager, bubble);
        }
        panel.bubbles.clear();
      }
      floatingPanel = null;
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * removeViewImmediate throws for a view that is not attached to the WindowManager. The exception
   * is printed and ignored.
   */
  private void removeViewQuietly(WindowManager wm, View view) {
    try {
      wm.removeViewImmediate(view);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
