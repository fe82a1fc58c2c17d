/*
 * Shared presenter logic for runtime permission flows. It turns the system's request result into
 * lists of not granted and explanation-needing permissions and hands them to the subclass through
 * handleRequestPermissionResult, or reruns checkPermissions(false) when everything was granted. A
 * result that arrives while no view is attached only sets m_notifyPendingRequestFinished, and
 * attachView delivers the deferred notification later. Explanation clicks lead back to
 * showPermissionsRequest on the view, and each step logs through PermissionsAnalyticsHelper.
 */
package com.here.components.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.here.components.mvp.presenter.HerePresenter;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePermissionsPresenter extends HerePresenter<PermissionsContract.View>
        implements PermissionsContract.Presenter {

    /**
     * Same list as PermissionsHelper.MANDATORY_PERMISSIONS, which holds only LOCATION.
     */
    public static final ImmutableList<Permission> REQUIRED_PERMISSIONS = PermissionsHelper.MANDATORY_PERMISSIONS;

    @NonNull
    public PermissionsHelper m_herePermissionsHelper;

    /**
     * Set only when a request result arrives without an attached view; cleared once attachView has
     * told the view.
     */
    public boolean m_notifyPendingRequestFinished;

    public BasePermissionsPresenter(@NonNull final PermissionsHelper helper) {
        m_herePermissionsHelper = helper;
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    public ImmutableList<Permission> getRequiredPermissions() {
        return REQUIRED_PERMISSIONS;
    }

    /** {@inheritDoc} */
    @Override
    public final void onRequestPermissionsResult(@NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        // While detached, the grant results themselves are not kept; only the finished
        // notification is deferred, and no check or handler runs for this result.
        if (!isAttached()) {
            // The view is notified once it gets attached again
            m_notifyPendingRequestFinished = true;
        } else {
            getView().notifyPermissionsRequestFinished();
            // Example: permissions [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION] with results
            // [GRANTED, DENIED] give [ACCESS_FINE_LOCATION], which Permission.lookup turns into
            // [LOCATION].
            final List<String> systemPermissionsNotGranted =
                getNotGrantedSystemPermissions(permissions, grantResults);
            if (systemPermissionsNotGranted.isEmpty()) {
                checkPermissions(false);
            } else {
                final List<Permission> permissionsNotGranted =
                    Permission.lookup(systemPermissionsNotGranted);
                final List<Permission> permissionsRequiringExplanation =
                    m_herePermissionsHelper.getPermissionsRequiringExplanation(
                        permissionsNotGranted);
                // The second argument is recomputed from the required permissions as they stand
                // now, not from the strings in this result.
                handleRequestPermissionResult(
                    permissionsRequiringExplanation,
                    m_herePermissionsHelper.getNotGrantedPermissions(getRequiredPermissions()));
            }
        }
    }

    public final void handleMissingPermissions(@NonNull final List<Permission> permissions) {
        // Exactly one permission gets the detailed screen; any other size, including an empty
        // list, gets the summary.
        if (permissions.size() == 1) {
            final Permission permission = permissions.get(0);
            PermissionsAnalyticsHelper.logExplanationShowEvent(permission);
            getView().showDetailedExplanation(permission);
        } else {
            PermissionsAnalyticsHelper.logExplanationSummaryShowEvent();
            getView().showExplanation(permissions);
        }
    }

    @Override
    @CallSuper
    public void attachView(@NonNull final PermissionsContract.View view) {
        super.attachView(view);
        // Delivers a request result notification that arrived while detached, then clears the flag
        // so it is sent only once.
        if (m_notifyPendingRequestFinished) {
            getView().notifyPermissionsRequestFinished();
            m_notifyPendingRequestFinished = false;
        }
    }

    /**
     * @param fromAttach whether the method was called from {@link #attachView(PermissionsContract.View)}
     */
    public abstract void checkPermissions(boolean fromAttach);

    /** {@inheritDoc} */
    @Override
    public void onPermissionDetailedExplanationClicked(@NonNull final Permission permission) {
        PermissionsAnalyticsHelper.logExplanationClickEvent(permission);

        final List<Permission> permissions = new ArrayList<>();
        permissions.add(permission);

        requestPermissions(permissions);
    }

    /** {@inheritDoc} */
    @Override
    public void onPermissionExplanationClicked(@NonNull final List<Permission> permissions) {

        PermissionsAnalyticsHelper.logExplanationSummaryClickEvents(permissions);

        requestPermissions(permissions);
    }

    /** {@inheritDoc} */
    @Override
    public void onSettingsClicked() {
        PermissionsAnalyticsHelper.logSettingsClickEvent();
        getView().showSettings();
    }

    public abstract void handleRequestPermissionResult(
        @NonNull final List<Permission> permissionsRequiringExplanation,
        @NonNull final List<Permission> permissionsNotGranted);

    public void requestPermissions(@NonNull final List<Permission> permissions) {
        getView().showPermissionsRequest(permissions);
    }

    @NonNull
    private List<String> getNotGrantedSystemPermissions(
            @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        final List<String> allowedPermissions = new ArrayList<>();
        final List<String> notGrantedSystemPermissions = new ArrayList<>();
        // grantResults is indexed by position in permissions, so it must be at least as long as
        // permissions; any result other than PERMISSION_GRANTED counts as not granted.
        for (int i = 0; i < permissions.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                notGrantedSystemPermissions.add(permissions[i]);
            } else {
                allowedPermissions.add(permissions[i]);
            }
        }
        // Logs one deny or allow dialog click per user-level permission before returning.
        PermissionsAnalyticsHelper.logDialogClickEvents(notGrantedSystemPermissions
                , allowedPermissions);
        return notGrantedSystemPermissions;
    }
}
