/*
 * Holds one application Context in a static field so that code without a Context can reach one.
 * initApplicationContext must run before getApplicationContext, and reset clears the field again.
 */
package com.here.components.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * Provides access to the ApplicationContext
 */
public class ApplicationContextProvider {

    public static Context s_appContext;

    /**
     * @return the application context set via initApplicationContext
     */
    @NonNull
    public static Context getApplicationContext() {
        return Preconditions.checkNotNull(
                s_appContext,
                "Call ApplicationContextProvider.initApplicationContext(Context) first in your Application.onCreate"
        );
    }

    public static void initApplicationContext(
            @NonNull Context context
    ) {
        // Storing the application context rather than the passed one avoids keeping an Activity or
        // other short-lived context alive.
        s_appContext = context.getApplicationContext();
    }

    public static void reset() {
        s_appContext = null;
    }

}
