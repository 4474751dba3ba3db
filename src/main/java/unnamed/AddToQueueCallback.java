/*
 * Receives the tracks loaded for a playlist, appends them to the playback queue and then shows a
 * short toast. Nothing happens when loading starts.
 */
package unnamed;

import android.widget.Toast;

import java.util.ArrayList;

final class AddToQueueCallback implements LoadCallback {
    private AddToQueueClickListener listener;

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadFinished(Object result) {
        PlaybackService.getQueue().addAll((ArrayList) result);
        Toast.makeText(this.listener.itemView.context, R.string.message_loading, 0).show();
    }

    AddToQueueCallback(AddToQueueClickListener listener) {
        this.listener = listener;
    }
}
