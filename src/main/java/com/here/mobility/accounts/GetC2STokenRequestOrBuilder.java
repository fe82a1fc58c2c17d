package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view shared by GetC2STokenRequest and its Builder, so callers can read fields from
 * either one.
 */
public interface GetC2STokenRequestOrBuilder extends
    o0 {
  
  /**
   * @return The applicationKey.
   */
  String getApplicationKey();
  /**
   * @return The bytes for applicationKey.
   */
  j_2
      getApplicationKeyBytes();
  
  /**
   * @return The hash.
   */
  String getHash();
  /**
   * @return The bytes for hash.
   */
  j_2
      getHashBytes();
  
  /**
   * @return The userId.
   */
  String getUserId();
  /**
   * @return The bytes for userId.
   */
  j_2
      getUserIdBytes();
  
  /**
   * @return The expiration.
   */
  int getExpiration();
}
