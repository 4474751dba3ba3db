package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks the query up with the CoverSource off the main thread and hands the cover URLs to the
 * listener; a failed search gives an empty list.
 */
public final class SearchCoverTask extends AsyncTask<String, Void, List<String>> {
    private CoverSource source;
    private SearchResultListener listener;

    public SearchCoverTask(CoverSource source, SearchResultListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    protected final List<String> doInBackground(String... queries) {
        try {
            return this.source.search(queries[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    protected final void onPostExecute(List<String> covers) {
        this.listener.onCoversFound(covers);
    }
}
