/*
 * Abstracts binding and unbinding an Android ServiceConnection, leaving the choice of target
 * service to each implementation.
 */
package com.here.components.core;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.annotation.NonNull;

public interface ServiceBinderDelegate {
    boolean bindService(@NonNull Context context, @NonNull ServiceConnection connection, int flags);
    void unbindService(@NonNull Context context, @NonNull ServiceConnection connection);
}
