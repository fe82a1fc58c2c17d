package com.here.mobility.demand.v3.api;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by the message and its Builder; enum getters map unknown numbers to
 * UNRECOGNIZED, the Value getters return raw numbers.
 */
public interface TransportCoverageResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  List<com.here.mobility.demand.v3.common.TransportType> getTransportTypesList();
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  int getTransportTypesCount();
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  com.here.mobility.demand.v3.common.TransportType getTransportTypes(int index);

  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  List<Integer>
  getTransportTypesValueList();
  /**
   * <pre>
   * The available transport types.
   * </pre>
   */
  int getTransportTypesValue(int index);
}
