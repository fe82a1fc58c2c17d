/*
 * Serves a Flutter method channel for three actions: picking a document into a cache directory,
 * clearing that directory, and sharing a file through the system chooser. Picking is delegated to
 * a lazily created FilePicker, whose result arrives through onActivityResult, forwarded by the
 * host activity. Sharing stores the pending reply and registers this object as a receiver for the
 * chooser's broadcast. The reply is answered either from onReceive with the chosen app or from
 * onActivityResult as cancelled. The activity is held weakly, and the most recently registered
 * instance is kept in a static field.
 */
package com.here.app.wego.share

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.FileProvider

import com.here.app.wego.MainActivity

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * This class enables sharing files with other apps and enables receiving files from other apps.
 * Both cases require an activity and activity results; sharing also uses a broadcast receiver.
 *
 * [registerChannel] must be called to enable this plugin. Plugin requires calls to lifecycle
 * events for the operation as shown in [com.here.app.wego.MainActivity]; [onActivityResult] is one
 * of them.
 */
class WegoFileImportExportPlugin private constructor(private val applicationContext: Context) :
    BroadcastReceiver(), MethodChannel.MethodCallHandler {
    /**
     * Activity associated with this instance of channel handler.
     */
    private lateinit var activity: WeakReference<Activity>

    /**
     * Singleton instance that is set when registering plugin with [registerChannel].
     */
    companion object {
        // Replaced on every registerChannel call, so getInstance returns whichever instance was
        // registered last.
        private var activeInstance: WegoFileImportExportPlugin? = null

        fun registerChannel(context: Context, messenger: BinaryMessenger,
                            activity: MainActivity) {
            val filePickerChannel = MethodChannel(
                messenger, "com.here.app.wego.share_plugin/main"
            )
            val filePickerInstance = WegoFileImportExportPlugin(context)
            // Set before the handler is installed, so the lateinit activity is initialized before
            // any call can arrive.
            filePickerInstance.activity = WeakReference(activity)
            activeInstance = filePickerInstance
            filePickerChannel.setMethodCallHandler(filePickerInstance)
        }

        fun getInstance(): WegoFileImportExportPlugin? = activeInstance

        // Serves as the request code for both the PendingIntent and startActivityForResult.
        // onActivityResult treats any code other than the picker's as a share result.
        const val SHARE_REQUEST_CODE = 2001
        const val SHARE_ERROR_01 = "Share01"
        const val SHARE_ERROR_02 = "Share02"
        // Action of the broadcast the chooser fires when an app is chosen.
        const val BROADCAST_INTENT_ACTION = "WEGO_SHARE_ACTION"
    }

    /**
     * Instance of a File picker.
     */
    private val picker: FilePicker by lazy {
        // One picker per plugin instance, created on first use. It holds the pending pick state
        // between launch and result.
        FilePicker()
    }

    /**
     * Executor for clearing file cache.
     */
    private var fileCleanUpExecutor: ExecutorService? = null

    /**
     * Used as a callback for flutter channel when processing file sharing and receiving.
     */
    private var resultMethodChannel: Result? = null

    /**
     * Calls from MainActivity when it results an activity. This method will forward call
     * to proper plugin method with [FilePicker.filePickerRequestCode].
     *
     * *Note: Additional request codes must be put here in case of expansion.*
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every other request code is taken as a share that ended, answered as cancelled unless
        // onReceive already answered and cleared the reply.
        if (requestCode == FilePicker.filePickerRequestCode) {
            picker.onActivityResult(requestCode, resultCode, data)
        } else {
            resultMethodChannel?.success(
                mapOf(
                    "status" to "cancelled",
                    "selectedApp" to ""
                )
            )
            // The receiver is registered only while a share reply is pending. Unregistering only
            // then avoids unregisterReceiver throwing IllegalArgumentException for a receiver that
            // is not registered.
            if (resultMethodChannel != null) {
                applicationContext.unregisterReceiver(this)
            }
        }
    }

    /**
     * Deletes all cached files on [fileCleanUpExecutor].
     */
    private fun clearCaches(result: Result) {
        // A new single-thread executor is created per call. Calling shutdown right after execute
        // lets the queued task finish, and then the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        fileCleanUpExecutor = executor
        executor.execute {
            val dir = File(storagePath())
            var failed = false
            if (dir.exists()) {
                dir.listFiles()?.let { files ->
                    for (file in files) {
                        try {
                            // A false return from delete is not counted as a failure. Only an
                            // exception sets failed and stops the loop.
                            file.delete()
                        } catch (e: Exception) {
                            failed = true
                            Log.d("Here_file_picker", "Failed to delete cache file")
                            break
                        }
                    }
                }
            }
            // Replies are sent on the main thread.
            Handler(Looper.getMainLooper()).post {
                if (failed) {
                    result.error("056", "Unable to delete files", null)
                } else {
                    result.success("Successfully deleted all files")
                }
            }
        }
        executor.shutdown()
    }

    /**
     * Calculates storage path based on cache dir and returns it.
     */
    private fun storagePath(): String {
        // The same directory is the picker's copy target and the one clearCache empties, so
        // clearing removes picked copies.
        return "${applicationContext.cacheDir.absolutePath}/files"
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "pickDocument" -> {
                // A comma-separated extension list or "*", passed through to FilePicker unchanged.
                val allowedExtensions = call.argument<String>("allowedExtensions")
                if (allowedExtensions != null) {
                    // If the activity has been collected, the call ends with an error instead of
                    // launching a picker.
                    val localActivity = activity.get()
                        ?: return result.error("Error", "Activity is not available", null)
                    picker.pickDocument(
                        localActivity,
                        allowedExtensions,
                        result,
                        storagePath = storagePath()
                    )
                } else {
                    result.error(
                        "Error",
                        "List of allowed types is required", null
                    )
                }
            }

            "clearCache" -> {
                clearCaches(result)
            }

            "shareFile" -> {
                try {
                    val path = call.argument<String>(
                        "filePath",
                    )
                    if (path.isNullOrEmpty()) {
                        return result.error(
                            SHARE_ERROR_01,
                            "filePath is null or empty",
                            null
                        )
                    }
                    val pathToFile = File(path)

                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths, and the outer catch reports it as Share02.
                    val sharingUri: Uri = FileProvider.getUriForFile(
                        applicationContext,
                        "com.here.app.maps.fileprovider",
                        pathToFile
                    )

                    val sharingIntent = with(Intent(Intent.ACTION_SEND)) {
                        // The type is whatever the provider reports for the URI. It may be null.
                        type = applicationContext.contentResolver
                            .getType(sharingUri)
                        putExtra(Intent.EXTRA_STREAM, sharingUri)
                        // Grant read permission for target app
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        // From Android 12 a PendingIntent must declare its mutability. Mutable
                        // lets the chooser add the chosen component to the broadcast.
                        val flags = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            }

                            else -> {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        }
                        // The chooser sends this broadcast when the user picks a target, and
                        // setPackage keeps it within this app.
                        val pendingIntentSender =
                            PendingIntent.getBroadcast(
                                applicationContext,
                                SHARE_REQUEST_CODE,
                                Intent(BROADCAST_INTENT_ACTION)
                                    .setPackage(applicationContext.packageName),
                                flags
                            ).intentSender

                        // with returns the chooser, so sharingIntent is the chooser wrapping the
                        // ACTION_SEND intent, not the send intent itself.
                        Intent.createChooser(
                            this, null,
                            pendingIntentSender
                        )
                    }

                    // Grant read and write permission for target apps
                    val resInfoList: List<ResolveInfo> =
                        applicationContext.packageManager
                            .queryIntentActivities(
                                sharingIntent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                                    ?: sharingIntent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                    // Read and write access is granted to each package that can handle the inner
                    // send intent, taken from the chooser's EXTRA_INTENT, on top of the read flag
                    // on the intent.
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        applicationContext.grantUriPermission(
                            packageName,
                            sharingUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                    // A missing activity ends the call here with Share02, before any receiver is
                    // registered or reply stored.
                    val localActivity = activity.get()
                        ?: return result.error(SHARE_ERROR_02, "Activity is not available", null)
                    // Only shares store the reply, for the chooser callbacks.
                    resultMethodChannel = result
                    // The receiver is registered before launch so the chooser's broadcast cannot
                    // arrive before it is listening.
                    registerCallBack()
                    try {
                        localActivity.startActivityForResult(sharingIntent, SHARE_REQUEST_CODE)
                    } catch (ex: Exception) {
                        // A launch failure undoes the stored reply and the registration, then
                        // rethrows so the outer catch answers once with Share02.
                        resultMethodChannel = null
                        applicationContext.unregisterReceiver(this)
                        throw ex
                    }
                } catch (ex: Exception) {
                    result.error(SHARE_ERROR_02, "Error while sharing file: ${ex.message}",
                        ex.stackTrace)
                }
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Sends the chosen app's package, or an empty string when the broadcast carries no component.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val componentName = intent?.getParcelableExtra<ComponentName>(
            Intent.EXTRA_CHOSEN_COMPONENT
        )
        resultMethodChannel?.success(
            mapOf(
                "status" to "success",
                "selectedApp" to (componentName?.packageName ?: "")
            )
        )
        // With the reply cleared, the later onActivityResult for this share sends nothing and
        // skips unregistering, so the call is answered once.
        resultMethodChannel = null
        applicationContext.unregisterReceiver(this)
    }

    private fun registerCallBack() {
        // Apps targeting Android 14 on Android 14 must state whether a runtime receiver is
        // exported. NOT_EXPORTED suits a broadcast that only this app's PendingIntent sends.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            applicationContext.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            applicationContext.registerReceiver(
                this,
                IntentFilter(BROADCAST_INTENT_ACTION),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            applicationContext.registerReceiver(
                this,
                IntentFilter(BROADCAST_INTENT_ACTION)
            )
        }
    }
}
