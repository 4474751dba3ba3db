/*
 * Pager adapter with two tabs whose titles come from string resources and whose fragments are
 * built by position.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.theme.OnlineThemeFragment;
import com.lanletor.media.theme.YourThemeFragment;

import java.util.ArrayList;

public final class ThemePagerAdapter extends FragmentStatePagerAdapter {
  public ThemePagerAdapter(Context context, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.context = context;
    // Title order must match getItem: index 0 is YourThemeFragment and index 1
    // OnlineThemeFragment, which also makes getCount 2.
    titles.add(this.context.getString(R.string.your_theme));
    titles.add(this.context.getString(R.string.online_theme));
  }

  @Override
  public final int getCount() {
    return this.titles.size();
  }

  @Override
  public final Fragment getItem(int pos) {
    BaseFragment<Integer> frag;
    switch (pos) {
      case 0:
        // A new fragment is built on every call, and any position past 1 falls back to
        // YourThemeFragment.
        frag = new YourThemeFragment();
        break;
      case 1:
        frag = new OnlineThemeFragment();
        break;
      default:
        frag = new YourThemeFragment();
        break;
    }
    return frag;
  }

  @Override
  public final CharSequence getPageTitle(int pos) {
    // Unlike getItem, a position outside 0 to 1 throws IndexOutOfBoundsException here.
    return titles.get(pos);
  }

  private ArrayList<String> titles = new ArrayList<>(0);
  private Context context;
}
