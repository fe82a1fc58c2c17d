package com.here.app.wego.auto.plugin

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.util.Log
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * MethodChannel plugin that responsible to handle the permission for the Android Auto.
 *
 * Functionality includes:
 *
 * Checking location permissions.
 * Verifying the status of the system's location service.
 *
 * @property applicationContext - The application context used for permission checks.
 */
class AutoPermissionHandlerPlugin private constructor(
    private val applicationContext: Context
) : MethodCallHandler {
    /**
     * Checks whether a specific permission is declared in the application's AndroidManifest.
     *
     * @param permission String Name of the permission to verify.
     *
     * @return Boolean True if the permission is present in the requested permissions, false otherwise.
     */
    @Suppress("UnusedPrivateMember")
    private fun checkThePermissionDeclaredInManifest(permission: String): Boolean {
        val info = applicationContext.packageManager
            .getPackageInfo(applicationContext.packageName, PackageManager.GET_PERMISSIONS)
        // requestedPermissions is null when the manifest requests no permissions, which counts as
        // not declared.
        return info.requestedPermissions != null && info.requestedPermissions!!.contains(permission)
    }

    /**
     * Get the location permission names declared in the Manifest file
     * (ACCESS_COARSE_LOCATION|ACCESS_FINE_LOCATION|ACCESS_BACKGROUND_LOCATION).
     *
     * @return List<String> A list of permission names declared in the Manifest file.
     */
    @Suppress("UnusedPrivateMember", "UnusedPrivate")
    private fun getLocationPermissionNames(): MutableList<String> {
        // Only permissions declared in the manifest are checked, so undeclared ones never make the
        // result denied.
        val names = mutableListOf<String>()
        if (checkThePermissionDeclaredInManifest(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            names.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (checkThePermissionDeclaredInManifest(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            names.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (checkThePermissionDeclaredInManifest(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        ) {
            names.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        return names
    }

    /**
     * Determines if the system's location service is enabled.
     *
     * @return Boolean Return true if the location service is enabled
     */
    private fun isLocationServiceEnabled(): Boolean {
        // A missing LocationManager is treated the same as location being switched off.
        val locManager = applicationContext.getSystemService(LocationManager::class.java)
            ?: return false

        return locManager.isLocationEnabled
    }

    /**
     * Checks the current status of required location permissions.
     *
     * This function retrieves the relevant location permission names from the application context
     * and checks if each is granted using `checkSelfPermission()`.
     *
     * - Returns PERMISSION_DENIED if any permission is denied.
     * - Returns PERMISSION_UNKNOWN if the permission check fails for an unknown reason.
     * - Returns PERMISSION_GRANTED if all permissions are granted.
     *
     * @return Int  PERMISSION_GRANTED,PERMISSION_DENIED, or PERMISSION_UNKNOWN based on status.
     */
    fun checkLocationPermissionsStatus(): Int {
        val checking = getLocationPermissionNames()
        Log.d("permission", "Auto checkLocationPermissionsStatus with names: $checking")
        // Stops at the first permission that is not granted, so an earlier denial wins over a
        // later unknown state. If none of the three is declared, the list is empty and the result
        // is PERMISSION_GRANTED.
        for (name in checking) {
            val state = applicationContext.checkSelfPermission(name)
            if (state == PackageManager.PERMISSION_DENIED) {
                return PERMISSION_DENIED
            } else if (state != PackageManager.PERMISSION_GRANTED) {
                return PERMISSION_UNKNOWN
            }
        }
        return PERMISSION_GRANTED
    }

    /**
     * Checks whether the location permissions needed to start a service are present.
     *
     * @return Boolean - return true if the location permission is granted or is not needed for the specific android version, or false otherwise.
     */
    fun hasLocationPermissionForService(): Boolean {
        // The check applies only on Android 14 (API 34) and later; below that this always returns
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // check permission
            if (checkLocationPermissionsStatus() != PERMISSION_GRANTED) {
                Log.e(TAG, "Could not start the service due to missing location permissions")
                return false
            }
        }
        return true
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.d(TAG, "onMethodCall: " + call.method)

        when(call.method){
            "checkLocationPermissionsStatus" -> result.success(checkLocationPermissionsStatus())
            "checkLocationServiceStatus" -> result.success(if(isLocationServiceEnabled()) SERVICE_STATUS_ENABLED else SERVICE_STATUS_DISABLED)
            else -> result.notImplemented()
        }
    }

    companion object {
        const val TAG = "AutoPermissionHandlerPlugin"

        /**
         * These numbers are returned to Dart as they are. Granted (0) and denied (-1) match the
         * PackageManager values, while -2 is this plugin's own code for unknown.
         */
        const val PERMISSION_DENIED = -1
        const val PERMISSION_UNKNOWN = -2
        const val PERMISSION_GRANTED = 0

        private const val SERVICE_STATUS_DISABLED = 0
        private const val SERVICE_STATUS_ENABLED = 1

        private var activeInstance: AutoPermissionHandlerPlugin? = null

        val instance: AutoPermissionHandlerPlugin?
            get() = activeInstance

        /**
         * Register this plugin to the given binary messenger and set as active instance.
         *
         * @param context The context from which the flutter engine is running.
         * @param messenger - Peripheral class to handle communication between native and flutter code.
         */
        fun registerChannel(
            context: Context,
            messenger: BinaryMessenger
        ) {
            val channel =
                MethodChannel(messenger, "com.here.app.wego.auto/permissions")
            // The plugin keeps the given context for every check; each registration replaces
            // activeInstance.
            val plugin = AutoPermissionHandlerPlugin(
                context
            )
            activeInstance = plugin
            channel.setMethodCallHandler(plugin)
        }
    }
}
