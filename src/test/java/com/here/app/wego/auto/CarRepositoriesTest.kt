/*
 * Checks the preferences, route and recents repositories against a Dart side played by handlers on
 * the executor's dartMessenger, while each repository is built on the same executor's
 * binaryMessenger. Each test first installs the handler that answers or records the calls, then
 * calls the repository with callbacks that store into local variables, and asserts straight after,
 * so it relies on the replies reaching those callbacks before the asserts run. The route test then
 * swaps in a second, failing handler on the same channel.
 */
package com.here.app.wego.auto

import com.here.app.wego.auto.feature.navigation.screen.AudioMode
import com.here.app.wego.auto.feature.preferences.repository.ActiveRoutesState
import com.here.app.wego.auto.feature.preferences.repository.ExternalPreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.ExternalRecentsRepository
import com.here.app.wego.auto.feature.route.data.TripResult
import com.here.app.wego.auto.feature.route.repository.ExternalRouteRepository
import com.here.app.wego.auto.feature.search.data.Place
import com.here.app.wego.auto.feature.settings.screen.routepreferences.RoadFeatureType
import com.here.app.wego.platformchannels.pigeons.CalculateTripData
import com.here.app.wego.platformchannels.pigeons.CalculateTripDataResponse
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car screens' repositories, answered by a Dart side played through the messenger's other end. */
@RunWith(RobolectricTestRunner::class)
class CarRepositoriesTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own executor and no
     * handler carries over between tests.
     */
    private val executor = DartExecutor()

    @Test
    fun preferencesAreReadFromDartAnswers() {
        // Any method not listed gets a FAILED error; isOfflineModeOn falls into that branch.
        MethodChannel(executor.dartMessenger, "com.here.app.wego.auto/callback").setMethodCallHandler { call, result ->
            when (call.method) {
                "getAudioMode" -> result.success("alertsOnly")
                "getRoadFeatures" -> result.success(listOf("FERRY", "HOVERCRAFT", "TUNNEL"))
                "isSatelliteOn" -> result.success("yes")
                "areActiveRoutesPreferencesViolatedAndBlocked" ->
                    result.success(mapOf("isPreferencesViolated" to true))
                else -> result.error("FAILED", null, null)
            }
        }
        val repository = ExternalPreferencesRepository(executor.binaryMessenger)
        var audioMode: AudioMode? = null
        var features: List<RoadFeatureType>? = null
        var satellite: Boolean? = null
        var state: ActiveRoutesState? = null
        var offline: Boolean? = null
        repository.getAudioMode { audioMode = it }
        repository.getRoadFeatures { features = it }
        repository.isSatelliteOn { satellite = it }
        repository.areActiveRoutesPreferencesViolatedAndBlocked(TripResult.empty()) { state = it }
        repository.isOfflineModeOn { offline = it }

        assertEquals(AudioMode.ALERTS_ONLY, audioMode)
        // HOVERCRAFT from the answer is expected to be dropped, leaving FERRY and TUNNEL in the
        // order given.
        assertEquals(listOf(RoadFeatureType.FERRY, RoadFeatureType.TUNNEL), features)
        // The answer was the string "yes", not a boolean, and is expected to read as false.
        assertEquals(false, satellite)
        // The answer's map had no isRoadsBlocked key, so that field is expected to come out false.
        assertEquals(ActiveRoutesState(isPreferencesViolated = true, isRoadsBlocked = false), state)
        // After the FAILED error the test expects the callback to leave the value null.
        assertNull(offline)
    }

    @Test
    fun tripIsCalculatedOnTheDartSideAndAFailureGivesAnEmptyTrip() {
        val channel = "dev.flutter.pigeon.wego.AndroidAutoNativeMethods.calculateTrip"
        var request: CalculateTripData? = null
        // Pigeon channels carry their arguments as a list; the request object is its first
        // element.
        executor.dartMessenger.setMessageHandler(channel) { message, reply ->
            request = (message as List<*>)[0] as CalculateTripData
            val route = { index: Int, duration: Int ->
                mapOf(
                    "index" to index, "duration" to duration, "hasTraffic" to false, "via" to "A$index",
                    "distance" to mapOf("distance" to 12, "unit" to "kilometers", "unitAbbreviation" to "km")
                )
            }
            // The success reply is a one-element list holding the response.
            reply.reply(listOf(CalculateTripDataResponse("here", "there", listOf(route(0, 900), route(1, 600)), "car")))
        }
        val repository = ExternalRouteRepository(executor.binaryMessenger)
        var trip: TripResult? = null
        repository.calculateRoute("52.5,13.4", "car") { trip = it }

        assertEquals(CalculateTripData("52.5,13.4", "car"), request)
        assertEquals(listOf("A0", "A1"), trip!!.routes.map { it.via })
        // Both routes are 12 km long; route 1 takes 600 against route 0's 900, and it is the one
        // expected as shortest.
        assertEquals(1, trip!!.shortestRouteIndex)

        // A reply of code, message and details in a three-element list; the repository is expected
        // to hand back TripResult.empty() instead of failing.
        executor.dartMessenger.setMessageHandler(channel) { _, reply -> reply.reply(listOf("FAILED", "no route", null)) }
        repository.calculateRoute("52.5,13.4", null) { trip = it }
        assertEquals(TripResult.empty(), trip)
    }

    @Test
    fun aPlaceChosenAgainAfterASearchPhraseIsSentToTheRecentsAgain() {
        val sent = mutableListOf<Any?>()
        MethodChannel(executor.dartMessenger, "com.here.app.wego.auto/callback").setMethodCallHandler { call, result ->
            if (call.method == "updateLatestRecent") sent += call.arguments
            result.success(null)
        }
        val repository = ExternalRecentsRepository(executor.binaryMessenger)
        val cafe = Place(name = "Cafe Lotte", placeId = "here:cafe")
        repository.updateLatestRecent(cafe)
        repository.updateLatestRecent("coffee")
        // The same place again after a phrase is expected to be sent once more, not skipped.
        repository.updateLatestRecent(cafe)

        val placeSent = mapOf("placeId" to "here:cafe")
        // A place goes out as a map with only its placeId, a phrase as a map with a null href.
        assertEquals(listOf(placeSent, mapOf("phrase" to "coffee", "href" to null), placeSent), sent)
    }
}
