/*
 * Answers configuration queries from the shared components module with fixed values for this app:
 * a build-time project id, the package name, crash reporting on and the development environment
 * off. Map update availability is read from MapUpdateFeatureSwitch on each call.
 */
package com.here.app.modules;

import androidx.annotation.NonNull;

import com.here.app.maploader.MapUpdateFeatureSwitch;
import com.here.app.maps.BuildConfig;
import com.here.components.config.HereComponentsModuleConfiguration;

public class HereComponentsConfiguration implements HereComponentsModuleConfiguration {
    @Override
    public int getNpsAmplitudeProjectId() {
        return BuildConfig.NPS_AMPLITUDE_PROJECT_ID;
    }

    @Override
    public boolean isMapUpdateEnabled() {
        return MapUpdateFeatureSwitch.isMapUpdateEnabled();
    }

    @NonNull
    @Override
    public String getApplicationPackage() {
        return "com.here.app.maps";
    }

    @Override
    public boolean isCrashlyticsEnabled() {
        return true;
    }

    @Override
    public boolean isDevEnv() {
        return false;
    }
}
