/*
 * Lets an ObjectAnimator read and write a RevealView's reveal radius as a boxed Float under the
 * name revealRadius.
 */
package unnamed;

import android.util.Property;

public final class RevealRadiusProperty extends Property {
	public RevealRadiusProperty() {
		super(Float.class, "revealRadius");
	}

	@Override
	public final Object get(Object obj) {
		return ((RevealView) obj).getRevealRadius();
	}

	@Override
	public final void set(Object obj, Object value) {
		((RevealView) obj).setRevealRadius((Float) value);
	}
}
