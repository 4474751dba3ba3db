/*
 * Reads ID3 tags from the current track's file on a background thread and stores the full metadata
 * set on the activity. Back on the UI thread, it stores the merged metadata and fills the genre
 * field.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.lanletor.media.song.edittag.EditTagActivity;

import java.io.File;

import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.myid3.MyID3;

public final class ReadTagsTask extends AsyncTask<Void, Void, Object> {
    private EditTagActivity activity;

    private ReadTagsTask(EditTagActivity editTagActivity) {
        this.activity = editTagActivity;
    }

    /**
     * The byte argument only selects this public constructor; its value is not read.
     */
    public ReadTagsTask(EditTagActivity editTagActivity, byte b) {
        this(editTagActivity);
    }

    private MusicMetadata readTags() {
        try {
            EditTagActivity.setMetadataSet(this.activity, new MyID3().read(new File(EditTagActivity.getTrackInfo(this.activity).path)));
            return EditTagActivity.getMetadataSet(this.activity).merged;
        } catch (Exception e) {
            Log.e("ReadTagsTask", "Failed to read tags", e);
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Void... params) {
        return readTags();
    }

    @Override
    protected final void onPostExecute(Object result) {
        MusicMetadata musicMetadata = (MusicMetadata) result;
        if (musicMetadata != null) {
            try {
                EditTagActivity.setMetadata(this.activity, musicMetadata);
                this.activity.mEdGenre.setText(musicMetadata.getGenre());
            } catch (Exception e) {
            }
        }
    }
}
