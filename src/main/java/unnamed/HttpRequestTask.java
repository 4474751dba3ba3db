/*
 * Runs one HttpRequest through a RequestExecutor on an AsyncTask background thread and reports the
 * outcome to a RequestListener on the main thread. Success passes the HttpResponse to onResponse
 * via onPostExecute. Any exception, including a missing request, is kept in error and the task is
 * cancelled, so AsyncTask calls onCancelled, which hands error to onError.
 */
package unnamed;

import android.os.AsyncTask;

public final class HttpRequestTask extends AsyncTask
    implements RequestTask
{

    private RequestListener listener;
    private RequestExecutor connector;
    private Exception error;

    public HttpRequestTask(RequestExecutor connector, RequestListener call)
    {
        this.connector = connector;
        this.listener = call;
    }

    @Override
    public final void start(HttpRequest request)
    {
        // AsyncTask allows execute only once per instance, so each request needs a new task.
        super.execute(new HttpRequest[] {
            request
        });
    }

    @Override
    protected final void onCancelled()
    {
        listener.onError(error);
    }

    @Override
    protected final Object doInBackground(Object args[])
    {
        return executeRequest((HttpRequest[])args);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        HttpResponse response = (HttpResponse)obj;
        listener.onResponse(response);
    }

    private HttpResponse executeRequest(HttpRequest request[])
    {
        HttpResponse t = null;
        HttpRequest req;
        try
        {
            if(request != null && request.length > 0)
            {
                req = request[0];
                t = connector.execute(req);
            } else
            {
                // Thrown inside the try, so a missing request takes the same error path as a
                // failure in the executor.
                throw new IllegalArgumentException("DoHttpRequestTask takes exactly one argument of type HttpRequest");
            }

        } catch(Exception e)
        {
            Exception ex = e;
            error = ex;
            // Cancelling routes completion to onCancelled, so the null result never reaches
            // onResponse.
            cancel(true);
        }

        return t;
    }
}
