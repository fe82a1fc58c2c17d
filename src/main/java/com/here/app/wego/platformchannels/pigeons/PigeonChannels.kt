package com.here.app.wego.platformchannels.pigeons

import android.util.Log
import io.flutter.plugin.common.BinaryMessenger

/**
 * The message form of the typed channels between the native side and Dart: a call carries the
 * list of its arguments; a reply is a one-element list with the result, or
 * [code, message, details] for an error.
 */
internal object PigeonChannels {
    private const val PREFIX = "dev.flutter.pigeon.wego"

    fun wrapResult(result: Any?): List<Any?> = listOf(result)

    fun wrapError(exception: Throwable): List<Any?> = when (exception) {
        is FlutterError -> listOf(exception.code, exception.message, exception.details)
        is CsrPigeonError -> listOf(exception.code, exception.message, exception.details)
        else -> listOf(exception.javaClass.simpleName, exception.toString(), Log.getStackTraceString(exception))
    }

    /** Handles Dart's calls of api.method; a null handler removes it. */
    fun setUp(messenger: BinaryMessenger, api: String, method: String, handler: ((List<Any?>) -> Any?)?) {
        setUpAsync(messenger, api, method, handler?.let { h -> { args, reply -> reply(runCatching { h(args) }) } })
    }

    fun setUpAsync(
        messenger: BinaryMessenger,
        api: String,
        method: String,
        handler: ((List<Any?>, (Result<Any?>) -> Unit) -> Unit)?
    ) {
        messenger.setMessageHandler("$PREFIX.$api.$method", handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                h((message as? List<*>).orEmpty()) { result ->
                    reply?.reply(result.fold({ wrapResult(if (it == Unit) null else it) }, { wrapError(it) }))
                }
            }
        })
    }

    /** Calls api.method on the Dart side; no handler there gives a channel error. */
    @Suppress("UNCHECKED_CAST")
    fun <T> send(
        messenger: BinaryMessenger,
        api: String,
        method: String,
        args: List<Any?>,
        callback: (Result<T>) -> Unit
    ) {
        val channelName = "$PREFIX.$api.$method"
        messenger.send(channelName, args) { reply ->
            val list = reply as? List<Any?>
            callback(
                when {
                    list == null -> Result.failure(
                        FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                    )
                    list.size > 1 -> Result.failure(FlutterError(list[0] as String, list[1] as String?, list[2]))
                    else -> Result.success((list.firstOrNull() ?: Unit) as T)
                }
            )
        }
    }
}
