/*
 * Connects a MainFragment to its views. bind fills eleven fields: the toolbar, the view pager,
 * four tab labels, four tab icons and the indicator image. It then attaches click listeners to the
 * four tab container layouts, and each listener calls the fragment method that selects that tab.
 * The container views are used only for their listeners and are not stored. All fields are
 * assigned before any listener is attached, and the tab methods read those fields. The returned
 * Unbinder clears the fields once, through unbind(T).
 */
package com.lanletor.media.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class MainFragment$$ViewBinder<T extends com.lanletor.media.fragment.MainFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, using the description string to
        // name the field or method, so every id here must exist in the fragment layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tab_album, "field 'mTabAlbum'");
        target.mTabAlbum = finder.castView(view, R.id.tab_album, "field 'mTabAlbum'");
        view = finder.findRequiredView(source, R.id.tab_artist, "field 'mTabArtist'");
        target.mTabArtist = finder.castView(view, R.id.tab_artist, "field 'mTabArtist'");
        view = finder.findRequiredView(source, R.id.tab_playlist, "field 'mTabPlaylist'");
        target.mTabPlaylist = finder.castView(view, R.id.tab_playlist, "field 'mTabPlaylist'");
        view = finder.findRequiredView(source, R.id.tab_song, "field 'mTabSong'");
        target.mTabSong = finder.castView(view, R.id.tab_song, "field 'mTabSong'");
        view = finder.findRequiredView(source, R.id.tab_song_icon, "field 'mTabSongIcon'");
        target.mTabSongIcon = finder.castView(view, R.id.tab_song_icon, "field 'mTabSongIcon'");
        view = finder.findRequiredView(source, R.id.tab_artist_icon, "field 'mTabArtistIcon'");
        target.mTabArtistIcon = finder.castView(view, R.id.tab_artist_icon, "field 'mTabArtistIcon'");
        view = finder.findRequiredView(source, R.id.tab_album_icon, "field 'mTabAlbumIcon'");
        target.mTabAlbumIcon = finder.castView(view, R.id.tab_album_icon, "field 'mTabAlbumIcon'");
        view = finder.findRequiredView(source, R.id.tab_playlist_icon, "field 'mTabPlaylistIcon'");
        target.mTabPlaylistIcon = finder.castView(view, R.id.tab_playlist_icon, "field 'mTabPlaylistIcon'");
        view = finder.findRequiredView(source, R.id.indicator_view, "field 'mIndicatorTabView'");
        target.mIndicatorTabView = finder.castView(view, R.id.indicator_view, "field 'mIndicatorTabView'");
        // The tappable area is the whole tab container layout, not just the label or icon inside
        // it.
        view = finder.findRequiredView(source, R.id.layout_song_tab, "method 'doClickTabSong'");
        // The debouncing listener ignores taps until it re-enables itself on the main thread, so a
        // quick double tap switches the page once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.doClickTabSong();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_artist_tab, "method 'doClickTabArtist'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.doClickTabArtist();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_albums_tab, "method 'doClickTabAlbum'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.doClickTabAlbum();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_playlist_tab, "method 'doClickPlaylistTab'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.doClickPlaylistTab();
            }
        });
        // Holds the target until the first unbind; nulling bound afterwards makes a second unbind
        // throw.
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                MainFragment$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    /**
     * Clears all eleven view fields. The listeners stay attached to the container views, which the
     * fragment does not reference.
     */
    public void unbind(final T target) {
        target.mToolbar = null;
        target.mViewPager = null;
        target.mTabAlbum = null;
        target.mTabArtist = null;
        target.mTabPlaylist = null;
        target.mTabSong = null;
        target.mTabSongIcon = null;
        target.mTabArtistIcon = null;
        target.mTabAlbumIcon = null;
        target.mTabPlaylistIcon = null;
        target.mIndicatorTabView = null;
    }
}
