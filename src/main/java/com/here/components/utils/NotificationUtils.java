/*
 * Creates notification channels and NotificationCompat builders, and clears the app's posted
 * notifications. On Android O and later, the three-argument builder method first registers a
 * channel under the given id, then returns a builder bound to that id. Each channel gets the
 * shared CHANNEL_NAME, a theme light color and private lockscreen visibility. The two-argument
 * builder defaults the importance to low. The Importance annotation limits importance arguments to
 * the NotificationManager constants at compile time.
 */
package com.here.components.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.here.maps.components.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationUtils {

    public static final String CHANNEL_NAME = "Here WeGo";

    @RequiresApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(@NonNull final Context context,
                                                 @NonNull final String channelId,
                                                 @Importance final int importance) {
        // Every channel made here carries the same user-visible name, whatever its id, so channels
        // can only be told apart by id and importance.
        final NotificationChannel notificationChannel =
                new NotificationChannel(channelId, CHANNEL_NAME, importance);

        notificationChannel.setLightColor(context.getColor(R.color.here_theme_private_blue));
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(notificationChannel);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationCompat.Builder creteNotificationBuilder(@NonNull final Context context,
                                                                      @NonNull final String channelId,
                                                                      @Importance final int importance) {
        // The guard keeps the API-26-only channel code from running on older releases, where the
        // compat builder ignores the channel id.
        if (OSVersionUtil.isAtLeastAndroidO()) {
            NotificationUtils.createNotificationChannel(context, channelId, importance);
        }

        return new NotificationCompat.Builder(context, channelId);
    }

    public static NotificationCompat.Builder creteNotificationBuilder(@NonNull final Context context,
                                                                      @NonNull final String channelId) {
        // Channels created through this overload are always low importance.
        return creteNotificationBuilder(context, channelId, NotificationManager.IMPORTANCE_LOW);
    }

    public static void removeNotifications(@NonNull final Context context) {
        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, across all channels.
        notificationManager.cancelAll();
    }


    /**
     * Source-retention marker that lets lint check importance arguments against the five listed
     * constants; it has no runtime effect.
     */
    @IntDef({NotificationManager.IMPORTANCE_NONE, NotificationManager.IMPORTANCE_MIN,
            NotificationManager.IMPORTANCE_LOW, NotificationManager.IMPORTANCE_DEFAULT,
            NotificationManager.IMPORTANCE_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Importance {
    }
}
