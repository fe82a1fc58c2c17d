package com.here.app.wego

import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.plugin.AnalyticsPlugin

/**
 * The steps of starting a foreground service that are logged: the attempt, its completion and its
 * failure.
 */
enum class ForegroundServiceAmplitudeEventType(val amplitudeEvent: AmplitudeEvent) {
    Started(AmplitudeEvent.START_FOREGROUND_SERVICE_STARTED),
    Completed(AmplitudeEvent.START_FOREGROUND_SERVICE_COMPLETED),
    Failed(AmplitudeEvent.START_FOREGROUND_SERVICE_FAILED),
}

/**
 * Logs the foreground start steps of the service named [serviceName] to Amplitude. Nothing is
 * logged while the analytics plugin is not registered.
 */
class ForegroundServiceAmplitudeEventManager(private val serviceName: String) {

    fun logForegroundServiceStartEvent(type: ForegroundServiceAmplitudeEventType, error: Exception? = null) {
        val properties = mutableMapOf("service" to serviceName)
        error?.let { properties["error"] = it.message ?: it.javaClass.simpleName }
        AnalyticsPlugin.instance?.logAnalyticsEventWithProperties(type.amplitudeEvent, properties)
    }
}
