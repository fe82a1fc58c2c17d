/*
 * Implements MapSettingsRepository over Flutter platform channels, with both helpers built on the
 * same BinaryMessenger. The current theme is read by a named call through MethodChannelHandler,
 * and the reply is mapped to ActualMapTheme. Theme and brightness changes go out through
 * AndroidAutoNativeMethods.
 */
package com.here.app.wego.auto.feature.settings.repository

import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.auto.feature.settings.ActualMapTheme
import com.here.app.wego.auto.methodchannels.MethodChannelHandler
import com.here.app.wego.platformchannels.pigeons.AndroidAutoNativeMethods

import io.flutter.plugin.common.BinaryMessenger


class ExternalMapSettingsRepository(messenger: BinaryMessenger) : MapSettingsRepository {
    private val methodChannelHandler = MethodChannelHandler(messenger)
    private val channel = AndroidAutoNativeMethods(messenger)

    override fun getActualMapTheme(callback: (ActualMapTheme) -> Unit) {
        // If the Flutter engine has not acknowledged its start-up, this returns without invoking
        // the callback, so the caller receives no theme at all rather than a default.
        if(!FlutterServicePlugin.isFlutterEngineInitAck()) return
        methodChannelHandler.execute(
            methodName = "getActualMapTheme",
            callback = callback,
            mapper = { result -> ActualMapTheme.from(result as Map<String, Any?>) },
        )
    }

    override fun setMapViewOption(mapThemeStyle: MapThemeStyle) {
        // The style is sent as its channel string, for example NIGHT as "Night", and the reply is
        // only printed, not returned to the caller.
        channel.setMapViewOption(MapThemeStyle.toMethodChannelValue(mapThemeStyle)) { result -> print(result) }
    }

    override fun setMapBrightnessAsPerSystemPrefs(isDarkMode: Boolean) {
        channel.setMapBrightnessAsPerCarSystemPrefs(isDarkMode) { result -> print(result) }
    }
}
