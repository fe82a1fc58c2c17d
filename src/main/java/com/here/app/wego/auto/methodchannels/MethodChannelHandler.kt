/*
 * Wraps a single MethodChannel for calls into Flutter. The first execute sends a call and ignores
 * any reply. The second execute sends the reply through DefaultMethodChannelResult, using the
 * method name as its log tag and the caller's mapper for conversion.
 */
package com.here.app.wego.auto.methodchannels

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class MethodChannelHandler(private val methodChannel: MethodChannel) {

    /**
     * Builds the channel from a messenger, defaulting to the app's auto callback channel name.
     */
    constructor(
            messenger: BinaryMessenger,
            methodChannelName: String = "com.here.app.wego.auto/callback"
    ) : this(MethodChannel(messenger, methodChannelName))

    fun execute(
            methodName: String, arguments: Any? = null
    ) {
        methodChannel.invokeMethod(methodName, arguments)
    }

    /**
     * The callback runs only for a non-null mapped value. The default error handler ignores
     * failures, though DefaultMethodChannelResult still logs them.
     */
    fun <T> execute(
            methodName: String,
            callback: (T) -> Unit,
            error: (String, String?, Any?) -> Unit = { _, _, _ -> },
            arguments: Any? = null,
            mapper: (Any?) -> T?
    ) {
        methodChannel.invokeMethod(
                methodName,
                arguments,
                DefaultMethodChannelResult(methodName, { it?.let(callback) }, error, mapper)
        )
    }
}
