/*
 * Either a predefined key or a dynamic key carrying a password.
 */
package com.here.app.wego

sealed class Mode {
    object PredefinedKey : Mode()
    class DynamicKey(val password: String) : Mode()
}
