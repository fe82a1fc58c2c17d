// Stand-in for the Amplitude Flutter plugin's com.amplitude.amplitude_flutter.AmplitudeFlutterPlugin
// (a Flutter plugin, not served): it looks up the Amplitude instances that its Dart side created,
// by name. No Dart side runs here, so no instance exists.
package com.amplitude.amplitude_flutter

import com.amplitude.core.Amplitude

class AmplitudeFlutterPlugin {
    companion object {
        fun getInstance(instanceName: String): Amplitude? = null
    }
}
