/*
 * Searches YouTube for the track's album: it targets the YouTube app with a search intent when
 * that app is installed, otherwise it opens the mobile site in a browser, and it closes the dialog
 * either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SearchAlbumClickListener implements View.OnClickListener {
	private TrackActionDialog owner;

	SearchAlbumClickListener(TrackActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		try {
			String query = this.owner.track.album;
			final Intent intent;

			if (AppUtils.isAppInstalled(this.owner.context, "com.google.android.youtube")) {
				intent = new Intent("android.intent.action.SEARCH").setPackage("com.google.android.youtube").putExtra("query", query).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else {
				String browserUrl = "http://m.youtube.com/#/results?q=" + query;
				intent = new Intent("android.intent.action.VIEW", Uri.parse(browserUrl));
			}

			// Any failure, such as no activity to handle the intent, is swallowed, and the dismiss
			// below still runs.
			this.owner.context.startActivity(intent);
		} catch (Exception ignored) {
		}

		this.owner.dismiss();
	}
}
