/*
 * Static converters between the SDK's auth value types and the auth v1 protobuf messages; the
 * clients pass the encoders as request suppliers and the decoders as response mappers. Challenge
 * and user-login encoding both route phoneOrEmail into the email or phone-number field by
 * ChallengeType, and times cross the boundary as whole seconds.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.auth.v1.ApplicationLoginRequest;
import com.here.mobility.auth.v1.ApplicationLoginResponse;
import com.here.mobility.auth.v1.UserTokenResponse;
import com.here.mobility.sdk.core.ApplicationAuthInfo;
import com.here.mobility.sdk.core.net.HMExceptionInternal;
import com.here.mobility.sdk.core.sdk.UserPreferences;
import com.here.mobility.sdk.core.util.LocaleUtils;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.util.concurrent.TimeUnit;

public class SentinelAuthProtocol {

  /**
   * Only seconds are set, so nanos stay zero; for example 1700 gives a Timestamp of 1700 seconds.
   */
  public static @NonNull Timestamp encodeTimestamp(long timestampSec) {
    Timestamp.Builder builder = Timestamp.newBuilder();
    builder.setSeconds(timestampSec);
    return (Timestamp) builder.build();
  }

  /**
   * Any nanos are dropped: a Timestamp of 90 seconds and 500,000,000 nanos returns 90,000.
   */
  public static long decodeTimestampToMillisSinceEpoch(@NonNull Timestamp timestamp) {
    return TimeUnit.SECONDS.toMillis(timestamp.getSeconds());
  }

  /**
   * The HMAC comes from authInfo's hash, and the request timestamp is authInfo's creation time in
   * seconds.
   */
  public static @NonNull ApplicationLoginRequest encodeApplicationLoginRequest(
      @NonNull ApplicationAuthInfo authInfo, @NonNull String appId) {
    return ApplicationLoginRequest.newBuilder()
        .setAppId(appId)
        .setHmac(authInfo.getHash())
        .setRequestTimestamp(encodeTimestamp(authInfo.getCreationTimestampSec()))
        .build();
  }

  /**
   * Only the whole seconds of expiresIn are kept, so any fractional part is lost.
   */
  public static @NonNull AppLoginResponse decodeRefreshTokenResponse(
      @NonNull ApplicationLoginResponse response) {

    return AppLoginResponse.create(
        response.getToken(), response.getExpiresIn().getSeconds());
  }

  public static @NonNull com.here.mobility.auth.v1.CreateChallengeRequest encodeChallengeRequest(
      @NonNull
          com.here.mobility.sdk.core.auth.CreateChallengeRequest request,
      @NonNull UserPreferences userPreferences)
      throws HMExceptionInternal {
    // The locale is taken from userPreferences as a language tag via LocaleUtils.
    com.here.mobility.auth.v1.CreateChallengeRequest.Builder builder =
        com.here.mobility.auth.v1.CreateChallengeRequest.newBuilder()
            .setAppId(request.getAppId())
            .setLocale(LocaleUtils.getLanguageTag(userPreferences.getLocale()));

    String phoneOrEmail = request.getPhoneOrEmail();
    switch (request.getChallengeType()) {
      case EMAIL:
        builder.setEmail(phoneOrEmail);
        break;
      case PHONE_NUMBER:
        builder.setPhoneNumber(phoneOrEmail);
        break;
      // Reached only for a ChallengeType constant other than EMAIL and PHONE_NUMBER; it throws
      // HMExceptionInternal instead of building a request with neither field set.
      default:
        throw new HMExceptionInternal("Create challenge supposed to be by email or phone number");
    }

    return builder.build();
  }

  /**
   * The token expiry is read as a Timestamp and converted to epoch milliseconds; for example 1800
   * seconds becomes 1,800,000.
   */
  public static @NonNull UserLoginResponse decodeUserLoginResponse(
      @NonNull UserTokenResponse response) {
    return UserLoginResponse.create(
        response.getToken(),
        response.getRefreshToken(),
        decodeTimestampToMillisSinceEpoch(response.getTokenExpiresIn()));
  }

  public static @NonNull com.here.mobility.auth.v1.UserLoginRequest encodeUserLoginRequest(
      @NonNull com.here.mobility.sdk.core.auth.UserLoginRequest userLoginRequest)
      throws HMExceptionInternal {

    // Unlike encodeChallengeRequest, no locale is set here, but the challenge value is.
    com.here.mobility.auth.v1.UserLoginRequest.Builder builder =
        com.here.mobility.auth.v1.UserLoginRequest.newBuilder()
            .setAppId(userLoginRequest.getAppId())
            .setChallenge(userLoginRequest.getChallenge());

    String phoneOrEmail = userLoginRequest.getPhoneOrEmail();
    switch (userLoginRequest.getChallengeType()) {
      case EMAIL:
        builder.setEmail(phoneOrEmail);
        break;
      case PHONE_NUMBER:
        builder.setPhoneNumber(phoneOrEmail);
        break;
      default:
        throw new HMExceptionInternal("User login supposed to be by email or phone number");
    }

    return builder.build();
  }

  /**
   * Copies the access token into the token field and the refresh token alongside it, with no
   * validation.
   */
  public static @NonNull com.here.mobility.auth.v1.RefreshTokenRequest encodeRefreshTokenRequest(
      @NonNull com.here.mobility.sdk.core.auth.RefreshTokenRequest refreshTokenRequest) {
    return com.here.mobility.auth.v1.RefreshTokenRequest.newBuilder()
        .setToken(refreshTokenRequest.getAccessToken())
        .setRefreshToken(refreshTokenRequest.getRefreshToken())
        .build();
  }
}
