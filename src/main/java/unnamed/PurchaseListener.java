/*
 * Callback handed the billing library's TransactionDetails through onPurchased.
 */
package unnamed;

import com.anjlab.android.iab.v3.TransactionDetails;

public interface PurchaseListener {
  void onPurchased(TransactionDetails transactionDetails);
}
