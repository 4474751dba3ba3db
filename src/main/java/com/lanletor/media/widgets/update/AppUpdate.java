/*
 * Runs a one-shot update check: the constructor stores the activity, prepares an inflater and a
 * dialog builder, then starts doCheck at once. doCheck sends the package name, version code and a
 * source flag to the update server and, on a 200 reply, parses the JSON body into UpdateInfo. It
 * copies the reply's keys, ad type, external tool, source-check flag and version into two settings
 * stores. If the reply asks for an update, it builds a non-cancelable dialog from the update
 * layout and shows it on the UI thread. The alertDialog field links doCheck to the button
 * listeners that populateView installs, which dismiss it.
 */
package com.lanletor.media.widgets.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lanletor.media.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;

import unnamed.AppSettings2;
import unnamed.AppSettings3;
import unnamed.AppUtils;
import unnamed.HttpClientHelper;

public class AppUpdate {
    Activity activity;
    /**
     * Stays null until a reply with needUpdate set creates the dialog; the button listeners read
     * it when clicked.
     */
    AlertDialog alertDialog;
    AlertDialog.Builder alertDialogBuilder;
    private LayoutInflater layoutInflater;

    /**
     * Private, so instances come only from check; building one starts the network request.
     */
    private AppUpdate(Activity activity) {
        this.activity = activity;
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        alertDialogBuilder = new AlertDialog.Builder(activity);
        // Runs last because the response callback relies on the inflater and builder set above.
        doCheck();
    }

    /**
     * Keeps no reference; the instance stays reachable only through the pending response handler
     * and, later, the dialog's listeners.
     */
    public static void check(Activity activity) {
        new AppUpdate(activity);
    }

    /**
     * Reports the installer source and version to the update server and
     * stores the returned configuration, showing an update dialog if needed.
     */
    private void doCheck() {

        // When offline, nothing is sent, no setting is written and no dialog appears.
        if (!AppUtils.isOnline(activity))
            return;
        String installer = AppUtils.getInstallerPackage(activity);

        // "com.android.vending" : is from GooglePlay <br/>
        // null : is from Browser <br/>
        // "com.google.android.feedback" : allow when manual install <br/>

        String sourceId = "0";
        // every installer is accepted as a legal source
        boolean isLegalSource = TextUtils.equals("com.android.vending",
                installer) || true;

        // isLegalSource is already true for any installer, null included, so sourceId always ends
        // up as "1".
        if (isLegalSource
                || TextUtils.equals("com.google.android.feedback", installer))
            sourceId = "1";


        RequestParams params = new RequestParams();
        params.add("pkg", activity.getPackageName());
        params.add("version", String.valueOf(AppUtils.getVersionCode(activity)));
        params.add("sourceId", sourceId);

        // onFailure does nothing, so a failed request leaves every stored setting as it was.
        HttpClientHelper.getRequest("https://updates.example/app/update", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {

                        // Any non-200 status or null body is ignored without touching settings.
                        if (statusCode == HttpStatus.SC_OK && responseBody != null) {
                            try {
                                // Its result is discarded; the call comes before the static
                                // AppSettings3.prefs is used below.
                                AppSettings3.getInstance(activity);
                                AppSettings2 appSettings2 = AppSettings2.getInstance(activity);

                                // Decodes the body with the platform's default charset.
                                String config = new String(responseBody);
                                UpdateInfo updateInfo = AppUtils.parseJson(config,
                                        UpdateInfo.class);

                                // set MusixMatch API_KEY
                                String mAppID = updateInfo.getMusixMatch().getAppId();
                                // When the reply has no mm object, getMusixMatch() returns null
                                // and this throws; the catch below then skips every later write
                                // and the dialog.
                                AppSettings3.prefs.edit().putString("mm_app_id", mAppID).apply();
                                String mKey = updateInfo.getMusixMatch().getApiKey();
                                AppSettings3.prefs.edit().putString("mm_api_key", mKey).apply();

                                // set Ad Type
                                String adType = updateInfo.getTypeAd();

                                // Stored even when null, since typeAd has no default in
                                // UpdateInfo.
                                AppSettings3.prefs.edit().putString("ad_type", adType).apply();

                                // set ExtTool
                                ExtTool extTool = updateInfo.getExtTool();
                                // extTool is optional; when present it is saved as
                                // title|package|link, and any null part turns into the text
                                // "null".
                                if (extTool != null) {
                                    appSettings2.editor.putString("ext_tool",
                                            extTool.getAppTitle() + "|" + extTool.getPackageName() + "|" + extTool.getAppLink())
                                            .commit();
                                }
                                // set check source
                                boolean checkSource = updateInfo.isCheckSource();
                                // Each commit writes synchronously, so the source-check flag is
                                // saved before the version value.
                                appSettings2.editor.putBoolean("check_src", checkSource).commit();
                                // the lowest version this app may run as; StartupChecker compares against it
                                appSettings2.editor.putInt("version", updateInfo.getVersion()).commit();

                                // needUpdate defaults to false, so a reply without that key shows
                                // no dialog.
                                if (updateInfo.isNeedUpdate()) {
                                    View dialogView = getView();
                                    populateView(dialogView, updateInfo);

                                    // Not cancelable, so the back key cannot close it; only the
                                    // buttons wired in populateView dismiss it.
                                    alertDialog = alertDialogBuilder
                                            .setView(dialogView).setCancelable(false)
                                            .create();

                                    // The show call is posted to the UI thread rather than made
                                    // directly from the callback.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            alertDialog.show();
                                        }
                                    });

                                }
                            } catch (Exception e) {
                                // Settings written before the exception stay saved; later writes
                                // and the dialog are skipped.
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                    }
                });
    }

    /**
     * Inflated without a parent, because the dialog adopts the view through setView.
     */
    final View getView() {
        return layoutInflater.inflate(R.layout.dialog_app_update, null, false);
    }

    /**
     * Fills the header, headline and update button text, then wires the buttons; listeners read
     * alertDialog at click time, so it may still be null when this runs.
     */
    final void populateView(final View dialogView, final UpdateInfo updateInfo) {
        TextView tvHeader = (TextView) dialogView.findViewById(R.id.tv_header);
        TextView tvhHeadline = (TextView) dialogView.findViewById(R.id.tv_headline);
        TextView btUpdate = (TextView) dialogView.findViewById(R.id.bt_update);
        TextView btUpdateLater = (TextView) dialogView.findViewById(R.id.bt_later);

        tvHeader.setText(updateInfo.getHeader());
        tvhHeadline.setText(updateInfo.getHeadLine());
        btUpdate.setText(updateInfo.getUpdateBtnText());

        // forceUpdate defaults to true, so unless the reply sets it to false the later button is
        // neither labelled, wired nor made visible.
        if (!updateInfo.isForceUpdate()) {
            btUpdateLater.setText(updateInfo.getUpdateLaterText());
            btUpdateLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The null check covers a click that arrives before the dialog field has
                        // been assigned.
                        if (alertDialog != null)
                            alertDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            btUpdateLater.setVisibility(View.VISIBLE);
        }

        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If opening the store throws, dismiss is skipped and the dialog stays open.
                    AppUtils.openMarket(activity, activity.getPackageName());
                    alertDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
    }

}
