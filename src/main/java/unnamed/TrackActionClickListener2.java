/*
 * Forwards a click on a row view to the adapter's item click listener. It passes the track and the
 * position captured when the listener was made. When no listener is set, the click is ignored.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.content.ContentAdapter;
import com.lanletor.media.song.TrackInfo;

public final class TrackActionClickListener2 implements View.OnClickListener {
  private int position;
  private ContentAdapter adapter;
  private TrackInfo info;
  public TrackActionClickListener2(ContentAdapter adapter, TrackInfo info, int position) {
    this.adapter = adapter;
    this.info = info;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    if (ContentAdapter.getItemClickListener(adapter) != null) {
      ContentAdapter.getItemClickListener(adapter).onActionClick(v, info, position);
    }
  }
}
