/*
 * Asks the user what to do when, during guidance, no offline route is found: continue online or
 * stop navigating. Each button stores a Boolean result and pops the screen, which hands that
 * result to the screen that pushed this one for a result. True means continue online and false
 * means stop.
 */
package com.here.app.wego.auto.feature.settings.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.here.app.wego.R
import com.here.app.wego.auto.common.CarResourceManager
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener

class LegacyNoOfflineRoutesFoundScreen(carContext: CarContext) : Screen(carContext) {

    private fun cancelButton(): Action {
        val actionBuilder = Action.Builder()
            .setTitle(carContext.getString(R.string.settings_offline_stopnavigation))
            .setDebounceOnClickListener {
                // False is the value the pushing screen treats as a request to stop guidance.
                setResult(false)
                screenManager.pop()
            }

        return actionBuilder.build()
    }

    private fun continueButton(): Action {
        val actionBuilder = Action.Builder()
            .setTitle(carContext.getString(R.string.settings_offline_continueonline))
            .setBackgroundColor(CarResourceManager.getCarColorBlue(carContext))
            .setDebounceOnClickListener {
                // True leaves the caller to carry on with guidance online.
                setResult(true)
                screenManager.pop()
            }

        return actionBuilder.build()
    }

    /**
     * Back in the header pops without setting a result, so a caller that checks for false does not
     * stop guidance.
     */
    override fun onGetTemplate(): Template {
        val messageTemplateBuilder = MessageTemplate.Builder(
            carContext.getString(R.string.settings_offline_noroutes)
        )
            .setTitle(carContext.getString(R.string.route_title))
            .setIcon(carContext.getCarIcon(R.drawable.ic_attention))
            .addAction(continueButton())
            .addAction(cancelButton())
            .setHeaderAction(Action.BACK)

        return messageTemplateBuilder.build()
    }
}
