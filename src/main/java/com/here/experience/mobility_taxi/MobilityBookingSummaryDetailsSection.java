/*
 * Shows a ride summary. Inflating its layout into itself caches the child views. setDetails then
 * fills time, pickup, destination, price, ETA and duration from a RideDetails, and
 * setBookedRideDetails also fills the suitcase and passenger row. Price, ETA and duration go
 * through setInactiveTextIfEmpty, which swaps an empty value for a not-available text in the
 * inactive color. Values that are null leave whatever text the view already had.
 */
package com.here.experience.mobility_taxi;

import android.content.Context;
import androidx.core.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.location.AddressFormatter;
import com.here.components.mobility.model.RideDetails;
import com.here.components.units.RouteTimeFormatters;
import com.here.experience.R;

import java.util.Locale;

/**
 * Shows the details of a ride; for a booked ride also suitcases and passengers.
 */
public class MobilityBookingSummaryDetailsSection extends LinearLayout {
    private TextView m_time;
    private TextView m_pickup;
    private TextView m_destination;
    private TextView m_price;
    private TextView m_duration;
    private TextView m_eta;
    private TextView m_suitcases;
    private TextView m_passengers;
    /**
     * Row holding the suitcase and passenger counts; only setBookedRideDetails makes it visible.
     */
    private ViewGroup m_rideParamteres;
    private View m_rideParametersDivider;

    /**
     * Each constructor ends in init, so the child fields are set before any setter runs.
     */
    public MobilityBookingSummaryDetailsSection(final Context context) {
        super(context);
        init(context);
    }

    public MobilityBookingSummaryDetailsSection(
            final Context context,
            final AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    public MobilityBookingSummaryDetailsSection(
            final Context context,
            final AttributeSet attrs,
            final int defStyle) {

        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates with this as the parent, so the layout's children are added here; the ids looked up
     * below must exist in that layout, or the fields stay null.
     */
    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.mobility_booking_summary_details_section, this);
        m_time = (TextView) findViewById(R.id.time);
        m_pickup = (TextView) findViewById(R.id.pickup);
        m_destination = (TextView) findViewById(R.id.destination);
        m_price = (TextView) findViewById(R.id.price);
        m_duration = (TextView) findViewById(R.id.duration);
        m_eta = (TextView) findViewById(R.id.eta);
        m_rideParamteres = (ViewGroup) findViewById(R.id.llRideParameters);
        m_rideParametersDivider = findViewById(R.id.rideParametersDivide);
        m_suitcases = (TextView) findViewById(R.id.txtvSuitcases);
        m_passengers = (TextView) findViewById(R.id.txtvPassengers);
    }

    /**
     * Time, pickup, destination, price and ETA are only written when present, so a null keeps the
     * earlier text; duration is written on every call.
     */
    public void setDetails(final RideDetails rideDetails) {
        if (rideDetails.getPickupTime() != null) {
            m_time.setText(RouteTimeFormatters.getSimpleDepartureAsString(
                    rideDetails.getPickupTime(), getContext()));
        }
        if (rideDetails.getPickup() != null) {
            m_pickup.setText(
                    AddressFormatter.createAddressString(getContext(), rideDetails.getPickup()));
        }
        if (rideDetails.getDestination() != null) {
            m_destination.setText(
                    AddressFormatter.createAddressString(getContext(), rideDetails.getDestination()));
        }
        if (rideDetails.getPrice() != null) {
            // Price is formatted with the US locale whatever the device locale is.
            setInactiveTextIfEmpty(
                    m_price, rideDetails.getPrice().getFormattedText(getContext(), Locale.US));
        }
        if (rideDetails.getEta() != null) {
            setInactiveTextIfEmpty(
                    m_eta, RouteTimeFormatters.getShortTimeString(rideDetails.getEta(), getContext()));
        }
        // A null or non-positive duration, such as 0, becomes an empty string and so shows the
        // not-available text.
        setInactiveTextIfEmpty(
                m_duration,
                rideDetails.getDuration() != null && rideDetails.getDuration() > 0
                        ? RouteTimeFormatters.getShortDurationString(
                        getContext(),
                        rideDetails.getDuration()) : "");
    }

    /**
     * Fills the common fields first, then reveals the parameters row and its divider; nothing here
     * hides them again. Counts print as plain numbers, e.g. 2 passengers gives "2".
     */
    public void setBookedRideDetails(final RideDetails rideDetails) {
        setDetails(rideDetails);
        m_rideParamteres.setVisibility(VISIBLE);
        m_rideParametersDivider.setVisibility(VISIBLE);
        m_suitcases.setText(String.valueOf(rideDetails.getSuitcasesCount()));
        m_passengers.setText(String.valueOf(rideDetails.getPassengersCount()));
    }

    /**
     * A null or empty value shows the not-available string. The color is set on every call, so a
     * view that was inactive turns bold again once a value arrives.
     */
    private void setInactiveTextIfEmpty(final TextView textView, final String value) {
        final boolean isEmpty = TextUtils.isEmpty(value);
        textView.setText(
                isEmpty ?
                getResources().getString(R.string.experience_mobility_not_available) : value);

        textView.setTextColor(ResourcesCompat.getColor(
                getResources(),
                isEmpty? R.color.booking_summary_inactive : R.color.booking_summary_text_bold,
                null));
    }
}
