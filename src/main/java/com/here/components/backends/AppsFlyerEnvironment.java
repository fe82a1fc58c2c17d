package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

/**
 * Provides the various AppsFlyer configurations:
 * <ul>
 * <li>Apps Flyer production
 * <li>Apps Flyer staging
 * </ul>
 */
public enum AppsFlyerEnvironment {
    /**
     * Keys are kept encrypted and are decrypted only through getKey.
     */
    PRODUCTION("CBB4C30965543F31F13FE8351118FD91600B67399C0AED5A007E6C790576DCACECC8ABDF0A62F4E082CF8D6F5FEAAB60"),
    STAGING("4E0862540C3FFF7B4ED7F49FDC0776464ACBEDD92301FDCEDC82A65D17992A1BD76EE1BBE3227F6C1D696C9D34E3AD13"),
    ;

    public final String m_key;

    /**
     * Constructor.
     *
     * @param key encrypted API key for Apps Flyer for Android
     */
    @SuppressWarnings("SameParameterValue")
    AppsFlyerEnvironment(final String key) {
        m_key = key;
    }

    @NonNull
    public String getKey(@NonNull Context context) {
        // Decrypts with the device master password on every call; the plain key is not cached.
        return SimpleCrypto.decrypt(m_key, SysUtils.getMasterPassword(context));
    }

}
