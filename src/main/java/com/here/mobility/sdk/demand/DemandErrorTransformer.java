package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.marketplace.errors.PublicErrorMessages;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.HMExceptionInternal;

import f.g.e.b;
import f.g.e.d0;
import f.g.e.j_2;
import f.g.f.a;

import g.a.j1;
import g.a.q0;

import java.io.IOException;

/**
 * Helper class that assists network clients to retrieve proper message details when a query fails.
 * Some errors' details are to be found within the headers.
 */
public final class DemandErrorTransformer {

    /**
     * gRPC requires the "-bin" suffix for binary-valued metadata keys.
     */
    public static final String RESPONSE_ERROR_PROTO_HEADER = "grpc-status-details-bin";
    public static final Logs.Tagged LOG = Logs.tagged(DemandErrorTransformer.class);
    @VisibleForTesting
    public static final q0.g_2<byte[]> RESPONSE_ERROR_PROTO_HEADER_KEY =
            q0.g_2.a(DemandErrorTransformer.RESPONSE_ERROR_PROTO_HEADER, q0.c);

    @NonNull
    public static HMExceptionInternal transformException(@NonNull j1 exception) {
        // Without this header, no server error code is available and the generic internal
        // exception below is returned.
        byte[] errProtoHeader = exception.b.b(RESPONSE_ERROR_PROTO_HEADER_KEY);
        if (errProtoHeader != null) {
            try {
                a status = d0.parseFrom(a.e, errProtoHeader);
                // Only the first detail entry is read, and it is parsed as a PublicError.
                j_2 bytes = status.d.get(0).b;
                PublicErrorMessages.PublicError publicError = (PublicErrorMessages.PublicError)
                        ((b) PublicErrorMessages.PublicError.parser())
                        .a(bytes, b.a);
                LOG.e(publicError.toString());
                int statusCode = publicError.getCode();
                // The server's code selects a specific subclass. Unknown codes still keep their
                // value.
                return HMDemandException.fromException(publicError.getMessage(), exception, statusCode);
            } catch (IOException e) {
                LOG.e("The protobuf parsing process has failed", e);
                // A parse failure gives a plain HMExceptionInternal, not a demand exception.
                return new HMExceptionInternal("The protobuf parsing process has failed", e);
            }
        } else {
            // Carries HMDemandInternalException.ERROR_CODE (-3).
            return new HMDemandInternalException("Something went wrong", exception);
        }
    }
}
