package com.here.app.wego

import android.content.Context
import android.content.Intent
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Bridges the Flutter ".../main" channel to MapDownloaderService. Each start or stop request is
 * followed by a notice on the ".../callback" channel.
 */
class MapDownloaderServicePlugin private constructor(
    private val applicationContext: Context,
    messenger: BinaryMessenger
) : MethodChannel.MethodCallHandler {

    companion object {
        private var activeInstance: MapDownloaderServicePlugin? = null

        /**
         * Each call builds a new handler and replaces activeInstance, so only the latest
         * registration is kept here.
         */
        fun registerChannel(context: Context, messenger: BinaryMessenger) {
            val channel =
                MethodChannel(messenger, "com.here.app.wego.map_download_service_plugin/main")

            activeInstance = MapDownloaderServicePlugin(
                context, messenger
            ).also {
                channel.setMethodCallHandler(it)
            }
        }
    }

    private val callbackChannel = MethodChannel(
        messenger,
        "com.here.app.wego.map_download_service_plugin/callback"
    )

    private fun launchForegroundService(
        channel: String?,
        title: String?,
        content: String?,
        subtext: String?,
        color: String?
    ) {
        // Arguments missing on the Flutter side arrive as null extras. The service receives them
        // unchanged.
        applicationContext.startService(
            Intent(applicationContext, MapDownloaderService::class.java).apply {
                action = "com.here.app.wego.map_download_service.action.startforeground"
                putExtra("channel", channel)
                putExtra("title", title)
                putExtra("content", content)
                putExtra("subtext", subtext)
                putExtra("color", color)
            }
        )
        // "onStarted" is sent as soon as the start request is handed to the system, not once the
        // service is running.
        callbackChannel.invokeMethod("onStarted", null)
    }

    private fun stopForegroundService() {
        applicationContext.stopService(
            Intent(applicationContext, MapDownloaderService::class.java).apply {
                action = "com.here.app.wego.map_download_service.action.stopforeground"
            }
        )
        // "onStopped" likewise follows the stop request, whether or not a service was running.
        callbackChannel.invokeMethod("onStopped", null)
    }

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
                // Replies with the method name as a plain acknowledgement.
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
