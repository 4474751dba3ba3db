/*
 * Receives billing library events for a BillingManager, and only a completed purchase does
 * anything. That purchase is turned into JSON and sent, with the manager as the result callback.
 */
package unnamed;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.json.JSONObject;

final class BillingHandler implements BillingProcessor.IBillingHandler {
    private BillingManager manager;

    private BillingHandler(BillingManager billingManager) {
        this.manager = billingManager;
    }

    /**
     * The byte parameter only selects this constructor, which delegates to the private one.
     */
    BillingHandler(BillingManager billingManager, byte unused) {
        this(billingManager);
    }

    @Override
    public final void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public final void onBillingInitialized() {
    }

    @Override
    public final void onProductPurchased(String productId, TransactionDetails details) {
        try {
            JSONObject purchaseJson = BillingManager.toJson(details);
            AppUtils.sendPurchase(this.manager.activity, purchaseJson, this.manager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onPurchaseHistoryRestored() {
    }
}
