package com.here.automotive.dtisdk.model.its;

/**
 * The ImpactReductionContainer DF contains additional information on vehicle weight, crash
 * response as well as the position of occupants.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.3.</i>
 */
public abstract class ImpactReductionContainer {

    /**
     * No instance is reachable through AlacarteContainer: its has method is always false, and its
     * getter always throws NotAvailableException.
     */
    public abstract char[] getHeightLonCarrLeft();

    public abstract char[] getHeightLonCarrRight();

    public abstract char[] getPosCentMass();

    public abstract char[] getWheelBaseVehicle();

    public abstract char[] getRningRadius();

    public abstract char[] getPosFrontAx();

    public abstract char[] getPositionOfOccupants();

    public abstract char[] getVehicleMass();

    public abstract char[] getRequestResponseIndication();

    public abstract PosConfidenceEllipse getPositionOfPillars();

    public abstract char[] getPosLonCarrRight();

    public abstract char[] getPosLonCarrLeft();
}
