/*
 * Lists the read accessors shared by TaxiOffersRequest and its Builder, so code can read either a
 * finished message or one still being built; the has methods report whether the message fields are
 * set.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.TaxiOfferPreferences;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;

public interface TaxiOffersRequestOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasRoute();
  OffersRequestRoute getRoute();

  String getPickupTime();
  ByteString
      getPickupTimeBytes();

  String getLocale();
  ByteString
      getLocaleBytes();

  boolean hasPreferences();
  TaxiOfferPreferences getPreferences();

  boolean hasMaxNumberOfOffers();
  UInt32Value getMaxNumberOfOffers();
}
