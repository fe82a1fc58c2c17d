/*
 * Supplies day labels for a date spinner: index 0 is today, index 1 is tomorrow, and each later
 * index i is the date i days from now formatted with the pattern "EEE, MMM d". The list is rebuilt
 * from the current time whenever setDaysShownInDropDown is called. The constructor builds it with
 * a count of 0, which yields only the two fixed labels. The closed view and the drop-down rows
 * inflate different layouts and tag each view with its layout id, so a recycled view is reused
 * only when it came from the same layout.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.text.BidiFormatter;

import com.here.components.routeplanner.R;
import com.here.components.units.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Provides date formatting for time picker dialog
 * <p>
 * Assumes that dates are not needed in the past
 */
public class TimePickerDateDropdownAdapter extends ArrayAdapter<String> {

    public static final Integer CLOSED_VIEW_LAYOUT
            = R.layout.time_picker_date_view;

    public static final Integer DROPDOWN_LIST_ITEM_LAYOUT
            = R.layout.time_picker_date_dropdown_item;

    /**
     * Applied only to drop-down rows. The closed view shows the label unwrapped.
     */
    public BidiFormatter m_bidiFormatter = BidiFormatter.getInstance();
    /**
     * getCount and getItem read this list instead of the base adapter's own storage.
     */
    public final List<String> m_days = new ArrayList<>();
    /**
     * Highest day offset listed. The list holds max(2, value + 1) entries, so 0 and 1 both give
     * just today and tomorrow.
     */
    public int m_daysShownInDropDown;

    public TimePickerDateDropdownAdapter(Context context) {
        super(context, DROPDOWN_LIST_ITEM_LAYOUT);
        setupDaysArray();
    }

    private void setupDaysArray() {
        m_days.clear();
        m_days.add(getContext().getString(R.string.rp_time_picker_today));
        m_days.add(getContext().getString(R.string.rp_time_picker_tomorrow));
        // Offsets start at 2 because 0 and 1 are the fixed labels. For example, a value of 4 adds
        // offsets 2, 3 and 4, for five entries in all.
        for (int i = 2; i <= m_daysShownInDropDown; i++) {
            // A fresh Calendar per iteration starts from the current time. Adding to DAY_OF_MONTH
            // rolls over into later months and years.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i);
            String formattedDate = formatDateWithShortMonthAndDay(c.getTime());
            m_days.add(formattedDate);
        }
        // The list was changed in place, so attached views must be told to refresh.
        notifyDataSetChanged();
    }

    public String formatDateWithShortMonthAndDay(Date date) {
        return DateTimeFormatter.formatDate(date, getContext(), "EEE, MMM d");
    }

    @Override
    public int getCount() {
        return m_days.size();
    }

    @Override
    public String getItem(int position) {
        // An out-of-range position returns an empty string instead of throwing.
        if (position >= 0 && position < m_days.size()) {
            return m_days.get(position);
        }
        return "";
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view;
        // The tag is an Integer layout id, so equals compares values. A view tagged with the
        // closed-view layout is not reused here.
        if (convertView != null && DROPDOWN_LIST_ITEM_LAYOUT.equals(convertView.getTag())
                && convertView instanceof TextView) {
            view = (TextView)convertView;
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = (TextView)inflater.inflate(DROPDOWN_LIST_ITEM_LAYOUT, parent, false);
            view.setTag(DROPDOWN_LIST_ITEM_LAYOUT);
        }
        String dayOfWeek = getItem(position);
        // Wrapping keeps the date's text direction intact when it appears inside text of the
        // opposite direction.
        view.setText(m_bidiFormatter.unicodeWrap(dayOfWeek));
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        // The same tag check as the drop-down, keyed on the closed-view layout, so the two kinds
        // of view are never mixed.
        if (convertView != null && CLOSED_VIEW_LAYOUT.equals(convertView.getTag())
                && convertView instanceof TextView) {
            view = (TextView)convertView;
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = (TextView)inflater.inflate(CLOSED_VIEW_LAYOUT, parent, false);
            view.setTag(CLOSED_VIEW_LAYOUT);
        }
        String dayOfWeek = getItem(position);
        view.setText(dayOfWeek);
        return view;
    }

    /**
     * Replaces the count and rebuilds every label from the current date.
     */
    public void setDaysShownInDropDown(int days) {
        m_daysShownInDropDown = days;
        setupDaysArray();
    }
}
