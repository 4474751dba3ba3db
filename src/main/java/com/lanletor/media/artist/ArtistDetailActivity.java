/*
 * Artist detail screen. It takes an Artist from the intent extra "data", shows it in a collapsing
 * toolbar, and starts two asynchronous loads, one for the cover and one for the artist's tracks.
 * setTracks stores a track list in two places: the full list, which also becomes the adapter's
 * items, and a second list that search filters against. Typing a query replaces the adapter's
 * items with title matches. Static accessors let the helper tasks and listeners, which are created
 * with this activity, read or change its private state. The content view is revealed with a
 * circular animation once, just before it is first drawn.
 */
package com.lanletor.media.artist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.melnykov.fab.FloatingActionButton;
import com.lanletor.media.R;
import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.playback.PlaybackThemeActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ArtistDetailCollapseTask;
import unnamed.ArtistDetailCoverCallback;
import unnamed.ArtistDetailRefreshTask;
import unnamed.ArtistDetailScrollTask;
import unnamed.ArtistDetailSearchExpandListener;
import unnamed.ArtistDetailTrackListener;
import unnamed.ArtistDetailTracksCallback;
import unnamed.ArtistTracksAdapter;
import unnamed.LoadCallback;
import unnamed.PlaybackActivity;
import unnamed.PlaybackService;
import unnamed.RevealAnimations;
import unnamed.RevealAnimator;
import unnamed.TrackLoader;

public class ArtistDetailActivity extends PlaybackActivity implements SearchView.OnQueryTextListener, View.OnTouchListener, ViewTreeObserver.OnPreDrawListener {


    @BindView(2131624112)
    public ImageView albumArt;
    @BindView(R.id.album_count)
    public TextView mAlbumCount;
    @BindView(R.id.time)
    public TextView mTime;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.miniPlaybackView)
    public MiniPlaybackView miniPlaybackView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.content_view)
    public RelativeLayout contentView;
    /**
     * Created in onCreate with an empty list. setTracks later gives it items, and search replaces
     * them.
     */
    private ArtistTracksAdapter adapter;


    /**
     * The full track list from the most recent setTracks. playTrack sends this list to the player.
     */
    private ArrayList<TrackInfo> tracks;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    public View mLoadingView;
    private Artist artist;
    /**
     * A copy of the full list that search filters against. It is cleared and refilled on every
     * setTracks, so a new load replaces an old one instead of adding to it.
     */
    private ArrayList<TrackInfo> filteredTracks;
    private MenuItem searchMenuItem;
    private InputMethodManager inputMethodManager;
    private SearchView searchView;
    /**
     * Handler for the delayed collapse, refresh and scroll tasks that are posted from this class.
     */
    private Handler handler = new Handler();
    /**
     * Created once and passed to every track load, including the second load started by
     * onFloatingReady.
     */
    private LoadCallback<ArrayList<TrackInfo>> resultCallback = new ArtistDetailTracksCallback(this);

    @Override
    protected final Object getViewId() {
        return 2130903070;
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);

        Intent intent = getIntent();
        if (intent == null) {
            // Without an intent there is no artist to show, so the screen closes before any view
            // is set up.
            finish();
            return;
        }

        // Every later step reads artist.id or artist.name, so the extra must hold an Artist.
        artist = (Artist) intent.getExtras().get("data");

        // From Lollipop on, content is laid out under the status bar and the bar gets a
        // translucent dark tint. Older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.parseColor("#20000000"));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The reveal animation needs the content's final size, so it waits for the first pre-draw.
        contentView.getViewTreeObserver().addOnPreDrawListener(this);

        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        // The button's anchor is cleared and the button is hidden, so it is neither positioned
        // against another view nor shown.
        p.setAnchorId(View.NO_ID);
        fab.setLayoutParams(p);
        fab.setVisibility(View.GONE);


        adapter = new ArtistTracksAdapter(this, new ArrayList<TrackInfo>(0), artist.id);
        adapter.listener = new ArtistDetailTrackListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        filteredTracks = new ArrayList<>();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        mRecyclerView.setAdapter(adapter);

        // Loading starts only after the adapter is attached to the list.
        loadArtist();

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("ARTIST NAME")
                .putCustomAttribute("ARTIST NAME", artist.name)
                .putCustomAttribute("Device Name", android.os.Build.DEVICE)
                .putCustomAttribute("Os Int Version", android.os.Build.VERSION.SDK_INT)
                .putCustomAttribute("Os Name Version", android.os.Build.VERSION.RELEASE)
                .putCustomAttribute("Device Model", android.os.Build.MODEL));

    }


    /**
     * Sets the toolbar title and scrim colours, then starts the cover and track loads. It runs
     * again from onFloatingReady, so both loads can be requested twice for the same artist.
     */
    private void loadArtist() {
        collapsingToolbarLayout.setTitle(artist.name);
        collapsingToolbarLayout.setStatusBarScrimColor(AppUtils.getStatusBarScrimColor(this));
        collapsingToolbarLayout.setContentScrimColor(AppUtils.getContentScrimColor(this));

        AppUtils.loadArtistCover(artist, new ArtistDetailCoverCallback(this));
        TrackLoader.loadArtistTracksAsync(this, artist, resultCallback);
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689479, menu);
        // If any step here throws, the rest is skipped and the error is swallowed. searchView or
        // searchMenuItem may then stay null. hideKeyboard checks searchView for null.
        try {
            searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(2131165574));
            searchView.setIconifiedByDefault(false);
            // The search field is expanded and not shown as an icon. hideKeyboard then drops the
            // focus that this would take.
            searchView.setIconified(false);
            searchMenuItem = menu.findItem(R.id.action_search);
            MenuItemCompat.setOnActionExpandListener(searchMenuItem, new ArtistDetailSearchExpandListener(this));
            hideKeyboard();
        } catch (Exception ignored) {
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        try {
            // Pending track loads are cancelled before the activity is torn down. A failure to
            // cancel is ignored so that super.onDestroy still runs.
            TrackLoader.cancelLoads();
        } catch (Exception e) {
        }
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button finishes through supportFinishAfterTransition, so any exit
                // transition can play.
                supportFinishAfterTransition();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The collapse task runs 400 ms after the pause.
        handler.postDelayed(new ArtistDetailCollapseTask(this), 400L);
        super.onPause();
    }

    @Override
    public final void onFloatingReady() {
        super.onFloatingReady();
        loadArtist();
    }

    @Override
    public final MiniPlaybackView getMiniPlaybackView() {
        return miniPlaybackView;
    }


    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the reveal happens only once and later redraws do
        // not restart it.
        contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Reveal the content from its bottom right corner
        RevealAnimator revealAnimator = RevealAnimations.createReveal(contentView, contentView.getRight(), contentView.getBottom(), 0, AppUtils.diagonal((float) contentView.getHeight(), (float) contentView.getWidth()), 1);
        revealAnimator.setDuration(600L);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.start();

        // Returning true lets the current frame draw.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Any exception is printed and the list is left unchanged. The call still returns true to
        // mark the query as handled.
        List<TrackInfo> filteredModelList = null;
        try {
            filteredModelList = filterTracks(query);
            if (adapter != null) {
                adapter.replaceItems(filteredModelList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting filters the same way as typing, then hides the keyboard.
        onQueryTextChange(query);
        hideKeyboard();
        return true;
    }

    private void hideKeyboard() {
        try {
            if (searchView != null) {
                if (inputMethodManager != null) {
                    // The soft keyboard is hidden through the search view's window token, and
                    // focus is then cleared.
                    inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                }
                searchView.clearFocus();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Matches are case-insensitive substring matches on the title. For example, the query "LO"
     * matches "Hello" and "Lost" but not "Halo". The local list has the same name as the field,
     * which is the source being searched.
     */
    private List<TrackInfo> filterTracks(String query) {
        List<TrackInfo> filteredTracks = new ArrayList<>();

        try {
            String searchQuery = query.toLowerCase();

            // An empty query returns the whole list, otherwise tracks are filtered by title
            if (searchQuery.isEmpty()) {
                // An empty query returns the field itself, not a copy. The adapter then holds the
                // same list that setTracks clears and refills.
                return this.filteredTracks;
            } else {
                for (TrackInfo track : this.filteredTracks) {
                    String title = track.title.toLowerCase();
                    if (title.contains(searchQuery)) {
                        filteredTracks.add(track);
                    }
                }
            }
        } catch (Exception e) {
            // A null query, or a track without a title, throws here. The exception is printed, and
            // the matches found so far are returned, which is an empty list for a null query.
            e.printStackTrace();
        }
        return filteredTracks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        // Returning false lets the touch continue to the view after the keyboard is hidden.
        return false;
    }

    /**
     * Stores a track list as the full list and as a fresh copy for filtering. It hides the time
     * and loading views and shows the track count in the album-count view. The refresh task is
     * posted 200 ms later. The adapter gets the list by direct assignment to its items field.
     */
    public static void setTracks(ArtistDetailActivity cls, ArrayList<TrackInfo> t) {
        cls.tracks = t;
        cls.filteredTracks.clear();
        cls.filteredTracks.addAll(cls.tracks);
        cls.mTime.setVisibility(View.INVISIBLE);
        // The count uses the same format string as the adapter rows, so 15 tracks fill it with
        // "15".
        cls.mAlbumCount.setText(cls.getString(2131165649, String.valueOf(cls.tracks.size())));
        cls.adapter.items = t;
        cls.mLoadingView.setVisibility(View.INVISIBLE);
        cls.handler.postDelayed(new ArtistDetailRefreshTask(cls), 200);

    }

    public static ArrayList<TrackInfo> getFilteredTracks(ArtistDetailActivity cls) {
        return cls.filteredTracks;
    }

    public static ArrayList<TrackInfo> getTracks(ArtistDetailActivity cls) {
        return cls.tracks;
    }

    // Opens the player for the current track, otherwise starts playing the artist's tracks
    public static void playTrack(ArtistDetailActivity cls, TrackInfo track) {
        // If the tapped track is already playing, the player screen opens and the queue is left
        // unchanged.
        if (PlaybackService.isCurrentlyPlaying(track)) {
            cls.startActivity(AppUtils.createIntent(cls, PlaybackThemeActivity.class, null));
        } else {
            // Otherwise the whole artist list is sent to the player, not only the tapped track.
            // Scrolling to that track is posted 100 ms later.
            PlaybackService.playList(cls, cls.tracks);
            cls.handler.postDelayed(new ArtistDetailScrollTask(cls, track), 100);

        }

    }

    /**
     * Can be null if building the options menu failed.
     */
    public static MenuItem getSearchMenuItem(ArtistDetailActivity cls) {
        return cls.searchMenuItem;
    }

    public static ArtistTracksAdapter getAdapter(ArtistDetailActivity cls) {
        return cls.adapter;
    }
}
