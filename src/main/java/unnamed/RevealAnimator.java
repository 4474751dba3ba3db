/*
 * Base for reveal animators: subclasses must implement start, while end and the setup hooks do
 * nothing unless overridden.
 */
package unnamed;

import android.animation.Animator;

import java.lang.ref.WeakReference;

public abstract class RevealAnimator extends Animator {
	public RevealAnimator(RevealView view) {
		new WeakReference<>(view);
	}

	@Override
	public abstract void start();

	@Override
	public void end() {
	}

	@Override
	public void setupEndValues() {
	}

	@Override
	public void setupStartValues() {
	}
}
