package com.here.app.wego.platformchannels.handlers

import android.util.Log

import com.here.app.wego.platformchannels.pigeons.AmplitudePigeonNativeApi

import com.amplitude.amplitude_flutter.AmplitudeFlutterPlugin
import com.amplitude.android.plugins.AndroidNetworkConnectivityCheckerPlugin

import io.flutter.plugin.common.BinaryMessenger


/**
 * Native side of [AmplitudePigeonNativeApi].
 *
 * Looks up an Amplitude instance by name and controls the plugins attached to the instance
 * pipeline on the native side.
 */
class AmplitudePlatformHandler(
    messenger: BinaryMessenger,
) : AmplitudePigeonNativeApi {
    init {
        AmplitudePigeonNativeApi.setUp(messenger, this)
    }

    companion object {
        private const val TAG = "AmplitudePigeon"
    }

    /**
     * Switches the Amplitude instance identified by [instanceName] between offline and online.
     *
     * The automatic connectivity plugin is removed from the instance, so only this call decides
     * the offline state. When [offline] is false, the events queued while offline are flushed
     * right away.
     */
    override fun setOffline(instanceName: String, offline: Boolean) {
        // Null means no instance exists under this name. The call then returns after logging, and
        // the caller gets no error.
        val amplitude = AmplitudeFlutterPlugin.getInstance(instanceName)
        if (amplitude == null) {
            Log.w(TAG, "setOffline FAILED — no Amplitude instance found for '$instanceName'")
            return
        }

        // Only the first connectivity plugin is kept. The null check stops later matches from overwriting
        // it.
        var match: AndroidNetworkConnectivityCheckerPlugin? = null
        amplitude.timeline.applyClosure { plugin ->
            if (match == null && plugin is AndroidNetworkConnectivityCheckerPlugin) {
                match = plugin
            }
        }
        // Copied to a val because a var captured and modified in a lambda cannot be smart-cast.
        val connectivityPlugin = match

        // Once removed, later calls find nothing and skip this step, so repeated calls only set
        // the offline state.
        if (connectivityPlugin != null) {
            amplitude.remove(connectivityPlugin)
            Log.i(TAG, "Automatic connectivity handling removed for '$instanceName'")
        }

        amplitude.configuration.offline = offline

        // Flush the events queued while offline.
        if (!offline) {
            amplitude.flush()
            Log.i(TAG, "Back online — flushed queued events for '$instanceName'")
        }

        Log.i(TAG, "setOffline SUCCESS for '$instanceName' — offline=$offline")
    }
}
