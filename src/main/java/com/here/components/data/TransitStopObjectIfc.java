/*
 * Read-only view of a transit stop map object: its position, the identifiers of the lines serving
 * it, its name and its stop details.
 */
package com.here.components.data;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.mapping.TransitStopInfo;

import java.util.List;

/**
 * Wrapper interface for map object TransitStopObject.
 */
public interface TransitStopObjectIfc {
    GeoCoordinate getCoordinate();

    List<Identifier> getLines();

    String getName();

    TransitStopInfo getTransitStopInfo();
}
