/*
 * Helpers for the account sign-up and sign-in screens. Most dialog methods hide the caller's
 * content view and then show a dialog for an email prompt, an offline notice, an existing account
 * or a generic error. They do this through safeOpenDialogInUiThread, which posts the work to the
 * UI thread and drops it if the activity is finishing or its window token is gone. The other
 * methods read the Facebook access token, sample network connectivity, and validate email and
 * new-password input, the password checks reporting a ValidateNewPwdResult. The showError
 * overloads all funnel into the six-argument form.
 */
package com.here.components.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.here.components.network.NetworkManager;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereEditTextDialogBuilder;
import com.here.maps.components.R;

/**
 * Various helper functions related to HereAccount.
 */
public class HereAccountUtils {

    /**
     * Minimum password length in characters: validatePasswordLength reports a 5-character password
     * as TOO_SHORT and accepts a 6-character one.
     */
    public static final int MIN_PWD_LENGTH = 6;

    /**
     * The same tag is used to show the offline dialog fragment and to look it up, which lets
     * askGoOnlineFromSettings see that one is already shown. The class-name prefix keeps it apart
     * from other fragment tags.
     */
    public static final String DIALOG_TAG_OFFLINE_SETTINGS =
            HereAccountUtils.class.getName() + ".dialogOfflineSettings";

    /**
     * A null activity returns silently. Without a continueListener no positive button is set, so
     * this code gives the dialog no accept action, and savedEmail prefills the field only when it
     * is non-empty.
     */
    public static void askForEmail(
            final StatefulActivity activity,
            final View activityContentView,
            final HereEditTextDialogBuilder.OnAcceptedListener continueListener,
            final String savedEmail) {

        if (activity == null) {
            return;
        }

        // Hiding the content view happens inside the posted runnable, so it runs on the UI thread
        // and is skipped together with the dialog when the activity is finishing.
        safeOpenDialogInUiThread(activity, () -> {
            if (activityContentView != null) {
                activityContentView.setVisibility(View.GONE);
            }

            final HereEditTextDialogBuilder hereEditTextDialogBuilder
                    = new HereEditTextDialogBuilder(activity);

            hereEditTextDialogBuilder.setTitle(
                    activity.getString(R.string.hereacc_andr_signup_view_email_address));
            hereEditTextDialogBuilder.setMessage(
                    activity.getString(R.string.hereacc_andr_dialog_need_email_msg));
            if (continueListener != null) {
                hereEditTextDialogBuilder.setPositiveButton(
                        R.string.hereacc_andr_dialog_need_email_btn_pos,
                        continueListener);
            }

            if (!TextUtils.isEmpty(savedEmail)) {
                hereEditTextDialogBuilder.setText(savedEmail);
            }

            hereEditTextDialogBuilder.show();
        });
    }

    /**
     * Shows the non-cancelable device-offline dialog, at most one instance at a time; a null
     * activity is ignored.
     */
    public static void askGoOnlineFromSettings(StatefulActivity activity,
                                               View activityContentView) {
        if (activity == null) {
            return;
        }

        safeOpenDialogInUiThread(activity, () -> {
            if (activityContentView != null) {
                activityContentView.setVisibility(View.GONE);
            }

            // When fragment transactions aren't allowed, nothing is shown, although the content
            // view has already been hidden above.
            if (activity.isFragmentTransactionsAllowed()) {
                // Flushing pending transactions first lets findFragmentByTag see a dialog
                // committed by an earlier call, so two quick calls don't stack two dialogs.
                activity.getSupportFragmentManager().executePendingTransactions();

                if (activity.getSupportFragmentManager().findFragmentByTag(
                        DIALOG_TAG_OFFLINE_SETTINGS) == null) {
                    final DeviceOfflineDialogBuilder offlineDialogBuilder
                            = new DeviceOfflineDialogBuilder(activity);
                    offlineDialogBuilder
                            .setTitle(R.string.comp_device_offline_dialog_title)
                            .setMessage(R.string.comp_device_offline_dialog_message)
                            .setNegativeButtonText(R.string.comp_device_offline_dialog_option1)
                            .setCancelable(false);
                    offlineDialogBuilder.buildFragment()
                            .show(activity.getSupportFragmentManager(),
                                    DIALOG_TAG_OFFLINE_SETTINGS);
                }
            }
        });
    }

    /**
     * A missing token, an expired one, or one with a null or empty token string all count as
     * expired.
     */
    public static boolean isFacebookSessionExpired() {
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken == null || accessToken.isExpired()
                || accessToken.getToken() == null
                || accessToken.getToken().length() < 1;
    }

    public static boolean isFacebookSessionOpen() {
        return !isFacebookSessionExpired();
    }

    /*
     * Starts the next page on the UI thread and hides the content view
     */
    public static void launchNextPage(
            final StatefulActivity activity,
            final StateIntent nextPage,
            final View activityContentView) {
        if (nextPage != null && activity != null) {
            activity.runOnUiThread(() -> {
                activity.start(nextPage);
                if (activityContentView != null) {
                    activityContentView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Runs {@code runnable} on the UI thread to show a dialog as part of this activity,
     * ignoring a {@link WindowManager.BadTokenException}, which would otherwise crash
     * the application.
     * Note if the activity is finishing, we will not show the dialog.
     *
     * @param activity the activity to associate the dialog with
     * @param runnable a {@link Runnable} that will show a dialog
     */
    public static void safeOpenDialogInUiThread(@NonNull final Activity activity, @NonNull final Runnable runnable) {
        activity.runOnUiThread(() -> {
            // Finishing is checked when the runnable runs on the UI thread, not when it is posted,
            // so an activity that starts finishing in between still skips the dialog.
            if (activity.isFinishing()) {
                // Don't run any dialogs if the activity is finishing anyway
                return;
            }
            // Only BadTokenException is swallowed; any other exception thrown by runnable still
            // propagates on the UI thread.
            try {
                runnable.run();
            } catch (WindowManager.BadTokenException exception) {
                // The dialog can't be attached to the window, so it is skipped
            }
        });
    }

    /**
     * email is formatted into the long-form message. The first text and listener go to the
     * negative button and the second pair to the positive one.
     */
    public static void showAccountAlreadyExistsError(final StatefulActivity activity,
                                                     final String email, final View activityContentView,
                                                     String firstButtonText,
                                                     DialogInterface.OnClickListener firstButtonListener,
                                                     String secondButtonText,
                                                     DialogInterface.OnClickListener secondButtonListener) {
        if (activity == null) {
            return;
        }

        safeOpenDialogInUiThread(activity, () -> {
            if (activityContentView != null) {
                activityContentView.setVisibility(View.GONE);
            }

            final HereAlertDialogBuilder builder = new HereAlertDialogBuilder(activity);
            builder.setTitle(R.string.hereacc_andr_signup_account_exists_title);
            builder.setMessage(activity
                    .getString(R.string.hereacc_andr_error_acct_already_exists_longform, email));
            builder.setNegativeButton(firstButtonText, firstButtonListener);
            builder.setPositiveButton(secondButtonText, secondButtonListener);
            builder.build().show();
        });
    }

    /**
     * errorMsg is always set. Title, button label and listener are applied only when non-empty or
     * non-null; otherwise HereAlertDialogBuilder keeps whatever it uses when they are unset.
     */
    public static void showError(
            final StatefulActivity activity,
            final String title,
            final CharSequence errorMsg,
            final View activityContentView,
            final String okButtonLabel,
            final DialogInterface.OnClickListener okButtonListener) {

        if (activity == null) {
            return;
        }

        safeOpenDialogInUiThread(activity, () -> {
            if (activityContentView != null) {
                activityContentView.setVisibility(View.GONE);
            }

            final HereAlertDialogBuilder alertbuilder
                    = new HereAlertDialogBuilder(activity);
            alertbuilder.setMessage(errorMsg);

            if (!TextUtils.isEmpty(title)) {
                alertbuilder.setTitle(title);
            }

            if (!TextUtils.isEmpty(okButtonLabel)) {
                alertbuilder.setPositiveButtonText(okButtonLabel);
            }

            if (okButtonListener != null) {
                alertbuilder.setPositiveButtonListener(okButtonListener);
            }

            alertbuilder.build().show();
        });
    }

    /**
     * @return true if the device is offline and the dialog was requested
     */
    public static boolean showGoOnlineFromSettingsDialogIfNeeded(StatefulActivity activity,
                                                                 View activityContentView) {
        // Connectivity is sampled once, and that one value decides both whether to ask and what is
        // returned. With a null activity nothing is shown, yet the method still returns true when
        // offline.
        boolean isConnected = NetworkManager.getInstance().isConnected();
        if (!isConnected) {
            HereAccountUtils.askGoOnlineFromSettings(
                    activity, activityContentView);
        }
        return !isConnected;
    }

    /**
     * Null or empty input fails before matching. matches() requires the whole string to fit
     * Patterns.EMAIL_ADDRESS, so an address with a trailing space is rejected.
     */
    public static boolean validEmail(String email) {
        if (email == null || email.length() < 1) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static ValidateNewPwdResult validateNewPassword(final String newPassword,
                                                           final String emailForComparison) {

        ValidateNewPwdResult result = ValidateNewPwdResult.VALID;

        // Checks run in order (length, then equality with the email, then allowed characters) and
        // the first failure is returned; a length failure is returned as validatePasswordLength
        // reports it.
        if (validatePasswordLength(newPassword) != ValidateNewPwdResult.VALID) {
            result = validatePasswordLength(newPassword);
        } else if (newPassword.equals(emailForComparison)) {
            result = ValidateNewPwdResult.SAME_AS_EMAIL;
        } else {
            // Can not contain control characters
            String controlCharsPattern = "^[\\u0020-\\u007E\\u00A1-\\uFFEF]*$";
            // Accepted characters are U+0020–U+007E and U+00A1–U+FFEF. For example, "pass\tword"
            // gives CONTROL_CHARS, and so do DEL, U+0080–U+00A0 and U+FFF0–U+FFFF. Surrogate
            // halves fall inside the range, so emoji pass.
            if (!newPassword.matches(controlCharsPattern)) {
                result = ValidateNewPwdResult.CONTROL_CHARS;
            }
        }
        return result;
    }

    public static ValidateNewPwdResult validatePasswordLength(final String password) {
        ValidateNewPwdResult result = ValidateNewPwdResult.VALID;
        // A null password is treated as TOO_SHORT rather than throwing.
        if (password == null || password.length() < MIN_PWD_LENGTH) {
            result = ValidateNewPwdResult.TOO_SHORT;
        }

        return result;
    }

    /**
     * VALID is returned only when every check passes; each other value names the first check that
     * failed.
     */
    public enum ValidateNewPwdResult {
        VALID, TOO_SHORT, CONTROL_CHARS, SAME_AS_EMAIL,
    }

    public static void showError(final StatefulActivity activity, final String errorMsg,
                                 final View activityContentView) {
        // Because errorMsg is a String, this call resolves to the String-body overload with no
        // title.
        showError(activity, null, errorMsg, activityContentView);
    }

    /**
     * The String and Spanned overloads both pass a null label and listener, so the dialog's
     * positive button keeps the builder's unset behaviour; the Spanned form keeps styled text.
     */
    public static void showError(final StatefulActivity activity, final String title,
                                 final String body, final View activityContentView) {
        showError(activity, title, body, activityContentView,  /* okLabel */
                null,  /*listener */
                null);
    }

    public static void showError(final StatefulActivity activity, final String title,
                                 final Spanned body, final View activityContentView) {
        showError(activity, title, body, activityContentView,  /* okLabel */
                null,  /*listener */
                null);
    }
}
