/*
 * Keeps one shared channel to the Flutter side. setupAndNotifyAppCreated creates it from the
 * messenger, tells Flutter that the native app was created and prints the reply.
 */
package com.here.app.wego

import com.here.app.wego.platformchannels.pigeons.CarInitialisationNativeChannels

import io.flutter.plugin.common.BinaryMessenger

object AppInitialisationHandler {
    var channel : CarInitialisationNativeChannels? = null

    fun setupAndNotifyAppCreated(messenger : BinaryMessenger) {
        channel = CarInitialisationNativeChannels(messenger)

        channel?.onNativeAppCreated { result ->
            print(result)
        }
    }
}
