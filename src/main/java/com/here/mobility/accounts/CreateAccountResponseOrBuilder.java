package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Shared by the message and its Builder, so read code can accept either.
 */
public interface CreateAccountResponseOrBuilder extends o0 {
    public String getAccountId();

    /**
     * Same value as getAccountId, but as UTF-8 bytes.
     */
    public j_2 getAccountIdBytes();
}
