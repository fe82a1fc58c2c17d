package com.here.components.config;

/**
 * Defines application specific feature switches
 */
public interface HereExperienceModuleConfiguration {

    /**
     * @return true if MapUpdate service is enabled.
     */
    boolean isMapUpdateEnabled();
}
