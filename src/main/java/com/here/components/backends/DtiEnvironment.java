package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The DTI back ends that the developer options choose from. FILE reads the DTI configuration from
 * a file and MOCK runs a session without a server, so the DTI code asks neither for the values
 * below.
 * <p>
 * Every environment calls the DTI server that the "dti.server" setting (a system property) names,
 * this machine unless it is set, under a path of its own; the "dti.app_id" and "dti.app_code"
 * settings give the credentials sent with each call.
 */
public enum DtiEnvironment {
    CDOT_SIT_V2("sit"),
    CDOT_CIT_V2("cit"),
    FILE("file"),
    MOCK("mock");

    private static final String DEFAULT_SERVER = "http://localhost:8080";

    @NonNull private final String m_path;

    DtiEnvironment(@NonNull String path) {
        m_path = path;
    }

    /**
     * The context is not read: the credentials come from the settings.
     */
    @NonNull
    public String getAppId(@NonNull Context context) {
        return System.getProperty("dti.app_id", "");
    }

    @NonNull
    public String getAppCode(@NonNull Context context) {
        return System.getProperty("dti.app_code", "");
    }

    @NonNull
    public String getClientId() {
        return "cdot";
    }

    @NonNull
    public String getUserManagementAppId() {
        return "cdot";
    }

    @NonNull
    public String getUserManagementAppVersion() {
        return "1.0";
    }

    @NonNull
    public String getLayerName() {
        return "DTI";
    }

    /**
     * Ends in a slash, as all the endpoints below do, so that API paths resolve under it.
     */
    @NonNull
    public String getEndpoint() {
        return System.getProperty("dti.server", DEFAULT_SERVER).replaceAll("/+$", "") + "/"
                + m_path + "/";
    }

    @NonNull
    public String getUserManagementEndpoint() {
        return getEndpoint() + "usermanagement/";
    }

    @NonNull
    public String getIngestionEndpoint() {
        return getEndpoint() + "ingestion/";
    }

    @NonNull
    public String getLocationCastEndpoint() {
        return getEndpoint() + "locationcast/";
    }
}
