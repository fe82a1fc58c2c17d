/*
 * Read-only view shared by the message and its builder: the token as text or UTF-8 bytes, plus the
 * optional expiry timestamp.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public interface ApplicationLoginResponseOrBuilder extends MessageLiteOrBuilder {
    Timestamp getExpiresIn();

    String getToken();

    ByteString getTokenBytes();

    boolean hasExpiresIn();
}
