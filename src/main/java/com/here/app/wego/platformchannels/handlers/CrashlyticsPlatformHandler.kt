/*
 * Registers itself on the messenger as the native CrashlyticsPigeonNativeApi when constructed, and
 * answers getStatus with CrashlyticsHelper's current status.
 */
package com.here.app.wego.platformchannels.handlers

import com.here.app.wego.CrashlyticsHelper
import com.here.app.wego.platformchannels.pigeons.CrashlyticsPigeonNativeApi
import com.here.app.wego.platformchannels.pigeons.CrashlyticsStatus

import io.flutter.plugin.common.BinaryMessenger

class CrashlyticsPlatformHandler(messenger: BinaryMessenger) : CrashlyticsPigeonNativeApi {

    init {
        CrashlyticsPigeonNativeApi.setUp(messenger, this)
    }

    override fun getStatus(): CrashlyticsStatus {
        return CrashlyticsHelper.status
    }
}
