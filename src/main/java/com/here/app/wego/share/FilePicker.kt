/*
 * Launches the system document picker for one file, copies the picked content into a local
 * directory, and answers the pending Flutter call with the copy's absolute path. pickDocument
 * stores the activity, reply, target directory and filter type, and onActivityResult reads them
 * later, so it must follow pickDocument on the same instance. The stored reply is cleared before
 * it is answered, so a repeated result for the same call finds nothing to answer. The copy's name
 * comes from the provider's display name, then the URI path, then a timestamp plus extension.
 */
package com.here.app.wego.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.core.app.ActivityCompat

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class FilePicker : PluginRegistry.ActivityResultListener {

    companion object {
        /**
         * The plugin's onActivityResult routes results carrying this code here.
         */
        const val filePickerRequestCode = 45678
    }

    private var activity: Activity? = null
    private var result: MethodChannel.Result? = null
    /**
     * storagePath and type are lateinit and set by pickDocument; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storagePath: String
    private lateinit var type: String

    /**
     * The output file is created or truncated even when the stream is null, which leaves an empty
     * file. use closes both streams.
     */
    private fun copyInputStreamToFile(file: File, inputStream: InputStream?) {
        FileOutputStream(file).use { output ->
            inputStream?.use { it.copyTo(output) }
        }
    }

    /**
     Returns display name of a picked file, falling back to the last segment of its path.
     Only the last path segment of the name is kept; null is returned if no usable name remains.
     */
    private fun getFileName(uri: Uri): String? {
        var result: String? = null

        // Only content URIs are queried for a display name; other schemes go straight to the path
        // fallback.
        if (uri.scheme == "content") {
            result = activity?.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws if the provider lacks the column, and the
                        // catch turns that into null so the path fallback runs.
                        val index = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        cursor.getString(index)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }

        // For the path /x/y/report.json, cut lands just past the last slash and gives report.json.
        // A path with no slash is used whole.
        result = result ?: run {
            val path = uri.path!!
            var cut: Int = path.lastIndexOf('/')
            if (cut != -1) {
                cut += 1
            } else {
                cut = 0
            }
            path.substring(cut)
        }

        // A display name may itself contain slashes, so only the part after the last one is kept.
        // Empty, "." and ".." are rejected so the name cannot refer to the target directory or its
        // parent.
        return result
            ?.substringAfterLast('/')
            ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
    }

    /**
     * Returns an [Intent] configured to pick a single document matching
     * the provided filter [type].
     */
    private fun intentWithMimeType(type: String): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // "*" accepts any type. Any other value is read as a comma-separated list of
            // extensions.
            if (type == "*") {
                setType("*/*")
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("*/*"))
            } else {
                // For example, "pdf, json" becomes [pdf, json] and each is mapped by
                // resolveMimeType. Extensions with no mapping are dropped without an error.
                val allowedExtensions = type.split(",").map { it.trim() }
                val mimeTypes = allowedExtensions.mapNotNull { resolveMimeType(it) }
                    .toTypedArray()
                setType(if (mimeTypes.isNotEmpty()) mimeTypes.first() else "*/*")
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }

            // Always single-file selection
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            // A second, non-standard extra that also asks for single selection.
            putExtra("multi-pick", false)
        }
    }

    private fun resolveMimeType(extension: String): String? {
        // The platform table is tried first. Only when it returns null do json and geojson get
        // fixed values; that fallback ignores case, but the table lookup gets the extension as
        // given.
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let {
            return it
        }
        return when (extension.lowercase()) {
            "json" -> "application/json"
            "geojson" -> "application/*"
            else -> null
        }
    }

    /**
     Returns extension of a file picked. If no extension found defaults to initial type specified
     from flutter side. Returns null if the result is blank.
     */
    fun fileTypeFrom(uri: Uri): String? {
        val fileType = uri.path?.let {
            // For /docs/route.gpx the result is gpx. A dot anywhere in the path counts, including
            // one in a directory name. With no dot, the MIME type the resolver reports is turned
            // back into an extension.
            val extension: String? = if (it.lastIndexOf(".") >= 0) {
                it.substring(it.lastIndexOf(".") + 1)
            } else {
                activity?.contentResolver?.getType(uri)?.let { mime ->
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                }
            }
            return@let extension
        } ?: type
        // A path ending in a dot yields "", which becomes null here.
        return if (fileType.isBlank()) null else fileType
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Cancellation replies with an error carrying the result code. Foreign request codes and
        // results with no pending call are left unanswered.
        if (requestCode != filePickerRequestCode) return false
        // The reply is taken and cleared up front, so a second delivery finds null and returns
        // false.
        val result = this.result ?: return false
        this.result = null
        if (requestCode == filePickerRequestCode && resultCode == Activity.RESULT_OK) {
            val fileUri = data?.data

            activity?.let { localActivity ->
                if (fileUri != null) {
                    // With no usable name, the name is built from seconds since the epoch and the
                    // extension: 1234 and pdf give 1234.pdf. A null extension leaves a trailing
                    // dot.
                    val fileName = getFileName(fileUri) ?: run {
                        val epoch = System.currentTimeMillis() / 1000
                        val fileExtension = fileTypeFrom(fileUri)
                        "$epoch.${fileExtension ?: ""}"
                    }

                    return try {
                        val storagePathFile = File(storagePath)

                        // mkdir creates only the last directory, so its parent must already exist.
                        if (!storagePathFile.exists()) {
                            storagePathFile.mkdir()
                        }

                        // A name from getFileName has no slash, so the copy lands directly in
                        // storagePath. An existing file with the same name is overwritten.
                        val filePath = "${storagePathFile.absolutePath}/$fileName"

                        val newFile = File(filePath)
                        copyInputStreamToFile(
                            newFile,
                            localActivity.contentResolver?.openInputStream(fileUri)
                        )

                        // result here is the local non-null copy taken on entry, not the cleared
                        // field.
                        result?.success(newFile.absolutePath)
                        true
                    } catch (e: SecurityException) {
                        result?.error(
                            "124",
                            "Permission denied reading file",
                            e.message
                        )
                        false
                    } catch (e: Exception) {
                        result?.error("123", "Unable to write to file", e.message)
                        false
                    }
                } else {
                    // result is success but valid value was not retrieved from uri
                    result?.error("456", "Unable to retrieve file path", null)
                }
            } ?: result?.error("789", "Missing context", null)
        } else {
            // Non-OK result codes, including cancellation, use the numeric result code as the
            // error code; RESULT_CANCELED (0) gives "0".
            result?.error(resultCode.toString(), "Unable to pick file", null)
        }
        return false
    }

    fun pickDocument(
        activity: Activity,
        type: String,
        result: MethodChannel.Result,
        storagePath: String
    ) {
        val intent = intentWithMimeType(type)
        // State is stored before launch so onActivityResult can find it. A later call made before
        // a result arrives replaces the stored reply and activity.
        this.result = result
        this.activity = activity
        this.storagePath = storagePath
        this.type = type

        try {
            ActivityCompat.startActivityForResult(activity, intent, filePickerRequestCode, null)
        } catch (e: Exception) {
            // If the picker cannot be launched, the call is answered at once and the stored reply
            // is cleared, so a late result is ignored.
            result.error("098", "Unable to pick file", null)
            this.result = null
        }
    }
}
