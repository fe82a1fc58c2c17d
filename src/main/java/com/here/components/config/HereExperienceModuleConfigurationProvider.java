/*
 * Keeps one program-wide HereExperienceModuleConfiguration in a static field. setConfiguration
 * must run before getConfiguration, which throws the nested not-initialized exception while the
 * field is still null.
 */
package com.here.components.config;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * Provides access and feature switches configuration
 */
public class HereExperienceModuleConfigurationProvider {

    public static HereExperienceModuleConfiguration s_configuration;

    @NonNull
    public static HereExperienceModuleConfiguration getConfiguration() {
        if (s_configuration == null) {
            throw new HereExperienceModuleConfigurationNotInitializedException();
        }
        return s_configuration;
    }

    public static void setConfiguration(@NonNull HereExperienceModuleConfiguration configuration) {
        // Replaces any earlier configuration; the last call wins.
        s_configuration = Preconditions.checkNotNull(configuration);
    }

    public static void reset() {
    }

    public static class HereExperienceModuleConfigurationNotInitializedException
            extends RuntimeException {

        /**
         * Private, so only getConfiguration in the enclosing class can raise it.
         */
        private HereExperienceModuleConfigurationNotInitializedException() {
            super("HereExperienceModuleConfiguration must have been initialized.");
        }
    }
}
