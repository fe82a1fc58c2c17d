package com.here.mobility.sdk.probes.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read side shared by the message and its Builder. getOs and getDevice never return null; use
 * hasOs and hasDevice to tell an unset field from a default one.
 */
public interface ReportProbeEventsRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    List<ProbeEvent> getProbeEventList();

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    ProbeEvent getProbeEvent(int index);

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    int getProbeEventCount();

    /**
     * <code>string user_id = 2;</code>
     */
    java.lang.String getUserId();

    /**
     * <code>string user_id = 2;</code>
     */
    ByteString
    getUserIdBytes();

    /**
     * <code>string sdk_version = 3;</code>
     */
    java.lang.String getSdkVersion();

    /**
     * <code>string sdk_version = 3;</code>
     */
    ByteString
    getSdkVersionBytes();

    /**
     * <code>OS os = 4;</code>
     */
    OS getOs();

    /**
     * <code>OS os = 4;</code>
     */
    boolean hasOs();

    /**
     * <code>Device device = 5;</code>
     */
    Device getDevice();

    /**
     * <code>Device device = 5;</code>
     */
    boolean hasDevice();
}
