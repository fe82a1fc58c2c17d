/*
 * Runs the departures flow end to end under Robolectric. A result set holding a station with four
 * departures is applied to the module, and its inline list is counted. The see-more click is
 * captured as a started intent, and that intent, and the one after it, are each used to build the
 * activity they target. Each activity is checked through its own views and fields, so the test
 * covers how the data travels from module to DeparturesActivity to LineDeparturesActivity through
 * intents alone.
 */
package com.here.placedetails.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.core.AppInitManager;
import com.here.components.data.LocationPlaceLink;
import com.here.components.placedetails.R;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationDeparture;
import com.here.placedetails.DeparturesActivity;
import com.here.placedetails.LineDeparturesActivity;
import com.here.placedetails.datalayer.ResponseSource;
import com.here.placedetails.datalayer.ResultSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * A station's departures: the place details show the first three, "see more" opens all of them,
 * and a departure there opens the departures of its line.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsDeparturesModuleTest {

    @Test
    public void seeMoreListsTheStationsDeparturesAndOpensALine() {
        StationInfo station = new StationInfo();
        station.id = "station-1";
        // Departures are added in reverse, Stop 4 first. i = 4 and 2 give line U2, i = 3 and 1
        // give S5, and plannedTime grows with i, so Stop 1 is the earliest at 1_000_060_000 ms.
        for (int i = 4; i > 0; i--) {
            TransitStationDeparture departure = new TransitStationDeparture();
            departure.lineName = i % 2 == 0 ? "U2" : "S5";
            departure.direction = "Stop " + i;
            departure.plannedTime = new Date(1_000_000_000L + i * 60_000L);
            station.departures.add(departure);
        }
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName("Alexanderplatz");
        ResultSet resultSet = new ResultSet(ResponseSource.NETWORK, ErrorCode.NONE);
        resultSet.setPlaceLink(place);
        resultSet.setStationInfo(station);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // BaseActivity creates its content only once the app's init graph has finished.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;

        PlaceDetailsDeparturesModule module =
                new PlaceDetailsDeparturesModule(activity, new DeparturesModuleData());
        // applyResultSet fills the module's view from the station info, and getView is only read
        // afterwards.
        module.applyResultSet(resultSet);
        PlaceDetailsDeparturesView view = module.getView();
        // three rows, the dividers between them and the one before "see more"
        assertEquals(6, view.departureList.getChildCount());
        assertEquals(View.VISIBLE, view.seeMoreContainer.getVisibility());
        // The click only records an intent on the shadow activity and nothing is launched, so the
        // test builds DeparturesActivity from that intent itself.
        view.seeMoreButton.performClick();

        Intent seeMore = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeparturesActivity.class.getName(), seeMore.getComponent().getClassName());
        DeparturesActivity departures =
                Robolectric.buildActivity(DeparturesActivity.class, seeMore).setup().get();
        ListView list = departures.findViewById(R.id.departuresListView);
        assertEquals(4, list.getAdapter().getCount());
        // Stop 1 was added last but has the earliest planned time, so this assertion shows the
        // full list is not kept in insertion order.
        assertEquals("Stop 1", departures.adapter.getItem(0).direction);

        // Row 0 is the S5 departure to Stop 1. Its line's screen must list the two S5 departures,
        // Stop 1 and Stop 3, with Stop 3 second.
        list.performItemClick(null, 0, 0);
        Intent line = shadowOf(departures).getNextStartedActivity();
        assertEquals(LineDeparturesActivity.class.getName(), line.getComponent().getClassName());
        LineDeparturesActivity lineDepartures =
                Robolectric.buildActivity(LineDeparturesActivity.class, line).setup().get();
        assertEquals(2, lineDepartures.departures.size());
        assertEquals("Stop 3", lineDepartures.departures.get(1).direction);
    }
}
