package com.here.routeplanner;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereAlertDialogBuilder;

public class RoutePlannerDialogs {

    /**
     * These tags identify the dialog fragments in the activity's fragment manager, so they must
     * stay distinct.
     */
    public static final String ACTIVATE_GPS_FOR_DRIVE_TAG = "ACTIVATE_GPS_FOR_DRIVE";
    public static final String ACTIVATE_GPS_FOR_WALK_TAG = "ACTIVATE_GPS_FOR_WALK";
    public static final String REMOVE_HOME_DIALOG_TAG = "REMOVE_HOME_DIALOG";

    /**
     * Creates and shows the activate gps for drive alert dialog with the given click listener
     * @param clickListener A click listener to bind
     */
    public static void showActivateGpsForDriveDialog(@NonNull final StatefulActivity activity,
                                              @Nullable final DialogInterface.OnClickListener clickListener) {
         // Only the positive (settings) button gets the listener. The negative button uses the
         // platform OK text and has no listener set here.
         new HereAlertDialogBuilder(activity).setMessage(R.string.experience_gd_no_gps_dialog)
                .setPositiveButtonText(R.string.comp_confirmation_dialog_settings)
                .setPositiveButtonListener(clickListener).setNegativeButtonVisible(true)
                .setNegativeButtonText(android.R.string.ok).buildFragment()
                .show(activity.getSupportFragmentManager(), ACTIVATE_GPS_FOR_DRIVE_TAG);
    }

    /**
     * Creates and shows the activate gps for walk alert dialog with the given click listener
     * @param clickListener A click listener to bind
     */
    public static void showActivateGpsForWalkDialog(@NonNull final StatefulActivity activity,
                                             @Nullable final DialogInterface.OnClickListener clickListener) {
         // This is the same layout as the drive dialog, with a walk-specific message and its own
         // tag.
         new HereAlertDialogBuilder(activity).setMessage(R.string.experience_gd_no_gps_dialog_walk)
                .setPositiveButtonText(R.string.comp_confirmation_dialog_settings)
                 .setPositiveButtonListener(clickListener).setNegativeButtonVisible(true)
                .setNegativeButtonText(android.R.string.ok).buildFragment()
                .show(activity.getSupportFragmentManager(), ACTIVATE_GPS_FOR_WALK_TAG);
    }

    /**
     * Creates and shows the confirmation dialog for removing favorite place home address.
     * @param clickListener A click listener to bind
     */
    public static void showRemoveHomeConfirmationDialog(@NonNull StatefulActivity activity,
                                                        @Nullable DialogInterface.OnClickListener clickListener) {
        // Only the remove button gets the listener. The cancel button has no listener set here.
        new HereAlertDialogBuilder(activity).setMessage(R.string.rp_quickaccess_confirm_remove_home)
                .setNegativeButtonText(R.string.comp_cancel)
                .setNegativeButtonVisible(true)
                .setPositiveButtonText(R.string.rp_remove)
                .setPositiveButtonListener(clickListener).buildFragment()
                .show(activity.getSupportFragmentManager(), REMOVE_HOME_DIALOG_TAG);
    }
}
