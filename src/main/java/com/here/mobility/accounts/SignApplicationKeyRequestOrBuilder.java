package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read accessors shared by the message and its Builder, so callers can accept either one.
 */
public interface SignApplicationKeyRequestOrBuilder extends o0 {
    String getApplicationKey();

    j_2 getApplicationKeyBytes();
}
