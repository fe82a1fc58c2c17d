package com.here.mobility.demand.v1.common;

import f.g.e.o0;

/**
 * Read-only view shared by Vehicle and Vehicle.Builder, so code that only reads the fields can
 * take either. The *Bytes getters return the same strings as j_2 values.
 */
public interface VehicleOrBuilder extends
        o0 {

    /**
     * <pre>
     * License plate number.
     * </pre>
     */
    String getLicensePlateNumber();
    /**
     * <pre>
     * License plate number.
     * </pre>
     */
    f.g.e.j_2
        getLicensePlateNumberBytes();

    /**
     * <pre>
     * Vehicle's type.
     * </pre>
     */
    int getVehicleTypeValue();
    /**
     * <pre>
     * Vehicle's type.
     * </pre>
     */
    Vehicle.VehicleType getVehicleType();

    /**
     * <pre>
     * Vehicle's manufacturer.
     * </pre>
     */
    String getMake();
    /**
     * <pre>
     * Vehicle's manufacturer.
     * </pre>
     */
    f.g.e.j_2
        getMakeBytes();

    /**
     * <pre>
     * Vehicle's model.
     * </pre>
     */
    String getModel();
    /**
     * <pre>
     * Vehicle's model.
     * </pre>
     */
    f.g.e.j_2
        getModelBytes();

    /**
     * <pre>
     * The color of the vehicle.
     * </pre>
     */
    String getColor();
    /**
     * <pre>
     * The color of the vehicle.
     * </pre>
     */
    f.g.e.j_2
        getColorBytes();
}
