/*
 * Subclasses only need to implement success, because error and notImplemented replies are ignored.
 */
package com.here.app.wego

import io.flutter.plugin.common.MethodChannel

abstract class CustomMethodChannelResult : MethodChannel.Result {
    override fun error(
        errorCode: String,
        errorMessage: String?,
        errorDetails: Any?
    ) = Unit

    override fun notImplemented() = Unit
}
