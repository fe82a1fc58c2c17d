/*
 * Builds the options for the shared SDKNativeEngine from values stored on the context, creates the
 * engine, and records startup failures for later reporting. ensureInitialized is the entry point.
 * It gathers credentials, political view, storage paths, catalogs and custom base URLs. It then
 * replaces any shared engine, optionally links a remote map source and installs a filtered log
 * appender. A failed creation stores its code and message in the "Log" preferences and restarts
 * the process while the retry counter allows it. dispose clears the engine and the guard, and
 * canDispose checks a caller's token against the last one passed to ensureInitialized.
 */
package com.here.app.wego

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AmplitudeProperty
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.helpers.defaultConfig
import com.here.app.wego.helpers.japanCatalog
import com.here.app.wego.sdcard.SDCardUtils
import com.here.sdk.core.engine.AuthenticationMode
import com.here.sdk.core.engine.EngineBaseURL
import com.here.sdk.core.engine.EngineOptions
import com.here.sdk.core.engine.LayerConfiguration
import com.here.sdk.core.engine.LogControl
import com.here.sdk.core.engine.LogLevel
import com.here.sdk.core.engine.MapStorageMethod
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.engine.InitProvider
import com.here.sdk.location.LocationEngine
import com.here.sdk.maploader.remote.connection.ExternalMapDataSourceClient
import com.jakewharton.processphoenix.ProcessPhoenix
import org.json.JSONObject
import java.io.File

// Singleton containing SDK initialization routines  
object SDKCustomInitializer {
    private const val PrefName = "Log"
    private const val KeyCode = "code"
    private const val KeyMessage = "message"
    private const val KeyRetry = "count"
    /**
     * With a limit of 1, shouldRestartApp returns true only while the stored count is 0, so a
     * failing start restarts the process once and a second consecutive failure is rethrown.
     */
    private const val MaxRetryCount = 1

    /**
     * Substrings checked against every SDK log message in the appender installed by
     * ensureInitialized; a message containing any of them reaches neither Crashlytics nor logcat.
     */
    private val logExclusionList = arrayOf(
        "Internal Vulkan error",
        "eglMakeCurrentImpl:1088 error 300b (EGL_BAD_NATIVE_WINDOW)",
        "hsdk-CL_magma - Couldn't bind context: bad native window",
        "hsdk-posclient",
        "hsdk-msm",
        "hsdk-BundleManager - Failed to decode",
        "eglMakeCurrentImpl:1085 error 300b (EGL_BAD_NATIVE_WINDOW)",
        "hsdk-geoviz-map2d - Missing offscreen source",
        "hsdk-aop"
    )

    /**
     * Set before engine creation is attempted and cleared only by dispose, so later
     * ensureInitialized calls return early until then.
     */
    private var isSDKInitialized = false;
    /**
     * Updated on every ensureInitialized call, including ones that skip initialization.
     */
    private var sdkToken = ""

    /**
     * One client reused for every remote connection set up in ensureInitialized.
     */
    private val client = ExternalMapDataSourceClient()

    /**
     * True only when token equals the one stored by the most recent ensureInitialized call.
     */
    fun canDispose(token: String): Boolean {
        return (sdkToken == token)
    }

    /**
     * Clearing the guard here lets the next ensureInitialized build a fresh engine.
     */
    fun dispose() {
        SDKNativeEngine.getSharedInstance()?.dispose()
        SDKNativeEngine.setSharedInstance(null)
        isSDKInitialized = false
    }

    /**
     * commit writes synchronously, so the values are on disk before a restart that may follow at
     * once; passing null for both removes the keys, which marks the error as reported.
     */
    @SuppressLint("ApplySharedPref")
    private fun saveSdkInitialisationError(context: Context, code: String?, message: String?) {
        val prefs = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE)
        val editor = prefs.edit()

        editor.putString(KeyCode, code)
        editor.putString(KeyMessage, message)
        editor.commit()
    }

    /**
     * Sets the counter back to 0 after a successful start, re-arming one automatic restart for a
     * later failure.
     */
    @SuppressLint("ApplySharedPref")
    private fun resetRetryCount(context: Context) {
        val prefs = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE)
        val editor = prefs.edit()

        editor.putInt(KeyRetry, 0)
        editor.commit()
    }

    /**
     * With a stored count of 0 this writes 1 and returns true; with a count of 1 it writes nothing
     * and returns false.
     */
    @SuppressLint("ApplySharedPref")
    private fun shouldRestartApp(context: Context): Boolean {
        return context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).let { prefs ->
            val count = prefs.getInt(KeyRetry, 0)
            if (count < MaxRetryCount) {
                prefs.edit().apply {
                    putInt(KeyRetry, count + 1)
                    commit()
                }
                true
            } else false
        }
    }

    /**
     * Passes a stored failure to the analytics plugin when one exists, then clears the stored
     * values either way, so each failure is reported at most once.
     */
    private fun checkAndSyncCrashEventIfPresent(context: Context) {
        context.getSharedPreferences(PrefName, Context.MODE_PRIVATE).run {
            val code = getString(KeyCode, null);
            val message = getString(KeyMessage, null);

            // Either value alone triggers the event; only the non-null ones become properties.
            if (code != null || message != null) {
                val properties = mutableMapOf<String, String>()

                code?.let { properties[AmplitudeProperty.SDK_FAILED_TO_INITIALIZE_ERROR_CODE.propertyName] = it }
                message?.let { properties[AmplitudeProperty.SDK_FAILED_TO_INITIALIZE.propertyName] = it }

                AnalyticsPlugin.instance?.logAnalyticsEventWithProperties(AmplitudeEvent.SDK_FAILED_TO_INITIALIZE, properties)

                saveSdkInitialisationError(context, null, null)
            }
        }
    }

    /**
     * Calls after the first still update sdkToken and call InitProvider.initialize before
     * returning early.
     */
    fun ensureInitialized(context: Context, token: String) {
        sdkToken = token
        InitProvider.initialize(context)

        if (isSDKInitialized) {
            Log.d("SDK INIT", "already initialized, skipping!")
            return
        }

        isSDKInitialized = true

        // Values stored on the context win; the SDKKeys values are used only when the stored ones
        // are empty.
        val appId = context.appKeyId.ifEmpty { SDKKeys.Key.decrypted() }
        val accessKey = context.appKeySecret.ifEmpty { SDKKeys.Secret.decrypted() }

        val politicalView = PoliticalViewUtils.ensurePoliticalView(context)

        val cachePath = context.cacheDir.path
        val persistentMapStoragePath = context.filesDir.path

        // Move our databases to where the SDK expects them.
        MapFolderMigration.migrateKeyFolderIfNeeded(appId, cachePath, persistentMapStoragePath, false)

        val authentication = AuthenticationMode.withKeySecret(appId, accessKey)
        val sdkOptions = SDKOptions(authentication)

        if (BuildConfig.NEW_OFFLINE_SEARCH_ENABLED) {
            sdkOptions.layerConfiguration.enabledFeatures.add(LayerConfiguration.Feature.OFFLINE_SEARCH_GLOBAL)
            Log.d("SDK INIT", "OFFLINE_SEARCH_GLOBAL is added in LayerConfiguration in SDKOptions")
        }

        // Enable the TRUCK layer feature
        sdkOptions.layerConfiguration.enabledFeatures.add(LayerConfiguration.Feature.TRUCK)
        Log.d("SDK INIT", "TRUCK is added in LayerConfiguration in SDKOptions")

        sdkOptions.cachePath = cachePath
        

        val projectHrn = context.projectHrn
        // An empty project HRN leaves scope unset in the options.
        if (projectHrn.isNotEmpty()) {
            sdkOptions.scope = projectHrn
            Log.d("SDK INIT", "scope set to $projectHrn in SDK options")
        }

        // The default catalog always comes first; the Japan catalog is appended only when
        // japanCatalog returns one.
        val catalogs = mutableListOf(defaultConfig(context))
        val japan = japanCatalog(context)
        if (japan != null) {
            catalogs.add(japan)
        }

        Log.d("SDK INIT", "Catalogs: ${catalogs.map { it.catalog.id.hrn }}")
        Log.d("SDK INIT", "Catalogs versions: ${catalogs.map { it.catalog.id.version }}")

        sdkOptions.catalogConfigurations = catalogs
        // Set political view code
        sdkOptions.politicalView = politicalView

        // Let the SDK manage map storage automatically
        if (BuildConfig.MAP_STORAGE_METHOD_AUTO_FEATURE_ENABLED) {
            sdkOptions.storageMethod = MapStorageMethod.AUTO
            Log.d("SDK INIT", "storageMethod set to ${sdkOptions.storageMethod} in SDK options")
        }

        val useSdCard = context.useSdCard

        if (useSdCard) {
            // Detect the SD card path
            val sdCardPath: File? = SDCardUtils.getSDCardPath(context)

            // This migration targets the card path and, unlike the earlier call, passes no cache
            // path and true as the last flag; without a card path the option stays unset.
            if (sdCardPath != null) {
                Log.d("SDK INIT", "Setting the persistentMapStoragePath to sdcard (${sdCardPath})")

                // Move our databases to where the SDK expects them.
                MapFolderMigration.migrateKeyFolderIfNeeded(appId, null, sdCardPath.toString(), true)

                sdkOptions.persistentMapStoragePath = sdCardPath.toString()
            }
        }

        sdkOptions.offlineMode = context.isOfflineModeOn
        Log.d("SDK INIT", "Offline mode set to ${sdkOptions.offlineMode} in SDK options")

        // Allow setting custom base url and their authentication modes for different Engine Base URLs.
        parseCustomEngineOptions(context.engineBaseUrls, appId, accessKey)?.let {
            // A null result (no stored URLs or a parse error) and an empty map both leave
            // customEngineOptions untouched.
            if (it.isNotEmpty()) {
                sdkOptions.customEngineOptions = it
                Log.d("SDK INIT", "Custom Engine Options set to: ${it.map { 
                    val (baseUrl, engineOptions) = it
                    "${baseUrl.name} -> Base URL: ${engineOptions.customBaseUrl}, Auth Mode: ${engineOptions.customAuthenticationMode}"
                }}")
            }
        }

        // Any engine still shared is disposed before the new one is created.
        SDKNativeEngine.getSharedInstance()?.dispose()
        SDKNativeEngine.setSharedInstance(null)

        try {
            val nativeEngine = SDKNativeEngine(context.applicationContext, sdkOptions)
            SDKNativeEngine.setSharedInstance(nativeEngine)

            // Null, blank or malformed data gives both fields null, so the remote connection step
            // is skipped.
            var thinClient = parseThinClient(context.thinClientData)

            // enabled is nullable, so only an explicit true goes on.
            if (thinClient.enabled == true) {
                val url = thinClient.url

                if (url != null && url.isNotEmpty()) {
                    Log.d("MainActivity", "connecting to remote url: ${url}")

                    // immediately set this thin client's value to false so that if there is a crash or error then we don't go through it again
                    thinClient.enabled = false

                    context.thinClientData = thinClient.toJsonString()

                    client.configureRemoteConnectionAsync(
                            url,
                            nativeEngine, 
                            null,
                            ConfigureConnectionCallbackImpl {
                                // if things succeed then we reset our stored state
                                thinClient.enabled = true
                                // Written only from the success callback; without it the stored
                                // flag stays false and later starts skip the connection.
                                context.thinClientData = thinClient.toJsonString()
                            })
                }
            }
        } catch (error: Exception) {
            // code is the InstantiationErrorException error value as text, or null for any other
            // exception; message falls back from message to localizedMessage to toString.
            val (code, message) = (error as? InstantiationErrorException)?.let { it.error.value.toString() } to (error.message ?: error.localizedMessage ?: error.toString())
            saveSdkInitialisationError(context, code, message)
            // triggerRebirth restarts the process so initialization runs again; once the counter
            // reaches MaxRetryCount the exception is rethrown instead.
            if (shouldRestartApp(context)) ProcessPhoenix.triggerRebirth(context) else throw error
        }

        // Sends any error stored by an earlier failed start, then re-arms the retry counter.
        checkAndSyncCrashEventIfPresent(context)
        resetRetryCount(context)

        val locationEngine = LocationEngine()
        locationEngine.confirmHEREPrivacyNoticeInclusion()

        // disable logging to the console.
        LogControl.disableLoggingToConsole()
        // Info, warning and error messages go to Crashlytics, while info through fatal go to
        // logcat under the HSDK tag, so fatal messages reach logcat only.
        LogControl.setAppender(LogLevel.LOG_LEVEL_INFO) { level, message ->
            // log the message if none of our exclusions appear in it
            if (!logExclusionList.any { message.contains(it) }) {
                // log the message to Crashlytics
                if (level == LogLevel.LOG_LEVEL_INFO || level == LogLevel.LOG_LEVEL_WARNING || level == LogLevel.LOG_LEVEL_ERROR) {
                    CrashlyticsHelper.log("HSDK: $message")
                }

                when (level) {
                    LogLevel.LOG_LEVEL_INFO -> Log.i("HSDK", message)
                    LogLevel.LOG_LEVEL_WARNING -> Log.w("HSDK", message)
                    LogLevel.LOG_LEVEL_ERROR, LogLevel.LOG_LEVEL_FATAL -> Log.e("HSDK", message)
                    LogLevel.LOG_LEVEL_OFF -> { /* do nothing */ }
                }
            }
        }

        Log.d("SDK INIT", "ensureInitialized() completed")
    }

    /**
     * Maps a JSON object of camelCase names to URLs into engine options keyed by EngineBaseURL,
     * each with the same key-secret authentication as the main options. A name that is not an
     * EngineBaseURL constant makes valueOf throw, and any exception makes the whole result null
     * rather than partial.
     */
    private fun parseCustomEngineOptions(
        engineBaseUrls: String?,
        appId: String,
        accessKey: String
    ): Map<EngineBaseURL, EngineOptions>? {
        return if (engineBaseUrls != null) {
            try {
                JSONObject(engineBaseUrls).toMap()
                    .mapKeys { EngineBaseURL.valueOf(it.key.camelCaseToUpperCase()) }
                    .mapValues {
                        val engineOptions = EngineOptions()
                        engineOptions.customBaseUrl = it.value.toString()
                        engineOptions.customAuthenticationMode =
                            AuthenticationMode.withKeySecret(appId, accessKey)
                        engineOptions
                    }
            } catch (e: Exception) {
                Log.e(
                    "SDK INIT",
                    "Exception caught while running parseCustomEngineOptions(). Exception -> ${e.message}"
                )
                null
            }
        } else {
            null
        }
    }

    /**
     * Null, blank or unparsable input gives both fields null; in valid JSON a missing or JSON-null
     * key nulls only that field, so {"enabled":true} yields enabled true and url null.
     */
    private fun parseThinClient(jsonString: String?): ThinClientData {
        if (jsonString == null || jsonString.isBlank()) {
            return ThinClientData(null, null)
        }
        
        return try {
            val jsonObject = JSONObject(jsonString)
            ThinClientData(
                enabled = if (jsonObject.has("enabled") && !jsonObject.isNull("enabled")) {
                    jsonObject.getBoolean("enabled")
                } else null,
                url = if (jsonObject.has("url") && !jsonObject.isNull("url")) {
                    jsonObject.getString("url")
                } else null
            )
        } catch (e: Exception) {
            ThinClientData(null, null)
        }
    }
}
