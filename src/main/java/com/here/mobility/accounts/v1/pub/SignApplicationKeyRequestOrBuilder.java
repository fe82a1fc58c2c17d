package com.here.mobility.accounts.v1.pub;

import f.g.e.o0;

/**
 * Read-only view shared by the message and its Builder.
 */
public interface SignApplicationKeyRequestOrBuilder extends
    o0 {

  /**
   * <code>string application_key = 1;</code>
   */
  String getApplicationKey();
  /**
   * <code>string application_key = 1;</code>
   */
  f.g.e.j_2
      getApplicationKeyBytes();
}
