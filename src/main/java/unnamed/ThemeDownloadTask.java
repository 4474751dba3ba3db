/*
 * Downloads an online theme and its preview image into the storage directories while a modal
 * progress dialog is shown. It then records both paths in the "theme" table and loads the theme
 * file as the skin. The theme URL is the first execute() argument and the preview URL comes from
 * ThemeInfo. onPostExecute replaces that preview URL with the local path, so both downloads must
 * finish first.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.lanletor.media.R;
import com.lanletor.media.theme.OnlineThemeFragment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ThemeDownloadTask extends AsyncTask {
    final OnlineThemeFragment fragment;
    private ProgressDialog progressDialog;
    /**
     * Holds the preview URL before the download and the local preview path after a successful one.
     */
    private ThemeInfo theme;

    public ThemeDownloadTask(OnlineThemeFragment onlineThemeFragment, Context context, ThemeInfo themeInfo) {
        this.fragment = onlineThemeFragment;
        this.theme = themeInfo;
        this.progressDialog = new ProgressDialog(context);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(context.getString(R.string.downloading));
    }

    private static File downloadFile(File file, String str) {
        // Any older copy is removed first, so a failed download leaves no file at this path.
        if (file.exists()) {
            AppUtils.deleteFile(file);
        }
        InputStream inputStream = null;
        OutputStream fileOutputStream = null;
        try {
            URL url = new URL(str);
            URLConnection openConnection = url.openConnection();
            openConnection.setReadTimeout(60000);
            openConnection.setConnectTimeout(60000);
            openConnection.connect();
            openConnection.getContentLength();
            inputStream = new BufferedInputStream(openConnection.getInputStream(), 8192);
            fileOutputStream = new FileOutputStream(file);
            // Data is copied in 4096-byte chunks until read() returns -1 at the end of the stream.
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // On any error, the partial file is closed and deleted, and null signals failure. The
            // finally block closes both streams on every path.
            AppUtils.closeQuietly(fileOutputStream);
            if (file.exists()) {
                AppUtils.deleteFile(file);
            }
            return null;
        } finally {
            AppUtils.closeQuietly(fileOutputStream);
            AppUtils.closeQuietly(inputStream);
        }
    }

    private static boolean isInsideDir(File file, String baseDir) throws IOException {
        // Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
        // stops a sibling directory from matching: with the base /data/themes, /data/themes2/x
        // fails because it does not start with /data/themes/.
        String basePath = new File(baseDir + File.separator).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    private File downloadInBackground(String... urls) {
        File file = null;
        try {
            File themeFile = new File(StorageConfig.INSTANCE.themeDir + File.separator + this.theme.themeId);
            File previewFile = new File(StorageConfig.INSTANCE.themePreviewDir + File.separator + this.theme.themeId);
            // For example, the themeId "../x" resolves to the parent of themeDir and fails this
            // check. The IOException is then logged and the task returns null.
            if (!isInsideDir(themeFile, String.valueOf(StorageConfig.INSTANCE.themeDir))
                    || !isInsideDir(previewFile, String.valueOf(StorageConfig.INSTANCE.themePreviewDir))) {
                throw new IOException("Invalid theme id: " + this.theme.themeId);
            }
            // Only the theme file decides the result; the outcome of the preview download is not
            // checked.
            file = downloadFile(themeFile, urls[0]);
            downloadFile(previewFile, this.theme.previewImage);
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        return file;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The first execute() argument is the theme file URL.
        return downloadInBackground((String) params[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        File file = (File) result;
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // A null result, from a rejected id or a failed download, only dismisses the dialog.
        if (file != null && file.exists()) {
            this.theme.themePath = file.getPath();
            this.theme.previewImage = StorageConfig.INSTANCE.themePreviewDir + File.separator + this.theme.themeId;
            ThemeDatabaseHelper databaseHelper = ThemeDatabaseHelper.getInstance();
            ThemeInfo themeInfo = this.theme;
            // A database error is printed, and the skin is still loaded below.
            try {
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("_id", themeInfo.themeId);
                values.put("theme_path", themeInfo.themePath);
                values.put("preview_path", themeInfo.previewImage);
                writableDatabase.insert("theme", null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ThemeDownloadListener refreshes the fragment's list once the skin has loaded.
            SkinManager.getInstance().loadSkin(file.getPath(), new ThemeDownloadListener(this));
        }
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog.show();
    }
}
