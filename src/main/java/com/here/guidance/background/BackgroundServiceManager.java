/*
 * Starts the guidance service and binds to it when the manager is constructed. The connection
 * callbacks keep the service instance in a field, and destroy undoes both the start and the bind.
 * getService returns null until the connection arrives, since binding is asynchronous, and again
 * after a disconnect.
 */
package com.here.guidance.background;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class BackgroundServiceManager {

    public static final String LOG_TAG = "BackgroundServiceManager";
    public static final boolean DEBUG = false;

    public Context m_context;
    public BackgroundGuidanceService m_service;

    /**
     * Both callbacks run on the main thread. The cast only works if the bound service returns its
     * LocalBinder.
     */
    public ServiceConnection m_connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            m_service = ((BackgroundGuidanceService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            m_service = null;
        }
    };

    public BackgroundServiceManager(@NonNull Context context) {
        m_context = context;
        bindGuidanceService();
    }

    private void bindGuidanceService() {
        Intent intent = new Intent(m_context, BackgroundGuidanceService.class);
        // The start comes before the bind, so the service stays running after unbinding until
        // stopService is called.
        m_context.startService(intent);
        m_context.bindService(intent, m_connection, Context.BIND_AUTO_CREATE);
    }

    private void unbindGuidanceService() {
        m_context.unbindService(m_connection);
        m_context.stopService(new Intent(m_context, BackgroundGuidanceService.class));
    }

    public void destroy() {
        unbindGuidanceService();
    }

    public BackgroundGuidanceService getService() {
        return m_service;
    }

}
