/*
 * Shows why a taxi request ended, either a cancellation or a failed booking, and offers follow-up
 * actions. newInstance stores the status, the failure reason and two optional click listeners.
 * maybeAdjustLayout then maps these to a message, a label for the offers button, and whether the
 * booked-rides button is shown. That mapping runs on every setter and again in onViewCreated,
 * because the setters run before the views exist. A click on the offers button first logs an
 * analytics event chosen from the label id stored in its tag, then calls the offers listener.
 */
package com.here.routeplanner.taxi_mobility.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.model.FailureReason;
import com.here.components.routeplanner.R;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereFragment;
import com.here.routeplanner.taxi_mobility.ActionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RequestErrorMobilityTaxiFragment extends HereFragment {

    public static final String TAG = RequestErrorMobilityTaxiFragment.class.getSimpleName();
    public static final int REQUEST_STATUS_CANCELED = 0;
    public static final int REQUEST_STATUS_BOOKING_FAILED = 1;
    /**
     * Either listener may be null: the offers button then only logs its event, and the
     * booked-rides button does nothing.
     */
    public ActionListener m_offersListener;
    public ActionListener m_bookedRidesListener;
    /**
     * Defaults to 0, which is REQUEST_STATUS_CANCELED.
     */
    public int m_errorType;
    @NonNull
    public FailureReason.Booking m_reason = FailureReason.Booking.UNKNOWN;
    public TextView m_textMobilityError;
    public View m_buttonViewBookedRides;
    public Button m_buttonGetOffers;

    public static RequestErrorMobilityTaxiFragment newInstance(
            @ErrorStatus final int status,
            @Nullable final FailureReason.Booking reason,
            @Nullable final ActionListener offersListener,
            @Nullable final ActionListener bookedRidesListener) {
        final RequestErrorMobilityTaxiFragment requestErrorMobilityTaxiFragment =
                new RequestErrorMobilityTaxiFragment();
        requestErrorMobilityTaxiFragment.setErrorType(status);
        requestErrorMobilityTaxiFragment.setErrorReason(reason);
        requestErrorMobilityTaxiFragment.setOffersListener(offersListener);
        requestErrorMobilityTaxiFragment.setBookedRidesListener(bookedRidesListener);

        return requestErrorMobilityTaxiFragment;
    }

    private void setOffersListener(final ActionListener offersListener) {
        m_offersListener = offersListener;
    }

    private void setBookedRidesListener(final ActionListener bookedRidesListener) {
        m_bookedRidesListener = bookedRidesListener;
    }

    private void setErrorReason(@Nullable final FailureReason.Booking reason) {
        // With a null reason, UNKNOWN stays, which maps to the rejected message and the
        // other-offers label.
        if (reason != null) {
            m_reason = reason;
            maybeAdjustLayout();
        }
    }

    private void setErrorType(final int status) {
        this.m_errorType = status;
        maybeAdjustLayout();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_request_error_mobility_taxi, container, false);
        m_textMobilityError = root.findViewById(R.id.textMobilityError);
        m_buttonViewBookedRides = root.findViewById(R.id.buttonViewBookedRides);
        m_buttonViewBookedRides.setOnClickListener(v -> {
            // The field is read at click time, so the check covers a listener that was passed as
            // null.
            if (m_bookedRidesListener != null) {
                m_bookedRidesListener.onActionPerformed();
            }
        });
        m_buttonGetOffers = root.findViewById(R.id.buttonGetOffers);
        m_buttonGetOffers.setOnClickListener(v -> {
            // The event is logged before the listener runs, whether or not a listener is set.
            logEvent(m_buttonGetOffers.getTag());

            if (m_offersListener != null) {
                m_offersListener.onActionPerformed();
            }
        });

        return root;
    }

    // The button tag holds the string resource id of its current label
    private void logEvent(@Nullable final Object tag) {

        // The tag is the boxed label id set in maybeAdjustLayout, so the comparison is by value.
        // For example, an EXPIRED failure stores the offers-expired label and logs a refresh
        // click, while any other label or a missing tag logs a more-offers click.
        if (tag != null &&
                ((Integer) tag == R.string.rp_mobility_taxi_offers_expired_button)) {
            Analytics.log(MobilityAnalyticsEvent.eventTaxiOffersRefreshClick());
        } else {
            Analytics.log(MobilityAnalyticsEvent.eventMoreOffersClick());
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        maybeAdjustLayout();
    }

    private void maybeAdjustLayout() {
        // Each block skips its view until onCreateView has bound it, so calls from the setters
        // change nothing.
        if (m_textMobilityError != null) {
            // For a cancellation the reason is ignored. For a failed booking with OVERLAP_NOW, for
            // example, this picks the overlapping ride-now message, and the button below gets the
            // ride-now label.
            final int errorMessageResid = m_errorType == REQUEST_STATUS_CANCELED ?
                    R.string.rp_mobility_taxi_request_canceled :
                    parseBookingFailedReasonMsg(m_reason);
            m_textMobilityError.setText(errorMessageResid);
        }
        if (m_buttonGetOffers != null) {
            final int resid = m_errorType == REQUEST_STATUS_CANCELED ?
                    R.string.rp_mobility_taxi_other_offers :
                    parseBookingFailedReasonButton(m_reason);
            m_buttonGetOffers.setText(resid);
            // Stored so logEvent can later tell which label the button showed when it was clicked.
            m_buttonGetOffers.setTag(resid);
        }
        if (m_buttonViewBookedRides != null) {
            // Visible only for a failed booking whose reason is OVERLAP_PREBOOK.
            final boolean shouldShowBookedRidesButton = m_errorType != REQUEST_STATUS_CANCELED &&
                    showBookedRidesButton(m_reason);
            ViewUtils.updateViewVisibility(m_buttonViewBookedRides, shouldShowBookedRidesButton);
        }
    }

    private boolean showBookedRidesButton(final FailureReason.Booking reason) {
        return reason == FailureReason.Booking.OVERLAP_PREBOOK;
    }

    private int parseBookingFailedReasonButton(final FailureReason.Booking reason) {
        // Every reason not listed, including UNKNOWN, falls through to the other-offers label; the
        // non-null m_reason keeps the switch from receiving null.
        switch (reason) {
            case EXPIRED:
                return R.string.rp_mobility_taxi_offers_expired_button;
            case OVERLAP_NOW:
                return R.string.rp_mobility_overlapiping_ride_now_dialog_button;
            case OVERLAP_PREBOOK:
                return R.string.rp_mobility_overlapiping_ride_prebook_dialog_never_mind;
            default:
                return R.string.rp_mobility_taxi_other_offers;
        }
    }

    private int parseBookingFailedReasonMsg(final FailureReason.Booking reason) {
        // Unlisted reasons, UNKNOWN among them, get the generic request-rejected message.
        switch (reason) {
            case EXPIRED:
                return R.string.rp_mobility_taxi_offers_expired_text;
            case OVERLAP_NOW:
                return R.string.rp_mobility_overlapiping_ride_now_dialog_msg;
            case OVERLAP_PREBOOK:
                return R.string.rp_mobility_overlapiping_ride_prebook_dialog_msg;
            default:
                return R.string.rp_mobility_taxi_request_rejected;
        }
    }

    /**
     * Source-only retention: the annotation lets lint check the status passed to newInstance.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            REQUEST_STATUS_CANCELED,
            REQUEST_STATUS_BOOKING_FAILED,
    })
    public @interface ErrorStatus {
    }
}
