/*
 * Shows the tracks of one album, playlist, folder or genre, chosen by the intent action, with a
 * search filter and a play button. onCreate parses the action into contentType, sets up the views
 * and an empty adapter, then calls loadContent. loadContent reads the "data" extra and starts the
 * matching loader with an AlbumArtUpdater callback. Results come back through the static
 * updateTracks, which fills tracks and allTracks and feeds the adapter. Search rebuilds the
 * adapter's list from allTracks. The static getters give helper classes access to private state.
 */
package com.lanletor.media.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.melnykov.fab.FloatingActionButton;
import com.lanletor.media.R;
import com.lanletor.media.album.Album;
import com.lanletor.media.model.Folder;
import com.lanletor.media.genre.ComplexGenreItem$Genre;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterRefresher;
import unnamed.AlbumArtUpdater;
import unnamed.AlbumLoader;
import unnamed.AppUtils;
import unnamed.CollapseSearchAction;
import unnamed.ContentType;
import unnamed.FolderLoader;
import unnamed.GenreLoader;
import unnamed.GenreTracksTask;
import unnamed.LoadCallback;
import unnamed.PlaybackActivity;
import unnamed.PlaybackService;
import unnamed.PlaylistLoader;
import unnamed.RevealAnimations;
import unnamed.RevealAnimator;
import unnamed.SearchExpandListener;
import unnamed.StorageConfig;
import unnamed.TrackActionDialog;

/**
 * Shows the tracks of an album, playlist, folder or genre.
 */
public class ContentActivity extends PlaybackActivity implements
        AppBarLayout.OnOffsetChangedListener, SearchView.OnQueryTextListener,
        View.OnTouchListener, ViewTreeObserver.OnPreDrawListener, OnItemClickListener {

    /**
     * Total scroll range of the app bar, cached on the first offset change; zero means not
     * measured yet.
     */
    private int scrollRange;
    /**
     * Whether the fab is currently scaled down, so its animation runs only when the 20% collapse
     * threshold is crossed.
     */
    private boolean fabHidden;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.fab)
    public FloatingActionButton fab;

    @BindView(R.id.album_art)
    public ImageView albumArt;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.album_count)
    public TextView mAlbumCount;

    @BindView(R.id.time)
    public TextView mTime;

    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.loading)
    public View mLoadingView;

    @BindView(R.id.miniPlaybackView)
    public MiniPlaybackView miniPlaybackView;

    @BindView(R.id.content)
    public RelativeLayout contentView;

    /**
     * Callback passed to every loader in loadContent; it is created in onCreate just before the
     * first load.
     */
    private LoadCallback loader;
    private MenuItem searchMenuItem;
    private SearchView searchView;
    private InputMethodManager inputMethodManager;
    private ContentType contentType;

    private PlaylistListItem$Playlist playlist;
    private Folder folder;
    private Album album;
    private ComplexGenreItem$Genre genre;

    /**
     * The list as last delivered by a loader; playTrack and playSong index into it, and search
     * never changes it.
     */
    private ArrayList<TrackInfo> tracks;
    /**
     * Unfiltered source for search, refilled on each delivery; it is allocated in onCreate, so
     * updateTracks relies on onCreate having run.
     */
    private ArrayList<TrackInfo> allTracks;
   
    private ContentAdapter adapter;

    /**
     * Created with the activity; onPause posts the delayed search collapse through it.
     */
    private Handler handler = new Handler();

	public static ContentType getContentType(ContentActivity ca) {
		return ca.contentType;
	}

	/**
	 * If the track at i is the one already playing, the player screen opens instead of restarting
	 * playback. Any failure in that check is logged, and the whole list is then queued from i.
	 */
	private void playTrack(int i){
        try {
            if (PlaybackService.isCurrentlyPlaying(tracks.get(i))) {
                startActivity(AppUtils.createPlayerIntent(ContentActivity.this));
                return;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        PlaybackService.playListAt(ContentActivity.this, tracks, i);
    }

	/**
	 * Receives loaded tracks. allTracks is cleared and refilled rather than replaced, so it stays
	 * a separate list from the one the loader handed over. Both branches show the track count.
	 * Playlists also show a duration, taken from the intent's "time" extra with 0 as the default.
	 * The loading view is then hidden.
	 */
	public static void updateTracks(ContentActivity ca, ArrayList<TrackInfo> arrayList) {
		ca.tracks = arrayList;
        ca.allTracks.clear();
        ca.allTracks.addAll(ca.tracks);

        if (TextUtils.equals(ca.contentType.label, ContentType.PLAYLIST.label)) {
			ca.mTime.setVisibility(View.VISIBLE);
			ca.mAlbumCount.setText(ca.getString(2131165649, String.valueOf(ca.tracks.size())));
            ca.mTime.setText(AppUtils.formatTime(ca.getIntent().getLongExtra("time", 0L)));
		} else {
			ca.mTime.setVisibility(View.INVISIBLE);
			ca.mAlbumCount.setText(ca.getString(2131165649, String.valueOf(ca.tracks.size())));
		}

        ca.mLoadingView.setVisibility(View.INVISIBLE);
        ca.adapter.setItemsSilently(arrayList);
	}

	public static PlaylistListItem$Playlist getPlaylist(ContentActivity ca) {
		return ca.playlist;
	}

    /**
     * Matches titles case-insensitively by substring: the query "Love" becomes "love" and matches
     * "Lovely Day". An empty query returns allTracks itself rather than a copy. A null query
     * throws inside the try, so an empty list is returned.
     */
    private List<TrackInfo> filterTracks(String query){
        List<TrackInfo> filteredList = new ArrayList<>();
        try {
            query = query.toLowerCase();
            if (query.isEmpty()){
                filteredList = allTracks;
            } else {
                for (TrackInfo track : allTracks){
                    String title = track.title.toLowerCase();
                    if (title.contains(query)){
                        filteredList.add(track);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return filteredList;
    }

	public static ContentAdapter getAdapter(ContentActivity ca) {
		return ca.adapter;
	}

    public static ArrayList getAllTracks(ContentActivity ca){
        return ca.allTracks;
    }

    public static MenuItem getSearchMenuItem(ContentActivity ca){
        return ca.searchMenuItem;
    }

	@Override
    protected final void refreshPlaylistView() {
		// Refreshes the adapter through AdapterRefresher on the UI thread, because this override
		// may be invoked from another thread.
		runOnUiThread(new AdapterRefresher(this));
	}

	@Override
    protected final Object getViewId() {
		return 2130903070;
	}

	@Override
    public final MiniPlaybackView getMiniPlaybackView() {
		return miniPlaybackView;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		// Without an action there is no content type to show, so the screen closes at once.
		if (intent == null || TextUtils.isEmpty(intent.getAction())) {
			finish();
			return;
		}

		try{
			// valueOf needs the action to equal a ContentType constant name exactly.
			contentType = ContentType.valueOf(getIntent().getAction());
		} catch (Exception e){
			finish();
		}

		// set status bar translucent
		if (Build.VERSION.SDK_INT >= 21) {
			// Drawing under the status bar lets the header image extend to the top.
			// setStatusBarColor exists only from API 21, hence the version check.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			getWindow().setStatusBarColor(Color.parseColor("#20000000"));
		}

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// onPreDraw removes this listener on its first call, so the reveal animation runs once.
		contentView.getViewTreeObserver().addOnPreDrawListener(this);

		collapsingToolbarLayout.setContentScrimColor(AppUtils.getContentScrimColor(this));
		collapsingToolbarLayout.setStatusBarScrimColor(AppUtils.getStatusBarScrimColor(this));

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        allTracks = new ArrayList<>();

		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty and is filled later by updateTracks.
        adapter = new ContentAdapter(this, new ArrayList<TrackInfo>(0));
        adapter.itemClickListener = this;
        mRecyclerView.setAdapter(adapter);

		fab.setImageResource(2130837741);
		fab.setColorNormal(AppUtils.getColorRes(this, "momo_loading_indicator_view_color", 2131558540));
        fab.setColorPressed(AppUtils.getColorRes(this, "momo_color_accent_pressed", 2131558525));
		// add scroll listener
		mAppBarLayout.addOnOffsetChangedListener(this);

		// Must be set before loadContent, since every branch hands it to a loader.
		loader = new AlbumArtUpdater(this);
		loadContent();
	}

	/**
	 * Each branch reads the "data" extra as the type for its content kind, sets the collapsing
	 * title and starts an asynchronous load. The outer catch swallows any failure, such as a
	 * missing extra, and in that case no loader starts.
	 */
	private void loadContent(){
        try {
            switch (contentType) {
                case ALBUMS:
                    album = (Album) getDataExtra();
                    collapsingToolbarLayout.setTitle(album.title);
                    // A cached art file in the storage root, named by albumId plus the fixed
                    // suffix, takes priority over the album's own artPath.
                    final File file = new File(StorageConfig.paths.root + File.separator + album.albumId + ".zzzzzz");
                    if (file.exists()) {
                        AppUtils.loadImage(albumArt, Uri.fromFile(file).toString(), AppUtils.getDrawableRes(ContentActivity.this, "ph_album", 2130837945));
                    } else {
                        AppUtils.loadImage(albumArt, "file://" + album.artPath, AppUtils.getDrawableRes(ContentActivity.this, "ph_album", 2130837945));
                    }
                    AlbumLoader.loadAlbumTracks(this, album, loader);
                    break;
                case PLAYLIST:
                    try {
                        playlist = getDataExtra();
                        collapsingToolbarLayout.setTitle(playlist.name);
                        PlaylistLoader.loadTracksAsync(this, playlist, loader);
                    } catch (Exception e){
                    }
                    break;
                case FOLDER:
                    folder = getDataExtra();
                    collapsingToolbarLayout.setTitle(folder.name);
                    FolderLoader.loadFolderTracks(this, folder, loader);
                    break;
                case GENRE:
                    genre = getDataExtra();
                    collapsingToolbarLayout.setTitle(genre.genreName);
                    try {
                        // The task is run on the parallel executor and is also stored in
                        // GenreLoader.genreLoadTask; GenreLoader.cancelLoading is called in
                        // onDestroy.
                        AsyncTaskCompat.executeParallel(GenreLoader.genreLoadTask = new GenreTracksTask(this, loader), genre);
                    } catch (Exception e){
                    }
                    final String deviceName = Build.DEVICE;
                    final int apiVersion = Build.VERSION.SDK_INT;
                    final String osRelease = Build.VERSION.RELEASE;
                    final String deviceModel = Build.MODEL;
                    // Logs a content-view event to Answers, carrying the genre name and the device
                    // and OS fields read just above.
                    Answers.getInstance().logContentView(new ContentViewEvent()
                            .putContentName("ARTIST NAME")
                            .putCustomAttribute("GENRE NAME", genre.genreName)
                            .putCustomAttribute("Device Name", deviceName)
                            .putCustomAttribute("Os Int Version", apiVersion)
                            .putCustomAttribute("Os Name Version", osRelease)
                            .putCustomAttribute("Device Model", deviceModel));
                    break;
            }
        } catch (Exception e){
        }
	}

	/**
	 * The return type is inferred at each call site. A mismatched extra therefore throws
	 * ClassCastException at the assignment, and missing extras throw as well; both are caught in
	 * loadContent.
	 */
	private <T extends Parcelable> T getDataExtra() {
		return getIntent().getExtras().getParcelable("data");
	}

	/**
	 * Hides the soft keyboard and drops focus only when the search view exists; both steps are
	 * skipped before the menu is created.
	 */
	private void hideKeyboard(){
        try {
            if (searchView != null) {
                if (inputMethodManager != null){
                    inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                }
                searchView.clearFocus();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
	public final void onFloatingReady() {
		super.onFloatingReady();
		// Runs the whole load again, starting the loader for the current content type a second
		// time.
		loadContent();
	}

    @OnClick(R.id.fab)
    public void playSong() {
        try {
            // Always starts at index 0 of tracks, whatever the search filter is currently showing.
            playTrack(0);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

	@Override
    public void onActionClick(View v, TrackInfo audio, int position) {
		try {
			// The dialog is told whether the content is a playlist, so it can offer options that
			// apply only to playlists.
			new TrackActionDialog(this, audio, TextUtils.equals(contentType.label, ContentType.PLAYLIST.label)).show2();
		} catch (Exception e){
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(2131689479, menu);
		try {
			// The search view is expanded and non-iconified at creation. hideKeyboard then runs so
			// that expanding it does not raise the keyboard immediately.
			searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
			searchView.setOnQueryTextListener(this);
			searchView.setQueryHint(getString(2131165574));
			searchView.setIconifiedByDefault(false);
			searchView.setIconified(false);
			searchMenuItem = menu.findItem(R.id.action_search);
			MenuItemCompat.setOnActionExpandListener(searchMenuItem, new SearchExpandListener(this));
			hideKeyboard();
		} catch (Exception e){
            e.printStackTrace();
        }
		return super.onCreateOptionsMenu(menu);
	}

	@Override
    public void onItemClick(View itemView, TrackInfo audio, int i) {
		playTrack(i);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPreDraw() {
		// Removing the listener first keeps the reveal from starting again on later frames.
		// Returning true lets this frame draw.
		contentView.getViewTreeObserver().removeOnPreDrawListener(this);
		RevealAnimator reveal;
		// The reveal grows from the bottom-right corner over 600 ms. Its final radius is computed
		// from the view's height and width.
		reveal = RevealAnimations.createReveal(contentView, contentView.getRight(), contentView.getBottom(), 0, AppUtils.computeRevealRadius(contentView.getHeight(), contentView.getWidth()), 1);
		reveal.setDuration(600);
		reveal.setInterpolator(new AccelerateDecelerateInterpolator());
		reveal.start();
		return true;
	}

	@Override
	public boolean onQueryTextChange(String query) {
        try {
            // Only the adapter's list is replaced; tracks and allTracks stay as loaded.
            final List<TrackInfo> filteredList = filterTracks(query);
            if (adapter!= null) {
                adapter.replaceTracks(filteredList);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Submitting filters the same way as typing and also dismisses the keyboard.
		onQueryTextChange(query);
		hideKeyboard();
		return true;
	}

	@Override
	protected void onDestroy() {
        try {
            // Each cancel has its own line, but they share one try, so an exception in an earlier
            // cancel skips the later ones.
            GenreLoader.cancelLoading();
            FolderLoader.cancelLoading();
            AlbumLoader.cancelLoading();
        } catch (Exception e){
            e.printStackTrace();
        }
		super.onDestroy();
	}

    @Override
    public void onItemLongClick(TrackInfo audio, int position) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        try {
            if (scrollRange == 0) {
                scrollRange = appBarLayout.getTotalScrollRange();
            }
            // Collapse percentage. For example, with scrollRange 500 an offset of -120 gives 24,
            // which hides the fab, and -90 gives 18, which shows it again. If the range is 0, the
            // division throws and the catch leaves the fab as it is.
            int percentage = (Math.abs(verticalOffset)) * 100 / scrollRange;

            if (percentage >= 20) {
                if (!fabHidden) {
                    fabHidden = true;
                    ViewCompat.animate(fab).scaleY(0f).scaleX(0f).start();
                }
            }

            if (percentage < 20) {
                if (fabHidden) {
                    fabHidden = false;
                    ViewCompat.animate(fab).scaleY(1f).scaleX(1f).start();
                }
            }
        } catch (Exception e){
        }
    }

	@Override
	protected void onPause() {
        try {
            // The search is collapsed 400 ms after pausing, through a CollapseSearchAction posted
            // on the handler.
            handler.postDelayed(new CollapseSearchAction(this), 400);
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
	}

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false;
    }
}
