/*
 * Screen built around a track list whose adapter starts empty. A DuplicateScanTask, given the
 * activity, is started on each onReady, onFloatingReady and onResume; the static helpers let code
 * holding the activity toggle the loading and empty views and reach the adapter. collectDuplicates
 * sorts a track list and keeps each entry whose normalized title matches an adjacent one. Tapping
 * a track plays the whole list, and onDestroy releases the billing helper, cancels track loads and
 * the latest scan task.
 */
package com.lanletor.media.tool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.core.ScanMediaService;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.song.TrackListAdapter;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.BillingManager;
import unnamed.DeleteTrackRunnable;
import unnamed.DuplicateScanTask;
import unnamed.PlaybackActivity;
import unnamed.PlaybackService;
import unnamed.TrackActionDialog;
import unnamed.TrackLoader;
import unnamed.WindowUtils;

public class DuplicateRemovalActivity extends PlaybackActivity implements OnItemClickListener {

	/**
	 * Created empty in onCreate; its items are what a tap hands to playback.
	 */
	private TrackListAdapter adapter;

	private BillingManager loader;
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	@BindView(R.id.audio_list)
	public RecyclerView mRecyclerView;
	@BindView(R.id.layout_empty)
	public LayoutEmpty mEmptyLayout;
	@BindView(R.id.loading_view)
	public LoadingContentView mLoadingView;

	/**
	 * Created while the activity is built, so it posts to that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Only the latest scan task is kept, and onDestroy cancels only this one.
	 */
	private DuplicateScanTask loadTask;
	/**
	 * Reused across taps: cleared and refilled from the adapter each time.
	 */
	private ArrayList<TrackInfo> selectedTracks = new ArrayList<>();

	/**
	 * The activity argument is unused; the call sorts the given list in place and returns the
	 * matches.
	 */
	public static ArrayList<TrackInfo> findDuplicates(final DuplicateRemovalActivity activity, final ArrayList<TrackInfo> tracks) {
		return collectDuplicates(tracks);
	}

	private static ArrayList<TrackInfo> collectDuplicates(final ArrayList<TrackInfo> sortedItems) {

		final ArrayList<TrackInfo> duplicates = new ArrayList<>();

		// An empty input returns a fresh empty list, and a single track yields nothing, since the
		// loop starts at index 1.
		if (sortedItems.isEmpty())
			return new ArrayList<>();
		else {
			try {

				// Sorts the caller's list in place by TrackInfo's own ordering; only neighbours in
				// that order are compared, so equal titles are found only when they end up
				// adjacent.
				Collections.sort(sortedItems);

				// collects every track whose normalized title equals that of a neighbour
				for (int i = 1; i < sortedItems.size(); i++) {
					// Normalizing drops case and all spaces, so "My Song " and "mysong" match.
					final String title0 = sortedItems.get(i - 1).title.trim().replace(" ", "").toLowerCase();
					final String title1 = sortedItems.get(i).title.trim().replace(" ", "").toLowerCase();
					// title2 looks one ahead so each track in a run is added once: for titles a,
					// a, a, b, step 1 adds track 0, step 2 adds tracks 1 and 2, and step 3 adds
					// nothing, giving 0, 1, 2.
					final String title2 = i + 1 < sortedItems.size()
							? sortedItems.get(i + 1).title.trim().replace(" ", "").toLowerCase()
							: null;
					if (TextUtils.equals(title0, title1)) {
						duplicates.add(sortedItems.get(i - 1));
						if (!TextUtils.equals(title1, title2)) {
							duplicates.add(sortedItems.get(i));
						}
					}
				}

			} catch (Exception e) {
				// Any failure, such as a null title, ends the loop, and the tracks collected so
				// far are returned.
				e.printStackTrace();
			}
		}

		return duplicates;
	}

	public static void showLoading(final DuplicateRemovalActivity target) {
		target.mLoadingView.showView();
	}

	public static TrackListAdapter getAdapter(final DuplicateRemovalActivity target) {
		return target.adapter;
	}

	public static void hideLoading(final DuplicateRemovalActivity target) {
		target.mLoadingView.hideView();
	}

	public static void showEmpty(final DuplicateRemovalActivity target) {
		target.mEmptyLayout.showView();
		target.mEmptyLayout.setText(target.getString(2131165342));
	}

	public static void hideEmpty(final DuplicateRemovalActivity target) {
		target.mEmptyLayout.hideView();
	}

	/**
	 * Each call builds and runs a new task, and a failure to start is ignored.
	 */
	private void startScan() {
		try {
			loadTask = new DuplicateScanTask(this, this);
			loadTask.execute();
		} catch (Exception onError) {
		}
	}

	@Override
	protected final Object getViewId() {
		return 2130903081;
	}

	@Override
	public final void onReady() {
		startScan();
	}

	@Override
	public void finish() {
		super.finish();
		// Sets the transition animation for leaving the screen.
		overridePendingTransition(2130968605, 2130968606);
	}

	@Override
	public final void onFloatingReady() {
		startScan();
	}

	@Override
	public void onActionClick(View view, TrackInfo track, int position) {
		final TrackActionDialog trackActionDialog = new TrackActionDialog(this, track, false);
		trackActionDialog.show2();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Released in onDestroy.
		loader = new BillingManager(this);

		setSupportActionBar(mToolbar);

		final ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getString(2131165479));
		}

		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		adapter = new TrackListAdapter(this, new ArrayList<TrackInfo>(0));
		adapter.itemClickListener = this;
		mRecyclerView.setAdapter(adapter);

		WindowUtils.makeStatusBarTranslucent(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(2131689481, menu);
		return true;
	}

	@Override
	protected void onDestroy() {

		try {
			if (loader != null)
				loader.release();

			// All cleanup steps share one try, so an exception in an earlier step skips the later
			// ones; super.onDestroy still runs.
			TrackLoader.cancelLoads();

			if (loadTask != null) loadTask.cancel(true);
		} catch (Exception onError) {
			onError.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public void onItemClick(View view, TrackInfo track, int position) {
		// The whole current list replaces the selection and starts playing. Then the clicked track
		// plays, 100 ms later (DeleteTrackRunnable plays it; it deletes nothing).
		try {
			if (!selectedTracks.isEmpty())
				selectedTracks.clear();
			selectedTracks.addAll(adapter.items);
			PlaybackService.playTracks(this, selectedTracks);

			handler.postDelayed(new DeleteTrackRunnable(this, track), 100);

		} catch (Exception onError) {
			onError.printStackTrace();
		}
	}

	@Override
	public void onItemLongClick(TrackInfo track, int position) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Shows the loading view and asks ScanMediaService to rescan; nothing here hides the
			// loading view again.
			case R.id.menu_reload:
				showLoading(this);
				startService(new Intent(this, ScanMediaService.class)
						.setAction("com.sgapp.media.ACTION_SCANNER"));
				break;
			case android.R.id.home:
				finish();
				break;
		}
		// Both handled cases still fall through to the superclass, and its result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Rescans each time the screen returns to the foreground, in addition to onReady and
		// onFloatingReady.
		startScan();

		WindowUtils.updateStatusBar(this);
	}
}
