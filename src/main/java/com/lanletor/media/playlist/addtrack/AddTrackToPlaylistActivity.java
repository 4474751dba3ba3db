/*
 * Screen for picking tracks to add to a playlist. onCreate sets up the toolbar and an empty
 * AddTrackAdapter, reads the playlist from the "playlist" intent extra, and starts a
 * LoadTracksTask. The static accessors take the activity as an argument and give outside classes
 * access to the playlist, adapter, handler, message display and the empty or content states.
 * selectedTracks changes through onTrackSelected, which toggles one track, and through the
 * check-all and uncheck-all buttons, which reset it along with the adapter's array. The add button
 * passes the selection to AddTracksToPlaylistTask, and onDestroy cancels the load task.
 */
package com.lanletor.media.playlist.addtrack;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddTracksToPlaylistTask;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.LoadTracksTask;
import unnamed.TrackSelectionListener;
import unnamed.WindowUtils;

public class AddTrackToPlaylistActivity extends BaseActivity implements TrackSelectionListener {
    private AddTrackAdapter adapter;
    @BindView(2131624103)
    public LayoutEmpty mEmptyLayout;
    @BindView(2131624102)
    public LoadingContentView mLoadingLayout;
    @BindView(2131624101)
    public RecyclerView mRecyclerView;
    @BindView(2131623960)
    public Toolbar mToolbar;
    private PlaylistListItem$Playlist playlist;
    /**
     * Keeps tracks in the order they were selected; check-all replaces it with the adapter's items
     * in list order.
     */
    private List<TrackInfo> selectedTracks = new ArrayList(0);
    /**
     * Kept so that onDestroy can cancel loading when the screen is destroyed.
     */
    private AsyncTask loadTask;
    /**
     * Handler() attaches to the looper of the thread that builds the activity, the main thread, so
     * runnables posted to it run there.
     */
    private Handler handler = new Handler();

    public static PlaylistListItem$Playlist getPlaylist(AddTrackToPlaylistActivity activity) {
        return activity.playlist;
    }

    public static void showMessage(AddTrackToPlaylistActivity activity, String message) {
        activity.showMessage(message);
    }

    /**
     * Hides the loading view and shows the empty layout with a message taken from a string
     * resource.
     */
    public static void showEmpty(AddTrackToPlaylistActivity activity) {
        activity.mLoadingLayout.hideView();
        activity.mEmptyLayout.showView();
        activity.mEmptyLayout.setText(activity.getString(2131165265));
    }

    public static void showContent(AddTrackToPlaylistActivity activity) {
        activity.mLoadingLayout.hideView();
        activity.mEmptyLayout.hideView();
    }

    public static AddTrackAdapter getAdapter(AddTrackToPlaylistActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(AddTrackToPlaylistActivity activity) {
        return activity.handler;
    }

    @Override
    public final void onTrackSelected(TrackInfo trackInfo) {
        // Works as a toggle: a track already in the list is removed, and any other track is added.
        // Both contains and remove rely on TrackInfo's equals.
        if (this.selectedTracks != null) {
            if (this.selectedTracks.contains(trackInfo)) {
                this.selectedTracks.remove(trackInfo);
            } else {
                this.selectedTracks.add(trackInfo);
            }
        }
    }

    @OnClick(2131624097)
    public void addTrackToPlaylist() {
        // When nothing is selected, a message is shown and no task is started.
        if (AppUtils.isNotEmpty(this.selectedTracks)) {
            new AddTracksToPlaylistTask(this, this.selectedTracks).execute(new Void[0]);
        } else {
            showMessage("No track selected!");
        }
    }

    @Override
    protected final Object getViewId() {
        return 2130903066;
    }

    @OnClick(2131624100)
    public void checkAllTrack() {
        // The array and the list are reset together so they agree. Clearing first avoids
        // duplicates when some tracks were already selected, and notifyDataSetChanged makes
        // visible rows rebind from the new array.
        this.adapter.setAllChecked(true);
        this.selectedTracks.clear();
        this.selectedTracks.addAll(this.adapter.items);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so that this pair of animations is used for the exit.
        overridePendingTransition(2130968601, 2130968603);
    }

    @Override
    public void onBackPressed() {
        // Goes through finish so that back also plays the exit animation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbar is used straight after super.onCreate, so the views must already be bound by
        // that point.
        this.mToolbar.setTitle(getString(2131165579));
        setSupportActionBar(this.mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The adapter starts with an empty list, so its checked-state array also starts with
        // length 0.
        this.adapter = new AddTrackAdapter(this, new ArrayList(0));
        // Registers this activity to receive onTrackSelected for the adapter's rows.
        this.adapter.listener = this;
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setAdapter(this.adapter);
        // Without extras, playlist stays null.
        if (getIntent().getExtras() != null) {
            this.playlist = (PlaylistListItem$Playlist) getIntent().getExtras().get("playlist");
        }
        // The task is started only after the adapter, its listener and the playlist are set up.
        this.loadTask = new LoadTracksTask(this).execute(new Void[0]);
        WindowUtils.makeStatusBarTranslucent(this);
    }

    @Override
    protected void onDestroy() {
        try {
            // cancel(true) allows the background work to be interrupted. Any exception is printed
            // so that super.onDestroy still runs.
            if (this.loadTask != null) {
                this.loadTask.cancel(true);
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes the screen the same way back
            // does.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar color is applied again on every resume, not only on create.
        WindowUtils.setStatusBarColor2(this);
    }

    @OnClick(2131624099)
    public void unCheckAllTrack() {
        // notifyDataSetChanged redraws the visible checkboxes as unchecked from the cleared array;
        // the list only needs clearing.
        this.adapter.setAllChecked(false);
        this.selectedTracks.clear();
        this.adapter.notifyDataSetChanged();
    }
}
