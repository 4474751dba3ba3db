/*
 * Closes the premium screen after hiding its dialog. run posts a DismissHolderDialogTask to the UI
 * thread of the holder's context, which must be an Activity; any failure there is printed, and the
 * activity finishes regardless.
 */
package unnamed;

import android.app.Activity;

import com.lanletor.media.premium.UpdatePremiumActivity;

public final class ActivityFinishRunnable implements Runnable {
	private UpdatePremiumActivity activity;
	private DialogHolder task;

	public ActivityFinishRunnable(UpdatePremiumActivity activity,
			DialogHolder task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public final void run() {
		DialogHolder task = this.task;
		try {
			((Activity) task.context).runOnUiThread(new DismissHolderDialogTask(task));
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.activity.finish();
	}
}
