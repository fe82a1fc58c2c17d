/*
 * Turns a press on the map into a place-details screen. On a show-press, the touch point is
 * converted to a geo coordinate, and a LocationPlaceLinkResolver looks it up online or offline
 * according to the AllowOnlineConnection setting. A found place is logged to analytics and opened
 * in place details, but only while the map state is resumed. At most one lookup is tracked at a
 * time: a new press cancels the previous one, and cancelling the long press cancels and clears it.
 * attach and detach do nothing.
 */
package com.here.mapcanvas;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapObjectData;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

import java.util.List;

public class ReverseGeoLongPressController implements MapLongPressController {

    @NonNull
    public final MapActivityState m_state;
    @NonNull
    public final MapStateActivity m_activity;
    public LocationPlaceLinkResolver m_resolver;

    public ReverseGeoLongPressController(
            @NonNull MapActivityState mapState, @NonNull MapStateActivity activity) {
        m_activity = activity;
        m_state = mapState;
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    /**
     * Returns true for every long press; the lookup itself starts in onShowPress.
     */
    @Override
    public boolean onLongPress() {
        return true;
    }

    public LocationPlaceLinkResolver createLocationPlaceLinkResolver() {
        GeneralPersistentValueGroup group = GeneralPersistentValueGroup.getInstance();
        // The setting is read on each lookup, so a change to online access applies from the next
        // press.
        boolean isOnline = group.AllowOnlineConnection.get();

        Extras.RequestCreator.ConnectivityMode connectivityMode = isOnline ?
                Extras.RequestCreator.ConnectivityMode.ONLINE :
                Extras.RequestCreator.ConnectivityMode.OFFLINE;

        return new LocationPlaceLinkResolver(
                m_activity.getApplicationContext(),
                connectivityMode);
    }

    @NonNull
    public MapStateActivity getActivity() {
        return m_activity;
    }

    @NonNull
    public MapActivityState getActivityState() {
        return m_state;
    }

    public LocationPlaceLinkResolver getResolver() {
        return m_resolver;
    }

    @Override
    public void onCancelLongPress() {
        if (m_resolver != null) {
            m_resolver.cancel();
            // Clearing the field lets getResolver report that no lookup is pending.
            m_resolver = null;
        }
    }

    public void onLocationPlaceLinkResolved(@NonNull LocationPlaceLink placeLink) {
        // Ignore results that arrive while the state is not resumed
        if (m_state.getLifecycleState() != ActivityState.LifeCycleState.RESUMED) {
            return;
        }
        // Every entry uses the NOTIMPLEMENTED entry point, with the resolved place's id.
        AnalyticsEvent.PlaceContextualMenu.EntryPoint triggerType =
                AnalyticsEvent.PlaceContextualMenu.EntryPoint.NOTIMPLEMENTED;
        Analytics.log(new AnalyticsEvent.PlaceContextualMenu(triggerType, placeLink.getId()));

        openPlaceDetails(placeLink);
    }

    @Override
    public void onShowPress(
            @NonNull MotionEvent event,
            @NonNull List<MapObjectView<? extends MapObjectData>> mapObjectViews) {
        // use the provided MotionEvent to get the touched coordinate on the map
        float touchPositionX = event.getX();
        float touchPositionY = event.getY();

        // Switches to FREE_MODE unless compass rotation is on, so tracking does not move the map
        // away from the pressed spot.
        if (!m_activity.getMapCanvasView().getCompassMapRotator().isCompassOn()) {
            m_activity.getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        }

        PointF destinationPoint = new PointF(touchPositionX, touchPositionY);
        // Touch coordinates are view pixels; the activity's map converts them to a geographic
        // coordinate.
        GeoCoordinate coordinate = m_activity.getMap().pixelToGeo(destinationPoint);

        // Cancelling the earlier lookup means only the newest press can open place details.
        if (m_resolver != null) {
            m_resolver.cancel();
        }
        m_resolver = createLocationPlaceLinkResolver();
        m_resolver.execute(coordinate, (LocationPlaceLink locationPlaceLink, ErrorCode error) -> {
            // The field is cleared before the result is handled. A null link ends the callback,
            // and the error code is not used.
            m_resolver = null;
            if (locationPlaceLink != null) {
                onLocationPlaceLinkResolved(locationPlaceLink);
            }
        });
    }

    public void openPlaceDetails(@NonNull LocationPlaceLink placeLink) {
        PlaceDetailsIntent intent = new PlaceDetailsIntent();
        // The single resolved place is wrapped as a one-item result set, and copyFrom carries over
        // the current state's intent data before the screen is started with request code 1.
        SearchResultSet resultSet = new SearchResultSet(placeLink);
        intent.setResultSet(resultSet);

        intent.copyFrom(m_state.getStateIntent());
        m_activity.startForResult(intent, 1);
    }
}
