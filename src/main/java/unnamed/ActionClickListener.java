package unnamed;

import android.view.View;

import com.lanletor.media.impl.OnItemClickListener;
import android.support.v7.widget.RecyclerView;
import com.lanletor.media.song.TrackInfo;

/**
 * info and position are fixed when the listener is created. It is set on the row's action button,
 * so the clicked view is that button.
 */
public final class ActionClickListener implements View.OnClickListener {
   private OnItemClickListener listener;
   private RecyclerView.ViewHolder holder;
   private TrackInfo info;
   private int position;

   public ActionClickListener(RecyclerView.ViewHolder holder, OnItemClickListener listener, TrackInfo info, int position) {
      this.holder = holder;
      this.listener = listener;
      this.info = info;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // The button is passed so the listener can anchor its UI to it.
      this.listener.onActionClick(view, this.info, this.position);
   }
}
