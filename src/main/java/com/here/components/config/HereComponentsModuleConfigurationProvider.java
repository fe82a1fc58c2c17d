/*
 * Keeps one program-wide HereComponentsModuleConfiguration in a static field. setConfiguration
 * must run before any getConfiguration, which otherwise throws the nested not-initialized
 * exception.
 */
package com.here.components.config;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

public class HereComponentsModuleConfigurationProvider {

    public static HereComponentsModuleConfiguration s_configuration;

    @NonNull
    public static HereComponentsModuleConfiguration getConfiguration() {
        if (s_configuration == null) {
            throw new HereComponentsModuleConfigurationNotInitializedException();
        }
        return s_configuration;
    }

    public static void setConfiguration(@NonNull HereComponentsModuleConfiguration configuration) {
        // Replaces any earlier configuration; the last call wins.
        s_configuration = Preconditions.checkNotNull(configuration);
    }

    public static void reset() {
    }

    public static class HereComponentsModuleConfigurationNotInitializedException
            extends RuntimeException {

        /**
         * Private, so only getConfiguration in the enclosing class can raise it.
         */
        private HereComponentsModuleConfigurationNotInitializedException() {
            super("HereComponentsModuleConfiguration must have been initialized.");
        }
    }
}
