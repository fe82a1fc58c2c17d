package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

public interface UpgradeC2STokenRequestOrBuilder extends o0 {
    String getCode();

    j_2 getCodeBytes();

    String getPhoneNumber();

    j_2 getPhoneNumberBytes();
}
