/*
 * Adds Parcelable support to the value class: fields are written as userId, expirationSec, hash,
 * and CREATOR reads them back in that same order.
 */
package com.here.mobility.sdk.core.auth;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HereSdkUserAuthInfo extends $AutoValue_HereSdkUserAuthInfo {
  public static final Parcelable.Creator<AutoValue_HereSdkUserAuthInfo> CREATOR =
          new Parcelable.Creator<AutoValue_HereSdkUserAuthInfo>() {
            @Override
            public AutoValue_HereSdkUserAuthInfo createFromParcel(Parcel in) {
              // The read order must match writeToParcel exactly, because a Parcel stores values
              // without names.
              return new AutoValue_HereSdkUserAuthInfo(
                      in.readString()
                      , in.readInt()
                      , in.readString()
              );
            }

            @Override
            public AutoValue_HereSdkUserAuthInfo[] newArray(int size) {
              return new AutoValue_HereSdkUserAuthInfo[size];
            }
          };
  AutoValue_HereSdkUserAuthInfo(
          String userId,
          int expirationSec,
          String hash) {
    super(userId, expirationSec, hash);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getUserId());
    dest.writeInt(getExpirationSec());
    dest.writeString(getHash());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the object holds no file descriptors.
    return 0;
  }
}
