/*
 * Scores a message for a location, and DirectionFilter orders messages by this rank, highest
 * first.
 */
package com.here.iot.dtisdk2.internal.filter.direction;

import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;

interface RelevanceStrategy {
    float getRelevanceRank(ReceivedMessage message, DtiLocation currentLocation);
}
