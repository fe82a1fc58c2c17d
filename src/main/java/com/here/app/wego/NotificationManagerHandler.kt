/*
 * Posts and cancels app notifications through a channel that is created on every show. Tapping a
 * notification opens MainActivity with the channel id attached. On Android 13 and newer, the
 * notification is silently skipped unless POST_NOTIFICATIONS is granted. The companion provides
 * one shared instance built from a Context.
 */
package com.here.app.wego

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class NotificationManagerHandler(private val context: Context) {

    // Create Notification Channel
    private fun createNotificationChannel(channelId: String, channelName: String) {
        // Re-creating a channel with an existing id does not change its importance once the
        // channel exists.
        val importance = NotificationManager.IMPORTANCE_MAX
        val channel = NotificationChannel(channelId, channelName, importance)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    // Show Notification
    fun showNotification(
        title: String,
        content: String,
        channelId: String,
        channelName: String,
        notificationId: Int,
        dismissible: Boolean
    ) {

        val os = Build.VERSION.SDK_INT

        // Create the notification channel
        createNotificationChannel(channelId, channelName)

        // Intent for when notification is tapped (optional)
        val intent = Intent(context, MainActivity::class.java).apply {
            // MainActivity can recognise this action and read channel_id to tell which channel was
            // tapped.
            action = "notification_tapped"
            putExtra("channel_id", channelId)
        }
        // The request code is the channel id's hash, so each channel has one PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras on each show.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent =
            PendingIntent.getActivity(context, channelId.hashCode(), intent, flags)

        // Build the notification
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_download_logo)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(0)
            .setCategory("recommendation")
            .setOngoing(!dismissible)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)


        val notificationManager = NotificationManagerCompat.from(context)
        // The permission check comes after the channel and builder are set up, so a denied
        // permission only skips the notify call.
        if (os >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        // Posting again with the same notificationId replaces the earlier notification.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    // Hide Notification
    fun hideNotification(notificationId: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses the same id that was given to showNotification; an unknown id has no effect.
        notificationManager.cancel(notificationId)
    }

    /**
     * The constructor is the factory, and the Context is its single argument.
     */
    companion object : SingletonHolder<NotificationManagerHandler, Context>(::NotificationManagerHandler)
}
