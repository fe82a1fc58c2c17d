package com.here.app.wego.platformchannels.handlers

import android.util.Log

import com.here.app.wego.platformchannels.pigeons.AmplitudePigeonNativeApi

import g2.f_2

import io.flutter.plugin.common.BinaryMessenger

import q2.e_2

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
        val amplitude = f_2.m.a(instanceName)
        if (amplitude == null) {
            Log.w(TAG, "setOffline FAILED — no Amplitude instance found for '$instanceName'")
            return
        }

        // Only the first e_2 plugin is kept. The null check stops later matches from overwriting
        // it.
        var match: e_2? = null
        amplitude.D().b { plugin ->
            if (match == null && plugin is e_2) {
                match = plugin
            }
        }
        // Copied to a val because a var captured and modified in a lambda cannot be smart-cast.
        val connectivityPlugin = match

        // Once removed, later calls find nothing and skip this step, so repeated calls only set
        // the offline state.
        if (connectivityPlugin != null) {
            amplitude.L(connectivityPlugin)
            Log.i(TAG, "Automatic connectivity handling removed for '$instanceName'")
        }

        amplitude.o().B(offline)

        // Flush the events queued while offline.
        if (!offline) {
            amplitude.l()
            Log.i(TAG, "Back online — flushed queued events for '$instanceName'")
        }

        Log.i(TAG, "setOffline SUCCESS for '$instanceName' — offline=$offline")
    }
}
