/*
 * Reads the station and place from the intent extras, sorts the station's departures with
 * DepartureTimeComparator and shows them through DeparturesActivityAdapter. A tap on a row passes
 * that row's departure to openLineDepartures. That method forwards the same station and place,
 * with the line's name, colour and icon, to LineDeparturesActivity. The top bar shows the place's
 * name, or a generic title when no place was passed, and its back action finishes the activity.
 */
package com.here.placedetails;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.here.components.core.BaseActivity;
import com.here.components.data.LocationPlaceLink;
import com.here.components.placedetails.R;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationDeparture;
import com.here.components.widget.TopBarView;
import com.here.placedetails.analytics.DeparturesAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the departures of all lines at a station, read from the extras "STATION_INFO" and
 * "LOCATION_PLACE_LINK". A departure with a planned time opens the departures of its line.
 */
public class DeparturesActivity extends BaseActivity {

    /** Progress of a refresh of the departures. */
    public enum RefreshState { IN_PROGRESS, DONE }

    /** Progress of loading the departures of a screen. */
    public enum LoadingState { IN_PROGRESS, DONE }

    public StationInfo stationInfo;
    public LocationPlaceLink placeLink;
    public DeparturesActivityAdapter adapter;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.activity_departures);

        final Bundle extras = getIntent().getExtras();
        stationInfo = extras.getParcelable("STATION_INFO");
        placeLink = extras.getParcelable("LOCATION_PLACE_LINK");

        final TopBarView topBarView = findViewById(R.id.topBarView);
        topBarView.setTitleText(placeLink != null ? placeLink.getName()
                : getString(R.string.pd_departures_title));
        topBarView.setAction(new TopBarView.BackAction() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // Sorting a copy leaves stationInfo.departures in its own order. Without a station the
        // list stays empty and the adapter gets nothing.
        final List<TransitStationDeparture> departures = new ArrayList<>();
        if (stationInfo != null) {
            departures.addAll(stationInfo.departures);
        }
        Collections.sort(departures, new DepartureTimeComparator());
        adapter = new DeparturesActivityAdapter(this);
        adapter.addAll(departures);

        final ListView listView = findViewById(R.id.departuresListView);
        listView.setAdapter(adapter);
        // The position indexes the adapter, which holds the sorted list, so the departure opened
        // is the one shown in that row.
        listView.setOnItemClickListener((parent, view, position, id) ->
                openLineDepartures(adapter.getItem(position)));
        // Logs the whole sorted list, even when it is empty.
        DeparturesAnalytics.logMoreDepartures(departures);
    }

    public void openLineDepartures(@NonNull TransitStationDeparture departure) {
        final Intent intent = new Intent(this, LineDeparturesActivity.class);
        // The station and place go on unchanged, so the line screen works with the same context as
        // this one.
        intent.putExtra("STATION_INFO", stationInfo);
        intent.putExtra("LOCATION_PLACE_LINK", placeLink);
        intent.putExtra("LINE_NAME", departure.lineName);
        intent.putExtra("LINE_COLOR", departure.color);
        intent.putExtra("LINE_ICON", departure.iconResId);
        startActivity(intent);
    }
}
