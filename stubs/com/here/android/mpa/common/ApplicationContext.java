/*
 * Stand-in for the map SDK's start-up context (outside code that can't be had): the Android
 * context and licence key handed to MapEngine.init.
 */
package com.here.android.mpa.common;

import android.content.Context;

public class ApplicationContext {
    private final Context m_context;
    private String m_licenseKey;

    public ApplicationContext(Context context) {
        m_context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public ApplicationContext setLicenseKey(String licenseKey) {
        m_licenseKey = licenseKey;
        return this;
    }

    Context getContext() {
        return m_context;
    }

    String getLicenseKey() {
        return m_licenseKey;
    }
}
