package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by the message and its Builder.
 */
public interface CreateAccountResponseOrBuilder extends o0 {
    String getAccountId();

    j_2 getAccountIdBytes();
}
