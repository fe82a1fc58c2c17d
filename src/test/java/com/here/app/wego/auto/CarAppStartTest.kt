package com.here.app.wego.auto

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import com.here.app.wego.ExecutionType
import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.auto.feature.landing.screen.EmptyLandingScreen
import com.here.app.wego.auto.feature.permission.screen.PermissionInfoScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The car app as the head unit starts it, in the car app library's test host. */
@RunWith(RobolectricTestRunner::class)
class CarAppStartTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun disposeHosts() {
        ExecutionType.values().forEach { FlutterServicePlugin.disposeFlutterEngine(it) }
    }

    private fun startCar(androidAutoEnabled: Boolean): TestCarContext {
        // The app's stored SDK credentials are used instead of the bundled ones.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("flutter.android_auto_enabled", androidAutoEnabled)
            .putString("flutter.app_key_id", "test-key-id")
            .putString("flutter.app_key_secret", "test-key-secret").commit()
        val service = Robolectric.setupService(WeGoCarService::class.java)
        val carContext = TestCarContext.createCarContext(context)
        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        // The host's screen manager follows the car context's lifecycle.
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        shadowOf(Looper.getMainLooper()).idle()
        return carContext
    }

    @Test
    fun withTheCarDisplayOffInTheAppTheCarAppSaysSoAndFinishes() {
        val carContext = startCar(androidAutoEnabled = false)
        val screen = carContext.getCarService(TestScreenManager::class.java).screensPushed.single()
        assertTrue(screen is EmptyScreen)
        screen.onGetTemplate()
        assertTrue(carContext.hasCalledFinishCarApp())
    }

    @Test
    fun theLandingAsksForTheMissingLocationPermission() {
        val carContext = startCar(androidAutoEnabled = true)
        assertTrue(FlutterServicePlugin.isAndroidAutoRunning())
        assertEquals(listOf(EmptyLandingScreen::class.java, PermissionInfoScreen::class.java), pushed(carContext))
    }

    private fun pushed(carContext: TestCarContext) =
        carContext.getCarService(TestScreenManager::class.java).screensPushed.map { it.javaClass }
}
