/*
 * Exposes app settings as Context extension properties backed by the SharedPreferences file
 * "FlutterSharedPreferences", with every key prefixed "flutter.". This matches the store that the
 * Flutter shared_preferences plugin uses on Android. Each access fetches the preferences again
 * through flutterPref, and every setter saves with apply(). Most properties are a single typed get
 * or put with a fixed default. ocmCatalogConfig is the exception: it writes its value as JSON
 * text, and on read it also accepts a bare non-JSON string as the catalog HRN.
 */
package com.here.app.wego

import android.content.Context
import android.content.SharedPreferences

import com.here.app.wego.platformchannels.pigeons.OCMCatalogDev

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * File name shared by every property below through flutterPref.
 */
private const val FLUTTER_SHARED_PREFERENCES_KEY = "FlutterSharedPreferences"
private const val PREF_IS_FTU_COMPLETE_KEY = "flutter.is_ftu_complete"
private const val PREF_IS_OFFLINE_MODE_ON_KEY = "flutter.is_offline_mode_on"
private const val PREF_USE_SDCARD_KEY = "flutter.use_sdcard"
private const val PREF_DISTANCE_SYSTEM_KEY = "flutter.distance_system"
private const val PREF_IS_BUILD_EXPIRED_KEY = "flutter.is-build-expired"
private const val PREF_CAN_RUN_APP_AA_KEY = "flutter.can-run-app-android-auto-v1"
private const val PREF_ENGINE_BASE_URLS_KEY = "flutter.engine_base_urls"
private const val PREF_ANDROID_AUTO_ENABLED_KEY = "flutter.android_auto_enabled"
private const val PREF_APP_KEY_ID_KEY = "flutter.app_key_id"
private const val PREF_APP_KEY_SECRET_KEY = "flutter.app_key_secret"
private const val PREF_EXTERNAL_CLIENT = "flutter.thin_client_data"
private const val PREF_OCM_CATALOG_CONFIG_KEY = "flutter.ocm_catalog_config"
private const val PREF_IS_LAST_USED_GUIDANCE_CAMERA_MODE_KEY =
    "flutter.is_last_used_guidance_camera_mode"
private const val PREF_PROJECT_HRN_KEY = "flutter.project_hrn"
private const val PREF_NEW_OFFLINE_SEARCH = "flutter.new_offline_search"
private const val PREF_ORIGIN_COUNTRY_KEY = "flutter.origin_country"
private const val PREF_KEY = "flutter.political_view"
private const val PREF_KEY_PREFERRED_KEY = "flutter.preferred_political_view_value"

/**
 * Android caches the instance per file name, so calling this on every access does not reopen the
 * file.
 */
private fun Context.flutterPref(): SharedPreferences =
    getSharedPreferences(FLUTTER_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)

/**
 * apply() updates the in-memory values at once and writes to disk in the background, so a read
 * right after a set sees the new value; the other setters here behave the same way.
 */
var Context.isFtuComplete: Boolean
    get() = flutterPref().getBoolean(PREF_IS_FTU_COMPLETE_KEY, false)
    set(value) = flutterPref().edit().putBoolean(PREF_IS_FTU_COMPLETE_KEY, value).apply()

var Context.isOfflineModeOn: Boolean
    get() = flutterPref().getBoolean(PREF_IS_OFFLINE_MODE_ON_KEY, false)
    set(value) = flutterPref().edit().putBoolean(PREF_IS_OFFLINE_MODE_ON_KEY, value).apply()

var Context.useSdCard: Boolean
    get() = flutterPref().getBoolean(PREF_USE_SDCARD_KEY, false)
    set(value) = flutterPref().edit().putBoolean(PREF_USE_SDCARD_KEY, value).apply()

/**
 * A missing key or a stored null both read back as an empty string.
 */
var Context.distanceSystem: String
    get() = flutterPref().getString(PREF_DISTANCE_SYSTEM_KEY, "") ?: ""
    set(value) = flutterPref().edit().putString(PREF_DISTANCE_SYSTEM_KEY, value).apply()

var Context.isBuildExpired: Boolean
    get() = flutterPref().getBoolean(PREF_IS_BUILD_EXPIRED_KEY, false)
    set(value) = flutterPref().edit().putBoolean(PREF_IS_BUILD_EXPIRED_KEY, value).apply()

/**
 * Defaults to true when unset, unlike most of the flags here.
 */
var Context.canRunAppAa: Boolean
    get() = flutterPref().getBoolean(PREF_CAN_RUN_APP_AA_KEY, true)
    set(value) = flutterPref().edit().putBoolean(PREF_CAN_RUN_APP_AA_KEY, value).apply()

/**
 * Assigning null passes null to putString, which removes the key, so later reads return null
 * again.
 */
var Context.engineBaseUrls: String?
    get() = flutterPref().getString(PREF_ENGINE_BASE_URLS_KEY, null)
    set(value) = flutterPref().edit().putString(PREF_ENGINE_BASE_URLS_KEY, value).apply()

/**
 * Defaults to true when unset.
 */
var Context.androidAutoEnabled: Boolean
    get() = flutterPref().getBoolean(PREF_ANDROID_AUTO_ENABLED_KEY, true)
    set(value) = flutterPref().edit().putBoolean(PREF_ANDROID_AUTO_ENABLED_KEY, value).apply()

/**
 * Reads as an empty string when unset, as appKeySecret and thinClientData below also do.
 */
var Context.appKeyId: String
    get() = flutterPref().getString(PREF_APP_KEY_ID_KEY, "") ?: ""
    set(value) = flutterPref().edit().putString(PREF_APP_KEY_ID_KEY, value).apply()

var Context.appKeySecret: String
    get() = flutterPref().getString(PREF_APP_KEY_SECRET_KEY, "") ?: ""
    set(value) = flutterPref().edit().putString(PREF_APP_KEY_SECRET_KEY, value).apply()

var Context.thinClientData: String
    get() = flutterPref().getString(PREF_EXTERNAL_CLIENT, "") ?: ""
    set(value) = flutterPref().edit().putString(PREF_EXTERNAL_CLIENT, value).apply()

/**
 * The null default is mapped to "", so an unset value reads like the other empty-string
 * properties.
 */
var Context.projectHrn: String
    get() = flutterPref().getString(PREF_PROJECT_HRN_KEY, null) ?: ""
    set(value) = flutterPref().edit().putString(PREF_PROJECT_HRN_KEY, value).apply()

/**
 * Null means no catalog configured; the setter stores the value as JSON text.
 */
var Context.ocmCatalogConfig: OCMCatalogDev?
    @Throws(JSONException::class)
    get() {
        val rawString = flutterPref().getString(PREF_OCM_CATALOG_CONFIG_KEY, null)
        // Missing and empty values both give null rather than a config with an empty HRN.
        if (rawString.isNullOrEmpty()) return null

        // For example, {"catalogHRN":"x","version":3} gives catalogHRN "x" and version 3L, while
        // plain text abc gives catalogHRN "abc" and version null.
        return if (isValidJson(rawString)) {
            val json = JSONObject(rawString)
            OCMCatalogDev(
                catalogHRN = if (json.has("catalogHRN") && !json.isNull("catalogHRN")) {
                    json.getString("catalogHRN")
                } else {
                    null
                },
                version = if (json.has("version") && !json.isNull("version")) {
                    // The setter stores the version as Int, so it is read as Int and widened back
                    // to Long.
                    json.getInt("version").toLong()
                } else {
                    null
                }
            )
        } else {
            // A non-JSON value is taken as the bare catalog HRN
            OCMCatalogDev(catalogHRN = rawString)
        }
    }
    @Throws(JSONException::class)
    set(value) {
        if (value != null) {
            val jsonObject = JSONObject()
            // Null fields are left out of the JSON, so the getter reads them back as null;
            // catalogHRN "x" with no version is stored as {"catalogHRN":"x"}.
            value.catalogHRN?.let { jsonObject.put("catalogHRN", it) }
            value.version?.let { jsonObject.put("version", it.toInt()) }
            flutterPref().edit().putString(PREF_OCM_CATALOG_CONFIG_KEY, jsonObject.toString()).apply()
        } else {
            // Storing null removes the key, so the getter then returns null.
            flutterPref().edit().putString(PREF_OCM_CATALOG_CONFIG_KEY, null).apply()
        }
    }

/**
 * Returns true when the text parses as either a JSON object or a JSON array, and false otherwise.
 */
private fun isValidJson(json: String) = try {
        JSONObject(json)
        true
    } catch (e: JSONException) {
        try {
            JSONArray(json)
            true
        } catch (e: JSONException) {
            false
        }
    }

/**
 * Only readable here; defaults to true when unset.
 */
val Context.isLastUsedGuidanceCameraMode: Boolean
    get() = flutterPref().getBoolean(PREF_IS_LAST_USED_GUIDANCE_CAMERA_MODE_KEY, true)

/**
 * Null when unset; assigning null removes the key, as with the two properties below.
 */
var Context.politicalView: String?
    get() = flutterPref().getString(PREF_KEY, null)
    set(value) = flutterPref().edit().putString(PREF_KEY, value).apply()

var Context.preferredPoliticalView: String?
    get() = flutterPref().getString(PREF_KEY_PREFERRED_KEY, null)
    set(value) = flutterPref().edit().putString(PREF_KEY_PREFERRED_KEY, value).apply()

var Context.preferredOriginCountry: String?
    get() = flutterPref().getString(PREF_ORIGIN_COUNTRY_KEY, null)
    set(value) = flutterPref().edit().putString(PREF_ORIGIN_COUNTRY_KEY, value).apply()
