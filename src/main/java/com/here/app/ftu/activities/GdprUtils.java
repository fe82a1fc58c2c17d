/*
 * Builds and shows a one-time reminder dialog about data-protection consent for a user who already
 * has the app. The message comes from DisclaimerTextCreator, the positive button opens
 * StaticInfoActivity before closing the dialog, and releasing the back key flushes the pending
 * tracking-consent event. The persistent "shown" flag is set before the dialog is handed to the
 * activity.
 */
package com.here.app.ftu.activities;

import android.view.KeyEvent;

import com.here.app.AppPersistentValueGroup;
import com.here.app.DisclaimerTextCreator;
import com.here.app.activities.StaticInfoActivity;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.core.BaseActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

/**
 * Class for GDPR utility methods.
 */
public class GdprUtils {
    /**
     * Fixed fragment tag, so the shown dialog can be found by this name in the fragment manager.
     */
    private static final String TAG_DIALOG_FRAGMENT = "GDPR_CONSENT_REMINDER_DIALOG";

    /**
     * Shows the GDPR reminder to an existing user. Next opens the static info screen (with
     * the privacy settings) and then dismisses the dialog.
     */
    public static void showGdprReminderToExistingUser(final BaseActivity activity) {
        HereDialogFragment gdprReminderDialog = new HereAlertDialogBuilder(activity)
                .setTitle(R.string.andlegal_gdpr_for_old_user_dialog_title)
                .setMessage(DisclaimerTextCreator.getGdprRenewalDialogMessage(activity.getResources()))
                .setPositiveButton(R.string.app_ftu_next_button, (dialog, which) -> {
                    StaticInfoActivity.start(activity, false);
                    dialog.dismiss();
                })
                .setOnKeyListener((dialog, keyCode, event) -> {
                    // Only the key-up half of a back press is matched, so the consent event is
                    // flushed once per press, not once for the down event and again for the up
                    // event.
                    if (KeyEvent.KEYCODE_BACK == keyCode &&
                            KeyEvent.ACTION_UP == event.getAction()) {
                        Analytics.getInstance().flushTrackingConsentEvent();
                    }
                    // Returning false leaves the key unconsumed, so the dialog's normal back
                    // handling still runs and, being cancelable, the dialog closes.
                    return false;
                })
                .setCancelable(true)
                .setCancelableOnTouchOutside(false)
                .buildFragment();
        // The flag is written before the dialog appears and whichever way the user leaves it, so
        // it records that the reminder was shown, not that it was answered.
        AppPersistentValueGroup.getInstance().FirstRunGDPRShown.setAsync(true);
        activity.showFragmentSafely(gdprReminderDialog, TAG_DIALOG_FRAGMENT);
    }
}
