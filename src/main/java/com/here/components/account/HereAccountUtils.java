/*
 * Static helpers for account screens: they validate new passwords and email addresses, check
 * whether the current Facebook access token is usable, and show account dialogs. Each dialog
 * helper returns early on a null activity and then posts its work through
 * safeOpenDialogInUiThread. That method runs the work on the UI thread, drops it if the activity
 * is finishing, and ignores a window that is no longer valid. Each dialog helper first hides the
 * optional view s. showGoOnlineFromSettingsDialogIfNeeded checks connectivity and shows the
 * offline dialog, which is found again by its fragment tag so a second copy is not added.
 */
package com.here.components.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;

import com.facebook.AccessToken;
import com.here.components.network.NetworkManager;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereEditTextDialogBuilder;
import com.here.maps.components.R;

public class HereAccountUtils {

    /**
     * Fragment tag of the offline dialog; askGoOnlineFromSettings looks it up to avoid showing a
     * second copy.
     */
    public static final String DIALOG_TAG_OFFLINE_SETTINGS =
            HereAccountUtils.class.getSimpleName() + ".dialogOfflineSettings";
    /**
     * Counted in UTF-16 chars by String.length, so "abcde" (5) is too short and "abcdef" (6)
     * passes.
     */
    private static final int MIN_PWD_LENGTH = 6;

    public static enum ValidateNewPwdResult {
        VALID,
        TOO_SHORT,
        CONTROL_CHARS,
        SAME_AS_EMAIL
    }

    /**
     * Checks run in a fixed order and the first failure wins: length, then equality with e, then
     * allowed characters. A null p stops at the length check as TOO_SHORT, so p.equals is never
     * reached with null. Example: "abc" gives TOO_SHORT, "abcdef" with e "abcdef" gives
     * SAME_AS_EMAIL, and "abc" followed by a tab and "def" gives CONTROL_CHARS.
     */
    public static ValidateNewPwdResult validateNewPassword(String p, String e) {
        ValidateNewPwdResult ret = ValidateNewPwdResult.VALID;

        if (validatePasswordLength(p) != ValidateNewPwdResult.VALID) {
            ret = validatePasswordLength(p);
        } else if (p.equals(e)) {
            ret = ValidateNewPwdResult.SAME_AS_EMAIL;
        } else if (!p.matches("^[\\u0020-\\u007E\\u00A1-\\uFFEF]*$")) {
            ret = ValidateNewPwdResult.CONTROL_CHARS;
        }

        return ret;
    }

    public static ValidateNewPwdResult validatePasswordLength(String p) {
        ValidateNewPwdResult ret = ValidateNewPwdResult.VALID;

        // Null counts as too short, so callers need no separate null check.
        if (p == null || p.length() < MIN_PWD_LENGTH) {
            ret = ValidateNewPwdResult.TOO_SHORT;
        }

        return ret;
    }

    public static boolean validEmail(String email) {
        // Null and empty input return false before the pattern is applied.
        return email != null && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    static boolean isFacebookSessionExpired() {
        // Expired when there is no current token, it has expired, or its token string is null or
        // empty; the short-circuiting || keeps the later calls from running on a null token.
        return (AccessToken.getCurrentAccessToken() == null) ||
                AccessToken.getCurrentAccessToken().isExpired() ||
                AccessToken.getCurrentAccessToken().getToken() == null ||
                AccessToken.getCurrentAccessToken().getToken().length() <= 0;
    }

    static boolean isFacebookSessionOpen() {
        return !isFacebookSessionExpired();
    }


    /**
     * Does nothing when next or activity is null; otherwise starts next on the UI thread and then
     * hides s if it was given.
     */
    public static void launchNextPage(final StatefulActivity activity, final StateIntent next, final View s) {
        if ((next == null) || (activity == null)) {
            return;
        }
        activity.runOnUiThread(() -> {
            activity.start(next);
            if (s != null) {
                s.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The neutral label and listener go on the dialog's positive button; an empty or null t leaves
     * the dialog untitled, and an empty label leaves the button text unset here.
     */
    public static void showError(final StatefulActivity activity, final String t, final CharSequence m, final View s,
                                 final String neutralLabel, final DialogInterface.OnClickListener neutralListener) {
        if (activity == null) {
            return;
        }
        safeOpenDialogInUiThread(activity, () -> {
            if (s != null) {
                s.setVisibility(View.GONE);
            }

            HereAlertDialogBuilder builder = new HereAlertDialogBuilder(activity);
            builder.setMessage(m);

            if (!TextUtils.isEmpty(t)) {
                builder.setTitle(t);
            }

            if (!TextUtils.isEmpty(neutralLabel)) {
                builder.setPositiveButtonText(neutralLabel);
            }

            if (neutralListener != null) {
                builder.setPositiveButtonListener(neutralListener);
            }

            builder.build().show();
        });
    }

    /**
     * activity must be non-null, since runOnUiThread is called on it; each public caller checks
     * this first. The callback is skipped if the activity is finishing by the time it runs on the
     * UI thread.
     */
    static void safeOpenDialogInUiThread(final Activity activity, final Runnable callback) {

        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }

            // BadTokenException comes from showing a window whose activity token is gone; it is
            // swallowed, so the dialog is silently dropped.
            try {
                callback.run();
            } catch (WindowManager.BadTokenException ignore) {
                // The activity window is no longer valid; the dialog is skipped.
            }
        });

    }

    public static void showError(final StatefulActivity activity, final String t, final String m, final View s) {
        showError(activity, t, m, s, null, null);
    }

    public static void showError(final StatefulActivity activity, final String t, final Spanned m, final View s) {
        showError(activity, t, m, s, null, null);

    }
    /**
     * Passes a null title, which showError treats as empty, so the dialog shows only the message.
     */
    public static void showError(final StatefulActivity activity, final String m, final View s) {
        showError(activity, null, m, s);
    }

    /**
     * Shows a fixed title and a message with email inserted into the formatted string; both button
     * texts and listeners are passed straight to the builder.
     */
    public static void showAccountAlreadyExistsError(final StatefulActivity activity,
                                                     final String email,
                                                     final View s,
                                                     final String negativeButtonText,
                                                     final DialogInterface.OnClickListener negativeButtonListener,
                                                     final String positiveButtonText,
                                                     final DialogInterface.OnClickListener positiveButtonListener) {
        if (activity == null) {
            return;
        }
        safeOpenDialogInUiThread(activity, () -> {
            if (s != null) {
                s.setVisibility(View.GONE);
            }

            HereAlertDialogBuilder builder = new HereAlertDialogBuilder(activity);
            builder.setTitle(R.string.hereacc_andr_signup_account_exists_title);
            builder.setMessage(
                    activity.getString(R.string.hereacc_andr_error_acct_already_exists_longform, email));
            builder.setNegativeButton(negativeButtonText, negativeButtonListener);
            builder.setPositiveButton(positiveButtonText, positiveButtonListener);
            builder.build().show();
        });
    }

    /**
     * The positive button is added only when a listener is given, and text, when non-empty,
     * prefills the input field.
     */
    public static void askForEmail(final StatefulActivity activity, final View s, final HereEditTextDialogBuilder.OnAcceptedListener positiveButtonListener, final String text) {
        if (activity == null) {
            return;
        }
        safeOpenDialogInUiThread(activity, () -> {
            if (s != null) {
                s.setVisibility(View.GONE);
            }
            HereEditTextDialogBuilder builder = new HereEditTextDialogBuilder(activity);
            builder.setTitle(activity.getString(R.string.hereacc_andr_signup_view_email_address));
            builder.setMessage(activity.getString(R.string.hereacc_andr_dialog_need_email_msg));
            if (positiveButtonListener != null) {
                builder.setPositiveButton(R.string.hereacc_andr_dialog_need_email_btn_pos, positiveButtonListener);
            }
            if (!TextUtils.isEmpty(text)) {
                builder.setText(text);
            }
            builder.show();
        });
    }

    private static void askGoOnlineFromSettings(final StatefulActivity activity, final View s) {
        if (activity == null) {
            return;
        }
        safeOpenDialogInUiThread(activity, () -> {
            if (s != null) {
                s.setVisibility(View.GONE);
            }

            // Stops when fragment transactions are not allowed, before the fragment manager is
            // touched.
            if (!activity.isFragmentTransactionsAllowed()) {
                return;
            }

            // Pending transactions run first so a dialog committed just before is already findable
            // by its tag below; otherwise two calls in a row could each show one.
            activity.getSupportFragmentManager().executePendingTransactions();

            if (activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG_OFFLINE_SETTINGS) != null) {
                // The offline dialog is already shown.
                return;
            }

            DeviceOfflineDialogBuilder builder = new DeviceOfflineDialogBuilder(activity);

            builder.setTitle(R.string.comp_device_offline_dialog_title).
                    setMessage(R.string.comp_device_offline_dialog_message).
                    setNegativeButtonText(R.string.comp_device_offline_dialog_option1).
                    setCancelable(false);

            builder.buildFragment().show(activity.getSupportFragmentManager(), DIALOG_TAG_OFFLINE_SETTINGS);
        });
    }

    /**
     * Returns true whenever the device is offline, even when no dialog appears because the
     * activity is null, is finishing, or already shows it.
     */
    public static boolean showGoOnlineFromSettingsDialogIfNeeded(final StatefulActivity activity, final View s) {
        boolean isNeeded = false;

        if (!NetworkManager.getInstance().isConnected()) {
            askGoOnlineFromSettings(activity, s);
            isNeeded = true;
        }

        return isNeeded;
    }
}
