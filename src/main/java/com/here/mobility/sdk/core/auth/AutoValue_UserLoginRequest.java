/*
 * Immutable UserLoginRequest holding the challenge type, the phone number or email, the app id and
 * the challenge. All four are required and drive equals, hashCode and toString.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

@SuppressWarnings("ALL")
public final class AutoValue_UserLoginRequest extends UserLoginRequest {

  public final ChallengeType challengeType;
  public final String phoneOrEmail;
  public final String appId;
  public final String challenge;

  public AutoValue_UserLoginRequest(
      ChallengeType challengeType,
      String phoneOrEmail,
      String appId,
      String challenge) {
    // Each argument is checked just before it is stored, so a null stops construction before later
    // fields are looked at.
    if (challengeType == null) {
      throw new NullPointerException("Null challengeType");
    }
    this.challengeType = challengeType;
    if (phoneOrEmail == null) {
      throw new NullPointerException("Null phoneOrEmail");
    }
    this.phoneOrEmail = phoneOrEmail;
    if (appId == null) {
      throw new NullPointerException("Null appId");
    }
    this.appId = appId;
    if (challenge == null) {
      throw new NullPointerException("Null challenge");
    }
    this.challenge = challenge;
  }

  @NonNull
  @Override
  public ChallengeType getChallengeType() {
    return challengeType;
  }

  @NonNull
  @Override
  public String getPhoneOrEmail() {
    return phoneOrEmail;
  }

  @NonNull
  @Override
  public String getAppId() {
    return appId;
  }

  @NonNull
  @Override
  public String getChallenge() {
    return challenge;
  }

  @Override
  public String toString() {
    // Fields print in declaration order, separated by commas.
    return "UserLoginRequest{"
        + "challengeType=" + challengeType + ", "
        + "phoneOrEmail=" + phoneOrEmail + ", "
        + "appId=" + appId + ", "
        + "challenge=" + challenge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the other object's getters, so any UserLoginRequest with the same
    // four values is equal.
    if (o instanceof UserLoginRequest) {
      UserLoginRequest that = (UserLoginRequest) o;
      return this.challengeType.equals(that.getChallengeType())
          && this.phoneOrEmail.equals(that.getPhoneOrEmail())
          && this.appId.equals(that.getAppId())
          && this.challenge.equals(that.getChallenge());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the four field hashes in declaration order. A change in one field alters the value at
    // that field's XOR, and every later multiply carries the change forward.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= challengeType.hashCode();
    h$ *= 1000003;
    h$ ^= phoneOrEmail.hashCode();
    h$ *= 1000003;
    h$ ^= appId.hashCode();
    h$ *= 1000003;
    h$ ^= challenge.hashCode();
    return h$;
  }

}
