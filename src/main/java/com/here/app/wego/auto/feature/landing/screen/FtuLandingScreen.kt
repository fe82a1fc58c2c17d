/*
 * Shows a fixed message from string resources, titled with the app name, with one button that
 * closes the car app.
 */
package com.here.app.wego.auto.feature.landing.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.here.app.wego.R

class FtuLandingScreen (
    carContext: CarContext
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(
            carContext.getString(R.string.openmobilemsg_openapp)
        )
            .setTitle(
                carContext.getString(R.string.permissioninfoscreen_appname)
            )
            .addAction(
                Action.Builder()
                    .setTitle(
                        carContext.getString(R.string.permissioninfoscreen_button_exit)
                    )
                    .setOnClickListener {
                        // finishCarApp ends the whole car app session, not just this screen.
                        carContext.finishCarApp()
                    }.build()
            )
            .build()
    }
}
