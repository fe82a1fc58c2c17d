/*
 * Read methods shared by the message and its Builder, so callers can read the app id, hmac and
 * timestamp from either one.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public interface ApplicationLoginRequestOrBuilder extends MessageLiteOrBuilder {
    String getAppId();

    ByteString getAppIdBytes();

    String getHmac();

    ByteString getHmacBytes();

    Timestamp getRequestTimestamp();

    boolean hasRequestTimestamp();
}
