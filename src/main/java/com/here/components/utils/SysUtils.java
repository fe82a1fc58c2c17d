package com.here.components.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.here.maps.components.R;

public class SysUtils {

    public static final String LOG_TAG = SysUtils.class.getSimpleName();

    /**
     * Returns the manifest meta-data bundle of this package, or null if there is none or the
     * lookup fails.
     */
    public static Bundle getApplicationMetaData(Context context) {
        Bundle data = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info =
                    packageManager.getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (info != null) {
                data = info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "NameNotFoundException in getApplicationMetaData", e);
        }
        return data;
    }

    /**
     * Returns "" when there is no meta-data bundle, and null when the bundle lacks the key.
     */
    public static String getMasterPassword(Context context) {
        String result = "";
        Bundle metaData = getApplicationMetaData(context);
        if (metaData != null) {
            result = metaData.getString("com.here.app.encoded.timestamp");
        }
        return result;
    }

    /**
     * @param simOperator can be taken from {@link TelephonyManager#getSimOperator()}
     * @return mcc from the SIM Operator.
     */
    public static String getMcc(@NonNull String simOperator) {
        // Needs at least 3 characters, otherwise StringIndexOutOfBoundsException is thrown.
        // Example: "46000" gives "460".
        return simOperator.substring(0, 3);
    }

    /**
     * @param simOperator can be taken from {@link TelephonyManager#getSimOperator()}
     * @return mnc from the SIM Operator.
     */
    public static String getMnc(@NonNull String simOperator) {
        // Everything after the first three characters: "46000" gives "00", and a 3-character input
        // gives "".
        return simOperator.substring(3);
    }

    /**
     * Determines if the MCC from the SIM operator corresponds to the designated country.
     * @param mcc MCC part of the SIM operator
     * @param country country to check the MCC against
     * @return boolean whether both correspond to the same country
     */
    public static boolean isMccFromCountry(
            @NonNull Context context,
            @NonNull String mcc,
            @NonNull String country) {

        // Only the China entry is recognised, and any other country returns false. country must
        // exactly match the string resource text.
        if (country.equals(context.getString(R.string.sim_operator_country_name_china))) {
            return mcc.equals(context.getString(R.string.sim_operator_mcc_china));
        }

        return false;
    }

    /**
     * Determines if the MNC from the SIM operator corresponds to the designated country.
     * @param mnc MNC part of the SIM operator
     * @param country country to check the MNC against
     * @return boolean whether both correspond to the same country
     */
    public static boolean isMncFromCountry(
            @NonNull Context context,
            @NonNull String mnc,
            @NonNull String country) {
        String[] mobileCountryCodes;

        // The MNC must match an entry of the resource array exactly. Any other country returns
        // false.
        if (country.equals(context.getString(R.string.sim_operator_country_name_china))) {
            mobileCountryCodes = context.getResources().getStringArray(
                    R.array.mobile_country_code_mnc_china);
            for (String code : mobileCountryCodes) {
                if (mnc.equals(code)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Determines if the sim operator corresponds to the designated country.
     * @param simOperator SIM operator, expected format "<mcc><mnc>", for example, "46000"
     * @param country country to verify the SIM operator against
     * @return boolean whether both correspond to the same country
     */
    public static boolean isSimOperatorFromCountry(
            @NonNull Context context,
            @NonNull String simOperator,
            @NonNull String country) {

        // The null check comes before isEmpty. length < 3 keeps substring from throwing.
        if (simOperator == null
                || simOperator.isEmpty()
                || simOperator.length() < 3) {
            return false;
        }

        String mcc = simOperator.substring(0, 3);
        String mnc = simOperator.substring(3);

        // Both parts must match. Example: "46000" splits into "460" and "00".
        return isMccFromCountry(context, mcc, country)
                && isMncFromCountry(context, mnc, country);
    }

    public static boolean isUserSimFromCountry(
            @NonNull Context context, @NonNull String country) {
        TelephonyManager telephonyManager =
                (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // An empty operator string falls to the length check and yields false.
        String simOperator = telephonyManager.getSimOperator();
        return isSimOperatorFromCountry(context, simOperator, country);
    }

    public static String getApplicationPackageName() {
        return ApplicationContextProvider.getApplicationContext().getPackageName();
    }

    /**
     * Opens up application detail settings in Android.
     * @param context context to launch intent from
     */
    public static void openAppSystemSettings(@NonNull Context context) {
        Intent intent = new Intent();
        final String packageUrl = "package";
        final String detailsSettings = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        intent.setAction(detailsSettings);
        // A "package:<name>" URI selects this application's details screen.
        intent.setData(Uri.fromParts(packageUrl, context.getPackageName(), null));

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
