/*
 * Shows the device's songs in a RecyclerView, with an empty-state layout and a progress bar used
 * while a rescan runs. setupViews builds the adapter from SongLoader results and registers this
 * fragment with MainActivity as media store, scan and change listener; those callbacks and
 * onResume reload the list on the UI thread. A track click starts the playback service with the
 * whole track list, at most once per resume, opens PlaybackActivity, then posts a delayed
 * PlayTrackRunnable for the clicked position. The options menu starts a media rescan.
 */
package com.lanletor.media.song;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.SGMediaPlaybackService;
import com.lanletor.media.core.SGScanMediaSdCardService;
import com.lanletor.media.playback.PlaybackActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.AppUtils;
import unnamed.AppUtils;
import unnamed.Logger2;
import unnamed.MediaChangeListener;
import unnamed.MediaScanListener;
import unnamed.MediaStoreListener;
import unnamed.OnTrackClickListener;
import unnamed.PlayTrackRunnable;
import unnamed.PlayerAction;
import unnamed.SongLoader;
import unnamed.SongOptionsDialog;
import unnamed.SongsRefreshRunnable;
import unnamed.SongsReloadRunnable;
import unnamed.ToastUtils;

public class SongsFragment extends BaseFragment implements MediaChangeListener, MediaScanListener, MediaStoreListener,
        OnTrackClickListener {


    /**
     * Current song list, replaced by each loadSongs and handed whole to the playback service.
     */
    private ArrayList<TrackInfo> tracks;
    private LinearLayoutManager layoutManager;
    private SongListAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    View mEmptyLayout;
    @BindView(R.id.loading_view)
    SmoothProgressBar mLoadingView;
    private Handler handler = new Handler();
    /**
     * Cleared once the service is started and set back to true in onResume, so repeated clicks
     * within one resume send the START action only once.
     */
    private boolean canStartPlayback = true;

    /**
     * Give outside code access to the private loadSongs step and the adapter.
     */
    public static void reloadSongs(SongsFragment f) {
        f.loadSongs();
    }

    public static SongListAdapter getAdapter(SongsFragment f) {
        return f.adapter;
    }

    // start playback service
    private void startPlaybackService() {
        if (canStartPlayback) {
            Bundle bundle = new Bundle();
            // putParcelableArrayList needs an ArrayList of Parcelables, so TrackInfo has to be
            // Parcelable for this to compile.
            bundle.putParcelableArrayList("list_items", this.tracks);
            Intent intent = new Intent(getActivity(), SGMediaPlaybackService.class);
            intent.setAction(PlayerAction.START.getAction());
            intent.putExtras(bundle);
            getActivity().startService(intent);
            canStartPlayback = false;
        }
    }

    // reload on ui thread
    private void reloadOnUiThread() {
        // Unlike reloadOnUiThreadSafely, an exception thrown while posting reaches the caller.
        getActivity().runOnUiThread(new SongsReloadRunnable(this));
    }

    // load songs
    private void loadSongs() {
        // Returns without loading until setupViews has made the adapter and the views are bound,
        // and again after unbind has set the views to null.
        if (adapter == null || mRecyclerView == null || mEmptyLayout == null)
            return;
        tracks = (ArrayList) new SongLoader(getActivity()).getSongs();
        // On an empty result the empty layout is shown and the adapter is cleared.
        if (AppUtils.isEmpty(tracks)) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            adapter.updateTracks(tracks);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            adapter.updateTracks(tracks);
        }
    }

    // reload on ui thread safely
    private void reloadOnUiThreadSafely() {
        try {
            // Any exception while posting is swallowed, for example when getActivity() returns
            // null because the fragment is detached, so that refresh is simply skipped.
            getActivity().runOnUiThread(new SongsRefreshRunnable(this));
        } catch (Exception e) {

        }
    }


    // media listeners
    @Override
    public void onMediaDeleted() {
        // deleted
        Logger2.logInfo("DELETED");
        reloadOnUiThread();
    }

    /**
     * Hides the progress bar that the rescan menu item made visible, shows a toast and reloads the
     * list.
     */
    @Override
    public void onScanCompleted() {
        // scan done
        mLoadingView.setVisibility(View.GONE);
        ToastUtils.show(getContext(), getString(R.string.scan_complete));
        reloadOnUiThread();
    }

    /**
     * Update, add and refresh events take the exception-swallowing path, while deletion and scan
     * completion use reloadOnUiThread.
     */
    @Override
    public void onMediaUpdated() {
        reloadOnUiThreadSafely();
    }

    @Override
    public void onMediaAdded() {
        reloadOnUiThreadSafely();
    }

    @Override
    public void onMediaRefreshed() {
        reloadOnUiThreadSafely();
    }

    // set up views

    @Override
    protected void setupViews(View v) {
        mRecyclerView.setHasFixedSize(true);
        // A fresh layoutManager is created for each view, since one cannot be shared between views.
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with this list; later loads pass their new list through updateTracks.
        tracks = (ArrayList) new SongLoader(getActivity()).getSongs();
        adapter = new SongListAdapter(getActivity(), tracks);
        // Taps come back to onTrackClick and onTrackMenuClick; the MainActivity casts below throw
        // ClassCastException under any other host activity.
        adapter.setOnTrackClickListener(this);
        ((MainActivity) getActivity()).addListener((MediaStoreListener) this);
        ((MainActivity) getActivity()).addListener((MediaScanListener) this);
        ((MainActivity) getActivity()).addListener((MediaChangeListener) this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected Object getLayout() {
        // Hands the layout id from getLayoutId to the base class, boxed as an Object.
        return getLayoutId();
    }

    // options menu click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case R.id.menu_rescan:
                // start scan
                mLoadingView.setVisibility(View.VISIBLE);
                // The bar stays visible until onScanCompleted hides it.
                getActivity().startService(new Intent(getActivity(), SGScanMediaSdCardService.class).setAction("com.sgapp.media.ACTION_SCANNER"));
                break;
            default:
                // Items not handled here go to the base class, and its result is returned.
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    // create options menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.song_fragment_menu, menu);
    }

    // song click listeners

    @Override
    public void onTrackMenuClick(View view, TrackInfo obj, int position) {
        // Opens the options dialog for the tapped row's track; position is not used here.
        new SongOptionsDialog(getActivity(), obj, "").show();
    }

    @Override
    public void onTrackClick(TrackInfo obj, int position) {
        Logger2.logInfo(obj.getTitle());
        // The service is started with the whole list before the playback screen opens; the track
        // to play is chosen afterwards by PlayTrackRunnable.
        startPlaybackService();
        // move to playback
        startActivity(new Intent(AppUtils.createIntent(getActivity(), PlaybackActivity.class, new Bundle())));
        ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        // The 100 ms delay on the main-thread Handler makes the play step run after the start
        // intent has been sent.
        handler.postDelayed(new PlayTrackRunnable(this, position), 100l);
    }

    protected Integer getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu would not run and the rescan item would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews replaces this layout manager with a new one.
        layoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    public void onResume() {
        // Reset before the reload so the first track click after returning starts the service
        // again with the current list.
        canStartPlayback = true;
        super.onResume();
        reloadOnUiThread();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
