/*
 * Runs the car app's flows through CarHost: each test builds a host with settings and an optional
 * start intent, starts it, and feeds it string steps, and every call returns the screen printed at
 * that moment. Steps in this file take the forms "allow", "wait", "back", "click:<label>",
 * "search:<text>", "intent:<uri>", "install:<package/activity>",
 * "dart:<channel>:<method>[:<json>]" for a call from Dart, and "answer:<channel>:<method>:<json>"
 * for a reply to a call on that channel, placed before the step that needs it. The companion's
 * JSON constants build these steps, and assertShows checks the printed lines.
 */
package com.here.app.wego.auto

import com.here.app.wego.ExecutionType
import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.WegoApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The car app's jobs from its start (README): the head unit starts WeGoCarService's session, the
 * steps play the user and the Dart side, and the printed templates are checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WegoApplication::class, instrumentedPackages = ["com.here.app.wego"])
class CarAppStartTest {
    @After
    fun disposeHosts() {
        // The engine and its hosts are static in FlutterServicePlugin, so each test disposes all
        // of them to start the next one fresh.
        ExecutionType.values().forEach { FlutterServicePlugin.disposeFlutterEngine(it) }
    }

    /** Runs the steps from the start and gives the screens printed: at the start, then after each step. */
    private fun car(
        vararg steps: String, settings: Map<String, String> = mapOf("is_ftu_complete" to "true"), intent: String = ""
    ): List<String> {
        // Unless a test passes its own map, the settings mark the first use as complete, so most
        // flows skip the first-use screen; a map that is passed replaces that default entirely.
        val car = CarHost(settings, intent)
        // The start's screen comes first, so the list has one entry more than there are steps;
        // car(ALLOW, "wait", READY) gives four screens, with screens[n] printed after the nth
        // step.
        return listOf(car.start()) + steps.map { car.step(it) }
    }

    /**
     * Each expected line must equal a whole printed line after trimming, so indentation doesn't
     * matter and partial matches fail; the failure message shows the full screen.
     */
    private fun assertShows(screen: String, vararg lines: String) =
        lines.forEach { assertTrue("$it\nnot in\n$screen", screen.lines().any { line -> line.trim() == it }) }

    @Test
    fun withTheCarDisplayOffInTheAppTheCarAppSaysSoAndFinishes() {
        // With android_auto_enabled set to false, no steps are needed, because the start alone
        // ends the car app.
        assertShows(
            car(settings = mapOf("android_auto_enabled" to "false")).last(),
            "screen: EmptyScreen (MessageTemplate)",
            "toast: Turn on the car display in the app settings on your phone",
            "the car app finished"
        )
    }

    @Test
    fun whileDartIsNotReadyTheCarAsksToOpenThePhoneAppThenLeavesItWhenDartIs() {
        // screens[1], after allow, is not checked; after the wait the car asks for the phone app,
        // and READY at index 3 brings the landing screen with its three rows.
        val screens = car(ALLOW, "wait", READY)
        assertShows(screens[0], "screen: EmptyLandingScreen (PlaceListNavigationTemplate)", "loading")
        assertShows(screens[2], "screen: OpenMobileMsgScreen (MessageTemplate)", "message: Open the app on your phone to continue")
        assertShows(screens[3], "screen: LandingScreen (PlaceListNavigationTemplate)", "row: Shortcuts", "row: Recents", "row: Collections")
    }

    @Test
    fun withoutLocationPermissionThePermissionInfoShowsAndThePermissionsChannelSaysDenied() {
        // screens[2] shows the car app's reply to Dart's permission check, -1; back at index 4
        // returns to the landing screen.
        val screens = car(READY, "dart:com.here.app.wego.auto/permissions:checkLocationPermissionsStatus", "allow", "back")
        assertShows(screens[1], "screen: PermissionInfoScreen (LongMessageTemplate)", "action: Open settings on phone")
        assertShows(screens[2], "the car app replied: -1")
        assertShows(screens[4], "screen: LandingScreen (PlaceListNavigationTemplate)")
    }

    @Test
    fun beforeTheFirstUseIsCompleteOnThePhoneTheFtuLandingShowsUntilDartReportsIt() {
        // An empty settings map drops is_ftu_complete, so the first-use landing shows after READY
        // until Dart sends ftuCompleteValueChanged true.
        val screens = car(ALLOW, READY, "dart:com.here.app.wego.auto/main:ftuCompleteValueChanged:true", settings = emptyMap())
        assertShows(screens[2], "screen: FtuLandingScreen (MessageTemplate)", "action: Exit")
        assertShows(screens[3], "screen: LandingScreen (PlaceListNavigationTemplate)", "dart was told: setIsAndroidAutoScreenOn(true)")
    }

    @Test
    fun thePrivacyUpdateShowsOnDartsCallAndItsAcceptanceIsSentBack() {
        // Clicking Accept sends privacyUpdateDialogAck(true) to Dart and returns to the landing
        // screen.
        val screens = car(ALLOW, READY, "dart:com.here.app.wego.auto/main:showPrivacyUpdateDialog", "click:Accept")
        assertShows(screens[3], "screen: ShowPrivacyUpdateScreen (LongMessageTemplate)", "title: Privacy update", "action: Learn more")
        assertShows(screens[4], "dart was told: privacyUpdateDialogAck(true)", "screen: LandingScreen (PlaceListNavigationTemplate)")
    }

    @Test
    fun theAlertOffersToResumeTheDriveToTheAddressDartGives() {
        // The address comes as a JSON string and is printed as the alert's message; Resume sends
        // resumeTrip.
        val screens = car(ALLOW, READY, "dart:com.here.app.wego.auto/main:showResumeGuidance:\"Torstr. 1\"", "click:Resume")
        assertShows(screens[3], "screen: AlertScreen (MapWithContentTemplate)", "title: Resume your drive?", "message: Torstr. 1")
        assertShows(screens[4], "dart was told: resumeTrip()", "screen: LandingScreen (PlaceListNavigationTemplate)")
    }

    @Test
    fun searchLeadsToThePlaceListTheRoutePreviewAndNavigation() {
        // The answers for routes, the preferences check, the audio mode and two search results are
        // queued before the clicks that use them. With two results the search lands on a list;
        // picking a place opens the route preview, Continue starts guidance, and Dart's progress
        // fills the navigation screen at index 11.
        val screens = car(
            ALLOW, READY, ROUTES, NOT_VIOLATED, "answer:$CALLBACK:getAudioMode:\"volumeOn\"",
            "answer:$CALLBACK:discoverSearch:[$PLACE,${PLACE.replace("Cafe Lotte", "Cafe Nord")}]",
            "click:ic_search", "search:cafe", "click:Cafe Lotte", "click:Continue",
            "dart:com.here.app.wego.auto/main:guidanceRouteProgress:$PROGRESS"
        )
        assertShows(screens[8], "title: cafe", "row: Cafe Lotte | 1.2 km - Invalidenstr. 116", "row: Cafe Nord | 1.2 km - Invalidenstr. 116")
        // ROUTE's duration of 900 seconds and distance of 12 km print as 15 min and 12.0 km.
        assertShows(screens[9], "screen: RoutePreviewScreen (RoutePreviewNavigationTemplate)", "row: [mode_car] 15 min | 12.0 km [selected]")
        // startGuidance carries the selected route's index 0 and the place's id.
        assertShows(screens[10], "dart was told: startGuidance({routeIndex=0, placeId=here:1, routeStickiness=false})")
        // The first maneuver's 200 m prints as 200.0 m, and the estimate's time of 900 prints as
        // remainingTimeSeconds.
        assertShows(screens[11], "screen: NavigationScreen (NavigationTemplate)", "cue: Turn left", "currentDistance: 200.0 m", "remainingTimeSeconds: 900")
    }

    @Test
    fun aSingleResultOpensItsRoutePreviewAndBackListsIt() {
        // A single result skips the list and opens its route preview at index 7; back at index 8
        // shows the list holding that place.
        val screens = car(ALLOW, READY, ROUTES, NOT_VIOLATED, "answer:$CALLBACK:discoverSearch:[$PLACE]", "click:ic_search", "search:cafe", "back")
        assertShows(screens[7], "screen: RoutePreviewScreen (RoutePreviewNavigationTemplate)")
        assertShows(screens[8], "screen: PlaceListScreen (PlaceListNavigationTemplate)", "row: Cafe Lotte | 1.2 km - Invalidenstr. 116")
    }

    @Test
    fun aDestinationWithoutRoutesEndsInRouteNotFound() {
        // calculateTrip is answered with an empty routeChoices, and ROUTES is left out, so
        // searching for the single place ends on the route-not-found screen.
        val screen = car(
            ALLOW, READY, NOT_VIOLATED, "answer:$CALLBACK:discoverSearch:[$PLACE]",
            "answer:$PIGEON:calculateTrip:{\"from\":\"here\",\"to\":\"Cafe Lotte\",\"routeChoices\":[]}",
            "click:ic_search", "search:cafe"
        ).last()
        assertShows(screen, "screen: RouteNotFoundScreen (MessageTemplate)", "message: No route found")
    }

    @Test
    fun theCarTakesOverThePhonesGuidanceAtItsStartAndOnDartsHandover() {
        // The handover parameters are answered before READY, so at index 4 the car resumes the
        // phone's guidance; back stops it, and Dart's prepareHandoverGuidance resumes it again at
        // index 6.
        val screens = car(
            ALLOW, "answer:$CALLBACK:getHandoverGuidanceParameters:$HANDOVER", AUDIO, READY, "back",
            "dart:com.here.app.wego.auto/main:prepareHandoverGuidance:$HANDOVER"
        )
        assertShows(screens[4], "dart was told: resumeGuidanceFromPhone()", "screen: NavigationScreen (NavigationTemplate)", "cue: Cafe Lotte")
        assertShows(screens[5], "dart was told: stopGuidance()", "screen: LandingScreen (PlaceListNavigationTemplate)")
        assertShows(screens[6], "dart was told: resumeGuidanceFromPhone()", "screen: NavigationScreen (NavigationTemplate)")
    }

    @Test
    fun aNavigationIntentSearchesAtTheStartAndOpensTheRoutePreviewInTheRunningCar() {
        // The start intent is a geo query whose q value becomes the list's title at index 7. A
        // second geo intent with coordinates, sent to the running car, opens the route preview at
        // index 9.
        val screens = car(
            ALLOW, ROUTES, NOT_VIOLATED, "answer:$CALLBACK:intentSearch:[$PLACE,${PLACE.replace("Cafe Lotte", "Cafe Nord")}]",
            READY, "dart:com.here.app.wego.auto/main:positionAvailable", "wait", "intent:geo:52.53,13.38", "wait",
            intent = "geo:0,0?q=museum"
        )
        assertShows(screens[7], "title: museum", "row: Cafe Nord | 1.2 km - Invalidenstr. 116")
        assertShows(screens[9], "screen: RoutePreviewScreen (RoutePreviewNavigationTemplate)", "row: [mode_car] 15 min | 12.0 km [selected]")
    }

    @Test
    fun guidanceShowsTheLanesAndTheManeuversIcon() {
        // This is two lanes, each a list of arrows, and the first holds a highlighted left arrow;
        // they are printed as a single lanes image.
        val lanes = "[[{\"asset\":\"left\",\"highlight\":true},{\"asset\":\"straight\",\"highlight\":false}]," +
            "[{\"asset\":\"slight_right\",\"highlight\":false}]]"
        // The lanes replace the null lanes in PROGRESS, and the icon name changes from depart to
        // leftTurn, which prints as left_turn.
        val progress = PROGRESS.replace("\"lanes\":null", "\"lanes\":$lanes").replace("\"depart\"", "\"leftTurn\"")
        val screen = car(
            ALLOW, "answer:$CALLBACK:getHandoverGuidanceParameters:$HANDOVER", AUDIO, READY,
            "dart:com.here.app.wego.auto/main:guidanceRouteProgress:$progress"
        ).last()
        assertShows(screen, "cue: Turn left", "icon: left_turn", "lanesImage: image")
    }

    @Test
    fun recentsListThePlacesDartKeepsAndOpenTheirRoute() {
        // The recents mix a search phrase, printed in quotes, with a place. Clicking the place
        // asks Dart for it by id, answered with PLACE, and then opens its route preview.
        val screens = car(
            ALLOW, READY, ROUTES, NOT_VIOLATED, "answer:$CALLBACK:searchPlaceById:$PLACE",
            "answer:$CALLBACK:fetchRecents:[{\"phrase\":\"coffee\",\"href\":null},$RECENT]", "click:Recents", "click:Cafe Lotte"
        )
        assertShows(screens[7], "screen: RecentsScreen (PlaceListNavigationTemplate)", "row: \"coffee\"", "row: Cafe Lotte | Invalidenstr. 116")
        assertShows(screens[8], "dart was told: searchPlaceById(here:1)", "screen: RoutePreviewScreen (RoutePreviewNavigationTemplate)")
    }

    @Test
    fun aRecentWithoutPlacePhraseOrNameIsLeftOutOfTheRecents() {
        // The empty object has no place, phrase or name, so RECENT is the only row.
        val screen = car(ALLOW, READY, "answer:$CALLBACK:fetchRecents:[{},$RECENT]", "click:Recents").last()
        assertShows(screen, "screen: RecentsScreen (PlaceListNavigationTemplate)", "row: Cafe Lotte | Invalidenstr. 116")
    }

    @Test
    fun shortcutsShowHomeAndWork() {
        val home = "{\"title\":\"Home\",\"type\":\"home\",\"showDistance\":true,\"placeResult\":$PLACE}"
        val work = "{\"title\":\"Work\",\"type\":\"place\",\"showDistance\":false,\"placeResult\":$PLACE}"
        val screen = car(ALLOW, READY, "answer:$CALLBACK:getShortcuts:[$home,$work]", "click:Shortcuts").last()
        // Home has showDistance true and prints the place's 1.2 km; Work has it false and prints
        // only its title.
        assertShows(screen, "screen: ShortcutsScreen (MapWithContentTemplate)", "item: Home | 1.2 km", "item: Work")
    }

    @Test
    fun withoutShortcutsTheShortcutsScreenSaysNoneAreThere() {
        // With an empty shortcut list, the screen shows a message instead of items.
        val screen = car(ALLOW, READY, "answer:$CALLBACK:getShortcuts:[]", "click:Shortcuts").last()
        assertShows(screen, "message: No shortcuts yet. Add them on your phone.")
    }

    @Test
    fun collectionsListTheirPlaces() {
        // The collection reports size 9, but the row shows Places: 6, and the places request asks
        // for at most 6 items.
        val screens = car(
            ALLOW, "answer:$CALLBACK:getCollections:[{\"title\":\"Favourites\",\"collectionId\":\"c1\",\"size\":9}]",
            "answer:$CALLBACK:getCollectionPlaces:[$PLACE]", READY, "click:Collections", "click:Favourites"
        )
        assertShows(screens[5], "screen: CollectionsScreen (PlaceListNavigationTemplate)", "row: Favourites | Places: 6")
        assertShows(screens[6], "title: Favourites", "row: Cafe Lotte | 1.2 km - Invalidenstr. 116",
            "dart was told: getCollectionPlaces({id=c1, maxItems=6, addMarkers=true})")
    }

    @Test
    fun routePreferencesAreReadFromDartAndTheChangedOnesSentBack() {
        // The road features answer starts ferries and tunnels on. Clicking Tunnels turns it off,
        // so back at index 11 sends only FERRY.
        val screens = car(*SETTINGS, "answer:$CALLBACK:getRoadFeatures:[\"FERRY\",\"TUNNEL\"]", "click:Route preferences", "click:Tunnels", "back")
        // The settings rows follow the answers queued in SETTINGS: speed alert true prints on, and
        // offline mode false prints off.
        assertShows(screens[7], "screen: SettingsScreen (MapWithContentTemplate)", "row: Speed alert [on]", "row: Offline mode [off]")
        assertShows(screens[9], "row: Ferries [on]", "row: Tunnels [on]", "row: Highways [off]")
        assertShows(screens[11], "dart was told: setRoadFeatures([FERRY])", "screen: SettingsScreen (MapWithContentTemplate)")
    }

    @Test
    fun mapSettingsShowTheThemeDartGivesAndSendTheChosenOne() {
        // Dart's Night theme is shown as selected at index 10. Choosing Day at index 11 goes out
        // on the pigeon channel, whose answer is null.
        val screens = car(
            *SETTINGS, "answer:$CALLBACK:getActualMapTheme:{\"theme\":\"Night\"}", "answer:$PIGEON:setMapViewOption:null",
            "click:Map", "click:Day"
        )
        assertShows(screens[10], "screen: MapSettingsScreen (MapWithContentTemplate)", "row: Night [selected]")
        assertShows(screens[11], "dart was told: setMapViewOption[Day]")
    }

    @Test
    fun offlineModeWithoutMapsSaysNoneAreInstalled() {
        // With no offline map installed, the offline-mode row opens a screen saying so.
        val screen = car(*SETTINGS, "answer:$CALLBACK:isAnyOfflineMapInstalled:false", "click:Offline mode").last()
        assertShows(screen, "screen: NoMapsInstalledScreen (MapWithContentTemplate)")
    }

    @Test
    fun offlineModeDuringGuidanceWithoutAnOfflineRouteOffersToStop() {
        // In guidance, with maps installed but no possible offline route, the offline-mode row
        // leads to a screen that offers to stop navigation.
        val screen = car(
            ALLOW, READY, ROUTES, NOT_VIOLATED, "answer:$CALLBACK:getAudioMode:\"volumeOn\"", "answer:$CALLBACK:discoverSearch:[$PLACE]",
            "answer:$CALLBACK:fetchSettings:{}", "answer:$CALLBACK:isAnyOfflineMapInstalled:true",
            "answer:$CALLBACK:checkIfOfflineRouteIsPossible:false", "click:ic_search", "search:cafe", "click:Continue",
            "dart:com.here.app.wego.auto/main:guidanceStateChanged:\"GUIDING\"", "click:ic_settings", "click:Offline mode"
        ).last()
        assertShows(screen, "screen: NoOfflineRoutesFoundScreen (MapWithContentTemplate)", "action: Stop navigation")
    }

    @Test
    fun onARestrictedPhoneTheBatteryInfoShowsAndExitFinishesTheCarApp() {
        // Installing the power-keeper activity makes the phone count as restricted, so after READY
        // the battery info shows, and Exit finishes the car app.
        val screens = car(ALLOW, "install:com.miui.powerkeeper/com.miui.powerkeeper.ui.HiddenAppsConfigActivity", READY, "click:Exit")
        assertShows(screens[3], "screen: BatteryRestrictionsInfoScreen (LongMessageTemplate)", "action: Exit")
        assertShows(screens[4], "the car app finished")
    }

    @Test
    fun aPlaceOrRouteWhoseIconNameHasNoDrawableIsListed() {
        // A truck route item is listed next to a place whose category icon id is bus-stop; the
        // route row prints 0.0 m as its distance.
        val route = "{\"route\":{\"transportModes\":\"truck\"},\"routeData\":{\"destinationTitle\":\"Olympiapark\",\"originTitle\":\"Home\"}}"
        val screen = car(
            ALLOW, "answer:$CALLBACK:getCollections:[{\"title\":\"Munich\",\"collectionId\":\"m1\",\"size\":2}]",
            "answer:$CALLBACK:getCollectionPlaces:[${PLACE.replace("null}", "\"bus-stop\"}")},$route]", READY, "click:Collections", "click:Munich"
        ).last()
        assertShows(screen, "row: Cafe Lotte | 1.2 km - Invalidenstr. 116", "row: Olympiapark | Home | 0.0 m")
    }

    @Test
    fun aRoundaboutAsTheCurrentManeuverShowsItsIconWithAndWithoutAnExitNumber() {
        // Builds a progress call whose first maneuver has the given action, icon name and exit
        // number. The replaced text must match PROGRESS exactly, or the roundabout never appears.
        fun roundabout(name: String, exit: String) = "dart:com.here.app.wego.auto/main:guidanceRouteProgress:" +
            PROGRESS.replace("\"LeftTurn\",\"iconName\":\"depart\",\"exitNumber\":null", "\"$name\",\"iconName\":\"$name\",\"exitNumber\":$exit")
        val screens = car(
            ALLOW, "answer:$CALLBACK:getHandoverGuidanceParameters:$HANDOVER", AUDIO, READY,
            roundabout("rightRoundaboutExit", "3"), roundabout("leftRoundaboutPass", "null"), roundabout("Roundabout", "2")
        )
        // Camel-case icon names print in snake case, so rightRoundaboutExit becomes
        // right_roundabout_exit, and a plain Roundabout prints as roundabout.
        assertShows(screens[5], "icon: right_roundabout_exit")
        assertShows(screens[6], "icon: left_roundabout_pass")
        assertShows(screens[7], "icon: roundabout")
    }

    private companion object {
        const val CALLBACK = "com.here.app.wego.auto/callback"
        const val PIGEON = "dev.flutter.pigeon.wego.AndroidAutoNativeMethods"
        const val ALLOW = "allow"
        /**
         * This is Dart's flutterInitialized call, after which the car leaves its waiting screens.
         */
        const val READY = "dart:com.here.app.wego.flutter_service_plugin:flutterInitialized"
        /**
         * This is the place object used by search results, handover and collections; one test
         * swaps its null categoryIconId for a name.
         */
        const val CAFE = "{\"address\":\"Invalidenstr. 116\",\"name\":\"Cafe Lotte\",\"coordinates\":\"52.53,13.38\"," +
            "\"placeId\":\"here:1\",\"categoryIconId\":null}"
        /**
         * A search result wraps the place with a distance object, which prints as 1.2 km.
         */
        const val PLACE = "{\"distance\":{\"distance\":1.2,\"unit\":\"kilometer\",\"unitAbbreviation\":\"km\"},\"place\":$CAFE}"
        /**
         * A recent holds the place fields flat, with its distance already as text.
         */
        const val RECENT = "{\"placeId\":\"here:1\",\"address\":\"Invalidenstr. 116\",\"name\":\"Cafe Lotte\"," +
            "\"coordinates\":\"52.53,13.38\",\"categoryIconId\":null,\"distance\":\"1.2 km\"}"
        /**
         * This is the one route choice, 900 seconds and 12 km, which is printed as 15 min | 12.0
         * km.
         */
        const val ROUTE = "{\"index\":0,\"duration\":900,\"hasTraffic\":false,\"via\":\"A100\"," +
            "\"distance\":{\"distance\":12,\"unit\":\"kilometer\",\"unitAbbreviation\":\"km\"}}"
        const val ROUTES = "answer:$PIGEON:calculateTrip:{\"from\":\"here\",\"to\":\"Cafe Lotte\",\"routeChoices\":[$ROUTE]}"
        /** The phone's guidance that the car takes over: destination, route, IVI support. */
        const val HANDOVER = "[$CAFE,$ROUTE,{\"isIVISupported\":true}]"
        const val AUDIO = "answer:$CALLBACK:getAudioMode:\"volumeOn\""
        /**
         * An empty object answers the preferences check, so route previews go ahead.
         */
        const val NOT_VIOLATED = "answer:$CALLBACK:areActiveRoutesPreferencesViolatedAndBlocked:{}"
        /**
         * Tests build variants by text replacement on this string, so they rely on its exact
         * spelling, such as "lanes":null and the LeftTurn and depart maneuver.
         */
        const val PROGRESS = "{\"maneuvers\":[{\"distance\":{\"distance\":200,\"unit\":\"meter\",\"unitAbbreviation\":\"m\"}," +
            "\"message\":\"Turn left\",\"exitSignText\":null,\"actionName\":\"LeftTurn\",\"iconName\":\"depart\",\"exitNumber\":null}]," +
            "\"lanes\":null,\"estimates\":{\"distance\":{\"distance\":12,\"unit\":\"kilometer\",\"unitAbbreviation\":\"km\"},\"time\":900}}"
        /**
         * Answers the four setting queries and then opens settings from the gear icon; spread into
         * car, it makes seven steps, so the settings screen is screens[7].
         */
        val SETTINGS = arrayOf(
            ALLOW, READY, "answer:$CALLBACK:isOfflineModeOn:false", "answer:$CALLBACK:isSpeedAlertOn:true",
            "answer:$CALLBACK:isSatelliteOn:false", "answer:$CALLBACK:areVoiceCommandsEnabled:false", "click:ic_settings"
        )
    }
}
