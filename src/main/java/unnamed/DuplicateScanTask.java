/*
 * AsyncTask that finds duplicate tracks and shows them in the activity's adapter. onPreExecute
 * shows the loading view, doInBackground loads the tracks through TrackLoader and passes them to
 * findDuplicates off the UI thread, and onPostExecute hides loading, replaces the adapter's items
 * and switches the empty layout on or off.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.tool.DuplicateRemovalActivity;

import java.util.ArrayList;

public final class DuplicateScanTask extends AsyncTask { 

  public DuplicateScanTask(DuplicateRemovalActivity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    ArrayList<TrackInfo> tracks = TrackLoader.loadTracks(this.context);
    ArrayList list = DuplicateRemovalActivity.findDuplicates(this.activity, tracks);
    // The adapter gets the list in onPostExecute, on the UI thread.
    return list;
  }

  @Override
  protected final void onPostExecute(Object result) {
    // The cast holds because doInBackground returns the ArrayList built by findDuplicates.
    ArrayList duplicateInfoList = (ArrayList) result;
    DuplicateRemovalActivity.hideLoading(this.activity);
    DuplicateRemovalActivity.getAdapter(this.activity).setItemsSilently(duplicateInfoList);
    // The items are replaced first and the adapter is told afterwards, so the redraw reads the new
    // list.
    DuplicateRemovalActivity.getAdapter(this.activity).notifyDataSetChanged();
    // An empty result shows the empty layout.
    if (duplicateInfoList.isEmpty()) {
      DuplicateRemovalActivity.showEmpty(this.activity);
    } else {
      DuplicateRemovalActivity.hideEmpty(this.activity);
    }
  }

  @Override
  protected final void onPreExecute() {
    DuplicateRemovalActivity.showLoading(this.activity);
  }  

  private DuplicateRemovalActivity activity;
  private Context context;
}
