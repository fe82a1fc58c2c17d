/*
 * Acts as the first car screen and waits for Flutter before building the real landing UI. On
 * construction it registers a first-time-use callback, observes its own lifecycle, subscribes to
 * Flutter start-up events and schedules OpenMobileMsgScreen to appear after three seconds unless a
 * pause cancels it. goToLandingScreen is reached either from onResume once the engine is
 * initialized or from onFlutterInitialized while the screen is resumed. It runs the permission,
 * first-use and battery checks in that order and pushes an info screen for the first one that
 * fails. Otherwise it posts a swap to a LandingScreen built on the Flutter engine's messenger.
 */
package com.here.app.wego.auto.feature.landing.screen

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.R
import com.here.app.wego.WeGoFlutterManager
import com.here.app.wego.auto.WeGoCarService
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.FlutterLifecycleListener
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.feature.battery_restrictions.screen.BatteryRestrictionsInfoScreen
import com.here.app.wego.auto.feature.collections.repository.ExternalCollectionsRepository
import com.here.app.wego.auto.feature.navigation.data.GuidanceCameraMode
import com.here.app.wego.auto.feature.permission.screen.PermissionInfoScreen
import com.here.app.wego.auto.feature.preferences.repository.ExternalPreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.ExternalRecentsRepository
import com.here.app.wego.auto.feature.route.repository.ExternalRouteRepository
import com.here.app.wego.auto.feature.search.repository.ExternalSearchRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.shortcuts.repository.ExternalShortcutsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPermissionHandlerPlugin
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.app.wego.battery.BatteryRestrictionsUtils
import com.here.app.wego.isFtuComplete

/**
 * Placeholder screen that shows a loading template until the Flutter engine is ready, then
 * replaces itself with LandingScreen. It also redirects to PermissionInfoScreen when location
 * permission is missing, to FtuLandingScreen until the phone app's first use is complete, and to
 * BatteryRestrictionsInfoScreen on a phone whose battery restrictions stop navigation.
 */
class EmptyLandingScreen(
  carContext: CarContext,
  private val gestureListener: GestureListener,
  private val navigationManagerHandler: NavigationManagerHandler,
  private val intentQuery: String,
) : Screen(carContext), FlutterLifecycleListener, DefaultLifecycleObserver {
  /**
   * Main-thread handler shared by the delayed message screen and the posted landing swap.
   */
  private val handler = Handler(Looper.getMainLooper())
  /**
   * Runs OPEN_MOBILE_SCREEN_DELAY_MILLIS (3000 ms) after construction unless onPause removes it
   * first.
   */
  private val runnable = Runnable {
    screenManager.push(OpenMobileMsgScreen(carContext))
  }

  /** The phone app's first-time use, as stored, then as Dart reports it. */
  private var isFtuComplete = carContext.isFtuComplete

  init {
    // When Dart reports completion while FtuLandingScreen is on top, the stack is popped back to
    // its root screen.
    AutoPlugin.instance?.setOnFtuCompleteValueChanged {
      isFtuComplete = it
      if (it && screenManager.top is FtuLandingScreen) screenManager.popToRoot()
    }
    lifecycle.addObserver(this)
    FlutterServicePlugin.subscribeTo(this)
    handler.postDelayed(runnable, OPEN_MOBILE_SCREEN_DELAY_MILLIS)
  }

  private fun createLanding(): Screen {
    // Requires WeGoFlutterManager, AutoPlugin and AnalyticsPlugin instances, and each non-null
    // assertion throws if one is absent.
    val weGoFlutterManager: WeGoFlutterManager = WeGoFlutterManager.instance!!
    val messenger = weGoFlutterManager.flutterEngine.dartExecutor.binaryMessenger
    val mapThemeRepository = weGoFlutterManager.mapThemeRepository

    val constraintManager =
      carContext.getCarService(ConstraintManager::class.java)
    // The host's place-list item limit is handed to the collections repository.
    val maxContentLimit: Int = constraintManager
      .getContentLimit(ConstraintManager.CONTENT_LIMIT_TYPE_PLACE_LIST)

    // The landing gesture handler starts in TRACKING camera mode.
    val gestureHandler = AutoGestureHandler(carContext, AutoPlugin.instance!!, GuidanceCameraMode.TRACKING, AnalyticsPlugin.instance!!, gestureListener, true
    )

    // Every external repository shares the same engine messenger, and mapThemeRepository must be a
    // MapSettingsRepository or the cast throws.
    return LandingScreen(
      carContext,
      AutoPlugin.instance!!,
      AnalyticsPlugin.instance!!,
      ExternalSearchRepository(messenger),
      ExternalRecentsRepository(messenger),
      ExternalRouteRepository(messenger),
      ExternalPreferencesRepository(messenger),
      ExternalShortcutsRepository(messenger),
      ExternalCollectionsRepository(messenger, maxContentLimit),
      mapThemeRepository as MapSettingsRepository,
      gestureListener,
      gestureHandler,
      navigationManagerHandler,
      intentQuery,
    ).apply { marker = "landingscreen" }
  }

  private fun goToLandingScreen() {
    Log.d(TAG, "goToLandingScreen")
    // If we don't have permissions we need to stop placing the app on AA screen
    AutoPermissionHandlerPlugin.instance?.let {
      if (it.checkLocationPermissionsStatus() != PackageManager.PERMISSION_GRANTED) {
        screenManager.push(PermissionInfoScreen(carContext))
        return
      } else {
        WeGoCarService.hasPermissions = true
      }
    }

    if (!isFtuComplete) {
      screenManager.push(FtuLandingScreen(carContext))
      return
    }
    if (BatteryRestrictionsUtils.shouldDisableBatteryRestrictions(carContext)) {
      screenManager.push(BatteryRestrictionsInfoScreen(carContext))
      return
    }

    // Reached only when all three checks pass.
    AutoPlugin.instance!!.setIsAndroidAutoScreenOn(true)
    // Both onResume and onFlutterInitialized can call this, so the marker check keeps a second
    // call from adding another LandingScreen. Pushing before removing keeps the screen stack from
    // becoming empty.
    handler.post {
      if (screenManager.top.marker != "landingscreen") {
        screenManager.push(createLanding())
        screenManager.remove(this@EmptyLandingScreen)
        Log.d(TAG, "Screen stack size after goToLanding: ${screenManager.stackSize}")
      }
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    Log.d(TAG, "onDestroy")
    // Unsubscribing stops Flutter start-up callbacks from reaching a destroyed screen.
    FlutterServicePlugin.unsubscribeTo(this)
  }

  override fun onFlutterInitialized() {
    // If the screen is not yet resumed, onResume performs the transition later because the engine
    // is then initialized.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
      goToLandingScreen()
    }
  }

  /**
   * Shows a loading place list with the "getting ready" title until the swap replaces this screen.
   */
  override fun onGetTemplate(): Template =
    PlaceListNavigationTemplate.Builder()
      .setLoading(true)
      .setHeader(
        Header.Builder()
          .setTitle(carContext.getString(R.string.phone_getting_ready_msg))
          .setStartHeaderAction(Action.APP_ICON)
          .build(),
      )
      .build()

  override fun onPause(owner: LifecycleOwner) {
    Log.d(TAG, "onPause")
    // Cancel the pending open-mobile message screen
    handler.removeCallbacks(runnable)
  }

  override fun onResume(owner: LifecycleOwner) {
    Log.d(TAG, "onResume")
    // Covers an engine that finished initializing before this screen was resumed, or a return from
    // an info screen.
    if (FlutterServicePlugin.isFlutterEngineInitialized()) {
      goToLandingScreen()
    }
  }

  private companion object {
    private const val TAG = "EmptyLandingScreen"
    private const val OPEN_MOBILE_SCREEN_DELAY_MILLIS = 3_000L
  }
}
