package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by GetC2STokenRequest and its Builder, so callers can read fields from
 * either one.
 */
public interface GetC2STokenRequestOrBuilder extends
    MessageLiteOrBuilder {
  
  /**
   * @return The applicationKey.
   */
  String getApplicationKey();
  /**
   * @return The bytes for applicationKey.
   */
  ByteString
      getApplicationKeyBytes();
  
  /**
   * @return The hash.
   */
  String getHash();
  /**
   * @return The bytes for hash.
   */
  ByteString
      getHashBytes();
  
  /**
   * @return The userId.
   */
  String getUserId();
  /**
   * @return The bytes for userId.
   */
  ByteString
      getUserIdBytes();
  
  /**
   * @return The expiration.
   */
  int getExpiration();
}
