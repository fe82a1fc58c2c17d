/*
 * Lets the user switch road feature options such as ferries, tolls and U-turns on or off, with one
 * toggle row per feature. The first template build copies the starting selection from roadFeatures
 * into roadFeaturesList, and after that each toggle adds its entry to that list or removes it.
 * routeFeaturesAllowed decides which rows are shown. The screen observes its own lifecycle, and
 * when it stops it hands the current list to the plugin as enum names.
 */
package com.here.app.wego.auto.feature.settings.screen.routepreferences

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.R
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.sdk.routing.RoadFeatures

class LegacyRoutePreferencesScreen(
    carContext: CarContext,
    private var roadFeatures: List<RoadFeatureType>,
    private val autoPlugin: AutoPlugin,
    private var routeFeaturesAllowed: Map<RoadFeatures, Boolean>
) : Screen(carContext), DefaultLifecycleObserver {

    /**
     * Working selection that toggles edit and onStop sends out. It starts empty and is filled from
     * roadFeatures on the first onGetTemplate call.
     */
    private val roadFeaturesList = mutableListOf<RoadFeatureType>()

    /**
     * Guards that one-time copy, so later rebuilds don't add the initial features back after the
     * user has switched some off.
     */
    private var roadFeaturesLoaded = false

    init {
        // Registering here is what makes the overrides below, above all onStop, receive this
        // screen's lifecycle events.
        lifecycle.addObserver(this)
    }

    /**
     * True appends the type and false removes its first occurrence. Nothing is invalidated, so the
     * list is only read again the next time a template is built.
     */
    private fun handleSwitchingRoutePref(value: Boolean, roadFeatureType: RoadFeatureType){
        if (value){
            roadFeaturesList.add(roadFeatureType)
        } else
            roadFeaturesList.remove(roadFeatureType)
    }

    private fun switchFerries(): Item {
        return Row.Builder()
            .setTitle(carContext.getString(R.string.settings_ferries))
            .setToggle(toggleType(RoadFeatureType.FERRY))
            .build()
    }

    private fun switchHighways(): Item {
        return Row.Builder()
            .setTitle(carContext.getString(R.string.settings_highways))
            .setToggle(toggleType(RoadFeatureType.MOTORWAY))
            .build()
    }

    private fun switchTollRoads(): Item {
        return Row.Builder()
            .setTitle(carContext.getString(R.string.settings_tollroads))
            .setToggle(toggleType(RoadFeatureType.TOLL_ROAD))
            .build()
    }

    private fun switchTunnels(): Item {
        return Row.Builder()
            .setTitle(carContext.getString(R.string.settings_tunnels))
            .setToggle(toggleType(RoadFeatureType.TUNNEL))
            .build()
    }

    private fun switchUTurns(): Item {
        return Row.Builder()
            .setTitle(carContext.getString(R.string.settings_uturn))
            .setToggle(toggleType(RoadFeatureType.U_TURN))
            .build()
    }

    private fun switchUnpavedRoads(): Item {
        return Row.Builder()
            .setTitle(carContext.getString(R.string.settings_unpavedroads))
            .setToggle(toggleType(RoadFeatureType.DIRT_ROAD))
            .build()
    }

    /**
     * Each row's checked state is read from roadFeaturesList when the row is built. Its callback
     * captures the matching type, for example TOLL_ROAD for the toll-roads row.
     */
    private fun toggleType(roadFeatureType: RoadFeatureType): Toggle {
        return Toggle.Builder { isChecked -> handleSwitchingRoutePref(isChecked, roadFeatureType) }
            .setChecked(roadFeaturesList.contains(roadFeatureType))
            .build()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onGetTemplate(): Template {
        if (!roadFeaturesLoaded) {
            roadFeaturesList.addAll(roadFeatures)
            roadFeaturesLoaded = true
        }

        val builder = ListTemplate.Builder()

        val ratList = ItemList.Builder()

        // An empty map shows all six rows. Otherwise a row appears only when its feature maps to
        // true, so a missing key and false both hide it; for example, {FERRY=true, TUNNEL=false}
        // yields only the ferries row.
        if (routeFeaturesAllowed.isEmpty()) {
            ratList.addItem(switchUTurns()).addItem(switchFerries()).addItem(switchHighways())
                .addItem(switchTunnels()).addItem(switchTollRoads()).addItem(switchUnpavedRoads())
        } else {
            if (routeFeaturesAllowed.get(RoadFeatures.U_TURNS) == true) {
                ratList.addItem(switchUTurns())
            }
            if (routeFeaturesAllowed.get(RoadFeatures.FERRY) == true) {
                ratList.addItem(switchFerries())
            }
            // The highways row is gated by CONTROLLED_ACCESS_HIGHWAY but toggles MOTORWAY.
            if (routeFeaturesAllowed.get(RoadFeatures.CONTROLLED_ACCESS_HIGHWAY) == true) {
                ratList.addItem(switchHighways())
            }
            if (routeFeaturesAllowed.get(RoadFeatures.TUNNEL) == true) {
                ratList.addItem(switchTunnels())
            }
            if (routeFeaturesAllowed.get(RoadFeatures.TOLL_ROAD) == true) {
                ratList.addItem(switchTollRoads())
            }
            if (routeFeaturesAllowed.get(RoadFeatures.DIRT_ROAD) == true) {
                ratList.addItem(switchUnpavedRoads())
            }
        }
        return builder.setHeaderAction(Action.BACK)
            .setSingleList(ratList.build())
            .setTitle(carContext.getString(R.string.settings_routepreferences))
            .build()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Enum toString gives the constant name, so a selection of FERRY then TUNNEL is sent as
        // ["FERRY", "TUNNEL"], in the order the entries were added.
        autoPlugin.setRoadFeatures(roadFeaturesList.map { it.toString() })
    }
}
