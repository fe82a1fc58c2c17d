/*
 * Checks the rows of LineDeparturesAdapter. A departure three minutes late shows its delay, its
 * delayed time and its platform. A departure exactly one minute late shows neither the delay nor
 * the delayed time. Both rows come from one helper that changes only the delay.
 */
package com.here.placedetails;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.here.components.placedetails.R;
import com.here.components.transit.TransitStationDeparture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** A line's departures: a late one shows its delay and the scheduled time; on time, neither. */
@RunWith(RobolectricTestRunner.class)
public class LineDeparturesAdapterTest {
    /**
     * Every departure shares the same planned time. Its actual time is the planned time plus the
     * delay, and each is real-time with a platform, so only the delay differs between rows.
     */
    private static TransitStationDeparture departure(long delayMillis) {
        TransitStationDeparture departure = new TransitStationDeparture();
        departure.plannedTime = new Date(1_000_000_000L);
        departure.actualTime = new Date(1_000_000_000L + delayMillis);
        departure.delayMillis = delayMillis;
        departure.realTime = true;
        departure.direction = "Airport";
        departure.platform = "3";
        return departure;
    }

    @Test
    public void delayShownOnlyAboveAMinute() {
        Context context = RuntimeEnvironment.getApplication();
        LineDeparturesAdapter adapter = new LineDeparturesAdapter(context);
        // 180000 ms late becomes row 0.
        adapter.add(departure(3 * 60 * 1000L));
        // Exactly 60000 ms late becomes row 1. Since this row shows no delay, the delay is shown
        // only when it is strictly above one minute.
        adapter.add(departure(60 * 1000L));
        FrameLayout parent = new FrameLayout(context);

        // Passing null as the recycled view makes getView build a new row.
        View late = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, late.findViewById(R.id.delayTimeDifference).getVisibility());
        assertEquals(View.VISIBLE, late.findViewById(R.id.delayedTime).getVisibility());
        // The platform is checked only on the late row.
        assertEquals(View.VISIBLE, late.findViewById(R.id.platform).getVisibility());

        View onTime = adapter.getView(1, null, parent);
        assertEquals(View.GONE, onTime.findViewById(R.id.delayTimeDifference).getVisibility());
        assertEquals(View.GONE, onTime.findViewById(R.id.delayedTime).getVisibility());
    }
}
