/*
 * Sends recorded SDK events to the events collector over gRPC. A single upload call passes the
 * device metadata and the batches of events with their device statuses to the shared NetworkClient
 * request helper. The helper is given a lambda that builds the request through EventsProtocol, the
 * stub method to call and an error transformer. newInstance builds the channel, stub, auth and
 * user preferences from the SDK singleton. The test constructor lets each of these be injected.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.auth.Auth;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.sdk.SdkErrorTransformer;
import com.here.mobility.sdk.core.sdk.UserPreferences;
import com.here.mobility.sdk.events.v1.EventsCollectorGrpc;
import com.here.mobility.sdk.events.v1.EventsCollectorGrpc.EventsCollectorFutureStub;

import io.grpc.ManagedChannel;

import java.util.List;

/**
 * Reports requests results and crashes to the server.
 */
public class EventsClient extends NetworkClient<EventsCollectorFutureStub> {

    /**
     * Read when each upload is encoded, so that the reported OS locale comes from these
     * preferences.
     */
    @NonNull
    public final UserPreferences userPreferences;

    /**
     * Takes its collaborators directly, so tests can pass a stub and auth without the SDK
     * singleton.
     */
    @VisibleForTesting
    public EventsClient(@NonNull Auth auth, @NonNull EventsCollectorFutureStub stub,
            @NonNull UserPreferences userPreferences) {
        super(true, auth, stub);
        this.userPreferences = userPreferences;
    }

    /**
     * Requires SdkInternal to be initialised already, because the configuration, app context, auth
     * and preferences all come from it.
     */
    public static EventsClient newInstance() {
        ConfigurationManager configurationManager =
                SdkInternal.getInstance().getConfigurationManager();
        ManagedChannel channel =
                NetworkClient.getChannelFromAddress(configurationManager, EndPointsCore.getSdkEndPoint(configurationManager),
                        SdkInternal.getInstance().getAppContext());

        EventsCollectorFutureStub stub = EventsCollectorGrpc.newFutureStub(channel);
        Auth auth = SdkInternal.getInstance().getBestAuth();
        return new EventsClient(auth, stub, SdkInternal.getInstance().getUserPreferences());
    }

    /**
     * Every batch in allEvents is sent in this one request, each batch with its own device status.
     */
    @NonNull
    public ResponseFuture<Void> uploadAllEvents(@NonNull EventsDeviceMetadata metadata,
            @NonNull List<Pair<List<SdkEvent>, EventsDeviceStatus>> allEvents) {
        // The request is built inside the lambda rather than here, so encoding runs wherever the
        // helper calls it.
        return this.emptyResponseFuture(this, futureStub,
                () -> EventsProtocol.encodeAllEvents(metadata, allEvents, userPreferences),
                EventsCollectorFutureStub::reportEvents, SdkErrorTransformer::transformException,
                "Events.reportEvents", null);
    }
}
