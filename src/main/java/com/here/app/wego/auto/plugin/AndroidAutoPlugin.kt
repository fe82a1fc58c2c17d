package com.here.app.wego.auto.plugin

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.car.app.CarContext
import androidx.car.app.hardware.CarHardwareManager
import com.here.app.wego.MapController
import com.here.app.wego.platformchannels.pigeons.AndroidAutoFlutterApi
import com.here.sdk.location.AndroidAutoManager
import io.flutter.plugin.common.BinaryMessenger

/**
 * Contains the AndroidAuto related Flutter APIs interface, such as hide and show the Map in the phone screen
 * disabling and enabling the vehicle sensors data.
 */
class AndroidAutoPlugin private constructor(): AndroidAutoFlutterApi {

    private var carContext: CarContext? = null
    private var mapController: MapController? = null

    /**
     * Hides the map container on the phone screen; [showPhoneMap] makes it visible again.
     */
    override fun hidePhoneMap() {
        // View visibility must change on the main thread, so it is posted there whatever thread
        // the call arrives on. mapController is read when the runnable runs, not when the call is
        // made.
        Handler(Looper.getMainLooper()).post {
            mapController?.container?.visibility = View.GONE
            Log.d(TAG, "[MAP_OPTIMIZE] hidePhoneMap -- container visibility set to GONE")
        }
    }

    override fun onTrafficValueChanged(isTrafficOn: Boolean) {
        // The traffic toggle is forwarded to AutoPlugin; it is dropped while AutoPlugin.instance
        // is null.
        AutoPlugin.instance?.onTrafficValueChangedFromDart(isTrafficOn)
    }

    override fun onUseVehicleSensors(isEnabled: Boolean) {
        // Without a car context there is no hardware service, so both enabling and disabling are
        // ignored.
        if (carContext == null) return
        // A new AndroidAutoManager is created on every call.
        val androidAutoManager  = AndroidAutoManager()
        Log.d(TAG, "onUpdateVehicleSensors isEnabled:" + isEnabled)
        if (isEnabled) {
            val manager = carContext?.getCarService(CarContext.HARDWARE_SERVICE) as CarHardwareManager
            androidAutoManager.enableVehicleSensors(manager)
        } else {
            androidAutoManager.disableVehicleSensors()
        }
    }

    override fun showPhoneMap() {
        Handler(Looper.getMainLooper()).post {
            mapController?.container?.visibility = View.VISIBLE
            Log.d(TAG, "[MAP_OPTIMIZE] showPhoneMap -- container visibility set to VISIBLE")
        }
    }


    companion object {

        private const val TAG = "AndroidAutoPlugin"
        /**
         * Stays null until createInstance runs; updateCarContext and updateMapController calls
         * made before that are dropped.
         */
        private var instance: AndroidAutoPlugin? = null

        /**
         * Create an instance of the AndroidAutoPlugin class.
         */
        fun createInstance(messenger: BinaryMessenger) {
            AndroidAutoPlugin().also {
                instance = it
                AndroidAutoFlutterApi.setUp(messenger, it)
            }

        }

        /**
         * To send the car context information to AndroidAutoPlugin class.
         */
        fun updateCarContext(carContext: CarContext?) { instance?.carContext = carContext }

        /**
         * update the mapController on the AndroidAutoPlugin class.
         */
        fun updateMapController(mapController: MapController?) { instance?.mapController = mapController }
    }
}
