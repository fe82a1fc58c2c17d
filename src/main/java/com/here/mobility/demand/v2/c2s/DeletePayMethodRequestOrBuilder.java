/*
 * Declares the read view of the pay method id, as a String and as UTF-8 bytes, shared by the
 * message and its builder.
 */
package com.here.mobility.demand.v2.c2s;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface DeletePayMethodRequestOrBuilder extends MessageLiteOrBuilder {

  /**
   * <code>string pay_method_id = 1;</code>
   */
  String getPayMethodId();

  /**
   * <code>string pay_method_id = 1;</code>
   */
  ByteString getPayMethodIdBytes();

}
