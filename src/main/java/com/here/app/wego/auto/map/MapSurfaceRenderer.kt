/*
 * Manages the car map controller over a Lifecycle that it observes from construction. On create,
 * it builds the controller at once if the Flutter engine is initialized; otherwise it subscribes
 * and waits for onFlutterInitialized. The controller is created only while none exists and is
 * registered with AppManager as the host's surface callback. On destroy, the controller is
 * disposed and cleared, and the Flutter subscription is removed.
 */
package com.here.app.wego.auto.map

import android.content.res.Configuration
import android.util.Log
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.WeGoFlutterManager
import com.here.app.wego.auto.common.FlutterLifecycleListener
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.plugin.AutoPlugin

/**
 * Creates the [AutoMapViewController] once the Flutter engine is initialized
 * and registers its surface callback with the car host.
 */
class MapSurfaceRenderer(
        private val carContext: CarContext, private val lifecycle: Lifecycle,
        private val autoPlugin: AutoPlugin,
        private val gestureListener: GestureListener
) : DefaultLifecycleObserver, FlutterLifecycleListener {

    companion object {
        /**
         * Fixed id given to the controller, which uses it for MapSurfaceHost and
         * notifyMapAvailable.
         */
        const val mapId: Int = 1235
        private const val TAG = "MapSurfaceRenderer"
    }

    private var mapController: AutoMapController? = null

    init {
        // Adding the observer here means onCreate runs once the lifecycle reaches CREATED,
        // including catch-up events if it is already past that state.
        lifecycle.addObserver(this)
    }

    /**
     * The new configuration is ignored; this only forwards to redraw.
     */
    fun onCarConfigurationChanged(newConf: Configuration) {
        mapController?.redraw()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Set up the map right away if Flutter is ready, otherwise wait for it.
        if (FlutterServicePlugin.isFlutterEngineInitialized()) {
            onFlutterInitialized()
        } else {
            FlutterServicePlugin.subscribeTo(this)
        }
        Log.d(TAG, "MapSurfaceRenderer created")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "MapSurfaceRenderer onDestroy")
        // The controller is disposed and cleared before unsubscribing, so a later initialization
        // signal finds no controller but fails the lifecycle check.
        mapController?.dispose()
        mapController = null

        FlutterServicePlugin.unsubscribeTo(this)
    }

    override fun onFlutterInitialized() {
        // A DESTROYED lifecycle is below CREATED, so a late signal after destroy is ignored, and
        // the null check stops a second controller when both paths fire.
        if (
                lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
                mapController == null
        ) {
            Log.d(TAG, "Setting Auto surface callback")

            val controller = AutoMapViewController(
                    mapId,
                    autoPlugin,
                    gestureListener,
                    carContext,
                    WeGoFlutterManager.instance!!.messenger
            )
            mapController = controller
            // From here on, the host delivers surface, area and gesture events to the new
            // controller.
            carContext
                    .getCarService(AppManager::class.java)
                    .setSurfaceCallback(controller.surfaceCallback)
        }
    }
}
