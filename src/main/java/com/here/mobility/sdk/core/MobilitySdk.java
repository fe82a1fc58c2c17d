package com.here.mobility.sdk.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.sdk.UserPreferences;

/**
 * Public API wrapper for SdkInternal
 *
 */
public class MobilitySdk {
  public final Logs.Tagged LOG = Logs.tagged(MobilitySdk.class);

  @Nullable public static volatile MobilitySdk instance;

  /**
   * Throws HereSdkInitializationException instead of returning null, so a returned instance is
   * never null.
   */
  @NonNull
  public static synchronized MobilitySdk getInstance() {
    if (instance == null) {
      throw new HereSdkInitializationException(
          "You must call MobilitySdk.init(app) before MobilitySdk.getInstance()");
    }
    return instance;
  }

  public static void init(@NonNull Application app) {
    initInternal(app, null);
  }

  public static void init(@NonNull Application app, @NonNull String apiKey) {
    initInternal(app, apiKey);
  }

  /**
   * The order matters: onInit runs only after SdkInternal.init has finished, because it reads the
   * logging id. That id is assigned only during SdkInternal's initImpl and is null before that.
   */
  public static void initInternal(@NonNull Application app, String apiKey) {
    MobilitySdk sdk = new MobilitySdk();
    // A null apiKey selects the manifest meta-data lookup. init(app) depends on this to read
    // API_KEY_METADATA_KEY.
    if (apiKey != null) {
      SdkInternal.init(app, apiKey);
    } else {
      SdkInternal.init(app);
    }
    // The instance is assigned only after SdkInternal setup has finished. From this point
    // isInitialized reports true.
    instance = sdk;
    sdk.onInit();
  }

  /**
   * Checks only that initInternal has assigned the instance. It says nothing about SdkInternal
   * state.
   */
  public static boolean isInitialized() {
    return instance != null;
  }

  /**
   * Runs once for each init call. Calling init again logs the banner again.
   */
  private void onInit() {
    LOG.i(
        "Here SDK Init version -1 ("
            + getVersionName()
            + ") Built on "
            + SdkInternal.getInstance().getBuildTime()
            + " loggingId "
            + getLoggingId());
  }

  /**
   * Authenticates application using {@link ApplicationAuthInfo}.
   *
   * @param authInfo Application auth info.
   * @return ResponseFuture
   */
  @NonNull
  public ResponseFuture<Void> authenticateApplication(@NonNull ApplicationAuthInfo authInfo) {
    // Every delegating method below goes through SdkInternal.getInstance. Each one throws
    // HereSdkInitializationException if no init variant has run.
    return SdkInternal.getInstance().authenticateApplication(authInfo);
  }

  /**
   * Force uploading log events to the back-end.
   *
   * @return A response future containing true if the upload succeed and false otherwise.
   */
  @NonNull
  public ResponseFuture<Boolean> forceLogsUpload() {
    LOG.i("forceLogsUpload has been called");
    return SdkInternal.getInstance().forceLogsUpload();
  }

  /**
   * Returns the API key of this application.
   *
   * @return The application's API key
   */
  @NonNull
  public String getApiKey() {
    return SdkInternal.getInstance().getApiKey();
  }

  /**
   * Returns the ID SDK uses for logging.
   *
   * @return the ID for logging.
   */
  @NonNull
  public String getLoggingId() {
    return SdkInternal.getInstance().getLoggingId();
  }

  /**
   * Returns user information used to identify the user to partners.
   *
   * @return The user information.
   * @see UserPreferences
   */
  @NonNull
  public UserPreferences getUserPreferences() {
    return SdkInternal.getInstance().getUserPreferences();
  }

  public String getVersionName() {
    return SdkInternal.getInstance().getVersionName();
  }

  /**
   * Checks if this process is a process of HERE SDK, as opposed to the process of the applications
   * integrating the HERE SDK.
   *
   * @return <code>true</code> if this it a HERE SDK process.
   */
  public synchronized boolean isHereAgentProcess() {
    // SdkInternal caches the answer after the first call, so the process name is resolved only
    // once per SdkInternal instance.
    return SdkInternal.getInstance().isHereAgentProcess();
  }

  /**
   * Returns <code>true</code> if current user is verified.
   *
   * @return {@code true} if current user is verified, {@code false} otherwise
   */
  public boolean isUserVerified() {
    return SdkInternal.getInstance().isUserVerified();
  }

  /**
   * Performs first-time user verification. User provides e-mail, this API call causes system to
   * send a one-time-code to his email which he can use in {@link #verifyUserEmail(String, String)}
   * to complete the verification process.
   *
   * @param email User email address
   * @return ResponseFuture
   */
  @NonNull
  public ResponseFuture<Void> sendVerificationEmail(@NonNull String email) {
    return SdkInternal.getInstance().sendVerificationEmail(email);
  }

  /**
   * Performs first-time user verification. User provides phone number, this API call causes system
   * to send a one-time code which he can use in {@link #verifyUserPhoneNumber(String, String)} to
   * complete the verification process.
   *
   * @param phoneNumber User phone number
   * @return ResponseFuture
   */
  @NonNull
  public ResponseFuture<Void> sendVerificationSms(@NonNull String phoneNumber) {
    return SdkInternal.getInstance().sendVerificationSms(phoneNumber);
  }

  /**
   * Sets user information used to identify the user to partners.
   *
   * @param userPreferences The user information, see {@link UserPreferences}.
   */
  public void setUserPreferences(@NonNull UserPreferences userPreferences) {
    // Null is rejected here, at the public boundary, before the value is stored by SdkInternal.
    SdkInternal.getInstance().setUserPreferences(CodeConditions.requireNonNull(userPreferences));
  }

  /**
   * Invalidates current user verification token.
   */
  public void userLogout() {
    // Only the verified-user token is invalidated. Application authentication is left as it is.
    SdkInternal.getInstance().userLogout();
  }

  /**
   * Completes user verification. User provides e-mail and one-time-code received as result of
   * {@link #sendVerificationEmail(String)}.
   *
   * @param email User email address
   * @param oneTimeCode One-time-code received over email as result of {@link
   *     #sendVerificationEmail(String)}
   * @return ResponseFuture
   */
  @NonNull
  public ResponseFuture<Void> verifyUserEmail(
      @NonNull String email, @NonNull String oneTimeCode) {
    return SdkInternal.getInstance().verifyUserEmail(email, oneTimeCode);
  }

  /**
   * Completes user verification. User provides phone number and one-time-code received as result of
   * {@link #sendVerificationSms(String)}.
   *
   * @param phoneNumber User phone number
   * @param oneTimeCode One-time-code received over SMS as result of {@link #sendVerificationSms(String)}
   * @return ResponseFuture
   */
  @NonNull
  public ResponseFuture<Void> verifyUserPhoneNumber(
      @NonNull String phoneNumber, @NonNull String oneTimeCode) {
    return SdkInternal.getInstance().verifyUserPhoneNumber(phoneNumber, oneTimeCode);
  }
}
