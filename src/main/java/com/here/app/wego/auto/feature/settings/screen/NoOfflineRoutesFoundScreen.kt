/*
 * Shows a message over the map saying that no offline routes were found, and asks the driver to
 * continue online or stop navigating. Each button sets a boolean screen result and then pops the
 * screen, so the screen that pushed this one gets true for continue and false for stop. The header
 * back action leaves without setting a result here.
 */
package com.here.app.wego.auto.feature.settings.screen

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import com.here.app.wego.R
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.CarResourceManager
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.setGestureHandler

class NoOfflineRoutesFoundScreen(
    carContext: CarContext,
    private val autoGestureHandler: AutoGestureHandler? = null,
) : BaseMapGestureScreen(
    carContext = carContext,
    gestureHandler = autoGestureHandler
) {

    // Result false: the user chose to stop navigating
    private fun cancelButton(): Action {
        return Action.Builder()
            .setTitle(carContext.getString(R.string.settings_offline_stopnavigation))
            .setDebounceOnClickListener {
                // The result has to be set before pop, because the screen manager hands the result
                // to the pushing screen's result listener when this screen is removed.
                setResult(false)
                screenManager.pop()
            }.build()
    }

    // Result true: the user chose to continue online
    private fun continueButton(): Action {
        return Action.Builder()
            .setTitle(carContext.getString(R.string.settings_offline_continueonline))
            .setBackgroundColor(CarResourceManager.getCarColorBlue(carContext))
            .setDebounceOnClickListener {
                setResult(true)
                screenManager.pop()
            }.build()
    }

    override fun onInvalidate() {
    }

    override fun onGetTemplate(): Template {
        return MapWithContentTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setContentTemplate(
                MessageTemplate.Builder(
                    carContext.getString(R.string.settings_offline_noroutes)
                ).setHeader(
                    Header.Builder()
                        .setTitle(carContext.getString(R.string.route_title))
                        .setStartHeaderAction(Action.BACK)
                        .build()
                ).setIcon(
                    carContext.getCarIcon(R.drawable.ic_attention)
                ).addAction(
                    continueButton()
                ).addAction(
                    cancelButton()
                ).build()
            ).build()
    }
}
