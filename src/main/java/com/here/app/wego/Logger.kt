/*
 * Copies the device log into a timestamped file under the app's external files directory by
 * running logcat as a child process, and does so only when developer options are enabled in the
 * build. start and stop share the process field, and stop ends the process launched by the last
 * successful start.
 */
package com.here.app.wego

import android.content.Context
import android.util.Log

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Logger {
    private var process: Process? = null

    fun start(context: Context) {
        if (!BuildConfig.DEVELOPER_OPTIONS_FEATURE_ENABLED) return
        try {
            val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.getDefault())
            val logDir = File(context.getExternalFilesDir(null), "logs")
            if (!logDir.exists()) logDir.mkdirs()
            // The file is named from the current time in the pattern above, so each start writes a
            // new file.
            val logFile: File = File(logDir, parser.format(Date()) + ".log")
            val path = logFile.absolutePath
            Log.w("LOGGER", path)
            process = Runtime.getRuntime().exec("logcat -f $path")
        } catch (exception: Exception) {
            Log.w("LOGGER", "Unable to start logcat listener")
            // On failure the process field keeps its earlier value, and Started is not logged.
            return
        }
        Log.w("LOGGER", "Started")
    }

    fun stop() {
        if (!BuildConfig.DEVELOPER_OPTIONS_FEATURE_ENABLED) return
        // If start never succeeded, process is null and only the Stopped line is written.
        process?.destroy()
        Log.w("LOGGER", "Stopped")
    }
}
