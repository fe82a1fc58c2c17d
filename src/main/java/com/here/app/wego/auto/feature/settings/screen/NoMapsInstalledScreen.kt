/*
 * Shows a fixed message over the map saying that no offline maps are installed, with a back action
 * in the header. While started, the screen is subscribed to the plugin's native visible-area
 * changes. Each change calls invalidate, which makes onGetTemplate run again and rebuild the same
 * template.
 */
package com.here.app.wego.auto.feature.settings.screen

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.R
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.plugin.AutoPlugin

/**
 * autoGestureHandler goes both to the base class and to the template builder, so map gestures
 * reach the same handler in both places.
 */
class NoMapsInstalledScreen(
    carContext: CarContext,
    private val autoGestureHandler: AutoGestureHandler? = null,
    private val autoPlugin: AutoPlugin
) : BaseMapGestureScreen(
        carContext = carContext,
        gestureHandler = autoGestureHandler
    ) {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Redraw the screen whenever the native visible map area changes
        autoPlugin.addOnNativeVisibleAreaChangedListener(::invalidate)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // This pairs with the registration in onStart, so the plugin stops redrawing this screen
        // once it has stopped.
        autoPlugin.removeOnNativeVisibleAreaChangedListener(::invalidate)
    }

    override fun onInvalidate() {
    }

    override fun onGetTemplate(): Template {
        // Strings and the icon are read from carContext on every build.
        return MapWithContentTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setContentTemplate(
                MessageTemplate.Builder(
                    carContext.getString(R.string.settings_offline_nomaps)
                ).setHeader(
                    Header.Builder()
                        .setTitle(carContext.getString(R.string.settings_offline))
                        .setStartHeaderAction(Action.BACK)
                        .build()
                ).setIcon(
                    carContext.getCarIcon(R.drawable.ic_attention)
                ).build()
            ).build()
    }
}
