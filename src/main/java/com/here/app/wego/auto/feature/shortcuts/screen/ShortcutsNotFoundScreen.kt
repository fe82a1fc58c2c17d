/*
 * Shows a fixed message that no shortcuts were found, titled as the shortcuts page, with an
 * attention icon and a back action in the header. It holds no state, so every call to
 * onGetTemplate builds the same template.
 */
package com.here.app.wego.auto.feature.shortcuts.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.here.app.wego.R
import com.here.app.wego.auto.common.getCarIcon

internal class ShortcutsNotFoundScreen(carContext: CarContext) : Screen(carContext) {
    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(carContext.getString(R.string.shortcuts_notfound))
            .setTitle(carContext.getString(R.string.landingpage_button_shortcuts))
            .setIcon(carContext.getCarIcon(R.drawable.ic_attention))
            .setHeaderAction(Action.BACK).build()
    }
}
