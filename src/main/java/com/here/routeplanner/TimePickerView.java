package com.here.routeplanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.here.android.mpa.routing.RouteOptions;
import com.here.components.routeplanner.R;
import com.here.routeplanner.widget.TimePickerDateDropdownAdapter;

import java.util.Calendar;

/**
 * Picks a day (today and the following days), a time of day and whether the time is a departure
 * or an arrival. It stays "now" until the user changes the day or the time, or presses now.
 */
public class TimePickerView extends LinearLayout {

    /**
     * Told when the user changes the time or the day.
     */
    public interface TimePickerListener {
        void onTimeChanged();

        void onDayChanged(String day);
    }

    @Nullable
    private TimePickerListener m_listener;
    private RadioGroup m_tabs;
    private Spinner m_daySpinner;
    private TimePicker m_timePicker;
    private TimePickerDateDropdownAdapter m_dayAdapter;
    private boolean m_now = true;
    private int m_dayOffset;
    private Calendar m_day = Calendar.getInstance();
    private int m_hour;
    private int m_minute;
    private boolean m_settingTime;
    private int m_minMinutesDelay = -1;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        m_tabs = findViewById(R.id.timePickerTabs);
        m_daySpinner = findViewById(R.id.timePickerDaySpinner);
        m_timePicker = findViewById(R.id.timePickerTime);
        m_dayAdapter = new TimePickerDateDropdownAdapter(getContext());
        m_daySpinner.setAdapter(m_dayAdapter);
        m_timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(getContext()));
        // The spinner also reports the day set from code (later, on layout): only a day that
        // differs from the one held here is the user's change.
        m_daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != m_dayOffset) {
                    m_dayOffset = position;
                    m_now = false;
                    keepMinDelay();
                    if (m_listener != null) {
                        m_listener.onDayChanged(m_dayAdapter.getItem(position));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        m_timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (!m_settingTime && (hourOfDay != m_hour || minute != m_minute)) {
                    m_hour = hourOfDay;
                    m_minute = minute;
                    m_now = false;
                    keepMinDelay();
                    if (m_listener != null) {
                        m_listener.onTimeChanged();
                    }
                }
            }
        });
        findViewById(R.id.timePickerNowButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setToNow(true);
            }
        });
    }

    public void setTimePickerListener(@Nullable TimePickerListener listener) {
        m_listener = listener;
    }

    /**
     * With true, shows the current day and time and keeps the selection at "now".
     */
    public void setToNow(boolean now) {
        m_now = now;
        if (now) {
            Calendar calendar = Calendar.getInstance();
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
    }

    public boolean isNow() {
        return m_now;
    }

    /**
     * Selects the given day (month zero-based); a day before today selects today, a day past the
     * list selects its last day.
     */
    public void setDate(int year, int month, int dayOfMonth) {
        m_day = Calendar.getInstance();
        m_day.clear();
        m_day.set(year, month, dayOfMonth);
        selectDay();
    }

    private void selectDay() {
        Calendar today = startOfToday();
        int offset = 0;
        while (today.before(m_day) && offset < m_dayAdapter.getCount() - 1) {
            today.add(Calendar.DAY_OF_MONTH, 1);
            offset++;
        }
        m_dayOffset = offset;
        m_daySpinner.setSelection(offset);
    }

    public void setTime(int hourOfDay, int minute) {
        m_hour = hourOfDay;
        m_minute = minute;
        m_settingTime = true;
        m_timePicker.setHour(hourOfDay);
        m_timePicker.setMinute(minute);
        m_settingTime = false;
    }

    /**
     * Null selects departure.
     */
    public void setDepartArriveTimeType(@Nullable RouteOptions.TimeType timeType) {
        m_tabs.check(timeType == RouteOptions.TimeType.ARRIVAL
                ? R.id.timePickerArriveButton : R.id.timePickerDepartButton);
    }

    public RouteOptions.TimeType getDepartArriveTimeType() {
        return m_tabs.getCheckedRadioButtonId() == R.id.timePickerArriveButton
                ? RouteOptions.TimeType.ARRIVAL : RouteOptions.TimeType.DEPARTURE;
    }

    public void setTabsVisible(boolean visible) {
        m_tabs.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Lists this many days, today included.
     */
    public void setDaysVisible(int days) {
        m_dayAdapter.setDaysShownInDropDown(days - 1);
        // the day set before may be in the longer list
        selectDay();
    }

    /**
     * A day and time picked earlier than this many minutes from now moves up to that time; a
     * value of 0 or less sets no minimum.
     */
    public void setMinMinutesDelay(int minutes) {
        m_minMinutesDelay = minutes;
        keepMinDelay();
    }

    private void keepMinDelay() {
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.MINUTE, m_minMinutesDelay);
        earliest.set(Calendar.SECOND, 0);
        earliest.set(Calendar.MILLISECOND, 0);
        if (!m_now && m_minMinutesDelay > 0 && getSelectedTimeMillis() < earliest.getTimeInMillis()) {
            setDate(earliest.get(Calendar.YEAR), earliest.get(Calendar.MONTH),
                    earliest.get(Calendar.DAY_OF_MONTH));
            setTime(earliest.get(Calendar.HOUR_OF_DAY), earliest.get(Calendar.MINUTE));
        }
    }

    /**
     * The selected day and time, or the current time while "now" is selected.
     */
    public long getSelectedTimeMillis() {
        if (m_now) {
            return System.currentTimeMillis();
        }
        Calendar calendar = startOfToday();
        calendar.add(Calendar.DAY_OF_MONTH, m_dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, m_hour);
        calendar.set(Calendar.MINUTE, m_minute);
        return calendar.getTimeInMillis();
    }

    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
