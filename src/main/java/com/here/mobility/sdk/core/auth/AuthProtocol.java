/*
 * Converts between plain values and the AccountsApi protobuf messages: each encode method builds a
 * request through its builder, and each decode method pulls the needed fields out of a response.
 * The auth clients hand these methods to ResponseFutureInternal, which applies them around the
 * gRPC call.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.accounts.GetC2STokenRequest;
import com.here.mobility.accounts.GetTokenResponse;
import com.here.mobility.accounts.RefreshTokenRequest;
import com.here.mobility.accounts.SignApplicationKeyRequest;
import com.here.mobility.accounts.SignApplicationKeyResponse;
import com.here.mobility.accounts.UpgradeC2STokenRequest;

/**
 * Contains auth protocol mappings which can be used for auth service communication.
 */
public final class AuthProtocol {

  /**
   * Private constructor, since the class holds only static helpers.
   */
  private AuthProtocol() {}

  @NonNull
  static SignApplicationKeyRequest encodeSignApiKeyRequest(@NonNull String applicationKey) {
    return SignApplicationKeyRequest.newBuilder().setApplicationKey(applicationKey).build();
  }

  @NonNull
  static String decodeSignApiKeyResponse(@NonNull SignApplicationKeyResponse response) {
    return response.getApplicationKeySigned();
  }

  @NonNull
  static GetC2STokenRequest encodeLoginRequest(@NonNull String applicationKey, @NonNull String hash,
      @NonNull String userId, int expiration) {
    return GetC2STokenRequest.newBuilder()
        .setApplicationKey(applicationKey)
        .setHash(hash)
        .setUserId(userId)
        .setExpiration(expiration)
        .build();
  }

  @NonNull
  static LoginResponse decodeLoginResponse(@NonNull GetTokenResponse response) {
    // Only the token and expireInSeconds are kept; any other response fields are dropped.
    return new LoginResponse(response.getToken(), response.getExpireInSeconds());
  }

  @NonNull
  static UpgradeC2STokenRequest encodeUpgradeC2STokenRequest(@NonNull String phoneNumber,
      @NonNull String code) {
    return UpgradeC2STokenRequest.newBuilder().setCode(code).setPhoneNumber(phoneNumber).build();
  }

  @NonNull
  static RefreshTokenRequest encodeRefreshTokenRequest(@NonNull String token,
      @NonNull String refreshToken) {
    // The old access token travels with the refresh token, the pair RefreshVerifiedUserAuthClient
    // exchanges for new ones.
    return RefreshTokenRequest.newBuilder().setAccessToken(token).setRefreshToken(refreshToken)
        .build();
  }

}
