package com.here.app.briroto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.here.app.ExternalIntentActivity;
import com.here.app.glympse.BrirotoWrapper;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.utils.Preconditions;

/**
 * Receiver that calls BrirotoWrapper when com.briroto.android.hal.service.STARTED action
 * received and forwards any other intent to ExternalIntentActivity.
 */
public class ServiceReceiver extends BroadcastReceiver {
    public static final String CLASS_NAME = ServiceReceiver.class.getCanonicalName();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Context context_real = Preconditions.checkNotNull(context);
        Intent intent_real = Preconditions.checkNotNull(intent);

        String action = intent_real.getAction();

        // The Briroto service start broadcast goes to the wrapper singleton; every other action,
        // null included, is forwarded to ExternalIntentActivity.
        if ("com.briroto.android.hal.service.STARTED".equals(action)) {
            BrirotoWrapper.getInstance(context_real).onServiceStarted();
        } else {
            Analytics.log(new AnalyticsEvent.LaunchEvent(
                    AnalyticsEvent.LaunchEvent.Source.BRIROTO, "", ""));
            // create intent for the activity and start it
            Intent i = new Intent(intent_real);

            // The copy keeps the incoming action, data and extras, and setClass makes it an
            // explicit intent.
            i.setClass(context_real, ExternalIntentActivity.class);
            // Starting an activity from a receiver context needs FLAG_ACTIVITY_NEW_TASK. setFlags
            // also replaces any flags the incoming intent carried.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context_real.startActivity(i);
        }
    }
}
