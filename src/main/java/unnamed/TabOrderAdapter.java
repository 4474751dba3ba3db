package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletor.media.settings.taborder.DragListView;
import com.lanletor.media.settings.taborder.TabOrderActivity;

/**
 * Rows of the tab-order screen. order[row] is the index of the tab shown in that row, in the
 * order TabPagerAdapter lists the tabs; the row's checked state in the list says whether the tab
 * is shown.
 */
public final class TabOrderAdapter extends BaseAdapter implements ReorderableListAdapter {
    private static final int[] TAB_TITLES = {R.string.tab_discover, R.string.tab_tracks, R.string.tab_albums,
            R.string.tab_artists, R.string.tab_playlists, R.string.tab_genres, R.string.tab_folders};

    public int[] order;
    private TabOrderActivity activity;

    public TabOrderAdapter(TabOrderActivity activity) {
        this.activity = activity;
    }

    public void setOrder(int[] order) {
        this.order = order;
        notifyDataSetChanged();
    }

    /**
     * Moves a row and its checked state; the rows in between shift by one.
     */
    @Override
    public void moveItem(int fromPosition, int toPosition) {
        DragListView list = this.activity.mList;
        int tab = this.order[fromPosition];
        boolean checked = list.isItemChecked(fromPosition);
        int step = fromPosition < toPosition ? 1 : -1;
        for (int i = fromPosition; i != toPosition; i += step) {
            this.order[i] = this.order[i + step];
            list.setItemChecked(i, list.isItemChecked(i + step));
        }
        this.order[toPosition] = tab;
        list.setItemChecked(toPosition, checked);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.order == null ? 0 : this.order.length;
    }

    @Override
    public Object getItem(int position) {
        return this.order[position];
    }

    @Override
    public long getItemId(int position) {
        return this.order[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(this.activity).inflate(R.layout.item_tab_order, parent, false);
        ((TextView) view).setText(TAB_TITLES[this.order[position]]);
        return view;
    }
}
