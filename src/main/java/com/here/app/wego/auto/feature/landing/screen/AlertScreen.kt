/*
 * Shows a car-screen prompt asking whether to resume the trip to the given destination, drawn as a
 * message over the map with gesture handling. Both buttons and a plugin-side banner dismissal pop
 * this screen. The buttons first report the choice to AutoPlugin.onResumeTrip. The template is
 * rebuilt on every onGetTemplate call, so the screen size is checked again each time.
 */
package com.here.app.wego.auto.feature.landing.screen

import android.content.res.Resources
import androidx.car.app.CarContext
import androidx.car.app.annotations.ExperimentalCarApi
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import com.here.app.wego.R
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.plugin.AutoPlugin

@OptIn(ExperimentalCarApi::class)
class AlertScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    private val destinationAddress: String,
    private val autoGestureHandler: AutoGestureHandler? = null,
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    companion object {
        // Below these dimensions the destination icon is left out
        private const val MIN_SCREEN_WIDTH_DP = 800
        private const val MIN_SCREEN_HEIGHT_DP = 400
    }

    init {
        // Registered once at construction; when the resume banner is dismissed elsewhere, this
        // screen leaves the stack without reporting any choice.
        autoPlugin.setOnResumeBannerDismissedListener {
            screenManager.pop()
        }
    }

    private fun buildMessageTemplate(): Template {
        val resources: Resources = carContext.getResources()
        val width = resources.getConfiguration().screenWidthDp
        val height = resources.getConfiguration().screenHeightDp
        // Either dimension below its minimum counts as small, e.g. 1024x360 dp is small because
        // 360 < 400.
        val isSmallScreen = width < MIN_SCREEN_WIDTH_DP || height < MIN_SCREEN_HEIGHT_DP

        // The address becomes the message body, and the resume prompt string becomes the title.
        val alertTitleText = destinationAddress
        val alertText = carContext.getString(R.string.alert_resumedrive)

        val messageTemplateBuilder = MessageTemplate.Builder(alertTitleText)
            .setTitle(alertText)
            .setHeaderAction(Action.BACK)
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.alert_button_resume))
                    .setFlags(Action.FLAG_PRIMARY)
                    .setIcon(carContext.getCarIcon(R.drawable.ic_navigation_24px))
                    .setDebounceOnClickListener {
                        onResumeTrip(true)
                    }.build()
            )
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.alert_continuedriving_exit))
                    .setOnClickListener {
                        onResumeTrip(false)
                    }.build()
            )

        if (!isSmallScreen) {
            messageTemplateBuilder.setIcon(carContext.getCarIcon(R.drawable.arrive))
        }

        // Wraps the message in a map template so the map stays visible; autoGestureHandler may be
        // null and is passed as is.
        return MapWithContentTemplate.Builder().setGestureHandler(autoGestureHandler)
            .setContentTemplate(messageTemplateBuilder.build())
                .build()
    }

    /**
     * Gets true from the primary resume button and false from the exit button. It reports the
     * choice before popping, so the plugin hears it while this screen is still on the stack.
     */
    private fun onResumeTrip(isResumeTrip: Boolean) {
        autoPlugin.onResumeTrip(isResumeTrip)
        screenManager.pop()
    }

    override fun onGetTemplate(): Template {
        return buildMessageTemplate()
    }
}
