/*
 * Decides whether a network request may be made. The configured online switch is checked first,
 * and the device's active network connection is examined only if that switch allows online use.
 */
package com.here.live.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.here.live.core.settings.LiveConfig;

public class Capabilities {
    private static final String TAG = Capabilities.class.getCanonicalName();

    private final Context mContext;

    public Capabilities(Context context){
        mContext = context.getApplicationContext();
    }

    boolean isNetworkAvailable() {
        final ConnectivityManager cm =
            (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        final NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean canDoNetworkRequest() {
        if (!LiveConfig.getInstance().isOnlineAllowed()) {
            Log.w(TAG, "Online is not allowed");
            return false;
        }

        if (!isNetworkAvailable()) {
            Log.w(TAG, "Network is not available");
            return false;
        }

        return true;
    }
}
