package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Getters shared by LoginResponse and its Builder, so callers can read either.
 */
public interface LoginResponseOrBuilder extends o0 {
    int getExpireInSeconds();

    String getToken();

    j_2 getTokenBytes();
}
