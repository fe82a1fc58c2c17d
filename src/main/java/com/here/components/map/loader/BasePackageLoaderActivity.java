/*
 * Manages downloading, installing, uninstalling and cancelling map or voice catalog packages
 * through a bound PackageLoaderService. onResume binds the service and onPause unbinds it. On
 * connect, m_service is stored, a listener is added that refreshes disk-space views and clears the
 * catalog timeout, and onServiceConnected runs if the activity is resumed. A download request
 * first passes onAboutToStartDownload, which checks free space, connectivity, background data,
 * Wi-Fi and roaming; each failure shows a numbered dialog whose buttons set flags and try again.
 * Once the checks pass, loadCatalog either waits for the catalog or installs the selected entry.
 * selectedEntry is the shared target of every dialog and analytics event, and it is saved as JSON
 * across recreation.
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
import android.widget.Toast;

import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.odml.MapLoader;
import com.here.components.analytics.AnalyticsLogger;
import com.here.components.analytics.events.MapDownloadCancelEvent;
import com.here.components.analytics.events.MapDownloadFailedConnectionEvent;
import com.here.components.analytics.events.MapDownloadTimeoutEvent;
import com.here.components.core.AppSettings;
import com.here.components.core.BaseActivity;
import com.here.components.core.InitActivity;
import com.here.components.network.NetworkStateMonitor;
import com.here.components.tasks.NamedAsyncTask;
import com.here.components.tasks.TaskResult;
import com.here.components.utils.ConnectivityChecker;
import com.here.components.utils.NullCheck;
import com.here.components.utils.StorageMediaHelper;
import com.here.components.widget.ActionDialogFragment;
import com.here.components.widget.BackgroundDataDialogBuilder;
import com.here.components.widget.DialogBuilder;
import com.here.components.widget.DiskSpaceGauge;
import com.here.components.widget.HereTextView;
import com.here.components.widget.NoConnectionDialogBuilder;
import com.here.components.widget.WrongThreadException;
import com.here.resources.common.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses fix the catalog type in the constructor. packageType then decides which catalog the
 * timeout, the retry dialog and loadCatalog look at.
 */
public abstract class BasePackageLoaderActivity extends BaseActivity
        implements ActionDialogFragment.Listener {

    private static final String LOG_TAG = BasePackageLoaderActivity.class.getSimpleName();
    /**
     * Bundle key under which onSaveInstanceState stores selectedEntry as a JSON string, and which
     * onRestoreInstanceState reads back.
     */
    private static final String SELECTED_ENTRY_KEY = BasePackageLoaderActivity.class.getSimpleName()
            + ".selectedEntry";

    /**
     * Fragment tag of the download-stuck dialog. showDownloadStuckDialog uses it to avoid showing
     * a second copy, onDialogAction uses it to recognise that dialog's answers, and
     * onDownloadRecovered uses it to find and dismiss the dialog.
     */
    public static final String DOWNLOAD_STUCK_DIALOG = BasePackageLoaderActivity.class.getSimpleName()
            + ".downloadStuck";
    /**
     * Picked from the network type in onPrepareDialog each time the catalog progress dialog is
     * shown. timeoutRunnable also writes it into its log line.
     */
    private long downloadTimeoutMs;

    /**
     * Set by loadCatalog when it runs with a bound service. getElapsedSeconds measures from this
     * moment for the analytics events.
     */
    private long downloadStartMillis;

    /**
     * Built in the constructor, started by onAboutToStartDownload when all checks pass, and
     * cancelled in onPause. Its callback reacts only to a negative result, by showing the
     * no-connection dialog.
     */
    private ConnectivityChecker connectionChecker;
    /**
     * Runs loadCatalog on a background thread while the catalog progress dialog is shown. The pre
     * and finish callbacks run on the UI thread, so the dialog is added and removed there. Showing
     * the dialog also reaches onPrepareDialog, which arms timeoutRunnable.
     */
    private class CatalogLoadTask extends NamedAsyncTask<Integer, Void, Void> {

        public CatalogLoadTask() {
            // The task name joins the outer and inner class names, separated by a colon.
            super(BasePackageLoaderActivity.class.getSimpleName() + ":"
                    + CatalogLoadTask.class.getSimpleName());
        }

        @Override
        protected void onPreExecute() {
            showDialog(DIALOG_DOWNLOAD_CATALOG);
        }

        @Override
        protected Void runInBackground(Integer... params) {
            // May block this worker thread for up to 20 s while polling. The Integer params are
            // not read here, because loadCatalog takes the flags from the downloadFlags field.
            loadCatalog();
            return null;
        }

        @Override
        protected void onTaskFinished(TaskResult result) {
            // The progress dialog is removed whatever the task's result was.
            removeDialog(DIALOG_DOWNLOAD_CATALOG);
        }

        @Override
        protected void onCancelled() {
            // Cancellation comes from onPause, from a service disconnect, or from a newer
            // startDownloadAsync. Each path must also take the progress dialog down.
            removeDialog(DIALOG_DOWNLOAD_CATALOG);
        }
    }

    /**
     * Ids of the activity-managed dialogs, passed to showDialog and removeDialog and switched on
     * in onCreateDialog. They must stay distinct. DIALOG_DOWNLOAD_CATALOG is also used to look up
     * a fragment in timeoutRunnable.
     */
    private static final int DIALOG_ASK_2G_ROAMING = 257;
    private static final int DIALOG_ASK_3G_ROAMING = 258;
    private static final int DIALOG_NO_CONNECTION = 259;
    private static final int DIALOG_STORE_FULL = 260;
    private static final int DIALOG_DELETE_LOCALE = 261;
    private static final int DIALOG_ABORT_INSTALLATION = 262;
    private static final int DIALOG_BACKGROUND_DATA = 263;
    private static final int DIALOG_RETRY = 264;
    private static final int DIALOG_STORAGE_SETUP_FAILED = 265;
    private static final int DIALOG_DOWNLOAD_CATALOG = 266;
    private static final int DIALOG_DELETE_SELECTED_VOICE = 267;
    private static final int DIALOG_ABORT_DOWNLOAD = 270;

    /**
     * Bits ORed into downloadFlags. A set bit means the user already accepted that case, so
     * onAboutToStartDownload skips its dialog. For example, accepting both prompts gives 1 | 2 =
     * 3.
     */
    private static final int FLAG_NONE = 0;
    private static final int FLAG_ALLOW_3G_ROAMING = 1;
    private static final int FLAG_ALLOW_2G_DATA = 2;

    /**
     * Space demanded when only the catalog must be fetched. With the 0.95 factor in
     * onAboutToStartDownload, availableSpaceBytes must be at least about 105264 bytes, since
     * 100000 / 0.95 ≈ 105263.2.
     */
    private static final long CATALOG_REQUIRED_BYTES = 100000L;

    /**
     * Non-null from the service connection callback until onPause or a disconnect clears it.
     * Dialog handlers test it before use because the service can go away while a dialog is open.
     */
    public PackageLoaderService m_service;
    /**
     * Target of the dialogs, analytics events and install or uninstall calls. The public entry
     * points set it before showing a dialog, and the dialogs read it both when built and when
     * clicked.
     */
    private CatalogEntry selectedEntry;
    /**
     * Holds the offline-aborted dialog shown by onServiceConnected so that OfflineDialogDismisser
     * can dismiss it and clear the reference.
     */
    Dialog offlineDialog;
    /**
     * Current permission bits from the FLAG_ constants. onAboutToStartDownload overwrites it with
     * its argument, the dialog buttons OR bits into it, and loadCatalog copies it to the service.
     */
    private int downloadFlags = 0;

    /**
     * Guards the check-dismiss-clear sequence on progressDialog.
     */
    private final Object lock = new Object();
    /**
     * Dismissed and cleared under lock before the offline-aborted message is shown.
     */
    private Dialog progressDialog;
    private final CatalogEntry.CatalogType packageType;
    /**
     * Singleton set in doOnCreate. onAboutToStartDownload and onPrepareDialog read it, so both
     * need doOnCreate to have run.
     */
    private NetworkStateMonitor networkState;

    /**
     * True only after a successful bindService. It keeps onResume from binding twice and onPause
     * from unbinding a connection that was never made.
     */
    private boolean serviceBound;

    /**
     * onServiceConnected compares it with NO_CONNECTION to decide whether the offline-aborted
     * message is shown.
     */
    private PackageLoaderService.UpdateTrigger serviceError;

    /**
     * Latest background catalog load. Cancelling it before starting another, on pause and on
     * disconnect keeps at most one loadCatalog running from here.
     */
    private CatalogLoadTask catalogLoadTask;

    /**
     * Created while the activity is constructed on the main thread, so timeoutRunnable runs on the
     * UI thread and may show dialogs.
     */
    private final Handler handler = new Handler();

    /**
     * Posted by onPrepareDialog when the catalog progress dialog is shown. It is removed when this
     * activity's catalog callback arrives, or in onPause. If it fires while the catalog is still
     * downloading, it cancels the download and offers a retry.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing if the service is gone or the catalog download has already ended.
            if (m_service != null
                    && m_service.isCatalogDownloading(packageType)) {
                Log.e(LOG_TAG, "cancelling download catalog request due to time out ("
                        + downloadTimeoutMs + "ms)");
                PackageLoaderService service = m_service;
                // The catalog download is cancelled in both the voice and the map handler,
                // whatever packageType is.
                service.voiceCatalogHandler.cancel(LoaderTask.DOWNLOAD_CATALOG);
                service.mapCatalogHandler.cancel(LoaderTask.DOWNLOAD_CATALOG);
                // Drops any other pending post of this runnable, such as one armed by a second
                // showing of the progress dialog.
                handler.removeCallbacks(BasePackageLoaderActivity.this.timeoutRunnable);
                // Clears both a fragment registered under the dialog id and the managed progress
                // dialog, so no catalog spinner stays on screen.
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentById(DIALOG_DOWNLOAD_CATALOG);
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                removeDialog(DIALOG_DOWNLOAD_CATALOG);

                // The retry dialog asks hasCatalogFailed when it is built to pick its message and
                // its cancel behaviour.
                showDialog(DIALOG_RETRY);
            }
        }
    };

    /**
     * Registered when the service connects and removed in onPause. The install and uninstall
     * callbacks switch to the UI thread with runOnUiThread before touching views.
     */
    private final PackageLoaderService.LoaderListener serviceListener = new PackageLoaderService.LoaderListenerAdapter() {
        @Override
        public void onEntryInstalled(CatalogEntry entry) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An install changes used space, so the gauge and the free-space text are
                    // recalculated.
                    updateDiskSpaceInfo();
                }
            });
        }

        @Override
        public void onEntryUninstalled(CatalogEntry entry) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDiskSpaceInfo();
                }
            });
        }

        @Override
        public void onMapCatalogDownloaded(MapLoader.ResultCode rc) {
            // Only the catalog this activity handles disarms the timeout. For example, a voice
            // catalog result in a map activity leaves it armed.
            if (packageType == CatalogEntry.CatalogType.MAP) {
                handler.removeCallbacks(timeoutRunnable);
            }
        }

        @Override
        public void onVoiceCatalogDownloaded(VoiceCatalog.Error error) {
            if (packageType == CatalogEntry.CatalogType.VOICE) {
                handler.removeCallbacks(timeoutRunnable);
            }
        }

        @Override
        public void onDownloadStuck(CatalogEntry entry) {
            // Repeated stuck reports show only one dialog, because showDownloadStuckDialog checks
            // the tag first.
            showDownloadStuckDialog();
        }

        @Override
        public void onDownloadRecovered(CatalogEntry entry) {
            // If the stuck dialog is still open when the download resumes, it is dismissed without
            // an answer, so onDialogAction logs no event.
            Fragment f = getSupportFragmentManager().findFragmentByTag(DOWNLOAD_STUCK_DIALOG);
            if (f != null) {
                ActionDialogFragment df = (ActionDialogFragment) f;
                df.dismiss();
            }
        }
    };

    /**
     * Bridges the asynchronous bindService result into m_service. It also calls onServiceConnected
     * only while the activity is resumed.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The LocalBinder cast gives direct access to the service object, so fields such as
            // operationQueues are read straight from it.
            m_service = ((PackageLoaderService.LocalBinder) service).getService();
            m_service.addListener(serviceListener);
            // The maps total is copied once per connection. updateDiskSpaceInfo draws this
            // snapshot until the next connect.
            mapsSpaceBytes = m_service.installedBytes;

            // When binding completes after onResume has already returned, this is where
            // onServiceConnected runs. When the service is already set, onResume calls it
            // directly.
            if (getLifeCycleState() == BaseActivity.LifeCycleState.RESUMED) {
                onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The running load reads m_service, which is about to become null, so it is stopped
            // first.
            if (catalogLoadTask != null && !catalogLoadTask.isCancelled()) {
                catalogLoadTask.cancel(true);
            }

            m_service = null;

            if (getLifeCycleState() == BaseActivity.LifeCycleState.RESUMED) {
                BasePackageLoaderActivity.this.handleServiceDisconnected();
            }
        }
    };

    private double availableSpaceBytes;
    private double totalSpaceBytes;
    private long mapsSpaceBytes;
    private DiskSpaceGauge diskSpaceGauge;
    private HereTextView availSpaceView;
    private HereTextView diskSpaceGaugeTitle;

    /**
     * The connection checker's callback reacts only when the host is not reachable, by showing
     * DIALOG_NO_CONNECTION.
     */
    public BasePackageLoaderActivity(CatalogEntry.CatalogType packageType) {
        this.packageType = packageType;
        connectionChecker = new ConnectivityChecker(new ConnectivityChecker.Callback() {
            @Override
            public void onResult(boolean isAlive) {
                if (!isAlive) {
                    showDialog(DIALOG_NO_CONNECTION);
                }
            }
        });
    }

    /**
     * Called on a disconnect while resumed. With its empty body, a disconnect only cancels the
     * catalog task and clears m_service.
     */
    private void handleServiceDisconnected() {
    }

    /**
     * Builds a Continue/Cancel dialog fragment under DOWNLOAD_STUCK_DIALOG unless a fragment with
     * that tag already exists. onDialogAction handles its answers by matching the tag.
     */
    private void showDownloadStuckDialog() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(DOWNLOAD_STUCK_DIALOG) == null) {
            new DialogBuilder(this)
                    .setTitle(R.string.comp_odml_dialog_connectionproblem_title)
                    .setMessage(R.string.comp_odml_dialog_connectionproblem_message)
                    .setPositiveButtonText(getString(R.string.comp_CONTINUE)).setCanceledOnTouchOutside(true)
                    .setNegativeButtonText(getString(R.string.comp_cancel))
                    .buildFragment().show(manager, DOWNLOAD_STUCK_DIALOG);
        }

    }

    @Override
    public void onCheckedChanged(ActionDialogFragment dialog, boolean b) {
    }

    /**
     * Reacts only to the download-stuck dialog. OK maps to CONTINUE. CANCEL cancels the current
     * map operation when it is cancellable and maps to ABORT. Any other action returns without
     * logging.
     */
    @Override
    public void onDialogAction(ActionDialogFragment dialog,
            ActionDialogFragment.Action action) {
        String tag = dialog.getTag();
        if (tag != null) {
            if (tag.equals(DOWNLOAD_STUCK_DIALOG)) {

                MapDownloadTimeoutEvent.Action dialogState;

                switch (action) {
                case DIALOG_OK:
                    dialogState = MapDownloadTimeoutEvent.Action.CONTINUE;
                    break;
                case DIALOG_CANCEL:
                    // Cancelling always works on the MAP queue, whatever packageType is. A missing
                    // service or queue simply skips the cancel, and ABORT is still logged.
                    if (m_service != null) {
                        OperationQueue queue =
                                m_service.operationQueues.get(CatalogEntry.CatalogType.MAP);
                        if (queue != null) {
                            LoaderOperation operation = queue.currentOperation;
                            if (operation instanceof CancellableOperation) {
                                queue.cancel(operation);
                            }
                        }
                    }
                    dialogState = MapDownloadTimeoutEvent.Action.ABORT;
                    break;
                default:
                    return;
                }

                // The event is sent only with both an entry and a service. Its fields come from
                // the entry's size and progress, the elapsed time since loadCatalog, network
                // state, storage media id and engine type.
                if (selectedEntry != null && m_service != null) {
                    MapDownloadTimeoutEvent event = new MapDownloadTimeoutEvent(dialogState,
                            selectedEntry.name,
                            getDiscSizeKiloBytes(),
                            selectedEntry.id,
                            PackageLoaderService.getSelectedVoiceLocale(),
                            getDownloadedSizeKiloBytes(),
                            getElapsedSeconds(),
                            NetworkStateMonitor.getInstance().getAnalyticsNetworkType(),
                            NetworkStateMonitor.getInstance().getAnalyticsSignalStrength(),
                            (int) getStorageMediaManager().getSelectedMedia().id,
                            GuidanceSettings.getInstance().engineType.get());
                    AnalyticsLogger.log(event);
                } else {
                    Log.e(LOG_TAG, "MapDownloadTimeout cannot be logged.");
                }
            }
        }
    }

    @Override
    public void onCancel(ActionDialogFragment dialog) {
    }

    @Override
    public void onDismiss(ActionDialogFragment dialog) {
    }

    @Override
    public boolean onKey(ActionDialogFragment dialog, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * networkState must be set here before any download check or catalog dialog uses it.
     */
    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        progressDialog = null;
        // Obtained once per creation. Later reads use this field rather than calling getInstance
        // again.
        networkState = NetworkStateMonitor.getInstance();
    }

    public void setDiskSpaceGauge(DiskSpaceGauge gauge) {
        diskSpaceGauge = gauge;
    }

    public void setAvailSpaceView(HereTextView view) {
        availSpaceView = view;
    }

    /**
     * Reads free and total bytes for the storage in use, then redraws the gauge and the free-space
     * text from them. On IllegalArgumentException it logs the media names and restarts the
     * application.
     */
    private void updateDiskSpaceInfo() {
        try {
            StorageMediaHelper.MemoryStatus memInfo
                    = StorageMediaHelper.getInstance(NullCheck.checkNotNull(getApplicationContext())).getMemoryStatus();
            availableSpaceBytes = memInfo.availableBytes;
            totalSpaceBytes = memInfo.totalBytes;
        } catch (IllegalArgumentException illegalArgumentException) {
            StorageMediaHelper stm = StorageMediaHelper.getInstance(NullCheck.checkNotNull(getApplicationContext()));
            StringBuilder sb = new StringBuilder("Media count: " + stm.media.size());
            for (StorageMediaHelper.Media media : stm.media.values()) {
                sb.append(" | " + media.name);
            }
            String message = NullCheck.checkNotNull(sb.toString());
            Log.e(LOG_TAG, "Error: " + illegalArgumentException + " | Memory status: "
                    + message + " | Application needs to restart!");
            InitActivity.restartApplication();
        }

        if (diskSpaceGauge != null) {
            // Total space can be reported smaller than available plus maps space;
            // the maps share is then clamped so the gauge is not over-drawn.
            double maps = mapsSpaceBytes;
            // Example: total 100, available 40, maps 70. Since 100 < 110, maps is clamped to 60
            // and usedSpace becomes 0.
            if (totalSpaceBytes < availableSpaceBytes + mapsSpaceBytes) {
                Log.w(LOG_TAG,
                        "totalSpace is less than available and maps space!: "
                                + totalSpaceBytes + " < " + mapsSpaceBytes
                                + " + " + availableSpaceBytes);
                maps = totalSpaceBytes - availableSpaceBytes;
            }
            // total, space used by other data, space used by maps
            DiskSpaceGauge gauge = diskSpaceGauge;
            gauge.totalSpace = totalSpaceBytes;
            // usedSpace is the space taken by other data: total minus free minus the maps share.
            gauge.usedSpace = totalSpaceBytes - availableSpaceBytes - maps;
            gauge.mapsSpace = maps;
            // The gauge shows no extra segment.
            gauge.extraSpace = 0.0;
            gauge.invalidate();
        }

        if (availSpaceView != null) {
            // bytes to gigabytes
            String availSpaceFormat =
                    getString(R.string.comp_ml_availablespace, availableSpaceBytes * 9.313225746154785e-10);
            availSpaceView.setText(availSpaceFormat);
        }
    }

    /**
     * Resumes the map engine and refreshes the space views first. Then it either acts on an
     * existing service at once or starts an asynchronous bind, whose callback finishes the work.
     */
    @Override
    public void onResume() {
        super.onResume();
        MapEngine.getInstance().onResume();

        updateDiskSpaceInfo();
        updateDiskSpaceTitle();

        if (m_service != null) {
            onServiceConnected();
        } else {
            // Bind through the parent activity's context when there is one.
            Context fsm = getParent();
            if (null == fsm) {
                fsm = this;
            }
            if (!serviceBound) {
                // BIND_AUTO_CREATE creates the service if it is not running. The result only says
                // whether binding started; the service arrives later in serviceConnection.
                serviceBound = fsm.bindService(new Intent(fsm,
                        PackageLoaderService.class), serviceConnection,
                        Context.BIND_AUTO_CREATE);
                if (!serviceBound) {
                    Log.e(LOG_TAG, "Service not bound, is the service exposed in the manifest file?");
                }
            }
        }
    }

    /**
     * Tears down in the reverse direction of onResume. It removes the timeout, the listener and
     * the connectivity probe, unbinds, stops the load, clears m_service, and calls super last.
     */
    @Override
    public void onPause() {
        MapEngine.getInstance().onPause();
        handler.removeCallbacks(timeoutRunnable);

        // Stop listening to the service while paused.
        if (m_service != null) {
            m_service.removeListener(serviceListener);
        }

        connectionChecker.cancel();

        Context fsm = getParent();
        if (null == fsm) {
            fsm = this;
        }
        if (serviceBound) {
            // Android does not call onServiceDisconnected after an explicit unbind, so the task
            // cancel and the null reset are repeated here.
            fsm.unbindService(serviceConnection);
            serviceBound = false;
            if (catalogLoadTask != null && !catalogLoadTask.isCancelled()) {
                catalogLoadTask.cancel(true);
            }
            m_service = null;
        }
        super.onPause();
    }

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
    }

    /**
     * Stores selectedEntry as a JSON string. If serialisation fails, the failure is only logged
     * and the entry is not restored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (selectedEntry != null) {
            try {
                String JSON = selectedEntry.toJsonString();
                outState.putSerializable(SELECTED_ENTRY_KEY, JSON);
            } catch (JSONException exception) {
                Log.w(LOG_TAG, Log.getStackTraceString(exception));
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * The entry type is not saved, so a map entry is tried first and a voice entry second. If both
     * parses fail, selectedEntry stays null.
     */
    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        if (inState.containsKey(SELECTED_ENTRY_KEY)) {
            selectedEntry = null;
            String entryString = inState.getString(SELECTED_ENTRY_KEY);
            try {
                // The map parser takes a JSONObject, while the voice parser takes the raw string.
                selectedEntry = MapCatalogEntry.fromJson(new JSONObject(entryString));
            } catch (JSONException ex) {
                try {
                    selectedEntry = VoiceCatalogEntry.fromJson(entryString);
                } catch (JSONException innerEx) {
                    Log.getStackTraceString(innerEx);
                }
            }
        }
    }

    /**
     * Requires m_service to be non-null. If the service records an aborted download, the flag is
     * cleared, and the offline message is shown if that was the reason. Otherwise the stuck dialog
     * is offered whenever the current map operation is marked cancelable.
     */
    public void onServiceConnected() {
        // check if download has been aborted before
        if (m_service.downloadAborted) {
            // reset the aborted flag
            m_service.downloadAborted = false;
            // show a message if the download was aborted for lack of a connection
            if (serviceError == PackageLoaderService.UpdateTrigger.NO_CONNECTION) {
                DialogBuilder builder =
                        new DialogBuilder(this);
                builder.setMessage(R.string.comp_map_loader_offline_aborted_dialog_text)
                       .setPositiveButton(android.R.string.ok, new OfflineDialogDismisser(BasePackageLoaderActivity.this));
                // Any progress dialog is closed before the offline message so the two do not
                // overlap.
                synchronized (lock) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
                // The reference is kept so the OK button's OfflineDialogDismisser can dismiss it
                // later.
                offlineDialog = builder.show();
            }
        } else {
            // offer to cancel the current map operation if it can be cancelled
            OperationQueue queue =
                    m_service.operationQueues.get(CatalogEntry.CatalogType.MAP);
            // Reads the MAP queue whatever packageType is. The queue is used without a null check
            // here.
            final LoaderOperation operation = queue.currentOperation;
            if (operation instanceof CancellableOperation) {
                CancellableOperation cancellableOperation = (CancellableOperation) operation;
                if (cancellableOperation.cancelable) {
                    showDownloadStuckDialog();
                }
            }
        }
    }

    /**
     * Builds each managed dialog on its first showDialog. Because removeDialog discards the
     * instance, texts that depend on selectedEntry or hasCatalogFailed are rebuilt on the next
     * show. Unknown ids return null.
     */
    @Override
    public Dialog onCreateDialog(final int id) {
        DialogBuilder builder = new DialogBuilder(
                new ContextThemeWrapper(this, R.style.Dialog));

        switch (id) {
            case DIALOG_ASK_2G_ROAMING: {
                // The button label is also inserted into the message text.
                String cont = getString(R.string.comp_CONTINUE);
                return builder.setMessageText((CharSequence) getString(R.string.comp_ev_no_wifi_dialog, cont))
                        .setPositiveButton(R.string.comp_CONTINUE,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Accepting mobile data keeps the earlier bits, adds
                                        // FLAG_ALLOW_2G_DATA, and runs the checks again off the UI
                                        // thread.
                                        downloadFlags |= FLAG_ALLOW_2G_DATA;
                                        removeDialog(DIALOG_ASK_2G_ROAMING);
                                        // Throws WrongThreadException unless this runs on the main
                                        // thread, where the checks and showDialog must run.
                                        ensureMainThread();
                                        startDownloadAsync(downloadFlags);
                                    }
                                })
                        .setNegativeButton(R.string.comp_ev_settings,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The settings button opens Wi-Fi settings without
                                        // retrying. The download starts only through a later
                                        // request.
                                        Intent i = new Intent();
                                        i.setAction(Settings.ACTION_WIFI_SETTINGS);
                                        startActivity(i);
                                    }
                                })
                        .create();
            }

            case DIALOG_ASK_3G_ROAMING: {
                return builder.setMessage(R.string.comp_ev_roaming_dialog)
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Agreeing to roam adds FLAG_ALLOW_3G_ROAMING, so the next
                                        // check pass skips the roaming prompt.
                                        downloadFlags |= FLAG_ALLOW_3G_ROAMING;
                                        removeDialog(DIALOG_ASK_3G_ROAMING);
                                        ensureMainThread();
                                        startDownloadAsync(downloadFlags);
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                null)
                        .create();
            }

            case DIALOG_NO_CONNECTION: {
                return new NoConnectionDialogBuilder(this).setMessage(R.string.comp_ev_no_connection_dialog)
                        .setNegativeButton(R.string.comp_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog,
                                                              int which) {
                                        // Cancelling logs a CANCEL event only with both an entry
                                        // and a service; otherwise an error line is logged.
                                        if (selectedEntry != null && m_service != null) {
                                            MapDownloadFailedConnectionEvent event = new MapDownloadFailedConnectionEvent(
                                                    MapDownloadFailedConnectionEvent.Action.CANCEL,
                                                    selectedEntry.name,
                                                    getDiscSizeKiloBytes(),
                                                    selectedEntry.id,
                                                    PackageLoaderService.getSelectedVoiceLocale(),
                                                    getDownloadedSizeKiloBytes(),
                                                    getElapsedSeconds(),
                                                    -1,
                                                    -1,
                                                    -1,
                                                    "HAC_EVENT_NOT_IMPLEMENTED_YET");
                                            AnalyticsLogger.log(event);
                                        } else {
                                            Log.e(LOG_TAG, "MapDownloadFailedConnection cannot be logged.");
                                        }

                                    }
                                })
                        .setSettingsButton(new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog,
                                                      int which) {
                                // Settings are opened first, then a SETTINGS event is logged under
                                // the same conditions as cancel.
                                NoConnectionDialogBuilder.openSettings(BasePackageLoaderActivity.this);
                                if (selectedEntry != null && m_service != null) {
                                    MapDownloadFailedConnectionEvent event = new MapDownloadFailedConnectionEvent(
                                            MapDownloadFailedConnectionEvent.Action.SETTINGS,
                                            selectedEntry.name,
                                            getDiscSizeKiloBytes(),
                                            selectedEntry.id,
                                            PackageLoaderService.getSelectedVoiceLocale(),
                                            getDownloadedSizeKiloBytes(),
                                            getElapsedSeconds(),
                                            -1,
                                            -1,
                                            -1,
                                            "HAC_EVENT_NOT_IMPLEMENTED_YET");
                                    AnalyticsLogger.log(event);
                                } else {
                                    Log.e(LOG_TAG, "MapDownloadFailedConnection cannot be logged.");
                                }
                            }
                        })
                        .create();
            }

            case DIALOG_STORE_FULL: {
                // The settings button opens the application settings list so the user can free
                // space. Abort just closes the dialog.
                return builder.setMessage(R.string.comp_ev_sdcard_full_dialog)
                        .setPositiveButton(R.string.comp_ev_settings,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent i = new Intent();
                                        i.setAction(Settings.ACTION_APPLICATION_SETTINGS);
                                        startActivity(i);
                                    }
                                })
                        .setNegativeButton(R.string.comp_ABORT, null)
                        .create();
            }

            case DIALOG_DOWNLOAD_CATALOG: {
                // Cancelable by the user. Each time it is shown, onPrepareDialog arms the
                // network-dependent timeout.
                ProgressDialog d = new ProgressDialog(
                        new ContextThemeWrapper(this, R.style.Dialog));
                d.setCancelable(true);
                d.setMessage(getString(R.string.comp_ml_getting_catalog));
                return d;
            }

            case DIALOG_RETRY: {
                // Without a bound service the catalog counts as not failed. failed is captured
                // when the dialog is built. It picks both the message and whether cancelling
                // closes the activity.
                final boolean failed = m_service != null && m_service.hasCatalogFailed(packageType);
                return builder
                        .setMessageText(failed
                                ? (CharSequence) getString(R.string.comp_ml_dialog_download_catalog_failed_message)
                                : (CharSequence) getString(R.string.comp_ml_retry_dialog, getEntryName(selectedEntry)))
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Yes restarts only with a bound service. An installed
                                        // entry is discarded first so it is fetched anew. The
                                        // dialog is removed either way.
                                        if (!isServiceNull()) {
                                            if (selectedEntry != null
                                                    && selectedEntry.installState == CatalogEntry.InstallState.INSTALLED) {
                                                m_service.discardEntry(selectedEntry);
                                            }
                                            startDownloadAsync(downloadFlags);
                                        }
                                        removeDialog(DIALOG_RETRY);
                                    }
                                })
                        .setNegativeButton(android.R.string.no, null)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(DialogInterface dialog) {
                                // Cancelling by back or outside touch cancels the selected
                                // installation when a service is bound.
                                if (m_service != null) {
                                    cancelSelectedInstallation();
                                }
                                removeDialog(DIALOG_RETRY);
                                // When the catalog itself failed, the activity cannot go on and is
                                // closed.
                                if (failed) {
                                    finish();
                                }
                            }
                        })
                        .create();
            }

            case DIALOG_DELETE_SELECTED_VOICE:
                return builder.setMessage(R.string.comp_voicecatalog_dialog_delete_currently_selected_voice)
                        .setPositiveButton(R.string.comp_DELETE,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog,
                                            int which) {

                                        // Confirming deletion of the voice currently in use goes
                                        // through the same uninstall path as any other entry.
                                        uninstallSelectedEntry();
                                        removeDialog(DIALOG_DELETE_SELECTED_VOICE);
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                null)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(DialogInterface dialog) {
                                removeDialog(DIALOG_DELETE_SELECTED_VOICE);
                            }
                        })
                        .create();
            case DIALOG_DELETE_LOCALE: {
                return builder.setMessageText((CharSequence) getString(R.string.comp_ml_remove_dialog,
                        getEntryName(selectedEntry)))
                        .setPositiveButton(R.string.comp_DELETE,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog,
                                                              int which) {
                                        // Without a service, the same dialog is posted to show
                                        // again on the main looper, so the user can confirm once
                                        // the service is back.
                                        if (m_service == null) {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    // try again
                                                    showDialog(DIALOG_DELETE_LOCALE);

                                                }
                                            });
                                        } else {
                                            uninstallSelectedEntry();
                                            // The dialog is removed only after the uninstall has
                                            // been queued.
                                            removeDialog(DIALOG_DELETE_LOCALE);
                                        }
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        removeDialog(DIALOG_DELETE_LOCALE);
                                    }
                                })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(DialogInterface dialog) {
                                removeDialog(DIALOG_DELETE_LOCALE);
                            }
                        })
                        .create();
            }

            case DIALOG_ABORT_INSTALLATION:
            // Both ids share one builder; the id picks the message. Each handler removes the
            // instance stored under whichever id was shown.
            case DIALOG_ABORT_DOWNLOAD: {
                return builder.setMessageText(id == DIALOG_ABORT_DOWNLOAD
                        ? (CharSequence) getString(R.string.comp_ml_abort_download_dialog,
                                getEntryName(selectedEntry))
                        : (CharSequence) getString(R.string.comp_ml_abort_dialog,
                                getEntryName(selectedEntry))).setPositiveButton(
                        R.string.comp_ml_abort_dialog_btn_yes_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes cancels the installation when a service exists and logs a
                                // YES event. The dialog is removed first.
                                if (m_service != null) {
                                    cancelSelectedInstallation();
                                }
                                removeDialog(id);
                                if (selectedEntry != null && m_service != null) {
                                    MapDownloadCancelEvent event = new MapDownloadCancelEvent(
                                            MapDownloadCancelEvent.Action.YES,
                                            selectedEntry.name,
                                            getDiscSizeKiloBytes(),
                                            selectedEntry.id,
                                            PackageLoaderService.getSelectedVoiceLocale(),
                                            getDownloadedSizeKiloBytes(),
                                            getElapsedSeconds(),
                                            NetworkStateMonitor.getInstance().getAnalyticsNetworkType(),
                                            NetworkStateMonitor.getInstance().getAnalyticsSignalStrength(),
                                            (int) getStorageMediaManager().getSelectedMedia().id,
                                            GuidanceSettings.getInstance().engineType.get());
                                    AnalyticsLogger.log(event);
                                } else {
                                    Log.e(LOG_TAG, "MapDownloadCancel cannot be logged.");
                                }
                            }
                        })
                        .setNegativeButton(R.string.comp_ml_abort_dialog_btn_no_text,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The No button only closes the dialog. A NO event is
                                        // logged only when the dialog is cancelled by back or an
                                        // outside touch.
                                        removeDialog(id);
                                    }
                                })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                removeDialog(id);
                                if (selectedEntry != null && m_service != null) {
                                    MapDownloadCancelEvent event = new MapDownloadCancelEvent(
                                            MapDownloadCancelEvent.Action.NO,
                                            selectedEntry.name,
                                            getDiscSizeKiloBytes(),
                                            selectedEntry.id,
                                            PackageLoaderService.getSelectedVoiceLocale(),
                                            getDownloadedSizeKiloBytes(),
                                            getElapsedSeconds(),
                                            NetworkStateMonitor.getInstance().getAnalyticsNetworkType(),
                                            NetworkStateMonitor.getInstance().getAnalyticsSignalStrength(),
                                            (int) getStorageMediaManager().getSelectedMedia().id,
                                            GuidanceSettings.getInstance().engineType.get());
                                    AnalyticsLogger.log(event);
                                } else {
                                    Log.e(LOG_TAG, "MapDownloadCancel cannot be logged.");
                                }
                            }
                        })
                        .create();
            }

            case DIALOG_BACKGROUND_DATA:
                return new BackgroundDataDialogBuilder(this)
                        .setOnConfirmListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                // Confirming saves the background-data setting as allowed, then
                                // runs the checks again, which now pass this step.
                                AppSettings.getInstance().backgroundDataAllowed.set(true);
                                removeDialog(DIALOG_BACKGROUND_DATA);
                                ensureMainThread();
                                startDownloadAsync(downloadFlags);
                            }
                        })
                        .create();

            case DIALOG_STORAGE_SETUP_FAILED:
                // Not cancelable. The only exit is OK, which closes the activity, because storage
                // could not be set up.
                return builder.setMessage(R.string.comp_ERROR_SDCARD_SETUP).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeDialog(DIALOG_STORAGE_SETUP_FAILED);
                                finish();
                            }
                        })
                        .create();
            default:
                break;
        }
        return null;
    }

    /**
     * Integer division truncates: 1999 ms after the start gives 1 second.
     */
    private int getElapsedSeconds() {
        return (int) ((System.currentTimeMillis() - downloadStartMillis) / 1000);
    }

    /**
     * Returns -1 when no entry is selected; the analytics events pass that value on.
     */
    private int getDiscSizeKiloBytes() {
        if (selectedEntry == null) {
            Log.e(LOG_TAG, "getDiscSizeKiloBytes: CatalogEntry unexpectedly null");
            return -1;
        } else {
            return CatalogEntrySizes.getDiscSizeKiloBytes(selectedEntry);
        }
    }

    private int getDownloadedSizeKiloBytes() {
        if (selectedEntry == null) {
            Log.e(LOG_TAG, "getDownloadedSizeKiloBytes: CatalogEntry unexpectedly null");
            return -1;
        } else {
            // Multiplies before dividing so small sizes survive: 999 KB at 50 % gives 499, not 0.
            return getDiscSizeKiloBytes() * selectedEntry.progressPercent / 100;
        }
    }

    /**
     * Timeouts in milliseconds: 600000 by default, 180000 on 3G, and 60000 on 4G and Wi-Fi.
     */
    private static final long CATALOG_TIME_OUT_DEFAULT = 10 * 60 * 1000;
    private static final long CATALOG_TIME_OUT_3G = 3 * 60 * 1000;
    private static final long CATALOG_TIME_OUT_4G = 60 * 1000;
    private static final long CATALOG_TIME_OUT_WIFI = 60 * 1000;

    /**
     * Each time the catalog progress dialog is shown, this picks the timeout from the current
     * network type and posts timeoutRunnable. Any type other than 4G, 3G or Wi-Fi gets the
     * 10-minute default.
     */
    @Override
    public void onPrepareDialog(final int id, final Dialog dialog, Bundle bundle) {
        super.onPrepareDialog(id, dialog, bundle);
        if (id == DIALOG_DOWNLOAD_CATALOG) {
            NetworkStateMonitor networkState = this.networkState;
            switch (networkState.getNetworkType()) {
                case NET_4G:
                    downloadTimeoutMs = CATALOG_TIME_OUT_4G;
                    break;
                case NET_3G:
                    downloadTimeoutMs = CATALOG_TIME_OUT_3G;
                    break;
                case WIFI:
                    downloadTimeoutMs = CATALOG_TIME_OUT_WIFI;
                    break;
                default:
                    downloadTimeoutMs = CATALOG_TIME_OUT_DEFAULT;
                    break;
            }
            handler.postDelayed(timeoutRunnable, downloadTimeoutMs);
        }
    }

    public void startInitialDownload() {
        // Starts with no permission bits, so every network prompt may appear.
        startInitialDownload(FLAG_NONE);
    }

    protected void startInitialDownload(int flags) {
        Log.w(LOG_TAG, "startInitialDownload");
        startDownload(flags);
    }

    public void startDownload(CatalogEntry entry) {
        // The entry is chosen first, because the space check and loadCatalog both read
        // selectedEntry.
        this.selectedEntry = entry;
        startDownload(FLAG_NONE);
    }

    /**
     * Runs loadCatalog synchronously on the calling thread, which the checks require to be the
     * main thread. When the catalog has failed, that wait happens there; startDownloadAsync moves
     * it to a worker.
     */
    public void startDownload(final int flags) {
        if (onAboutToStartDownload(flags)) {
            loadCatalog();
        }
    }

    /**
     * When all checks pass, loads the catalog on the thread pool, off the UI thread, because
     * loadCatalog may wait up to 20 s. Only one catalog load may run, so any previous one is
     * cancelled first.
     */
    private void startDownloadAsync(final int flags) {
        if (onAboutToStartDownload(flags)) {
            if (catalogLoadTask != null && !catalogLoadTask.isCancelled()) {
                catalogLoadTask.cancel(true);
            }
            catalogLoadTask = new CatalogLoadTask();
            catalogLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, flags);
        }
    }

    /**
     * Does nothing without a service. If the catalog failed, it waits and polls for it. If the
     * selected entry still needs installing, it installs it. Otherwise it calls
     * onReadyWithoutDownload.
     */
    private void loadCatalog() {
        if (m_service != null) {
            downloadStartMillis = System.currentTimeMillis();
            // Passes the user's accepted permission bits to the service and clears any earlier
            // abort mark before a new attempt.
            m_service.downloadFlags = downloadFlags;
            m_service.downloadAborted = false;
            // The wait polls every 500 ms for up to 20000 ms, so at most 40 sleeps, until the
            // catalog is ready. Each pass first tries to start the catalog download and ends once
            // the service takes it; until then it blocks its thread.
            if (m_service.hasCatalogFailed(packageType)) {
                long elapsed = 0;
                final long timeout = 20 * 1000;
                final long updateInterval = 500;
                // Only these two task states count as idle enough for a catalog download to be
                // started.
                final EnumSet<LoaderTask> stableStates = EnumSet.of(
                        LoaderTask.CHECK_FOR_UPDATES, LoaderTask.LAZY);
                PackageLoaderService service;
                // The service is re-read on each pass because onPause or a disconnect can null it
                // from the UI thread while this loop runs.
                while (elapsed < timeout
                        && (service = m_service) != null
                        && !service.isCatalogReady(packageType)) {
                    // A true result means the service has accepted the download, so the wait ends.
                    if (service.downloadCatalog(packageType)) {
                        break;
                    }
                    LoaderTask mapTask = service.getTaskState(CatalogEntry.CatalogType.MAP),
                            voiceTask =
                                    service.getTaskState(CatalogEntry.CatalogType.VOICE);
                    // Any other task state on either the map or the voice side ends the wait with
                    // an error log.
                    if (!stableStates.contains(mapTask) || !stableStates.contains(voiceTask)) {
                        Log.e(LOG_TAG,
                                "PackageLoaderService is in wrong state: " + mapTask + " | "
                                        + voiceTask + " -> cannot load catalog");
                        break;
                    }
                    try {
                        Thread.sleep(updateInterval);
                        // elapsed grows only after a full sleep. An interrupted sleep ends the wait.
                        elapsed += updateInterval;
                    } catch (InterruptedException e) {
                        Log.w(LOG_TAG, "Catalog wait interrupted", e);
                        // Restores the interrupt flag, which cancel(true) on the AsyncTask sets,
                        // so code after the loop can still see it.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            } else if (selectedEntry != null &&
                    ((selectedEntry.installState != CatalogEntry.InstallState.INSTALLED
                            || selectedEntry.partial
                            || selectedEntry.isIncomplete()))) {
                m_service.installEntry(selectedEntry);
            } else {
                onReadyWithoutDownload();
            }
        }
    }

    /**
     * Hook for subclasses, called when nothing needs downloading or installing.
     */
    void onReadyWithoutDownload() {
        // Does nothing by default.
    }

    /**
     * Returns true only with a bound service and all checks passed, in this order: space,
     * connection, background data, Wi-Fi or accepted mobile data, and roaming or accepted roaming.
     * The first failing check shows its dialog. On success it also starts the connectivity probe
     * if it is idle.
     */
    public boolean onAboutToStartDownload(final int flags) {
        ensureMainThread();
        if (!isServiceNull()) {
            // The caller's flags replace the stored bits, so the later checks and loadCatalog use
            // them.
            downloadFlags = flags;
            final boolean allowRoaming = (flags & FLAG_ALLOW_3G_ROAMING) != 0;
            long requiredAmount = 0;
            if (m_service.hasCatalogFailed(packageType)) {
                requiredAmount = CATALOG_REQUIRED_BYTES;
            } else if (selectedEntry != null
                    && selectedEntry.installState != CatalogEntry.InstallState.INSTALLED
                    && !selectedEntry.partial) {
                // Example: download 300 and install 700 need 1000. Available 1053 passes because
                // 1053 × 0.95 ≈ 1000.4; 1052 fails because it gives 999.4. Installed or partial
                // entries need nothing.
                requiredAmount += selectedEntry.downloadBytes + selectedEntry.installBytes;
            }
            if ((availableSpaceBytes * 0.95) < requiredAmount) {
                showDialog(DIALOG_STORE_FULL);
            } else if (!networkState.isConnected()) {
                showDialog(DIALOG_NO_CONNECTION);
            } else if (!AppSettings.getInstance().backgroundDataAllowed.get()) {
                showDialog(DIALOG_BACKGROUND_DATA);
            } else if (!networkState.isWifiConnected() && (downloadFlags & FLAG_ALLOW_2G_DATA) == 0) {
                showDialog(DIALOG_ASK_2G_ROAMING);
            } else if (!allowRoaming && networkState.isRoaming()) {
                showDialog(DIALOG_ASK_3G_ROAMING);
            } else {
                // The probe's result arrives later. True is returned now, and only a failed probe
                // shows the no-connection dialog afterwards.
                if (!connectionChecker.isRunning()) {
                    connectionChecker.start("8.8.8.8");
                }
                return true;
            }
        }
        return false;
    }

    public void showDialogToUninstallMapPackage(MapCatalogEntry entry) {
        // The delete dialog's message and its button both read selectedEntry.
        selectedEntry = entry;
        showDialog(DIALOG_DELETE_LOCALE);
    }

    public void showDialogToUninstallVoicePackage(VoiceCatalogEntry entry) {
        selectedEntry = entry;

        // Checking against the selected voice needs the service. Without one, the generic delete
        // dialog is shown.
        boolean voiceIsSelected =
                (m_service != null)
                && entry.id.equals(GuidanceSettings.getInstance().getSelectedVoice(m_service).id);

        if (voiceIsSelected) {
            showDialog(DIALOG_DELETE_SELECTED_VOICE);
        } else {
            showDialog(DIALOG_DELETE_LOCALE);
        }
    }

    public void abortInstallation(CatalogEntry entry) {
        // Asks for confirmation by default.
        abortInstallation(entry, true);
    }

    public void abortInstallation(CatalogEntry entry, boolean askConfirmation) {
        this.selectedEntry = entry;

        if (askConfirmation) {
            // A download in progress gets the download-specific message. Any other state, or a
            // null entry, gets the installation one.
            if (entry != null && entry.installState == CatalogEntry.InstallState.DOWNLOADING) {
                showDialog(DIALOG_ABORT_DOWNLOAD);
            } else {
                showDialog(DIALOG_ABORT_INSTALLATION);
            }
        } else {
            // Without confirmation, cancelling runs at once and needs a bound service.
            cancelSelectedInstallation();
        }
    }

    /**
     * Requires m_service to be non-null. It discards the selected entry, then cancels each
     * descendant that still needs installing. A null selection does nothing.
     */
    private void cancelSelectedInstallation() {
        if (selectedEntry != null) {
            m_service.discardEntry(selectedEntry);
            for (CatalogEntry entry : collectDescendantEntries(selectedEntry)) {
                m_service.cancelEntry(entry);
            }
        }
    }

    /**
     * Queues an uninstall operation for the selected entry on its catalog's queue. It then shows a
     * toast and starts the service with an explicit intent. It requires both a selection and a
     * service.
     */
    private void uninstallSelectedEntry() {
        if (selectedEntry != null && m_service != null) {
            PackageLoaderService service = m_service;
            CatalogEntry entry = selectedEntry;
            // Only installed entries or failed uninstallations can be uninstalled.
            if (entry.installState == CatalogEntry.InstallState.INSTALLED
                    || entry.installState == CatalogEntry.InstallState.UNINSTALLATION_FAILED) {
                // Picks the map or voice uninstall operation by catalog type. Any other type
                // yields null.
                LoaderOperation operation = entry.getCatalogType() == CatalogEntry.CatalogType.MAP
                        ? new MapUninstallOperation(service.mapCatalogHandler, entry.id,
                                PackageLoaderService.getMapLoader(), service)
                        : entry.getCatalogType() == CatalogEntry.CatalogType.VOICE
                        ? new VoiceUninstallOperation(service.voiceCatalogHandler, (VoiceCatalogEntry) entry,
                                service.getVoiceCatalog(), service, service.voiceSettings)
                        : null;
                // The toast and service start happen only when the queue accepts the operation.
                if (service.operationQueues.get(entry.getCatalogType()).enqueue(operation)) {
                    Toast.makeText(service, service.getString(R.string.comp_ml_uninstall_toast, entry.name),
                            Toast.LENGTH_SHORT).show();
                    service.startService(new Intent(service, PackageLoaderService.class));
                }
            }
        }
    }

    /**
     * Marks the entry CANCELLING, then asks its catalog's queue to start UNINSTALL_PACKAGE for the
     * entry id. It uses m_service without a null check, so it needs a bound service.
     */
    public void abortUninstallation(CatalogEntry entry) {
        this.selectedEntry = entry;
        if (selectedEntry != null) {
            PackageLoaderService service = m_service;
            CatalogEntry selectedEntry = this.selectedEntry;
            service.setInstallState(selectedEntry, CatalogEntry.InstallState.CANCELLING);
            service.operationQueues.get(selectedEntry.getCatalogType())
                    .start(selectedEntry.id, LoaderTask.UNINSTALL_PACKAGE);
        }
    }

    public void retry(CatalogEntry entry) {
        this.selectedEntry = entry;
        // The retry dialog's text and its Yes action both use the entry set here.
        showDialog(DIALOG_RETRY);
    }

    public boolean isServiceNull() {
        return m_service == null;
    }

    /**
     * Returns an empty string for null, so dialog texts can still be formatted. Voice entries show
     * their display name; other entries show their name.
     */
    private static String getEntryName(CatalogEntry entry) {
        if (entry == null) {
            return "";
        }
        return entry.getCatalogType() == CatalogEntry.CatalogType.VOICE
                ? ((VoiceCatalogEntry) entry).displayName : entry.name;
    }

    public void setDiskSpaceGaugeTitle(HereTextView title) {
        // Refreshes at once so a newly attached title shows the current storage name.
        this.diskSpaceGaugeTitle = title;
        updateDiskSpaceTitle();
    }

    /**
     * Shows the title of the storage medium that holds the map disk cache path. With no title view
     * attached it does nothing.
     */
    private void updateDiskSpaceTitle() {
        Context context = NullCheck.checkNotNull(getApplicationContext());
        if (diskSpaceGaugeTitle != null) {
            StorageMediaHelper stm = StorageMediaHelper.getInstance(context);
            diskSpaceGaugeTitle.setText(stm.getMediaTitle(stm.getMediaForPath(
                    NullCheck.checkNotNull(Extras.MapSettings.getDiskCachePath()))));
        }
    }

    public int getDownloadFlags() {
        return downloadFlags;
    }

    /**
     * Recursively iterate through the given entry tree to find all entries that need installation.
     */
    private List<CatalogEntry> collectDescendantEntries(CatalogEntry entry) {
        List<CatalogEntry> children = entry.children;
        List<CatalogEntry> results = new ArrayList<>();
        for (CatalogEntry child : children) {
            if (child.needsInstall()) {
                results.add(child);
            }
            for (CatalogEntry grandChild : collectDescendantEntries(child)) {
                results.add(grandChild);
            }
        }
        return results;
    }

    public CatalogEntry.CatalogType getPackageType() {
        return packageType;
    }

    /**
     * Throws WrongThreadException on any thread other than the main looper's thread.
     */
    private static void ensureMainThread() {
        Thread mainThread = Looper.getMainLooper().getThread();
        if (Thread.currentThread() != mainThread) {
            throw new WrongThreadException("Method must be called only from"
                    + "main thread. Current thread="
                    + Thread.currentThread());
        }
    }
}
