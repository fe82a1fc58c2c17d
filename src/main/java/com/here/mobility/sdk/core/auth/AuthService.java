/*
 * Background service that applies freshly received login responses on its own worker thread. The
 * static helpers wrap an app or user response in an explicit Intent and start the service.
 * onHandleIntent then reads whichever extras are present and passes them to the SDK's application
 * or verified-user auth.
 */
package com.here.mobility.sdk.core.auth;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.SdkInternal;

public final class AuthService extends IntentService {

    @VisibleForTesting
    public static final String THREAD_NAME = "auth_service";
    @VisibleForTesting
    public static final String APP_INFO_EXTRA = "APP_INFO_EXTRA";
    @VisibleForTesting
    public static final String USER_INFO_EXTRA = "USER_INFO_EXTRA";


    public AuthService() {
        super(THREAD_NAME);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is used only through startService.
        return null;
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            AppLoginResponse app = intent.getParcelableExtra(APP_INFO_EXTRA);
            // Both extras are checked independently, so one intent may carry an app response, a
            // user response, both, or neither.
            if (app != null) {
                SdkInternal.getInstance().getApplicationAuth().setToken(app.getToken());
            }

            UserLoginResponse user = intent.getParcelableExtra(USER_INFO_EXTRA);
            if (user != null) {
                SdkInternal.getInstance().getUserVerifiedAuth().upgradeTokenResponseReceived(user);
            }
        }
    }

    public static void onAppTokenReceived(@NonNull AppContext appContext, @NonNull AppLoginResponse app) {
        Context ctx = appContext.getContext();
        Intent intent = new Intent(ctx, AuthService.class)
                .putExtra(APP_INFO_EXTRA, app);
        ctx.startService(intent);
    }

    public static void onUserTokenReceived(@NonNull AppContext appContext, @NonNull UserLoginResponse user) {
        Context ctx = appContext.getContext();
        Intent intent = new Intent(ctx, AuthService.class)
                .putExtra(USER_INFO_EXTRA, user);
        ctx.startService(intent);
    }
}
