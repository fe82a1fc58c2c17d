/*
 * Uploads probe events to the v2 probes collector gRPC service. newInstance opens a channel to the
 * configured SDK endpoint and authenticates with the best auth available from SdkInternal. Two
 * upload paths share the reportProbeEvents call: one encodes ProbeCollectionEvent objects, and the
 * other sends ProbeEvent protos that are already built. Both go through DlEventV2Protocol together
 * with the device metadata.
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
import com.here.mobility.sdk.probes.v2.ProbeEvent;
import com.here.mobility.sdk.probes.v2.ProbesCollectorGrpc;

import io.grpc.ManagedChannel;

import java.util.List;

/**
 * Copy of ProbeCollectionClient that works with the v2 probes protobufs.
 */

public class ProbeCollectionV2Client extends NetworkClient<ProbesCollectorGrpc.ProbesCollectorFutureStub> {

    /**
     * Takes the auth and stub directly so tests can inject them. The leading true is forwarded
     * unchanged to NetworkClient.
     */
    @VisibleForTesting
    public ProbeCollectionV2Client(
            @NonNull Auth dummyAuth,
            @NonNull ProbesCollectorGrpc.ProbesCollectorFutureStub futureStub) {
        super(true, dummyAuth, futureStub);
    }

    public static ProbeCollectionV2Client newInstance() {
        // Requires an initialized SdkInternal, and the channel is built from the SDK endpoint in
        // the configuration.
        ConfigurationManager configurationManager = SdkInternal.getInstance().getConfigurationManager();
        ManagedChannel channel = NetworkClient.getChannelFromAddress(
                configurationManager,
                EndPointsCore.getSdkEndPoint(configurationManager),
                SdkInternal.getInstance().getAppContext());
        ProbesCollectorGrpc.ProbesCollectorFutureStub futureStub = ProbesCollectorGrpc.newFutureStub(channel);
        // ProbeCollectionClient uses the user-verified auth, but this client uses getBestAuth.
        return new ProbeCollectionV2Client(SdkInternal.getInstance().getBestAuth(), futureStub);
    }

    @NonNull
    public ResponseFuture<Void> uploadProbeEvents(
            @NonNull List<ProbeCollectionEvent> probeCollectionEvents,
            @NonNull ProbeEventsMetadata eventsMetadata) {
        // Encoding is deferred into the supplier handed to emptyResponseFuture, and errors are
        // passed through SdkErrorTransformer.
        return emptyResponseFuture(
                this,
                futureStub,
                () -> DlEventV2Protocol.encodeProbeEvents(probeCollectionEvents, eventsMetadata),
                ProbesCollectorGrpc.ProbesCollectorFutureStub::reportProbeEvents,
                SdkErrorTransformer::transformException,
                "Datalake.reportProbeEvents",
                null);
    }

    @NonNull
    public ResponseFuture<Void> uploadProbeEventsProtos(
            @NonNull List<ProbeEvent> probeEvents,
            @NonNull ProbeEventsMetadata eventsMetadata) {
        // Sends the same request as uploadProbeEvents, for callers that already hold ProbeEvent
        // protos, so no conversion from ProbeCollectionEvent takes place.
        return emptyResponseFuture(
                this,
                futureStub,
                () -> DlEventV2Protocol.encodeProbeEventsProtos(probeEvents, eventsMetadata),
                ProbesCollectorGrpc.ProbesCollectorFutureStub::reportProbeEvents,
                SdkErrorTransformer::transformException,
                "Datalake.reportProbeEvents",
                null);
    }
}
