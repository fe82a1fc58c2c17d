/*
 * Five event kinds; EventData.getType returns one of them.
 */
package com.here.sdk.analytics.internal;

public enum EventType {
    SDK,
    IDENTIFY,
    TRACK,
    PAGE,
    SCREEN;
}
