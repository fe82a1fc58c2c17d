package com.here.mobility.demand.v3.api;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * These are the read accessors shared by DemandInfo and its Builder, so code can read either one
 * the same way.
 */
public interface DemandInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Identification of specific subcomponent in Demand service
   * </pre>
   *
   * <code>string demander_id = 1;</code>
   */
  String getDemanderId();
  /**
   * <pre>
   * Identification of specific subcomponent in Demand service
   * </pre>
   *
   * <code>string demander_id = 1;</code>
   */
  ByteString
      getDemanderIdBytes();

  /**
   * <pre>
   * An unique user identifier
   * </pre>
   *
   * <code>string user_id = 2;</code>
   */
  String getUserId();
  /**
   * <pre>
   * An unique user identifier
   * </pre>
   *
   * <code>string user_id = 2;</code>
   */
  ByteString
      getUserIdBytes();

  /**
   * <pre>
   * An unique application identifier
   * </pre>
   *
   * <code>string app_id = 3;</code>
   */
  String getAppId();
  /**
   * <pre>
   * An unique application identifier
   * </pre>
   *
   * <code>string app_id = 3;</code>
   */
  ByteString
      getAppIdBytes();
}
