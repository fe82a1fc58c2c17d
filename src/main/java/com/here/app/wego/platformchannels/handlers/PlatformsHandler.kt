/*
 * Creates the platform channel handlers together on one messenger; the notification and CSR
 * handlers register themselves as they are constructed, and only the notification handler is
 * exposed for forwarding taps.
 */
package com.here.app.wego.platformchannels.handlers

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger

class PlatformsHandler(context: Context, messenger: BinaryMessenger) {
    val notificationPlatformHandler = NotificationPlatformHandler(context, messenger)
    private val csrPlatformHandler = CsrPlatformHandler(messenger)
    private val crashlyticsPlatformHandler = CrashlyticsPlatformHandler(messenger)
    private val amplitudePlatformHandler = AmplitudePlatformHandler(messenger)
}
