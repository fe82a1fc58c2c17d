package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

/**
 * The Mobility SDK's application credentials: an app id and an encrypted app secret that signs
 * the application's authentication. Both constants hold the same credentials.
 */
public enum MobilitySdkEnvironment {
    PRODUCTION("YOUR_APP_ID", "79ED06C816FC013E1704A73A2071A8D0936956C55C4C1E801CEF468F665317FD"
            + "C1813D72EF308C642B7C86677DD612589EE83F0D05FE4D6CD0CDCA5537CCA39C"
            + "D44B14EE87905F6243E53BA5C8232EA5382C2ED9D49FFC57E60C428DC96961AD"),
    STAGING("YOUR_APP_ID", "79ED06C816FC013E1704A73A2071A8D0936956C55C4C1E801CEF468F665317FD"
            + "C1813D72EF308C642B7C86677DD612589EE83F0D05FE4D6CD0CDCA5537CCA39C"
            + "D44B14EE87905F6243E53BA5C8232EA5382C2ED9D49FFC57E60C428DC96961AD");

    @NonNull
    private final String m_appId;
    @NonNull
    private final String m_appSecretEncrypted;

    MobilitySdkEnvironment(@NonNull final String appId, @NonNull final String appSecretEncrypted) {
        m_appId = appId;
        m_appSecretEncrypted = appSecretEncrypted;
    }

    @NonNull
    public String getAppId() {
        return m_appId;
    }

    /**
     * Decrypts on every call using the master password.
     */
    @NonNull
    public String getAppSecret(@NonNull final Context context) {
        return SimpleCrypto.decrypt(m_appSecretEncrypted, SysUtils.getMasterPassword(context));
    }
}
