/*
 * Declares the read accessors for the point, its presence and the flag, shared by a request and
 * its builder.
 */
package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.Point;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetVerticalsCoverageRequestOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasPoint();
  Point getPoint();

  boolean getFilterByRestrictions();
}
