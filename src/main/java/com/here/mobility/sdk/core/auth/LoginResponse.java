/*
 * Immutable pair of a token and the number of seconds it stays valid, exposed both as public final
 * fields and through getters.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CodeConditions;

public class LoginResponse {
  public final @NonNull String token;
  public final int validityDurationSeconds;

  public LoginResponse(@NonNull String token, int validityDurationSeconds) {
    this.token = CodeConditions.requireNonNull(token, "token");
    // validityDurationSeconds is stored unchecked, so zero or negative values pass through.
    this.validityDurationSeconds = validityDurationSeconds;
  }

  @NonNull
  public String getToken() {
    return token;
  }

  public int getValidityDurationSeconds() {
    return validityDurationSeconds;
  }
}
