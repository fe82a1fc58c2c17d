package com.here.app.wego.auto.plugin

import android.util.Log
import com.here.app.wego.CallQueue
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AmplitudeProperty
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * MethodChannel plugin for mediating between a DART consumer and Amplitude.
 */
class AnalyticsPlugin private constructor(messenger: BinaryMessenger) : MethodCallHandler {
    /**
     * Assigned by registerChannel after the handler is installed; reading it before that
     * assignment throws.
     */
    private lateinit var channel: MethodChannel
    private val callQueue = CallQueue()

    /**
     * Logs Amplitude analytic events.
     *
     * @param amplitudeEvent An analytic event like Clicked, Tapped, etc.
     * @param amplitudeProperty A property that can be added to an analytic event.
     */
    fun logAnalyticsEvent(amplitudeEvent: AmplitudeEvent, amplitudeProperty: AmplitudeProperty? = null) {
        val call: MutableMap<String, Any> = mutableMapOf("name" to amplitudeEvent.eventName)

        if (amplitudeProperty != null) {
            // Only one key/value pair is sent; with a null property the "params" entry is left out
            // entirely.
            call["params"] = mapOf(amplitudeProperty.propertyName to amplitudeProperty.propertyValue)
        }

        // Events go through callQueue, which receives the channel only once Dart sends "onReady".
        this.callQueue.enqueue("trackEvent", call)
    }

    /**
     * Logs Amplitude analytic events with a map of properties.
     *
     * @param amplitudeEvent An analytic event like Clicked, Tapped, etc.
     * @param properties Properties that can be added to an analytic event.
     */
    fun logAnalyticsEventWithProperties(amplitudeEvent: AmplitudeEvent, properties: Map<String, String>? = null) {
        val call: MutableMap<String, Any> = mutableMapOf("name" to amplitudeEvent.eventName)

        if(properties != null) {
            // The map is passed as given; a null map omits "params", while an empty map sends it
            // empty.
            call["params"] = properties
        }

        this.callQueue.enqueue("trackEvent", call)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.i(TAG, "onMethodCall: " + call.method)

        if (call.method == "onReady") {
            // "onReady" is the only handled method; it is what connects callQueue to the channel.
            this.callQueue.connect(this.channel)
            result.success(null)
        } else {
            Log.e(TAG, "onMethodCall: ${call.method} not implemented!")
            result.notImplemented()
        }
    }

    companion object {
        private const val TAG = "AnalyticsPlugin"

        private const val MAIN_METHOD_CHANNEL = "com.here.app.wego.Amplitude"

        private var activeInstance: AnalyticsPlugin? = null

        val instance: AnalyticsPlugin?
            get() = activeInstance

        /**
         * Plugins need to be registered, otherwise it can't send messages to flutter.
         *
         * @param messenger - Peripheral class to handle communication between native and flutter code.
         */
        fun registerChannel(messenger: BinaryMessenger) {
            val channel = MethodChannel(messenger, MAIN_METHOD_CHANNEL)
            // Each registration replaces activeInstance, so instance refers to the latest channel
            // with a fresh callQueue.
            activeInstance = AnalyticsPlugin(messenger)
            channel.setMethodCallHandler(activeInstance)

            activeInstance?.channel = channel
        }
    }
}
