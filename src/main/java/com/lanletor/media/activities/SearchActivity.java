/*
 * Runs a library search screen: text typed into the toolbar SearchView is matched against tracks,
 * artists, albums, genres or playlists, depending on which of five filter tabs is active, and the
 * matches fill a RecyclerView. onQueryTextChange is the single search path, and typing,
 * submitting, switching filters and onFloatingReady all lead into it. It reads the shared query
 * and filterId fields. searchView exists only after onCreateOptionsMenu, and scroll gestures hide
 * or show the action bar.
 */
package com.lanletor.media.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.album.Album;
import com.lanletor.media.artist.Artist;
import com.lanletor.media.genre.ComplexGenreItem;
import com.lanletor.media.playlist.PlaylistListItem;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.CustomTextView;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdLoadListener;
import unnamed.AlbumLoader;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.GenreLoader;
import unnamed.InternalListener;
import unnamed.PlaybackActivity;
import unnamed.PlaylistLoader;
import unnamed.SearchCollapseListener;
import unnamed.TrackListAdapter2;
import unnamed.TrackSearchTask;
import unnamed.WindowUtils;

@SuppressWarnings("unchecked")
public class SearchActivity extends PlaybackActivity implements
        SearchView.OnQueryTextListener, View.OnClickListener, View.OnTouchListener,
        ObservableScrollViewCallbacks,
        InternalListener{

    private ActionBar actionBar;
    private SearchView searchView;
    /**
     * Bound fields are public so SearchActivity$$ViewBinder can assign them directly.
     */
    @BindView(R.id.rv_list) public ObservableRecyclerView mRecyclerView;
    @BindView(R.id.layout_not_found) public LinearLayout mLayoutNotFound;
    /**
     * Latest text from the SearchView. It stays null until the first change, and onQueryTextChange
     * treats null like an empty query.
     */
    private String query;
    private TrackListAdapter2 adapter;
    @BindView(R.id.search_filter_track) public CustomTextView mSearchFilterTrack;
    @BindView(R.id.search_filter_artist) public CustomTextView mSearchFilterArtist;
    @BindView(R.id.search_filter_album) public CustomTextView mSearchFilterAlbum;
    @BindView(R.id.search_filter_genre) public CustomTextView mSearchFilterGenre;
    @BindView(R.id.search_filter_playlist) public CustomTextView mSearchFilterPlaylist;
    /**
     * Holds all five filter tabs so onClick can deactivate every tab except the tapped one.
     */
    private List<CustomTextView> filterViews = new ArrayList<>();
    /**
     * Id of the active filter tab, read by the switch in onQueryTextChange. It starts as the track
     * tab, matching the tab activated in onCreate.
     */
    private int filterId = R.id.search_filter_track;
    private InputMethodManager imm;
    /**
     * Current matches, also handed to the adapter as its item list. It starts as an immutable
     * empty list and is replaced by a new ArrayList on each non-empty query.
     */
    private List results = Collections.emptyList();
    @BindView(R.id.native_layout) public LinearLayout mNativeLayout;


    @Override public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must leave the bound views populated; otherwise every use of
        // mRecyclerView and the filter tabs below throws a NullPointerException.
        super.onCreate(savedInstanceState);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        AnalyticsTracker.getInstance(this).sendScreen("SEARCH_PAGE");

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        adapter = new TrackListAdapter2(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setScrollViewCallbacks(this);
        mRecyclerView.setAdapter(adapter);

        mSearchFilterTrack.setOnClickListener(this);
        mSearchFilterAlbum.setOnClickListener(this);
        mSearchFilterArtist.setOnClickListener(this);
        mSearchFilterGenre.setOnClickListener(this);
        mSearchFilterPlaylist.setOnClickListener(this);

        filterViews.add(mSearchFilterTrack);
        filterViews.add(mSearchFilterAlbum);
        filterViews.add(mSearchFilterArtist);
        filterViews.add(mSearchFilterGenre);
        filterViews.add(mSearchFilterPlaylist);

        mSearchFilterTrack.setActivated(true);

        WindowUtils.setStatusBarColor2(this);
        WindowUtils.makeStatusBarTranslucent(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(R.string.search_hint));
        // Keeps the search field expanded. The unfocusing and hideKeyboard below stop the soft
        // keyboard from opening as soon as the screen appears.
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setFocusable(false);
        searchView.clearFocus();

        hideKeyboard();

        // The expand listener is set before expandActionView, so the expand call is already routed
        // through it.
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search),
                new SearchCollapseListener(this));
        menu.findItem(R.id.action_search).expandActionView();

        return super.onCreateOptionsMenu(menu);
    }

    @Override protected Object getViewId() {
        return R.layout.activity_search;
    }

    @Override public boolean onQueryTextChange(String newText) {
        try{
            query = newText;
            // An empty or null query skips searching: it clears the list and hides the not-found
            // layout instead of showing it.
            if (!TextUtils.isEmpty(query)) {
                mNativeLayout.setVisibility(View.GONE);
                results = new ArrayList<>();

                // Only the loader for the active filter runs. filterId can only hold one of the
                // five tab ids, because onClick returns early for any other view.
                switch (filterId) {
                    case R.id.search_filter_artist:
                        ArrayList<Artist> artists = AppUtils.searchArtists(this, query);
                        results.addAll(artists);
                        break;
                    case R.id.search_filter_album:
                        ArrayList<Album> albums = AlbumLoader.searchAlbums(this, this.query);
                        results.addAll(albums);
                        break;
                    case R.id.search_filter_track:
                        List<TrackInfo> songs = (List<TrackInfo>) new TrackSearchTask(this, this.query).load();
                        results.addAll(songs);
                        break;
                    case R.id.search_filter_genre:
                        ArrayList<ComplexGenreItem> genres = GenreLoader
                                .searchGenres(this, query);
                        results.addAll(genres);
                        break;
                    case R.id.search_filter_playlist:
                        ArrayList<PlaylistListItem> playlists = PlaylistLoader
                                .searchPlaylists(this, query);
                        results.addAll(playlists);
                        break;
                }

                // Example: typing a title that matches no track leaves results empty, so the
                // not-found layout becomes visible. Hiding it with INVISIBLE rather than GONE
                // keeps its layout space.
                if (results.isEmpty()) {
                    mLayoutNotFound.setVisibility(View.VISIBLE);
                } else {
                    mLayoutNotFound.setVisibility(View.INVISIBLE);
                }
            } else {
                // Clears the list the adapter already holds, which is why notifyDataSetChanged
                // below must still run.
                results.clear();
                mLayoutNotFound.setVisibility(View.INVISIBLE);
            }
            // The adapter shares the results list itself, not a copy. An exception in any step
            // above is caught and dropped, so this assignment is skipped and the adapter keeps its
            // previous items.
            adapter.items = results;
            adapter.notifyDataSetChanged();
        }catch (Exception e){
        }

        // Returning true tells the SearchView that the listener has handled the change.
        return true;
    }

    /**
     * Submitting runs the same search as typing, then hides the keyboard. Returning true stops the
     * SearchView's default submit action.
     */
    @Override public boolean onQueryTextSubmit(String query) {
        onQueryTextChange(query);
        hideKeyboard();
        return true;
    }

    public void hideKeyboard() {
        try {
            // searchView is null until onCreateOptionsMenu runs, so calls made before that do
            // nothing.
            if (searchView != null) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(searchView.getWindowToken(), 2);
                }
                searchView.clearFocus();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        return false;
    }

    @Override public void onFloatingReady() {
        super.onFloatingReady();
        // Re-runs the current search, but only when the adapter exists and the query is non-empty.
        if(adapter != null &&
                !TextUtils.isEmpty(query)) {
            this.onQueryTextChange(this.query);
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_filter_track:
                mSearchFilterTrack.setActivated(true);break;
            case R.id.search_filter_artist:
                mSearchFilterArtist.setActivated(true);break;
            case R.id.search_filter_album:
                mSearchFilterAlbum.setActivated(true);break;
            case R.id.search_filter_genre:
                mSearchFilterGenre.setActivated(true);break;
            case R.id.search_filter_playlist:
                mSearchFilterPlaylist.setActivated(true);break;
            // A tap on any other view returns here, leaving filterId and the list untouched.
            default:return;
        }
        // Example: tapping the album tab while the track tab is active first activates album. The
        // loop then deactivates track, artist, genre and playlist, and the current query is
        // searched again among albums.
        final int id = view.getId();
        for (CustomTextView filterView : filterViews) {
            if(filterView.getId() != id) {
                filterView.setActivated(false);
            }
        }

        filterId = id;
        onQueryTextChange(query);
    }

    @Override public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override public void onDownMotionEvent() {

    }

    @Override public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        if (actionBar == null) {
            return;
        }

        // Scrolling up hides the action bar and scrolling down shows it; any other state leaves it
        // as it is. The isShowing checks avoid repeating a hide or show already in effect.
        if (scrollState == ScrollState.UP) {
            if (actionBar.isShowing()) {
                actionBar.hide();
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (!actionBar.isShowing()) {
                actionBar.show();
            }
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // The same transition pair is applied on every start, including returns from other
        // activities, and again in finish so that closing uses it too.
        this.overridePendingTransition(2130968601, 2130968603);
    }

    @Override public void finish() {
        super.finish();
        this.overridePendingTransition(2130968601, 2130968603);
    }

    @Override public void onResult(AdLoadListener item) {

    }

    @Override public void onReady2() {
        mNativeLayout.setVisibility(View.GONE);
    }
}
