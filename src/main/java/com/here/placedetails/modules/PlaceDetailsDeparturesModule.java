/*
 * Shows the upcoming transit departures for a station in place details and lets the user refresh
 * them or open the full departure screens. The view is created lazily by getView and wired to
 * refreshClickListener. onDataChanged resets the view, then shows a sorted list, an empty message
 * or a network error, depending on the status in DeparturesModuleData. It then sets the offline
 * text, the refresh button and the progress overlay from the current connectivity. A refresh tap
 * puts the view into its progress state and asks the listener to reload, and the new data arrives
 * through onDataChanged. Taps on a departure or on see-more go through openDeparturesActivity,
 * which starts LineDeparturesActivity or DeparturesActivity with the station and place in the
 * intent.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.transit.TransitStationDeparture;
import com.here.placedetails.DeparturesActivity;
import com.here.placedetails.LineDeparturesActivity;
import com.here.placedetails.datalayer.ResultSet;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.placedetails.R;
import com.here.utils.Preconditions;
import com.here.placedetails.AnalyticsClickListener;
import com.here.placedetails.DepartureTimeComparator;
import com.here.placedetails.analytics.DeparturesAnalytics;

import java.util.Collections;

public class PlaceDetailsDeparturesModule extends AbsPlaceDetailsModule<PlaceDetailsDeparturesModule.PlaceDetailsDeparturesListener> {
    public static final String TAG = PlaceDetailsDeparturesModule.class.toString();
    /**
     * Shown when the status is OK but the departure list is empty.
     */
    public final String emptyMessage;
    /**
     * Shown when the status is NETWORK_ISSUE.
     */
    public final String timeErrorMessage;
    /**
     * Sorts the departure list in place before it is shown.
     */
    public final DepartureTimeComparator departureComparator;
    /**
     * Factory for this module; hasContent defers to DeparturesModuleData.hasContent to judge from
     * the ResultSet whether there is anything to show.
     */
    public static final PlaceDetailsModule.Creator CREATOR =
            new PlaceDetailsModule.Creator() {
                @Override
                public PlaceDetailsModule create(@NonNull final Context context) {
                    return new PlaceDetailsDeparturesModule(context, new DeparturesModuleData());
                }

                @Override
                public boolean hasContent(@Nullable ResultSet data) {
                    return DeparturesModuleData.hasContent(data);
                }
            };

    /**
     * Created on the first getView call; read it through getView rather than directly.
     */
    public PlaceDetailsDeparturesView view;
    public PlaceDetailsDeparturesListener listener;

    @NonNull
    public final Context context;
    @NonNull
    public final View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            getView().setRefreshProgress(DeparturesActivity.RefreshState.IN_PROGRESS);
            PlaceDetailsDeparturesView view1 = getView();
            view1.setProgressOverlayVisible(true);
            view1.setRefreshButtonEnabled(false);

            final LocationPlaceLink placeLink = getData().getPlaceLink();
            if (placeLink != null && listener != null) {
                listener.onRefreshDepartures(placeLink);
            }
        }
    };

    @NonNull
    public final PlaceDetailsDeparturesView.DepartureClickListener departureClickListener =
            new
                    PlaceDetailsDeparturesView.DepartureClickListener() {
        @Override
        public void onItemClick(@NonNull final TransitStationDeparture transitStationDeparture) {
                        // Only departures with a planned time open the line screen, and only once
                        // station info is known, because the event needs the station's id.
                        if (transitStationDeparture.plannedTime != null
                                && getData().getStationInfo() != null) {
                            Analytics.log(new AnalyticsEvent.PlaceDeparturesFilterByLine(
                                    getData().getStationInfo().id,
                                    transitStationDeparture.lineName));
                            openDeparturesActivity(
                                    LineDeparturesActivity.class,
                                    transitStationDeparture);
                        }
                    }
                };

    public PlaceDetailsDeparturesModule(@NonNull final Context context, @NonNull AbsModuleData
            data) {
        super(data);

        this.context = context;

        final Resources resources = context.getResources();
        emptyMessage = resources.getString(R.string.pd_departures_empty_msg);
        timeErrorMessage = resources.getString(R.string.pd_departure_time_error);
        departureComparator = new DepartureTimeComparator();
    }

    /**
     * Online only when the user setting allows online connections and the network manager reports
     * a connection; both values are read fresh on each call.
     */
    public boolean isOnline() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                && NetworkManager.getInstance().isConnected();
    }

    @NonNull
    @Override
    public DeparturesModuleData getData() {
        // The cast holds for modules built by CREATOR, which always passes a DeparturesModuleData.
        return (DeparturesModuleData) super.getData();
    }

    @Override
    public void onDataChanged(@NonNull final AbsModuleData data) {
        // hideAll resets every part of the view and shows the overlay; the switch then reveals
        // only what the current status needs.
        final PlaceDetailsDeparturesView view = getView();
        view.hideAll();
        view.setVisibility(View.VISIBLE);

        final DeparturesModuleData departuresModuleData = getData();

        switch (departuresModuleData.getDeparturesStatus()) {
            case OK:
                final PlaceDetailsDeparturesView view1 = getView();
                if (departuresModuleData.getDepartures().size() > 0) {
                    final PlaceDetailsDeparturesView view2 = getView();
                    // Sorts the data's own list in place, so later reads of getDepartures,
                    // including the analytics logging below, see the sorted order.
                    Collections.sort(departuresModuleData.getDepartures(), departureComparator);
                    view2.setUpcomingDepartures(departuresModuleData.getDepartures(),
                            departureClickListener);
                    // Without station info the tracking event carries an empty station id.
                    final AnalyticsEvent.PlaceMoreDeparturesView lineListFragment = departuresModuleData.getStationInfo() != null
                            ? new AnalyticsEvent.PlaceMoreDeparturesView(departuresModuleData.getStationInfo().id)
                            : new AnalyticsEvent.PlaceMoreDeparturesView("");
                    // The see-more tap is wrapped in AnalyticsClickListener together with the
                    // place link and the event. The activity opens only when station info exists
                    // or the list is non-empty.
                    view2.setSeeMoreClickListener(new AnalyticsClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(final View view) {
                                    if (departuresModuleData.getStationInfo() != null ||
                                            departuresModuleData.getDepartures().size() > 0) {
                                        openDeparturesActivity(DeparturesActivity.class,
                                                null);
                                    }
                                }
                            },
                            departuresModuleData.getPlaceLink(),
                            lineListFragment));
                    view2.setVisibility(View.VISIBLE);
                    DeparturesAnalytics.logDepartures(departuresModuleData.getDepartures());
                    // Refresh is enabled only while online, and hiding the error message leaves
                    // the list visible.
                    view1.setRefreshButtonEnabled(isOnline());
                    view1.setErrorMessageVisible(false);
                } else {
                    // The empty message shows only while online; offline, the offline text set
                    // after the switch appears instead.
                    view1.setErrorMessageText(emptyMessage);
                    view1.setErrorMessageVisible(isOnline());
                }
                break;
            case NETWORK_ISSUE:
                view.setErrorMessageText(timeErrorMessage);
                view.setErrorMessageVisible(true);
                break;
            // There is nothing to show yet: the overlay is still on from hideAll, and it is set
            // again below.
            case IN_PROGRESS:
                break;
            default:
                // Any other status stops with an exception.
                throw new IllegalArgumentException("Invalid departure status: " +
                        departuresModuleData.getDeparturesStatus());
        }

        // These lines run for every status. The offline text and the refresh button both follow
        // isOnline, and the overlay stays on only while the status is IN_PROGRESS. For example, OK
        // while offline shows the list and the offline text, with no refresh button and no
        // overlay.
        view.setOfflineDeparturesVisible(!isOnline());
        view.setRefreshButtonVisible(isOnline());
        view.setProgressOverlayVisible(
                departuresModuleData.getDeparturesStatus() == ResultSet.DeparturesStatus.IN_PROGRESS);
    }

    @Override
    public void setListener(@Nullable final PlaceDetailsDeparturesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataInvalidated() {
        // hideAll shows the overlay and disables refresh, then setRefreshProgress(DONE) hides the
        // overlay again and re-enables the button. The net effect is hidden content with any
        // refresh ended.
        final PlaceDetailsDeparturesView view = getView();
        view.hideAll();
        view.setRefreshProgress(DeparturesActivity.RefreshState.DONE);
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public PlaceDetailsDeparturesView getView() {
        // Built once on first use and reused after; the refresh listener is attached only here.
        if (null == view) {
            view = new PlaceDetailsDeparturesView(context);
            view.setRefreshClickListener(refreshClickListener);
        }
        return Preconditions.checkNotNull(view);
    }

    /**
     * Both screens receive the station info and the place link. The line extras are added only for
     * LineDeparturesActivity, so transitStationDeparture may be null for any other class.
     */
    public void openDeparturesActivity(
            final Class<?> activityClass,
            final TransitStationDeparture transitStationDeparture) {
        final Intent intent = new Intent(context, activityClass);
        intent.putExtra("STATION_INFO", getData().getStationInfo());
        intent.putExtra("LOCATION_PLACE_LINK", getData().getPlaceLink());
        if (activityClass.equals(LineDeparturesActivity.class)) {
            intent.putExtra("LINE_NAME", transitStationDeparture.lineName);
            intent.putExtra("LINE_COLOR", transitStationDeparture.color);
            intent.putExtra("LINE_ICON", transitStationDeparture.iconResId);
        }

        context.startActivity(intent);
    }

    public interface PlaceDetailsDeparturesListener extends PlaceDetailsModuleListener {

        /**
         * Called when the user taps refresh and a place link is known.
         */
        void onRefreshDepartures(@NonNull final LocationPlaceLink locationPlaceLink);
    }
}
