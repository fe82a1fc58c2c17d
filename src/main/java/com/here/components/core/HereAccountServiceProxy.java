/*
 * Enum singleton that forwards account service binding and unbinding to a swappable delegate, so
 * callers keep one entry point while setDelegate changes the implementation.
 */
package com.here.components.core;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.annotation.NonNull;

/**
 * Proxies service binding to a replaceable {@link ServiceBinderDelegate}.
 */
public enum HereAccountServiceProxy implements ServiceBinderDelegate {

    INSTANCE;

    @NonNull
    public ServiceBinderDelegate m_delegate = new SdkHereAccountServiceConnection();

    /**
     * Later calls reach the new delegate, so an unbind after a swap goes to one that did not
     * handle the matching bind.
     */
    public void setDelegate(final @NonNull ServiceBinderDelegate delegate) {
        m_delegate = delegate;
    }

    @Override
    public boolean bindService(
            @NonNull Context context,
            @NonNull ServiceConnection serviceConnection,
            int flags) {
        return m_delegate.bindService(context, serviceConnection, flags);
    }

    @Override
    public void unbindService(@NonNull  Context context,
                              @NonNull ServiceConnection serviceConnection) {
        m_delegate.unbindService(context, serviceConnection);
    }

}
