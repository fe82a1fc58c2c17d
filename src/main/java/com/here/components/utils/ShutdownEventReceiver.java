/*
 * Sets a process-wide static flag once any broadcast reaches this receiver; the code shown never
 * clears it.
 */
package com.here.components.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShutdownEventReceiver extends BroadcastReceiver {

    public static boolean shutdownReceived;

    @Override
    public void onReceive(Context context, Intent intent) {
        shutdownReceived = true;
    }
}
