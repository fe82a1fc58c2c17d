/*
 * Callbacks for starting and stopping the Android Auto location foreground service.
 */
package com.here.app.wego.auto

import androidx.lifecycle.Lifecycle

interface SessionEventListener {

    fun stopAALocationService()
    fun startAALocationService(currentState: Lifecycle.State)
}
