/*
 * Native methods map a Surface to a Long handle and release it; loading happens once.
 */
package com.here.app.wego

import android.view.Surface

class NativeSurfaceController {
    external fun getNativeSurface(surface: Surface?): Long

    external fun releaseNativeSurface(nativeSurface: Long)

    companion object {
        init {
            System.loadLibrary("NativeSurfaceController")
        }
    }
}
