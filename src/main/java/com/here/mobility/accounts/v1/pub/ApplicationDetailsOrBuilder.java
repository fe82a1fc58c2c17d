package com.here.mobility.accounts.v1.pub;

import f.g.e.o0;

/**
 * Implemented by both ApplicationDetails and its Builder, so code that only reads fields can take
 * either one.
 */
public interface ApplicationDetailsOrBuilder extends
    o0 {

  /**
   * <code>string name = 1;</code>
   */
  String getName();
  /**
   * <code>string name = 1;</code>
   */
  f.g.e.j_2
      getNameBytes();

  /**
   * <code>string app_id = 2;</code>
   */
  String getAppId();
  /**
   * <code>string app_id = 2;</code>
   */
  f.g.e.j_2
      getAppIdBytes();

  /**
   * <code>Platform platform = 3;</code>
   */
  int getPlatformValue();
  /**
   * <code>Platform platform = 3;</code>
   */
  Platform getPlatform();
}
