package com.here.app.wego

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.util.Log
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Activities are started from the application context, not an activity. That is why each intent
 * below carries FLAG_ACTIVITY_NEW_TASK.
 */
class TtsFallbackPlugin private constructor(private val applicationContext: Context) : MethodChannel.MethodCallHandler {

    private fun tryInstallTTS(): Boolean {

        // ACTION_INSTALL_TTS_DATA is the first permissible location to look for
        // a TTS installer.
        val installIntent = Intent().apply {
            action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
            // Without NEW_TASK, starting an activity from a non-activity context throws.
            flags  = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        try {
            applicationContext.startActivity(installIntent)
            // No exception; can just return, leaving it to the system to sort out the install
            return true
        } catch (e: Exception) {
            Log.w("TTS_FALLBACK", "Unable to start TTS install (${installIntent.action})")
        }

        // Failed finding the install activity nominated by ACTION_INSTALL_TTS_DATA,
        // so start the global settings activity.
        val settingsIntent: Intent = Intent().apply {
            // Given as a raw action string. If no activity handles it, the failure is only logged
            // and the method returns false.
            action = "com.android.settings.TTS_SETTINGS"
            flags  = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        try {
            applicationContext.startActivity(settingsIntent)
            return true
        } catch (e: Exception) {
            Log.w("TTS_FALLBACK", "Unable to start TTS settings (${settingsIntent.action})")
        }

        // false only when neither activity could be started. true means an activity was launched,
        // not that TTS data was installed.
        return false
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "installTTS" -> {
                result.success(tryInstallTTS())
            }

            else -> result.notImplemented()
        }
    }

    companion object {
        fun registerChannel(context: Context, messenger: BinaryMessenger) {
            val channel = MethodChannel(
                messenger,
                "com.here.app.wego.tts_fallback/main"
            )
            // The context is kept for as long as the handler stays registered.
            channel.setMethodCallHandler(TtsFallbackPlugin(context))
        }
    }
}
