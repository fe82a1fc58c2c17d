package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.Point;

import f.g.e.o0;

/**
 * Implemented by LocationUpdate and its Builder, so reads work on either.
 */
public interface LocationUpdateOrBuilder extends o0 {
    EventMetadata getEventMetadata();

    Point getPoint();

    boolean hasEventMetadata();

    boolean hasPoint();
}
