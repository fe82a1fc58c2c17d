package com.here.components.backends;

import android.content.Context;

import com.here.utils.SysUtils;
import com.here.simplecrypto.SimpleCrypto;

/**
 * Represents Braze environments supported by this application.
 * The key is stored encrypted and decrypted with the master password.
 */
public enum BrazeEnvironment {
    /**
     * Production environment.
     */
    PRODUCTION("9C437144BA0F9F23F9B3839056D9D0E98EB0A98D6CD0A8454B1A1CB710AB26E"
            + "359088EF6A3F0DEF6B633FEF752A13C024FAB82C02FB54445DA22E4D43BAEF093"),

    /**
     * Staging environment.
     */
    STAGING("B51A7FBF0BEB5F5240CF0CB33E88B68BF266FCD91E81E29547E4816D1DEE2420"
            + "B88B9DA1E3C169775AA9038297A37E0F2BE0BF5DDD9A049709CF7131875D5968");

    private final String m_key;

    /**
     * The key is kept exactly as given. Only getKey exposes it, and only in decrypted form.
     */
    BrazeEnvironment(final String key) {
        m_key = key;
    }

    public final String getKey(final Context context) {
        // Decrypts again on every call, using the master password obtained from the context.
        return SimpleCrypto.decrypt(m_key, SysUtils.getMasterPassword(context));
    }
}
