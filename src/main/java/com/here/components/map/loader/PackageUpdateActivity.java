/*
 * Map loader activity that runs a content update for one package type and shows its progress and
 * outcome in dialogs. onNothingToInstall does one of two things: it restarts installed map entries
 * whose download is stuck, or it enqueues a content task and records the type in packageType2.
 * mapLoaderListener accepts callbacks only for that recorded type. It posts them to the UI thread,
 * where they show or advance the progress dialog and end in onUpdateResult. The listener is added
 * in onServiceConnected and removed in onPause. The progress, the cancel flag and the tracked type
 * are carried across recreation in the saved-state bundle.
 */
package com.here.components.map.loader;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.here.android.mpa.odml.MapLoader;
import com.here.base.res.AppResources;
import com.here.components.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public abstract class PackageUpdateActivity extends BaseMapLoaderActivity {
    public static final String EXTRA_PACKAGE_TYPE =
            PackageUpdateActivity.class.getName() + ".packageType";

    public static final String EXTRA_AUTO_START_UPDATE =
            PackageUpdateActivity.class.getName() + ".autoStartUpdate";

    public static final String EXTRA_OPEN_FROM_NOTIFICATION =
            PackageUpdateActivity.class.getName() + ".openFromNotification";

    /**
     * Keys in the saved-state bundle. onSaveInstanceState writes each one only when it has
     * something to keep, so onRestoreInstanceState uses containsKey to tell "absent" apart from a
     * value.
     */
    private static final String KEY_UPDATE_PROGRESS =
            PackageUpdateActivity.class.getName() + ".updateProgress";

    private static final String KEY_UPDATE_CANCELED_BY_USER =
            PackageUpdateActivity.class.getName() + ".updateCanceledByUser";

    private static final String KEY_PACKAGE_TYPE =
            PackageUpdateActivity.class.getName() + ".packageType";

    /**
     * Created on the first executeDownloadTask call and reused after that. It stays null until an
     * update has been shown, which is why the listener and lifecycle code null-check it.
     */
    private ProgressDialog progressDialog;
    /**
     * The type whose queued update this activity follows. It is null when nothing was enqueued or
     * the enqueue failed, and callbacks for any other type are ignored.
     */
    private CatalogEntry.ContentType packageType2;
    /**
     * Set when the progress dialog's Cancel button is pressed. It stops onUpdateResult from
     * showing the failure dialog, and onNothingToInstall clears it for a new run.
     */
    private boolean updateCanceledByUser;
    private boolean openFromNotification;

    public PackageUpdateActivity(CatalogEntry.ContentType packageType) {
        super(packageType);
    }

    /**
     * Creates the progress dialog on the first call. Every call shows the dialog and sets its
     * progress. For example, restoring with a saved progress of 40 reopens the dialog at 40, and
     * onTypeChanged reopens it at 0.
     */
    private void executeDownloadTask(int progress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(new ContextThemeWrapper(this,
                    AppResources.StyleIds.Dialog));
            // Back cannot dismiss the dialog; only the Cancel button, result handling or
            // destruction closes it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(AppResources.StringIds
                    .comp_ml_update_progress_dialog_message));
            // Progress values given to setProgress are read on a 0 to 100 scale.
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setButton(getString(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog,
                                                      int which) {
                            // Without a connected service, Cancel does nothing beyond the dialog's
                            // own button handling, and the cancel flag stays false.
                            if (m_service != null) {
                                updateCanceledByUser = true;
                                m_service.requestUpdate(packageType2);
                            }
                        }
                    });
        }
        progressDialog.show();
        progressDialog.setProgress(progress);
    }

    /**
     * Shows no dialog. It returns the installed MAP entries whose download is stuck, or an empty
     * list when there are none. Each entry is cast to CatalogEntryParser, so the catalog must hold
     * that type, and m_service must be connected.
     */
    private List<CatalogEntryParser> showDownloadStuckDialog() {
        List<CatalogEntry> catalogList = m_service
                .getCatalog(CatalogEntry.ContentType.MAP)
                .getEntries(EnumSet.of(CatalogEntry.InstallState.INSTALLED));

        List<CatalogEntryParser> catalogEntryParsers = new ArrayList<CatalogEntryParser>();
        for (CatalogEntry catalogEntry : catalogList) {
            CatalogEntryParser catalogEntryParser = (CatalogEntryParser) catalogEntry;
            if (catalogEntryParser.isDownloadStuck()) {
                catalogEntryParsers.add(catalogEntryParser);
            }
        }
        return catalogEntryParsers;
    }

    @Override
    final void onNothingToInstall() {
        CatalogEntry.ContentType packageType = getPackageType();
        // Clearing the flag means a failure in this new run is reported even if an earlier run was
        // cancelled.
        updateCanceledByUser = false;
        List<CatalogEntryParser> downloadStuckList = showDownloadStuckDialog();

        // The stuck list always comes from the MAP catalog, but it is acted on only when this
        // activity's type is MAP. In that case every stuck entry is downloaded again and the
        // pending-map-updates setting is cleared instead of enqueuing a task.
        if (packageType == CatalogEntry.ContentType.MAP && !downloadStuckList.isEmpty()) {
            for (CatalogEntryParser downloadStuack : downloadStuckList) {
                startDownload(downloadStuack);
            }
            AppSettings.getInstance().mapUpdatesPending.set(false);
        } else {
            // The type is recorded before enqueuing so that listener callbacks for it are
            // accepted. If enqueueContentTask returns false, the type is cleared and nothing is
            // tracked.
            packageType2 = packageType;
            if (!m_service.enqueueContentTask(packageType, openFromNotification)) {
                packageType2 = null;
            }
        }
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        // Read once at creation, defaulting to false, and passed to enqueueContentTask later.
        openFromNotification = getIntent().getBooleanExtra(EXTRA_OPEN_FROM_NOTIFICATION, false);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialogBuilder builder = new AlertDialogBuilder(new ContextThemeWrapper(this,
                AppResources.StyleIds.Dialog));
        Dialog dialog;

        // Builds the success dialog (268) and the failure-with-retry dialog (269). Every other id,
        // including 260 from onUpdateResult, is left to the base class.
        switch (id) {
            case 268:
                dialog = builder.setMessage(AppResources.StringIds
                        .comp_ml_dialog_update_success_message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dia, int which) {
                                        // removeDialog drops the dialog that showDialog cached, so
                                        // the next showDialog(268) builds a fresh one.
                                        removeDialog(268);
                                    }
                                })
                        .setCancelable(false).create();
                break;
            case 269:
                dialog = builder
                        .setTitle("")
                        .setMessage(AppResources.StringIds.comp_ml_dialog_update_failed_message)
                        .setPositiveButton(AppResources.StringIds.comp_RETRY,
                                new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog,
                                                                  int which) {
                                        removeDialog(269);
                                        // Retry discards the failure dialog first and then starts
                                        // a new download through startUpdating.
                                        startUpdating();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel, null)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override public void onCancel(DialogInterface dialog) {
                                removeDialog(269);
                            }
                        }).create();
                break;
            default:
                // This method call covers all other dialog flows not covered here.
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onPause() {
        if (m_service != null) {
            // Stops progress and result callbacks while paused. They are registered again in
            // onServiceConnected.
            m_service.removeListener(mapLoaderListener);
        }
        super.onPause();
    }

    @Override
    protected void doOnDestroy() {
        // Dismissing a dialog that is still showing keeps it from outliving its window when the
        // activity goes away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.doOnDestroy();
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This key exists only if the progress dialog was showing at save time. The dialog is
        // rebuilt at the saved value through executeDownloadTask.
        if (savedInstanceState.containsKey(KEY_UPDATE_PROGRESS)) {
            final int progress = savedInstanceState.getInt(KEY_UPDATE_PROGRESS);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    executeDownloadTask(progress);
                }
            });
        }
        if (savedInstanceState.containsKey(KEY_UPDATE_CANCELED_BY_USER)) {
            updateCanceledByUser = savedInstanceState.getBoolean(KEY_UPDATE_CANCELED_BY_USER);
        }
        if (savedInstanceState.containsKey(KEY_PACKAGE_TYPE)) {
            // Turns back the string that onSaveInstanceState wrote with toString.
            packageType2 = CatalogEntry.ContentType.valueOf(
                    savedInstanceState.getString(KEY_PACKAGE_TYPE));
        }
    }

    @Override
    protected synchronized void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (progressDialog != null && progressDialog.isShowing()) {
            outState.putInt(KEY_UPDATE_PROGRESS, progressDialog.getProgress());
        }
        if (updateCanceledByUser) {
            outState.putBoolean(KEY_UPDATE_CANCELED_BY_USER, updateCanceledByUser);
        }
        if (packageType2 != null) {
            outState.putString(KEY_PACKAGE_TYPE, packageType2.toString());
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // On reconnect, a tracked type that is no longer in the UPDATE_PACKAGES queue state while
        // the progress dialog is still up means the update ended while this activity was not
        // listening. If nothing is pending, the result is a success (268). Otherwise
        // NO_UPDATE_TO_PERFORM is passed on, which onUpdateResult turns into the failure dialog
        // 269 unless the user cancelled.
        if (packageType2 != null
                && m_service.getQueueState(packageType2) != PackageStatus.UPDATE_PACKAGES
                && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            MapLoader.ResultCode resultCode;
            if (!m_service.hasPendingUpdate(packageType2)) {
                resultCode = MapLoader.ResultCode.OPERATION_SUCCESSFUL;
            } else {
                resultCode = MapLoader.ResultCode.NO_UPDATE_TO_PERFORM;
            }

            onUpdateResult(resultCode);
        }
        if (m_service != null) {
            m_service.addListener(mapLoaderListener);
        }
    }

    /**
     * Closes any progress dialog, then picks the outcome dialog. OPERATION_SUCCESSFUL shows 268
     * and NOT_ENOUGH_DISK_SPACE shows 260. Any other code shows 269, but only when the user did
     * not cancel, so a cancelled run ends with no dialog.
     */
    protected void onUpdateResult(MapLoader.ResultCode resultCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            showDialog(268);
        } else if (resultCode == MapLoader.ResultCode.NOT_ENOUGH_DISK_SPACE) {
            showDialog(260);
        } else if (!updateCanceledByUser) {
            showDialog(269);
        }
    }

    protected final void startUpdating() {
        startDownload(null);
    }

    /**
     * Each accepted callback is posted with runOnUiThread, so the dialog is touched on the UI
     * thread whichever thread delivers the callback.
     */
    private final MapLoaderService.MapLoaderListener mapLoaderListener =
            new MapLoaderService.ListenerAdapter() {

                @Override
                public void onTypeChanged(CatalogEntry.ContentType type) {
                    // A type change to the tracked type opens the progress dialog at 0, creating
                    // it first if needed.
                    if (type == packageType2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                executeDownloadTask(0);
                            }
                        });
                    }
                }

                @Override
                public void onTypeProgress(CatalogEntry.ContentType type,
                        final int progress) {
                    // Progress arriving before the dialog exists is dropped, because only
                    // executeDownloadTask creates the dialog.
                    if (type == packageType2 && progressDialog != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setProgress(progress);
                            }
                        });
                    }
                }

                @Override
                public void onTypeResult(CatalogEntry.ContentType type,
                        final MapLoader.ResultCode resultCode) {
                    // Only a result of the tracked type is reported while a dialog exists.
                    if (type == packageType2 && progressDialog != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onUpdateResult(resultCode);
                            }
                        });
                    }
                }
            };
}
