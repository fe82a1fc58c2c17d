/*
 * Reports the network as connected only when the platform connection is up and the
 * AllowOnlineConnection preference is on. While change registration is enabled, a preference
 * change calls notifyNetworkChanged, so observers can re-check isConnected when the user toggles
 * online access.
 */
package com.here.dti;

import android.content.Context;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.iot.dtisdk2.toolbox.AndroidNetworkProvider;

class DtiNetworkProvider extends AndroidNetworkProvider {

    private final BooleanPersistentValue m_allowOnlineConnection;
    /**
     * The new preference value is ignored because isConnected reads the preference itself.
     */
    private PersistentValueChangeListener<Boolean> m_preferenceListener =
            allowed -> notifyNetworkChanged();

    private DtiNetworkProvider(Context context,
            BooleanPersistentValue allowOnlineConnection) {
        super(context);

        m_allowOnlineConnection = allowOnlineConnection;
    }

    DtiNetworkProvider(Context context) {
        this(context, GeneralPersistentValueGroup.getInstance().AllowOnlineConnection);
    }

    @Override
    public boolean isConnected() {
        // The preference is read only when super reports a connection.
        return super.isConnected() && m_allowOnlineConnection.get();
    }

    @Override
    protected void registerNetworkChanges(boolean enable) {
        super.registerNetworkChanges(enable);

        // The listener follows the parent's registration, so it is attached only while network
        // changes are registered.
        if (enable) {
            m_allowOnlineConnection.addListener(m_preferenceListener);
        } else {
            m_allowOnlineConnection.removeListener(m_preferenceListener);
        }
    }
}
