/*
 * Read-only accessors shared by the request and its Builder: presence checks plus getters for
 * point and the restriction filter.
 */
package com.here.mobility.demand.v3.api;

import com.google.protobuf.UInt32Value;

public interface GetTransportCoverageRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasPoint();
  com.here.mobility.marketplace.types.v1.Point getPoint();

  boolean hasFilterByRestrictions();
  UInt32Value getFilterByRestrictions();
}
