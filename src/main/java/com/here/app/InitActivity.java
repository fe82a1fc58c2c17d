/*
 * Gatekeeper activity run before the app's real screens. onCreate first handles an exit command,
 * then runs the first-time-use flow for a result or builds the permission splash directly. The
 * splash presenter is attached between onStart and onStop and gets the permission results. When
 * every permission is granted, the splash calls initialize, which reads the success intent and
 * waits for, or immediately reports, engine initialization. onInitializationComplete then launches
 * the success intent or shows an error toast and shuts the engine service down. The activity
 * finishes in either case, and after an exit command onDestroy kills the process.
 */
package com.here.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.internal.Extras;
import com.here.app.maps.R;
import com.here.components.data.LocationPlaceLink;
import com.here.app.ftu.activities.FtuStateController;
import com.here.ftu.FtuActivity;

import com.here.components.network.NetworkManager;
import com.here.components.packageloader.InvisibleCatalogDownloader;
import com.here.components.permissions.Permission;
import com.here.components.permissions.PermissionsContract;
import com.here.components.permissions.PermissionsHelper;
import com.here.components.permissions.PermissionsView;
import com.here.components.permissions.PrimingPermissionsPresenter;
import com.here.components.positioning.PositioningManagerAdapter;

import core.lib.components.checks.Preconditions;
import core.lib.components.platform.EngineInitializer;

import java.util.List;

/**
 * Activity that shows the first time use flow and the permission splash if needed,
 * initializes the engine and then starts the requested activity.
 */
public class InitActivity extends Activity implements EngineInitializer.Listener {

    public static final String TAG = InitActivity.class.getSimpleName();
    /**
     * Written by createIntent and read back in initialize.
     */
    private static final String EXTRA_INIT_SUCCESS_INTENT =
            "com.here.intent.extra.EXTRA_INIT_SUCCESS_INTENT";

    /**
     * Checked at the start of onCreate; it only acts while an engine instance is running.
     */
    static final String EXTRA_INIT_EXIT_COMMAND =
            "com.here.intent.extra.EXTRA_INIT_EXIT_COMMAND";

    /**
     * Stays null until initialize reads it, and again after onDestroy; when it is null, a
     * successful init starts nothing.
     */
    @Nullable
    public Intent successIntent;

    /**
     * Set at the very start of onCreate; onPause measures the elapsed time from it.
     */
    public long startTime;
    /**
     * Set only by the exit-command path; onDestroy then kills the process.
     */
    public boolean exitRequested;
    /** Between onStart and onStop. */
    private boolean started;

    /**
     * Non-null also means the splash has been built, which is what showSplash checks.
     */
    public PermissionsHelper permissionManager;
    public PermissionsContract.Presenter permissionController;

    public PermissionsView splashView;

    /**
     * The bundle extra is always put, even when null; a null success intent is left out entirely.
     */
    public static Intent createIntent(Context context, Intent successIntent,
                               @Nullable Bundle bundle) {
        Intent intent = new Intent(context, InitActivity.class);
        intent.putExtra("BaseActivity.EXTRA_SAVED_INSTANCE", bundle);
        if (successIntent != null) {
            intent.putExtra(EXTRA_INIT_SUCCESS_INTENT, successIntent);
        }
        return intent;
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        if (getIntent().getBooleanExtra(EXTRA_INIT_EXIT_COMMAND, false)) {
            // only exit if there is an engine instance running
            if (EngineInitializer.engineRunning) {
                // The static flag is cleared before finishing, so a second exit command falls
                // through to the normal start.
                EngineInitializer.engineRunning = false;
                exitRequested = true;
                finishAndRemoveTask();
                return;
            }
        }

        if (FtuStateController.isFtuNeeded()) {
            Intent intent = new Intent(this, FtuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The result lands in onActivityResult, which ignores the request code: any result
            // other than RESULT_OK finishes this activity.
            startActivityForResult(intent, 0);
        } else {
            showSplash();
        }
    }

    public final void showSplash() {
        // Makes showSplash a no-op after the first call, since both onCreate and onActivityResult
        // reach it.
        if (permissionManager != null) {
            return;
        }
        permissionManager = new PermissionsHelper(this);
        permissionController = new PrimingPermissionsPresenter(permissionManager);
        splashView = new PermissionsSplashView(
                this, R.style.Theme_Here_Splash, permissionController);
        setContentView(splashView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
        } else {
            showSplash();
            // Since Android 11 a result arrives after onStart, which had no splash to attach yet.
            if (started) {
                permissionController.attachView(splashView);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Null while the first-time-use flow is still running; onActivityResult attaches the view
        // later in that case.
        if (permissionController != null) {
            permissionController.attachView(splashView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        if (permissionController != null) {
            permissionController.detachView();
        }
    }

    @Override
    public void onDestroy() {
        // Stops a late engine callback from reaching an activity that is already destroyed.
        EngineInitializer.getInstance().removeListener(this);
        successIntent = null;
        super.onDestroy();
        if (exitRequested) {
            // Runs after super.onDestroy, so the activity finishes its teardown before the process
            // is killed.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        long duration = System.currentTimeMillis() - startTime;
        String msg = "initTime=" + duration + "ms";
    }

    /**
     * The presenter evaluates the result: while the view is detached it only flags the result as
     * pending; once every permission is granted the splash reports it, else it explains or
     * requests the missing required permissions again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionController != null) {
            // Results that arrive before the splash exists are dropped.
            permissionController.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    public final void initialize() {
        EngineInitializer engineInitializer = EngineInitializer.getInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The success intent is read only now, after the permissions, not in onCreate.
            successIntent = extras.getParcelable(EXTRA_INIT_SUCCESS_INTENT);
        }

        if (engineInitializer.getStatus() == EngineInitializer.Status.INITIALIZED) {
            // Already initialized: completion runs synchronously, without registering as a
            // listener.
            onInitializationComplete(EngineInitializer.Status.INITIALIZED);
        } else {
            // The listener is added before initialize starts, so a completion reported during that
            // call is not missed.
            engineInitializer.addListener(this);
            engineInitializer.initialize(this);
        }
    }

    @Override
    public void onInitializationComplete(EngineInitializer.Status status) {
        String msg = "onApplicationInitializationComplete=" + status;
        if (successIntent != null) {
            // Lets parcelables such as LocationPlaceLink inside the success intent's extras be
            // unparcelled.
            successIntent.setExtrasClassLoader(LocationPlaceLink.class.getClassLoader());
            Bundle bundle = getIntent().getBundleExtra(
                    "BaseActivity.EXTRA_SAVED_INSTANCE");
            try {
                successIntent.putExtra("BaseActivity.EXTRA_SAVED_INSTANCE", bundle);
            } catch (UnintializedMapEngineException ex) {
                // On that exception, the success intent is still started, but without the
                // saved-instance bundle.
                Preconditions.reportError(TAG, "Engine issue in class 9 operations");
                // do not pass the class 9 bundle
            }
        }

        // Removed in every outcome; onDestroy removes it again.
        EngineInitializer.getInstance().removeListener(this);
        int textId = 0;
        String titleText = "";
        String messageText = "";
        if (status == EngineInitializer.Status.INITIALIZED) {
            // Register positioning listener after the engine has been initialized; it is
            // registered once, however often the app starts.
            PositioningManagerAdapter.startPositionListener();

            NetworkManager connectionState = NetworkManager.getInstance();
            if (connectionState != null) {
                connectionState.updateConnectivity();
                if (connectionState.isConnected()) {
                    // The catalog download is tried only when the connectivity check reports a
                    // connection.
                    new InvisibleCatalogDownloader().tryCatalogDownload();
                }
            }

            if (successIntent != null) {
                successIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(successIntent);
                // Together with NO_ANIMATION, this suppresses both the start and the exit
                // transition.
                overridePendingTransition(0, 0);
            }
        } else {
            OnEngineInitListener.Error error = EngineInitializer.getInstance().error;
            // NONE or null are treated as UNKNOWN, so a failed init still looks up an error text.
            if (error == null || error == OnEngineInitListener.Error.NONE) {
                error = OnEngineInitListener.Error.UNKNOWN;
            }
            textId = getResourceIdForInitializationError(error);
            titleText = textId == 0 ? "" : getString(textId);
            textId = getResourceIdForInitializationStatus(status);
            messageText = textId == 0 ? "" : getString(textId);
            // The toast needs a non-blank title. An error whose ordinal has no mapping, such as 5,
            // gives id 0 and an empty title, so no toast appears even when the status has a
            // message.
            if (titleText != null && !titleText.trim().isEmpty()) {
                String toastText = titleText;
                if (!TextUtils.isEmpty(messageText)) {
                    toastText += "\n" + messageText;
                }
                Toast.makeText(this, toastText, Toast.LENGTH_LONG).show();
            }
            // Shutdown the service in case we have an error such as e.g. storage problem
            Extras.MapEngine.shutdownService();
            // Runs after the engine service has been shut down.
            EngineInitializer.onInitializationFailed(this);
        }
        // Finishes in both outcomes; on success the success intent has already been started.
        finish();
    }

    /**
     * Returns the Android string resource id for an engine initialization
     * {@link EngineInitializer.Status status}, or 0 if there is none.
     *
     * @param status the {@link EngineInitializer.Status status}
     * @return the resource id of the string that should be localized
     */
    private int getResourceIdForInitializationStatus(
            EngineInitializer.Status status) {
        int stringId = 0;
        if (status != null) {
            // matched by the ordinal of the status
            switch (status.ordinal()) {
                // The match is by ordinal, so reordering the status constants changes which text
                // is shown. Only ordinals 4 and 5 have a text; any other status gives 0.
                case 4:
                    stringId = R.string.comp_init_state_failed_shared_storage;
                    break;

                case 5:
                    stringId = R.string.comp_init_state_failed_bad_removal_storage;
                    break;

                default:
                    break;
            }
        }
        return stringId;
    }

    /**
     * Returns the Android string resource id for an engine initialization
     * {@link com.here.android.mpa.common.OnEngineInitListener.Error error}, or 0 if there is none.
     *
     * @param error the {@link com.here.android.mpa.common.OnEngineInitListener.Error error}
     * @return the resource id of the string that should be localized
     */
    private int getResourceIdForInitializationError(OnEngineInitListener.Error error) {
        int stringId = 0;
        if (error != null) {
            // matched by the ordinal of the error
            switch (error.ordinal()) {
                // Also matched by ordinal: 1, 2, 3, 4, 6 and 7 map to texts, while 0, 5 and
                // anything above 7 give 0.
                case 1:
                    stringId = R.string.comp_init_error_usage_expired;
                    break;

                case 2:
                    stringId = R.string.comp_init_error_model_not_supported;
                    break;

                case 3:
                    stringId = R.string.comp_init_error_device_not_supported;
                    break;

                case 4:
                    stringId = R.string.comp_init_error_unknown;
                    break;

                case 6:
                    stringId = R.string.comp_init_error_busy;
                    break;

                case 7:
                    stringId = R.string.comp_init_error_file_rw;
                    break;

                default:
                    break;
            }
        }
        return stringId;
    }

    /**
     * An inner class, so it can use the outer permissionManager and call initialize.
     */
    private class PermissionsSplashView extends PermissionsView {
        public PermissionsSplashView(Context context, int style,
                                     PermissionsContract.Presenter controller) {
            super(context, style, controller);
        }

        @Override
        public void showPermissionsRequest(@NonNull List<Permission> deniedPermissions) {
            // The presenter calls this for the required permissions still denied.
            super.showPermissionsRequest(deniedPermissions);
            // ask the system for the permissions still missing; the answer comes back through
            // onRequestPermissionsResult
            permissionManager.requestPermissions(deniedPermissions);
        }

        @Override
        public void showPermissionsGranted() {
            super.showPermissionsGranted();
            // Engine initialization starts only after the presenter reports every permission
            // granted.
            initialize();
        }
    }
}
