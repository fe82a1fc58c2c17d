package com.here.mobility.sdk.events.v1;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view shared by DeviceOS and its Builder, so callers can accept either.
 */
public interface DeviceOSOrBuilder extends o0 {
    String getFirmware();

    j_2 getFirmwareBytes();

    String getLocale();

    j_2 getLocaleBytes();

    String getModel();

    j_2 getModelBytes();

    String getOs();

    j_2 getOsBytes();

    String getOsVersion();

    j_2 getOsVersionBytes();

    String getSubModelId();

    j_2 getSubModelIdBytes();
}
