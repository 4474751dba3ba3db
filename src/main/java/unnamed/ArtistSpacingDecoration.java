/*
 * Puts the same inset on all four sides of every item in the artist list.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.artist.ArtistFragment;

public final class ArtistSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public ArtistSpacingDecoration(ArtistFragment artistFragment, int n) {
        this.spacing = n;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The insets add up between neighbours: with n = 10 px, two adjacent cells sit 20 px apart
        // but only 10 px from the list edge.
        rect.left = this.spacing;
        rect.top = this.spacing;
        rect.right = this.spacing;
        rect.bottom = this.spacing;
    }
}
