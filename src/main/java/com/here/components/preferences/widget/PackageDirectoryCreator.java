/*
 * Creates the app-specific directory, with 'files' and 'cache' subfolders, on a storage medium,
 * asking the user for Storage Access Framework access when the directory is missing.
 * createPackageDirectory accepts one listener per run. If the package directory already exists, it
 * goes straight to the subfolders; otherwise a chain of dialogs leads to the system tree picker.
 * The picker's result returns through an activity-result listener registered on the BaseActivity.
 * A picked tree must match the medium root before the package directory is made through
 * DocumentFiles; the subfolders are then made with File. Outcomes go through onResult, which maps
 * them to SUCCESS, CANCELED or UNKNOWN_ERROR and clears the listener so another run can start.
 */
package com.here.components.preferences.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.here.components.core.BaseActivity;
import com.here.components.utils.DocumentFiles;
import com.here.components.utils.StorageMediaManager;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.maps.components.R;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.io.File;

/**
 * For creating RW app-specific directory for user data.
 * <p>
 * The package specific directory is created through the directory picked by the user,
 * its 'files' and 'cache' sub-folders are then created directly.
 */
@TargetApi(VERSION_CODES.LOLLIPOP)
public class PackageDirectoryCreator {

    public static final String PACKAGE_SPECIFIC_DIRECTORY =
            StorageMediaManager.PACKAGE_SPECIFIC_DIRECTORY;

    /**
     * Called when the directory creation is finished.
     *
     * @param resultCode the result code
     */
    public interface OnPackageDirectoryCreatedListener {
        void onPackageDirectoryCreated(@NonNull ResultCode resultCode);
    }

    /**
     * The result code returned to {@link OnPackageDirectoryCreatedListener}.
     */
    public enum ResultCode {
        SUCCESS,
        CANCELED,
        UNKNOWN_ERROR
    }

    /**
     * Request code for the tree picker; the activity-result listener ignores results carrying any
     * other code.
     */
    public static final int REQUEST_CODE_GRANT_WRITE_URI_PERMISSION = 42;

    public static final String LOG_TAG = "PackageDirectoryCreator";

    @NonNull
    public final BaseActivity m_baseActivity;

    /**
     * Medium root; the tree the user picks must be this same directory.
     */
    @NonNull
    public final File m_sdcardDirectory;

    // For getting and creating dirs, files and proper checking whether
    // a target path is on the same partition as the root directory
    // (in case of using SAF, see this.onTreeUriPicked)
    @NonNull
    public final DocumentFiles m_documentFiles;

    // '{sdcard}/{package specific directory}'
    @NonNull
    public final File m_packageSpecificDirectory;
    // '{sdcard}/{package specific directory}/files'
    @NonNull
    public final File m_filesDirectory;

    // '{sdcard}/{package specific directory}/cache'
    @NonNull
    public final File m_cacheDirectory;

    /**
     * Non-null only while a run is in progress. The concurrency check in createPackageDirectory
     * relies on onResult clearing it.
     */
    @Nullable
    public OnPackageDirectoryCreatedListener m_onPackageDirectoryCreateListener;

    @NonNull
    public final BaseActivity.OnActivityResultListener
            m_onActivityResultListener = new BaseActivity.OnActivityResultListener() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE_GRANT_WRITE_URI_PERMISSION) {
                // The listener removes itself on its own result, so each showDirectoryPicker
                // registration is matched by exactly one removal, including on retries.
                m_baseActivity.removeOnActivityResultListener(this);

                // Any non-OK result becomes a null URI, which onTreeUriPicked reports as CANCELED.
                Uri treeUri = resultCode == Activity.RESULT_OK ? data.getData() : null;
                onTreeUriPicked(treeUri);
            }
        }
    };

    public PackageDirectoryCreator(@NonNull BaseActivity baseActivity,
                                   @NonNull DocumentFiles documentFiles,
                                   @NonNull String mediaDirectoryPath) {
        m_baseActivity = baseActivity;
        m_documentFiles = documentFiles;

        m_sdcardDirectory = new File(mediaDirectoryPath);

        // For a medium path "/m", this is "/m" plus the separator and PACKAGE_SPECIFIC_DIRECTORY,
        // with the files and cache folders directly inside it.
        m_packageSpecificDirectory = new File(mediaDirectoryPath + File.separatorChar
                + PACKAGE_SPECIFIC_DIRECTORY);
        m_filesDirectory = new File(m_packageSpecificDirectory, "files");
        m_cacheDirectory = new File(m_packageSpecificDirectory, "cache");
    }

    // Ignoring false positive
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED_BAD_PRACTICE",
            justification = "We check if main dirs exists, without checking if all subdirs were created")
    private boolean createFilesAndCacheDir() {
        // The mkdirs results are not used; success is judged by checking afterwards that both
        // folders exist.
        m_filesDirectory.mkdirs(); // Creates all the dirs as required
        m_cacheDirectory.mkdirs(); // Creates all the dirs as required
        return filesAndCacheDirExists();
    }

    private boolean filesAndCacheDirExists() {
        return m_filesDirectory.isDirectory() && m_cacheDirectory.isDirectory();
    }

    private void onPackageDirectoryCreated() {
        if (!createFilesAndCacheDir()) {
            // The error dialog's OK calls onResult(false), which re-checks the folders and reports
            // UNKNOWN_ERROR unless they exist by then.
            showUnknownErrorDialog();
            return;
        }

        onResult(false);
    }

    private void onResult(boolean wasCanceled) {
        PackageDirectoryCreator.ResultCode resultCode;
        // Cancellation takes precedence. Otherwise the code comes from whether the folders exist
        // now, not from which step ran.
        if (wasCanceled) {
            resultCode = PackageDirectoryCreator.ResultCode.CANCELED;
        } else if (filesAndCacheDirExists()) {
            resultCode = PackageDirectoryCreator.ResultCode.SUCCESS;
        } else {
            resultCode = PackageDirectoryCreator.ResultCode.UNKNOWN_ERROR;
        }

        logv("onResult: " + resultCode);

        if (m_onPackageDirectoryCreateListener != null) {
            m_onPackageDirectoryCreateListener.onPackageDirectoryCreated(resultCode);
        }
        // Cleared only after the callback returns, so calling createPackageDirectory from inside
        // the callback fails the concurrency check.
        m_onPackageDirectoryCreateListener = null;
    }

    /**
     * Handles directory picking results.
     *
     * @param treeUri tree URI resulting from directory picking.
     */
    private void onTreeUriPicked(@Nullable Uri treeUri) {
        logv("onTreeUriPicked: " + treeUri);

        if (treeUri == null) {
            onResult(true);
        } else {
            // Persisting the read and write grant keeps access to the tree after the app restarts.
            m_baseActivity.getContentResolver().takePersistableUriPermission(
                    treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );

            DocumentFile selectedDir = DocumentFile.fromTreeUri(m_baseActivity, treeUri);
            if (selectedDir != null && selectedDir.isDirectory()) {
                // A tree that is not the medium root, such as a subfolder or another volume, leads
                // to the retry dialog rather than an error.
                if (!m_documentFiles.isSameDirectory(selectedDir, m_sdcardDirectory)) {
                    showPickDirectoryRetryDialog();
                } else {
                    // The package directory is created under the picked tree through
                    // DocumentFiles. Its subfolders are made later with File.mkdirs in
                    // onPackageDirectoryCreated.
                    boolean created = m_documentFiles.mkdirs(
                            selectedDir, StorageMediaManager.PACKAGE_SPECIFIC_DIRECTORY
                    );
                    if (!created) {
                        showUnknownErrorDialog();
                    } else {
                        onPackageDirectoryCreated();
                    }
                }
            } else {
                // A null DocumentFile or a non-directory tree is treated as an unknown error.
                showUnknownErrorDialog();
            }
        }
    }

    private void showDirectoryPicker() {
        // Registered before the picker starts, so the result cannot arrive while no listener is
        // attached.
        m_baseActivity.addOnActivityResultListener(m_onActivityResultListener);

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        m_baseActivity.startActivityForResult(intent, REQUEST_CODE_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Has only a positive button, which opens the picker.
     */
    private void showPickDirectoryInstructionsDialog() {
        createHereAlertDialogBuilder()
                .setTitle(R.string.comp_package_dir_creator_dialog_pick_directory_instructions_title)
                .setMessage(R.string.comp_package_dir_creator_dialog_pick_directory_instructions_text)
                .setPositiveButtonText(R.string.comp_package_dir_creator_dialog_pick_directory_instructions_positive_button_text)
                .setPositiveButtonListener((dialog, which) -> showDirectoryPicker())
                .show();
    }

    /**
     * The positive button reopens the picker; cancel ends the run as CANCELED.
     */
    private void showPickDirectoryRetryDialog() {
        createHereAlertDialogBuilder()
                .setTitle(R.string.comp_package_dir_creator_dialog_retry_pick_directory_title)
                .setMessage(R.string.comp_package_dir_creator_dialog_retry_pick_directory_text)
                .setPositiveButtonText(R.string.comp_package_dir_creator_dialog_retry_pick_directory_positive_button_text)
                .setNegativeButtonText(android.R.string.cancel)
                .setPositiveButtonListener((dialog, which) -> showDirectoryPicker())
                .setNegativeButtonListener((dialog, which) -> onResult(true))
                .show();
    }

    /**
     * First dialog shown when the package directory is missing: OK leads to the instructions and
     * then the picker, No ends the run as CANCELED.
     */
    private void showRequestWritePermissionsDialog() {
        createHereAlertDialogBuilder()
                .setTitle(R.string.comp_package_dir_creator_dialog_request_write_permissions_title)
                .setMessage(R.string.comp_package_dir_creator_dialog_request_write_permissions_text)
                .setPositiveButtonText(android.R.string.ok)
                .setNegativeButtonText(android.R.string.no)
                .setPositiveButtonListener((dialog, which) -> showPickDirectoryInstructionsDialog())
                .setNegativeButtonListener((dialog, which) -> onResult(true))
                .show();
    }

    /**
     * OK ends the run through onResult(false); the folder check there decides the reported code.
     */
    private void showUnknownErrorDialog() {
        createHereAlertDialogBuilder()
                .setTitle(R.string.comp_package_dir_creator_dialog_unknown_error_title)
                .setMessage(R.string.comp_package_dir_creator_dialog_unknown_error_text)
                .setPositiveButtonText(android.R.string.ok)
                .setPositiveButtonListener((dialog, which) -> onResult(false))
                .show();
    }

    @NonNull
    public HereAlertDialogBuilder createHereAlertDialogBuilder() {
        // Every dialog in the flow is built on the stored activity.
        return new HereAlertDialogBuilder(m_baseActivity);
    }


    public void createPackageDirectory(
            @NonNull OnPackageDirectoryCreatedListener onPackageDirectoryCreateListener) {
        logv("createPackageDirectory: " + m_sdcardDirectory);

        // Throws if a previous run has not yet reached onResult.
        Preconditions.checkState(
                m_onPackageDirectoryCreateListener == null, "No concurrent executions allowed."
        );
        m_onPackageDirectoryCreateListener = onPackageDirectoryCreateListener;

        // In case of a successful permission grant, 'files' and 'cache' dir will get created
        if (m_packageSpecificDirectory.isDirectory()) {
            onPackageDirectoryCreated();
        } else {
            showRequestWritePermissionsDialog();
        }
    }

    /**
     * Does nothing; the logging calls throughout the class have no effect.
     */
    public static void logv(@NonNull String text) {
        // verbose logging is disabled
    }

}
