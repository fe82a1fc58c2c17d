/*
 * Connects the app's guidance events to the Android Auto navigation host. Events are collected
 * from GuidanceListener.guidanceFlow on the main thread. Route progress becomes Trip updates for
 * the host and, when the phone app is not visible, a turn-by-turn notification handed to
 * GuidanceService. setNavigationStarted must store a place first, because progress events are
 * ignored while place is null. The companion keeps a single active instance, which each
 * createInstance call replaces, and clean cancels the collecting scope.
 */
package com.here.app.wego.auto.common

import android.app.NotificationManager
import android.content.Intent
import android.text.SpannableString
import android.util.Log
import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.NavigationManagerCallback
import androidx.car.app.navigation.model.Destination
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.car.app.navigation.model.Trip
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat
import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.GuidanceService
import com.here.app.wego.R
import com.here.app.wego.auto.feature.navigation.data.GuidanceManeuver
import com.here.app.wego.auto.feature.navigation.data.GuidanceRouteProgress
import com.here.app.wego.auto.feature.navigation.data.GuidanceState
import com.here.app.wego.auto.feature.navigation.data.LaneDirectionData
import com.here.app.wego.auto.feature.search.data.Place
import com.here.app.wego.auto.multiwindow.MultiWindowHandler
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPermissionHandlerPlugin
import com.here.app.wego.auto.plugin.AutoPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NavigationManagerHandler(
    private var carContext: CarContext,
    private var navigationManager: NavigationManager,
    private val analyticsPlugin: AnalyticsPlugin?,
) {
    /**
     * Destination whose name is shown in the Trip; while null, route progress events produce no
     * trip or notification updates.
     */
    private var place: Place? = null
    private val navigationHelper = NavigationHelper(carContext)
    /**
     * Starts as DISABLED and is replaced only by GuidanceStateChanged events; it is read back
     * through currentGuidanceState.
     */
    private var guidanceState = GuidanceState.DISABLED

    private val screenManager by lazy {
        carContext.getCarService(ScreenManager::class.java)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Main keeps
     * host and screen calls on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // The host has navigation started only with a callback; when it stops navigation (another
        // app navigates), guidance stops as it does from the notification.
        navigationManager.setNavigationManagerCallback(object : NavigationManagerCallback {
            override fun onStopNavigation() {
                AutoPlugin.instance?.stopGuidance()
                onGuidanceEvent(GuidanceEvent.GuidanceStoppedFromNotification)
            }
        })
        // Collection runs until clean() cancels the scope, so every event in the flow goes through
        // onGuidanceEvent.
        scope.launch {
            GuidanceListener.guidanceFlow.collect { event ->
                onGuidanceEvent(event)
            }
        }
    }

    /**
     * Also called directly from the host's stop callback, so both paths share the same analytics
     * and screen handling.
     */
    internal fun onGuidanceEvent(guidanceEvent: GuidanceEvent) {
        when (guidanceEvent) {
            is GuidanceEvent.RouteProgress -> {
                if (place != null) {
                    updateTripData(guidanceEvent.routeProgress)
                }
            }

            is GuidanceEvent.GuidanceStateChanged -> {
                // valueOf requires the event string to match a GuidanceState constant name
                // exactly, or it throws IllegalArgumentException.
                guidanceState = GuidanceState.valueOf(guidanceEvent.state)
            }

            is GuidanceEvent.DestinationReached -> {
                // Reaching the destination logs both completed and ended, while a stop from the
                // notification or host logs only ended.
                analyticsPlugin?.logAnalyticsEvent(AmplitudeEvent.GUIDANCE_COMPLETED)
                analyticsPlugin?.logAnalyticsEvent(AmplitudeEvent.GUIDANCE_ENDED)
                screenManager.popTo("landingscreen")
            }

            is GuidanceEvent.GuidanceStoppedFromNotification -> {
                analyticsPlugin?.logAnalyticsEvent(AmplitudeEvent.GUIDANCE_ENDED)
                screenManager.popTo("landingscreen")
            }
        }
    }

    //this will handle ONLY the Turn-By-Turn directions notifications
    private fun sendGuidanceTBTNotification(
        carContext: CarContext,
        maneuver: GuidanceManeuver
    ) {
        val directionInfo = getDirectionInfo(carContext, maneuver)
        // True when there is no earlier direction or the title is unchanged;
        // setOnlyAlertOnce(true) then updates silently, and a new maneuver title alerts again.
        val same = lastDirectionInfo?.let { it.title == directionInfo.title } ?: true

        // Stored before the permission check, so a notification that is never sent still sets the
        // baseline for the next comparison.
        lastDirectionInfo = directionInfo
        val notifBuilder =
            NotificationCompat.Builder(
                carContext.applicationContext, "GUIDANCE_CHANNEL"
            )
                .setSmallIcon(directionInfo.carIcon)
                .setContentTitle(directionInfo.title)
                .setContentText(directionInfo.distance)
                .setCategory(NotificationCompat.CATEGORY_NAVIGATION)
                .setOngoing(true)
                .setOnlyAlertOnce(same)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(LongArray(1) { -1 })
                .extend(
                    CarAppExtender.Builder()
                        .setColor(CarResourceManager.getCarColorManeuvers(carContext))
                        .setImportance(NotificationManager.IMPORTANCE_HIGH)
                        .build()
                )

        val autoPermissionHandlerPlugin = AutoPermissionHandlerPlugin.instance
        // Without location permission the built notification is dropped and the service is not
        // started.
        if (autoPermissionHandlerPlugin == null ||
            !autoPermissionHandlerPlugin.hasLocationPermissionForService()
        ) {
            Log.w(TAG, "Cannot start GuidanceService - location permission not granted")
            return
        }

        // The notification travels as an extra under this action, and GuidanceService is left to
        // post it.
        val intent = Intent(carContext.applicationContext, GuidanceService::class.java).apply {
            action = "com.here.app.wego.guidance_service.action.aanotification"
            putExtra("aa_notification", notifBuilder.build())
        }

        carContext.applicationContext.startService(intent)
    }

    /**
     * Sends the turn-by-turn notification only while Android Auto is running
     * and the app is not visible.
     */
    private fun sendNavigationNotification(maneuver: GuidanceManeuver) {
        if (FlutterServicePlugin.isAndroidAutoRunning() && MultiWindowHandler.isNotVisible) {
            sendGuidanceTBTNotification(
                carContext, maneuver,
            )
        }
    }

    /**
     * For exit sign "12" and message "Turn left", the title is the highway-exit string, then " 12
     * / Turn left"; a distance of 300 with "m" becomes "300 m" before toDirectionalNumber formats
     * it.
     */
    private fun getDirectionInfo(carContext: CarContext, maneuver: GuidanceManeuver): DirectionInfo {
        val actionImage =
            carContext.getNotificationDrawableIdByCamelcaseName(maneuver.actionName)
        val maneuverMessage = run {
            val sb = StringBuilder()

            val exitSignText = maneuver.exitSignText

            if (exitSignText != null) {
                sb.append(carContext.getString(R.string.guidance_highwayexit))
                sb.append(" ")
                sb.append(exitSignText)
                sb.append(" / ")
            }
            sb.append(maneuver.message)
            sb.toString()
        }
        return DirectionInfo(
            title = maneuverMessage,
            distance = (maneuver.distance.distance.toString() + " " + maneuver.distance.unitAbbreviation)
                .toDirectionalNumber(carContext),
            carIcon = actionImage,
            onlyOnce = false,
        )
    }

    private var lastDirectionInfo: DirectionInfo? = null

    /**
     * Builds a Trip from the first maneuver and overall estimates, pushes it to the host, then
     * possibly sends the notification.
     */
    private fun updateTripData(routeProgress: GuidanceRouteProgress) {
        // first() throws NoSuchElementException if the progress has no maneuvers.
        val maneuver = routeProgress.maneuvers.first()
        val maneuverMessage = run {
            val sb = StringBuilder()

            val exitSignText = maneuver.exitSignText

            if (exitSignText != null) {
                sb.append(carContext.getString(R.string.guidance_highwayexit))
                sb.append(" ")
                sb.append(exitSignText)
                sb.append(" / ")
            }
            sb.append(maneuver.message)
            sb.toString()
        }
        val maneuverMessageSpannable = SpannableString(maneuverMessage)

        val step = navigationHelper.buildCurrentStep(
            maneuver,
            maneuverMessageSpannable,
            routeProgress.lanesDirectionsList
        )
        val distanceToNextManeuver =
            navigationHelper.getTravelEstimateWithDistanceToNextManeuver(routeProgress)
        val travelEstimate = navigationHelper.getTravelEstimate(routeProgress)

        // The non-null assertion relies on onGuidanceEvent checking place before calling this
        // method.
        val destination = Destination.Builder()
            .setAddress(place!!.name)
            .build()

        // NavigationManager.updateTrip throws IllegalStateException when navigation has not been
        // started; the handler then re-announces navigation with the stored place, and this
        // progress event's trip is not resent.
        try {
            val trip: Trip = Trip.Builder()
                .addDestination(destination, travelEstimate)
                .addStep(step, distanceToNextManeuver)
                .setCurrentRoad(maneuverMessage)
                .build()
            navigationManager.updateTrip(trip)
        } catch (e: IllegalStateException) {
            Log.d(TAG, "updateTripData -> IllegalStateException: $e with place: $place")
            place?.let { setNavigationStarted(it) }
        }

        // Runs whether or not the trip update succeeded.
        sendNavigationNotification(maneuver)
    }

    fun buildCurrentStep(
        maneuver: GuidanceManeuver,
        maneuverMessage: SpannableString,
        lanesDirectionsList: List<List<LaneDirectionData>>,
    ): Step {
        return navigationHelper.buildCurrentStep(maneuver, maneuverMessage, lanesDirectionsList)
    }

    /**
     * After cancellation no further flow events are handled, though the host stop callback stays
     * registered.
     */
    fun clean() {
        Log.d(TAG, "clean")
        scope.cancel()
    }

    fun currentGuidanceState(): GuidanceState {
        return guidanceState
    }

    fun getTravelEstimate(guidanceRouteProgress: GuidanceRouteProgress): TravelEstimate {
        return navigationHelper.getTravelEstimate(guidanceRouteProgress)
    }

    fun setNavigationEnded() {
        Log.d(TAG, "setNavigationEnded")
        navigationManager.navigationEnded()
    }

    /**
     * When Android Auto is not running, neither the place nor the host is updated, so later
     * progress events still produce no trip updates if no place was set.
     */
    fun setNavigationStarted(place: Place) {
        Log.d(TAG, "setNavigationStarted with place: $place")
        if (FlutterServicePlugin.isAndroidAutoRunning()) {
            this.place = place
            navigationManager.navigationStarted()
        }
    }

    companion object {
        private const val TAG = "NavigationManagerHandler"
        /**
         * Holds the most recently created handler; createInstance overwrites it.
         */
        private var activeInstance: NavigationManagerHandler? = null

        fun createInstance(carContext: CarContext, analyticsPlugin: AnalyticsPlugin?) {
            activeInstance = NavigationManagerHandler(
                carContext,
                carContext.getCarService(NavigationManager::class.java),
                analyticsPlugin
            )
        }

        fun getInstance(): NavigationManagerHandler? {
            return activeInstance
        }
    }
}
