/*
 * Bridges a Flutter method channel to the GuidanceService foreground service. Calls on the main
 * channel go through onMethodCall to start or stop the service. A start that passes the permission
 * check, each stop, and tapped notification actions are reported back to Dart on a separate
 * callback channel. registerChannel must run first: it creates the instance that getInstance
 * returns and installs it as the main channel's handler.
 */
package com.here.app.wego

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log

import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.plugin.AutoPermissionHandlerPlugin

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class GuidanceServicePlugin private constructor(
    private val applicationContext: Context,
    private val binaryMessenger: BinaryMessenger,
) : MethodChannel.MethodCallHandler {
    /**
     * Outgoing channel to Dart that shares the messenger with the main channel but has its own
     * name, so callbacks reach a separate Dart handler.
     */
    private val callbackChannel: MethodChannel =
        MethodChannel(binaryMessenger, "com.here.app.wego.guidance_service_plugin/callback")

    private fun launchForegroundService(
        title: String?,
        content: String?,
        subtext: String?,
        color: String?,
        actionIds: List<String?>?,
    ) {
        // The service is only started once location permission for it has been granted.
        val autoPermissionHandlerPlugin = AutoPermissionHandlerPlugin.instance
        // A missing permission handler gives null, which is not true, so the service is refused in
        // that case as well, and Dart receives no onStarted callback.
        if (autoPermissionHandlerPlugin?.hasLocationPermissionForService() != true) {
            Log.w(TAG, "Cannot start GuidanceService - location permission not granted")
            return
        }

        val intent = Intent(applicationContext, GuidanceService::class.java)
        intent.action = "com.here.app.wego.guidance_service.action.startforeground"
        intent.putExtra("title", title)
        intent.putExtra("content", content)
        intent.putExtra("subtext", subtext)
        intent.putExtra("color", color)
        // Actions travel as a String array, and a null list puts a null extra.
        intent.putExtra("actions", actionIds?.toTypedArray())
        applicationContext.startService(intent)
        // onStarted is sent right after the start request, not once the service is confirmed
        // running.
        callbackChannel.invokeMethod("onStarted", null)
    }

    private fun stopForegroundService() {
        // Navigation is marked ended before the stop request is sent.
        NavigationManagerHandler.getInstance()?.setNavigationEnded()
        val intent = Intent(applicationContext, GuidanceService::class.java)
        intent.action = "com.here.app.wego.guidance_service.action.stopforeground"
        applicationContext.stopService(intent)
        // The running flag is cleared as soon as the stop is requested.
        GuidanceService.setServiceRunning(false)
        callbackChannel.invokeMethod("onStopped", null)
    }

    /**
     * Forwards a notification action id to Dart as the argument of onAction.
     */
    fun onActionTapped(actionId: String) {
        callbackChannel.invokeMethod("onAction", actionId)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "startForegroundService" -> {
                Log.d(TAG, "startForegroundService -> call arguments: ${call.arguments}")
                launchForegroundService(
                    call.argument<String>("title"),
                    call.argument<String>("content"),
                    call.argument<String>("subtext"),
                    call.argument<String>("color"),
                    call.argument<List<String>>("actions"),
                )
                // Success is returned even when the permission check skipped the launch, so Dart
                // has to rely on onStarted to know the service started.
                result.success("startForegroundService")
            }

            "stopForegroundService" -> {
                Log.d(TAG, "stopForegroundService")
                stopForegroundService()
                result.success("stopForegroundService")
            }

            else -> result.notImplemented()
        }
    }

    companion object {
        private const val TAG = "GuidanceServicePlugin"

        @SuppressLint("StaticFieldLeak")
        private var instance: GuidanceServicePlugin? = null

        /**
         * Returns null until registerChannel has run.
         */
        fun getInstance(): GuidanceServicePlugin? {
            return instance
        }

        fun registerChannel(applicationContext: Context, binaryMessenger: BinaryMessenger) {
            MethodChannel(binaryMessenger, "com.here.app.wego.guidance_service_plugin/main").apply {
                // Each registration replaces the previous instance, so getInstance returns the one
                // tied to the latest messenger.
                instance = GuidanceServicePlugin(applicationContext, binaryMessenger)
                setMethodCallHandler(instance)
            }
        }
    }
}
