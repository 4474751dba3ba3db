/*
 * Dialog callback for fetched lyrics. Positive saves them as a lyrics file for the song id passed
 * in the activity's intent, removes that id from the no-lyric cache, and resumes the search screen
 * with a success message. Negative only dismisses.
 */
package unnamed;

import com.lanletor.media.R;
import com.lanletor.media.core.lyric.search.LyricSearchActivity;

final class LyricSaveDialogCallback implements DialogActionListener {

    private LyricFetchThread fetchThread;
    private String lyrics;

	LyricSaveDialogCallback(LyricFetchThread lyricFetchThread, String str) {
        this.fetchThread = lyricFetchThread ;
        this.lyrics = str;
    }

	@Override
	public final void onPositive(MessageDialogBuilder dialog) {
        try {
            // The track's id is replaced with the intent's song_id, so the saved file and the
            // cache entry use that id rather than the search result's.
            this.fetchThread.track.id = this.fetchThread.handler.activity.getIntent().getStringExtra("song_id");
            MusixmatchLyricsApi.saveLyricsFile(this.fetchThread.track, this.lyrics);
            PrefsCache.initialize(this.fetchThread.handler.activity).removeNoLyric(this.fetchThread.track.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LyricSearchActivity.resumeSearch(this.fetchThread.handler.activity, this.fetchThread.handler.activity.getString(R.string.success));
        dialog.dismiss();
    }

    @Override
    public final void onNegative(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }
}
