/*
 * Stand-in for com.crashlytics.android.answers.ContentViewEvent (Fabric Answers); records nothing.
 */
package com.crashlytics.android.answers;

public class ContentViewEvent {
    /**
     * Answers keeps it for logContentView; dropped here.
     */
    public ContentViewEvent putContentName(String contentName) {
        return this;
    }

    public ContentViewEvent putCustomAttribute(String key, String value) {
        return this;
    }

    public ContentViewEvent putCustomAttribute(String key, Number value) {
        return this;
    }
}
