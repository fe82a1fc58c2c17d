/*
 * Binds to HAService through an explicit intent naming that class, passing the caller's flags
 * through and returning the result of Context.bindService; unbinding releases the same connection
 * object.
 */
package com.here.components.core;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.annotation.NonNull;

import com.here.hadroid.HAService;

/**
 * Default implementation of {@link ServiceBinderDelegate} which binds Android intents to the {@link HAService}.
 */
public class SdkHereAccountServiceConnection implements ServiceBinderDelegate {
    @Override
    public boolean bindService(@NonNull Context context, @NonNull ServiceConnection connection, int flags) {
        return context.bindService(new Intent(context, HAService.class), connection, flags);
    }

    @Override
    public void unbindService(@NonNull Context context, @NonNull ServiceConnection connection) {
        context.unbindService(connection);
    }
}
