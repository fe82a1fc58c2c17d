/*
 * Runs the shared screen logic for downloading, aborting and deleting map or voice catalog entries
 * through a bound MapLoaderService. The activity binds the service in onResume and unbinds it in
 * onPause. While bound, a listener cancels the catalog timeout, refreshes the disk-space views and
 * raises a connection-problem dialog. A download request first passes onAboutToStartDownload,
 * which checks disk space and network state and may show one of the numbered managed dialogs
 * instead; their buttons add confirmation flags and re-run the request on a background
 * DownloadTask. The selected entry, the flag bits and the start time are shared by the dialogs,
 * the background enqueue step and the analytics events, and the selected entry survives
 * instance-state save and restore as JSON.
 */
package com.here.components.map.loader;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.odml.MapLoader;
import com.here.resources.base.AppResources;
import com.here.components.analytics.AnalyticsLogger;
import com.here.components.analytics.events.MapDownloadCancelEvent;
import com.here.components.analytics.events.MapDownloadFailedConnectionEvent;
import com.here.components.analytics.events.MapDownloadTimeoutEvent;
import com.here.components.DeviceFlags;
import com.here.components.account.HereAccountManager;
import com.here.components.core.AppSettings;
import com.here.components.core.BaseActivity;
import com.here.components.core.InitActivity;
import com.here.components.tasks.NamedAsyncTask;
import com.here.components.tasks.TaskResult;
import com.here.components.network.NetworkManager;
import com.here.components.utils.ContextUtils;
import com.here.components.utils.StorageUtils;
import com.here.components.widget.ActionDialogFragment;
import com.here.components.widget.AlertDialogBuilder;
import com.here.components.widget.CellularDialogBuilder;
import com.here.components.widget.DiskSpaceGauge;
import com.here.components.widget.HereTextView;
import com.here.components.widget.PlainDialogBuilder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides base functionality for setting up and launching new map loader or voice skin service.
 */
public abstract class BaseMapLoaderActivity extends BaseActivity implements
        ActionDialogFragment.DialogActionListener {
    /**
     * Background task that runs performDownload off the UI thread. It is replaced on each
     * executeDownloadTask call and is cancelled when a newer one starts, when the service
     * disconnects, or on unbind.
     */
    private NamedAsyncTask<Integer, Void, Void> downloadTask;
    /**
     * Bytes reported by the service as installed. They are read once per connection and drawn as
     * the map share of the disk gauge in updateAvailableSpace.
     */
    private long mapsSpace;
    /**
     * True between a successful bindService call and the matching unbind. Bind and unbind both
     * test it, so the connection is bound at most once and is never unbound while unbound.
     */
    private boolean serviceBound;
    /**
     * These three views are supplied by subclasses through the setters. While a view is null, the
     * matching update in updateAvailableSpace or updateDiskGaugeTitle is skipped.
     */
    HereTextView availableSpaceView;
    DiskSpaceGauge diskSpaceGauge;
    HereTextView diskGaugeTitle;
    /**
     * Non-null only between the connection callback and a disconnect or unbind. Most callers test
     * it first; deleteSelectedEntry, cancelSelectedInstallation, cancelSelectedUninstallation and
     * the onServiceConnected hook rely on their callers to do so.
     */
    protected MapLoaderService m_service;
    /**
     * Dismissed and cleared under dialogLock when the download-aborted dialog is shown; reset to
     * null on create.
     */
    protected Dialog m_offlineDialog;
    /**
     * Free and total storage in bytes, refreshed by updateUsedDiskSpace. Both stay zero until the
     * first refresh, which onResume performs before binding the service.
     */
    private double freeSpace;
    private double totalSpace;
    /**
     * Read from the network manager each time the catalog wait dialog is prepared. It is used as
     * the delay of catalogTimeoutAction and appears in its log line.
     */
    private long catalogTimeoutMs;
    protected NetworkManager m_networkManager;
    /**
     * Fixed at construction. It picks which catalog the service refreshes and which listener
     * callback (catalog result for MAP, voice error for VOICE) clears the timeout.
     */
    private final CatalogEntry.ContentType packageType;
    /**
     * Set at the start of performDownload; analytics events measure elapsed seconds from this
     * moment.
     */
    private long downloadStartTime;
    /**
     * Bit set of DOWNLOAD_FLAG_* values. onAboutToStartDownload overwrites it with its argument,
     * and the dialog buttons OR bits into it before re-running, so a confirmation carries into
     * later retries. Example: Wi-Fi confirm gives 0|2 = 2, then roaming confirm gives 2|1 = 3.
     */
    private int downloadFlags = 0;
    private final Object dialogLock = new Object();
    /**
     * Dialog built by showDownloadAbortedDialog; it is kept here because it is not a managed id
     * dialog, and its OK button dismisses and clears it.
     */
    protected Dialog m_abortedDialog;

    /**
     * Created in the constructor, started by startConnectivityCheck and stopped in onPause.
     */
    private ConnectivityChecker connectivityChecker;

    /**
     * The onServiceConnected hook shows the download-aborted dialog only when this equals
     * NO_CONNECTION.
     */
    private MapLoaderService.StopReason serviceError;

    private static final String LOG_TAG = BaseMapLoaderActivity.class.getSimpleName();

    /**
     * Key under which the selected catalog entry is saved in the instance state.
     * */
    private static final String SELECTED_ENTRY_KEY = BaseMapLoaderActivity.class.getSimpleName()
            + ".selectedEntry";

    /**
     * Fragment tag of the connection-problem dialog. It prevents a second copy from being shown,
     * lets onItemRemoved find and dismiss the dialog, and routes its button results in
     * onDialogAction.
     */
    public static final String DOWNLOAD_STUCK_DIALOG = BaseMapLoaderActivity.class.getSimpleName()
            + ".downloadStuck";

    /** Download flag: download over roaming mobile network was confirmed. */
    private static final int DOWNLOAD_FLAG_NO_MOBILE_NETWORK_CONFIRMED = 1;
    /** Download flag: download without Wi-Fi was confirmed. */
    private static final int DOWNLOAD_FLAG_NO_WIFI_CONFIRMED = 2;

    // Dialog ids:
    private static final int DIALOG_NO_WIFI = 257;
    /**
     * These ids are passed to showDialog and removeDialog and are switched on in onCreateDialog
     * and onPrepareDialog; an id missing from that switch makes onCreateDialog return null.
     */
    private static final int DIALOG_DATA_ROAMING = 258;
    private static final int DIALOG_NO_CONNECTION = 259;
    private static final int DIALOG_SDCARD_FULL = 260;
    private static final int DIALOG_DELETE = 261;
    private static final int DIALOG_ABORT = 262;
    private static final int DIALOG_MOBILE_NETWORK_DISABLED = 263;
    private static final int DIALOG_RETRY_CATALOG_DOWNLOAD = 264;
    private static final int DIALOG_ERROR_SDCARD = 265;
    private static final int DIALOG_WAIT_CATALOG = 266;
    private static final int DIALOG_DELETE_CURRENT_VOICE = 267;
    /**
     * Shares its onCreateDialog case with DIALOG_ABORT; only the message text differs, and it is
     * chosen when the entry is DOWNLOADING.
     */
    private static final int DIALOG_ABORT_DOWNLOAD = 270;

    /**
     * If either the map or the voice skin is being downloaded, this variable will contain the value
     * of the downloaded catalog item, so that it can be restored in case the application is
     * restarted and its instance state gets saved and restored again.
     */
    private CatalogEntry selectedEntry;

    /**
     * A simple handler we use to insert delays.
     */
    protected final Handler m_handler = new Handler();

    /**
     * Subclasses fix the content type here; the activity then handles only that type's catalog.
     */
    public BaseMapLoaderActivity(CatalogEntry.ContentType packageType){
        this.packageType = packageType;

        connectivityChecker = new ConnectivityChecker(
                connected -> {
                    // Only a failed check reacts, by showing the no-connection dialog; a
                    // successful check leaves the screen unchanged.
                    if (!connected ) {
                        showDialog(DIALOG_NO_CONNECTION);
                    }
                }
        );
    }

    /** Observer for observing HereAccount state changes. */
    private final Observer accountObserver = new Observer() {

        // Registered with HereAccountManager in onResume and removed in onPause, so subclasses get
        // onHereAccountStateChange only while the screen is in front.
        @Override
        public void update(Observable observable, Object data) {
            onHereAccountStateChange();
        }
    };

    /**
     * Cancels the catalog download once it exceeds the timeout and lets the user retry it.
     */
    private final Runnable catalogTimeoutAction = new Runnable() {
        @Override
        public void run() {
            // A late firing does nothing unless a service is connected and still downloading this
            // activity's catalog type.
            if (m_service == null || !m_service.isCatalogDownloading(packageType)) {
                return;
            }
            Log.e(LOG_TAG, "cancelling download catalog request due to time out ("
                    + catalogTimeoutMs + "ms)");
            // The service request goes out first, then any other queued copy of this runnable is
            // dropped, so one timeout produces one retry prompt.
            m_service.requestCatalogDownload();
            m_handler.removeCallbacks(catalogTimeoutAction);

            // dismiss the progress dialog, if it still exists:
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The wait dialog is looked up as a fragment by its dialog id and removed if present.
            // removeDialog then drops the managed instance so the next show rebuilds it, and the
            // user is asked whether to retry.
            Fragment dialog = fragmentManager.findFragmentById(DIALOG_WAIT_CATALOG);
            if (dialog != null) {
                getSupportFragmentManager().beginTransaction().remove(dialog).commit();
            }
            removeDialog(DIALOG_WAIT_CATALOG);
            showDialog(DIALOG_RETRY_CATALOG_DOWNLOAD);
        }
    };

    /**
     * The listener for the map loader service.
     */
    private final MapLoaderService.MapLoaderListener serviceListener =
            new MapLoaderService.ListenerAdapter() {
        @Override
        public void onCatalogResult(final MapLoader.ResultCode resultCode) {
            // Only a MAP activity clears the timeout here. A VOICE activity clears it on a voice
            // catalog error; otherwise the timeout stays posted and the guard in
            // catalogTimeoutAction decides whether it acts.
            if (packageType == CatalogEntry.ContentType.MAP) {
                m_handler.removeCallbacks(catalogTimeoutAction);
            }
        }

        @Override
        public void onItemCancelled(final CatalogEntry entry) {
            // The stuck dialog appears only with connectivity monitoring enabled and only if no
            // copy of it is already attached.
            showDownloadStuckDialog();
        }

        @Override
        public void onItemChanged(final CatalogEntry entry) {
            // update layout in case the disk space changed
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateAvailableSpace();
                }
            });
        }

        @Override
        public void onItemInstalled(final CatalogEntry entry) {
            // update layout in case the disk space changed
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateAvailableSpace();
                }
            });
        }

        @Override
        public void onItemRemoved(final CatalogEntry entry) {
            // Uses the same monitoring condition under which showDownloadStuckDialog can add the
            // dialog, and dismisses it only if it is attached.
            if (DeviceFlags.isConnectivityMonitoringEnabled()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                ActionDialogFragment dialog = (ActionDialogFragment) fragmentManager
                        .findFragmentByTag(DOWNLOAD_STUCK_DIALOG);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        @Override
        public void onVoiceCatalogError(final VoiceCatalog.Error error) {
            if (packageType == CatalogEntry.ContentType.VOICE) {
                m_handler.removeCallbacks(catalogTimeoutAction);
            }
        }
    };

    // Service connection:
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to MapLoaderService.LocalBinder, so binding works only with that
            // in-process binder. The listener is added and the installed byte count is cached
            // before any hook runs.
            Log.i(LOG_TAG, "onServiceConnected:" + className);

            m_service = ((MapLoaderService.LocalBinder) service).getService();
            m_service.addListener(serviceListener);
            mapsSpace = m_service.getInstalledBytes();

            // The subclass hook runs only in the RESUMED state; if the connection arrives earlier,
            // the next onResume finds m_service set and calls the hook itself.
            if (getLifeCycleState() == LifeCycleState.RESUMED) {
                onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.i(LOG_TAG, "onServiceDisconnected:" + className);

            // A queued enqueue task would use the vanished service, so it is cancelled before the
            // reference is dropped.
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel(true);
            }
            m_service = null;

            if (getLifeCycleState() == LifeCycleState.RESUMED) {
                onServiceDisconnected();
            }
        }
    };

    /**
     * An asynchronous task that is responsible for enqueuing items into the downloads queue,
     * so that the service calls do not block the UI thread.
     */
    private class DownloadTask extends NamedAsyncTask<Integer, Void, Void> {
        public DownloadTask() {
            // Name handed to NamedAsyncTask; it combines the outer and inner class names.
            super(BaseMapLoaderActivity.class.getSimpleName() + ":"
                    + DownloadTask.class.getSimpleName());
        }

        /** {@inheritDoc} */
        @Override
        protected Void executeInBackground(Integer... params) {
            // Runs on a worker thread, where performDownload may block in waitForCatalogLoad for
            // up to 20000 ms. The flags come from the downloadFlags field that
            // onAboutToStartDownload has just set.
            performDownload();
            return null;
        }

        /** {@inheritDoc} */
        @Override
        protected void onResult(TaskResult<Void> result) {
            // The wait dialog is removed on completion and again in onCancelled, so it does not
            // outlive the task either way.
            removeDialog(DIALOG_WAIT_CATALOG);
        }

        @Override
        protected void onCancelled() {
            removeDialog(DIALOG_WAIT_CATALOG);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work. Showing this dialog triggers
            // onPrepareDialog, which arms the catalog timeout.
            showDialog(DIALOG_WAIT_CATALOG);
        }
    }

    /**
     * Returns all downloadable descendants of the given {@link CatalogEntry}.
     *
     * @param rootEntry The root of the hierarchy to be collected.
     * @return List containing all the downloadable descendant entries.
     */
    private List<CatalogEntry> collectChildEntries(CatalogEntry rootEntry) {
        // Depth-first collection. A non-downloadable child is left out, but its descendants are
        // still searched. Example: root with children A (not downloadable, child B downloadable)
        // and C (downloadable) yields [B, C]. An entry without children yields an empty list.
        final List<CatalogEntry> childEntries = rootEntry.getChildren();
        List<CatalogEntry> result = new ArrayList<>();
        for (final CatalogEntry childEntry : childEntries) {
            // only need to add downloadable child entries
            if (childEntry.isDownloadable()) {
                result.add(childEntry);
            }
            // collect the descendants of the child recursively
            for (CatalogEntry entry : collectChildEntries(childEntry)) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Runs only after all checks pass. An earlier task that is not yet cancelled is cancelled
     * (interrupting its thread) before a new one starts on the thread-pool executor.
     */
    private void executeDownloadTask(int flags) {
        if (onAboutToStartDownload(flags)) {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                // cancel pending task
                downloadTask.cancel(true);
            }
            downloadTask = new DownloadTask();
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, flags);
        }
    }

    private void logCancel(MapDownloadCancelEvent.CancelChoice choice) {
        // An event needs both the selected entry and the service's catalog version; without
        // either, only an error is logged.
        if(selectedEntry == null || m_service == null) {
            Log.e(LOG_TAG, "MapDownloadCancel cannot be logged.");
        } else {
            AnalyticsLogger.log(new MapDownloadCancelEvent(choice,
                    selectedEntry.getName(),
                    getEntrySizeKiloBytes(),
                    selectedEntry.getId(),
                    m_service.getCatalogVersion(),
                    getDownloadedSizeKiloBytes(),
                    getDownloadElapsedSeconds()));
        }
    }

    /**
     * Same payload as logCancel, recorded when the user answers the no-connection dialog.
     */
    private void logFailedConnection(MapDownloadFailedConnectionEvent.FailedConnectionChoice choice) {
        if(selectedEntry == null || m_service == null){
            Log.e(LOG_TAG, "MapDownloadFailedConnection cannot be logged.");
        } else {
            AnalyticsLogger.log(new MapDownloadFailedConnectionEvent(choice,
                    selectedEntry.getName(),
                    getEntrySizeKiloBytes(),
                    selectedEntry.getId(),
                    m_service.getCatalogVersion(),
                    getDownloadedSizeKiloBytes(),
                    getDownloadElapsedSeconds()));
        }
    }

    private void showDownloadStuckDialog() {
        // Shown only with connectivity monitoring enabled. The tag check keeps repeated cancel
        // callbacks from stacking copies, and the button results return through onDialogAction
        // under this tag.
        if (DeviceFlags.isConnectivityMonitoringEnabled()) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag(DOWNLOAD_STUCK_DIALOG) == null) {
                // Builds the download stuck dialog
                new AlertDialogBuilder(this)
                        .setTitle(AppResources.StringIds.comp_odml_dialog_connectionproblem_title)
                        .setMessage(AppResources.StringIds.comp_odml_dialog_connectionproblem_message)
                        .setPositiveButtonText(getString(AppResources.StringIds.comp_CONTINUE))
                        .setDismissOnClick(true) // button will dismiss dialog
                        .setNegativeButtonText(getString(AppResources.StringIds.comp_cancel))
                        .buildFragment()
                        .show(fragmentManager, DOWNLOAD_STUCK_DIALOG);
            }
        }
    }

    // Service management:
    private void bindMapLoaderService() {
        Log.i(LOG_TAG, "bindMapLoaderService");
        // A parent activity's context is used when one exists, otherwise this activity.
        // unbindMapLoaderService makes the same choice, so the connection is released from the
        // context that created it.
        Context startingContext = getParent();
        if (startingContext == null) {
            startingContext = this;
        }

        if (!serviceBound) {
            serviceBound = startingContext.bindService(new Intent(startingContext,
                    MapLoaderService.class), serviceConnection,
                    Context.BIND_AUTO_CREATE);
            // On failure serviceBound stays false, so the next onResume tries to bind again.
            if (!serviceBound) {
                Log.e(LOG_TAG,
                        "Service not bound, is the service exposed in the manifest file?");
            }
        }
    }

    /**
     * Gets the user-readable text for an item's title, based on its type. For voice entries the
     * voice skin name is returned.
     */
    protected static String getTitle(final CatalogEntry entry) {
        // A null entry gives an empty string. A VOICE entry is cast to VoiceCatalogEntry to read
        // its localized name, so any entry reporting VOICE must be of that class.
        String result = "";

        if (entry != null) {

            // Display map entry's name:
            result = entry.getName();
            if (entry.getContentType() == CatalogEntry.ContentType.VOICE) {

                // Display voice entry's name:
                VoiceCatalogEntry voiceEntry = (VoiceCatalogEntry) entry;
                result = voiceEntry.getLocalizedName();
            }
        }

        return result;
    }

    /**
     * Android does not call onServiceDisconnected for a voluntary unbind, so the task cancel and
     * the reference clearing are repeated here.
     */
    private void unbindMapLoaderService() {
        Log.i(LOG_TAG, "unbindMapLoaderService");
        Context unbindingContext = getParent();
        if (unbindingContext == null) {
            unbindingContext = this;
        }

        if (serviceBound) {
            unbindingContext.unbindService(serviceConnection);
            serviceBound = false;

            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel(true);
            }
            m_service = null;
        }
    }

    /**
     * Calculates the number of seconds that have passed since the beginning of the downloading
     * process. Used for analytics.
     *
     * @return The number of seconds elapsed since the beginning of the downloading process.
     */
    private int getDownloadElapsedSeconds() {
        // Integer division truncates. Example: 125400 ms elapsed gives 125 seconds.
        long elapsedTime = System.currentTimeMillis() - downloadStartTime;
        int elapsedSeconds = (int) (elapsedTime / 1000); // ms to s

        return elapsedSeconds;
    }

    /**
     * Retrieves the size of the catalog item, in kilo bytes or -1 if this entry is unset.
     *
     * @return The size of the catalog item in kilobytes or -1 if this entry is unset.
     */
    private int getEntrySizeKiloBytes() {
        // -1 marks a missing entry in analytics events instead of failing.
        int kiloBytesSize = -1;
        if (selectedEntry == null) {
            Log.e(LOG_TAG, "getDiscSizeKiloBytes: CatalogEntry unexpectedly null");
        } else {
            kiloBytesSize = CatalogSizes.getSizeKiloBytes(selectedEntry);
        }
        return kiloBytesSize;
    }

    /**
     * Retrieves the size of the already downloaded part of the catalog item, in kilo bytes or -1
     * if this entry is unset.
     *
     * @return The size of the already downloaded part of the catalog item in kilobytes or -1 if
     * this entry is unset.
     */
    private int getDownloadedSizeKiloBytes() {
        int downloadedSizeKiloBytes = -1;

        if (selectedEntry == null) {
            Log.e(LOG_TAG, "getDownloadedSizeKiloBytes: CatalogEntry unexpectedly null");
        } else {
            // Size times percent, divided by 100, in integer arithmetic; multiplying first keeps
            // small percentages from rounding to zero. Example: 200000 KB at progress 37 gives
            // 200000*37/100 = 74000 KB.
            downloadedSizeKiloBytes = getEntrySizeKiloBytes() * selectedEntry.getProgress() / 100;
        }

        return downloadedSizeKiloBytes;
    }

    /**
     * Enqueues either one map download or one voice skin download. First, waits for the
     * catalog if it needs a refresh, otherwise enqueues the currently selected entry.
     */
    private void performDownload() {
        // Without a service nothing is enqueued; the task still finishes, and its onResult removes
        // the wait dialog.
        if (m_service == null) {
            return;
        }
        downloadStartTime = System.currentTimeMillis();
        // The current flag bits go to setPendingCount, and the catalog-pending mark is cleared
        // before deciding what to enqueue.
        m_service.setPendingCount(downloadFlags);
        m_service.clearCatalogPending();

        // A needed catalog refresh takes priority, and the selected entry is not enqueued in that
        // pass. Otherwise the entry is enqueued only if it is not installed, has a pending update
        // or needs reinstalling; else the onNothingToInstall hook runs.
        if (m_service.isCatalogRefreshNeeded(packageType)) {
            waitForCatalogLoad();
        } else if (selectedEntry != null
                && (selectedEntry.getInstallState() != CatalogEntry.InstallState.INSTALLED
                || selectedEntry.hasPendingUpdate()
                || selectedEntry.needsReinstall())) {
            Log.d(LOG_TAG, "m_service.installPackage");
            m_service.enqueueItem(selectedEntry);
        } else {
            onNothingToInstall();
        }
    }

    /**
     * Waits for catalog to be downloaded
     *
     * @return true if continue enqueue
     */
    private boolean waitForCatalogLoad() {
        // A timeout is used to prevent a dead lock, although this
        // happens only when MapLoaderService is in unexpected state.
        final long timeout = 20000;
        // Polls every 500 ms, for at most 20000 ms (40 sleeps). It returns true as soon as the
        // service accepts the catalog download, and false on a lost service, an interrupt, an
        // unexpected queue state or a timeout. It keeps waiting only while both the MAP and VOICE
        // queues are in CHECK_FOR_UPDATES or LAZY.
        long timeWaited = 0;
        EnumSet<PackageStatus> ok = EnumSet.of(PackageStatus.CHECK_FOR_UPDATES,
                                               PackageStatus.LAZY);
        // Check the queue states of both voice and maps, whichever
        // package type this activity handles.
        while (timeWaited < timeout) {
            if (m_service == null) {
                return false;
            }
            if (m_service.enqueueCatalogDownload(packageType)) {
                return true;
            }
            PackageStatus mapServiceQueueState =
                          m_service.getQueueState(CatalogEntry.ContentType.MAP);
            PackageStatus voiceServiceQueueState =
                          m_service.getQueueState(CatalogEntry.ContentType.VOICE);

            if (ok.contains(mapServiceQueueState) &&
                ok.contains(voiceServiceQueueState)) {
                try {
                    Thread.sleep(500);
                    timeWaited += 500;
                } catch (InterruptedException e) {
                    Log.d(LOG_TAG, Log.getStackTraceString(e));
                    // Cancelling the DownloadTask interrupts this thread; the flag is restored so
                    // later code on the thread still sees the interruption.
                    Thread.currentThread().interrupt();
                    return false;
                }
                Log.d(LOG_TAG, "waiting for update to finish");
            } else {
                // State in MapLoaderService is wrong. Do not continue.
                Log.e(LOG_TAG, "MapLoaderService is in wrong state: "
                        + mapServiceQueueState + " | " + voiceServiceQueueState
                        + " -> cannot load catalog");
                // Any queue state outside the ok set ends the wait at once instead of polling
                // until the timeout.
                break;
            }
        }

        return false;
    }

    private void deleteSelectedEntry() {
        // Only an INSTALLED entry is uninstalled, and the service's own item for the same type and
        // id is passed rather than the selected object.
        if (selectedEntry != null && selectedEntry.getInstallState() == CatalogEntry.InstallState.INSTALLED) {
            m_service.enqueueUninstall(m_service.getItem(
                    selectedEntry.getContentType(), selectedEntry.getId()));
        }
    }

    private void cancelSelectedInstallation() {
        if (selectedEntry != null) {
            // The entry is aborted, then every downloadable descendant found by
            // collectChildEntries is cancelled one by one.
            m_service.abortItem(selectedEntry);
            for (CatalogEntry childEntry : collectChildEntries(selectedEntry)) {
                m_service.cancelItem(childEntry);
            }
        }
    }

    private void cancelSelectedUninstallation() {
        if (selectedEntry != null) {
            m_service.cancelAndUninstall(selectedEntry);
        }
    }

    /**
     * Aborts any pending installation of the specified catalog item.
     *
     * @param entry item that can be in an installation process
     */
    protected void abortInstallation(CatalogEntry entry) {
        // Convenience form that always asks the user first.
        abortInstallation(entry, true);
    }

    /**
     * Aborts any pending installation of the specified catalog item, prompts the user.
     *
     * @param entry item that can be in an installation process
     * @param prompt whether to prompt the user to abort
     */
    protected void abortInstallation(CatalogEntry entry, boolean prompt) {
        // The entry is stored first so the dialog text and button handlers act on it. A
        // DOWNLOADING entry gets the abort-download wording. With prompt false, cancelling happens
        // at once, which needs a connected service.
        selectedEntry = entry;
        if (prompt) {
            if (entry != null && entry.getInstallState() == CatalogEntry.InstallState.DOWNLOADING) {
                showDialog(DIALOG_ABORT_DOWNLOAD);
            } else {
                showDialog(DIALOG_ABORT);
            }
        } else {
            cancelSelectedInstallation();
        }
    }

    /**
     * Aborts any pending uninstallation of the specified catalog entry.
     *
     * @param entry item that can be in an uninstallation process
     */
    protected void abortUninstallation(CatalogEntry entry) {
        // No confirmation is asked; a connected service is required.
        selectedEntry = entry;
        cancelSelectedUninstallation();
    }

    /**
     * Called when there is nothing to install for the selected entry.
     */
    void onNothingToInstall() {
        // Override in subclass.
    }

    /**
     * Starts checking the connectivity unless a check is already running.
     */
    void startConnectivityCheck() {
        // Guards against starting a second concurrent check.
        if (!connectivityChecker.isChecking()) {
            connectivityChecker.startChecking("8.8.8.8");
        }
    }

    /**
     * Deletes the specified item.
     * @param entry Item to be removed.
     */
    protected void delete(CatalogEntry entry) {
        // The entry must be non-null, since its content type is read. Deleting the voice the
        // service reports as current gets its own warning dialog. Without a service that
        // comparison is skipped and the plain delete dialog is shown.
        selectedEntry = entry;
        if (m_service != null && entry.getContentType() == CatalogEntry.ContentType.VOICE
                && entry.getId().equals(m_service.getCurrentVoiceEntry()
                        .getId())) {
            showDialog(DIALOG_DELETE_CURRENT_VOICE);
        } else {
            showDialog(DIALOG_DELETE);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The offline dialog reference is reset and the shared NetworkManager is cached for the
        // network checks.
        super.doOnCreate(savedInstanceState);
        m_offlineDialog = null;
        m_networkManager = NetworkManager.getInstance();
    }

    /** {@inheritDoc} */
    @Override
    protected void doOnDestroy() {
        Log.d(LOG_TAG, "onDestroy()");
        super.doOnDestroy();
    }

    protected int getDownloadFlags() {
        return downloadFlags;
    }

    protected CatalogEntry.ContentType getPackageType() {
        return packageType;
    }

    /**
     * Bit test. Example: flags 3 gives 3 & 2 = 2, which is non-zero, so Wi-Fi is confirmed.
     */
    protected boolean isNoWifiConfirmed() {
        return (downloadFlags & DOWNLOAD_FLAG_NO_WIFI_CONFIRMED) != 0;
    }

    /**
     * Logs the reason when the service is missing, so callers can simply return.
     */
    protected boolean isServiceNull() {
        if (m_service == null) {
            Log.i(LOG_TAG, "cannot start download since service not connected!");
            return true;
        }
        return false;
    }

    /**
     * Performs checks before downloading an item / the catalog.
     *
     * Note: Only call bypassing flags like {@link #DOWNLOAD_FLAG_NO_WIFI_CONFIRMED}
     * if we blindly want to ignore certain warnings (like no wifi) and NOT acquire any
     * user confirmation.
     * Missing {@link #DOWNLOAD_FLAG_NO_WIFI_CONFIRMED} flag might result in a dialog window
     * displayed by this method!
     *
     * @param flags	Any combination of DOWNLOAD_FLAG_* flags.
     * Valid flags are
     * {@link #DOWNLOAD_FLAG_NO_MOBILE_NETWORK_CONFIRMED}
     * {@link #DOWNLOAD_FLAG_NO_WIFI_CONFIRMED}
     * @return true if we are good to download, false otherwise
     */
    protected boolean onAboutToStartDownload(int flags) {

        // The checks run in a fixed order: space, connection, mobile-data setting, Wi-Fi
        // confirmation, roaming. The first failing check shows its dialog and the method returns
        // false; only when all pass does it start the connectivity check (if monitoring is
        // enabled) and return true.
        boolean okToStartDownload = false;

        if (!isServiceNull()) {
            // Stored before any check, so a dialog button can OR its bit onto these flags and
            // re-run with the result.
            downloadFlags = flags;
            boolean mobileDownloadConfirmed = (flags & DOWNLOAD_FLAG_NO_MOBILE_NETWORK_CONFIRMED) != 0;

            long neededSpace = 0;
            // An entry that is installed or has a pending update needs no space here, so
            // neededSpace stays 0.
            if (m_service.isCatalogRefreshNeeded(packageType)) {
                // Since catalog size is not known at this point, just estimate it.
                neededSpace += 100000;
            } else if (selectedEntry != null &&
                    selectedEntry.getInstallState() != CatalogEntry.InstallState.INSTALLED &&
                    !selectedEntry.hasPendingUpdate()) {
                neededSpace = selectedEntry.getDownloadSize() + selectedEntry.getUnpackedSize();
            }

            // Keeps a 5% margin. Example: freeSpace 1,000,000 bytes allows 950,000; an entry
            // needing 960,000 bytes shows the storage-full dialog.
            if (freeSpace * .95 < neededSpace) {
                // Check available disk space before anything else.
                showDialog(DIALOG_SDCARD_FULL);
            } else if (!m_networkManager.isConnected()) {
                // Check for connectivity.
                showDialog(DIALOG_NO_CONNECTION);
            } else if (!m_networkManager.isWifiConnected()
                    && !AppSettings.getInstance().allowMobileDataDownload.get()) {
                // check if the user has disabled possibility to download
                // over cellular
                showDialog(DIALOG_MOBILE_NETWORK_DISABLED);
            } else if (!m_networkManager.isWifiConnected() && !isNoWifiConfirmed()) {
                // Check for wifi connection.
                showDialog(DIALOG_NO_WIFI);
            } else if (!mobileDownloadConfirmed && m_networkManager.isRoaming()) {
                // Check for data roaming.
                showDialog(DIALOG_DATA_ROAMING);
            } else {
                if (DeviceFlags.isConnectivityMonitoringEnabled()) {
                    startConnectivityCheck();
                }
                okToStartDownload = true;
            }
        }
        return okToStartDownload;
    }

    /** {@inheritDoc} */
    @Override
    public void onCancel(ActionDialogFragment dialog) {
        // empty implementation
    }

    /** {@inheritDoc} */
    @Override
    public void onCheckedChanged(ActionDialogFragment dialog, boolean isChecked) {
        // empty implementation
    }

    /** {@inheritDoc} */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Managed dialogs are built once per id and reused until removeDialog is called, so most
        // handlers remove their id to make the next show rebuild the dialog with the current
        // selectedEntry text.
        final AlertDialogBuilder builder = new AlertDialogBuilder(new ContextThemeWrapper(
                this, AppResources.StyleIds.Dialog));

        final Dialog dialog;
        switch (id) {
        case DIALOG_NO_WIFI:
            final String cont = getString(AppResources.StringIds.comp_CONTINUE);
            dialog = builder.setMessage(getString(AppResources.StringIds.comp_ev_no_wifi_dialog, cont))
                    .setPositiveButton(AppResources.StringIds.comp_CONTINUE, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int value) {
                            // Adds the Wi-Fi bit and re-runs the checks. The next run skips the
                            // Wi-Fi prompt but can still stop on roaming.
                            downloadFlags |= BaseMapLoaderActivity.DOWNLOAD_FLAG_NO_WIFI_CONFIRMED;
                            removeDialog(DIALOG_NO_WIFI);
                            executeDownloadTask(downloadFlags);
                        }
                    })
                    .setNegativeButton(AppResources.StringIds.comp_ev_settings,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int value) {
                                    Intent intent = new Intent();
                                    // The settings button opens Wi-Fi settings without removing
                                    // the dialog.
                                    intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                }
                            }).create();
            break;

        case DIALOG_RETRY_CATALOG_DOWNLOAD:
            // Captured when the dialog is built and used by both the message and the cancel
            // handler; it reflects the catalog state at that moment.
            final boolean isFullCatalogDownload =
                    m_service != null && m_service.isCatalogRefreshNeeded(packageType);

            dialog = builder.setMessage(isFullCatalogDownload ? (CharSequence)
                            getString(AppResources.StringIds
                                            .comp_ml_dialog_download_catalog_failed_message) :
                            getString(AppResources.StringIds
                                            .comp_ml_retry_dialog,
                                    getTitle(selectedEntry)))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int value) {
                            // retry runs before removal so it uses the entry and flags already in
                            // place.
                            retry();
                            removeDialog(DIALOG_RETRY_CATALOG_DOWNLOAD);
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface di) {
                            // Cancelling the dialog also cancels the selected installation. When
                            // the catalog itself failed, the activity finishes.
                            if (m_service != null) {
                                cancelSelectedInstallation();
                            }
                            removeDialog(DIALOG_RETRY_CATALOG_DOWNLOAD);
                            if (isFullCatalogDownload) {
                                finish();
                            }

                        }
                    }).create();
            break;

        case DIALOG_NO_CONNECTION:
            // Built with PlainDialogBuilder instead of the themed builder. Its buttons only open
            // network settings or record analytics; neither re-runs the download.
            dialog = new PlainDialogBuilder(this)
                    .setMessage(AppResources.StringIds.comp_ev_no_connection_dialog)
                    .setNegativeButton(AppResources.StringIds.comp_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int value) {
                            logFailedConnection(MapDownloadFailedConnectionEvent
                                    .FailedConnectionChoice.CANCEL);
                        }
                    })
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int value) {
                            PlainDialogBuilder.openNetworkSettings(BaseMapLoaderActivity.this);
                            logFailedConnection(MapDownloadFailedConnectionEvent
                                    .FailedConnectionChoice.SETTINGS);
                        }
                    }).create();
            break;

        case DIALOG_DATA_ROAMING:
            dialog = builder.setMessage(AppResources.StringIds.comp_ev_roaming_dialog)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int value) {
                            // Adds the roaming bit and re-runs, so the roaming check is skipped on
                            // that and later runs.
                            downloadFlags |= BaseMapLoaderActivity
                                    .DOWNLOAD_FLAG_NO_MOBILE_NETWORK_CONFIRMED;
                            removeDialog(DIALOG_DATA_ROAMING);
                            executeDownloadTask(downloadFlags);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            break;

        case DIALOG_SDCARD_FULL:
            // The settings button opens application settings without removing the dialog; the
            // abort button has no handler.
            dialog = builder.setMessage(AppResources.StringIds.comp_ev_sdcard_full_dialog)
                    .setPositiveButton(AppResources.StringIds.comp_ev_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int value) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(AppResources.StringIds.comp_ABORT, null)
                    .create();
            break;

        case DIALOG_DELETE:
            dialog = builder
                    .setMessage(getString(AppResources.StringIds.comp_ml_remove_dialog,
                            getTitle(selectedEntry)))
                    .setPositiveButton(AppResources.StringIds.comp_DELETE,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Without a service nothing is deleted. The same dialog is
                                    // posted to be shown again on the main looper instead of being
                                    // removed.
                                    if (m_service == null) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {

                                            @Override
                                            public void run() {
                                                showDialog(DIALOG_DELETE);
                                            }
                                        });
                                    } else {
                                        deleteSelectedEntry();
                                        removeDialog(DIALOG_DELETE);
                                    }
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    removeDialog(DIALOG_DELETE);
                                }
                            })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            removeDialog(DIALOG_DELETE);
                        }
                    })
                    .create();
            break;

        case DIALOG_ABORT:
        case DIALOG_ABORT_DOWNLOAD:
            // Copied into a final local so each listener removes the id it was built for.
            final int finalId = id;
            dialog = builder
                    .setMessage(finalId == DIALOG_ABORT_DOWNLOAD ?
                            getString(AppResources.StringIds
                                            .comp_ml_abort_download_dialog,
                                    getTitle(selectedEntry)) :
                            getString(AppResources.StringIds
                                            .comp_ml_abort_dialog,
                                    getTitle(selectedEntry)))
                    .setPositiveButton(AppResources.StringIds.comp_ml_abort_dialog_btn_yes_text,
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The Yes button cancels and logs YES. Cancelling the dialog logs NO.
                            // The No button only removes the dialog and logs nothing.
                            if (m_service != null) {
                                cancelSelectedInstallation();
                            }
                            removeDialog(finalId);
                            logCancel(MapDownloadCancelEvent.CancelChoice.YES);
                        }
                    })
                    .setNegativeButton(AppResources.StringIds.comp_ml_abort_dialog_btn_no_text,
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeDialog(finalId);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            removeDialog(finalId);
                            logCancel(MapDownloadCancelEvent.CancelChoice.NO);
                        }
                    }).create();
            break;

        case DIALOG_ERROR_SDCARD:
            // Not cancelable, so the user must press OK, which finishes the activity.
            dialog = builder.setMessage(AppResources.StringIds.comp_ERROR_SDCARD_SETUP)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int value) {
                            removeDialog(DIALOG_ERROR_SDCARD);
                            finish();
                        }
                    })
                    .create();
            break;

        case DIALOG_WAIT_CATALOG:

            // Cancelable, but it has no cancel listener, so dismissing it neither stops the task
            // nor removes the timeout armed in onPrepareDialog.
            ProgressDialog progressDialog = new ProgressDialog(new ContextThemeWrapper(this, AppResources.StyleIds.Dialog));
            dialog = progressDialog;
            progressDialog.setCancelable(true);
            progressDialog.setMessage(getString(AppResources.StringIds.comp_ml_getting_catalog));
            break;

        case DIALOG_DELETE_CURRENT_VOICE:
            dialog = builder
                    .setMessage(AppResources.StringIds
                            .comp_voicecatalog_dialog_delete_currently_selected_voice)
                    .setPositiveButton(AppResources.StringIds.comp_DELETE,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Without a service the dialog is still removed, but nothing
                                    // is deleted.
                                    if (m_service != null) {
                                        deleteSelectedEntry();
                                    }
                                    removeDialog(DIALOG_DELETE_CURRENT_VOICE);
                                }
                            })
                    .setNegativeButton(android.R.string.cancel, null)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            removeDialog(DIALOG_DELETE_CURRENT_VOICE);
                        }
                    })
                    .create();
            break;

        case DIALOG_MOBILE_NETWORK_DISABLED:
            dialog = new CellularDialogBuilder(this)
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Enabling mobile downloads is saved as a setting before re-running.
                            // The next run passes this check but still shows the Wi-Fi prompt
                            // unless that bit is set.
                            AppSettings.getInstance().allowMobileDataDownload.set(true);
                            removeDialog(DIALOG_MOBILE_NETWORK_DISABLED);
                            executeDownloadTask(downloadFlags);
                        }
                    })
                    .create();
            break;

        default:
            // Unknown ids produce no dialog.
            dialog = null;
            break;
        }
        return dialog;
    }

    @Override
    public void onDialogAction(ActionDialogFragment dialog, ActionDialogFragment.DialogAction action) {

        // Only the connection-problem dialog is handled here. OK records CONTINUE. Cancel records
        // ABORT and asks the service to cancel its current map task. Any other action returns
        // without logging.
        final String dialogTag = dialog.getTag();

        // download stuck dialog - handle user's action
        if (dialogTag != null && dialogTag.equals(DOWNLOAD_STUCK_DIALOG)) {

            MapDownloadTimeoutEvent.TimeoutChoice choice;
            switch (action) {
                case DIALOG_OK:

                    // User wants to continue downloading. Aborting is not wanted.
                    choice = MapDownloadTimeoutEvent.TimeoutChoice.CONTINUE;
                    break;

                case DIALOG_CANCEL:

                    // User wants to abort downloading. Continuing is not wanted.
                    choice = MapDownloadTimeoutEvent.TimeoutChoice.ABORT;

                    // Cancel the map task
                    if (m_service != null) {
                        m_service.cancelCurrentMapTask();
                    }
                    break;

                default:
                    return;
            }

            // Log MapDownloadTimeout analytics event
            if (selectedEntry != null && m_service != null) {
                // Logged only when both an entry and a service are present, since the event needs
                // the entry's name and id and the catalog version.
                AnalyticsLogger.log(new MapDownloadTimeoutEvent(
                        choice,
                        selectedEntry.getName(),
                        getEntrySizeKiloBytes(),
                        selectedEntry.getId(),
                        m_service.getCatalogVersion(),
                        getDownloadedSizeKiloBytes(),
                        getDownloadElapsedSeconds()));
            } else {
                Log.e(LOG_TAG, "MapDownloadTimeout cannot be logged.");
            }
        }
    }

    @Override
    public void onDismiss(ActionDialogFragment dialog) {

    }

    /**
     * Update the UI of a view when HERE account state changes.
     */
    protected void onHereAccountStateChange() {
    }

    @Override
    public boolean onKey(ActionDialogFragment dialog, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onPause() {

        // The service listener is removed before unbinding because unbinding clears m_service. The
        // timeout and the connectivity check are stopped so neither fires while the screen is
        // paused.
        MapEngine.getInstance().onPause();

        HereAccountManager.getInstance().deleteObserver(accountObserver);

        m_handler.removeCallbacks(catalogTimeoutAction);

        if (m_service != null) {
            m_service.removeListener(serviceListener);
        }

        connectivityChecker.stopChecking();

        unbindMapLoaderService();
        super.onPause();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        // Runs on every show of a managed dialog, so each show of the wait dialog posts a fresh
        // timeout. Example: a 30000 ms value fires catalogTimeoutAction 30 s later unless a
        // catalog callback, onPause or the action itself removes it.
        super.onPrepareDialog(id, dialog, args);

        switch (id) {

        case DIALOG_WAIT_CATALOG:
            // Start the catalog timeout action:
            catalogTimeoutMs = m_networkManager.getCatalogTimeoutMs();
            m_handler.postDelayed(catalogTimeoutAction, catalogTimeoutMs);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The entry is cleared first so a failed parse does not keep an older one. The generic
        // parser is tried first, then the voice parser; if both fail, selectedEntry stays null.
        if (savedInstanceState.containsKey(SELECTED_ENTRY_KEY)) {
            selectedEntry = null;

            String jsonString = savedInstanceState.getString(SELECTED_ENTRY_KEY);

            // if the json parsing fails, try to instantiate a voice entry.
            try {
                selectedEntry = CatalogEntryParser.parse(new JSONObject(jsonString));

            } catch (JSONException je) {
                try {
                    selectedEntry = VoiceCatalogEntry.fromJsonString(jsonString);
                } catch (JSONException ve) {
                    Log.d(LOG_TAG, Log.getStackTraceString(ve));
                }
            }
            Log.d(LOG_TAG, "restored selected entries #" + selectedEntry);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The disk views are refreshed before any service work. An existing connection runs the
        // hook directly; otherwise binding starts, and the connection callback runs the hook if
        // the state is RESUMED by then.
        MapEngine.getInstance().onResume();

        HereAccountManager.getInstance().addObserver(accountObserver);

        updateAvailableSpace();
        updateDiskGaugeTitle();

        if (m_service != null) {
            onServiceConnected();
        } else {
            bindMapLoaderService();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outStateBundle) {

        // A serialization failure is only logged; no key is written, so restore leaves
        // selectedEntry untouched.
        if (selectedEntry != null) {
            try {
                String itemAsString = selectedEntry.toJsonString();
                outStateBundle.putSerializable(SELECTED_ENTRY_KEY, itemAsString);
                Log.d(LOG_TAG, "saved selected entry " + itemAsString);
            } catch (JSONException je) {
                Log.w(LOG_TAG, Log.getStackTraceString(je));
            }
        }

        super.onSaveInstanceState(outStateBundle);
    }

    /**
     * Assumes m_service is set. A pending catalog flag is cleared, and the aborted dialog appears
     * only for a NO_CONNECTION stop reason; otherwise a paused map task shows the stuck dialog.
     */
    protected void onServiceConnected() {

        Log.d(LOG_TAG, "onServiceConnected");

        // report a download that was aborted, otherwise a stuck map task
        if (m_service.isCatalogPending()) {
            Log.d(LOG_TAG, "isDownloadAborted: true");
            m_service.clearCatalogPending();
            if (serviceError == MapLoaderService.StopReason.NO_CONNECTION) {
                showDownloadAbortedDialog();
            }
        } else if (m_service.isMapTaskPaused()) {
            showDownloadStuckDialog();
        }
    }

    protected void onServiceDisconnected() {

    }

    /**
     * An installed selected entry is aborted before the checks run again with the current flags on
     * a background task.
     */
    protected void retry() {
        if (!isServiceNull()) {
            if (selectedEntry != null && selectedEntry.getInstallState() == CatalogEntry.InstallState.INSTALLED) {
                // Abort the installed selected entry before downloading it again.
                m_service.abortItem(selectedEntry);
            }
            executeDownloadTask(downloadFlags);
        }
    }

    /**
     * Retries installation of the specified catalog item.
     *
     * @param entry
     *            item in question
     */
    protected void retry(CatalogEntry entry) {
        // Only asks; the actual retry happens when the user confirms the dialog.
        selectedEntry = entry;
        showDialog(DIALOG_RETRY_CATALOG_DOWNLOAD);
    }

    protected void setAvailSpaceView(HereTextView view) {
        availableSpaceView = view;
    }

    protected void setDiskSpaceGauge(DiskSpaceGauge gauge) {
        diskSpaceGauge = gauge;
    }

    public void setDiskSpaceGaugeTitle(HereTextView title) {
        diskGaugeTitle = title;
        // The title is filled in right away from the current storage.
        updateDiskGaugeTitle();
    }

    protected void showDownloadAbortedDialog() {

        // The offline dialog is dismissed under dialogLock before the aborted dialog is shown.
        // Because this dialog is not an id dialog, it is held in m_abortedDialog.
        Log.d(LOG_TAG, "showDownloadAbortedDialog");
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setMessage(AppResources.StringIds.comp_map_loader_offline_aborted_dialog_text)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (m_abortedDialog != null) {
                            m_abortedDialog.dismiss();
                            m_abortedDialog = null;
                        }
                    }
                });

        synchronized (dialogLock) {
            if (m_offlineDialog != null) {
                m_offlineDialog.dismiss();
                m_offlineDialog = null;
            }
        }

        m_abortedDialog = builder.show();
    }

    /**
     * Default flag passed to {@link #startDownload(int)} is 0.
     */
    protected void startDownload(int flags) {
        // Unlike executeDownloadTask, this calls performDownload on the calling thread without the
        // wait dialog, so a catalog wait can block the caller for up to 20000 ms.
        Log.d(LOG_TAG, "startDownload");
        if (onAboutToStartDownload(flags)) {
            performDownload();
        }
    }

    /**
     * Installation trigger for specified catalog item.
     * @param entry the entry to install
     */
    protected void startDownload(CatalogEntry entry) {
        // Stores the entry and starts with no confirmation flags, so every network prompt may
        // appear.
        selectedEntry = entry;
        startDownload(0);
    }

    /**
     * Delegates with flag value 0.
     */
    protected void startInitialDownload() {
        startInitialDownload(0);
    }

    /**
     * Only logs and delegates to startDownload.
     */
    protected void startInitialDownload(int flags) {
        Log.w(LOG_TAG, "startInitialDownload");
        startDownload(flags);
    }

    protected void updateAvailableSpace() {
        // The map share is clamped so the "other" share is never negative. Example: total 64e9,
        // free 10e9, maps 60e9 gives 64e9 < 70e9, so maps = 54e9 and other = 0. With maps 5e9,
        // other = 49e9. The last gauge value is always 0.0.
        updateUsedDiskSpace();
        if (diskSpaceGauge != null) {
            double maps;
            if (totalSpace < freeSpace + mapsSpace) {
                Log.w(LOG_TAG, "totalSpace is less than available and maps space!: " +
                        totalSpace + " < " + mapsSpace + " + " + freeSpace);
                maps = totalSpace - freeSpace;
            } else {
                maps = (double) mapsSpace;
            }
            double other = totalSpace - freeSpace - maps;
            diskSpaceGauge.setValues(
                    totalSpace,
                    other,
                    maps,
                    0.0);
        }

        if (availableSpaceView != null) {
            // bytes to GiB
            String availableSpaceText = getString(AppResources.StringIds.comp_ml_availablespace,
                    (freeSpace * 9.313225746154785e-10));
            availableSpaceView.setText(availableSpaceText);
        }
    }

    protected void updateDiskGaugeTitle() {
        // The app context is resolved even when no title view is set; only the text update depends
        // on the view.
        final Context appContext = ContextUtils.getAppContext(getApplicationContext());

        if (diskGaugeTitle != null) {
            final StorageUtils storageUtils = StorageUtils.getInstance(appContext);
            diskGaugeTitle.setText(storageUtils.getStorageTitle());
        }
    }

    protected void updateUsedDiskSpace() {

        // On IllegalArgumentException from the storage query, the free and total values keep their
        // previous contents. The memory status is logged and the whole application is restarted.
        try {
            final Context appContext = ContextUtils.getAppContext(getApplicationContext());
            final StorageUtils.StorageStats storageStats = StorageUtils.getInstance(appContext).getStorageStats();
            freeSpace = storageStats.getAvailableBytes();
            totalSpace = storageStats.getTotalBytes();
        } catch (IllegalArgumentException e) {
            final Context context = ContextUtils.getAppContext(getApplicationContext());
            String memoryStatus = StorageUtils.getInstance(context).getMemoryStatus();
            Log.e(LOG_TAG, "Error: " + e + " | Memory status: " + memoryStatus + " | " +
                    "Application needs to restart!");
            InitActivity.restartApplication();
        }
    }

}
