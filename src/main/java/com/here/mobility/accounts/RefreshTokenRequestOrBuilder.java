package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read accessors shared by the message and its Builder, so callers can accept either one.
 */
public interface RefreshTokenRequestOrBuilder extends o0 {
    String getAccessToken();

    j_2 getAccessTokenBytes();

    String getRefreshToken();

    j_2 getRefreshTokenBytes();
}
