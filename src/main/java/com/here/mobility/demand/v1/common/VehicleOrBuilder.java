package com.here.mobility.demand.v1.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by Vehicle and Vehicle.Builder, so code that only reads the fields can
 * take either. The *Bytes getters return the same strings as j_2 values.
 */
public interface VehicleOrBuilder extends
        MessageLiteOrBuilder {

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
    com.google.protobuf.ByteString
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
    com.google.protobuf.ByteString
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
    com.google.protobuf.ByteString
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
    com.google.protobuf.ByteString
        getColorBytes();
}
