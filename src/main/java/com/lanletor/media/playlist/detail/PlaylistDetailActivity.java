/*
 * Shows the tracks of one playlist, passed in the intent extra "data", in a RecyclerView whose
 * ItemDragAdapter lets the user reorder rows by dragging. onCreate reads the playlist, sets up the
 * toolbar, the adapter listeners and an ItemTouchHelper, then loads the tracks; onFloatingReady
 * loads them again. Playback callbacks (player ready, play, pause, stop and mini view update) each
 * post a RefreshUiRunnable to the UI thread. The drag menu item toggles drag mode, and turning it
 * off passes the adapter's current items to a PlaylistSongsThread. Tapping a track plays the
 * adapter's list from that position, unless drag mode is on.
 */
package com.lanletor.media.playlist.detail;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.adapter.ItemDragAdapter;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.drv.ItemListChangeListener;
import com.lanletor.media.widgets.drv.OnStartDragListener;
import com.lanletor.media.widgets.drv.SimpleItemTouchHelperCallback;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaybackActivity;
import unnamed.PlaybackService;
import unnamed.PlaylistLoader;
import unnamed.PlaylistSongsThread;
import unnamed.RefreshUiRunnable;
import unnamed.TrackActionDialog;
import unnamed.WindowUtils;

public class PlaylistDetailActivity extends PlaybackActivity implements OnItemClickListener<TrackInfo>, ItemListChangeListener<TrackInfo>, OnStartDragListener {
    private ItemDragAdapter adapter;
    private PlaylistListItem$Playlist playlist;
    /**
     * Holds the action_drag menu item, whose icon onOptionsItemSelected swaps to show drag mode;
     * it is null until onCreateOptionsMenu runs.
     */
    private MenuItem favoriteMenuItem;
    private ItemTouchHelper touchHelper;
    /**
     * Reused buffer that loadTracks clears and refills; the adapter gets its contents through
     * replaceAll.
     */
    private ArrayList<TrackInfo> tracks = new ArrayList<>(0);
    /**
     * Stays -1 until loadFavoriteId reads the stored "favorite_id"; onActionClick compares it with
     * playlist.id.
     */
    private long favoriteId = -1L;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    public SmoothProgressBar mSmoothProgressBar;
    @BindView(R.id.mini_playback)
    public MiniPlaybackView miniPlaybackView;
    @BindView(R.id.layout_empty)
    public LayoutEmpty mLayoutEmpty;

    /**
     * Static accessors give code outside the activity its adapter and playlist; both are null
     * until onCreate sets them.
     */
    public static ItemDragAdapter getAdapter(PlaylistDetailActivity activity) {
        return activity.adapter;
    }

    public static PlaylistListItem$Playlist getPlaylist(PlaylistDetailActivity activity) {
        return activity.playlist;
    }

    /**
     * Loads the tracks synchronously, so the progress bar is shown and hidden within this one
     * call. The adapter is replaced with the loaded tracks, and cleared when the playlist is empty.
     */
    private void loadTracks() {
        mSmoothProgressBar.setVisibility(View.VISIBLE);
        tracks.clear();
        tracks.addAll(PlaylistLoader.getPlaylistTracks(this, playlist));
        mSmoothProgressBar.setVisibility(View.INVISIBLE);
        if (tracks.isEmpty()) {
            mLayoutEmpty.showView();
            adapter.clear();
        } else {
            mLayoutEmpty.hideView();
            adapter.replaceAll(tracks);
        }
    }

    /**
     * Any exception while reading preferences is swallowed, so favoriteId keeps its earlier value,
     * which is -1 on the first call.
     */
    private void loadFavoriteId() {
        try {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            favoriteId = preferences.getLong("favorite_id", -1L);
        } catch (Exception ignored) {

        }
    }

    /**
     * runOnUiThread lets the playback callbacks below call this from any thread; the refresh
     * always runs on the UI thread.
     */
    private void refreshUi() {
        runOnUiThread(new RefreshUiRunnable(this));
    }

    @Override
    public final void onPlayerReady(MediaPlayer player) {
        super.onPlayerReady(player);
        refreshUi();
    }

    @Override
    protected final Object getViewId() {
        return R.layout.activity_playlist_detail;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        WindowUtils.makeStatusBarTranslucent(this);
    }

    @Override
    public final MiniPlaybackView getMiniPlaybackView() {
        return miniPlaybackView;
    }

    @Override
    protected final void updateMiniPlaybackView() {
        super.updateMiniPlaybackView();
        refreshUi();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }

    @Override
    public final void onPlaybackStopped() {
        super.onPlaybackStopped();
        refreshUi();
    }

    /**
     * Loads the tracks again once the base class reports floating ready, in addition to the load
     * in onCreate.
     */
    @Override
    public final void onFloatingReady() {
        super.onFloatingReady();
        loadTracks();
    }

    @Override
    public final void onPause2() {
        super.onPause2();
        refreshUi();
    }

    @Override
    public final void onPlay() {
        super.onPlay();
        refreshUi();
    }

    /**
     * When the playlist's id equals the stored favorite_id, the dialog gets an extra true
     * argument; other playlists use the three-argument form.
     */
    @Override
    public void onActionClick(View actionView, TrackInfo item, int position) {
        if (playlist.id == favoriteId) {
            new TrackActionDialog(this, item, true, true).show2();
        } else {
            new TrackActionDialog(this, item, true).show2();
        }
    }

    @Override
    public void onChange(List<TrackInfo> items) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent there is no playlist to show, so the activity finishes before any view
        // is set up.
        if (this.getIntent() == null) {
            finish();
        } else {
            // The parcelable under "data" must be present; its name becomes the toolbar title.
            playlist = getIntent().getExtras().getParcelable("data");
            final TextView textView = (TextView) toolbar.findViewById(R.id.title);
            textView.setText(playlist.name);
            textView.setSelected(true);
            this.setSupportActionBar(toolbar);
            if (this.getSupportActionBar() != null) {
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // Read before any row can be clicked, so onActionClick sees the stored favourite id.
            loadFavoriteId();
            // The adapter starts empty. loadTracks fills it below.
            adapter = new ItemDragAdapter(this, new ArrayList<TrackInfo>(0));
            // The activity handles drag starts, clicks and list changes; onChange does nothing
            // with the list it gets.
            adapter.dragListener = this;
            adapter.itemClickListener = this;
            adapter.listChangeListener = this;
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);
            // onStartDrag forwards rows to this helper, so it must be attached before any drag can
            // begin.
            touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter));
            touchHelper.attachToRecyclerView(mRecyclerView);
            // loadTracks runs synchronously and hides the bar again before it returns.
            mSmoothProgressBar.setVisibility(View.VISIBLE);
            loadTracks();
            WindowUtils.makeStatusBarTranslucent(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_playlist_detail, menu);
        // Only the drag toggle is kept, so its icon can be changed later.
        favoriteMenuItem = menu.findItem(R.id.action_drag);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(View clickView, TrackInfo item, int position) {
        // While drag mode is on, a tap only shows a hint. Otherwise the adapter's current list, in
        // its possibly reordered order, plays from the tapped position.
        if (adapter.dragEnabled) {
            this.showMessage(this.getString(R.string.notify_try_to_drop));
        } else {
            PlaybackService.playListAt(this, adapter.items, position);
        }
    }

    @Override
    public void onItemLongClick(TrackInfo item, int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // Java matches the cases whatever their order, so putting default first changes nothing.
        switch (item.getItemId()) {
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            case R.id.action_drag:
                // Both branches consume the click, even before the adapter exists.
                if (adapter != null) {
                    // Leaving drag mode restores the swap icon and redraws the rows. If the list
                    // isn't empty, the new order then goes to a PlaylistSongsThread.
                    if (adapter.dragEnabled) {
                        adapter.setDragEnabled(false);
                        favoriteMenuItem.setIcon(R.drawable.ic_swap_vert_white_24dp);
                        adapter.notifyDataSetChanged();
                        // This is a reference to the adapter's own list, not a copy, so later
                        // changes to the adapter are visible to the thread.
                        final List<TrackInfo> clone = adapter.items;
                        if (!clone.isEmpty()) {
                            new PlaylistSongsThread(PlaylistDetailActivity.this, clone).start();
                        }
                    } else {
                        adapter.setDragEnabled(true);
                        favoriteMenuItem.setIcon(R.drawable.ic_done_white_24dp);
                    }
                    consumed = true;
                } else {
                    consumed = true;
                }
                break;
        }
        return consumed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindowUtils.setStatusBarColor2(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The adapter calls this through dragListener; the helper attached in onCreate then starts
        // dragging the row.
        touchHelper.startDrag(viewHolder);
    }
}
