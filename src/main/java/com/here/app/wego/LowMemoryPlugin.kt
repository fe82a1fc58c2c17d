/*
 * Answers isLowMemory on its own Flutter channel using state read from FlutterServicePlugin, and
 * reports every other method as not implemented. registerChannel must run before any call can
 * reach this handler.
 */
package com.here.app.wego

import android.annotation.SuppressLint

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class LowMemoryPlugin private constructor() : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "isLowMemory") {
            val flutterService = FlutterServicePlugin
            // The reply is a one-entry map whose key is lowMemoryCalled and whose value is
            // lowMemoryCause, both read at the moment of the call.
            result.success(mapOf(flutterService.lowMemoryCalled to flutterService.lowMemoryCause))
        } else {
            result.notImplemented()
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: LowMemoryPlugin? = null

        fun registerChannel(binaryMessenger: BinaryMessenger) {
            MethodChannel(binaryMessenger, "com.here.app.wego.low_memory_plugin").apply {
                // Each registration creates a new handler that replaces any earlier one.
                instance = LowMemoryPlugin()
                setMethodCallHandler(instance)
            }
        }
    }
}
