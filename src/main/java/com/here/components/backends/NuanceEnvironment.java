/*
 * Enum that holds encrypted app credentials together with a plain server host and port. getAppKey
 * and getAppId decrypt the stored strings with SimpleCrypto, using the master password that
 * SysUtils derives from the given Context. Host and port are returned as stored.
 */
package com.here.components.backends;

import android.content.Context;

import com.here.utils.SysUtils;
import com.here.simplecrypto.SimpleCrypto;

/**
 * Enum containing the information necessary to access the Nuance staging API.
 */
public enum NuanceEnvironment {

    /**
     * Nuance staging environment.
     */
    STAGING("704BA5E4A087B4AE764CB3E131DAC9DF1C5A961CBA87D12138EB034059CC7EC4" +
            "AEA3CD5D339BB974D90C394201C5D219FBF2F1619FBD29629F9C9981EF8EF2667" +
            "5F8B70B94F445346CF0C10A9B21237DAB74E5B6454CE22B6816C4038C011349E3" +
            "E85FECDBCA03C07EC5583A72B6D598546C7BEB06B284D12F37EF7E8571BE66E0D" +
            "E0543C486F26CF9812FD446914C0D263FB1EB1F5D3392BE3CAA4DBFBF0A5D",
            "4077B3506484EF70B0CE85C4EF83EB2119EEA7F4BC0CC540B2F937CCA7" +
            "126926FC984F63481842C080F6BA9FC2897C5C",
            "mtldev11.nuance.com", 443);

    /**
     * Stays encrypted in memory; getAppKey decrypts it on each call.
     */
    private final String m_encryptedAppKey;
    private final String m_encryptedAppId;
    private final String m_serverHost;
    private final int m_serverPort;

    // App key and app id are stored encrypted and decrypted with SimpleCrypto
    NuanceEnvironment(final String encryptedAppKey, final String encryptedAppId,
                      final String serverHost, final int serverPort) {
        m_encryptedAppKey = encryptedAppKey;
        m_encryptedAppId = encryptedAppId;
        m_serverHost = serverHost;
        m_serverPort = serverPort;
    }

    /**
     * The result is not cached, so every call repeats the master-password lookup and the
     * decryption, and each caller must supply a Context.
     */
    public final String getAppKey(Context context) {
        return SimpleCrypto.decrypt(m_encryptedAppKey, SysUtils.getMasterPassword(context));
    }

    public final String getAppId(Context context) {
        return SimpleCrypto.decrypt(m_encryptedAppId, SysUtils.getMasterPassword(context));
    }

    /**
     * Needs no Context, unlike the credential getters.
     */
    public final String getServerHost() {
        return m_serverHost;
    }

    public final int getServerPort() {
        return m_serverPort;
    }

}
