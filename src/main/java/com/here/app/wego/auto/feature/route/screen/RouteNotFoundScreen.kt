/*
 * Shows an Android Auto message screen saying that no route was found. It has an attention icon
 * and a back header action.
 */
package com.here.app.wego.auto.feature.route.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.here.app.wego.R
import com.here.app.wego.auto.common.getCarIcon

class RouteNotFoundScreen(
    carContext: CarContext,
    private val isNavigationFlow: Boolean = false
) : Screen(carContext) {
    override fun onGetTemplate(): Template {
        // The title follows isNavigationFlow. True uses the settings string, and the default false
        // uses the route title. The body text is the same in both cases.
        return MessageTemplate.Builder(carContext.getString(R.string.route_error_notfound))
            .setTitle(
                carContext.getString(
                    if (isNavigationFlow) R.string.settings_settings
                    else R.string.route_title
                )
            )
            .setIcon(carContext.getCarIcon(R.drawable.ic_attention))
            .setHeaderAction(Action.BACK)
            .build()
    }
}
