/*
 * Immutable value pairing a phone number with a PIN code, with its implementation, equals and
 * hashCode generated by AutoValue.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UpgradeTokenRequest {
  @NonNull
  public static UpgradeTokenRequest create(@NonNull String phoneNumber, @NonNull String pinCode) {
    return new AutoValue_UpgradeTokenRequest(phoneNumber, pinCode);
  }

  @NonNull
  public abstract String getPhoneNumber();

  @NonNull
  public abstract String getPinCode();
}
