/*
 * Wraps a click block and runs it only when at least interval ms have passed since the last
 * accepted click.
 */
package com.here.app.wego.auto.common

import androidx.car.app.model.OnClickListener

/**
 * On click listener that protects from double taps.
 */
class DebounceOnClickListener(
    private val interval: Long,
    private val listenerBlock: () -> Unit
) : OnClickListener {
    private var lastClickTime: Long = 0L
    override fun onClick() {
        val currentClickTime = System.currentTimeMillis()
        // Dropped taps do not reset the timer: with 500 ms, taps at t, t+300 and t+600 run at t
        // and t+600.
        if (currentClickTime - lastClickTime >= interval) {
            lastClickTime = currentClickTime
            listenerBlock()
        }
    }
}
