package com.here.components.permissions;

import androidx.annotation.NonNull;

import com.here.components.mvp.view.HereContract;

import com.google.common.collect.ImmutableList;

import java.util.List;

public interface PermissionsContract {

    interface View extends HereContract.View {
        /** Display a use case-specific reason why a permission is needed. */
        void showDetailedExplanation(@NonNull Permission permission);

        /** Display one generic reason why multiple permissions were needed. */
        void showExplanation(@NonNull List<Permission> permissions);

        /**
         * Called for every request result once a view is attached, before the result is evaluated.
         */
        void notifyPermissionsRequestFinished();

        void showPermissionsGranted();

        void showSettings();

        void showPermissionsRequest(@NonNull List<Permission> permissions);

        /**
         * Displays the screen with information to the user that one or more permissions
         * were permanently denied.
         */
        void showPermanentDeclined(@NonNull List<Permission> permission);

        /**
         * While this returns true, BatchPermissionsPresenter.checkPermissions does nothing.
         */
        boolean isShowingAnyScreen();
    }

    interface Presenter extends HereContract.Presenter<View> {
        /** Return the set of permissions that are required by this presenter. */
        @NonNull
        ImmutableList<Permission> getRequiredPermissions();

        /** Call this method at the result of requesting permissions. */
        void onRequestPermissionsResult(
            @NonNull final String[] permissions,
            @NonNull final int[] grantedResults);

        /** Call this method when the detailed permission explanation is clicked. */
        void onPermissionDetailedExplanationClicked(@NonNull Permission permission);

        /** Call this method when the permission explanation summary is clicked. */
        void onPermissionExplanationClicked(@NonNull List<Permission> permissions);

        /** Call this method when the settings button of the permanently declined screen is clicked. */
        void onSettingsClicked();
    }
}
