/*
 * Gathers the parts needed to create a ResponseFutureInternal for one gRPC call and passes them to
 * its constructor in build(). The constructor takes the required parts: network client, future
 * stub, request supplier, call maker, response decoder and description. The error transformer and
 * response log listener have defaults and the event id starts null; chainable setters replace any
 * of them. Each build() call creates a new ResponseFutureInternal from the fields as they stand at
 * that moment, so setters called afterwards do not change futures already built.
 */
package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.log.SdkEventId;

import com.google.protobuf.GeneratedMessageLite;

import io.grpc.stub.AbstractStub;

public class ResponseFutureInternalBuilder<
        FutureStub extends AbstractStub<FutureStub>,
        RequestMessage extends GeneratedMessageLite<?,?>,
        ResponseMessage extends GeneratedMessageLite<?,?>,
        Response
        > {
    @NonNull
    public final INetworkClientInternal networkClientInternal;
    @NonNull
    public final FutureStub stub;
    @NonNull
    public final RequestSupplier<RequestMessage> requestMessageSupplier;
    @NonNull
    public final NetworkClient.RequestFutureMaker<RequestMessage, ResponseMessage, FutureStub> requestFutureMaker;
    @NonNull
    public final NetworkClient.ResponseDecoder<ResponseMessage, Response> responseDecoder;
    @NonNull
    public NetworkClient.ErrorTransformer errorTransformer = (t, log) -> {
        final HMExceptionInternal value = new HMExceptionInternal(t.getMessage(), t);
        Logs.tagged(ResponseFutureInternal.class)
            .w(log, value);
        return value;
    };
    @NonNull
    public NetworkClient.ResponseLogListener<Response> responseLogSupplier
        = (response, grpcMetaData, log) -> {
            Logs.tagged(ResponseFutureInternal.class)
                .i(log, grpcMetaData);
        };

    @NonNull
    public String requestDescription;

    /**
     * Stays null unless setSdkEventId is called; build passes it through as it is.
     */
    @Nullable
    public SdkEventId eventId;

    public ResponseFutureInternalBuilder(
            @NonNull final INetworkClientInternal networkClientInternal,
            @NonNull final FutureStub stub,
            @NonNull final RequestSupplier<RequestMessage> requestMessageSupplier,
            @NonNull final NetworkClient.RequestFutureMaker<RequestMessage, ResponseMessage, FutureStub>
                        requestFutureMaker,
            @NonNull final NetworkClient.ResponseDecoder<ResponseMessage, Response> responseDecoder,
            @NonNull final String requestDescription
            ) {
        this.networkClientInternal = networkClientInternal;
        this.stub = stub;
        this.requestMessageSupplier = requestMessageSupplier;
        this.requestFutureMaker = requestFutureMaker;
        this.responseDecoder = responseDecoder;
        this.requestDescription = requestDescription;
    }

    /**
     * Each setter returns this so calls can be chained before build.
     */
    public final @NonNull
    ResponseFutureInternalBuilder<FutureStub, RequestMessage, ResponseMessage, Response>
    setResponseLogSupplier(
            @NonNull final NetworkClient.ResponseLogListener<Response> responseLogListener) {
        this.responseLogSupplier = responseLogListener;
        return this;
    }

    public final @NonNull
    ResponseFutureInternalBuilder<FutureStub, RequestMessage, ResponseMessage, Response>
    setErrorTransformer(
            @NonNull final NetworkClient.ErrorTransformer errorTransformer) {
        this.errorTransformer = errorTransformer;
        return this;
    }

    public final @NonNull
    ResponseFutureInternalBuilder<FutureStub, RequestMessage, ResponseMessage, Response>
    setSdkEventId(
            @NonNull final SdkEventId eventId) {
        this.eventId = eventId;
        return this;
    }


    public final @NonNull
    ResponseFutureInternal<FutureStub, RequestMessage, ResponseMessage, Response>
    build() {
        // The arguments must follow ResponseFutureInternal's constructor order: the two handlers
        // come between responseDecoder and requestDescription.
        return new ResponseFutureInternal<FutureStub, RequestMessage, ResponseMessage, Response>(
                    networkClientInternal,
                    stub,
                    requestMessageSupplier,
                    requestFutureMaker,
                    responseDecoder,
                    errorTransformer,
                    responseLogSupplier,
                    requestDescription,
                    eventId
               );
    }
}
