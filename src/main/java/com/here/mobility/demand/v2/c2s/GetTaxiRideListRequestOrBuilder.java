/*
 * Type shared by the empty message and its builder, adding no accessors.
 */
package com.here.mobility.demand.v2.c2s;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetTaxiRideListRequestOrBuilder extends
    MessageLiteOrBuilder {


}
