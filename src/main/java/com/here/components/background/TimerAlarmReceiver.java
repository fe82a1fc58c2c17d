/*
 * Forwards each timer alarm broadcast, with its intent, to the shared ConnectivityTasks instance.
 */
package com.here.components.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimerAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityTasks.INSTANCE.onAlarm(context, intent);
    }
}
