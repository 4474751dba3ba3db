/*
 * Releases the listeners and view references that were bound to a playback fragment, so the
 * fragment no longer holds views after teardown. The public View fields must be set before unbind
 * runs, because clearFields calls setOnClickListener on each of them. For most bound views,
 * clearFields first detaches the listener and then nulls the matching fragment field. unbind is
 * the only entry point: it runs clearFields once and then drops the target. The theme subclasses
 * override clearFields, call this version first, and then clear their own fields.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;

public class BasePlaybackFragmentUnbinder<T extends BasePlaybackFragment> implements Unbinder {
  /**
   * The fragment being unbound. It becomes null after the first unbind, which is how a repeated
   * call is detected.
   */
  private T target;

  /**
   * These views are held here, apart from the fragment's own fields, so their listeners can still
   * be detached while the fragment fields are being nulled.
   */
  public View copyLyricButton;

  public View runLyricButton;

  public View speedLrcButton;

  public View slowLrcButton;

  public View resetLrcButton;

  public View searchLrcButton;

  public View editLyricButton;

  public View lyricListView;

  public View visualizerButton;

  public View queueButton;

  public View infoButton;

  public View shareButton;

  public View controlButton1;

  public View controlButton2;

  public View controlButton3;

  public View controlButton4;

  public View controlButton5;

  public View controlButton6;

  public View controlButton7;

  public BasePlaybackFragmentUnbinder(T target) {
    this.target = target;
  }

  protected void clearFields(T target) {
    target.mTrackTitle = null;
    target.mArtistName = null;
    target.mFavoriteBtn = null;
    target.mArtwork = null;
    copyLyricButton.setOnClickListener(null);
    target.mCopyLyric = null;
    runLyricButton.setOnClickListener(null);
    target.mBtnRunLyric = null;
    speedLrcButton.setOnClickListener(null);
    target.mBtnSpeedLrc = null;
    slowLrcButton.setOnClickListener(null);
    target.mBtnSlowLrc = null;
    resetLrcButton.setOnClickListener(null);
    target.mBtnResetLrc = null;
    searchLrcButton.setOnClickListener(null);
    target.mBtnSearchLrc = null;
    editLyricButton.setOnClickListener(null);
    target.mBtnEditLyric = null;
    // The lyric list registers an item-click listener rather than a click listener, so the next
    // line casts its view to AdapterView to clear it.
    target.mSlidingUpPanelLayout = null;
    ((AdapterView<?>) lyricListView).setOnItemClickListener(null);
    target.mLyricListView = null;
    target.mLoadingView = null;
    target.mGestureDetectorView = null;
    visualizerButton.setOnClickListener(null);
    target.mBtnVisualizer = null;
    queueButton.setOnClickListener(null);
    target.mQueueButton = null;
    target.mLrcView = null;
    target.mTextNoLyric = null;
    infoButton.setOnClickListener(null);
    target.mBtnInfo = null;
    shareButton.setOnClickListener(null);
    target.mBtnShare = null;
    // The seven control buttons only have their listeners detached; no fragment field is nulled
    // for them here.
    controlButton1.setOnClickListener(null);
    controlButton2.setOnClickListener(null);
    controlButton3.setOnClickListener(null);
    controlButton4.setOnClickListener(null);
    controlButton5.setOnClickListener(null);
    controlButton6.setOnClickListener(null);
    controlButton7.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    target = null;
  }
}
