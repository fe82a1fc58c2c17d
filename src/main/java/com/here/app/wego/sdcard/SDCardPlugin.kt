/*
 * Exposes SD card checks to Flutter over a method channel. Each call is answered at once from
 * SDCardUtils: a Boolean for availability, the card directory's absolute path, or a list of
 * available and total megabytes. Unknown method names get notImplemented.
 */
package com.here.app.wego.sdcard

import android.content.Context

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Provides SD card methods to Flutter.
 */
class SDCardPlugin private constructor(
    private val applicationContext: Context
) : MethodCallHandler {

    companion object {
        /**
         * Registers the plugin's method channel.
         */
        fun registerChannel(context: Context, messenger: BinaryMessenger) {
            MethodChannel(
                messenger, "com.here.app.wego.sd_card/main"
            ).setMethodCallHandler(SDCardPlugin(context))
        }
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "isSDCardAvailable" -> {
                result.success(SDCardUtils.isSDCardAvailable(applicationContext))
            }

            "getSDCardPath" -> {
                // A missing card directory is sent as null rather than as an error.
                result.success(SDCardUtils.getSDCardPath(applicationContext)?.absolutePath)
            }

            "getSDCardInfo" -> {
                // The array becomes a list so it crosses the channel as a list. It is null when no
                // card directory is found.
                result.success(SDCardUtils.getSDCardInfo(applicationContext)?.toList())
            }

            else -> {
                result.notImplemented()
            }
        }
    }
}
