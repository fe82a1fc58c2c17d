package com.here.mobility.sdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.auth.HereSdkUserAuthInfo;

/** Main class of the SDK. Provides information about the SDK and about its initialization state. */
public class HereMobilitySdk {

  @VisibleForTesting
  static final String API_KEY_METADATA_KEY = "com.here.mobility.sdk.API_KEY";

  /**
   * SDK initialization, passing your Application instance.
   */
  @Deprecated
  public static void init(@NonNull Application app) {
    // Every method here only forwards to MobilitySdk, so the old static entry points keep working.
    MobilitySdk.init(app);
  }

  /**
   * Returns {@code true} if current process is the HERE agent service process, {@code false}
   * otherwise.
   */
  @Deprecated
  public static synchronized boolean isHereAgentProcess(@NonNull Context context) {
    // The context argument is ignored, so both overloads give the same answer. The class lock
    // serializes callers of either overload.
    return MobilitySdk.getInstance().isHereAgentProcess();
  }

  /**
   * Returns {@code true} if current process is the HERE agent service process, {@code false}
   * otherwise.
   */
  @Deprecated
  public static synchronized boolean isHereAgentProcess() {
    return MobilitySdk.getInstance().isHereAgentProcess();
  }

  /**
   * Returns SDK's version name.
   */
  @Deprecated
  public static String getVersionName() {
    return MobilitySdk.getInstance().getVersionName();
  }

  /**
   * Returns a tag used for logging purposes.
   * Useful for troubleshooting issues related to the SDK.
   *
   * @return A string representing the tag used for logging.
   */
  @Deprecated
  @NonNull
  public static String getLoggingId() {
    return MobilitySdk.getInstance().getLoggingId();
  }

  /**
   * Tells the sdk to use the given user auth info for server side authentication.
   *
   * @param userAuthInfo The {@link HereSdkUserAuthInfo} containing the user information to be used
   *     for authentication.
   */
  @Deprecated
  public static void setUserAuthInfo(@Nullable HereSdkUserAuthInfo userAuthInfo) {
    MobilitySdk.getInstance().setUserAuthInfo(userAuthInfo);
  }

  /**
   * May return null, since setUserAuthInfo accepts null.
   */
  @Nullable
  @Deprecated
  public static HereSdkUserAuthInfo getUserAuthInfo() {
    return MobilitySdk.getInstance().getUserAuthInfo();
  }

  /**
   * Returns {@code true} if SDK was initialized, {@code false} otherwise.
   */
  @Deprecated
  public static boolean isInitialized() {
    // This is the only method here that does not go through MobilitySdk.getInstance(), so it does
    // not depend on an instance existing.
    return MobilitySdk.isInitialized();
  }
}
