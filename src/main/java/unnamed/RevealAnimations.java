/*
 * Starts a reveal on a view whose parent implements RevealView and returns an animator for it. The
 * parent first gets the centre and a weak view reference through startReveal. On API 21 and later
 * the platform circular reveal is wrapped; otherwise an ObjectAnimator drives the parent's radius
 * property from currentRadius to endRadius, with a listener switching layer types around the run.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import java.lang.ref.WeakReference;

public final class RevealAnimations {
	private static final boolean LOLLIPOP_OR_LATER;

	static {
		LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= 21;
	}

	@TargetApi(21)
	public static RevealAnimator createReveal(View view, int originX,
			int originY, float currentRadius, float endRadius, int layerType) {
		// The radius property and reveal callbacks live on the parent, so it must be a RevealView.
		if (!(view.getParent() instanceof RevealView)) {
			throw new IllegalArgumentException(
					"View must be inside RevealFrameLayout or RevealLinearLayout.");
		}
		RevealView revealView = (RevealView) view.getParent();
		revealView.startReveal(new RevealInfo(originX, originY, currentRadius,
				endRadius, new WeakReference<>(view)));
		RevealAnimator animation;
		if (LOLLIPOP_OR_LATER) {
			animation = new WeakAnimatorWrapper(
					ViewAnimationUtils.createCircularReveal(view, originX,
							originY, currentRadius, endRadius), revealView);
			return animation;
		}
		// Older platforms: animate the parent's reveal radius on a software layer
		ObjectAnimator animator = ObjectAnimator
				.ofFloat(revealView, RevealView.REVEAL_RADIUS_PROPERTY,
						new float[] { currentRadius, endRadius });
		animator.addListener(new RevealAnimatorListener(revealView, 1));
		animation = new WeakAnimatorWrapper(animator, revealView);
		return animation;
	}
}
