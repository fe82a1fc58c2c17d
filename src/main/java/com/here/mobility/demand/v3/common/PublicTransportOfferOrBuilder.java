/*
 * Read access to an offer: an id as a String or as raw bytes, a list of route legs read by index
 * or as a whole list, a transfer count, and an expiration timestamp and price estimate that may be
 * unset.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;

import java.util.List;

public interface PublicTransportOfferOrBuilder extends MessageLiteOrBuilder {
    PublicTransportRouteLeg getLegs(int i);

    int getLegsCount();

    List<PublicTransportRouteLeg> getLegsList();

    Timestamp getOfferExpirationTimestamp();

    String getOfferId();

    ByteString getOfferIdBytes();

    PriceEstimate getPriceEstimation();

    int getTransfers();

    /**
     * has* tells an unset message field apart from one that holds only default values.
     */
    boolean hasOfferExpirationTimestamp();

    boolean hasPriceEstimation();
}
