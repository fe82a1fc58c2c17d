/*
 * Holds one pending method name and its arguments, which CallQueue sends later.
 */
package com.here.app.wego

internal data class Call(val method: String, val arguments: Any?)
