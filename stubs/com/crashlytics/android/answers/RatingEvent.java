/*
 * Stand-in for com.crashlytics.android.answers.RatingEvent (Fabric Answers); records nothing.
 */
package com.crashlytics.android.answers;

public class RatingEvent {
    /**
     * Answers keeps the rating; dropped here.
     */
    public RatingEvent putRating(int rating) {
        return this;
    }

    public RatingEvent putContentName(String contentName) {
        return this;
    }

    public RatingEvent putContentId(String contentId) {
        return this;
    }
}
