package com.here.automotive.dtisdk;

import android.content.Context;

import com.here.automotive.dtisdk.auth.Authenticator;
import com.here.automotive.dtisdk.auth.here.HereAccountAuthenticator;
import com.here.automotive.dtisdk.auth.here.HereAccountConfiguration;
import com.here.automotive.dtisdk.base.Configuration;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.internal.DenmSession;
import com.here.automotive.dtisdk.base.internal.MockSession;

import java.lang.ref.WeakReference;

import static com.here.automotive.dtisdk.base.internal.Preconditions.checkNotNull;
import static com.here.automotive.dtisdk.base.internal.Preconditions.checkState;

/**
 * Entry class for accessing the DTI SDK services.
 */
public class DTIClient {

    /**
     * Static-only holder; all SDK state lives in the static fields below and is shared
     * process-wide.
     */
    private DTIClient() {
        // no instances
    }

    /**
     * Weak so the SDK never keeps the application context alive; getContext and getAuthenticator
     * must cope with it being cleared.
     */
    private static WeakReference<Context> context;
    private static Configuration configuration;
    private static HereAccountConfiguration accountConfiguration;

    /**
     * Volatile so the unlocked first read in getSession and getAuthenticator sees a fully built
     * instance published under the class lock.
     */
    private static volatile Authenticator authenticator;
    private static volatile Session session;

    /**
     * Initialize the SDK without an account configuration.
     *
     * @param ctx the context
     * @param configuration the {@link Configuration} to use
     */
    public static synchronized void init(Context ctx, Configuration configuration) {
        init(ctx, configuration, null);
    }

    /**
     * Initialize the SDK to use the mock session.
     */
    public static synchronized void useMockSession() {
        // Once set, getSession returns this mock without requiring init, since the configuration
        // check runs only while no session exists.
        session = new MockSession();
    }

    /**
     * Initialize the SDK to use the {@link HereAccountAuthenticator} authenticator.
     *
     * @param ctx the context
     * @param configuration the {@link Configuration} to use
     * @param accountConfiguration configuration for {@link HereAccountAuthenticator}
     */
    public static synchronized void init(Context ctx, Configuration configuration,
                                         HereAccountConfiguration accountConfiguration) {
        // Context is stored before configuration is checked, so a null configuration still
        // replaces the context. Calling init again never replaces an existing session or
        // authenticator.
        DTIClient.context = new WeakReference<>(checkNotNull(ctx, "context").getApplicationContext());
        DTIClient.configuration = checkNotNull(configuration, "configuration");
        DTIClient.accountConfiguration = accountConfiguration;
    }

    /**
     * Gets the {@link Session} instance, creating a {@link DenmSession} if none exists yet.
     * The service must be initialized using {@link #init(Context, Configuration)}
     * prior to requesting this instance.
     *
     * @return the {@link Session} instance
     * @throws IllegalStateException if the SDK was not initialized
     */
    public static Session getSession() {
        Session result = session;
        if (result == null) {
            synchronized (DTIClient.class) {
                // Checked inside the lock so a concurrent init is seen; throws
                // IllegalStateException when init was never called.
                checkState(configuration != null, "Call DTIClient.init first");
                result = session;
                if (result == null) {
                    session = result = new DenmSession(configuration);
                }
            }
        }
        return result;
    }

    /**
     * Gets the {@link HereAccountAuthenticator} instance.
     *
     * The service must be initialized using {@link #init(Context, Configuration, HereAccountConfiguration)}
     * prior to requesting this instance.
     *
     * @return the {@link HereAccountAuthenticator} instance
     */
    public static Authenticator getAuthenticator() {
        Authenticator result = authenticator;
        if (result == null) {
            synchronized (DTIClient.class) {
                checkState(accountConfiguration != null, "Set account configuration first");
                // Throws if init was never called or the weakly held context has been collected.
                Context ctx = checkNotNull(checkNotNull(context).get());
                result = authenticator;
                if (result == null) {
                    authenticator = result = new HereAccountAuthenticator(ctx, accountConfiguration);
                }
            }
        }
        return result;
    }

    /**
     * Package-private reset; afterwards getSession and getAuthenticator require init again and
     * build fresh instances.
     */
    static void clear() {
        authenticator = null;
        session = null;
        configuration = null;
        accountConfiguration = null;
        context = null;
    }

    /**
     * Gets the application context that was passed to {@link #init(Context, Configuration)}.
     */
    public static Context getContext() {
        // Null before init, after clear, or once the context has been collected.
        return DTIClient.context == null ? null : DTIClient.context.get();
    }
}
