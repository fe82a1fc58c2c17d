package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This read view is shared by the message and its Builder.
 */
public interface GetRecentRidesRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v2.s2s.GetRecentRidesRequest)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The ride offers/rides that changed after this time will be returned.
   * </pre>
   *
   * <code>int64 min_update_time_ms = 1;</code>
   */
  long getMinUpdateTimeMs();
}
