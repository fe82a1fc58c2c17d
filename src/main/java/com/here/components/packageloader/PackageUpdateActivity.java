/*
 * Runs a package update from an activity and mirrors its progress in a horizontal progress dialog
 * that the user can cancel. When the catalog load is skipped, MAP updates are installed entry by
 * entry if any installed map has one. Otherwise the package type is stored in m_packageType and
 * the loader's updatePackages starts a bulk update. The loader listener is registered in onResume
 * and removed in onPause. It reacts only to events for m_packageType and forwards results to
 * onUpdateResult on the UI thread. The progress, the cancel flag and the tracked type survive
 * recreation through the saved instance state, and onResume settles an update that ended while the
 * activity was paused.
 */
package com.here.components.packageloader;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.odml.MapLoader.ResultCode;

import com.here.components.packageloader.CatalogEntry.PackageType;
import com.here.components.packageloader.CatalogEntry.State;
import com.here.maps.components.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Baseclass for activities that start updating a package.
 */
public abstract class PackageUpdateActivity extends BasePackageLoaderActivity {
    public static final String EXTRA_PACKAGE_TYPE = PackageUpdateActivity.class.getName() + ".packageType";

    public static final String EXTRA_AUTO_START_UPDATE = PackageUpdateActivity.class.getName()
            + ".autoStartUpdate";

    /**
     * Read once in doOnCreate into openFromNotification, which is passed on to the loader's
     * updatePackages.
     */
    public static final String EXTRA_OPEN_FROM_NOTIFICATION = PackageUpdateActivity.class.getName()
            + ".openFromNotification";

    /**
     * The saved-state keys below are written only when their value matters, so
     * onRestoreInstanceState checks each one with containsKey before reading it.
     */
    public static final String SAVED_UPDATE_PROGRESS =
            PackageUpdateActivity.class.getName() + ".updateProgress";
    public static final String SAVED_PACKAGE_TYPE =
            PackageUpdateActivity.class.getName() + ".packageType";

    public static final String SAVED_UPDATE_CANCELED_BY_USER =
            PackageUpdateActivity.class.getName() + ".updateCanceledByUser";

    /**
     * Created lazily by showProgressDialog and then reused; it stays null until an update begins
     * or a saved progress is restored.
     */
    public ProgressDialog progressDialog;

    public boolean openFromNotification;

    /**
     * The type whose bulk update is being followed, or null when none was started or
     * updatePackages refused to start one; listener events for any other type are ignored.
     */
    @Nullable
    public PackageType m_packageType;

    /**
     * Set by the dialog's cancel button so that the failure result caused by the abort does not
     * offer a retry; onCatalogLoadSkipped clears it for each new attempt.
     */
    public boolean m_updateCanceledByUser;

    public PackageUpdateActivity(@NonNull PackageType packageType) {
        super(packageType);
    }

    public PackageLoader.PackageLoaderListener getUpdateProgressListener() {
        return updateProgressListener;
    }

    /**
     * Every UI change is posted through runOnUiThread, so these callbacks can be delivered on any
     * thread.
     */
    public final PackageLoader.PackageLoaderListener updateProgressListener
            = new PackageLoader.SimplePackageLoaderListener() {
        @Override
        public void onUpdateBegin(PackageType packageType) {
            if (packageType == m_packageType) {
                runOnUiThread(() -> showProgressDialog(0));
            }
        }

        @Override
        public void onUpdateProgress(PackageType packageType, int progress) {
            // Progress that arrives before the dialog exists is dropped; onUpdateBegin creates the
            // dialog starting at 0.
            if (packageType == m_packageType && progressDialog != null) {
                runOnUiThread(() -> progressDialog.setProgress(progress));
            }
        }
        @Override
        public void onUpdateResult(PackageType packageType, ResultCode resultCode) {
            // Only a result of the tracked type is handled, once a progress dialog exists.
            if (packageType == m_packageType && progressDialog != null) {
                runOnUiThread(() -> PackageUpdateActivity.this.onUpdateResult(resultCode));
            }
        }
    };

    /**
     * The maximum is 100, so progress is a percentage: a value of 42 fills 42 of 100. The cancel
     * button sets m_updateCanceledByUser before it aborts, which keeps the failure that follows
     * silent.
     */
    public final void showProgressDialog(int progress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(
                    new ContextThemeWrapper(this, R.style.Dialog));
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.comp_ml_update_progress_dialog_message));
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setButton(getString(android.R.string.cancel), (dialog, which) -> {
                m_updateCanceledByUser = true;
                getPackageLoader().abortUpdatePackages(m_packageType);
            });
        }
        progressDialog.show();
        progressDialog.setProgress(progress);
    }

    public void onUpdateResult(ResultCode resultCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (resultCode == ResultCode.OPERATION_SUCCESSFUL) {
            showUpdateSuccessDialog();
        } else {
            handleUpdateResultErrors(resultCode);
        }
    }

    /**
     * A full disk always shows its own dialog, even after the user cancelled; any other error
     * offers a retry that calls startUpdating, but only if the user did not cancel.
     */
    public void handleUpdateResultErrors(ResultCode resultCode) {
        if (resultCode == ResultCode.NOT_ENOUGH_DISK_SPACE) {
            showSdCardFullDialog();
        } else if (!m_updateCanceledByUser) {
            showUpdateFailedDialog((dialog, which) -> startUpdating());
        }
    }

    @MainThread
    public final void startUpdating() {
        startDownload(null);
    }

    @Override
    public final void onCatalogLoadSkipped() {
        // The type is read before the work is posted, and the cancel flag is cleared so that a
        // failure in this new attempt shows the retry dialog again.
        PackageType packageType = getPackageType();
        m_updateCanceledByUser = false;
        runOnUiThread(() -> {
            List<MapCatalogEntry> installedEntries = getPackageLoader().getMapCatalog()
                    .getEntriesByState(EnumSet.of(State.INSTALLED));
            List<MapCatalogEntry> entriesWithUpdates = new ArrayList<>();
            for (MapCatalogEntry mapEntry : installedEntries) {
                if (mapEntry.isUpdateAvailable()) {
                    entriesWithUpdates.add(mapEntry);
                }
            }
            // For MAP with pending updates, each installed map that has an update is installed on
            // its own and the stored update-available flag is cleared; m_packageType is left
            // unchanged on this path.
            if (packageType == PackageType.MAP && !entriesWithUpdates.isEmpty()) {
                for (MapCatalogEntry entryWithUpdate : entriesWithUpdates) {
                    getPackageLoader().installPackage(entryWithUpdate, (VoiceCatalog.OnDownloadDoneListener) null);
                }
                PackageLoaderPersistentValueGroup.getInstance().IsMapUpdateAvailable.setAsync(false);
            } else {
                m_packageType = packageType;
                // m_packageType is set before the call so that listener events fired during it
                // match; a false return clears it, so neither the listener nor onResume follows an
                // update that never started.
                if (!getPackageLoader().updatePackages(packageType, openFromNotification)) {
                    m_packageType = null;
                }
            }
        });
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        openFromNotification = getIntent().getBooleanExtra(EXTRA_OPEN_FROM_NOTIFICATION, false);
    }

    @Override
    public void doOnDestroy() {
        // Dismissing the dialog here keeps it from staying attached to the window of a destroyed
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.doOnDestroy();
    }

    @Override
    public void onPause() {
        // While the activity is paused no loader events arrive; onResume makes up for any result
        // missed in that time.
        getPackageLoader().removeListener(getUpdateProgressListener());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (m_packageType != null) {
            PackageLoader packageLoader = getPackageLoader();
            // If the update is no longer running but the dialog is still showing, its result was
            // missed. The result is inferred instead: no update left means success, and anything
            // else means UNEXPECTED_ERROR.
            if (packageLoader.getCurrentOperation(m_packageType) != Operation.UPDATE_PACKAGES) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    onUpdateResult(!packageLoader.isUpdateAvailable(m_packageType)
                            ? ResultCode.OPERATION_SUCCESSFUL
                            : ResultCode.UNEXPECTED_ERROR);
                }
            }
        }
        getPackageLoader().addListener(getUpdateProgressListener());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A saved progress means the dialog was visible, so it is rebuilt at that value, for
        // example 57.
        if (savedInstanceState.containsKey(SAVED_UPDATE_PROGRESS)) {
            int progress = savedInstanceState.getInt(SAVED_UPDATE_PROGRESS);
            runOnUiThread(() -> showProgressDialog(progress));
        }
        if (savedInstanceState.containsKey(SAVED_UPDATE_CANCELED_BY_USER)) {
            m_updateCanceledByUser = savedInstanceState.getBoolean(SAVED_UPDATE_CANCELED_BY_USER);
        }
        if (savedInstanceState.containsKey(SAVED_PACKAGE_TYPE)) {
            // Turns the name written by onSaveInstanceState back into the enum constant.
            m_packageType =
                    PackageType.valueOf(savedInstanceState.getString(SAVED_PACKAGE_TYPE));
        }
    }

    @Override
    public synchronized void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Progress is saved only while the dialog is showing, so on restore the presence of the
        // key alone decides whether the dialog comes back.
        if (progressDialog != null && progressDialog.isShowing()) {
            outState.putInt(SAVED_UPDATE_PROGRESS, progressDialog.getProgress());
        }
        // Only true is written; when the key is absent, restore leaves the field as it is.
        if (m_updateCanceledByUser) {
            outState.putBoolean(SAVED_UPDATE_CANCELED_BY_USER, m_updateCanceledByUser);
        }
        if (m_packageType != null) {
            outState.putString(SAVED_PACKAGE_TYPE, m_packageType.toString());
        }
    }
}
