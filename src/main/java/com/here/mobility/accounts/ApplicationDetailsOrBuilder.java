/*
 * Read-only accessors for the three ApplicationDetails fields, implemented by both the message and
 * its Builder.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ApplicationDetailsOrBuilder extends MessageLiteOrBuilder {
    String getAppId();

    ByteString getAppIdBytes();

    String getName();

    ByteString getNameBytes();

    Platform getPlatform();

    int getPlatformValue();
}
