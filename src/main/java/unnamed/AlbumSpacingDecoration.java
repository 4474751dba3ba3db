/*
 * Gives every RecyclerView item the same inset on all four sides.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.album.AlbumFragment;

public final class AlbumSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public AlbumSpacingDecoration(AlbumFragment albumFragment, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets the inset on both sides, so the gaps add up: a spacing of 8 px leaves 16
        // px between neighbours but only 8 px at the list edges.
        outRect.left = spacing;
        outRect.top = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
