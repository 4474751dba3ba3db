/*
 * A ListView whose rows can be dragged to a new position while editing is on. A press in the left
 * quarter of a non-header row copies that row into a bitmap, shows it in a floating window view,
 * and starts a handler message that repeats every 50 ms. Moves keep the floating view under the
 * finger and call updateDragPosition, which resizes and pads the visible rows to open a gap at the
 * target slot, while the handler tick reuses the last y to auto-scroll near the edges. On release
 * or cancel, resetDrag removes the overlay and the adapter is asked to move the item.
 */
package com.lanletor.media.settings.taborder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanletor.media.R;

import unnamed.ReorderableListAdapter;

public class DragListView
  extends ListView
  implements Handler.Callback {
  private ReorderableListAdapter adapter;
  private Bitmap dragBitmap;
  private int dragPosition;
  private WindowManager.LayoutParams dragParams;
  private ImageView dragView;
  private boolean editable;
  /**
   * Finger y minus the touch offset, kept so the auto-scroll tick can reuse the last position.
   */
  private int lastDragY;
  private final int padding;
  private final Handler scrollHandler = new Handler(this);
  private final int rowHeight;
  /**
   * -1 from the press until the first gap update; handleMessage skips scrolling while it is -1.
   */
  private int targetPosition;
  /**
   * Raw screen y minus view y at the press, added to place the floating window in screen
   * coordinates.
   */
  private int touchOffsetRaw;
  /**
   * Distance from the pressed row's top to the finger, so the floating copy does not jump to the
   * finger.
   */
  private int touchOffsetY;
  private WindowManager windowManager;
  
  public DragListView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    // Converts dp to pixels: at density 2.0 the padding is 20 px and the row height 110 px.
    float density = paramContext.getResources().getDisplayMetrics().density;
    padding = ((int)(10.0F * density));
    rowHeight = ((int)(density * 55.0F));
  }
  
  /**
   * Moves the drop gap to the row under the given y and returns how far the list should auto-scroll.
   */
  private int updateDragPosition(int paramInt)
  {
    int scrollAmount = 4;
    int firstVisible = getFirstVisiblePosition();
    int firstRow = Math.max(getHeaderViewsCount(), firstVisible);
    int rowHeight = this.rowHeight;
    // The center of the first non-header visible row is the reference point for mapping y to a
    // row.
    int firstRowCenter = getChildAt(firstRow - firstVisible).getTop() + rowHeight / 2;
    // With rowHeight 110, firstRowCenter 55 and firstRow 0, y 170 gives (170 - 55 + 110) / 110 =
    // 2, so position 2. Negative sums become 0, and the result is capped at the last item.
    int position = Math.min(getCount() - 1, Math.max(0, paramInt - firstRowCenter + rowHeight) / rowHeight + firstRow);
    if (position != targetPosition)
    {
      targetPosition = position;
      int first = getFirstVisiblePosition();
      int gapIndex = targetPosition - first;
      // When the target is below the dragged row, the gap sits after the target row, one child
      // index later.
      if (targetPosition > dragPosition) {
        gapIndex += 1;
      }
      int headerCount = getHeaderViewsCount();
      int childCount = getChildCount();
      View draggedChild = getChildAt(dragPosition - first);
      int pad = padding;
      int height = rowHeight;
      // Visible header children are skipped by starting at headerCount - first.
      for (int index = first < headerCount ? headerCount - first : 0; index != childCount; index += 1)
      {
        View localView = getChildAt(index);
        int childHeight;
        int nextHeight;
        int visibility;
        int bottomPadding;
        int topPadding;
        if (localView == draggedChild)
        {
          // The dragged row collapses unless it is still over its own slot
          if (targetPosition == dragPosition)
          {
            // Over its own slot, the dragged row keeps its full height plus one pixel but is
            // hidden, which leaves a blank gap; elsewhere it shrinks to 1 px.
            childHeight = height + 1;
            visibility = View.INVISIBLE;
          }
          else
          {
            childHeight = 1;
            visibility = View.VISIBLE;
          }
          // The next row's base height is one pixel smaller, so if that row is ordinary the pair
          // adds up to two rows when the dragged row is hidden in place and to one row when it has
          // shrunk.
          nextHeight = rowHeight - 1;
          bottomPadding = pad;
          topPadding = pad;
        }
        else if (index == gapIndex)
        {
          // The gap row doubles its height and pushes its content down with extra top padding,
          // leaving an empty row-sized space above the content.
          topPadding = pad + height;
          visibility = View.VISIBLE;
          childHeight = height << 1;
          nextHeight = rowHeight;
          bottomPadding = pad;
        }
        else if (gapIndex == childCount && index == childCount - 1)
        {
          visibility = View.VISIBLE;
          childHeight = height << 1;
          nextHeight = rowHeight;
          bottomPadding = pad + height;
          topPadding = pad;
        }
        else
        {
          topPadding = pad;
          visibility = View.VISIBLE;
          childHeight = height;
          nextHeight = rowHeight;
          bottomPadding = pad;
        }
        localView.setPadding(pad, topPadding, pad, bottomPadding);
        localView.setVisibility(visibility);
        ViewGroup.LayoutParams localLayoutParams = localView.getLayoutParams();
        localLayoutParams.height = childHeight;
        localView.setLayoutParams(localLayoutParams);
        height = nextHeight;
      }
    }
    // For an 800 px list the edges are 200 and 600: y 650 returns 4, y above 700 returns 16, y 150
    // returns -4 and y below 100 returns -16. Each case needs more content in that direction, and
    // all other cases return 0.
    int listHeight = getHeight();
    int upperEdge = listHeight / 4;
    int lowerEdge = listHeight * 3 / 4;
    if (paramInt > lowerEdge && ((getLastVisiblePosition() < getCount() - 1) || (getChildAt(getChildCount() - 1).getBottom() > getBottom())))
    {
      if (paramInt > (listHeight + lowerEdge) / 2) {
        scrollAmount = 16;
      }
    }
    else
    {
      scrollAmount = paramInt < upperEdge && ((getFirstVisiblePosition() != 0) || (getChildAt(0).getTop() < 0)) ? (paramInt < upperEdge / 2 ? -16 : -4) : 0;
    }
    return scrollAmount;
  }
  
  /**
   * Every step checks its own state first, so this runs harmlessly with no drag in progress, as it
   * does on each press. It removes the overlay, recycles the bitmap and resets every visible row's
   * height, visibility and padding.
   */
  private void resetDrag() {
    if (dragView != null) {
      dragView.setVisibility(View.GONE);
      windowManager.removeView(dragView);
      dragView.setImageDrawable(null);
      dragView = null;
    }
    if (dragBitmap != null) {
      dragBitmap.recycle();
      dragBitmap = null;
    }
    int j = padding;
    int k = getChildCount();
    int i = 0;
    while (i != k) {
      View localView = getChildAt(i);
      ViewGroup.LayoutParams localLayoutParams = localView.getLayoutParams();
      localLayoutParams.height = 0;
      localView.setLayoutParams(localLayoutParams);
      localView.setVisibility(View.VISIBLE);
      localView.setPadding(j, j, j, j);
      i += 1;
    }
    // Removing message 0 ends the auto-scroll loop that handleMessage keeps re-posting.
    scrollHandler.removeMessages(0);
  }
  
  /**
   * Auto-scroll tick: it recomputes the gap for the last y and shifts the first visible row's top
   * by the returned amount, so positive amounts move the content up.
   */
  public boolean handleMessage(Message paramMessage) {
    if (paramMessage.what == 0) {
      if (targetPosition != -1) {
        int i = updateDragPosition(lastDragY);
        if (i != 0)
        {
          View firstChild = getChildAt(0);
          if (firstChild != null)
          {
            int j = firstChild.getTop();
            setSelectionFromTop(getFirstVisiblePosition(), j - i);
          }
        }
      }
      // The message posts itself again, so the loop runs until resetDrag removes it.
      scrollHandler.sendEmptyMessageDelayed(0, 50L);
    }
    return true;
  }
  
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
    if (editable) {
      switch (paramMotionEvent.getAction()) {
        // Action 0 is a press, and any earlier drag state is cleared before a new one can start.
        case (0):
          resetDrag();
          int k = (int)paramMotionEvent.getX();
          // Only presses in the left quarter start a drag, for example x below 270 on a 1080 px
          // list; points outside any row and header rows are ignored.
          if (k < getWidth() / 4) {
            int i = pointToPosition(k, (int)paramMotionEvent.getY());
            if ((i != -1) && (i >= getHeaderViewsCount()))
            {
              try
              {
                k = (int)paramMotionEvent.getY();
                View j = getChildAt(i - getFirstVisiblePosition());
                touchOffsetY = (k - j.getTop());
                touchOffsetRaw = ((int)paramMotionEvent.getRawY() - k);
                dragParams = new WindowManager.LayoutParams();
                dragParams.gravity = 51;
                dragParams.x = 0;
                // Puts the floating copy at the pressed row's top, in screen coordinates.
                dragParams.y = (k - touchOffsetY + touchOffsetRaw);
                dragParams.height = -2;
                dragParams.width = -2;
                dragParams.flags = 920;
                dragParams.windowAnimations = 0;
                // The row's drawing-cache background is set to white for the snapshot, and the old
                // color is restored afterwards.
                k = j.getDrawingCacheBackgroundColor();
                j.setDrawingCacheBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                j.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(j.getDrawingCache());
                j.setDrawingCacheBackgroundColor(k);
                j.destroyDrawingCache();
                dragBitmap = bitmap;
                Context localContext = getContext();
                ImageView imageView = new ImageView(localContext);
                imageView.setPadding(0, 0, 0, 0);
                imageView.setImageBitmap(dragBitmap);
                windowManager = (WindowManager)localContext.getSystemService("window");
                windowManager.addView(imageView, dragParams);
                dragView = imageView;
                dragPosition = i;
                // -1 marks a drag whose gap has not been placed yet.
                targetPosition = -1;
                scrollHandler.sendEmptyMessageDelayed(0, 50L);
          	  }
          	  catch (Exception localException) {}
              return false;
            }
          }
      }
    }
    return super.onInterceptTouchEvent(paramMotionEvent);
  }
  
  public boolean onTouchEvent(MotionEvent paramMotionEvent) {
    // Touches are taken over only while a floating copy exists.
    if ((editable) && (dragView != null)) {
      switch (paramMotionEvent.getAction()) {
        // Other actions are consumed during a drag.
        default: 
          return true;
        // Action 2 is a move: the overlay follows the finger and the gap is updated here, but the
        // returned scroll amount is used only by the handler tick.
        case (2): 
          int j = (int)paramMotionEvent.getY() - touchOffsetY;
          lastDragY = j;
          dragParams.x = 0;
          dragParams.y = (j + touchOffsetRaw);
          windowManager.updateViewLayout(dragView, dragParams);
          updateDragPosition(j);
          return true;
        // Actions 1 and 3 are release and cancel. The item moves only if the target is a
        // non-header row, using positions with the headers subtracted; a drag released before any
        // update keeps -1 and moves nothing.
        case (1): 
        case (3): 
          resetDrag();
          int i = getHeaderViewsCount();
          if ((targetPosition >= i) && (targetPosition < getCount())) {
            adapter.moveItem(dragPosition - i, targetPosition - i);
          }
          return true;
      }
    }
    return super.onTouchEvent(paramMotionEvent);
  }
  
  public void setAdapter(ReorderableListAdapter paramReorderableListAdapter) {
    super.setAdapter(paramReorderableListAdapter);
    // The typed adapter is kept so moveItem can be called on release.
    adapter = paramReorderableListAdapter;
  }
  
  public void setEditable(boolean paramBoolean) {
  	
    editable = paramBoolean;
    // Turning editing off also ends any drag that is in progress.
    if (!paramBoolean) {
      resetDrag();
    }
  }
}
