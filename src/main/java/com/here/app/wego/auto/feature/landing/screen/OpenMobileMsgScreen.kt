/*
 * Shows a message screen that waits for the Flutter side to initialize and then returns to the
 * root screen. It subscribes to FlutterServicePlugin in init and unsubscribes when its lifecycle
 * is destroyed, so the listener lasts as long as the screen. An optional continue button returns
 * to root without waiting.
 */
package com.here.app.wego.auto.feature.landing.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.R
import com.here.app.wego.auto.common.FlutterLifecycleListener
import com.here.app.wego.auto.common.setDebounceOnClickListener

class OpenMobileMsgScreen(
    carContext: CarContext,
    private val withActionButton: Boolean = false
) : Screen(carContext), FlutterLifecycleListener, DefaultLifecycleObserver {

    init {
        FlutterServicePlugin.subscribeTo(this)
        // Registering as its own lifecycle observer is what makes onDestroy below run; without it,
        // the subscription would outlive the screen.
        lifecycle.addObserver(this)
    }

    override fun onFlutterInitialized() {
        // popToRoot removes this screen, which destroys it and so triggers the unsubscription.
        screenManager.popToRoot()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        FlutterServicePlugin.unsubscribeTo(this)
    }

    override fun onGetTemplate(): Template {
        val messageTemplateBuilder = MessageTemplate.Builder(
            carContext.getString(R.string.openmobilemsg_openapp)
        ).setTitle(
            carContext.getString(R.string.permissioninfoscreen_appname)
        )

        if (withActionButton) {
            messageTemplateBuilder.addAction(
                Action.Builder()
                    .setTitle(
                        carContext.getString(R.string.openmobilemsg_continue)
                    )
                    .setDebounceOnClickListener {
                        screenManager.popToRoot()
                    }.build())
        }

        return messageTemplateBuilder.build()
    }
}
