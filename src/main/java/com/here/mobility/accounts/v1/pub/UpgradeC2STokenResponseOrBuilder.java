package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read accessors shared by the message and its Builder.
 */
public interface UpgradeC2STokenResponseOrBuilder extends o0 {
    int getExpireInSeconds();

    String getRefreshToken();

    j_2 getRefreshTokenBytes();

    String getToken();

    j_2 getTokenBytes();
}
