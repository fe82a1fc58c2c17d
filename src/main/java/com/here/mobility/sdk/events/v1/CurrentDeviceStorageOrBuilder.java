package com.here.mobility.sdk.events.v1;

import f.g.e.o0;

/**
 * Shared read view of the message and its Builder. Each getter returns 0L for a field that was
 * never set.
 */
public interface CurrentDeviceStorageOrBuilder extends
    
    o0 {

  long getMemoryAvailableBytes();

  long getInternalAvailableBytes();

  long getExternalAvailableBytes();
}
