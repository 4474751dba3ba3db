/*
 * Pager listener that reacts only to page selection, loading a page's data on demand. The main
 * activity's tab title map doubles as a record of loaded pages: once a page loads, its entry is
 * overwritten with the CACHED marker.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.fragment.BaseFragment;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    private MainActivity activity;

    public PageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // A page that is not a BaseFragment, or any error from loadData, is swallowed and the
        // selection has no effect.
        try {
            // Load each page's data only the first time it is selected
            if (!TextUtils.equals((CharSequence) MainActivity.getTabTitles(activity).get(Integer.valueOf(position)), "CACHED")) {
                ((BaseFragment) MainActivity.getPagerAdapter(activity).getItem(position)).loadData();
                // Set only after loadData returns, so a page whose load throws is tried again on
                // its next selection.
                MainActivity.getTabTitles(activity).put(position, "CACHED");
            }
        } catch (Exception ignored) {
        }
    }
}
