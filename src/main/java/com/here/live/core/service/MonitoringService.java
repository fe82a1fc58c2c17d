/*
 * Receives wakeful start intents and sends each one to activity recognition, location handling,
 * scheduled alarms or the map-download suggestion flow. The static send methods build the intents;
 * handleIntent picks the first matching extra or action and always completes the wakeful intent
 * afterwards. Recognized activities go to a lazily created ActivityRecognizer. When the activity
 * type changes, its callback sends an update for the old activity's suggestion item and a new
 * query for the new one to LiveService. Bound clients in the same process get this instance
 * through LocalBinder and can read sensor data from the location handler.
 */
package com.here.live.core.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import androidx.legacy.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.here.live.core.LiveConstants;
import com.here.live.core.activityrecognition.ActivityRecognizer;
import com.here.live.core.activityrecognition.RecognizedActivity;
import com.here.live.core.data.Item;
import com.here.live.core.data.Relevance;
import com.here.live.core.data.app.BasicAppExtended;
import com.here.live.core.data.sensor.SensorData;
import com.here.live.core.data.situation.Descriptor;
import com.here.live.core.data.situation.Place;
import com.here.live.core.data.situation.Situation;

public class MonitoringService extends BusyIntentService implements ActivityRecognizer.Listener
{
    /**
     * Returns the running service itself, so binding works only for clients in the same process.
     */
    public final class LocalBinder extends Binder
    {
        /**
         * Gets the instance of the {@link MonitoringService}.
         * 
         * @return the instance of monitoring service.
         */
        public final MonitoringService getService()
        {
            return MonitoringService.this;
        }
    }

    private static final String TAG = MonitoringService.class.getCanonicalName();

    private IBinder binder = new MonitoringService.LocalBinder();

    /**
     * Created on first use by getLocationHandler, shared by location intents and getSensorData.
     */
    private LocationHandler locationHandler;

    /**
     * Created on the first recognized-activity intent and stopped in onDestroy if it was ever
     * created.
     */
    private ActivityRecognizer activityRecognizer;

    public MonitoringService()
    {
        super(TAG);
    }

    /**
     * Carries only the action; handleIntent answers it by recording the pending map candidate as
     * shown.
     */
    public static void sendNotificationDismissed(Context context)
    {
        final Intent intent = new Intent(context.getApplicationContext(), MonitoringService.class);
        intent.setAction("ACTION_NOTIFICATION_DISMISSED");
        WakefulBroadcastReceiver.startWakefulService(context.getApplicationContext(), intent);
    }

    public static void sendLocation(Context context, Location location)
    {
        final Intent intent = new Intent(context.getApplicationContext(), MonitoringService.class);
        intent.putExtra(LiveConstants.INTENT_DATA_LOCATION_CHANGED, location);
        WakefulBroadcastReceiver.startWakefulService(context.getApplicationContext(), intent);
    }

    /**
     * data must not be null. Its fields travel as extras; handleIntent passes them to
     * MapDownloadSuggestionService.showSuggestion, which starts a second wakeful service.
     */
    public static void sendConnectivityChanged(Context context, SuggestionNotificationData data)
    {
        final Intent intent = new Intent(context.getApplicationContext(), MonitoringService.class);
        intent.setAction("ACTION_CONNECTIVITY_CHANGED");
        intent.putExtra("EXTRA_NOTIFICATION_ICON", data.smallIcon);
        intent.putExtra("EXTRA_NOTIFICATION_BIG_ICON", data.bigIcon);
        intent.putExtra("EXTRA_NOTIFICATION_TEXT", data.text);
        intent.putExtra("EXTRA_NOTIFICATION_TITLE", data.title);
        intent.putExtra("EXTRA_NOTIFICATION_CONTENT_INTENT", data.contentIntent);
        intent.putExtra("EXTRA_NOTIFICATION_DELETE_INTENT", data.deleteIntent);
        WakefulBroadcastReceiver.startWakefulService(context.getApplicationContext(), intent);
    }

    /**
     * Asks LiveService for a fresh query of the item, while sendItemUpdate sends the update action
     * for the same kind of item.
     */
    private void sendItem(Item item)
    {
        Intent intent = new Intent(this, LiveService.class);
        intent.setAction(LiveConstants.ACTION_QUERY_CUR);
        intent.putExtra(LiveConstants.ITEM_TAG, item);
        startService(intent);
    }

    private void sendDescriptor(Descriptor descriptor)
    {
        // Sends a situation that carries only this descriptor; its other parts are null and -1.
        LiveService.sendSituation(this, new Situation(descriptor, null, null, null, -1));
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    protected final void handleIntent(final Intent intent)
    {
        // A null intent does nothing and is not completed.
        if (intent != null)
        {
            try
            {
                // The branches are checked in order and only the first match runs. An intent with
                // both activity and location extras is handled as an activity only, and the two
                // action checks run only when none of the extras is present.
                if (intent.hasExtra(LiveConstants.INTENT_DATA_RECOGNIZED_ACTIVITY))
                {
                    RecognizedActivity act =
                            (RecognizedActivity) intent.getParcelableExtra(LiveConstants.INTENT_DATA_RECOGNIZED_ACTIVITY);
                    // Registering the listener when the recognizer is created lets
                    // onActivityChanged receive its type changes.
                    if (activityRecognizer == null)
                    {
                        activityRecognizer = new ActivityRecognizer(this);
                        activityRecognizer.setListener(this);
                    }
                    activityRecognizer.onActivityRecognized(act);
                    // Starts from empty fields and a new Place, so only the activity name and
                    // confidence carry data.
                    final Descriptor descriptor =
                            new Descriptor("", new Place(), "", -1, -1, "", "");
                    descriptor.setActivity(act.getActivityName());
                    descriptor.setConfidence(act.getConfidence());
                    sendDescriptor(descriptor);
                }
                else if (intent.hasExtra(LiveConstants.INTENT_DATA_LOCATION_CHANGED))
                {
                    Location loc =
                            (Location) intent.getParcelableExtra(LiveConstants.INTENT_DATA_LOCATION_CHANGED);
                    getLocationHandler().onLocationChanged(loc);
                }
                else if (intent.hasExtra(Intent.EXTRA_ALARM_COUNT))
                {
                    // EXTRA_ALARM_COUNT is added by AlarmManager to the intents it delivers, so
                    // such an intent is treated as a scheduled alarm and passed on to LiveService.
                    Intent serviceIntent = new Intent(this, LiveService.class);
                    serviceIntent.setAction(LiveConstants.ACTION_ALARM);
                    serviceIntent.putExtra(LiveConstants.EXTRA_TAG, "schedule");
                    startService(serviceIntent);
                }
                else if ("ACTION_CONNECTIVITY_CHANGED".equals(intent.getAction()))
                {
                    com.here.live.core.service.MapDownloadSuggestionService.showSuggestion(this,
                            intent.getIntExtra("EXTRA_NOTIFICATION_ICON", 0),
                            intent.getIntExtra("EXTRA_NOTIFICATION_BIG_ICON", 0),
                            intent.getStringExtra("EXTRA_NOTIFICATION_TITLE"),
                            intent.getStringExtra("EXTRA_NOTIFICATION_TEXT"),
                            (PendingIntent) intent.getParcelableExtra("EXTRA_NOTIFICATION_CONTENT_INTENT"),
                            (PendingIntent) intent.getParcelableExtra("EXTRA_NOTIFICATION_DELETE_INTENT"));
                }
                else if ("ACTION_NOTIFICATION_DISMISSED".equals(intent.getAction()))
                {
                    com.here.live.core.service.MapDownloadSuggestionService.markPendingSuggestionShown(this);
                }
            }
            finally
            {
                // Returns false when the intent was not started through startWakefulService; the
                // error is logged, but handling still happens.
                if (!WakefulBroadcastReceiver.completeWakefulIntent(intent))
                {
                    Log.e(TAG, "Use sendLocationIntent() or sendRecognizedActivityIntent() to start this service!");
                }
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (activityRecognizer != null)
        {
            activityRecognizer.stop();
        }
    }

    /**
     * Goes through getLocationHandler, so calling it before any location intent creates the
     * handler.
     */
    public final SensorData getSensorData()
    {
        return getLocationHandler().getSensorData();
    }

    private LocationHandler getLocationHandler()
    {
        if (locationHandler == null)
        {
            locationHandler = new LocationHandler(this);
        }
        return locationHandler;
    }

    /**
     * Plain holder that sendConnectivityChanged copies field by field into intent extras.
     */
    public static final class SuggestionNotificationData
    {
        public int smallIcon;
        public int bigIcon;
        public String title;
        public String text;
        public PendingIntent contentIntent;
        public PendingIntent deleteIntent;
    }

    @Override
    public final void onActivityChanged(ActivityRecognizer.ActivityType oldType,
            ActivityRecognizer.ActivityType newType)
    {
        // The item for the activity being left is sent as an update, then the item for the new
        // activity as a query. Example: DRIVE to WALK sends an update for the drive item, a query
        // for the compass item, then a descriptor with the name of WALK.
        switch (oldType)
        {
            case DRIVE:
                sendItemUpdate(createDriveItem());
                break;
            case WALK:
                sendItemUpdate(createCompassItem());
                break;
            default:
                break;
        }
        switch (newType)
        {
            case DRIVE:
                sendItem(createDriveItem());
                break;
            case WALK:
                sendItem(createCompassItem());
                break;
            default:
                break;
        }
        // Only the evaluated activity is set; every other descriptor field is null or -1.
        Descriptor descriptor = new Descriptor(null, null, null, -1, -1, null, null);
        descriptor.setEvaluatedActivity(newType.getName());
        sendDescriptor(descriptor);
    }

    /**
     * Each call builds a new app-type item with a default Relevance.
     */
    private static Item createCompassItem()
    {
        BasicAppExtended extended = new BasicAppExtended("SUGGEST_COMPASS");
        return new Item(
                "SUGGEST_COMPASS_ITEM_NAME",
                "app",
                new Relevance(),
                extended);
    }

    private static Item createDriveItem()
    {
        BasicAppExtended extended = new BasicAppExtended("SUGGEST_DRIVE");
        return new Item(
                "SUGGEST_DRIVE_ITEM_NAME",
                "app",
                new Relevance(),
                extended);
    }

    private void sendItemUpdate(Item item)
    {
        Intent intent = new Intent(this, LiveService.class);
        intent.setAction(LiveConstants.ACTION_QUERY_UPDATE);
        intent.putExtra(LiveConstants.ITEM_TAG, item);
        startService(intent);
    }
}
