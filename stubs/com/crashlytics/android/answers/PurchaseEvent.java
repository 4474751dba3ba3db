/*
 * Stand-in for com.crashlytics.android.answers.PurchaseEvent (Fabric Answers); records nothing.
 */
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Answers keeps every put value for logPurchase; this stub drops each.
 */
public class PurchaseEvent {
    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return this;
    }

    public PurchaseEvent putCurrency(Currency currency) {
        return this;
    }

    public PurchaseEvent putItemName(String itemName) {
        return this;
    }

    public PurchaseEvent putItemType(String itemType) {
        return this;
    }

    public PurchaseEvent putItemId(String itemId) {
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        return this;
    }
}
