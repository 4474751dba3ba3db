/*
 * The second constructor sets listener and holder and leaves adapter null, the first sets adapter
 * and leaves both null, so onClick takes the online path exactly when a non-null listener was
 * given. On that path the view reported is the holder's actionButton rather than the clicked view;
 * on the other, DetailAdapter's listener is read at click time and a null one means the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.adapter.DetailAdapter;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.online.TrackOnlineAdater;
import com.lanletor.media.song.TrackInfo;

/**
 * Forwards an action-button click as onActionClick, with track and position fixed at construction:
 * to the DetailAdapter's listener, or to the listener given with an online track row.
 */
public final class TrackActionClickListener implements View.OnClickListener {

    private TrackInfo track;
    private int position;
    private DetailAdapter adapter;
    private TrackOnlineAdater.TypedViewHolder holder;
    private OnItemClickListener listener;

    public TrackActionClickListener(DetailAdapter detailAdapter, TrackInfo track, int position) {
        adapter = detailAdapter;
        this.track = track;
        this.position = position;
    }

    public TrackActionClickListener(TrackOnlineAdater.TypedViewHolder holder, OnItemClickListener listener, TrackInfo track, int clickIndex) {
        this.holder = holder;
        this.listener = listener;
        this.track = track;
        this.position = clickIndex;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
            this.listener.onActionClick(this.holder.actionButton, this.track, this.position);
            return;
        }
        if (DetailAdapter.getItemClickListener(adapter) != null) {
            DetailAdapter.getItemClickListener(adapter).onActionClick(view, track, position);
        }
    }
}
