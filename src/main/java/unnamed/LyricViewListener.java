/*
 * Drives the fragment's no-lyric text from PlaybackControls events. onShow delegates to
 * showNoLyricMessage, onHide hides the text, and onUpdate shows the check_connection string.
 * onReset and onRefresh do nothing.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;

public final class LyricViewListener implements PlaybackControls {
  private BasePlaybackFragment fragment;

  public LyricViewListener(BasePlaybackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onShow() {
    try {
      // Exceptions from the helper are ignored here. onHide and onUpdate have no such guard, so
      // they require mTextNoLyric to be set.
      BasePlaybackFragment.showNoLyricMessage(fragment);
    } catch (Exception e) {
    }
  }

  @Override
  public final void onHide() {
    this.fragment.mTextNoLyric.setVisibility(View.GONE);
  }

  @Override
  public final void onUpdate() {
    this.fragment.mTextNoLyric.setText(this.fragment.getString(R.string.check_connection));
    this.fragment.mTextNoLyric.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onReset() {}

  @Override
  public final void onRefresh() {}
}
