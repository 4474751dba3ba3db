/*
 * Generic RecyclerView adapter that keeps a list of items and leaves layout choice, holder
 * creation, binding and click handling to subclasses. onCreateViewHolder inflates the layout id
 * from getItemLayoutId and passes the view to createViewHolder. onBindViewHolder looks up the item
 * by position, calls bindItem and attaches an ItemClickListener that routes taps back to
 * onItemClick. add, replaceAll and clear refresh the whole view, while setItemsSilently changes
 * the same list without a refresh.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<Item, ViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolder> {
    static {
        BaseRecyclerAdapter.class.getSimpleName();
    }
    /**
     * Holds the caller's list itself, not a copy, so edits made through this adapter also change
     * that list.
     */
    public List<Item> items = null;
    public Context context;

    private LayoutInflater inflater;

    /**
     * A null list becomes an empty ArrayList, so the mutators can use items directly.
     */
    public BaseRecyclerAdapter(Context context2, List<Item> list) {
        context = context2;
        items = list == null ? new ArrayList<>(0) : list;
        inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected abstract int getItemLayoutId(int i);

    protected abstract ViewHolder createViewHolder(View initView, int i);

    /**
     * Null items are ignored; returning this lets calls be chained.
     */
    public final BaseRecyclerAdapter<Item, ViewHolder> add(Item item) {
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
        return this;
    }

    public final BaseRecyclerAdapter<Item, ViewHolder> replaceAll(List<Item> list) {
        if (!(items == null || items.isEmpty())) {
            items.clear();
        }
        // After the clear, containsAll is true only for an empty list, which adds nothing; the
        // refresh is sent either way.
        if (list != null && !items.containsAll(list)) {
            items.addAll(list);
        }
        notifyDataSetChanged();
        return this;
    }

    public final void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    protected abstract void onItemClick(ViewHolder viewHolder, View view, Item item, int i);

    protected abstract void bindItem(ViewHolder viewHolder, Item item, int i);

    /**
     * Same replacement as replaceAll but sends no refresh, so the caller must notify the adapter
     * before the view reads the new contents.
     */
    public final BaseRecyclerAdapter<Item, ViewHolder> setItemsSilently(List<Item> list) {
        if (!(items == null || items.isEmpty())) {
            items.clear();
        }
        if (list != null && !items.containsAll(list)) {
            items.addAll(list);
        }
        return this;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return (long) i;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        try {
            View view = viewHolder.itemView;
            Item item = items.get(i);
            bindItem(viewHolder, item, i);
            // A new listener is made on each bind so it captures the item and position this holder
            // now shows.
            view.setOnClickListener(new ItemClickListener(this, viewHolder, item, i));
        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createViewHolder(inflater.inflate(getItemLayoutId(i), viewGroup, false), i);
    }
}
