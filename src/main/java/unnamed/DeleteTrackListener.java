/*
 * Closes the track menu and opens a confirmation dialog titled with the track's title;
 * DeleteTrackCallback performs the deletion on confirm.
 */
package unnamed;

import android.view.View;

final class DeleteTrackListener implements View.OnClickListener {
    final TrackActionDialog menu;

    DeleteTrackListener(TrackActionDialog menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        this.menu.dismiss();
        // The callback reaches the menu's context and track through this listener's menu field.
        new MessageDialogBuilder(this.menu.context).inflateLayout(2130903157).setTitle(this.menu.context.getString(2131165348, new Object[]{this.menu.track.title})).setActionListener(new DeleteTrackCallback(this)).show2();
    }
}
