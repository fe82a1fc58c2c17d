package com.here.dti.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.here.automotive.dticlient.R;

/**
 * An extension over the regular {@link DtiCard} which allows to show a notification card.
 */
public class DtiNotificationCard extends DtiCard {
    private TextView m_nearbyView;
    private TextView m_confidenceView;
    private View m_reportedByTheUserView;

    /**
     * Default constructor.
     * @param context the android application context.
     * @param attrs attributes associated to the view.
     */
    public DtiNotificationCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default constructor.
     * @param context the android application context.
     * @param attrs attributes associated to the view.
     * @param defStyleAttr related defStyleRes.
     */
    public DtiNotificationCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the appearance adjustment when the event reported by the same user running the app.
     * @param reportedByTheUser whether this event has a been reported by the same user or not.
     */
    public void setReportedByTheUser(boolean reportedByTheUser) {
        // Exactly one of the two views is visible after this call. Neither view is null-checked,
        // so this needs a completed inflation with both ids present.
        if (reportedByTheUser) {
            m_confidenceView.setVisibility(GONE);
            m_reportedByTheUserView.setVisibility(VISIBLE);
        } else {
            m_confidenceView.setVisibility(VISIBLE);
            m_reportedByTheUserView.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        m_confidenceView = (TextView) findViewById(R.id.dti_event_detail_confidence);
        m_nearbyView = (TextView) findViewById(R.id.dti_event_detail_nearby);
        m_reportedByTheUserView = findViewById(R.id.dti_event_reported_by_the_user);
        // Hidden by default, so the confidence view shows until setReportedByTheUser(true). The
        // layout must contain this view, or the call fails.
        m_reportedByTheUserView.setVisibility(GONE);
    }

    /**
     * Sets the confidence of an alert.
     * @param confidence the confidence to be set for an event.
     */
    public void setConfidence(String confidence) {
        // Confidence and nearby views are optional. Unlike the base setters, these do nothing when
        // the view is missing.
        if (m_confidenceView != null) {
            m_confidenceView.setText(confidence);
        }
    }

    /**
     * Sets the nearby street of an alert.
     * @param nearbyStreet the nearby street to be used for describing an event.
     */
    public void setNearbyStreet(String nearbyStreet) {
        if (m_nearbyView != null) {
            m_nearbyView.setText(nearbyStreet);
        }
    }
}
