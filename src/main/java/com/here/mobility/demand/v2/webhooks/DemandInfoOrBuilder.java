package com.here.mobility.demand.v2.webhooks;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by DemandInfo and its Builder, so code can read the three IDs from either one
 * without building first.
 */
public interface DemandInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>optional string demander_id = 1;</code>
   */
  String getDemanderId();
  /**
   * <code>optional string demander_id = 1;</code>
   */
  ByteString
      getDemanderIdBytes();

  /**
   * <code>optional string user_id = 2;</code>
   */
  String getUserId();
  /**
   * <code>optional string user_id = 2;</code>
   */
  ByteString
      getUserIdBytes();

  /**
   * <code>optional string app_id = 3;</code>
   */
  String getAppId();
  /**
   * <code>optional string app_id = 3;</code>
   */
  ByteString
      getAppIdBytes();
}
