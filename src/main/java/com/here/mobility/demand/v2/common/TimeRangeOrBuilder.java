package com.here.mobility.demand.v2.common;

import f.g.e.o0;

/**
 * Shared read view of the message and its Builder; both getters return 0 when unset.
 */
public interface TimeRangeOrBuilder extends o0 {
    long getFromMs();

    long getToMs();
}
