/*
 * Time entry of a departure as Gson reads it: an RFC 3339 departure string and an optional
 * platform.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

public class DepartureTime {
    @SerializedName("departure")
    public String m_departureTime;
    @SerializedName("platform")
    public String m_platform;

    public String getDepartureTime (){
        return m_departureTime;
    }

    public String getPlatform (){
        return m_platform;
    }
}
