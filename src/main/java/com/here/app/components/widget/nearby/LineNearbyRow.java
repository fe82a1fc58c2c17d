/*
 * Shows one nearby transit line as a row: the line name tinted with the line's color, its
 * direction, up to three upcoming departures in minutes, and a real-time indicator. Every
 * constructor calls init, which inflates the row layout into this view and caches the child views.
 * set fills those views from a NearbyLine and can be called again to rebind the row.
 */
package com.here.app.components.widget.nearby;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.here.app.maps.R;
import com.here.components.transit.nearby.DepartureTime;
import com.here.components.transit.nearby.NearbyLine;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TintedImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LineNearbyRow extends RelativeLayout {

    private Context m_context;
    private HereTextView m_numberTextView;
    private HereTextView m_directionTextView;
    private HereTextView m_timeTextView;
    private TintedImageView m_realTimeImage;

    public LineNearbyRow(Context context) {
        super(context);
        init();
    }

    public LineNearbyRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineNearbyRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        m_context = getContext();
        inflate(m_context, R.layout.row_line_nearby, this);
        m_numberTextView = (HereTextView) findViewById(R.id.number_nearbyLine);
        m_directionTextView = (HereTextView) findViewById(R.id.direction_nearbyLine);
        m_timeTextView = (HereTextView) findViewById(R.id.time_nearbyLine);
        m_realTimeImage = (TintedImageView) findViewById(R.id.realTime_nearbyLine);
    }

    public void set(final NearbyLine line) {
        // A missing or empty color falls back to the theme text color; otherwise the string goes
        // through Color.parseColor, for example "#RRGGBB".
        if (line.getColor() != null && !line.getColor().isEmpty()) {
            m_numberTextView.setTextColor(Color.parseColor(line.getColor()));
        }else{
            m_numberTextView.setTextColor(ThemeUtils.getColor(getContext(), R.attr.colorText));
        }
        m_numberTextView.setText(line.getName());
        m_directionTextView.setText(line.getDirection());

        List<DepartureTime> departureTimes = line.getDepartureTimes();
        StringBuilder time = new StringBuilder();
        StringBuilder timesAfterNow = new StringBuilder();
        // Example with departures 0, 4 and 11 minutes away: time becomes the "now" text and
        // timesAfterNow "4, 11, ". A fourth departure is ignored. A zero after the first entry is
        // listed as "0".
        for(int i=0; i<departureTimes.size() && i<3; i++){

            long minutes = getDepartureTimesMinutes(departureTimes.get(i).getAvailableTime().getTime());
            if(i == 0 && minutes == 0){
                time.append(m_context.getString(R.string.experience_gettingaround_card_now));
            }else {
                timesAfterNow.append(minutes);
                timesAfterNow.append(", ");
            }
        }

        // A length above 2 means at least one number plus its ", " separator; the delete below
        // strips that trailing separator, giving "4, 11".
        if(timesAfterNow.length() > 2) {
            if(time.length() > 0){
                time.append(", ");
            }
            time.append(m_context.getString(R.string.experience_gettingaround_card_departures,
                    timesAfterNow.delete(timesAfterNow.length() - 2, timesAfterNow.length())));
        }
        m_timeTextView.setText(time.toString());

        m_realTimeImage.setVisibility(ViewUtils.toVisibility(line.isRealTime()));
    }

    private long getDepartureTimesMinutes(long time){
        // toMinutes truncates toward zero, so a departure 59 seconds away counts as 0 and is shown
        // as "now" when it is first.
        return TimeUnit.MILLISECONDS.toMinutes(time - System.currentTimeMillis());
    }

}
