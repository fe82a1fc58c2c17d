/*
 * Message handler for a service connection that registers named operations, which later calls look
 * up by name. The constructor registers position and route-creation operations and attaches
 * analytics listeners both to the service's peer connections and to outgoing messages. onClose
 * detaches the peer listener before the base class closes. sendRoute and
 * setNavigationStateProvider both deliver their results through the base handler's submission
 * callback.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.utils.Preconditions;

import java.util.List;

public class GearSServiceProfileJsonMessageHandler extends ServiceProfileJsonMessageHandler {

    public static final String LOG_TAG = GearSServiceProfileJsonMessageHandler.class
            .getSimpleName();

    public static final boolean DEBUG = false;

    @NonNull
    public final SapService m_service;

    @NonNull
    public final AnalyticsPeerConnectionListener m_analyticsConnectionListener =
            new AnalyticsPeerConnectionListener();

    @Override
    public void onConnectionError(final int channelId, final String errorString, final int errorCode) {
        // No specific behavior for connection error.
    }

    /**
     * The service is kept so that onClose can remove the same listener instance that is added
     * here.
     */
    public GearSServiceProfileJsonMessageHandler(@NonNull final SapService service) {
        super(service);
        this.m_service = service;
        addOperation("GetPosition", new GetPositionOperation(service.getContext()));
        addOperation("CreateRoute", new CreateRouteOperation());
        m_service.addPeerConnectionListener(m_analyticsConnectionListener);
        addSendMessageListener(new AnalyticsSendMessageListener());
    }

    @Override
    public void onClose() {
        m_service.removePeerConnectionListener(m_analyticsConnectionListener);
        super.onClose();
    }

    /**
     * Sends a routes to remote service provider.
     *
     * @param transitRoute Transit route object.
     * @param placeLinks  Location coordinates (ordinates link arrival location, transfers and departure location).
     */
    public void sendRoute(@NonNull final Route transitRoute,
                          @NonNull final List<LocationPlaceLink> placeLinks) {
        Preconditions.checkNotNull(transitRoute);
        // Only public transport and pedestrian routes are accepted. Any other transport mode fails
        // the precondition before any work is done.
        Preconditions.checkArgument(
                transitRoute.getTransportMode() == TransportMode.PUBLIC_TRANSPORT ||
                        transitRoute.getTransportMode() == TransportMode.PEDESTRIAN);
        Preconditions.checkNotNull(placeLinks);

        // The operation is looked up by the name registered in the constructor, and the result of
        // createRoute goes to the submission callback. If nothing is registered under that name,
        // the route is silently not sent.
        final CreateRouteOperation operation =
                (CreateRouteOperation) getOperation("CreateRoute");
        if (operation != null) {
            operation.createRoute(transitRoute, placeLinks, getSubmissionCallback());
        }
    }

    /**
     * Sets a navigation state operation using the given provider.
     *
     * @param navigationStateProvider Navigation state provider.
     */
    public void setNavigationStateProvider(@NonNull NavigationStateProvider navigationStateProvider) {
        // The navigation state operation exists only after this method has been called. It sends
        // through the same submission callback as routes.
        addOperation("NavigationState", new NavigationStateOperation(navigationStateProvider,
                getSubmissionCallback()));
    }
}
