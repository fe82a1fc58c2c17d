/*
 * Treats a null error code from the map loader's connection setup as a successful login and runs
 * the given callback. Every outcome, errors included, is logged.
 */
package com.here.app.wego

import android.util.Log

import com.here.sdk.maploader.remote.connection.ConfigureConnectionCallback
import com.here.sdk.maploader.remote.connection.ExternalMapDataSourceErrorCode

class ConfigureConnectionCallbackImpl(
    private val onSuccessfulLogin: () -> Unit
) : ConfigureConnectionCallback {
    override fun onConfigureConnectionCompleted(externalMapDataSourceErrorCode: ExternalMapDataSourceErrorCode?) {
        if (externalMapDataSourceErrorCode == null) {
            onSuccessfulLogin.invoke()
        }
        Log.d(
            "MainActivity",
            "onConfigureConnectionCompleted: $externalMapDataSourceErrorCode"
        )
    }
}
