package com.here.routeplanner.routeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.routeplanner.R;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatType;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.units.UnitSystem;
import com.here.components.units.UnitValueFormatter;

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

        arrivalTimeText = (TextView) findViewById(R.id.arrivalTime);
        distanceText = (TextView) findViewById(R.id.distanceToDestination);
        secondLineText = (TextView) findViewById(R.id.secondLineText);
    }

    /**
     * The arrival time is formatted for the user's locale and clock settings through
     * RouteTimeFormatters.getTimeString.
     */
    public void setArrivalTime(@NonNull Date date) {
        arrivalTimeText.setText(RouteTimeFormatters.getTimeString(getContext(), date));
    }

    public void setDistanceToDestination(int distance, @NonNull UnitSystem unitSystem) {
        String text = distanceFormatter.formatDistance(distance, unitSystem);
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
            secondLineText.setText(R.string.rp_onthego_text_updatedjustnow);
            return;
        }
        final String formattedTimeDelta =
                UnitValueFormatter.formatDuration(getContext(),
                        timeDelta, DurationFormatType.SHORT);
        secondLineText.setText(
                getContext().getString(R.string.rp_onthego_text_updatedxminago,
                        formattedTimeDelta));
    }
}
