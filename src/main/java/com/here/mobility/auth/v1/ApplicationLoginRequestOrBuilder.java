package com.here.mobility.auth.v1;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.u0;

/**
 * Read access shared by the message and its Builder; the Builder reads through to its current
 * instance.
 */
public interface ApplicationLoginRequestOrBuilder extends o0 {
    String getAppId();

    j_2 getAppIdBytes();

    String getHmac();

    j_2 getHmacBytes();

    u0 getRequestTimestamp();

    boolean hasRequestTimestamp();
}
