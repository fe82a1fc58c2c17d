/*
 * Holds one encrypted key per environment and decrypts it on each call with the master password
 * from the given context, so the enum keeps only ciphertext.
 */
package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

public enum NpsAmplitudeEnviroment {
    PRODUCTION(Credentials.NPS_AMPLITUDE_PRODUCTION_KEY_ENCRYPTED),
    STAGING(Credentials.NPS_AMPLITUDE_STAGING_KEY_ENCRYPTED);

    @NonNull public final String m_encryptedSegmentIoKey;

    NpsAmplitudeEnviroment(@NonNull String encryptedSegmentKey) {
        m_encryptedSegmentIoKey = encryptedSegmentKey;
    }

    @NonNull
    public String getKey(@NonNull Context context) {
        // No result is cached; every call decrypts anew.
        return SimpleCrypto.decrypt(m_encryptedSegmentIoKey, SysUtils.getMasterPassword(context));
    }
}
