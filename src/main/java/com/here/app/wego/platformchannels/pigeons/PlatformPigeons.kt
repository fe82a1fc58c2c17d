/*
 * Declares the native APIs that Dart calls, plus the tap notification Dart receives.
 * PigeonChannels binds each one to a channel named after its API and method. A setUp with a
 * non-null api installs one handler per method; the handler casts the positional arguments and
 * replies with the result. A null api removes those handlers. The request and result classes are
 * the typed payloads of these calls.
 */
package com.here.app.wego.platformchannels.pigeons

import io.flutter.plugin.common.BinaryMessenger

enum class CrashlyticsStatus { NOT_INITIALIZED, DISABLED, INITIALIZED, FAILED }

/** Dart asks the native side for the crash reporter's state. */
interface CrashlyticsPigeonNativeApi {
    /**
     * Runs synchronously inside the channel handler. An exception thrown here goes back to Dart as
     * an error list built by wrapError.
     */
    fun getStatus(): CrashlyticsStatus

    companion object {
        fun setUp(binaryMessenger: BinaryMessenger, api: CrashlyticsPigeonNativeApi?) =
            PigeonChannels.setUp(binaryMessenger, "CrashlyticsPigeonNativeApi", "getStatus",
                api?.let { { _ -> it.getStatus() } })
    }
}

/** The subject and alternative names of a certificate signing request, and the key's alias. */
data class CsrRequest(
    val alias: String,
    val commonName: String,
    val organization: String? = null,
    val organizationalUnit: String? = null,
    val locality: String? = null,
    val state: String? = null,
    val country: String? = null,
    val emailAddress: String? = null,
    val sanDnsNames: List<String?>? = null,
    val sanIpAddresses: List<String?>? = null,
    val sanEmailAddresses: List<String?>? = null,
    val sanUris: List<String?>? = null
)

data class CsrResult(val csrPem: String, val alias: String, val privateKeyPem: String)

/** An error of the CSR channel that reaches Dart with its code. */
class CsrPigeonError(
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()

interface CsrNativeApi {
    /**
     * A CsrPigeonError thrown here reaches Dart with its own code, message and details. Any other
     * throwable is reported under its class name and carries its stack trace.
     */
    fun generateCsr(request: CsrRequest): CsrResult
    fun deleteKey(alias: String)

    companion object {
        fun setUp(binaryMessenger: BinaryMessenger, api: CsrNativeApi?) {
            PigeonChannels.setUp(binaryMessenger, "CsrNativeApi", "generateCsr",
                api?.let { { args -> it.generateCsr(args[0] as CsrRequest) } })
            // deleteKey returns Unit, which is sent back to Dart as a null result.
            PigeonChannels.setUp(binaryMessenger, "CsrNativeApi", "deleteKey",
                api?.let { { args -> it.deleteKey(args[0] as String) } })
        }
    }
}

data class ShowNotificationRequest(
    val notificationId: Long,
    val title: String,
    val message: String,
    val channelId: String,
    val channelName: String,
    val isDismissible: Boolean
)

interface NotificationPigeonNativeApi {
    fun requestNotificationPermission()
    fun showNotification(request: ShowNotificationRequest)
    fun dismissNotification(notificationId: Long)

    companion object {
        fun setUp(binaryMessenger: BinaryMessenger, api: NotificationPigeonNativeApi?) {
            val name = "NotificationPigeonNativeApi"
            PigeonChannels.setUp(binaryMessenger, name, "requestNotificationPermission",
                api?.let { { _ -> it.requestNotificationPermission() } })
            PigeonChannels.setUp(binaryMessenger, name, "showNotification",
                api?.let { { args -> it.showNotification(args[0] as ShowNotificationRequest) } })
            // The id is read as a Number and widened, because the codec may deliver a small id as
            // an Int. For example, 7 arrives as an Int and becomes 7L.
            PigeonChannels.setUp(binaryMessenger, name, "dismissNotification",
                api?.let { { args -> it.dismissNotification((args[0] as Number).toLong()) } })
        }
    }
}

/** Tells Dart which notification channel the user tapped. */
class NotificationPigeonFlutterApi(private val binaryMessenger: BinaryMessenger) {
    /**
     * channelId may be null. The callback receives a channel-error failure when no Dart handler
     * answers.
     */
    fun onNotificationTap(channelId: String?, callback: (Result<Unit>) -> Unit) =
        PigeonChannels.send(binaryMessenger, "NotificationPigeonFlutterApi", "onNotificationTap", listOf(channelId), callback)
}

interface StartUpTimePigeonNativeApi {
    fun fetchStartUpTime(callback: (Result<Long>) -> Unit)

    companion object {
        // This is the only asynchronous handler here: the reply is sent when fetchStartUpTime
        // calls back, which may be after the handler has returned. A failure Result goes to Dart
        // as an error list.
        fun setUp(binaryMessenger: BinaryMessenger, api: StartUpTimePigeonNativeApi?) =
            PigeonChannels.setUpAsync(binaryMessenger, "StartUpTimePigeonNativeApi", "fetchStartUpTime",
                api?.let { { _, reply -> it.fetchStartUpTime { result -> reply(result) } } })
    }
}

interface AmplitudePigeonNativeApi {
    fun setOffline(instanceName: String, offline: Boolean)

    companion object {
        // Arguments are positional: args[0] is the instance name and args[1] is the offline flag.
        fun setUp(binaryMessenger: BinaryMessenger, api: AmplitudePigeonNativeApi?) =
            PigeonChannels.setUp(binaryMessenger, "AmplitudePigeonNativeApi", "setOffline",
                api?.let { { args -> it.setOffline(args[0] as String, args[1] as Boolean) } })
    }
}

/** The OCM catalog the developer options point the SDK at: its HRN and version. */
data class OCMCatalogDev(val catalogHRN: String? = null, val version: Long? = null)
