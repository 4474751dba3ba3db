/*
 * TextWatcher that, while MaterialEditText.c returns true, starts or reverses the object returned
 * by e as the field's text goes between empty and non-empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class MaterialFloatingLabelWatcher implements TextWatcher {
  public MaterialFloatingLabelWatcher(MaterialEditText materialEditText) {
    this.editText = materialEditText;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    if (MaterialEditText.c(this.editText)) {
      // Start and reverse run only when d disagrees with whether the text is non-empty, and a is
      // first given the new non-empty state, so an unchanged state triggers nothing.
      if (editable.length() == 0) {
        if (MaterialEditText.d(this.editText)) {
          MaterialEditText.a(this.editText, false);
          MaterialEditText.e(this.editText).reverse();
        }
      } else if (!MaterialEditText.d(this.editText)) {
        MaterialEditText.a(this.editText, true);
        MaterialEditText.e(this.editText).start();
      }
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  private MaterialEditText editText;
}
