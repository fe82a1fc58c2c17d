/*
 * Placeholder car screen: it shows a toast, ends the car app and still returns a message template,
 * because onGetTemplate must return one.
 */
package com.here.app.wego.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.here.app.wego.R
import com.here.app.wego.auto.common.viewToast

class EmptyScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        // The toast and finishCarApp run on every template request, not just the first one.
        carContext.viewToast(R.string.toast_enableandroidauto)
        carContext.finishCarApp()
        return MessageTemplate.Builder(carContext.getString(R.string.toast_enableandroidauto))
            .setTitle(carContext.getString(R.string.landingpage_appname))
            .build()
    }
}
