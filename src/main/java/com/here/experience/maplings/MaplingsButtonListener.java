/*
 * Click handler that opens the maplings launcher state through a connectivity check. It logs an
 * analytics event when that check reports the app or the device as offline.
 */
package com.here.experience.maplings;

import android.view.View;

import com.here.components.analytics.Analytics;
import com.here.components.maplings.MaplingsAnalyticsEvents;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.components.utils.CheckConnectionUtils;

public class MaplingsButtonListener implements View.OnClickListener {

    private final ActivityState m_state;

    public MaplingsButtonListener(ActivityState state) {
        m_state = state;
    }

    @Override
    public void onClick(View view) {
        // The launcher start is wrapped in a Runnable and handed to the connection check. The
        // status it returns is used below only to pick an analytics event; any status other than
        // the two offline ones logs nothing.
        CheckConnectionUtils.ConnectionStatus status = CheckConnectionUtils.checkConnectionBeforeExecute(
                m_state.getContext(), new Runnable() {
                    @Override
                    public void run() {
                        m_state.start(new StateIntent("com.here.intent.action.ACTION_MAPLINGS_LAUNCHER"));
                    }
                });

        if (status == CheckConnectionUtils.ConnectionStatus.APP_OFFLINE) {
            Analytics.log(MaplingsAnalyticsEvents.createAppOfflineEvent());
        } else if (status == CheckConnectionUtils.ConnectionStatus.DEVICE_OFFLINE) {
            Analytics.log(MaplingsAnalyticsEvents.createDeviceOfflineEvent());
        }
    }
}
