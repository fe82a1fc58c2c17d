/*
 * Wraps one gRPC call as a future. On construction it registers itself as an active request and
 * builds the request from a supplier. The client's auth then sends it through an authenticated
 * stub that is tagged with a fresh request id, and the reply is decoded into this future's result.
 * Failures from building, authorizing or sending pass through handleException, while decoding
 * errors go to onRequestFailedDueToBug. Success, handled failure, decode error and a successful
 * cancel each remove the request from the client's active set, and an optional SdkEvent records
 * the response code and latency.
 */
package com.here.mobility.sdk.core.net;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.log.Events;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.log.SdkEvent;
import com.here.mobility.sdk.core.log.SdkEventId;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import io.grpc.StatusRuntimeException;
import io.grpc.Metadata;
import io.grpc.stub.AbstractStub;

import java.util.UUID;

public class ResponseFutureInternal<FutureStub extends AbstractStub<FutureStub>,
        RequestMessage extends GeneratedMessageLite<?, ?>,
        ResponseMessage extends GeneratedMessageLite<?, ?>, Response>
        extends ResponseFutureBase<Response> {
    /**
     * Header name under which requestId is sent with each call; the key uses the ASCII marshaller,
     * so header values must be plain ASCII strings.
     */
    public static final String REQUEST_ID_HEADER = "x-h3r-sdk-request-id";
    public static final Metadata.Key<String> REQUEST_ID_HEADER_KEY =
            Metadata.Key.of(REQUEST_ID_HEADER, Metadata.ASCII_STRING_MARSHALLER);

    @NonNull
    public final Logs.Tagged LOG = Logs.tagged(ResponseFutureInternal.class);
    @NonNull
    public final INetworkClientInternal networkClientInternal;
    @NonNull
    public final NetworkClient.RequestFutureMaker<RequestMessage, ResponseMessage, FutureStub> requestFutureMaker;
    @NonNull
    public final NetworkClient.ErrorTransformer errorTransformer;

    /**
     * Human-readable label used as the log prefix in logMessage and as the message of the default
     * HMExceptionInternal.
     */
    public final String requestDescription;
    /**
     * Random UUID made per instance; it is sent as the request id header and also set as the id of
     * the recorded event, so both carry the same value.
     */
    @NonNull
    public final String requestId;

    /**
     * Non-null only when an event id was passed to the constructor; recordRequestEvent does
     * nothing when it is null.
     */
    @Nullable
    public final SdkEvent.Builder eventBuilder;
    /**
     * SDK clock time in milliseconds when the constructor ran; recorded latency is measured from
     * here.
     */
    public final long startTime;

    public ResponseFutureInternal(@NonNull INetworkClientInternal networkClientInternal,
                                  @NonNull FutureStub futureStub,
                                  @NonNull RequestSupplier<RequestMessage> requestSupplier,
                                  @NonNull NetworkClient.RequestFutureMaker<RequestMessage, ResponseMessage, FutureStub> requestFutureMaker,
                                  @NonNull NetworkClient.ResponseDecoder<ResponseMessage, Response> responseDecoder,
                                  NetworkClient.ErrorTransformer errorTransformer,
                                  @NonNull String requestDescription) {
        // No event is ever recorded for requests built through this constructor, because eventId
        // is passed as null.
        this(networkClientInternal, futureStub, requestSupplier, requestFutureMaker,
                responseDecoder, errorTransformer, requestDescription, null);
    }

    public ResponseFutureInternal(@NonNull INetworkClientInternal networkClientInternal,
                                  @NonNull FutureStub futureStub,
                                  @NonNull RequestSupplier<RequestMessage> requestSupplier,
                                  @NonNull NetworkClient.RequestFutureMaker<RequestMessage, ResponseMessage, FutureStub> requestFutureMaker,
                                  @NonNull NetworkClient.ResponseDecoder<ResponseMessage, Response> responseDecoder,
                                  @NonNull String requestDescription) {
        // Uses the default error transformer and passes a null eventId, so no event is recorded.
        this(networkClientInternal, futureStub, requestSupplier, requestFutureMaker,
                responseDecoder, requestDescription, null);
    }

    public ResponseFutureInternal(@NonNull INetworkClientInternal networkClientInternal,
                                  @NonNull FutureStub futureStub,
                                  @NonNull RequestSupplier<RequestMessage> requestSupplier,
                                  @NonNull NetworkClient.RequestFutureMaker<RequestMessage, ResponseMessage, FutureStub> requestFutureMaker,
                                  @NonNull NetworkClient.ResponseDecoder<ResponseMessage, Response> responseDecoder,
                                  @NonNull String requestDescription,
                                  @Nullable SdkEventId eventId) {
        // The default transformer wraps any status error that is not a network error in an
        // HMExceptionInternal labelled with requestDescription.
        this(networkClientInternal, futureStub, requestSupplier, requestFutureMaker,
                responseDecoder,
                (e) -> new HMExceptionInternal(requestDescription, e), requestDescription,
                eventId);
    }

    public ResponseFutureInternal(@NonNull INetworkClientInternal networkClientInternal,
                                  @NonNull FutureStub futureStub,
                                  @NonNull RequestSupplier<RequestMessage> requestSupplier,
                                  @NonNull NetworkClient.RequestFutureMaker<RequestMessage, ResponseMessage, FutureStub> requestFutureMaker,
                                  @NonNull NetworkClient.ResponseDecoder<ResponseMessage, Response> responseDecoder,
                                  NetworkClient.ErrorTransformer errorTransformer,
                                  @NonNull String requestDescription,
                                  @Nullable SdkEventId eventId) {
        this.networkClientInternal = networkClientInternal;
        this.requestFutureMaker = requestFutureMaker;
        this.errorTransformer = errorTransformer;
        this.requestDescription = requestDescription;

        requestId = UUID.randomUUID().toString();
        eventBuilder = eventId != null ? SdkEvent.builder(eventId).setId(requestId) : null;
        startTime = SdkInternal.getInstance().getSdkTime().currentTimeMillis();

        // Registered before the pipeline is built, because with direct executors the whole chain
        // can finish, and call removeActiveRequest, before the constructor returns.
        networkClientInternal.addActiveRequest(this);

        // Captured so the lambdas and the anonymous callback below can reach this instance; inside
        // the callback a plain this would be the callback itself.
        final ResponseFutureInternal that = this;
        // The supplier runs at once through a direct executor service, so a thrown exception
        // becomes a failed future instead of escaping the constructor. Auth then sends the request
        // via sendRequest, any Exception up to that point is mapped by handleException, and only a
        // successful reply reaches the decoder. Because decoding comes after the catching stage,
        // decoder errors skip handleException and record no event.
        ListenableFuture<? extends Response> responseFuture =
                Futures.transformAsync(
                        com.google.common.util.concurrent.Futures.catchingAsync(
                                Futures.transformAsync(
                                        MoreExecutors.newDirectExecutorService().submit(requestSupplier::get),
                                        (AsyncFunction<GeneratedMessageLite, ResponseMessage>) request ->
                                                networkClientInternal.getAuth().sendRequest(
                                                        futureStub,
                                                        (authedStub) -> that.sendRequest(authedStub, request)
                                                ),
                                        MoreExecutors.directExecutor()
                                ),
                                Exception.class, (e) -> that.handleException(e), MoreExecutors.directExecutor()
                        ),
                        (AsyncFunction<ResponseMessage, Response>) responseMessage -> {
                            try {
                                // A decoder failure lands in the catch below, so this future fails
                                // with the raw exception rather than with an HMExceptionInternal.
                                Response response = responseDecoder.decodeResponse(responseMessage);
                                that.onResponseMessage(responseMessage, response);
                                return Futures.immediateFuture(response);
                            } catch (Exception e) {
                                that.onRequestFailedDueToBug(e);
                                return Futures.immediateFailedFuture(e);
                            }
                        },
                        MoreExecutors.directExecutor()
                );
        // Only success is recorded here, with response code 0.
        Futures.addCallback(responseFuture, new FutureCallback<Response>() {
            @Override
            public void onSuccess(@Nullable Response result) {
                that.recordRequestEvent(0);
            }

            // Failed requests are recorded in handleException
            @Override
            public void onFailure(@NonNull Throwable throwable) {
            }
        }, MoreExecutors.directExecutor());
        // Makes this future complete with the pipeline's outcome; the cast only narrows the
        // wildcard result type.
        this.setFuture((ListenableFuture<Response>) responseFuture);
    }

    @NonNull
    private FutureStub addRequestId(@NonNull FutureStub stubWithAuth) {
        // Attaches the request id header to calls made through the stub
        Metadata requestHeader = new Metadata();
        requestHeader.put(REQUEST_ID_HEADER_KEY, requestId);
        // withInterceptors returns a new stub and leaves the given one unchanged, so callers must
        // use the returned value.
        return stubWithAuth.withInterceptors(io.grpc.stub.MetadataUtils.newAttachHeadersInterceptor(requestHeader));
    }

    /**
     * Logs the failure, deregisters the request, records the event with the exception's internal
     * error code, and returns a failed future so the decode stage is skipped and this future fails
     * with e.
     */
    private ListenableFuture<ResponseMessage> getRequestFailedFuture(HMExceptionInternal e) {
        onRequestFailed(e);
        recordRequestEvent(e.getInternalErrorCode());
        return Futures.immediateFailedFuture(e);
    }

    /**
     * Gives each failure one of three outcomes: gRPC status errors go through transformException,
     * SDK exceptions pass on unchanged, and anything else is wrapped with requestDescription and
     * logged as unexpected.
     */
    private ListenableFuture<ResponseMessage> handleException(Exception e) {
        HMExceptionInternal hme;
        if (e instanceof StatusRuntimeException) {
            hme = transformException((StatusRuntimeException) e);
        } else if (e instanceof HMExceptionInternal) {
            hme = (HMExceptionInternal) e;
        } else {
            hme = new HMExceptionInternal(requestDescription, e);
            LOG.e("Got non-SDK exception", e);
        }
        return getRequestFailedFuture(hme);
    }

    @NonNull
    private String logMessage(@NonNull String msg) {
        // For example, a description of getRides and the message Sending request give [getRides]
        // Sending request.
        return "[" + requestDescription + "] " +  msg;
    }

    /**
     * Subclasses that override this must call super, otherwise the request stays in the client's
     * active set.
     */
    @CallSuper
    public void onRequestFailedDueToBug(@NonNull Exception error) {
        LOG.e(logMessage("Exception thrown parsing a response"), error);
        networkClientInternal.removeActiveRequest(this);
    }

    @NonNull
    private void onRequestFailed(@NonNull HMExceptionInternal exception) {
        LOG.e(logMessage("Request failed"), exception.getExceptionString());
        networkClientInternal.removeActiveRequest(this);
    }

    /**
     * Payloads are logged at verbose level only when the client allows it; overriding subclasses
     * must call super so the request leaves the active set.
     */
    @CallSuper
    public void onResponseMessage(@NonNull ResponseMessage responseMessage, Response response) {
        LOG.i(logMessage("Received response"));
        if (networkClientInternal.shouldLogPayload()) {
            LOG.v(logMessage("Response message:\n" + responseMessage));
            LOG.v(logMessage("Response:\n" + response));
        }
        networkClientInternal.removeActiveRequest(this);
    }

    /**
     * Receives the stub as the client's auth prepared it, attaches the request id header, and then
     * lets requestFutureMaker start the actual call.
     */
    private ListenableFuture<ResponseMessage> sendRequest(FutureStub stubWithAuth,
                                                  RequestMessage request) {
        LOG.i(logMessage("Sending request"));
        // A stub with no channel logs a placeholder instead of calling authority() on null.
        LOG.v(logMessage("Sending request to: " +
                (stubWithAuth.getChannel() == null ? "channel is null" : stubWithAuth.getChannel().authority())));
        if (networkClientInternal.shouldLogPayload()) {
            LOG.v(logMessage("Request message: " + request));
        }

        stubWithAuth = addRequestId(stubWithAuth);

        return requestFutureMaker.make(stubWithAuth, request);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        LOG.i(logMessage("Cancelling (mayInterruptIfRunning=" + mayInterruptIfRunning + ")"));
        // Removal happens only when this call cancelled the future; a future that had already
        // completed through the success or failure paths was removed there.
        boolean cancel = super.cancel(mayInterruptIfRunning);
        if (cancel) {
            networkClientInternal.removeActiveRequest(this);
        }
        return cancel;
    }

    private HMExceptionInternal transformException(StatusRuntimeException exception) {
        // For example, a status of UNAVAILABLE becomes an HMNetworkException with the message
        // Network error, while any other code, such as NOT_FOUND, is left to errorTransformer.
        switch(exception.getStatus().getCode()) {
            case DEADLINE_EXCEEDED:
            case UNAVAILABLE:
                return new HMNetworkException("Network error", exception);
            default:
                return errorTransformer.transformException(exception);
        }
    }

    /**
     * Latency is the SDK time now minus startTime, so a request started at 1000 ms and finished at
     * 1350 ms is recorded as 350. The shared builder has its fields overwritten on each call.
     */
    private void recordRequestEvent(int code) {
        if (eventBuilder == null) {
            return;
        }
        Events.record(
                eventBuilder
                        .setResponseCode(code)
                        .setLatencyMs(SdkInternal.getInstance().getSdkTime().currentTimeMillis() - startTime)
        );
    }
}
