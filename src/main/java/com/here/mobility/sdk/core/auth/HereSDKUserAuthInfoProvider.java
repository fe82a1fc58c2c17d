package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Implementations must return a non-null t. The user info is carried inside it rather than
 * returned directly.
 */
public interface HereSDKUserAuthInfoProvider {

  /**
   * Tells SDK what user info SDK should use when communicating with the server.
   */
  @NonNull
  ListenableFuture<HereSdkUserAuthInfo> getUserAuthInfo();
}
