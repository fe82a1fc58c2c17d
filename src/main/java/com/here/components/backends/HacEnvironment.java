/*
 * Holds one encrypted key per backend environment and decrypts it on request with the master
 * password taken from the given context.
 */
package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

public enum HacEnvironment {
    PRODUCTION(Credentials.HAC_PRODUCTION_KEY_ENCRYPTED),
    STAGING(Credentials.HAC_STAGING_KEY_ENCRYPTED);

    @NonNull public final String m_encryptedSegmentIoKey;

    HacEnvironment(@NonNull String encryptedSegmentIoKey) {
        m_encryptedSegmentIoKey = encryptedSegmentIoKey;
    }

    @NonNull
    public String getKey(@NonNull Context context) {
        // Nothing is cached, so each call decrypts again.
        return SimpleCrypto.decrypt(m_encryptedSegmentIoKey, SysUtils.getMasterPassword(context));
    }
}
