package com.here.dti.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.automotive.dticlient.R;
import com.here.utils.Preconditions;
import com.here.dti.view.countdown.DtiCountdownButton;

/**
 * Base class for handling the notification or the alert cards.
 */
public class DtiCard extends RelativeLayout {
    /**
     * Listener to be notified on user interactions with the card.
     */
    public interface Listener {
        /**
         * Triggered when the user tapped the countdown button to dismiss the card.
         */
        void onDismiss();
    }

    /**
     * These views are null until onFinishInflate. They stay null when the layout lacks the id,
     * which subclasses must allow for.
     */
    protected DtiCountdownButton m_countdownButton;
    protected TextView m_distanceView;
    protected TextView m_causeView;
    protected Listener m_listener;

    /**
     * Default constructor.
     * @param context the android application context.
     * @param attrs attributes associated to the view.
     */
    public DtiCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Default constructor.
     * @param context the android application context.
     * @param attrs attributes associated to the view.
     * @param defStyleAttr related defStyleRes.
     */
    public DtiCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        m_causeView = (TextView) findViewById(R.id.dti_event_detail_cause);
        m_distanceView = (TextView) findViewById(R.id.dti_event_detail_distance);
        m_countdownButton = (DtiCountdownButton) findViewById(R.id.dti_event_detail_countdown);

        // The countdown button is optional. Only when it is present does a tap on it dismiss the
        // card.
        if (m_countdownButton != null) {
            m_countdownButton.setOnClickListener(v -> {
                // Tapping the countdown button is the only path to onDismiss in this class.
                notifyDismiss();
            });
        }
    }

    /**
     * Sets the causes of an alert.
     * @param cause the cause to be set for an event.
     */
    public void setCause(String cause) {
        Preconditions.checkNotNull(m_causeView).setText(cause);
    }

    /**
     * Sets the distance of an alert.
     * @param distance the distance to be set for an event.
     */
    public void setDistance(String distance) {
        Preconditions.checkNotNull(m_distanceView).setText(distance);
    }

    /**
     * Sets the listener notified when the card is dismissed.
     * @param listener dismiss listener to be set over the card.
     */
    public void setListener(Listener listener) {
        // Only one listener is kept, so a new one replaces the old. Null stops dismiss
        // notifications.
        this.m_listener = listener;
    }

    /**
     * Restarts the component for a countdown.
     */
    public void resetCountdown() {
        // Restarts from a full ring even while a countdown is still running.
        Preconditions.checkNotNull(m_countdownButton).start();
    }

    /**
     * Hides the countdown from the card.
     */
    public void hideCountdown() {
        // Only hides the button and leaves the countdown state as it is.
        Preconditions.checkNotNull(m_countdownButton).setVisibility(GONE);
    }

    private void notifyDismiss() {
        // A tap with no listener set is ignored.
        if (m_listener != null) {
            m_listener.onDismiss();
        }
    }
}
