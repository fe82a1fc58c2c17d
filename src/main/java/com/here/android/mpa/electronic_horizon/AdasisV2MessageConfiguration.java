package com.here.android.mpa.electronic_horizon;

import androidx.annotation.NonNull;

import com.nokia.maps.AdasisV2MessageConfigurationImpl;
import com.nokia.maps.ImplLookup;
import com.nokia.maps.annotation.HybridPlus;

/**
 * Thin wrapper: every query and setter reads or writes impl directly.
 */
@HybridPlus
public final class AdasisV2MessageConfiguration
{
    static
    {
        // Registered when the class loads, so impl code can get from a public configuration back
        // to its AdasisV2MessageConfigurationImpl.
        AdasisV2MessageConfigurationImpl.set(new ImplLookup<AdasisV2MessageConfiguration, AdasisV2MessageConfigurationImpl>()
        {
            @Override
            public AdasisV2MessageConfigurationImpl get(AdasisV2MessageConfiguration configuration)
            {
                return AdasisV2MessageConfiguration.getImpl(configuration);
            }
        });
    }

    /**
     * The constructor stores the given impl without copying it, so two wrappers built from one
     * impl share all their flags.
     */
    public final AdasisV2MessageConfigurationImpl impl;

    /**
     * Wraps the given implementation.
     *
     * @param impl The concrete implementation.
     */
    public AdasisV2MessageConfiguration(@NonNull AdasisV2MessageConfigurationImpl impl)
    {
        this.impl = impl;
    }

    /**
     * Throws NullPointerException for a null configuration.
     */
    public static AdasisV2MessageConfigurationImpl getImpl(AdasisV2MessageConfiguration configuration)
    {
        return configuration.impl;
    }

    /**
     * Creates and returns an instance with all message types enabled.
     *
     * @return An instance with all message types enabled.
     */
    @NonNull
    public static AdasisV2MessageConfiguration createAllEnabled() {
        // Differs from createDefaultsEnabled only in which impl factory is called. Either result
        // can then be adjusted with the setters.
        return new AdasisV2MessageConfiguration(AdasisV2MessageConfigurationImpl.createAllEnabled());
    }

    /**
     * Creates and returns an instance with the default message types enabled.
     *
     * @return An instance with the default message types enabled.
     */
    @NonNull
    public static AdasisV2MessageConfiguration createDefaultsEnabled() {
        return new AdasisV2MessageConfiguration(AdasisV2MessageConfigurationImpl.createDefaultsEnabled());
    }

    /**
     * Queries if messages with latitude and longitude information are enabled.
     *
     * @return true if messages with latitude and longitude information are enabled, false
     *         otherwise.
     */
    public boolean isLatitudeLongitudeEnabled()
    {
        // Getters report the current flag, including any change made through a setter after
        // creation.
        return impl.isLatitudeLongitudeEnabled();
    }

    /**
     * Queries if messages with additional meta data information are enabled.
     *
     * @return true if messages with additional meta data information are enabled, false otherwise.
     */
    public boolean isMetaDataEnabled()
    {
        return impl.isMetaDataEnabled();
    }

    /**
     * Queries if messages with permanent variable id (PVID) information are enabled.
     *
     * @return true if messages with permanent variable id (PVID) information are enabled, false
     *         otherwise.
     */
    public boolean isPVIDEnabled()
    {
        return impl.isPVIDEnabled();
    }

    /**
     * Queries if messages with position information are enabled.
     *
     * @return true if messages with position information are enabled, false otherwise.
     */
    public boolean isPositionEnabled()
    {
        return impl.isPositionEnabled();
    }

    /**
     * Queries if messages with road accessibility information are enabled.
     *
     * @return true if messages with road accessibility information are enabled, false
     *         otherwise.
     */
    public boolean isRoadAccessibilityEnabled()
    {
        return impl.isRoadAccessibilityEnabled();
    }

    /**
     * Queries if messages with segment information are enabled.
     *
     * @return true if messages with segment information are enabled, false otherwise.
     */
    public boolean isSegmentEnabled()
    {
        return impl.isSegmentEnabled();
    }

    /**
     * Queries if messages with slope information are enabled.
     *
     * @return true if messages with slope information are enabled, false otherwise.
     */
    public boolean isSlopeEnabled()
    {
        return impl.isSlopeEnabled();
    }

    /**
     * Queries if stub messages are enabled.
     *
     * @return true if stub messages are enabled, false otherwise.
     */
    public boolean isStubEnabled() { return impl.isStubEnabled(); }

    /**
     * Enables or disables messages with latitude and longitude information.
     *
     * @param isEnabled Enables latitude and longitude messages if true, disables them otherwise.
     */
    public void setLatitudeLongitudeEnabled(boolean isEnabled)
    {
        // Setters change impl in place and return nothing. There is no validation of the flags
        // here.
        impl.setLatitudeLongitudeEnabled(isEnabled);
    }

    /**
     * Enables or disables messages with additional meta data information.
     *
     * @param isEnabled Enables meta data messages if true, disables them otherwise.
     */
    public void setMetaDataEnabled(boolean isEnabled)
    {
        impl.setMetaDataEnabled(isEnabled);
    }

    /**
     * Enables or disables messages with permanent variable id (PVID) information.
     *
     * @param isEnabled Enables PVID messages if true, disables them otherwise.
     */
    public void setPVIDEnabled(boolean isEnabled)
    {
        impl.setPVIDEnabled(isEnabled);
    }

    /**
     * Enables or disables messages with position information.
     *
     * @param isEnabled Enables position messages if true, disables them otherwise.
     */
    public void setPositionEnabled(boolean isEnabled)
    {
        impl.setPositionEnabled(isEnabled);
    }

    /**
     * Enables or disables messages with road accessibility information.
     *
     * @param isEnabled Enables road accessibility messages if true, disables them otherwise.
     */
    public void setRoadAccessibilityEnabled(boolean isEnabled)
    {
        impl.setRoadAccessibilityEnabled(isEnabled);
    }

    /**
     * Enables or disables messages with segment information.
     *
     * @param isEnabled Enables segment messages if true, disables them otherwise.
     */
    public void setSegmentEnabled(boolean isEnabled)
    {
        impl.setSegmentEnabled(isEnabled);
    }

    /**
     * Enables or disables messages with slope information.
     *
     * @param isEnabled Enables slope messages if true, disables them otherwise.
     */
    public void setSlopeEnabled(boolean isEnabled)
    {
        impl.setSlopeEnabled(isEnabled);
    }

    /**
     * Enables or disables stub messages.
     *
     * @param isEnabled Enables stub messages if true, disables them otherwise.
     */
    public void setStubEnabled(boolean isEnabled) { impl.setStubEnabled(isEnabled); }

}
