/*
 * Drives the updated-terms dialog. shouldShowUpdatedtermsDialog reads a persistent flag.
 * tryShowingUpdatedTermsDialog shows a non-cancelable dialog tagged TAG_DIALOG_FRAGMENT unless a
 * fragment with that tag is already attached. Pressing the dialog's button stores the flag and
 * then starts analytics initialization. The show call ignores the flag, so callers check
 * shouldShowUpdatedtermsDialog first when the dialog should appear only once.
 */
package com.here.app.ftu.activities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.here.app.AnalyticsSinksInitHelper;
import com.here.app.DisclaimerTextCreator;
import com.here.app.maps.R;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.widget.HereAlertDialogBuilder;

import java.util.Locale;

public class UpdatedTermsUtil {

    /**
     * The same tag adds the dialog and looks it up, so a second show call sees the first dialog.
     */
    public static final String TAG_DIALOG_FRAGMENT = "UPDATED_TERMS_DIALOG";

    public static boolean isDialogAlreadyDisplayed(@NonNull BaseActivity activity) {
        // The lookup goes through the activity's support fragment manager, so a dialog fragment
        // restored after the activity is recreated also counts as displayed.
        Fragment dialog = activity.getSupportFragmentManager()
                .findFragmentByTag(TAG_DIALOG_FRAGMENT);
        return dialog != null;
    }

    /**
     * Check value from persistent store that keeps info about dialog has been displayed or not.
     */
    public static boolean shouldShowUpdatedtermsDialog() {
        return !GeneralPersistentValueGroup.getInstance().UpdatedTermsDialogShown.get();
    }

    /**
     * Shows the dialog unless it is currently displayed; does not check whether it has been
     * shown before.
     */
    public static void tryShowingUpdatedTermsDialog(@NonNull BaseActivity activity) {
        if (!isDialogAlreadyDisplayed(activity)) {
            // The button label is upper-cased with the device's default locale, and the same
            // string resource goes to the message builder. Back press and outside touch are
            // disabled, so the user closes the dialog with the button.
            activity.showFragmentSafely(new HereAlertDialogBuilder(activity)
                    .setTitle(R.string.andlegal_updated_terms_dialog_title)
                    .setMessage(DisclaimerTextCreator.
                            getUpdatedTermsDialogMessage(activity.getResources(),
                                    R.string.andlegal_updated_terms_button))
                    .setPositiveButton(
                            activity.getString(R.string.andlegal_updated_terms_button)
                                    .toUpperCase(Locale.getDefault()), (dialog, which) -> {
                                // The flag is set before dismissing, so
                                // shouldShowUpdatedtermsDialog returns false from here on.
                                GeneralPersistentValueGroup.getInstance().UpdatedTermsDialogShown
                                        .set(true);
                                dialog.dismiss();
                                // Analytics sinks are initialized at this point, after the user
                                // has pressed the accept button.
                                AnalyticsSinksInitHelper
                                        .initIfUserAcceptedTerms(activity.getApplication());
                            })
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false).buildFragment(), TAG_DIALOG_FRAGMENT);
        }
    }

}
