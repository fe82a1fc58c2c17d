/*
 * Keeps one process-wide holder of the Flutter engine, its Dart binary messenger and map theme
 * state. registerChannel builds a fresh manager and replaces any earlier instance, so each call
 * rebinds the messenger and repository to the engine it is given.
 */
package com.here.app.wego

import com.here.app.wego.auto.feature.settings.repository.ExternalMapSettingsRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.settings.repository.MapThemeStyle
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger

class WeGoFlutterManager(var flutterEngine: FlutterEngine) {

    var initialMapStyle: MapThemeStyle? = null
    var markerTheme: String? = null

    var messenger : BinaryMessenger =  flutterEngine.dartExecutor.binaryMessenger
    /**
     * Property initializers run top to bottom, so messenger must stay declared above this line or
     * the repository would be built before messenger is assigned.
     */
    var mapThemeRepository: MapSettingsRepository? = ExternalMapSettingsRepository(messenger)

    companion object {
        const val TAG: String = "WeGoFlutterManager"
        var instance: WeGoFlutterManager? = null
            private set

        fun registerChannel(flutterEngine: FlutterEngine) {
            instance = WeGoFlutterManager(flutterEngine)
        }
    }
}
