/*
 * Builds each row of a transit departures list from a TransitStationDeparture: platform,
 * direction, and a departure time that also shows the planned time and the delay when real-time
 * data reports a large enough delay. Row views are recycled, so every branch sets every text
 * field. Format strings and the time format are loaded once in the constructor and reused for each
 * row.
 */
package com.here.placedetails;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.here.components.placedetails.R;
import com.here.components.transit.TransitStationDeparture;
import com.here.components.units.DurationFormatType;
import com.here.components.units.UnitValueFormatter;
import com.here.placedetails.widget.LineDeparturesItemView;
import com.here.utils.Preconditions;

import java.text.DateFormat;

/**
 * An adapter to display a list of LineDepartures.
 */
public class LineDeparturesAdapter extends ArrayAdapter<TransitStationDeparture> {

    /** Threshold for showing delay, in msecs. */
    public static final long DELAY_THRESHOLD_MSEC = 60 * 1000L;

    /**
     * The layout's root must be a LineDeparturesItemView, because getView casts both inflated and
     * recycled views to that type.
     */
    public static final int LAYOUT_RESOURCE_ID = R.layout.departure_simple_item_layout;

    public final DateFormat m_timeFormat;
    public final LayoutInflater m_inflater;
    public final String m_platformFormatString;
    public final String m_delayFormatString;

    public LineDeparturesAdapter(final Context applicationContext) {
        super(applicationContext, LAYOUT_RESOURCE_ID);

        Resources resources = applicationContext.getResources();

        m_inflater = LayoutInflater.from(getContext());
        // Android's time format follows the user's 12- or 24-hour setting.
        m_timeFormat = android.text.format.DateFormat.getTimeFormat(getContext());
        m_platformFormatString = resources.getString(R.string.pd_departures_platform);
        m_delayFormatString = getContext().getString(R.string.pd_departures_delay);
    }

    public int getLayoutId() {
        return LAYOUT_RESOURCE_ID;
    }

    public static boolean shouldShowDelay(
            @NonNull final TransitStationDeparture transitStationDeparture) {
        // The comparison is strictly greater, so a delay of exactly 60000 ms shows no
        // delay.
        return transitStationDeparture.delayMillis > DELAY_THRESHOLD_MSEC;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        // Recycled views are cast without a type check, so this adapter must only receive views it
        // inflated itself.
        LineDeparturesItemView departureView = (LineDeparturesItemView)convertView;

        if (departureView == null) {
            departureView = (LineDeparturesItemView) m_inflater.inflate(
                    getLayoutId(), parent, false);
        }

        final TransitStationDeparture transitStationDeparture =
                Preconditions.checkNotNull(getItem(position));

        // Platform text is cleared when the platform is null or empty, so a recycled row does not
        // keep an old platform.
        departureView.setPlatformText(transitStationDeparture.platform != null
                && !TextUtils.isEmpty(transitStationDeparture.platform) ?
                String.format(
                        m_platformFormatString, transitStationDeparture.platform) : "");

        departureView.setDestinationText(transitStationDeparture.direction);

        String scheduledTime = transitStationDeparture.plannedTime != null ?
                m_timeFormat.format(transitStationDeparture.plannedTime) : "";


        // For real-time entries the actual time is the main time; for others the planned time is
        // shown and the delay fields are cleared.
        if (transitStationDeparture.realTime) {
            departureView.setDepartureTimeText(
                    m_timeFormat.format(transitStationDeparture.actualTime));
            if (shouldShowDelay(transitStationDeparture)) {
                // Example: a delay of 90000 ms passes the threshold, so the planned time goes to
                // the delayed slot and the delay string is filled with the short formatted 90000
                // ms duration.
                departureView.setDelayedTimeText(scheduledTime);

                departureView.setDelayTimeDifferenceText(
                        String.format(
                                m_delayFormatString,
                                UnitValueFormatter.formatDuration(
                                        getContext(),
                                        transitStationDeparture.delayMillis,
                                        DurationFormatType.SHORT)));
            } else {
                // Cleared so a recycled view does not show an earlier row's delay.
                departureView.setDelayedTimeText("");
                departureView.setDelayTimeDifferenceText("");
            }
        } else {
            departureView.setDepartureTimeText(scheduledTime);
            departureView.setDelayedTimeText("");
            departureView.setDelayTimeDifferenceText("");
        }

        return departureView;
    }

    @Override
    public boolean isEnabled( int position ) {
        // Every row is disabled, so list rows cannot be selected or clicked.
        return false;
    }

}
