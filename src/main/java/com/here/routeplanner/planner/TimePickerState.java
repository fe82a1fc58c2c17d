/*
 * Shows a date-and-time picker over the map and hands the user's choice back to the state that
 * opened it. onCreate inflates a TimePickerView and fills it from the incoming TimePickerIntent:
 * the "now" flag, the time in milliseconds, depart or arrive type, tab visibility, visible days
 * and a minimum delay. returnResultAndPop reads the view's current selection into a new
 * TimePickerIntent, sets it as an OK result and pops the state. It reads timePickerView, which is
 * assigned only in onCreate, so it must not run before onCreate. Map gestures are disabled and
 * long presses are consumed while the picker is up.
 */
package com.here.routeplanner.planner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.here.android.mpa.routing.RouteOptions;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.TimePickerView;
import com.here.routeplanner.intents.TimePickerIntent;

import com.here.components.routeplanner.R;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.experience.topbar.BaseTopBarController;

import java.util.Calendar;

//----------------------------------------------------------------------------------------------
// TimePickerState
//----------------------------------------------------------------------------------------------
/**
 * State to pick a date, time and TimeType (arrive or depart).
 */
public class TimePickerState extends HereMapActivityState<HereMapOverlayView>
{
    // static constants
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(TimePickerState.class) {
        /**
         * {@inheritDoc}
         */
        @Override
        public void initialize() {
            // Intents carrying this action are matched to this state.
            addActions("com.here.intent.action.TIME_PICKER");
        }
    };

    // member variables
    public TimePickerView timePickerView;

    //----------------------------------------------------------------------------------------------
    // TimePickerState
    //----------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @param activity reference to the state activity.
     */
    public TimePickerState(MapStateActivity activity)
    {
        super(activity);

        // Picks the overlay layout for this state; it is set here, before onCreate runs.
        overlayViewId = R.layout.map_overlay_buttons;
    }

    //----------------------------------------------------------------------------------------------
    // returnResultAndPop
    //----------------------------------------------------------------------------------------------
    /**
     * Return the result and pop the state off the stack.
     */
    public void returnResultAndPop()
    {
        // The date-time and depart/arrive keys match the ones onCreate reads, so a caller can read
        // the result back with the same keys it sent.
        final Intent result = new TimePickerIntent();

        // Throws NullPointerException if called before onCreate, because timePickerView is still
        // null then.
        result.putExtra("TIMEPICKER.KEY_DATE_TIME_SETTING", timePickerView.getSelectedTimeMillis());
        result.putExtra("TIMEPICKER.KEY_DEPART_ARRIVE_SETTING", timePickerView.getDepartArriveTimeType());
        result.putExtra("TIMEPICKER.KEY_DATE_TIME_NOW_SETTING", timePickerView.isNow());

        // The result is stored before popState, so it is already set when the pop happens.
        setResult(Activity.RESULT_OK, result);

        m_activity.popState();
    }

    //----------------------------------------------------------------------------------------------
    // onCreate
    //----------------------------------------------------------------------------------------------
    @Override
    public void onCreate()
    {
        super.onCreate();

        // The cast assumes this state was started with a TimePickerIntent; any other StateIntent
        // type throws ClassCastException.
        final TimePickerIntent timePickerIntent = (TimePickerIntent) getStateIntent();

        timePickerView = (TimePickerView) registerView(R.layout.time_picker_view);
        // Changes are not acted on as they happen; the selection is only read from the view when
        // returnResultAndPop runs.
        timePickerView.setTimePickerListener(new TimePickerView.TimePickerListener() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void onTimeChanged()
            {
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onDayChanged(final String day)
            {
            }
        });

        timePickerView.setToNow(timePickerIntent.isDateTimeNow());

        // The calendar starts at the current time. It is replaced only when "now" is off, and the
        // extra's default is also the current time, so a missing extra still shows the present
        // moment.
        Calendar calendar = Calendar.getInstance();
        if (!timePickerIntent.isDateTimeNow()) {
            calendar.setTimeInMillis(timePickerIntent.getLongExtra(
                            "TIMEPICKER.KEY_DATE_TIME_SETTING",
                            Calendar.getInstance().getTimeInMillis()));
        }
        // Calendar.MONTH is zero-based (January is 0) and is passed through unchanged.
        timePickerView.setDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Uses the 24-hour HOUR_OF_DAY field; seconds and milliseconds are dropped, so 14:05:59
        // shows as 14:05.
        timePickerView.setTime(calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));

        // When the extra is absent, getSerializableExtra yields null and null is passed to the
        // view.
        timePickerView.setDepartArriveTimeType((RouteOptions.TimeType) timePickerIntent.getSerializableExtra("TIMEPICKER.KEY_DEPART_ARRIVE_SETTING"));
        // The depart/arrive tabs are shown unless the caller passes false.
        timePickerView.setTabsVisible(timePickerIntent.getBooleanExtra("TIMEPICKER.KEY_ARRIVE_DEPART_TABS_SETTING", true));
        timePickerView.setDaysVisible(timePickerIntent.getIntExtra("TIMEPICKER.KEY_DAYS_VISIBLE_SETTING", TimePickerIntent.DEFAULT_DAYS_VISIBLE));
        // When the caller does not pass a delay, -1 is passed through unchanged.
        timePickerView.setMinMinutesDelay(timePickerIntent.getIntExtra("TIMEPICKER.KEY_MIN_MINUTES_DELAY_SETTING", -1));
    }

    //----------------------------------------------------------------------------------------------
    // allowMapInteractions
    //----------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean allowMapInteractions()
    {
        // Returning false keeps map gestures from acting while the picker covers the map.
        return false;
    }

    //----------------------------------------------------------------------------------------------
    // onLongPressEvent
    //----------------------------------------------------------------------------------------------
    /**
     * Override long press event.
     *
     * @param touchPoint touch point of the event.
     * @return always true.
     */
    @Override
    public boolean onLongPressEvent(PointF touchPoint)
    {
        return true;
    }

    //----------------------------------------------------------------------------------------------
    // createTopBarController
    //----------------------------------------------------------------------------------------------
    /**
     * Creates the top bar component for this state.
     *
     * @return top bar component for this state.
     */
    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController()
    {
        // The top bar shows only a title taken from a string resource.
        return new TimePickerTopBarController(
                m_mapActivity,
                getString(R.string.rp_time_picker_title));
    }
}
