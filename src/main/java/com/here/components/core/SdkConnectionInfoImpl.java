/*
 * Implements ConnectionInfoImplDelegate by forwarding each getter and setter, one to one, to the
 * matching static method of the SDK's ConnectionInfoImpl. This lets code that holds only the
 * delegate interface read and write the SDK's connection identity: application code, id and
 * version, client SDK name and version, device id and name, platform name and version, and
 * transport info. The class keeps no state of its own, so every value is read from and written to
 * ConnectionInfoImpl directly.
 */
package com.here.components.core;

import com.nokia.maps.ConnectionInfoImpl;

public class SdkConnectionInfoImpl implements ConnectionInfoImplDelegate {
    @Override
    public String getApplicationCode() {
        // Getters return whatever ConnectionInfoImpl currently holds; nothing is cached here.
        return ConnectionInfoImpl.getApplicationCode();
    }

    @Override
    public String getApplicationId() {
        return ConnectionInfoImpl.getApplicationId();
    }

    @Override
    public String getApplicationVersion() {
        return ConnectionInfoImpl.getApplicationVersion();
    }

    @Override
    public String getClientSDKName() {
        return ConnectionInfoImpl.getClientSDKName();
    }

    @Override
    public String getClientSDKVersion() {
        return ConnectionInfoImpl.getClientSDKVersion();
    }

    @Override
    public String getDeviceId() {
        return ConnectionInfoImpl.getDeviceId();
    }

    @Override
    public String getDeviceName() {
        return ConnectionInfoImpl.getDeviceName();
    }

    @Override
    public String getPlatformName() {
        return ConnectionInfoImpl.getPlatformName();
    }

    @Override
    public String getPlatformVersion() {
        return ConnectionInfoImpl.getPlatformVersion();
    }

    @Override
    public String getTransportInfo() {
        return ConnectionInfoImpl.getTransportInfo();
    }

    /**
     * Each setter passes the value through unchanged and returns ConnectionInfoImpl's boolean
     * result as it is, so callers should check that result to learn whether the value was taken.
     */
    @Override
    public boolean setApplicationCode(String value) {
        return ConnectionInfoImpl.setApplicationCode(value);
    }

    @Override
    public boolean setApplicationId(String value) {
        return ConnectionInfoImpl.setApplicationId(value);
    }

    @Override
    public boolean setApplicationVersion(String value) {
        return ConnectionInfoImpl.setApplicationVersion(value);
    }

    @Override
    public boolean setClientSDKName(String value) {
        return ConnectionInfoImpl.setClientSDKName(value);
    }

    @Override
    public boolean setClientSDKVersion(String value) {
        return ConnectionInfoImpl.setClientSDKVersion(value);
    }

    @Override
    public boolean setDeviceId(String value) {
        return ConnectionInfoImpl.setDeviceId(value);
    }

    @Override
    public boolean setDeviceName(String value) {
        return ConnectionInfoImpl.setDeviceName(value);
    }

    @Override
    public boolean setPlatformName(String value) {
        return ConnectionInfoImpl.setPlatformName(value);
    }

    @Override
    public boolean setPlatformVersion(String value) {
        return ConnectionInfoImpl.setPlatformVersion(value);
    }

    @Override
    public boolean setTransportInfo(String value) {
        return ConnectionInfoImpl.setTransportInfo(value);
    }
}
