package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.Point;

import f.g.e.o0;

/**
 * Read-only accessors shared by the message and its Builder.
 */
public interface GetVerticalsCoverageRequestOrBuilder extends
    o0 {

  boolean hasPoint();
  Point getPoint();

  boolean getFilterByRestrictions();
}
