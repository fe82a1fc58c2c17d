package com.here.mobility.auth.v1;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.u0;

/**
 * Read accessors shared by the message and its Builder.
 */
public interface ApplicationLoginResponseOrBuilder extends o0 {
    u0 getExpiresIn();

    String getToken();

    j_2 getTokenBytes();

    boolean hasExpiresIn();
}
