/*
 * Carries MobilityStatus values between components as local broadcasts. createStatusIntent stores
 * the enum's name under KEY_STATUS on one fixed action. registerReceiver and sendStatus go through
 * the shared delegate with the matching filter, and MobilityReceiver turns the name back into the
 * enum.
 */
package com.here.components.mobility.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

public class BroadcastUtil {
    public static final String KEY_STATUS = "KEY_STATUS";
    public static final String MOBILITY_BROADCAST_STATUS_ACTION =
        "com.here.app.maps.action.MOBILITY_STATUS";
    public static final IntentFilter INTENT_FILTER =
        new IntentFilter(MOBILITY_BROADCAST_STATUS_ACTION);
    public static final BroadcastDelegate DELEGATE = new BroadcastDelegate();

    public static Intent createStatusIntent(@NonNull MobilityStatus mobilityStatus) {
        Intent intent = new Intent(MOBILITY_BROADCAST_STATUS_ACTION);
        // The name round-trips with MobilityStatus.valueOf in onReceive, so renaming an enum
        // constant breaks receivers holding old intents.
        intent.putExtra(KEY_STATUS, mobilityStatus.name());
        return intent;
    };

    public static void registerReceiver(@NonNull Context context,
                                        @NonNull MobilityReceiver mobilityReceiver) {
        DELEGATE.registerReceiver(context, mobilityReceiver, INTENT_FILTER);
    }

    public static void sendStatus(@NonNull Context context,
                                  @NonNull MobilityStatus mobilityStatus) {
        DELEGATE.sendBroadcast(context, createStatusIntent(mobilityStatus));
    }

    public static void unregisterReceiver(@NonNull Context context,
                                          @NonNull MobilityReceiver receiver) {
        DELEGATE.unregisterReceiver(context, receiver);
    }

    /**
     * Receiver for events from {@link MobilitySdk}. Extend this class
     * and implement {@link #onStatusReceive} to receive events from components using
     * {@link com.here.mobility.sdk.core.MobilitySdk}.
     *
     * Don't forget to register receiver in
     * {@link android.app.Activity#onResume()} and unregister in
     * {@link android.app.Activity#onPause()} and/or
     * {@link android.app.Activity#onDestroy} in respective.
     */
    public static abstract class MobilityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with any other action are ignored. A missing KEY_STATUS extra makes valueOf
            // throw NullPointerException, and an unknown name makes it throw
            // IllegalArgumentException.
            if (MOBILITY_BROADCAST_STATUS_ACTION.equals(intent.getAction())) {
                MobilityStatus status =
                    MobilityStatus.valueOf(intent.getStringExtra(KEY_STATUS));
                onStatusReceive(status);
            }
        }

        public abstract void onStatusReceive(@NonNull MobilityStatus status);
    }
}
