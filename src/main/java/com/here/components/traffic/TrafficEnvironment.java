/*
 * Enum of three flow-tile server base URLs, one per deployment; TrafficConfiguration reads the
 * chosen one through getBaseUrl to prefix its tile pattern.
 */
package com.here.components.traffic;

public enum TrafficEnvironment {

    PRODUCTION("https://3.traffic.maps.api.here.com/maptile/2.1/flowtile/newest"),
    STAGING("https://3.traffic.maps.cit.api.here.com/maptile/2.1/flowtile/newest"),
    SIT("https://3.traffic.maps.sit.api.here.com/maptile/2.1/flowtile/newest");

    private final String m_baseUrl;

    TrafficEnvironment(final String url) {
        m_baseUrl = url;
    }

    public final String getBaseUrl() {
        return m_baseUrl;
    }
}
