package com.here.mobility.sdk.events.v1;

import f.g.e.o0;

import java.util.List;

/**
 * Read access shared by the message and its Builder, so code can take either one. The message's
 * list getter returns its own list, while the Builder's returns a read-only wrapper.
 */
public interface ReportProbeEventsRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.sdk.events.v1.ReportProbeEventsRequest)
    o0 {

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
  f.g.e.j_2
      getDeviceIdBytes();

  /**
   * <code>string user_id = 3;</code>
   */
  String getUserId();
  /**
   * <code>string user_id = 3;</code>
   */
  f.g.e.j_2
      getUserIdBytes();

  /**
   * <code>string sdk_version = 4;</code>
   */
  String getSdkVersion();
  /**
   * <code>string sdk_version = 4;</code>
   */
  f.g.e.j_2
      getSdkVersionBytes();
}
