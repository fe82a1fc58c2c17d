package com.here.app.wego

import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The phone app's activity: Flutter's UI over a native map view. Its package is instrumented so
 * that Robolectric skips the native SDK library it loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.here.app.wego"])
class MainActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun disposeHosts() {
        ExecutionType.values().forEach { FlutterServicePlugin.disposeFlutterEngine(it) }
    }

    @Test
    fun theMapViewLiesBeneathTheFlutterViewAndDartLearnsTheAppWasCreated() {
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.app_key_id", "test-key-id")
            .putString("flutter.app_key_secret", "test-key-secret").commit()
        val calls = mutableListOf<String>()
        val engine = FlutterServicePlugin.getFlutterEngine(context)
        MethodChannel(engine.dartExecutor.dartMessenger, "com.here.app.wego.flutter_service_plugin")
            .setMethodCallHandler { call, result ->
                calls += call.method
                result.success(null)
            }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(FlutterServicePlugin.isMobileAppRunning())
        val container = controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!
            .getChildAt(0) as FrameLayout
        assertEquals(2, container.childCount)
        assertTrue(container.getChildAt(0) is SurfaceView)
        assertTrue(calls.containsAll(listOf("onCreate", "setIsPhoneScreenOn")))

        controller.pause().stop().destroy()
        assertFalse(FlutterServicePlugin.isMobileAppRunning())
    }
}
