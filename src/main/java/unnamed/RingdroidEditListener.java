/*
 * Opens an editing activity in this app's own package for the dialog's track, passing the track's
 * file path as the intent data, and closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanletor.media.song.TrackInfo;

final class RingdroidEditListener implements View.OnClickListener {
    private TrackActionDialog menu;

    RingdroidEditListener(TrackActionDialog menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        try {
            Context context = this.menu.context;
            Context context2 = this.menu.context;
            TrackInfo track = this.menu.track;
            // The file path is parsed as a URI as it stands, with no scheme added.
            Intent intent = new Intent("android.intent.action.EDIT", Uri.parse(track.path));
            intent.putExtra("was_get_content_intent", false);
            // Naming this app's package and a class makes the intent explicit, so only that
            // activity receives it.
            intent.setClassName(context2.getPackageName(), "com.lanletor.media.mp3cutter.RingdroidEditActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the launch failed.
        this.menu.dismiss();
    }
}
