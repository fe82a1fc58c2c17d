/*
 * Binds to HereNavigatorServiceProfileV1 when that feature is enabled and unbinds on request. The
 * flag is set right away from bindService's result and is also updated by the connection
 * callbacks. It keeps connect from binding twice and keeps disconnect from unbinding without an
 * earlier bind.
 */
package com.here.app.companion.gear;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class GearConnectionHelper {

    /**
     * Set when binding succeeds and cleared in disconnect, so that connect and disconnect
     * act only once.
     */
    public boolean m_isServiceConnected;

    @NonNull
    public final Context m_context;

    @NonNull
    public final ServiceConnection m_serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            m_isServiceConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            m_isServiceConnected = false;
        }
    };

    public GearConnectionHelper(@NonNull Context context) {
        m_context = context;
    }

    public void connect() {
        // With the feature disabled, connect does nothing and the flag stays false, so disconnect
        // also does nothing.
        if (!HereNavigatorServiceProfileV1Features.isHereNavigatorServiceProfileV1Enabled()) {
            return;
        }
        if (!m_isServiceConnected) {
            // bindService returns true once the bind request is accepted, before
            // onServiceConnected runs, so a second connect call in between does not bind again.
            m_isServiceConnected = m_context.bindService(new Intent(m_context, HereNavigatorServiceProfileV1.class),
                    m_serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void disconnect() {
        if (m_isServiceConnected) {
            m_context.unbindService(m_serviceConnection);
            // unbinding does not trigger onServiceDisconnected()
            m_isServiceConnected = false;
        }
    }
}
