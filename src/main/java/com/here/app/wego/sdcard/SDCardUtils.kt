package com.here.app.wego.sdcard

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.Log

import java.io.File

/**
 * Utility class which provides SD card information.
 */
class SDCardUtils {

    companion object {

        /**
         * Returns an array which contains [Long] values in megabytes in following order:
         * 1st value: available space
         * 2nd value: total space
         */
        fun getSDCardInfo(context: Context): Array<Long?>? {

            // A null path means no usable card, and then the whole result is null.
            val sdCardPath = getSDCardPath(context)

            return if (sdCardPath != null) {
                val results = arrayOfNulls<Long>(2)

                //fetching sd card statistics
                val stat = StatFs(sdCardPath.path)
                // Bytes are block size times block count as Long, e.g. 4096 × 262144 = 1073741824.
                val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
                val bytesTotal = stat.blockSizeLong * stat.blockCountLong

                // Integer division truncates to whole megabytes, e.g. 1073741824 / 1048576 = 1024.
                // Less than 1 MB becomes 0.
                results[0] = bytesAvailable / (1024 * 1024)
                results[1] = bytesTotal / (1024 * 1024)

                results

            } else {
                null
            }
        }

        /**
         * Returns the SD card directory if it is mounted, not emulated and writable,
         * otherwise null.
         */
        fun getSDCardPath(context: Context): File? {
            return try {
                // Index 0 is the primary external storage, so a secondary volume appears from
                // index 1. Entries may be null for unavailable volumes. Only index 1 is examined.
                val externalDirs = context.getExternalFilesDirs(null)
                val sdCardPath = if (externalDirs.size > 1) {
                    externalDirs[1]
                } else {
                    null
                }

                if (sdCardPath != null) {
                    //check whether its possible to write to sd card
                    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState(sdCardPath)) {
                        //check whether we are not using emulated external storage
                        if (!Environment.isExternalStorageEmulated(sdCardPath)) {
                            //check folder writability
                            if (sdCardPath.canWrite()) {
                                sdCardPath
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any failure in the lookups or checks is logged and treated as no usable card.
                Log.w("SDCardUtils", "Exception while evaluating external storage", e)
                null
            }
        }

        /**
         * Runs the same checks as getSDCardPath, so both agree at the moment of the call.
         */
        fun isSDCardAvailable(context: Context) = getSDCardPath(context) != null
    }
}
