/*
 * Exercises FlutterServicePlugin's static engine bookkeeping under Robolectric, with
 * WegoApplication as the application. One Flutter engine is shared by the hosts registered through
 * configurationEngine, keyed by ExecutionType. Disposing a host removes only that host, and the
 * engine goes away with the last one, after which getFlutterEngine builds a new one. The second
 * test listens on the plugin's method channel from the engine's own messenger to see what the
 * native side sends, and it calls in as Dart would. disposeHosts disposes every execution type
 * after each test because this state is static and would otherwise leak between tests.
 */
package com.here.app.wego

import android.content.Context
import com.here.app.wego.auto.common.FlutterLifecycleListener
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WegoApplication::class)
class FlutterServicePluginTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val channelName = "com.here.app.wego.flutter_service_plugin"

    @After
    fun disposeHosts() {
        ExecutionType.values().forEach { FlutterServicePlugin.disposeFlutterEngine(it) }
    }

    @Test
    fun phoneAndCarShareOneEngineUntilTheLastHostLeaves() {
        val engine = FlutterServicePlugin.getFlutterEngine(context, "mainfromcar")
        FlutterServicePlugin.configurationEngine(engine, context, null, ExecutionType.ANDROID_AUTO)
        FlutterServicePlugin.configurationEngine(engine, context, null, ExecutionType.MAIN_ACTIVITY)
        assertTrue(FlutterServicePlugin.isAndroidAutoRunning() && FlutterServicePlugin.isMobileAppRunning())

        FlutterServicePlugin.disposeFlutterEngine(ExecutionType.ANDROID_AUTO)
        assertFalse(FlutterServicePlugin.isAndroidAutoRunning())
        // While the phone host remains, a request without a name returns the same engine that was
        // built for the car.
        assertSame(engine, FlutterServicePlugin.getFlutterEngine(context))

        FlutterServicePlugin.disposeFlutterEngine(ExecutionType.MAIN_ACTIVITY)
        assertFalse(FlutterServicePlugin.isFlutterEngineInitialized())
        // With both hosts gone the engine is no longer initialized, and the next request builds a
        // different instance.
        assertNotSame(engine, FlutterServicePlugin.getFlutterEngine(context))
    }

    @Test
    fun dartIsToldWhichHostsRunAndItsReadyCallReachesTheListeners() {
        val engine = FlutterServicePlugin.getFlutterEngine(context)
        val dart = engine.dartExecutor.dartMessenger
        val calls = mutableListOf<Pair<String, Any?>>()
        // A handler on the plugin's channel name, registered on the engine's own messenger, plays
        // the Dart side and records each method with its arguments.
        MethodChannel(dart, channelName).setMethodCallHandler { call, result ->
            calls += call.method to call.arguments
            result.success(null)
        }
        // A disabled car app (no execution type) registers no host.
        FlutterServicePlugin.configurationEngine(engine, context, null, null)
        FlutterServicePlugin.checkRunAppWithAA()
        // With no host registered, both flags in the runAppWithAA payload are false.
        assertEquals("runAppWithAA" to mapOf("androidAuto" to false, "mobileApp" to false), calls.last())

        var initialized = 0
        val listener = object : FlutterLifecycleListener {
            override fun onFlutterInitialized() {
                initialized++
            }
        }
        FlutterServicePlugin.subscribeTo(listener)
        // The second invokeMethod comes after unsubscribeTo, so a count of 1 shows that the
        // listener was removed and not merely added.
        MethodChannel(dart, channelName).invokeMethod("flutterInitialized", null)
        FlutterServicePlugin.unsubscribeTo(listener)
        MethodChannel(dart, channelName).invokeMethod("flutterInitialized", null)
        assertEquals(1, initialized)
        // The acknowledgement stays true after the listener is gone, so the plugin keeps it apart
        // from its listener list.
        assertTrue(FlutterServicePlugin.isFlutterEngineInitAck())
    }

    @Test
    fun aDynamicKeyDecryptsWhatItEncrypted() {
        // This is a round trip with a key derived from the password; encrypt returns a nullable
        // value, so the result is asserted non-null before decrypting.
        val crypto = AESCipherCrypto(Mode.DynamicKey("password"))
        assertEquals("text", crypto.decrypt(crypto.encrypt("text")!!))
    }
}
