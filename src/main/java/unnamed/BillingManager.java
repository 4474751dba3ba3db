/*
 * Wraps a billing processor for one activity, checks whether one fixed product is owned, and
 * reports that purchase as JSON. A preference flag named sent holds the last report outcome.
 * onSuccess and onFailure set it, reached through this object passed as callback to
 * AppUtils.sendPurchase, and sendPurchaseIfNeeded skips sending while it is true. release frees
 * the processor and tolerates a null one.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public final class BillingManager implements PurchaseResultCallback {
    /**
     * The constructor replaces this default only when given a non-null handler, and does so before
     * the processor is created, so the processor gets the chosen one.
     */
    private BillingProcessor.IBillingHandler handler = new BillingHandler(this, (byte) 0);
    public Activity activity;
    public BillingProcessor billingProcessor;
    private SharedPreferences prefs;

    public BillingManager(Activity activity) {
        this(activity, null);
    }

    public BillingManager(Activity activity, BillingProcessor.IBillingHandler handler) {
        this.activity = activity;
        if (handler != null) {
            this.handler = handler;
        }

        this.billingProcessor = new BillingProcessor(activity, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this.handler);
        this.prefs = this.activity.getSharedPreferences("APP_BILLING", 0);
    }

    static JSONObject toJson(TransactionDetails transactionDetails) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", transactionDetails.productId);
            jsonObject.put("orderId", transactionDetails.orderId);
            jsonObject.put("purchaseToken", transactionDetails.purchaseToken);
            // Formats as hour:minute:second then day/month/year, using the default time zone and
            // locale.
            jsonObject.put("purchaseTime", new SimpleDateFormat("HH:mm:ss dd/MM/yyyy").format(transactionDetails.purchaseTime));
            jsonObject.put("summary", transactionDetails.toString());
            JSONObject purchaseInfoJson = new JSONObject();
            purchaseInfoJson.put("responseData", transactionDetails.purchaseInfo.responseData);
            purchaseInfoJson.put("signature", transactionDetails.purchaseInfo.signature);
            jsonObject.put("purchaseInfo", purchaseInfoJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public final boolean isPurchased() {
        return this.billingProcessor.isPurchased("com.lanletor.media");
    }

    public final void release() {
        try {
            if (this.billingProcessor != null) {
                this.billingProcessor.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void sendPurchaseIfNeeded() {
        try {
            // All three must hold: network available, product owned, and no successful report
            // recorded. For example, after onFailure cleared the flag, the next call sends again.
            if (AppUtils.isNetworkAvailable(this.activity) && this.isPurchased() && !this.prefs.getBoolean("sent", false)) {
                JSONObject purchaseJson = toJson(this.billingProcessor.getPurchaseTransactionDetails("com.lanletor.media"));
                AppUtils.sendPurchase(this.activity, purchaseJson, this);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onSuccess() {
        // commit writes synchronously, so the flag is stored before this returns.
        this.prefs.edit().putBoolean("sent", true).commit();
    }

    @Override
    public final void onFailure() {
        this.prefs.edit().putBoolean("sent", false).commit();
    }
}
