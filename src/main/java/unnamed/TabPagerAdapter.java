/*
 * Supplies the main screen's tab pages. The constructor builds all seven tabs in a fixed order and
 * derives visibleTabs from default visibility or saved tab settings; getCount, getItem and
 * getPageTitle work only on visibleTabs, so a page position indexes that list, not tabs. Each page
 * fragment comes from a static getSingleton method when the class has one, and getPageTitle draws
 * the tab icon inline before the title.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.lanletor.media.R;
import com.lanletor.media.album.AlbumFragment;
import com.lanletor.media.artist.ArtistFragment;
import com.lanletor.media.folder.FolderFragment;
import com.lanletor.media.genre.GenreFragment;
import com.lanletor.media.online.SearchOnlineFragment;
import com.lanletor.media.playlist.PlaylistFragment;
import com.lanletor.media.song.TrackFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    /**
     * Fixed order: 0 discover, 1 tracks, 2 albums, 3 artists, 4 playlists, 5 genres, 6 folders;
     * DEFAULT_TAB_VISIBILITY and saved settings index into this order.
     */
    private List<TabInfo> tabs = new ArrayList<>(0);
    private List<TabInfo> visibleTabs = new ArrayList<>(0);

    private SettingsStore settings;

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.context = context;
        this.settings = SettingsStore.getInstance(context);

        this.loadTabs();
    }

    private void loadTabs() {
        try {
            this.tabs.add(new TabInfo(this, context.getString(R.string.tab_discover), R.drawable.ic_discover, "ic_discover", SearchOnlineFragment.class));
            this.tabs.add(new TabInfo(this, context.getString(R.string.tab_tracks), R.drawable.ic_song_tab, "ic_song_tab", TrackFragment.class));
            this.tabs.add(new TabInfo(this, context.getString(R.string.tab_albums), R.drawable.ic_album_tab, "ic_album_tab", AlbumFragment.class));
            this.tabs.add(new TabInfo(this, context.getString(R.string.tab_artists), R.drawable.ic_artist_tab, "ic_artist_tab", ArtistFragment.class));
            this.tabs.add(new TabInfo(this, context.getString(R.string.tab_playlists), R.drawable.ic_playlist_tab, "ic_playlist_tab", PlaylistFragment.class));
            this.tabs.add(new TabInfo(this, context.getString(R.string.tab_genres), R.drawable.ic_genres, "ic_genres", GenreFragment.class));
            this.tabs.add(new TabInfo(this, context.getString(R.string.tab_folders), R.drawable.ic_folder, "ic_folder", FolderFragment.class));

            // DEFAULT_TAB_VISIBILITY is read by tab index, so it needs at least seven entries; a
            // shorter array throws and the catch stops filling there.
            this.visibleTabs.clear();
            for (int i = 0; i < this.tabs.size(); i++) {
                if(SettingsStore.DEFAULT_TAB_VISIBILITY[i]) {
                    this.visibleTabs.add(this.tabs.get(i));
                }
            }

            // Saved tab settings override the default visibility
            List<TabSetting> tabSettings = this.settings.getTabSettings();
            // Any saved setting discards the defaults, and the saved list sets both which tabs
            // show and their order: index 2 visible, index 0 hidden, index 1 visible gives albums
            // then tracks.
            if (tabSettings.size() != 0) {
                this.visibleTabs.clear();

                for (TabSetting ts : tabSettings) {
                    if (ts.visible) {
                        // An index outside 0 to 6 throws, and the catch keeps only the tabs added
                        // before it.
                        this.visibleTabs.add(this.tabs.get(ts.index));
                    }
                }
            }
        } catch (Exception ignore) {
            // Ignore
        }
    }

    @Override
    public final int getCount() {
        return this.visibleTabs.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Class<?> fragmentClass = null;
        Fragment fragment = null;
        // getSingleton must be public and static, since invoke gets null as the instance; if it is
        // missing or throws, the public no-argument constructor is tried, and failing that a plain
        // Fragment is returned.
        try {
            // Prefer the fragment's singleton, else create a new instance
            fragmentClass = this.visibleTabs.get(position).fragmentClass;
            Method singletonMethod = fragmentClass.getMethod("getSingleton");
            fragment = (Fragment) singletonMethod.invoke(null);
        } catch (Exception ignore) {
            if (fragmentClass != null) {
                try {
                    Constructor<?> constructor = fragmentClass.getConstructor();
                    fragment = (Fragment) constructor.newInstance();
                } catch (Exception ignore2) {
                    fragment = new Fragment();
                }
            }
        } finally {
            // Runs on every call and stores the first visible tab's simple class name, whichever
            // position was asked; with no visible tabs this get throws out of getItem.
            this.settings.setLastTab(this.visibleTabs.get(0).fragmentClass.getSimpleName());
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        TabInfo tab = this.visibleTabs.get(position);

        Drawable drawable = AppUtils.getDrawable(context, tab.iconName, tab.iconResId);

        // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic size
        // first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span covers only index 0, the tab character, which the icon replaces; the space then
        // separates icon from title, so "Albums" shows as icon, space, Albums.
        SpannableString sb = new SpannableString("\t " + tab.title);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
