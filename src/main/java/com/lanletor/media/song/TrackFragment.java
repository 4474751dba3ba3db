/*
 * Fragment that lists tracks in a RecyclerView, plays the list on tap and re-sorts it from the
 * options menu. onCreate fetches the sort settings and registers with PlaybackService, bindModel
 * builds the adapter and may start the first load, and loadData asks TrackLoader for tracks
 * through a TrackLoadCallback; updateList applies a result and onComplete refreshes the views.
 * onResume and onPause add and remove the playback state and refresh listeners, and onDestroy
 * cancels loads, unregisters and clears the shared singleton.
 */
package com.lanletor.media.song;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.impl.OnRefreshListener;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;

import unnamed.AppSettings3;
import unnamed.ItemClickRunnable;
import unnamed.LoadCallback3;
import unnamed.PlaybackService;
import unnamed.RefreshCallback;
import unnamed.RefreshRunnable;
import unnamed.TrackActionDialog;
import unnamed.TrackLoadCallback;
import unnamed.TrackLoader;
import unnamed.WindowUtils;

public class TrackFragment extends BaseFragment implements RefreshCallback, OnItemClickListener, OnRefreshListener, LoadCallback3 {

    /**
     * Shared instance handed out by getSingleton; onDestroy resets it only when the destroyed
     * fragment is this one, so a later call creates a fresh fragment.
     */
    private static TrackFragment singleton;

    private TrackListAdapter adapter;
    /**
     * Obtained in onCreate; each sort menu item writes its order string into it before reloading.
     */
    private AppSettings3 sorter;

    public static TrackListAdapter getAdapter(TrackFragment fragment) {
        return fragment.adapter;
    }

    /**
     * An empty result hides loading, clears the rows and shows the empty-list message. Otherwise items are applied
     * and a RefreshRunnable is posted after DELAY_LOAD_DATA. Any exception is printed and
     * swallowed.
     */
    public static void updateList(TrackFragment fragment, ArrayList items) {
        try {
            if (items.isEmpty()) {
                if (fragment.mLoadingView != null) {
                    fragment.mLoadingView.hideView();
                }
                if (fragment.adapter != null) {
                    fragment.adapter.clear();
                }
                fragment.mEmptyLayout.setText(fragment.getString(R.string.empty_list));
                fragment.mEmptyLayout.showView();

            } else {
                if (fragment.mEmptyLayout != null) {
                    fragment.mEmptyLayout.hideView();
                }
                // With no adapter yet, because the view is not bound, the items are dropped and
                // nothing is posted, though the empty view has already been hidden.
                if (fragment.adapter != null) {
                    fragment.adapter.setItemsSilently(items);
                    if (fragment.mLoadingView != null) {
                        fragment.mLoadingView.hideView();
                    }
                    fragment.mHandler.postDelayed(new RefreshRunnable(fragment), fragment.DELAY_LOAD_DATA);
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Redraws every row, which also moves the playing indicator since bindItem checks the current
     * track; does nothing before bindModel and drops any exception.
     */
    private void refreshAdapter() {
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    public static TrackFragment getSingleton() {
        if (singleton == null) {
            singleton = new TrackFragment();
        }
        return singleton;
    }

    @Override
    public final void refresh() {
        refreshAdapter();
    }

    @Override
    public void onRefresh() {
        this.loadData();
    }

    @Override
    protected void bindModel(View view) {
        this.adapter = new TrackListAdapter(getActivity(), new ArrayList<>(0));
        // Row taps forwarded by the adapter, and the per-row action buttons it wires, call back
        // into this fragment.
        this.adapter.itemClickListener = this;

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        mLoadingView.hideView();
        mEmptyLayout.hideView();

        // Loads immediately only when the base class reports this class, by its simple name, as
        // the first fragment to load.
        if (isFirstLoadingFragment(getClass().getSimpleName())) {
            loadData();
        }
    }

    @Override
    public final void onComplete() {
        try {
            mLoadingView.updateView();
            mEmptyLayout.updateView();
            adapter.notifyDataSetChanged();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public View getLayoutContentView() {
        return contentView;
    }

    /**
     * The four bound fields are public so the generated TrackFragment$$ViewBinder can assign them.
     */
    @BindView(R.id.mainContent)
    public FrameLayout contentView;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.emptyView)
    public LayoutEmpty mEmptyLayout;

    @BindView(R.id.loadingView)
    public LoadingContentView mLoadingView;

    @Override
    public void loadData() {
        try {
            TrackLoader.cancelLoads();
            TrackLoader.loadTracksAsync(getContext(), new TrackLoadCallback(this));
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(TrackInfo trackInfo, int position) {
    }

    @Override
    public void onActionClick(View view, TrackInfo trackInfo, int position) {
        try {
            new TrackActionDialog(getActivity(), trackInfo, false).show2();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sort settings are fetched with the activity, which is available here because onCreate
        // runs after the fragment is attached.
        this.sorter = AppSettings3.getInstance(getActivity());

        // Registered here and removed only in onDestroy, so it spans the whole lifecycle, unlike
        // the state and refresh listeners added in onResume.
        PlaybackService.addCallback(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_tracks, menu);
    }

    @Override
    public void onDestroy() {
        // Cancels loads and removes the PlaybackService callback added in onCreate, then clears
        // the singleton if it points to this fragment.
        TrackLoader.cancelLoads();
        PlaybackService.removeCallback(this);
        if (singleton == this) {
            singleton = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, TrackInfo trackInfo, int position) {
        // When WindowUtils.isDoubleClick reports a repeat tap, nothing happens. Otherwise the
        // whole current list goes to PlaybackService, and the tapped track and position follow 200
        // ms later through an ItemClickRunnable posted on the handler.
        if (!WindowUtils.isDoubleClick()) {
            // playing track
            PlaybackService.playTracks(getActivity(), (ArrayList) this.adapter.items);
            this.mHandler.postDelayed(new ItemClickRunnable(this, trackInfo, position), 200L);
        }
    }

    @Override
    protected Object onLayout() {
        return R.layout.frag_recycler_list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sort items reload and return true, for example the year item stores "year DESC" and
        // calls loadData; other ids return whatever the base class reports.
        boolean isHandled = true;
        switch (item.getItemId()) {
            case R.id.menu_sort_by_az:
                this.sorter.setSongSortOrder("title_key");
                this.loadData();
                break;
            case R.id.menu_sort_by_za:
                this.sorter.setSongSortOrder("title_key DESC");
                this.loadData();
                break;
            case R.id.menu_sort_by_year:
                this.sorter.setSongSortOrder("year DESC");
                this.loadData();
                break;
            case R.id.menu_sort_by_artist:
                this.sorter.setSongSortOrder("artist");
                this.loadData();
                break;
            case R.id.menu_sort_by_album:
                this.sorter.setSongSortOrder("album");
                this.loadData();
                break;
            case R.id.menu_sort_by_date:
                this.sorter.setSongSortOrder("date_added DESC");
                this.loadData();
                break;
            case R.id.menu_sort_by_duration:
                this.sorter.setSongSortOrder("duration DESC");
                this.loadData();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onResume: the state and refresh listeners are attached only while the
        // fragment is resumed.
        PlaybackService.removeRefreshListener(this);
        PlaybackService.removeStateListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        PlaybackService.addStateListener(this);
        PlaybackService.addRefreshListener(this);

        // Rows are redrawn on return, since the playing track may have changed while no listener
        // was attached.
        this.refreshAdapter();
    }
}
