/*
 * Exposes a foreground service to Flutter through a pair of method channels derived from one name.
 * registerChannel builds the plugin and binds it to the "main" channel. Each incoming call flows
 * through onMethodCall into an Intent sent to the configured service class. After the Intent is
 * sent, the plugin posts a notice on the "callback" channel and then answers the original call.
 */
package com.here.app.wego

import android.app.Service
import android.content.Context
import android.content.Intent
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Bridges the Flutter ".../main" channel to MapDownloaderService (or, under its own channels, to
 * another foreground service with the same extras, such as TrackingForegroundService). Each start
 * or stop request is followed by a notice on the ".../callback" channel.
 */
class MapDownloaderServicePlugin private constructor(
    private val applicationContext: Context,
    messenger: BinaryMessenger,
    private val service: Class<out Service>,
    private val name: String
) : MethodChannel.MethodCallHandler {

    companion object {
        /**
         * Holds the most recently registered plugin, so each registerChannel call replaces the
         * previous one.
         */
        private var activeInstance: MapDownloaderServicePlugin? = null

        /**
         * The defaults target MapDownloaderService, and the name prefixes both channels and both
         * actions; other services register by passing their own class and name.
         */
        fun registerChannel(
            context: Context,
            messenger: BinaryMessenger,
            service: Class<out Service> = MapDownloaderService::class.java,
            name: String = "map_download_service"
        ) {
            // With the default name this becomes
            // "com.here.app.wego.map_download_service_plugin/main".
            val channel =
                MethodChannel(messenger, "com.here.app.wego.${name}_plugin/main")

            // The plugin opens its own callback channel on the same messenger, so both channels
            // share the name.
            activeInstance = MapDownloaderServicePlugin(
                context, messenger, service, name
            ).also {
                channel.setMethodCallHandler(it)
            }
        }
    }

    /**
     * Receives onStarted and onStopped with no arguments, one after each start or stop request.
     */
    private val callbackChannel = MethodChannel(
        messenger,
        "com.here.app.wego.${name}_plugin/callback"
    )

    /**
     * Any argument may be null; it is passed into the Intent extras unchanged, and the service
     * must tolerate missing values.
     */
    private fun launchForegroundService(
        channel: String?,
        title: String?,
        content: String?,
        subtext: String?,
        color: String?
    ) {
        // Uses startService rather than startForegroundService, so the target service must move
        // itself to the foreground on receiving the action.
        applicationContext.startService(
            Intent(applicationContext, service).apply {
                // With the default name this is
                // "com.here.app.wego.map_download_service.action.startforeground".
                action = "com.here.app.wego.$name.action.startforeground"
                putExtra("channel", channel)
                putExtra("title", title)
                putExtra("content", content)
                putExtra("subtext", subtext)
                putExtra("color", color)
            }
        )
        // Sent as soon as the Intent is handed over, not after the service has actually started.
        callbackChannel.invokeMethod("onStarted", null)
    }

    /**
     * stopService targets the class directly, so the action only tags the Intent.
     */
    private fun stopForegroundService() {
        applicationContext.stopService(
            Intent(applicationContext, service).apply {
                action = "com.here.app.wego.$name.action.stopforeground"
            }
        )
        callbackChannel.invokeMethod("onStopped", null)
    }

    /**
     * Each known method replies with its own name as the success value; any other method name gets
     * notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "startForegroundService" -> {
                launchForegroundService(
                    call.argument<String?>("channel"),
                    call.argument<String?>("title"),
                    call.argument<String?>("content"),
                    call.argument<String?>("subtext"),
                    call.argument<String?>("color")
                )
                result.success("startForegroundService")
            }

            "stopForegroundService" -> {
                stopForegroundService()
                result.success("stopForegroundService")
            }

            else -> result.notImplemented()
        }
    }
}
