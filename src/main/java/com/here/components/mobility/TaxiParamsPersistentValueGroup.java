/*
 * Preferences-backed group of the last taxi booking fields, kept in its own preferences file and
 * reached through a lazily created process-wide instance.
 */
package com.here.components.mobility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.components.preferences.StringPersistentValue;
import com.here.components.utils.ApplicationContextProvider;

/**
 * The taxi booking details the user entered last, offered again for the next booking (notes are
 * not kept).
 */
public class TaxiParamsPersistentValueGroup extends AbstractPersistentValueGroup {

    @NonNull
    public static final String TAXI_PARAMS_PREFERENCES_FILE = "TaxiParamsPreferences";

    @Nullable
    public static volatile TaxiParamsPersistentValueGroup s_instance;

    /**
     * Text fields default to empty, so an unset field reads as empty rather than null.
     */
    public final StringPersistentValue Name = createStringPersistentValue("NAME", "");

    public final StringPersistentValue Phone = createStringPersistentValue("PHONE", "");

    public final StringPersistentValue PhonePrefixCountryCode =
            createStringPersistentValue("PHONE_PREFIX_COUNTRY_CODE", "");

    /**
     * When nothing is stored yet, the group reads as one passenger and no suitcases.
     */
    public final IntegerPersistentValue Passengers = createIntegerPersistentValue("PASSENGERS", 1);

    public final IntegerPersistentValue Suitcases = createIntegerPersistentValue("SUITCASES", 0);

    public TaxiParamsPersistentValueGroup(@NonNull final Context context) {
        super(context, TAXI_PARAMS_PREFERENCES_FILE, true);
    }

    @NonNull
    public static synchronized TaxiParamsPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new TaxiParamsPersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }
}
