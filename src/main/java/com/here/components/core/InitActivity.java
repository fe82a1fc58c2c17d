/*
 * Splash activity that makes app start-up wait for runtime permissions, then runs application
 * initialization and forwards to a success intent supplied by the caller. onCreate builds a
 * permissions view whose granted callback calls initApp; onStart attaches the presenter and onStop
 * detaches it. initApp completes at once if initialization is already done, or registers as a
 * listener and starts it. The completion callback launches the success intent with the saved state
 * bundle copied onto it, or shows an error and exits. The same activity also serves as an exit
 * trampoline: exitApplication relaunches it with an exit flag, and onDestroy then kills the
 * process.
 */
package com.here.components.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.internal.Extras;
import com.here.components.data.LocationPlaceLink;
import com.here.components.network.NetworkManager;
import com.here.components.packageloader.InvisibleCatalogDownloader;
import com.here.components.permissions.Permission;
import com.here.components.permissions.PermissionsContract;
import com.here.components.permissions.PermissionsHelper;
import com.here.components.permissions.PermissionsView;
import com.here.components.permissions.PrimingPermissionsPresenter;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.utils.HereLog;
import com.here.components.utils.InitErrorToast;
import com.here.maps.components.R;

import java.util.Arrays;
import java.util.List;

public class InitActivity extends Activity implements AppInitManager.ApplicationInitListener {

    private static final String LOG_TAG = HereLog.getSimpleName(InitActivity.class);
    private static final boolean DEBUG = false;

    /**
     * Prefixes extra keys with the class's simple name, e.g. the exit key becomes
     * "InitActivity.EXTRA_EXITAPP_COMMAND".
     */
    private static final String EXTRA_PREFIX = InitActivity.class.getSimpleName() + ".";
    private static final String EXIT_APP_COMMAND = EXTRA_PREFIX + "EXTRA_EXITAPP_COMMAND";
    /**
     * Unprefixed key used on both this activity's intent and the success intent, where
     * getAndRemoveSavedInstanceState reads it back.
     */
    private static final String EXTRA_SAVED_INSTANCE_STATE = "EXTRA_SAVED_INSTANCE_STATE";
    public static final String EXTRA_SUCCESS_INTENT = EXTRA_PREFIX + "EXTRA_SUCCESS_INTENT";

    /**
     * Set by exitApplication just before it launches the exit intent. onCreate acts on the exit
     * extra only while this is set, so an intent carrying the extra without a prior
     * exitApplication call in this process gets a normal start-up. It is cleared once consumed.
     */
    private static boolean s_expectingExitCommand = false;

    private long m_creationTimeMillis;
    private PermissionsContract.Presenter m_permissionsPresenter;
    private PermissionsContract.View m_permissionsView;
    private Intent m_successIntent;
    private PermissionsHelper m_permissionsHelper;
    /**
     * Set only on the exit path; onDestroy kills the process when it is true.
     */
    private boolean m_killApplication;

    /**
     * The saved state bundle is always stored, even when null, but the success intent only when
     * non-null. Without one, initApp leaves m_successIntent null and completion takes the failure
     * branch.
     */
    public static Intent createIntent(
            final Context context,
            final Intent successIntent,
            final Bundle savedInstanceState) {

        Intent intent = new Intent(context, InitActivity.class);
        intent.putExtra(EXTRA_SAVED_INSTANCE_STATE, savedInstanceState);
        if (successIntent != null) {
            intent.putExtra(EXTRA_SUCCESS_INTENT, successIntent);
        }

        return intent;
    }

    /**
     * Returns the bundle that this activity copied onto the success intent and strips it from the
     * intent, so a second call on the same intent gets null.
     */
    public static Bundle getAndRemoveSavedInstanceState(final Intent intent) {
        Bundle bundle = intent.getBundleExtra(EXTRA_SAVED_INSTANCE_STATE);
        intent.removeExtra(EXTRA_SAVED_INSTANCE_STATE);

        return bundle;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        m_creationTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        boolean exitAppCommand = intent.getBooleanExtra(EXIT_APP_COMMAND, false);
        // Exit path: the activity finishes without building any UI. finishAndRemoveTask, available
        // from Lollipop on, also removes the task.
        if (exitAppCommand && s_expectingExitCommand) {
            s_expectingExitCommand = false;
            m_killApplication = true;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                finish();
            } else {
                finishAndRemoveTask();
            }
            return;
        }

        m_permissionsHelper = new PermissionsHelper(this);
        m_permissionsPresenter = new PrimingPermissionsPresenter(m_permissionsHelper);
        // Anonymous subclass that wires presenter outcomes to the activity. Granted permissions
        // start initialization, and a request goes to the helper; the system's answer comes back
        // through onRequestPermissionsResult.
        m_permissionsView = new PermissionsView(
                this,
                R.style.Theme_Here_Splash,
                m_permissionsPresenter) {

            @Override
            public void showPermissionsGranted() {
                super.showPermissionsGranted();
                initApp();
            }

            @Override
            public void showPermissionsRequest(List<Permission> permissions) {
                super.showPermissionsRequest(permissions);
                m_permissionsHelper.requestPermissions(permissions);
            }
        };
        // The permissions view is used directly as the content view, so the implementation must
        // also be an Android View.
        setContentView((View) m_permissionsView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached on every start and detached in onStop, so the presenter only drives the view
        // between those two callbacks.
        m_permissionsPresenter.attachView(m_permissionsView);
    }

    private void initApp() {
        AppInitManager manager = AppInitManager.getInstance();

        // The success intent is read from the extras only at this point, once permissions are
        // granted.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            m_successIntent = extra.getParcelable(EXTRA_SUCCESS_INTENT);
        }

        // If initialization has already finished, complete synchronously. Otherwise register
        // before starting, so a completion reported during initApplication still reaches this
        // activity.
        if (manager.getInitState() == AppInitManager.InitState.INITIALIZED) {
            onApplicationInitializationComplete(AppInitManager.InitState.INITIALIZED);
        } else {
            manager.addInitListener(this);
            manager.initApplication(this);
        }
    }

    /**
     * Shuts down the map engine service before the exit trampoline; the initialization failure
     * branch uses this.
     */
    public static void shutDownMapServiceAndExitApplication(final Context context) {
        Extras.MapEngine.shutdownService();
        exitApplication(context);
    }

    /**
     * Relaunches this activity in a new task; CLEAR_TASK drops the activities already in that
     * task, and the task is hidden from recents. The static flag must be set before startActivity
     * so that the new instance's onCreate accepts the exit extra.
     */
    public static void exitApplication(final Context context) {
        Intent intent = new Intent(context, InitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra(EXIT_APP_COMMAND, true);
        s_expectingExitCommand = true;
        context.startActivity(intent);
    }

    public static void restartApplication() {
        ApplicationLifecycleManager.getInstance().restartApplication();
    }

    @Override
    public void onApplicationInitializationComplete(final AppInitManager.InitState status) {
        if (m_successIntent != null) {
            // Sets the class loader so that location link parcelables among the extras can be
            // unparcelled when they are read.
            m_successIntent.setExtrasClassLoader(LocationPlaceLink.class.getClassLoader());
            // Copies the saved state onto the success intent; the receiving activity takes it back
            // with getAndRemoveSavedInstanceState.
            Bundle savedInstanceState =
                    getIntent().getBundleExtra(EXTRA_SAVED_INSTANCE_STATE);

            m_successIntent.putExtra(EXTRA_SAVED_INSTANCE_STATE, savedInstanceState);
        }

        AppInitManager aim = AppInitManager.getInstance();
        // Listener is removed here on completion; onDestroy removes it again, which covers an
        // activity destroyed before completion.
        aim.removeInitListener(this);
        // Success needs both INITIALIZED status and a success intent; if either is missing, the
        // failure branch runs.
        if (status == AppInitManager.InitState.INITIALIZED && m_successIntent != null) {
            PositioningManagerAdapter.startPositionListener();
            NetworkManager netMgr = NetworkManager.getInstance();
            if (netMgr != null) {
                // Connectivity is refreshed before it is checked, so the catalog download decision
                // uses the current network state.
                netMgr.updateConnectivity();
                if (netMgr.isConnected()) {
                    new InvisibleCatalogDownloader().tryCatalogDownload();
                }
            }
            // NO_ANIMATION here and overridePendingTransition(0, 0) below hand over from the
            // splash without a visible transition.
            m_successIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(m_successIntent);
            overridePendingTransition(0, 0);
        } else {
            // Failed to initialize the Map Service, notify end user and exit the application.
            OnEngineInitListener.Error error = aim.getMapFactoryInitError();
            // A null or NONE error would not explain the failure, e.g. INITIALIZED with no success
            // intent, so the toast falls back to UNKNOWN.
            if (error == null || error == OnEngineInitListener.Error.NONE) {
                error = OnEngineInitListener.Error.UNKNOWN;
            }
            InitErrorToast.showInitErrorToast(this, error, status);
            shutDownMapServiceAndExitApplication(this);
        }

        // Both branches reach this, so the splash never stays on the back stack after completion.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        m_permissionsPresenter.detachView();
    }

    @Override
    protected void onDestroy() {
        AppInitManager.getInstance().removeInitListener(this);
        m_successIntent = null;

        super.onDestroy();

        // Exit command received: terminate the process
        if (m_killApplication) {
            // Killed after super.onDestroy, so the activity's own teardown finishes first.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results go to the presenter, which then calls back showPermissionsGranted or
        // showPermissionsRequest on the view.
        m_permissionsPresenter.onRequestPermissionsResult(permissions, grantResults);
    }

    Intent getSuccessIntent() {
        return m_successIntent;
    }

    /**
     * The static exit flag otherwise lasts for the whole process.
     */
    static void reset() {
        s_expectingExitCommand = false;
    }

    private String getPermissionsAsString(final List<Permission> permissions) {
        return Arrays.toString(Permission.getSystemPermissions(permissions))
                .replace("android.permission.", "")
                .replace("[", "")
                .replace("]", "");
    }
}
