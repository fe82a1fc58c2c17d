package com.here.components.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Implementation of {@link PermissionsContract.Presenter} that will request all the required
 * permissions at once when all of them are not granted.
 *
 * Note: If some permission requires an explanation, the explanation for the permissions
 *       not granted is shown first, and they are requested after it is confirmed.
 */
public class BatchPermissionsPresenter extends BasePermissionsPresenter {

    public BatchPermissionsPresenter(@NonNull final PermissionsHelper helper) {
        super(helper);
    }

    @Override
    public void checkPermissions(final boolean fromAttach) {
        // While any screen is showing, the check is skipped entirely, including its analytics.
        if (getView().isShowingAnyScreen()) {
            return;
        }

        if (m_herePermissionsHelper.checkPermissions(getRequiredPermissions())) {
            PermissionsAnalyticsHelper.logGrantedEvent(fromAttach);
            // all required permissions are already granted
            getView().showPermissionsGranted();
        } else {
            final List<Permission> permissionsNotGranted =
                m_herePermissionsHelper.getNotGrantedPermissions(getRequiredPermissions());
            PermissionsAnalyticsHelper.logStartEvent(permissionsNotGranted, fromAttach);
            // Whether an explanation is needed is judged over all required permissions. The
            // explanation that is shown lists only the ones not granted.
            final List<Permission> permissionsRequiringExplanation =
                m_herePermissionsHelper.getPermissionsRequiringExplanation(
                        getRequiredPermissions());
            if (permissionsRequiringExplanation.isEmpty()) {
                // With no rationale wanted, the whole required set is requested at once, including
                // any that are already granted.
                requestPermissions(getRequiredPermissions());
            } else {
                handleMissingPermissions(permissionsNotGranted);
            }
        }
    }

    @Override
    public void handleRequestPermissionResult(
        @NonNull final List<Permission> permissionsRequiringExplanation,
        @NonNull final List<Permission> permissionsNotGranted) {
        // A denial where nothing asks for a rationale is treated as permanently denied.
        if (permissionsRequiringExplanation.isEmpty()) {
            // SHOW permission permanently denied dialog
            PermissionsAnalyticsHelper.logPermanentlyDeniedShowEvents(permissionsNotGranted);
            getView().showPermanentDeclined(permissionsNotGranted);
        } else {
            handleMissingPermissions(permissionsNotGranted);
        }
    }

    /**
     * Every attach runs the check again, after the base class has sent any deferred request
     * notification.
     */
    @Override
    public void attachView(@NonNull final PermissionsContract.View view) {
        super.attachView(view);
        checkPermissions(true);
    }
}
