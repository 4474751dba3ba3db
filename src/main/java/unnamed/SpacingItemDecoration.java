/*
 * RecyclerView decoration that pads every item equally on all four sides.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingItemDecoration(@NonNull Context context, @DimenRes int spacingId) {
        // The dimension resource is converted to whole pixels once, at construction.
        this(context.getResources().getDimensionPixelSize(spacingId));
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Neighbouring items each add their own offset, so the gap between items is double the
        // edge gap. For example, a spacing of 8 gives 16px between items and 8px at the list edge.
        outRect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
