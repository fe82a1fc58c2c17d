/*
 * Groups the persisted HERE account state as typed values in the preference file named by
 * ACCOUNT_STORE_PREFERENCES_FILE, each with its own key and default. That state covers the
 * signed-in flag, profile fields, account id, bearer token, last refresh time and last login
 * method. getInstance lazily creates one shared group from the application context, and
 * resetInstance drops it. The volatile field makes the latest assignment visible to code that
 * reads s_instance directly.
 */
package com.here.components.account;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.EnumPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.preferences.StringPersistentValue;

/**
 * This class presents SharedPreferences representing state of authentication with HERE account service
 */

public class AccountStorePersistentValueGroup extends AbstractPersistentValueGroup {

    @NonNull
    public static final String ACCOUNT_STORE_PREFERENCES_FILE = "AccountPreferences";

    @Nullable
    public static volatile AccountStorePersistentValueGroup s_instance;

    /**
     * Field initializers run after the superclass constructor returns. Each create call therefore
     * runs once the base class has received the context and file name.
     */
    public final BooleanPersistentValue LoggedIn = createBooleanPersistentValue("LOGGED_IN", false);

    public final StringPersistentValue UserEmail = createStringPersistentValue("EMAIL", null);

    //HERE ACCOUNT ID
    public final StringPersistentValue AccountId = createStringPersistentValue("ACCOUNT_ID", null);

    //HERE ACCOUNT TOKEN
    public final StringPersistentValue BearerToken = createStringPersistentValue("BEARER_TOKEN", null);

    /**
     * Reads as -1L until a value is stored under LAST_REFRESH.
     */
    public final LongPersistentValue LastTokenRefresh = createLongPersistentValue("LAST_REFRESH", -1L);

    public final StringPersistentValue UserFirstName = createStringPersistentValue("FIRSTNAME", null);

    public final StringPersistentValue UserLastName = createStringPersistentValue("LASTNAME", null);

    public final StringPersistentValue UserDoB = createStringPersistentValue("DOB", null);

    public final StringPersistentValue UserCountryCode = createStringPersistentValue("COUNTRYCODE", null);

    public final StringPersistentValue UserLanguage = createStringPersistentValue("LANGUAGE", null);

    /**
     * Reads as LoginMethod.NONE until a login method is stored.
     */
    public final EnumPersistentValue<LoginMethod> LastLoginMethod = createEnumPersistentValue("LAST_LOGIN_METHOD", LoginMethod.NONE);


    /**
     * The constructor is public, so separate groups over the same file can exist beside the shared
     * instance.
     */
    public AccountStorePersistentValueGroup(@NonNull final Context context) {
        super(context, ACCOUNT_STORE_PREFERENCES_FILE, true);
    }

    /**
     * The check-and-create step runs under the class lock, so concurrent first calls build only
     * one instance. resetInstance takes the same lock.
     */
    @NonNull
    public static synchronized AccountStorePersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new AccountStorePersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    /**
     * Drops the cached instance so the next call to getInstance() creates a new one
     */
    public static synchronized void resetInstance() {
        // Callers already holding the old instance keep using it. Only later getInstance calls see
        // the replacement.
        s_instance = null;
    }

}
