/*
 * Shows the user's favorite tracks in a RecyclerView and plays them when one is tapped. An edit
 * menu item toggles the adapter's drag handles; leaving edit mode copies the adapter's reordered
 * items into tracks and saves them on a FavoriteSaveThread. Loading runs through AppUtils.load
 * with a FavoriteLoadCallback from onCreate and onFloatingReady. Static accessors and updateTracks
 * take the activity explicitly, giving outside code its touch helper, its adapter and a way to
 * store loaded results.
 */
package com.lanletor.media.online;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;
import com.lanletor.media.widgets.drv.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.FavoriteDragStarter;
import unnamed.FavoriteLoadCallback;
import unnamed.FavoriteRefreshTask;
import unnamed.FavoriteSaveThread;
import unnamed.PlaybackActivity;
import unnamed.PlaybackService;
import unnamed.SongActionView;
import unnamed.AppUtils;
import unnamed.TrackLoader;
import unnamed.WindowUtils;

public class  FavoriteOnlineActivity  extends PlaybackActivity implements OnItemClickListener {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.miniPlaybackView)
    public MiniPlaybackView miniPlaybackView;

    @BindView(R.id.layout_empty)
    public LayoutEmpty mEmptyLayout;

    @BindView(R.id.loading_layout)
    public LoadingContentView mLoadingContentView;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    private TrackOnlineDragAdapter adapter;
    private ActionBar actionBar;
    private ItemTouchHelper touchHelper;
    private MenuItem editMenuItem;
    /**
     * The activity's own copy of the favorites, replaced by updateTracks and when edit mode ends;
     * adapter.items holds the list that is shown and reordered.
     */
    private ArrayList<TrackInfo> tracks = new ArrayList(0);

    @Override
    public void onItemClick(View view, TrackInfo trackInfo, int position) {
        try {
            // While drag handles are on, a tap shows a message instead of starting playback;
            // otherwise the whole adapter list plays from the tapped position.
            if (adapter.dragHandleEnabled) {
                showMessage(getString(R.string.song_already_favorite));
            } else {
                PlaybackService.playListAt(FavoriteOnlineActivity.this, adapter.items, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ItemTouchHelper getTouchHelper(FavoriteOnlineActivity activity) {
        return activity.touchHelper;
    }

    /**
     * Hides the loading view, replaces the contents of tracks with newTracks, and shows the empty
     * layout with a message only when newTracks is empty; the adapter is not touched here. Any
     * exception, such as a null list in addAll, is only printed.
     */
    public static void updateTracks(FavoriteOnlineActivity activity, ArrayList newTracks) {
        try {
            activity.mLoadingContentView.hideView();
            activity.tracks.clear();
            activity.tracks.addAll(newTracks);
            if (AppUtils.isEmpty((Collection) newTracks)) {
                activity.mEmptyLayout.showView();
                activity.mEmptyLayout.setText(activity.getString(R.string.no_any_information, new Object[]{"track"}));
            } else {
                activity.mEmptyLayout.hideView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(TrackInfo trackInfo, int position) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AnalyticsTracker.getInstance(this).sendScreen("USER_ACTION_PAGE");
        // mToolbar and mRecyclerView are used right after super.onCreate, so view binding must be
        // done by then.
        setSupportActionBar(mToolbar);
        this.actionBar = getSupportActionBar();
        if (this.actionBar != null) {
            this.actionBar.setDisplayHomeAsUpEnabled(true);
            this.actionBar.setTitle(getString(R.string.playlist_favorite));
        }
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and its click and drag listeners are set before it is
        // attached.
        this.adapter = new TrackOnlineDragAdapter(this, new ArrayList(0));
        this.adapter.itemClickListener = this;
        this.adapter.dragListener = new FavoriteDragStarter(this);
        this.mRecyclerView.setAdapter(adapter);
        // The touch helper wraps the adapter in a callback and is stored so getTouchHelper can
        // return it.
        SimpleItemTouchHelperCallback itemTouchHelperCallback = new SimpleItemTouchHelperCallback(this.adapter);
        touchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        touchHelper.attachToRecyclerView(mRecyclerView);
        loadFavorites();
    }

    private void loadFavorites() {
        try {
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.playlist_favorite));
            }
            AppUtils.load(this, true, new FavoriteLoadCallback(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected final void refreshPlaylistView() {
        // Runs the refresh on the main thread, whatever thread called this.
        runOnUiThread(new FavoriteRefreshTask(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_playlist_favorite, menu);
        // Kept so onOptionsItemSelected can swap the edit icon; it is set only after the menu has
        // been created.
        editMenuItem = menu.findItem(R.id.actionEdit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Releases and cancels loads before the base class tears down the activity.
        AppUtils.release();
        TrackLoader.cancelLoads();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionEdit:
                if (adapter != null) {
                    if (adapter.dragHandleEnabled) {
                        // Leaving edit mode: turns handles off, restores the icon, redraws, and
                        // copies the adapter's current order into tracks; an empty list is not
                        // saved.
                        this.adapter.setDragHandleEnabled(false);
                        editMenuItem.setIcon(R.drawable.ic_edit);
                        this.adapter.notifyDataSetChanged();
                        List currentItems = this.adapter.items;
                        this.tracks.clear();
                        this.tracks.addAll(currentItems);
                        List list = this.tracks;
                        if (!list.isEmpty()) {
                            new FavoriteSaveThread(this, list).start();
                        }
                    } else {
                        // Entering edit mode: handles on, and from now on taps show a message
                        // instead of playing.
                        adapter.setDragHandleEnabled(true);
                        editMenuItem.setIcon(R.drawable.ic_edit_active);
                    }
                }
                break;
            case android.R.id.home:

                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        WindowUtils.makeStatusBarTranslucent(this);
    }

    @Override
    protected final Object getViewId() {
        // The layout id is returned as an Object for the base class.
        return R.layout.activity_playlist;
    }

    @Override
    public final MiniPlaybackView getMiniPlaybackView() {
        return miniPlaybackView;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with the slide-out transition.
        overridePendingTransition(R.anim.alpha_none, R.anim.transition_slide_out);
    }

    @Override
    public final void onFloatingReady() {
        super.onFloatingReady();
        loadFavorites();
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindowUtils.setStatusBarColor2(this);
    }

    @Override
    public void onActionClick(View view, TrackInfo trackInfo, int position) {
        new SongActionView(this, trackInfo, true).show();
    }

    public static  TrackOnlineDragAdapter getAdapter(FavoriteOnlineActivity activity) {
        return activity.adapter;
    }
}
