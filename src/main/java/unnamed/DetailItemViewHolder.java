/*
 * Plain RecyclerView.ViewHolder for DetailAdapter rows; it passes itemView to the base class and
 * keeps no view references of its own.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.adapter.DetailAdapter;

public final class DetailItemViewHolder
        extends RecyclerView.ViewHolder {
    public DetailItemViewHolder(DetailAdapter detailAdapter, View itemView) {
        super(itemView);
    }
}
