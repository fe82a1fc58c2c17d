/*
 * Immutable login request, generated by AutoValue, carrying the challenge type, the phone number
 * or email, an app id and the challenge code. The factory overloads without an app id use the API
 * key from SdkInternal.getInstance(), read at call time, as the app id.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.SdkInternal;

@AutoValue
public abstract class UserLoginRequest {

  @NonNull
  public static UserLoginRequest create(@NonNull ChallengeType challengeType,
                                 @NonNull String phoneOrEmail,
                                 @NonNull String appId,
                                 @NonNull String challengeCode) {
    // The arguments stay in this order because it matches the order of the abstract getters, which
    // AutoValue uses for its constructor.
    return new AutoValue_UserLoginRequest(challengeType, phoneOrEmail, appId,challengeCode);
  }

  @NonNull
  public static UserLoginRequest createPhoneNumberLoginRequest(@NonNull String phoneNumber, @NonNull String challengeCode){
    return create(ChallengeType.PHONE_NUMBER, phoneNumber, SdkInternal.getInstance().getApiKey(), challengeCode);
  }

  @NonNull
  public static UserLoginRequest createPhoneNumberLoginRequest(@NonNull String phoneNumber, @NonNull String appId, @NonNull String challengeCode){
    return create(ChallengeType.PHONE_NUMBER, phoneNumber, appId, challengeCode);
  }

  @NonNull
  public static UserLoginRequest createEmailLoginRequest(@NonNull String email, @NonNull String challengeCode){
    return create(ChallengeType.EMAIL, email, SdkInternal.getInstance().getApiKey(), challengeCode);
  }

  @NonNull
  public static UserLoginRequest createEmailLoginRequest(@NonNull String email, @NonNull String appId, @NonNull String challengeCode){
    return create(ChallengeType.EMAIL, email, appId, challengeCode);
  }

  @NonNull
  public abstract ChallengeType getChallengeType();

  @NonNull
  public abstract String getPhoneOrEmail();

  @NonNull
  public abstract String getAppId();

  @NonNull
  public abstract String getChallenge();
}
