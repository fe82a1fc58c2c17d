package com.here.components.config;

import androidx.annotation.NonNull;

/**
 * The methods used to configure "components" module to vary apk build on project specific
 * parameters.
 */
public interface HereComponentsModuleConfiguration {

    /**
     * @return true if this is dev environment.
     */
    boolean isDevEnv();

    /**
     * @return true if CrashReporting should be activated.
     */
    boolean isCrashlyticsEnabled();

    /**
     * @return Amplitude project id for NPS.
     */
    int getNpsAmplitudeProjectId();

    /**
     * @return true if MapUpdate service is enabled.
     */
    boolean isMapUpdateEnabled();

    /**
     * The build's flag for research analytics: off unless a build turns it on.
     */
    default boolean isResearchAnalyticsEnabled() {
        return false;
    }

    /**
     * The build's flag for DTI: off unless a build turns it on.
     */
    default boolean isDtiEnabled() {
        return false;
    }

    /**
     * @return application package name
     */
    @NonNull
    String getApplicationPackage();
}
