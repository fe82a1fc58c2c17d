/*
 * Enum mapping each metarouter deployment to its server base URL.
 */
package com.here.components.transit;

public enum TransitMetarouterType {
    PRODUCTION("https://transit.api.here.com"),
    STAGING("http://staging.transit.api.here.com"),
    DEVELOPMENT("http://devel.rnd.transit.api.here.com"),
    DEMO("http://demo.rnd.transit.api.here.com"),
    DATA_TESTING("http://qa.rnd.transit.api.here.com"),
    DATA_INTEGRATION("http://integration.rnd.transit.api.here.com");

    private final String m_value;

    TransitMetarouterType(String value) {
        m_value = value;
    }

    /**
     * Returns the URL rather than the constant name, so concatenation or String.valueOf yields the
     * server address directly.
     */
    @Override
    public final String toString() {
        return m_value;
    }
}
