/*
 * Shows a privacy-update notice as a long message, with a parked-only accept button and a
 * learn-more action. Either tap reports true or false to AutoPlugin, sets the result to true and
 * pops the screen; a dismiss callback registered at construction pops it without reporting.
 */
package com.here.app.wego.auto.feature.landing.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template

import com.here.app.wego.R
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.plugin.AutoPlugin

class ShowPrivacyUpdateScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin
) : Screen(carContext) {
    init {
        // Close this screen when the privacy update dialog is dismissed elsewhere
        autoPlugin.setOnDismissPrivacyUpdateDialog {
            // The result is true here as in onPopupTapped, so the result alone does not tell a
            // dismissal from a tap.
            setResult(true)
            screenManager.pop()
        }
    }

    private fun getActionStrip(): ActionStrip = ActionStrip.Builder()
        .addAction(
            Action.Builder()
                .setDebounceOnClickListener {
                    // Learn more counts as declining: it reports false and closes this screen.
                    onPopupTapped(false)
                }
                .setTitle(carContext.getString(R.string.privacy_update_learn_more))
                .build()
        )
        .build()

    private fun onPopupTapped(isAccept: Boolean) {
        // The result is set before pop so the screen below receives it.
        setResult(true)
        autoPlugin.privacyUpdateDialogAck(isAccept)
        screenManager.pop()
    }

    override fun onGetTemplate(): Template {
        // The host runs this click only while the vehicle is parked.
        val action = Action.Builder()
            .setTitle(carContext.getString(R.string.privacy_update_learn_more_popup_accept))
            .setOnClickListener(
                ParkedOnlyOnClickListener.create { onPopupTapped(true) }
            )
            .build()

        return LongMessageTemplate.Builder(carContext.getString(R.string.privacy_update_learn_more_content))
            .setHeaderAction(Action.BACK)
            .setActionStrip(getActionStrip())
            .setTitle(carContext.getString(R.string.privacy_update_learn_more_popup_title))
            .addAction(action)
            .build()
    }

}
