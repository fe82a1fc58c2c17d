package com.here.mobility.auth.v1;

import d.g.e.W;
import d.g.e.m;

/**
 * Read-only view shared by the message and its Builder, so callers can read the four fields from
 * either one.
 */
public interface WidgetApplicationLoginRequestOrBuilder extends
    W {

  /**
   * <code>string application_key = 1;</code>
   */
  String getApplicationKey();
  /**
   * <code>string application_key = 1;</code>
   */
  m
      getApplicationKeyBytes();

  /**
   * <code>string user_id = 2;</code>
   */
  String getUserId();
  /**
   * <code>string user_id = 2;</code>
   */
  m
      getUserIdBytes();

  /**
   * <code>int32 expiration = 3;</code>
   */
  int getExpiration();

  /**
   * <code>string hash = 4;</code>
   */
  String getHash();
  /**
   * <code>string hash = 4;</code>
   */
  m
      getHashBytes();
}
