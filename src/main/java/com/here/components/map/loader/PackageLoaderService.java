/*
 * Keeps in-memory trees of map and voice catalog entries and sends catalog downloads, update
 * checks and package installs into one operation queue per catalog type. On creation it restores
 * the map catalog from a cached JSON file and resets entries that were left mid-operation. It also
 * rebuilds the voice catalog from the SDK voice catalog's packages and skins. Both queues share
 * one state listener, which forwards task changes to loader listeners, shows a foreground
 * notification describing busy voice entries and running updates, and stops the service once both
 * queues are idle and no client is bound. Entry changes, connectivity changes and catalog results
 * fan out to the registered loader and install listeners, while update flags and the selected
 * voice are kept in loader preferences.
 */
package com.here.components.map.loader;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.guidance.VoiceSkin;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.odml.MapLoader;
import com.here.app.resources.R;
import com.here.components.concurrent.TaskExecutor;
import com.here.components.core.AppInitializer;
import com.here.components.core.AppSettings;
import com.here.components.network.ConnectivityAnalyzer;
import com.here.components.preferences.PreferenceObserver;
import com.here.components.utils.Checks;
import com.here.components.utils.ErrorReporter;
import com.here.components.utils.LanguageUtils;
import com.here.components.utils.TextFiles;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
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
 * A background service which downloads and installs map and voice packages and keeps
 * the local map and voice catalogs.
 *
 * Results of the asynchronous operations are delivered via {@link LoaderListener}.
 * {@link LoaderListenerAdapter} implements {@link LoaderListener} with empty defaults.
 */
public class PackageLoaderService extends Service {

    private static final String TAG = PackageLoaderService.class.getSimpleName();
    /**
     * Every install state except NOT_INSTALLED. EnumSet.complementOf builds it from the whole
     * enum, so any state added to InstallState is included with no change here.
     */
    public static final EnumSet<CatalogEntry.InstallState> nonUninstalledStates =
            EnumSet.complementOf(EnumSet.of(CatalogEntry.InstallState.NOT_INSTALLED));

    /**
     * States for which appendProgressText lists a voice entry in the foreground notification text.
     */
    private static final EnumSet<CatalogEntry.InstallState> busyStates =
            EnumSet.of(CatalogEntry.InstallState.ENQUEUED_FOR_INSTALLATION,
                       CatalogEntry.InstallState.DOWNLOADING,
                       CatalogEntry.InstallState.INSTALLING);

    /**
     * Used by notifyConnectivity to find the map entry whose download is reported as paused or
     * resumed.
     */
    private static final EnumSet<CatalogEntry.InstallState> downloadingStates =
            EnumSet.of(CatalogEntry.InstallState.DOWNLOADING);

    boolean startRequested;

    /**
     * Handed out by every onBind call; LocalBinder declares no members of its own.
     */
    private final LocalBinder binder = new LocalBinder();

    /**
     * Operation queues for map and voice packages, by catalog type.
     */
    public EnumMap<CatalogEntry.CatalogType, OperationQueue> mapsByType =
            new EnumMap<>(CatalogEntry.CatalogType.class);

    /**
     * Entries of the map catalog.
     */
    public final EntryCache<MapCatalogEntry> mapCatalog = new EntryCache<>();

    /**
     * Entries of the voice catalog.
     */
    public final EntryCache<VoiceCatalogEntry> voiceCatalog = new EntryCache<>();

    /** Set of the currently registered {@link LoaderListener} callbacks */
    final CopyOnWriteArraySet<LoaderListener> loaderListeners =
            new CopyOnWriteArraySet<LoaderListener>();

    /** Set of the currently registered {@link InstallListener} callbacks */
    final CopyOnWriteArraySet<InstallListener> installListeners =
            new CopyOnWriteArraySet<InstallListener>();

    /** Total size of the installed map packages */
    long installedBytes;

    /**
     * Reset to zero at construction and again in onCreate.
     */
    int downloadFlags;

    /**
     * True between onBind and onUnbind. stopIfIdle calls stopSelf only while this is false, so a
     * bound client keeps the service alive even when both queues are idle.
     */
    private boolean isBound;

    /**
     * Captured once at construction. canStartUpdate compares the stored selected map locale
     * against this value, so a locale change after construction is seen only by a new service
     * instance.
     */
    final String locale;
    /**
     * Set in onCreate when the cached map catalog path is not a regular file or is not both
     * readable and writable.
     */
    boolean catalogFileUnusable;

    /**
     * Also registered in mapsByType under MAP. Code that looks queues up by type and code that
     * uses this field reach the same object.
     */
    public final OperationQueue mapUpdater;
    /**
     * Registered in mapsByType under VOICE and shares the same state listener as mapUpdater.
     */
    final OperationQueue voiceUpdater;

    /**
     * Field initializers run before this body, so mapsByType and both catalogs already exist when
     * the queues are created and registered below.
     */
    public PackageLoaderService() {
        installedBytes = 0;
        downloadFlags = 0;
        isBound = false;
        catalogFileUnusable = false;
        locale = MapLocaleProvider.getCurrentLocale();

        // One listener serves both queues, so the notification text is always rebuilt from the
        // state of both queues, whichever queue reported the change.
        OperationQueue.StateListener updateTrigger = new OperationQueue.StateListener() {

            @Override
            public void onTaskChanged(LoaderTask loaderTask) {
                // Forwarded on the thread the queue calls back on. Listeners that touch UI must
                // hand the work over themselves.
                for (LoaderListener listener : loaderListeners) {
                    listener.onLoaderTaskChanged(loaderTask);
                }
            }

            @Override
            public void onStateChanged() {
                // The text is built in a fixed order: busy voice entries first, then the map
                // update label, then the voice update label, joined by ", ". For example, one
                // downloading voice plus a map update in UPDATE_PACKAGES gives "<loading text for
                // that voice>, <updating maps text>".
                StringBuilder progressString = new StringBuilder();
                appendProgressText(progressString);

                if (getUpdateState(CatalogEntry.CatalogType.MAP) == LoaderTask.UPDATE_PACKAGES) {
                    if (progressString.length() != 0) {
                        progressString.append(", ");
                    }
                    progressString.append(
                            getString(R.string.comp_ml_notification_updating_maps));
                }

                if (getUpdateState(CatalogEntry.CatalogType.VOICE) == LoaderTask.UPDATE_PACKAGES) {
                    if (progressString.length() != 0) {
                        progressString.append(", ");
                    }
                    progressString.append(
                            getString(R.string.comp_ml_notification_updating_voices));
                }

                // An empty message skips startForeground. Any notification already shown stays
                // until stopIfIdle removes it.
                final String message = progressString.toString();
                if (!message.isEmpty()) {
                    // startForeground is run through TaskExecutor rather than inline on the
                    // queue's callback thread.
                    TaskExecutor.execute(new TaskExecutor.NamedTask(TAG + ".startForegroundAsync") {
                        @Override
                        public void run() {
                            // The fixed notification id means each call replaces the one ongoing
                            // notification instead of adding another.
                            startForeground(12345, buildNotification(message));
                        }
                    });
                }

                // Runs after every state change, including when the message is empty, so the
                // service stops itself soon after the last task finishes.
                TaskExecutor.execute(new TaskExecutor.NamedTask(TAG + ".checkServiceNeededAsync") {
                    @Override
                    public void run() {
                        stopIfIdle();
                    }
                });
            }
        };
        // The queues are created here rather than at their declaration because both need the local
        // updateTrigger listener.
        mapUpdater = new OperationQueue(CatalogEntry.CatalogType.MAP, updateTrigger);
        voiceUpdater = new OperationQueue(CatalogEntry.CatalogType.VOICE, updateTrigger);

        /* register the queues by catalog type */
        mapsByType.put(CatalogEntry.CatalogType.MAP, mapUpdater);
        mapsByType.put(CatalogEntry.CatalogType.VOICE, voiceUpdater);
    }

    /**
     * Builds the ongoing download notification. Tapping it opens the app's launch activity, and
     * FLAG_NO_CLEAR keeps it from being cleared by the user.
     */
    @SuppressWarnings("deprecation")
    private Notification buildNotification(String message) {
        // Request code 0 and flags 0 on the launch intent: if a PendingIntent matching this launch
        // intent and request code already exists, Android returns that existing one.
        final PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                getPackageManager().getLaunchIntentForPackage(getPackageName()), 0);
        final String tickerText = getString(R.string.comp_ml_downloading_notification);
        final Notification notification = new Notification.Builder(getApplicationContext())
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker(tickerText)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(tickerText)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .build();
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * Path of the cached map catalog file.
     */
    static String getMapCatalogPath() {
        // The file name is appended directly to the cache path; no separator is added here.
        return Extras.MapSettings.getMapDataCachePath() + "mapcatalog.json";
    }

    /**
     * Checks if a voice skin other than the two built-in ones is available.
     * @return {@code true} if such a voice skin exists.
     */
    public static boolean hasCustomVoiceSkin() {
        // Returns true at the first skin whose id matches neither of the two fixed ids, and false
        // for an empty skin list.
        for (VoiceSkin skin : getVoiceCatalogInstance().getVoiceSkins()) {
            if (skin.getId() != 1003L
                    && skin.getId() != 100003001L) {
                return true;
            }
        }
        return false;
    }

    /**
     * CONNECTED requires both a network connection and the online-mode setting (see
     * getConnectivityState).
     */
    public static enum ConnectivityState {
        CONNECTED,
        WAITING_FOR_CONNECTION
    }

    /**
     * Only the first entry found in DOWNLOADING is reported. getInState collects from a HashMap,
     * so when several map entries are downloading the choice among them is not defined. Voice
     * entries are never considered here.
     */
    final void notifyConnectivity(ConnectivityState connectivityState) {
        List<MapCatalogEntry> allDownloadingEntries =
                mapCatalog.getInState(downloadingStates);
        if (!allDownloadingEntries.isEmpty()) {
            CatalogEntry downloadingEntry = allDownloadingEntries.get(0);
            if (downloadingEntry == null) {
                Log.w(TAG, "Map download queue not empty but item is null");
            } else {
                // CONNECTED yields onDownloadResumed; any other state yields onDownloadPaused, for
                // every registered install listener.
                if (connectivityState == ConnectivityState.CONNECTED) {
                    for (InstallListener listener : installListeners) {
                        listener.onDownloadResumed(downloadingEntry);
                    }
                } else {
                    for (InstallListener listener : installListeners) {
                        listener.onDownloadPaused(downloadingEntry);
                    }
                }
            }
        }
    }

    /**
     * Returns {@link ConnectivityState#CONNECTED} if Internet connection is available
     * and allowed by the settings
     */
    public static ConnectivityState getConnectivityState() {
        ConnectivityAnalyzer connectivityAnalyzer = ConnectivityAnalyzer.getInstance();

        // Refreshes the analyzer before reading isConnected, so the answer reflects the current
        // network and not a cached value.
        connectivityAnalyzer.update();

        // Both conditions are required. A working network with online mode switched off still
        // gives WAITING_FOR_CONNECTION.
        boolean connected = connectivityAnalyzer.isConnected()
                && AppSettings.getInstance().onlineMode.get();

        if (connected) {
            return ConnectivityState.CONNECTED;
        }

        return ConnectivityState.WAITING_FOR_CONNECTION;
    }

    /**
     * Registered in onCreate with the analyzer's intent filter. Each broadcast recomputes the
     * state, tells install listeners first and then loader listeners.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            new StringBuilder("onReceive, m_downloadFlags: ").append(downloadFlags);
            ConnectivityState connectivityState = getConnectivityState();
            notifyConnectivity(connectivityState);
            for (LoaderListener listener : loaderListeners) {
                listener.onConnectivityChanged(connectivityState);
            }
        }
    };

    /**
     * Reacts to the online-mode setting. Unlike connectivityReceiver, it notifies only install
     * listeners, not loader listeners.
     */
    private final PreferenceObserver<Boolean> settingListener = new PreferenceObserver<Boolean>() {
        @Override
        public void onChanged(Boolean newValue) {
            notifyConnectivity(getConnectivityState());
        }
    };

    @Override
    public void onCreate() {
        new StringBuilder("onCreate this:").append(this);
        super.onCreate();
        // When the app is not initialized, the service stops at once and registers neither the
        // receiver nor the setting listener. onDestroy copes with this by catching the unregister
        // failure.
        if (!AppInitializer.getInstance().isInitialized()) {
            stopForeground(true /* remove notification */);
            stopSelf();
        } else {
            registerReceiver(connectivityReceiver, ConnectivityAnalyzer.getInstance().intentFilter);
            AppSettings.getInstance().onlineMode.addListener(settingListener);

            downloadFlags = 0;
            final String mapCatalogPath = getMapCatalogPath();
            File mapCatalogFile = new File(mapCatalogPath);
            // The check runs before loadMapCatalog, so it reflects the file as found at startup.
            catalogFileUnusable = !(mapCatalogFile.isFile() && mapCatalogFile.canRead() && mapCatalogFile.canWrite());

            // The voice catalog is initialized before loadVoiceCatalog reloads it and reads its
            // packages and skins.
            getVoiceCatalog().initialize();

            SdkMapLoader.INSTANCE.initialize();

            // The map catalog is loaded before the voice catalog. Both must be loaded before the
            // selected-voice check below, which looks up skins in the SDK catalog.
            loadMapCatalog();
            loadVoiceCatalog();

            // Only a non-default selection is checked. Long.parseLong requires the selected
            // entry's id to be numeric and throws NumberFormatException otherwise.
            if (!LoaderPreferences.getInstance().getSelectedVoiceEntry(this).id
                    .equals(LoaderPreferences.getDefaultVoiceEntry(this).id)) {
                // if the selected voice skin cannot be loaded, fall back to the default voice
                VoiceSkin selectedSkin = getVoiceCatalog().getVoiceSkin(
                        Long.parseLong(LoaderPreferences.getInstance().getSelectedVoiceEntry(this).id));
                // A selected skin the SDK no longer knows is replaced by the default voice entry
                // through selectVoiceSkin, which also writes the preference.
                if (selectedSkin == null) {
                    selectVoiceSkin(LoaderPreferences.getDefaultVoiceEntry(this));
                }
            }

            new StringBuilder("  voices: ").append(getVoiceCatalogSummary());
            new StringBuilder("  maps: ").append(getMapCatalogSummary());
        }
    }

    /**
     * Synchronized on the service, like the entry-state setters, so it does not overlap with them.
     */
    @Override
    public synchronized void onDestroy() {
        new StringBuilder("onDestroy this:").append(this);

        AppSettings.getInstance().onlineMode.removeListener(settingListener);
        try {
            // unregisterReceiver throws IllegalArgumentException when onCreate took the
            // uninitialized path and never registered the receiver.
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException ex) {
            // the receiver is not registered
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        isBound = true;
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Service.onUnbind returns false by default, so onRebind is not requested unless a
        // subclass changes that.
        boolean result = super.onUnbind(intent);
        isBound = false;

        // Clearing isBound before stopIfIdle lets an idle service stop as soon as its last client
        // unbinds.
        stopIfIdle();

        return result;
    }

    /**
     * The service is started by downloadCatalog and requestInstall so that it keeps running after
     * clients unbind, until stopIfIdle stops it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new StringBuilder("Received start id ").append(startId).append(": ").append(intent);

        // Make sure service doesn't get restarted after killing
        return START_NOT_STICKY;
    }

    /**
     * Only notifies listeners. The caller must already have changed the entry's fields.
     */
    protected final synchronized void setEntryState(CatalogEntry entry) {
        notifyEntryUpdated(entry);
    }

    /**
     * Writes the state and notifies listeners on the caller's thread while holding the service
     * monitor.
     */
    final synchronized void setEntryState(CatalogEntry entry,
                                    CatalogEntry.InstallState state) {
        entry.state = state;
        notifyEntryUpdated(entry);
    }

    /**
     * Sets state and result code together so listeners see both in a single onEntryUpdated call.
     */
    protected final synchronized void setMapEntryState(MapCatalogEntry mapEntry,
                                                 CatalogEntry.InstallState state,
                                                 MapLoader.ResultCode result) {
        mapEntry.state = state;
        mapEntry.resultCode = result;
        notifyEntryUpdated(mapEntry);
    }

    /**
     * Updates only the result code and leaves the install state unchanged.
     */
    protected final synchronized void setMapResult(MapCatalogEntry mapEntry,
                                             MapLoader.ResultCode result) {
        mapEntry.resultCode = result;
        notifyEntryUpdated(mapEntry);
    }

    private void loadMapCatalog() {
        // The cache lock is held across parsing, normalizing and setRoot, so getByName and
        // getInState never see a half-built index.
        synchronized (mapCatalog.lock) {
            // Load map catalog JSON file
            MapCatalogEntry mapCatalogEntry = null;
            try {
                // Any read or parse failure leaves mapCatalogEntry null and falls through to the
                // empty root below.
                String jsonString = TextFiles.read(getMapCatalogPath(), "UTF-8");

                JSONObject jsonObject = new JSONObject(jsonString);
                mapCatalogEntry = MapCatalogEntry.fromJson(jsonObject);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "Map catalog file not found.", e);
            } catch (IOException e) {
                Log.e(TAG, "Error while reading map catalog file.", e);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing map catalog json", e);
            }

            if (mapCatalogEntry == null) {
                // With only this root indexed, the catalog holds a single entry.
                // canStartUpdate(MAP) therefore returns true because the size is below 2.
                mapCatalogEntry = new MapCatalogEntry("MAP_CATALOG_ROOT", "", "", CatalogEntry.InstallState.NOT_INSTALLED);
            } else {
                // Set the proper installation status of the consecutive entries
                Stack<CatalogEntry> itemsToVisit = new Stack<CatalogEntry>();
                itemsToVisit.push(mapCatalogEntry);
                while (!itemsToVisit.isEmpty()) {
                    CatalogEntry entry = itemsToVisit.pop();

                    /*
                        It may happen that the application has been killed while the packages
                        were being installed or uninstalled. To handle this case, we reset the
                        status of the CatalogEntry object to "Not installed" or "Installed".
                     */
                    switch (entry.state) {
                        // Entries caught mid-install, or whose install failed, count as not
                        // installed after a restart.
                        case ENQUEUED_FOR_INSTALLATION:
                        case DOWNLOADING:
                        case INSTALLATION_FAILED:
                        case INSTALLING:
                            entry.state = CatalogEntry.InstallState.NOT_INSTALLED;
                            break;
                        // Entries caught mid-uninstall, or whose uninstall failed, still hold
                        // their data, so they return to INSTALLED.
                        case ENQUEUED_FOR_UNINSTALLATION:
                        case UNINSTALLING:
                        case UNINSTALLATION_FAILED:
                            // revert to installed status
                            entry.state = CatalogEntry.InstallState.INSTALLED;
                            break;
                        case INSTALLED:
                            // Only the topmost installed node of each installed subtree is
                            // counted, so a subtree's size is added once. For example, an
                            // installed country under a non-installed continent adds its size, and
                            // its installed regions add nothing. installedSize is used when
                            // positive, otherwise size. The root has no parent and is never
                            // counted.
                            if (entry.parent != null && !entry.parent.isInstalled()) {
                                installedBytes += entry.installedSize > 0 ? entry.installedSize : entry.size;
                            }
                            break;
                    }

                    for (CatalogEntry child : entry.children) {
                        itemsToVisit.push(child);
                    }
                }
            }

            // Rebuilds the id index from the normalized tree and replaces the previous root.
            mapCatalog.setRoot(mapCatalogEntry);
        }
    }

    /**
     * Builds a fresh tree on every call, with a root of id -1 and kind NONE. Package entries come
     * first, then entries for skins that no package entry covers.
     */
    protected final void loadVoiceCatalog() {
        synchronized (voiceCatalog.lock) {
            VoiceCatalogEntry rootEntry = new VoiceCatalogEntry(-1L, "", "",
                    CatalogEntry.InstallState.NOT_INSTALLED,
                    null, null, null, null, VoiceCatalogEntry.Kind.NONE);
            // This local shadows the voiceCatalog field, which is why the field is written through
            // this.voiceCatalog at the end.
            VoiceCatalogApi voiceCatalog = getVoiceCatalog();

            // Reloaded first so the package and skin lists read below are current.
            voiceCatalog.reload();

            // add an entry for every voice package
            for (VoicePackage voicePackage : voiceCatalog.getVoicePackages()) {
                CatalogEntry catalogEntry = VoiceCatalogEntry.fromPackage(
                        Checks.notNull(voicePackage));
                VoiceSkin skinForPackage = voiceCatalog.getVoiceSkin(voicePackage.getId());
                // True only when the SDK has a skin under the package's id and isSkinOfPackage
                // accepts that pair.
                catalogEntry.updateAvailable = skinForPackage != null
                        && VoiceCatalogEntry.isSkinOfPackage(skinForPackage, voicePackage);
                rootEntry.addChild(catalogEntry);
            }

            /*
             * Add an entry for every voice skin which has no entry yet. Such an entry replaces
             * a package entry of the same locale, unless that entry is the selected voice.
             */
            for (VoiceSkin voiceSkin : voiceCatalog.getVoiceSkins()) {
                long skinId = voiceSkin.getId();
                // Built-in skins get no entry of their own.
                if (!VoiceCatalogEntry.isBuiltInSkinId(skinId)) {
                    // A skin is considered represented when a package entry already has the skin's
                    // id as its id.
                    String skinName = String.valueOf(skinId);

                    boolean skinEntryMissing = true;

                    for (CatalogEntry entry : rootEntry.children) {
                        if (entry.id.equals(skinName)) {
                            skinEntryMissing = false;
                            break;
                        }
                    }

                    if (skinEntryMissing) {
                        VoiceCatalogEntry skinsVirtualEntry =
                                VoiceCatalogEntry.fromSkin(voiceSkin);

                        // Takes the first child with the same locale. That child may be a package
                        // entry or a skin entry added earlier in this loop.
                        VoiceCatalogEntry sameLocaleEntry = null;
                        for (CatalogEntry rootChild : rootEntry.children) {
                            VoiceCatalogEntry rootChildEntry = (VoiceCatalogEntry) Checks.notNull(rootChild);
                            if (VoiceCatalogEntry.hasSameLocale(rootChildEntry, skinsVirtualEntry)) {
                                sameLocaleEntry = rootChildEntry;
                                break;
                            }
                        }

                        if (sameLocaleEntry != null) {
                            // When the same-locale entry is the selected voice, the skin gets no
                            // entry at all, because continue skips the addChild below.
                            if (sameLocaleEntry.id.equals(
                                    LoaderPreferences.getInstance().getSelectedVoiceEntry(this).id)) {
                                // don't touch the current skin's entry
                                continue;
                            } else {
                                // Missing language and description are taken from the entry being
                                // replaced, so the list keeps readable labels.
                                if (TextUtils.isEmpty(skinsVirtualEntry.language)) {
                                    skinsVirtualEntry.language =
                                            sameLocaleEntry.language;
                                }
                                if (TextUtils.isEmpty(skinsVirtualEntry.description)) {
                                    skinsVirtualEntry.description =
                                            sameLocaleEntry.description;
                                }

                                // Replace the package entry for the skin
                                rootEntry.children.remove(sameLocaleEntry);
                            }
                        }

                        rootEntry.addChild(skinsVirtualEntry);
                    }
                }
            }
            // The new root is indexed before the update flag is computed, because
            // getVoiceUpdateCount reads the installed entries from this cache.
            this.voiceCatalog.setRoot(rootEntry);
            updateVoiceUpdateFlag();
        }
    }

    /**
     * Returns the voice catalog used by the service.
     */
    final synchronized VoiceCatalogApi getVoiceCatalog() {
        return getVoiceCatalogInstance();
    }

    /**
     * Use in static context where reference to PackageLoaderService instance is not
     * available
     */
    private static synchronized VoiceCatalogApi getVoiceCatalogInstance() {
        return SdkVoiceCatalog.INSTANCE;
    }

    /**
     * Returns true at once when the entry is already selected. Otherwise the entry is resolved to
     * the cached entry with the same id, or to the default entry when it is the default voice or
     * unknown. Returns false without touching preferences when the resolved entry is not
     * INSTALLED.
     */
    public final boolean selectVoiceSkin(VoiceCatalogEntry voiceEntry) {
        if (voiceEntry.id.equals(LoaderPreferences.getInstance().getSelectedVoiceEntry(this).id)) {
            return true;
        }

        if (!voiceEntry.isDefaultVoice()) {
            VoiceCatalogEntry sdkVoiceEntry = voiceCatalog.getByName(voiceEntry.id);
            if (sdkVoiceEntry == null) {
                sdkVoiceEntry = LoaderPreferences.getDefaultVoiceEntry(this);
            }
            voiceEntry = sdkVoiceEntry;
        } else {
            voiceEntry = LoaderPreferences.getDefaultVoiceEntry(this);
        }

        if (voiceEntry.state != CatalogEntry.InstallState.INSTALLED) {
            return false;
        }

        new StringBuilder("selecting voice skin : ").append(voiceEntry);
        // The preference is written before the skin is applied, so it holds the new id even when
        // loading or setting the skin fails below.
        LoaderPreferences.getInstance().setSelectedVoiceEntry(voiceEntry);

        NavigationManager.Error errorCode;
        // Long.parseLong requires a numeric entry id.
        VoiceSkin voiceSkin = getVoiceCatalog().getVoiceSkin(Long.parseLong(voiceEntry.id));
        // A missing skin is reported and mapped to UNKNOWN, which makes this method return false.
        if (voiceSkin == null) {
            ErrorReporter.report(TAG,
                    "Voice skin could not be loaded for entry " + voiceEntry,
                    new VoiceSkinLoadException(
                            "Voice skin could not be loaded for entry "
                                    + voiceEntry
                    )
            );
            errorCode = NavigationManager.Error.UNKNOWN;
        } else {
            errorCode = getVoiceCatalog().setVoiceSkin(voiceSkin);
        }

        new StringBuilder("setVoiceSkinId: ").append(errorCode);
        // Only NavigationManager.Error.NONE counts as success.
        return errorCode == NavigationManager.Error.NONE;
    }

    /**
     * @return true if neither the map queue nor the voice queue has a task
     */
    public final boolean isUpdateIdle() {
        // Takes the map queue's monitor and then the voice queue's monitor, always in that order.
        // Returns true only when both queues report LAZY.
        synchronized (mapUpdater) {
            synchronized (voiceUpdater) {
                return getUpdateState(CatalogEntry.CatalogType.MAP) == LoaderTask.LAZY
                        && getUpdateState(CatalogEntry.CatalogType.VOICE) == LoaderTask.LAZY;
            }
        }
    }

    /**
     * @return The current task of the queue for the given catalog type.
     */
    public final LoaderTask getUpdateState(CatalogEntry.CatalogType catalogType) {
        // mapsByType holds only MAP and VOICE. Any other type gets null from the map and throws
        // NullPointerException here.
        return mapsByType.get(catalogType).getCurrentTask();
    }

    /**
     * Returns the stored map catalog version.
     * @return The map catalog version.
     */
    public static String getMapCatalogVersion() {
        return LoaderPreferences.getInstance().mapCatalogVersion.get();
    }

    /**
     * Gets selected map locale string.
     * @return the selected map locale string
     */
    public static String getSelectedMapLocale() {
        return LoaderPreferences.getInstance().mapLocale.get();
    }

    /**
     * Sets selected map locale string
     */
    static void setSelectedMapLocale(String mapLocale) {
        LoaderPreferences.getInstance().mapLocale.set(mapLocale);
    }

    /**
     * Check the flag for whether the update is available. The flag is being
     * preserved in order to tell the user when we fail to reach the server for
     * updating the catalog.
     *
     * @return The flag indicating the update is available
     */
    public static boolean isUpdateAvailable(CatalogEntry.CatalogType catalogType) {

        // Any other catalog type reports no update.
        if (catalogType == CatalogEntry.CatalogType.MAP) {
            return LoaderPreferences.getInstance().mapUpdateAvailable.get();
        } else if (catalogType == CatalogEntry.CatalogType.VOICE) {
            return LoaderPreferences.getInstance().voiceUpdateAvailable.get();
        }

        return false;
    }

    final void updateVoiceUpdateFlag() {
        // The flag follows whether at least one installed, non-default voice has an update.
        boolean hasUpdates = getVoiceUpdateCount() > 0;
        setUpdateAvailable(CatalogEntry.CatalogType.VOICE, hasUpdates);
    }

    /**
     * Set the flag for the update availability. The flag will be preserved.
     *
     * @param catalogType catalog type to set update flag value
     * @param value The new value of the flag
     */
    protected static void setUpdateAvailable(CatalogEntry.CatalogType catalogType, boolean value) {
        LoaderPreferences preferences = LoaderPreferences.getInstance();
        if (catalogType == CatalogEntry.CatalogType.MAP) {
            // Only a false-to-true change resets the notified flag, so the user is told again
            // about a new update but not repeatedly about the same one.
            if (!preferences.mapUpdateAvailable.get() && value) {
                preferences.mapUpdateNotified.set(false);
            }
            Log.w(TAG, "Set map data update available:" + value);
            preferences.mapUpdateAvailable.set(value);
            // The check time is stamped on every call, whether the value changed or not.
            preferences.mapUpdateCheckTime.set(System.currentTimeMillis());
        } else if (catalogType == CatalogEntry.CatalogType.VOICE) {
            if (!preferences.voiceUpdateAvailable.get() && value) {
                preferences.voiceUpdateNotified.set(false);
            }
            preferences.voiceUpdateAvailable.set(value);
            preferences.voiceUpdateCheckTime.set(System.currentTimeMillis());
        }

        // Runs for every type, but only MAP and VOICE trigger a callback. Any other type writes no
        // preference.
        AdhocPreferences adhocPreferences = Checks.notNull(AdhocPreferences.instance);
        if (catalogType == CatalogEntry.CatalogType.MAP) {
            adhocPreferences.onMapUpdateAvailabilityChanged();
        } else if (catalogType == CatalogEntry.CatalogType.VOICE) {
            adhocPreferences.onVoiceUpdateAvailabilityChanged();
        }
    }

    public final synchronized boolean canStartUpdate(CatalogEntry.CatalogType catalogType) {
        switch (catalogType) {
            case MAP:
                // MAP needs a catalog download when the catalog has fewer than two entries, such
                // as only the fallback root, or when version or locale are missing, or when the
                // stored locale differs from the locale field. For example, a stored "en" with a
                // current "de" gives true.
                if (mapCatalog.entriesByName.size() < 2
                        || getMapCatalogVersion() == null
                        || getSelectedMapLocale() == null
                        || !getSelectedMapLocale().equals(locale)) {
                    return true;
                }
                return false;
            case VOICE:
                // VOICE needs a download when the SDK catalog is not loaded, or when the current
                // language differs from the language last stored by syncVoiceSkinSelection.
                return !getVoiceCatalog().isLoaded()
                        || !LanguageUtils.getCurrentLanguage(this).equals(
                                LoaderPreferences.getInstance().voiceCatalogLanguage.get());
            default:
                return false;
        }
    }

    /**
     * Downloads the latest catalog of the given type.
     */
    public final synchronized boolean downloadCatalog(final CatalogEntry.CatalogType catalogType) {
        new StringBuilder("downloading ").append(catalogType).append(" catalog");
        boolean isOperationStarted = false;
        switch (catalogType) {
            case MAP:
                MapCatalogDownloadOperation downloadOperation = new MapCatalogDownloadOperation(
                        mapUpdater,
                        SdkMapLoader.INSTANCE,
                        PackageLoaderService.this) {
                    @Override
                    final void onDownloadFinished(MapLoader.ResultCode resultCode) {

                        new StringBuilder("onDownloadMapCatalogFinished: resultCode=")
                                .append(resultCode)
                                .append(", catalog=")
                                .append(getMapCatalogSummary());

                        // This runs when the operation finishes, which is later than the
                        // notifyCatalogDownloaded call made at enqueue time.
                        for (LoaderListener listener : loaderListeners) {
                            listener.onMapCatalogResult(resultCode);
                        }
                    }
                };
                isOperationStarted = mapUpdater.enqueue(downloadOperation);
                break;
            case VOICE:
                VoiceCatalogDownloadOperation downloadVoiceOperation = new VoiceCatalogDownloadOperation(
                        voiceUpdater,
                        getVoiceCatalog(),
                        PackageLoaderService.this,
                        voiceCatalog) {
                    @Override
                    final void onDownloadFinished(VoiceCatalog.Error errorCode) {
                        new StringBuilder("onDownloadVoiceCatalogFinished: errorCode=")
                                .append(errorCode)
                                .append(", catalog=")
                                .append(getVoiceCatalogSummary());

                        for (LoaderListener listener : loaderListeners) {
                            listener.onVoiceCatalogError(errorCode);
                        }

                    }
                };

                isOperationStarted = voiceUpdater.enqueue(downloadVoiceOperation);
                break;
        }

        if (isOperationStarted) {
            notifyCatalogDownloaded(catalogType);
            startService(new Intent(this, PackageLoaderService.class));
        }
        return isOperationStarted;
    }

    public final boolean isDownloadingCatalog(CatalogEntry.CatalogType catalogType) {
        // Like getUpdateState, this throws NullPointerException for a type with no registered
        // queue.
        return mapsByType.get(catalogType).getCurrentTask() == LoaderTask.DOWNLOAD_CATALOG;
    }

    /**
     * Indicate the willingness to install the package.
     *
     * A call to this method is asynchronous - the result will be delivered via
     * {@link LoaderListener}
     */
    public final void requestInstall(final CatalogEntry entry) {
        if (entry.state != CatalogEntry.InstallState.NOT_INSTALLED
                && entry.state != CatalogEntry.InstallState.INSTALLATION_FAILED
                && !entry.updateAvailable && !entry.isUpdatable()) {
            new StringBuilder("reject installation request, wrong entry state! entry=")
                    .append(entry);
        } else {
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LoaderOperation operation = null;

                    if (entry instanceof MapCatalogEntry) {
                        // Map installs run as a CancellableOperation keyed by the entry id, which
                        // cancelInstall later uses to cancel it.
                        operation = new CancellableOperation(mapUpdater,
                                entry.id,
                                getMapLoader(),
                                PackageLoaderService.this);
                    } else if (entry instanceof VoiceCatalogEntry) {
                        operation = new VoiceInstallOperation(voiceUpdater,
                                (VoiceCatalogEntry) entry,
                                getVoiceCatalog(), PackageLoaderService.this, voiceCatalog);
                    }

                    // The service is started only when the queue accepts the operation.
                    if (mapsByType.get(entry.getType()).enqueue(operation)) {
                        startService(new Intent(PackageLoaderService.this, PackageLoaderService.class));
                    }
                }
            });
        }
    }

    /**
     * Cancels the installation of the given entry.
     */
    public final void cancelInstall(CatalogEntry entry) {
        // Only entries actively installing or downloading move to CANCELLING. Install listeners
        // hear onDownloadCancelled only for map entries.
        CatalogEntry.InstallState downloadState = entry.state;
        if (downloadState == CatalogEntry.InstallState.INSTALLING
                || downloadState == CatalogEntry.InstallState.DOWNLOADING) {

            setEntryState(entry, CatalogEntry.InstallState.CANCELLING);
            if (entry.getType() == CatalogEntry.CatalogType.MAP) {
                for (InstallListener listener : installListeners) {
                    listener.onDownloadCancelled(entry);
                }
            }

        }

        // The queue is asked to cancel the entry's INSTALL_PACKAGE task whatever the entry's
        // state, so entries that are still enqueued go through this call too.
        final OperationQueue operationQueue = mapsByType.get(entry.getType());
        operationQueue.cancel(entry.id, LoaderTask.INSTALL_PACKAGE);
    }

    /**
     * Same as cancelInstall plus a short toast naming the entry. Toast.makeText needs a thread
     * with a Looper, so callers normally use the main thread.
     */
    public final void abortInstall(CatalogEntry entry) {
        cancelInstall(entry);

        Toast.makeText(this,
                       getString(R.string.comp_ml_abort_toast, entry.title),
                       Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Enqueues a check for updates of the given catalog type.
     * @return true if the check has been enqueued
     */
    public final boolean checkForUpdates(CatalogEntry.CatalogType catalogType) {
        new StringBuilder("checkForUpdates starting... this:").append(this);

        LoaderOperation operation = null;
        if (catalogType == CatalogEntry.CatalogType.MAP) {
            operation = new MapUpdateCheckOperation(mapUpdater,
                    SdkMapLoader.INSTANCE, PackageLoaderService.this);
        } else if (catalogType == CatalogEntry.CatalogType.VOICE) {
            operation = new VoiceUpdateCheckOperation(voiceUpdater, getVoiceCatalog(), PackageLoaderService.this, voiceCatalog);
        }

        OperationQueue queue = mapsByType.get(catalogType);

        return queue.enqueue(operation);
    }

    /**
     * Get list of entries for the voice selection screen.
     * Includes the default voice entry.
     *
     * @return List of entries for the voice selection screen
     */
    public final ArrayList<VoiceCatalogEntry> getSelectableVoiceEntries() {
        // The default voice entry always comes first. The installed entries follow in the cache's
        // HashMap order, not in catalog order.
        List<VoiceCatalogEntry> installedVoiceEntries = voiceCatalog.getInState(
                EnumSet.of(CatalogEntry.InstallState.INSTALLED));

        ArrayList<VoiceCatalogEntry> selectableEntries = new ArrayList<>();
        selectableEntries.add(LoaderPreferences.getDefaultVoiceEntry(this));
        selectableEntries.addAll(installedVoiceEntries);
        return selectableEntries;
    }

    /**
     * Look up a map catalog entry by its id.
     */
    public final MapCatalogEntry getMapEntry(String id) {
        // Returns null when no map entry has that id.
        return mapCatalog.getByName(id);
    }

    /**
     * Look up a voice catalog entry by its id.
     */
    public final VoiceCatalogEntry getVoiceEntry(String id) {
        // Returns null when no voice entry has that id.
        return voiceCatalog.getByName(id);
    }

    /**
     * Uses tryLock on the voice lock and then the map lock. If either lock is held elsewhere, it
     * returns without stopping anything, and the next queue state change calls it again. When both
     * queues are LAZY, the foreground notification is removed, and the service stops unless a
     * client is bound.
     */
    final void stopIfIdle() {
        OperationQueue voiceQueue = mapsByType.get(CatalogEntry.CatalogType.VOICE);
        OperationQueue mapQueue = mapsByType.get(CatalogEntry.CatalogType.MAP);

        /* skip the check if one of the queues is locked by another thread */
        if (voiceQueue.lock.tryLock()) {
            try {
                if (mapQueue.lock.tryLock()) {
                    try {
                        if (mapQueue.getCurrentTask() == LoaderTask.LAZY
                                && (voiceQueue.getCurrentTask() == LoaderTask.LAZY)) {
                            stopForeground(true /* remove notification */);
                            if (!isBound) {
                                stopSelf();
                            }
                        }
                    } finally {
                        // Locks are released in reverse order of acquisition through nested
                        // finally blocks, so a thrown exception cannot leave either lock held.
                        mapQueue.lock.unlock();
                    }
                }
            } finally {
                voiceQueue.lock.unlock();
            }
        }
    }

    /**
     * Append a text describing the voice packages which are currently enqueued, downloading
     * or installing to the provided StringBuilder.
     *
     * @param progressText A StringBuilder object which receives the text.
     */
    private void appendProgressText(StringBuilder progressText) {
        // Only voice entries are listed. INSTALLING uses the unzipping text, while
        // ENQUEUED_FOR_INSTALLATION and DOWNLOADING use the loading text.
        for (CatalogEntry item : voiceCatalog.getInState(busyStates)) {
            if (progressText.length() != 0) {
                progressText.append(", ");
            }

            if (item.state == CatalogEntry.InstallState.INSTALLING) {
                progressText.append(
                        getString(R.string
                                          .comp_ml_downloading_notification_unzipping,
                                item.title));
            } else {
                progressText.append(
                        getString(R.string.comp_ml_downloading_notification_loading,
                                item.title));
            }
        }
    }

    /**
     * CopyOnWriteArraySet ignores a listener already present and lets notify loops iterate over a
     * snapshot. A listener may therefore remove itself during a callback.
     */
    public final void addLoaderListener(LoaderListener listener) {
        loaderListeners.add(listener);
    }

    public final void removeLoaderListener(LoaderListener listener) {
        loaderListeners.remove(listener);
    }

    private void notifyEntryUpdated(CatalogEntry commonsCatalogEntry) {
        for (LoaderListener listener : loaderListeners) {
            listener.onEntryUpdated(commonsCatalogEntry);
        }
    }

    /**
     * MAP maps to onMapCatalogDownloaded and VOICE to onVoiceCatalogDownloaded; any other type
     * calls nothing.
     */
    private void notifyCatalogDownloaded(CatalogEntry.CatalogType catalogType) {
        for (LoaderListener listener : loaderListeners) {
            if (catalogType == CatalogEntry.CatalogType.MAP) {
                listener.onMapCatalogDownloaded();
            } else if (catalogType == CatalogEntry.CatalogType.VOICE) {
                listener.onVoiceCatalogDownloaded();
            }
        }
    }

    final void notifyCatalogProgress(CatalogEntry.CatalogType catalogType,
                               long p,
                               long max) {
        for (LoaderListener listener : loaderListeners) {
        }
    }

    /**
     * Tells each loader listener that an entry left the catalog.
     */
    final void notifyEntryRemoved(CatalogEntry entry) {
        for (LoaderListener listener : loaderListeners) {
            listener.onEntryRemoved(entry);
        }
    }

    final void notifyCatalogResult(CatalogEntry.CatalogType catalogType,
                             MapLoader.ResultCode resultCode) {
        for (LoaderListener listener : loaderListeners) {
            listener.onCatalogResult(catalogType, resultCode);
        }
    }

    final void notifyCatalogProgress(CatalogEntry.CatalogType catalogType,
                               int progress) {
        for (LoaderListener listener : loaderListeners) {
            listener.onCatalogProgress(catalogType, progress);
        }
    }

    final void notifyCatalogCancelled(CatalogEntry.CatalogType catalogType) {
        for (LoaderListener listener : loaderListeners) {
        }
    }

    /**
     * Passes the changed and error flags through unchanged to every loader listener.
     */
    final void notifyCatalogStateChanged(CatalogEntry.CatalogType catalogType,
                                         boolean changed, boolean fromError) {
        for (LoaderListener listener : loaderListeners) {
            listener.onCatalogStateChanged(catalogType, changed, fromError);
        }
    }

    /**
     * Stores the current language as the language of the voice catalog.
     */
    final void syncVoiceSkinSelection() {
        // Stores the current language, which canStartUpdate(VOICE) later compares against to
        // decide whether the voice catalog must be fetched again.
        LoaderPreferences.getInstance().voiceCatalogLanguage.set(LanguageUtils.getCurrentLanguage(this));
    }

    final void notifyCatalogUpdateStarted(CatalogEntry.CatalogType catalogType) {
        for (LoaderListener listener : loaderListeners) {
            listener.onCatalogUpdateStarted(catalogType);
        }
    }


    /**
     * Get the number of the installed voices which have an update available.
     * @return The number of voice packages returned by {@link #getVoicePackagesToUpdate()}.
     */
    public final int getVoiceUpdateCount() {
        // Counts the list built by getVoicePackagesToUpdate, so it has the same rules and cost:
        // one pass over the SDK packages and one over the installed entries.
        List<VoicePackage> voicePackages = getVoicePackagesToUpdate();

        return voicePackages.size();
    }

    final List<VoicePackage> getVoicePackagesToUpdate() {
        // SDK packages are indexed by id so each installed entry finds its package with one map
        // lookup.
        Map<Long, VoicePackage> voiceCatalogPackages = new HashMap<>();

        for (VoicePackage voicePackage : getVoiceCatalog().getVoicePackages()) {
            voiceCatalogPackages.put(voicePackage.getId(), voicePackage);
        }

        List<VoicePackage> voicePackages = new LinkedList<>();

        List<VoiceCatalogEntry> voiceCatalogs = voiceCatalog.getInState(
                EnumSet.of(CatalogEntry.InstallState.INSTALLED));

        // This loop variable shadows the voiceCatalog field inside the loop.
        for (VoiceCatalogEntry voiceCatalog : voiceCatalogs) {
            // Parsed before the skip check, so every installed voice entry id must be numeric,
            // including the ids of entries that are then skipped.
            long pId = Long.parseLong(voiceCatalog.id);

            // Entries without an available update and the default voice are never included.
            if (!voiceCatalog.updateAvailable || voiceCatalog.isDefaultVoice()) {
                continue;
            }

            VoicePackage vp = voiceCatalogPackages.get(pId);
            if (vp != null) {
                voicePackages.add(vp);
            } else {
                // An installed entry with no matching SDK package is reported and left out, so the
                // count can be lower than the number of entries flagged for update.
                ErrorReporter.report(
                        TAG,
                        "voice catalogs are inconsistent, no voice package with id: " + pId);
            }
        }
        return voicePackages;
    }

    public final class LocalBinder extends Binder {
    }

    /**
     * Every callback is empty, so a subclass overrides only the callbacks it needs.
     */
    public abstract static class LoaderListenerAdapter implements LoaderListener {
        @Override
        public void onMapCatalogDownloaded() { }

        @Override
        public void onMapCatalogResult(MapLoader.ResultCode resultCode) { }

        @Override
        public void onVoiceCatalogDownloaded() { }

        @Override
        public void onVoiceCatalogError(VoiceCatalog.Error errorCode) { }

        @Override
        public void onEntryUpdated(CatalogEntry entry) { }

        @Override
        public void onEntryRemoved(CatalogEntry entry) { }

        @Override
        public void onCatalogStateChanged(CatalogEntry.CatalogType catalogType,
                                          boolean stateChanged, boolean fromNoConnection) { }

        @Override
        public void onCatalogUpdateStarted(CatalogEntry.CatalogType catalogType) { }

        @Override
        public void onCatalogProgress(CatalogEntry.CatalogType catalogType, int progress) { }

        @Override
        public void onCatalogResult(CatalogEntry.CatalogType catalogType,
                                    MapLoader.ResultCode resultCode) { }

        @Override
        public void onLoaderTaskChanged(LoaderTask loaderTask) { }

        @Override
        public void onConnectivityChanged(ConnectivityState connectivityState) { }

        @Override
        public void onEntryFailed(CatalogEntry entryItem) { }

        @Override
        public void onEntryCancelled(CatalogEntry entry) { }
    }

    /**
     * Callbacks arrive on whatever thread fires them: queue callbacks, the broadcast receiver, or
     * the caller of an entry-state setter.
     */
    public interface LoaderListener {
        /**
         * Handle the start of the map catalog download.
         */
        public void onMapCatalogDownloaded();

        /**
         * Handle the start of the voice catalog download.
         */
        public void onVoiceCatalogDownloaded();

        void onVoiceCatalogError(VoiceCatalog.Error errorCode);

        /**
         * Handle a change of a catalog entry.
         */
        public void onEntryUpdated(CatalogEntry entry);

        public void onEntryRemoved(CatalogEntry entry);

        public void onCatalogStateChanged(CatalogEntry.CatalogType catalogType,
                                          boolean stateChanged,
                                          boolean fromNoConnection);

        public void onCatalogUpdateStarted(CatalogEntry.CatalogType catalogType);

        public void onCatalogProgress(CatalogEntry.CatalogType catalogType, int progress);

        public void onCatalogResult(CatalogEntry.CatalogType catalogType,
                                    MapLoader.ResultCode resultCode);

        public void onLoaderTaskChanged(LoaderTask loaderTask);

        void onConnectivityChanged(ConnectivityState connectivityState);

        void onEntryCancelled(CatalogEntry entry);

        /**
         * Handle the result of the map catalog download.
         */
        void onMapCatalogResult(MapLoader.ResultCode result);

        void onEntryFailed(CatalogEntry catalogEntryItem);
    }

    /**
     * Paused and resumed come from notifyConnectivity for the first downloading map entry.
     * Cancelled comes from cancelInstall for map entries only.
     */
    public interface InstallListener {
        public void onDownloadResumed(CatalogEntry entryItem);

        public void onDownloadCancelled(CatalogEntry entryItem);

        public void onDownloadPaused(CatalogEntry entryItem);
    }

    public enum UpdateTrigger {
        NO_CONNECTION, USER,
    }

    public static MapLoaderApi getMapLoader() {
        // The same singleton that the catalog download and update-check operations receive.
        return SdkMapLoader.INSTANCE;
    }

    private String getVoiceCatalogSummary() {
        return "[catalogSize=" +
                voiceCatalog.entriesByName.size() +
                "]";
    }

    private String getMapCatalogSummary() {
        // A missing locale or version is shown as "unknown" rather than "null".
        return "[catalogSize=" +
                mapCatalog.entriesByName.size() +
                ", locale=" +
                (getSelectedMapLocale() == null ? "unknown" : getSelectedMapLocale()) +
                ", version=" +
                (getMapCatalogVersion() == null ? "unknown" : getMapCatalogVersion()) +
                "]";
    }

    /**
     * Holds the root of a catalog tree plus a flat index from entry id to entry. The index is
     * guarded by lock, while getRoot synchronizes on the cache object itself.
     */
    public static final class EntryCache<T extends CatalogEntry> {

        /**
         * Also taken by loadMapCatalog and loadVoiceCatalog around a full rebuild. Because Java
         * monitors are reentrant, setRoot can lock it again from inside.
         */
        final Object lock = new Object();
        final HashMap<String, T> entriesByName = new HashMap<>();
        private T root = null;

        EntryCache() {
        }

        public synchronized T getRoot() {
            return root;
        }

        /**
         * Clears the index and then refills it depth-first from the new root. If two entries share
         * an id, the one visited later wins. The unchecked cast assumes every node in the tree is
         * of type T.
         */
        final void setRoot(final T newRoot) {
            synchronized (lock) {
                entriesByName.clear();
                if (newRoot != null) {
                    root = newRoot;

                    Stack<CatalogEntry> stack = new Stack<>();
                    stack.add(root);
                    while (!stack.isEmpty()) {
                        CatalogEntry currentEntry = stack.pop();
                        entriesByName.put(currentEntry.id, (T) currentEntry);
                        for (CatalogEntry child : currentEntry.children) {
                            stack.push(child);
                        }
                    }
                }
            }
        }

        final T getByName(String name) {
            synchronized (lock) {
                // Returns null when no entry has that id.
                return entriesByName.get(name);
            }
        }

        /**
         * Returns a new list, so callers can iterate it without holding lock. The order follows
         * HashMap iteration, not tree order. For example, a set holding only INSTALLED returns
         * every installed node, root included if the root is installed.
         */
        public List<T> getInState(EnumSet<CatalogEntry.InstallState> stateSet) {
            synchronized (lock) {
                List<T> result = new LinkedList<>();

                for (T entry : entriesByName.values()) {
                    if (stateSet.contains(entry.state)) {
                        result.add(entry);
                    }
                }
                return result;
            }
        }
    }
}
