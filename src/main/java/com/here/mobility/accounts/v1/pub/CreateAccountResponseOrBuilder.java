/*
 * Read accessors shared by the message and its Builder, so callers can read either through one
 * type.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateAccountResponseOrBuilder extends MessageLiteOrBuilder {
    String getAccountId();

    ByteString getAccountIdBytes();
}
