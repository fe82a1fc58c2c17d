package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the three available-byte counts, implemented by CurrentDeviceStorage and its
 * Builder.
 */
public interface CurrentDeviceStorageOrBuilder extends
    
    MessageLiteOrBuilder {

  long getMemoryAvailableBytes();

  long getInternalAvailableBytes();

  long getExternalAvailableBytes();
}
