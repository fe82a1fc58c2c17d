package com.here.app.wego.auto.plugin

import android.util.Log
import com.here.app.wego.FlutterServicePlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * MethodChannel plugin for mediating between a DART consumer and FlutterServicePlugin.
 */
class AndroidInfoPlugin private constructor() : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.d(TAG, "onMethodCall: " + call.method)

        // Both queries answer with FlutterServicePlugin's current state; any other method gets
        // notImplemented.
        when(call.method){
            "isAndroidActivityRunning" -> result.success(FlutterServicePlugin.isFlutterEngineInitialized())
            "isAndroidAutoRunning" -> result.success(FlutterServicePlugin.isAndroidAutoRunning())
            else -> result.notImplemented()
        }

    }

    companion object {
        private const val TAG = "AutoInfoPlugin"
        private const val INFO_METHOD_CHANNEL = "com.here.app.wego/info"
        private var activeInstance: AndroidInfoPlugin? = null

        val instance: AndroidInfoPlugin?
            get() = activeInstance

        /**
         * Plugins need to be registered, otherwise they can't send messages to flutter.
         *
         * @param messenger - Peripheral class to handle communication between native and flutter code.
         */
        fun registerChannel(messenger: BinaryMessenger) {
            val channel = MethodChannel(messenger, INFO_METHOD_CHANNEL)
            // Each registration replaces activeInstance; only the handler is kept, not the
            // channel.
            activeInstance = AndroidInfoPlugin()
            channel.setMethodCallHandler(activeInstance)
        }
    }
}
