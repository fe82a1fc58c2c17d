/*
 * Turns a gRPC StatusRuntimeException into an SDK exception by reading a binary trailer. When that
 * trailer holds a google.rpc.Status with at least one detail, the first detail is parsed as a
 * PublicError. Its code and message then select a typed exception through
 * HMDemandException.fromException. Otherwise a generic internal exception wraps the original.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.marketplace.errors.PublicErrorMessages;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.HMExceptionInternal;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.rpc.Status;

import io.grpc.StatusRuntimeException;
import io.grpc.Metadata;

import java.io.IOException;

/**
 * Helper class that assists network clients to retrieve proper message details when a query fails.
 * Some errors' details are to be found within the headers.
 */
public final class DemandErrorTransformer {

    /**
     * The -bin suffix marks a binary gRPC metadata key, which is why the key below uses the binary
     * byte marshaller.
     */
    public static final String RESPONSE_ERROR_PROTO_HEADER = "grpc-status-details-bin";
    public static final Logs.Tagged LOG = Logs.tagged(DemandErrorTransformer.class);
    @VisibleForTesting
    public static final Metadata.Key<byte[]> RESPONSE_ERROR_PROTO_HEADER_KEY =
            Metadata.Key.of(DemandErrorTransformer.RESPONSE_ERROR_PROTO_HEADER, Metadata.BINARY_BYTE_MARSHALLER);

    @NonNull
    public static HMExceptionInternal transformException(@NonNull StatusRuntimeException exception) {
        byte[] errProtoHeader = exception.getTrailers().get(RESPONSE_ERROR_PROTO_HEADER_KEY);
        if (errProtoHeader != null) {
            try {
                // Parse failures throw InvalidProtocolBufferException, a subclass of IOException,
                // so the catch below handles them.
                Status status = Status.parseFrom(errProtoHeader);
                // A status with no details carries no PublicError, so it maps to the generic
                // exception with code -3.
                if (status.getDetailsCount() == 0) {
                    return new HMDemandInternalException("Something went wrong", exception);
                }
                ByteString bytes = status.getDetails(0).getValue();
                PublicErrorMessages.PublicError publicError = (PublicErrorMessages.PublicError)
                        PublicErrorMessages.PublicError.parser()
                        .parsePartialFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
                LOG.e(publicError.toString());
                int statusCode = publicError.getCode();
                // For example, code 404001 yields HMDemandOfferExpiredException, while an unknown
                // code yields HMDemandInternalException carrying that code.
                return HMDemandException.fromException(publicError.getMessage(), exception, statusCode);
            } catch (IOException e) {
                LOG.e("The protobuf parsing process has failed", e);
                return new HMExceptionInternal("The protobuf parsing process has failed", e);
            }
        } else {
            return new HMDemandInternalException("Something went wrong", exception);
        }
    }
}
