package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read view of the message; both the message and its Builder implement it.
 */
public interface UpgradeC2STokenRequestOrBuilder extends
    o0 {
  public String getPhoneNumber();
  public j_2
      getPhoneNumberBytes();
  public String getCode();
  public j_2
      getCodeBytes();
}
