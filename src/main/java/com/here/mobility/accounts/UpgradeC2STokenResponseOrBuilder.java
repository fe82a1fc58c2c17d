package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view shared by the message and its Builder; Builder getters read its current instance.
 */
public interface UpgradeC2STokenResponseOrBuilder extends o0 {
    int getExpireInSeconds();

    String getRefreshToken();

    j_2 getRefreshTokenBytes();

    String getToken();

    j_2 getTokenBytes();
}
