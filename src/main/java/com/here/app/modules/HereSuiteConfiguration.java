/*
 * Supplies this app module's build-variant values. The NPS project id comes from the generated
 * BuildConfig constant, and speech-to-text search is switched on.
 */
package com.here.app.modules;

import com.here.app.config.HereSuiteModuleConfiguration;
import com.here.app.maps.BuildConfig;

public class HereSuiteConfiguration implements HereSuiteModuleConfiguration {
    @Override
    public int getNpsProjectId() {
        return BuildConfig.NPS_AMPLITUDE_PROJECT_ID;
    }

    @Override
    public boolean isSpeechToTextSearchEnabled() {
        return true;
    }
}
