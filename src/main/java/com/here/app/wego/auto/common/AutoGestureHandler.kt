/*
 * Turns car map gestures, zoom buttons and pan-mode changes into camera-mode changes sent to the
 * plugin, and builds the map action strip. Every mode change goes through the
 * autoGestureCameraState setter. While guidance is active, that setter drops changes that the user
 * did not trigger. It sends user-triggered changes to autoPlugin along with the landing, resume
 * and recenter flags, clears the one-shot flags and asks the listener to redraw. Gestures and zoom
 * switch the camera to USER and start a main-looper timer. When the timer fires, recenter is
 * pressed or panning ends, the camera returns to the mode last chosen with the compass.
 */
package com.here.app.wego.auto.common

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.OnClickListener
import com.here.app.wego.R
import com.here.app.wego.auto.feature.navigation.data.GuidanceCameraMode
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.app.wego.auto.plugin.ZoomDirection

/**
 * Handles all map view gesture controls.
 *
 * Note that zoom and pan gestures switch the camera to user mode and turn on the auto revert timer that switches
 * the app back to the chosen [GuidanceCameraMode] after 8 seconds.
 *
 */
class AutoGestureHandler(
    private val carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    initialCameraMode: GuidanceCameraMode = GuidanceCameraMode.TRACKING,
    private val analyticsPlugin: AnalyticsPlugin,
    gestureListener: GestureListener,
    isLanding: Boolean
) : GestureObserver {
    init {
        // The car's scroll, fling and scale gestures reach this handler through the listener.
        gestureListener.addObserver(this)
    }

    /**
     * A property initializer writes the backing field directly and does not run the setter. The
     * starting mode therefore reaches neither the plugin nor the listener.
     */
    private var autoGestureCameraState = AutoGestureCameraState(initialCameraMode, false)
        set(value) {
            if (isGuidanceActive && !value.isUserTriggered) {
                // Ignore programmatically triggered camera changes during guidance.
                return
            }
            Log.d(TAG, "autoGestureCameraState setter: cameraMode old: ${field.cameraMode} new: ${value.cameraMode}")
            field = value
            // Only user-triggered states reach the plugin. A reset with isUserTriggered false
            // changes the local mode and redraws, but the plugin keeps its current camera.
            if (value.isUserTriggered) {
                autoPlugin.setGuidanceCameraMode(
                    value.cameraMode,
                    fromLanding = isLandingScreen,
                    instantChange = isAfterResume,
                    recenterFlow = isRecenterFlow
                )
            }
            // These flags are one-shot. They are cleared after every accepted state change,
            // user-triggered or not, so each one affects at most the next plugin call.
            isAfterResume = false
            isRecenterFlow = false
            autoGestureHandlerListener?.onInvalidate()
        }

    /**
     * This is the mode that recenter returns to. The setter keeps only GUIDANCE or TRACKING, so
     * assigning USER leaves the earlier value in place; resetWith(USER) is an example of this.
     */
    private var userChosenGuidanceCameraModeByCompassPress: GuidanceCameraMode = initialCameraMode
        set(value) {
            Log.d(TAG, "userChosenGuidanceCameraModeByCompassPress setter old: $field new: $value")
            if (value == GuidanceCameraMode.GUIDANCE || value == GuidanceCameraMode.TRACKING) {
                Log.d(TAG, "userChosenGuidanceCameraModeByCompassPress new value set to: $value")
                field = value
            }
        }

    /**
     * The handler is bound to the main looper, so the delayed recenter runs on the UI thread, the
     * same thread as the gesture callbacks.
     */
    private val recenterHandler = Handler(Looper.getMainLooper())

    /**
     * The icon is tinted blue while pan mode is on. Each getMapActionStrip call reads it again.
     */
    private var panViewIcon = carContext.getCarIcon(R.drawable.ic_pan_view)
    private var isLandingScreen = isLanding
    private var isAfterResume = false
    private var isGuidanceActive: Boolean = false
    private var isRecenterFlow: Boolean = false

    val cameraMode: GuidanceCameraMode
        get() = autoGestureCameraState.cameraMode

    /**
     * At most one pending auto-recenter is kept, so a new gesture can cancel it before posting a
     * fresh one.
     */
    private var recenterRunnable: Runnable? = null

    private var autoGestureHandlerListener: AutoGestureHandlerListener? = null

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun addObserver(autoGestureListener: AutoGestureHandlerListener) {
        autoGestureHandlerListener = autoGestureListener
    }

    /**
     * Only the listener currently registered is cleared, so a stale observer cannot unregister a
     * newer one.
     */
    fun removeObserver(observer: AutoGestureHandlerListener) {
        if (autoGestureHandlerListener == observer) {
            autoGestureHandlerListener = null
        }
    }

    /**
     * The state is non-user, so the plugin is not called. During guidance the setter ignores the
     * new mode, and the compass choice is then copied from whatever mode remains.
     */
    fun resetWith(
        cameraMode: GuidanceCameraMode = GuidanceCameraMode.TRACKING,
        isLandingScreen: Boolean = true,
        isAfterResume: Boolean = false,
    ) {
        Log.d(TAG, "resetWith with isLandingScreen: $isLandingScreen, isAfterResume: $isAfterResume")
        this.isLandingScreen = isLandingScreen
        this.isAfterResume = isAfterResume
        autoGestureCameraState = AutoGestureCameraState(cameraMode, false)
        userChosenGuidanceCameraModeByCompassPress = autoGestureCameraState.cameraMode
    }

    /**
     * The state is user-triggered, so it applies even during guidance and reaches the plugin. The
     * remembered compass choice is updated separately.
     */
    fun updateCameraModeOnCompassPress(newCameraMode: GuidanceCameraMode) {
        autoGestureCameraState = AutoGestureCameraState(newCameraMode, true)
    }

    fun updateUserChosenGuidanceCameraModeByCompassPress(mode: GuidanceCameraMode) {
        userChosenGuidanceCameraModeByCompassPress = mode
    }

    fun onGuidanceStart(cameraMode: GuidanceCameraMode = GuidanceCameraMode.GUIDANCE) {
        // The reset runs before isGuidanceActive is set, so the setter's guidance guard does not
        // discard it.
        resetWith(cameraMode, isLandingScreen = false, isAfterResume = false)
        isGuidanceActive = true
    }

    /**
     * Cancels any pending timer and leaves USER mode at once, going back to the compass choice.
     */
    fun onScreenStarted() {
        resetAutoRecenterTimer()
        updateGuidanceCameraModeOnRecenter()
    }

    fun onGuidanceStop() {
        // Guidance is marked inactive before the reset, so the non-user reset is accepted.
        isGuidanceActive = false
        resetWith(
            isLandingScreen = true
        )
    }

    /**
     * The strip holds pan, then recenter only outside GUIDANCE and TRACKING (for example in USER),
     * then zoom in and zoom out.
     */
    fun getMapActionStrip(): ActionStrip {
        val stripBuilder = ActionStrip.Builder().apply {
            addAction(buildPanAction())
            if (shouldRecenterBeVisible()) {
                addAction(
                    buildAction(
                        {
                            recenterPressed()
                        },
                        carContext.getCarIcon(R.drawable.ic_view_center)
                    )
                )
            }
        }
        return stripBuilder
            .addAction(
                buildAction(
                    { zoomInClicked() },
                    carContext.getCarIcon(R.drawable.ic_plus)
                )
            )
            .addAction(
                buildAction(
                    { zoomOutClicked() },
                    carContext.getCarIcon(R.drawable.ic_minus)
                )
            )
            .build()
    }

    fun observePanMode(panModeEnabled: Boolean) {
        if (panModeEnabled) {
            analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.PANNING_MODE_USED)
            updateViewWhenPanningModeEnabled()
        } else {
            updateViewWhenPanningModeDisabled()
        }
    }

    /**
     * onGesture switches the camera to USER and restarts the 8 second timer before the map moves.
     */
    override fun onScroll(distanceX: Float, distanceY: Float) {
        onGesture { autoPlugin.scrollMap(distanceX, distanceY) }
    }

    override fun onFling(velocityX: Float, velocityY: Float) {
        onGesture {
            autoPlugin.flingMap(
                velocityX,
                velocityY
            )
        }
    }

    override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
        onGesture {
            autoPlugin.scaleMap(
                focusX,
                focusY,
                scaleFactor
            )
        }
    }

    /**
     * Without a refresh request, a redraw happens only when the setter sees an actual change to
     * USER.
     */
    private inline fun onGesture(gestureSignal: () -> Unit) {
        switchGuidanceCameraModeOnZoomOrPan()
        gestureSignal()
    }

    private fun shouldRecenterBeVisible(): Boolean {
        return cameraMode != GuidanceCameraMode.GUIDANCE && cameraMode != GuidanceCameraMode.TRACKING
    }

    private fun buildPanAction(): Action {
        return Action.Builder(Action.PAN)
            .setIcon(panViewIcon)
            .build()
    }

    /**
     * A tap is debounced by DEBOUNCE_DELAY_MILLIS, so repeat presses inside 100 ms do not each
     * fire the handler.
     */
    private fun buildAction(onClickListener: OnClickListener, carIcon: CarIcon): Action {
        return Action.Builder()
            .setDebounceOnClickListener(
                DEBOUNCE_DELAY_MILLIS,
                onClickListener::onClick
            )
            .setIcon(carIcon)
            .build()
    }

    internal fun recenterPressed() {
        // The flag marks the next plugin call as a recenter, and the setter clears it afterwards.
        isRecenterFlow = true
        performRecenter()
    }

    /**
     * Cancelling before posting keeps a single timer. Every gesture moves the return to 8 seconds
     * after the latest gesture.
     */
    private fun resetRecenterHandler() {
        resetAutoRecenterTimer()
        val runnable = createRecenterRunnable().also {
            recenterHandler.postDelayed(it, RECENTER_DELAY_MILLIS)
        }
        recenterRunnable = runnable
    }

    private fun updateGuidanceCameraModeOnRecenter() {
        // This acts only when the camera has left the compass modes, so a timer that fires in
        // GUIDANCE or TRACKING does nothing.
        if (cameraMode != GuidanceCameraMode.GUIDANCE && cameraMode != GuidanceCameraMode.TRACKING) {
            Log.d(TAG, "recenterRunnable cameraMode: $cameraMode userChosenGuidanceCameraModeByCompassPress: $userChosenGuidanceCameraModeByCompassPress")
            isRecenterFlow = true
            autoGestureCameraState = AutoGestureCameraState(userChosenGuidanceCameraModeByCompassPress, true)
        }
    }

    private fun createRecenterRunnable(): Runnable {
        return Runnable {
            updateGuidanceCameraModeOnRecenter()
        }
    }

    /**
     * The compass choice is applied unconditionally as a user change. The setter already redraws,
     * and refreshScreen asks the listener a second time.
     */
    private fun performRecenter(refreshScreen: Boolean = false) {
        resetAutoRecenterTimer()
        autoGestureCameraState = AutoGestureCameraState(userChosenGuidanceCameraModeByCompassPress, true)
        if (refreshScreen) {
            autoGestureHandlerListener?.onInvalidate()
        }
    }

    private fun resetAutoRecenterTimer() {
        recenterRunnable?.let {
            recenterHandler.removeCallbacks(it)
            recenterRunnable = null
        }
    }

    internal fun zoomInClicked() {
        // The refresh flag forces a redraw even when the mode is already USER.
        switchGuidanceCameraModeOnZoomOrPan(true)
        autoPlugin.zoomMap(ZoomDirection.ZoomIn)
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.ZOOM_IN_ZOOM_OUT_USED, AmplitudeProperty.SCREEN_NAVIGATION)
    }

    internal fun zoomOutClicked() {
        switchGuidanceCameraModeOnZoomOrPan(true)
        autoPlugin.zoomMap(ZoomDirection.ZoomOut)
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.ZOOM_IN_ZOOM_OUT_USED, AmplitudeProperty.SCREEN_NAVIGATION)
    }

    private fun updateViewWhenPanningModeEnabled() {
        panViewIcon = carContext.getCarIcon(R.drawable.ic_pan_view, CarColor.BLUE)
        switchGuidanceCameraModeOnZoomOrPan(true)
    }

    private fun updateViewWhenPanningModeDisabled() {
        panViewIcon = carContext.getCarIcon(R.drawable.ic_pan_view)
        performRecenter(true)
    }

    /**
     * The timer restarts on every call, even when the camera is already in USER.
     */
    private fun switchGuidanceCameraModeOnZoomOrPan(refreshScreen: Boolean = false) {
        Log.d(
            TAG,
            "switchGuidanceCameraModeOnZoomOrPan cameraMode: $cameraMode" +
                " userChosenGuidanceCameraModeByCompassPress: $userChosenGuidanceCameraModeByCompassPress" +
                ", isLandingScreen=$isLandingScreen"
        )
        // just update if not already in user mode
        if (cameraMode != GuidanceCameraMode.USER) {
            autoGestureCameraState = AutoGestureCameraState(GuidanceCameraMode.USER, true)
        }
        resetRecenterHandler()
        if (refreshScreen) {
            autoGestureHandlerListener?.onInvalidate()
        }
    }

    private companion object {
        const val TAG = "AutoGestureHandler"
        const val RECENTER_DELAY_MILLIS: Long = 8000 // (8 seconds in milliseconds)
        const val DEBOUNCE_DELAY_MILLIS: Long = 100
    }
}
