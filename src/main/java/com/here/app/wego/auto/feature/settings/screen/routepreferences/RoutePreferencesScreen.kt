/*
 * Shows a list of on/off rows for route preferences inside a map template on the car screen, and
 * saves the chosen set when the screen stops. The constructor's selection is copied into a mutable
 * list. When the template is built, each row's toggle reads its checked state from that list, and
 * flipping a toggle adds or removes that row's type. onStart subscribes the screen's invalidate to
 * visible-area changes from the plugin, while onStop writes the list back through the plugin as
 * strings and unsubscribes.
 */
package com.here.app.wego.auto.feature.settings.screen.routepreferences

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.lifecycle.LifecycleOwner

import com.here.app.wego.R
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.sdk.routing.RoadFeatures

/**
 * An Android Auto route preferences screen.
 */
class RoutePreferencesScreen(
    carContext: CarContext,
    private var roadFeatures: List<RoadFeatureType>,
    private val autoPlugin: AutoPlugin,
    private var routeFeaturesAllowed: Map<RoadFeatures, Boolean>,
    private val autoGestureHandler: AutoGestureHandler? = null
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    // Currently selected features, filled once from the initial selection.
    private val roadFeaturesList = roadFeatures.toMutableList()

    /**
     * Creates [ItemList] for all sections.
     * @return ItemList with a toggle for each route preference.
     */
    private fun buildSectionItems(): ItemList {
        // The map decides which rows appear: an empty map shows all six in a fixed order,
        // otherwise a row appears only when its key maps to true, so a missing key or false hides
        // it; for example, {FERRY=true, TUNNEL=false} yields only the ferries row.
        val listBuilder = ItemList.Builder()
        //Add preferences items in a fixed order.
        if (routeFeaturesAllowed.isEmpty())
        {
            (listBuilder
                    .addItem(switchUTurns())
                    .addItem(switchFerries())
                    .addItem(switchHighways())
                    .addItem(switchTunnels())
                    .addItem(switchTollRoads())
                    .addItem(switchUnpavedRoads()))
        }
        else{
            //Show only route preferences allowed by the route options
            if (routeFeaturesAllowed[RoadFeatures.U_TURNS] == true)
            {
                listBuilder.addItem(switchUTurns())
            }
            if (routeFeaturesAllowed[RoadFeatures.FERRY] == true)
            {
                listBuilder.addItem(switchFerries())
            }
            if (routeFeaturesAllowed[RoadFeatures.CONTROLLED_ACCESS_HIGHWAY] == true)
            {
                listBuilder.addItem(switchHighways())
            }
            if (routeFeaturesAllowed[RoadFeatures.TUNNEL] == true)
            {
                listBuilder.addItem(switchTunnels())
            }
            if (routeFeaturesAllowed[RoadFeatures.TOLL_ROAD] == true)
            {
                listBuilder.addItem(switchTollRoads())
            }
            if (routeFeaturesAllowed[RoadFeatures.DIRT_ROAD] == true)
            {
                listBuilder.addItem(
                    switchUnpavedRoads()
                )
            }
        }
        return listBuilder.build()
    }

    /**
     * Called from a toggle's listener with the new state; checking appends the type without
     * testing for an existing entry, and unchecking removes only its first occurrence, so newly
     * checked types follow the initial ones in the order the user checked them.
     */
    private fun handleSwitchingRoutePref(value: Boolean, roadFeatureType: RoadFeatureType) {
        if (value) {
            roadFeaturesList.add(roadFeatureType)
        } else {
            roadFeaturesList.remove(roadFeatureType)
        }
    }

    /**
     * Each switch method pairs a localized title with the toggle for one feature type; the
     * highways row uses MOTORWAY and the unpaved-roads row uses DIRT_ROAD.
     */
    private fun switchFerries(): Item {
        return (Row.Builder()
            .setTitle(carContext.getString(R.string.settings_ferries))
            .setToggle(toggleType(RoadFeatureType.FERRY))
            .build())
    }

    private fun switchHighways(): Item {
        return (Row.Builder()
            .setTitle(carContext.getString(R.string.settings_highways))
            .setToggle(toggleType(RoadFeatureType.MOTORWAY))
            .build())
    }

    private fun switchTollRoads(): Item {
        return (Row.Builder()
            .setTitle(carContext.getString(R.string.settings_tollroads))
            .setToggle(toggleType(RoadFeatureType.TOLL_ROAD))
            .build())
    }

    private fun switchTunnels(): Item {
        return (Row.Builder()
            .setTitle(carContext.getString(R.string.settings_tunnels))
            .setToggle(toggleType(RoadFeatureType.TUNNEL))
            .build())
    }

    /**
     * The U-turn row uses U_TURN, while the allowed-features map is keyed by U_TURNS.
     */
    private fun switchUTurns(): Item {
        return (Row.Builder()
            .setTitle(carContext.getString(R.string.settings_uturn))
            .setToggle(toggleType(RoadFeatureType.U_TURN))
            .build())
    }

    private fun switchUnpavedRoads(): Item {
        return (Row.Builder()
            .setTitle(carContext.getString(R.string.settings_unpavedroads))
            .setToggle(toggleType(RoadFeatureType.DIRT_ROAD))
            .build())
    }

    /**
     * The checked state is read once when the row is built, so it shows later changes only after
     * the template is rebuilt; the listener captures the type, so each row edits only its own
     * entry.
     */
    private fun toggleType(roadFeatureType: RoadFeatureType): Toggle {
        return (Toggle.Builder { value: Boolean ->
            handleSwitchingRoutePref(value, roadFeatureType)
        }
                .setChecked(roadFeaturesList.contains(roadFeatureType))
                .build())
    }

    /**
     * Creates a new template for the route preferences screen of Android Auto.
     */
    override fun onGetTemplate(): Template =
        MapWithContentTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setContentTemplate(
                ListTemplate.Builder()
                    .setSingleList(buildSectionItems())
                    .setHeader(
                        Header.Builder()
                            .setTitle(carContext.getString(R.string.settings_routepreferences))
                            .setStartHeaderAction(Action.BACK)
                            .build()
                    )
                    .build()
            )
            .build()

    /**
     * Overridden with an empty body and no super call, so this screen adds no work of its own on
     * invalidation.
     */
    override fun onInvalidate() {}

    /**
     * Listener for Android lifecycle start event.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Rebuilds the template whenever the plugin reports a new visible area; the matching
        // removal happens in onStop.
        autoPlugin.addOnNativeVisibleAreaChangedListener(this::invalidate)
    }

    /**
     * Listener for Android lifecycle stop event.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Saving happens here rather than on each toggle, so the plugin sees the selection only
        // when the screen stops, with each entry sent in its toString form.
        val list = roadFeaturesList.map { it.toString() }
        autoPlugin.setRoadFeatures(list)
        autoPlugin.removeOnNativeVisibleAreaChangedListener(this::invalidate)
    }
}
