package com.here.automotive.dtisdk.model.its.jni;

/**
 * Maps which traffic directions a notice applies to onto codes 0 to 3, with -1 meaning not set.
 */
public enum RelevanceTrafficDirection {
    RelevanceTrafficDirection_NOTSET(-1),
    RelevanceTrafficDirection_allTrafficDirections(0),
    RelevanceTrafficDirection_upstreamTraffic(1),
    RelevanceTrafficDirection_downstreamTraffic(2),
    RelevanceTrafficDirection_oppositeTraffic(3);

    private final int value;
    private RelevanceTrafficDirection(int value) { this.value = value; }
    public final int getValue() { return value; }
}
