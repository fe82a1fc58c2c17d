package com.here.components.traffic;

/**
 * Where the traffic settings prompt stands: it waits for the first use of the traffic layer,
 * is then pending until it has been shown, and is disabled once the user acted on it.
 */
public enum TrafficPromptState {
    WAITING_FOR_FIRST_TRAFFIC_USE,
    PROMPT_PENDING,
    PROMPT_SHOWN,
    DISABLED
}
