package com.here.components.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.components.core.AppInitManager;
import com.here.maps.components.R;

/**
 * Show a meaningful error message when init error is encountered by using {@link Toast}
 * and the associated string resources in this project.
 */
public class InitErrorToast {

    /**
     * Shows a {@link Toast} displaying a meaningful error message when an init error is
     * encountered, together with the current {@link AppInitManager.InitState}.
     * If no error message for the passed parameters could be found, no Toast is shown at all.
     *
     * @param context context in which to display the message
     * @param error Init error code
     * @param initState Init state
     */
    public static void showInitErrorToast(Context context, OnEngineInitListener.Error error,
                                          AppInitManager.InitState initState) {
        // Either string is "" when no resource maps to the value.
        String toastString = InitErrorToast.toString(context, error);
        String initStateString = InitErrorToast.toString(context, initState);

        // Only the error text decides whether a toast appears. The init state text is appended on
        // a new line only when present, giving "error\nstate".
        if (toastString != null && !toastString.trim().isEmpty()) {
            if (!TextUtils.isEmpty(initStateString)) {
                toastString += "\n" + initStateString;
            }
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, toastString, duration);
            toast.show();
        }
    }

    /**
     * Converts {@link OnEngineInitListener.Error} into a user friendly string
     *
     * @param context   context to load resources
     * @param error Init error code
     * @return String translated from the init error
     */
    public static String toString(Context context, OnEngineInitListener.Error error) {
        // 0 means no resource. In that case "" is returned, never null, so callers test for
        // emptiness.
        int stringResId = toStringResId(error);

        if (stringResId == 0) {
            return "";
        }

        return context.getString(stringResId);
    }

    /**
     * Converts {@link OnEngineInitListener.Error} into a user friendly string resource id
     *
     * @param error {@link OnEngineInitListener.Error} to convert
     * @return resource id for the describing string
     */
    static public @StringRes int toStringResId(OnEngineInitListener.Error error) {
        // A null error maps to 0, the "no message" id.
        if (error == null) {
            return 0;
        }
        switch (error) {
            case MODEL_NOT_SUPPORTED:
                return R.string.comp_init_error_model_not_supported;
            case USAGE_EXPIRED:
                return R.string.comp_init_error_usage_expired;
            case DEVICE_NOT_SUPPORTED:
                return R.string.comp_init_error_device_not_supported;
            case FILE_RW_ERROR:
                return R.string.comp_init_error_file_rw;
            case BUSY:
                return R.string.comp_init_error_busy;
            case UNKNOWN:
                return R.string.comp_init_error_unknown;
            // NONE maps to 0, so it never produces a toast.
            case NONE:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Converts {@link AppInitManager.InitState} into a user friendly string.
     * This method only maps initialization states to an user-friendly description
     * that can be explained to an end-user. All other states are mapped to an empty string.
     *
     * @param context   context to lookup the localized resource
     * @param initState initialization state
     * @return String which describes the initialization state.
     */
    public static String toString(Context context, AppInitManager.InitState initState) {
        // Same contract as the error overload: "" when no resource maps to the state.
        int stringResId = toStringResId(initState);

        if (stringResId == 0) {
            return "";
        }

        return context.getString(stringResId);
    }

    /**
     * Converts {@link AppInitManager.InitState} into a user friendly string resource id
     *
     * @param initState {@link AppInitManager.InitState} to convert,
     *                  or {@code null}
     * @return resource id for the describing string
     */
    static public @StringRes int toStringResId(@Nullable AppInitManager.InitState initState) {
        // A null state maps to 0, so nothing is appended to the toast.
        if (initState == null) {
            return 0;
        }
        switch (initState) {
            case FAILED_BAD_REMOVE_STORAGE:
                return R.string.comp_init_state_failed_bad_removal_storage;
            case FAILED_SHARED_STORAGE:
                return R.string.comp_init_state_failed_shared_storage;
            // Only the two storage failures have a description; every other state gives 0.
            default:
                return 0;
        }
    }

}
