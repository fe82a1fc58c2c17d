package com.here.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

/**
 * Android system API wrapper.
 */
public class SysUtils {
    public static final String LOG_TAG = "SysUtils";

    public static Bundle getApplicationMetaData(Context context) {
        Bundle result = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                result = appInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // ignore
        }

        return result;
    }

    public static String getMasterPassword(Context context) {
        String masterPassword = "";

        Bundle metaData = getApplicationMetaData(context);

        if (metaData != null) {
            masterPassword = metaData.getString("com.here.app.encoded.timestamp");
        }

        return masterPassword;
    }

    /**
     * @param simOperatorValue combined MCC and MNC
     * @return mobile country code
     */
    public static String getMcc(@NonNull String simOperatorValue) {
        return simOperatorValue.substring(0, 3);
    }

    /**
     * @param simOperatorValue combined MCC and MNC
     * @return mobile network code
     */
    public static String getMnc(@NonNull String simOperatorValue) {
        return simOperatorValue.substring(3);
    }

    /**
     * Check if mcc belongs to specified country
     *
     * @param context Context
     * @param mcc mobile country code
     * @param country full country name in English
     * @return true if mcc belongs to specified country
     */
    public static boolean isMccFromCountry(@NonNull Context context, @NonNull String mcc,
                                            @NonNull String country) {
        return country.equals(context.getString(R.string.sim_operator_country_name_china))
                && mcc.equals(context.getString(R.string.sim_operator_mcc_china));
    }

    /**
     * Check if mnc belongs to specified country
     *
     * @param context Context
     * @param mnc mobile network code
     * @param country full country name in English
     * @return true if mnc belongs to specified country
     */
    public static boolean isMncFromCountry(@NonNull Context context, @NonNull String mnc,
                                            @NonNull String country) {
        if (country.equals(context.getString(R.string.sim_operator_country_name_china))) {
            String[] mncArray = context.getResources()
                    .getStringArray(R.array.mobile_country_code_mnc_china);

            for (String c : mncArray) {
                if (mnc.equals(c)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @param context Context
     * @param simOperatorValue combined MCC and MNC
     * @param country full country name in English
     * @return true if operator code belongs to specified country
     */
    public static boolean isSimOperatorFromCountry(@NonNull Context context,
                                                   @NonNull String simOperatorValue,
                                                   @NonNull String country) {
        if (simOperatorValue == null || simOperatorValue.isEmpty()
                || simOperatorValue.length() < 3) {
            return false;
        }

        String mcc = getMcc(simOperatorValue);
        String mnc = getMnc(simOperatorValue);

        return SysUtils.isMccFromCountry(context, mcc, country)
                && SysUtils.isMncFromCountry(context, mnc, country);
    }

    /**
     * Check if user is using SIM of country.
     *
     * @param country full country name in English
     * @return true if user is using SIM of country.
     */
    public static boolean isUserSimFromCountry(@NonNull Context context,
                                            @NonNull String country) {
        TelephonyManager telephonyManager = (TelephonyManager)context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();

        return SysUtils.isSimOperatorFromCountry(context, simOperator, country);
    }

    /**
     * Open device settings for this App
     */
    public static void openAppSystemSettings(@NonNull Context context) {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
