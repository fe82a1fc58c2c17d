/*
 * Names the backend a route came from; routes built from ride offers are tagged MOBILITY_SDK.
 */
package com.here.components.routing;

public enum BackendType {
    SMART_MOBILITY,
    MOBILITY_SDK
}
