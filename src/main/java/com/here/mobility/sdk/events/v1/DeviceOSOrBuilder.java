/*
 * Read-only view shared by DeviceOS and its Builder: each field is available as a String and as a
 * newly encoded UTF-8 ByteString.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceOSOrBuilder extends MessageLiteOrBuilder {
    String getFirmware();

    ByteString getFirmwareBytes();

    String getLocale();

    ByteString getLocaleBytes();

    String getModel();

    ByteString getModelBytes();

    String getOs();

    ByteString getOsBytes();

    String getOsVersion();

    ByteString getOsVersionBytes();

    String getSubModelId();

    ByteString getSubModelIdBytes();
}
