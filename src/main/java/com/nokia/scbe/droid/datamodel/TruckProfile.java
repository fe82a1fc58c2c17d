package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Various parameters related to the truck specification, dimensions and weight.
/// </summary>
public class TruckProfile
{
    /// <summary>
    /// The width of the truck (includes trailer). Unit is meters.
    /// </summary>
    public float width;

    /// <summary>
    /// The length of the truck (includes trailer). Unit is meters.
    /// </summary>
    public float length;

    /// <summary>
    /// The weight of the truck. Unit is kilograms.
    /// </summary>
    public int weight;

    /// <summary>
    /// The weight of the truck's trailer. Unit is kilograms.
    /// </summary>
    public int trailerWeight;

    /// <summary>
    /// The maximum weight the truck's axle can support. Unit is kilograms.
    /// </summary>
    public int axleMaxWeight;

    /// <summary>
    /// Indicates whether the truck carries hazardous goods.
    /// </summary>
    public boolean hasHazardousGoods;
}
