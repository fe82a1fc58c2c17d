package com.here.app.wego.auto

/**
 * The car service side of FlutterServicePlugin: the Dart side asks it to end the car app.
 */
interface FlutterServiceListener {
    fun stopAndroidAuto()
}
