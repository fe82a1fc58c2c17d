package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Getters shared by LoginRequest and its Builder, so callers can read either.
 */
public interface LoginRequestOrBuilder extends o0 {
    String getEmail();

    j_2 getEmailBytes();

    String getPassword();

    j_2 getPasswordBytes();
}
