/*
 * Exposes a Flutter method channel that switches the activity window's keep-screen-on flag on or
 * off. registerChannel must run before any call arrives. It creates an instance, stores it as the
 * active one, holds the activity weakly and installs the instance as the handler. Each known
 * method replies with its own name, even when the activity is gone, and any other method gets
 * notImplemented.
 */
package com.here.app.wego

import android.app.Activity
import android.view.WindowManager
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference

class ScreenSleepPreventerPlugin private constructor() : MethodChannel.MethodCallHandler {

    /// Weak reference to the activity that registered this plugin.
    private lateinit var activity: WeakReference<Activity>

    companion object {
        // Each registerChannel call replaces this with the newest instance.
        private var activeInstance: ScreenSleepPreventerPlugin? = null

        fun registerChannel(activity: Activity, messenger: BinaryMessenger) {
            val channel = MethodChannel(messenger, "com.here.app.wego.screen_sleep_preventer_plugin")

            val instance = ScreenSleepPreventerPlugin()
            activeInstance = instance
            instance.activity = WeakReference(activity)

            channel.setMethodCallHandler(instance)
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when {
            call.method == "enableScreenAlwaysOn" -> {
                activity.get()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                result.success("enableScreenAlwaysOn")
            }
            call.method == "disableScreenAlwaysOn" -> {
                activity.get()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                result.success("disableScreenAlwaysOn")
            }
            else -> result.notImplemented()
        }
    }
}
