package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/** Encapsulates authentication information for Platform-provided auth server */
@AutoValue
public abstract class LoginRequest {

  /**
   * @return Application Key
   */
  public abstract @NonNull String getApiKey();

  /**
   * @return Hash of the API Key and it's expiration
   */
  public abstract @NonNull String getHash();

  /**
   * @return User Identifier
   */
  public abstract @NonNull String getUserId();

  /**
   * @return Authentication hash expiration time
   */
  public abstract int getHashExpirationSec();

  /**
   * AutoValue throws NullPointerException for any null string. hashExpirationSec is stored as
   * given, with no range check.
   */
  public static @NonNull LoginRequest create(
      @NonNull String apiKey,
      @NonNull String hash,
      @NonNull String userId,
      int hashExpirationSec) {
    return new AutoValue_LoginRequest(apiKey, hash, userId, hashExpirationSec);
  }
}
