/*
 * Read access shared by PublicTransportOfferPreferences and its Builder; has* separates an unset
 * limit from one whose value is zero.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;

public interface PublicTransportOfferPreferencesOrBuilder extends MessageLiteOrBuilder {
    UInt32Value getMaxTransfers();

    UInt32Value getMaxWalkingDistanceMeters();

    boolean hasMaxTransfers();

    boolean hasMaxWalkingDistanceMeters();
}
