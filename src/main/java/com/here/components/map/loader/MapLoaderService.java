/*
 * Runs the background work that installs and removes map and voice content, and keeps an in-memory
 * index of each catalog. The map index is built from a JSON file in the map cache, and the voice
 * index from the voice manager's packages plus the skins already on the device. Public enqueue and
 * request methods wrap each job in a task and hand it to the ItemQueue for its content type. When
 * a queue accepts a job, startService keeps the service running. Queue callbacks and task
 * callbacks fan out to every registered MapLoaderListener. Each queue change schedules a
 * notification refresh and an idle check, which stops the service once both queues are LAZY and no
 * client is bound.
 */
package com.here.components.map.loader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.guidance.VoiceSkin;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.odml.MapLoader;
import com.here.base.app.R.StringIds;
import com.here.components.core.AppInitializer;
import com.here.components.core.CoreSettings;
import com.here.components.map.loader.CatalogEntry.ContentType;
import com.here.components.map.loader.CatalogEntry.InstallState;
import com.here.components.network.NetworkManager;
import com.here.components.preferences.PreferenceChangeListener;
import com.here.components.threading.TaskExecutor;
import com.here.components.utils.ContextUtils;
import com.here.components.utils.CountryUtils;
import com.here.components.utils.FileUtils;
import com.here.components.utils.LogUtils;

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
 * Service that downloads and installs the map and voice catalogs and their packages.
 * <p/>
 * Registered listeners are notified about changes in
 * <ul>
 *     <li> network connection
 *     <li> per <code>ContentType</code> basis:
 *     <ul>
 *        <li> queue status
 *        <li> download progress (percent, bytes)
 *     </ul>
 * </ul>
 */
public class MapLoaderService extends Service {
    /**
     * Also used as the prefix of the TaskExecutor task names below.
     */
    private static final String TAG = MapLoaderService.class.getSimpleName();

    /** Any state which is not NOT_INSTALLED. */
    private static final EnumSet<InstallState> installedStates = EnumSet.complementOf(EnumSet.of(
            InstallState.NOT_INSTALLED));
    /**
     * States counted as ongoing work; appendDownloadingItems uses them to list voice entries in
     * the foreground notification.
     */
    private static final EnumSet<InstallState> activeStates = EnumSet.of(
            InstallState.ENQUEUED_FOR_INSTALLATION,
            InstallState.DOWNLOADING,
            InstallState.INSTALLING);
    /**
     * resumeMapDownload uses this set to find the map entry whose transfer must be paused or
     * resumed on connectivity changes.
     */
    private static final EnumSet<InstallState> downloadingStates = EnumSet.of(
            InstallState.DOWNLOADING);

    /** Service local binder. */
    private final LocalBinder binder = new LocalBinder();

    /**
     * The constructor fills this with exactly two queues, MAP and VOICE. Every lookup that chains
     * a call on get(type) therefore expects one of those two types.
     */
    private EnumMap<ContentType, ItemQueue> queuesByType = new EnumMap<>(ContentType.class);

    /** Map Catalog and Voice catalog have different locking */
    private final CatalogIndex<CatalogEntryParser> mapCatalog = new CatalogIndex<>();
    /**
     * Rebuilt as a whole by refreshVoiceCatalog; its root is the entry from createNoneEntry.
     */
    private final CatalogIndex<VoiceCatalogEntry> voiceCatalog = new CatalogIndex<>();
    /**
     * Copy-on-write, so each notify loop iterates a snapshot: a listener may add or remove
     * listeners during a callback without a ConcurrentModificationException. Adding the same
     * listener twice has no effect.
     */
    private final CopyOnWriteArraySet<MapLoaderListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Summed up while loadMapCatalog walks the map tree, and replaced wholesale through
     * setInstalledBytes.
     */
    private long installedBytes = 0;
    private int pendingCount = 0;
    /** Tells if any client is currently bound to this service */
    private boolean hasBoundClients = false;
    /**
     * Created in onCreate only after the app initializer reports that it is ready.
     * resumeMapDownload and cancelItem use it directly, so they rely on onCreate having got that
     * far.
     */
    private DownloadController downloadController;
    /**
     * Computed in onCreate from the catalog file: true unless the file is a regular file that is
     * both readable and writable.
     */
    private boolean catalogMissing = false;
    private boolean catalogPending;

    /**
     * CONNECTED needs both a live network and the online-mode preference; see getConnectionState.
     */
    public enum ConnectionState {
        CONNECTED,
        WAITING_FOR_CONNECTION
    }

    public enum StopReason {
        NO_CONNECTION,
        USER
    }

    /**
     * Every notify method calls each registered listener in turn, on the thread that triggered the
     * notification.
     */
    public interface MapLoaderListener {

        /**
         * The status of a queue has changed.
         */
        void onQueueAction(PackageStatus state);

        /**
         * Sent by notifyTypeChanged after a map catalog download has been accepted by the map
         * queue.
         */
        void onMapUpdated();

        /**
         * Sent by notifyTypeChanged after a voice catalog download has been accepted by the voice
         * queue.
         */
        void onVoiceUpdated();

        /**
         * The map catalog download has finished.
         * @param resultCode The OMLP result code
         */
        void onCatalogResult(MapLoader.ResultCode resultCode);

        /**
         * The voice catalog download has finished.
         * @param errorCode The voice module error code
         */
        void onVoiceCatalogError(VoiceCatalog.Error errorCode);

        /**
         * A particular map or voice item has changed
         * @param item The changed item
         */
        void onItemChanged(CatalogEntry item);

        /**
         * Delivered through notifyTypeFlags, which passes its own arguments through unchanged.
         */
        void onTypeFlagsChanged(ContentType type, boolean remove, boolean enqueued);

        /**
         * Raised through notifyItemInstalled.
         */
        void onItemInstalled(CatalogEntry item);

        /**
         * Raised through notifyItemRemoved.
         */
        void onItemRemoved(CatalogEntry item);

        /**
         * Raised through notifyItemCancelled.
         */
        void onItemCancelled(CatalogEntry item);

        /**
         * Raised through notifyContentReady.
         */
        void onTypeDownloaded(ContentType type);

        /**
         * Raised through notifyTypeAvailable.
         */
        void onTypeAvailable(ContentType type);

        /**
         * A certain percentage of data for an item has been installed.
         * @param type Map or voice
         * @param progress The progress in percent
         */
        void onTypeProgress(ContentType type, int progress);

        /**
         * A certain amount of data for an item has been installed
         * @param type Map or voice
         * @param byteLoaded The number of bytes downloaded
         * @param byteTotal The total number of bytes to download
         */
        void onTypeByteProgress(ContentType type, long byteLoaded, long byteTotal);

        /**
         * Installation of an item has been completed or aborted with an error.
         * @param type Map or voice
         * @param resultCode The OMLP result code
         */
        void onTypeResult(ContentType type, MapLoader.ResultCode resultCode);

        /** Connection state has changed. Check {@link #getConnectionState()} */
        void onConnectionChanged(ConnectionState connectionState);
    }

    /**
     * Gives every callback an empty body, so a listener only overrides the callbacks it needs.
     */
    public static abstract class ListenerAdapter implements MapLoaderListener {
        @Override
        public void onQueueAction(PackageStatus state) {}

        @Override
        public void onMapUpdated() {}

        @Override
        public void onVoiceUpdated() {}

        @Override
        public void onCatalogResult(MapLoader.ResultCode resultCode) {}

        @Override
        public void onVoiceCatalogError(VoiceCatalog.Error errorCode) {}

        @Override
        public void onItemChanged(CatalogEntry item) {}

        @Override
        public void onTypeFlagsChanged(ContentType type, boolean remove, boolean enqueued) {}

        @Override
        public void onItemInstalled(CatalogEntry item) {}

        @Override
        public void onItemRemoved(CatalogEntry item) {}

        @Override
        public void onItemCancelled(CatalogEntry item) {}

        @Override
        public void onTypeDownloaded(ContentType type) {}

        @Override
        public void onTypeAvailable(ContentType type) {}

        @Override
        public void onTypeProgress(ContentType type, int progress) {}

        @Override
        public void onTypeByteProgress(ContentType type, long byteLoaded, long byteTotal) {}

        @Override
        public void onTypeResult(ContentType type, MapLoader.ResultCode resultCode) {}

        @Override
        public void onConnectionChanged(ConnectionState connectionState) {}
    }

    /**
     * Index of catalog entries by id
     */
    static final class CatalogIndex<T extends CatalogEntry> {
        /**
         * Guards itemsById. loadMapCatalog and refreshVoiceCatalog hold it across a whole rebuild,
         * so readers never see a half-built index. getRoot reads root under it as well.
         */
        final Object lock = new Object();

        /**
         * Flat view of the tree, keyed by entry id. If two entries share an id, the one that
         * setRoot visits last wins.
         */
        private final HashMap<String, T> itemsById;
        private T root;

        /* pkg */ T getRoot() {
            // Read under the same lock as the rebuild, so a caller never gets a root from a
            // rebuild that is still running.
            synchronized (lock) {
                return root;
            }
        }

        CatalogIndex() {
            itemsById = new HashMap<>();
            root = null;
        }

        /* pkg */ T getItemById(final String itemId) {
            // Returns null for an id that is not in the current index.
            synchronized (lock) {
                return itemsById.get(itemId);
            }
        }

        /**
         * Return the items in the given states
         * @param states States which items may have to be returned
         * @return The intended items
         */
        List<T> getItemsInStates(final EnumSet<InstallState> states) {
            // Builds a new list while holding the lock, so the caller can iterate it without
            // locking. The entries themselves are the shared indexed objects, not copies. Their
            // order follows HashMap iteration and is not defined.
            synchronized (lock) {
                List<T> entries = new LinkedList<>();
                for (T item : itemsById.values()) {
                    if (states.contains(item.getState())) {
                        entries.add(item);
                    }
                }
                return entries;
            }
        }

        /**
         * update the index from the new root
         * @param newRoot the new root entry, ignored if null
         */
        void setRoot(T newRoot) {
            synchronized (lock) {
                // Clearing and refilling happen in one lock hold, so readers see either the old
                // index or the new one.
                itemsById.clear();
                // With a null argument the map ends up empty, while root keeps whatever it held
                // before.
                if (newRoot != null) {
                    root = newRoot;
                    // Walks the tree depth-first with an explicit stack instead of recursion.
                    // Example: a root R whose children are A and B, with C a child of A, is
                    // visited as R, B, A, C, giving four entries.
                    Stack<T> s = new Stack<>();
                    s.add(root);

                    while (!s.isEmpty()) {
                        T entry = s.pop();
                        itemsById.put(entry.getId(), entry);
                        for (CatalogEntry child : entry.getChildren()) {
                            // Unchecked cast: every descendant in the tree is expected to be of
                            // the index's entry type.
                            s.push((T)child);
                        }
                    }
                }
            }
        }

        /**
         * @return the size of the catalog
         */
        int size() {
            // Counts every indexed entry, including the root. isCatalogRefreshNeeded treats a map
            // count below 2 as "only a root, no packages".
            return itemsById.size();
        }
    }

    public MapLoaderService() {
        // One callback is shared by both queues. Status changes go straight to the listeners, and
        // content changes schedule a notification refresh and an idle check on TaskExecutor.
        ItemQueue.Callback callback = new ItemQueue.Callback() {
            @Override
            public void onStatusChanged(final PackageStatus next) {
                notifyQueueAction(next);
            }

            @Override
            public void onQueueChanged() {
                MapLoaderService.this.scheduleNotificationUpdate();
                MapLoaderService.this.scheduleIdleCheck();
            }
        };
        // The queues are final fields, so they are created here and registered under their types
        // before any method can look them up.
        this.mapQueue = new ItemQueue(ContentType.MAP, callback);
        this.voiceQueue = new ItemQueue(ContentType.VOICE, callback);
        queuesByType.put(ContentType.MAP, mapQueue);
        queuesByType.put(ContentType.VOICE, voiceQueue);
    }

    /** Receiver to get connection change. */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The state is read once and passed to both calls, so the download controller and the
            // listeners act on the same value.
            ConnectionState connectionState = getConnectionState();
            resumeMapDownload(connectionState);
            notifyConnectivityChanged(connectionState);
        }
    };

    /**
     * Online-mode toggles pause or resume the active map transfer. Listeners are told nothing
     * here; only the connectivity receiver notifies them.
     */
    private final PreferenceChangeListener<Boolean> preferenceListener = new PreferenceChangeListener<Boolean>() {
        @Override
        public void onChanged(final Boolean newValue) {
            MapLoaderService.this.resumeMapDownload(getConnectionState());
        }
    };

    /**
     * Captured once when the service instance is created; a later change of device locale is not
     * seen by this instance.
     */
    private final String currentLocale = LocaleHelper.getCurrentLocale();

    private final ItemQueue mapQueue;
    private final ItemQueue voiceQueue;

    /**
     * Takes the first DOWNLOADING map entry. Index order is undefined, so if several entries are
     * in that state, any one of them may be picked. Nothing happens when no entry is downloading.
     */
    protected void resumeMapDownload(final ConnectionState connectionState) {
        List<CatalogEntryParser> entries = mapCatalog.getItemsInStates(downloadingStates);

        if (!entries.isEmpty()) {
            CatalogEntry toDownload = entries.get(0);
            if (toDownload == null) {
                Log.w(TAG, "Map download queue not empty but item is null");
            } else {
                if (connectionState == ConnectionState.CONNECTED) {
                    downloadController.resumeDownload(toDownload);
                } else {
                    downloadController.pauseDownload(toDownload);
                }
            }
        }
    }

    /**
     * Used for loading map catalog from file. Has side-effects!
     */
    private void loadMapCatalog() {
        // The whole read, repair and index rebuild runs under the map index lock, so no reader
        // sees a partly repaired tree.
        synchronized (mapCatalog.lock) {
            CatalogEntryParser root = null;
            try {
                // Any read or parse failure is logged and leaves root null, so the placeholder
                // below is used.
                String catalogContent = FileUtils.readFile(getCatalogFilePath(), "UTF-8");
                JSONObject jObject = new JSONObject(catalogContent);
                root = CatalogEntryParser.fromJson(jObject);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "Map catalog file not found.", e);
            } catch (IOException e) {
                Log.e(TAG, "Error while reading map catalog file.", e);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing map catalog json", e);
            }

            if (root == null) {
                // The placeholder root makes the index hold a single entry, so
                // isCatalogRefreshNeeded(MAP) reports true.
                root = new CatalogEntryParser("MAP_CATALOG_ROOT", "", "", InstallState.NOT_INSTALLED);
            } else {
                //When we failed during installation, at restart the status
                //should reflect that we have to redo the installation,
                //so change it to NOT_INSTALLED
                //Also at start calculate the installed size directly
                //as we iterate through the whole map-catalog anyway

                Stack<CatalogEntry> s = new Stack<>();
                s.push(root);
                while (!s.isEmpty()) {
                    CatalogEntry entry = s.pop();
                    // An install that was cut short reverts to NOT_INSTALLED and must be redone.
                    // An uninstall that was cut short reverts to INSTALLED. All other states are
                    // left as they are.
                    switch (entry.getState()) {
                        case INSTALLED:
                            CatalogEntry parent = entry.getParent();
                            // Only installed entries whose parent is not fully installed are
                            // counted; the root has no parent and is never counted. The installed
                            // size is used if it is positive, otherwise the download size.
                            // Example: installed size 0 and download size 50 add 50.
                            if (parent != null && !parent.isFullyInstalled()) {
                                installedBytes +=
                                        (entry.getInstalledSize() > 0 ? entry.getInstalledSize() : entry.getDownloadSize());
                            }
                            break;
                        case ENQUEUED_FOR_INSTALLATION:
                        case DOWNLOADING:
                        case INSTALLATION_FAILED:
                        case INSTALLING:
                            entry.setState(InstallState.NOT_INSTALLED);
                            break;
                        case ENQUEUED_FOR_UNINSTALLATION:
                        case UNINSTALLATION_FAILED:
                        case UNINSTALLING:
                            entry.setState(InstallState.INSTALLED);
                            break;
                    }
                    // Children are pushed after the parent has been handled, so every node in the
                    // tree is visited exactly once.
                    s.addAll(entry.getChildren());
                }
            }

            // Indexed while still holding the same lock as the repair above.
            mapCatalog.setRoot(root);
        }
    }

    /**
     * Holder idiom: the instance is created on first access, and callers share it.
     */
    private static synchronized VoiceManager getVoiceManagerInstance() {
        return VoiceManagerHolder.INSTANCE;
    }

    protected static String getCatalogFilePath() {
        // The file name is appended directly, so the cache path is expected to end with a
        // separator.
        return Extras.MapSettings.getMapDataCachePath() + "mapcatalog.json";
    }

    /** True if no catalog locale is stored or it differs from the current one. */
    private boolean isLocaleChanged() {
        final String catalogLocale = getCatalogLocale();
        // A missing stored locale counts as changed. Example: stored null gives true; stored equal
        // to currentLocale gives false.
        return (catalogLocale == null || !catalogLocale.equals(currentLocale));
    }

    private void stopIfIdle() {
        // Locks the voice queue first and then the map queue. Other code that nests these two
        // locks has to take them in the same order.
        ItemQueue voiceQueue = queuesByType.get(ContentType.VOICE);
        ItemQueue mapQueue = queuesByType.get(ContentType.MAP);
        synchronized(voiceQueue.lock) {
            synchronized (mapQueue.lock) {
                if (mapQueue.getStatus() == PackageStatus.LAZY && voiceQueue.getStatus() == PackageStatus.LAZY) {
                    // Leaving the foreground removes the download notification. The service stops
                    // itself only when no client is bound, because bound clients keep using it.
                    stopForeground(true);
                    if (!hasBoundClients) {
                        stopSelf();
                    }
                }
            }
        }
    }

    private void scheduleIdleCheck() {
        // Runs on a TaskExecutor worker, not on the thread that changed the queue.
        TaskExecutor.execute(new TaskExecutor.Task(TAG + ".checkServiceNeededAsync") {
            @Override
            public void doWork() {
                stopIfIdle();
            }
        });
    }

    private void scheduleNotificationUpdate() {
        // Built on a TaskExecutor worker, because collecting the text reads the voice index under
        // its lock.
        TaskExecutor.execute(new TaskExecutor.Task(TAG + ".setupNotificationAsync") {
            @Override
            public void doWork() {
                showDownloadNotification();
            }
        });
    }

    private void showDownloadNotification() {
        // The text joins three sources with ", ": active voice items, then a map update line, then
        // a voice update line, each present only when it applies.
        StringBuilder downloadText = new StringBuilder();
        appendDownloadingItems(downloadText);
        appendMapUpdateText(downloadText);
        appendVoiceUpdateText(downloadText);
        String statusText = downloadText.toString();
        boolean hasText = !statusText.isEmpty();

        // When there is no text, nothing changes; a notification already shown stays up until
        // stopIfIdle stops the foreground state.
        if (hasText) {
            // Tapping the notification opens the app's launch activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, getPackageManager().
                            getLaunchIntentForPackage(getPackageName()), 0
            );
            String caption = getString(StringIds.comp_ml_downloading_notification);

            Context context = getApplicationContext();

            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setTicker(caption)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(caption)
                    .setContentText(statusText)
                    .setContentIntent(pendingIntent)
                    .build();

            // The user cannot swipe the notification away while downloads run.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            // A fixed id, so each refresh replaces the same foreground notification instead of
            // adding another.
            startForeground(12345, notification);
        }
    }

    /** True if the stored country code equals the current one. */
    private boolean isCountryUnchanged() {
        // A stored code of null never equals the current code, so it counts as changed.
        final String currentCountry = getCountryCode();
        return currentCountry.equals(AppSettings.getInstance().countryCode.get());
    }

    private String describeVoiceCatalog() {
        return "[catalogSize=" + voiceCatalog.size() + "]";
    }

    /**
     * Builds a log string; a missing locale or version prints as "unknown".
     */
    private String describeMapCatalog() {
        return "[catalogSize=" + mapCatalog.size()
                        + ", locale=" + (getCatalogLocale() == null
                        ? "unknown"
                        : getCatalogLocale())
                        + ", version=" + (getCatalogVersion() == null
                        ? "unknown"
                        : getCatalogVersion())
                + "]";
    }

    private VoiceCatalogEntry findMatchingEntry(
            VoiceCatalogEntry root, VoiceCatalogEntry newEntry
    ) {
        // Searches only the root's direct children and returns the first that isSameVoice accepts;
        // null if none matches.
        for (CatalogEntry entry : root.getChildren()) {
            VoiceCatalogEntry manifestItem = (VoiceCatalogEntry)ContextUtils.checkNotNull(entry);
            if (VoiceCatalogEntry.isSameVoice(manifestItem, newEntry)) {
                return manifestItem;
            }
        }
        return null;
    }

    private void notifyVoiceCatalogError(final VoiceCatalog.Error errorCode) {
        for (MapLoaderListener listener : listeners) {
            listener.onVoiceCatalogError(errorCode);
        }
    }

    private void notifyCatalogResult(final MapLoader.ResultCode resultCode) {
        for (MapLoaderListener listener : listeners) {
            listener.onCatalogResult(resultCode);
        }
    }

    private void notifyQueueAction(final PackageStatus state) {
        for (MapLoaderListener listener : listeners) {
            listener.onQueueAction(state);
        }
    }

    private void appendDownloadingItems(final StringBuilder downloadText) {
        // Only voice entries are listed. INSTALLING uses the unzipping text; enqueued and
        // downloading entries use the loading text.
        for (CatalogEntry voiceEntry : voiceCatalog.getItemsInStates(activeStates)) {
            if (downloadText.length() != 0) {
                downloadText.append(", ");
            }
            if (voiceEntry.getState() == InstallState.INSTALLING) {
                downloadText.append(
                        getString(
                                StringIds.comp_ml_downloading_notification_unzipping,
                                voiceEntry.getName()));
            } else {
                downloadText.append(
                        getString(
                                StringIds.comp_ml_downloading_notification_loading,
                                voiceEntry.getName()));
            }
        }
    }

    private void addVoicePackages(VoiceCatalogEntry root, VoiceManager manager) {
        // Loads the packages first, so getVoicePackages reflects the current package list.
        manager.loadVoicePackages();
        for (VoicePackage aPackage : manager.getVoicePackages()) {
            VoiceCatalogEntry entry =
                    VoiceCatalogEntry.fromPackage(ContextUtils.checkNotNull(aPackage));
            VoiceSkin localVs = manager.getLocalVoiceSkin(aPackage.getId());
            // An entry is marked locally available only when a local skin with the package id
            // exists and isSkinOfPackage accepts it.
            entry.setLocallyAvailable(localVs != null && VoiceCatalogEntry.isSkinOfPackage(localVs, aPackage));
            root.addChild((CatalogEntry) entry);
        }
    }

    private void appendMapUpdateText(final StringBuilder downloadText) {
        PackageStatus currentMapState = getQueueState(ContentType.MAP);
        // Adds a line only while the map queue's status is UPDATE_PACKAGES.
        if (currentMapState == PackageStatus.UPDATE_PACKAGES) {
            if (downloadText.length() != 0) {
                downloadText.append(", ");
            }
            downloadText.append(getString(StringIds.comp_ml_notification_updating_maps));
        }
    }

    public static boolean hasNonDefaultVoice() {
        // True as soon as one local skin has an id other than the two listed below; an empty skin
        // list gives false.
        final List<VoiceSkin> voiceSkins = getVoiceManagerInstance().getLocalVoiceSkins();
        for (VoiceSkin voiceSkin : voiceSkins) {
            if(voiceSkin.getId() != 1003 && voiceSkin.getId() != 100003001
                    ) {
                return true;
            }
        }
        return false;
    }

    private void appendVoiceUpdateText(final StringBuilder downloadText) {
        PackageStatus currentVoiceState = getQueueState(ContentType.VOICE);
        // Adds a line only while the voice queue's status is UPDATE_PACKAGES.
        if (currentVoiceState == PackageStatus.UPDATE_PACKAGES) {
            if (downloadText.length() != 0) {
                downloadText.append(", ");
            }
            downloadText.append(getString(StringIds.comp_ml_notification_updating_voices));
        }
    }

    private void publishItem(CatalogEntry itemToPublish) {
        for (MapLoaderListener listener : listeners) {
            listener.onItemChanged(itemToPublish);
        }
    }

    private void notifyTypeChanged(ContentType type) {
        for (MapLoaderListener listener : listeners) {
            // Types other than MAP and VOICE produce no callback.
            if (type == ContentType.MAP) {
                listener.onMapUpdated();
            } else if (type == ContentType.VOICE) {
                listener.onVoiceUpdated();
            }
        }
    }

    VoiceCatalogEntry getDefaultVoiceEntry() {
        return AppSettings.getDefaultVoiceEntry(this);
    }

    public CatalogEntry getItem(ContentType job, String catalog) {
        CatalogIndex<? extends CatalogEntry> index = getCatalog(job);
        // Looks the id up in the index for the given type; returns null when the id is not
        // indexed.
        return index.getItemById(catalog);
    }

    protected VoiceCatalogEntry resolveVoiceEntry(VoiceCatalogEntry entry) {
        // Skins are compared against one listed id, with -1 passed as the default when the entry
        // has none. For other ids the indexed instance is returned, so the caller sees its current
        // state. An id that is not indexed, or the listed id, falls back to the default voice
        // entry.
        if (entry.getCorrespondingSkinId(-1L) != 100003001L) {
            entry = voiceCatalog.getItemById(entry.getId());
            if (entry == null) {
                entry = getDefaultVoiceEntry();
            }
        } else {
            entry = getDefaultVoiceEntry();
        }
        return entry;
    }

    public PackageStatus getQueueState(ContentType type) {
        // Reports the live status of the queue for that type.
        return queuesByType.get(type).getStatus();
    }

    public void setPendingCount(final int pendingCount) {
        this.pendingCount = pendingCount;
    }

    protected void setInstalledBytes(final long installedBytes) {
        this.installedBytes = installedBytes;
    }


    public void addListener(MapLoaderListener listener) {
        listeners.add(listener);
    }

    protected void notifyPercent(ContentType type, int percent) {
        for (MapLoaderListener listener : listeners) {
            listener.onTypeProgress(type, percent);
        }
    }

    protected void notifyByteProgress(ContentType type, long byteLoaded, long byteTotal) {
        for (MapLoaderListener listener : listeners) {
            listener.onTypeByteProgress(type, byteLoaded, byteTotal);
        }
    }

    protected void notifyTypeResult(ContentType type, MapLoader.ResultCode resultCode) {
        for (MapLoaderListener listener : listeners) {
            listener.onTypeResult(type, resultCode);
        }
    }

    /**
     * Set the isContentAvailable flag in the preferences.
     * @param type Map or voice
     */
    protected void setContentAvailable(ContentType type, boolean available) {
        // initialDownload is true only when the stored flag goes from false to true. Example:
        // mapAvailable false and available true clears mapAvailabilitySeen. The flag and its
        // timestamp are always written for MAP and VOICE. For any other type only the store is
        // notified.
        boolean initialDownload = false;
        AppSettings settings = AppSettings.getInstance();
        if (type == ContentType.MAP) {
            initialDownload = !settings.mapAvailable.get() && available;
            if (initialDownload) {
                settings.mapAvailabilitySeen.set(false);
            }
            settings.mapAvailable.set(available);
            settings.mapUpdateTime.set(System.currentTimeMillis());
        } else if (type == ContentType.VOICE) {
            initialDownload = !settings.voiceAvailable.get() && available;
            if (initialDownload) {
                settings.voiceAvailabilitySeen.set(false);
            }
            settings.voiceAvailable.set(available);
            settings.voiceUpdateTime.set(System.currentTimeMillis());
        }

        getPreferences().onContentAvailabilityChanged(type);
    }

    protected void notifyTypeFlags(final ContentType type, final boolean remove, final boolean cancel) {
        for (MapLoaderListener listener : listeners) {
            listener.onTypeFlagsChanged(type, remove, cancel);
        }
    }

    /**
     * These item updates all synchronize on the service, so state, result and publish happen as
     * one step in relation to each other.
     */
    protected synchronized void updateItem(CatalogEntry item) {
        publishItem(item);
    }

    protected synchronized void publishItemResult(
            CatalogEntry item,
            MapLoader.ResultCode resultCode) {
        // The result is stored before publishing, so listeners read the new code in onItemChanged.
        item.setResultCode(resultCode);
        publishItem(item);
    }

    protected synchronized void setItemState(final CatalogEntry item, final InstallState state) {
        // Passes a null result, which clears any earlier result on the item.
        setItemStateAndResult(item, state, null);
    }

    protected synchronized void setItemStateAndResult(
            CatalogEntry item,
            InstallState installState,
            MapLoader.ResultCode resultCode
    ) {
        item.setState(installState);
        item.setResultCode(resultCode);
        publishItem(item);
    }

    /**
     * Expects the root to already hold the downloadable packages; refreshVoiceCatalog calls
     * addVoicePackages first so that matches can be found.
     */
    void syncVoiceSkins(VoiceCatalogEntry root, VoiceManager manager) {
        for (VoiceSkin skin : manager.getLocalVoiceSkins()) {
            final long id = skin.getId();
            // Skip ignored voice skins and skins already present in the catalog
            if (!VoiceCatalogEntry.isIgnoredSkinId(id)
                    && !root.containsId(String.valueOf(id))) {
                VoiceCatalogEntry entry = VoiceCatalogEntry.fromSkin(skin);

                VoiceCatalogEntry manifestItem = findMatchingEntry(root, entry);
                if (manifestItem != null) {
                    // Keep the matching catalog entry if it is the currently selected voice
                    if (manifestItem.getId().equals(getCurrentVoiceEntry().getId())) {
                        continue;
                    }
                    // Replace the matching catalog entry by the local voice skin entry
                    entry.setDuplicateOf(manifestItem);
                    root.removeChild(manifestItem);
                }
                root.addChild((CatalogEntry) entry);
            }
        }
    }

    protected void setLocale(String locale) {
        AppSettings.getInstance().catalogLocale.set(locale);
    }

    protected void setCatalogMissing(final boolean catalogMissing) {
        this.catalogMissing = catalogMissing;
    }

    protected void notifyConnectivityChanged(ConnectionState connectionState) {
        for (MapLoaderListener listener : listeners) {
            listener.onConnectionChanged(connectionState);
        }
    }

    PlatformHelper getPlatformHelper() {
        return PlatformHelperHolder.INSTANCE;
    }

    public void removeListener(MapLoaderListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only NOT_INSTALLED or INSTALLATION_FAILED entries, entries with an update, and entries with
     * progress are queued; any other entry is ignored without notice. Task creation and enqueueing
     * are posted to the main thread.
     */
    public void enqueueItem(final CatalogEntry entry) {

        if (entry.getState() == InstallState.NOT_INSTALLED
                || entry.getState() == InstallState.INSTALLATION_FAILED
                || entry.isUpdateAvailable() || entry.hasProgress()) {
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    QueueTask task = null;
                    if (entry instanceof CatalogEntryParser) {
                        // A map task refers to its entry by id and downloads through the download
                        // controller, which must already exist.
                        task = new MapCatalogTask(mapQueue, entry.getId(),
                                getPlatformHelper(),
                                MapLoaderService.this,
                                ContextUtils.checkNotNull(downloadController));
                    } else if (entry instanceof VoiceCatalogEntry) {
                        task = new VoiceCatalogTask(voiceQueue, (VoiceCatalogEntry) entry, getVoiceManager(), MapLoaderService.this, voiceCatalog);
                    }
                    // startService runs only when the queue accepts the task, so the service stays
                    // started after its clients unbind.
                    if (queuesByType.get(entry.getContentType()).enqueue(task)) {
                        startService(new Intent(MapLoaderService.this, MapLoaderService.class));
                    }
                }
            });
        }
    }

    public boolean isContentAvailable(ContentType type) {
        if (type == ContentType.MAP) {
            return AppSettings.getInstance().mapAvailable.get();
        } else if (type == ContentType.VOICE) {
            return AppSettings.getInstance().voiceAvailable.get();
        }
        // Types other than MAP and VOICE report false.
        return false;
    }

    public boolean enqueueContentTask(ContentType type, boolean cellular) {
        boolean result = false;
        QueueTask task = null;
        if (type == ContentType.MAP) {
            // The cellular flag applies only to map content tasks.
            task = new MapContentTask(mapQueue, cellular, getPlatformHelper(), this);
        } else if (type == ContentType.VOICE) {
            task = new VoiceContentTask(voiceQueue, getVoiceManager(), this, voiceCatalog);
        }
        if (queuesByType.get(type).enqueue(task)) {
            startService(new Intent(this, MapLoaderService.class));
            result = true;
        }
        return result;
    }

    public boolean isVoiceEntryUsable(VoiceCatalogEntry voiceEntry) {

        // The voice that is already current counts as usable without selecting it again.
        if (voiceEntry.getId().equals(getCurrentVoiceEntry().getId())) {
            return true;
        }

        VoiceCatalogEntry entry = resolveVoiceEntry(voiceEntry);

        if (entry.getState() != InstallState.INSTALLED) {
            return false;
        }
        // The resolved entry is stored as current before the skin is selected, so it stays stored
        // even if the selection below fails.
        AppSettings.getInstance().setCurrentVoiceEntry(entry);
        final VoiceManager service = getVoiceManager();
        NavigationManager.Error error;
        // Voice entry ids are expected to be numeric skin ids.
        long id = Long.parseLong(entry.getId());
        VoiceSkin voiceSkin = service.getLocalVoiceSkin(id);
        if (voiceSkin == null) {
            LogUtils.reportException(TAG, "Voice skin could not be loaded for entry " + entry,
                    new VoiceSkinLoadException("Voice skin could not be loaded for entry " + entry));
            error = NavigationManager.Error.UNKNOWN;
        } else {
            error = service.selectVoiceSkin(voiceSkin);
        }
        // Only a successful selection gives true. A missing local skin is reported and gives
        // UNKNOWN, so false is returned.
        return error == NavigationManager.Error.NONE;
    }

    /** Simple helper method to get the connection state. */
    public ConnectionState getConnectionState() {
        NetworkManager networkHelper = NetworkManager.getInstance();

        // First make sure we refresh the network data
        networkHelper.refresh();

        // Example: a live network with online mode off still gives WAITING_FOR_CONNECTION.
        boolean canDownload = networkHelper.isConnected()
                && CoreSettings.getInstance().onlineMode.get();

        return canDownload ? ConnectionState.CONNECTED : ConnectionState.WAITING_FOR_CONNECTION;
    }

    /**
     * Cancels downloading or installing an operation for this catalog entry.
     * @param catalogEntry The entry of the map or voice package
     */
    public void cancelItem(final CatalogEntry catalogEntry) {
        InstallState currentInstallState = catalogEntry.getState();

        // Only entries that are downloading or installing are switched to CANCELLING. Map
        // transfers are also stopped through the controller.
        if (currentInstallState == InstallState.INSTALLING || currentInstallState == InstallState.DOWNLOADING) {
            setItemState(catalogEntry, InstallState.CANCELLING);
            if (catalogEntry.getContentType() == ContentType.MAP) {
                downloadController.cancelDownload(catalogEntry);
            }
        }
        // The queue removal runs for every state, so an entry that is only enqueued is dropped as
        // well.
        queuesByType.get(catalogEntry.getContentType()).removeTask(catalogEntry.getId(), PackageStatus.INSTALL_PACKAGE);
    }

    public synchronized boolean isCatalogRefreshNeeded(ContentType type) {
        switch(type) {
            case MAP:
                // Map: a refresh is needed when only the root is indexed, no version is stored, or
                // the locale changed. Example: size 1 gives true whatever the version.
                return mapCatalog.size() < 2 || getCatalogVersion() == null || isLocaleChanged();
            case VOICE:
                // Voice: a refresh is needed when the voice manager has no catalog loaded or the
                // device country differs from the stored one.
                return !getVoiceManager().isCatalogLoaded() || !isCountryUnchanged();
        }
        return false;
    }

    protected void refreshVoiceCatalog() {
        // Order matters: the empty root, then the packages, then the local skins matched against
        // them. Only then is the new tree indexed and the availability flag recomputed.
        synchronized (voiceCatalog.lock) {
            VoiceCatalogEntry root = createNoneEntry();
            VoiceManager voiceManager = getVoiceManager();
            addVoicePackages(root, voiceManager);
            syncVoiceSkins(root, voiceManager);
            voiceCatalog.setRoot(root);
            updateVoiceAvailability();
        }
    }

    public void abortItem(final CatalogEntry catalogEntry) {
        cancelItem(catalogEntry);
        // Shows a short toast naming the item after the cancel has been started.
        Toast.makeText(
                this,
                getString(StringIds.comp_ml_abort_toast, catalogEntry.getName()),
                Toast.LENGTH_SHORT)
                .show();
    }

    public synchronized boolean enqueueCatalogDownload(ContentType catalogType) {
        boolean result = false;
        switch(catalogType) {
            case MAP:
                // The anonymous subclasses log the result and forward it to the listeners when the
                // catalog download finishes.
                MapCatalogDownloadTask mapTask = new MapCatalogDownloadTask(mapQueue, getPlatformHelper(), this) {
                    @Override
                    void onMapCatalogDownloaded(MapLoader.ResultCode resultCode) {
                        Log.d(TAG, "onDownloadMapCatalogFinished: resultCode=" + resultCode + ", catalog=" + describeMapCatalog());
                        notifyCatalogResult(resultCode);
                    }
                };
                result = mapQueue.enqueue(mapTask);
                break;
            case VOICE:
                VoiceCatalogDownloadTask voiceTask = new VoiceCatalogDownloadTask(voiceQueue, getVoiceManager(), this, voiceCatalog) {
                    @Override
                    void onVoiceCatalogDownloaded(VoiceCatalog.Error errorCode) {
                        Log.d(TAG, "onDownloadVoiceCatalogFinished: errorCode=" + errorCode + ", catalog=" + describeVoiceCatalog());
                        notifyVoiceCatalogError(errorCode);
                    }
                };
                result = voiceQueue.enqueue(voiceTask);
                break;
        }
        // When the download is accepted, listeners learn that the type is being updated and the
        // service is started.
        if (result) {
            notifyTypeChanged(catalogType);
            startService(new Intent(this, MapLoaderService.class));
        }
        return result;
    }

    synchronized VoiceManager getVoiceManager() {
        return getVoiceManagerInstance();
    }

    public boolean isCatalogDownloading(ContentType catalogType) {
        // True only while that queue's status is DOWNLOAD_CATALOG.
        return queuesByType.get(catalogType).getStatus() == PackageStatus.DOWNLOAD_CATALOG;
    }

    /**
     * Initiates removal of the given map or voice item.
     * @param clickItem The installed map or voice item
     * @return true if the removal has been enqueued
     */
    public boolean enqueueUninstall(CatalogEntry clickItem) {
        boolean result = false;
        // Only INSTALLED items, or items whose removal failed earlier, can be queued for removal.
        // Other states return false with no toast.
        if (clickItem.getState() == InstallState.INSTALLED || clickItem.getState() == InstallState.UNINSTALLATION_FAILED) {
            QueueTask task = null;
            if (clickItem.getContentType() == ContentType.MAP) {
                task = new MapUninstallTask(mapQueue, clickItem.getId(), getPlatformHelper(), this);
            } else if (clickItem.getContentType() == ContentType.VOICE) {
                task = new VoiceUninstallTask(voiceQueue, (VoiceCatalogEntry)clickItem, getVoiceManager(), this, voiceCatalog);
            }
            // The toast is shown and the service started only when the queue accepts the task.
            if (queuesByType.get(clickItem.getContentType()).enqueue(task)) {
                Toast.makeText(this,
                        getString(StringIds.comp_ml_uninstall_toast, clickItem.getName()),
                        Toast.LENGTH_SHORT)
                        .show();
                startService(new Intent(this, MapLoaderService.class));
                result = true;
            }
        }
        return result;
    }

    public VoiceCatalogEntry getCurrentVoiceEntry() {
        return AppSettings.getInstance().getCurrentVoiceEntry(this);
    }

    public boolean enqueueCatalogUpdate(ContentType type) {
        QueueTask task = null;
        if (type == ContentType.MAP) {
            task = new MapCatalogUpdateTask(mapQueue, getPlatformHelper(), this);
        } else if (type == ContentType.VOICE) {
            task = new VoiceCatalogUpdateTask(voiceQueue, getVoiceManager(), this, voiceCatalog);
        }
        // Returns the queue's answer and does not start the service itself.
        return queuesByType.get(type).enqueue(task);
    }

    public boolean cancelAndUninstall(CatalogEntry entry) {
        // The state is set to CANCELLING before the removal, whatever the entry's current state.
        setItemState(entry, InstallState.CANCELLING);
        return queuesByType.get(entry.getContentType()).removeTask(entry.getId(), PackageStatus.UNINSTALL_PACKAGE);
    }

    public long getInstalledBytes() {
        return installedBytes;
    }

    public void requestUpdate(ContentType type) {
        // Asks the queue for the UPDATE_PACKAGES status.
        queuesByType.get(type).request(PackageStatus.UPDATE_PACKAGES);
    }

    protected void notifyItemInstalled(final CatalogEntry entry) {
        for (MapLoaderListener listener : listeners) {
            listener.onItemInstalled(entry);
        }
    }

    void notifyItemCancelled(CatalogEntry item) {
        for (MapLoaderListener listener : listeners) {
            listener.onItemCancelled(item);
        }
    }

    public boolean isIdle() {
        synchronized (mapQueue) {
            synchronized (voiceQueue) {
                // Idle means both queues report LAZY.
                return getQueueState(ContentType.MAP) == PackageStatus.LAZY
                        && getQueueState(ContentType.VOICE) == PackageStatus.LAZY;
            }
        }
    }

    public boolean enqueueMapUpdate(ContentType type) {
        QueueTask task = null;
        // Only MAP builds an update task here.
        if (type == ContentType.MAP) {
            task = new MapUpdateTask(mapQueue, getPlatformHelper(), this);
        }

        boolean result = queuesByType.get(type).enqueue(task);
        if (result) {
            startService(new Intent(this, MapLoaderService.class));
        }
        return result;
    }

    public String getCatalogVersion() {
        return AppSettings.getInstance().catalogVersion.get();
    }

    public ArrayList<CatalogEntry> getInstalledItems(ContentType type) {
        CatalogIndex<? extends CatalogEntry> catalog = getCatalog(type);
        List<? extends CatalogEntry> installedPackages = catalog.getItemsInStates(EnumSet.of(InstallState.INSTALLED));
        ArrayList<CatalogEntry> result = new ArrayList<>();
        // For voice, the default entry comes first, followed by the installed entries. Example:
        // two installed voices give a list of three.
        if (type.equals(ContentType.VOICE)) {
            result.add(getDefaultVoiceEntry());
        }
        result.addAll(installedPackages);
        return result;
    }

    void notifyItemRemoved(CatalogEntry item) {
        for (MapLoaderListener listener : listeners) {
            listener.onItemRemoved(item);
        }
    }

    public String getCatalogLocale() {
        return AppSettings.getInstance().catalogLocale.get();
    }

    public ArrayList<CatalogEntry> getAvailableItems(ContentType type) {
        CatalogIndex<? extends CatalogEntry> catalog = getCatalog(type);
        // Covers every state except NOT_INSTALLED.
        List<? extends CatalogEntry> entries = catalog.getItemsInStates(installedStates);
        ArrayList<CatalogEntry> result = new ArrayList<>();
        if (type == ContentType.MAP) {
            for (CatalogEntry entry : entries) {
                // For maps, entries whose parent is also in the list are dropped, leaving only the
                // topmost entries. Example: an installed country and its installed regions yield
                // only the country. contains scans the linked list, so this step is quadratic in
                // the number of entries.
                if (!entries.contains(entry.getParent())) {
                    result.add(entry);
                }
            }
        } else {
            result.addAll(entries);
        }
        return result;
    }

    CatalogIndex<? extends CatalogEntry> getCatalog(ContentType catalogType) {
        CatalogIndex<? extends CatalogEntry> catalog =
            catalogType == ContentType.MAP ? mapCatalog
                : catalogType == ContentType.VOICE ? voiceCatalog
                : null;
        // Any type other than MAP or VOICE leaves null here and fails the null check.
        return ContextUtils.checkNotNull(catalog);
    }

    protected boolean isCatalogMissing() {
        return catalogMissing;
    }

    public CatalogEntry getRootItem(ContentType type) {
        CatalogIndex<? extends CatalogEntry> catalog = getCatalog(type);
        return catalog.getRoot();
    }

    /** Obtains the current device locale. */
    protected String getCurrentLocale() {
        return currentLocale;
    }

    /**
     * Updates the voice content availability flag from the number of installed voice
     * packages that need an update.
     */
    protected void updateVoiceAvailability() {
        // Example: no installed voice with a matching update package sets voice availability to
        // false.
        final boolean hasVoicesToUpdate = countVoicePackagesToUpdate() > 0;
        setContentAvailable(ContentType.VOICE, hasVoicesToUpdate);
    }

    protected void notifyTypeAvailable(ContentType type) {
        for (MapLoaderListener listener : listeners) {
            listener.onTypeAvailable(type);
        }
    }

    protected void notifyContentReady(ContentType type) {
        for (MapLoaderListener listener : listeners) {
            listener.onTypeDownloaded(type);
        }
    }

    SettingsStore getPreferences() {
        return ContextUtils.checkNotNull(SettingsStore.getInstance());
    }

    /**
     * Requests a catalog download on both the voice and the map queue.
     */
    public void requestCatalogDownload() {
        // Requests the catalog download on the voice queue first, then on the map queue.
        voiceQueue.request(PackageStatus.DOWNLOAD_CATALOG);
        mapQueue.request(PackageStatus.DOWNLOAD_CATALOG);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A single flag, not a count: one unbind clears it even if other clients are still bound.
        hasBoundClients = true;
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Without app initialization the service stops at once; the controller, receiver and
        // catalogs are never set up.
        if (!AppInitializer.getInstance().isInitialized()) {
            stopForeground(true);
            stopSelf();
            return;
        }

        downloadController = createNotificationHelper();

        registerReceiver(connectivityReceiver, NetworkManager.getInstance().getIntentFilter());
        CoreSettings.getInstance().onlineMode.addListener(preferenceListener);
        pendingCount = 0;

        String catalogFilePath = getCatalogFilePath();
        File catalogFile = new File(catalogFilePath);
        // Checked before loading, so a missing or unusable file is recorded even though loading
        // then falls back to the placeholder root.
        catalogMissing = !catalogFile.isFile() || !(catalogFile.canRead() && catalogFile.canWrite());
        // The voice manager and platform helper are reset before either catalog is built from
        // them.
        resetState();
        loadMapCatalog();
        refreshVoiceCatalog();

        // Fall back to the default voice if the current voice skin is not available
        if (!getCurrentVoiceEntry().getId().equals(getDefaultVoiceEntry().getId())
                && getVoiceManager().getLocalVoiceSkin(Long.parseLong(getCurrentVoiceEntry().getId())) == null) {
            enqueueItem(getDefaultVoiceEntry());
        }
    }

    private void resetState() {
        getVoiceManager().reset();
        getPlatformHelper().initialize();
    }

    @Override
    public synchronized void onDestroy() {
        CoreSettings.getInstance().onlineMode.removeListener(preferenceListener);
        try {
            // Unregistering throws IllegalArgumentException for a receiver that was never
            // registered, which happens when onCreate returned early; that case is reported, not
            // rethrown.
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            LogUtils.reportError(TAG, e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // with START_NOT_STICKY the service is not restarted after it is killed
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        boolean rebindAllowed = super.onUnbind(intent);
        hasBoundClients = false;
        // Checks right away on this thread, so an idle service stops as soon as its last binding
        // goes.
        stopIfIdle();
        return rebindAllowed;
    }

    public void cancelCurrentMapTask() {
        ItemQueue queue = queuesByType.get(ContentType.MAP);
        if (queue != null) {
            QueueTask currentTask = queue.getCurrentTask();
            // Only a running MapCatalogTask is cancelled; any other current task is left alone.
            if (currentTask instanceof MapCatalogTask) {
                queue.cancelTask(currentTask);
            }
        }
    }

    public boolean isCatalogPending() {
        return catalogPending;
    }

    public void clearCatalogPending() {
        catalogPending = false;
    }

    public VoiceCatalogEntry createNoneEntry() {
        // Empty root of the voice catalog, with id "-1" and voice type NONE.
        return new VoiceCatalogEntry(
                "-1",
                "",
                "",
                InstallState.NOT_INSTALLED,
                null,
                null,
                null,
                null,
                VoiceCatalogEntry.VoiceType.NONE);
    }

    public boolean isMapTaskPaused() {
        boolean ret = false;
        QueueTask currentTask = queuesByType.get(ContentType.MAP).getCurrentTask();
        // Any current task other than a MapCatalogTask reports false.
        if (currentTask instanceof MapCatalogTask) {
            ret = ((MapCatalogTask) currentTask).isPaused();
        }
        return ret;
    }

    String getCountryCode() {
        return CountryUtils.getCountryCode(this);
    }

    void storeCountryCode() {
        // Stores the current code, which isCountryUnchanged later compares against.
        AppSettings.getInstance().countryCode.set(CountryUtils.getCountryCode(this));
    }

    public int countVoicePackagesToUpdate() {
        return findVoicePackagesToUpdate().size();
    }

    protected List<VoicePackage> findVoicePackagesToUpdate() {
        // Packages are keyed by id for constant-time lookup against catalog entries.
        Map<Long, VoicePackage> packages = new HashMap<>();
        for (VoicePackage vp : getVoiceManager().getVoicePackages()) {
            packages.put(vp.getId(), vp);
        }
        List<VoicePackage> result = new LinkedList<>();
        for (VoiceCatalogEntry entry : voiceCatalog.getItemsInStates(EnumSet.of(InstallState.INSTALLED))) {
            // The listed id is passed as the default and then excluded, so entries without a
            // corresponding skin id are skipped together with that id. Installed entries with an
            // update but no matching package are reported, not returned.
            long corrId = entry.getCorrespondingSkinId(100003001L);
            if (entry.isUpdateAvailable() && corrId != 100003001L) {
                VoicePackage aPackage = packages.get(corrId);
                if (aPackage != null) {
                    result.add(aPackage);
                } else {
                    LogUtils.reportError(TAG, "voice catalogs are inconsistent, no voice package with id: " + corrId);
                }
            }
        }
        return result;
    }

    /**
     * Creates the DownloadController used by this service.
     *
     * @return a new DownloadController instance.
     */
    DownloadController createNotificationHelper() {
        // Fails through checkNotNull if the system returns no notification manager.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager = ContextUtils.checkNotNull(notificationManager);
        return new DownloadController(
                this,
                new NotificationCompat.Builder(this),
                notificationManager);
    }

    /** Binder giving bound clients access to this service. */
    public final class LocalBinder extends Binder {

        /** @return this service. */
        public MapLoaderService getService() {
            // Returns the service object itself, so bound clients in this process call its methods
            // directly.
            return MapLoaderService.this;
        }
    }
}
