/*
 * Declares the read accessors shared by PublicTransportOffersRequest and its Builder, so code can
 * read either one. The has methods cover only the three message fields; strings count as absent
 * when empty.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.PublicTransportOfferPreferences;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;

public interface PublicTransportOffersRequestOrBuilder extends MessageLiteOrBuilder {
    String getLocale();

    ByteString getLocaleBytes();

    UInt32Value getMaxNumberOfOffers();

    String getPickupTime();

    ByteString getPickupTimeBytes();

    PublicTransportOfferPreferences getPreferences();

    OffersRequestRoute getRoute();

    boolean hasMaxNumberOfOffers();

    boolean hasPreferences();

    boolean hasRoute();
}
