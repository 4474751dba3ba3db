/*
 * Undoes the about screen's bindings: unbind clears the target's mToolbar, removes the click
 * listeners from the six bound views, then nulls the target, so a second call throws
 * IllegalStateException. Every view field must be assigned before unbind, or clearing its listener
 * throws.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.settings.AboutActivity;

public final class AboutActivityUnbinder<T extends AboutActivity> implements Unbinder {

	public View facebookView;
	public View websiteView;
	public View shareView;
	public View googlePlusView;
	public View translateView;
	public View mailView;
	private T target;

	public AboutActivityUnbinder(T target) {
		this.target = target;
	}

	@Override
	public final void unbind() {
		if (this.target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target.mToolbar = null;
			this.facebookView.setOnClickListener(null);
			this.websiteView.setOnClickListener(null);
			this.shareView.setOnClickListener(null);
			this.googlePlusView.setOnClickListener(null);
			this.translateView.setOnClickListener(
					null);
			this.mailView.setOnClickListener(null);
			this.target = null;
		}
	}
}
