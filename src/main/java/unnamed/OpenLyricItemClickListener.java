/*
 * Opens the fragment's lyric container when any item in the lyric list is clicked. The position,
 * the id and the finder argument are all ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.BasePlaybackFragment$$ViewBinder;

public final class OpenLyricItemClickListener implements AdapterView.OnItemClickListener {
  private BasePlaybackFragment fragment;

  public OpenLyricItemClickListener(BasePlaybackFragment$$ViewBinder finder,
      BasePlaybackFragment target) {
    this.fragment = target;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.openLyricContainer();
  }
}
