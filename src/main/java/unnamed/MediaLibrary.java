/*
 * Single wrapper over the content resolver for the MediaStore audio table. It looks up a track by
 * content URI or by file path and turns the first row into a TrackInfo. It also deletes a track's
 * MediaStore row and file, returning a 0/1/2 code that getSortLabel maps to a message. getInstance
 * creates the instance on its first call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanletor.media.song.TrackInfo;

import java.io.File;

public final class MediaLibrary {
    private static MediaLibrary instance;
    private Context context;
    public ContentResolver resolver;

    private MediaLibrary(Context context) {
        this.context = context;
        this.resolver = this.context.getContentResolver();
    }

    /**
     * There is no lock, and the context from the first call is kept for good; later contexts are
     * ignored.
     */
    public static MediaLibrary getInstance(Context context) {
        if (instance == null) {
            instance = new MediaLibrary(context);
        }
        return instance;
    }

    /**
     * 0 and 1 each get their own message; 2 and any other value share the default message.
     */
    public static String getSortLabel(Context context, int result) {
        String label;
        switch (result) {
            case 0:
                label = context.getString(2131165347);
                break;
            case 1:
                label = context.getString(2131165345);
                break;
            default:
                label = context.getString(2131165344);
                break;
        }
        return label;
    }

    // Returns 0 when deleted, 1 when the file is missing, 2 on failure.
    public final int deleteFile(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                return 1;
            }
            // The MediaStore row is removed before the file, so when file.delete then fails the
            // row is already gone and the result is 2.
            this.resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
            boolean success = file.delete();
            // The outcome of the file delete is also stored through RemoveAdsPrefs.setRemoved.
            RemoveAdsPrefs.getInstance(this.context).setRemoved(success);
            if (success) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when file.delete returns false or when any step throws.
        return ResultCode.CODE_TWO;
    }

    public final TrackInfo getTrack(Uri uriPath) {
        Cursor c = null;
        try {
            c = this.resolver.query(uriPath, null, null, null, null);
            // A null cursor or an empty result both give null; only the first row is read.
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            TrackInfo retval = TrackLoader.cursorToTrack(c);
            return retval;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public final TrackInfo getTrackByPath(String filePath) {
        Cursor c = null;
        try {
            // The _data column must match exactly, so the path has to equal the stored path
            // character for character.
            c = this.resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{filePath}, null);
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            TrackInfo retval = TrackLoader.cursorToTrack(c);
            return retval;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
