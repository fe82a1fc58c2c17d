/*
 * Handles taps and dismissals on the offline map availability notification. createPendingIntent
 * builds the pending intent that opens this activity, with ACTION_RUN for activation and
 * ACTION_DELETE otherwise. On start, the activity reports the notification as dismissed. For
 * ACTION_RUN it logs acceptance and launches the map loader; for any other action it logs a
 * decline. Either way, it then finishes at once.
 */
package com.here.live;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvents;
import com.here.components.core.HereIntent;
import com.here.components.states.StateIntent;
import com.here.live.core.service.MonitoringService;
import com.here.live.state.StateStore;

/**
 * It handles user's interaction with the availability notification of the off-line map packaging.
 */
public class OdmlProxyActivity extends Activity {
    private static final String logTag = OdmlProxyActivity.class.getSimpleName();

    public static PendingIntent createPendingIntent(Context context,
            NotificationAction notificationAction) {
        Intent intent;
        String intentAction;
        // Only ACTIVATE_NOTIFICATION maps to ACTION_RUN. DELETE_NOTIFICATION and a null argument
        // both give ACTION_DELETE.
        if (notificationAction == NotificationAction.ACTIVATE_NOTIFICATION) {
            intentAction = Intent.ACTION_RUN;
        } else {
            intentAction = Intent.ACTION_DELETE;
        }

        intent = new Intent(context, OdmlProxyActivity.class);
        intent.setAction(intentAction);
        // NO_HISTORY keeps the activity off the back stack once the user leaves it, and
        // EXCLUDE_FROM_RECENTS keeps its task out of the recent apps list.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        // Both actions use request code 0 and the same component, but they still yield distinct
        // pending intents because the action is part of intent matching. FLAG_CANCEL_CURRENT
        // cancels any matching pending intent before creating this one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // On newer platforms the pending intent is cancelled and created again
        if (android.os.Build.VERSION.SDK_INT > 18) {
            // The check holds from API 19 up. On those versions the pending intent just built is
            // cancelled and rebuilt with the same arguments.
            try {
                pendingIntent.cancel();
            } catch (NullPointerException exception) {
                Log.e(
                        logTag,
                        "This should only ever happen with Robolectric. If you see this"
                        + " on a device, please file a bug!",
                        exception);
            }
            pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
        }
        return pendingIntent;
    }

    private StateStore stateStore = new StateStore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dismissal is reported before the action is checked, so it is sent for both accept
        // and decline.
        MonitoringService.sendNotificationDismissed(this);

        Intent intent = getIntent();
        // A null intent, or any action other than ACTION_RUN, counts as a decline.
        boolean startOfflineMapLoader = (
                intent != null
                && TextUtils.equals(Intent.ACTION_RUN, intent.getAction()));
        if (startOfflineMapLoader) {
            Analytics.log(new AnalyticsEvents.NotificationAccepted(
                    AnalyticsEvents.NotificationType.OFFLINEMAPAVAILABLE, "", ""));

            // Start map loader
            StateIntent mapLoader = new StateIntent(
                    HereIntent.createExplicitIntent(this, "com.here.intent.action.MAP_LOADER"));
            mapLoader.setStateFlags(256);
            startActivity(mapLoader);

        } else {
            Analytics.log(new AnalyticsEvents.NotificationDeclined(
                    AnalyticsEvents.NotificationType.OFFLINEMAPAVAILABLE, "", ""));
        }
        // finish runs on every path, so the activity never stays on screen.
        finish();
    }

    /**
     * Chooses which intent action createPendingIntent puts on the intent.
     */
    public enum NotificationAction {
        ACTIVATE_NOTIFICATION,
        DELETE_NOTIFICATION
    }
}
