package com.here.mobility.demand.v3.api;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UInt32Value;

/**
 * Read-only view shared by the message and its Builder. Each enum field has a raw int getter and
 * an enum getter, and has* methods report presence for the message fields.
 */
public  interface GetTaxiRidesRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
   */
  int getStatusFilterValue();
  /**
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
   */
  GetTaxiRidesRequest.RidesFilter getStatusFilter();

  /**
   * <code>from_timestamp = 2;</code>
   */
  boolean hasFromTimestamp();
  /**
   * <code>from_timestamp = 2;</code>
   */
  Timestamp getFromTimestamp();

  /**
   * <code>to_timestamp = 3;</code>
   */
  boolean hasToTimestamp();
  /**
   * <code>to_timestamp = 3;</code>
   */
  Timestamp getToTimestamp();

  /**
   * <pre>
   * Sort direction.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
   */
  int getSortDirectionValue();
  /**
   * <pre>
   * Sort direction.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
   */
  GetTaxiRidesRequest.SortDirection getSortDirection();

  /**
   * <code>limit = 5;</code>
   */
  boolean hasLimit();
  /**
   * <code>limit = 5;</code>
   */
  UInt32Value getLimit();
}
