/*
 * Inflates the drawer contents and builds a result set from the network with no error. The result
 * set holds a place and a station with a single departure, and it is given to the details view.
 * The test checks that the departures module exists and is visible, and that the guides module,
 * which has no data, is not created at all.
 */
package com.here.placedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.LocationPlaceLink;
import com.here.components.placedetails.R;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationDeparture;
import com.here.placedetails.datalayer.ResponseSource;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.modules.ModuleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The drawer's details show the modules that a place's data has content for, in their order. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsViewTest {
    @Test
    public void aStationShowsItsDeparturesModule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaceDetailsDrawerContentView content = (PlaceDetailsDrawerContentView) LayoutInflater
                .from(activity).inflate(R.layout.place_details_view_drawer_contents, null);
        // One departure with a line name and a planned time is enough content for the departures
        // module to be shown.
        StationInfo station = new StationInfo();
        TransitStationDeparture departure = new TransitStationDeparture();
        departure.lineName = "U2";
        departure.plannedTime = new Date(1_000_000_000L);
        station.departures.add(departure);
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName("Alexanderplatz");
        // The response source and error code mark this as a successful network result.
        ResultSet resultSet = new ResultSet(ResponseSource.NETWORK, ErrorCode.NONE);
        resultSet.setPlaceLink(place);
        resultSet.setStationInfo(station);

        // setData picks the modules from the content of the result set.
        content.detailsView.setData(resultSet);

        // The departures module exists, so its view can be read directly.
        View departures = content.detailsView.getModule(ModuleType.DEPARTURES).getView();
        assertEquals(View.VISIBLE, departures.getVisibility());
        // A module with no content gives null here; it is not created and then hidden.
        assertNull(content.detailsView.getModule(ModuleType.GUIDES));
    }
}
