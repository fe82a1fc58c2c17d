/*
 * Reports map update availability to the experience module by deferring to MapUpdateFeatureSwitch
 * on each call.
 */
package com.here.app.modules;

import com.here.app.maploader.MapUpdateFeatureSwitch;
import com.here.components.config.HereExperienceModuleConfiguration;

public class HereExperienceConfiguration implements HereExperienceModuleConfiguration {
    @Override
    public boolean isMapUpdateEnabled() {
        return MapUpdateFeatureSwitch.isMapUpdateEnabled();
    }
}
