/*
 * Shows the current track's lyric lines in a ListView and keeps the playing line highlighted and
 * centered. loadLyric picks one source per track: a local .lrc file loaded by LyricController, a
 * track id recorded in lyricPrefs (which hides the list), or a background LyricFetchTask when the
 * network is up and auto download is on. As the controller's listener, this view receives
 * onItemsChanged and onIndexSelected, and while autoScroll is on, updateProgress feeds it the play
 * position. PlaybackControls hears about each outcome through onHide, onReset, onRefresh, onShow
 * and onUpdate.
 */
package com.lanletor.media.playback;

import android.content.Context;
import android.support.v4.os.AsyncTaskCompat;
import android.util.AttributeSet;
import android.widget.ListView;

import com.lanletor.media.song.TrackInfo;

import java.io.File;
import java.util.Collection;
import java.util.List;

import unnamed.AppSettings3;
import unnamed.AppUtils;
import unnamed.LyricEntry;
import unnamed.LyricController;
import unnamed.LyricFetchTask;
import unnamed.LyricListAdapter;
import unnamed.LyricLoadHandler;
import unnamed.LyricSelectionListener;
import unnamed.PlaybackControls;
import unnamed.PrefsCache;
import unnamed.StorageConfig;

public class LyricListView extends ListView implements LyricSelectionListener {
    private LyricListAdapter adapter;
    /**
     * The accessors read and write it under this view's lock. When false, updateProgress stops
     * moving the highlight and refreshLyricView turns highlighting off.
     */
    private boolean autoScroll = true;
    private LyricController lyricController;
    private PlaybackControls lyricListener;
    private LyricFetchTask loadTask;

    public LyricListView(Context context) {
        super(context);
        initView();
    }

    public LyricListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LyricListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    // Accessors used by the lyric load callback
    public static PlaybackControls getLyricListener(LyricListView view) {
        return view.lyricListener;
    }

    public static void hideView(LyricListView view) {
        view.setVisibility(4);
    }

    public static LyricController getLyricController(LyricListView view) {
        return view.lyricController;
    }

    public static void showView(LyricListView view) {
        view.setVisibility(0);
    }

    private void initView() {
        this.adapter = new LyricListAdapter(getContext());
        this.lyricController = new LyricController();
        // Links the controller back to this view, so its selection and item updates arrive in
        // onIndexSelected and onItemsChanged.
        this.lyricController.listener = this;
        this.lyricController.context = getContext();
        setAdapter(this.adapter);
    }

    public final synchronized boolean isAutoScroll() {
        return this.autoScroll;
    }

    public final void enableAutoScroll() {
        synchronized (this) {
            this.autoScroll = true;
        }
    }

    public final void disableAutoScroll() {
        synchronized (this) {
            this.autoScroll = false;
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        this.adapter.selectedIndex = index;
        this.adapter.notifyDataSetChanged();
        try {
            // Scrolls only when the first two lines have different times; with fewer than two
            // lines, get(1) throws and the catch skips the scroll, though the highlight has
            // already moved. The selected line settles half the view height from the top over 500
            // ms.
            if (this.lyricController.entries.get(0).time != this.lyricController.entries.get(1).time) {
                smoothScrollToPositionFromTop(index, getHeight() / 2, 500);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onItemsChanged(List<LyricEntry> items, int selectedIndex) {
        // Null or empty lists are ignored and leave the current lines. addAll appends, so the
        // callers here clear the adapter before each load.
        if (items != null && !items.isEmpty()) {
            this.adapter.addAll(items);
            this.adapter.selectedIndex = selectedIndex;
            this.adapter.notifyDataSetChanged();
        }
    }

    public String getLyricText() {
        List<LyricEntry> lyricEntries = this.adapter.items;
        // With no lines the result is an empty string with no trailer; otherwise each line ends
        // with a newline, followed by a formatted string resource that takes the package name.
        if (AppUtils.isEmpty((Collection) lyricEntries)) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (LyricEntry line : lyricEntries) {
            buffer.append(line.text).append("\n");
        }
        buffer.append(getContext().getResources().getString(2131165461, new Object[]{getContext().getPackageName()}));
        return buffer.toString();
    }

    public void setLrcTextColorSelected(int selectedColor) {
        this.adapter.selectedTextColor = selectedColor;
    }

    public void setLrcTextColorUnSelect(int normalColor) {
        this.adapter.normalTextColor = normalColor;
    }

    public void setLyricEmptyState(boolean empty) {
    }

    public void setLyricListener(PlaybackControls listener) {
        this.lyricListener = listener;
    }

    public final void updateProgress(long progress) {
        if (this.autoScroll) {
            LyricController controller = this.lyricController;
            // Nothing happens while the controller is disabled or has no lines. If findIndex
            // returns 3 while currentIndex is 2, the listener gets 3 and currentIndex becomes 3; a
            // repeat call on the same line does nothing, and -1 is ignored.
            if (controller.enabled && controller.entries != null && controller.entries.size() != 0) {
                int index = controller.findIndex(progress);
                if (!(index == -1 || index == controller.currentIndex)) {
                    if (controller.listener != null) {
                        controller.listener.onIndexSelected(index);
                    }
                    controller.currentIndex = index;
                }
            }
        }
    }

    public final void cancelLoading() {
        try {
            if (this.loadTask != null) {
                // cancel(true) may interrupt a running fetch; errors are printed rather than
                // thrown.
                this.loadTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshLyric(TrackInfo item) {
        try {
            // The path is lyricDir, a separator, then the track id plus .lrc; for example id 42
            // gives lyricDir/42.lrc. Without that file nothing changes, and any error is dropped.
            String lyricPath = StorageConfig.paths.lyricDir + File.separator + item.id + ".lrc";
            if (this.lyricController != null && new File(lyricPath).exists()) {
                this.adapter.clear();
                this.lyricController.loadLyric(lyricPath);
            }
        } catch (Exception e) {
        }
    }

    public final void refreshLyricView() {
        // The adapter's highlightEnabled follows autoScroll and takes effect on this redraw.
        this.adapter.highlightEnabled = this.autoScroll;
        this.adapter.notifyDataSetChanged();
    }

    public final void loadLyric(TrackInfo item) {
        // A null track only empties the list, with no callbacks and no change of visibility.
        if (item == null) {
            if (!this.adapter.isEmpty()) {
                this.adapter.clear();
            }
            return;
        }
        // The previous track's fetch is stopped before this track's lookup starts.
        cancelLoading();
        this.adapter.clear();
        if (this.lyricListener != null) {
            this.lyricListener.onHide();
            this.lyricListener.onReset();
        }
        String lyricPath = StorageConfig.paths.lyricDir + File.separator + item.id + ".lrc";
        // A local file takes priority over every other source, and the view is shown at once.
        if (new File(lyricPath).exists()) {
            this.lyricController.loadLyric(lyricPath);
            setVisibility(0);
            if (this.lyricListener != null) {
                this.lyricListener.onHide();
                this.lyricListener.onRefresh();
            }
            return;
        } else if (PrefsCache.initialize(getContext()).lyricPrefs.contains(item.id)) {
            if (this.lyricListener != null) {
                this.lyricListener.onShow();
            }
            setVisibility(4);
            return;
        } else {
            if (AppUtils.isNetworkAvailable(getContext())) {
                AppSettings3.getInstance(getContext());
                // Downloads only when the network is up and auto download is on. executeParallel
                // runs the task outside the serial AsyncTask queue, and LyricLoadHandler gets this
                // view and the track to handle the result.
                if (AppSettings3.isAutoDownloadLyric()) {
                    this.loadTask = new LyricFetchTask(item, new LyricLoadHandler(this, item));
                    AsyncTaskCompat.executeParallel(this.loadTask, new Void[0]);
                    return;
                }
            }
            // Reached with no file, no lyricPrefs entry and no download started.
            if (this.lyricListener != null) {
                this.lyricListener.onUpdate();
            }
            setVisibility(4);
            return;
        }
    }
}
