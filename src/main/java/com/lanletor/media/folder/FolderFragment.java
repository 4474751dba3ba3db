/*
 * Fragment that lists device folders. bindModel wires a FolderAdapter into the RecyclerView, and
 * loadData asks FolderLoader for folders through a FolderLoadCallback. The results arrive in
 * onFoldersLoaded, which either shows the empty layout or fills the adapter. It then posts
 * FolderRefreshRunnable after DELAY_LOAD_DATA. The fragment registers with PlaybackService as a
 * callback from onCreate to onDestroy, and as a refresh listener only between onResume and
 * onPause.
 */
package com.lanletor.media.folder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.impl.OnRefreshListener;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;

import unnamed.FolderLoadCallback;
import unnamed.FolderLoader;
import unnamed.FolderRefreshRunnable;
import unnamed.LoadCallback3;
import unnamed.PlaybackService;

public class FolderFragment extends BaseFragment implements OnRefreshListener, LoadCallback3 {

	/**
	 * One shared instance is kept in a static field; getSingleton creates it when none is held,
	 * and onDestroy releases it.
	 */
	private static FolderFragment instance;

	@BindView(R.id.content_view)
	public FrameLayout contentView;

	@BindView(R.id.recycler_view)
	public RecyclerView mRecyclerView;

	@BindView(R.id.loading_view)
	public LoadingContentView mLoadingView;

	@BindView(R.id.empty)
	public LayoutEmpty mEmptyLayout;

	private FolderAdapter adapter;

	public static FolderFragment getSingleton() {
		if (instance == null) instance = new FolderFragment();
		return instance;
	}

	/**
	 * Static accessor so that code outside the fragment can reach the private adapter.
	 */
	public static FolderAdapter getAdapter(FolderFragment instance) {
		return instance.adapter;
	}

	/**
	 * Any exception is swallowed. A null adapter or null empty layout in the non-empty branch
	 * stops the update midway, though the loading view is already hidden. The empty branch checks
	 * both for null first.
	 */
	public static void onFoldersLoaded(final FolderFragment fragment, final ArrayList items) {

		try {
			fragment.mLoadingView.hideView();
			if (items.isEmpty()) {
				if (fragment.adapter != null) {
					fragment.adapter.clear();
				}
				if (fragment.mEmptyLayout != null) {
					fragment.mEmptyLayout.setText(fragment.getString(2131165341));
					fragment.mEmptyLayout.showView();
				}
			} else {
				// Items are set without notifying; notifyDataSetChanged happens later in
				// onComplete.
				fragment.adapter.setItemsSilently(items);
				fragment.mEmptyLayout.hideView();
				fragment.mHandler.postDelayed(new FolderRefreshRunnable(fragment), fragment.DELAY_LOAD_DATA);
			}

		} catch (Exception ex) {}
	}

	@Override
	protected Object onLayout() {
		return 2130903121;
	}

	@Override
	protected void bindModel(View view) {
		// The adapter starts with an empty list, and loaded data replaces it.
		adapter = new FolderAdapter(getActivity(), new ArrayList<>(0));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setAdapter(adapter);
		mLoadingView.hideView();
		mEmptyLayout.hideView();
		// Data is loaded here only when this is the first fragment to load. Otherwise it waits for
		// loadData to be called.
		if (isFirstLoadingFragment(getClass().getSimpleName())) loadData();
	}

	@Override
	public View getLayoutContentView() {
		return contentView;
	}

	@Override
	public void loadData() {
		try {
			// Any load in progress is cancelled before a new one starts.
			FolderLoader.cancelLoading();
			FolderLoader.loadFolders(getContext(), new FolderLoadCallback(this));
		} catch (Exception ex) {}
	}

	@Override
	public void onComplete() {
		try {
			// Refreshes both overlay views, then redraws the list from the items set earlier.
			mLoadingView.updateView();
			mEmptyLayout.updateView();
			adapter.notifyDataSetChanged();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		loadData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlaybackService.addCallback(this);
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
		// Cancels loading and unregisters the callback before the fragment goes away.
		FolderLoader.cancelLoading();
		PlaybackService.removeCallback(this);
		// The shared instance is cleared only if it is this fragment, so a newer instance is kept.
		if (instance == this) instance = null;
		super.onDestroy();
	}
}
