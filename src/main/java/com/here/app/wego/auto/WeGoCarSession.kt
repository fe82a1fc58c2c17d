package com.here.app.wego.auto

import android.content.Intent
import android.content.res.Configuration
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.feature.landing.screen.EmptyLandingScreen
import com.here.app.wego.auto.feature.landing.screen.LandingScreen
import com.here.app.wego.auto.map.MapSurfaceRenderer
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AndroidAutoPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

/**
 * The car app's session: it hands the car context to the plugins, draws the map on the car's
 * surface and starts with the landing screen, which also takes later navigation intents. The
 * location service runs while the session is resumed.
 */
internal class WeGoCarSession(
    private val sessionEventListener: SessionEventListener
) : Session(), DefaultLifecycleObserver {
    private val gestureListener = GestureListener()
    private var mapSurfaceRenderer: MapSurfaceRenderer? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreateScreen(intent: Intent): Screen {
        AndroidAutoPlugin.updateCarContext(carContext)
        NavigationManagerHandler.createInstance(carContext, AnalyticsPlugin.instance)
        AutoPlugin.instance?.let {
            mapSurfaceRenderer = MapSurfaceRenderer(carContext, lifecycle, it, gestureListener)
        }
        return EmptyLandingScreen(
            carContext,
            gestureListener,
            NavigationManagerHandler.getInstance()!!,
            navigationQuery(intent)
        )
    }

    /** A navigation intent sent to the running session goes to the landing screen. */
    override fun onNewIntent(intent: Intent) {
        val query = navigationQuery(intent)
        if (query.isEmpty()) return
        carContext.getCarService(ScreenManager::class.java).screenStack
            .filterIsInstance<LandingScreen>().firstOrNull()?.setIntentQuery(query)
    }

    override fun onCarConfigurationChanged(newConfiguration: Configuration) {
        mapSurfaceRenderer?.onCarConfigurationChanged(newConfiguration)
    }

    override fun onResume(owner: LifecycleOwner) {
        sessionEventListener.startAALocationService(lifecycle.currentState)
    }

    override fun onPause(owner: LifecycleOwner) {
        sessionEventListener.stopAALocationService()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AutoPlugin.instance?.onAndroidAutoDisconnect()
        AndroidAutoPlugin.updateCarContext(null)
        gestureListener.clearObservers()
    }

    /** The destination of a navigation intent ("geo:..."), or "" for any other start. */
    private fun navigationQuery(intent: Intent): String =
        if (intent.action == CarContext.ACTION_NAVIGATE) intent.dataString.orEmpty() else ""
}
