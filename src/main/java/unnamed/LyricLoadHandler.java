/*
 * Applies a fetched lyric to a LyricListView. A null or empty lyric hides the list and records
 * that the track has none; any other text is loaded and the list is shown. In both cases the
 * view's listener, if one is set, gets onShow or onHide and then onRefresh.
 */
package unnamed;

import android.text.TextUtils;

import com.lanletor.media.playback.LyricListView;
import com.lanletor.media.song.TrackInfo;

public final class LyricLoadHandler implements LyricCallback {
   private TrackInfo info;
   private LyricListView view;

   public LyricLoadHandler(LyricListView view, TrackInfo info) {
      this.view = view;
      this.info = info;
   }

   @Override
   public void onLyricFetched(String lyric) {
      // An exception in either branch is swallowed, and the view stays in whatever state it had
      // reached.
      try {
         if(TextUtils.isEmpty(lyric)) {
            if(LyricListView.getLyricListener(this.view) != null) {
               LyricListView.getLyricListener(this.view).onShow();
               LyricListView.getLyricListener(this.view).onRefresh();
            }

            LyricListView.hideView(this.view);
            if(this.info != null) {
               // remember that this track has no lyric
               PrefsCache prefs = PrefsCache.initialize(this.view.getContext());
               String trackId = this.info.id;
               // Writes the value no_lyric under the track id in the lyric preferences; when info
               // is null, nothing is written.
               prefs.lyricEditor.putString(trackId, "no_lyric");
               EditorCompat.applyEdit(prefs.lyricEditor);
            }
         } else {
            LyricListView.getLyricController(this.view).loadLyric(lyric);
            LyricListView.showView(this.view);
            if(LyricListView.getLyricListener(this.view) != null) {
               LyricListView.getLyricListener(this.view).onHide();
               LyricListView.getLyricListener(this.view).onRefresh();
            }
         }
      } catch (Exception e) {
      }

   }
}
