/*
 * Focus listener that starts the object returned by g when the field gains focus and reverses it
 * on loss, only while both c and f return true, then forwards the same view and focus flag to
 * editText.a when it is non-null.
 */
package unnamed;

import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class MaterialFocusListener implements View.OnFocusChangeListener {
  public MaterialFocusListener(MaterialEditText materialEditText) {
    this.editText = materialEditText;
  }

  @Override
  public final void onFocusChange(View view, boolean focused) {
    if (MaterialEditText.c(this.editText) && MaterialEditText.f(this.editText)) {
      if (focused) {
        MaterialEditText.g(this.editText).start();
      } else {
        MaterialEditText.g(this.editText).reverse();
      }
    }
    if (MaterialEditText.h(this.editText) && !focused) {
      MaterialEditText materialEditText = this.editText;
    }
    if (this.editText.a != null) {
      this.editText.a.onFocusChange(view, focused);
    }
  }

  private MaterialEditText editText;
}
