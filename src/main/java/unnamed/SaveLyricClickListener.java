/*
 * Saves the text typed into a dialog as the current track's lyric file. It then reloads the lyric
 * list, calls removeNoLyric for the track's id and shows a lyric_saved toast. If the field is
 * empty, the click does nothing and the dialog stays open.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class SaveLyricClickListener implements View.OnClickListener {
  private BasePlaybackFragment fragment;
  private MaterialEditText editText;
  private AlertDialog dialog;

  public SaveLyricClickListener(BasePlaybackFragment fragment,
      MaterialEditText editText, AlertDialog dialog) {
    this.fragment = fragment;
    this.editText = editText;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    if (!TextUtils.isEmpty(editText.getText())) {
      try {
        // The dialog is dismissed before the save, so if any later step fails, the dialog is
        // already closed and only a stack trace is printed.
        this.dialog.dismiss();
        MusixmatchLyricsApi.getInstance()
            .saveLyricsFile(this.fragment.track, this.editText.getText()
                .toString());
        // The reload comes after saveLyricsFile, and removeNoLyric comes after the reload.
        this.fragment.mLyricListView.loadLyric(this.fragment.track);
        PrefsCache.initialize(this.fragment.getContext())
            .removeNoLyric(this.fragment.track.id);
        this.fragment.showToast(this.fragment.getString(R.string.lyric_saved));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
