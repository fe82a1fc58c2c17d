package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by the message and its Builder, so code can take either one. The message's
 * list getter returns its own list, while the Builder's returns a read-only wrapper.
 */
public interface ReportProbeEventsRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.sdk.events.v1.ReportProbeEventsRequest)
    MessageLiteOrBuilder {

  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  List<ProbeEvent> 
      getProbeEventList();
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  ProbeEvent getProbeEvent(int index);
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  int getProbeEventCount();

  /**
   * <code>string device_id = 2;</code>
   */
  String getDeviceId();
  /**
   * <code>string device_id = 2;</code>
   */
  com.google.protobuf.ByteString
      getDeviceIdBytes();

  /**
   * <code>string user_id = 3;</code>
   */
  String getUserId();
  /**
   * <code>string user_id = 3;</code>
   */
  com.google.protobuf.ByteString
      getUserIdBytes();

  /**
   * <code>string sdk_version = 4;</code>
   */
  String getSdkVersion();
  /**
   * <code>string sdk_version = 4;</code>
   */
  com.google.protobuf.ByteString
      getSdkVersionBytes();
}
