/*
 * Shows one of two track lists, chosen by the "type_loader" extra. "most_player" loads the most
 * played tracks into a plain DetailAdapter; any other value, or no extra, loads favorites into a
 * draggable ItemDragAdapter. The load callbacks pass their results to updateTracks, which fills
 * the activity's own tracks list that item clicks play from. A drag reorder arrives in onChange,
 * which replaces that list and saves the new order on a separate thread. Only the adapter for the
 * chosen mode is created; the other stays null.
 */
package com.lanletor.media.core.fav;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.adapter.DetailAdapter;
import com.lanletor.media.adapter.ItemDragAdapter;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;
import com.lanletor.media.widgets.drv.ItemListChangeListener;
import com.lanletor.media.widgets.drv.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DragStartListener;
import unnamed.FavoriteOnlineLoadCallback;
import unnamed.FavoriteSongsLoadCallback;
import unnamed.NotifyAdaptersRunnable;
import unnamed.PlaybackActivity;
import unnamed.PlaybackService;
import unnamed.SaveFavoritesThread;
import unnamed.SongActionView;
import unnamed.StartPlaybackRunnable;
import unnamed.TrackActionDialog;
import unnamed.TrackLoader;

/**
 * Track lists built from what the user did: with type_loader "most_player" the most played
 * tracks, otherwise the favorite online tracks, which can be reordered by dragging.
 */
public class UserActionActivity extends PlaybackActivity implements OnItemClickListener, ItemListChangeListener {
    public Toolbar mToolbar;
    public LayoutEmpty mLayoutEmpty;
    public LoadingContentView mLoadingView;
    public RecyclerView mRecyclerView;
    public MiniPlaybackView miniPlaybackView;
    private DetailAdapter detailAdapter;
    private ItemDragAdapter dragAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Holds the tracks as last loaded or reordered. onItemClick plays from this list, so it has to
     * match what the adapter shows for click positions to line up.
     */
    private ArrayList<TrackInfo> tracks = new ArrayList<>(0);
    /**
     * Set once in onCreate; it picks the adapter, the title, the loader and the action dialog.
     */
    private boolean mostPlayed;

    public static DetailAdapter getDetailAdapter(UserActionActivity activity) {
        return activity.detailAdapter;
    }

    public static ItemDragAdapter getDragAdapter(UserActionActivity activity) {
        return activity.dragAdapter;
    }

    public static ItemTouchHelper getItemTouchHelper(UserActionActivity activity) {
        return activity.itemTouchHelper;
    }

    /**
     * Called with the loaded results. It hides the spinner, copies the elements into tracks and
     * shows the empty view only when nothing came back. The adapter is not touched here.
     */
    public static void updateTracks(UserActionActivity activity, ArrayList<TrackInfo> newTracks) {
        activity.mLoadingView.hideView();
        activity.tracks.clear();
        activity.tracks.addAll(newTracks);
        if (newTracks.isEmpty()) {
            activity.mLayoutEmpty.showView();
        } else {
            activity.mLayoutEmpty.hideView();
        }
    }

    @Override
    protected Object getViewId() {
        return R.layout.activity_playlist;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public MiniPlaybackView getMiniPlaybackView() {
        return miniPlaybackView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // TextUtils.equals accepts null, so a missing extra gives false and the favorites mode.
        mostPlayed = TextUtils.equals("most_player", getIntent().getStringExtra("type_loader"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(mostPlayed ? R.string.nav_most_played : R.string.history));
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mostPlayed) {
            detailAdapter = new DetailAdapter(this, new ArrayList<TrackInfo>(0));
            detailAdapter.itemClickListener = this;
            mRecyclerView.setAdapter(detailAdapter);
            TrackLoader.loadMostPlayedAsync(this, new FavoriteSongsLoadCallback(this));
        } else {
            dragAdapter = new ItemDragAdapter(this, new ArrayList<TrackInfo>(0));
            dragAdapter.itemClickListener = this;
            // Favorites mode: drags start through DragStartListener, the ItemTouchHelper driven by
            // SimpleItemTouchHelperCallback moves the rows, and this activity receives the new
            // order in onChange.
            dragAdapter.dragListener = new DragStartListener(this);
            dragAdapter.listChangeListener = this;
            dragAdapter.setDragEnabled(true);
            mRecyclerView.setAdapter(dragAdapter);
            itemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(dragAdapter));
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
            AppUtils.load(this, true, new FavoriteOnlineLoadCallback(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshPlaylistView() {
        // runOnUiThread runs NotifyAdaptersRunnable at once when called on the UI thread, and
        // posts it there when called from any other thread.
        runOnUiThread(new NotifyAdaptersRunnable(this));
    }

    public void gotoPlayback() {
        new StartPlaybackRunnable(this).run();
    }

    @Override
    public void onItemClick(View view, TrackInfo track, int position) {
        // position indexes into tracks; with ten tracks, a tap on the third row passes index 2
        // together with the whole list.
        PlaybackService.playListAt(this, tracks, position);
    }

    @Override
    public void onActionClick(View view, TrackInfo track, int position) {
        // Most played rows open a TrackActionDialog and favorite rows open a SongActionView, each
        // with a different boolean flag.
        if (mostPlayed) {
            new TrackActionDialog(this, track, false).show2();
        } else {
            new SongActionView(this, track, true).show();
        }
    }

    /**
     * Long clicks are ignored.
     */
    @Override
    public void onItemLongClick(TrackInfo track, int position) {
    }

    /**
     * A reordered list is stored as the new order.
     */
    @Override
    public void onChange(List items) {
        tracks.clear();
        tracks.addAll(items);
        // The new order is saved on a new thread, from the same items that were just copied into
        // tracks.
        new SaveFavoritesThread(this, items).start();
    }
}
