package com.here.app.wego

import android.content.Context

/**
 * The SDK credentials that a start or test gives the newer version: stored where the app reads
 * them first (FlutterSharedPreferences), so the bundled ones stay hidden. The start takes them from
 * -Dwego.app_key_id and -Dwego.app_key_secret.
 */
object WegoCredentials {
    fun store(context: Context) {
        context.appKeyId = System.getProperty("wego.app_key_id").orEmpty().ifEmpty { "test-key-id" }
        context.appKeySecret = System.getProperty("wego.app_key_secret").orEmpty().ifEmpty { "test-key-secret" }
    }
}
