/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric, not on Maven Central): the crash
 * reporting kit handed to the app's crash reporter. It reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
