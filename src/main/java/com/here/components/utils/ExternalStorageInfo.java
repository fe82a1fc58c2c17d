/*
 * Finds a secondary-storage path by trying two system properties through the proxy, then the
 * SECONDARY_STORAGE environment variable, and keeps the first non-empty value.
 */
package com.here.components.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ExternalStorageInfo {
    public static final String PROPERTY_VOLD_EXTERNAL_SD = "vold.path.external_sd";
    public static final String ENVIRONMENT_VAR_SECONDARY_STORAGE = "SECONDARY_STORAGE";
    public static final String PROPERTY_EXTERNAL_SD_CARD = "external_sd_path";

    @NonNull
    public final SystemPropertiesProxy m_systemPropertiesProxy;

    public ExternalStorageInfo(@NonNull SystemPropertiesProxy systemPropertiesProxy) {

        m_systemPropertiesProxy = systemPropertiesProxy;
    }

    @NonNull
    public String getEnvironmentVariable(@NonNull String variable) {
        // System.getenv returns null for an unset variable; it is passed through nullToEmpty
        // before returning.
        return Strings.nullToEmpty(System.getenv(variable));
    }

    /**
     * The order is external_sd_path, then vold.path.external_sd, then the environment variable.
     * The last result is returned as it is, even when empty.
     */
    public String getExternalStoragePath() {
        String sdCardPath = m_systemPropertiesProxy.get(PROPERTY_EXTERNAL_SD_CARD);

        if (TextUtils.isEmpty(sdCardPath)) {
            sdCardPath = m_systemPropertiesProxy.get(PROPERTY_VOLD_EXTERNAL_SD);
        }
        if (TextUtils.isEmpty(sdCardPath)) {
            sdCardPath = getEnvironmentVariable(ENVIRONMENT_VAR_SECONDARY_STORAGE);
        }
        return sdCardPath;
    }

}
