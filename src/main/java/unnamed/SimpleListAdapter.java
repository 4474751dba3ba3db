/*
 * ListView adapter that shows each item as text in one TextView, in the manner of the platform
 * ArrayAdapter. getView and getDropDownView both go through createViewFromResource, which reuses
 * or inflates the row, finds the TextView and sets the item's text. addAll and clear change items
 * under lock, then refresh when notifyOnChange is set.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class SimpleListAdapter<T> extends BaseAdapter {
    /**
     * Guards changes to items in addAll and clear; reads such as getItem do not take it.
     */
    public final Object lock = new Object();
    public List<T> items;
    private LayoutInflater inflater;
    protected int resource;
    private int dropDownResource;
    /**
     * Zero means the whole inflated row is the TextView; the constructor sets no other value.
     */
    private int fieldId = 0;
    /**
     * notifyDataSetChanged resets this to true, so false skips refreshes from addAll and clear
     * until notifyDataSetChanged is called directly.
     */
    public boolean notifyOnChange = true;
    public Context context;
    public SimpleListAdapter(Context context, int i) {
        List<T> objects = new ArrayList<>();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resource = i;
        // The same layout serves both normal and drop-down rows.
        this.dropDownResource = i;
        items = objects;
        if (items == null) items = new LinkedList<>();
        this.fieldId = 0;
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View itemView;
        // A non-null convertView is a recycled row and is reused instead of inflating another.
        if (convertView == null) {
            itemView = inflater.inflate(resource, parent, false);
        } else {
            itemView = convertView;
        }

        TextView textView;
        try {
            // With fieldId 0 the row root must itself be a TextView; anything else raises the
            // ClassCastException caught below, rethrown as IllegalStateException.
            if (fieldId == 0) {
                textView = (TextView) itemView;
            } else {
                textView = (TextView) itemView.findViewById(fieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e);
        }

        T item = getItem(position);
        // CharSequence items keep any styling; other items show their toString() text.
        if (item instanceof CharSequence) {
            textView.setText((CharSequence) item);
        } else {
            textView.setText(item.toString());
        }

        return itemView;
    }

    @TargetApi(11)
    public final SimpleListAdapter<T> addAll(Collection<? extends T> collection) {
        synchronized (this.lock) {
            // If every element is already present nothing is added; if any one is new the whole
            // collection is appended. Example: items [a, b] plus [b, c] gives [a, b, b, c].
            if (!items.containsAll(collection)) {
                items.addAll(collection);
            }
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
        return this;
    }

    public final void clear() {
        synchronized (lock) {
            items.clear();
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, dropDownResource);
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, resource);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifyOnChange = true;
    }
}
