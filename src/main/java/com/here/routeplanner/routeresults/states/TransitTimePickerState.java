/*
 * Opens a time picker for transit routes and applies the chosen depart or arrive time to the
 * context's transit options. onEnter launches the picker with the current transit options.
 * onResult accepts only its own request code carrying a TimePickerIntent, stores the new options
 * and clears public-transport routes, so routes for the old time are dropped.
 */
package com.here.routeplanner.routeresults.states;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.RouteOptions;
import com.here.components.routing.TransportMode;
import com.here.components.states.StatefulActivity;
import com.here.routeplanner.intents.TimePickerIntent;

import java.util.Calendar;
import java.util.Date;

/**
 * State for sub flows of {@link SubStateContext} for achieving any
 * functionality / need of time picking for calculating transit routes.
 */
public class TransitTimePickerState extends ExternalState {

    /**
     * 257 is below SearchState's base 0x110 (272), so SearchState.onResult ignores this code.
     */
    public static final int REQUEST_CODE_TIME_PICKER = 257;

    public TransitTimePickerState(@NonNull SubStateContext subStateContext) {
        super(subStateContext);
    }

    private void setTimePickerResults(TimePickerIntent intent) {
        final RouteOptions.TimeType departArrive =
                intent.getDepartArriveSetting();
        final long dateTime = intent.getDateAndTime();

        final com.here.components.routing.RouteOptions options;
        // For "now", the current clock is used instead of the stored time value, and timeSetToNow
        // records that choice in the options.
        if (intent.isDateTimeNow()) {
            options = new com.here.components.routing.RouteOptions(Calendar.getInstance().getTime(),
                    departArrive);
        } else {
            options = new com.here.components.routing.RouteOptions(new Date(dateTime),
                    departArrive);
        }

        options.timeSetToNow = intent.isDateTimeNow();
        m_subStateContext.getTransitOptions().setOptions(options);
    }

    @Override
    public void onEnter() {
        StatefulActivity activity = getActivity();
        activity.startForResult(
                m_subStateContext.createTimePickerIntent(
                        m_subStateContext.getTransitOptions().getOptions()),
                REQUEST_CODE_TIME_PICKER);
    }

    @Override
    public void onExit() {
        // Nothing to do here
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Any other code, or data that is not a TimePickerIntent, returns false and leaves the
        // options and routes unchanged.
        if (requestCode == REQUEST_CODE_TIME_PICKER && data instanceof TimePickerIntent) {
            setTimePickerResults((TimePickerIntent) data);
            m_subStateContext.clearRoutesForTransportMode(TransportMode.PUBLIC_TRANSPORT);
            return true;
        }
        return false;
    }
}
