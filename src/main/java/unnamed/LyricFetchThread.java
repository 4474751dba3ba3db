/*
 * Background thread that fetches the lyrics of a selected search result and offers them in a
 * dialog. It reads the result's key_path tag as the lookup id and asks the search activity's lyric
 * manager for the text. If text comes back, it shows a message dialog with the lyrics and positive
 * and negative buttons wired to a save callback.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.core.lyric.search.LyricSearchActivity;
import com.lanletor.media.song.TrackInfo;

final class LyricFetchThread extends Thread {
    final LyricTrackSelectionHandler handler;
    final TrackInfo track;

    LyricFetchThread(LyricTrackSelectionHandler lyricTrackSelectionHandler, TrackInfo trackInfo) {
        this.handler = lyricTrackSelectionHandler;
        this.track = trackInfo;
    }

    @Override
    public final void run() {
        try {
            String lyrics = LyricSearchActivity.getLyricManager(this.handler.activity).fetchLyrics(String.valueOf(this.track.tags.get("key_path")));
            // Null or empty text, including the empty string fetchLyrics returns on failure, ends
            // the thread without a dialog.
            if (TextUtils.isEmpty(lyrics)) {
                interrupt();
                return;
            }
            DialogActionListener callback = new LyricSaveDialogCallback(this, lyrics);
            MessageDialogBuilder builder = new MessageDialogBuilder(this.handler.activity).inflateLayout(R.layout.item_lyric)
                    .setMessage(lyrics).setNegativeVisible(true);
            builder.positiveButton.setVisibility(View.VISIBLE);
            builder.setActionListener(callback).show2();
        } catch (Exception e) {
            // Any failure while fetching or building the dialog is printed, and the thread ends
            // quietly.
            e.printStackTrace();
        }
    }
}
