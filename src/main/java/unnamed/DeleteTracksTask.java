/*
 * Background task that deletes every track found under one folder path. For each track it removes
 * the audio file and the files stored beside it, then deletes the folder's rows from the
 * MediaStore audio table. onPreExecute shows a progress dialog that cannot be cancelled;
 * onPostExecute dismisses it and refreshes playback. deleteTrackFiles is static and is also called
 * on its own to delete a single track.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.lanletor.media.song.TrackInfo;

import java.io.File;

public final class DeleteTracksTask extends AsyncTask {
    private ProgressDialog progressDialog;
    private Context context;

    public DeleteTracksTask(Context context) {
        this.context = context;
    }

    private String deleteTracksInFolder(String... params) {
        // Only the first parameter is read.
        String folderPath = params[0];
        try {
            for (TrackInfo track : FolderLoader.searchTracksByPath(this.context, folderPath)) {
                try {
                    // Each track has its own try, so one failure does not stop the rest.
                    deleteTrackFiles(track);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // LIKE matches only paths under folderPath, e.g. "/a/Music/x.mp3" but not "/b/a/Music/x.mp3".
            // A %, _ or \ inside the path is escaped so it matches literally.
            String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
            this.context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data like ? escape '\\'", new String[]{FolderLoader.escapeLike(prefix) + "%"});
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // onPostExecute ignores this return value.
        return "oke";
    }

    /**
     * Steps run in order: remove from playback, delete the audio file, delete the .lrc, .txt and
     * .momo files named by track id, then delete the favorite row; for id "42" the lyrics file is
     * lyricsDir/42.lrc. Only the favorite delete is caught here.
     */
    public static void deleteTrackFiles(TrackInfo track) {
        PlaybackService.removeTrackById(track.id);
        AppUtils.deleteFile(new File(track.path));
        String id = track.id;
        AppUtils.deleteFile(new File(StorageConfig.instance.lyricsDir.getPath() + File.separator + id + ".lrc"));
        AppUtils.deleteFile(new File(StorageConfig.instance.textDir.getPath() + File.separator + id + ".txt"));
        AppUtils.deleteFile(new File(StorageConfig.instance.momoDir.getPath() + File.separator + id + ".momo"));
        FavoriteDatabase favoriteDatabase = FavoriteDatabase.getInstance();
        String favoriteId = track.id;
        try {
            favoriteDatabase.getWritableDatabase().delete("favorite", "_id = ?", new String[]{favoriteId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return deleteTracksInFolder((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            // The checks skip dismissal when the dialog is missing or already closed.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            PlaybackService.notifyRefresh();
        } catch (Exception e) {
        }
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage(this.context.getString(2131165451));
        // The dialog cannot be cancelled, so it stays up until the deletion finishes.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
