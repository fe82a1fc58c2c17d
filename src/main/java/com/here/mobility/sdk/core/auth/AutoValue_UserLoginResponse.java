/*
 * Concrete parcelable form of UserLoginResponse; the parcel holds the token, the refresh token and
 * the expiry in epoch milliseconds, in that order.
 */
package com.here.mobility.sdk.core.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_UserLoginResponse extends $AutoValue_UserLoginResponse {
  public static final Parcelable.Creator<AutoValue_UserLoginResponse> CREATOR =
      new Parcelable.Creator<AutoValue_UserLoginResponse>() {
        @Override
        public AutoValue_UserLoginResponse createFromParcel(Parcel in) {
          // Reads two strings and then a long, mirroring writeToParcel; the expiry here is in
          // milliseconds, unlike the seconds used by AppLoginResponse.
          return new AutoValue_UserLoginResponse(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public AutoValue_UserLoginResponse[] newArray(int size) {
          return new AutoValue_UserLoginResponse[size];
        }
      };

  public AutoValue_UserLoginResponse(
      String token, String refreshToken, long expirationSinceEpochMilliSec) {
    super(token, refreshToken, expirationSinceEpochMilliSec);
  }

  @Override
  public int describeContents() {
    // Zero, since only strings and a long are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getToken());
    dest.writeString(getRefreshToken());
    dest.writeLong(getExpirationSinceEpochMilliSec());
  }
}
