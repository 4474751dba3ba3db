package unnamed;

import android.view.View;

import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.online.TrackOnlineDragAdapter$TypedViewHolder;
import com.lanletor.media.song.TrackInfo;

/**
 * info and position are fixed when the listener is created. The action button is read from the
 * holder at click time.
 */
public final class ActionClickListener implements View.OnClickListener {
   private OnItemClickListener listener;
   private TrackOnlineDragAdapter$TypedViewHolder holder;
   private TrackInfo info;
   private int position;

   public ActionClickListener(TrackOnlineDragAdapter$TypedViewHolder holder, OnItemClickListener listener, TrackInfo info, int position) {
      this.holder = holder;
      this.listener = listener;
      this.info = info;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // The button is passed so the listener can anchor its UI to it.
      this.listener.onActionClick(this.holder.actionButton, this.info, this.position);
   }
}
