package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both RideQuery and its Builder implement this interface, so reading code can accept either. Enum
 * fields come as two getters: the Value form returns the raw stored number, and the other maps a
 * number with no constant to UNRECOGNIZED.
 */
public interface RideQueryOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * From which point in time to query rides in milliseconds since epoch.
   * </pre>
   *
   * <code>int64 from_time_ms = 1;</code>
   */
  long getFromTimeMs();

  /**
   * <pre>
   * The number of returned entries is limited to limit.
   * </pre>
   *
   * <code>int32 limit = 2;</code>
   */
  int getLimit();

  /**
   * <pre>
   * Define the valid status for the rides filter.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
   */
  int getStatusFilterValue();
  /**
   * <pre>
   * Define the valid status for the rides filter.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.RideStatusFilter status_filter = 3;</code>
   */
  RideQuery.RideStatusFilter getStatusFilter();

  /**
   * <pre>
   * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
   */
  int getSortByValue();
  /**
   * <pre>
   * Define the sort option of the results. Possible values: UPDATE_TIME_ASC, UPDATE_TIME_DESC, CREATE_TIME_ASC, ...
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.RideQuery.SortType sort_by = 4;</code>
   */
  RideQuery.SortType getSortBy();
}
