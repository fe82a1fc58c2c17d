/*
 * Stores the user's home quick-access destination, and the bookkeeping around prompting for it, as
 * typed values in one preferences file, each made from a key and a default by the base-class
 * helpers. One shared instance is built on first use from the application context, and
 * resetInstance drops it so the next getInstance builds a fresh one over the same file. The remote
 * home adapter uses IsHomeWriteTransactionPending from this shared instance, and the data store
 * reads HomeSetOnce.
 */
package com.here.components.quickaccess;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.LocationPersistentValue;
import com.here.components.utils.ApplicationContextProvider;
import com.here.maps.components.R;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.preferences.StringPersistentValue;

public class QuickAccessDestinationPersistentValueGroup extends AbstractPersistentValueGroup {
    // Preference keys
    private static final String KEY_HOME_NAME = "HOME_NAME";
    private static final String KEY_HOME_LOCATION = "HOME_LOCATION";
    private static final String KEY_HOME_PLACE_LINK_NAME = "HOME_PLACE_LINK_NAME";
    private static final String KEY_HOME_SET_ONCE = "HOME_SET_ONCE";
    private static final String KEY_HOME_SESSION_COUNT = "HOME_SESSION_COUNT";
    private static final String KEY_HOME_PROMPT_DISMISSED_TIME = "HOME_PROMPT_DISMISSED_TIME";
    private static final String KEY_HOME_PROMPT_SHOULD_NOT_SHOW_AGAIN = "HOME_PROMPT_SHOULD_NOT_SHOW_AGAIN";
    private static final String KEY_HOME_UPDATED_TIME = "HOME_UPDATED_TIME";
    /**
     * Set true before a remote home write starts and set false once it ends. While it is true, the
     * remote read reports an empty home instead of a half-written one.
     */
    private static final String KEY_IS_HOME_WRITE_TRANSACTION_PENDING = "IS_HOME_WRITE_TRANSACTION_PENDING";

    // Preference files names
    @NonNull
    public static final String PREFERENCES_FILE = "QuickAccessPreferences";

    // Values
    public final StringPersistentValue HomeName;
    public final LocationPersistentValue HomeLocation;
    public final StringPersistentValue HomePlaceLinkName;
    public final BooleanPersistentValue HomeSetOnce;
    public final IntegerPersistentValue HomeSessionCount;
    /**
     * Defaults to 0L until a dismissal time is stored.
     */
    public final LongPersistentValue HomePromptDismissedImplicitlyTime; // last time when the home favorite prompt was dismissed implicitly
    public final BooleanPersistentValue HomePromptShouldNotShowAgain; // true = dont show again
    public final LongPersistentValue HomeUpdatedTime;
    public final BooleanPersistentValue IsHomeWriteTransactionPending;

    // Instance
    public static volatile QuickAccessDestinationPersistentValueGroup s_instance;

    /**
     * Synchronized so that two threads racing on the first call cannot each build an instance. The
     * first call needs ApplicationContextProvider to already supply a context.
     */
    @NonNull
    public static synchronized QuickAccessDestinationPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new QuickAccessDestinationPersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    /**
     * Code that still holds the old instance keeps using it. The next getInstance builds a second
     * instance over the same preferences file.
     */
    @VisibleForTesting
    public static synchronized void resetInstance() {
        s_instance = null;
    }

    public QuickAccessDestinationPersistentValueGroup(@NonNull Context context) {
        super(context, PREFERENCES_FILE);
        
        // The default home name is read from resources once, at construction, so it follows the
        // locale in effect at that moment.
        HomeName = createStringPersistentValue(KEY_HOME_NAME, context.getString(R.string.comp_quickaccess_home_defaultname));
        // The location and link name default to null, which stands for "no home stored".
        HomeLocation = createLocationPersistentValue(KEY_HOME_LOCATION, null);
        HomePlaceLinkName = createStringPersistentValue(KEY_HOME_PLACE_LINK_NAME, null);
        HomeSetOnce = createBooleanPersistentValue(KEY_HOME_SET_ONCE, false);
        HomeSessionCount = createIntegerPersistentValue(KEY_HOME_SESSION_COUNT, 0);
        HomePromptDismissedImplicitlyTime = createLongPersistentValue(KEY_HOME_PROMPT_DISMISSED_TIME, 0L);
        HomePromptShouldNotShowAgain = createBooleanPersistentValue(KEY_HOME_PROMPT_SHOULD_NOT_SHOW_AGAIN, false);
        HomeUpdatedTime = createLongPersistentValue(KEY_HOME_UPDATED_TIME, 0L);
        IsHomeWriteTransactionPending = createBooleanPersistentValue(KEY_IS_HOME_WRITE_TRANSACTION_PENDING, false);
    }
}
