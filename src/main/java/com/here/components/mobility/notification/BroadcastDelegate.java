/*
 * Sends and registers mobility broadcasts through the app-local LocalBroadcastManager, so they
 * stay inside this process. BroadcastUtil calls it through one static instance.
 */
package com.here.components.mobility.notification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.here.utils.Preconditions;

public class BroadcastDelegate {
    public void registerReceiver(@NonNull Context context,
                                 @NonNull BroadcastUtil.MobilityReceiver receiver,
                                 @NonNull IntentFilter filter) {
        // Each call looks up the manager for the given context. A null receiver is rejected by
        // checkNotNull before it reaches the manager.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(Preconditions.checkNotNull(receiver), filter);
    }

    public void sendBroadcast(@NonNull Context context, @NonNull Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void unregisterReceiver(@NonNull Context context,
                                   @NonNull BroadcastUtil.MobilityReceiver receiver) {
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(Preconditions.checkNotNull(receiver));
    }
}
