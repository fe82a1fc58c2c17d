/*
 * Read-only view shared by the message and its Builder, giving each token as a String or as its
 * UTF-8 bytes.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RefreshTokenRequestOrBuilder extends MessageLiteOrBuilder {
    String getAccessToken();

    ByteString getAccessTokenBytes();

    String getRefreshToken();

    ByteString getRefreshTokenBytes();
}
