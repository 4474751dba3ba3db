package unnamed;

import android.view.View;

import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.online.TrackOnlineAdapter;
import com.lanletor.media.song.TrackInfo;

public final class TrackActionClickListener implements View.OnClickListener {
    /** The current view holder. */
    private TrackOnlineAdapter.TypedViewHolder holder;

    private OnItemClickListener listener;

    /** The current track. */
    private TrackInfo track;

    /** The current click index. */
    private int position;

    public TrackActionClickListener(TrackOnlineAdapter.TypedViewHolder holder, OnItemClickListener listener, TrackInfo track, int clickIndex) {
        super();

        this.holder = holder;
        this.listener = listener;
        this.track = track;
        this.position = clickIndex;
    }

    @Override
    public final void onClick(View v) {
        this.listener.onActionClick(this.holder.actionButton, this.track, this.position);
    }
}
