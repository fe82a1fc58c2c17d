/*
 * Mutable set of sixteen public boolean flags named for transit modes, plus an unknown flag; every
 * flag starts false, so a new instance has none set.
 */
package com.here.scbedroid.datamodel;

public class  TransitProfile {
    public boolean bus;
    public boolean expressTrain;
    public boolean cityTrain;
    public boolean regionalTrain;
    public boolean rapidBus;
    public boolean subway;
    public boolean intercityTrain;
    public boolean airplane;
    public boolean monorail;
    public boolean inclined;
    public boolean aerial;
    public boolean ferry;
    public boolean orderedService;
    public boolean tram;
    public boolean interregionalTrain;
    public boolean unknown;
};
