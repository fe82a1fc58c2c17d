/*
 * Shows a station's departures for one line, sorted by time, with a refresh action in the top bar.
 * doOnCreate reads the station info, place link and line name, color and icon from saved state or
 * from the intent extras. It then builds the list with a header, filters the departures it already
 * has, and starts the loader. The refresh listener cancels any pending request and issues a new
 * uncached one: a station board request for transit stops, a place details request otherwise.
 * departuresCallback stores the result, filters it again, refills the adapter and clears the
 * request fields. onPause cancels requests and stops the loader, and onResume starts it again.
 */
package com.here.placedetails;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.data.LocationPlaceLink;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationDeparture;
import com.here.components.transit.TransitStationInfo;
import com.here.components.widget.TopBarView;
import com.here.placedetails.widget.DeparturesHeaderView;

import com.here.components.core.BaseActivity;
import com.here.components.data.TransitStopObjectIfc;
import com.here.components.placedetails.R;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.placedetails.analytics.DeparturesAnalytics;
import com.here.placedetails.datalayer.PlaceDetailsQuery;
import com.here.placedetails.datalayer.PlaceDetailsRequest;
import com.here.placedetails.datalayer.PlacesCache;
import com.here.placedetails.datalayer.Request;
import com.here.placedetails.datalayer.ResponseHandler;
import com.here.placedetails.datalayer.ResultFetchStationBoard;
import com.here.placedetails.datalayer.StationBoardRequest;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists all the departures of a specific line for a given station.
 */
public class LineDeparturesActivity extends BaseActivity {

    /**
     * Holds only the departures of the selected line and is rebuilt by updateDepartures. The
     * adapter is filled from it with addAll, so after each load both the list and the adapter must
     * be refilled.
     */
    @NonNull
    public final ArrayList<TransitStationDeparture> departures = new ArrayList<>();

    /**
     * Passed unchanged to every StationBoardRequest built by the refresh listener.
     */
    @NonNull
    public final TransitStationInfo transitStation = new TransitStationInfo();

    /**
     * Created and started in doOnCreate, stopped in onPause and restarted in onResume; its
     * fetchTimeTable returns the handler that departuresCallback is attached to.
     */
    public PlaceDetailsQuery departuresLoader;

    public View progressView;

    public TopBarView topBarView;

    public ListView departuresListView;

    public int lineIcon;

    public String lineName;

    /**
     * Falls back to black when the extra is missing or zero, then is adjusted for contrast in
     * doOnCreate; the adjusted value is the one saved in onSaveInstanceState.
     */
    public int lineColor;

    public DeparturesHeaderView departuresHeaderView;

    /**
     * While this is null, updateDepartures leaves the list empty.
     */
    public StationInfo stationInfo = null;

    public LineDeparturesAdapter adapter;

    public LocationPlaceLink placeLink;

    /**
     * Non-null only while a refresh for a non-transit place is pending; the callback, the refresh
     * listener and onPause set it back to null.
     */
    public PlaceDetailsRequest detailsRequest;

    /**
     * Non-null only while a refresh for a transit stop is pending; it is cleared the same way as
     * detailsRequest.
     */
    public StationBoardRequest lineRequest;

    @NonNull
    public final ResponseHandler.Handler<ResultFetchStationBoard> departuresCallback = new ResponseHandler.Handler<ResultFetchStationBoard>() {
        @Override
        public void handle(@NonNull Request<?> request, @NonNull ResultFetchStationBoard stationResult)
        {
            // The new station info replaces the old one first, because updateDepartures filters
            // from this field.
            stationInfo = stationResult.getStationInfo();
            updateDepartures();
            // Clearing before addAll keeps repeated refreshes from stacking duplicate rows in the
            // list.
            LineDeparturesActivity.getAdapter(LineDeparturesActivity.this).clear();
            LineDeparturesActivity.getAdapter(LineDeparturesActivity.this).addAll(departures);
            // DONE hides the progress view that the refresh shows.
            setLoading(DeparturesActivity.LoadingState.DONE);
            // Both requests are finished, so neither onPause nor the next refresh has anything to
            // cancel.
            detailsRequest = null;
            lineRequest = null;
        }
    };

    @NonNull
    public final View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // IN_PROGRESS makes the progress view visible; the next line also sets it directly to
            // 0, which is View.VISIBLE.
            setLoading(DeparturesActivity.LoadingState.IN_PROGRESS);
            progressView.setVisibility(0);
            // Pending requests are cancelled and dropped first, so at most one request is
            // outstanding when the new one is issued.
            if (detailsRequest != null) {
                detailsRequest.cancel();
                detailsRequest = null;
            }

            if (lineRequest != null) {
                lineRequest.cancel();
                lineRequest = null;
            }

            ResponseHandler<ResultFetchStationBoard> result;

            // A transit stop is loaded as a line request; any other LocationPlaceLink falls back to a
            // full place details request.
            if (placeLink instanceof TransitStopObjectIfc) {
                lineRequest = new StationBoardRequest((TransitStopObjectIfc) placeLink, transitStation);
                // A refresh bypasses the cache so the timetable is fetched again rather than
                // served from PlacesCache.
                lineRequest.setUseCache(false);
                result = departuresLoader.fetchTimeTable(lineRequest);
            }
            else {
                detailsRequest = createPlaceDetailsRequest();
                detailsRequest.setUseCache(false);
                result = departuresLoader.fetchTimeTable(detailsRequest);
            }

            // Both branches share the same completion handler, which fills the list in place.
            result.onComplete(departuresCallback);
        }
    };

    @NonNull
    public final TopBarView.BackAction topBarListener = new TopBarView.BackAction()
    {
        @Override
        public void onClick() {
            finish();
        }
    };

    /**
     * Shows the progress view while the departures are loading.
     *
     * @param loading The current loading state of the activity.
     */
    public final void setLoading(DeparturesActivity.LoadingState loading) {
        // Only IN_PROGRESS shows the view; DONE and any other state hide it.
        progressView.setVisibility(ViewUtils.toVisibility(loading.equals(DeparturesActivity.LoadingState.IN_PROGRESS)));
    }

    public static LineDeparturesAdapter getAdapter(LineDeparturesActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (detailsRequest != null) {
            detailsRequest.cancel();
            detailsRequest = null;
        }

        if (lineRequest != null) {
            lineRequest.cancel();
            lineRequest = null;
        }

        // Pending requests are cancelled before the loader stops; onResume restarts the loader but
        // does not reissue a request.
        departuresLoader.stop();
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        setContentView(R.layout.activity_line_departure);

        progressView = findViewById(R.id.progressView);
        topBarView = findViewById(R.id.topBarView);
        departuresHeaderView = (DeparturesHeaderView) layoutInflater.inflate(
                R.layout.departures_activity_title, departuresListView, false);
        departuresListView = findViewById(R.id.lineDeparturesListView);
        departuresListView.addHeaderView(departuresHeaderView);

        // A restored lineColor was already adjusted for contrast, and it goes through the
        // adjustment again below.
        if (savedInstanceState != null) {
            stationInfo = savedInstanceState.getParcelable("STATION_INFO");
            placeLink = savedInstanceState.getParcelable("LOCATION_PLACE_LINK");
            lineName = savedInstanceState.getString("LINE_NAME");
            lineColor = savedInstanceState.getInt("LINE_COLOR");
            lineIcon = savedInstanceState.getInt("LINE_ICON");
        }
        else {
            Bundle bundle = getIntent().getExtras();
            stationInfo = bundle.getParcelable("STATION_INFO");
            placeLink = bundle.getParcelable("LOCATION_PLACE_LINK");
            lineName = bundle.getString("LINE_NAME");
            // A zero color extra, whether missing or set to 0, becomes Color.BLACK, because the
            // default must stay readable; a nonzero value such as 0xFF2196F3 is used as given.
            lineColor = Color.BLACK;
            if (bundle.getInt("LINE_COLOR") != 0) {
                lineColor = bundle.getInt("LINE_COLOR");
            }
            lineIcon = bundle.getInt("LINE_ICON");
        }

        // placeLink must be present in the extras or in saved state, because its name sets the
        // title here.
        topBarView.setTitleText(placeLink.getName());
        topBarView.setAction(topBarListener);
        // The refresh icon is registered under the tag "TOP_BAR_TAG_REFRESH", and the listener
        // below is bound through the same string, so the two must match.
        topBarView.setAction(new TopBarView.IconCustomAction("TOP_BAR_TAG_REFRESH",
                R.drawable.transit_refresh,
                ThemeUtils.getColor(this, R.attr.colorPrimaryAccent1)));
        topBarView.setActionListener("TOP_BAR_TAG_REFRESH", refreshClickListener);
        // 8 is View.GONE, so the progress view stays hidden until a refresh starts.
        progressView.setVisibility(8);
        departuresHeaderView.setSubtitleText(lineName);
        // Changes the line color only when it is too close to the view background, so the subtitle
        // stays readable.
        lineColor = ColorUtils.getColorAdjustedForBackgroundIfTooSimilar(lineColor, ThemeUtils.getColor(
                this, R.attr.colorBackgroundView));
        departuresHeaderView.setSubtitleColor(lineColor);
        // Filters whatever station info arrived with the intent or saved state, so rows show
        // before any refresh completes.
        updateDepartures();
        adapter = new LineDeparturesAdapter(this);
        adapter.addAll(departures);
        departuresListView.setAdapter(adapter);
        // Logs only the departures shown at creation, not those from later refreshes.
        DeparturesAnalytics.logLineDepartures(departures);
        departuresLoader = createDeparturesLoader();
        departuresLoader.start();
    }

    @NonNull
    @VisibleForTesting
    public PlaceDetailsRequest createPlaceDetailsRequest() {
        return new PlaceDetailsRequest(placeLink);
    }

    @NonNull
    public PlaceDetailsQuery createDeparturesLoader() {
        // Built on the application-wide PlacesCache from the application context, not the
        // activity.
        return new PlaceDetailsQuery(PlacesCache.getInstance(getApplicationContext()));
    }

    /**
     * Keeps a sorted list of all the departures for the selected line at the station.
     */
    public final void updateDepartures() {
        // Clearing first means each call rebuilds the list from stationInfo alone, with nothing
        // left from the previous load.
        departures.clear();

        if (stationInfo != null) {
            for (TransitStationDeparture departure : stationInfo.departures) {
                // Keeps a departure only when its line name equals lineName exactly, so a case
                // difference excludes it.
                if (departure.lineName.equals(lineName)) {
                    departures.add(departure);
                }
            }
        }

        // Sorts by DepartureTimeComparator; an empty list, such as when stationInfo is null, is
        // sorted as a no-op.
        Collections.sort(departures, new DepartureTimeComparator());
    }

    @Override
    public void onResume() {
        super.onResume();
        departuresLoader.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in doOnCreate's restore branch.
        outState.putParcelable("STATION_INFO", stationInfo);
        outState.putParcelable("LOCATION_PLACE_LINK", placeLink);
        outState.putString("LINE_NAME", lineName);
        outState.putInt("LINE_COLOR", lineColor);
        outState.putInt("LINE_ICON", lineIcon);
        super.onSaveInstanceState(outState);
    }
}
