/*
 * Starts SMS retrieval and registers receivers for the retrieved-message broadcast. startRetriver
 * gets a task from `new j(context).a()` and attaches a success listener and a failure listener,
 * both of which forward to the optional OnInitListener. registerReceiver and unregisterReceiver
 * wrap the Context calls for an SmsBroadcastReceiver.
 */
package com.here.components.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.gms.d.b_2;
import com.google.android.gms.d.c_2;
import com.google.android.gms.d.e;
import com.google.android.gms.internal.b.j;

public class SmsRetriverHelper {

    /**
     * Matches only the SMS_RETRIEVED broadcast action.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

    private static final String TAG = "SmsRetriverHelper";

    public interface OnInitListener {
        void onSuccess();
        void onError(Exception exception);
    }

    public SmsRetriverHelper() {
    }

    public void startRetriver(Context context) {
        // Same as the two-argument form with no listener, so failures are only logged.
        startRetriver(context, null);
    }

    public void startRetriver(Context context, OnInitListener onInitListener) {
        e task = new j(context).a();
        task.a((c_2<Void>) result -> {
            if (onInitListener != null)
                onInitListener.onSuccess();
        });
        // The failure is always logged, even when no listener was given.
        task.a((b_2) exception -> {
            Log.e(TAG, "Failed to start SMS Retriever: "+exception.getMessage());
            if (onInitListener != null)
                onInitListener.onError(exception);
        });
    }

    public void registerReceiver(Context context, SmsBroadcastReceiver receiver) {
        // Only senders holding the given SEND permission can reach the receiver, and the null
        // scheduler runs onReceive on the main thread.
        context.registerReceiver(receiver, INTENT_FILTER, "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    public void unregisterReceiver(Context context, SmsBroadcastReceiver receiver) {
        // Must follow a registerReceiver call on the same Context, because
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        context.unregisterReceiver(receiver);
    }
}
