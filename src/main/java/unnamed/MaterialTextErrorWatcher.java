/*
 * TextWatcher that, after each edit, calls MaterialEditText.a on the field, clears its error when
 * b returns false, and then asks for a redraw.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class MaterialTextErrorWatcher implements TextWatcher {
  public MaterialTextErrorWatcher(MaterialEditText materialEditText) {
    this.editText = materialEditText;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    MaterialEditText.a(this.editText);
    if (MaterialEditText.b(this.editText)) {
      MaterialEditText editText = this.editText;
    } else {
      this.editText.setError(null);
    }
    // postInvalidate queues the redraw rather than drawing at once, and it can be called off the
    // UI thread.
    this.editText.postInvalidate();
  }

  @Override
  public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

  }

  @Override
  public final void onTextChanged(CharSequence sequence, int start, int count, int after) {

  }

  private MaterialEditText editText;
}
