package com.here.mobility.sdk.events.v1;

import f.g.e.o0;

/**
 * Getters shared by Point and its Builder.
 */
public interface PointOrBuilder extends o0 {

    double getLat();

    double getLng();

    double getAccuracy();
}
