/*
 * Lists the installed apps in a list that a search box filters by label. onCreate sets up the
 * toolbar and builds the adapter with a slot index taken from the intent. It then starts a
 * background load task, handing it a callback built with this activity. The search view is created
 * in onCreateOptionsMenu, and each query runs through filterApps into the adapter. Touching the
 * list or submitting a query hides the keyboard. Static accessors expose the progress dialog, the
 * app list and the adapter to outside code.
 */
package com.lanletor.media.drivemode;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import butterknife.BindView;

import com.lanletor.media.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoLoadTask;
import unnamed.BaseActivity;
import unnamed.InstalledAppAdapter;
import unnamed.InstalledAppListCallback;
import unnamed.WindowUtils;

public class InstalledAppListActivity extends BaseActivity
        implements SearchView.OnQueryTextListener, View.OnTouchListener {
	@BindView(R.id.mToolbar)
	public Toolbar mToolbar;
	@BindView(R.id.installedAppList)
	public ListView installedAppList;

	private InputMethodManager inputMethodManager;
	private ProgressDialog progressDialog;
	private SearchView searchView;
	private AppInfoLoadTask loadTask;
	/**
	 * This is the full, unfiltered app list. It starts empty and this class never adds to it, so a
	 * search before it is filled shows no apps.
	 */
	private ArrayList<PackageInfo> packageInfos;
	private InstalledAppAdapter adapter;

	@Override 
	protected final Object getViewId() {
		return R.layout.activity_installed_app_list;
	}

	@Override
	public void onBackPressed() {
		// Calls finish directly instead of super, so back always closes the screen.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(mToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getString(R.string.drive_mode_select_ride_share_apps_title));
		}

		packageInfos = new ArrayList<>(0);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The slot index comes from the launching intent and is 0 when the extra is absent.
		adapter = new InstalledAppAdapter(this, getIntent().getIntExtra("shortcut_idx", 0));
		loadTask = new AppInfoLoadTask(this, new InstalledAppListCallback(this));
		// Loading starts as soon as the screen is created, and onDestroy asks the task to stop.
		loadTask.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_install_app_selector, menu);
		// Touching the list hides the keyboard that the search box may have raised.
		installedAppList.setOnTouchListener(this);
		searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
		searchView.setOnQueryTextListener(this);
		searchView.setQueryHint(getString(R.string.menu_search));
		// These calls keep the search box expanded rather than collapsed to an icon. Expanding it
		// gives it focus, so hideKeyboard runs right after to drop focus and keep the keyboard
		// closed when the screen opens.
		searchView.setIconifiedByDefault(false);
		searchView.setIconified(false);
		hideKeyboard();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Asks the task to stop so loading does not carry on for a screen that is gone.
		if (loadTask != null) loadTask.cancel(true);
		super.onDestroy();
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Rebuilds the adapter from the full list on every keystroke. Any failure is logged and
		// ignored, and returning true marks the query as handled.
		try {
			List<PackageInfo> filterApps = filterApps(query);
			adapter.clear();
			adapter.addAll(filterApps);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Applies the same filter as typing, then hides the keyboard because the search is done.
		onQueryTextChange(query);
		hideKeyboard();
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		WindowUtils.applyStatusBarColor(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		hideKeyboard();
		// Returning false lets the list still handle its own scrolling and clicks.
		return false;
	}

	public static ProgressDialog getProgressDialog(InstalledAppListActivity activity) {
        return activity.progressDialog;
    }

	public static ProgressDialog setProgressDialog(InstalledAppListActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
        return dialog;
    }

	/**
	 * Returns the live list, not a copy, so adding to it changes what filterApps searches.
	 */
	public static ArrayList getPackageInfos(InstalledAppListActivity activity) {
        return activity.packageInfos;
    }

	// Returns the installed apps whose label contains the query, ignoring case
	private List<PackageInfo> filterApps(String query) {
	    List<PackageInfo> list = new ArrayList<>();
        try {
            // An empty or null query returns packageInfos itself rather than a copy.
            if (TextUtils.isEmpty(query)) {
                list = packageInfos;
            } else {
                // Each label and the query are lowercased and compared as a substring. For
                // example, query "Map" becomes "map" and matches the label "Road Maps", which
                // becomes "road maps".
                for (PackageInfo packageInfo : packageInfos) {
                    if (packageInfo.applicationInfo.loadLabel(getPackageManager()).toString().toLowerCase().contains(query.toLowerCase())) {
                        list.add(packageInfo);
                    }
                }
            }
        } catch (Exception e) {
            // If loading a label throws, the matches found so far are returned.
            e.printStackTrace();
        }
        return list;
    }

	public static InstalledAppAdapter getAdapter(InstalledAppListActivity activity) {
        return activity.adapter;
    }

	private void hideKeyboard() {
	    try {
            // searchView stays null until onCreateOptionsMenu runs, so an earlier call does
            // nothing.
            if (searchView != null) {
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                }
                // Clearing focus keeps the search box from bringing the keyboard back.
                searchView.clearFocus();
            }
        } catch (Exception e) {
	        e.printStackTrace();
        }
    }
}
