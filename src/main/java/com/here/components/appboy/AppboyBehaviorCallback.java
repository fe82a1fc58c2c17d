/*
 * Hooks that start a prepared Intent as an activity or in-app browser.
 */
package com.here.components.appboy;

import android.content.Intent;

public interface AppboyBehaviorCallback {
    void onOpenActivity(final Intent intent);

    void onOpenInAppBrowser(final Intent intent);
}
