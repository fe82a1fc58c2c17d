package com.here.app.config;

/**
 * HereSuite library module configuration interface. Implement this interface in the HereSuite app
 * module build variants and use this class to access build variant specific values.
 */
public interface HereSuiteModuleConfiguration {
    /**
     * Supplied per build variant by the implementing class, such as HereSuiteConfiguration.
     */
    int getNpsProjectId();

    /**
     * The build's flag for speech-to-text search; the backend and developer flags also decide.
     */
    boolean isSpeechToTextSearchEnabled();
}
