/*
 * Fragment that lists music genres in a RecyclerView and also controls its loading and empty
 * states. bindModel sets up an empty adapter. loadData then starts a GenreListTask whose callback
 * holds this fragment. updateGenreItems fills the adapter's list and shows either the rows or the
 * empty message. The fragment registers with PlaybackService in onCreate and onResume and
 * unregisters in onPause and onDestroy, so refresh requests reach it only while it is resumed.
 */
package com.lanletor.media.genre;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.impl.OnRefreshListener;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GenreFragmentLoadCallback;
import unnamed.GenreAdapterNotifier;
import unnamed.Logger2;
import unnamed.GenreListTask;
import unnamed.PlaybackService;
import unnamed.LoadCallback3;
import unnamed.AppUtils;
import unnamed.GenreLoader;

public class GenreFragment extends BaseFragment implements OnRefreshListener, LoadCallback3 {

  private MainActivity activity;
  private GenreNativeAdapter adapter;
  /**
   * Last list passed to updateGenreItems. It is stored even when the views are not ready.
   */
  private List<ComplexGenreItem> genreItems;

  @BindView(R.id.rv_genre)
  public RecyclerView mRecyclerView;

  @BindView(R.id.v_loading)
  public LoadingContentView mLoadingView;
  
  @BindView(R.id.v_empty)
  public LayoutEmpty mEmptyLayout;
  
  @BindView(R.id.content_layout)
  public LinearLayout contentLayout;
  
  /**
   * One shared instance, created lazily on the first getSingleton() call and returned until it is
   * destroyed.
   */
  private static GenreFragment singleton;
  
  /**
   * Returns the cached instance, creating it if none exists. onDestroy clears the cache only if
   * this instance is the cached one.
   */
  public static Fragment getSingleton() {
    if (singleton == null) {
      singleton = new GenreFragment();;
    }
    
    return singleton;
  }
  
  @Override
  public void bindModel(View v) {
    mEmptyLayout.hideView();
    // Starts with an empty list, so the list shows nothing until updateGenreItems replaces its
    // contents.
    adapter = new GenreNativeAdapter(activity, new ArrayList<Object>(0));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    mRecyclerView.setAdapter(adapter);
    
    // The padding is 5 dp converted to pixels, for example 10 px at density 2. It is applied to
    // left, top and right, with no bottom padding.
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    mRecyclerView.setPadding(padding, padding, padding, 0);
    
    try {
      if (activity != null && !activity.isBinderConnected() && AppUtils.isAdsEnabled(getActivity())) {
        Logger2.logInfo("init ads");
      } else {
        Logger2.logInfo("KHONG CO QUANG CAO");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // Only the tab stored as "first_tab" loads data as soon as its view is built.
    if (isFirstLoadingFragment(getClass().getSimpleName())) {
      loadData();
    }
  }

  @Override
  public final void onComplete() {
    try {
      Logger2.logInfo("CHANGE THEME GENRE");
      // Called through LoadCallback3 after registering with PlaybackService. It re-renders the
      // loading and empty views and rebinds every row.
      mLoadingView.updateView();
      mEmptyLayout.updateView();
      adapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public View getLayoutContentView() {
    // Gives BaseFragment the view that the reveal animation runs over.
    return contentLayout;
  }
  
  @Override
  public void loadData() {
    Context context;
    GenreFragmentLoadCallback callback;
    try {
      // Any earlier task is cancelled before the new one is stored in GenreLoader.albumLoadTask,
      // so onDestroy's cancel reaches the latest task.
      GenreLoader.cancelLoading();
      context = getContext();
      callback = new GenreFragmentLoadCallback(GenreFragment.this);
    } catch (Exception e) {
      e.printStackTrace();
      // If the context or callback cannot be obtained, no task is started.
      return;
    }
    try {
      GenreListTask task = new GenreListTask(context, callback);
      GenreLoader.albumLoadTask = task;
      // Runs on the parallel executor rather than the serial default, so it does not wait behind
      // other AsyncTasks.
      AsyncTaskCompat.executeParallel(task, new Void[0]);
    } catch (Exception e) {}
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cast to MainActivity; a different host activity throws ClassCastException here.
    this.activity = (MainActivity) getActivity();

    PlaybackService.addCallback(this);
  }

  @Override
  public void onDestroy() {
    GenreLoader.cancelLoading();
    PlaybackService.removeCallback(this);
    if (singleton == this) {
      singleton = null;
    }
    
    super.onDestroy();
  }

  @Override
  public Object onLayout() {
    // An Integer, so BaseFragment inflates this layout resource.
    return R.layout.fragment_genre;
  }

  @Override
  public void onPause() {
    super.onPause();

    PlaybackService.removeRefreshListener(this);
  }

  @Override
  public void onRefresh() {
    loadData();
  }

  @Override
  public void onResume() {
    super.onResume();

    PlaybackService.addRefreshListener(this);
  }
  
  /**
   * Static entry for filling a given fragment with loaded genres. UI changes happen only when the
   * loading view, empty view and adapter all exist, that is, after bindModel.
   */
  public static void updateGenreItems(GenreFragment frag, ArrayList<ComplexGenreItem> genres) {
    try {
      frag.genreItems = genres;
      if (frag.mLoadingView != null && frag.mEmptyLayout != null && frag.adapter != null) {
        // With an empty list, the rows are cleared and redrawn at once and a formatted empty
        // message is shown.
        if (frag.genreItems.isEmpty()) {
          frag.mLoadingView.hideView();   
          frag.adapter.items.clear();
          frag.adapter.notifyDataSetChanged();
          frag.mEmptyLayout.setText(frag.getString(R.string.empty_search_text, "genre"));
          frag.mEmptyLayout.showView();
        } else {
          frag.mEmptyLayout.hideView();
          frag.adapter.items.clear();
          frag.adapter.items.addAll(genres);
          
          frag.mLoadingView.hideView();
          // With a non-empty list, the adapter's list is filled now, but GenreAdapterNotifier is
          // posted to run after DELAY_LOAD_DATA, 200 ms by default.
          frag.mHandler.postDelayed(new GenreAdapterNotifier(frag), frag.DELAY_LOAD_DATA);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public static GenreNativeAdapter getAdapter(GenreFragment frag) {return frag.adapter;}
}
