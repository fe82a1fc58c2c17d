/*
 * Builds a DefaultMethodChannelResult whose mapper is a checked cast to the reified T, so a
 * mismatched type yields CAST_FAILED.
 */
package com.here.app.wego.auto.methodchannels

inline fun <reified T> DefaultMethodChannelResult(tag: String,
                                                  noinline onChannelSuccess: (T?) -> Unit,
                                                  noinline onChannelError: (String, String?, Any?) -> Unit): DefaultMethodChannelResult<T>  =
        DefaultMethodChannelResult<T>(tag, onChannelSuccess, onChannelError, { successResult: Any? -> successResult  as? T})
