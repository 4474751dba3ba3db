/*
 * Starts a web search for the track title followed by " lyric", then closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SearchLyricsListener implements View.OnClickListener {
    private TrackActionDialog menu;

    SearchLyricsListener(TrackActionDialog menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        try {
            Context context = this.menu.context;
            Context context2 = this.menu.context;
            String query = this.menu.track.title;
            Intent intent2 = new Intent("android.intent.action.WEB_SEARCH");
            // Fall back to a browser search when no web search handler is installed.
            if (context2.getPackageManager().queryIntentActivities(intent2, 0).size() > 0) {
                // WEB_SEARCH reads its text from the "query" extra; for the title "Hello" the
                // search is "Hello lyric".
                intent2.putExtra("query", query + " lyric");
                intent = intent2;
            } else {
                // Here the same text is URL-encoded into a search address, so "Hello lyric"
                // becomes "Hello%20lyric".
                intent = new Intent("android.intent.action.VIEW", Uri.parse("http://google.com/search?q=" + Uri.encode(query + " lyric")));
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when no activity could be started.
        this.menu.dismiss();
    }
}
