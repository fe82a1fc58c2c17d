// Stand-in for the Adjust SDK's entry point (an attribution back end, not served): a plain
// stand-in that lets the app run; nothing is tracked or sent.
package com.adjust.sdk;

public class Adjust {
    public static void onCreate(AdjustConfig config) {
    }

    public static void setEnabled(boolean enabled) {
    }

    public static void setOfflineMode(boolean offline) {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
