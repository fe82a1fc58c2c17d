/*
 * Inline helpers that run a block only when a receiver or value is non-null or a condition holds.
 * applyIf and applyIfNotNull return the receiver so calls can be chained.
 */
package com.here.app.wego.auto.common

inline fun <T> T?.notNull(f: (T) -> Unit) {
    if (this != null) {
        f(this)
    }
}

inline fun <T> T.applyIf(condition: Boolean, block: (T) -> Unit): T {
    if (condition) {
        block.invoke(this)
    }
    return this
}

inline fun <T, U : Any> T.applyIfNotNull(value: U?, block: (T, U) -> Unit): T {
    if (value != null) {
        block.invoke(this, value)
    }
    return this
}
