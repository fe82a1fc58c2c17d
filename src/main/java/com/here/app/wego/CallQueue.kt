/*
 * Buffers outgoing method calls until a MethodChannel is connected, then sends them in the order
 * they were enqueued. Once connected, each enqueue is sent at once.
 */
package com.here.app.wego

import io.flutter.plugin.common.MethodChannel

import java.util.ArrayDeque

class CallQueue {
    private var channel: MethodChannel? = null

    private val callQueue = ArrayDeque<Call>()

    /**
     * While no channel is connected this does nothing, and the calls stay queued.
     */
    private fun flush() {
        channel?.let {
            while (!callQueue.isEmpty()) {
                val call = callQueue.pop()
                it.invokeMethod(call.method, call.arguments)
            }
        }
    }

    fun connect(channel: MethodChannel) {
        this.channel = channel
        flush()
    }

    fun enqueue(method: String, arguments: Any?) {
        callQueue.addLast(Call(method, arguments))
        flush()
    }
}
