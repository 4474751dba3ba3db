/*
 * Builds a vertical overlay panel in code, a title row above a LyricListView, and adds it to or
 * removes it from the WindowManager itself. addToWindow and removeFromWindow act only when the
 * attached flag actually changes, so repeated calls do nothing. The listener therefore hears
 * onBubbleExpand or onBubbleCollapse once per change. showTrack sets the title and loads the
 * lyrics for a track, and a click on the title removes the window.
 */
package com.lanletor.media.core.lyric.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.media.playback.LyricListView;
import com.lanletor.media.song.TrackInfo;

import unnamed.FloatingWindowListener;

/**
 * The floating lyrics window: the track title over its synced lyric lines, drawn over other apps.
 * Opened from the bubble; a tap on the title closes it again.
 */
public class FloatingViewWindows extends LinearLayout implements View.OnClickListener {
    public LyricListView lyricList;
    public boolean attached;
    private TextView title;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private FloatingWindowListener listener;

    public FloatingViewWindows(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC000000);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels, for example 24 px at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setOnClickListener(this);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lyricList = new LyricListView(context);
        // The lyric area is a third of the screen height by integer division, for example 640 px
        // on a 1920 px display.
        addView(lyricList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels / 3));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The window type depends on the API level: TYPE_APPLICATION_OVERLAY from API 26, where
        // apps can no longer use TYPE_PHONE. FLAG_NOT_FOCUSABLE lets key input go to the app
        // underneath, and the window spans the full width at the top of the screen.
        params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
    }

    public void setOnFloatingWindowsListener(FloatingWindowListener listener) {
        this.listener = listener;
    }

    public void showTrack(TrackInfo track) {
        title.setText(track.title + " - " + track.artist);
        lyricList.loadLyric(track);
    }

    public void addToWindow() {
        // Guarded so the view is never added twice, which WindowManager rejects with an exception.
        if (!attached) {
            windowManager.addView(this, params);
            attached = true;
            if (listener != null) {
                listener.onBubbleExpand();
            }
        }
    }

    public void removeFromWindow() {
        // Guarded the same way, because removing a view that is not attached throws.
        if (attached) {
            windowManager.removeView(this);
            attached = false;
            if (listener != null) {
                listener.onBubbleCollapse();
            }
        }
    }

    @Override
    public void onClick(View v) {
        removeFromWindow();
    }
}
