/*
 * Builds the main screen: a toolbar, a four-page ViewPager for songs, artists, albums and
 * playlists, and a tab strip whose label colors, icons and sliding indicator image follow the
 * current page. onViewCreated sets up the toolbar, then labels and measures the tabs, then sets up
 * the pager. That order matters because the indicator width is taken from the song label's
 * measured width. Tab clicks switch the page, recolor the tabs and shift indicatorX into
 * previousIndicatorX. MainPageChangeListener receives this fragment and can read or set those
 * positions and start the slide through the static accessors.
 */
package com.lanletor.media.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.media.R;
import com.lanletor.media.album.AlbumFragment;
import com.lanletor.media.artist.ArtistFragment;
import com.lanletor.media.playlist.PlaylistFragment;
import com.lanletor.media.song.SongsFragment;
import com.lanletor.media.widgets.CustomTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.MainPageChangeListener;
import unnamed.MainPagerAdapter;

public class MainFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_album)
    CustomTextView mTabAlbum;
    @BindView(R.id.tab_artist)
    CustomTextView mTabArtist;
    @BindView(R.id.tab_playlist)
    CustomTextView mTabPlaylist;
    @BindView(R.id.tab_song)
    CustomTextView mTabSong;
    @BindView(R.id.tab_song_icon)
    ImageView mTabSongIcon;
    @BindView(R.id.tab_artist_icon)
    ImageView mTabArtistIcon;
    @BindView(R.id.tab_album_icon)
    ImageView mTabAlbumIcon;
    @BindView(R.id.tab_playlist_icon)
    ImageView mTabPlaylistIcon;
    @BindView(R.id.indicator_view)
    public ImageView mIndicatorTabView;
    /**
     * Pixel offsets for the indicator. indicatorX starts at 50, so the first animateIndicator call
     * in setupViewPager slides from 0 to 50 before updateIndicator overwrites both values.
     */
    private int previousIndicatorX = 0;
    private int indicatorX = 50;
    /**
     * Reused buffer for getLocationInWindow, which writes x to index 0 and y to index 1.
     */
    private int[] location = new int[2];
    private int indicatorWidth = 0;

    MainPagerAdapter pagerAdapter = null;

    // Accessors for the page change listener
    public static int getPreviousIndicatorX(MainFragment fragment) {
        return fragment.previousIndicatorX;
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in one expression.
     */
    public static int setPreviousIndicatorX(MainFragment fragment, int previousIndicatorX) {
        fragment.previousIndicatorX = previousIndicatorX;
        return previousIndicatorX;
    }

    public static void startIndicatorAnimation(MainFragment fragment, int prevX, int newX) {
        fragment.animateIndicator(prevX, newX);
    }

    public static int getIndicatorX(MainFragment fragment) {
        return fragment.indicatorX;
    }

    public static int getIndicatorWidth(MainFragment fragment) {
        return fragment.indicatorWidth;
    }

    /**
     * Page indices 0 to 3 follow the addFragments order below and match the four tab click
     * methods. setCurrentItem and doClickTabSong run before the adapter is attached, so the song
     * tab is highlighted from the start.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPager.setCurrentItem(0);
        animateIndicator(previousIndicatorX, indicatorX);
        doClickTabSong();
        // The null check creates the adapter only once per fragment instance; each new ViewPager
        // gets the adapter and one page listener.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), getActivity());
            pagerAdapter.addFragments(new SongsFragment(), new ArtistFragment(), new AlbumFragment(), new PlaylistFragment());
        }
        // A new listener is added on every call, while the adapter is reused.
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupIndicatorImage(int tabCount) {
        // Loads the indicator source bitmap synchronously on the calling thread.
        Bitmap src = ImageLoader.getInstance().loadImageSync("drawable://2130837605");
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = AppUtils.getScreenSize(getContext())[0];

        Matrix matrix = new Matrix();
        // resize the bitmap horizontally
        matrix.postScale((float) screenWidth / tabCount / src.getWidth(), 1);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        mIndicatorTabView.setImageBitmap(resizedBitmap);
        // The view's width is then set to the song label's measured width, which setupTabText
        // measured just before. The same value is kept in indicatorWidth, and requestLayout
        // applies it.
        mIndicatorTabView.getLayoutParams().width = indicatorWidth = mTabSong.getMeasuredWidth();
        mIndicatorTabView.requestLayout();
    }

    protected Integer getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void onViewCreated(View view) {
        this.initViews();
    }

    @Override
    protected Object getLayout() {
        return this.getLayoutId();
    }

    /**
     * TranslateAnimation offsets are relative to the view's laid-out position, which this code
     * never moves, so prevX and newX act as absolute x offsets. setFillAfter keeps the indicator
     * at newX after the 300 ms run instead of letting it snap back.
     */
    private void animateIndicator(int prevX, int newX) {
        Animation animation = new TranslateAnimation(prevX, newX, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        mIndicatorTabView.startAnimation(animation);
    }

    private void initViews() {
        setupToolbar();
        setupTabText();
        setupPager();
    }

    /**
     * Records positions only and starts no animation. For example, with the song label at x 40 and
     * the artist label at x 310, clicking artist after song leaves previousIndicatorX at 40 and
     * indicatorX at 310.
     */
    private void updateIndicator(View view) {
        view.getLocationInWindow(location);
        previousIndicatorX = indicatorX;
        indicatorX = location[0];
        indicatorWidth = view.getMeasuredWidth();
    }

    /**
     * Each tab method sets its page, highlights its own tab and resets the other three, so exactly
     * one tab is accented after any click.
     */
    @OnClick(R.id.layout_playlist_tab)
    public void doClickPlaylistTab() {
        mViewPager.setCurrentItem(3);
        selectPlaylistTab();
        deselectSongTab();
        deselectArtistTab();
        deselectAlbumTab();
        updateIndicator(mTabPlaylist);
    }

    @OnClick(R.id.layout_albums_tab)
    public void doClickTabAlbum() {
        mViewPager.setCurrentItem(2);
        selectAlbumTab();
        deselectSongTab();
        deselectArtistTab();
        deselectPlaylistTab();
        updateIndicator(mTabAlbum);
    }

    @OnClick(R.id.layout_artist_tab)
    public void doClickTabArtist() {
        mViewPager.setCurrentItem(1);
        selectArtistTab();
        deselectSongTab();
        deselectAlbumTab();
        deselectPlaylistTab();
        updateIndicator(mTabArtist);
    }

    @OnClick(R.id.layout_song_tab)
    public void doClickTabSong() {
        mViewPager.setCurrentItem(0);
        selectSongTab();
        deselectArtistTab();
        deselectAlbumTab();
        deselectPlaylistTab();
        updateIndicator(mTabSong);

    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment and menu_main
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupPager() {
        setupViewPager(mViewPager);
        // A limit of 4 keeps pages up to four positions away from the current one alive. With only
        // four pages, none is destroyed once it has been created.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        // On API 21 and later the status bar is made translucent.
        if (Build.VERSION.SDK_INT >= 21) {
            ((AppCompatActivity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupTabText() {
        mTabSong.setText(getString(R.string.page_songs));
        mTabAlbum.setText(getString(R.string.page_albums));
        mTabArtist.setText(getString(R.string.page_artists));
        mTabPlaylist.setText(getString(R.string.page_playlists));
        // measure(0, 0) passes UNSPECIFIED specs, so each label's measured width is its natural
        // text width before layout; setupIndicatorImage relies on mTabSong's.
        mTabSong.measure(0, 0);
        mTabAlbum.measure(0, 0);
        mTabArtist.measure(0, 0);
        mTabPlaylist.measure(0, 0);
        setupIndicatorImage(4);
    }

    private void selectSongTab() {
        mTabSong.setTextColor(getResources().getColor(R.color.colorAccent));
        mTabSongIcon.setImageResource(R.drawable.ic_song_tab_selected);
    }

    private void deselectSongTab() {
        mTabSong.setTextColor(getResources().getColor(R.color.white));
        mTabSongIcon.setImageResource(R.drawable.ic_song_tab);
    }

    private void selectArtistTab() {
        mTabArtist.setTextColor(getResources().getColor(R.color.colorAccent));
        mTabArtistIcon.setImageResource(R.drawable.ic_artist_tab_selected);
    }

    private void deselectArtistTab() {
        mTabArtist.setTextColor(getResources().getColor(R.color.white));
        mTabArtistIcon.setImageResource(R.drawable.ic_artist_tab);
    }

    private void selectAlbumTab() {
        mTabAlbum.setTextColor(getResources().getColor(R.color.colorAccent));
        mTabAlbumIcon.setImageResource(R.drawable.ic_album_tab_selected);
    }

    private void deselectAlbumTab() {
        mTabAlbum.setTextColor(getResources().getColor(R.color.white));
        mTabAlbumIcon.setImageResource(R.drawable.ic_album_tab);
    }

    private void selectPlaylistTab() {
        mTabPlaylist.setTextColor(getResources().getColor(R.color.colorAccent));
        mTabPlaylistIcon.setImageResource(R.drawable.ic_playlist_tab_selected);
    }

    private void deselectPlaylistTab() {
        mTabPlaylist.setTextColor(getResources().getColor(R.color.white));
        mTabPlaylistIcon.setImageResource(R.drawable.ic_playlist_tab);
    }
}
