/*
 * Root of the parsed place response; getStationInfo walks from here through extended and
 * departures down to the schedule.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

/*
 * Helper classes for the Transit response
 */
public class TransitPlace {
    @SerializedName("extended")
    public Extended m_extended;

    public TransitPlace() {
    }

    public Extended getExtended() {
        return m_extended;
    }
}
