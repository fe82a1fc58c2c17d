/*
 * Shows the on-the-go error dialogs: three alert fragments built with HereAlertDialogBuilder, plus
 * a location-settings request passed on to a data store. The three alert methods add their
 * fragment under one shared tag and check that tag first, so while any one of them is in the
 * fragment manager the others are not added on top of it. The positioning request does not use
 * that tag. Only the connectivity and retry-online dialogs take a listener, and it is wired to
 * their positive button.
 */
package com.here.routeplanner.onthego;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.core.BaseActivity;
import com.here.components.core.DataStoreProvider;
import com.here.components.routeplanner.R;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.mapcanvas.location.LocationSettingsRequestDataStore;
import com.here.utils.Preconditions;

/**
 * Factory for OnTheGo dialogs.
 */
public class OnTheGoDialogs {

    /**
     * The three alert dialogs share this tag, and the duplicate check looks up fragments by it.
     */
    @VisibleForTesting
    public static final String ERROR_MESSAGE_DIALOG = "ON_THE_GO_ERROR";

    public static boolean isErrorMessageAlreadyShown(@NonNull BaseActivity activity) {
        // A dialog counts as shown while a fragment with the shared tag exists in the support
        // fragment manager. It does not matter which of the three error dialogs that fragment is.
        return activity.getSupportFragmentManager().findFragmentByTag(ERROR_MESSAGE_DIALOG) != null;
    }

    public static void showConnectivityError(@NonNull BaseActivity parent,
                                             @NonNull DialogInterface.OnClickListener listener) {
        // If any error dialog is already present, this call does nothing. A second failure
        // reported while one dialog is open is dropped, not stacked.
        if (!isErrorMessageAlreadyShown(parent)) {
            HereAlertDialogBuilder alertBuilder = new HereAlertDialogBuilder(parent)
                    .setMessage(R.string.rp_onthego_error_deviceoffline_text)
                    .setTitle(R.string.rp_onthego_error_deviceoffline_title)
                    .setPositiveButtonText(R.string.rp_onthego_error_deviceoffline_buttontext)
                    .setNegativeButtonText(R.string.comp_cancel)
                    .setPositiveButtonListener(listener)
                    .setNegativeButtonVisible(true);
            // Because the fragment is added under the shared tag, later isErrorMessageAlreadyShown
            // calls see it.
            parent.showFragmentSafely(alertBuilder.buildFragment(), ERROR_MESSAGE_DIALOG);
        }
    }

    public static void showGenericError(@NonNull BaseActivity activity) {
        // The dialog has no title and no visible negative button. No listener is set, so the OK
        // button only closes it.
        if (!isErrorMessageAlreadyShown(activity)) {
            HereAlertDialogBuilder alertBuilder = new HereAlertDialogBuilder(activity)
                    .setMessage(R.string.rp_onthego_error_noroute)
                    .setPositiveButtonText(R.string.comp_app_preferences_dialogs_ok)
                    .setNegativeButtonVisible(false);
            activity.showFragmentSafely(alertBuilder.buildFragment(), ERROR_MESSAGE_DIALOG);
        }
    }

    public static void showPositioningDisabledDialog(@NonNull BaseActivity parent) {
        // The store is looked up through DataStoreProvider and passed through checkNotNull before
        // use. The null listener means the outcome of the request is not reported back here.
        Preconditions.checkNotNull(DataStoreProvider.getStore(LocationSettingsRequestDataStore.STORE))
                .requestAccess(parent, LocationSettingsRequestDataStore.RequestType.NORMAL,
                        /*serviceRequestListener*/ null);
    }

    public static void showRetryOnlineDialog(@NonNull BaseActivity parent,
                                             @NonNull DialogInterface.OnClickListener listener) {
        // This dialog is built like the connectivity dialog but uses the app-offline texts. The
        // listener is attached to the positive button only; the cancel button has none.
        if (!isErrorMessageAlreadyShown(parent)) {
            HereAlertDialogBuilder alertBuilder = new HereAlertDialogBuilder(parent)
                    .setMessage(R.string.rp_onthego_error_appoffline_text)
                    .setTitle(R.string.rp_onthego_error_appoffline_title)
                    .setPositiveButtonText(R.string.rp_onthego_error_appoffline_buttontext)
                    .setNegativeButtonText(R.string.comp_cancel)
                    .setPositiveButtonListener(listener)
                    .setNegativeButtonVisible(true);
            parent.showFragmentSafely(alertBuilder.buildFragment(), ERROR_MESSAGE_DIALOG);
        }
    }
}
