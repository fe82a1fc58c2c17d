package com.here.automotive.dticlient.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.here.automotive.dticlient.R;

/**
 * Confidence and nearby street are optional, unlike the base card's fields: a layout without them
 * simply ignores the text.
 */
public class DtiNotificationCard extends DtiCard {
    /** Nearby street text displayed on the card. */
    private TextView m_nearbyView;
    /** Confidence text displayed on the card. */
    private TextView m_confidenceView;

    public DtiNotificationCard(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DtiNotificationCard(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // super first, so the shared card views and countdown dismiss handling are set up as well.
        super.onFinishInflate();

        m_confidenceView = findViewById(R.id.dti_event_detail_confidence);
        m_nearbyView = findViewById(R.id.dti_event_detail_nearby);
    }

    /**
     * Sets the text displaying the certainty of the defined event's cause
     * (e.g. 'Accident' showing 'Most likely').
     *
     * @param confidence String describing the confidence or certainty of the event.
     */
    public void setConfidence(final String confidence) {
        // Does nothing when the layout has no confidence view.
        if (m_confidenceView != null) {
            m_confidenceView.setText(confidence);
        }
    }

    /**
     * Sets the text displaying the street near the event.
     *
     * @param street String describing the street next to where the event occurred.
     */
    public void setNearbyStreet(final String street) {
        // Does nothing when the layout has no nearby street view.
        if (m_nearbyView != null) {
            m_nearbyView.setText(street);
        }
    }
}
