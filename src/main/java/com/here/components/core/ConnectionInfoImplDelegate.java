/*
 * Declares a contract of ten String fields describing an application, device, platform, client SDK
 * and transport, each with a setter and a matching getter, so an implementation can store these
 * values wherever it chooses.
 */
package com.here.components.core;

/**
 * This interface will be used by a ConnectionInfoImpl object to get and
 * set the values of the ConnectionInfo fields.
 */
public interface ConnectionInfoImplDelegate {

    /**
     * Each setter takes the new String value and returns a boolean, whose meaning is left to the
     * implementation.
     */
    public boolean setApplicationId(String applicationId);

    public boolean setApplicationCode(String applicationCode);

    public boolean setDeviceId(String deviceId);

    public boolean setDeviceName(String deviceName);

    public boolean setApplicationVersion(String applicationVersion);

    public boolean setPlatformName(String platformName);

    public boolean setPlatformVersion(String platformVersion);

    public boolean setClientSDKVersion(String clientSDKVersion);

    public boolean setClientSDKName(String clientSDKName);

    public boolean setTransportInfo(String transportInfo);

    /**
     * Getters follow in the same order as the setters above, one per field.
     */
    public String getApplicationId();

    public String getApplicationCode();

    public String getDeviceId();

    public String getDeviceName();

    public String getApplicationVersion();

    public String getPlatformName();

    public String getPlatformVersion();

    public String getClientSDKVersion();

    public String getClientSDKName();

    public String getTransportInfo();
}
