/*
 * Holds the views of either the album header row or a track row, since both row kinds share this
 * one holder and look up all six views.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

final class ArtistTracksViewHolder extends RecyclerView.ViewHolder {
    RecyclerView albumsView;
    View badgeView;
    ImageButton actionButton;
    TextView subtitleView;
    TextView titleView;
    View dividerView;

    public ArtistTracksViewHolder(View view) {
        super(view);
        // findViewById returns null for an id that is not in the inflated layout, so on any row
        // some of these fields stay null; the adapter checks the badge and divider before using
        // them.
        this.albumsView = (RecyclerView) view.findViewById(2131624346);
        this.titleView = (TextView) view.findViewById(2131624053);
        this.subtitleView = (TextView) view.findViewById(2131624113);
        this.actionButton = (ImageButton) view.findViewById(2131624285);
        this.badgeView = view.findViewById(2131624309);
        this.dividerView = view.findViewById(2131624122);
    }
}
