package com.here.components.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Text helpers for labels built from string resources.
 */
public final class HereTextUtils {

    private HereTextUtils() {
    }

    /**
     * @return the string resource with its first character in upper case.
     */
    @NonNull
    public static String getCapitalizedString(@NonNull Context context, @StringRes int resId) {
        return Strings.toFirstCharacterUpperCase(context.getString(resId));
    }
}
