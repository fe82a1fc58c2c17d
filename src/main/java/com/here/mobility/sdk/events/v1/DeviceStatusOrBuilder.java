package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both DeviceStatus and its Builder, so code that only reads can
 * accept either.
 */
public  interface DeviceStatusOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
     */
    boolean hasCurrentStorage();

    /**
     * <code>.com.here.mobility.sdk.events.v1.CurrentDeviceStorage current_storage = 1;</code>
     */
    CurrentDeviceStorage getCurrentStorage();

    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
     */
    boolean hasNetwork();

    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceNetwork network = 2;</code>
     */
    DeviceNetwork getNetwork();

    /**
     * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
     */
    boolean hasBattery();

    /**
     * <code>.com.here.mobility.sdk.events.v1.BatteryStatus battery = 3;</code>
     */
    BatteryStatus getBattery();
}
