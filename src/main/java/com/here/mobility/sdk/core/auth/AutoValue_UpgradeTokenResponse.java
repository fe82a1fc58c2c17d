/*
 * Immutable UpgradeTokenResponse with a token, a refresh token and an int expiry in seconds. The
 * strings must be non-null, and all three take part in equals and hashCode.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

@SuppressWarnings("ALL")
public final class AutoValue_UpgradeTokenResponse extends UpgradeTokenResponse {

  public final String token;
  public final String refreshToken;
  public final int expirationSec;

  public AutoValue_UpgradeTokenResponse(
      String token,
      String refreshToken,
      int expirationSec) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
    // expirationSec is stored without any range check, so zero or negative values pass through.
    this.expirationSec = expirationSec;
  }

  @NonNull
  @Override
  public String getToken() {
    return token;
  }

  @NonNull
  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public int getExpirationSec() {
    return expirationSec;
  }

  @Override
  public String toString() {
    return "UpgradeTokenResponse{"
        + "token=" + token + ", "
        + "refreshToken=" + refreshToken + ", "
        + "expirationSec=" + expirationSec
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpgradeTokenResponse) {
      UpgradeTokenResponse that = (UpgradeTokenResponse) o;
      // Equal only when both tokens match by equals and the expiry matches exactly.
      return this.token.equals(that.getToken())
          && this.refreshToken.equals(that.getRefreshToken())
          && this.expirationSec == that.getExpirationSec();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= refreshToken.hashCode();
    h$ *= 1000003;
    // The expiry int is XORed in as is, after the third multiply by 1000003.
    h$ ^= expirationSec;
    return h$;
  }

}
