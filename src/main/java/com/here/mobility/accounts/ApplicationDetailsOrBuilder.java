package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only getters shared by ApplicationDetails and its Builder.
 */
public interface ApplicationDetailsOrBuilder extends o0 {
    String getAppId();

    j_2 getAppIdBytes();

    String getName();

    j_2 getNameBytes();

    Platform getPlatform();

    int getPlatformValue();
}
