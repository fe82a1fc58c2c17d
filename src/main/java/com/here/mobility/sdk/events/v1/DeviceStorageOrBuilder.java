package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both the message and its Builder implement this, so read-only code can accept either.
 */
public interface DeviceStorageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * total memory of device in bytes
   * </pre>
   */
  long getMemoryTotalBytes();

  /**
   * <pre>
   * total internal storage in bytes
   * </pre>
   */
  long getInternalTotalBytes();

  /**
   * <pre>
   * total external storage in bytes
   * </pre>
   */
  long getExternalTotalBytes();
}
