/*
 * Carries the taxi request parameters (passenger and suitcase counts, notes, name, phone and phone
 * prefix) as extras on a state intent with the taxi-params action. Every key shares the
 * TAXIPARAMS. prefix, and each getter reads the extra its setter wrote. The string getters turn a
 * missing extra into an empty string, so callers never receive null from them.
 */
package com.here.routeplanner.intents;

import androidx.annotation.NonNull;

import com.here.components.states.StateIntent;
import com.here.components.utils.Strings;

public class TaxiParamsIntent extends StateIntent {
    /**
     * Prefix joined onto each key below; for example KEY_NOTES becomes TAXIPARAMS.NOTES.
     */
    public static final String KEY_TAXI_PARAMS = "TAXIPARAMS.";
    public static final String KEY_PASSENGRES_COUNT = KEY_TAXI_PARAMS + "PASSENGRES_COUNT";
    public static final String KEY_SUITCASES_COUNT = KEY_TAXI_PARAMS + "SUITCASES_COUNT";
    public static final String KEY_NOTES = KEY_TAXI_PARAMS + "NOTES";
    public static final String KEY_PHONE = KEY_TAXI_PARAMS + "NAME";
    public static final String KEY_NAME = KEY_TAXI_PARAMS + "PHONE";
    public static final String KEY_PHONE_PREFIX = KEY_TAXI_PARAMS + "PHONE_PREFIX";

    public TaxiParamsIntent() {
        super("com.here.intent.action.TAXI_PARAMS");
    }
    public void setPassengersCount(int passengersCount) {
        putExtra(KEY_PASSENGRES_COUNT, passengersCount);
    }

    public int getPassengersCount() {
        // An unset count defaults to one passenger, while suitcases default to zero;
        // RoutingTaxiParamsSelectionBarView.reset shows the same 1 and 0.
        return getIntExtra(KEY_PASSENGRES_COUNT, 1);
    }

    public int getSuitcasesCount() {
        return getIntExtra(KEY_SUITCASES_COUNT, 0);
    }

    public void setSuitcasesCount(int suitcasesCount) {
        putExtra(KEY_SUITCASES_COUNT, suitcasesCount);
    }

    @NonNull
    public String getNotes() {
        return Strings.nullToEmpty(getStringExtra(KEY_NOTES));
    }

    public void setNotes(String notes) {
        putExtra(KEY_NOTES, notes);
    }

    @NonNull
    public String getPhone() {
        return Strings.nullToEmpty(getStringExtra(KEY_PHONE));
    }

    public void setPhone(String phone) {
        putExtra(KEY_PHONE, phone);
    }

    @NonNull
    public String getName() {
        return Strings.nullToEmpty(getStringExtra(KEY_NAME));
    }

    public void setName(String name) {
        putExtra(KEY_NAME, name);
    }

    @NonNull
    public String getPhonePrefixCountryCode() {
        return Strings.nullToEmpty(getStringExtra(KEY_PHONE_PREFIX));
    }

    public void setPhonePrefixCountryCode(String phonePrefixCountryCode) {
        putExtra(KEY_PHONE_PREFIX, phonePrefixCountryCode);
    }
}
