/*
 * Handles a tap in the track dialog by appending the dialog's track to the playback queue, showing
 * a short toast and then closing the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

final class AddToFavoritesClickListener implements View.OnClickListener {
	private TrackActionDialog owner;

	AddToFavoritesClickListener(TrackActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		PlaybackService.getQueue().add(this.owner.track);
		Toast.makeText(owner.context, 2131165272, Toast.LENGTH_SHORT).show();
		this.owner.dismiss();
	}
}
