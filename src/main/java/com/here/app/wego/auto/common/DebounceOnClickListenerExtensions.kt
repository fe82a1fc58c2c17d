/*
 * Adds setDebounceOnClickListener to grid item, row and action builders, each wrapping the block
 * in a DebounceOnClickListener with a 500 ms default interval; Java callers see the class
 * DebounceOnClickListenerKt.
 */
@file:JvmName("DebounceOnClickListenerKt")

package com.here.app.wego.auto.common

import androidx.car.app.model.Action
import androidx.car.app.model.GridItem
import androidx.car.app.model.Row

fun GridItem.Builder.setDebounceOnClickListener(
    debounceInterval: Long = 500,
    listenerBlock: () -> Unit
): GridItem.Builder {
    // Each builder call gets its own listener, so the debounce timer is kept per item.
    return setOnClickListener(DebounceOnClickListener(debounceInterval, listenerBlock))
}

fun Row.Builder.setDebounceOnClickListener(
    debounceInterval: Long = 500,
    listenerBlock: () -> Unit
): Row.Builder {
    return setOnClickListener(DebounceOnClickListener(debounceInterval, listenerBlock))
}

fun Action.Builder.setDebounceOnClickListener(
    debounceInterval: Long = 500,
    listenerBlock: () -> Unit
): Action.Builder {
    return setOnClickListener(DebounceOnClickListener(debounceInterval, listenerBlock))
}
