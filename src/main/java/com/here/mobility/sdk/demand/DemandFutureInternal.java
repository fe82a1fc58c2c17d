/*
 * Turns failed demand calls into demand-specific exceptions by overriding the exception hook of
 * the core response future, while the constructor passes every argument to the superclass
 * unchanged. transformException checks whether the internal cause is a gRPC
 * StatusRuntimeException, reads the binary status-details trailer, parses it as a
 * google.rpc.Status, and decodes that status's first detail as a PublicError whose code and
 * message build an HMDemandException.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.grpc.Metadata;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.AbstractStub;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.here.mobility.marketplace.errors.PublicErrorMessages;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.log.SdkEventId;
import com.here.mobility.sdk.core.net.HMExceptionInternal;
import com.here.mobility.sdk.core.net.INetworkClientInternal;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;

import java.io.IOException;

class DemandFutureInternal<FutureStub extends AbstractStub<FutureStub>, RequestMessage extends GeneratedMessageLite<?, ?>, ResponseMessage extends GeneratedMessageLite<?, ?>, Response> extends ResponseFutureInternal<FutureStub, RequestMessage, ResponseMessage, Response> {
    private static final Logs.Tagged LOG = Logs.tagged(DemandFutureInternal.class);

    /**
     * gRPC requires binary metadata keys to end in "-bin"; paired with BINARY_BYTE_MARSHALLER, the
     * trailer value comes back as raw bytes ready for protobuf parsing.
     */
    private static final String RESPONSE_ERROR_PROTO_HEADER = "grpc-status-details-bin";

    @VisibleForTesting
    static final Metadata.Key<byte[]> RESPONSE_ERROR_PROTO_HEADER_KEY =
            Metadata.Key.of(RESPONSE_ERROR_PROTO_HEADER, Metadata.BINARY_BYTE_MARSHALLER);

    DemandFutureInternal(@NonNull INetworkClientInternal networkClient, @NonNull FutureStub stub,
                         @NonNull RequestMessage requestMessage, @NonNull NetworkClient.RequestFutureMaker<RequestMessage, ResponseMessage, FutureStub> aggregated, @NonNull NetworkClient.ResponseDecoder<ResponseMessage, Response> decoder,
                         @NonNull String eventName, @Nullable SdkEventId eventId) {
        super(networkClient, stub, requestMessage, aggregated, decoder, eventName, eventId);
    }

    @NonNull
    @Override
    public HMExceptionInternal transformException(@NonNull HMExceptionInternal exception) {
        // Only gRPC status failures carry trailers, so any other cause falls through and the
        // exception is returned as is.
        if (exception.getInternalCause() instanceof StatusRuntimeException) {
            final StatusRuntimeException exceptionCause = (StatusRuntimeException) exception.getInternalCause();
            byte[] serializedStatusDetails = exceptionCause.getTrailers().get(RESPONSE_ERROR_PROTO_HEADER_KEY);
            // At the moment this exception contains the protobuf for PublicError
            if (serializedStatusDetails != null) {
                try {
                    final com.google.rpc.Status status = com.google.rpc.Status.parseFrom(serializedStatusDetails);
                    // A status with no details has nothing to decode, so the original exception is
                    // kept.
                    if (status.getDetailsCount() == 0) {
                        return exception;
                    }
                    // Only the first detail is read, and its packed bytes are parsed directly
                    // without checking the Any type URL.
                    final ByteString serializedProtoBuf = status.getDetails(0).getValue();
                    final PublicErrorMessages.PublicError publicError =
                            PublicErrorMessages.PublicError.parser().parseFrom(serializedProtoBuf);

                    LOG.e(publicError.toString());
                    int errorCode = publicError.getCode();
                    String errorMessage = publicError.getMessage();
                    return HMDemandException.fromException(errorMessage, exceptionCause, errorCode);
                } catch (IOException e) {
                    LOG.e("The protobuf parsing process has failed", e);
                    return new HMExceptionInternal("The protobuf parsing process has failed", e);
                }
            }
        }
        // Reached when the cause is not a status exception or the trailer is absent.
        return exception;
    }
}
