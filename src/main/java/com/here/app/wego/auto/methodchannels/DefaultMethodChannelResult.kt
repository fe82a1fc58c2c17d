/*
 * Turns a Flutter MethodChannel reply into typed callbacks. A success result goes through the
 * mapper, and a null mapped value, including a null reply, is reported as a CAST_FAILED error
 * carrying the raw result and the tag. Errors and notImplemented replies are logged under the tag
 * and sent to onChannelError.
 */
package com.here.app.wego.auto.methodchannels

import android.util.Log
import io.flutter.plugin.common.MethodChannel

class DefaultMethodChannelResult<T>(
        private val tag: String,
        private val onChannelSuccess: (T?) -> Unit,
        private val onChannelError: (String, String?, Any?) -> Unit,
        private val mapper: (Any?) -> T?
) : MethodChannel.Result {

    override fun success(result: Any?) {
        val successResult = mapper(result)
        if (successResult != null) {
            // Only non-null mapped values reach this callback, even though its parameter type is
            // nullable.
            onChannelSuccess(successResult)
        } else {
            error(
                    "CAST_FAILED",
                    "CAST_FAILED $result $tag", "CAST_FAILED $result $tag"
            )
        }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(tag, "ERROR: $errorCode, $errorMessage, $errorDetails")
        onChannelError(errorCode, errorMessage, errorDetails)
    }

    override fun notImplemented() {
        Log.e(tag, "Not implemented")
        // Reported with the code "Not implemented" and a null message and details.
        onChannelError("Not implemented", null, null)
    }
}
