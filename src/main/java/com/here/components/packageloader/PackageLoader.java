package com.here.components.packageloader;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.guidance.VoiceSkin;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapLoader.ResultCode;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.network.NetworkManager;
import com.here.components.packageloader.CatalogEntry.PackageType;
import com.here.components.packageloader.CatalogEntry.State;
import com.here.components.utils.HereLog;
import com.here.components.utils.VersionUtils;
import com.here.maps.components.R;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.utils.FileUtils;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PackageLoader class gives access to the data structures which presents the hierarchy of catalog
 * (map and voice) packages.
 */
public class PackageLoader {
    public static final String LOG_TAG = PackageLoader.class.getSimpleName();

    public static final long VOICE_ID_ROOT = -1;
    /**
     * Every state except NOT_INSTALLED, so failed and in-progress entries also count as active.
     */
    public static final EnumSet<CatalogEntry.State> STATE_SET_ACTIVE = EnumSet.complementOf(
            EnumSet.of(CatalogEntry.State.NOT_INSTALLED));
    public static final EnumSet<CatalogEntry.State> STATE_SET_INSTALLATION = EnumSet.of(
            CatalogEntry.State.ENQUEUED_FOR_INSTALLATION, CatalogEntry.State.DOWNLOADING,
            CatalogEntry.State.INSTALLING);
    public static final EnumSet<CatalogEntry.State> STATE_SET_DOWNLOADING = EnumSet.of(
            CatalogEntry.State.DOWNLOADING);

    @NonNull
    public final PackageCatalog<MapCatalogEntry> m_mapCatalog = new PackageCatalog<>();
    @NonNull
    public final PackageCatalog<VoiceCatalogEntry> m_voiceCatalog = new PackageCatalog<>();
    /**
     * Iteration works on a snapshot, so a listener can remove itself during a callback. Adding the
     * same listener twice has no effect.
     */
    @NonNull
    public final CopyOnWriteArraySet<PackageLoaderListener> m_packageLoaderListeners = new
            CopyOnWriteArraySet<>();
    @NonNull
    public final CopyOnWriteArraySet<PackageLoaderEventListener> m_eventListeners = new
            CopyOnWriteArraySet<>();
    /**
     * The new value is ignored. Connectivity is re-read so that the downloading map entry is
     * reported as progressing or waiting.
     */
    public final PersistentValueChangeListener<Boolean>
            m_allowOnlineConnectionPersistentValueListener =
            allowed -> updateMapPackageDownloadProgressNotification(getConnectivityStatus());

    public boolean m_isDownloadAborted;

    public void setDownloadFlags(int downloadFlags) {
        m_downloadFlags = downloadFlags;
    }

    public boolean isCatalogNeedsCleanDownload() {
        return m_catalogNeedsCleanDownload;
    }

    public static class DownloadFlags {
        public static final int ALLOW_WIFI = 0;
        public static final int ALLOW_GSM_ROAMING = 1;
        public static final int ALLOW_GSM = 2;
    }

    public int m_downloadFlags;
    /**
     * Computed once while loading the map catalog in the constructor. setMapsDiskCacheSize
     * overwrites it.
     */
    public long m_mapsDiskCacheSize; // Used to store maps installed size
    @NonNull
    public final TaskScheduler m_mapScheduler;
    @NonNull
    public final TaskScheduler m_voiceScheduler;
    /**
     * On every network broadcast, event listeners get progress or waiting for the downloading map,
     * and loader listeners get the new status.
     */
    public final BroadcastReceiver m_networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            HereLog
                    .d(LOG_TAG, "onReceive, m_downloadFlags: " + m_downloadFlags);
            ConnectivityStatus status = getConnectivityStatus();
            updateMapPackageDownloadProgressNotification(status);
            notifyConnectivityChange(status);
        }
    };
    @NonNull
    public EnumMap<CatalogEntry.PackageType, TaskScheduler> m_schedulers =
            new EnumMap<>(CatalogEntry.PackageType.class);
    @NonNull
    public final SimpleApplicationLifecycleListener m_appRestartListener =
            new SimpleApplicationLifecycleListener() {
                // Cancels through m_schedulers, so injected schedulers are cancelled as well.
                @Override
                public void onApplicationRestarting() {
                    for (TaskScheduler scheduler : m_schedulers.values()) {
                        scheduler.cancelAllTasks();
                    }
                }
            };
    public final String m_currentLocale;
    public boolean m_catalogNeedsCleanDownload;
    @NonNull
    public final Context m_context;
    @NonNull
    public final Handler m_handler;

    /**
     * Creates an instance of the object.
     * @param context reference to the context
     */
    public PackageLoader(@NonNull final Context context) {
        // Only the application context is kept, so the loader does not hold on to an activity.
        m_context = Preconditions.checkNotNull(context.getApplicationContext());
        // Handler on the main looper. installPackage posts task creation here.
        m_handler = new Handler(Looper.getMainLooper());
        m_currentLocale = MapCatalogLocale.getCurrentLocale();
        m_mapScheduler = new TaskScheduler(PackageType.MAP,
                new TaskScheduler.NotificationListener() {
                    @Override
                    public void onStateChanged(@NonNull final Operation operation) {
                        notifyServiceStateChanged(operation);
                    }

                    @Override
                    public void onTaskFinished() {
                        // Both schedulers report task completion here, so listener release is
                        // checked after every finished task.
                        stopForegroundIfSchedulersAreIdle();
                    }
                });
        m_voiceScheduler = new TaskScheduler(PackageType.VOICE,
                new TaskScheduler.NotificationListener() {
                    @Override
                    public void onStateChanged(@NonNull final Operation operation) {
                        notifyServiceStateChanged(operation);
                    }

                    @Override
                    public void onTaskFinished() {
                        stopForegroundIfSchedulersAreIdle();
                    }
                });

        m_schedulers.put(PackageType.MAP, m_mapScheduler);
        m_schedulers.put(PackageType.VOICE, m_voiceScheduler);

        m_downloadFlags = DownloadFlags.ALLOW_WIFI;

        final String catalogFilePath = getMapCatalogFile();
        final File catalogFile = new File(catalogFilePath);
        // check if current catalog file has any problem. If yes, then clean it up and force download
        // fresh.
        boolean catalogNeedsCleanDownload = !catalogFile.isFile();
        catalogNeedsCleanDownload = catalogNeedsCleanDownload || !catalogFile.canRead();
        catalogNeedsCleanDownload = catalogNeedsCleanDownload || !catalogFile.canWrite();
        m_catalogNeedsCleanDownload = catalogNeedsCleanDownload;

        // Cancels voice catalog and map loader operations still running from an earlier session
        // before the persisted catalogs are read and their transient states are reset.
        resetMapAndVoiceDownloads();

        // The voice catalog must be loaded before the selected voice is checked, because
        // setSelectedVoiceSkin validates against m_voiceCatalog.
        loadMapCatalogFromDisk();
        loadVoiceCatalogFromDisk();

        // A selected voice that is not "none" and no longer exists locally is reverted to the
        // no-voice entry. Otherwise the selected voice is applied to navigation, but only when it
        // is native.
        if (isSelectedVoiceSkinManuallyDeleted()) {
            setSelectedVoiceSkin(getNoVoiceEntry());
        } else {
            VoiceCatalogEntry selectedVoiceCatalogEntry = getSelectedVoiceSkin();
            if (selectedVoiceCatalogEntry.isNative()) {
                setNavigationVoice(selectedVoiceCatalogEntry);
            }
        }

        HereLog.v(LOG_TAG, "  voices: " + voiceMetaDataToString());
        HereLog.v(LOG_TAG, "  maps: " + mapMetaDataToString());
    }

    /**  Retrieves VoiceCatalog delegate. */
    @NonNull
    public static synchronized VoiceCatalogDelegate getAndCreateVoiceCatalog() {
        return VoiceCatalogProxy.INSTANCE;
    }

    @Nullable
    private VoiceCatalogEntry getEquivalentEntry(VoiceCatalogEntry catalog,
                                                 @NonNull VoiceCatalogEntry newEntry) {
        for (final CatalogEntry entry : catalog.getChildren()) {
            VoiceCatalogEntry voiceEntry = (VoiceCatalogEntry) Preconditions.checkNotNull(entry);
            if (VoiceCatalogEntry.areEquivalent(voiceEntry, newEntry)) {
                return voiceEntry;
            }
        }
        return null;
    }

    /**
     * Gets path to the map catalog file.
     *
     * @return string containing path file that stores catalog
     */
    @NonNull
    public static String getMapCatalogFile() {
        // The file name is appended without a separator, so the cache path is expected to end with
        // one.
        final String catalogFile = Extras.MapSettings.getMapDataCachePath() + "mapcatalog.json";
        HereLog.i(LOG_TAG, "getMapCatalog: " + catalogFile);
        return catalogFile;
    }

    @Nullable
    private CatalogEntry getTypedEntry(@Nullable final CatalogEntry entry) {
        if (entry == null) {
            return null;
        }

        // For MAP and VOICE, returns the catalog's instance with the same id, or null if the
        // catalog has no such id. Other package types are returned as passed.
        switch (entry.getPackageType()) {
            case MAP:
                return getMapCatalog().getEntry(entry.getId());
            case VOICE:
                return getVoiceCatalog().getEntry(entry.getId());
            default:
                return entry;
        }
    }

    /**
     * Checks whether any local voice skin is available. Voice skins with the ids 1003 and
     * 100003001 are not taken in account.
     *
     * @return True if there is any local voice skin, False otherwise.
     */
    public static boolean isLocalVoiceSkinAvailable() {
        for (VoiceSkin voice : getAndCreateVoiceCatalog().getLocalVoiceSkins()) {
            if (!VoiceCatalogEntry.isVibrateOrNone(voice.getId())) {
                return true;
            }
        }
        return false;
    }

    private boolean isSelectedVoiceSkinManuallyDeleted() {
        final String selectedVoice = getSelectedVoiceSkin().getId();
        // Both values are computed unconditionally. The selected id, including the no-voice id,
        // must therefore parse as a long, or NumberFormatException leaves the constructor.
        boolean selectedNotNone =
                !selectedVoice.equals(getNoVoiceEntry().getId());
        boolean selectedExistsLocally =
                getVoiceCatalogDelegate().getLocalVoiceSkin(
                        Long.parseLong(selectedVoice)) != null;
        return selectedNotNone && !selectedExistsLocally;
    }

    private boolean isVoiceCatalogApplicationVersionUpToDate() {
        return getApplicationVersion().equals(
                    PackageLoaderPersistentValueGroup.getInstance()
                            .VoiceCatalogApplicationVersion.get());
    }

    /**
     * Read catalog from disk.
     */
    private void loadMapCatalogFromDisk() {
        synchronized (m_mapCatalog.m_mutex) {
            MapCatalogEntry rootEntry = null;
            try {
                String jsonString = FileUtils.readFile(getMapCatalogFile(),
                        StandardCharsets.UTF_8.name());
                // A missing file or malformed JSON leaves rootEntry null, and the fallback root
                // below is used instead.
                rootEntry = MapCatalogEntry.fromJson(new JSONObject(jsonString));
            } catch (final IOException | JSONException e) {
                // File may not exist: use empty root entry instead.
            }

            if (rootEntry == null) {
                // The fallback root has no children, so m_mapCatalog.size() is 1 and
                // needsInitialCatalogDownload(MAP) returns true.
                rootEntry = new MapCatalogEntry("MAP_CATALOG_ROOT", "", "",
                                                State.NOT_INSTALLED);
            } else {
                // Depth-first catalog parsing
                final Stack<CatalogEntry> catalogEntries = new Stack<>();
                catalogEntries.push(rootEntry);
                // A parent is always popped and reconciled before its children are pushed. The
                // parent check in the INSTALLED case therefore sees the parent's already reset
                // state.
                while (!catalogEntries.isEmpty()) {
                    CatalogEntry entry = catalogEntries.pop();
                    // Entries persisted in a transient state are rolled back so that an operation
                    // can be started on them again. An in-flight or failed install becomes
                    // NOT_INSTALLED. A pending uninstall or a failed uninstall becomes INSTALLED.
                    switch (entry.getState()) {
                        // Reset the state of an entry that might be being
                        // installed or uninstalled so that an operation can be
                        // performed on it again.
                        case ENQUEUED_FOR_INSTALLATION:
                        case DOWNLOADING:  // prevents app from always downloading maps
                        case INSTALLING:  // prevents app from always installing maps
                        case UNINSTALLING:  // prevents app from always uninstalling map
                        case INSTALLATION_FAILED:
                            entry.setState(State.NOT_INSTALLED);
                            break;
                        case INSTALLED:
                            // Size is counted only at the topmost installed node of a subtree, so
                            // installed children of an installed parent are not added twice. The
                            // root has no parent and is never counted. Disc size is used when
                            // positive, otherwise network size; for example disc 0 and network 500
                            // adds 500.
                            final CatalogEntry parent = entry.getParent();
                            if (parent != null && !parent.isInstalled()) {
                                // Accumulates onto the current value without resetting it. This
                                // method runs from the constructor, when the field is still 0.
                                m_mapsDiskCacheSize +=
                                        (entry.getDiscSizeBytes() > 0) ? entry.getDiscSizeBytes() :
                                                entry.getNetworkSizeBytes();
                            }
                            break;
                        case ENQUEUED_FOR_UNINSTALLATION:
                        case UNINSTALLATION_FAILED:
                            entry.setState(State.INSTALLED);
                            break;
                        default:
                            break;
                    }
                    catalogEntries.addAll(entry.getChildren());
                }
            }
            m_mapCatalog.setRoot(rootEntry);
        }
    }

    private void loadVoicesFromCatalog(@NonNull VoiceCatalogEntry root,
                                       @NonNull VoiceCatalogDelegate voiceCatalog) {
        // Voice skins are refreshed before the catalog list is read, so the local lookups below
        // use current data.
        voiceCatalog.refreshVoiceSkins();
        final List<VoicePackage> voicesList = voiceCatalog.getCatalogList();

        for (final VoicePackage vp : voicesList) {
            final VoicePackage voicePackage = Preconditions.checkNotNull(vp);
            VoiceCatalogEntry entry = VoiceCatalogEntry.createEntry(voicePackage);

            final VoiceSkin localVoiceSkin = voiceCatalog.getLocalVoiceSkin(voicePackage.getId());
            // The update flag is set only for voices installed locally whose installed skin needs
            // an update against the catalog package.
            entry.setUpdateAvailable(localVoiceSkin != null
                    && VoiceCatalogEntry.checkIfVoiceNeedsUpdate(localVoiceSkin, voicePackage));

            root.addChild(entry);
        }
    }

    private String mapMetaDataToString() {
        int catalogSize = m_mapCatalog.size();
        String msg = "unknown";
        String locale = getMapCatalogLocale() != null ? getMapCatalogLocale() : msg;
        String version = getMapVersion() != null ? getMapVersion() : msg;
        return "[catalogSize=" + catalogSize + ", locale=" + locale + ", version=" + version + "]";
    }

    private boolean needsMapCatalogInDifferentLocale() {
        String mapLocale = getMapCatalogLocale();
        return (mapLocale == null || !mapLocale.equals(m_currentLocale));
    }

    private void notifyConnectivityChange(@NonNull final ConnectivityStatus status) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onConnectivityStatusChange(status);
        }
    }

    private void notifyDownloadCatalogBegin(@NonNull final CatalogEntry.PackageType type) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            if (type == CatalogEntry.PackageType.MAP) {
                listener.onDownloadMapCatalogBegin();
            } else if (type == CatalogEntry.PackageType.VOICE) {
                listener.onDownloadVoiceCatalogBegin();
            }
        }
    }

    private void notifyDownloadChange(final CatalogEntry entry) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onDownloadChange(entry);
        }
    }

    private void notifyDownloadMapCatalogResult(
            @NonNull final ResultCode resultCode) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onDownloadMapCatalogResult(resultCode);
        }
    }

    private void notifyDownloadVoiceCatalogResult(@NonNull final VoiceCatalog.Error error) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onDownloadVoiceCatalogResult(error);
        }
    }

    private void notifyServiceStateChanged(@NonNull final Operation operation) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onServiceStateChanged(operation);
        }
    }

    private void notifySuggestedMapResult() {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onSuggestedMapResult();
        }
    }

    /**
     * Reloads the voice catalog from disk when local catalog data is available but the
     * in-memory voice catalog has no entries.
     */
    private void refreshLocalCatalogIfNeeded() {
        final VoiceCatalogEntry rootEntry = getVoiceCatalog().getRoot();
        final boolean localCatalogAvailableOnDevice =
                getVoiceCatalogDelegate().isLocalCatalogAvailable();
        if (localCatalogAvailableOnDevice
                && rootEntry != null
                && rootEntry.getChildren().size() == 0) {
            loadVoiceCatalogFromDisk();
        }
    }

    /**
     * Called each time a task is scheduled. Listeners are released again only by
     * stopForegroundIfSchedulersAreIdle.
     */
    private void registerListeners() {
        // Listen to if downloads are allowed
        GeneralPersistentValueGroup.getInstance()
                .AllowOnlineConnection
                .addListener(m_allowOnlineConnectionPersistentValueListener);

        // Broadcast network events
        m_context.registerReceiver(m_networkReceiver, NetworkManager.getInstance()
                .getNetworkIntentFilter());

        // Clean up package loading when application is restarting
        ApplicationLifecycleManager.getInstance().addListener(m_appRestartListener);
    }

    private void releaseAllListeners() {
        // Stop listening to network changes
        GeneralPersistentValueGroup.getInstance()
                .AllowOnlineConnection
                .removeListener(m_allowOnlineConnectionPersistentValueListener);
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // Releasing without an earlier registration is therefore tolerated.
        try {
            m_context.unregisterReceiver(m_networkReceiver);
        } catch (IllegalArgumentException e) {
            // Ignore failure to unregister receiver
        }

        ApplicationLifecycleManager.getInstance().removeListener(m_appRestartListener);
    }

    private void resetMapAndVoiceDownloads() {
        getVoiceCatalogDelegate().cancel();
        getHereMapLoader().cancelCurrentOperation();
    }

    /**
     * Sets the provided voice skin as the one used for navigation.
     * @param selectedVoice the voice entry to be set
     * @return a Navigation Manager's error code
     */
    private NavigationManager.Error setNavigationVoice(@NonNull final VoiceCatalogEntry
                                                           selectedVoice) {
        // The entry id must parse as a long.
        final VoiceSkin voiceSkin = getVoiceCatalogDelegate()
                .getLocalVoiceSkin(Long.parseLong(selectedVoice.getId()));

        NavigationManager.Error err;
        // When no local skin matches the entry's id, the failure is logged and UNKNOWN is returned
        // without calling the delegate.
        if (voiceSkin == null) {
            err = NavigationManager.Error.UNKNOWN;
            String errorMessage = "Voice skin could not be loaded for entry " + selectedVoice;
            HereLog.wtf(LOG_TAG, errorMessage, new InvalidVoiceCatalogEntryException(errorMessage));
        } else {
            err = getVoiceCatalogDelegate().setNavigationVoice(voiceSkin);
        }
        return err;
    }

    private String voiceMetaDataToString() {
        return "[catalogSize=" +
                m_voiceCatalog.size() + "]";
    }

    /**
     * Cancels all operations of all schedulers and notifies listeners about the abort.
     *
     */
    public void abortAllTasks(@NonNull final PackageLoader.AbortReason reason) {
        HereLog.d(LOG_TAG, "abortAllTasks this:" + this);
        // The flag stays true until clearDownloadAbortedFlag is called.
        m_isDownloadAborted = true;
        // Iterates m_schedulers rather than the two fields, so schedulers injected through
        // setSchedulers are the ones cancelled.
        for(TaskScheduler schedule : m_schedulers.values()) {
            schedule.cancelAllTasks();
        }

        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onAllTasksAborted(reason);
        }
    }

    /**
     * Cancels current map installation task if there is any in progress.
     */
    public void abortCurrentMapInstallation() {
        // Only an InstallMapPackageTask is cancelled. Any other current map task is left running.
        TaskScheduler scheduler = m_schedulers.get(PackageType.MAP);
        if (scheduler != null) {
            LoaderTask installMapTask = scheduler.getCurrentTask();
            if (installMapTask instanceof InstallMapPackageTask) {
                scheduler.cancel(installMapTask);
            }
        }
    }

    /**
     * Cancels current catalog downloading tasks if they are in progress.
     */
    public void abortDownloadCatalog() {
        m_voiceScheduler.cancelCurrentTask(Operation.DOWNLOAD_CATALOG);
        m_mapScheduler.cancelCurrentTask(Operation.DOWNLOAD_CATALOG);
    }

    /**
     * Aborts installation of the supplied map package.
     * @param entry map package to abort
     */
    public void abortInstallPackage(CatalogEntry entry) {
        // The state is captured once, so at most one of the two branches below runs. The scheduler
        // cancel is issued in every state.
        final CatalogEntry.State entryState = entry.getState();
        if (entryState == State.INSTALLING || entryState == State.DOWNLOADING) {
            // Downloading or installing entries go to CANCELLING. Only map entries also notify
            // event listeners through onCancelling.
            updateEntryState(entry, State.CANCELLING);
            if (entry.getPackageType() == PackageType.MAP) {
                notifyCancelling(entry);
            }
        }

        if (entryState == State.ENQUEUED_FOR_INSTALLATION) {
            // An entry still waiting in the queue goes straight back to NOT_INSTALLED with an
            // OPERATION_CANCELLED result.
            updateEntryState(entry, State.NOT_INSTALLED,
                    MapLoader.ResultCode.OPERATION_CANCELLED);
        }

        m_schedulers.get(entry.getPackageType())
                .cancelTask(entry.getId(), Operation.INSTALL_PACKAGE);
    }

    /**
     * Aborts installation of the supplied map package with toast.
     * @param entryToAbort package to abort
     */
    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void abortInstallPackageWithToast(CatalogEntry entryToAbort) {
        if (entryToAbort == null || getTypedEntry(entryToAbort) == null) {
            return;
        }

        // if we are still downloading, show a toast about the cancellation
        final CatalogEntry.State entryState = getTypedEntry(entryToAbort).getState();
        if (entryState == State.INSTALLING || entryState == State.DOWNLOADING) {
            String msg = m_context.getString(R.string.comp_ml_abort_toast,
                    entryToAbort.getTitle());
            Toast.makeText(m_context, msg, Toast.LENGTH_SHORT).show();
        }

        abortInstallPackage(entryToAbort);
    }

    /**
     * Cancel the uninstallation of the provided package.
     * @param entry the package which try to remove
     */
    public void abortUninstallPackage(CatalogEntry entry) {
        updateEntryState(entry, State.CANCELLING);
        m_schedulers.get(entry.getPackageType())
                .cancelTask(entry.getId(), Operation.UNINSTALL_PACKAGE);
    }

    /**
     * Cancels current package updating tasks if they are in progress.
     * @param type package type whose update is cancelled
     */
    public void abortUpdatePackages(final PackageType type) {
        m_schedulers.get(type).cancelCurrentTask(Operation.UPDATE_PACKAGES);
    }

    /**
     * Registers the supplied listener with the previously instantiated PackageLoader. This way the
     * listener will be notified on events such as cancelling, progress and waiting for connection.
     *
     * @param listener listener to register
     */
    public void addEventListener(@NonNull final PackageLoaderEventListener listener) {
        m_eventListeners.add(listener);
    }

    /**
     * Registers the supplied listener with the previously instantiated PackageLoader. This way the
     * listener will be notified on events such as new map versions, changes in download
     * progress etc.
     *
     * @param listener package loader listener to register
     */
    public void addListener(final PackageLoaderListener listener) {
        m_packageLoaderListeners.add(listener);
    }

    /**
     * Checks for package updates.
     *
     * @param type The type of package to check updates.
     * @return true if the check for update is added to task scheduler, false otherwise
     */
    public boolean checkForUpdates(final CatalogEntry.PackageType type) {
        HereLog.d(LOG_TAG, "checkForUpdates starting... this:" + this);
        LoaderTask task = null;
        if (type == CatalogEntry.PackageType.MAP) {
            task = new CheckForMapUpdatesTask(
                    m_mapScheduler, getHereMapLoader(), this);
        } else if (type == CatalogEntry.PackageType.VOICE) {
            task = new CheckForVoiceUpdatesTask(
                    m_voiceScheduler, getVoiceCatalogDelegate(), this,
                    m_voiceCatalog);
        }
        return m_schedulers.get(type).schedule(task);
    }

    /**
     * Clears all previous download aborts.
     */
    public void clearDownloadAbortedFlag() {
        m_isDownloadAborted = false;
    }

    /**
     * Downloads package catalog into memory.
     * @param type package type whose catalog will be downloaded
     */
    public synchronized boolean downloadCatalog(@NonNull final CatalogEntry.PackageType type) {
        HereLog.d(LOG_TAG, "downloading " + type + " catalog");
        boolean scheduled = false;
        switch (type) {
            case MAP: {
                DownloadMapPackageCatalogTask m_downloadMapCatalogTask =
                        new DownloadMapPackageCatalogTask(m_mapScheduler, getHereMapLoader(),
                        this) {
                            @Override
                            public void onDownloadMapCatalogFinished(
                                    @NonNull final ResultCode resultCode) {
                                HereLog
                                        .d(LOG_TAG,
                                                "onDownloadMapCatalogFinished: resultCode=" + resultCode
                                                        + ", catalog=" + mapMetaDataToString());

                                notifyDownloadMapCatalogResult(resultCode);
                            }
                        };
                scheduled = m_mapScheduler.schedule(m_downloadMapCatalogTask);
                break;
            }


            case VOICE: {
                DownloadVoiceCatalogTask m_downloadVoiceCatalogTask =
                        new DownloadVoiceCatalogTask(m_voiceScheduler,
                        getVoiceCatalogDelegate(), this, m_voiceCatalog) {
                    @Override
                    public void onDownloadVoiceCatalogFinished(
                            @NonNull final VoiceCatalog.Error errorCode) {
                        HereLog
                                .d(LOG_TAG,
                                        "onDownloadVoiceCatalogFinished: errorCode=" + errorCode
                                                +
                                                ", catalog=" + voiceMetaDataToString());

                        notifyDownloadVoiceCatalogResult(errorCode);
                    }
                };
                scheduled = m_voiceScheduler.schedule(m_downloadVoiceCatalogTask);
                break;
            }
            default:
                break;
        }

        // Listeners are notified of the start, and connectivity listeners are registered, only
        // when the scheduler accepted the task.
        if (scheduled) {
            notifyDownloadCatalogBegin(type);
            registerListeners();
        }

        return scheduled;
    }

    /**
     * Returns a list of all active maps.
     *
     */
    @NonNull
    public List<MapCatalogEntry> getActiveMapCatalogEntries() {

        List<MapCatalogEntry> entriesAll = getMapCatalog().getEntriesByState(STATE_SET_ACTIVE);
        List<MapCatalogEntry> entries = new ArrayList<>();

        for (MapCatalogEntry entry : entriesAll) {
            // Keeps only the topmost active entries. An entry is dropped when its parent is also
            // active; for example, if both a country and one of its regions are active, only the
            // country is returned. An active root has a null parent and is kept.
            if (!entriesAll.contains(entry.getParent())) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * Gets currently active voice entries.
     *
     * @return ArrayList containing currently active voice entries
     */
    @NonNull
    public ArrayList<VoiceCatalogEntry> getActiveVoiceCatalogEntries() {

        return new ArrayList<>(getVoiceCatalog().
                getEntriesByState(STATE_SET_ACTIVE));
    }

    /**
     * Used only for testing purposes, returns the app restart listener.
     *
     * @return the app restart listener listening to app restart events
     */
    @NonNull
    @VisibleForTesting
    public SimpleApplicationLifecycleListener getAppRestartListener() {
        return m_appRestartListener;
    }

    @NonNull
    public Context getApplicationContext() {
        return m_context;
    }

    /**
     * Returns current application version.
     *
     * @return string containing application's version.
     */
    @NonNull
    public String getApplicationVersion() {
        return VersionUtils.getAppVersion(m_context);
    }

    /**
     * Gets connectivity status.
     *
     * @return current connectivity status
     */
    @NonNull
    public ConnectivityStatus getConnectivityStatus() {
        final NetworkManager networkManager = NetworkManager.getInstance();
        networkManager.updateConnectivity();
        // Network state is refreshed first. Connectivity requires both an active network and the
        // user's online-connection setting; either one false gives WAITING_FOR_CONNECTION.
        final boolean connected = networkManager.isConnected()
                && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
        return connected ? ConnectivityStatus.CONNECTED
                : ConnectivityStatus.WAITING_FOR_CONNECTION;
    }

    /**
     * Exposes the current locale used.
     *
     * @return the locale
     */
    public String getCurrentLocale() {
        return m_currentLocale;
    }

    /**
     * Gets current executed {@link Operation}.
     *
     * @param type type of package
     * @return current operation with supplied package type
     */
    public Operation getCurrentOperation(@NonNull final CatalogEntry.PackageType type) {
        return m_schedulers.get(type).getCurrentOperation();
    }

    /**
     * Returns the map loader delegate.
     */
    @NonNull
    public MapLoaderDelegate getHereMapLoader() {
        return HereMapLoader.INSTANCE;
    }

    /**
     * Returns a list of installed map packages. Maps in the process of installation or
     * uninstallation are not included.
     *
     * @return list of installed map entries
     */
    @NonNull
    public List<MapCatalogEntry> getInstalledMapCatalogEntries() {
        EnumSet<CatalogEntry.State> installedState =
                EnumSet.of(CatalogEntry.State.INSTALLED);
        return getMapCatalog().getEntriesByState(installedState);
    }

    /**
     * Gets installed voices entries.
     *
     * @return ArrayList containing installed voices entries
     */
    public ArrayList<VoiceCatalogEntry> getInstalledVoiceEntries() {
        final EnumSet<CatalogEntry.State> installed =
                EnumSet.of(CatalogEntry.State.INSTALLED);
        final List<VoiceCatalogEntry> installedEntries = getVoiceCatalog()
                .getEntriesByState(installed);
        ArrayList<VoiceCatalogEntry> entries = new ArrayList<>();
        // The no-voice entry is always first, followed by installed voices in HashMap order.
        entries.add(getNoVoiceEntry());
        entries.addAll(installedEntries);
        return entries;
    }

    /**
     * Returns a list of voice packages that are currently in enqueued, downloading or installation
     * state.
     * @return List with entries that are currently on enqueued,
     *         downloading or installing state
     */
    public List<VoiceCatalogEntry> getInstallingVoicesEntries() {
        return m_voiceCatalog.getEntriesByState(STATE_SET_INSTALLATION);
    }

    /**
     * Retrieves the map package catalog.
     *
     * @return the map package catalog.
     */
    @NonNull
    public PackageCatalog<MapCatalogEntry> getMapCatalog() {
        return m_mapCatalog;
    }

    /**
     * Returns map package catalog entry with supplied string ID.
     *
     * @param id id of catalog entry
     * @return catalog entry with supplied string ID
     */
    @Nullable
    public MapCatalogEntry getMapCatalogEntry(@NonNull final String id) {
        return getMapCatalog().getEntry(id);
    }

    /**
     * Returns the name of locale which map catalog has loaded the most recently, or null if map
     * catalog has not been loaded yet.
     */
    public String getMapCatalogLocale() {
        return PackageLoaderPersistentValueGroup.getInstance().MapCatalogLocale.get();
    }

    /**
     * Gets map package catalog.
     *
     * @return map package catalog
     */
    @Nullable
    public MapCatalogEntry getMapPackageCatalog() {
        return getMapCatalog().getRoot();
    }

    /**
     * Gets the current map version.
     *
     * @return map version string
     */
    public String getMapVersion() {
        return PackageLoaderPersistentValueGroup.getInstance().CurrentMapVersion.get();
    }

    public long getMapsDiskCacheSize() {
        return m_mapsDiskCacheSize;
    }

    /**
     * Returns a voice entry representing 'no voice'.
     *
     * @return a catalog entry representing that no voice is used
     */
    @NonNull
    public VoiceCatalogEntry getNoVoiceEntry() {
        return PackageLoaderPersistentValueGroup.getNoVoiceEntry(m_context);
    }

    /**
     * Returns the number of voice package updates available.
     *
     * @return number of available voice package updates
     */
    public int getNumUpdatableVoicePackages() {
        return getUpdatableVoicePackages().size();
    }

    /**
     * Gets the currently selected/active voice skin.
     *
     * @return the voice skin entry that is currently selected
     */
    @NonNull
    public VoiceCatalogEntry getSelectedVoiceSkin() {
        return PackageLoaderPersistentValueGroup.getInstance().getVoiceSkin(m_context);
    }

    /**
     * Returns the map package catalog entry that is a suggestion for the current geographical
     * position, returns null if none exists.
     *
     * @return map catalog entry that is a suggestion for the current geographic position
     */
    @Nullable
    public MapCatalogEntry getSuggestedMapCatalogEntry() {
        final List<MapCatalogEntry> suggestedList =
                getMapCatalog().getSuggestedEntries();
        // With several suggested entries, which one is returned follows HashMap iteration order.
        return (!suggestedList.isEmpty()) ? suggestedList.get(0) : null;
    }

    /**
     * Returns the voice packages of installed voices for which an update is available.
     *
     * @return the list of updatable voice packages
     */
    @SuppressLint("UseSparseArrays")
    @NonNull
    public List<VoicePackage> getUpdatableVoicePackages() {
        final Map<Long, VoicePackage> voicePackageMap = new HashMap<>();
        final List<VoicePackage> voicePackageList =
                getVoiceCatalogDelegate().getCatalogList();
        for (VoicePackage voicePackage : voicePackageList) {
            // When two packages share an id, the later one in the list wins.
            voicePackageMap.put(voicePackage.getId(), voicePackage);
        }

        final List<VoicePackage> updatablePackageList = new LinkedList<>();
        final EnumSet<CatalogEntry.State> installedState =
                EnumSet.of(CatalogEntry.State.INSTALLED);
        // Only installed, non-none entries flagged for update are considered. An id that the
        // delegate catalog lacks is logged and skipped, so the result can be shorter than the
        // number of flagged entries.
        for (final VoiceCatalogEntry voiceCatalogEntry : m_voiceCatalog.getEntriesByState(installedState)) {
            final long id = voiceCatalogEntry.getIdAsLong();
            if (voiceCatalogEntry.isUpdateAvailable() && !voiceCatalogEntry.isIdNone()) {
                final VoicePackage voicePackage = voicePackageMap.get(id);
                if (voicePackage != null) {
                    updatablePackageList.add(voicePackage);
                } else {
                    HereLog
                            .wtf(LOG_TAG,
                                    "voice catalogs are inconsistent,"
                                    + " no voice package with id: " + id);
                }
            }
        }
        return updatablePackageList;
    }

    /**
     * Gets PackageLoaderUpdateNotificationManager that is responsible for showing
     * package update notifications.
     * @return PackageLoaderUpdateNotificationManager instance
     */
    @NonNull
    public PackageLoaderUpdateNotificationManager getUpdateNotificationManager() {
        return Preconditions.checkNotNull(PackageLoaderUpdateNotificationManager.getInstance());
    }

    /**
     * Retrieves the package catalog of voices.
     *
     * @return the voice package catalog
     */
    @NonNull
    public PackageCatalog<VoiceCatalogEntry> getVoiceCatalog() {
        return m_voiceCatalog;
    }

    /**
     * Returns the voice catalog delegate.
     */
    @NonNull
    public synchronized VoiceCatalogDelegate getVoiceCatalogDelegate() {
        return getAndCreateVoiceCatalog();
    }

    /**
     * Returns voice package catalog entry with supplied string ID.
     *
     * @param voiceCatalogId id of catalog entry
     * @return catalog entry with supplied string ID
     */
    @Nullable
    public VoiceCatalogEntry getVoiceCatalogEntry(@NonNull final String voiceCatalogId) {
        return getVoiceCatalog().getEntry(voiceCatalogId);
    }

    /**
     * Gets voice catalog package.
     *
     * @return voice catalog package as an entry
     */
    @Nullable
    public VoiceCatalogEntry getVoicePackageCatalog() {
        return getVoiceCatalog().getRoot();
    }

    /**
     * Starts package installation. Valid information need to be set in the catalog entry
     * (everything what can be acquired from json catalog)
     *
     * @param entry catalog entry to install
     */
    public void installPackage(final CatalogEntry entry) {
        installPackage(entry, null);
    }

    /**
     * Starts package installation on the main thread.
     *
     * @param entry catalog entry to install
     * @param listener listener handed to the voice installation task, may be null
     */
    public void installPackage(final CatalogEntry entry,
            @Nullable final VoiceCatalog.OnDownloadDoneListener listener) {
        // Accepted states are NOT_INSTALLED and INSTALLATION_FAILED, plus any state when an update
        // is available or the entry is partially installed. Everything else is logged and ignored.
        if (entry.getState() != State.NOT_INSTALLED
                && entry.getState() != State.INSTALLATION_FAILED
                && !entry.isUpdateAvailable()
                && !entry.isPartiallyInstalled()) {
            HereLog.e(LOG_TAG, "reject installation request, wrong entry state! entry=" + entry);
            return;
        }

        // The state check runs on the calling thread. Task creation and scheduling happen later on
        // the main thread.
        m_handler.post(() -> {
            LoaderTask task = null;
            if (entry instanceof MapCatalogEntry) {
                task = new InstallMapPackageTask(
                        m_mapScheduler, entry.getId(), getHereMapLoader(), this);
            } else if (entry instanceof VoiceCatalogEntry) {
                task = new InstallVoicePackageTask(
                        m_voiceScheduler, (VoiceCatalogEntry) entry, getVoiceCatalogDelegate(),
                        this, m_voiceCatalog, listener);
            }

            // An entry that is neither a map nor a voice entry leaves task null. Listeners are
            // registered only when the scheduler accepts the task.
            if (m_schedulers.get(entry.getPackageType()).schedule(task)) {
                registerListeners();
            }
        });
    }

    /**
     * @return True if the download has been aborted, false otherwise.
     */
    public boolean isDownloadAborted() {
        HereLog.d(LOG_TAG, "isDownloadAborted: " + m_isDownloadAborted);
        return m_isDownloadAborted;
    }

    /**
     * @param type package type
     * @return true if the catalog of the given package type is being downloaded, false otherwise
     */
    public boolean isDownloadingCatalog(@NonNull final CatalogEntry.PackageType type) {
        return m_schedulers.get(type).getCurrentOperation() == Operation.DOWNLOAD_CATALOG;
    }

    /**
     * Returns whether both voice and map managers are idle. State for either
     * manager can be retrieved through PackageLoader#getCurrentOperation(PackageType).
     *
     * @return true if none are busy, false otherwise
     */
    public boolean isIdle() {
        // Holds the map scheduler's monitor and then the voice scheduler's monitor, so both
        // operations are read together. Any other code that nests these two monitors must take
        // them in the same order to avoid a deadlock.
        synchronized (m_mapScheduler){
            synchronized (m_voiceScheduler){
                return getCurrentOperation(PackageType.MAP) == Operation.IDLE
                        && getCurrentOperation(PackageType.VOICE) == Operation.IDLE;
            }
        }
    }

    /**
     * Checks whether the current map download is stuck.
     * @return true if the current map installation task reports its download as stuck,
     *         false otherwise
     */
    public boolean isMapDownloadStuck() {

        TaskScheduler mapScheduler = m_schedulers.get(PackageType.MAP);
        LoaderTask loaderTask = mapScheduler.getCurrentTask();
        if (loaderTask instanceof InstallMapPackageTask) {
            return ((InstallMapPackageTask) loaderTask).isMapDownloadStuck();
        } else {
            return false;
        }
    }

    /**
     * Returns whether the update for the given package exists or not.
     *
     * @param type The type of the package to check map/voice update status.
     * @return true if update exists, false otherwise
     */
    public boolean isUpdateAvailable(final CatalogEntry.PackageType type) {
        if (type == CatalogEntry.PackageType.MAP) {
            return PackageLoaderPersistentValueGroup.getInstance().IsMapUpdateAvailable.get();
        } else if (type == CatalogEntry.PackageType.VOICE){
            return PackageLoaderPersistentValueGroup.getInstance().IsVoiceUpdateAvailable.get();
        }
        return false;
    }

    /**
     * Load voice catalog from disk.
     */
    public void loadVoiceCatalogFromDisk() {
        synchronized (m_voiceCatalog.m_mutex) {
            // The new tree is built off to the side and swapped in with setRoot while the catalog
            // mutex is held, so readers never see a half-merged catalog.
            final VoiceCatalogEntry root = newRootPackage();
            final VoiceCatalogDelegate voiceCatalog = getVoiceCatalogDelegate();
            loadVoicesFromCatalog(root, voiceCatalog);
            mergeVoiceCatalogWithInstalledVoices(root, voiceCatalog);
            m_voiceCatalog.setRoot(root);
            // Must run after setRoot, because it reads installed entries from m_voiceCatalog.
            refreshVoiceUpdateAvailableFromCatalog();
        }
    }

    /**
     * Merges the voice skin catalog with local voice packages.
     * @param currentVoiceSkins VoiceCatalogEntry containing the currently available voice
     *                          skins
     * @param voiceCatalog VoiceCatalog to be used for merging
     */
    public void mergeVoiceCatalogWithInstalledVoices(VoiceCatalogEntry currentVoiceSkins,
                                              @NonNull VoiceCatalogDelegate voiceCatalog) {
        // merge installed and new voice packages
        for (final VoiceSkin voice : voiceCatalog.getLocalVoiceSkins()) {
            long voiceId = voice.getId();
            // Vibrate or none skins and skins already present by id are skipped. For the rest, an
            // equivalent catalog child is replaced by the local entry, unless that child is the
            // selected voice, in which case the child is kept and the local skin is not added.
            if (!VoiceCatalogEntry.isVibrateOrNone(voiceId)
                    && !currentVoiceSkins.hasChild(String.valueOf(voiceId))) {
                VoiceCatalogEntry installedVoiceSkin = VoiceCatalogEntry.createEntry(voice);
                VoiceCatalogEntry equivEntry = getEquivalentEntry(currentVoiceSkins,
                        installedVoiceSkin);
                if (equivEntry != null) {
                    // Keep the equivalent entry if it is the selected voice
                    String voiceId1 = equivEntry.getId();
                    if (voiceId1.equals(getSelectedVoiceSkin().getId())) {
                        continue;
                    } else {
                        // Remap old voice package details if available to new entry
                        installedVoiceSkin.copyLocaleInfoIfMissingFrom(equivEntry);
                        // Now finally remove the old entry from current voice skins
                        currentVoiceSkins.removeChild(equivEntry);
                    }
                }
                currentVoiceSkins.addChild(installedVoiceSkin);
            }
        }
    }

    /**
     * Returns whether catalog needs to be downloaded from web or not.
     *
     * @param type type of catalog that is checked whether needs to be downloaded
     * @return true if the catalog needs to be downloaded, otherwise false
     */
    public synchronized boolean needsInitialCatalogDownload(
            @NonNull final CatalogEntry.PackageType type) {
        switch (type) {
            case MAP:
                // Fewer than 2 entries means only the root, or nothing, is loaded. A download is
                // also needed when no map version is stored or the stored catalog locale differs
                // from the current one, including when it is null.
                return (m_mapCatalog.size() < 2 || getMapVersion() == null
                        || needsMapCatalogInDifferentLocale());
            case VOICE:
                // May reload the voice catalog from disk first when local data exists but the
                // in-memory root has no children. A download is needed when no local catalog
                // exists or the app version changed since it was stored.
                refreshLocalCatalogIfNeeded();
                return (!getVoiceCatalogDelegate().isLocalCatalogAvailable()
                        || !isVoiceCatalogApplicationVersionUpToDate());
            default:
                return false;
        }
    }

    /**
     * Creates new root entry for voice catalog.
     * @return root entry of current voice catalog
     */
    @NonNull
    public VoiceCatalogEntry newRootPackage() {
        // The voice root uses VOICE_ID_ROOT (-1) as its id and starts NOT_INSTALLED.
        return new VoiceCatalogEntry(VOICE_ID_ROOT, "", "", State.NOT_INSTALLED, null, null, null,
                                     null);
    }

    /**
     * Notifies about map package installation cancellation.
     *
     * @param catalogEntry The catalog entry for which the operation is canceled
     */
    @VisibleForTesting
    public void notifyCancelling(@NonNull final CatalogEntry catalogEntry) {
        for (final PackageLoaderEventListener listener : m_eventListeners) {
            listener.onCancelling(catalogEntry);
        }
    }

    /**
     * Notifies about check update begin.
     * @param type package type for which update is being checked
     */
    public void notifyCheckForUpdateBegin(final CatalogEntry.PackageType type) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onCheckForUpdateBegin(type);
        }
    }

    /**
     * Notifies update check status to the listeners.
     *
     * @param updateAvailable true - update(s) available; false - update(s) unavailable
     */
    public void notifyCheckForUpdateResult(final CatalogEntry.PackageType type,
            final boolean updateAvailable, final boolean checkRunSuccessful) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onCheckForUpdateResult(type, updateAvailable, checkRunSuccessful);
        }
    }

    /**
     * Notifies about map download flowing.
     * @param entry entry which is flowing
     */
    public void notifyMapDownloadFlowing(@NonNull final CatalogEntry entry) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onMapDownloadFlowing(entry);
        }
    }

    /**
     * Notifies about map download blocked state.
     * @param entry entry which is blocked
     */
    public void notifyMapDownloadStuck(@NonNull final CatalogEntry entry) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onMapDownloadStuck(entry);
        }
    }

    /**
     * Notifies about map package installation progress.
     *
     * @param catalogEntry The catalog entry the progress of which has changed
     */
    @VisibleForTesting
    public void notifyProgress(@NonNull final CatalogEntry catalogEntry) {
        for (final PackageLoaderEventListener listener : m_eventListeners) {
            listener.onProgress(catalogEntry);
        }
    }

    /**
     * Notifies about download progress.
     * @param entry catalog entry which progress has changed
     */
    public void notifyProgressChange(final CatalogEntry entry) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onDownloadProgress(entry);
        }
    }

    /**
     * Notifies listener about update begin.
     * @param type of package about which begin of update operation inform
     */
    public void notifyUpdateBegin(final CatalogEntry.PackageType type) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onUpdateBegin(type);
        }
    }

    /**
     * Notifies listener about update progress.
     * @param type package type that's updating
     * @param progress percentage of update done
     */
    public void notifyUpdateProgress(final CatalogEntry.PackageType type, final int progress) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onUpdateProgress(type, progress);
        }
    }

    /**
     * Notifies client about update result.
     * @param type package type
     * @param resultCode result code of the update
     */
    public void notifyUpdateResult(final CatalogEntry.PackageType type,
            final ResultCode resultCode) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onUpdateResult(type, resultCode);
        }
    }

    /**
     * Notifies client update size to be downloaded.
     * @param type of package which will be updated
     * @param downloadedSize size downloaded in bytes
     * @param totalSize total size to be downloaded in bytes
     */
    public void notifyUpdateSize(final CatalogEntry.PackageType type, final long downloadedSize,
            final long totalSize) {
        for (final PackageLoaderListener listener : m_packageLoaderListeners) {
            listener.onUpdateSize(type, downloadedSize, totalSize);
        }
    }

    /**
     * Notifies event listeners that the download of the supplied entry waits for connection.
     * @param catalogEntry the entry which is waiting for connection
     */
    @VisibleForTesting
    public void notifyWaitingForConnection(@NonNull final CatalogEntry catalogEntry) {
        for (final PackageLoaderEventListener listener : m_eventListeners) {
            listener.onWaitingForConnection(catalogEntry);
        }
    }

    /**
     * Sets voice update flag depending on whether there is at least one updatable voice.
     */
    public void refreshVoiceUpdateAvailableFromCatalog() {
        boolean isUpdateAvailable = getNumUpdatableVoicePackages() > 0;
        setUpdateAvailable(CatalogEntry.PackageType.VOICE, isUpdateAvailable);
    }

    /**
     * Removes a listener from registered listeners.
     * i.e. the next and subsequent events are missed
     *
     * @param listener listener to be removed
     */
    public void removeEventListener(@NonNull final PackageLoaderEventListener listener) {
        m_eventListeners.remove(listener);
    }

    /**
     * Removes a listener from registered listeners.
     *
     * @param listener listener to be removed
     */
    public void removeListener(final PackageLoaderListener listener) {
        m_packageLoaderListeners.remove(listener);
    }

    /**
     * Requests the map package catalog entry suggested for the current geographical position.
     * When the request finishes, the suggested entry is marked and listeners are notified.
     *
     */
    public void requestSuggestedMapCatalogEntry() {
        final TaskScheduler mapLoaderScheduler = m_schedulers.get(PackageType.MAP);
        final LoaderTask suggestMapTask =
                new SuggestMapPackageCatalogTask(
                mapLoaderScheduler, getHereMapLoader(), this) {

                    /**
                     * Sets the map package 'suggested' member.
                     * @param entryId the string id
                     */
                    private void setSuggestedMapCatalogEntry(@NonNull final String entryId) {
                        final MapCatalogEntry catalogEntry = getMapCatalogEntry(entryId);
                        if (catalogEntry != null) {
                            catalogEntry.setSuggested(true);
                        }
                    }

                    /**
                     * Removes the map package 'suggested' member.
                     */
                    private void unsetSuggestedMapCatalogEntries() {
                        for (MapCatalogEntry entry : getMapCatalog().getSuggestedEntries()) {
                            entry.setSuggested(false);
                        }
                    }

                    @Override
                    public void onGetSuggestedMapFinished(@NonNull String entryId) {
                        HereLog.d(LOG_TAG,
                                "onGetSuggestedMapFinished: catalog=" + mapMetaDataToString());

                        // All suggestion marks are cleared before the new one is set, so after
                        // this callback at most the one returned id is suggested. An id missing
                        // from the catalog leaves no entry suggested.
                        unsetSuggestedMapCatalogEntries();

                        setSuggestedMapCatalogEntry(entryId);
                        notifySuggestedMapResult();
                    }
                };
        mapLoaderScheduler.schedule(suggestMapTask);
    }

    /**
     * Resets the catalog needs clean download flag.
     */
    public void resetCatalogNeedsCleanDownload() {
        m_catalogNeedsCleanDownload = false;
    }

    /**
     * Sets map catalog locale in asynchronous way.
     */
    public void setMapCatalogLocale(String mapCatalogLocale) {
        PackageLoaderPersistentValueGroup
                .getInstance().MapCatalogLocale.setAsync(mapCatalogLocale);
    }

    public void setMapsDiskCacheSize(long size) {
        m_mapsDiskCacheSize = size;
    }

    /**
     * Used only for unit testing to inject mock schedulers.
     *
     * @param schedulers the map of schedulers to be set
     */
    @VisibleForTesting
    public void setSchedulers(@NonNull final EnumMap<CatalogEntry.PackageType, TaskScheduler>
                               schedulers) {
        m_schedulers = schedulers;
    }

    /**
     * Sets the package entry containing the voice skin which should be used. Either the voice skin
     * is already installed and the info is stored by PackageLoader or it has been selected by user
     * and has just finished installing.
     *
     * @param id the voice entry that should be used
     * @return a boolean indicating whether the newly selected skin is active
     */
    public boolean setSelectedVoiceSkin(@NonNull VoiceCatalogEntry id) {
        final String voiceId = id.getId();
        // Re-selecting the current voice returns true without validating it or applying it to
        // navigation again.
        if (voiceId.equals(getSelectedVoiceSkin().getId())) {
            return true;
        }

        VoiceCatalogEntry voiceSkinForUsage = validateEntry(id);

        // An id not found in the voice catalog resolves to the no-voice entry here. Anything not
        // INSTALLED is rejected without changing the stored selection.
        if (voiceSkinForUsage.getState() != State.INSTALLED) {
            return false;
        }

        HereLog.d(LOG_TAG, "selecting voice skin : " + voiceSkinForUsage);

        // Update the actual persistent value for later lookup.
        PackageLoaderPersistentValueGroup
                .getInstance().setVoiceSkin(voiceSkinForUsage);

        // Once an installation has happened then check if it's been activated or not.
        NavigationManager.Error result = setNavigationVoice(voiceSkinForUsage);
        HereLog.d(LOG_TAG, "setVoiceSkinId: " + result);
        // True only when NavigationManager accepted the voice skin.
        return result == NavigationManager.Error.NONE;
    }

    /**
     * Sets whether the update for the given package type exists or not.
     *
     * @param type The type of package which to set the update flag - pass false if no update
     *             at all
     * @param isAvailable true if there is update, false otherwise
     */
    public void setUpdateAvailable(final CatalogEntry.PackageType type,
                                   boolean isAvailable) {
        final PackageLoaderPersistentValueGroup prefs =
                PackageLoaderPersistentValueGroup.getInstance();
        if (type == CatalogEntry.PackageType.MAP) {
            // Clear any earlier flag notifications, new availability could have occurred
            if (!prefs.IsMapUpdateAvailable.get() && isAvailable) {
                prefs
                        .MapUpdateAvailableNotificationShown
                        .setAsync(false);
            }
            HereLog.i(LOG_TAG, "Set map data update available:"
                    + isAvailable);
            prefs.IsMapUpdateAvailable.setAsync(isAvailable);
            // The check timestamp is refreshed on every call, whatever the result.
            prefs
                    .CheckForMapUpdateTimestamp
                    .setAsync(System.currentTimeMillis());
            final GeneralPersistentValueGroup persistentValueGroup = GeneralPersistentValueGroup
                    .getInstance();
            persistentValueGroup.ShouldDisplayMapRequiresUpdateIndicator
                    .setAsync(isAvailable);
        } else if (type == CatalogEntry.PackageType.VOICE) {
            if (!prefs.IsVoiceUpdateAvailable.get() && isAvailable) {
                prefs
                        .VoiceUpdateAvailableNotificationShown
                        .setAsync(false);
            }
            prefs.IsVoiceUpdateAvailable.setAsync(isAvailable);
            prefs
                    .CheckForVoiceUpdateTimestamp
                    .setAsync(System.currentTimeMillis());
        }

        // Runs for every type, including types that changed no flag above.
        getUpdateNotificationManager().setupUpdateAvailableNotification(type);
    }

    @VisibleForTesting
    public void stopForegroundIfSchedulersAreIdle() {
        final TaskScheduler voiceScheduler = m_schedulers.get(CatalogEntry.PackageType.VOICE);
        final TaskScheduler mapScheduler = m_schedulers.get(CatalogEntry.PackageType.MAP);
        // tryLock never blocks. If either scheduler's lock is held at that moment, this call
        // returns without releasing anything, and the next finished task tries again. Locks are
        // taken voice first, then map, and are released in reverse order by the finally blocks.
        if (!voiceScheduler.getLock().tryLock()) {
            return;
        }
        try {
            if (!mapScheduler.getLock().tryLock()) {
                return;
            }
            try {
                // Listeners are released only when both schedulers are IDLE. An active operation
                // on either type keeps the network receiver, online-setting listener and restart
                // listener registered.
                if (mapScheduler.getCurrentOperation() == Operation.IDLE
                        && voiceScheduler.getCurrentOperation() == Operation.IDLE) {
                    /*
                     * If there are no ongoing actions, stop listening to
                     * connection state changes and application restarts.
                     */
                    releaseAllListeners();
                }
            } finally {
                mapScheduler.getLock().unlock();
            }
        } finally {
            voiceScheduler.getLock().unlock();
        }
    }

    /**
     * Uninstalls a package.
     *
     * @param toUninstall catalog entry to uninstall
     */
    public void uninstallPackage(final CatalogEntry toUninstall) {
        // Only INSTALLED or UNINSTALLATION_FAILED entries can be uninstalled. The toast and
        // listener registration happen only when the task is scheduled.
        if (toUninstall.getState() != State.INSTALLED
                && toUninstall.getState() != State.UNINSTALLATION_FAILED) {
            HereLog.e(LOG_TAG, "Reject uninstallation request, wrong entry state!"
                    + " entry = " + toUninstall);
            return;
        }

        LoaderTask task = null;

        if (toUninstall.getPackageType() == CatalogEntry.PackageType.MAP) {
                task = new UninstallMapPackageTask(
                    m_mapScheduler, toUninstall.getId(), getHereMapLoader(), this);
        } else if (toUninstall.getPackageType() == CatalogEntry.PackageType.VOICE) {
            task = new UninstallVoicePackageTask(
                    m_voiceScheduler, (VoiceCatalogEntry) toUninstall, getVoiceCatalogDelegate(),
                    this, m_voiceCatalog);
        }

        if (m_schedulers.get(toUninstall.getPackageType()).schedule(task)) {
            String msg = m_context.getString(R.string.comp_ml_uninstall_toast,
                    toUninstall.getTitle());
            Toast.makeText(m_context, msg, Toast.LENGTH_SHORT).show();
            registerListeners();
        }
    }

    public synchronized void updateEntryState(final CatalogEntry catalogEntry) {
        notifyDownloadChange(catalogEntry);
    }

    /**
     * Notifies event listeners about the first downloading map package: progress when connected,
     * waiting for connection otherwise.
     * @param status current connectivity status
     */
    public void updateMapPackageDownloadProgressNotification(
            @NonNull final ConnectivityStatus status) {
        final List<MapCatalogEntry> downloadingMapEntries =
                m_mapCatalog.getEntriesByState(STATE_SET_DOWNLOADING);

        if (downloadingMapEntries.isEmpty()) {
            return;
        }

        // Only the first downloading entry is reported, in HashMap iteration order.
        final CatalogEntry catalogEntry = downloadingMapEntries.get(0);
        if (catalogEntry == null) {
            return;
        }

        // Connected reports progress. Any other status reports waiting for connection for the same
        // entry.
        if (status == ConnectivityStatus.CONNECTED) {
            notifyProgress(catalogEntry);
        } else {
            notifyWaitingForConnection(catalogEntry);
        }
    }

    /**
     * @param type package type to update
     * @param updatePartiallyInstalledMaps flag passed to the map update task
     * @return true if the update task is added to scheduler, false otherwise
     */
    public boolean updatePackages(final CatalogEntry.PackageType type, final
            boolean updatePartiallyInstalledMaps) {
        LoaderTask task = null;
        if (type == CatalogEntry.PackageType.MAP) {
            task = new UpdateMapPackagesTask(m_mapScheduler, updatePartiallyInstalledMaps,
                    getHereMapLoader(), this);
        } else if (type == CatalogEntry.PackageType.VOICE) {
            task = new UpdateVoicePackagesTask(
                    m_voiceScheduler, getVoiceCatalogDelegate(), this, m_voiceCatalog);
        }

        if (m_schedulers.get(type).schedule(task)) {
            registerListeners();
            return true;
        }

        return false;
    }

    /**
     * Saves current application version into persistent value groups.
     */
    public void updateVoiceCatalogApplicationVersion() {

        final PackageLoaderPersistentValueGroup persistentValueGroup =
                PackageLoaderPersistentValueGroup.getInstance();
        persistentValueGroup.VoiceCatalogApplicationVersion.setAsync(
                VersionUtils.getAppVersion(m_context));
    }

    /**
     * @param entry catalog entry with updated info
     */
    public synchronized void updateEntryState(final CatalogEntry entry,
            @NonNull final CatalogEntry.State state) {
        entry.setState(state);
        notifyDownloadChange(entry);
    }

    /**
     * @param resultCode result code from package manager
     */
    public synchronized void updateEntryState(final CatalogEntry entry,
            @NonNull final CatalogEntry.State state, final ResultCode resultCode) {
        entry.setState(state);
        if (entry instanceof MapCatalogEntry) {
            ((MapCatalogEntry) entry).setMapLoaderResultCode(resultCode);
        }
        notifyDownloadChange(entry);
    }

    /**
     * @param resultCode result code
     */
    public synchronized void updateEntryState(final MapCatalogEntry mcEntry,
            final ResultCode resultCode) {
        mcEntry.setMapLoaderResultCode(resultCode);
        notifyDownloadChange(mcEntry);
    }

    /**
     * @param entry will be revalidated against the voice catalog, in case the entry is not
     *              found this method will return none voice
     * @return selected or none voice
     */
    @NonNull
    public VoiceCatalogEntry validateEntry(@NonNull VoiceCatalogEntry entry) {
        if (!entry.isIdNone()) {
            // Ids unknown to the current voice catalog resolve to the no-voice entry, as does a
            // none id.
            final VoiceCatalogEntry foundEntry = m_voiceCatalog.getEntry(entry.getId());
            return foundEntry == null ? getNoVoiceEntry() : foundEntry;
        } else {
            return getNoVoiceEntry();
        }
    }

    /**
     * Reasons of aborting package downloading.
     */
    public enum AbortReason {
        /** Package downloading is aborted because no connection is available.*/
        NO_CONNECTION,
        USER
    }

    /**
     * Online connectivity status of the device.
     */
    public enum ConnectivityStatus {
        CONNECTED, WAITING_FOR_CONNECTION
    }

    /**
    * Observer interface for the package manager.
    */
    public interface PackageLoaderListener {
        /**
         * Called when all asynchronous tasks have been aborted.
         *
         * @param abortReason AbortReason
         */
        void onAllTasksAborted(@NonNull AbortReason abortReason);

        /**
         * Called to indicate start of updates checking for the provided type.
         *
         * @param type The type of package to check updates.
         */
        void onCheckForUpdateBegin(CatalogEntry.PackageType type);

        /**
         * Called to indicate the result of updates checking for the provided type.
         *
         * @param type The type of package to check updates.
         * @param isUpdateFound a flag of result on update checking
         * @param isClientUpdate second flag reported with the result
         *
         */
        void onCheckForUpdateResult(CatalogEntry.PackageType type, boolean isUpdateFound,
                                    boolean isClientUpdate);

        /**
         * Called when the connectivity status changes.
         * @param status current connection status
         */
        void onConnectivityStatusChange(@NonNull ConnectivityStatus status);

        /**
         * Called when the state of a package changes.
         */
        void onDownloadChange(CatalogEntry entry);

        /**
         * Called to indicate start of map catalog download.
         */
        void onDownloadMapCatalogBegin();

        /**
         * Notify client when the map catalog downloading has been completed.
         *
         * @param resultCode catalog downloading result code
         */
        void onDownloadMapCatalogResult(@NonNull ResultCode resultCode);

        /**
         * Called to provide map package download progress.
         *
         * @param catalogEntry catalog entry about which the listener is called
         */
        void onDownloadProgress(CatalogEntry catalogEntry);

        /**
         * Called to indicate start of voice catalog download.
         */
        void onDownloadVoiceCatalogBegin();

        /**
         * Notify client when download of local voice catalog has been completed.
         *
         * @param errorCode catalog downloading result code
         */
        void onDownloadVoiceCatalogResult(@NonNull VoiceCatalog.Error errorCode);

        /**
         * Notify client when flow for map package download has been resumed.
         *
         * @param catalogEntry catalog entry which is flowing
         */
        void onMapDownloadFlowing(@NonNull CatalogEntry catalogEntry);

        /**
         * Notify client when map package download is stuck.
         *
         * @param catalogEntry catalog entry which is blocked
         */
        void onMapDownloadStuck(@NonNull CatalogEntry catalogEntry);

        /**
         * Forwarded from both schedulers whenever their operation changes.
         */
        void onServiceStateChanged(Operation operation);

        /**
         * Called when suggested map result is updated.
         */
        void onSuggestedMapResult();

        /**
         * Called to indicate start of update for packages of the provided type.
         * @param type The type of package to install update.
         */
        void onUpdateBegin(CatalogEntry.PackageType type);

        /**
         * Called to provide update progress in percentage.
         *
         * @param type The type of package to update.
         * @param progress Percentage of the downloaded update.
         */
        void onUpdateProgress(CatalogEntry.PackageType type, int progress);

        /**
         * Called to provide package update result for packages of the provided type.
         *
         * @param type The type of package to install update.
         * @param resultCode result code of the update.
         */
        void onUpdateResult(CatalogEntry.PackageType type, ResultCode resultCode);

        /**
         * Called to provide package total size to update.
         *
         * @param type The type of package to update.
         * @param downloadedSize size downloaded in bytes
         * @param totalSize total size to be downloaded in bytes
         */
        void onUpdateSize(CatalogEntry.PackageType type,
                final long downloadedSize, final long totalSize);
    }

    /**
     * Observer interface for events from the package manager.
     */
    public interface PackageLoaderEventListener {

        /**
         * Called when an package installation is cancelled.
         *
         * @param catalogEntry The catalog entry for which the operation is canceled
         */
        void onCancelling(@NonNull CatalogEntry catalogEntry);

        /**
         * Called to provide map package download progress.
         *
         * @param catalogEntry catalog entry about which the listener is called
         */
        void onProgress(@NonNull CatalogEntry catalogEntry);

        /**
         * Called when the map download waits for an internet connection.
         *
         * @param catalogEntry catalog entry about which the listener is called
         */
        void onWaitingForConnection(@NonNull CatalogEntry catalogEntry);
    }

    /**
     * A package type-symmetric collection of catalog entries.
     *
     * @param <T> the concrete class of catalog entries this catalog can store
     */
    public static class PackageCatalog<T extends CatalogEntry> {
        /**
         * Guards m_entryMap. Every operation here that walks or changes the map takes this lock.
         */
        @NonNull
        public final Object m_mutex = new Object();
        public final HashMap<String, T> m_entryMap = new HashMap<>();
        public T m_rootEntry = null;

        /**
         * Returns catalog entries currently in supplied state.
         *
         * @param state with which entries are to be returned
         * @return list of all entries of whom states match the supplied one
         */
        @NonNull
        public List<T> getEntriesByState(final EnumSet<CatalogEntry.State> state) {
            synchronized (m_mutex) {
                final List<T> list = new LinkedList<>();

                // Returns a new list, so callers can keep it after the lock is released.
                for (final T catalogEntry : m_entryMap.values()) {
                    final CatalogEntry.State entryState = catalogEntry.getState();
                    if (state.contains(entryState)) {
                        list.add(catalogEntry);
                    }
                }
                return list;
            }
        }

        /**
         * Returns catalog entry based on it's String id.
         *
         * @param id of catalog entry
         * @return catalog entry with provided String id
         */
        public T getEntry(final String id) {
            synchronized (m_mutex) {
                return m_entryMap.get(id);
            }
        }

        /**
         * Returns root of the catalog.
         *
         * @return root of the catalog
         */
        public T getRoot() {
            synchronized (m_mutex) {
                return m_rootEntry;
            }
        }

        @NonNull
        public List<T> getSuggestedEntries() {
            synchronized (m_mutex) {
                final List<T> list = new LinkedList<>();

                for (final T catalogEntry : m_entryMap.values()) {
                    if (catalogEntry.isSuggested()) {
                        list.add(catalogEntry);
                    }
                }
                return list;
            }
        }

        /**
         * Sets root of the catalog and automatically add all sub-entries to the hash map.
         *
         * @param rootEntry entry to set as parent - i.e. will become root of the tree
         */
        public void setRoot(final T rootEntry) {
            // The id map is always cleared. A null root empties the map but leaves m_rootEntry as
            // it was.
            synchronized (m_mutex) {
                m_entryMap.clear();
                if (rootEntry != null) {
                    m_rootEntry = rootEntry;
                    // Depth-first catalog parsing
                    final Stack<CatalogEntry> catalogEntries = new Stack<>();
                    catalogEntries.add(m_rootEntry);
                    while (!catalogEntries.isEmpty()) {
                        final CatalogEntry entry = catalogEntries.pop();
                        // Every node, root included, is indexed by id. If ids repeat, the entry
                        // popped last wins.
                        m_entryMap.put(entry.getId(), (T)entry);
                        for (CatalogEntry childEntry : entry.getChildren()) {
                            catalogEntries.push(childEntry);
                        }
                    }
                }
            }
        }

        /**
         * Reads the map size without taking m_mutex.
         */
        public int size() {
            return m_entryMap.size();
        }
    }

    /**
     * Every callback is a no-op, so subclasses override only the events they need.
     */
    public abstract static class SimplePackageLoaderListener implements PackageLoaderListener {
        @Override
        public void onAllTasksAborted(@NonNull AbortReason abortReason) {

        }

        @Override
        public void onCheckForUpdateBegin(CatalogEntry.PackageType type) {

        }

        @Override
        public void onCheckForUpdateResult(CatalogEntry.PackageType type,
                                           boolean isUpdateFound, boolean isClientUpdate) {

        }

        @Override
        public void onConnectivityStatusChange(@NonNull ConnectivityStatus status) {

        }

        @Override
        public void onDownloadChange(CatalogEntry entry) {

        }

        @Override
        public void onDownloadMapCatalogBegin() {

        }

        @Override
        public void onDownloadMapCatalogResult(@NonNull ResultCode resultCode) {

        }

        @Override
        public void onDownloadProgress(CatalogEntry catalogEntry) {

        }

        @Override
        public void onDownloadVoiceCatalogBegin() {

        }

        @Override
        public void onDownloadVoiceCatalogResult(@NonNull VoiceCatalog.Error errorCode) {

        }

        @Override
        public void onMapDownloadFlowing(@NonNull CatalogEntry catalogEntry) {

        }

        @Override
        public void onMapDownloadStuck(@NonNull CatalogEntry catalogEntry) {

        }

        @Override
        public void onServiceStateChanged(Operation operation) {

        }

        @Override
        public void onSuggestedMapResult() {

        }

        @Override
        public void onUpdateBegin(CatalogEntry.PackageType type) {

        }

        @Override
        public void onUpdateProgress(CatalogEntry.PackageType type, int progress) {

        }

        @Override
        public void onUpdateResult(CatalogEntry.PackageType type, ResultCode resultCode) {

        }

        @Override
        public void onUpdateSize(CatalogEntry.PackageType type,
                                 final long downloadedSize, final long totalSize) {

        }
    }
}
