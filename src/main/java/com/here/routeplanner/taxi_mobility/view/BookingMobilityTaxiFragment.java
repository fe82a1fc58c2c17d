/*
 * Shows a waiting message for either a taxi booking or a cancellation, together with a cab icon
 * that is visible only while booking. newInstance sets the waiting type before any view exists, so
 * the text and icon are adjusted both when the type is set and again once the view is created. The
 * first adjustment does nothing because the views are not bound yet.
 */
package com.here.routeplanner.taxi_mobility.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.widget.HereFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class BookingMobilityTaxiFragment extends HereFragment {

    public static final String TAG = BookingMobilityTaxiFragment.class.getSimpleName();
    public static final int WAITING_TYPE_CANCELING = 0;
    public static final int WAITING_TYPE_BOOKING = 1;

    /**
     * Defaults to 0, which is WAITING_TYPE_CANCELING, until newInstance sets it.
     */
    public int m_waitingType;
    public TextView m_textMobilityWaitingMessage;
    public ImageView m_iconBooking;

    public static BookingMobilityTaxiFragment newInstance(@WaitingType int waitingType) {
        final BookingMobilityTaxiFragment bookingMobilityTaxiFragment = new BookingMobilityTaxiFragment();
        bookingMobilityTaxiFragment.setWaitingType(waitingType);

        return bookingMobilityTaxiFragment;
    }

    /**
     * Called from newInstance, before onCreateView, so the adjustment here returns without
     * touching any view.
     */
    private void setWaitingType(final int waitingType) {
        this.m_waitingType = waitingType;
        maybeAdjustToWaitingType();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_booking_mobility_taxi, container, false);
        m_textMobilityWaitingMessage = root.findViewById(R.id.textMobilityWaitingMessage);
        m_iconBooking = root.findViewById(R.id.icon_cab_booking);

        return root;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        maybeAdjustToWaitingType();
    }

    private void maybeAdjustToWaitingType() {
        // The text view is null until onCreateView binds it, and m_iconBooking is looked up in the
        // same call.
        if (m_textMobilityWaitingMessage != null) {
            final boolean isWaitingTypeBooking = m_waitingType == WAITING_TYPE_BOOKING;
            // Any waiting type other than booking shows the cancelling message and hides the cab
            // icon.
            final int message = isWaitingTypeBooking ? R.string.rp_mobility_taxi_booking_in_progress : R.string.experience_mobility_taxi_cancelling_in_progress;
            m_textMobilityWaitingMessage.setText(message);
            m_iconBooking.setVisibility(isWaitingTypeBooking ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Source-only retention: the annotation lets lint check the int passed to newInstance and is
     * not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            WAITING_TYPE_CANCELING,
            WAITING_TYPE_BOOKING,
    })
    public @interface WaitingType {
    }
}
