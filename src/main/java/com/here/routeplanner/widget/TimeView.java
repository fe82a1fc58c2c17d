/*
 * Auto-resizing text view that shows either a duration, formatted by UnitValueFormatter in its
 * short style, or a clock time in the device's time format.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.units.DurationFormatType;
import com.here.components.units.UnitValueFormatter;
import com.here.components.widget.HereAutoResizeTextView;

import java.text.DateFormat;
import java.util.Date;

public class TimeView extends HereAutoResizeTextView {

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(isInEditMode()){
        }
    }

    /**
     * Protected, so a subclass can supply another format; the default follows the user's locale
     * and 12/24-hour setting.
     */
    protected DateFormat getDateFormat() {
        return android.text.format.DateFormat.getTimeFormat(getContext());
    }

    public void setDuration(long timeMillis) {
        setText(UnitValueFormatter.formatDuration(getContext(), timeMillis, DurationFormatType.SHORT));
    }

    public void setTime(Date date) {
        // A null date clears the text instead of being formatted.
        setText(date == null ? "" : getDateFormat().format(date));
    }
}
