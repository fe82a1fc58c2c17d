/*
 * Holds a user id and a token string as an immutable pair that is compared by value. equals and
 * hashCode use both fields, so two tokens match only when both strings are equal. toString prints
 * both fields in full, including the token.
 */
package com.here.iot.dtisdk2;

import com.google.errorprone.annotations.Immutable;

/** Represents authentication data. */
@Immutable
public final class AuthenticationToken {
  private final String userId;
  private final String token;

  /**
   * No null check is done here, but equals and hashCode call methods on both fields, so a null
   * userId or token makes them throw NullPointerException.
   */
  public AuthenticationToken(String userId, String token) {
    this.userId = userId;
    this.token = token;
  }

  public final String getUserId() {
    return userId;
  }

  public final String getToken() {
    return token;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    AuthenticationToken that = (AuthenticationToken) o;

    if (!userId.equals(that.userId)) {
      return false;
    }
    return token.equals(that.token);
  }

  @Override
  public final int hashCode() {
    int result = userId.hashCode();
    // Uses the usual multiply-by-31 pattern, so swapping the userId and token values gives a
    // different hash.
    result = 31 * result + token.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "AuthenticationToken{" + "userId='" + userId + '\'' + ", token='" + token + '\'' + '}';
  }
}
