/*
 * Immutable value holding a token, a refresh token and an expiration given in seconds, with the
 * implementation generated by AutoValue.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UpgradeTokenResponse {
  @NonNull
  public static UpgradeTokenResponse create(@NonNull String token, @NonNull String refreshToken, int expiration_sec) {
    return new AutoValue_UpgradeTokenResponse(token, refreshToken, expiration_sec);
  }

  @NonNull
  public abstract String getToken();

  @NonNull
  public abstract String getRefreshToken();

  public abstract int getExpirationSec();
}
