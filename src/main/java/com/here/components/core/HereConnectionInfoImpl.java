/*
 * Forwards every connection info getter and setter to m_delegate, which starts as
 * SdkConnectionInfoImpl. Callers reach it through the static instance(), so setDelegate changes
 * the answers for all of them at once. Setters return the delegate's own boolean result unchanged.
 */
package com.here.components.core;

/**
 * This class can act as a proxy for connection info calls
 * and redirect them to a default or mock/test instance.
 */
public class HereConnectionInfoImpl implements ConnectionInfoImplDelegate {

    /**
     * Created eagerly when the class loads, so instance() is non-null until reset runs.
     */
    public static HereConnectionInfoImpl s_instance = new HereConnectionInfoImpl();

    public ConnectionInfoImplDelegate m_delegate = new SdkConnectionInfoImpl();

    /**
     * After this, instance() returns null until s_instance is assigned again; nothing in this
     * class assigns it.
     */
    public static void reset() {
        s_instance = null;
    }

    public static HereConnectionInfoImpl instance() {
        return s_instance;
    }

    /**
     * Values passed to setters before the swap stayed with the old delegate, and getters after the
     * swap ask only the new one, so it must be set up again if those values are needed.
     */
    public void setDelegate(final ConnectionInfoImplDelegate delegate) {
        m_delegate = delegate;
    }

    @Override
    public String getApplicationCode() {
        // Each getter returns exactly what the current delegate returns, with no caching or
        // defaulting here.
        return m_delegate.getApplicationCode();
    }

    @Override
    public String getApplicationId() {
        return m_delegate.getApplicationId();
    }

    @Override
    public String getApplicationVersion() {
        return m_delegate.getApplicationVersion();
    }

    @Override
    public String getClientSDKName() {
        return m_delegate.getClientSDKName();
    }

    @Override
    public String getClientSDKVersion() {
        return m_delegate.getClientSDKVersion();
    }

    @Override
    public String getDeviceId() {
        return m_delegate.getDeviceId();
    }

    @Override
    public String getDeviceName() {
        return m_delegate.getDeviceName();
    }

    @Override
    public String getPlatformName() {
        return m_delegate.getPlatformName();
    }

    @Override
    public String getPlatformVersion() {
        return m_delegate.getPlatformVersion();
    }

    @Override
    public String getTransportInfo() {
        return m_delegate.getTransportInfo();
    }

    @Override
    public boolean setApplicationCode(final String applicationCode) {
        // InitMapFactoryTask sets the application id and code through these setters after map
        // engine init, and it does not check the returned flag.
        return m_delegate.setApplicationCode(applicationCode);
    }

    @Override
    public boolean setApplicationId(final String applicationId) {
        return m_delegate.setApplicationId(applicationId);
    }

    @Override
    public boolean setApplicationVersion(final String applicationVersion) {
        return m_delegate.setApplicationVersion(applicationVersion);
    }

    @Override
    public boolean setClientSDKName(final String clientSdkName) {
        return m_delegate.setClientSDKName(clientSdkName);
    }

    @Override
    public boolean setClientSDKVersion(final String clientSdkVersion) {
        return m_delegate.setClientSDKVersion(clientSdkVersion);
    }

    @Override
    public boolean setDeviceId(final String deviceId) {
        return m_delegate.setDeviceId(deviceId);
    }

    @Override
    public boolean setDeviceName(final String deviceName) {
        return m_delegate.setDeviceName(deviceName);
    }

    @Override
    public boolean setPlatformName(final String platformName) {
        return m_delegate.setPlatformName(platformName);
    }

    @Override
    public boolean setPlatformVersion(final String platformVersion) {
        return m_delegate.setPlatformVersion(platformVersion);
    }

    @Override
    public boolean setTransportInfo(final String transportInfo) {
        return m_delegate.setTransportInfo(transportInfo);
    }
}
