/*
 * Explains missing permissions and offers two buttons that respond only while the car is parked.
 * One opens this app's system details settings page, and the other closes the car app. Opening
 * settings builds an application details intent for the car context's package and starts it from
 * the application context. Any exception is printed, and the car app is then finished.
 */
package com.here.app.wego.auto.feature.permission.screen

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template

import com.here.app.wego.R

class PermissionInfoScreen(
    carContext: CarContext,
) : Screen(carContext) {

    private fun handleGrantPermissions() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", carContext.packageName, null)
            intent.data = uri
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
            // context such as the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            carContext.applicationContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            carContext.finishCarApp()
        }
    }

    override fun onGetTemplate(): Template =
        LongMessageTemplate.Builder(carContext.getString(R.string.permissioninfoscreen_message))
            .setTitle(carContext.getString(R.string.permissioninfoscreen_appname))
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.permissioninfoscreen_button_opensettings))
                    .setOnClickListener(
                        ParkedOnlyOnClickListener.create {
                            handleGrantPermissions()
                        },
                    )
                    .build(),
            )
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.permissioninfoscreen_button_exit))
                    .setOnClickListener(
                        ParkedOnlyOnClickListener.create {
                            carContext.finishCarApp()
                        },
                    )
                    .build(),
            )
            .build()
}
