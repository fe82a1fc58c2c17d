/*
 * External sub-state that lets the user choose a taxi departure time on a separate time-picker
 * screen. onEnter seeds a TimePickerIntent from the taxi route options held by the sub-state
 * context and starts it for a result. When the request code and intent type match, onResult writes
 * the chosen time and "now" flag back into those same options. It then clears the taxi routes
 * already calculated, so routes for the old time are not reused.
 */
package com.here.routeplanner.routeresults.states;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.mobility.TaxiRouteOptions;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.intents.TimePickerIntent;

import java.util.Date;

public class TaxiTimePickerState extends ExternalState {

    public static final int REQUEST_CODE_TIME_PICKER = 257;
    // How far in the future can we set the trip date
    public static final int TAXI_DAYS_VISIBLE = 60;
    /**
     * Passed to the picker as the minimum delay, in minutes, for a prebooked taxi time.
     */
    public static final int PREBOOK_MIN_MINUTES_DELAY = 30;

    public TaxiTimePickerState(@NonNull final SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public void onEnter() {
        final TaxiRouteOptions taxiRouteOptions = m_subStateContext.getTaxiOptions();

        final TimePickerIntent timePickerIntent = new TimePickerIntent();
        timePickerIntent.setDateTimeNow(taxiRouteOptions.isTimeSetToNow());
        timePickerIntent.setArriveDepartTabsVisible(false);
        // The departure date is read with no null check, so the taxi options must already hold one
        // before this state is entered.
        timePickerIntent.setDateAndTime(taxiRouteOptions.getDepartureDate().getTime());
        timePickerIntent.setDaysVisible(TAXI_DAYS_VISIBLE);
        timePickerIntent.setMinMinutesDelay(PREBOOK_MIN_MINUTES_DELAY);
        timePickerIntent.setTaxiPreBook(true);

        getActivity().startForResult(timePickerIntent, REQUEST_CODE_TIME_PICKER);
    }

    @Override
    public void onExit() {
        // Nothing to do
    }

    @Override
    public boolean onResult(final int requestCode, final int resultCode, final Intent intent) {
        // Any other request code, or a result that is not a TimePickerIntent, returns false and
        // leaves options and routes untouched.
        switch (requestCode) {
            case REQUEST_CODE_TIME_PICKER:
                if (intent instanceof TimePickerIntent) {
                    final TimePickerIntent timePickerIntent = (TimePickerIntent) intent;
                    setTimePickerResults(timePickerIntent);
                    // Results in a changed departure date param so clear already calc routes for taxi
                    m_subStateContext.clearRoutesForTransportMode(TransportMode.TAXI);
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * Both the "now" flag and the date are stored, so a later onEnter reopens the picker with this
     * choice.
     */
    private void setTimePickerResults(final TimePickerIntent timePickerIntent) {
        final long timeChosen = timePickerIntent.getDateAndTime();
        final TaxiRouteOptions taxiRouteOptions = m_subStateContext.getTaxiOptions();

        taxiRouteOptions.setTimeSetToNow(timePickerIntent.isDateTimeNow());
        taxiRouteOptions.setDepartureDate(new Date(timeChosen));
    }
}
