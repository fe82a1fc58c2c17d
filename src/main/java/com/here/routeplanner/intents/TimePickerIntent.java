/*
 * Keeps the time picker's settings and its answer as extras on a state intent, under fixed keys.
 * Setters write the extras and getters read them back with defaults. When nothing was set, the
 * time is the current time, the type is departure and "now" is true.
 */
package com.here.routeplanner.intents;

import com.here.android.mpa.routing.RouteOptions;
import com.here.components.states.StateIntent;

/**
 * Starts the time picker and carries its answer back. The keys are the ones TimePickerState reads
 * and writes.
 */
public class TimePickerIntent extends StateIntent {
    public static final String KEY_DATE_TIME_SETTING = "TIMEPICKER.KEY_DATE_TIME_SETTING";
    public static final String KEY_DEPART_ARRIVE_SETTING = "TIMEPICKER.KEY_DEPART_ARRIVE_SETTING";
    public static final String KEY_DATE_TIME_NOW_SETTING = "TIMEPICKER.KEY_DATE_TIME_NOW_SETTING";
    public static final String KEY_ARRIVE_DEPART_TABS_SETTING = "TIMEPICKER.KEY_ARRIVE_DEPART_TABS_SETTING";
    public static final String KEY_DAYS_VISIBLE_SETTING = "TIMEPICKER.KEY_DAYS_VISIBLE_SETTING";
    public static final String KEY_MIN_MINUTES_DELAY_SETTING = "TIMEPICKER.KEY_MIN_MINUTES_DELAY_SETTING";
    public static final String KEY_TAXI_PREBOOK_SETTING = "TIMEPICKER.KEY_TAXI_PREBOOK_SETTING";
    /** Days offered when the starter does not say: today and the six after it. */
    public static final int DEFAULT_DAYS_VISIBLE = 7;

    public TimePickerIntent() {
        super("com.here.intent.action.TIME_PICKER");
    }

    public long getDateAndTime() {
        // The default is taken when the value is read, so two reads of an unset time can return
        // different values.
        return getLongExtra(KEY_DATE_TIME_SETTING, System.currentTimeMillis());
    }

    public void setDateAndTime(long dateTimeMillis) {
        putExtra(KEY_DATE_TIME_SETTING, dateTimeMillis);
    }

    public RouteOptions.TimeType getDepartArriveSetting() {
        // Stored as a Serializable enum; a missing extra reads as null and falls back to
        // departure.
        RouteOptions.TimeType timeType =
                (RouteOptions.TimeType) getSerializableExtra(KEY_DEPART_ARRIVE_SETTING);
        return timeType != null ? timeType : RouteOptions.TimeType.DEPARTURE;
    }

    public boolean isDateTimeNow() {
        // Defaults to true, so a picker started with no settings begins at now.
        return getBooleanExtra(KEY_DATE_TIME_NOW_SETTING, true);
    }

    public void setDateTimeNow(boolean now) {
        putExtra(KEY_DATE_TIME_NOW_SETTING, now);
    }

    public void setArriveDepartTabsVisible(boolean visible) {
        putExtra(KEY_ARRIVE_DEPART_TABS_SETTING, visible);
    }

    /**
     * Counts today as one of the days.
     */
    public void setDaysVisible(int days) {
        putExtra(KEY_DAYS_VISIBLE_SETTING, days);
    }

    public void setMinMinutesDelay(int minutes) {
        putExtra(KEY_MIN_MINUTES_DELAY_SETTING, minutes);
    }

    public void setTaxiPreBook(boolean preBook) {
        putExtra(KEY_TAXI_PREBOOK_SETTING, preBook);
    }
}
