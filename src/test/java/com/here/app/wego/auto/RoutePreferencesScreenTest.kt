/*
 * Builds RoutePreferencesScreen in a test car context with FERRY as the only initial feature,
 * wiring AutoPlugin to a DartExecutor whose callback handler records every setRoadFeatures
 * argument. rows() unwraps the map template's list content into rows, and the tests check which
 * toggles appear, which are on, and what is sent when the screen stops.
 */
package com.here.app.wego.auto

import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.car.app.testing.ScreenController
import androidx.car.app.testing.TestCarContext
import androidx.lifecycle.Lifecycle
import com.here.app.wego.auto.feature.settings.screen.routepreferences.RoadFeatureType
import com.here.app.wego.auto.feature.settings.screen.routepreferences.RoutePreferencesScreen
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.sdk.routing.RoadFeatures
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The route preferences screen in the car app library's test host. */
@RunWith(RobolectricTestRunner::class)
class RoutePreferencesScreenTest {
    private val carContext = TestCarContext.createCarContext(RuntimeEnvironment.getApplication())
    private val executor = DartExecutor()
    private val sent = mutableListOf<Any?>()

    private fun screen(allowed: Map<RoadFeatures, Boolean>): RoutePreferencesScreen {
        MethodChannel(executor.dartMessenger, "com.here.app.wego.auto/callback").setMethodCallHandler { call, result ->
            if (call.method == "setRoadFeatures") sent += call.arguments
            result.success(null)
        }
        // The screen is given AutoPlugin.instance, so the channel must be registered before the
        // screen is built.
        AutoPlugin.registerChannel(executor.binaryMessenger)
        return RoutePreferencesScreen(carContext, listOf(RoadFeatureType.FERRY), AutoPlugin.instance!!, allowed)
    }

    private fun rows(screen: RoutePreferencesScreen): List<Row> {
        val template = screen.onGetTemplate() as MapWithContentTemplate
        return (template.contentTemplate as ListTemplate).singleList!!.items.map { it as Row }
    }

    @Test
    fun allSixTogglesShowWithoutRouteOptionsAndTheSelectionIsSentOnStop() {
        val screen = screen(emptyMap())
        val rows = rows(screen)
        assertEquals(6, rows.size)
        // Only the second row is on, matching the initial FERRY feature.
        assertEquals(listOf(false, true, false, false, false, false), rows.map { it.toggle!!.isChecked })

        val controller = ScreenController(screen).moveToState(Lifecycle.State.RESUMED)
        // Moving from RESUMED back to CREATED stops the screen, which is when the selection is
        // sent, and it is sent once.
        controller.moveToState(Lifecycle.State.CREATED)
        assertEquals(listOf(listOf("FERRY")), sent)
    }

    @Test
    fun routeOptionsShowOnlyTheAllowedToggles() {
        // FERRY mapped to false is left out as well as unmapped features; only TUNNEL, mapped to
        // true, gets a row.
        val rows = rows(screen(mapOf(RoadFeatures.TUNNEL to true, RoadFeatures.FERRY to false)))
        assertEquals(listOf("Tunnels"), rows.map { it.title.toString() })
    }
}
