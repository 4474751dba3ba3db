/*
 * Tap handler for the floating bubble image; it attaches the controller's floating window to the
 * screen.
 */
package unnamed;

import android.view.View;

final class FloatingClickListener implements View.OnClickListener {
  private FloatingWindowController controller;

  FloatingClickListener(FloatingWindowController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View v) {
    controller.floatingWindow.addToWindow();
  }
}
