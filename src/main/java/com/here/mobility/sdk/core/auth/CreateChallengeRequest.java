/*
 * Immutable AutoValue value naming where a challenge goes and for which app; the single-argument
 * factories fill the app id from the SDK's API key.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.SdkInternal;

/** Holds relevant information for MP auth challenge creation. */
@AutoValue
public abstract class CreateChallengeRequest {
  /**
   * @return Challenge type - email or phone number
   */
  public abstract @NonNull ChallengeType getChallengeType();

  /**
   * @return Phone number or email, to which challenge is sent
   */
  public abstract @NonNull String getPhoneOrEmail();

  /**
   * @return Application identifier
   */
  public abstract @NonNull String getAppId();

  @NonNull
  public static CreateChallengeRequest create(
      @NonNull ChallengeType type, @NonNull String phoneOrEmail, @NonNull String appId) {

    // AutoValue's generated constructor rejects null for any of the three properties with a
    // NullPointerException.
    return new AutoValue_CreateChallengeRequest(type, phoneOrEmail, appId);
  }

  /**
   * Uses SdkInternal.getInstance().getApiKey() as the app id, so the SDK instance must be
   * available when this is called.
   */
  @NonNull
  public static CreateChallengeRequest createEmailChallenge(@NonNull String email) {
    return create(
        ChallengeType.EMAIL, email, SdkInternal.getInstance().getApiKey());
  }

  /**
   * Overloads that take appId skip the SDK lookup and use the given id as is.
   */
  @NonNull
  public static CreateChallengeRequest createEmailChallenge(
      @NonNull String email, @NonNull String appId) {
    return create(ChallengeType.EMAIL, email, appId);
  }

  @NonNull
  public static CreateChallengeRequest createPhoneNumberChallenge(@NonNull String phoneNumber) {
    return create(
        ChallengeType.PHONE_NUMBER, phoneNumber, SdkInternal.getInstance().getApiKey());
  }

  @NonNull
  public static CreateChallengeRequest createPhoneNumberChallenge(
      @NonNull String phoneNumber, @NonNull String appId) {
    return create(ChallengeType.PHONE_NUMBER, phoneNumber, appId);
  }
}
