package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Controls advanced options for all transit routing modes (simple, timetable and all).
/// </summary>
public class TransitOptions
{
    /// <summary>
    /// The maximum number of allowed changes of public transport lines.
    /// </summary>
    public int maxNumberOfChanges;

    /// <summary>
    /// The minimal time in seconds which must be available for changing lines.
    /// </summary>
    public int minDurationForChange;

    /// <summary>
    /// If true, interchanges between the same stations would be combined with walking.
    /// </summary>
    public boolean combineChange;

    /// <summary>
    /// If true means that there would be no preference to route with less transfers or walking over 
    /// travel time in the route query.
    /// </summary>
    public boolean pedestrianOptimized;

    /// <summary>
    /// If true means that transit routing will return routes which avoid the walking phase.
    /// </summary>
    public boolean leastWalking;

    /// <summary>
    /// If true means that walking links that are marked as pedestrian streets should be taken into 
    /// account as allowed for pedestrian movement.
    /// </summary>
    public boolean pedestrianStreet;

    /// <summary>
    /// If true means that absolute preference for routes with less transfers is given.
    /// </summary>
    public boolean fewerTransfers;

    /// <summary>
    /// The walking speed in meters per second.
    /// </summary>
    public int walkSpeed;

    /// <summary>
    /// The absolute limit of the walking distance in meters.
    /// </summary>
    public int maxWalkingDistance;
}
