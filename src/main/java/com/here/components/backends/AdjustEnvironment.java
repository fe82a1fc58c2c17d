/*
 * Pairs each Adjust environment name with an encrypted app token, which is decrypted only on
 * request using a master password taken from the given context.
 */
package com.here.components.backends;

import android.content.Context;

import com.here.utils.SysUtils;
import com.here.simplecrypto.SimpleCrypto;

public enum AdjustEnvironment {
    
    PRODUCTION("production",
            "B2BE4C3087F5DAB1CEB7B3F48FE139738C3B755122D207364EB9F7B9A653B44E"),

    SANDBOX("sandbox",
            "B2BE4C3087F5DAB1CEB7B3F48FE139738C3B755122D207364EB9F7B9A653B44E");

    private final String m_environment;
    private final String m_appTokenEncrypted;

    AdjustEnvironment(String environment, String appTokenEncrypted) {
        m_environment = environment;
        m_appTokenEncrypted = appTokenEncrypted;
    }

    /**
     * AdjustSink passes this name straight to AdjustConfig as the environment.
     */
    public final String getEnvironment() {
        return m_environment;
    }

    /**
     * Decrypts on every call with no caching, so each call needs a Context to fetch the master
     * password.
     */
    public final String getAppToken(Context context) {
        return SimpleCrypto.decrypt(m_appTokenEncrypted, SysUtils.getMasterPassword(context));
    }
}
