package com.here.mobility.sdk.events.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by ApiCall and ApiCall.Builder. Code that only reads fields can accept
 * either one without building first.
 */
public interface ApiCallOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>int64 start_time = 1;</code>
   */
  long getStartTime();

  /**
   * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
   */
  int getApiCallValue();
  /**
   * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
   */
  ApiCallType getApiCall();

  /**
   * <code>int32 response_code = 3;</code>
   */
  int getResponseCode();

  /**
   * <code>int64 latency_ms = 4;</code>
   */
  long getLatencyMs();

  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
   */
  boolean hasLocation();
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
   */
  DeviceLocation getLocation();

  /**
   * <code>string sdk_request_id = 6;</code>
   */
  String getSdkRequestId();
  /**
   * <code>string sdk_request_id = 6;</code>
   */
  ByteString
      getSdkRequestIdBytes();
}
