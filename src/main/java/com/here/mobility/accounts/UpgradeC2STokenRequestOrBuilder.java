/*
 * Read access to the phone number and code, as String or UTF-8 bytes, shared by the message and
 * its Builder.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpgradeC2STokenRequestOrBuilder extends
    MessageLiteOrBuilder {
  public String getPhoneNumber();
  public ByteString
      getPhoneNumberBytes();
  public String getCode();
  public ByteString
      getCodeBytes();
}
