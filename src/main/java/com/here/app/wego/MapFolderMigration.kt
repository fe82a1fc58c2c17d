package com.here.app.wego

import android.util.Log
import androidx.annotation.WorkerThread
import java.io.File

class MapFolderMigration {
    companion object {
        private const val TAG = "MIGRATION"

        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes. A folder above this counts as holding a map, and one
         * at or below it does not.
         */
        private const val THINBOX_CONSENT_FILE_SIZE_THRESHOLD = 5 * 1024 * 1024L
        private const val decisionsFileName = "decisions.json"

        /**
         * Yields 0 when sizing throws, so an unreadable folder counts as holding no map in the
         * conflict check.
         */
        @WorkerThread
        private fun getFolderSize(directory: File): Long {
            return try {
                getFolderSizeRecursive(directory)
            } catch (e: Exception) {
                Log.w(TAG, "Exception while calculating size for $directory: $e")
                0L
            }
        }

        @WorkerThread
        private fun getFolderSizeRecursive(dir: File): Long {
            var size = 0L

            // listFiles() gives null for an unreadable path or a non-directory, which is treated
            // as empty.
            val files = dir.listFiles() ?: emptyArray()

            for (file in files) {
                size += if (file.isFile) {
                    file.length()
                } else {
                    getFolderSizeRecursive(file)
                }
            }

            return size
        }


        /**
         * Returns true only when every required rename succeeded. Every skip or failed rename
         * returns false.
         */
        @WorkerThread
        private fun migrateFrom(
            srcFolderName: String,
            dstFolderName: String,
            cachePath: String?,
            persistentPath: String,
            cleanupOnConflict: Boolean
        ): Boolean {
            // With equal names, both File objects point at one folder, and the conflict cleanup
            // would delete the only copy.
            if (srcFolderName == dstFolderName) {
                return false
            }

            val oldFolder = File(persistentPath,  "v1/$srcFolderName")
            val newFolder = File(persistentPath,  "v1/$dstFolderName")

            // in case we have conflict fix it as fast as possible
            if (cleanupOnConflict && newFolder.exists() && oldFolder.exists()) {
                Log.w(TAG, "Resolving conflict...")
                val oldFolderSize = getFolderSize(oldFolder)
                val newFolderSize = getFolderSize(newFolder)
                // The old folder is kept only when it is over the threshold and the current one is
                // not. In every other case, including both being large, the old folder is the one
                // targeted.
                if (oldFolderSize > THINBOX_CONSENT_FILE_SIZE_THRESHOLD
                    && newFolderSize <= THINBOX_CONSENT_FILE_SIZE_THRESHOLD
                ) {
                    // The old folder holds a map while the current one does not,
                    // so the current folder is removed to let the old one be restored.
                    newFolder.deleteRecursively() // remove newFolder
                    Log.w(TAG, "Remove the current folder on SDCARD to allow restoring the old map folder.")
                } else {
                    // In such situation we need to cleanup the old map folder
                    Log.w(TAG, "Cleanup the old map folder on SDCARD")
                    oldFolder.deleteRecursively()
                }
            }

            // Migration runs only when the old persistent folder exists and the new one does not.
            if (!newFolder.exists() && oldFolder.exists()) {
                if (cachePath != null) {
                    val cacheFolder = File(cachePath)

                    val oldCacheFolder = File(cachePath, "v1/$srcFolderName")
                    val newCacheFolder = File(cachePath, "v1/$dstFolderName")

                    // When a cache root is given, the cache folder must also be movable. Otherwise
                    // the persistent folder is left untouched too.
                    if (newCacheFolder.exists() || !oldCacheFolder.exists()) {
                        Log.i(TAG, "No migration needed")
                        return false
                    }

                    // remove the consent files
                    val oldCacheFolderConsentFile =
                        File(oldCacheFolder.path, decisionsFileName)
                    if (oldCacheFolderConsentFile.exists()) {
                        oldCacheFolderConsentFile.delete()
                    }
                    // The decisions.json at the cache root is removed as well, not only the one
                    // inside the moved folder.
                    val cacheFolderConsentFile = File(cacheFolder.path, decisionsFileName)
                    if (cacheFolderConsentFile.exists()) {
                        cacheFolderConsentFile.delete()
                    }

                    // The cache folder is renamed before the persistent one. A later failure of
                    // the persistent rename does not undo it.
                    if (!oldCacheFolder.renameTo(newCacheFolder)) {
                        Log.i(TAG, "Failed to rename cache folder")
                        return false
                    }
                }

                if (!oldFolder.renameTo(newFolder)) {
                    Log.i(TAG, "Failed to rename persistent folder")
                    return false
                }

                Log.i(TAG, "Migration completed")
                return true
            }

            Log.i(TAG, "No migration needed")
            return false
        }

        /**
         * Migrates the map folder from one of the known legacy folder names
         * (`QT4lrF5AzDuQ-9phkvoQ4Q`, then `p4BPFs8NBUsNc9tEImimXw`) to [currentFolder].
         * It renames the persistent map folder and, when [cachePath] is given, the cache map folder,
         * removing the `decisions.json` files from the old cache folder and from the cache root first.
         *
         * @param currentFolder the name of the current map folder
         * @param cachePath the root of the map cache, or null to skip the cache folder
         * @param persistentPath the root of the persistent map storage
         * @param resolveConflict if we want to perform an automatic cleanup of one of the map folders on SDCARD
         *  when both the old and the current folder exist
         */
        @WorkerThread
        fun migrateKeyFolderIfNeeded(
            currentFolder: String,
            cachePath: String?,
            persistentPath: String,
            resolveConflict: Boolean
        ) {
            // try each known legacy folder name in turn
            if (migrateFrom("QT4lrF5AzDuQ-9phkvoQ4Q", currentFolder, cachePath, persistentPath, resolveConflict)
            ) {
                return
            }

            // The second legacy name is tried only when the first did not migrate.
            migrateFrom("p4BPFs8NBUsNc9tEImimXw", currentFolder, cachePath, persistentPath, resolveConflict)
        }
    }
}
