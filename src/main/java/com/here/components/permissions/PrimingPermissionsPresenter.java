/*
 * Runs a permission flow that gives a detailed explanation for each required permission one at a
 * time before falling back to the base presenter's missing-permission handling. attachView builds
 * the queue m_permissionsToPrime once, holding the required permissions not yet granted, and then
 * runs the first check. After that, checkPermissions and handleRequestPermissionResult each either
 * report success or take the next queued permission and show its explanation. Only attachView
 * creates the queue, and both entry points read it through hasPermissionsToPrime.
 */
package com.here.components.permissions;

import java.util.ArrayList;
import java.util.List;

public class PrimingPermissionsPresenter extends BasePermissionsPresenter {
    private List<Permission> m_permissionsToPrime;

    public PrimingPermissionsPresenter(final PermissionsHelper herePermissionsHelper) {
        super(herePermissionsHelper);
    }

    @Override
    public void attachView(final PermissionsContract.View view) {
        super.attachView(view);

        evaluatePermissionsToPrime();
        checkPermissions(true);
    }

    @Override
    public void checkPermissions(final boolean isInitialCheck) {
        // Returns while the view already shows any screen, so a repeated check does not stack a
        // second screen on top.
        if (getView().isShowingAnyScreen()) {
            return;
        }

        if (m_herePermissionsHelper.checkPermissions(getRequiredPermissions())) {
            PermissionsAnalyticsHelper.logGrantedEvent(isInitialCheck);
            getView().showPermissionsGranted();
        } else {

            // The denied list comes from PermissionsHelper.MANDATORY_PERMISSIONS, not from
            // getRequiredPermissions, so analytics and the fallback see that set.
            final List<Permission> deniedPermissions = m_herePermissionsHelper.getNotGrantedPermissions(
                    PermissionsHelper.MANDATORY_PERMISSIONS);

            PermissionsAnalyticsHelper.logStartEvent(deniedPermissions, isInitialCheck);

            // Shows one explanation per check: with a queue of [A, C], the first check explains A,
            // the next explains C, and a later check falls back to handleMissingPermissions.
            if (hasPermissionsToPrime()) {
                final Permission permission = consumePermissionsToPrime();
                PermissionsAnalyticsHelper.logExplanationShowEvent(permission);
                getView().showDetailedExplanation(permission);
            } else {
                handleMissingPermissions(deniedPermissions);
            }
        }
    }

    @Override
    public void handleRequestPermissionResult(
            List<Permission> permanentlyDeniedPermissions ,List<Permission> notGrantedPermissions) {

        if (permanentlyDeniedPermissions.size() == 0) {
            PermissionsAnalyticsHelper.logPermanentlyDeniedShowEvents(notGrantedPermissions);
            getView().showPermanentDeclined(notGrantedPermissions);
        } else {
            // This is the same explain-or-fall-back step as in checkPermissions, except that the
            // fallback receives the not-granted list passed in by the caller.
            if (hasPermissionsToPrime()) {
                final Permission permission = consumePermissionsToPrime();
                PermissionsAnalyticsHelper.logExplanationShowEvent(permission);
                getView().showDetailedExplanation(permission);
            } else {
                handleMissingPermissions(notGrantedPermissions);
            }
        }
    }

    boolean hasPermissionsToPrime() {
        return m_permissionsToPrime.size() > 0;
    }

    private void evaluatePermissionsToPrime() {
        // The null guard fills the queue only once per presenter, so attaching a view again does
        // not explain permissions that were already shown.
        if (m_permissionsToPrime == null) {
            m_permissionsToPrime = new ArrayList<>();

            // Keeps getRequiredPermissions order: if the required set is A, B, C and only B is
            // granted, the queue becomes [A, C].
            for (final Permission permission : getRequiredPermissions()) {
                if (!m_herePermissionsHelper.isPermissionGranted(permission)) {
                    m_permissionsToPrime.add(permission);
                }
            }
        }
    }

    private Permission consumePermissionsToPrime() {
        // Takes the head of the queue, so explanations follow the queue's order. remove(0) throws
        // on an empty list, which is why callers check hasPermissionsToPrime first.
        return m_permissionsToPrime.remove(0);
    }
}
