/*
 * Read access shared by the message and its Builder, so either can be passed wherever field values
 * are read.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpgradeC2STokenResponseOrBuilder extends MessageLiteOrBuilder {
    int getExpireInSeconds();

    String getRefreshToken();

    ByteString getRefreshTokenBytes();

    String getToken();

    ByteString getTokenBytes();
}
