package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

public interface SignApplicationKeyResponseOrBuilder extends o0 {
    String getApplicationKeySigned();

    j_2 getApplicationKeySignedBytes();
}
