package com.here.sdk.analytics.internal;

/** Type of location reporting */
public enum LocationReportingType {
    /** No location reporting */
    DISABLED,

    /** Automatic location reporting */
    AUTO,

    /** Manual location reporting */
    MANUAL;
}
