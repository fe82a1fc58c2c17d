/*
 * Read-only accessors shared by TaxiPickupLocation and its Builder, so code can inspect either one
 * without knowing which it holds.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface TaxiPickupLocationOrBuilder extends
    MessageLiteOrBuilder {

  String getId();
  ByteString
      getIdBytes();

  boolean hasPoint();
  Point getPoint();

  boolean hasAddress();
  Address getAddress();

  double getDistance();

  int getCategoryValue();
  Place.PlaceCategory getCategory();
}
