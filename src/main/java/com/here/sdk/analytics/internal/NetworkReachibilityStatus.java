/*
 * Three states: not reachable, or reachable over one of two named network kinds.
 */
package com.here.sdk.analytics.internal;

public enum NetworkReachibilityStatus {
    NOT_REACHABLE,
    REACHABLE_VIA_WIFI,
    REACHABLE_VIA_WWAN;
}
