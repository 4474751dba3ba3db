/*
 * Exposes a reveal Animator as a RevealAnimator while holding it only weakly. Every override reads
 * the weak reference and forwards the call; once the animator has been collected, commands do
 * nothing and queries return defaults. Callers therefore need their own strong reference to the
 * animator, or to this wrapper's target, for start and the setters to have effect.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;

import java.lang.ref.WeakReference;

@TargetApi(11)
final class WeakAnimatorWrapper extends RevealAnimator {
	private WeakReference<Animator> animatorRef;

	WeakAnimatorWrapper(Animator animation, RevealView view) {
		super(view);
		this.animatorRef = new WeakReference<>(animation);
	}

	@Override
	public final void cancel() {
		Animator animation = this.animatorRef.get();
		if (animation != null) {
			animation.cancel();
		}
	}

	@Override
	public final void end() {
		Animator animation = this.animatorRef.get();
		if (animation != null) {
			animation.end();
		}
	}

	@Override
	public final long getDuration() {
		Animator animation = this.animatorRef.get();
		// A collected animator reports duration 0 rather than failing.
		return animation != null ? animation.getDuration() : 0;
	}

	@Override
	public final long getStartDelay() {
		Animator animation = this.animatorRef.get();
		return animation != null ? animation.getStartDelay() : 0;
	}

	@Override
	public final boolean isRunning() {
		Animator animation = this.animatorRef.get();
		// Reports not running once the animator is gone.
		return animation != null ? animation.isRunning() : false;
	}

	@Override
	public final Animator setDuration(long duration) {
		Animator animation = this.animatorRef.get();
		if (animation != null) {
			animation.setDuration(duration);
		}
		// Returns the wrapper, not the inner animator, so chained calls keep going through the
		// weak reference.
		return this;
	}

	@Override
	public final void setInterpolator(TimeInterpolator value) {
		Animator animation = this.animatorRef.get();
		if (animation != null) {
			animation.setInterpolator(value);
		}
	}

	@Override
	public final void setStartDelay(long startDelay) {
		Animator animation = this.animatorRef.get();
		if (animation != null) {
			animation.setStartDelay(startDelay);
		}
	}

	@Override
	public final void setupEndValues() {
		Animator animation = this.animatorRef.get();
		if (animation != null) {
			animation.setupEndValues();
		}
	}

	@Override
	public final void setupStartValues() {
		Animator animation = this.animatorRef.get();
		if (animation != null) {
			animation.setupStartValues();
		}
	}

	@Override
	public final void start() {
		// Does nothing if the animator was collected before start, so no reveal callbacks fire.
		Animator animation = this.animatorRef.get();
		if (animation != null) {
			animation.start();
		}
	}
}
