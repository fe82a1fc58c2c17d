/*
 * Operations that MainActivity implements and passes as itself to
 * FlutterServicePlugin.configurationEngine and PluginRegistrant.registerPlugins.
 */
package com.here.app.wego

import android.content.pm.PackageManager

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

interface MainActivityCallback {
    fun registerPlugins(messenger: BinaryMessenger)

    fun sendToBackground(nonRoot: Boolean): Boolean

    fun initializeMapView(result: MethodChannel.Result?)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getInstallerPackageName(): String?

    fun launchUrlIntent(urlString: String): Boolean
}
