package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Various settings which controls which transport types should be used for transit routing.
/// </summary>
public class TransitProfile
{
    /// <summary>
    /// Use the aerial transport type (like cable car).
    /// </summary>
    public boolean aerial;

    /// <summary>
    /// Use the airplane transport type.
    /// </summary>
    public boolean airplane;

    /// <summary>
    /// true to use the bus transport type.
    /// </summary>
    public boolean bus;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean cityTrain;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing. 
    /// </summary>
    public boolean expressTrain;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean ferry;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean inclined;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean intercityTrain;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean interregionalTrain;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean monorail;

    /// <summary>
    /// Specifies whether the results must follow one single ordered service.
    /// </summary>
    public boolean orderedService;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean rapidBus;

    /// <summary>
    /// Use the regional train transport type.
    /// </summary>
    public boolean regionalTrain;

    /// <summary>
    /// Use the subway transport type.
    /// </summary>
    public boolean subway;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean tram;

    /// <summary>
    /// Specifies whether the transport type should be taken into account for transit routing.
    /// </summary>
    public boolean unknown;
}
