/*
 * Stand-in for com.crashlytics.android.answers.Answers (Fabric analytics, not on Maven Central).
 * Events are accepted and sent nowhere.
 */
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
    }

    public void logPurchase(PurchaseEvent event) {
    }

    public void logRating(RatingEvent event) {
    }
}
