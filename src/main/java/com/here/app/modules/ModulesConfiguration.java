/*
 * Registers this app's configuration objects with the components, first-time-use and experience
 * module providers. Calling init gives each module the app-specific answers implemented in this
 * package.
 */
package com.here.app.modules;

import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.config.HereExperienceModuleConfigurationProvider;
import com.here.ftu.communication.FtuModule;

public class ModulesConfiguration {
    public static void init() {
        HereComponentsModuleConfigurationProvider.setConfiguration(new HereComponentsConfiguration());
        FtuModule.Companion.setInstance(new FtuModuleConfiguration());
        HereExperienceModuleConfigurationProvider.setConfiguration(new HereExperienceConfiguration());
    }
}
