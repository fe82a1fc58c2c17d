package com.here.app.wego.auto.common

/**
 * Told by FlutterServicePlugin once the Dart side of the shared engine reports that it is ready.
 */
interface FlutterLifecycleListener {
    fun onFlutterInitialized()
}
