package com.here.app.wego.auto

import com.here.app.wego.ExecutionType
import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.StoredCredentials
import com.here.app.wego.WegoApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The car app's start (README): WeGoCarService's session in the car app library's test host, as
 * the head unit starts it, under the newer version's application. -Dcar.settings takes the app's
 * stored settings (KEY=VALUE, comma separated, as FlutterSharedPreferences' flutter.KEY) and
 * -Dwego.app_key_id/-Dwego.app_key_secret the credentials, as the phone app's start does;
 * -Dcar.intent the head unit's navigation intent (a geo: URI); -Dcar.steps the user's steps (see
 * [CarHost]). Each screen's template is printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WegoApplication::class, instrumentedPackages = ["com.here.app.wego"])
class CarStart {
    @After
    fun disposeHosts() {
        ExecutionType.values().forEach { FlutterServicePlugin.disposeFlutterEngine(it) }
    }

    @Test
    fun start() {
        val settings = property("car.settings").split(",").filter { it.contains("=") }
            .associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() }
        StoredCredentials.storeSettings(RuntimeEnvironment.getApplication())
        val car = CarHost(settings, property("car.intent"))
        println("start: ${WeGoCarService::class.java.name}")
        car.start()
        CarHost.steps(property("car.steps")).forEach {
            println("step: $it")
            car.step(it)
        }
    }

    private fun property(name: String) = System.getProperty(name).orEmpty().let { if (it.startsWith("\${")) "" else it }
}
