/*
 * Bundles, for each account-service environment, the service's own environment value, an encrypted
 * app id and app secret, and an unencrypted app id. The two encrypted values are decrypted on
 * every getter call with the master password from the context, while the other two are returned as
 * stored, so only those getters need a context.
 */
package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.hadroid.HAService;
import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

public enum HereAccountEnvironment {
    PRODUCTION(HAService.HAEnvironment.ProductionEnvironment,
            Credentials.HERE_ACCOUNT_PRODUCTION_APP_ID_ENCRYPTED,
            Credentials.HERE_ACCOUNT_PRODUCTION_APP_SECRET_ENCRYPTED,
            Credentials.HERE_ACCOUNT_PRODUCTION_FACEBOOK_APP_ID),
    STAGING(HAService.HAEnvironment.StagingEnvironment,
            Credentials.HERE_ACCOUNT_STAGING_APP_ID_ENCRYPTED,
            Credentials.HERE_ACCOUNT_STAGING_APP_SECRET_ENCRYPTED,
            Credentials.HERE_ACCOUNT_STAGING_FACEBOOK_APP_ID);

    @NonNull public final HAService.HAEnvironment m_environment;
    @NonNull public final String m_encryptedAppId;
    @NonNull
    public final String m_encryptedAppSecret;
    @NonNull
    public final String m_facebookAppId;

    /**
     * The three string arguments bind by position in the order the constants list them, so a
     * swapped id and secret would still compile but end up in the wrong fields.
     */
    HereAccountEnvironment(@NonNull HAService.HAEnvironment environment,
                           @NonNull String encryptedAppId,
                           @NonNull String encryptedAppSecret,
                           @NonNull String facebookAppid){
        m_environment = environment;
        m_encryptedAppId = encryptedAppId;
        m_encryptedAppSecret = encryptedAppSecret;
        m_facebookAppId = facebookAppid;
    }

    @NonNull
    public String getAppId(@NonNull Context context) {
        return SimpleCrypto.decrypt(m_encryptedAppId, SysUtils.getMasterPassword(context));
    }

    @NonNull
    public String getAppSecret(@NonNull Context context) {
        return SimpleCrypto.decrypt(m_encryptedAppSecret, SysUtils.getMasterPassword(context));
    }

    @NonNull
    public HAService.HAEnvironment getEnvironment() {
        return m_environment;
    }

    @NonNull
    public String getFacebookAppId() {
        return m_facebookAppId;
    }
}
