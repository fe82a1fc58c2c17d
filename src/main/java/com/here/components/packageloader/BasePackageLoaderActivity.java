/*
 * Runs the checks and steps that start a map or voice package download through a PackageLoader,
 * and shows the dialogs that go with it, keyed by integer id and built by
 * BasePackageLoaderActivityDialogFactory. A download request goes through onAboutToStartDownload,
 * which checks free space, connection, online mode, mobile size and roaming, and then through
 * loadCatalog, either on the calling thread or on a DownloadTask. loadCatalog fetches the initial
 * catalog, installs the selected entry, or calls onCatalogLoadSkipped. selectedEntry is the shared
 * state most actions read; it is saved as JSON across instance-state restores. doOnCreate must run
 * before any loader call, and onResume refreshes the free-space figures that the space check
 * reads.
 */
package com.here.components.packageloader;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.odml.MapLoader;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.MapDownloadTimeout;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.BaseActivity;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.utils.PingTask;
import com.here.components.utils.StorageMediaManager;
import com.here.components.widget.CalledFromWrongThreadException;
import com.here.components.widget.DiskSpaceGauge;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereTextView;
import com.here.maps.components.R;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for activities using PackageLoader package loader.
 */
public abstract class BasePackageLoaderActivity
        extends BaseActivity
        implements HereDialogFragment.DialogListener {
    /**
     * Set once by the subclass constructor; it picks which catalog loadCatalog and the timeout
     * task check, and which catalog-result callback cancels the timeout.
     */
    @NonNull
    public final CatalogEntry.PackageType packageType;
    /**
     * Fragment tag used to avoid stacking a second stuck dialog, to find it for dismissal, and to
     * recognise its result in onDialogAction.
     */
    public static final String DOWNLOAD_STUCK_DIALOG =
            BasePackageLoaderActivity.class.getName() + ".downloadStuck";
    public static final String TAG = BasePackageLoaderActivity.class.getSimpleName();
    /**
     * Caps only the summed sleep in loadCatalog's polling loop, not wall-clock time, so time spent
     * inside loader calls comes on top.
     */
    private static final long TIME_OUT_DOWNLOAD_CATALOG = 20000L;
    /**
     * Picked in onPrepareDialog by network type: 600000 ms is 10 minutes, 180000 ms is 3 minutes
     * and 60000 ms is 1 minute.
     */
    private static final long TIME_OUT_DOWNLOAD_MAP_MOBILE = 600000L;
    private static final long TIME_OUT_DOWNLOAD_MAP_WIFI = 180000L;
    private static final long TIME_OUT_DOWNLOAD_MAP_TETHERING = 60000L;
    public static final String SELECTED_ENTRY_KEY =
            BasePackageLoaderActivity.class.getName() +".selectedEntry";

    /**
     * Bit 1 skips the roaming dialog and bit 2 skips the mobile-size dialog.
     * onAboutToStartDownload overwrites the field, and it is passed to the loader and to the
     * dialog factory.
     */
    public int downloadFlags = 0;

    /**
     * Guards loadingDialog only inside showOfflineAbortedDialog.
     */
    public final Object dialogLock = new Object();
    /**
     * Null until doOnCreate; read only through getPackageLoader, which fails while it is null.
     */
    public PackageLoader m_packageLoader;
    public Dialog loadingDialog;
    /**
     * Last timeout armed for dialog 266, kept so the timeout task can log it.
     */
    public long timeoutMs;
    /**
     * Bytes, filled by updateDiskSpaceGauge. Until the first call freeSpace is 0, so the space
     * check fails for any download that needs more than 0 bytes.
     */
    public double freeSpace;
    public double totalSpace;
    /**
     * Disk cache size of the maps, read from the loader in onResume.
     */
    public long mapsSpace;
    @Nullable
    public HereTextView diskSpaceGaugeTitle;
    @Nullable
    public DiskSpaceGauge diskSpaceGauge;
    @Nullable
    public HereTextView availSpaceView;
    /**
     * Entry that most actions here operate on. Many entry points overwrite it before showing a
     * dialog, so the dialog factory sees the new value.
     */
    @Nullable
    public CatalogEntry selectedEntry;
    /**
     * Last abort reason reported by the listener; onResumeFragments reads it to choose the offline
     * dialog.
     */
    public PackageLoader.AbortReason loadStatus;
    public Dialog offlineDialog;
    public long downloadStartTime;
    /**
     * Latest background catalog task; startDownloadAsync cancels it before replacing it.
     */
    public HereAsyncTask<Integer, Void, Void> downloadTask;

    /**
     * Ping check started after the checks pass; if the ping reports no connection, dialog 259 is
     * shown.
     */
    @NonNull
    public PingTask connectionChecker;
    public NetworkManager connectionState;

    @NonNull
    public final Handler handler = new Handler();

    public BasePackageLoaderActivity(@NonNull CatalogEntry.PackageType packageType) {
        this.packageType = packageType;

        connectionChecker = new PingTask((connected) -> {
            if (!connected) {
                showDialog(259);
            }
        });
    }

    /**
     * Armed each time dialog 266 is prepared. If the catalog download for this package type is
     * still running when it fires, it aborts the download and swaps dialog 266 for dialog 264;
     * otherwise it does nothing.
     */
    public final Runnable downloadTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!getPackageLoader().isDownloadingCatalog(packageType)) {
                return;
            }

            Log.e(TAG, "cancelling download catalog request due to time out ("
                    + timeoutMs + "ms)");

            getPackageLoader().abortDownloadCatalog();

            // postDelayed may have queued more than one copy, one per preparation of dialog 266;
            // this drops any still pending so the abort happens only once.
            handler.removeCallbacks(downloadTimeoutTask);
            removeDialog(266);
            showDialog(264);
        }
    };

    /**
     * Runs on the caller's thread when reached through startDownload, and on a pool thread when
     * reached through DownloadTask. No branch reports the result back, except the skip hook.
     */
    public final void loadCatalog(
            @Nullable final VoiceCatalog.OnDownloadDoneListener voiceCatalogDoneListener) {
        // Taken at the start of every branch, so getDownloadDuration measures from the last
        // attempt.
        downloadStartTime = System.currentTimeMillis();

        // Flags and the abort flag are set before any branch, so each attempt starts with the
        // current flags and a cleared abort state.
        getPackageLoader().setDownloadFlags(downloadFlags);
        getPackageLoader().clearDownloadAbortedFlag();

        if (getPackageLoader().needsInitialCatalogDownload(packageType)) {
            long startLoadCatalog = 0;
            final int sleepDuration = 500;
            // Polling keeps waiting only while both the MAP and the VOICE operation are idle or
            // checking for updates; any other state of either ends the attempt at once.
            Set<Operation> packageLoaderIdleStates = EnumSet.of(Operation.CHECK_FOR_UPDATES,
                    Operation.IDLE);

            // Polls every 500 ms for at most 20000 ms of counted sleep, so at most 40 polls. An
            // interrupted sleep ends the wait and keeps the thread's interrupt status. Each poll
            // first tries to schedule the catalog download and ends once the loader takes it.
            while (startLoadCatalog < TIME_OUT_DOWNLOAD_CATALOG &&
                    getPackageLoader().needsInitialCatalogDownload(packageType)) {
                // True means the loader took the request, so the wait ends. If the counted time
                // runs out instead, the loop ends and the method returns without any callback.
                if (getPackageLoader().downloadCatalog(packageType)) {
                    return;
                }
                Operation mapCatalogState = getPackageLoader().
                        getCurrentOperation(CatalogEntry.PackageType.MAP);
                Operation voiceCatalogState = getPackageLoader().
                        getCurrentOperation(CatalogEntry.PackageType.VOICE);

                if (packageLoaderIdleStates.contains(mapCatalogState) &&
                        packageLoaderIdleStates.contains(voiceCatalogState)) {
                    try {
                        Thread.sleep(sleepDuration);
                        startLoadCatalog += sleepDuration;
                    } catch (InterruptedException e) {
                        Log.w(TAG, Log.getStackTraceString(e));
                        Thread.currentThread().interrupt();
                        return;
                    }
                } else {
                    Log.e(TAG, "PackageLoader is in wrong state: "
                            + mapCatalogState + " | " + voiceCatalogState
                            + " -> cannot load catalog");
                    return;
                }
            }
        } else if ((selectedEntry != null) && ((selectedEntry.getState() != CatalogEntry
                .State.INSTALLED) || selectedEntry.isPartiallyInstalled() ||
                (selectedEntry.isUpdateAvailable()))) {
            // Reached when no initial catalog is needed and the selected entry is not INSTALLED,
            // is partially installed, or has an update; for example, an INSTALLED entry with an
            // update is installed again.
            getPackageLoader().installPackage(selectedEntry, voiceCatalogDoneListener);
        } else {
            // Reached with no selected entry, or one that is fully installed and current.
            onCatalogLoadSkipped();
        }
    }

    /**
     * Called when loading the catalog has been skipped because no selected entry needs
     * to be downloaded.
     */
    public void onCatalogLoadSkipped() {
    }

    public void setDiskSpaceGauge(@Nullable final DiskSpaceGauge gauge) {
        diskSpaceGauge = gauge;
    }

    /**
     * Unlike the other setters, this one refreshes the new view at once; the gauge and the
     * available-space view wait for the next updateDiskSpaceGauge.
     */
    public void setDiskSpaceGaugeTitle(@Nullable final HereTextView title) {
        diskSpaceGaugeTitle = title;
        updateDiskSpaceTitle();
    }

    public void setAvailSpaceView(@Nullable final HereTextView textView) {
        availSpaceView = textView;
    }

    /**
     * Reads free and total bytes of the disk cache, then redraws the gauge and the available-space
     * text. Called from onResume and, through runOnUiThread, on each download change.
     */
    public final void updateDiskSpaceGauge() {
        final Context context = getApplicationContext();
        try {
            StorageMediaManager.MemoryInfo sizes =
                    StorageMediaManager.getInstance(context).getMemoryInfoForDiskCache();
            freeSpace = sizes.getAvailableSpace();
            totalSpace = sizes.getTotalSpace();
        } catch (IllegalArgumentException e) {
            String memStatus = StorageMediaManager.getInstance(context).getMediaStatusString();
            final String restartMessage = "Application needs to restart!";
            Log.e(TAG, "Error: " + e + " | Memory status: " + memStatus + " | " + restartMessage);
            ApplicationLifecycleManager crashReporter = ApplicationLifecycleManager.getInstance();
            crashReporter.restartApplication();
        }
        if (diskSpaceGauge != null) {
            double used;
            // used is normally mapsSpace, but it is clamped so that total minus free minus used
            // never goes below zero. For total 100, free 30 and maps 80, 100 < 110 gives used 70
            // and 0 for the second argument. For maps 50 it gives used 50 and 20.
            if (totalSpace < freeSpace + mapsSpace) {
                Log.w(TAG, "totalSpace is less than available and maps space!: "
                        + totalSpace + " < " + mapsSpace + " + " + freeSpace);
                used = totalSpace - freeSpace;
            } else {
                used = mapsSpace;
            }
            diskSpaceGauge.setUsage(totalSpace,
                    totalSpace - freeSpace - used,
                    used,
                    0);
        }
        if (availSpaceView != null) {
            // free space in bytes converted to gigabytes
            String str = getString(R.string.comp_ml_availablespace,
                    freeSpace * 9.313225746154785e-10);
            availSpaceView.setText(str);
        }
    }


    public final void updateDiskSpaceTitle() {
        // Copying the nullable field to a local lets the null check and the use see the same
        // value.
        final HereTextView title = diskSpaceGaugeTitle;
        if (title != null) {
            final StorageMediaManager storageInfo =
                    StorageMediaManager.getInstance(getApplicationContext());
            title.setText(storageInfo.getMemoryText());
        }
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        Object packageLoaderService = DataStoreProvider.getStore(PackageLoader.class);
        // doOnCreate fails here unless a PackageLoader is registered in the DataStoreProvider.
        Preconditions.checkNotNull(packageLoaderService);
        // Kept in a field so the rest of the class can reach it through getPackageLoader.
        m_packageLoader = (PackageLoader) packageLoaderService;
        // No loading dialog exists yet; showOfflineAbortedDialog dismisses only a non-null one.
        loadingDialog = null;
        connectionState = NetworkManager.getInstance();
    }

    @Override
    public void doOnDestroy() {
        super.doOnDestroy();
    }

    /**
     * Disk size of selected entry in kb or -1 if no selected entry is present.
     */
    public int getDiscSizeKiloBytes() {
        // Returns -1 rather than throwing, so the analytics call in onDialogAction still gets a
        // value.
        if (selectedEntry == null) {
            Log.e(TAG, "getDiscSizeKiloBytes: CatalogEntry unexpectedly null");
            return -1;
        }
        return CatalogEntryUtils.getDiscSizeKiloBytes(selectedEntry);
    }

    /**
     * Downloading progress of selected entry in kb or -1 if no selected entry is present.
     */
    public int getDownloadedSizeKiloBytes() {
        if (selectedEntry == null) {
            Log.e(TAG, "getDownloadedSizeKiloBytes: CatalogEntry unexpectedly null");
            return -1;
        }
        // Multiplies before dividing to keep integer precision: 5000 kB at progress 37 gives
        // 185000 / 100 = 1850 kB. The null check above guarantees getDiscSizeKiloBytes is not -1
        // here.
        return getDiscSizeKiloBytes() * selectedEntry.getProgress() / 100;
    }

    public int getDownloadFlags() {
        return downloadFlags;
    }

    @NonNull
    public PackageLoader getPackageLoader() {
        PackageLoader packageLoaderService = m_packageLoader;
        Preconditions.checkNotNull(packageLoaderService);
        return packageLoaderService;
    }

    @NonNull
    public CatalogEntry.PackageType getPackageType() {
        return packageType;
    }

    public int getDownloadDuration() {
        // Whole seconds since the last loadCatalog call, truncated, so 65999 ms gives 65.
        return (int) ((System.currentTimeMillis() - downloadStartTime) / 1000L);
    }

    /**
     * Download the selected package to the storage card.
     */
    @MainThread
    public void startDownload(int flags) {
        // Runs the checks and, if they pass, loadCatalog, both on the calling thread.
        startDownload(flags, null);
    }

    @MainThread
    public void startDownload(int flags,
            @Nullable final VoiceCatalog.OnDownloadDoneListener voiceCatalogDoneListener) {
        // When the checks fail, a dialog has already been shown and nothing is loaded.
        if (onAboutToStartDownload(flags)) {
            loadCatalog(voiceCatalogDoneListener);
        }
    }

    /**
     * Sets the downlodable selected entry and starts its download.
     */
    @MainThread
    public void startDownload(CatalogEntry entry) {
        // Passes flags 0, which replaces downloadFlags, so bypass bits set earlier do not carry
        // over.
        selectedEntry = entry;
        startDownload(0);
    }

    /**
     * Checks the download preconditions and loads the catalog in a background task.
     */
    @MainThread
    public void startDownloadAsync(int flags) {
        // Checks run on the main thread first so their dialogs can be shown; only loadCatalog
        // moves to the background task.
        checkMainThread();
        boolean isOkToStart = onAboutToStartDownload(flags);
        if (!isOkToStart) {
            return;
        }
        // Cancelling with interruption ends a previous task's sleep in loadCatalog, which then
        // returns while keeping its interrupt status.
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        downloadTask = new DownloadTask();
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, flags);
    }

    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends HereAsyncTask<Integer, Void, Void> {

        public DownloadTask() {
            super(BasePackageLoaderActivity.class.getSimpleName() + ":"
                    + DownloadTask.class.getSimpleName());
        }

        @Override
        public void doPostExecute(@NonNull AsyncTaskResult<Void> voidTaskResult) {
            removeDialog(266);
        }

        @Override
        public void onCancelled() {
            removeDialog(266);
        }

        @Override
        public void onPreExecute() {
            showDialog(266);
        }

        @Override
        public Void executeInBackground(Integer...integers) {
            loadCatalog(null);
            return null;
        }
    }

    public final void checkMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        // getThread should never return null, as the Looper in question is the main one.
        Thread mainThread = mainLooper.getThread();
        Thread currentThread = Thread.currentThread();
        // Thread identity is compared against the main looper's thread; any other thread gets
        // CalledFromWrongThreadException.
        if (currentThread != mainThread) {
            throw new CalledFromWrongThreadException("Method must be called only from" +
                    "main thread. Current thread=" + Thread.currentThread());
        }
    }

    /**
     * Checks free space and network conditions before a download starts and shows
     * a dialog if the download cannot start yet.
     *
     * @param flags Download flags. Retrieve them later by calling {@link #getDownloadFlags()}.
     * @return Return true for OK to continue, or false if it's not OK to start downloading.
     */
    @MainThread
    public boolean onAboutToStartDownload(int flags) {
        checkMainThread();
        downloadFlags = flags;
        // Bit 1 of the flags bypasses the roaming check (dialog 258) and bit 2 bypasses the
        // non-WiFi size check (dialog 257). startDownloadAsyncGsmRoaming and startDownloadAsyncGsm set
        // these bits and run the checks again.
        final boolean isForceDownloadFlagSet = (flags & 1) != 0;
        // Bytes required: 100000 when the initial catalog is missing; otherwise the disk plus
        // network size of a selected entry that is neither installed nor partial; otherwise 0.
        long minBytesToDownload = 0;
        if (getPackageLoader().needsInitialCatalogDownload(packageType)) {
            minBytesToDownload += 100000L;
        } else if (selectedEntry != null
                && selectedEntry.getState() != CatalogEntry.State.INSTALLED
                && !selectedEntry.isPartiallyInstalled()) {
            long diskSizeInBytes = selectedEntry.getDiscSizeBytes();
            long installSize = selectedEntry.getNetworkSizeBytes();
            long totalDownloadSize = diskSizeInBytes + installSize;
            minBytesToDownload += totalDownloadSize;
        }
        // Keeps a 5% margin: with 1000000 bytes free the limit is 950000, so a 960000-byte
        // download shows the full-storage dialog.
        if (freeSpace * 0.95 < minBytesToDownload) {
            showSdCardFullDialog();
            return false;
        }

        int dialogId = -1;

        boolean isNotMobileNetworkDownloadable =
                connectionState.getNetworkType() != NetworkManager.NetworkType.WIFI
                && (flags & 2) == 0;
        // The first failing check picks the dialog, in this order: no connection 259, online mode
        // off 263, mobile size 257, roaming 258. With no selected entry, a non-WiFi network always
        // asks; with an entry, it asks only above 204800 bytes.
        if (!isNetworkConnected()) {
            dialogId = 259;
        } else if (!isOnlineModeEnabled()) {
            dialogId = 263;
        } else if (isNotMobileNetworkDownloadable &&
                (selectedEntry == null ||
                        (selectedEntry != null && minBytesToDownload > 204800L))) {
            // if on mobile network, and download is big enough, ask user first
            dialogId = 257;
        } else if (!isForceDownloadFlagSet && connectionState.isRoaming()) {
            dialogId = 258;
        } else {
            // Returns true before the ping result arrives; a failed ping later shows dialog 259
            // while loading goes on.
            checkInternetReachability();
            return true;
        }
        showDialog(dialogId);
        return false;
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment fragment, @NonNull
            HereDialogFragment.DialogAction action) {
        // Only the stuck-download dialog is handled; results from other fragments are ignored.
        String dialogName = fragment.getTag();
        if (dialogName != null && dialogName.equals(DOWNLOAD_STUCK_DIALOG)) {
            MapDownloadTimeout.Action reportAction;
            switch(action) {
                case DIALOG_OK:
                    reportAction = MapDownloadTimeout.Action.CONTINUE;
                    break;
                case DIALOG_CANCEL:
                    reportAction = MapDownloadTimeout.Action.ABORT;
                    // Abort applies only to the package currently installing in the MAP scheduler.
                    getPackageLoader().abortCurrentMapInstallation();
                    break;
                default:
                    // Actions other than OK and cancel return without logging.
                    return;
            }
            // Logs the choice together with entry sizes, progress, duration, WiFi metrics and free
            // space. With no selected entry nothing is logged, although cancel has already aborted
            // the installation.
            if (selectedEntry != null) {
                Analytics.log(new MapDownloadTimeout(reportAction,
                        selectedEntry.getTitle(),
                        getDiscSizeKiloBytes(),
                        selectedEntry.getId(),
                        getPackageLoader().getMapVersion(),
                        getDownloadedSizeKiloBytes(),
                        getDownloadDuration(),
                        NetworkManager.getInstance().getWifiLinkSpeed(),
                        NetworkManager.getInstance().getWifiSignalStrength(),
                        (int) Math.min(getStorageMediaManager().getMemoryInfoForDiskCache()
                                .getAvailableSpace(), Integer.MAX_VALUE),
                        PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.get()));
            } else {
                Log.e(TAG, "MapDownloadTimeout cannot be logged.");
            }
        }
    }

    @Override
    public void onCancel(@NonNull HereDialogFragment fragment) {
    }

    @Override
    public void onCheckedChanged(@NonNull HereDialogFragment fragment, boolean isChecked) {
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Android calls this only the first time a dialog id is shown, until removeDialog, so the
        // entry and flags passed here are those current at that moment.
        return BasePackageLoaderActivityDialogFactory.buildDialog(id, this, selectedEntry, downloadFlags, packageType);
    }

    @Override
    public void onDismiss(@NonNull HereDialogFragment fragment) {
    }

    @Override
    public boolean onKey(@NonNull HereDialogFragment fragment, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        // Undoes what onResume and onPrepareDialog set up: the pending timeout, the loader
        // listener and any running ping, all before the super call.
        MapEngine.getInstance().onPause();
        handler.removeCallbacks(downloadTimeoutTask);
        getPackageLoader().removeListener(packageLoadListener);
        connectionChecker.cancel();
        super.onPause();
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // Android runs this on every showDialog, so each showing of dialog 266 arms a new timeout.
        if (id == 266) {
            // timeout depends on the current connection type
            switch (connectionState.getNetworkType().ordinal()) {
                case 1:
                    timeoutMs = TIME_OUT_DOWNLOAD_MAP_WIFI;
                    break;
                case 2:
                case 3:
                    timeoutMs = TIME_OUT_DOWNLOAD_MAP_TETHERING;
                    break;
                default:
                    timeoutMs = TIME_OUT_DOWNLOAD_MAP_MOBILE;
                    break;
            }
            handler.postDelayed(downloadTimeoutTask, timeoutMs);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the JSON saved in onSaveInstanceState, trying map format first and voice
        // format second.
        if (savedInstanceState.containsKey(SELECTED_ENTRY_KEY)) {
            // Cleared first, so if neither format parses, selectedEntry stays null.
            selectedEntry = null;
            String savedEntryString = savedInstanceState.getString(SELECTED_ENTRY_KEY);
            try {
                selectedEntry = MapCatalogEntry.fromJson(new JSONObject(savedEntryString));
            } catch (JSONException e1) {
                try {
                    selectedEntry = VoiceCatalogEntry.fromJson(savedEntryString);
                } catch (JSONException e2) {
                    Log.getStackTraceString(e2);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Mirrors onPause: the listener is registered here, so loader callbacks arrive only while
        // the activity is resumed.
        super.onResume();
        MapEngine.getInstance().onResume();
        updateDiskSpaceGauge();
        updateDiskSpaceTitle();
        getPackageLoader().addListener(packageLoadListener);
        mapsSpace = getPackageLoader().getMapsDiskCacheSize();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // A pending abort is consumed here. The offline dialog appears only if the last recorded
        // reason was NO_CONNECTION; otherwise a stuck map download brings up the
        // connection-problem dialog.
        if (getPackageLoader().isDownloadAborted()) {
            getPackageLoader().clearDownloadAbortedFlag();
            if (loadStatus == PackageLoader.AbortReason.NO_CONNECTION) {
                showOfflineAbortedDialog();
            }
        } else {
            boolean isDownloadStuck = getPackageLoader().isMapDownloadStuck();
            if (isDownloadStuck) {
                showConnectionProblemDialog();
            }
        }
    }

    public final PackageLoader.PackageLoaderListener packageLoadListener =
            new PackageLoader.SimplePackageLoaderListener() {
        @Override
        public void onAllTasksAborted(@NonNull PackageLoader.AbortReason abortReason) {
            loadStatus = abortReason;
        }

        @Override
        public void onMapDownloadStuck(@NonNull CatalogEntry entry) {
            showConnectionProblemDialog();
        }

        @Override
        public void onDownloadChange(CatalogEntry loadedEntry) {
            // Installation and uninstallation both change the space the maps take.
            runOnUiThread(() -> updateDiskSpaceGauge());
        }

        @Override
        public void onDownloadMapCatalogResult(@NonNull MapLoader.ResultCode resultCode) {
            // Only the result for this activity's own package type cancels the timeout; the other
            // catalog's result leaves it armed.
            if (packageType == CatalogEntry.PackageType.MAP) {
                handler.removeCallbacks(downloadTimeoutTask);
            }
        }

        @Override
        public void onMapDownloadFlowing(
                @NonNull CatalogEntry pkg) {
            // The stuck dialog is found by tag and closed once data flows again; if it is not
            // open, nothing happens.
            HereDialogFragment dialog = (HereDialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(DOWNLOAD_STUCK_DIALOG);
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onDownloadVoiceCatalogResult(@NonNull VoiceCatalog.Error error) {
            if (packageType == CatalogEntry.PackageType.VOICE) {
                handler.removeCallbacks(downloadTimeoutTask);
            }
        }
    };

    public final boolean isNetworkConnected() {
        return connectionState.isConnected();
    }

    public final boolean isOnlineModeEnabled() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
    }

    /**
     * Checks internet reachability only if a check is not already running.
     */
    public void checkInternetReachability() {
        // If a ping is already in progress, this call starts nothing and the running ping's result
        // decides.
        if (!connectionChecker.isInProgress()) {
            connectionChecker.execute(PingTask.PUBLIC_GOOGLE_DNS_IP);
        }
    }

    public final void showOfflineAbortedDialog() {
        // The loading dialog is closed under dialogLock before the offline dialog is shown.
        // offlineDialog is kept so its OK button can dismiss it and clear the field.
        HereAlertDialogBuilder alertBuilder = new HereAlertDialogBuilder(this);
        alertBuilder.setMessage(R.string.comp_map_loader_offline_aborted_dialog_text);
        alertBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (offlineDialog != null) {
                offlineDialog.dismiss();
                offlineDialog = null;
            }
        });
        synchronized (dialogLock) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        offlineDialog = alertBuilder.createDialog();
        offlineDialog.show();
    }

    /**
     * Use this method to uninstall the selected entry, if installed
     */
    public void uninstallSelectedPackage() {
        // Only the INSTALLED state triggers uninstalling; any other state, or no entry, does
        // nothing.
        boolean isInstalled =
                selectedEntry != null && selectedEntry.getState() == CatalogEntry.State.INSTALLED;
        if (isInstalled) {
            getPackageLoader().uninstallPackage(selectedEntry);
        }
    }

    /**
     * Removes the selected entry and cancels all of its installable sub-entries.
     */
    public void abortInstallation() {
        if (selectedEntry == null) {
            return;
        }

        // The parent is aborted with a toast, and every installing descendant is aborted
        // separately without one.
        getPackageLoader().abortInstallPackageWithToast(selectedEntry);
        List<CatalogEntry> installableEntries = collectInstallableEntries(
                selectedEntry);
        for (CatalogEntry entry : installableEntries) {
            getPackageLoader().abortInstallPackage(entry);
        }
    }

    /**
     * Depth-first and pre-order; the given entry itself is never included. Recursion goes into
     * every child whether or not it is installing, so A (installing) with child A1 (installing),
     * and B (not) with child B1 (installing), give [A, A1, B1].
     */
    public final List<CatalogEntry> collectInstallableEntries(
            @NonNull CatalogEntry entry) {
        List<CatalogEntry> children = entry.getChildren();
        List<CatalogEntry> result =
                new ArrayList<>();

        for (CatalogEntry child : children) {
            if (child.isInstalling()) {
                result.add(child);
            }

            List<CatalogEntry> subEntries = collectInstallableEntries(child);
            for (CatalogEntry subEntry : subEntries) {
                result.add(subEntry);
            }
        }

        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before the super call as a serialized String, which onRestoreInstanceState reads
        // back with getString. A JSON failure only logs, and nothing is saved.
        if (selectedEntry != null) {
            try {
                String jsonString = selectedEntry.toJson();
                outState.putSerializable(SELECTED_ENTRY_KEY, jsonString);
            } catch (JSONException e) {
                Log.w(TAG, Log.getStackTraceString(e));
            }
        }
        super.onSaveInstanceState(outState);
    }


    public final void showConnectionProblemDialog() {
        // The tag check keeps one stuck dialog at most. Showing it as a tagged fragment makes its
        // buttons arrive in onDialogAction.
        if (getSupportFragmentManager().findFragmentByTag(DOWNLOAD_STUCK_DIALOG) == null) {
            HereAlertDialogBuilder alertBuilder = new HereAlertDialogBuilder(this);
            alertBuilder.setTitle(R.string.comp_odml_dialog_connectionproblem_title);
            alertBuilder.setMessage(R.string.comp_odml_dialog_connectionproblem_message);
            alertBuilder.setPositiveButtonText(getString(R.string.comp_CONTINUE));
            alertBuilder.setCancelable(true);
            alertBuilder.setNegativeButtonText(getString(R.string.comp_cancel));

            StateFragmentListenerResolver listenerResolver = new StateFragmentListenerResolver();
            alertBuilder.buildFragment(listenerResolver)
                    .show(getSupportFragmentManager(), DOWNLOAD_STUCK_DIALOG);
        }
    }

    /**
     * Shows the error dialog for full sdcard.
     */
    public void showSdCardFullDialog() {
        // The positive button opens the system application settings; the negative button only
        // closes the dialog.
        final HereAlertDialogBuilder alertBuilder = new HereAlertDialogBuilder(
                new ContextThemeWrapper(this, R.style.Dialog));
        alertBuilder.setMessage(R.string.comp_ev_sdcard_full_dialog);
        alertBuilder.setPositiveButton(R.string.comp_ev_settings, (dialog, which) -> {
            final Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
            startActivity(intent);
        });
        alertBuilder.setNegativeButton(R.string.comp_ABORT, null);
        alertBuilder.buildFragment().show(getSupportFragmentManager(),
                DialogTag.SD_CARD_FULL.name());
    }

    public void showDialogToUninstallMapPackage(@NonNull MapCatalogEntry mapEntry) {
        // Set before showDialog because onCreateDialog passes selectedEntry to the dialog factory.
        selectedEntry = mapEntry;
        showDialog(261);
    }

    public void showDialogToUninstallVoicePackage(@NonNull VoiceCatalogEntry voiceEntry) {
        this.selectedEntry = voiceEntry;
        // If the entry's id equals the loader's selected voice skin id, dialog 267 is shown;
        // otherwise dialog 261.
        boolean isLastVoiceLanguage = voiceEntry.getId().equals(
                getPackageLoader().getSelectedVoiceSkin().getId());
        int dialogId =
                isLastVoiceLanguage ? 267 : 261;
        showDialog(dialogId);
    }

    public void showUpdateSuccessDialog() {
        // Cannot be dismissed by back or touching outside; only OK closes it.
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(
                new ContextThemeWrapper(this, R.style.Dialog));

        builder.setMessage(R.string.comp_ml_dialog_update_success_message);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setCancelable(false);

        builder.buildFragment().show(getSupportFragmentManager(), DialogTag.UPDATE_SUCCESS.name());
    }

    public void showUpdateFailedDialog(@Nullable DialogInterface.OnClickListener onClickListener) {
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(
                new ContextThemeWrapper(this, R.style.Dialog));

        builder.setTitle("");
        builder.setMessage(R.string.comp_ml_dialog_update_failed_message);
        // Retry closes the dialog before calling the listener; with a null listener it only
        // closes.
        builder.setPositiveButton(R.string.comp_RETRY, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(dialogInterface, i);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setOnCancelListener(DialogInterface::dismiss);

        builder.buildFragment().show(getSupportFragmentManager(), DialogTag.UPDATE_FAILED.name());
    }

    @MainThread
    public void retry() {
        if (selectedEntry != null &&
                selectedEntry.getState() == CatalogEntry.State.INSTALLED) {
            getPackageLoader().uninstallPackage(selectedEntry);
        }

        startDownloadAsync(downloadFlags);
    }

    /**
     * Constant names serve as the fragment tags of the dialogs built here.
     */
    public enum DialogTag {
        SD_CARD_FULL,
        UPDATE_FAILED,
        UPDATE_SUCCESS
    }

    public void startDownloadAsyncGsmRoaming() {
        // Adds the roaming bypass to the current flags. Removing dialog 258 makes it be rebuilt
        // next time. The checks then run again and may still stop on another dialog.
        downloadFlags = downloadFlags | 1;
        removeDialog(258);
        startDownloadAsync(downloadFlags);
    }

    /**
     * Allow user to download over a mobile connection.
     */
    public void startDownloadAsyncGsm() {
        // Adds the mobile-size bypass and removes dialog 257 before the checks run again.
        downloadFlags = downloadFlags | 2;
        removeDialog(257);
        startDownloadAsync(downloadFlags);
    }

    /**
     * Abort installation process.
     */
    public void abortInstallation(@Nullable CatalogEntry entry) {
        // Defaults to asking for confirmation first.
        abortInstallation(entry, true);
    }

    /**
     * Abort installation process.
     */
    public void abortInstallation(@Nullable CatalogEntry entry,
            boolean isDemandUninstallConfirmation) {
        // Stored first so the confirmation dialog, and the later abortInstallation call, act on
        // this entry. Dialog 270 is used only for DOWNLOADING; any other state, or null, uses 262.
        selectedEntry = entry;
        if (isDemandUninstallConfirmation) {
            int dialog = 262;
            if (entry != null && entry.getState() ==
                    CatalogEntry.State.DOWNLOADING) {
                dialog = 270;
            }
            showDialog(dialog);
        } else {
            // Without confirmation the abort runs at once; a null entry makes it a no-op.
            abortInstallation();
        }
    }

    /**
     * Abort uninstallation process.
     */
    public void abortUninstallation(@Nullable CatalogEntry entry) {
        // A null entry also clears the current selection.
        selectedEntry = entry;
        if (selectedEntry != null) {
            getPackageLoader().abortUninstallPackage(selectedEntry);
        }
    }

    /**
     * Selects the given entry and shows the retry dialog.
     */
    public void retry(@Nullable CatalogEntry entry) {
        selectedEntry = entry;
        // Only selects the entry and shows dialog 264; nothing starts until that dialog acts.
        showDialog(264);
    }

    /**
     * Starts the initial download.
     *
     * @param voiceCatalogDoneListener    It may be null.
     */
    @MainThread
    public void startInitialDownload(
            @Nullable VoiceCatalog.OnDownloadDoneListener voiceCatalogDoneListener) {
        // Flags 0 drop any bypass bits, so the checks all apply again.
        startInitialDownload(0, voiceCatalogDoneListener);
    }

    /**
     * Starts the initial download.
     *
     * @param voiceCatalogDoneListener    It may be null.
     */
    @MainThread
    public void startInitialDownload(int flags,
            @Nullable VoiceCatalog.OnDownloadDoneListener voiceCatalogDoneListener) {
            Log.w(TAG, "startInitialDownload");
            // Goes through startDownload, so the same checks and dialogs apply as for any other
            // download.
            startDownload(flags, voiceCatalogDoneListener);
    }

    /**
     * Shortcut of startInitialDownload(0, null).
     */
    @MainThread
    public void startInitialDownload() {
        startInitialDownload(0, null);
    }
}
