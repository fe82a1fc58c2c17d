/*
 * Read-only view of the token and expiry, shared by LoginResponse and its Builder.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LoginResponseOrBuilder extends MessageLiteOrBuilder {
    int getExpireInSeconds();

    String getToken();

    ByteString getTokenBytes();
}
