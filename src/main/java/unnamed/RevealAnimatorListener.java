/*
 * Switches a RevealView's layer type for the length of an animation and forwards start, end and
 * cancel to it. The view is held weakly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
	private int originalLayerType;
	private WeakReference<RevealView> viewRef;
	private int layerType;

	RevealAnimatorListener(RevealView view, int layerType) {
		this.viewRef = new WeakReference<>(view);
		// The layer type restored on end or cancel is the one the view had when this listener was
		// built, not when the animation started.
		this.originalLayerType = ((View) view).getLayerType();
		this.layerType = layerType;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
		RevealView view = this.viewRef.get();
		((View) view).setLayerType(this.originalLayerType, null);
		view.onRevealCancel();
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		RevealView view = this.viewRef.get();
		((View) view).setLayerType(this.originalLayerType, null);
		view.onRevealEnd();
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		RevealView view = this.viewRef.get();
		((View) view).setLayerType(this.layerType, null);
		view.onRevealStart();
	}
}
