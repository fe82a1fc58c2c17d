// Stand-in for the map SDK's com.here.sdk.telemetry.ResourceMetricsWrapper (outside code that can't be had): the native resource metrics a builder writes into.
package com.here.sdk.telemetry;

public final class ResourceMetricsWrapper {
}
