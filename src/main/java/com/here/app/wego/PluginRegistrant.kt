/*
 * Creates a registrant bound to the given messenger on each call of registerPlugins and stores the
 * newest one in the companion. It also registers the activity's method channels on that messenger.
 * The stored registrant then forwards permission results to Dart over its own channel. getInstance
 * returns null until registerPlugins has run once.
 */
package com.here.app.wego

import android.app.Activity
import android.content.Context
import com.here.app.wego.battery.BatteryRestrictionsPlugin
import com.here.app.wego.sdcard.SDCardPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Registers the plugins of the phone activity on the engine's messenger and hands permission
 * results that no plugin of the activity asked for to the Dart side.
 */
class PluginRegistrant private constructor(messenger: BinaryMessenger) {
    private val channel = MethodChannel(messenger, "com.here.app.wego.plugin_registrant")

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Dart receives a map holding the request code and the grant results as a list of ints.
        channel.invokeMethod(
            "onRequestPermissionsResult",
            mapOf("requestCode" to requestCode, "grantResults" to grantResults.toList())
        )
    }

    companion object {
        private var instance: PluginRegistrant? = null

        fun getInstance(): PluginRegistrant? = instance

        /**
         * Each call replaces the stored registrant, so later results go out on the most recent
         * messenger.
         */
        fun registerPlugins(context: Context, activity: Activity, messenger: BinaryMessenger) {
            instance = PluginRegistrant(messenger)
            BluetoothInfoPlugin.registerChannel(context, messenger)
            TtsFallbackPlugin.registerChannel(context, messenger)
            ServiceCredentialsPlugin.registerChannel(context, messenger)
            SDCardPlugin.registerChannel(context, messenger)
            // Of the calls here, only this one is given the activity instead of the context.
            BatteryRestrictionsPlugin.registerChannel(activity, messenger)
            FeatureFlagManagerPlugin::Companion.get().registerChannel(context, messenger)
        }
    }
}
