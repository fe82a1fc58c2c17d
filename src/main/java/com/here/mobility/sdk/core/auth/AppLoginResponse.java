/*
 * Value holding the application access token and its expiry in epoch seconds, parcelable so it can
 * travel inside an Intent to AuthService.
 */
package com.here.mobility.sdk.core.auth;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import androidx.annotation.NonNull;

/** Represents application login auth response. */
@AutoValue
public abstract class AppLoginResponse implements Parcelable {

  @NonNull
  public static AppLoginResponse create(
      @NonNull String accessToken, long accessTokenExpirationSec) {
    // Argument order must match the value constructor: token first, then expiry seconds.
    return new AutoValue_AppLoginResponse(accessToken, accessTokenExpirationSec);
  }

  @NonNull
  public abstract String getToken();

  /** @return epoch time in sec */
  public abstract long getExpirationSinceEpochSec();
}
