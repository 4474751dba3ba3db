/*
 * Wipes cached images, lyrics, temporary covers, logs and temp files on a background thread while
 * a non-cancelable progress dialog covers the settings screen. onPreExecute shows the dialog on
 * the UI thread, doInBackground clears the PrefsCache image and lyric editors and deletes the
 * entries of five StorageConfig directories, and onPostExecute dismisses the dialog and shows a
 * completion message. The string returned from the background step is not read by onPostExecute.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lanletor.media.settings.SettingsActivity;

import java.io.File;

public final class ClearCacheTask extends AsyncTask {
  /**
   * Assigned in onPreExecute, which runs before doInBackground, so it is normally set by the time
   * onPostExecute checks it.
   */
  private ProgressDialog progressDialog;
  private SettingsActivity target;

  public ClearCacheTask(SettingsActivity target) {
    this.target = target;
  }

  /**
   * Both editors commit synchronously, which is acceptable because this runs only from
   * doInBackground, off the UI thread.
   */
  private String clearCacheFiles() {
    PrefsCache prefsCache = PrefsCache.initialize(target);
    prefsCache.imageEditor.clear().commit();
    prefsCache.lyricEditor.clear().commit();
    try {
      StorageConfig storageConfig = StorageConfig.instance;
      // listFiles returns null for a missing directory. That directory is skipped and the
      // remaining ones are still cleared.
      final File[] imageCacheFiles = storageConfig.imageCacheDir.listFiles();
      final File[] lyricCacheFiles = storageConfig.lyricCacheDir.listFiles();
      final File[] tmpCoverCacheFiles = storageConfig.tmpCoverCacheDir.listFiles();
      final File[] logCacheFiles = storageConfig.logCacheDir.listFiles();
      final File[] tmpDirCacheFiles = storageConfig.tmpDir.listFiles();
      for (File file : imageCacheFiles != null ? imageCacheFiles : new File[0]) {
        AppUtils.deleteFile(file);
      }
      for (File file : lyricCacheFiles != null ? lyricCacheFiles : new File[0]) {
        AppUtils.deleteFile(file);
      }
      for (File file : tmpCoverCacheFiles != null ? tmpCoverCacheFiles : new File[0]) {
        AppUtils.deleteFile(file);
      }
      for (File file : logCacheFiles != null ? logCacheFiles : new File[0]) {
        AppUtils.deleteFile(file);
      }
      for (File file : tmpDirCacheFiles != null ? tmpDirCacheFiles : new File[0]) {
        AppUtils.deleteFile(file);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return "momo";
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return clearCacheFiles();
  }

  @Override
  protected void onPreExecute() {
    progressDialog = new ProgressDialog(target);
    // Back press cannot dismiss it, so it stays until onPostExecute removes it.
    progressDialog.setCancelable(false);
    progressDialog.setMessage(target.getString(2131165451));
    progressDialog.show();
  }

  @Override
  protected void onPostExecute(Object string) {
    try {
      // Exceptions from dismissing the dialog or showing the message are swallowed, so completion
      // handling cannot throw out of this method.
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
      target.showMessage(target.getString(2131165590));
    } catch (Exception ignore) {

    }
  }
}
