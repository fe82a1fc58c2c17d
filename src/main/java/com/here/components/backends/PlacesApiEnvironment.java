/*
 * Describes each places API environment by its base URL, an encrypted app id and app code, and an
 * unencrypted license key. The id and code getters decrypt with the master password from the given
 * context on every call, while the URL and license key are returned as stored.
 */
package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

public enum PlacesApiEnvironment {
    /**
     * The base URL ends with a slash, so a relative path can be appended directly.
     */
    PRODUCTION("https://places.hybrid.api.here.com/places/v1/",
            Credentials.PLACES_API_PRODUCTION_APP_ID_ENCRYPTED,
            Credentials.PLACES_API_PRODUCTION_APP_CODE_ENCRYPTED,
            Credentials.PLACES_API_PRODUCTION_LICENSE_KEY),
    STAGING("https://places.nightly.api.here.com/places/v1/",
            Credentials.PLACES_API_STAGING_APP_ID_ENCRYPTED,
            Credentials.PLACES_API_STAGING_APP_CODE_ENCRYPTED,
            Credentials.PLACES_API_STAGING_LICENSE_KEY);

    @NonNull public final String m_url;

    public final @NonNull String m_encryptedAppId;
    public final @NonNull String m_encryptedAppCode;
    public final @NonNull String m_licenseKey;

    /**
     * All four parameters are strings bound by position: URL, encrypted id, encrypted code, then
     * the unencrypted license key, so a misordered argument still compiles.
     */
    PlacesApiEnvironment(@NonNull String url,
                         @NonNull String encryptedAppId,
                         @NonNull String encryptedAppCode,
                         @NonNull String licenseKey) {
        m_url = url;
        m_encryptedAppId = encryptedAppId;
        m_encryptedAppCode = encryptedAppCode;
        m_licenseKey = licenseKey;
    }

    @NonNull
    public String getAppId(@NonNull Context context) {
        return SimpleCrypto.decrypt(m_encryptedAppId, SysUtils.getMasterPassword(context));
    }

    @NonNull
    public String getAppCode(@NonNull Context context) {
        return SimpleCrypto.decrypt(m_encryptedAppCode, SysUtils.getMasterPassword(context));
    }

    @NonNull
    public String getLicenseKey() {
        return m_licenseKey;
    }

    @NonNull
    public String getUrl() {
        return m_url;
    }
}
