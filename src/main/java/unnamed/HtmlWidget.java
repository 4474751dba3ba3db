/*
 * Banner ad that renders HTML in a web view. load parses the ad data and reports failure if it
 * should be skipped. Otherwise it builds a web view sized from the ad definition, wraps it in a
 * controller holding the data, loads the HTML and hands the view to the listener. release destroys
 * the web view and clears the field, so a second call does nothing.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class HtmlWidget extends BannerAd {
    static final String TAG = HtmlWidget.class.getSimpleName();
    HtmlAdController controller;
    private AdWebView webView;
    Context context;
    BannerAdListener listener;
    AdTracker tracker;
    long loadTime;
    private Map<String, Object> params;

    public HtmlWidget() {
    }

    @Override
    public final void load(Context context, BannerAdListener adListener, Map<String, Object> map) {
        this.context = context;
        this.listener = adListener;
        this.params = map;
        // The map must hold an AdDefinition under definition and a JSONObject under data. The
        // definition is only used once the data passes the skip check.
        AdDefinition definition = (AdDefinition) map.get("definition");
        // Resets per-load state so a reused widget does not keep a previous load's time or
        // tracker.
        this.loadTime = 0;
        this.tracker = null;
        HtmlAdData data = HtmlAdData.fromJson((JSONObject) this.params.get("data"));
        if (AppUtils.shouldSkip(this.context, data)) {
            BannerAdListener currentListener = this.listener;
            AdError error = AdError.DEFAULT;
            // The skip path calls the listener without a null check, so a listener must be
            // supplied whenever the data can be skipped.
            currentListener.onAdFailed(this);
            return;
        }
        this.webView = new AdWebView(this.context, new ActionListenerAdapter(this, data), definition.getConfig());
        this.webView.setSize(definition.getWidth(), definition.getHeight());
        this.controller = new HtmlAdController(this.context, this.webView, new CallbackAdapter(this));
        this.controller.data = data;
        this.webView.loadDataWithBaseURL(WebViewUtils.getBaseUrl(), data.html, "text/html", "utf-8", null);
        if (this.listener != null) {
            // Loaded is reported as soon as loading is started, because loadDataWithBaseURL
            // returns before the page finishes.
            this.listener.onAdLoaded(this, this.webView);
        }
    }

    @Override
    public final void release() {
        if (this.webView != null) {
            WebViewUtils.cleanUp(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
    }
}
