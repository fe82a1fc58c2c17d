/*
 * Shows a message screen with an attention icon saying that offline mode has no installed maps to
 * use. Its only action is the header back button, which pops the screen.
 */
package com.here.app.wego.auto.feature.settings.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.here.app.wego.R
import com.here.app.wego.auto.common.getCarIcon

class LegacyNoMapsInstalledScreen(carContext: CarContext) : Screen(carContext) {
    override fun onGetTemplate(): Template {
        val messageTemplateBuilder = MessageTemplate.Builder(
            carContext.getString(R.string.settings_offline_nomaps)
        )
            .setTitle(carContext.getString(R.string.settings_offline))
            .setIcon(carContext.getCarIcon(R.drawable.ic_attention))
            .setHeaderAction(Action.BACK)

        return messageTemplateBuilder.build()
    }
}
