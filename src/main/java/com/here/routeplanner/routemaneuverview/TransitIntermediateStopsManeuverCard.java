/*
 * Fills a card for one transit ride with a row for each stop between the first and the last.
 * bindManeuver clears the container, inflates one text row for each inner stop and then toggles
 * the details, the unavailable notice and the container. intermediateStops is a live view over the
 * container's children, and it is handed to the header once in onFinishInflate, so the header
 * always sees the rows of the latest bind. The card also exposes its scroll view to the drawer
 * through a ScrollViewAdapter.
 */
package com.here.routeplanner.routemaneuverview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.widget.ObservableScrollView;

import lib.common.components.places.Place;
import lib.common.components.resources.Layouts;
import lib.common.components.resources.ViewIds;
import lib.common.components.routing.TransitLeg;
import lib.common.components.routing.TransitStop;
import lib.common.components.utils.Preconditions;
import com.here.components.widget.HereDrawerScrollableContentView;
import lib.common.components.widget.DrawerScrollAdapter;
import lib.common.components.widget.ScrollViewAdapter;
import com.here.components.sap.ManeuverData;
import lib.common.routeplanner.maneuvers.TransitLegManeuverCard;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A view that describes and displays the stops for a transit leg.
 */
public class TransitIntermediateStopsManeuverCard extends TransitLegManeuverCard implements HereDrawerScrollableContentView {

    public ViewGroup stopsContainer;
    public ScrollViewAdapter scrollAdapter;
    public View unavailableView;

    @NonNull
    public final Iterable<View> intermediateStops = new Iterable<View>() {
        @NonNull
        @Override
        public Iterator<View> iterator() {
            return new Iterator<View>() {
                private int index = 0;

                @Override
                public boolean hasNext() {
                    final int childCount = stopsContainer.getChildCount();
                    return childCount > 0 && index < childCount;
                }

                @Override
                public View next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    return stopsContainer.getChildAt(index++);
                }

                @Override
                public void remove() {
                    // The stops can only be read through this iterable; removing through it is
                    // refused.
                    throw new UnsupportedOperationException();
                }
            };
        }
    };

    public TransitIntermediateStopsManeuverCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindManeuver(final ManeuverData maneuver) {
        super.bindManeuver(maneuver);
        // The cast assumes this card is only bound to maneuvers whose leg is a TransitLeg.
        TransitLeg leg = (TransitLeg) maneuver.leg;

        // Clearing first keeps rows from an earlier bind out of the new one, because the container
        // is reused.
        stopsContainer.removeAllViews();
        List<TransitStop> stops = leg.stops;
        if (stops != null && stops.size() > 1) {

            List<TransitStop> legStops = leg.stops;

            LayoutInflater inflater = LayoutInflater.from(getContext());

            // The first and last stops are skipped. With 5 stops the loop makes rows for indexes 1
            // to 3, and with 2 stops it makes none.
            for (int i = 1; i < legStops.size() - 1; i++) {
                TextView stopView = (TextView) inflater.inflate(Layouts.transit_intermediate_stop_view,
                        stopsContainer,
                        false);

                Place legStopPoint = legStops.get(i).place;
                // A stop without a place gets a row with no text, so the row count still matches
                // the number of inner stops.
                stopView.setText(legStopPoint == null ? null : legStopPoint.getName());
                stopsContainer.addView(stopView);
            }
        }
        // The stopsUnavailable flag picks between the details and the notice, and the container is
        // shown only when at least one row was added.
        Preconditions.setVisible(detailsView, !leg.stopsUnavailable);
        Preconditions.setVisible(unavailableView, leg.stopsUnavailable);
        Preconditions.setVisible(stopsContainer, stopsContainer.getChildCount() > 0);
    }

    @Override
    public DrawerScrollAdapter getDrawerScrollAdapter() {
        return scrollAdapter;
    }

    @NonNull
    public Iterable<View> getIntermediateStops() {
        return intermediateStops;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        unavailableView = findViewById(ViewIds.intermediateStopsUnavailable);
        stopsContainer = findViewById(ViewIds.intermediateStopsContainer);

        ObservableScrollView scrollView = findViewById(ViewIds.scrollView);
        // The layout must contain this scroll view; the adapter built from it is what
        // getDrawerScrollAdapter returns.
        Preconditions.checkNotNull(scrollView);
        scrollAdapter = new ScrollViewAdapter(scrollView);
        // Passed once here. Because the iterable is live, later bindManeuver calls need no new
        // hand-off.
        headerView.setIntermediateStops(getIntermediateStops());
    }
}
