/*
 * Declares the read-only accessors that the message and its Builder share, so code can read a
 * request's fields from either a built message or one still being assembled.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface LogsConfigRequestOrBuilder extends MessageLiteOrBuilder {
    String getAppId();

    ByteString getAppIdBytes();

    String getDeviceName();

    ByteString getDeviceNameBytes();

    String getInstallId();

    ByteString getInstallIdBytes();

    OriginPlatform getOriginPlatform();

    int getOriginPlatformValue();

    String getPlatformVersionName();

    ByteString getPlatformVersionNameBytes();

    Product getProduct();

    int getProductValue();

    String getSdkVersionName();

    ByteString getSdkVersionNameBytes();
}
