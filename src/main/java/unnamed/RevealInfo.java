/*
 * Holds a reveal's centre and a weak reference to the revealed view; getView returns null once
 * that view is collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class RevealInfo {
	public final int centerX;
	public final int centerY;
	private WeakReference<View> viewRef;

	public RevealInfo(int centerX, int centerY, float currentRadius,
			float endRadius, WeakReference<View> weakView) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.viewRef = weakView;
	}

	public final View getView() {
		return this.viewRef.get();
	}
}
