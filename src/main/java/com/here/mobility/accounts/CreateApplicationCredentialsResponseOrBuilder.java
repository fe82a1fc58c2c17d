package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by the message and its Builder.
 */
public interface CreateApplicationCredentialsResponseOrBuilder extends o0 {
    public String getApplicationKey();

    public j_2 getApplicationKeyBytes();

    public String getApplicationSecret();

    public j_2 getApplicationSecretBytes();
}
