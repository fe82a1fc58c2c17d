package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * <pre>
 * Specifies the version of the SDK
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.sdk.events.v1.SDK}
 */
public interface SDKOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.sdk.events.v1.SDK)
    MessageLiteOrBuilder {

  /**
   * Only readers are declared, so holders of this type cannot change the version.
   */
  String getVersion();

  com.google.protobuf.ByteString
      getVersionBytes();
}
