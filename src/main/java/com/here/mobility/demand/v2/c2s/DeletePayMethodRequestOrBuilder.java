package com.here.mobility.demand.v2.c2s;

import d.g.e.W;
import d.g.e.m;

/**
 * Read access to pay_method_id, shared by the message and its Builder.
 */
public interface DeletePayMethodRequestOrBuilder extends W {

  /**
   * <code>string pay_method_id = 1;</code>
   */
  String getPayMethodId();

  /**
   * <code>string pay_method_id = 1;</code>
   */
  m getPayMethodIdBytes();

}
