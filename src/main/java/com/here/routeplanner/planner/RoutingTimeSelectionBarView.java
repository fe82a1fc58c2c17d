/*
 * Shows an arrive/depart label next to a time text, and reports taps on the bar to a listener.
 * setTimeSelection is the entry point. For departures it shows "now", a today string, a tomorrow
 * string or a full date and time, and the label may be hidden on other days. For arrivals it shows
 * "now", the time alone, a tomorrow string or a full date and time, and the label always shows.
 * isToday, departureHiddenWhenNotToday and departureResource together decide the departure label.
 * onFinishInflate must run first, since every method touches the text views it finds.
 */
package com.here.routeplanner.planner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.here.android.mpa.routing.RouteOptions;

import com.here.components.routeplanner.R;
import com.here.components.units.DateTimeFormatter;
import com.here.components.utils.ViewUtils;

import java.util.Calendar;
import java.util.Date;

public class RoutingTimeSelectionBarView extends LinearLayout {

    /**
     * When true, the departure label is hidden for any time not on today's date.
     */
    public boolean departureHiddenWhenNotToday;

    public View timeSelectionContainer;

    public TextView arriveDepartText;
    public TextView arriveDepartTimeText;

    /**
     * setTimeSelection first sets this from the "now" flag for departures. For a departure that is
     * not "now", setTimeForDeparture then overwrites it with the date's real day.
     */
    public boolean isToday = true;

    @StringRes
    public int departureResource = R.string.rp_routeresults_leave;

    public RoutingTimeSelectionBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public String formatDate(Date date) {
        // The pattern yields weekday, month, day of month and year.
        return DateTimeFormatter.formatDate(date, getContext(), "EEE, MMM d, yyyy");
    }

    public String formatTime(Date date) {
        return DateTimeFormatter.formatDate(date, getContext(), "h:mm a");
    }

    /**
     * The stored flag means "hide the departure label when not today", whatever the parameter name
     * says. The label is refreshed immediately.
     */
    public void setDeparatureResourceHiddenWhenNotToday(boolean isTodayShown) {
        departureHiddenWhenNotToday = isTodayShown;
        updateDepartureLabel();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        timeSelectionContainer = findViewById(R.id.timeSelectionContainer);

        arriveDepartText = (TextView) findViewById(R.id.arriveDepartText);
        arriveDepartTimeText = (TextView) findViewById(R.id.arriveDepartTimeText);

        // The editor preview shows fixed literal text. At run time the bar starts at "now".
        if (isInEditMode()) {
            showLeaveNow();
        } else {
            showNow();
        }
    }

    @SuppressLint("SetTextI18n")
    public void showLeaveNow() {
        arriveDepartText.setText("Leave");
        arriveDepartTimeText.setText("now");
    }

    public final void showNowText() {
        updateDepartureLabel();
        arriveDepartTimeText.setText(getResources().getString(R.string.rp_routeresults_now));
    }

    /**
     * Shows the current time as "now".
     */
    public void showNow() {
        showNowText();
    }

    /**
     * Set the time for arrival.
     */
    private void setTimeForArrival(Date arrivalTime) {
        String buttonText;
        // The checks run in order: today shows the time alone, tomorrow uses the
        // arrive-by-tomorrow string, and anything else gets the full date and time.
        if (DateTimeFormatter.isToday(arrivalTime)) {
            buttonText = formatTime(arrivalTime);
        } else if (isTomorrow(arrivalTime)) {
            buttonText = getResources().getString(R.string.rp_routeresults_arrive_by_tomorrow,
                    formatTime(arrivalTime));
        } else {
            buttonText = formatDateTime(arrivalTime);
        }
        arriveDepartTimeText.setText(buttonText);
    }

    public final String formatDateTime(Date date) {
        String timeText = formatTime(date);
        String dateText = formatDate(date);
        return getResources().getString(R.string.rp_routeresults_date_at_time, dateText, timeText);
    }

    /**
     * Set the time for departure.
     */
    private void setTimeForDeparture(Date depatureTime) {
        String buttonText;
        // Updating isToday here lets the updateDepartureLabel call that follows in
        // setTimeSelection hide or show the label.
        isToday = DateTimeFormatter.isToday(depatureTime);
        if (isToday) {
            buttonText = getResources().getString(R.string.rp_routeresults_today_at,
                    formatTime(depatureTime));
        } else if (isTomorrow(depatureTime)) {
            buttonText = getResources()
                    .getString(R.string.rp_routeresults_tomorrow_at, formatTime(depatureTime));
        } else {
            buttonText = formatDateTime(depatureTime);
        }
        arriveDepartTimeText.setText(buttonText);
    }



    public final boolean isTomorrow(@NonNull final Date date) {
        // Compares year, month and day with the current date plus one day, in the default time
        // zone. Calendar.add rolls the month and year over, so the last day of a month is followed
        // by the first day of the next.
        final Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        final Calendar otherDate = Calendar.getInstance();
        otherDate.setTime(date);
        return otherDate.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
                && otherDate.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH)
                && otherDate.get(Calendar.DATE) == tomorrow.get(Calendar.DATE);
    }

    /**
     * Sets the OnClickListener for the time selection bar.
     *
     * @param onClickListener
     *         to set to.
     */
    public void setTimeSelectionClickListener(@Nullable final OnClickListener onClickListener) {
        timeSelectionContainer.setOnClickListener(onClickListener);
    }

    public final void updateDepartureLabel() {
        arriveDepartText.setText(getResources().getString(departureResource));
        // The label is visible unless hiding is enabled and the time is not today.
        ViewUtils.updateViewVisibility(arriveDepartText, !departureHiddenWhenNotToday || isToday);
    }

    public void setTimeSelection(@NonNull Date date, boolean now, @NonNull RouteOptions.TimeType timeType) {
        // date is ignored when "now" is true. For departures, updateDepartureLabel runs last so
        // the label uses the final isToday value.
        if (timeType == RouteOptions.TimeType.DEPARTURE) {
            isToday = now;
            if (now) {
                showNowText();
            } else {
                setTimeForDeparture(date);
            }
            updateDepartureLabel();
        } else {
            if (now) {
                showNowText();
            } else {
                setTimeForArrival(date);
            }
            // Arrival replaces the label text and always shows the label.
            arriveDepartText.setText(getResources().getString(R.string.rp_routeresults_arrive));
            ViewUtils.updateViewVisibility(arriveDepartText, true);
        }
    }

    public void setDepartureResource(@StringRes int departureResource) {
        // The value is only stored; the label changes at the next updateDepartureLabel call.
        this.departureResource = departureResource;
    }
}
