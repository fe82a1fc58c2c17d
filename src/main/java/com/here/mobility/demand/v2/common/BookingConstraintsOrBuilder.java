/*
 * Read-only view of the passenger and suitcase counts, shared by message and builder.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BookingConstraintsOrBuilder extends MessageLiteOrBuilder {

    int getPassengersNo();

    int getSuitcasesNo();
}
