package com.here.app.wego

import android.content.Context

/**
 * The SDK credentials as the Dart side stores them (FlutterSharedPreferences), which the app reads
 * before its bundled ones. A test gives its own; a start gives the settings -Dwego.app_key_id and
 * -Dwego.app_key_secret.
 */
object StoredCredentials {
    @JvmStatic
    fun store(context: Context, keyId: String, keySecret: String) {
        context.appKeyId = keyId
        context.appKeySecret = keySecret
    }

    @JvmStatic
    fun storeSettings(context: Context) = store(context, setting("wego.app_key_id"), setting("wego.app_key_secret"))

    private fun setting(name: String): String = System.getProperty(name)?.takeUnless { it.isEmpty() || it.startsWith("\${") }
        ?: throw IllegalArgumentException("the start needs the credentials: -D$name=...")
}
