package com.here.routeplanner.routeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.common.format.Preconditions;
import app.core.common.res.Ids;
import com.here.components.utils.Strings;
import com.here.components.units.DistanceFormatter;
import app.core.common.units.FormatStyle;
import com.here.components.units.UnitSystem;

import java.util.Date;

/**
 * A custom view for displaying arrival time, distance, etc. during on the go mode.
 */
public class OnTheGoDrawer extends RelativeLayout {
    public TextView arrivalTimeText;

    public TextView distanceText;

    public TextView secondLineText;

    @NonNull
    public final DistanceFormatter distanceFormatter = new DistanceFormatter(getContext());

    public OnTheGoDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        arrivalTimeText = (TextView) findViewById(Ids.arrivalTime);
        distanceText = (TextView) findViewById(Ids.distanceToDestination);
        secondLineText = (TextView) findViewById(Ids.secondLineText);
    }

    /**
     * The arrival time is formatted for the user's locale and clock settings through
     * Preconditions.formatTime.
     */
    public void setArrivalTime(@NonNull Date date) {
        arrivalTimeText.setText(Preconditions.formatTime(getContext(), date));
    }

    public void setDistanceToDestination(int distance, @NonNull UnitSystem unitSystem) {
        String text = distanceFormatter.format(distance, unitSystem);
        distanceText.setText(text);
    }

    /**
     * Sets the time delta since last update and changes it to "Updated just now" or
     * "Updated xx min ago" text.
     */
    public void setTimeSinceLastUpdate(long timeDelta) {
        // timeDelta is in milliseconds. Values up to 15 * 1000 = 15,000 ms, including zero and
        // negative deltas, show "just now". For example, 20,000 ms is formatted as a short time
        // span.
        if (timeDelta <= 1000 * 15) {
            secondLineText.setText(Strings.rp_onthego_text_updatedjustnow);
            return;
        }
        final String formattedTimeDelta =
                Preconditions.formatTimeSpan(getContext(),
                        timeDelta, FormatStyle.SHORT);
        secondLineText.setText(
                getContext().getString(Strings.rp_onthego_text_updatedxminago,
                        formattedTimeDelta));
    }
}
