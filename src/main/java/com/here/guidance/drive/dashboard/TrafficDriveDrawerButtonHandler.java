/*
 * Toggles the traffic layer from a drawer button using flags in GeneralPersistentValueGroup.
 * Turning traffic off always goes straight through. Turning it on must pass four checks in order:
 * online connections allowed, network connected, traffic enabled and traffic warning shown. The
 * first check that fails shows its dialog through the current guidance state instead, and traffic
 * is shown only when all of them pass.
 */
package com.here.guidance.drive.dashboard;

import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.states.StatefulActivity;
import com.here.guidance.states.AbstractGuidanceState;

public class TrafficDriveDrawerButtonHandler implements View.OnClickListener {
    public final StatefulActivity m_activity;
    public final GeneralPersistentValueGroup m_generalPersistent;
    public final NetworkManager m_networkManager;

    public TrafficDriveDrawerButtonHandler(@NonNull StatefulActivity activity,
            @NonNull GeneralPersistentValueGroup generalPersistentValueGroup,
            @NonNull NetworkManager networkManager) {
        m_activity = activity;
        m_generalPersistent =  generalPersistentValueGroup;
        m_networkManager = networkManager;
    }

    @Override
    public void onClick(View view) {
        final boolean showTraffic = m_generalPersistent.ShowTraffic.get();
        if (!showTraffic) {
            // The activity's current state must be an AbstractGuidanceState; the cast happens only
            // on the turn-on path.
            AbstractGuidanceState currentState = (AbstractGuidanceState) m_activity.getCurrentState();
            if (!m_generalPersistent.AllowOnlineConnection.get()) {
                currentState.showDialogFragmentById(4104);
            } else if (!m_networkManager.isConnected()) {
                currentState.showDialogFragmentById(4105);
            } else if (!m_generalPersistent.TrafficEnabled.get()){
                currentState.showDialogFragmentById(4106);
            } else if (!m_generalPersistent.TrafficWarningShown.get()) {
                currentState.showDialogFragmentById(4107);
            } else {
                setTrafficEnabled(true);
            }
        } else {
            setTrafficEnabled(false);
        }
    }

    private void setTrafficEnabled(boolean enabled) {
        // TrafficEnabled is only switched on here, never off, so turning traffic off just hides it
        // while ShowTraffic carries the on/off choice.
        if (!m_generalPersistent.TrafficEnabled.get() && enabled) {
            m_generalPersistent.TrafficEnabled.set(enabled);
        }
        m_generalPersistent.ShowTraffic.set(enabled);
    }
}
