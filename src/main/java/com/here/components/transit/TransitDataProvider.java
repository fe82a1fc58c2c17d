/*
 * Serves transit data over the network for four provider interfaces: it builds query URIs for
 * logos, departures and nearby or by-id stations, downloads JSON for departures and stations, asks
 * the map SDK's TransitDatabase for offline line info, and fetches routes. Every URI is built by
 * OnlineTransitUtils.createUri on the server URL that getServer reads from the transit mobility
 * environment. Routes pass through SmartMobilityRouteInputFactory, a synchronous RoutesMethod call
 * and TransitRouteSerializer, and a network failure yields empty RoutingResults instead of an
 * exception.
 */
package com.here.components.transit;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.mapping.TransitDatabase;
import com.here.components.backends.Servers;
import com.here.components.network.NetworkManager;
import com.here.components.restclient.common.model.response.common.Maneuvers;
import com.here.components.restclient.executor.MethodExecutor;
import com.here.components.restclient.smartmobility.input.RoutesInput;
import com.here.components.restclient.smartmobility.interfaces.Endpoints;
import com.here.components.restclient.smartmobility.method.RoutesMethod;
import com.here.components.restclient.smartmobility.model.response.RoutesResponse;
import com.here.components.routing.RouteRequest;
import com.here.components.routing.RoutingResults;
import com.here.components.routing.TransitRouteSerializer;
import com.here.components.utils.HereLog;
import com.here.components.utils.JsonDataDownloader;
import com.here.utils.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * A data provider for transit servers.
 */
public class TransitDataProvider implements
        OnlineTransitLogoProvider,
        OnlineTransitRouteProvider,
        OnlineTransitStationProvider,
        OfflineTransitStationProvider {

    @NonNull
    private String getServer() {
        // The URL is looked up on every call and not stored, so each request uses the environment
        // set at that moment.
        return Servers.getTransitMobilityEnvironment().getServerUrl();
    }

    /**
     * The partner logos list (English names) in the given image size, from the branding service.
     */
    @Override
    public Uri getTransitPartnerLogosUri(Context context, String size) {
        // createUri first adds the access id, optional client, profile and device parameters, then
        // lang=en and the requested size.
        return OnlineTransitUtils.createUri(Uri.parse(getServer() + Endpoints.BRANDING_LOGO),
                "lang", "en", "size", size);
    }

    @Override
    public Uri getDepartureQueryUri(double y, double x, String stationId, Date time) {
        return OnlineTransitUtils.createDepartureQueryUri(getServer(), y, x, stationId, time);
    }

    @Override
    public JSONObject getDeparturesFromUrl(String url) {
        JsonDataDownloader downloader = new JsonDataDownloader(url);
        return downloader.getJSONFromUrl();
    }

    @Override
    public TransitDatabase getOfflineTransitLineInfo(Identifier lineId,
                                                     TransitDatabase.OnGetTransitInfoListener listener) {
        TransitDatabase transitInfo = new TransitDatabase();
        // Line info is delivered to the listener, not returned; the method returns the
        // TransitDatabase instance it used.
        transitInfo.getLineInfo(lineId, listener);
        return transitInfo;
    }

    @Override
    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public RoutingResults getRoutes(@NonNull Context context, @NonNull RouteRequest request) {
        RoutesInput input = SmartMobilityRouteInputFactory.createInput(request);
        RoutesMethod method = new RoutesMethod();
        method.setInput(input);

        try {
            // Blocks until the executor returns; IOException and InterruptedException are handled
            // below, while other exceptions propagate to the caller.
            RoutesResponse response = getRoutesResponse(method);
            // Maneuvers stay null when the response has no guidance section, and the deserializer
            // then receives null.
            List<Maneuvers> maneuvers = null;

            if (response.getRes().getGuidance() != null) {
                maneuvers = response.getRes().getGuidance().getManeuvers();
            }

            return new RoutingResults(TransitRouteSerializer.deserialize(
                context,
                request,
                response.getRes().getConnections(),
                maneuvers));

        } catch (IOException | InterruptedException e) {

            // The log call is wrapped so that an exception thrown while logging cannot stop the
            // empty result from being returned.
            try {
                HereLog.wtf("PT_TAXI_ROUTING", "Smart mobility request failed", e);
            } catch (Exception ignored) {

            }

            // An empty RoutingResults signals the failure; callers get no exception.
            return new RoutingResults();
        }
    }

    /**
     * Get routes response synchronously.
     *
     * @param method Route method.
     * @return Routes response
     * @throws IOException Exception.
     * @throws InterruptedException Exception.
     */
    @VisibleForTesting
    public RoutesResponse getRoutesResponse(
            RoutesMethod method
    ) throws IOException, InterruptedException {
        // Kept as a separate public method for tests, so the executor call can be replaced without
        // touching getRoutes.
        return MethodExecutor.getInstance().executeSync(method);
    }

    @Override
    public Uri getStationNearbyQueryUri(double y, double x, int max) {
        return OnlineTransitUtils.createStationNearbyQueryUri(getServer(), y, x, max);
    }

    @Override
    public Uri getStationStopIdsUri(Context context, String stationIds) {
        return OnlineTransitUtils.createStationStopIdsUri(getServer(), stationIds);
    }

    @Override
    public JSONObject getStationsFromUrl(String url) {
        JsonDataDownloader downloader = new JsonDataDownloader(url);
        return downloader.getJSONFromUrl();
    }

    @Override
    public boolean isConnected() {
        return NetworkManager.getInstance().isConnected();
    }
}
