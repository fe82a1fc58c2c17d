package com.here.components.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.here.utils.Preconditions;

import java.util.Locale;

public final class StringUtils {

    /**
     * Throws so the class is never instantiated, even though the constructor is public.
     */
    public StringUtils() {
        throw new AssertionError("No instances");
    }

    /**
     * Get Android resource string using specified locale.
     * It restores locale at the end of processing.
     */
    @NonNull
    public static String getStringForLocale(@NonNull Context context,
                                            @StringRes int stringId,
                                            @NonNull Locale locale) {
        Resources resources = context.getResources();
        // The configuration is changed in place and pushed back with updateConfiguration, so every
        // user of these Resources sees the requested locale until it is restored below.
        Configuration config = resources.getConfiguration(); // live object

        // Saved so the caller's locale is back in place when the method returns.
        Locale oldLocale = config.locale;
        config.locale = Preconditions.checkNotNull(locale);
        resources.updateConfiguration(config, null);

        // Resource string gets fetched in context of requested locale
        String str = resources.getString(stringId);

        // restore
        config.locale = oldLocale;
        resources.updateConfiguration(config, null);

        return str;
    }
}
