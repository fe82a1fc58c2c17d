package com.here.components.account;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.login.LoginManager;
import com.here.components.backends.HereAccountEnvironment;
import com.here.components.backends.Servers;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.HereAccountServiceProxy;
import com.here.components.utils.BusyCounter;
import com.here.components.utils.HereAccountUtils;
import com.here.hadroid.HAService;
import com.here.hadroid.HAServiceConfiguration;
import com.here.hadroid.LoginObject;
import com.here.hadroid.TOSObject;
import com.here.hadroid.UserInfoObject;
import com.here.hadroid.UserObject;
import com.here.hadroid.dataobject.HAObject;
import com.here.hadroid.response.FieldsInErrorHelper;
import com.here.hadroid.response.HAErrorCodes;
import com.here.hadroid.response.HAResponse;
import com.here.hadroid.response.HAResponseT;
import com.here.hadroid.util.LocalBinder;
import com.here.utils.Objects;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

/**
 * The class needs to be always invoked from main thread. It's responsible for :
 * <ul>
 *     <li> login/sign in to HERE account.
 *     <li> maintain cache of user's personal/account info.
 *     <li> synchronizing login cache.
 * </ul>
 */
@MainThread
@SuppressWarnings("checkstyle:classfanoutcomplexity")
public class HereAccountManager {

    /**
     * The result codes to be returned by the HERE sign in flow.<br/>
     * <ul>
     * <li>{@link #SUCCESS} : sign in to an existing HERE account succeeded.</li>
     * <li>{@link #ACCOUNT_CREATED} : the server created a new HERE account while signing in
     * (e.g. when signing in with Facebook credentials not yet associated with a HERE account).</li>
     * <li>{@link #EMAIL_NEEDED} : client application cannot acquire the needed Facebook email
     * address or user didn't agree to supply it, so HERE authentication cannot proceed.</li>
     * <li>{@link #SERVER_UNREACHABLE} : HERE account server is not reachable or not responding.</li>
     * <li>{@link #INVALID_CREDENTIALS} : HERE account server considers these entered credentials
     * invalid. This can be thrown by entering HERE credentials or Facebook credentials.</li>
     * <li>{@link #CANNOT_VALIDATE_CERTIFICATE} : the HERE service failed with error
     * {@code "android.org.bouncycastle.jce.exception.ExtCertPathValidatorException"}, i.e. the
     * certificate could not be validated.</li>
     * <li>{@link #ACCOUNT_TEMPORARILY_LOCKED} : when user attempted to log in via email/password
     * too many times without success, the Account server will temporarily lock the account.</li>
     * <li>{@link #NEED_TOS_ACCEPTANCE} : this happens when one or more Terms of Service (ToS) or
     * Privacy Policy statements were revised, causing the old ones to be invalid. The client
     * needs to ask the user to answer these forms again and agree with the terms, via
     * {@link #acceptTermsOfServiceAsync(com.here.components.account.HereAccountManager
     * .HereAccountResultListener)}.</li>
     * <li>{@link #FACEBOOK_INVALID_EMAIL} : the email address transmitted by the client app to
     * HERE account service does not match the one in Facebook account data.</li>
     * <li>{@link #EMBARGOED_COUNTRY} : The user login failed because the account server returned
     * an error, indicating that the user resides in an embargoed country where account service
     * is unsupported.</li>
     * </ul>
     */
    public enum SignInResult {
        /** Sign in to HERE account succeeded. */
        SUCCESS,
        /** A new account was created during sign in. */
        ACCOUNT_CREATED,
        /** An email address is needed to sign in. */
        EMAIL_NEEDED,
        /**
         * In this class these values are produced only by processLoginResp. Their meaning is in
         * the enum's Javadoc.
         */
        SERVER_UNREACHABLE,
        INVALID_CREDENTIALS,
        CANNOT_VALIDATE_CERTIFICATE,
        ACCOUNT_TEMPORARILY_LOCKED,
        NEED_TOS_ACCEPTANCE,
        FACEBOOK_INVALID_EMAIL,
        EMBARGOED_COUNTRY,
        /** The account signed in, but the sign-in interceptor (DTI) does not accept it. */
        INVALID_DTI_ACCOUNT,
        /** Sign in failed for another reason. */
        FAILED
    }

    /**
     * The result codes to be returned by accepting Terms of Service and Privacy Policy.
     * <ul>
     * <li>{@link #SUCCESS} : the acceptance of terms of service succeeded.</li>
     * <li>{@link #FAILED} : the acceptance of terms of service failed due to some unknown
     * reason.</li>
     * </ul>
     */
    public enum AcceptTosResult {
        /** Accept Terms of Service and Privacy Policy succeeded. */
        SUCCESS,
        /** Accept Terms of Service and Privacy Policy failed. */
        FAILED
    }

    /**
     * The result codes to be returned by initiating the password reset.
     * <ul>
     * <li>{@link #SUCCESS} : initiating password reset for the HERE account succeeded.</li>
     * <li>{@link #ACCOUNT_NOT_FOUND} : no account was found on the server for the email address
     * provided, or the account is not verified.</li>
     * <li>{@link #FAILED} : initiating password reset failed due to some unknown reason.</li>
     * </ul>
     */
    public enum InitiateResetPwdResult {
        /** Password reset for the user was initiated successfully. */
        SUCCESS,
        /** The user's account doesn't exist in here or it's not verified. */
        ACCOUNT_NOT_FOUND,
        /** Initiating the password reset failed. */
        FAILED
    }

    /**
     * The result codes to be returned by changing user info.
     */
    public enum UserUpdateResult {
        /** Change user info succeeded. */
        SUCCESS,
        /** Change user info failed. */
        FAILED
    }
    /**
     * The result of getting Terms of Service and Privacy Policy links.
     */
    public enum GetTosResult {
        /** Get Terms of Service and Privacy Policy links succeeded. */
        SUCCESS,
        /** Get Terms of Service and Privacy Policy links failed. */
        FAILED
    }

    /**
     * The result of getting new token
     */
    public enum RefreshTokenResult {

        /** The new token was fetched. */
        REFRESHED,

        /** The new token was not fetched. */
        NOT_REFRESHED
    }

    /**
     * Input field errors.<br/>
     * After signing up, these errors might arise and are aggregated into a single set in
     * {@link OnSignUpResultListener#onSignUpResult(
     * com.here.components.account.HereAccountManager.SignUpResult, EnumSet)}.<br/>
     */
    public enum InputFieldError {
        /** firstname is empty. */
        FIRSTNAME_EMPTY,
        /** firstname is a phrase listed as blacklisted. */
        FIRSTNAME_BLACK_LISTED,
        /** firstname person name contains invalid characters. */
        FIRSTNAME_INVALID,
        /** lastname is empty. */
        LASTNAME_EMPTY,
        /** lastname is a phrase listed as blacklisted. */
        LASTNAME_BLACK_LISTED,
        /** lastname person name contains invalid characters. */
        LASTNAME_INVALID,
        /** email is not in user@domain format or email version of user is invalid. */
        EMAIL_INVALID,
        /** User's age is under what was defined in configuration. */
        DATE_OF_BIRTH_UNDER_AGE,
        /** Date of birth is empty. */
        DATE_OF_BIRTH_EMPTY,
        /** "dob" entered is not valid. */
        DATE_OF_BIRTH_INVALID,
        /** Password argument is empty. */
        PASSWORD_EMPTY,
        /** Password is too short. */
        PASSWORD_TOO_SHORT,
        /** Password contains control characters. */
        PASSWORD_CONTROL_CHARS,
        /** Password similar to user name/email. */
        PASSWORD_BLACK_LISTED,
        /** Other password problems. */
        PASSWORD_INVALID,
    }

    /**
     * The result codes to be returned by the HERE sign up flow.
     * <ul>
     * <li>{@link #SUCCESS} : the creation of a new account succeeded.</li>
     * <li>{@link #FAILED} : the creation of a new account failed. Please see individual
     * alternatives for the cause.</li>
     * <li>{@link #ALREADY_EXISTS} : the creation of a new account failed, because the entered
     * email is already associated with an existing HERE account.</li>
     * <li>{@link #EMBARGOED_COUNTRY} : the creation of a new account failed, because the
     * entered user resides in an embargoed country where the account service is unsupported.</li>
     * </ul>
     */
    public enum SignUpResult {
        /** Sign up of a new HERE account succeeded. */
        SUCCESS,
        /** The server could not create a new account, most probably email account exists. */
        ALREADY_EXISTS,
        /** The account creation failed because the country is embargoed. */
        EMBARGOED_COUNTRY,
        /** Sign up failed for another reason. */
        FAILED
    }

    /**
     * Here account login and sign up callback.
     * @param <T> the type of result (depends on the login/sign up type).
     */
    public interface HereAccountResultListener<T> {
        /**
         * Here account result callback.
         * @param result the result for login or sign up to Here account.
         */
        void onResult(T result);
    }

    /** The callback that is fired when user completes a Sign Up request. */
    public interface OnSignUpResultListener {
        /**
         * @param result The sign up result:<br/>
         *               - {@link SignUpResult#SUCCESS} : User signed up successfully.<br/>
         *               - {@link SignUpResult#FAILED} : User signing up failed for some
         *               general network or server problems, not directly related to user
         *               input fields.<br/>
         *               - {@link SignUpResult#ALREADY_EXISTS} : Server returned http error "409":
         *               User's email is already in use.<br/>
         *               - {@link SignUpResult#EMBARGOED_COUNTRY} : The account creation failed
         *               because the country is embargoed.
         * @param errors Field-error codes reported by the HERE account server.
         *               Filled when the server responded with an error.
         *               Error codes in this EnumSet indicate
         *               which fields should be considered invalid.
         */
        void onSignUpResult(SignUpResult result, EnumSet<InputFieldError> errors);
    }

    /**
     * The field name looked up by isEmbargoedCountry. Its error code must equal
     * EMBARGOED_COUNTRY_ERROR_CODE.
     */
    public static final String ERROR_FIELD_COUNTRY_CODE = "countryCode";

    // Country embargoed related error code.
    public static final int EMBARGOED_COUNTRY_ERROR_CODE = HAErrorCodes.Server.EmbargoedCountryCode;

    /** System connectivity manager */
    public static class MyConnectivityManager {
        /**
         * Check if a network connection is available and ready for use..
         *
         * @param context Activity context.
         * @return true if the connection endpoint is Connected and ready for use.
         */
        public boolean isConnectionAvailable(final Context context) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();

            // No active network yields false, and tryRefresh then reports NOT_REFRESHED without
            // binding.
            return info != null && info.isConnected();
        }
    }

    /**
     * Every asynchronous operation increments this once and decrements it once, when its response
     * arrives or when it fails to start.
     */
    public static final BusyCounter BUSY_COUNTER =
            new BusyCounter(HereAccountManager.class.getSimpleName());
    public static final String LOG_TAG = HereAccountManager.class.getSimpleName();
    /**
     * A compile-time constant, so the logging blocks guarded by it are left out of the compiled
     * code.
     */
    public static final boolean DEBUG = false;

    public static final int HTTP_FORBIDDEN = 403;
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int HTTP_PRECONDITION_FAILED = 412;
    public static final int HTTP_STATUS_NOT_SET = 0;

    /* 12 hours */
    public static final long TIMEOUT_REFRESH_TOKEN = 43200000L;
    /* 30 seconds, used in the QA environment */
    public static final long TIMEOUT_REFRESH_TOKEN_QA = 30000L;

    /**
     * Static, so an override affects showLoginUI for every caller in the process until reset()
     * restores the default.
     */
    public static ContextRunnable s_loginBehavior = new DefaultLoginBehavior();

    @Nullable
    public static volatile AccountSignInInterceptor s_signInInterceptor;

    /**
     * Consulted by tryRefresh before any network work is done.
     */
    public MyConnectivityManager m_connectivityManager = new MyConnectivityManager();
    @NonNull
    public final Queue<Runnable> m_waitingForServiceTasksQueue = new LinkedList<>();
    public final Context m_context;
    public final String m_clientID;
    public final String m_clientSecret;
    public final long m_timeoutRefresh;
    @Nullable
    public volatile HAService m_service;
    @NonNull
    public ServiceState m_serviceState = ServiceState.UNBOUND;
    @NonNull
    public ServiceConnection m_connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Unchecked cast: the bound service must return a LocalBinder of HAService.
            HAService service = ((LocalBinder<HAService>) iBinder).getService();
            // Client parameters must be set before any request on this service instance.
            service.setClientParameters(Servers.getHereAccountEnvironment().getEnvironment(),
                    m_clientID, m_clientSecret);
            
            // Longer timeouts, so that slow connections don't end in SocketTimeouts
            HAServiceConfiguration config = service.getServiceConfiguration();
            // Without a configuration the service's own timeouts and locale stay in effect.
            if (config != null) {
                // 45000 ms = 45 s, used for both the connection and the socket timeout.
                config.setConnectionTimeout(45000); //45 seconds
                config.setSocketTimeout(45000);

                // when the user region/language is "zz", set it to english
                if (config.getLanguageCode().equalsIgnoreCase("zz")) {
                    config.setCountryCode(Locale.ENGLISH.getCountry());
                    config.setLanguageCode(Locale.ENGLISH.getLanguage());
                }
            }
            // Assign m_service and switch to BOUND before draining the queue. Each queued task
            // calls its public method again, which goes through queueTaskIfNeeded and
            // getServiceIfIsBound. If the state were still BINDING the task would queue itself
            // again, and if m_service were still null it would throw.
            m_service = service;
            m_serviceState = ServiceState.BOUND;
            // Drained synchronously on the main thread, in the order the tasks were submitted.
            executeQueuedTasks();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After a disconnect, new calls are no longer queued. Calls that need the service
            // throw until it is bound again.
            m_serviceState = ServiceState.UNBOUND;
            m_service = null;
        }
    };

    /**
     * hash is null unless result is SUCCESS. It then holds one entry per TosType.
     */
    public static class TosData {
        public GetTosResult result;
        public Hashtable<TosType, String> hash;
    }

    public enum TosType {
        TERMS_OF_SERVICE,
        PRIVACY_POLICY
    }


    /**
     * Creates the manager.
     * Applications need to create this class in the main thread.
     *
     * @param context Application's context.
     * @see Context#getApplicationContext()
     */
    public HereAccountManager(final Context context) {
        Preconditions.checkNotNull(context);

        HereAccountEnvironment env = Servers.getHereAccountEnvironment();
        m_clientID = env.getAppId(context);
        m_clientSecret = env.getAppSecret(context);
        // Keep the application context so the manager does not hold on to an activity. The app ID
        // and secret are read from the context passed in.
        m_context = context.getApplicationContext();
        // The QA environment refreshes after 30 s. Every other environment uses 12 h = 43,200,000
        // ms.
        m_timeoutRefresh = (env.getEnvironment() == HAService.HAEnvironment.QAEnvironment)
                ? TIMEOUT_REFRESH_TOKEN_QA : TIMEOUT_REFRESH_TOKEN;
    }

    /**
     * Cleans the current login and user's information cache in the shared preferences.
     */
    public static void clearLoginAndUserCache() {
        // LoggedIn is written synchronously and the rest asynchronously, so isSignedIn() is
        // already false when this returns even if the other values are still being written.
        // LastTokenRefresh and LastLoginMethod are not cleared here.
        AccountStorePersistentValueGroup storeSettings = AccountStorePersistentValueGroup
                .getInstance();

        storeSettings.LoggedIn.set(false);
        storeSettings.UserEmail.setAsync(null);
        storeSettings.AccountId.setAsync(null);
        storeSettings.BearerToken.setAsync(null);
        storeSettings.UserFirstName.setAsync(null);
        storeSettings.UserLastName.setAsync(null);
        storeSettings.UserDoB.setAsync(null);
        storeSettings.UserCountryCode.setAsync(null);
        storeSettings.UserLanguage.setAsync(null);

        // Observers are notified after the logged-in flag is already false.
        HereAccountObservable.setChangedAndNotify();
    }

    /**
     * Returns the account ID of the last user to log in successfully.
     * @return The account ID.
     */
    @Nullable
    public static String getAccountId() {
        return AccountStorePersistentValueGroup.getInstance().AccountId.get();
    }

    /**
     * Returns the bearer token that was used by the last user to log in successfully.
     * @return The authorization access token.
     */
    @Nullable
    public static String getBearerToken() {
        return AccountStorePersistentValueGroup.getInstance().BearerToken.get();
    }

    /**
     * Returns the input field errors of an "User/Create" server response.
     *
     * @param serverErrorMessage Error response
     * @return Input field errors.
     */
    @VisibleForTesting
    public static EnumSet<InputFieldError> getResponseInputFieldErrors(
            @Nullable String serverErrorMessage) {
        // Never returns null. A null message, or one without a field-error list, yields an empty
        // set. Field names are matched case-sensitively, and unknown names are ignored. Example:
        // firstname with 400202 and password with 400206 gives {FIRSTNAME_EMPTY,
        // PASSWORD_TOO_SHORT}.
        EnumSet<InputFieldError> fieldsWithErrors = EnumSet.noneOf(InputFieldError.class);

        if (serverErrorMessage == null) {
            return fieldsWithErrors;
        }

        FieldsInErrorHelper fieldsInErrorHelper = new FieldsInErrorHelper(serverErrorMessage);

        if (fieldsInErrorHelper.getFieldsInErrorArray() == null) {
            return fieldsWithErrors;
        }

        for (String currentFieldName : fieldsInErrorHelper.getFieldsInErrorArray()) {
            int errorCode = fieldsInErrorHelper.getErrorCodeForField(currentFieldName);

            final String errorMessage = currentFieldName + " : " + errorCode;

            if (currentFieldName.equals("firstname")) {
                switch (errorCode) {
                    // For firstname, lastname and password, 400202 maps to the EMPTY value and
                    // 400205 to the BLACK_LISTED value. Any other code maps to the field's INVALID
                    // value.
                    case HAErrorCodes.Server.ValueCannotBeEmpty:
                        fieldsWithErrors.add(InputFieldError.FIRSTNAME_EMPTY);
                        break;

                    case HAErrorCodes.Server.ValueBlackListed:
                        fieldsWithErrors.add(InputFieldError.FIRSTNAME_BLACK_LISTED);
                        break;

                    default:
                        fieldsWithErrors.add(InputFieldError.FIRSTNAME_INVALID);
                        break;
                }
            } else if (currentFieldName.equals("lastname")) {
                switch (errorCode) {
                    case HAErrorCodes.Server.ValueCannotBeEmpty:
                        fieldsWithErrors.add(InputFieldError.LASTNAME_EMPTY);
                        break;

                    case HAErrorCodes.Server.ValueBlackListed:
                        fieldsWithErrors.add(InputFieldError.LASTNAME_BLACK_LISTED);
                        break;

                    default:
                        fieldsWithErrors.add(InputFieldError.LASTNAME_INVALID);
                        break;
                }
            } else if (currentFieldName.equals("email")) {
                // Any error code on the email field becomes EMAIL_INVALID.
                fieldsWithErrors.add(InputFieldError.EMAIL_INVALID);
            } else if (currentFieldName.equals("dob")) {
                // Only 400211 means under age. DATE_OF_BIRTH_EMPTY is never produced by this
                // mapping.
                if (errorCode == HAErrorCodes.Server.InvalidDobUnderage) {
                    fieldsWithErrors.add(InputFieldError.DATE_OF_BIRTH_UNDER_AGE);
                } else {
                    fieldsWithErrors.add(InputFieldError.DATE_OF_BIRTH_INVALID);
                }
            } else if (currentFieldName.equals("password")) {
                switch (errorCode) {
                    case HAErrorCodes.Server.ValueCannotBeEmpty:
                        fieldsWithErrors.add(InputFieldError.PASSWORD_EMPTY);
                        break;

                    case HAErrorCodes.Server.ValueBlackListed:
                        fieldsWithErrors.add(InputFieldError.PASSWORD_BLACK_LISTED);
                        break;

                    case HAErrorCodes.Server.ValueTooShort:
                        fieldsWithErrors.add(InputFieldError.PASSWORD_TOO_SHORT);
                        break;

                    case HAErrorCodes.Server.InvalidPasswordFormat:
                        fieldsWithErrors.add(InputFieldError.PASSWORD_CONTROL_CHARS);
                        break;

                    default:
                        fieldsWithErrors.add(InputFieldError.PASSWORD_INVALID);
                        break;
                }
            }
        }

        return fieldsWithErrors;
    }

    /**
     * Returns an intent that can be used to start an activity including feature to login/manage
     * HERE account.<br/>
     * The intent doesn't include any data in its extra, i.e. no additional info to be provided to
     * the activity.
     *
     * @param context Activity or application context.
     *
     * @return Intent starting the activity to support login/register flow.
     */
    public static Intent getUILoginIntent(final Context context) {
        Preconditions.checkNotNull(context);
        return new Intent(context, HereAccountActivity.class);
    }

    /**
     * Returns the email of the last user to log in successfully.
     * @return The user email.
     */
    @Nullable
    public static String getUserEmail() {
        return AccountStorePersistentValueGroup.getInstance().UserEmail.get();
    }

    /**
     * Check if HERE sign in was already performed.
     * @return true if the user is marked as logged in, otherwise - false.
     */
    public static boolean isSignedIn() {
        return AccountStorePersistentValueGroup.getInstance().LoggedIn.get();
    }

    /**
     * This method is to perform a Logout across all aspects of the user's sessions.
     */
    public static void logout(final Context context) {
        // The Facebook session is closed and the local cache cleared before the service is bound.
        // isSignedIn() therefore reports false even before the server-side logout runs.
        if (HereAccountUtils.isFacebookSessionOpen()) {
            LoginManager.getInstance().logOut();
        }

        // cleaning cached login & user info:
        clearLoginAndUserCache();

        // This uses a fresh connection separate from any HereAccountManager instance. The callback
        // must unbind it itself once the service call is issued.
        performOnBoundService(context, (connection, service) -> {
            service.logout();
            HereAccountServiceProxy.INSTANCE.unbindService(
                    Preconditions.checkNotNull(context), connection
            );
        });
    }

    public static void overrideUIBehaviors(@NonNull ContextRunnable properties) {
        s_loginBehavior = properties;
    }

    /**
     * Resets any preset configurations made to the static fields to the defaults.<br/>
     * This static is to be used internally primarily in testing and not meant for any regular
     * usages.
     */
    /**
     * Sets the interceptor that gets the last word on each successful sign in, or null for none.
     */
    public static void setAccountSignInInterceptor(@Nullable AccountSignInInterceptor interceptor) {
        s_signInInterceptor = interceptor;
    }

    @VisibleForTesting
    public static void reset() {
        s_loginBehavior = new DefaultLoginBehavior();
    }

    /**
     * Caches the user ID and bearer token of a login response.
     *
     * @param loginObj The login object view provided by the service, should be not-{@code null}.
     * @return true if the cached user ID or bearer token changed, false otherwise.
     * @throws IllegalStateException if loginObject is null.
     */
    @VisibleForTesting
    @SuppressWarnings("UnusedReturnValue")
    public static boolean setLoginCache(final LoginObject loginObj) {
        if (loginObj == null) { // a null login object is an obvious programming error
            throw new IllegalStateException("Login cache cannot be set if LoginObject is null");
        }
        return setLoginCache(loginObj.userId, loginObj.accessToken);
    }

    /**
     * Marks the user as logged in and caches the user ID and bearer token if they differ from
     * the cached ones.
     *
     * @param userId UserID.
     * @param token  Bearer token.
     *
     * @return true if user ID & bearer token were updated, false if they were already cached.
     */
    public static boolean setLoginCache(@Nullable final String userId,
            @Nullable final String token) {
        AccountStorePersistentValueGroup storeSettings =
                AccountStorePersistentValueGroup.getInstance();

        // The flag is set to true even when the ID and token are unchanged and the method returns
        // false.
        storeSettings.LoggedIn.set(true);

        // Both values are compared null-safely. A null ID with a null cached ID counts as
        // unchanged.
        if (Objects.equals(userId, storeSettings.AccountId.get()) &&
                Objects.equals(token, storeSettings.BearerToken.get())) {
            // already saved data ==> no changes ==> no notification to be sent
            return false;
        }
        storeSettings.AccountId.setAsync(userId);
        storeSettings.BearerToken.setAsync(token);
        // The refresh timestamp is reset only when the ID or token changed. An unchanged token
        // does not postpone the next refresh.
        storeSettings.LastTokenRefresh.setAsync(System.currentTimeMillis());
        // Observers are notified only on an actual change.
        HereAccountObservable.setChangedAndNotify();
        return true;
    }

    /**
     * Each call binds a new connection. listener.onReady runs only for a non-null binder, and the
     * listener owns the connection and must unbind it. Client parameters come from the environment
     * current at connect time.
     */
    public static void performOnBoundService(final Context context,
                                              final HereAccountServiceListener listener) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                if (iBinder != null) {
                    HAService service = ((LocalBinder<HAService>) iBinder).getService();
                    HereAccountEnvironment env = Servers.getHereAccountEnvironment();
                    service.setClientParameters(env.getEnvironment(), env.getAppId(context),
                            env.getAppSecret(context));
                    listener.onReady(this, service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                if (DEBUG) {
                    Log.d(LOG_TAG, "onServiceDisconnected called during launchLoginUI: "
                            + componentName);
                }
            }
        };
        HereAccountServiceProxy.INSTANCE.bindService(
                Preconditions.checkNotNull(context),
                connection,
                Context.BIND_AUTO_CREATE
        );
    }

    /**
     * The private constructor leaves the default field value and reset() as the only places that
     * create it.
     */
    public static class DefaultLoginBehavior extends ContextRunnable {
        private DefaultLoginBehavior() {
        }

        @Override
        public void runInContext(Context context) {
            Preconditions.checkNotNull(context);
            context.startActivity(new Intent(context, HereAccountActivity.class));
        }
    }

    /**
     * Tasks run in FIFO order. The state is BOUND by now, so a replayed task does not queue itself
     * again.
     */
    private void executeQueuedTasks() {
        Queue<Runnable> queue = m_waitingForServiceTasksQueue;
        while (!queue.isEmpty()) {
            Runnable runnable = queue.poll();
            runnable.run();
        }
    }

    @NonNull
    private HAService getServiceIfIsBound() {
        HAService service = m_service;
        if (service == null) {
            // Undo the increment from queueTaskIfNeeded before throwing, so a call that never
            // starts leaves the counter unchanged.
            BUSY_COUNTER.decrement();
            throw new IllegalStateException("You need to bound the service before accessing it");
        }
        return service;
    }

    /**
     * Check to see if the error code or the http code indicates an embargoed country signup.
     *
     * @param result HTTP Response object
     * @return true if the http and error code indicates embargoed country error,
     * false otherwise.
     */
    private boolean isEmbargoedCountry(@Nullable HAResponseT<?> result) {
        // All four conditions must hold: Error status, HTTP 400, error code 400200 and a
        // countryCode field error equal to EMBARGOED_COUNTRY_ERROR_CODE. A null response is not
        // embargoed.
        if (result == null) {
            return false;
        }

        boolean isEmbargoedCountry = false;
        int errorCountryCode = 0;
        FieldsInErrorHelper fieldsInErrorHelper = result.getFieldsInErrorHelper();
        if (fieldsInErrorHelper != null) {
            errorCountryCode = fieldsInErrorHelper.getErrorCodeForField(ERROR_FIELD_COUNTRY_CODE);
        }

        if ((result.Status == HAResponse.HAResponseStatus.Error)
                && (result.HttpStatusCode == HttpURLConnection.HTTP_BAD_REQUEST) &&
                (result.ErrorCode == HAErrorCodes.Server.InvalidFormData)
                && (errorCountryCode == EMBARGOED_COUNTRY_ERROR_CODE)) {
            isEmbargoedCountry = true;
        }

        return isEmbargoedCountry;
    }

    private void logResponse(HAResponse response) {
        if (response == null) {
            return;
        }

        String endOfLine = System.getProperty("line.separator");

        StringBuilder textInfo = new StringBuilder(
                ("HAresponse: " + response + endOfLine))
                .append("Status: " + response.Status + endOfLine)
                .append("ErrorMessage: " + response.ErrorMessage + endOfLine)
                .append("HttpStatusCode: " + response.HttpStatusCode + endOfLine)
                .append("HttpStatusDescription: " + response.HttpStatusDescription + endOfLine)
                .append("ErrorCode: " + response.ErrorCode + endOfLine)
                .append("ServerErrorMessage: " + response.ServerErrorMessage + endOfLine);

        String text = textInfo.toString();
    }

    /**
     * response must be non-null. Only an Error status with HTTP 401, 403 or 412 forces a logout.
     * Timeouts and other errors keep the session.
     */
    private boolean logoutNeeded(HAResponseT<?> response) {

        if (response.Status == HAResponse.HAResponseStatus.Error) {
            switch (response.HttpStatusCode) {
                case HTTP_UNAUTHORIZED:
                case HTTP_FORBIDDEN:
                case HTTP_PRECONDITION_FAILED:
                    return true;
                default:
            }
        }
        return false;
    }

    /**
     * The callback is optional, and null is silently skipped.
     */
    private <T> void notifyResult(HereAccountResultListener<T> refreshCallback, T result) {
        if (refreshCallback != null) {
            refreshCallback.onResult(result);
        }
    }

    private void onAcceptTermsOfServiceAsyncResp(HAResponse resp,
                                                 final HereAccountResultListener<AcceptTosResult>
                                                         resultListener) {
        AcceptTosResult result = processAcceptTermsOfServiceResp(resp);
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }

    private void onGetTosAsyncResp(HAResponseT<TOSObject> resp,
                                   HereAccountResultListener<TosData> resultListener) {
        TosData data = processGetTosResp(resp);
        if (resultListener != null) {
            resultListener.onResult(data);
        }
    }

    private void onInitiatePwdResetAsyncResp(HAResponse response,
                                             HereAccountResultListener<InitiateResetPwdResult>
                                                     resultListener) {
        InitiateResetPwdResult requestResult = processInitiatePwdResetResp(response);
        if (resultListener != null) {
            resultListener.onResult(requestResult);
        }
    }

    private void onSignInAsyncResp(HAResponseT<LoginObject> resp,
                                   final HereAccountResultListener<SignInResult> resultListener) {
        SignInResult signInResult = processLoginResp(resp);
        AccountSignInInterceptor interceptor = s_signInInterceptor;
        if (signInResult == SignInResult.SUCCESS && interceptor != null) {
            signInResult = interceptor.processSignIn(resp.Data.userId, resp.Data.accessToken);
        }
        // Only SUCCESS caches the login and fetches user info. ACCOUNT_CREATED,
        // NEED_TOS_ACCEPTANCE and the failures leave the cache untouched.
        if (signInResult == SignInResult.SUCCESS) {
            // Throws IllegalStateException if a successful response carries no LoginObject.
            setLoginCache(resp.Data);
            // Read the volatile field once. It can become null between the request and this
            // response if the service is unbound in the meantime.
            HAService service = m_service;
            if(service == null){
                throw new IllegalStateException("Need to bind service before getting the user info.");
            }
            // The user info arrives after resultListener has already been told about the sign-in.
            // Cached name, email and other details may still be stale when onResult runs.
            service.userInfo(new HAService.ResponseTListener() {
                @Override
                public <T extends HAObject> void onResponse(final HAResponseT<T> resp) {
                    // Only a completed response with data updates the user cache.
                    if (resp != null && resp.Status == HAResponse.HAResponseStatus.Completed
                            && resp.Data != null) {
                        setUserCache((UserInfoObject) resp.Data);
                    }
                }
            });
        }
        if (resultListener != null) {
            resultListener.onResult(signInResult);
        }
    }

    private void onSignUpAsyncResp(final HAResponseT<UserObject> resp,
                                   final OnSignUpResultListener resultListener) {
        logResponse(resp);

        SignUpResult result = SignUpResult.FAILED;
        EnumSet<InputFieldError> fieldsWithErrorFlags = EnumSet.noneOf(InputFieldError.class);

        // Field errors are parsed only from Error responses. Otherwise the listener gets an empty
        // set, never null.
        if (resp != null && resp.Status == HAResponse.HAResponseStatus.Error) {
            final String serverErrorMessage = resp.ServerErrorMessage;
            fieldsWithErrorFlags = getResponseInputFieldErrors(serverErrorMessage);
        }

        // This is for embargoed country.
        boolean isEmbargoedCountry = isEmbargoedCountry(resp);
        // Priority: embargo first, then Completed, then HTTP 409. Anything else is reported as
        // FAILED.
        if (isEmbargoedCountry) {
            result = SignUpResult.EMBARGOED_COUNTRY;
        } else if (resp != null && resp.Status == HAResponse.HAResponseStatus.Completed) {
            result = SignUpResult.SUCCESS;
        } else if (resp != null && resp.HttpStatusCode == HttpURLConnection.HTTP_CONFLICT) {
            result = SignUpResult.ALREADY_EXISTS;
        }

        if (resultListener != null) {
            resultListener.onSignUpResult(result, fieldsWithErrorFlags);
        }
    }

    private void onUserUpdateAsyncResp(final HAResponse resp,
                                       @Nullable final HereAccountResultListener<UserUpdateResult>
                                               resultListener) {
        UserUpdateResult result = processUserUpdateResp(resp);
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }

    private AcceptTosResult processAcceptTermsOfServiceResp(final HAResponse resp) {
        AcceptTosResult result = AcceptTosResult.FAILED;

        if (resp != null && resp.Status == HAResponse.HAResponseStatus.Completed) {
            result = AcceptTosResult.SUCCESS;
        }
        return result;
    }

    private TosData processGetTosResp(HAResponseT<TOSObject> response) {
        TosData data = new TosData();
        data.result = GetTosResult.FAILED;

        // On Completed, Data is assumed to be non-null.
        if (response != null && response.Status == HAResponse.HAResponseStatus.Completed) {
            data.result = GetTosResult.SUCCESS;
            data.hash = new Hashtable<>();
            data.hash.put(TosType.TERMS_OF_SERVICE, response.Data.tosURL);
            data.hash.put(TosType.PRIVACY_POLICY, response.Data.ppURL);
        }

        return data;
    }

    private InitiateResetPwdResult processInitiatePwdResetResp(final HAResponse resp) {
        InitiateResetPwdResult result = InitiateResetPwdResult.FAILED;

        if (resp != null && resp.Status == HAResponse.HAResponseStatus.Completed) {
            result = InitiateResetPwdResult.SUCCESS;
        } else if (resp != null && resp.HttpStatusCode == HTTP_PRECONDITION_FAILED) {
            //Account not found or not verified
            result = InitiateResetPwdResult.ACCOUNT_NOT_FOUND;
        }
        return result;
    }

    /**
     * The branches are checked in order and the first match wins, so moving one changes the
     * results. Example: Error with HTTP 400, error code 400200 and a countryCode field error of
     * 400261 gives EMBARGOED_COUNTRY. The same response without that field error falls through to
     * INVALID_CREDENTIALS. Anything unmatched stays FAILED.
     */
    private SignInResult processLoginResp(final HAResponseT<LoginObject> result) {
        SignInResult returnValue = SignInResult.FAILED;
        if (result == null) {
            return returnValue;
        }
        if (result.Status == HAResponse.HAResponseStatus.Completed) {
            // HTTP 201 means the server created an account while signing in. Completed with any
            // other status is a plain SUCCESS.
            returnValue =
                    result.HttpStatusCode == HttpURLConnection.HTTP_CREATED ?
                            SignInResult.ACCOUNT_CREATED : SignInResult.SUCCESS;
        } else if ((result.Status == HAResponse.HAResponseStatus.Error) &&
                (result.HttpStatusCode == HttpURLConnection.HTTP_CREATED)) {
            // An Error status with HTTP 201 is still reported as ACCOUNT_CREATED.
            returnValue = SignInResult.ACCOUNT_CREATED;
        } else if ((result.Status == HAResponse.HAResponseStatus.Error) &&
                (result.HttpStatusCode == HTTP_PRECONDITION_FAILED)) {
            returnValue = SignInResult.NEED_TOS_ACCEPTANCE;
        } else if (isEmbargoedCountry(result)) {
            returnValue = SignInResult.EMBARGOED_COUNTRY;
        } else if ((result.Status == HAResponse.HAResponseStatus.Error) &&
                (result.HttpStatusCode == 0) &&
                (result.ErrorCode == HAErrorCodes.Client.IO_EXCEPTION)) { // Bad Cert
            // Only this exact exception name in the message maps to CANNOT_VALIDATE_CERTIFICATE.
            // Any other 902 with HTTP status 0 counts as unreachable.
            String errorMessage = result.ErrorMessage;

            if (errorMessage != null && errorMessage.contains(
                    "android.org.bouncycastle.jce.exception.ExtCertPathValidatorException")) {

                returnValue = SignInResult.CANNOT_VALIDATE_CERTIFICATE;
            } else {
                returnValue = SignInResult.SERVER_UNREACHABLE;
            }
        } else if (result.Status == HAResponse.HAResponseStatus.None ||
                result.Status == HAResponse.HAResponseStatus.TimedOut ||
                result.ErrorCode == HAErrorCodes.Client.IO_EXCEPTION) {
            // This also catches error code 902 with a non-zero HTTP status, which the branch above
            // does not handle.
            returnValue = SignInResult.SERVER_UNREACHABLE;
        } else if ((result.Status == HAResponse.HAResponseStatus.Error) &&
                (result.HttpStatusCode == HttpURLConnection.HTTP_BAD_REQUEST) &&
                (result.ErrorCode == HAErrorCodes.Server.EmailNotAvailableForAccountCreation)) {
            returnValue = SignInResult.EMAIL_NEEDED;
        } else if ((result.Status == HAResponse.HAResponseStatus.Error) &&
                (result.HttpStatusCode == HTTP_UNAUTHORIZED)) {

            // Within HTTP 401, only error code 401410 means locked. Every other 401 is treated as
            // bad credentials.
            if (result.ErrorCode == HAErrorCodes.Server.AccountLockedFailedLogins) {
                returnValue = SignInResult.ACCOUNT_TEMPORARILY_LOCKED;
            } else {
                returnValue = SignInResult.INVALID_CREDENTIALS;
            }
        } else if ((result.Status == HAResponse.HAResponseStatus.Error) &&
                (result.HttpStatusCode == HttpURLConnection.HTTP_BAD_REQUEST) &&
                (result.ErrorCode == HAErrorCodes.Server.InvalidFormData)) {
            returnValue = SignInResult.INVALID_CREDENTIALS;
        }
        return returnValue;
    }

    private UserUpdateResult processUserUpdateResp(final HAResponse resp) {
        UserUpdateResult result = UserUpdateResult.FAILED;

        if (resp != null && resp.Status == HAResponse.HAResponseStatus.Completed) {
            result = UserUpdateResult.SUCCESS;
        }
        return result;
    }

    /**
     * Checks current service state and queue the given task if needed (i.e. if the service is
     * binding).
     * @param task the task to be queued.
     * @return true if this task was queued - in that case the caller *should* not perform the task
     * execution. Returns false if the task was not queued and caller has to execute the task.
     */
    private boolean queueTaskIfNeeded(@NonNull final Runnable task) {
        // Counter bookkeeping: this increment happens whether or not the task is queued. A queued
        // call replays the public method, which increments again, and the wrapper decrements after
        // the replay returns. Worked example for a queued sign-in: +1 here, +1 on replay, -1 after
        // replay, -1 in the response callback, so the net is 0. When not queued, the caller must
        // decrement in its response callback.
        BUSY_COUNTER.increment();
        // Only BINDING defers work. In UNBOUND or UNBINDING the caller continues to
        // getServiceIfIsBound, which throws while m_service is null.
        final boolean isBinding = m_serviceState == ServiceState.BINDING;
        if (isBinding) {
            queueTaskUntilServiceIsBound(() -> {
                task.run();
                BUSY_COUNTER.decrement();
            });
        }
        return isBinding;
    }

    private void queueTaskUntilServiceIsBound(@NonNull final Runnable task) {
        m_waitingForServiceTasksQueue.add(task);
    }

    private HAService.ResponseTListener setResponseListener(@Nullable final HereAccountResultListener<RefreshTokenResult> refreshCallback) {
        return new HAService.ResponseTListener() {
                @Override
                public <T extends HAObject> void onResponse(final HAResponseT<T> result) {
                    RefreshTokenResult refreshed = RefreshTokenResult.NOT_REFRESHED;

                    // HTTP 401, 403 or 412 on refresh logs the user out entirely. The listener
                    // then still receives NOT_REFRESHED.
                    if (logoutNeeded(result)) {
                        Log.w(LOG_TAG,
                              "Error refreshing the Token, HTTP Response Code: " + result
                                      .HttpStatusCode);
                        logout(m_context);
                    } else if (result.Status == HAResponse.HAResponseStatus.Completed) {
                        // REFRESHED only when the user ID or token actually changed. A response
                        // with the same token still counts as NOT_REFRESHED.
                        if (setLoginCache((LoginObject)result.Data)) {
                            AccountStorePersistentValueGroup valueGroup =
                                    AccountStorePersistentValueGroup.getInstance();

                            valueGroup.LastTokenRefresh.setAsync(System.currentTimeMillis());
                            refreshed = RefreshTokenResult.REFRESHED;
                        } else if (DEBUG) {
                            Log.e(LOG_TAG,
                                  "Could not refresh Here token: token unchanged");
                        }
                    } else {
                        if (DEBUG) {
                            Log.e(LOG_TAG,
                                  "Something went wrong during Token refresh, " +
                                          "Response Status: " + result.Status + " Http Status " +
                                          "Code: " + result.HttpStatusCode);
                        }
                    }
                    // Reached on every branch, so each refresh response notifies the callback
                    // exactly once.
                    notifyResult(refreshCallback, refreshed);
                }
            };
    }

    /**
     * userInfo must be non-null. The values are written asynchronously, and no observer
     * notification is sent.
     */
    private void setUserCache(final UserInfoObject userInfo) {
        AccountStorePersistentValueGroup storeSettings =
                AccountStorePersistentValueGroup.getInstance();

        storeSettings.UserEmail.setAsync(userInfo.email);
        storeSettings.UserFirstName.setAsync(userInfo.firstname);
        storeSettings.UserLastName.setAsync(userInfo.lastname);
        storeSettings.UserDoB.setAsync(userInfo.dob);
        storeSettings.UserCountryCode.setAsync(userInfo.countryCode);
        storeSettings.UserLanguage.setAsync(userInfo.language);
    }

    public static void showLoginUI(final Context context) {
        s_loginBehavior.runInContext(context);
    }

    private void setLoginMethod(LoginMethod loginMethod) {
        AccountStorePersistentValueGroup.getInstance().LastLoginMethod.set(loginMethod);
    }

    /**
     * @return True if the current state is either {@link ServiceState#BOUND} or
     * {@link ServiceState#BINDING}.
     */
    public boolean isBound() {
        return m_serviceState == ServiceState.BOUND || m_serviceState == ServiceState.BINDING;
    }

    /**
     * @return Minimum age required to sign up.
     */
    @SuppressWarnings("checkstyle:magicnumber")
    public int minAgeInYears() {
        // Default minimum age 13. It is 14 when the configured country code equals "esp", ignoring
        // case. A missing configuration or country code keeps 13.
        HAService service = m_service;
        if (service == null) {
            throw new IllegalStateException(
                    "You need to bound the service before accepting terms of service."
            );
        }

        int minAge = 13;
        final String spainCountryCode = "esp";
        HAServiceConfiguration configuration = service.getServiceConfiguration();
        final String countryCode =
                configuration != null ? configuration.getCountryCode() : null;
        if (spainCountryCode.equalsIgnoreCase(countryCode)) {
            minAge = 14;
        }
        return minAge;
    }

    public enum ServiceState {
        UNBOUND,
        UNBINDING,
        BINDING,
        BOUND,
    }

    public abstract static class ContextRunnable {

        public abstract void runInContext(Context context);
    }

    public interface HereAccountServiceListener {
        void onReady(ServiceConnection connection, HAService service);
    }

    /** Binds the HERE account service. */
    public void bindService(final Context context) {
        // Set BINDING before binding, so calls made before onServiceConnected are queued instead
        // of failing.
        m_serviceState = ServiceState.BINDING;
        HereAccountServiceProxy.INSTANCE.bindService(
                Preconditions.checkNotNull(context), m_connection, Context.BIND_AUTO_CREATE
        );
    }

    /**
     * Attempts to accept the terms of service to complete the login process.
     *
     * @param resultListener The callback that will indicate the success response. May be
     *                       {@code null}.
     */
    public void acceptTermsOfServiceAsync(
            final HereAccountResultListener<AcceptTosResult> resultListener) {
        // The queued lambda calls this method again once bound, and that call then takes the
        // direct path.
        if (queueTaskIfNeeded(() -> acceptTermsOfServiceAsync(resultListener))) {
            return;
        }
        HAService service = getServiceIfIsBound();

        service.acceptTOS(resp -> {
            onAcceptTermsOfServiceAsyncResp(resp, resultListener);
            BUSY_COUNTER.decrement();
        });
    }

    /**
     * Gets the links corresponding to Terms of Service and Privacy Policy of the account service.
     *
     * @param tosResultListener The callback that will receive results with TosData instance
     * containing all ToS and privacy policy links.
     */
    @MainThread
    public void getTosAsync(final HereAccountResultListener<TosData> tosResultListener) {
        if (queueTaskIfNeeded(() -> getTosAsync(tosResultListener))) {
            return;
        }

        HAService service = getServiceIfIsBound();
        service.getTOS(new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(final HAResponseT<T> resp) {
                onGetTosAsyncResp((HAResponseT<TOSObject>)resp, tosResultListener);
                BUSY_COUNTER.decrement();
            }
        });
    }

    /**
     * Initiate the password reset for HERE account. The corresponding HERE account must have been
     * verified, i.e. created with a valid email account.
     *
     * @param email  E-mail address associated to the HERE account to reset password.
     * @param resultListener Callback indicating the success response.
     */
    public void initiatePwdResetAsync(
            final String email,
            final HereAccountResultListener<InitiateResetPwdResult> resultListener) {
        // This method does not use queueTaskIfNeeded. A call made while still BINDING throws
        // instead of waiting for the service.
        BUSY_COUNTER.increment();
        HAService service = m_service;
        if (service == null) {
            BUSY_COUNTER.decrement();
            throw new IllegalStateException(
                    "You need to bound the service before accepting terms of service."
            );
        }
        service.userResetPasswd(email, new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(final HAResponseT<T> resp) {
                onInitiatePwdResetAsyncResp(resp, resultListener);
                BUSY_COUNTER.decrement();
            }
        });
    }

    /**
     * Changes user marketing consent.
     *
     * @param enable Enable/disable marketing consent.
     * @param resultListener Optional listener for the result.
     */
    @VisibleForTesting
    public void setMarketingConsentEnabled(
            final boolean enable,
            @Nullable final HereAccountResultListener<UserUpdateResult> resultListener) {
        // Checked before incrementing, so a throw leaves the busy counter unchanged.
        HAService service = m_service;
        if (service == null) {
            throw new IllegalStateException(
                    "You need to bind the service before updating user info."
            );
        }
        BUSY_COUNTER.increment();
        // Only the marketing-consent argument is given a value. All other fields are passed as
        // null.
        service.userUpdate(null, null,
                null, null, enable, null, null,
                resp -> {
                    onUserUpdateAsyncResp(resp, resultListener);
                    BUSY_COUNTER.decrement();
                });
    }

    /**
     * Sign in to HERE account.
     *
     * @param userName       User Name (email) associated with the HERE account.
     * @param password       User entered HERE account password.
     * @param resultListener The callback to receive indication of whether sign in succeeded or not.
     * May be {@code null}.
     */
    public void signInAsync(final String userName,
                            final String password,
                            final HereAccountResultListener<SignInResult> resultListener) {
        // The login method is stored synchronously, before queueing, so it is recorded even if the
        // sign-in is queued or later fails. A replay stores the same value again.
        setLoginMethod(LoginMethod.HERE_ACCOUNT);
        if (queueTaskIfNeeded(() -> signInAsync(userName, password, resultListener))) {
            return;
        }

        HAService service = getServiceIfIsBound();
        service.hereAccountLogin(userName, password, new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(final HAResponseT<T> resp) {
                onSignInAsyncResp((HAResponseT<LoginObject>) resp, resultListener);
                BUSY_COUNTER.decrement();
            }
        });
    }

    /**
     * Signs in to account server with Facebook token.
     *
     * @param fbToken The Facebook token.
     * @param fbEmail The Facebook email, to be used if and only if the HERE account server needs to
     * create this account, as a way to ensure that the client app has really access to
     * user's Facebook account. May be {@code null}.<br/>
     * If the server finds out an associated account and knows that the permission
     * was granted, the email won't be used for checking/validation.
     * @param resultListener The callback to notify when Facebook login is completed.
     */
    public void signInWithFBTokenAsync(final String fbToken,
                                       final String fbEmail,
                                       final HereAccountResultListener<SignInResult>
                                               resultListener) {
        // As with signInAsync, the method is recorded before the request is queued or sent.
        setLoginMethod(LoginMethod.FACEBOOK);
        if (queueTaskIfNeeded(() -> signInWithFBTokenAsync(fbToken, fbEmail, resultListener))) {
            return;
        }

        HAService service = getServiceIfIsBound();
        service.faceBookAccountLoginWithEmail(fbToken, fbEmail,
                new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(final HAResponseT<T> resp) {
                onSignInAsyncResp((HAResponseT<LoginObject>) resp, resultListener);
                BUSY_COUNTER.decrement();
            }
        });
    }

    /**
     * Signs in with a Facebook OAuth Token, without an email address.<br/>
     * Sign in with Facebook exchanges the Facebook token for account access token and may return
     * the following error codes:
     * <ul>
     * <li>{@link SignInResult#EMAIL_NEEDED}: due to absence of email info.</li>
     * <li>{@link SignInResult#CANNOT_VALIDATE_CERTIFICATE}: Bad SSL certificate.</li>
     * <li>{@link SignInResult#INVALID_CREDENTIALS}: invalid account credential data sent.</li>
     * <li>{@link SignInResult#SERVER_UNREACHABLE}: account service not
     * available or reachable.</li>
     * </ul>
     * @param token Facebook token.
     * @param resultListener Optional callback for the result.
     */
    public void signInWithFBTokenAsync(
            final String token,
            @Nullable final HereAccountResultListener<SignInResult> resultListener) {
        // Adds an outer increment that is released when the wrapped listener fires, on top of the
        // inner call's own bookkeeping.
        BUSY_COUNTER.increment();
        // A null email means the server may answer EMAIL_NEEDED when it needs to create the
        // account.
        signInWithFBTokenAsync(token, null, result -> {
            if (resultListener != null) {
                resultListener.onResult(result);
            }
            BUSY_COUNTER.decrement();
        });
    }

    /**
     * Creating a new HERE account.
     *
     * @param firstName      User first name.
     * @param lastName       User last name.
     * @param userName       User name (in e-mail format).
     * @param password       User entered HERE account password.
     * @param dob            User Date of birth.
     * @param resultListener Indicates the result of the signup operation.
     */
    public void signUpAsync(
            final String firstName,
            final String lastName,
            final String userName,
            final String password,
            final Calendar dob,
            final OnSignUpResultListener resultListener) {
        if (queueTaskIfNeeded(
                () -> signUpAsync(firstName, lastName, userName, password, dob, resultListener)
        )) {
            return;
        }

        HAService service = getServiceIfIsBound();

        service.userCreate(userName, password, dob, firstName, lastName,
                new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(final HAResponseT<T> resp) {
                onSignUpAsyncResp((HAResponseT<UserObject>) resp, resultListener);
                BUSY_COUNTER.decrement();
            }
        });
    }

    /**
     *
     * Checks the preconditions (network connection, login state, online permission and refresh
     * timeout) and, if they are met, refreshes the token through HERE Account services.
     *
     * @param resultListener Notified whether the token was refreshed or not.
     */
    public void tryRefresh(
            @Nullable final HereAccountResultListener<RefreshTokenResult> resultListener) {
        // The preconditions are checked in this order: network, logged in, online connections
        // allowed, refresh interval. Each failing check reports NOT_REFRESHED synchronously, so
        // the listener is notified exactly once on every path.
        if (!m_connectivityManager.isConnectionAvailable(m_context)) {
            notifyResult(resultListener, RefreshTokenResult.NOT_REFRESHED);
            return;
        }

        if (!AccountStorePersistentValueGroup.getInstance().LoggedIn.get()) {
            notifyResult(resultListener, RefreshTokenResult.NOT_REFRESHED);
            return;
        }

        if (!GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            notifyResult(resultListener, RefreshTokenResult.NOT_REFRESHED);
            return;
        }

        if (!timeToRefreshToken()) {
            notifyResult(resultListener, RefreshTokenResult.NOT_REFRESHED);
            return;
        }

        // This uses its own short-lived connection, independent of m_connection and
        // m_serviceState, so a refresh works even when the manager itself is not bound.
        ServiceConnection connection = new ServiceConnection() {
            @Override
            @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
            public void onServiceConnected(final ComponentName name, final IBinder service) {
                // If the binder was null, this falls back to whatever m_service already held. If
                // that is null too, only NOT_REFRESHED is reported.
                HAService haService = m_service;
                if (service != null) {
                    // Kept local, so the m_service field shared with the operations that go
                    // through m_connection is left untouched.
                    haService = ((LocalBinder<HAService>)service).getService();
                }

                if (haService != null) {
                    haService.setClientParameters(
                            Servers.getHereAccountEnvironment().getEnvironment(),
                            m_clientID, m_clientSecret
                    );
                    haService.login(setResponseListener(resultListener));
                    HereAccountServiceProxy.INSTANCE.unbindService(m_context, this);
                } else {
                    if (DEBUG) {
                        Log.d(LOG_TAG, "m_service is null. Cannot set the response listener");
                    }
                    notifyResult(resultListener, RefreshTokenResult.NOT_REFRESHED);
                }
            }

            @Override
            public void onServiceDisconnected(final ComponentName name) {

            }
        };

        HereAccountServiceProxy.INSTANCE.bindService(
                m_context, connection, Context.BIND_AUTO_CREATE
        );
    }

    /**
     * Unbind the underlying service to avoid memory leaks.
     */
    public void unbindService(Context context) {
        // BINDING also counts as bound, so unbinding during a pending bind drops the queued tasks
        // too.
        if (isBound()) {
            m_serviceState = ServiceState.UNBINDING;
            m_service = null;
            // Queued tasks are discarded without running, and their busy count is released.
            for (int i = m_waitingForServiceTasksQueue.size(); i > 0; i--) {
                BUSY_COUNTER.decrement();
            }
            m_waitingForServiceTasksQueue.clear();
            HereAccountServiceProxy.INSTANCE.unbindService(Preconditions.checkNotNull(context), m_connection);
        }
    }

    /**
     * Verify a new HERE account. The result is reported the same way as for
     * {@link #signUpAsync(String, String, String, String, Calendar, OnSignUpResultListener)}.
     *
     * @param firstName      User first name.
     * @param lastName       User last name.
     * @param userName       User name (in e-mail format).
     * @param password       User entered HERE account password.
     * @param dob            User Date of birth.
     * @param resultListener Indicates the result of the signup operation.
     */
    @VisibleForTesting
    public void userVerifyAsync(
            final String firstName,
            final String lastName,
            final String userName,
            final String password,
            final Calendar dob,
            final OnSignUpResultListener resultListener) {
        // The result goes through onSignUpAsyncResp, so it uses the same SignUpResult mapping as
        // signUpAsync.
        if (queueTaskIfNeeded(() -> userVerifyAsync(
                firstName, lastName, userName, password, dob, resultListener)
        )) {
            return;
        }

        HAService service = getServiceIfIsBound();
        service.userVerify(userName, password, dob, firstName, lastName,
                new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(final HAResponseT<T> resp) {
                onSignUpAsyncResp((HAResponseT<UserObject>) resp, resultListener);
                BUSY_COUNTER.decrement();
            }
        });
    }

    private boolean timeToRefreshToken() {
        AccountStorePersistentValueGroup configurations =
                AccountStorePersistentValueGroup.getInstance();

        long lastRefresh = configurations.LastTokenRefresh.get();

        // -1 is treated as "never refreshed", so the first check always refreshes.
        if (lastRefresh == -1) {
            return true;
        } else {
            long currentTime = System.currentTimeMillis();

            // Refresh only after strictly more than the timeout has passed. With 12 h = 43,200,000
            // ms and the last refresh at T, a call at T + 43,200,000 returns false and one at T +
            // 43,200,001 returns true. If the clock moves backwards the difference is negative, so
            // no refresh happens until it catches up.
            if (currentTime - lastRefresh <= m_timeoutRefresh) {
                return false;
            }
        }
        return true;
    }
}
