package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

/// <summary>
/// Transit routing mode.
/// </summary>
public enum TransitRoutingMode
{
    /// <summary>
    /// Transit route will not include time info and information 
    /// on how services (train, bus, etc.) will route from station to station.
    /// </summary>
    @SerializedName("simple")
    SIMPLE,

    /// <summary>
    /// Transit route will enrich a route with timetable data for 
    /// transportation services, arrivals and departures, routed paths.
    /// </summary>
    @SerializedName("timetable")
    TIMETABLE,

    /// <summary>
    /// All possible transit routes will be provided. 
    /// </summary>
    @SerializedName("all")
    ALL,
}
