/*
 * Shows one nearby transit line as a row: its name tinted with the line color, its direction, up
 * to three upcoming departures as minute distances, and an animated live icon. The constructor
 * inflates the row layout and keeps its four child views, and bind fills them from a NearbyLine
 * and can be called again to reuse the row.
 */
package com.here.experience.nearby;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.here.components.transit.nearby.DepartureTime;
import com.here.components.transit.nearby.NearbyLine;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TintedImageView;
import com.here.experience.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View implementation for a nearby transit line.
 */
public class LineNearbyRow extends RelativeLayout {

    public final HereTextView numberText;
    public final HereTextView directionText;
    public final HereTextView timeText;
    public final TintedImageView realTimeIcon;

    public LineNearbyRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineNearbyRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.row_line_nearby, this);

        numberText = (HereTextView) findViewById(R.id.number_nearbyLine);
        directionText = (HereTextView) findViewById(R.id.direction_nearbyLine);
        timeText = (HereTextView) findViewById(R.id.time_nearbyLine);
        realTimeIcon = (TintedImageView) findViewById(R.id.realTime_nearbyLine);
        // The icon gets an animated drawable here because bind casts it to Animatable to start and
        // stop it.
        realTimeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_live_animator));
    }

    public void bind(@NonNull final NearbyLine entry, final boolean isLive) {
        // Line Name
        try {
            // An empty color string falls back to the theme text color. An unparseable one reaches
            // the same fallback through the catch below, since Color.parseColor throws on bad
            // input.
            if (entry.getColor() != null && !entry.getColor().isEmpty()) {
                numberText.setTextColor(Color.parseColor(entry.getColor()));
            } else {
                numberText.setTextColor(ThemeUtils.getColor(getContext(), R.attr.colorText));
            }
        } catch (Exception e) {
            // If parsing the color fails, fall back to the default text color.
            numberText.setTextColor(ThemeUtils.getColor(getContext(), R.attr.colorText));
        }

        numberText.setText(entry.getName());

        // Line Direction
        directionText.setText(entry.getDirection());

        // Line departures
        List<DepartureTime> deps = entry.getDepartureTimes();
        StringBuilder departureText = new StringBuilder();
        StringBuilder numberSequence = new StringBuilder();

        // The maximum number of departures shown in the string.
        int maxDepartures = 3;

        // Only the first three entries are read, and a shorter list simply yields fewer numbers.
        for ( int i = 0; i < deps.size() && i < maxDepartures; i++ ) {
            DepartureTime dep = deps.get(i);

            long depTime = dep.getAvailableTime().getTime();
            // toMinutes truncates toward zero, so a departure 90 seconds away gives 1 and one 30
            // seconds away gives 0.
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(depTime - System.currentTimeMillis());

            // Only the first departure can become the now text; a later entry at 0 minutes is
            // still listed as 0.
            if (i == 0 && diffMinutes == 0) {
                // A first departure within the current minute is shown as "now"
                // instead of a minute distance.
                departureText.append(getContext().getString(R.string.experience_gettingaround_card_now));
            } else {
                // Adding the departure to the number list.
                numberSequence.append(diffMinutes);
                numberSequence.append(", ");
            }
        }

        // Greater than 2 means at least one number and its trailing separator were appended. For
        // departures in 0, 4 and 9 minutes the row shows the now text, a comma, and then the
        // departures string formatted with "4, 9" once the trailing comma-space is deleted.
        if (numberSequence.length() > 2) {
            if (departureText.length() > 0) {
                departureText.append(", ");
            }

            String numberString =
                    numberSequence.delete(numberSequence.length() - 2, numberSequence.length()).toString();
            String departureFormat = getContext().getString(R.string.experience_gettingaround_card_departures, numberString);
            departureText.append(departureFormat);
        }

        timeText.setText(departureText.toString());

        // The icon shows only when the row is live and the line reports real-time data.
        realTimeIcon.setVisibility(ViewUtils.toVisibility(isLive && entry.isRealTime()));

        ((Animatable) realTimeIcon.getDrawable()).stop();
        if (isLive && entry.isRealTime()) {
            ((Animatable) realTimeIcon.getDrawable()).start();
        }
    }
}
