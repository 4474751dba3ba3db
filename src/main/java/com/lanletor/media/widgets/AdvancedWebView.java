/*
 * WebView subclass that, when built with an Activity context, turns on JavaScript and DOM storage,
 * turns off caching, sets a transparent background and the default user agent, and routes link
 * handling through its own WebViewClient. open decides per URL: store links and bare package names
 * go to the store app; other URLs load in the view, or in an external browser when the user agent
 * is missing or starts with "Dalvik". The static open helpers build a throwaway view only to reuse
 * that routing. Browsers finds and caches an enabled package from a fixed list for external
 * opening.
 */
package com.lanletor.media.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.annotation.TargetApi;
import android.content.pm.ApplicationInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

public class AdvancedWebView extends WebView {

    /**
     * Set by open and shouldOverrideUrlLoading and read only in onPageFinished; isRedirected is
     * cleared again at every page start.
     */
    boolean isHandled;
    boolean isRedirected;

    public AdvancedWebView(Context context) {
        super(context);
        init(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void init(Context context) {
        // With a non-Activity context nothing is configured and mActivity stays null, so
        // openWithBrowser falls back to starting the intent from the context.
        if (context instanceof Activity)
            mActivity = new WeakReference<Activity>((Activity) context);
        else
            return;
        setFocusable(true);
        setFocusableInTouchMode(true);
        // These two settings are applied only below API 18.
        if (Build.VERSION.SDK_INT < 18) {
            getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setAppCacheEnabled(false);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setUseWideViewPort(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setSupportZoom(false);
        // Uses the static helper so the string matches what open checks later.
        getSettings().setUserAgentString(getDefaultUserAgentString(getContext()));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollbarFadingEnabled(false);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView v, SslErrorHandler h, SslError error) {
                // reject pages with invalid certificates
                h.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (isGooglePlayLink(url)) {
                    openWithGooglePlay(url);
                    isRedirected = false;
                    isHandled = true;
                } else if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")
                        && url.contains("://") && url.contains("intent://")) {
                    isRedirected = true;
                    return true;

                } else {
                    open(url, true);
                    return true;
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView v, String url, Bitmap b) {

                // The close check runs at both page start and page finish.
                closeIfNeeded(url);

                isRedirected = false;
            }

            @Override
            public void onPageFinished(WebView v, String url) {

                closeIfNeeded(url);

                if (!isRedirected && isHandled) {
                } else {
                }
            }

            private void closeIfNeeded(String url) {

                if (url.startsWith("sdk://close")) {
                    try {
                        mActivity.get().finish();
                    } catch (Exception e) {

                    }
                }

            }

        });
    }

    /**
     * From API 17 this uses WebSettings.getDefaultUserAgent. Below that it reflectively builds a
     * WebSettings with a null WebView, reads its agent and resets the accessible flag in finally.
     * If that throws, it reads the agent from a throwaway WebView.
     */
    public static String getDefaultUserAgentString(Context context) {
        String ua;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ua = NewApiWrapper.getDefaultUserAgent(context);
        } else {
            try {
                Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
                constructor.setAccessible(true);
                try {
                    WebSettings settings = constructor.newInstance(context, null);
                    ua = settings.getUserAgentString();
                } finally {
                    constructor.setAccessible(false);
                }
            } catch (Exception e) {
                ua = new WebView(context).getSettings().getUserAgentString();
            }
        }

        return ua;
    }

    /**
     * Keeps the API 17 call in a separate class that is only reached on the guarded branch.
     */
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    static class NewApiWrapper {
        static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    /**
     * Returns the enabled flag of the named package, or false when the lookup throws, for example
     * when it is not installed.
     */
    private boolean isAppEnabled(String uri) {

        PackageManager pm = getContext().getPackageManager();
        boolean enabled;

        try {

            ApplicationInfo info = pm.getApplicationInfo(uri, 0);
            enabled = info.enabled;

        } catch (Exception e) {

            e.printStackTrace();

            return false;

        }

        return enabled;

    }

    /**
     * Linear scan of the installed packages for an exact name match; a null or empty name, or an
     * empty package list, gives false.
     */
    private boolean isAvailable(String uri) {

        if (TextUtils.isEmpty(uri))
            return false;

        List<PackageInfo> packages = getContext().getPackageManager().getInstalledPackages(0);

        if (packages == null || packages.isEmpty())
            return false;

        for (PackageInfo packageInfo : packages)
            if (packageInfo.packageName.equals(uri))
                return true;

        return false;

    }

    final boolean isGooglePlayLink(String url) {

        if (url.trim().toLowerCase().startsWith("https://play.google.com")
                || url.trim().toLowerCase().startsWith("market://"))
            return true;

        // Any url without ":" also counts, for example "com.example.app". openWithGooglePlay
        // turns that into a market details link.
        return !url.trim().toLowerCase().startsWith("http://") && !url.trim().toLowerCase().startsWith("https://")
                && !url.trim().contains(":");

    }

    public static void open(Context context, String url) {

        open(context, url, true);

    }

    /**
     * Null, empty and store URLs take the instance path, which returns on null or empty. All
     * others skip in-view loading and go straight to openWithBrowser; that uses Browsers only when
     * the context is an Activity.
     */
    public static void open(Context context, String url, boolean clearTop) {

        AdvancedWebView view = new AdvancedWebView(context);
        if (url == null || url.isEmpty() || view.isGooglePlayLink(url))
            view.open(url, clearTop);
        else {
            view.clearTop = clearTop;
            view.openWithBrowser(url);
        }

    }

    public void open(String url, boolean clearTop) {

        if (url == null || url.isEmpty())
            return;

        // Each open resets isHandled and stores clearTop for the intents built by openWithBrowser
        // and openWithGooglePlay.
        isHandled = false;
        this.clearTop = clearTop;

        if (isGooglePlayLink(url))
            openWithGooglePlay(url);

        else {

            String ua = getDefaultUserAgentString(getContext());

            // A null, empty or "Dalvik"-prefixed agent sends the URL out to a browser instead of
            // loading it in this view.
            if (ua == null || ua.isEmpty() || ua.startsWith("Dalvik"))
                openWithBrowser(url);
            else
                loadUrl(url);

        }

    }

    /**
     * These flags apply only on the context path, because Browsers.openUrl builds its own intent
     * with just FLAG_ACTIVITY_NEW_TASK.
     */
    public void openWithBrowser(String url) {

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (clearTop)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Without an activity the prepared intent is started from the context. Otherwise it only
        // opens while the activity is still reachable. Passing true suppresses the transition
        // animation.
        if (mActivity == null)
            getContext().startActivity(i);
        else if (mActivity.get() != null)
            Browsers.openUrl(mActivity.get(), url, true);

    }

    public void openWithGooglePlay(String url) {

        if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")
                && !url.toLowerCase().startsWith("market://"))
            url = "market://details?id=" + url.trim();

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (clearTop)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Pins the intent to the store app's URL handler, trying com.android.vending before
        // com.google.market; with neither installed the intent stays implicit.
        if (isAvailable("com.android.vending"))
            i.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
        else if (isAvailable("com.google.market"))
            i.setClassName("com.google.market", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");

        try {
            getContext().startActivity(i);
        } catch (Exception e) {
            // When the start fails, a fresh implicit intent with the same URL and flags is tried;
            // an exception from this second start reaches the caller.
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (clearTop)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            getContext().startActivity(i);
        }

    }

    public static class Browsers {

        private final static String[] ALTERNATIVE_BROWSERS = {"org.mozilla.firefox", "com.android.chrome", "com.opera.browser", "org.mozilla.firefox_beta", "com.chrome.beta", "com.opera.browser.beta"};

        /**
         * Static cache of the first match, kept for the life of the process. A null result is not
         * cached, so the scan repeats until a package is found.
         */
        private static String mAlternativePackage;

        public static String getAlternative(Context context) {

            if (mAlternativePackage != null)
                return mAlternativePackage;

            List<String> browsers = Arrays.asList(ALTERNATIVE_BROWSERS);

            List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

            // The match follows the order of the installed application list, not the order of
            // ALTERNATIVE_BROWSERS.
            for (ApplicationInfo packageInfo : packages) {

                if (packageInfo.enabled && browsers.contains(packageInfo.packageName)) {

                    mAlternativePackage = packageInfo.packageName;
                    return packageInfo.packageName;

                }

            }

            return null;

        }

        public static boolean hasAlternative(Context context) {

            return getAlternative(context) != null;

        }

        public static void openUrl(Activity activity, String url) {

            openUrl(activity, url, false);

        }

        public static void openUrl(Activity activity, String url, boolean overrideTransition) {

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // When no listed browser is found, setPackage(null) leaves the intent unrestricted and
            // the system picks the handler.
            i.setPackage(getAlternative(activity));

            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(i);
            // Passing 0 for both animations removes the transition.
            if (overrideTransition)
                activity.overridePendingTransition(0, 0);

        }

    }

    /**
     * Null when the view was created with a non-Activity context; held weakly so the view does not
     * keep the activity alive.
     */
    WeakReference<Activity> mActivity;
    /**
     * Defaults to true and is overwritten by each open call and by the static open before
     * openWithBrowser.
     */
    private boolean clearTop = true;

}
