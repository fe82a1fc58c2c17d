/*
 * Sets up Firebase and Crashlytics from constants and forwards log messages to Crashlytics. init
 * acts only while status is NOT_INITIALIZED and moves it to DISABLED, INITIALIZED or FAILED. The
 * API key is stored encrypted and is decrypted with a default-mode AESCipherCrypto before
 * FirebaseOptions are built. log forwards a message only when init has succeeded and the current
 * flavor enables logging.
 */
package com.here.app.wego

import android.content.Context
import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.initialize
import com.here.app.wego.platformchannels.pigeons.CrashlyticsStatus

object CrashlyticsHelper {
    private const val TAG = "AndroidCrashlytics"
    private const val APP_ID = "YOUR_FIREBASE_APP_ID"
    private const val API_KEY = "kMDTpEposTAWE7LhvimOMkMTNGbLf+3bf1J618CvG3jU8QynF5WBPPkoUvZ/m556pHjgWOWEDl4HKj+Ve6q+Np=="
    private const val MESSAGING_SENDER_ID = ""
    private const val PROJECT_ID = "YOUR_FIREBASE_PROJECT_ID"

    @Volatile
    private var crashlyticsInstance: FirebaseCrashlytics? = null

    @Volatile
    var status: CrashlyticsStatus = CrashlyticsStatus.NOT_INITIALIZED
        private set

    /**
     * True only for MASTER and ALPHA; it is computed and logged on first use.
     */
    private val isLogEnabled: Boolean by lazy {
        val isEnabled = when (AppFlavor.current) {
            AppFlavor.MASTER, AppFlavor.ALPHA -> true
            else -> false
        }
        Log.i(TAG, "Firebase Crashlytics log enabled = $isEnabled for Flavor = ${AppFlavor.current.gradleName}")
        isEnabled
    }

    fun init(context: Context) {
        // Any other status, FAILED included, makes later calls return at once, so a failed init is
        // not retried.
        if (status != CrashlyticsStatus.NOT_INITIALIZED) return

        if (APP_ID.isEmpty()) {
            status = CrashlyticsStatus.DISABLED
            Log.d(
                TAG,
                "Crashlytics initialization disabled: APP_ID is empty, as it is not supported for this app flavor"
            )
            return
        }

        try {
            check(API_KEY.isNotEmpty() && PROJECT_ID.isNotEmpty()) {
                "Initialization failed due to missing configuration."
            }

            // A null result, or an exception thrown by decrypt, ends in the catch block and sets
            // FAILED.
            val apiKey = AESCipherCrypto().decrypt(API_KEY)
                ?: throw IllegalStateException(
                    "Failed to decrypt API_KEY."
                )

            val options = FirebaseOptions.Builder()
                .setApiKey(apiKey)
                .setApplicationId(APP_ID)
                .setProjectId(PROJECT_ID)
                .setGcmSenderId(MESSAGING_SENDER_ID)
                .build()

            Firebase.initialize(context, options)

            crashlyticsInstance = FirebaseCrashlytics.getInstance().apply {
                setCrashlyticsCollectionEnabled(true)
            }

            status = CrashlyticsStatus.INITIALIZED
            Log.i(TAG, "Firebase Crashlytics initialization succeeded")
        } catch (e: Exception) {
            status = CrashlyticsStatus.FAILED
            Log.w(TAG, "Firebase Crashlytics initialization failed", e)
        }
    }

    /**
     * Until init succeeds, crashlyticsInstance is null and messages are dropped.
     */
    fun log(message: String) {
        if (isLogEnabled) {
            crashlyticsInstance?.log(message)
        }
    }
}
