/*
 * Read accessors for phone number and code, each as text or UTF-8 bytes, implemented by the
 * message and its Builder.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpgradeC2STokenRequestOrBuilder extends MessageLiteOrBuilder {
    String getCode();

    ByteString getCodeBytes();

    String getPhoneNumber();

    ByteString getPhoneNumberBytes();
}
