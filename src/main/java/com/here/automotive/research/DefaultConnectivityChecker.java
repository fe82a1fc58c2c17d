package com.here.automotive.research;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

/**
 * generic Android implementation of {@link ConnectivityChecker} that checks that the current
 * connected network state allows us to sync analytic events to our servers.
 */
public class DefaultConnectivityChecker implements ConnectivityChecker {

    public final boolean mHasPermission;

    public final @NonNull
    ConnectivityManager mConnectionManager;

    public DefaultConnectivityChecker(@NonNull Context context) {
        // Checked once at construction, so a later grant or revoke is not seen.
        mHasPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        mConnectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isConnected() {
        // we need to check if we have the permission to check for ourselves
        if (!mHasPermission) {
            // if we don't have permission we just return true, as we don't want to block events from being sent
            return true;
        }

        // Null when no network is active.
        NetworkInfo activeNetworkInfo = mConnectionManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, so a flush may start before the
        // link is up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
