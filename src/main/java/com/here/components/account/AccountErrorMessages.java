/*
 * Turns HERE account results and sign-up field errors into localized strings from the app's
 * resources. Most overloads pick a resource by the enum's ordinal. Anything they do not map falls
 * back to getMessageForDefault, which reads NetworkManager's connectivity at the moment of the
 * call. A null argument throws NullPointerException in every overload that switches, because
 * switching on a null enum or calling ordinal() on it fails.
 */
package com.here.components.account;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.network.NetworkManager;
import com.here.components.utils.HereAccountUtils;
import com.here.maps.components.R;

/**
 * The switches below select on the ordinals of the result enums.
 */
public class AccountErrorMessages {

    /**
     * Ordinals 3, 4, 5, 6, 8 and 9 each get a specific message, and every other ordinal, such as 0
     * or 7, gets the default. Because the cases are ordinals, inserting or reordering constants in
     * SignInResult shifts which message each result receives. Unlike the other overloads, this one
     * returns CharSequence.
     */
    public static CharSequence getMessageFor(HereAccountManager.SignInResult result, @NonNull Context context) {
        switch (result.ordinal()) {
            case 3:
                return context.getResources().getString(R.string.comp_share_dialog_network_connection_failed_message);
            case 4:
                return context.getResources().getString(R.string.comp_signin_error_wrongcredentials);
            case 5:
                return context.getResources().getString(R.string.hereacc_andr_error_invalid_phone_date);
            case 6:
                return context.getResources().getString(R.string.hereacc_andr_error_account_temporarily_locked);
            case 8:
                return context.getResources().getString(R.string.hereacc_andr_error_fb_invalid_email);
            case 9:
                return context.getResources().getString(R.string.hereacc_andr_error_service_not_available);
            default:
                return getMessageForDefault(context);
        }
    }

    /**
     * The same failure can yield different text depending on network state. With no connection
     * this returns the offline sign-in message, and otherwise the general error.
     */
    public static String getMessageForDefault(@NonNull Context context) {
        return !NetworkManager.getInstance().isConnected()
                ? context.getResources().getString(R.string.hereacc_andr_device_offline_signin)
                : context.getResources().getString(R.string.hereacc_andr_error_general);
    }

    /**
     * The switch has only a default branch, so every value of InitiateResetPwdResult gets the
     * default message.
     */
    public static String getMessageFor(HereAccountManager.InitiateResetPwdResult result, @NonNull Context context) {
        switch (result) {
            default:
                return getMessageForDefault(context);
        }
    }

    /**
     * Like the reset-password overload, every AcceptTosResult value falls through to the default
     * message.
     */
    public static String getMessageFor(HereAccountManager.AcceptTosResult result, @NonNull Context context) {
        switch (result){
            default:
                return getMessageForDefault(context);
        }
    }

    /**
     * Ordinal 1 maps to the account-exists message and ordinal 2 to service-not-available. Every
     * other ordinal takes the default.
     */
    public static String getMessageFor(HereAccountManager.SignUpResult result, @NonNull Context context) {
        switch (result.ordinal()) {
            case 1:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_account_exists);
            case 2:
                return context.getResources().getString(R.string.hereacc_andr_error_service_not_available);
            default:
                return getMessageForDefault(context);
        }
    }

    /**
     * Ordinal 0 returns null, so callers get no text for it. Ordinals 1 to 3 pick specific
     * password messages. Any ordinal above 3 gets the not-allowed message instead of the default,
     * so this overload never checks the network.
     */
    public static String getMessageFor(HereAccountUtils.ValidateNewPwdResult result, @NonNull Context context) {
        switch (result.ordinal()) {
            case 1:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_invalid_password_short);
            case 2:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_invalid_characters);
            case 3:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_invalid_password_sameasemail);
            case 0: return null;
            default:
                return context.getResources().getString(R.string.hereacc_andr_error_password_new_not_allowed);
        }
    }

    /**
     * The Context comes first here, unlike the other overloads. Neighbouring ordinals often share
     * a message through fall-through: ordinal 11 falls from case 10 to the short-password text,
     * and 8 and 9 share the date-of-birth text. Ordinals from 15 up get the default.
     */
    public static String getMessageFor(@NonNull Context context, HereAccountManager.InputFieldError error) {
        switch (error.ordinal()) {
            case 0:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_invalid_firstname);
            case 1:
            case 2:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_blacklisted_firstname);
            case 3:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_invalid_lastname);
            case 4:
            case 5:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_blacklisted_lastname);
            case 6:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_blacklisted_email);
            case 7:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_invalid_dateofbirth_underage);
            case 8:
            case 9:
                return context.getResources().getString(R.string.hereacc_andr_signup_field_error_dob_today);
            case 10:
            case 11:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_invalid_password_short);
            case 12:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_invalid_characters);
            case 13:
                return context.getResources().getString(R.string.hereacc_andr_signup_error_password_blacklisted);
            case 14:
                return context.getResources().getString(R.string.hereacc_andr_error_password_new_not_allowed);
            default:
                return getMessageForDefault(context);
        }
    }
}
