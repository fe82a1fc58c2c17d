package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read view of the message; both the message and its Builder implement it.
 */
public interface SignApplicationKeyResponseOrBuilder extends
    o0 {
  public String getApplicationKeySigned();
  public j_2
      getApplicationKeySignedBytes();
}
