/*
 * Declares the read-only accessors shared by the drop-off location message and its builder: a
 * presence check and a getter for each optional sub-message.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Address;
import com.here.mobility.marketplace.types.v1.Place;
import com.here.mobility.marketplace.types.v1.Point;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TaxiDropoffLocationOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasPoint();
  Point getPoint();

  boolean hasAddress();
  Address getAddress();

  boolean hasPlace();
  Place getPlace();
}
