package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both DeviceNetwork and its Builder implement these getters, so code that only reads can take
 * either one. An unset string reads as "" and an unset flag as false. A value equal to its default
 * therefore looks exactly like one that was never set. Each Bytes getter returns the same text as
 * its String twin. For type and service state, the values listed in the comments are expected but
 * not enforced by the setters.
 */
public interface DeviceNetworkOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.here.mobility.sdk.events.v1.DeviceNetwork)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Sim operator name; carrier name
     * </pre>
     *
     * <code>optional string sim_operator = 1;</code>
     */
    String getSimOperator();
    /**
     * <pre>
     * Sim operator name; carrier name
     * </pre>
     *
     * <code>optional string sim_operator = 1;</code>
     */
    com.google.protobuf.ByteString
    getSimOperatorBytes();

    /**
     * <pre>
     * Name of the current operator on device at SDK Event Timestamp
     * </pre>
     *
     * <code>optional string current_operator = 2;</code>
     */
    String getCurrentOperator();
    /**
     * <pre>
     * Name of the current operator on device at SDK Event Timestamp
     * </pre>
     *
     * <code>optional string current_operator = 2;</code>
     */
    com.google.protobuf.ByteString
    getCurrentOperatorBytes();

    /**
     * <pre>
     * Type of the device connection
     * Currently supported types: "unknown", "2G", "3G", "4G",
     *                            "5G" and "Wi-Fi"
     * </pre>
     *
     * <code>optional string type = 3;</code>
     */
    String getType();
    /**
     * <pre>
     * Type of the device connection
     * Currently supported types: "unknown", "2G", "3G", "4G",
     *                            "5G" and "Wi-Fi"
     * </pre>
     *
     * <code>optional string type = 3;</code>
     */
    com.google.protobuf.ByteString
    getTypeBytes();

    /**
     * <pre>
     * Available service state at SDK Event Timestamp
     * Currently supported service states: "unknown", "emergency_only",
     *        "in_service", "no_service", "out_of_service", "power_off"
     * </pre>
     *
     * <code>optional string service_state = 4;</code>
     */
    String getServiceState();
    /**
     * <pre>
     * Available service state at SDK Event Timestamp
     * Currently supported service states: "unknown", "emergency_only",
     *        "in_service", "no_service", "out_of_service", "power_off"
     * </pre>
     *
     * <code>optional string service_state = 4;</code>
     */
    com.google.protobuf.ByteString
    getServiceStateBytes();

    /**
     * <pre>
     * isAvailable flag returns if this Network object can be requested
     * (via ConnectivityManager.requestNetwork, openConnection or
     * newSocket) and used for communicating with entities. This
     * only indicates whether there is a connected wifi capability
     * available in this network.
     * </pre>
     *
     * <code>optional bool is_available = 5;</code>
     */
    boolean getIsAvailable();

    /**
     * <pre>
     * ip_addr is the current link address/es this DeviceNetwork is connected to
     * </pre>
     *
     * <code>optional string ip_addr = 6;</code>
     */
    String getIpAddr();
    /**
     * <pre>
     * ip_addr is the current link address/es this DeviceNetwork is connected to
     * </pre>
     *
     * <code>optional string ip_addr = 6;</code>
     */
    com.google.protobuf.ByteString
    getIpAddrBytes();

    /**
     * <pre>
     * isConnectedWifi flag is to indicate that this network is available and
     * connected to a wifi or not. The isConnectedWifi is true when isAvailable
     * is true and the device is connected to Wi-Fi
     * For example,
     *       isAvailable | isConnectedWifi
     *            F                  F        - Wifi Unavailable
     *            T                  F        - OhterNetworks available
     *            T                  T        - WifiNetwork is available
     * </pre>
     *
     * <code>optional bool is_connected_wifi = 7;</code>
     */
    boolean getIsConnectedWifi();
}
