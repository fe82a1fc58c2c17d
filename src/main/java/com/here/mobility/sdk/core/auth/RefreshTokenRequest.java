package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/** Holds relevant information for MP auth refresh token request. */
@AutoValue
public abstract class RefreshTokenRequest {
  /**
   * @return Access token obtained from MP Auth
   */
  public abstract @NonNull String getAccessToken();

  /**
   * @return Refresh token obtained from MP Auth
   */
  public abstract @NonNull String getRefreshToken();

  /**
   * Both tokens are required; a null throws NullPointerException.
   */
  @NonNull
  public static RefreshTokenRequest create(@NonNull String accessToken, @NonNull String refreshToken) {
    return new AutoValue_RefreshTokenRequest(accessToken, refreshToken);
  }
}
