/*
 * Stand-in for the map SDK's connection info holder (outside code that can't be had): it keeps the
 * values the app sets, which the SDK sends along with its server requests.
 */
package com.nokia.maps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionInfoImpl {
    private static final Map<String, String> s_values = new ConcurrentHashMap<>();

    private ConnectionInfoImpl() {
    }

    /** Stores a value; false for null, which the SDK can't send. */
    private static boolean set(String name, String value) {
        if (value == null) {
            return false;
        }
        s_values.put(name, value);
        return true;
    }

    public static boolean setApplicationId(String value) {
        return set("ApplicationId", value);
    }

    public static String getApplicationId() {
        return s_values.get("ApplicationId");
    }

    public static boolean setApplicationCode(String value) {
        return set("ApplicationCode", value);
    }

    public static String getApplicationCode() {
        return s_values.get("ApplicationCode");
    }

    public static boolean setDeviceId(String value) {
        return set("DeviceId", value);
    }

    public static String getDeviceId() {
        return s_values.get("DeviceId");
    }

    public static boolean setDeviceName(String value) {
        return set("DeviceName", value);
    }

    public static String getDeviceName() {
        return s_values.get("DeviceName");
    }

    public static boolean setApplicationVersion(String value) {
        return set("ApplicationVersion", value);
    }

    public static String getApplicationVersion() {
        return s_values.get("ApplicationVersion");
    }

    public static boolean setPlatformName(String value) {
        return set("PlatformName", value);
    }

    public static String getPlatformName() {
        return s_values.get("PlatformName");
    }

    public static boolean setPlatformVersion(String value) {
        return set("PlatformVersion", value);
    }

    public static String getPlatformVersion() {
        return s_values.get("PlatformVersion");
    }

    public static boolean setClientSDKVersion(String value) {
        return set("ClientSDKVersion", value);
    }

    public static String getClientSDKVersion() {
        return s_values.get("ClientSDKVersion");
    }

    public static boolean setClientSDKName(String value) {
        return set("ClientSDKName", value);
    }

    public static String getClientSDKName() {
        return s_values.get("ClientSDKName");
    }

    public static boolean setTransportInfo(String value) {
        return set("TransportInfo", value);
    }

    public static String getTransportInfo() {
        return s_values.get("TransportInfo");
    }
}
