/*
 * Binds one station row of NearbyAdapter and checks how its lines are summarised. A line whose
 * departures are all in the past is left out, at most four lines are shown, and the remaining
 * lines are counted in a "more" label. The line helper builds lines whose departure times are a
 * given number of minutes from the current clock.
 */
package com.here.experience.nearby;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.here.components.transit.nearby.DepartureTime;
import com.here.components.transit.nearby.NearbyLine;
import com.here.components.transit.nearby.NearbyStation;
import com.here.experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyAdapterTest {
    /**
     * Each departure gets an extra 20 seconds, so time passing between building and binding cannot
     * drop it to the minute below; for example, 4 becomes 4 min 20 s ahead.
     */
    private static NearbyLine line(String name, long... minutesFromNow) {
        List<DepartureTime> times = new ArrayList<>();
        for (long minutes : minutesFromNow) {
            times.add(new DepartureTime(
                    new Date(System.currentTimeMillis() + minutes * 60_000 + 20_000), null));
        }
        NearbyLine line = new NearbyLine();
        line.setName(name);
        line.setColor("#FF0000");
        line.setDirection("Central");
        line.setDepartureTimes(times);
        return line;
    }

    @Test
    public void aStationRowShowsFourLinesWithDeparturesAndCountsTheRest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NearbyStation station = new NearbyStation();
        station.setName("Main Station");
        station.setDurationMinutes("4");
        station.setTransitType(R.drawable.ic_live_animator);
        List<NearbyLine> lines = new ArrayList<>();
        // "gone" left 5 minutes ago, so it is expected not to be shown at all.
        lines.add(line("gone", -5));
        // "1" departs now and at 4, 12 and 20 minutes. The row shows "now" plus the next two
        // departures, "4, 12", and leaves out 20.
        lines.add(line("1", 0, 4, 12, 20));
        // Four more live lines bring the live count to five, one more than the row can show.
        Collections.addAll(lines, line("2", 3), line("3", 5), line("4", 6), line("5", 7));
        station.setLines(lines);
        // Clicks are ignored in this test.
        NearbyAdapter adapter = new NearbyAdapter(clicked -> { });
        adapter.setItems(Collections.singletonList(station));

        // The FrameLayout is only a parent for inflation; view type 0.
        NearbyAdapter.NearbyViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("1", holder.m_firstLine.numberText.getText().toString());
        assertEquals(activity.getString(R.string.experience_gettingaround_card_now) + ", "
                        + activity.getString(R.string.experience_gettingaround_card_departures, "4, 12"),
                holder.m_firstLine.timeText.getText().toString());
        assertEquals(View.VISIBLE, holder.m_fourthLine.getVisibility());
        // The "more" count is 1: five live lines minus the four shown. The departed line is not
        // counted.
        assertEquals(activity.getString(R.string.experience_gettingaround_card_more, "1"),
                holder.m_moreTextView.getText().toString());
    }
}
