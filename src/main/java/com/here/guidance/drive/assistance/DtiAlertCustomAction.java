/*
 * Top bar custom action that shows a DTI alert card filled with the alert's name, icon and icon
 * background color. setAlert must be called before the view is bound, because onViewBound fails
 * its precondition on a null alert. setDistance reaches the card only after a binding has
 * happened.
 */
package com.here.guidance.drive.assistance;

import androidx.transition.TransitionManager;
import android.view.View;

import com.here.components.data.DtiMapObject;
import com.here.components.guidance.R;
import com.here.utils.Preconditions;
import com.here.components.widget.TopBarView;
import com.here.dti.view.DtiAlertCard;

public class DtiAlertCustomAction extends TopBarView.StyledCustomAction {
    private static final String TAG = "DtiAlertCustomAction";
    private DtiAlertCard m_card;
    private DtiMapObject m_alert;

    protected DtiAlertCustomAction() {
        super(TAG, R.layout.dti_alert_card_assistance);
    }

    @Override
    public void onViewBound(View v) {
        // Throws if setAlert has not supplied an alert yet.
        Preconditions.checkNotNull(m_alert, "Alert must be set before showing");
        m_card = (DtiAlertCard) v;
        // Animates the changes that the following setters make to the card.
        TransitionManager.beginDelayedTransition(m_card);
        m_card.setCause(m_alert.getName());
        m_card.setCauseIcon(m_alert.getIconId());
        m_card.setCauseIconBackground(m_alert.getColor());
    }

    void setAlert(DtiMapObject alert) {
        m_alert = alert;
        View v = getView();
        // If the view already exists, the card is refilled at once; otherwise onViewBound fills it later.
        if (v != null) onViewBound(v);
    }

    void setDistance(String distance) {
        // Distance updates made before onViewBound are dropped.
        if (m_card != null)
            m_card.setDistance(distance);
    }
}
