/*
 * Chooses metric, imperial or US imperial distance units and converts them to the navigation SDK's
 * enum. The SIM country decides first. CDMA phones, and phones with no SIM country, fall back to
 * the default locale's country. Britain and Ireland give IMPERIAL, the US gives IMPERIAL_US, and
 * anything else gives METRIC.
 */
package com.here.components.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.units.UnitSystem;
import com.here.utils.Preconditions;

import java.util.Locale;
import java.util.MissingResourceException;

public class UnitsUtils {

    public static final boolean DEBUG = false;
    public static final String LOG_TAG = UnitsUtils.class.getSimpleName();

    @NonNull
    public static UnitSystem determineDistanceUnit(Context context) {
        TelephonyManager telephonyManager = Preconditions.checkNotNull(
                (TelephonyManager) Preconditions.checkNotNull(context).
                        getSystemService(Context.TELEPHONY_SERVICE));
        String simCountryIso = telephonyManager.getSimCountryIso();
        // The phone type stands in for SIM presence here, so a CDMA phone skips the SIM country
        // even if one is reported.
        boolean simCardExists = telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA;
        UnitSystem result;
        if (simCardExists && simCountryIso != null && !simCountryIso.isEmpty()) {
            // SIM country codes are two-letter ISO codes, compared ignoring case. "GB" and "gb"
            // both give IMPERIAL.
            if (simCountryIso.equalsIgnoreCase("gb") || simCountryIso.equalsIgnoreCase("ie")) {
                result = UnitSystem.IMPERIAL;
            } else if (simCountryIso.equalsIgnoreCase("us")) {
                result = UnitSystem.IMPERIAL_US;
            } else {
                result = UnitSystem.METRIC;
            }
        } else {
            result = determineDistanceUnitByLocale();
        }
        return Preconditions.checkNotNull(result);
    }

    @NonNull
    public static UnitSystem determineDistanceUnitByLocale() {
        UnitSystem result;
        // This initial value is the fallback when the locale has no three-letter country code, so
        // a MissingResourceException yields IMPERIAL. A locale with an empty country gives "" and
        // so METRIC.
        String iso3Country = "GBR";

        try {
            iso3Country =  Locale.getDefault().getISO3Country();
        } catch (MissingResourceException ignored) { }

        if (iso3Country.equals("GBR") || iso3Country.equals("IRL")) {
            result = UnitSystem.IMPERIAL;
        } else if (iso3Country.equals("USA")) {
            result = UnitSystem.IMPERIAL_US;
        } else {
            result = UnitSystem.METRIC;
        }

        return Preconditions.checkNotNull(result);

    }

    /**
     * Any UnitSystem value other than these three reaches the default branch and throws
     * IllegalArgumentException.
     */
    public static NavigationManager.UnitSystem toMpaUnitSystem(@NonNull UnitSystem system) {
        switch (system) {
            case METRIC:
                return NavigationManager.UnitSystem.METRIC;
            case IMPERIAL:
                return NavigationManager.UnitSystem.IMPERIAL;
            case IMPERIAL_US:
                return NavigationManager.UnitSystem.IMPERIAL_US;
            default:
                throw new IllegalArgumentException(system + " is not supported by " +
                        "NavigationManager.UnitSystem.");
        }
    }
}
