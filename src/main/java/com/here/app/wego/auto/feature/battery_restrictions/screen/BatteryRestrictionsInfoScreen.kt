/*
 * Builds a car screen with a long battery-restrictions message and parked-only actions: one opens
 * the battery restriction settings, and one closes the car app. Either action finishes the car
 * app.
 */
package com.here.app.wego.auto.feature.battery_restrictions.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template

import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.R
import com.here.app.wego.battery.BatteryRestrictionsUtils

class BatteryRestrictionsInfoScreen(carContext: CarContext) :
    Screen(carContext) {

    override fun onGetTemplate(): Template {

        val templateBuilder = LongMessageTemplate.Builder(
            carContext.getString(
                R.string.battery_restriction_screen_content
            )
        ).apply {
            setTitle(carContext.getString(R.string.landingpage_appname))
            // The settings action is added only when isMobileAppRunning() returns true as the
            // template is built; otherwise the exit action is shown alone.
            if (FlutterServicePlugin.isMobileAppRunning()) addAction(
                Action.Builder().setTitle(
                    carContext.getString(R.string.battery_restriction_screen_opensettings)
                ).setOnClickListener(ParkedOnlyOnClickListener.create {
                    handleSettingsClick()
                }).build()
            )
            addAction(
                Action.Builder().setTitle(
                    carContext.getString(R.string.battery_restriction_screen_exit)
                ).setOnClickListener(ParkedOnlyOnClickListener.create {
                    exit()
                }).build()
            )
        }
        return templateBuilder.build()
    }

    private fun exit() {
        carContext.finishCarApp()
    }

    private fun handleSettingsClick() {
        // The car app is closed whether or not the settings could be opened.
        try {
            BatteryRestrictionsUtils.startBatteryRestrictionsIntent(carContext.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            exit()
        }
    }
}
