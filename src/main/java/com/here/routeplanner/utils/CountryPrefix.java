package com.here.routeplanner.utils;

import androidx.annotation.NonNull;

/**
 * Class to hold a value for display in Country Code picker list.
 */
public class CountryPrefix {
    @NonNull
    public String m_countryCode;
    @NonNull
    public String m_countryName;
    @NonNull
    public String m_prefix;

    /**
     * Stores the three strings as given, without checking length or format; PhoneHelper drops
     * entries whose code is not two characters or whose prefix starts with "+0".
     */
    public CountryPrefix(@NonNull String countryCode,
                         @NonNull String countryName,
                         @NonNull String prefix) {
        m_countryCode = countryCode;
        m_countryName = countryName;
        m_prefix = prefix;
    }

    /**
     * Returns country's alpha-2 code, e.g. US
     */
    @NonNull
    public String getCountryCode() {
        return m_countryCode;
    }

    /**
     * Returns the country's name, e.g. United States
     */
    @NonNull
    public String getCountryName() {
        return m_countryName;
    }

    /**
     * Returns the country's phone prefix, e.g. +1
     */
    @NonNull
    public String getPrefix() {
        return m_prefix;
    }
}
