/*
 * Clears a MaterialEditText when the view this listener is attached to is clicked. The fragment
 * argument is accepted but not kept.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ClearTextClickListener implements View.OnClickListener {
  private MaterialEditText editText;

  public ClearTextClickListener(BasePlaybackFragment fragment, MaterialEditText editText) {
    this.editText = editText;
  }

  @Override
  public final void onClick(View view) {
    try {
      // Any exception thrown while clearing is ignored.
      this.editText.setText("");
    } catch (Exception e) {
    }
  }
}
