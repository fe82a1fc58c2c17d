/*
 * Immutable LoginRequest holding an API key, a hash, a user id and the hash's expiry in seconds.
 * The three strings must be non-null, while the int expiry accepts any value, including zero and
 * negatives.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

@SuppressWarnings("ALL")
public final class AutoValue_LoginRequest extends LoginRequest {

  public final String apiKey;
  public final String hash;
  public final String userId;
  public final int hashExpirationSec;

  public AutoValue_LoginRequest(
      String apiKey,
      String hash,
      String userId,
      int hashExpirationSec) {
    if (apiKey == null) {
      throw new NullPointerException("Null apiKey");
    }
    this.apiKey = apiKey;
    if (hash == null) {
      throw new NullPointerException("Null hash");
    }
    this.hash = hash;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    // No check is made here: a primitive cannot be null and no range is enforced.
    this.hashExpirationSec = hashExpirationSec;
  }

  @NonNull
  @Override
  public String getApiKey() {
    return apiKey;
  }

  @NonNull
  @Override
  public String getHash() {
    return hash;
  }

  @NonNull
  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public int getHashExpirationSec() {
    return hashExpirationSec;
  }

  @Override
  public String toString() {
    return "LoginRequest{"
        + "apiKey=" + apiKey + ", "
        + "hash=" + hash + ", "
        + "userId=" + userId + ", "
        + "hashExpirationSec=" + hashExpirationSec
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginRequest) {
      LoginRequest that = (LoginRequest) o;
      // Strings compare by equals and the expiry by ==, so requests differing only in expiry are
      // unequal.
      return this.apiKey.equals(that.getApiKey())
          && this.hash.equals(that.getHash())
          && this.userId.equals(that.getUserId())
          && this.hashExpirationSec == that.getHashExpirationSec();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= apiKey.hashCode();
    h$ *= 1000003;
    h$ ^= hash.hashCode();
    h$ *= 1000003;
    h$ ^= userId.hashCode();
    h$ *= 1000003;
    // The int is mixed in directly rather than through a hash method; for example, an expiry of 0
    // leaves the running value unchanged at this step.
    h$ ^= hashExpirationSec;
    return h$;
  }

}
