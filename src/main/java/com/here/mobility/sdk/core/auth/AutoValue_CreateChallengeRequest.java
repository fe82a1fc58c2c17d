/*
 * Immutable CreateChallengeRequest with three required fields. A missing field is rejected with a
 * NullPointerException that names it, and toString, equals and hashCode are based on the field
 * values.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

@SuppressWarnings("ALL")
public final class AutoValue_CreateChallengeRequest extends CreateChallengeRequest {

  public final ChallengeType challengeType;
  public final String phoneOrEmail;
  public final String appId;

  public AutoValue_CreateChallengeRequest(
      ChallengeType challengeType,
      String phoneOrEmail,
      String appId) {
    // Checks run in field order, so when several arguments are null the exception names
    // challengeType first.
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

  @Override
  public String toString() {
    return "CreateChallengeRequest{"
        + "challengeType=" + challengeType + ", "
        + "phoneOrEmail=" + phoneOrEmail + ", "
        + "appId=" + appId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CreateChallengeRequest, not just this class, can be equal, since its fields are read
    // through the getters.
    if (o instanceof CreateChallengeRequest) {
      CreateChallengeRequest that = (CreateChallengeRequest) o;
      return this.challengeType.equals(that.getChallengeType())
          && this.phoneOrEmail.equals(that.getPhoneOrEmail())
          && this.appId.equals(that.getAppId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field hash, with int wraparound; for
    // example, a first field hash of 5 gives 1000003 ^ 5 = 1000006 before the next multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= challengeType.hashCode();
    h$ *= 1000003;
    h$ ^= phoneOrEmail.hashCode();
    h$ *= 1000003;
    h$ ^= appId.hashCode();
    return h$;
  }

}
