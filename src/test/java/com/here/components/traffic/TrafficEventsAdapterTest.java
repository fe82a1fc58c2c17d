/*
 * Builds a TrafficEventsAdapter over two stubbed traffic events and checks that getView fills a
 * details row from the event at the requested position. It also checks that getView reuses the row
 * passed in as convertView. The wrap helper makes each event as an anonymous TrafficEvent with a
 * fixed street, area, severity and length, then wraps it in MapTrafficEvent and
 * TrafficEventWrapper. Before any view is built, the test installs an initialized AppInitManager
 * as the shared instance; tearDown clears that instance and the persistent value group afterwards.
 */
package com.here.components.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.TrafficEvent;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.maps.components.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The traffic drawer's list shows each event in a details row, recycling rows. */
@RunWith(RobolectricTestRunner.class)
public class TrafficEventsAdapterTest {
    @After
    public void tearDown() {
        // Runs after every test, so singletons that one test sets or fills start fresh in the next
        // one.
        GeneralPersistentValueGroup.resetInstance();
        AppInitManager.setInstance(null);
    }

    @Test
    public void rowShowsEventOfItsPosition() {
        AppInitManager initialized = new AppInitManager();
        // The state is set on the field directly, and the instance is installed before any row is
        // inflated below.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // Wrapping the application in Theme_Here lets the inflated row resolve the attributes of
        // the app theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Here);
        GeoCoordinate position = new GeoCoordinate(52.52, 13.40);
        TrafficEventsAdapter adapter = new TrafficEventsAdapter(context,
                R.layout.in_palm_traffic_event_details, new TrafficEventWrapper[] {
                    wrap(context, "Jam on A100", "CONGESTION", position),
                    wrap(context, "Crash on B96", "ACCIDENT", position)});
        FrameLayout parent = new FrameLayout(context);

        // With a null convertView the adapter inflates a new row.
        TrafficEventDetailsView first = (TrafficEventDetailsView) adapter.getView(0, null, parent);
        assertEquals("Jam on A100", first.descriptionText.getText().toString());
        // The first row is passed back as convertView and the adapter returns that same object, so
        // it must now show the second event's texts instead of the first's.
        TrafficEventDetailsView row = (TrafficEventDetailsView) adapter.getView(1, first, parent);
        assertSame(first, row);
        assertEquals("Crash on B96", row.descriptionText.getText().toString());
        // The short text "ACCIDENT" appears as the label "Accident", and the single affected
        // street appears as "On Seestrasse".
        assertEquals("Accident", ((TextView) row.findViewById(R.id.severityText)).getText().toString());
        assertEquals("On Seestrasse", row.streetInShort.getText().toString());
    }

    private static TrafficEventWrapper wrap(Context context, String text, String type,
                                            GeoCoordinate position) {
        TrafficEvent event = new TrafficEvent() {
            @Override public String getEventText() { return text; }
            @Override public String getShortText() { return type; }
            @Override public int getAffectedLength() { return 800; }
            @Override public List<String> getAffectedStreets() {
                return Collections.singletonList("Seestrasse");
            }
            @Override public GeoBoundingBox getAffectedArea() {
                // The area spans 52.54 to 52.56 north and 13.33 to 13.36 east, and the event
                // coordinate 52.55,13.35 passed below lies inside it.
                return new GeoBoundingBox(new GeoCoordinate(52.56, 13.33), new GeoCoordinate(52.54, 13.36));
            }
            @Override public Severity getSeverity() { return Severity.HIGH; }
            @Override public int getSpeedLimit() { return 0; }
            @Override public Image getIconOffRoute() { return null; }
        };
        return new TrafficEventWrapper(new MapTrafficEvent(event,
                new GeoCoordinate(52.55, 13.35), position, context));
    }
}
