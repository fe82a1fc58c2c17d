/*
 * Answers credential requests from the Flutter side over one MethodChannel. registerChannel builds
 * the channel, creates the handler, stores it in the companion and then attaches it. After that,
 * onMethodCall matches each incoming method name to one ServiceCredentials constant and sends back
 * its decrypted text as a success. Names it does not know get notImplemented.
 */
package com.here.app.wego

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ServiceCredentialsPlugin private constructor(
    private val messenger: BinaryMessenger
) : MethodChannel.MethodCallHandler {

    /**
     * Every branch replies exactly once through result. Channel names do not always match enum
     * names: "amplitudeKey" maps to Amplitude and "mapAnonymousPoiFeedbackKey" maps to
     * MapAnonymousFeedback. Renaming one side means updating this table and the Dart caller
     * together.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "automotiveServicesAppId" -> {
                result.success(ServiceCredentials.AutomotiveServicesAppId.decrypted())
            }

            "automotiveServicesAppCode" -> {
                result.success(ServiceCredentials.AutomotiveServicesAppCode.decrypted())
            }

            "authServicesKeyId" -> {
                result.success(ServiceCredentials.AuthServicesKeyId.decrypted())
            }

            "authServicesKeySecret" -> {
                result.success(ServiceCredentials.AuthServicesKeySecret.decrypted())
            }

            "authServicesAppleKeyId" -> {
                result.success(ServiceCredentials.AuthServicesAppleKeyId.decrypted())
            }

            "authServicesAppleKeySecret" -> {
                result.success(ServiceCredentials.AuthServicesAppleKeySecret.decrypted())
            }

            "amplitudeKey" -> {
                result.success(ServiceCredentials.Amplitude.decrypted())
            }

            "amplitudeNPSKey" -> {
                result.success(ServiceCredentials.AmplitudeNPS.decrypted())
            }

            "mapFeedbackServiceAppId" -> {
                // The channel name says AppId, but the value comes from the MapFeedbackAppKeyId
                // constant.
                result.success(ServiceCredentials.MapFeedbackAppKeyId.decrypted())
            }

            "mapFeedbackServiceAppSecret" -> {
                result.success(ServiceCredentials.MapFeedbackAppKeySecret.decrypted())
            }

            "wegoBackendKey" -> {
                result.success(ServiceCredentials.WegoBackendKey.decrypted())
            }

            "mapAnonymousPoiFeedbackKey" -> {
                result.success(ServiceCredentials.MapAnonymousFeedback.decrypted())
            }

            "hugoWebSocketUrl" -> {
                result.success(ServiceCredentials.HugoWebSocketUrl.decrypted())
            }

            "hugoToken" -> {
                result.success(ServiceCredentials.HugoToken.decrypted())
            }

            "hugoApiKey" -> {
                result.success(ServiceCredentials.HugoApiKey.decrypted())
            }

            "hugoLlm" -> {
                result.success(ServiceCredentials.HugoLlm.decrypted())
            }

            else -> {
                // Any name outside the list, including a misspelling, ends here, and the Dart
                // caller gets a not-implemented response instead of a value.
                result.notImplemented()
            }
        }
    }

    companion object {
        /**
         * Holds the plugin from the latest registerChannel call and is null before the first one;
         * a second registration replaces the earlier instance.
         */
        private var activeInstance: ServiceCredentialsPlugin? = null

        val instance: ServiceCredentialsPlugin?
            get() = activeInstance

        /**
         * Must run before Dart uses the channel, and the channel name below must match the Dart
         * side character for character.
         */
        fun registerChannel(context: Context, messenger: BinaryMessenger) {
            val channel = MethodChannel(
                messenger,
                "com.here.app.wego.service_credentials_plugin/main"
            )
            val plugin = ServiceCredentialsPlugin(messenger)
            // Stored before setMethodCallHandler, so instance is already set by the time the first
            // call can arrive.
            activeInstance = plugin
            channel.setMethodCallHandler(plugin)
        }
    }
}
