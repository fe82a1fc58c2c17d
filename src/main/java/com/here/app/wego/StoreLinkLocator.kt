/*
 * Chooses an app store and builds links to it, based on what the package manager reports.
 * getStoreLink follows the installer recorded for this app. The other methods prefer AppGallery
 * whenever its package is installed and fall back to Play Store otherwise. Each pair holds a
 * store-app URI first and a web URL second.
 */
package com.here.app.wego

import android.content.pm.PackageManager
import android.os.Build

class StoreLinkLocator(private val packageManager: PackageManager, private val packageName: String) {
    private val GOOGLE_PLAYSTORE_PACKAGE = "com.android.vending"
    private val HUAWEI_APPGALLERY_PACKAGE = "com.huawei.appmarket"
    /**
     * This map must stay below the two package constants, because property initializers run in
     * order. It is keyed by store package so getStoreLink can look up the installer name directly.
     */
    private val links = hashMapOf(
        Pair(GOOGLE_PLAYSTORE_PACKAGE, getGooglePlayStoreLinkPair(packageName)),
        Pair(HUAWEI_APPGALLERY_PACKAGE, getHuaweiAppGalleryLinkPair(packageName)))

    private fun getGooglePlayStoreLinkPair(appPackageName: String): Pair<String, String> {
        return Pair("market://details?id=$appPackageName", "http://play.google.com/store/apps/details?id=$appPackageName")
    }

    private fun getHuaweiAppGalleryLinkPair(appPackageName: String): Pair<String, String> {
        return Pair("appmarket://details?id=$appPackageName", "https://appgallery.cloud.huawei.com/appDetail?pkgName=$appPackageName")
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package; only that exception maps
     * to false.
     */
    private fun isPackageInstalled(appPackageName: String): Boolean = try {
        packageManager.getPackageInfo(appPackageName, 0)
        true
    } catch (ex: PackageManager.NameNotFoundException) {
        false
    }

    fun getAnyStoreLink(): Pair<String, String> {
        // The second element here is the store's general web page and is not specific to this app.
        return if (getAnyStorePackageName() == HUAWEI_APPGALLERY_PACKAGE) Pair(HUAWEI_APPGALLERY_PACKAGE, "https://appgallery.cloud.huawei.com") else Pair(GOOGLE_PLAYSTORE_PACKAGE, "https://play.google.com/store/apps")
    }

    fun getAnyStorePackageName(): String {
        return if (isPackageInstalled(HUAWEI_APPGALLERY_PACKAGE)) HUAWEI_APPGALLERY_PACKAGE else GOOGLE_PLAYSTORE_PACKAGE
    }

    fun getAppStoreLink(appPackageName: String): Pair<String, String> {
        return if (getAnyStorePackageName() == HUAWEI_APPGALLERY_PACKAGE) getHuaweiAppGalleryLinkPair(appPackageName) else getGooglePlayStoreLinkPair(appPackageName)
    }

    fun getInstallerPackageName(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val source = packageManager.getInstallSourceInfo(packageName)
            source.installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    }
    /**
     * Yields null when the installer name is null or is any package other than the two stores in
     * links.
     */
    fun getStoreLink(): Pair<String, String>? = links[getInstallerPackageName()]
}
