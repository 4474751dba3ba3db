/*
 * Keeps a TextView enabled only while the watched editable holds text, and recolours it to match.
 * An empty field gives the fixed black_60 colour; otherwise the colour comes from
 * AppUtils.getThemeColor.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;

public final class ButtonEnableTextWatcher implements TextWatcher {
  private BasePlaybackFragment fragment;
  private TextView textView;

  public ButtonEnableTextWatcher(BasePlaybackFragment fragment, TextView textView) {
    this.fragment = fragment;
    this.textView = textView;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // This check runs after every edit, so clearing the field disables the view at once. A field
    // that holds only spaces still counts as non-empty and enables the view.
    if (TextUtils.isEmpty(editable.toString())) {
      this.textView.setTextColor(ContextCompat.getColor(this.fragment.getContext(),
          R.color.black_60));
      this.textView.setEnabled(false);
    } else {
      this.textView.setEnabled(true);
      this.textView.setTextColor(AppUtils.getThemeColor(this.fragment.getContext(),
              "momo_loading_indicator_view_color",
              R.color.md_blue_500));
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
