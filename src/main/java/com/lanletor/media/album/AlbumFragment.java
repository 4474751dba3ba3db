/*
 * Shows the device's albums in a two-column grid and keeps that grid current. bindModel builds the
 * grid and adapter, then registers the fragment as the static change listener. loadData cancels
 * any running AlbumLoader job and starts another, whose AlbumDataCallback delivers the list;
 * populateAlbums then fills the adapter or shows the empty view. Reloads come from PlaybackService
 * refresh events while the fragment is resumed, from the static onChange hook and from onRefresh.
 * onDestroy cancels loading, unregisters the fragment and clears any static reference that still
 * points at it.
 */
package com.lanletor.media.album;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.impl.OnRefreshListener;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;

import unnamed.AlbumDataCallback;
import unnamed.AlbumLoader;
import unnamed.AlbumRefreshRunnable;
import unnamed.AlbumSpacingDecoration;
import unnamed.LoadCallback3;
import unnamed.Logger2;
import unnamed.PlaybackService;

/**
 * Album grid tab. Loads through AlbumLoader and reloads on playback-service refresh events and on
 * the static onChange hook (after a cover changed).
 */
public class AlbumFragment extends BaseFragment implements OnRefreshListener, LoadCallback3 {

    /**
     * Created lazily by getSingleton and reused until that same fragment is destroyed, when
     * onDestroy sets it back to null.
     */
    private static AlbumFragment instance;
    /**
     * Set in bindModel; until a fragment has been bound, onChange does nothing.
     */
    private static AlbumFragment changeListener;

    @BindView(R.id.layout_empty_view)
    public LayoutEmpty mEmptyLayout;
    @BindView(R.id.loading)
    public LoadingContentView mLoadingView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    private ArtistAlbumAdapter adapter;

    public static AlbumFragment getSingleton() {
        if (instance == null) {
            instance = new AlbumFragment();
        }
        return instance;
    }

    /**
     * Static access to the adapter; it returns null until bindModel has created one.
     */
    public static ArtistAlbumAdapter getAdapter(AlbumFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Reloads the most recently bound fragment. It does nothing before any bind, and nothing after
     * that fragment's onDestroy.
     */
    public static void onChange() {
        if (changeListener != null) {
            Logger2.logInfo("Refresh album fragment ...!");
            changeListener.loadData();
        }
    }

    /**
     * Shows the loaded albums, or the empty view when there are none.
     */
    public static void populateAlbums(AlbumFragment fragment, ArrayList albums) {
        try {
            // Empty list: hide the spinner, drop the old items and show the "album" empty message.
            // Each view is null-checked, so a call before binding only skips those steps.
            if (albums.isEmpty()) {
                if (fragment.mLoadingView != null) {
                    fragment.mLoadingView.hideView();
                }
                if (fragment.adapter != null) {
                    fragment.adapter.clear();
                }
                if (fragment.mEmptyLayout != null) {
                    fragment.mEmptyLayout.setText(fragment.getString(R.string.empty_search_text, "album"));
                    fragment.mEmptyLayout.showView();
                }
            } else if (fragment.adapter != null) {
                fragment.mEmptyLayout.hideView();
                fragment.adapter.setItemsSilently(albums);
                if (fragment.mLoadingView != null) {
                    fragment.mLoadingView.hideView();
                }
                fragment.mHandler.postDelayed(new AlbumRefreshRunnable(fragment), fragment.DELAY_LOAD_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object onLayout() {
        return R.layout.fragment_grid_view;
    }

    @Override
    protected void bindModel(View rootView) {
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Grid spacing comes from the material_grid_spacing dimension, already converted to
        // pixels.
        this.mRecyclerView.addItemDecoration(new AlbumSpacingDecoration(this, getActivity().getResources().getDimensionPixelSize(R.dimen.material_grid_spacing)));
        this.mRecyclerView.setHasFixedSize(true);
        this.adapter = new ArtistAlbumAdapter(getActivity(), new ArrayList(0));
        this.mRecyclerView.setAdapter(this.adapter);
        this.mEmptyLayout.hideView();
        // Only a fragment that isFirstLoadingFragment accepts loads at once; the others wait for a
        // refresh or an onChange.
        if (isFirstLoadingFragment(getClass().getSimpleName())) {
            loadData();
        }
        // Registered last, after the adapter and views exist, so an onChange reload has something
        // to fill.
        changeListener = this;
    }

    @Override
    protected View getLayoutContentView() {
        return this.contentLayout;
    }

    @Override
    public void loadData() {
        try {
            // Cancel first, then start; AlbumDataCallback carries this fragment so the result can
            // be handed back to it.
            AlbumLoader.cancelLoading();
            AlbumLoader.loadAlbums(getContext(), new AlbumDataCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onComplete() {
        try {
            // Refreshes the loading and empty views and redraws every row after items were set
            // silently. Errors are printed and ignored.
            this.mLoadingView.updateView();
            this.mEmptyLayout.updateView();
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as a PlaybackService callback for the fragment's whole life and removed in
        // onDestroy.
        PlaybackService.addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh events are taken only while the fragment is resumed: the listener is added here
        // and removed in onPause.
        PlaybackService.addRefreshListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PlaybackService.removeRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        AlbumLoader.cancelLoading();
        PlaybackService.removeCallback(this);
        // The static references are cleared only if they still point here, so a newer fragment's
        // registration survives.
        if (changeListener == this) {
            changeListener = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
