package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by TimeRange and its Builder, so callers can accept either.
 */
public interface TimeRangeOrBuilder extends o0 {
    String getFrom();

    j_2 getFromBytes();

    String getTo();

    j_2 getToBytes();
}
