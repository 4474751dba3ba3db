/*
 * Saves edited tags into the track's audio file. onPreExecute copies the trimmed text fields and
 * any new cover into the activity's metadata. doInBackground writes a tagged copy to a temp file
 * and copies it back over the original. onPostExecute updates the caches, the database, the media
 * scanner and the playing track. Progress strings go to the activity's save dialog, which must
 * exist before the task runs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lanletor.media.R;
import com.lanletor.media.song.edittag.EditTagActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.cmc.music.metadata.ImageData;
import org.cmc.music.myid3.MyID3;

public final class WriteTagsTask extends AsyncTask<File, String, Object> {
    private EditTagActivity activity;

    private WriteTagsTask(EditTagActivity editTagActivity) {
        this.activity = editTagActivity;
    }

    /**
     * The byte argument only distinguishes this public constructor.
     */
    public WriteTagsTask(EditTagActivity editTagActivity, byte b) {
        this(editTagActivity);
    }

    private Object writeTags(File... files) {
        File tempFile = null;
        try {
            File file = files[0];
            publishProgress(new String[]{this.activity.getString(R.string.renaming)});
            publishProgress(new String[]{this.activity.getString(R.string.writing_tags)});
            File cacheDir = this.activity.getCacheDir();
            // The temp file lives in the cache directory, named from the track's file name with
            // the suffix "temp", so the original stays untouched until tagging succeeds.
            tempFile = File.createTempFile(file.getName(), "temp", cacheDir);
            publishProgress(new String[]{this.activity.getString(R.string.writing_tags)});
            // MyID3 reads the original and writes the tagged copy into the temp file, using the
            // stored metadata set together with the edited metadata.
            new MyID3().write(file, tempFile, EditTagActivity.getMetadataSet(this.activity), EditTagActivity.getMetadata(this.activity));
            publishProgress(new String[]{this.activity.getString(R.string.copy_write)});
            // Copy the tagged temp file back over the original.
            OutputStream fileOutputStream = null;
            InputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(tempFile);
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                throw th;
            }
            fileInputStream.close();
            fileOutputStream.close();
            tempFile.delete();
            publishProgress(new String[]{this.activity.getString(R.string.saved_successfully)});
            // TRUE signals success. Every failure returns null, which makes onPostExecute skip the
            // refresh steps.
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            if (tempFile != null) {
                tempFile.delete();
            }
            EditTagActivity.notifySaveError(this.activity);
        }
        return null;
    }

    @Override
    protected final Object doInBackground(File... params) {
        return writeTags(params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // With a new cover, the cached cover file for this track id is evicted from Picasso's
        // cache and deleted, so the next load reads the new art.
        if (EditTagActivity.getCoverBytes(this.activity) != null) {
            File file = new File(StorageConfig.INSTANCE.coverDir, EditTagActivity.getTrackInfo(this.activity).id);
            if (file.exists()) {
                Picasso.with(this.activity).invalidate(file);
                file.delete();
            }
        }
        // Only a successful write updates the database, asks the media scanner to rescan the file,
        // refreshes playback and clears the track's no-lyric mark.
        if (result != null) {
            EditTagActivity.saveTrackToDatabase(this.activity);
            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(EditTagActivity.getTrackInfo(this.activity).path))));
            PlaybackService.notifyRefresh();
            PrefsCache.initialize(this.activity).removeNoLyric(EditTagActivity.getTrackInfo(this.activity).id);
        }
        // The save dialog is closed after both success and failure.
        if (EditTagActivity.getSaveDialog(this.activity) != null && EditTagActivity.getSaveDialog(this.activity).isShowing()) {
            EditTagActivity.getSaveDialog(this.activity).dismiss();
        }
        try {
            // If the edited track is the one playing, playback receives the updated track info.
            // Any exception here is printed, not rethrown.
            if (result != null && TextUtils.equals(PlaybackService.getCurrentTrack().id, EditTagActivity.getTrackInfo(this.activity).id)) {
                PlaybackService.setCurrentTrack(EditTagActivity.getTrackInfo(this.activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPreExecute() {
        if (EditTagActivity.getMetadata(this.activity) == null) {
            new ReadTagsTask(this.activity, (byte) 0).execute(new Void[0]);
        }
        // Text fields are trimmed before being stored. The year is set only when its field is
        // non-empty; otherwise the previous year stays.
        EditTagActivity.getMetadata(this.activity).setSongTitle(this.activity.mEdTitle.getText().toString().trim());
        EditTagActivity.getMetadata(this.activity).setAlbum(this.activity.mEdAlbum.getText().toString().trim());
        EditTagActivity.getMetadata(this.activity).setArtist(this.activity.mEdArtist.getText().toString().trim());
        EditTagActivity.getMetadata(this.activity).setGenre(this.activity.mEdGenre.getText().toString().trim());
        if (!TextUtils.isEmpty(this.activity.mEdYear.getText().toString())) {
            EditTagActivity.getMetadata(this.activity).setYear(this.activity.mEdYear.getText().toString().trim());
        }
        if (EditTagActivity.getCoverBytes(this.activity) != null) {
            Vector vector = new Vector();
            // The new cover replaces the picture list with a single image built from the cover
            // bytes.
            vector.add(new ImageData(EditTagActivity.getCoverBytes(this.activity), "", "", 3));
            EditTagActivity.getMetadata(this.activity).setPictureList(vector);
        }
    }

    @Override
    protected final void onProgressUpdate(String... values) {
        String[] messages = values;
        // Only the first published string is shown.
        EditTagActivity.getSaveDialog(this.activity).setMessage(messages[0]);
    }
}
