package com.lanletor.media.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.impl.OnPlaylistRefreshListener;
import com.lanletor.media.impl.OnRefreshListener;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.LoadCallback3;
import unnamed.NewPlaylistDialog;
import unnamed.PlaybackService;
import unnamed.PlaylistAddTrackListener;
import unnamed.PlaylistLoadCallback;
import unnamed.PlaylistLoader;

/**
 * Playlist tab: lists the MediaStore playlists, creates new ones and reloads when playlists or the
 * library change.
 */
public class PlaylistFragment extends BaseFragment implements OnPlaylistRefreshListener, OnRefreshListener, LoadCallback3 {

    /**
     * Request code of AddTrackToPlaylistActivity, started by PlaylistAddTrackListener.
     */
    private static final int REQUEST_ADD_TRACKS = 1112;

    private static PlaylistFragment instance;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    public LoadingContentView mLoadingView;
    @BindView(R.id.new_playlist)
    public View newPlaylistBtn;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.layout_empty_view)
    public LayoutEmpty layoutEmpty;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    private PlaylistNativeAdapter adapter;

    public static PlaylistFragment getSingleton() {
        if (instance == null) {
            instance = new PlaylistFragment();
        }
        return instance;
    }

    /**
     * Shows the loaded playlists, or the empty view when there are none.
     */
    public static void onPlaylistsLoaded(PlaylistFragment fragment, ArrayList playlists) {
        try {
            fragment.mLoadingView.hideView();
            if (playlists.isEmpty()) {
                fragment.adapter.items.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.layoutEmpty.setText(fragment.getString(R.string.empty_search_text, "playlist"));
                fragment.layoutEmpty.showView();
            } else {
                fragment.layoutEmpty.hideView();
                fragment.adapter.items.clear();
                fragment.adapter.items.addAll(playlists);
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a name and creates an empty playlist; the list reloads on the playlist update.
     */
    public void createPlaylist() {
        new NewPlaylistDialog(getActivity(), null, true).show2();
    }

    @Override
    protected Object onLayout() {
        return R.layout.fragment_playlist;
    }

    @Override
    protected void bindModel(View rootView) {
        this.adapter = new PlaylistNativeAdapter(getActivity(), new ArrayList<Object>(0));
        this.adapter.addTrackListener = new PlaylistAddTrackListener(this);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.mRecyclerView.setAdapter(this.adapter);
        this.divider.setBackgroundColor(AppUtils.getColor(getActivity(), "momo_item_divider", R.color.divide_line));
        this.layoutEmpty.hideView();
        if (isFirstLoadingFragment(getClass().getSimpleName())) {
            loadData();
        }
    }

    @Override
    protected View getLayoutContentView() {
        return this.contentLayout;
    }

    @Override
    public void loadData() {
        try {
            PlaylistLoader.cancelLoads();
            PlaylistLoader.loadPlaylistsAsync(getContext(), new PlaylistLoadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_TRACKS) {
            loadData();
        }
    }

    @Override
    public final void onComplete() {
        try {
            this.mLoadingView.updateView();
            this.layoutEmpty.updateView();
            this.divider.setBackgroundColor(AppUtils.getColor(getActivity(), "momo_item_divider", R.color.divide_line));
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdatePlaylist() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlaybackService.addCallback(this);
        PlaybackService.addPlaylistRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaybackService.addRefreshListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PlaybackService.removeRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        PlaylistLoader.cancelLoads();
        PlaybackService.removePlaylistRefreshListener(this);
        PlaybackService.removeCallback(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
