package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 *Device details relating to network at SDK Event Time stamp
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.sdk.events.v1.DeviceNetwork}
 */
public final class DeviceNetwork extends
        GeneratedMessageLite<DeviceNetwork, DeviceNetwork.Builder> implements
        // @@protoc_insertion_point(message_implements:com.here.mobility.sdk.events.v1.DeviceNetwork)
        DeviceNetworkOrBuilder {
    /**
     * Every string field starts as "" rather than null, so the isEmpty() checks in writeTo,
     * getSerializedSize and VISIT can never meet a null.
     */
    public DeviceNetwork() {
        simOperator_ = "";
        currentOperator_ = "";
        type_ = "";
        serviceState_ = "";
        ipAddr_ = "";
    }

    /**
     * The field numbers fix the stream tags read in MERGE_FROM_STREAM. Renumbering a field here
     * without changing its tag case there would silently drop that field.
     */
    public static final int SIM_OPERATOR_FIELD_NUMBER = 1;
    public String simOperator_;
    /**
     * <pre>
     * Sim operator name; carrier name
     * </pre>
     *
     * <code>optional string sim_operator = 1;</code>
     */
    public String getSimOperator() {
        return simOperator_;
    }
    /**
     * <pre>
     * Sim operator name; carrier name
     * </pre>
     *
     * <code>optional string sim_operator = 1;</code>
     */
    public com.google.protobuf.ByteString
    getSimOperatorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(simOperator_);
    }
    /**
     * <pre>
     * Sim operator name; carrier name
     * </pre>
     *
     * <code>optional string sim_operator = 1;</code>
     */
    private void setSimOperator(
            String value) {
        // Null is refused so the non-null rule set up in the constructor holds. The field keeps
        // its old value when this throws.
        if (value == null) {
            throw new NullPointerException();
        }

        simOperator_ = value;
    }
    /**
     * <pre>
     * Sim operator name; carrier name
     * </pre>
     *
     * <code>optional string sim_operator = 1;</code>
     */
    private void clearSimOperator() {

        // DEFAULT_INSTANCE is built by the constructor, so this resets the field to "". That is
        // the value writeTo leaves out.
        simOperator_ = getDefaultInstance().getSimOperator();
    }
    /**
     * <pre>
     * Sim operator name; carrier name
     * </pre>
     *
     * <code>optional string sim_operator = 1;</code>
     */
    private void setSimOperatorBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The check runs before the assignment, so if it throws, the field keeps its previous
        // value.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        simOperator_ = value.toStringUtf8();
    }

    public static final int CURRENT_OPERATOR_FIELD_NUMBER = 2;
    public String currentOperator_;
    /**
     * <pre>
     * Name of the current operator on device at SDK Event Timestamp
     * </pre>
     *
     * <code>optional string current_operator = 2;</code>
     */
    public String getCurrentOperator() {
        return currentOperator_;
    }
    /**
     * <pre>
     * Name of the current operator on device at SDK Event Timestamp
     * </pre>
     *
     * <code>optional string current_operator = 2;</code>
     */
    public com.google.protobuf.ByteString
    getCurrentOperatorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currentOperator_);
    }
    /**
     * <pre>
     * Name of the current operator on device at SDK Event Timestamp
     * </pre>
     *
     * <code>optional string current_operator = 2;</code>
     */
    private void setCurrentOperator(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        currentOperator_ = value;
    }
    /**
     * <pre>
     * Name of the current operator on device at SDK Event Timestamp
     * </pre>
     *
     * <code>optional string current_operator = 2;</code>
     */
    private void clearCurrentOperator() {

        currentOperator_ = getDefaultInstance().getCurrentOperator();
    }
    /**
     * <pre>
     * Name of the current operator on device at SDK Event Timestamp
     * </pre>
     *
     * <code>optional string current_operator = 2;</code>
     */
    private void setCurrentOperatorBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        currentOperator_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    public String type_;
    /**
     * <pre>
     * Type of the device connection
     * Currently supported types: "unknown", "2G", "3G", "4G",
     *                            "5G" and "Wi-Fi"
     * </pre>
     *
     * <code>optional string type = 3;</code>
     */
    public String getType() {
        return type_;
    }
    /**
     * <pre>
     * Type of the device connection
     * Currently supported types: "unknown", "2G", "3G", "4G",
     *                            "5G" and "Wi-Fi"
     * </pre>
     *
     * <code>optional string type = 3;</code>
     */
    public com.google.protobuf.ByteString
    getTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }
    /**
     * <pre>
     * Type of the device connection
     * Currently supported types: "unknown", "2G", "3G", "4G",
     *                            "5G" and "Wi-Fi"
     * </pre>
     *
     * <code>optional string type = 3;</code>
     */
    private void setType(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Any non-null string is accepted. The values listed in the comment above are not checked
        // here.
        type_ = value;
    }
    /**
     * <pre>
     * Type of the device connection
     * Currently supported types: "unknown", "2G", "3G", "4G",
     *                            "5G" and "Wi-Fi"
     * </pre>
     *
     * <code>optional string type = 3;</code>
     */
    private void clearType() {

        type_ = getDefaultInstance().getType();
    }
    /**
     * <pre>
     * Type of the device connection
     * Currently supported types: "unknown", "2G", "3G", "4G",
     *                            "5G" and "Wi-Fi"
     * </pre>
     *
     * <code>optional string type = 3;</code>
     */
    private void setTypeBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();
    }

    public static final int SERVICE_STATE_FIELD_NUMBER = 4;
    public String serviceState_;
    /**
     * <pre>
     * Available service state at SDK Event Timestamp
     * Currently supported service states: "unknown", "emergency_only",
     *        "in_service", "no_service", "out_of_service", "power_off"
     * </pre>
     *
     * <code>optional string service_state = 4;</code>
     */
    public String getServiceState() {
        return serviceState_;
    }
    /**
     * <pre>
     * Available service state at SDK Event Timestamp
     * Currently supported service states: "unknown", "emergency_only",
     *        "in_service", "no_service", "out_of_service", "power_off"
     * </pre>
     *
     * <code>optional string service_state = 4;</code>
     */
    public com.google.protobuf.ByteString
    getServiceStateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(serviceState_);
    }
    /**
     * <pre>
     * Available service state at SDK Event Timestamp
     * Currently supported service states: "unknown", "emergency_only",
     *        "in_service", "no_service", "out_of_service", "power_off"
     * </pre>
     *
     * <code>optional string service_state = 4;</code>
     */
    private void setServiceState(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        serviceState_ = value;
    }
    /**
     * <pre>
     * Available service state at SDK Event Timestamp
     * Currently supported service states: "unknown", "emergency_only",
     *        "in_service", "no_service", "out_of_service", "power_off"
     * </pre>
     *
     * <code>optional string service_state = 4;</code>
     */
    private void clearServiceState() {

        serviceState_ = getDefaultInstance().getServiceState();
    }
    /**
     * <pre>
     * Available service state at SDK Event Timestamp
     * Currently supported service states: "unknown", "emergency_only",
     *        "in_service", "no_service", "out_of_service", "power_off"
     * </pre>
     *
     * <code>optional string service_state = 4;</code>
     */
    private void setServiceStateBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        serviceState_ = value.toStringUtf8();
    }

    public static final int IS_AVAILABLE_FIELD_NUMBER = 5;
    public boolean isAvailable_;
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
    public boolean getIsAvailable() {
        return isAvailable_;
    }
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
    private void setIsAvailable(boolean value) {

        // Both flags can be set to any combination. No setter ties this one to isConnectedWifi.
        isAvailable_ = value;
    }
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
    private void clearIsAvailable() {

        // Clearing to false also means writeTo leaves field 5 out.
        isAvailable_ = false;
    }

    public static final int IP_ADDR_FIELD_NUMBER = 6;
    public String ipAddr_;
    /**
     * <pre>
     * ip_addr is the current link address/es this DeviceNetwork is connected to
     * </pre>
     *
     * <code>optional string ip_addr = 6;</code>
     */
    public String getIpAddr() {
        return ipAddr_;
    }
    /**
     * <pre>
     * ip_addr is the current link address/es this DeviceNetwork is connected to
     * </pre>
     *
     * <code>optional string ip_addr = 6;</code>
     */
    public com.google.protobuf.ByteString
    getIpAddrBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(ipAddr_);
    }
    /**
     * <pre>
     * ip_addr is the current link address/es this DeviceNetwork is connected to
     * </pre>
     *
     * <code>optional string ip_addr = 6;</code>
     */
    private void setIpAddr(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        ipAddr_ = value;
    }
    /**
     * <pre>
     * ip_addr is the current link address/es this DeviceNetwork is connected to
     * </pre>
     *
     * <code>optional string ip_addr = 6;</code>
     */
    private void clearIpAddr() {

        ipAddr_ = getDefaultInstance().getIpAddr();
    }
    /**
     * <pre>
     * ip_addr is the current link address/es this DeviceNetwork is connected to
     * </pre>
     *
     * <code>optional string ip_addr = 6;</code>
     */
    private void setIpAddrBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ipAddr_ = value.toStringUtf8();
    }

    public static final int IS_CONNECTED_WIFI_FIELD_NUMBER = 7;
    public boolean isConnectedWifi_;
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
    public boolean getIsConnectedWifi() {
        return isConnectedWifi_;
    }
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
    private void setIsConnectedWifi(boolean value) {

        // This flag is set on its own. Nothing here makes it depend on isAvailable being true,
        // whatever the table above says.
        isConnectedWifi_ = value;
    }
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
    private void clearIsConnectedWifi() {

        isConnectedWifi_ = false;
    }

    /**
     * An empty string or a false flag is never written. A reader therefore gets the same default
     * back, and cannot tell "unset" from "set to default".
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (!simOperator_.isEmpty()) {
            output.writeString(1, getSimOperator());
        }
        if (!currentOperator_.isEmpty()) {
            output.writeString(2, getCurrentOperator());
        }
        if (!type_.isEmpty()) {
            output.writeString(3, getType());
        }
        if (!serviceState_.isEmpty()) {
            output.writeString(4, getServiceState());
        }
        // Booleans follow the same rule as strings: only true is written.
        if (isAvailable_) {
            output.writeBool(5, isAvailable_);
        }
        if (!ipAddr_.isEmpty()) {
            output.writeString(6, getIpAddr());
        }
        if (isConnectedWifi_) {
            output.writeBool(7, isConnectedWifi_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size is not yet computed. Any other value is returned as is, so the cached
        // size is only right while the fields stay unchanged.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition here must match its twin in writeTo. If one side writes a field the other
        // skips, the computed size and the written bytes disagree.
        if (!simOperator_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getSimOperator());
        }
        if (!currentOperator_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCurrentOperator());
        }
        if (!type_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getType());
        }
        if (!serviceState_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getServiceState());
        }
        if (isAvailable_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, isAvailable_);
        }
        if (!ipAddr_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getIpAddr());
        }
        if (isConnectedWifi_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(7, isConnectedWifi_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static DeviceNetwork parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceNetwork parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceNetwork parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceNetwork parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceNetwork parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceNetwork parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceNetwork parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceNetwork parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceNetwork parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceNetwork parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts from the default instance, so every field begins as "" or false.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceNetwork prototype) {
        // The prototype's values are merged on top of a default-seeded builder, not shared with
        // it.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     *
     * Protobuf type {@code com.here.mobility.sdk.events.v1.DeviceNetwork}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeviceNetwork, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.here.mobility.sdk.events.v1.DeviceNetwork)
            DeviceNetworkOrBuilder {
        // Construct using com.here.mobility.sdk.events.v1.DeviceNetwork.newBuilder()
        private Builder() {
            // The builder works on its own instance, seeded from DEFAULT_INSTANCE.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Sim operator name; carrier name
         * </pre>
         *
         * <code>optional string sim_operator = 1;</code>
         */
        public String getSimOperator() {
            // Getters only read instance, so unlike the mutators they need no copyOnWrite call.
            return instance.getSimOperator();
        }
        /**
         * <pre>
         * Sim operator name; carrier name
         * </pre>
         *
         * <code>optional string sim_operator = 1;</code>
         */
        public com.google.protobuf.ByteString
        getSimOperatorBytes() {
            return instance.getSimOperatorBytes();
        }
        /**
         * <pre>
         * Sim operator name; carrier name
         * </pre>
         *
         * <code>optional string sim_operator = 1;</code>
         */
        public Builder setSimOperator(
                String value) {
            // Every mutator calls copyOnWrite before touching instance. Keep that order when
            // adding a setter. The null check inside instance.setSimOperator still throws after
            // the copy.
            copyOnWrite();
            instance.setSimOperator(value);
            return this;
        }
        /**
         * <pre>
         * Sim operator name; carrier name
         * </pre>
         *
         * <code>optional string sim_operator = 1;</code>
         */
        public Builder clearSimOperator() {
            copyOnWrite();
            instance.clearSimOperator();
            return this;
        }
        /**
         * <pre>
         * Sim operator name; carrier name
         * </pre>
         *
         * <code>optional string sim_operator = 1;</code>
         */
        public Builder setSimOperatorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSimOperatorBytes(value);
            return this;
        }

        /**
         * <pre>
         * Name of the current operator on device at SDK Event Timestamp
         * </pre>
         *
         * <code>optional string current_operator = 2;</code>
         */
        public String getCurrentOperator() {
            return instance.getCurrentOperator();
        }
        /**
         * <pre>
         * Name of the current operator on device at SDK Event Timestamp
         * </pre>
         *
         * <code>optional string current_operator = 2;</code>
         */
        public com.google.protobuf.ByteString
        getCurrentOperatorBytes() {
            return instance.getCurrentOperatorBytes();
        }
        /**
         * <pre>
         * Name of the current operator on device at SDK Event Timestamp
         * </pre>
         *
         * <code>optional string current_operator = 2;</code>
         */
        public Builder setCurrentOperator(
                String value) {
            copyOnWrite();
            instance.setCurrentOperator(value);
            return this;
        }
        /**
         * <pre>
         * Name of the current operator on device at SDK Event Timestamp
         * </pre>
         *
         * <code>optional string current_operator = 2;</code>
         */
        public Builder clearCurrentOperator() {
            copyOnWrite();
            instance.clearCurrentOperator();
            return this;
        }
        /**
         * <pre>
         * Name of the current operator on device at SDK Event Timestamp
         * </pre>
         *
         * <code>optional string current_operator = 2;</code>
         */
        public Builder setCurrentOperatorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCurrentOperatorBytes(value);
            return this;
        }

        /**
         * <pre>
         * Type of the device connection
         * Currently supported types: "unknown", "2G", "3G", "4G",
         *                            "5G" and "Wi-Fi"
         * </pre>
         *
         * <code>optional string type = 3;</code>
         */
        public String getType() {
            return instance.getType();
        }
        /**
         * <pre>
         * Type of the device connection
         * Currently supported types: "unknown", "2G", "3G", "4G",
         *                            "5G" and "Wi-Fi"
         * </pre>
         *
         * <code>optional string type = 3;</code>
         */
        public com.google.protobuf.ByteString
        getTypeBytes() {
            return instance.getTypeBytes();
        }
        /**
         * <pre>
         * Type of the device connection
         * Currently supported types: "unknown", "2G", "3G", "4G",
         *                            "5G" and "Wi-Fi"
         * </pre>
         *
         * <code>optional string type = 3;</code>
         */
        public Builder setType(
                String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <pre>
         * Type of the device connection
         * Currently supported types: "unknown", "2G", "3G", "4G",
         *                            "5G" and "Wi-Fi"
         * </pre>
         *
         * <code>optional string type = 3;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }
        /**
         * <pre>
         * Type of the device connection
         * Currently supported types: "unknown", "2G", "3G", "4G",
         *                            "5G" and "Wi-Fi"
         * </pre>
         *
         * <code>optional string type = 3;</code>
         */
        public Builder setTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
            return this;
        }

        /**
         * <pre>
         * Available service state at SDK Event Timestamp
         * Currently supported service states: "unknown", "emergency_only",
         *        "in_service", "no_service", "out_of_service", "power_off"
         * </pre>
         *
         * <code>optional string service_state = 4;</code>
         */
        public String getServiceState() {
            return instance.getServiceState();
        }
        /**
         * <pre>
         * Available service state at SDK Event Timestamp
         * Currently supported service states: "unknown", "emergency_only",
         *        "in_service", "no_service", "out_of_service", "power_off"
         * </pre>
         *
         * <code>optional string service_state = 4;</code>
         */
        public com.google.protobuf.ByteString
        getServiceStateBytes() {
            return instance.getServiceStateBytes();
        }
        /**
         * <pre>
         * Available service state at SDK Event Timestamp
         * Currently supported service states: "unknown", "emergency_only",
         *        "in_service", "no_service", "out_of_service", "power_off"
         * </pre>
         *
         * <code>optional string service_state = 4;</code>
         */
        public Builder setServiceState(
                String value) {
            copyOnWrite();
            instance.setServiceState(value);
            return this;
        }
        /**
         * <pre>
         * Available service state at SDK Event Timestamp
         * Currently supported service states: "unknown", "emergency_only",
         *        "in_service", "no_service", "out_of_service", "power_off"
         * </pre>
         *
         * <code>optional string service_state = 4;</code>
         */
        public Builder clearServiceState() {
            copyOnWrite();
            instance.clearServiceState();
            return this;
        }
        /**
         * <pre>
         * Available service state at SDK Event Timestamp
         * Currently supported service states: "unknown", "emergency_only",
         *        "in_service", "no_service", "out_of_service", "power_off"
         * </pre>
         *
         * <code>optional string service_state = 4;</code>
         */
        public Builder setServiceStateBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setServiceStateBytes(value);
            return this;
        }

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
        public boolean getIsAvailable() {
            return instance.getIsAvailable();
        }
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
        public Builder setIsAvailable(boolean value) {
            copyOnWrite();
            instance.setIsAvailable(value);
            return this;
        }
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
        public Builder clearIsAvailable() {
            copyOnWrite();
            instance.clearIsAvailable();
            return this;
        }

        /**
         * <pre>
         * ip_addr is the current link address/es this DeviceNetwork is connected to
         * </pre>
         *
         * <code>optional string ip_addr = 6;</code>
         */
        public String getIpAddr() {
            return instance.getIpAddr();
        }
        /**
         * <pre>
         * ip_addr is the current link address/es this DeviceNetwork is connected to
         * </pre>
         *
         * <code>optional string ip_addr = 6;</code>
         */
        public com.google.protobuf.ByteString
        getIpAddrBytes() {
            return instance.getIpAddrBytes();
        }
        /**
         * <pre>
         * ip_addr is the current link address/es this DeviceNetwork is connected to
         * </pre>
         *
         * <code>optional string ip_addr = 6;</code>
         */
        public Builder setIpAddr(
                String value) {
            copyOnWrite();
            instance.setIpAddr(value);
            return this;
        }
        /**
         * <pre>
         * ip_addr is the current link address/es this DeviceNetwork is connected to
         * </pre>
         *
         * <code>optional string ip_addr = 6;</code>
         */
        public Builder clearIpAddr() {
            copyOnWrite();
            instance.clearIpAddr();
            return this;
        }
        /**
         * <pre>
         * ip_addr is the current link address/es this DeviceNetwork is connected to
         * </pre>
         *
         * <code>optional string ip_addr = 6;</code>
         */
        public Builder setIpAddrBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setIpAddrBytes(value);
            return this;
        }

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
        public boolean getIsConnectedWifi() {
            return instance.getIsConnectedWifi();
        }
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
        public Builder setIsConnectedWifi(boolean value) {
            copyOnWrite();
            instance.setIsConnectedWifi(value);
            return this;
        }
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
        public Builder clearIsConnectedWifi() {
            copyOnWrite();
            instance.clearIsConnectedWifi();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.sdk.events.v1.DeviceNetwork)
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // One entry point serves several operations, chosen by method. Any value not handled below
        // ends in UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceNetwork();
            }
            case IS_INITIALIZED: {
                // A non-null result is returned here without checking anything, since no field in
                // this message is marked required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Every field is a String or a boolean, so there is nothing to freeze, and null is
                // returned.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // For each field the call gets four values: whether this side has it, this value,
            // whether the other side has it, and the other value. A string counts as present when
            // non-empty.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceNetwork other = (DeviceNetwork) arg1;
                simOperator_ = visitor.visitString(!simOperator_.isEmpty(),
                        simOperator_,!other.simOperator_.isEmpty(),
                        other.simOperator_);
                currentOperator_ = visitor.visitString(!currentOperator_.isEmpty(),
                        currentOperator_,!other.currentOperator_.isEmpty(),
                        other.currentOperator_);
                type_ = visitor.visitString(!type_.isEmpty(),
                        type_,!other.type_.isEmpty(),
                        other.type_);
                serviceState_ = visitor.visitString(!serviceState_.isEmpty(),
                        serviceState_,!other.serviceState_.isEmpty(),
                        other.serviceState_);
                // For booleans the presence argument is the value itself, so false is treated the
                // same as absent.
                isAvailable_ = visitor.visitBoolean(isAvailable_,
                        isAvailable_, other.isAvailable_,
                        other.isAvailable_);
                ipAddr_ = visitor.visitString(!ipAddr_.isEmpty(),
                        ipAddr_,!other.ipAddr_.isEmpty(),
                        other.ipAddr_);
                isConnectedWifi_ = visitor.visitBoolean(isConnectedWifi_,
                        isConnectedWifi_, other.isConnectedWifi_,
                        other.isConnectedWifi_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Fields are read until a zero tag or a stop at an unknown tag. Stream order does
                // not matter.
                while (!done) {
                    try {
                        // Each tag is field number shifted left by 3, OR-ed with the wire type.
                        // Strings use type 2 and booleans type 0.
                        int tag = input.readTag();
                        switch (tag) {
                            // A zero tag ends the loop, so a stream with no tags leaves every
                            // field at its default.
                            case 0: {
                                done = true;
                                break;
                            }
                            // 10 = (1 << 3) | 2, which is field 1 as a length-delimited string.
                            // Likewise 18, 26, 34 and 50 are fields 2, 3, 4 and 6.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                // If a field appears more than once, each later value overwrites
                                // the earlier one, so the last one wins.
                                simOperator_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                currentOperator_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                type_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                serviceState_ = s;
                                break;
                            }
                            // 40 = (5 << 3) | 0, which is field 5 as a varint. 56 is field 7 in
                            // the same way.
                            case 40: {

                                isAvailable_ = input.readBool();
                                break;
                            }
                            case 50: {
                                String s = input.readStringRequireUtf8();

                                ipAddr_ = s;
                                break;
                            }
                            case 56: {

                                isConnectedWifi_ = input.readBool();
                                break;
                            }
                            default: {
                                // Unknown tags go to this call, and the loop stops only when it
                                // returns false. Fields added by a newer sender do not end parsing
                                // early.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors cannot leave this method as checked exceptions, so they are
                        // wrapped in RuntimeException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // An I/O failure is first turned into an i0 carrying only its message, so
                        // both paths wrap the same type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // After the loop, control falls through to here. The merge result is in this
                // object, but DEFAULT_INSTANCE is what gets returned.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The check is repeated inside the lock so that two threads racing here still
                // create only one parser. The first check avoids taking the lock once PARSER is
                // set.
                if (PARSER == null) {    synchronized (DeviceNetwork.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceNetwork>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.here.mobility.sdk.events.v1.DeviceNetwork)
    public static final DeviceNetwork DEFAULT_INSTANCE;
    static {
        // DEFAULT_INSTANCE must exist before any clear* or newBuilder call reads it. The static
        // block guarantees that on class load.
        DEFAULT_INSTANCE = new DeviceNetwork();
        // It is made immutable because the builders and clear* methods all read their defaults
        // from this shared instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeviceNetwork getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile lets a thread that sees a non-null PARSER also see the finished object built under
     * the lock.
     */
    public static volatile Parser<DeviceNetwork> PARSER;

    public static Parser<DeviceNetwork> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
