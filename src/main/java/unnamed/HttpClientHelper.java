/*
 * Wraps one shared AsyncHttpClient that all the static request and cancel methods here go through.
 * getClient builds the client on first use. Each public method catches and prints any exception
 * raised while starting a request, and in that case the given handler is never called.
 */
package unnamed;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.BasicHttpEntity;
import cz.msebera.android.httpclient.impl.client.BasicCookieStore;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;

public final class HttpClientHelper {
    private static AsyncHttpClient client = null;

    public static void cancelAll() {
        try {
            getClient().cancelAllRequests(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The body is the JSON text as bytes in the platform default charset, which on Android is
     * UTF-8.
     */
    public static void postJson(Context context, String url, String userId, JSONObject json, AsyncHttpResponseHandler handler) {
        try {
            AsyncHttpClient ahcClient = getClient();
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContentType("application/json");
            entity.setContent(new ByteArrayInputStream(json.toString().getBytes()));
            // addHeader stores these headers on the shared client, replacing the User-Agent set in
            // getClient. They are therefore also sent with requests started later through it.
            ahcClient.addHeader("User-Agent", "MoMo Player Android");
            ahcClient.addHeader("User-ID", userId);
            ahcClient.post(context, url, entity, "application/json", handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelByTag(Object tag) {
        try {
            getClient().cancelRequestsByTAG(tag, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRequest(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        try {
            getClient().get(url, params, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRequestWithTag(String url, String tag, RequestParams params, AsyncHttpResponseHandler handler) {
        try {
            // The tag lets cancelByTag stop only the requests started with it.
            getClient().get(url, params, handler).setTag(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
            // Connect and response timeouts are 120000 ms, which is two minutes. A failed request
            // is retried up to 5 times, with 30000 ms between tries.
            client.setConnectTimeout(120000);
            client.setResponseTimeout(120000);
            client.setMaxRetriesAndTimeout(5, 30000);
            BasicCookieStore cookieStore = new BasicCookieStore();
            client.setCookieStore(cookieStore);
            client.addHeader("User-Agent", System.getProperty("http.agent"));
        }
        return client;
    }

    public static void postRequest(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        try {
            getClient().post(url, params, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
