/*
 * Uploads lists of probe collection events to the events collector gRPC service. newInstance
 * builds a future stub on a channel to the SDK endpoint taken from the configuration and pairs it
 * with the user-verified auth. uploadProbeEvents encodes the events together with their metadata
 * through DlEventProtocol and calls reportProbeEvents, returning a future with no payload.
 */
package com.here.mobility.sdk.core.probes;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.auth.Auth;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.sdk.SdkErrorTransformer;
import com.here.mobility.sdk.events.v1.EventsCollectorGrpc;

import java.util.List;

public class ProbeCollectionClient extends NetworkClient<EventsCollectorGrpc.EventsCollectorFutureStub> {

    /**
     * Takes the auth and stub directly so tests can supply their own. The leading true is passed
     * unchanged to NetworkClient.
     */
    @VisibleForTesting
    public ProbeCollectionClient(
            @NonNull Auth dummyAuth,
            @NonNull EventsCollectorGrpc.EventsCollectorFutureStub futureStub) {
        super(true, dummyAuth, futureStub);
    }

    @NonNull
    public static ProbeCollectionClient newInstance() {
        // Every value comes from the SdkInternal singleton, so the SDK must be initialized before
        // this is called.
        ConfigurationManager configurationManager = SdkInternal.getInstance().getConfigurationManager();
        EventsCollectorGrpc.EventsCollectorFutureStub futureStub = EventsCollectorGrpc.newFutureStub(
                getChannelFromAddress(
                        configurationManager,
                        EndPointsCore.getSdkEndPoint(configurationManager),
                        SdkInternal.getInstance().getAppContext()));
        return new ProbeCollectionClient(
                SdkInternal.getInstance().getUserVerifiedAuth(), futureStub);
    }

    @NonNull
    public ResponseFuture<Void> uploadProbeEvents(
            @NonNull List<? extends ProbeCollectionEvent> probeCollectionEvents,
            @NonNull ProbeEventsMetadata eventsMetadata) {
        // Encoding sits in the supplier lambda, so it runs when emptyResponseFuture invokes it.
        // Errors are passed through SdkErrorTransformer, and the string labels the call.
        return emptyResponseFuture(
                this,
                futureStub,
                () -> DlEventProtocol.encodeProbeEvents(probeCollectionEvents, eventsMetadata),
                EventsCollectorGrpc.EventsCollectorFutureStub::reportProbeEvents,
                SdkErrorTransformer::transformException,
                "Datalake.reportProbeEvents",
                null);
    }
}
