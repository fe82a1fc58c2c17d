/*
 * Inflates the route planner's time picker layout, drives TimePickerView through its setters in
 * the order a caller would, then reads the chosen instant back as milliseconds and compares its
 * calendar fields. The first test checks that setters called from code keep the now flag, while a
 * change made on the inner TimePicker widget clears it. The second test checks that a minimum
 * delay pushes an earlier time forward and moves the visible picker along with it.
 */
package com.here.routeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.TimePicker;

import com.here.android.mpa.routing.RouteOptions;
import com.here.components.routeplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The time picker (TimePickerState's view) stays at "now" while set from code and gives the
 * picked day and time once the user changes them.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerViewTest {
    @Test
    public void pickedDayAndTimeReplaceNow() {
        TimePickerView view = (TimePickerView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.time_picker_view, null);
        view.setToNow(true);
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.add(Calendar.DAY_OF_MONTH, 3);
        view.setDate(inThreeDays.get(Calendar.YEAR), inThreeDays.get(Calendar.MONTH),
                inThreeDays.get(Calendar.DAY_OF_MONTH));
        view.setTime(9, 30);
        // A null time type is accepted and is read back as DEPARTURE.
        view.setDepartArriveTimeType(null);
        // the intent's days are set last: the day set before is in the longer list
        view.setDaysVisible(7);
        assertTrue(view.isNow());
        assertEquals(RouteOptions.TimeType.DEPARTURE, view.getDepartArriveTimeType());

        view.setDepartArriveTimeType(RouteOptions.TimeType.ARRIVAL);
        ((TimePicker) view.findViewById(R.id.timePickerTime)).setHour(18);
        assertFalse(view.isNow());
        assertEquals(RouteOptions.TimeType.ARRIVAL, view.getDepartArriveTimeType());
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(view.getSelectedTimeMillis());
        // The day set three days ahead survives the later setDaysVisible(7). The minute 30 from
        // setTime is kept while the hour becomes 18.
        assertEquals(inThreeDays.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
        assertEquals(18, picked.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, picked.get(Calendar.MINUTE));
    }

    @Test
    public void timeBeforeTheMinimumDelayMovesUpToIt() {
        TimePickerView view = (TimePickerView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.time_picker_view, null);
        // start is taken before the view is set, so the lower bound below cannot be later than the
        // moment the picker works out its minimum.
        long start = System.currentTimeMillis();
        // a pre-booked taxi's picker, opened at a departure that is the current time
        Calendar now = Calendar.getInstance();
        view.setToNow(false);
        view.setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        view.setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        view.setDaysVisible(60);
        view.setMinMinutesDelay(30);
        // The bound allows 29 minutes, not 30, so it holds even if the delay counts from a time
        // cut to the minute. For example, a start of 10:00:45 with the time set to 10:00 gives
        // 10:30:00, which is start plus 29 min 15 s.
        assertTrue(view.getSelectedTimeMillis() >= start + 29 * 60000L);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.timePickerTime);
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(view.getSelectedTimeMillis());
        // The inner TimePicker must show the moved-up hour and minute, not the ones passed to
        // setTime.
        assertEquals(picked.get(Calendar.HOUR_OF_DAY), (int) timePicker.getHour());
        assertEquals(picked.get(Calendar.MINUTE), (int) timePicker.getMinute());
    }
}
