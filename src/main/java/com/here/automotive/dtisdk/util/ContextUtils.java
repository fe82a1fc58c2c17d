package com.here.automotive.dtisdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.here.automotive.dtisdk.DTIClient;

/**
 * Device state read through the context given to {@link DTIClient#init}.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * True if a network is connected; false before init or once the context is gone.
     */
    public static boolean hasConnection() {
        Context context = DTIClient.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
