package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.core.lock.LockScreenActivity;

/**
 * Releases the lock screen's view bindings. It nulls the activity's view fields and detaches the
 * click listeners from the three buttons whose views the binder stored in the public fields. It
 * can run only once per instance.
 */
public final class LockScreenUnbinder<T extends LockScreenActivity> implements Unbinder {
    private T target;

    public View playPauseView, previousView, nextView;


    public LockScreenUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second call finds target already null and throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        T target = this.target;

        target.mSlideText = null;
        target.txvLayoutUnlockTime = null;
        target.txvLayoutUnlockDay = null;
        target.tvCurrentTime = null;
        target.tvTotalTime = null;
        target.tvSongTitle = null;
        target.tvSongArtist = null;
        target.progress = null;
        target.cover = null;
        target.panningView = null;
        // The three public view fields must be set before unbind(), or these calls throw
        // NullPointerException.
        playPauseView.setOnClickListener(null);
        target.btnPlausePlay = null;
        previousView.setOnClickListener(null);
        nextView.setOnClickListener(null);

        this.target = null;
    }
}
