/*
 * Links the route view to a connected wearable peer and sends it the current route. shouldConnect
 * accepts only non-car routes that start at the user's location, have no intermediate waypoints
 * and depart now. Once the peer connects, m_routeSentListener is added to the message handler so
 * each sent route is confirmed by a toast; it is removed when the service disconnects. sendRoute
 * sends the route only while the user is still near its start, and otherwise offers to recompute
 * directions to the same destination.
 */
package com.here.routeplanner.routeview;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteOptions;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.components.sap.BaseGearConnection;
import com.here.components.sap.GearSServiceProfileJsonMessageHandler;
import com.here.components.sap.RouteSentListener;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.widget.RouteUpdateDialogFragment;
import com.here.routeplanner.widget.RoutingErrorActionListener;
import com.here.routeplanner.widget.RoutingErrorFragment;

import org.json.JSONObject;

public class RouteViewStateGearConnection extends BaseGearConnection {

    /**
     * Largest distance, as measured by GeoCoordinate.distanceTo, between the route's first
     * waypoint and the current position for which the route is still sent as is.
     */
    public static final double ROUTE_UPDATE_MOVEMENT_THRESHOLD = 50d;
    @NonNull
    public final RouteProvider m_routeProvider;

    @NonNull
    public final RouteSentListener m_routeSentListener = new RouteSentListener() {
        @Override
        public void onRouteSent(JSONObject json) {
            // Posted through runOnUiThread so the toast shows on the UI thread, whichever thread
            // delivers the callback.
            runOnUiThread(() -> showToastMessage(R.string.rp_sap_route_sent_to_gd_toast_text));
        }
    };

    public RouteViewStateGearConnection(@NonNull StatefulActivity activity,
                                        @NonNull RouteProvider routeProvider) {
        super(activity);
        m_routeProvider = routeProvider;
    }

    private void showToastMessage(int messageResId) {
        String message = m_activity.getString(messageResId);
        Toast toast = Toast.makeText(m_activity, message, Toast.LENGTH_SHORT);
        DisplayMetrics metrics = new DisplayMetrics();
        m_activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Places the toast near the top, offset by about 5% of screen height with integer math: a
        // 1920 px height gives 1920 / 100 = 19, times 5 = 95 px.
        toast.setGravity(Gravity.TOP, 0, metrics.heightPixels / 100 * 5);
        toast.show();
    }

    @Override
    public void onPeerConnected() {
        if (m_messageHandler != null) {
            m_messageHandler.addSendMessageListener(m_routeSentListener);
        }
    }

    @Override
    public void onPeerDisconnected() {
        showToastMessage(R.string.rp_sap_connection_with_gd_lost_toast_text);
    }

    @Override
    public void onSapServiceDisconnected() {
        if (m_messageHandler != null) {
            m_messageHandler.removeSendMessageListener(m_routeSentListener);
        }
    }

    public void sendRoute() {
        final DisplayableRoute route = m_routeProvider.getRoute();
        // Reading the field once into a local means the null check and the later send use the same
        // handler.
        final GearSServiceProfileJsonMessageHandler gearHandler = m_messageHandler;
        if (gearHandler == null || route == null) {
            return;
        }

        final RouteWaypointData waypointData = route.getWaypointData();
        final GeoCoordinate startPoint = waypointData.getFirstWaypoint().getGeoCoordinate();
        final GeoCoordinate currentPosition = PositioningManagerAdapter.getCurrentPosition();

        // A missing position fix is treated as having moved away, so the dialog is shown instead
        // of sending.
        if (currentPosition != null
                && startPoint.distanceTo(currentPosition) < ROUTE_UPDATE_MOVEMENT_THRESHOLD) {
            // The waypoints' place links are sent along with the route.
            gearHandler.sendRoute(route.getRoute(), waypointData.getPlaceLinks());
        } else {
            final RoutingErrorFragment routingErrorFragment =
                    RouteUpdateDialogFragment.newInstance(HereAlertDialogBuilder.DialogSize.STANDARD);
            routingErrorFragment.setListener(new RoutingErrorActionListener() {
                @Override
                public void onRetryRequested() {
                    // The new directions request starts routing on show, leaves the landing state
                    // out of the back stack and keeps the old route's last waypoint as
                    // destination.
                    GetDirectionsIntent intent = new GetDirectionsIntent();
                    intent.addStateFlags(256);
                    intent.setStartRoutingOnShow(true);
                    intent.setSkipLandingInBackstack(true);
                    intent.setDestinationPlaceLink(waypointData.getLastWaypoint().getPlaceLink());
                    m_activity.start(intent);
                }

                // Only retry acts; the dialog's other actions do nothing here.
                @Override
                public void onEditRouteSettingsRequested() { }

                @Override
                public void onEditDeviceOfflineSettingsRequested() { }

                @Override
                public void onRetryOnlineRequested() { }

                @Override
                public void onCancelled() { }
            });

            routingErrorFragment.show(m_activity);
        }
    }

    @Override
    public boolean shouldConnect() {
        final DisplayableRoute route = m_routeProvider.getRoute();
        // Conditions are checked in order, so the waypoint and option lookups only run on a
        // non-null route.
        return route != null
                && route.getTransportMode() != TransportMode.CAR
                && route.getWaypointData().getFirstWaypoint().isMyLocation()
                && !route.getWaypointData().hasIntermediateWaypoints()
                && route.getRoute().getRouteOptions().isTimeSetToNow()
                && route.getRoute().getRouteOptions().getTimeType() == RouteOptions.TimeType.DEPARTURE;
    }

    /**
     * Defines route provider.
     */
    public interface RouteProvider {
        /**
         * Returns route to be sent.
         * @return route to be sent or null.
         */
        @Nullable
        DisplayableRoute getRoute();
    }
}
