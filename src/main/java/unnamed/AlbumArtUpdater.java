/*
 * Receives the loaded track list for a content screen, shows header artwork that suits the content
 * type, then hands the tracks to the activity. Genre and folder screens use the first track's
 * album art. Playlist screens prefer a saved image named after the playlist id. Every type ends in
 * updateTracks.
 */
package unnamed;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lanletor.media.content.ContentActivity;
import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public final class AlbumArtUpdater implements LoadCallback {
  private ContentActivity activity;

  public AlbumArtUpdater(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoadStart() {

  }

  @Override
  public final void onLoadFinished(final Object o) {
    // A null result makes isEmpty throw. The catch below swallows it, so neither the artwork nor
    // the tracks are updated.
    ArrayList<TrackInfo> trackInfos = (ArrayList<TrackInfo>) o;
    try {
      if (!trackInfos.isEmpty()) {
        if (TextUtils.equals(ContentActivity.getContentType(activity).label, "GENRE")
            || TextUtils.equals(ContentActivity.getContentType(activity).label, "FOLDER")) {
          Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), trackInfos.get(0).albumId);
          Picasso.with(activity)
              .load(uri)
              .config(Bitmap.Config.RGB_565)
              .fit()
              .centerCrop()
              .error(AppUtils.resolvePlaceholder(activity, "ph_genres", R.drawable.ph_genres))
              .into(activity.albumArt);
        }
      }

      if (TextUtils.equals(ContentActivity.getContentType(activity).label, "PLAYLIST")) {
        File file = new File(StorageConfig.config.artDir.getPath() + File.separator + String.valueOf(ContentActivity.getPlaylist(activity).id));
        if (file.exists()) {
          Picasso.with(activity)
              .load(file)
              .config(Bitmap.Config.RGB_565)
              .fit()
              .centerCrop()
              .error(R.drawable.momo_ph_playlist)
              .into(activity.albumArt);
        } else if (!trackInfos.isEmpty()) {
          AppUtils.loadArtwork(activity.albumArt,
              trackInfos.get(0).getTitle(),
              AppUtils.resolvePlaceholder(activity.albumArt.getContext(), "momo_ph_playlist", R.drawable.momo_ph_playlist));
        }
        ContentActivity.updateTracks(activity, trackInfos);
      } else {
        ContentActivity.updateTracks(activity, trackInfos);
      }
    } catch (Exception e) {
    }
  }

}
