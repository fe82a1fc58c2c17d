/*
 * Immutable UpgradeTokenRequest carrying a phone number and a PIN code, both required, with
 * equality, hashing and printing based on those two strings.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

@SuppressWarnings("ALL")
public final class AutoValue_UpgradeTokenRequest extends UpgradeTokenRequest {

  public final String phoneNumber;
  public final String pinCode;

  public AutoValue_UpgradeTokenRequest(
      String phoneNumber,
      String pinCode) {
    // The phone number is checked first, so when both are null the exception names phoneNumber.
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    if (pinCode == null) {
      throw new NullPointerException("Null pinCode");
    }
    this.pinCode = pinCode;
  }

  @NonNull
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @NonNull
  @Override
  public String getPinCode() {
    return pinCode;
  }

  @Override
  public String toString() {
    return "UpgradeTokenRequest{"
        + "phoneNumber=" + phoneNumber + ", "
        + "pinCode=" + pinCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UpgradeTokenRequest, reading the other object's values through its getters.
    if (o instanceof UpgradeTokenRequest) {
      UpgradeTokenRequest that = (UpgradeTokenRequest) o;
      return this.phoneNumber.equals(that.getPhoneNumber())
          && this.pinCode.equals(that.getPinCode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before each XOR, with int overflow wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= pinCode.hashCode();
    return h$;
  }

}
