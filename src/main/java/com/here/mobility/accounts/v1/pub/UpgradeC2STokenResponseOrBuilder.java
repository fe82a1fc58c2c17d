/*
 * Read accessors shared by the message and its Builder, so the three fields can be read from
 * either one.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpgradeC2STokenResponseOrBuilder extends MessageLiteOrBuilder {
    int getExpireInSeconds();

    String getRefreshToken();

    ByteString getRefreshTokenBytes();

    String getToken();

    ByteString getTokenBytes();
}
