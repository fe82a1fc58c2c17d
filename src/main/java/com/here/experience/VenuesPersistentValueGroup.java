package com.here.experience;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.IntegerPersistentValue;

/**
 * Maintains SharedPreferences that are relative to Venues. Tries to keep everything Venues related
 * in one single SharedPreferences file.
 *
 */

public class VenuesPersistentValueGroup extends AbstractPersistentValueGroup {


    /**
     * Name of the SharedPreferences file. Renaming it leaves previously stored Venues values
     * unread.
     */
    @NonNull
    public static final String PREFERENCES_FILE = "VenuesPreferences";

    /**
     * volatile together with the synchronized accessors keeps creation and reset consistent across
     * threads.
     */
    public static volatile VenuesPersistentValueGroup s_instance;

    /**
     * Developer option: when set, the Venues FTU is kept visible instead of disappearing as
     * normal.
     */
    public final BooleanPersistentValue DevOptionKeepContinuousVenuesFtu = createBooleanPersistentValue(
            "DEVELOPER_OPTION_KEEP_CONTINUOUS_VENUES_FTU", false);

    /**
     * Is used to keep track of how many times Venues FTU is showed.
     */
    public final IntegerPersistentValue VenuesFtuShowCount = createIntegerPersistentValue(
            "VENUES_FTU_COUNT", 0);

    public VenuesPersistentValueGroup(@NonNull final Context context) {
        super(context, PREFERENCES_FILE);
    }

    @NonNull
    public static synchronized VenuesPersistentValueGroup getInstance() {
        if (s_instance == null) {
            // The application context is used so the singleton does not hold on to an activity.
            s_instance = new VenuesPersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    /**
     * Resets the instance.
     */
    public static synchronized void resetInstance() {
        // The next getInstance() builds a new group over the same preferences file.
        s_instance = null;
    }
}
