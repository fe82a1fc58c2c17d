package com.here.mobility.demand.v2.common;

import d.g.e.W;
import d.g.e.m;

/**
 * Read-only accessors shared by the message and its Builder.
 */
public interface TaxiPickupLocationOrBuilder extends
    W {

  String getId();
  m
      getIdBytes();

  boolean hasPoint();
  Point getPoint();

  boolean hasAddress();
  Address getAddress();

  double getDistance();

  int getCategoryValue();
  Place.PlaceCategory getCategory();
}
