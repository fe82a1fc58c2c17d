/*
 * Implements Authenticator by binding to the Android service HAService and forwarding each call to
 * it, turning its listener responses into RequestCallback success or failure. init must run first,
 * because the service reference is set only once the connection reports in, and every method
 * except isInitialized and getAccessToken calls through it. Login and refresh share one response
 * handler that caches the returned token for getAccessToken, and a completed logout with a
 * callback clears it.
 */
package com.here.automotive.dtisdk.auth.here;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.here.automotive.dtisdk.auth.Authenticator;
import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.model.AccessToken;
import com.here.hadroid.HAService;
import com.here.hadroid.LoginObject;
import com.here.hadroid.TOSObject;
import com.here.hadroid.dataobject.HAObject;
import com.here.hadroid.response.HAResponse;
import com.here.hadroid.response.HAResponseT;
import com.here.hadroid.util.LocalBinder;

import static com.here.automotive.dtisdk.base.RequestError.Type.AUTH_NO_REFRESH_TOKEN;
import static com.here.automotive.dtisdk.base.RequestError.Type.UNKNOWN_ERROR;

public final class HereAccountAuthenticator implements Authenticator {

    private static final String TAG = "AccountAuthenticator";

    /**
     * The handler is tied to the main looper, so login and refresh results are delivered on the
     * main thread whatever thread the service's listener uses.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final HereAccountConfiguration configuration;

    /**
     * This stays null until onServiceConnected runs and goes back to null on disconnect;
     * isInitialized reports exactly this.
     */
    private HAService haService;
    private ServiceConnection serviceConnection;
    /**
     * Holds the token from the last completed login or refresh; it is null before that and after a
     * completed logout.
     */
    private AccessToken accessToken;

    public HereAccountAuthenticator(Context ctx, HereAccountConfiguration configuration) {
        // The application context is stored, so binding and unbinding always go through the same
        // context object.
        this.context = ctx.getApplicationContext();
        this.configuration = configuration;
    }

    @Override
    public final void init(final RequestCallback<Void> callback) {
        // Replaces any earlier connection, which is unbound first.
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        // Each init creates a new connection that captures its own callback, so each call reports
        // to the callback it was given.
        serviceConnection = new ServiceConnection() {

            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast unchecked to the service's LocalBinder to reach the service
                // instance.
                haService = ((LocalBinder<HAService>)service).getService();
                if (haService != null) {
                    // Client parameters and the realm are set before success is reported, so
                    // callers can send requests from inside onSuccess.
                    haService.setClientParameters(configuration.getHereAccountEnvironment(), configuration.getScbeClientId(), configuration.getScbeClientSecret());
                    haService.setRealm(configuration.getHereAccountRealm());
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(false, new RequestError(UNKNOWN_ERROR, new IllegalStateException("Could not init auth service")));
                }
            }

            public void onServiceDisconnected(ComponentName name) {
                // Until init runs again, isInitialized returns false.
                haService = null;
            }
        };
        Intent serviceIntent = new Intent(context, HAService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the callback fires later from
        // onServiceConnected, not from this method.
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final boolean isInitialized() {
        return haService != null;
    }

    @Override
    public final void login(String email, String password, final RequestCallback<AccessToken> callback) {
        // The result goes to onLoginResponse, the handler refresh also uses.
        haService.hereAccountLogin(email, password, new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(HAResponseT<T> loginResponse) {
                onLoginResponse(loginResponse, callback);
            }
        });
    }

    @Override
    public final void logout(final RequestCallback<Void> callback) {
        // With a null callback a null listener is passed, so the result is not observed and
        // accessToken is left unchanged.
        haService.logout(callback == null ? null : new HAService.ResponseListener() {
            @Override
            public void onResponse(HAResponse response) {
                Log.d(TAG, "logout " + response.ErrorCode);
                // Only a Completed status counts as success; the token is cleared before
                // onSuccess, so getAccessToken returns null inside it.
                if (response.Status == HAResponse.HAResponseStatus.Completed) {
                    accessToken = null;
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(false, new RequestError(UNKNOWN_ERROR, new UnknownError(response.ErrorMessage)));
                }
            }
        });
    }

    @Override
    public final void refresh(final RequestCallback<AccessToken> callback) {
        // Refresh passes no credentials: it calls the service's parameterless login and feeds the
        // same handler, so the new token replaces the cached one.
        haService.login(new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(HAResponseT<T> loginResponse) {
                onLoginResponse(loginResponse, callback);
            }
        });
    }

    @Override
    public final void resetUserPassword(final String email, final RequestCallback<String> callback) {
        haService.userResetPasswd(email, new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(HAResponseT<T> response) {
                // Success is judged by the HTTP status rather than Status: any code below 400,
                // such as 200, succeeds and passes the email back.
                if(response.HttpStatusCode < 400) {
                    callback.onSuccess(email);
                } else {
                    callback.onFailure(false, new RequestError(RequestError.Type.UNKNOWN_ERROR, new UnknownError(response.ErrorMessage)));
                }
            }
        });
    }

    @Override
    public final void getTermsOfService(final RequestCallback<TOSObject> callback) {
        haService.getTOS(new HAService.ResponseTListener() {
            @Override
            public <T extends HAObject> void onResponse(HAResponseT<T> response) {
                if(response.Status == HAResponse.HAResponseStatus.Completed) {
                    // The payload is cast to TOSObject, and only a Completed response reaches this
                    // cast.
                    callback.onSuccess((TOSObject) response.Data);
                } else {
                    callback.onFailure(false, new RequestError(UNKNOWN_ERROR, new UnknownError(response.ErrorMessage)));
                }
            }
        });
    }

    @Override
    public final void acceptTermsOfService(final RequestCallback<Void> callback) {
        haService.acceptTOS(new HAService.ResponseListener() {
            @Override
            public void onResponse(HAResponse response) {
                // As with password reset, any HTTP status below 400 counts as success.
                if (response.HttpStatusCode < 400) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(false, new RequestError(UNKNOWN_ERROR, new UnknownError(response.ErrorMessage)));
                }
            }
        });
    }

    @Override
    public final boolean isTermsOfServiceAccepted() {
        // Terms count as accepted when the service no longer requires acceptance.
        return ! haService.isTOSAcceptanceRequired();
    }

    @Override
    public final boolean isLoggedIn() {
        return haService.isLoggedIn();
    }

    @Override
    public final AccessToken getAccessToken() {
        return accessToken;
    }

    private <T extends HAObject> void onLoginResponse(final HAResponseT<T> loginResponse,
                                                     final RequestCallback<AccessToken> callback) {
        // All result handling, including the write to accessToken, is posted to the main thread,
        // so the write and the callback happen in order there.
        handler.post(new Runnable() {
            public void run() {
                if (loginResponse.Status == HAResponse.HAResponseStatus.Completed) {
                    // A Completed response can still carry no data, and that case is reported as
                    // AUTH_NO_REFRESH_TOKEN instead of success.
                    LoginObject loginObject = (LoginObject) loginResponse.Data;
                    if (loginObject != null) {
                        // The token is cached before onSuccess, so getAccessToken already returns
                        // it inside the callback.
                        accessToken = new AccessToken(loginObject.userId, loginObject.accessToken);
                        callback.onSuccess(accessToken);
                    } else {
                        callback.onFailure(false, new RequestError(AUTH_NO_REFRESH_TOKEN, new Exception("No token")));
                    }
                } else {
                    // Every other status is mapped from its error code, so the code marked as no
                    // internet becomes NETWORK_ERROR.
                    callback.onFailure(false, HadroidError.toRequestError(loginResponse));
                }
            }
        });
    }
}
