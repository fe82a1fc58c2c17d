/*
 * Stand-in for the map SDK's choice of ADASIS v2 message kinds (outside code that can't be had).
 */
package com.nokia.maps;

import com.here.android.mpa.electronic_horizon.AdasisV2MessageConfiguration;

public class AdasisV2MessageConfigurationImpl {
    private boolean m_latitudeLongitude;
    private boolean m_metaData;
    private boolean m_pvid;
    private boolean m_position;
    private boolean m_roadAccessibility;
    private boolean m_segment;
    private boolean m_slope;
    private boolean m_stub;

    public static void set(ImplLookup<AdasisV2MessageConfiguration, AdasisV2MessageConfigurationImpl> lookup) {
    }

    public static AdasisV2MessageConfigurationImpl createAllEnabled() {
        AdasisV2MessageConfigurationImpl impl = createDefaultsEnabled();
        impl.m_latitudeLongitude = impl.m_pvid = impl.m_roadAccessibility = impl.m_slope = true;
        return impl;
    }

    /** Position, segment, stub and meta data messages. */
    public static AdasisV2MessageConfigurationImpl createDefaultsEnabled() {
        AdasisV2MessageConfigurationImpl impl = new AdasisV2MessageConfigurationImpl();
        impl.m_position = impl.m_segment = impl.m_stub = impl.m_metaData = true;
        return impl;
    }

    public boolean isLatitudeLongitudeEnabled() {
        return m_latitudeLongitude;
    }

    public void setLatitudeLongitudeEnabled(boolean enabled) {
        m_latitudeLongitude = enabled;
    }

    public boolean isMetaDataEnabled() {
        return m_metaData;
    }

    public void setMetaDataEnabled(boolean enabled) {
        m_metaData = enabled;
    }

    public boolean isPVIDEnabled() {
        return m_pvid;
    }

    public void setPVIDEnabled(boolean enabled) {
        m_pvid = enabled;
    }

    public boolean isPositionEnabled() {
        return m_position;
    }

    public void setPositionEnabled(boolean enabled) {
        m_position = enabled;
    }

    public boolean isRoadAccessibilityEnabled() {
        return m_roadAccessibility;
    }

    public void setRoadAccessibilityEnabled(boolean enabled) {
        m_roadAccessibility = enabled;
    }

    public boolean isSegmentEnabled() {
        return m_segment;
    }

    public void setSegmentEnabled(boolean enabled) {
        m_segment = enabled;
    }

    public boolean isSlopeEnabled() {
        return m_slope;
    }

    public void setSlopeEnabled(boolean enabled) {
        m_slope = enabled;
    }

    public boolean isStubEnabled() {
        return m_stub;
    }

    public void setStubEnabled(boolean enabled) {
        m_stub = enabled;
    }
}
