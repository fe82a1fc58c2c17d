/*
 * Records a wall-clock start time in a shared companion field and serves it to Flutter through a
 * Pigeon API registered in init. recordStartUpTime has to run before fetchStartUpTime to give a
 * real value.
 */
package com.here.app.wego

import com.here.app.wego.platformchannels.pigeons.StartUpTimePigeonNativeApi
import io.flutter.plugin.common.BinaryMessenger

class StartUpTimePlugin(messenger: BinaryMessenger) : StartUpTimePigeonNativeApi {
    companion object {
        /**
         * -1 means the time was never recorded, and it is what Dart receives if recordStartUpTime
         * has not run.
         */
        var startUpTime: Long = -1

        fun recordStartUpTime() {
            startUpTime = System.currentTimeMillis()
        }
    }

    init {
        StartUpTimePigeonNativeApi.setUp(
            binaryMessenger = messenger,
            api = this
        )
    }

    override fun fetchStartUpTime(callback: (Result<Long>) -> Unit) {
        callback(Result.success(startUpTime))
    }
}
