/*
 * Shows Artist items in a three-column grid and reloads them on a refresh, an artist-change
 * notification, a sort choice or the first-load check. Each load runs as an ArtistListTask on a
 * background executor, given the fragment's context and its ArtistFragmentCallback, and the static
 * onArtistsLoaded fills the adapter or shows the empty view for a finished list. Static fields
 * hold the lazily created singleton and the instance that receives onChange, and onDestroy clears
 * each only while it still points at this fragment. The playback callback is registered from
 * onCreate to onDestroy, and the refresh listener from onResume to onPause.
 */
package com.lanletor.media.artist;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.impl.OnArtistRefresh;
import com.lanletor.media.impl.OnRefreshListener;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;

import unnamed.AppSettings3;
import unnamed.AppUtils;
import unnamed.ArtistFragmentCallback;
import unnamed.ArtistFragmentRefreshTask;
import unnamed.ArtistListTask;
import unnamed.ArtistSpacingDecoration;
import unnamed.LoadCallback;
import unnamed.LoadCallback3;
import unnamed.Logger2;
import unnamed.PlaybackService;

public class ArtistFragment extends BaseFragment implements OnArtistRefresh, OnRefreshListener, LoadCallback3 {
    /**
     * Target of onChange. bindModel sets it, so only the most recently bound fragment receives
     * artist-change notifications.
     */
    private static OnArtistRefresh artistChangeListener;
    /**
     * getSingleton creates this lazily, and onDestroy resets it to null when it is this instance,
     * so the next call builds a fresh fragment.
     */
    private static ArtistFragment instance;
    @BindView(R.id.layout_empty_view)
    public LayoutEmpty mEmptyLayout;
    @BindView(R.id.loading)
    public LoadingContentView mLoadingView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Settings object taken in onCreate; the options menu writes the chosen artist sort order into
     * it before reloading.
     */
    private AppSettings3 artistSorter;
    private ArtistAdapter adapter;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    /**
     * Built in the constructor around this fragment and handed to every ArtistListTask that
     * loadData starts.
     */
    private LoadCallback<ArrayList<Artist>> loadCallback;

    public ArtistFragment() {
        this.loadCallback = new ArtistFragmentCallback(this);
    }

    public static ArtistAdapter getAdapter(ArtistFragment fragment) {
        return fragment.adapter;
    }

    // Shows the loaded artists, or the empty view when there are none
    public static void onArtistsLoaded(ArtistFragment fragment, ArrayList list) {
        // Any exception from either branch is printed and ignored, which leaves the views as they
        // were at the step that failed.
        try {
            if (list.isEmpty()) {
                // With an empty list the loading view, adapter and empty layout are each
                // null-checked before use.
                if (fragment.mLoadingView != null) {
                    fragment.mLoadingView.hideView();
                }
                if (fragment.adapter != null) {
                    fragment.adapter.clear();
                }
                if (fragment.mEmptyLayout != null) {
                    fragment.mEmptyLayout.setText(fragment.getString(2131165329, "artist"));
                    fragment.mEmptyLayout.showView();
                }
            } else {
                // With a non-empty list the items replace the adapter's contents through
                // setItemsSilently, then a refresh task for this fragment is posted on the shared
                // handler after DELAY_LOAD_DATA.
                fragment.mEmptyLayout.hideView();
                fragment.adapter.setItemsSilently(list);
                if (fragment.mLoadingView != null) {
                    fragment.mLoadingView.hideView();
                }
                fragment.mHandler.postDelayed(new ArtistFragmentRefreshTask(fragment), fragment.DELAY_LOAD_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArtistFragment getSingleton() {
        if (instance == null) {
            instance = new ArtistFragment();
        }
        return instance;
    }

    /**
     * Static entry point that asks the registered fragment to reload. It does nothing before any
     * fragment has bound its views or after the registered one is destroyed.
     */
    public static void onChange() {
        if (artistChangeListener != null) {
            Logger2.logInfo("Refresh artist fragment ...!");
            artistChangeListener.onArtistChange();
        }
    }

    @Override
    protected void bindModel(View rootView) {
        // Three columns, with item spacing taken from the material grid spacing dimension.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.mRecyclerView.addItemDecoration(new ArtistSpacingDecoration(this, getActivity().getResources().getDimensionPixelSize(R.dimen.material_grid_spacing)));
        this.mRecyclerView.setHasFixedSize(true);
        // Starts with an empty list (capacity 0); items arrive later through onArtistsLoaded.
        this.adapter = new ArtistAdapter(getActivity(), new ArrayList(0));
        this.mRecyclerView.setAdapter(this.adapter);
        this.mEmptyLayout.hideView();
        // Loads at once only when the base class reports this fragment as the first to load.
        // Otherwise loading waits for a refresh, a change notification or a sort selection.
        if (isFirstLoadingFragment(getClass().getSimpleName())) {
            loadData();
        }
        artistChangeListener = this;
    }

    @Override
    public final void onComplete() {
        try {
            Logger2.logInfo("CHANGE THEME ARTIST");
            this.mLoadingView.updateView();
            this.mEmptyLayout.updateView();
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View getLayoutContentView() {
        return this.contentLayout;
    }

    @Override
    public void loadData() {
        // Asks the previous load task held in AppUtils.currentLoadTask to cancel before a new one
        // starts; any exception from that call is ignored.
        try {
            AppUtils.currentLoadTask.cancel(true);
        } catch (Exception ignored) {
        }
        Context context;
        LoadCallback<ArrayList<Artist>> callback;
        // If reading the context or the callback throws, the method returns without starting a
        // task.
        try {
            context = getContext();
            callback = this.loadCallback;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The new task is stored in the shared field before it runs, so the next loadData call
            // can cancel it. executeParallel runs it on the thread-pool executor rather than the
            // serial one.
            AsyncTaskCompat.executeParallel(AppUtils.currentLoadTask = new ArtistListTask(context, callback), new Void[0]);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onArtistChange() {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.artistSorter = AppSettings3.getInstance(getActivity());
        // Paired with removeCallback in onDestroy.
        PlaybackService.addCallback((LoadCallback3) this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.artist_sort_order, menu);
    }

    @Override
    public void onDestroy() {
        // Each static is cleared only if it still refers to this fragment, so a newer instance's
        // registration survives.
        PlaybackService.removeCallback((LoadCallback3) this);
        if (artistChangeListener == this) {
            artistChangeListener = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected Object onLayout() {
        return R.layout.fragment_grid_view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Each sort choice stores an order string made of a column name with an optional DESC,
            // then reloads at once; the song-count and album-count choices both sort descending.
            case R.id.menu_sort_by_key_ASC:
                this.artistSorter.setArtistSortOrder("artist_key");
                loadData();
                return true;
            case R.id.menu_sort_by_key_DESC:
                this.artistSorter.setArtistSortOrder("artist_key DESC");
                loadData();
                return true;
            case R.id.menu_sort_by_number_of_songs:
                this.artistSorter.setArtistSortOrder("number_of_tracks DESC");
                loadData();
                return true;
            case R.id.menu_sort_by_number_of_albums:
                this.artistSorter.setArtistSortOrder("number_of_albums DESC");
                loadData();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The refresh listener is registered only while the fragment is resumed, so refreshes that
        // arrive while it is paused do not reach it.
        PlaybackService.removeRefreshListener((OnRefreshListener) this);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaybackService.addRefreshListener((OnRefreshListener) this);
    }
}
