package com.here.components.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.internal.Extras;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.maps.components.R;
import com.here.utils.FileUtils;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import com.google.common.collect.Collections2;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A class to manage storage media devices: internal/external - SD card.
 * It enables checking for existence of a media device, detect status changes of the media cards.
 * Based on the media status it may trigger predefined events.
 */
public class StorageMediaManager {

    /**
     * Computed at class load from the module configuration, which must already be set. For package
     * "com.example" this is "/Android/data/com.example".
     */
    @NonNull
    public static final String PACKAGE_SPECIFIC_DIRECTORY = "/Android/data/" + HereComponentsModuleConfigurationProvider.getConfiguration().getApplicationPackage();
    public static final String LOG_TAG = StorageMediaManager.class.getSimpleName();
    @NonNull
    public static final String DATA_PATH_SIMULATE_KITKAT = PACKAGE_SPECIFIC_DIRECTORY + "/files";
    public static final String DATA_PATH = "/.here-maps";
    @NonNull
    public static final String DISK_CACHE_INTENT_ACTION =
            HereComponentsModuleConfigurationProvider.getConfiguration().getApplicationPackage() +
            ".service.MapService";
    @SuppressLint("StaticFieldLeak")
    public static volatile StorageMediaManager s_instance;
    @NonNull
    public final Context m_appContext;
    @NonNull
    public final CopyOnWriteArrayList<StorageObserver> m_observers = new CopyOnWriteArrayList<>();
    @NonNull
    public final PathProvider m_diskPathProvider;
    @NonNull
    public final Map<String, MediaInfo> m_mediaMap = Collections.synchronizedMap(new HashMap<>());
    public static volatile Dialog s_storageDialog;

    public StorageMediaManager(@NonNull Context context, @NonNull PathProvider pathProvider) {
        m_appContext = context.getApplicationContext();
        m_diskPathProvider = pathProvider;
        // Runs before any observer can be added, because m_observers is still empty here. These
        // initial MOUNTED events only fill m_mediaMap and reach no observer.
        initExternalStorage(m_diskPathProvider.getExternalDirectories());
    }

    /**
     * Appends a file object representation to a StringBuilder.
     *
     * @param newlineStr A new line character sequence.
     * @param sb A StringBuilder object.
     * @param file A file object representation.
     */
    private void appendWithFile(final String newlineStr, final StringBuilder sb, final File file) {
        sb.append(file);
        if (file != null) {
            sb.append(" : canWrite=").append(file.canWrite());
        }
        sb.append(newlineStr);
    }

    /**
     * This extracts SD card name, if found,
     * from a given path string containing an SD card name in the middle.
     *
     * @param path A path containing SD card name as a substring.
     * @return Extracted SD card name or whole path, if extraction failed.
     */
    @NonNull
    public static String extractSdCardName(@NonNull final String path) {
        // The split is limited to 4 parts. "/storage/46F9-7303/path/to/dir" becomes ["",
        // "storage", "46F9-7303", "path/to/dir"], so index 2 holds the card name. "/storage" gives
        // only 2 parts and is returned whole.
        String[] sub = path.split(FileUtils.getFileSeparatorRegExp(), 4);
        // SDCard name will be third element - if it exists
        // assuming SD card path is in the form of
        // /storage/46F9-7303/path/to/dir
        if (sub.length >= 3) {
            return sub[2];
        }
        return path;
    }

    private String getDiskCachePathCanonical() {
        return FileUtils.getCanonicalPath(m_diskPathProvider.getCachePath());
    }

    /**
     * Get instance of StorageMediaManager.
     *
     * @param context Instance of Context.
     * @return StorageMediaManager Singleton instance
     */
    @NonNull
    public static StorageMediaManager getInstance(@NonNull final Context context) {
        // Double-checked locking relies on s_instance being volatile. After the first creation,
        // the context argument of later calls is ignored.
        if (s_instance == null) {
            synchronized (StorageMediaManager.class) {
                if (s_instance == null) {
                    s_instance = new StorageMediaManager(context, new PathProvider(context));
                }
            }
        }
        return s_instance;
    }

    @NonNull
    private String getInternalMemoryPath() {
        return getAppMemoryPath(m_diskPathProvider.getInternalMemoryPath());
    }

    @NonNull
    public static Removability getRemovability(@NonNull String internalMemoryPath, @NonNull String mediaPath) {
        // This is a plain string-prefix test. With internal "/storage/emulated/0",
        // "/storage/emulated/0/Android/data/x/files" is NOT_REMOVABLE and "/storage/1234-ABCD/..."
        // is REMOVABLE.
        return isInSubtree(internalMemoryPath, mediaPath) ? Removability.NOT_REMOVABLE : Removability.REMOVABLE;
    }

    /**
     * Utility function to check write permission of a storage path
     *
     * @param filePath Check write permission at this path
     * @return true if can write
     */
    private boolean hasWriteAccess(@NonNull String filePath) {
        final String newlineStr = System.getProperty("line.separator");
        final StringBuilder debugLogStringBuilder = new StringBuilder();
        debugLogStringBuilder.append("Checking write access for file: ").append(filePath).append(newlineStr);

        final Boolean canWriteResult1;
        File file = new File(filePath);
        canWriteResult1 = file.canWrite();
        final boolean isPathOnInternalStorage = isPathOnInternalStorage(filePath);
        debugLogStringBuilder.append("canWrite=").append(canWriteResult1).append(newlineStr)
                .append("isDirectory=").append(file.isDirectory()).append(newlineStr)
                .append("!isPathOnInternalStorage(filePath)=").append(!isPathOnInternalStorage).append(newlineStr);
        boolean canWrite = canWriteResult1;
        // canWrite() is accepted as-is for internal storage and for non-directories. For a
        // directory elsewhere, write access is confirmed by creating and deleting a real temp file
        // in it.
        if (canWrite && file.isDirectory() && !isPathOnInternalStorage) {
            // Not so trust worthy, try to write something
            try {
                final File temp = File.createTempFile("hwa", ".tmp", file);
                debugLogStringBuilder.append("Created temp file=").append(temp.getAbsolutePath()).append(newlineStr);
                final boolean deleteStatus = temp.delete();
                debugLogStringBuilder.append("Temp File delete status=").append(deleteStatus).append(newlineStr);
                if (!deleteStatus) {
                    // A temp file that could not be deleted is scheduled for removal at VM exit.
                    // The write check still counts as successful.
                    temp.deleteOnExit();
                }
            } catch (IOException e) {
                canWrite = false;
                final String logMessage = "externalStorage path not writable: " + filePath;
                debugLogStringBuilder.append(logMessage).append(newlineStr);
            }
            String logMessage = "writing to '" + filePath + "' " +
                    ((canWrite) ? "successful" : "failed");
        }

        // A failed check logs a full diagnostic with the internal path and every external files
        // directory, so the device layout shows up in the report.
        if (!canWrite) {
            final String path = getInternalMemoryPath();
            debugLogStringBuilder.append("getInternalMemoryPath()").append(path).append(newlineStr);
            final File externalFileFirstDir = m_appContext.getExternalFilesDir(null);
            debugLogStringBuilder.append("m_appContext.getExternalFilesDir(null)=");
            appendWithFile(newlineStr, debugLogStringBuilder, externalFileFirstDir);
            debugLogStringBuilder.append("Paths returned by m_appContext.getExternalFilesDirs(null)");
            for (final File externalFileFilesDir : m_appContext.getExternalFilesDirs(null)) {
                appendWithFile(newlineStr, debugLogStringBuilder, externalFileFilesDir);
            }
            HereLog.wtf(LOG_TAG, debugLogStringBuilder.toString()); // Harsh, but informative, message
        }
        return canWrite;
    }

    private void initExternalStorage(@NonNull final Collection<File> externalDirs) {
        final String internalMemoryPath = m_diskPathProvider.getInternalMemoryPath();
        for (final File dir : externalDirs) {
            if (dir != null) {
                Removability removability = getRemovability(internalMemoryPath, dir.getAbsolutePath());
                raiseEventForWritableMedia(dir, removability);
            }
        }
    }

    public static boolean isInSubtree(@NonNull String mediaPath, @NonNull String filesDirPath) {
        return filesDirPath.startsWith(mediaPath);
    }

    private void logDiskCacheRootPathFallbackFailure(String preferenceRootPath, String fallbackRootPath) {
        final String newlineStr = System.getProperty("line.separator");
        final String logMessage = "setDiskCacheRootPath() fallback call failed !" + newlineStr +
                "Preferences value: " + preferenceRootPath + newlineStr +
                "Fallback value: " + fallbackRootPath;
        HereLog.wtf(LOG_TAG, logMessage);
    }

    public void addObserver(@NonNull StorageObserver observer) {
        final String logMessage = "addObserver: " + observer.getClass().getSimpleName();
        // An observer already in the list is not added again, so it is never called twice per
        // event.
        if (!m_observers.contains(observer)) {
            m_observers.add(observer);
        }
    }

    /**
     * Updates the stored media info after a status change of a media and notifies the observers.
     *
     * @param mediaPath path of the media whose status changed
     */
    @SuppressFBWarnings(justification = "WILL_UNMOUNT fallthrough is expected", value = "SF_SWITCH_FALLTHROUGH")
    public void mediaStatusChanged(@NonNull final String mediaPath,
                                   @NonNull Action status,
                                   @NonNull Access access,
                                   @NonNull final Removability removable,
                                   final boolean isWritableMedia) {
        final String logMessage = "mediaStatusChanged: " + mediaPath + ", status: " + status + ", access: " + access;
        final String filesDirPath = getAppMemoryPath(mediaPath);
        if (isWritableMedia || (status == Action.MOUNTED)) {
            // The directory is created before updateMediaSizes so that StatFs has an existing path
            // to measure.
            FileUtils.createDirectoryIfNeeded(filesDirPath);
        }
        MediaInfo mediaInfo;
        synchronized (m_mediaMap) {
            mediaInfo = m_mediaMap.get(filesDirPath);
            if (mediaInfo == null) {
                mediaInfo = new MediaInfo(mediaPath, filesDirPath);
            } else if (isWritableMedia) {
                return;
            }

            updateMediaSizes(mediaInfo);
            // Writable media with a non-zero size is treated as MOUNTED whatever status was
            // passed. If access was NO_ACCESS, it is read from the directory, and a writable
            // result replaces a readable one.
            if (isWritableMedia && (mediaInfo.bytesTotal > 0)) {
                status = Action.MOUNTED;
                if (access == Access.NO_ACCESS) {
                    File file = new File(mediaInfo.filesDir);
                    if (file.canRead()) {
                        access = Access.READ_ONLY;
                    }
                    if (file.canWrite()) {
                        access = Access.READ_WRITE;
                    }
                }
            }

            switch (status) {
                case MOUNTED:
                    mediaInfo.availability = Availability.AVAILABLE;
                    mediaInfo.access = access;
                    mediaInfo.removable = removable;
                    final String logMessage1 = "SDCardEvent: mounted: " + filesDirPath;
                    // Only MOUNTED puts an entry into the map, keyed by the app files directory
                    // and not by mediaPath. An unmount of an unknown path builds a throwaway
                    // MediaInfo that is never stored.
                    m_mediaMap.put(filesDirPath, mediaInfo);
                    break;
                // WILL_UNMOUNT stores the same state as UNMOUNTED: the media is dropped from the
                // map and its sizes are zeroed. Observers still get onAboutToUnmount rather than
                // onUnmounted.
                case WILL_UNMOUNT:
                    // fallthrough is expected !
                case UNMOUNTED:
                    mediaInfo.availability = Availability.NOT_AVAILABLE;
                    mediaInfo.access = Access.NO_ACCESS;
                    mediaInfo.removable = removable;
                    mediaInfo.bytesAvailable = mediaInfo.bytesTotal = 0;
                    final String logMessage2 = "SDCardEvent: " +
                            ((status == Action.UNMOUNTED) ? "unmounted: " : "will-unmount: ") +
                            filesDirPath;
                    removeMediaFromSavedList(filesDirPath);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported status " + status);
            }
        }

        // Observers are notified after the m_mediaMap lock is released, so callbacks run without
        // holding it.
        notifyObservers(mediaInfo, status);
    }

    private void notifyObservers(final MediaInfo mediaInfo, final Action status) {
        if ((mediaInfo.availability != Availability.AVAILABLE) || (status != Action.WILL_UNMOUNT)) {
            final String logMessage = "notifyObservers: status: " + status + ", " + mediaInfo;
        }

        switch (status) {
            case WILL_UNMOUNT:
                // CopyOnWriteArrayList iterates a snapshot, so observers added or removed during a
                // callback do not affect the current loop.
                for (final StorageObserver observer : m_observers) {
                    observer.onAboutToUnmount(mediaInfo);
                }
                break;
            case MOUNTED:
                for (final StorageObserver observer : m_observers) {
                    observer.onMounted(mediaInfo);
                }
                break;
            case UNMOUNTED:
                for (final StorageObserver observer : m_observers) {
                    observer.onUnmounted(mediaInfo);
                }
                break;
            default:
                throw new IllegalArgumentException("Unsupported status " + status);
        }
    }

    /**
     * Send SD Card Mounted event to notifyObservers() for new/existing SDCards.
     *
     * @param mountPoint mount point of SD Card
     */
    private void raiseEventForWritableMedia(@NonNull final File mountPoint,
                                            @NonNull Removability removability) {
        final String logMessage = "Mount Memory path: " + mountPoint.getAbsolutePath();

        mediaStatusChanged(mountPoint.getAbsolutePath(), Action.MOUNTED, Access.READ_WRITE, removability, true);
    }

    /**
     * Remove SD card related data from Saved list when we unmount it.
     *
     * @param externalDirPath External dir absolute path. e.g. /storage/sdcard1/Android/data/<pkg>/files
     */
    private void removeMediaFromSavedList(final String externalDirPath) {
        // Removes at most one entry: the first one whose filesDir starts with the given path.
        final Collection<MediaInfo> values = m_mediaMap.values();
        for (final MediaInfo value : values) {
            if (value.filesDir.startsWith(externalDirPath)) {
                m_mediaMap.remove(value.filesDir);
                break;
            }
        }
    }

    /**
     * Clears both static references but does not dismiss a dialog that is showing.
     */
    public static synchronized void reset() {
        s_instance = null;
        s_storageDialog = null;
    }

    public static void setInstance(final StorageMediaManager storageMediaManager) {
        synchronized (StorageMediaManager.class) {
            s_instance = storageMediaManager;
        }
    }

    @MainThread
    public static synchronized void showMountedDialog(@NonNull final Activity activity) {
        // Acts as a toggle: a call while the dialog is showing dismisses it instead of opening a
        // second one.
        if (s_storageDialog != null && s_storageDialog.isShowing()) {
            s_storageDialog.dismiss();
            s_storageDialog = null;
        } else {
            final HereAlertDialogBuilder builder = new HereAlertDialogBuilder(activity);
            builder.setTitle(R.string.comp_change_storage_utils_dialog_sdinserted_title);
            builder.setMessage(R.string.comp_change_storage_utils_dialog_sdinserted_text);

            builder.setNegativeButton(R.string.comp_change_storage_utils_settings, (dialog, which) -> {
                PreferencesIntent intent = new PreferencesIntent();
                intent.addCategory("com.here.intent.preferences.category.GLOBAL");
                activity.startActivity(intent);
            });

            builder.setCancelable(false);
            s_storageDialog = builder.build();
            s_storageDialog.show();
        }
    }

    /**
     * Check external media and decide on changing path. Modal popup when external media is available
     * This must happen on the UI thread because it needs to show the external media dialog.
     *
     * @param activity activity within which we want to do application
     * @param newPath  the new path where the map data should be stored.
     */
    public void checkMapDataAndShowMountedDialogIfNeeded(@NonNull final Activity activity,
                                                         @NonNull final String newPath) {
        // Holds the class lock, the same one taken by the static synchronized showMountedDialog
        // and exitApplication. The dialog is shown only if newPath plus DATA_PATH is a readable
        // and writable directory.
        synchronized (StorageMediaManager.class) {
            if (isWritableDirectory(newPath)) {
                showMountedDialog(activity);
            }
        }
    }

    /**
     * Check disk cache path and decide on exiting application.
     *
     * @param newPath The new path from which the media was removed.
     * @return true if a media providing map data was removed, false otherwise.
     */
    public boolean exitApplication(@NonNull final String newPath) {
        synchronized (StorageMediaManager.class) {
            final String msg = "active map catalog:" + getDiskCachePathCanonical();
            // A substring test on the canonical cache path decides whether the removed media held
            // the active map data.
            if (getDiskCachePathCanonical().contains(newPath)) {
                final boolean isDeviceGoingToShutdown = isDeviceGoingToShutdown();

                final String infoMessage = "SDCardEvent - primary storage media (SDCard) has been ejected ->"
                        + (isDeviceGoingToShutdown ? " Device is going to shutdown" : " Application needs restart");

                // Unless the device is going to shutdown, store the internal memory path
                // as the map data storage
                if (!isDeviceGoingToShutdown) {
                    PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.set(getInternalMemoryPath());
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Determine current path of the active Media card from the last temporary storage used for.
     *
     * @return used storage media path.
     */
    public String getActiveStorageMediaPath() {
        // Returns an empty string when no known media holds the disk cache.
        final String diskCachePath = getDiskCachePathCanonical();
        for (final MediaInfo mediaInfo : new ArrayList<>(m_mediaMap.values())) {
            if (diskCachePath.contains(mediaInfo.filesDir)) {
                return mediaInfo.filesDir;
            }
        }
        return "";
    }

    @NonNull
    public String getAppMemoryPath(@NonNull final String mediaPath) {
        String potentialPath = null;

        // getExternalFilesDirs may hold null entries, which are skipped. The first writable
        // directory whose path contains mediaPath wins.
        final File[] externalFileDirs = m_appContext.getExternalFilesDirs(null);
        for (final File dir : externalFileDirs) {
            if (dir != null && dir.canWrite()) {
                potentialPath = dir.getAbsolutePath();
                if (potentialPath.contains(mediaPath)) {
                    return potentialPath;
                }
            }
        }

        // With no match, the last writable directory is returned. With none writable, the path is
        // built from mediaPath, e.g. "/storage/sdcard1" plus "/Android/data/<package>/files".
        if (potentialPath != null) {
            return potentialPath; // no match, use the last writable directory
        } else {
            return mediaPath + DATA_PATH_SIMULATE_KITKAT;
        }
    }

    @NonNull
    public LinkedHashMap<String, MediaInfo> getMedia() {
        // Returns a copy, so callers can iterate it while the manager keeps changing m_mediaMap.
        return new LinkedHashMap<>(m_mediaMap);
    }

    @Nullable
    public MediaInfo getMediaInfoForPath(@NonNull final String pathOrMediaPath) {
        MediaInfo mediaInfo = m_mediaMap.get(pathOrMediaPath);
        if (mediaInfo == null) {
            // Maps a data path back to its key.
            // "/storage/sdcard1/Android/data/<package>/files/.here-maps" is looked up as
            // "/storage/sdcard1/Android/data/<package>/files", which is the filesDir key.
            final int index = pathOrMediaPath.indexOf(DATA_PATH);
            if (index != -1) {
                mediaInfo = m_mediaMap.get(pathOrMediaPath.substring(0, index));
            }
        }
        return mediaInfo;
    }

    @NonNull
    public String getMediaStatusString() {
        final StringBuilder str = new StringBuilder("Media count: " + m_mediaMap.size());
        final Collection<MediaInfo> values = new ArrayList<>(m_mediaMap.values());

        for (final MediaInfo value : values) {
            str.append(" | ").append(value.filesDir);
        }
        return str.toString();
    }

    @Nullable
    public String getMemoryText() {
        return getMemoryText(getMediaInfoForPath(m_diskPathProvider.getCachePath()));
    }

    @Nullable
    public String getMemoryText(@Nullable MediaInfo mediaInfo) {
        // Internal or unknown media shows the localized memory label; removable media shows the
        // card name taken from filesDir.
        return (mediaInfo == null || (mediaInfo.removable == Removability.NOT_REMOVABLE)) ?
            m_appContext.getString(R.string.comp_ml_memory) :
            extractSdCardName(mediaInfo.filesDir);
    }

    @NonNull
    public MemoryInfo getMemoryInfoForDiskCache() {
        long available = 0;
        long total = 0;

        MediaInfo mediaInfo = getMediaInfoForPath(m_diskPathProvider.getCachePath());
        if (mediaInfo != null) {
            final StatFs statFs = new StatFs(mediaInfo.filesDir);
            // The cast to long comes before the multiply so the product cannot overflow int. For
            // example, 4096-byte blocks times 1,000,000 blocks is 4,096,000,000, which is above
            // Integer.MAX_VALUE (2,147,483,647).
            available = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
            total = (long) statFs.getBlockCount() * statFs.getBlockSize();
        }
        return new MemoryInfo(available, total);
    }

    @NonNull
    public List<MediaInfo> getRWMedia() {
        final List<MediaInfo> rwMedia = new LinkedList<>();
        final Collection<MediaInfo> values = new ArrayList<>(m_mediaMap.values());
        for (final MediaInfo mediaInfo : values) {
            // Both conditions must hold: mediaPath is readable now, and the stored access is
            // READ_WRITE. A mounted card may be readable but not writable.
            if (isReadable(mediaInfo.mediaPath) && (mediaInfo.access == Access.READ_WRITE)) {
                // readable Media card is stored in m_mediaMap list but not always writable
                rwMedia.add(mediaInfo);
            }
        }
        return rwMedia;
    }

    public boolean isDeviceGoingToShutdown() {
        return ShutdownEventReceiver.shutdownReceived;
    }

    public boolean isMapDataActiveAt(final String mediaPath) {
        return getDiskCachePathCanonical().contains(mediaPath);
    }

    public boolean isPathOnInternalStorage(@Nullable final String filePath) {
        // Containment test. A null path counts as internal, which skips the temp-file probe in
        // hasWriteAccess.
        return ((filePath == null) || filePath.contains(getInternalMemoryPath()));
    }

    public boolean isReadable(final String filePath) {
        return new File(filePath).canRead();
    }

    /**
     * Check if the map data directory under the given path is a readable and writable directory.
     *
     * @param path the path that contains the map data directory
     * @return true if the map data directory is readable and writable
     */
    @VisibleForTesting
    public boolean isWritableDirectory(@NonNull final String path) {
        final File diskCacheDir = new File(path + DATA_PATH);
        return diskCacheDir.isDirectory() && diskCacheDir.canRead() && diskCacheDir.canWrite();
    }

    public boolean removeObserver(@NonNull StorageObserver observer) {
        final String logMessage = "removeObserver: " + observer.getClass().getSimpleName();
        return m_observers.remove(observer);
    }

    public void selectDiskCacheRootPath() {
        String rootPathFromPreferences = PackageLoaderPersistentValueGroup
                .getInstance()
                .UserDiskPathPreference.get();

        // Order of attempts: the stored preference first, then internal memory. If both fail, only
        // a log entry remains.
        if (!setDiskCacheRootPath(rootPathFromPreferences)) {
            // If failed, fallback to internal storage path
            String fallbackInternalStorageRootPath = getInternalMemoryPath();
            if (!setDiskCacheRootPath(fallbackInternalStorageRootPath)) {
                logDiskCacheRootPathFallbackFailure(rootPathFromPreferences, fallbackInternalStorageRootPath);
            }
        }
    }

    /**
     * Set the root path for the maps to store their durable files.
     *
     * @param rootPath the desired root path.
     * @return true if it was possible to start using the root path for the maps.
     */
    public boolean setDiskCacheRootPath(@NonNull final String rootPath) {
        // An empty or null root fails without probing. MapSettings is given rootPath plus
        // "/.here-maps", e.g. "/storage/emulated/0/.here-maps".
        boolean canWrite = !TextUtils.isEmpty(rootPath) && hasWriteAccess(rootPath);
        boolean success = canWrite && MapSettings.setIsolatedDiskCacheRootPath(rootPath + DATA_PATH, DISK_CACHE_INTENT_ACTION);

        final String logMessage = "setDiskCacheRootPath: " + rootPath +
                " success: " + success;
        return success;
    }

    public MediaInfo updateMediaSizes(@NonNull final MediaInfo mediaInfo) {
        try {
            // StatFs throws IllegalArgumentException for a path that no longer exists. The sizes
            // then become 0, which also keeps mediaStatusChanged from forcing the media to
            // MOUNTED.
            final StatFs statFs = new StatFs(mediaInfo.filesDir);
            mediaInfo.bytesAvailable = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
            mediaInfo.bytesTotal = (long) statFs.getBlockSize() * statFs.getBlockCount();
        } catch (IllegalArgumentException ex) {
            // Ignore exception - the path can quietly disappear
            mediaInfo.bytesAvailable = mediaInfo.bytesTotal = 0;
        }
        return mediaInfo;
    }

    /**
     * Provides: isolated disk cache path and external storage directories.
     */
    public static class PathProvider {
        public ExternalStorageInfo m_externalStorageInfo = new ExternalStorageInfo(new SystemPropertiesProxy());
        @NonNull
        public final Context m_appContext;

        public PathProvider(@NonNull Context appContext) {
            m_appContext = appContext.getApplicationContext();
        }

        @NonNull
        private File getFirst(@NonNull @Size(1) final Collection<File> single) {
            return single.iterator().next();
        }

        /**
         * Aside from the default way of getting SD card paths via API, another one is implemented,
         * where we use the external storage path provided by {@link ExternalStorageInfo}.
         * On some devices {@link android.content.Context#getExternalFilesDirs} returns only internal memory directory,
         * in spite they have external memories. This method is intended to help with that case.
         *
         * @param mountPoint The mount point of the internal memory.
         * @return SD card directory, or null if the external storage path is empty or contains the given mountPoint.
         */
        @Nullable
        private File getSdCardDirectoryFromEnvironment(@NonNull final File mountPoint) {
            final String pathFromEnvironment = m_externalStorageInfo.getExternalStoragePath();

            if (!TextUtils.isEmpty(pathFromEnvironment)) {
                final File fileFromEnvironment = new File(pathFromEnvironment);
                // The path from ExternalStorageInfo is used only if the internal mount point does
                // not lie under it. Using it is logged as a conflicting-paths analytics event.
                if (!isInSubtree(fileFromEnvironment.getAbsolutePath(), mountPoint.getAbsolutePath())) {
                    final String mountPointPath = mountPoint.getAbsolutePath();
                    Analytics.log(new AnalyticsEvent.SDCardConflictingPaths(mountPointPath, pathFromEnvironment));
                    return fileFromEnvironment;
                }
            }
            return null;
        }

        @NonNull
        @RequiresApi(Build.VERSION_CODES.KITKAT)
        private Collection<File> getValidExternalDirectories() {
            List<File> extAppDirs = Arrays.asList(m_appContext.getExternalFilesDirs(null));
            // The result is copied into an ArrayList so that getExternalDirectories can append the
            // extra directory to it.
            return new ArrayList<>(Collections2.filter(extAppDirs,
                    dir -> dir != null && dir.canWrite()));
        }

        private boolean noSdCardFound(@NonNull final Collection<File> validDirectories) {
            // Exactly one writable directory means only primary storage was reported. An empty
            // collection does not count, so getFirst is never called on it.
            return validDirectories.size() == 1;
        }

        @NonNull
        public String getCachePath() {
            return Preconditions.checkNotNull(Extras.MapSettings.getDiskCachePath());
        }

        @NonNull
        public String getInternalMemoryPath() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        /**
         * @return first element is the internal storage and another one, if exists, the external storage.
         */
        @SuppressLint("NewApi")
        @NonNull
        public Collection<File> getExternalDirectories() {
            // Some device will give 2 or more directories here
            // if they have an external storage usually to the SD card
            // based on how the user has mounted the extra storage
            Collection<File> validDirectories = getValidExternalDirectories();
            if (noSdCardFound(validDirectories)) {
                File directoryFromEnvironment = getSdCardDirectoryFromEnvironment(getFirst(validDirectories));
                if (directoryFromEnvironment != null) {
                    validDirectories.add(directoryFromEnvironment);
                }
            }
            return validDirectories;
        }
    }

    /**
     * Holds storage media info: mediaPath, filesDir
     */
    public static class MediaInfo implements Serializable {
        @NonNull
        public final String mediaPath; // E.g. /storage/sdcard
        @NonNull
        public final String filesDir; // /storage/sdcard/Android/data/<package-name>/files
        public Availability availability = Availability.NOT_AVAILABLE;
        public Access       access = Access.NO_ACCESS;
        public Removability removable = Removability.REMOVABLE;
        public long         bytesAvailable;
        public long         bytesTotal;

        public MediaInfo(@NonNull String mediaPath, @NonNull String filesDir) {
            this.mediaPath = mediaPath;
            this.filesDir = filesDir;
        }

        /**
         * For example, "/storage/sdcard1/Android/data/<package>/files" gives
         * "/storage/sdcard1/Android/data/<package>/files/.here-maps".
         */
        public String getDiskCachePath() {
            return new StringBuilder().append(filesDir).append(DATA_PATH).toString();
        }

        @Override
        public String toString() {
            return "MediaInfo{" +
                   "mediaPath='" + mediaPath + '\'' +
                   ", filesDir='" + filesDir + '\'' +
                   ", availability=" + availability +
                   ", access=" + access +
                   ", removable=" + removable +
                   ", bytesAvailable=" + bytesAvailable +
                   ", bytesTotal=" + bytesTotal +
                   '}';
        }
    }

    public static class MemoryInfo {
        public final long m_availableSpace;
        public final long m_totalSpace;

        public MemoryInfo(long availableSpace, long totalSpace) {
            m_availableSpace = availableSpace;
            m_totalSpace = totalSpace;
        }

        public long getAvailableSpace() {
            return m_availableSpace;
        }

        public long getTotalSpace() {
            return m_totalSpace;
        }
    }

    /**
     * Enables receiving events from StorageMediaManager.
     */
    public interface StorageObserver {
        void onAboutToUnmount(@NonNull final MediaInfo mediaInfo);

        void onMounted(@NonNull final MediaInfo mediaInfo);

        void onUnmounted(@NonNull final MediaInfo mediaInfo);
    }

    public enum Availability {
        NOT_AVAILABLE,
        AVAILABLE
    }

    public enum Removability {
        REMOVABLE,
        NOT_REMOVABLE
    }

    public enum Access {
        NO_ACCESS,
        READ_ONLY,
        READ_WRITE
    }

    public enum Action {
        UNMOUNTED,
        MOUNTED,
        WILL_UNMOUNT
    }
}
