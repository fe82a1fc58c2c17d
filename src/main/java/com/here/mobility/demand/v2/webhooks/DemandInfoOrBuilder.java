package com.here.mobility.demand.v2.webhooks;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read view shared by DemandInfo and its Builder, so code can read the three IDs from either one
 * without building first.
 */
public interface DemandInfoOrBuilder extends
    o0 {

  /**
   * <code>optional string demander_id = 1;</code>
   */
  String getDemanderId();
  /**
   * <code>optional string demander_id = 1;</code>
   */
  j_2
      getDemanderIdBytes();

  /**
   * <code>optional string user_id = 2;</code>
   */
  String getUserId();
  /**
   * <code>optional string user_id = 2;</code>
   */
  j_2
      getUserIdBytes();

  /**
   * <code>optional string app_id = 3;</code>
   */
  String getAppId();
  /**
   * <code>optional string app_id = 3;</code>
   */
  j_2
      getAppIdBytes();
}
