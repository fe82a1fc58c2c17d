package com.here.mobility.sdk.core.auth;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
@SuppressWarnings("AndroidFinalByteCodeError")
public abstract class UserLoginResponse implements Parcelable {
  @NonNull
  public static UserLoginResponse create(
      @NonNull final String token,
      @NonNull final String refreshToken,
      long expiration_sec_since_epoch) {
    // The third argument is passed unchanged to getExpirationSinceEpochMilliSec.
    return new AutoValue_UserLoginResponse(token, refreshToken, expiration_sec_since_epoch);
  }

  // auth token for cloud account api access
  @NonNull
  public abstract String getToken();

  // refresh token to reauthenticate with cloud account verification service
  @NonNull
  public abstract String getRefreshToken();

  // expiration time of token in milli sec since epoch
  public abstract long getExpirationSinceEpochMilliSec();
}
