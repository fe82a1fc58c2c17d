/*
 * Concrete parcelable form of AppLoginResponse: the token is written first and the expiry seconds
 * second, and CREATOR reads them back in that same order.
 */
package com.here.mobility.sdk.core.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_AppLoginResponse extends $AutoValue_AppLoginResponse {
  public static final Parcelable.Creator<AutoValue_AppLoginResponse> CREATOR =
      new Parcelable.Creator<AutoValue_AppLoginResponse>() {
        @Override
        public AutoValue_AppLoginResponse createFromParcel(Parcel in) {
          // Read order must match writeToParcel; swapping it would misread the stream.
          return new AutoValue_AppLoginResponse(in.readString(), in.readLong());
        }

        @Override
        public AutoValue_AppLoginResponse[] newArray(int size) {
          return new AutoValue_AppLoginResponse[size];
        }
      };

  public AutoValue_AppLoginResponse(String token, long expirationSinceEpochSec) {
    super(token, expirationSinceEpochSec);
  }

  @Override
  public int describeContents() {
    // Zero, because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getToken());
    dest.writeLong(getExpirationSinceEpochSec());
  }
}
