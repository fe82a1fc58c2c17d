/*
 * Read access to the signed key, implemented by both the message and its Builder.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SignApplicationKeyResponseOrBuilder extends
    MessageLiteOrBuilder {
  public String getApplicationKeySigned();
  public ByteString
      getApplicationKeySignedBytes();
}
