package com.here.mobility.demand.v3.api;

import d.g.e.ka;

/**
 * Read-only view shared by the message and its Builder, so callers read fields from either.
 */
public interface GetTransportCoverageRequestOrBuilder extends
    d.g.e.W {

  boolean hasPoint();
  com.here.mobility.marketplace.types.v1.Point getPoint();

  boolean hasFilterByRestrictions();
  ka getFilterByRestrictions();
}
