/*
 * Read-only view shared by the message and its Builder: each token as a string and as UTF-8 bytes,
 * plus the expiry and its presence test.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public interface UserTokenResponseOrBuilder extends MessageLiteOrBuilder {
    String getRefreshToken();

    ByteString getRefreshTokenBytes();

    String getToken();

    ByteString getTokenBytes();

    Timestamp getTokenExpiresIn();

    boolean hasTokenExpiresIn();
}
