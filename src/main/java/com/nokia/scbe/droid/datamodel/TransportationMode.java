package com.nokia.scbe.droid.datamodel;

import com.google.b.a.c_2;

/**
 * Constant names and their annotation strings differ and change independently.
 */
public enum TransportationMode {
    @c_2(a = "car") CAR,
    @c_2(a = "walk") WALK,
    @c_2(a = "publicTransport") PUBLIC_TRANSPORT,
    @c_2(a = "bike") BIKE,
    @c_2(a = "truck") TRUCK,
    @c_2(a = "straightLine") STRAIGHT_LINE
}
