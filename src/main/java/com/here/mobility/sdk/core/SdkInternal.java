/*
 * Builds and holds the single process-wide SDK core. create wires the shared preferences,
 * configuration, the two token auth objects and their combination, probes and the challenge-client
 * supplier into one instance kept in the static field. init then runs initImpl on that instance,
 * which sets up logging, events, the crash handler, lifecycle tracking, the persisted logging ID
 * and the API key, in an order the later steps rely on. After that, the public methods are thin
 * delegations used by MobilitySdk. Verification requests go through short-lived challenge clients,
 * while verification checks and logout act on the verified-user token auth.
 */
package com.here.mobility.sdk.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.AndroidUtils;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.common.util.PrefVar;
import com.here.mobility.sdk.core.auth.ApplicationTokenAuth;
import com.here.mobility.sdk.core.auth.BestAuth;
import com.here.mobility.sdk.core.auth.ChallengeAuthClient;
import com.here.mobility.sdk.core.auth.CreateChallengeRequest;
import com.here.mobility.sdk.core.auth.UserLoginRequest;
import com.here.mobility.sdk.core.auth.VerifiedUserTokenAuth;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Events;
import com.here.mobility.sdk.core.log.LogEventsUploader;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.log.SdkEvent;
import com.here.mobility.sdk.core.log.SdkEventId;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureUtils;
import com.here.mobility.sdk.core.probes.ProbeManager;
import com.here.mobility.sdk.core.sdk.UserPreferences;
import com.here.mobility.sdk.core.utils.SdkTime;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.UUID;

/**
 * Core class used for initialization of "core" SDK components: authentication, configuration,
 * logs, lifecycle events.
 *
 */
public class SdkInternal {

  /**
   * Manifest meta-data item which specifies the HERE platform API key.
   *
   * <p>To access the meta-data item in an application, add the following to the
   * <application> element in AndroidManifest.xml:
   *
   * <pre>
   * {@code
   * <meta-data android:name="com.here.mobility.sdk.API_KEY"
   *            android:value="AN_API_KEY_VALUE_PROVIDED_BY_HERE"/>
   * }
   * </pre>
   */
  public static final String API_KEY_METADATA_KEY = "com.here.mobility.sdk.API_KEY";

  /**
   * Compared with the end of the current process name, so a name such as myapp:agent marks the
   * agent process while myapp does not.
   */
  public static final String AGENT_PROCESS_SUFFIX = ":agent";

  /** STATIC accessors */

  @Nullable @VisibleForTesting public static SdkInternal instance;

  /**
   * Creates the singleton instance together with all of its internal dependencies.
   */
  @NonNull
  public static synchronized SdkInternal create(@NonNull Application app) {
    // One private preferences file backs both token auth objects and, through initLoggingId, the
    // logging ID, so they all read and write the same store.
    SharedPreferences prefs = app.getSharedPreferences("here_sdk", Context.MODE_PRIVATE);
    SdkTime sdkTime = new SdkTime();
    AppContext appContext = new AppContext(app);
    ConfigurationManager configurationManager = new ConfigurationManager();
    VerifiedUserTokenAuth verifiedAuth =
        VerifiedUserTokenAuth.newInstance(prefs, configurationManager);
    ApplicationTokenAuth applicationAuth =
        ApplicationTokenAuth.newInstance(prefs, configurationManager);
    // Wraps the same verifiedAuth and applicationAuth instances that are also kept as separate
    // fields of the new instance.
    BestAuth bestAuth = new BestAuth(verifiedAuth, applicationAuth);
    ProbeManager probeManager = ProbeManager.newInstance(appContext, configurationManager);
    // Each call replaces any earlier instance. The assignment happens before initImpl runs, so
    // getInstance and isInitialized already succeed while initialization is under way, and they
    // stay that way if initImpl throws.
    instance =
        new SdkInternal(
            prefs,
            verifiedAuth,
            applicationAuth,
            bestAuth,
            app,
            probeManager,
            sdkTime,
            configurationManager,
            UserPreferences.builder(app).build(),
            ChallengeAuthClient::newInstance);
    return instance;
  }

  /**
   * Returns {@code true} if this is an agent process, as opposed to the application process, i.e. a
   * process of the applications integrating the HERE SDK.
   *
   * @return {@code true} if this is an agent process.
   */
  private boolean determineIfAgentProcess() {
    String processName = AndroidUtils.getProcessName(app.getBaseContext());

    // A null name yields false, and because isHereAgentProcess caches the answer, the process
    // stays classed as the application process for the life of the instance.
    if (processName == null) {
      Log.e(LOG.TAG, "Unable to determine process name");
      return false;
    }

    return processName.endsWith(AGENT_PROCESS_SUFFIX);
  }

  /**
   * Returns the singleton instance of the SDK.
   *
   * @return The singleton.
   */
  @NonNull
  public static synchronized SdkInternal getInstance() {
    // Throws until create has stored an instance, which both init variants do before anything
    // else.
    if (instance == null) {
      throw new HereSdkInitializationException(
          "You must call one of MobilitySdk.init() variants before using any other SDK functionality");
    }
    return instance;
  }

  /** INITIALIZATION */

  public static void init(@NonNull Application app) {
    // The instance is built and stored first, then initialized; with no key, initImpl reads it
    // from the manifest meta-data.
    create(app).initImpl(null);
  }

  public static void init(@NonNull Application app, @NonNull String apiKey) {
    create(app).initImpl(apiKey);
  }

  /**
   * An explicit key wins and the manifest is not read. Otherwise the key comes from the meta-data
   * entry named by API_KEY_METADATA_KEY, and a missing meta-data bundle or entry throws
   * HereSdkInitializationException, as does a package name the PackageManager can't resolve.
   * packageName is set in both paths before any lookup.
   */
  private void initAppInfo(@Nullable String apiKey) {
    this.packageName = app.getApplicationContext().getPackageName();
    try {
      if (apiKey != null) {
        this.apiKey = apiKey;
      } else {
        ApplicationInfo ai =
            app.getApplicationContext()
                .getPackageManager()
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        this.apiKey = ai.metaData != null ? ai.metaData.getString(API_KEY_METADATA_KEY) : null;
        if (this.apiKey == null) {
          String message = "Missing " + API_KEY_METADATA_KEY + " metadata manifest item";
          LOG.e(message);
          throw new HereSdkInitializationException(message);
        }
      }
    } catch (PackageManager.NameNotFoundException ex) {
      LOG.e("Package not found: " + packageName, ex);
      throw new HereSdkInitializationException(ex);
    }
  }

  private PrefVar<String> initLoggingId() {
    PrefVar<String> id = PrefVar.newString(prefs, "logging_id", null);
    // The ID is generated only when the preference holds nothing, so later calls that find a
    // stored value reuse it instead of making a new one.
    if (id.get() == null) {
      // The first time we access logging_id we don't find it, so we generate it.
      id.set(UUID.randomUUID().toString());
    }
    return id;
  }

  private void installUncaughtExceptionHandler() {
    // The flag comes from isHereAgentProcess. Outside the agent process the new handler keeps the
    // previous default handler and forwards to it after logging; in the agent process the previous
    // handler is not kept.
    Thread.setDefaultUncaughtExceptionHandler(
        new UncaughtExceptionHandler(isHereAgentProcess()));
  }

  /**
   * Reports only that create has stored an instance, not that initImpl has finished.
   */
  public static boolean isInitialized() {
    return instance != null;
  }

  /** FIELDS */

  public final Logs.Tagged LOG = Logs.tagged(SdkInternal.class);

  @NonNull public final VerifiedUserTokenAuth verifiedAuth;
  @NonNull public final ApplicationTokenAuth appAuth;
  @NonNull public final BestAuth bestAuth;
  @NonNull public final SharedPreferences prefs;
  @NonNull public final Application app;
  @NonNull public final AppContext appContext;
  @NonNull public final ProbeManager probeManager;
  @NonNull public final SdkTime sdkTime;
  @NonNull public final ConfigurationManager configurationManager;
  /**
   * Called once per verification request to get a fresh client. create passes
   * ChallengeAuthClient::newInstance, and tests can pass their own supplier through the
   * constructor.
   */
  @NonNull public final Functions.Supplier<ChallengeAuthClient> challengeAuthClientSupplier;

  /**
   * Not final, because setUserPreferences swaps it; it starts as the default built from
   * UserPreferences.builder(app).
   */
  @NonNull public UserPreferences userPreferences;

  /**
   * apiKey and packageName are set by initAppInfo, and loggingId by initImpl; all three stay null
   * on an instance that has not been through initImpl.
   */
  public String apiKey;
  public String packageName;
  public PrefVar<String> loggingId;
  /**
   * null means not yet determined; isHereAgentProcess fills it on first use.
   */
  @Nullable public Boolean isAgentProcess = null;

  /** CONSTRUCTOR */

  @VisibleForTesting
  public SdkInternal(
      @NonNull SharedPreferences prefs,
      @NonNull VerifiedUserTokenAuth verifiedAuth,
      @NonNull ApplicationTokenAuth appAuth,
      @NonNull BestAuth bestAuth,
      @NonNull Application app,
      @NonNull ProbeManager probeManager,
      @NonNull SdkTime sdkTime,
      @NonNull ConfigurationManager configurationManager,
      @NonNull UserPreferences userPreferences,
      @NonNull Functions.Supplier<ChallengeAuthClient> challengeAuthClientSupplier) {

    this.prefs = prefs;
    this.verifiedAuth = verifiedAuth;
    this.appAuth = appAuth;
    this.bestAuth = bestAuth;
    this.app = app;
    // appContext is built here from app rather than taken as a parameter.
    this.appContext = new AppContext(app);
    this.probeManager = probeManager;
    this.sdkTime = sdkTime;
    this.configurationManager = configurationManager;
    this.userPreferences = userPreferences;
    this.challengeAuthClientSupplier = challengeAuthClientSupplier;
  }

  /** PUBLIC INTERFACE */

  /**
   * @see MobilitySdk#authenticateApplication(ApplicationAuthInfo)
   */
  @NonNull
  public ResponseFuture<Void> authenticateApplication(@NonNull ApplicationAuthInfo authInfo) {
    LOG.i("set application auth info: " + authInfo);
    // apiKey is set in initAppInfo, so this needs initImpl to have run; the result of fetchToken
    // is wrapped by ResponseFutureUtils.immediateResponseFuture.
    return ResponseFutureUtils.immediateResponseFuture(appAuth.fetchToken(authInfo, apiKey));
  }

  /**
   * @see MobilitySdk#forceLogsUpload()
   */
  @NonNull
  public ResponseFuture<Boolean> forceLogsUpload() {
    LOG.i("Force logs upload");
    return LogEventsUploader.forceLogsUpload(getAppContext());
  }

  /**
   * @see MobilitySdk#getApiKey()
   */
  @NonNull
  public String getApiKey() {
    return apiKey;
  }

  @NonNull
  public AppContext getAppContext() {
    return appContext;
  }

  @NonNull
  public ApplicationTokenAuth getApplicationAuth() {
    return appAuth;
  }

  @NonNull
  public BestAuth getBestAuth() {
    return bestAuth;
  }

  public String getBuildTime() {
    return "15-05-2019 14:48:57";
  }

  @NonNull
  public ConfigurationManager getConfigurationManager() {
    return configurationManager;
  }

  @NonNull
  public String getLoggingId() {
    // loggingId is assigned only in initImpl, so before that there is no PrefVar to read here.
    return loggingId.get();
  }

  @NonNull
  public String getPackageName() {
    return packageName;
  }

  @NonNull
  public SharedPreferences getPrefs() {
    return prefs;
  }

  @NonNull
  public ProbeManager getProbeManager() {
    return probeManager;
  }

  @NonNull
  public SdkTime getSdkTime() {
    return sdkTime;
  }

  /**
   * @see MobilitySdk#getUserPreferences()
   */
  @NonNull
  public UserPreferences getUserPreferences() {
    return userPreferences;
  }

  @NonNull
  public VerifiedUserTokenAuth getUserVerifiedAuth() {
    return verifiedAuth;
  }

  public String getVersionName() {
    return "2.0.71";
  }

  /**
   * @see MobilitySdk#init(Application)
   * @see MobilitySdk#init(Application, String)
   */
  @VisibleForTesting
  public void initImpl(@Nullable String apiKey) {
    AppContext appContext = getAppContext();
    // Logging and events are set up first so the steps that follow, including the handler
    // installed next, can log and record events.
    Logs.init(appContext, getConfigurationManager());
    Events.init(appContext);
    // This is the first call to isHereAgentProcess during init, so the agent flag is determined
    // and cached here.
    installUncaughtExceptionHandler();
    GlobalActivityLifecycle.get().init(app);
    // The logging ID is prepared before the API key is resolved, so it is stored even if
    // initAppInfo then throws.
    this.loggingId = initLoggingId();
    // May throw HereSdkInitializationException, in which case the SDK_INIT event is not recorded
    // and probeManager.init is not called.
    initAppInfo(apiKey);
    // The init event is recorded only outside the agent process, while probes are initialized in
    // both kinds of process.
    if (!isHereAgentProcess()) {
      Events.record(SdkEvent.builder(SdkEventId.SDK_INIT));
    }
    probeManager.init(appContext);
  }

  /**
   * @see MobilitySdk#isHereAgentProcess()
   */
  public synchronized boolean isHereAgentProcess() {
    // Being synchronized, the check and the assignment happen together even when several threads
    // arrive first at once; afterwards the cached answer is reused.
    if (isAgentProcess == null) {
      isAgentProcess = determineIfAgentProcess();
    }

    return isAgentProcess;
  }

  /**
   * @see MobilitySdk#isUserVerified()
   */
  public boolean isUserVerified() {
    return verifiedAuth.isVerified();
  }

  /**
   * @see MobilitySdk#sendVerificationEmail(String)
   */
  @NonNull
  public ResponseFuture<Void> sendVerificationEmail(@NonNull String email) {
    LOG.i("Send verification Email to " + email);
    // The current verified token is invalidated before the new challenge is requested, and this
    // holds even if the request later fails.
    verifiedAuth.invalidate();

    // A new client is obtained per request. Its shutdown is hooked to the returned future through
    // the direct executor, so it runs on whichever thread completes the future, once the request
    // is done.
    ChallengeAuthClient authClient = challengeAuthClientSupplier.get();
    ResponseFuture<Void> future = authClient.createChallenge(CreateChallengeRequest.createEmailChallenge(email));
    future.addListener(() -> authClient.shutdown(), MoreExecutors.directExecutor());
    return future;
  }

  /**
   * @see MobilitySdk#sendVerificationSms(String)
   */
  @NonNull
  public ResponseFuture<Void> sendVerificationSms(@NonNull String phoneNumber) {
    LOG.i("Send verification SMS to phone number " + phoneNumber);
    // Same flow as sendVerificationEmail, with a phone-number challenge instead of an email one.
    verifiedAuth.invalidate();

    ChallengeAuthClient authClient = challengeAuthClientSupplier.get();
    ResponseFuture<Void> future = authClient.createChallenge(CreateChallengeRequest.createPhoneNumberChallenge(phoneNumber));
    future.addListener(() -> authClient.shutdown(), MoreExecutors.directExecutor());
    return future;
  }

  /**
   * @see MobilitySdk#setUserPreferences(UserPreferences)
   */
  public void setUserPreferences(@NonNull UserPreferences userPreferences) {
    LOG.i("Setting user preferences: " + userPreferences);
    // Replaces the reference without a null check; MobilitySdk.setUserPreferences runs
    // requireNonNull before calling this.
    this.userPreferences = userPreferences;
  }

  /**
   * @see MobilitySdk#userLogout()
   */
  public void userLogout() {
    LOG.i("Log out user");
    // The logout event is recorded before the token is invalidated.
    Events.record(SdkEvent.builder(SdkEventId.USER_LOGOUT));
    getUserVerifiedAuth().invalidate();
  }

  /**
   * @see MobilitySdk#verifyUserEmail(String, String)
   */
  @NonNull
  public ResponseFuture<Void> verifyUserEmail(
      @NonNull String email, @NonNull String oneTimeCode) {
    LOG.i("Verifying email " + email);

    // Unlike the send methods, no challenge client is created here; the email and code go to
    // verifiedAuth.verifyChallenge in one login request.
    return verifiedAuth.verifyChallenge(UserLoginRequest.createEmailLoginRequest(email, oneTimeCode));
  }

  /**
   * @see MobilitySdk#verifyUserPhoneNumber(String, String)
   */
  @NonNull
  public ResponseFuture<Void> verifyUserPhoneNumber(@NonNull String phoneNumber, @NonNull String oneTimeCode) {
    LOG.i("Verifying phone number " + phoneNumber);

    return verifiedAuth.verifyChallenge(UserLoginRequest.createPhoneNumberLoginRequest(phoneNumber, oneTimeCode));
  }
}
