/*
 * Lazily created, process-wide group of two persisted boolean flags. The flags are stored under
 * one group name through the persistent-value base class, using the application context.
 * resetInstance drops the cached object, so the next getInstance call builds a fresh one.
 */
package com.here.components.navigation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;

public class NavigationLicenseDevOps extends AbstractPersistentValueGroup {

    public static NavigationLicenseDevOps s_instance;

    public final BooleanPersistentValue CountryRestrictionCheckDelayed = createBooleanPersistentValue(
            "CountryRestrictionCheckDelayed", false
    );

    public final BooleanPersistentValue PolandNavigable = createBooleanPersistentValue(
            "PolandNavigable", true
    );

    public NavigationLicenseDevOps(@NonNull Context context) {
        super(context, "NAVIGATION_LICENSE_DEV_OPS");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. s_instance is public
     * and non-final, so code outside these methods can also assign it.
     */
    public static synchronized NavigationLicenseDevOps getInstance() {
        if (s_instance == null) {
            s_instance = new NavigationLicenseDevOps(ApplicationContextProvider.getApplicationContext());
        }

        return s_instance;
    }

    public static synchronized void resetInstance() {
        s_instance = null;
    }
}
