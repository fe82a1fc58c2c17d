/*
 * Holds one process-wide build-variant configuration in a static field. setConfiguration stores a
 * non-null value, and getConfiguration returns it. Until something has been stored,
 * getConfiguration throws the nested unchecked exception, so setConfiguration must run before any
 * reader.
 */
package com.here.app.config;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * Provides build variant specific configuration. The configuration needs to be set first before
 * accessing it with {@link #getConfiguration()}.
 */
public class HereSuiteModuleConfigurationProvider {

    /**
     * This field is public and assignable, so it can be set without the null check in
     * setConfiguration. Each later assignment replaces the earlier value.
     */
    public static HereSuiteModuleConfiguration s_configuration;

    public static void setConfiguration(@NonNull final HereSuiteModuleConfiguration configuration) {
        s_configuration = Preconditions.checkNotNull(configuration);
    }

    public static void reset() {
    }

    public static HereSuiteModuleConfiguration getConfiguration() {
        if (s_configuration == null) {
            // Fails at once instead of handing callers a null configuration.
            throw new HereSuiteModuleConfigurationNotInitializedException();
        }
        return s_configuration;
    }

    public static class HereSuiteModuleConfigurationNotInitializedException extends RuntimeException {

        private HereSuiteModuleConfigurationNotInitializedException() {
            super("HereComponentsModuleConfiguration must have been initialized.");
        }
    }

}
