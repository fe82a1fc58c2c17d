/*
 * Shows a notification suggesting a map download, but only on Wi-Fi and only for a map candidate
 * not suggested before. showSuggestion starts the service with a wakeful intent that carries the
 * notification's icons, texts and intents. onStart copies these into fields and asks the polling
 * provider for a candidate, passing a callback bound to this service. suggestMapDownload then
 * reads those fields, saves the candidate as pending in LiveSettings and shows the notification.
 * markPendingSuggestionShown adds the pending candidate to the shown set, so it is not suggested
 * again.
 */
package com.here.live.core.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.PowerManager;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.legacy.content.WakefulBroadcastReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.here.live.core.LiveConstants;
import com.here.live.core.settings.LiveSettings;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MapDownloadSuggestionService extends Service
{
    /**
     * suggestMapDownload and onStart both reach the Wi-Fi test only through the
     * connectivityChecker field.
     */
    interface ConnectivityChecker
    {
        boolean isOnWifi(Context context);
    }

    /**
     * The show and cancel calls go only through the notifier field, so both use the same
     * notification identity.
     */
    interface SuggestionNotifier
    {
        void show(Context context, int smallIcon, int bigIcon, String title, String text,
                PendingIntent contentIntent, PendingIntent deleteIntent);
        void cancel(Context context);
    }

    private static final class NetworkConnectivityChecker implements ConnectivityChecker
    {
        @Override
        public final boolean isOnWifi(Context context)
        {
            // Returns true only when the active network is connected and is of Wi-Fi type. A
            // missing ConnectivityManager or no active network gives false.
            final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null)
            {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null)
                {
                    return info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
            return false;
        }
    }

    private static class NotificationSuggestionNotifier implements SuggestionNotifier
    {
        private static final String TAG = NotificationSuggestionNotifier.class.getSimpleName();

        @Override
        public final void show(Context context, int smallIcon, int bigIcon, String title, String text,
                PendingIntent contentIntent, PendingIntent deleteIntent)
        {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentIntent(contentIntent);
            if (deleteIntent != null)
            {
                builder.setDeleteIntent(deleteIntent);
            }
            builder.setSmallIcon(smallIcon);
            // 0, the default when the extra is absent, skips the large icon, because valid
            // resource ids are positive.
            if (bigIcon > 0)
            {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), bigIcon));
            }
            builder.setContentTitle(title);
            builder.setContentText(text);
            // Tapping the notification removes it.
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // cancel uses the same tag and id 23042, so it removes exactly this notification, and
            // a later show replaces an earlier one instead of stacking.
            notificationManager.notify(TAG, 23042, notification);
        }

        @Override
        public final void cancel(Context context)
        {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(
                    TAG, 23042);
        }

    }

    private static final String TAG = MapDownloadSuggestionService.class.getName();

    /**
     * Taken in onCreate with a timeout and released in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Created in onCreate; onStart depends on it, so onStart must not run before onCreate.
     */
    private MapCandidateProvider pollingTask;

    MapCandidateProvider mapDownloadMonitor;

    final SuggestionNotifier notifier = new NotificationSuggestionNotifier();

    final ConnectivityChecker connectivityChecker = new NetworkConnectivityChecker();

    private final BroadcastReceiver connectivityReceiver = new ConnectivityChangeReceiver(this);

    /**
     * Notification content from the most recent start intent, written by onStart and read by
     * suggestMapDownload, so a suggestion always uses the latest values delivered.
     */
    int smallIcon;
    int bigIcon;
    String title;
    String text;
    PendingIntent contentIntent;
    PendingIntent deleteIntent;

    /**
     * startWakefulService holds a wake lock until onStart calls completeWakefulIntent on the same
     * intent.
     */
    public static void showSuggestion(Context context, int smallIcon, int bigIcon, String title,
            String text, PendingIntent contentIntent, PendingIntent deleteIntent)
    {
        final Intent serviceIntent = new Intent(context, MapDownloadSuggestionService.class);
        serviceIntent.putExtra("EXTRA_NOTIFICATION_ICON", smallIcon);
        serviceIntent.putExtra("EXTRA_NOTIFICATION_BIG_ICON", bigIcon);
        serviceIntent.putExtra("EXTRA_NOTIFICATION_TEXT", text);
        serviceIntent.putExtra("EXTRA_NOTIFICATION_TITLE", title);
        serviceIntent.putExtra("EXTRA_NOTIFICATION_CONTENT_INTENT", contentIntent);
        serviceIntent.putExtra("EXTRA_NOTIFICATION_DELETE_INTENT", deleteIntent);
        WakefulBroadcastReceiver.startWakefulService(context, serviceIntent);
    }

    /**
     * If no candidate is pending, nothing is added and nothing is saved.
     */
    public static void markPendingSuggestionShown(Context context)
    {
        LiveSettings prefs = LiveSettings.getInstance(context);
        String mapCandidate = prefs.getPendingMapCandidate();
        if (mapCandidate != null)
        {
            prefs.getShownMapCandidates().add(mapCandidate);
            prefs.save();
        }
    }

    /**
     * Shows the suggestion for a map candidate that was not suggested before while on Wi-Fi,
     * otherwise cancels the suggestion notification.
     */
    static void suggestMapDownload(MapDownloadSuggestionService service, String mapCandidate)
    {
        // A null or empty candidate goes straight to cancel. Example: candidate "a" already in the
        // shown set also cancels; a new candidate "b" while on Wi-Fi is saved as pending and
        // shown.
        if (!TextUtils.isEmpty(mapCandidate))
        {
            Set<String> shownCandidates = LiveSettings.getInstance(service).getShownMapCandidates();
            // A null shown set counts as empty, so every non-empty candidate is new.
            Set<String> candidates = shownCandidates == null ? new HashSet<String>() : shownCandidates;
            if (mapCandidate != null && !candidates.contains(mapCandidate)
                    && service.connectivityChecker.isOnWifi(service))
            {
                LiveSettings prefs = LiveSettings.getInstance(service);
                prefs.setPendingMapCandidate(mapCandidate);
                prefs.save();
                service.notifier.show(service, service.smallIcon, service.bigIcon, service.title,
                        service.text, service.contentIntent, service.deleteIntent);
                return;
            }
        }
        // Any case that does not show the suggestion removes one that may still be visible.
        service.notifier.cancel(service);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // The service can only be started, not bound.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, MapDownloadSuggestionService.class.getName());
        // This lock keeps the CPU awake for up to 30 seconds after onStart has released the
        // wakeful intent's lock, while the candidate request runs. If the timeout has already
        // released the lock, release in onDestroy can throw, which the catch there handles.
        wakeLock.acquire(TimeUnit.SECONDS.toMillis(30));

        // Connectivity changes arrive only as local broadcasts under this action; the receiver is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver,
                new IntentFilter(LiveConstants.BROADCAST_CONNECTIVITY_CHANGED));
        pollingTask = new PollingCandidateProvider(this);
        mapDownloadMonitor = new MonitoringCandidateProvider(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);
        if (wakeLock != null)
        {
            try
            {
                wakeLock.release();
            }
            catch (RuntimeException e)
            {
                Log.e(TAG, "Caught RuntimeException", e);
            }
        }
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        // Completed first, so the caller's wake lock is freed on every path, including the early
        // stop below.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        // Off Wi-Fi, any shown suggestion is removed and the service ends without asking for a
        // candidate.
        if (!connectivityChecker.isOnWifi(this))
        {
            notifier.cancel(this);
            stopSelf();
            return;
        }

        smallIcon = intent.getIntExtra("EXTRA_NOTIFICATION_ICON", 0);
        bigIcon = intent.getIntExtra("EXTRA_NOTIFICATION_BIG_ICON", 0);
        title = intent.getStringExtra("EXTRA_NOTIFICATION_TITLE");
        text = intent.getStringExtra("EXTRA_NOTIFICATION_TEXT");
        contentIntent = intent.getParcelableExtra("EXTRA_NOTIFICATION_CONTENT_INTENT");
        deleteIntent = intent.getParcelableExtra("EXTRA_NOTIFICATION_DELETE_INTENT");

        pollingTask.requestCandidate(new MapCandidateCallback(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_NOT_STICKY: if the process is killed, the service is not restarted unless a new
        // start arrives.
        onStart(intent, startId);
        return Service.START_NOT_STICKY;
    }

}
