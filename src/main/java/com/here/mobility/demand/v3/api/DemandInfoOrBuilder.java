package com.here.mobility.demand.v3.api;

import d.g.e.W;
import d.g.e.m;

/**
 * These are the read accessors shared by DemandInfo and its Builder, so code can read either one
 * the same way.
 */
public interface DemandInfoOrBuilder extends
    W {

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
  m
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
  m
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
  m
      getAppIdBytes();
}
