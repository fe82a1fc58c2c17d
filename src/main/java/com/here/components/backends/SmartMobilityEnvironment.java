/*
 * Lists the transit mobility backends, each fixed to one base URL given at construction.
 * Credentials come from methods rather than fields: the access id is decrypted from one ciphertext
 * with the device master password, which is why it needs a Context.
 */
package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

public enum SmartMobilityEnvironment {
    PRODUCTION("https://mobility.api.example"),
    STAGING("http://cit.mobility.api.example"),

    DEVELOPMENT("http://devel.rnd.transit.api.example"),
    DEMO("http://demo.rnd.transit.api.example"),
    DATA_TESTING("http://qa.rnd.transit.api.example"),
    DATA_INTEGRATION("http://integration.rnd.transit.api.example"),
    FUNCTIONAL_TESTING("http://ftest.rnd.transit.api.example"),
    CUSTOMER_INTEGRATION("http://cit.transit.api.example");

    @NonNull
    public final String m_serverUrl;

    SmartMobilityEnvironment(@NonNull final String serverUrl) {
        m_serverUrl = serverUrl;
    }

    @NonNull
    public String getAccessId(@NonNull final Context context) {
        // The ciphertext is a single literal shared by all constants, so every environment
        // decrypts to the same access id.
        final String encoded = "C346BE77408D2DEEAC2789FE2B87BCBCE3B23F4766674097619AC9182843CED3"
                + "3A612B9E86AB3AAEE769E24C682AB130DE2F24138200C82FB961E503D269485E";
        return SimpleCrypto.decrypt(encoded, SysUtils.getMasterPassword(context));
    }

    @NonNull
    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    @NonNull
    public String getServerUrl() {
        return m_serverUrl;
    }
}
