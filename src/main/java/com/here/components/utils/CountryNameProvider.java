package com.here.components.utils;

import android.content.Context;
import androidx.annotation.NonNull;

public class CountryNameProvider {
    public static final String COUNTRY_STRING_RESOURCE_PREFIX = "country_";

    /**
     * Converts iso3 country code to localized country name
     * @param context app context. Shouldn't be null.
     * @param iso3LanguageCode iso3 country code
     * @return  localized country name
     *          in case there are no availability localization resource it will return just iso3 country code
     */
    public static String getLocalizedCountryName(@NonNull Context context, String iso3LanguageCode) {
        // The code "DEU" looks up the string resource "country_DEU"; a null code looks up
        // "country_null".
        final String resourceToString = COUNTRY_STRING_RESOURCE_PREFIX + iso3LanguageCode;
        int resourceId = context.getResources().getIdentifier(resourceToString,
                "string", context.getPackageName());
        // getIdentifier returns 0 when no such resource exists, and the code itself is then
        // returned unchanged.
        if(resourceId != 0) {
            return context.getString(resourceId);
        }

        return iso3LanguageCode;
    }
}
