/*
 * Immutable RefreshTokenRequest pairing the current access token with a refresh token; both are
 * required, and the object compares, hashes and prints by these two values.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

@SuppressWarnings("ALL")
public final class AutoValue_RefreshTokenRequest extends RefreshTokenRequest {

  public final String accessToken;
  public final String refreshToken;

  public AutoValue_RefreshTokenRequest(
      String accessToken,
      String refreshToken) {
    // A null in either field fails construction at once with a message naming the field.
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
  }

  @NonNull
  @Override
  public String getAccessToken() {
    return accessToken;
  }

  @NonNull
  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "RefreshTokenRequest{"
        + "accessToken=" + accessToken + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RefreshTokenRequest) {
      RefreshTokenRequest that = (RefreshTokenRequest) o;
      return this.accessToken.equals(that.getAccessToken())
          && this.refreshToken.equals(that.getRefreshToken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field order matters: swapping the two tokens changes the hash, since each is XORed in after
    // a different number of 1000003 multiplications.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= refreshToken.hashCode();
    return h$;
  }

}
