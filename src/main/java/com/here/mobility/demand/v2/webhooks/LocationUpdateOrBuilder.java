/*
 * Read-only view shared by LocationUpdate and its Builder: presence checks and getters for both
 * sub-messages.
 */
package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.Point;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LocationUpdateOrBuilder extends MessageLiteOrBuilder {
    EventMetadata getEventMetadata();

    Point getPoint();

    boolean hasEventMetadata();

    boolean hasPoint();
}
