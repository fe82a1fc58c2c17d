package com.here.mobility.auth.v1;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.u0;

/**
 * Read side shared by the message and its Builder, so either can be passed.
 */
public interface UserTokenResponseOrBuilder extends o0 {
    String getRefreshToken();

    j_2 getRefreshTokenBytes();

    String getToken();

    j_2 getTokenBytes();

    u0 getTokenExpiresIn();

    boolean hasTokenExpiresIn();
}
