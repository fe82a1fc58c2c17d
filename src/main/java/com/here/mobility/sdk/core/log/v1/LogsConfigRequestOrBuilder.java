package com.here.mobility.sdk.core.log.v1;

import d.g.e.W;
import d.g.e.m;

/**
 * Implemented by both LogsConfigRequest and its Builder, so read-only code can accept either.
 */
public interface LogsConfigRequestOrBuilder extends W {
    String getAppId();

    m getAppIdBytes();

    String getDeviceName();

    m getDeviceNameBytes();

    String getInstallId();

    m getInstallIdBytes();

    OriginPlatform getOriginPlatform();

    int getOriginPlatformValue();

    String getPlatformVersionName();

    m getPlatformVersionNameBytes();

    Product getProduct();

    int getProductValue();

    String getSdkVersionName();

    m getSdkVersionNameBytes();
}
