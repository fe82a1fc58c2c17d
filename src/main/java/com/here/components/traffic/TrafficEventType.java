package com.here.components.traffic;

/**
 * Kinds of traffic event, matched by name against an event's short text. Declared in the order
 * of their labels in MapTrafficEvent.
 */
public enum TrafficEventType {
    ACCIDENT,
    CONGESTION,
    FLOW,
    BLOCKING,
    ROADWORKS,
    OTHER
}
