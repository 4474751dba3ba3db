/*
 * Clears the target's mTitle and mWhyVip and removes the upgrade button's click listener, then
 * drops the target so a second unbind throws IllegalStateException; upgradeButton must be set
 * beforehand.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.premium.UpdatePremiumActivity;

public final class UpdatePremiumUnbinder<T extends UpdatePremiumActivity> implements Unbinder {
	public View upgradeButton;
	private T target;

	public UpdatePremiumUnbinder(T target) {
		this.target = target;
	}

	@Override
	public final void unbind() {
		if (this.target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target.mTitle = null;
			this.target.mWhyVip = null;
			this.upgradeButton.setOnClickListener(null);
			this.target = null;
		}
	}
}
