/*
 * Holds the two clickable views bound on a LrcActivityPreview. On unbind it detaches their click
 * listeners and clears the activity's view fields, so the activity no longer holds its views.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.core.lyric.LrcActivityPreview;

public final class LrcActivityPreviewBinding<T extends LrcActivityPreview> implements Unbinder {
  public View btnEnableView;
  public View checkBoxView;
  private T target;

  public LrcActivityPreviewBinding(T target) {
    super();
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A second unbind throws, because target is set to null at the end of the first.
    if(this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    LrcActivityPreview preview = this.target;
    this.btnEnableView.setOnClickListener(null);
    preview.mBtnEnable = null;
    this.checkBoxView.setOnClickListener(null);
    preview.mCheckBox = null;
    preview.mTextView = null;
    preview.mTextView2 = null;
    preview.mTextView3 = null;
    preview.mToolbar = null;
    this.target = null;
  }
}
