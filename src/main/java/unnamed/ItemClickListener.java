/*
 * Click listener that stores an adapter, view holder, item and position at bind time and passes
 * them, with the clicked view, to the adapter's onItemClick.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private BaseRecyclerAdapter adapter;

    private RecyclerView.ViewHolder holder;

    private Object item;

    /**
     * Captured at bind time; it is not re-read from the holder on click.
     */
    private int position;

    ItemClickListener(BaseRecyclerAdapter baseRecyclerAdapter, RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        adapter = baseRecyclerAdapter;
        holder = viewHolder;
        item = obj;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        adapter.onItemClick(holder, view, item, position);
    }
}
