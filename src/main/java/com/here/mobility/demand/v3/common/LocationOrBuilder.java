/*
 * Lets callers read point, address and place from either a built Location or its Builder, with a
 * has check for each field.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Address;
import com.here.mobility.marketplace.types.v1.Place;
import com.here.mobility.marketplace.types.v1.Point;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LocationOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasPoint();
  Point getPoint();

  boolean hasAddress();
  Address getAddress();

  boolean hasPlace();
  Place getPlace();
}
