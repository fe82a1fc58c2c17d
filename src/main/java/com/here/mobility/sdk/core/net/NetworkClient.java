/*
 * Base class for gRPC clients. It holds one stub, an auth object and a set of in-flight Cancelable
 * requests, and it provides factories that turn a stub call into a future or into a pair of
 * streams. Request helpers register each task with addActiveRequest and drop it with
 * removeActiveRequest, while cancelAllActiveRequests and both shutdown methods cancel whatever
 * remains before closing the channel behind the stub. For streaming calls, a request encoder feeds
 * gRPC's outbound observer, and inbound messages pass through a decoder to either a listener on an
 * executor or a blocking queue that a worker thread polls.
 */
package com.here.mobility.sdk.core.net;

import static com.here.mobility.sdk.common.util.CodeConditions.requireNonNull;

import android.os.Handler;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.auth.Auth;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.log.SdkEventId;
import com.here.mobility.sdk.core.util.Cancelable;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import io.grpc.StatusRuntimeException;
import io.grpc.ManagedChannel;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.StreamObserver;
import io.grpc.ManagedChannelBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Abstract class for network clients.
 *
 * @param <Stub> The GRPC stub this client uses.
 */
public abstract class NetworkClient<Stub extends AbstractStub<Stub>> implements INetworkClientInternal {

    @NonNull
    public final Logs.TaggedAndScoped log;
    @NonNull
    public final Stub futureStub;
    /**
     * In-flight tasks. The set is guarded by this instance's monitor, as the synchronized methods
     * use it, not by the lock field.
     */
    public final Set<Cancelable> activeRequests = new HashSet<>();
    /**
     * Monitor held only around the channel shutdown calls.
     */
    public final Object lock = new Object();
    /**
     * Read through shouldLogPayload. It starts false, and disablePayloadLogging sets it to false
     * again.
     */
    public boolean logPayload = false;
    @NonNull
    public final Auth auth;

    @VisibleForTesting
    public NetworkClient(boolean mockLog, @NonNull Auth auth, @NonNull Stub futureStub) {
        // The tag carries the concrete subclass name, so a subclass Foo logs as
        // "NetworkClient[Foo]". Only auth is null-checked below; futureStub is stored as given.
        this.log = Logs.taggedAndScoped(NetworkClient.class.getSimpleName()
                + "[" + getClass().getSimpleName() + "]", mockLog);
        this.futureStub = futureStub;
        this.auth = CodeConditions.requireNonNull(auth, "auth");
    }

    public static Executor directExecutor() {
        // Runs each callback on whichever thread completes the future or delivers the message,
        // with no handoff.
        return MoreExecutors.directExecutor();
    }

    public static Executor newHandlerExecutor(@NonNull Handler handler) {
        // Each runnable is posted to the handler's looper thread and runs there in the order it
        // was posted.
        return handler::post;
    }

    /**
     * Creates a channel.
     *
     * @param configurationManager manager for network specific configurations.
     * @param address the HTTP endpoint address for the network.
     * @param appContext the application context.
     * @return the channel to communicate with the network.
     */
    @NonNull
    public static ManagedChannel getChannelFromAddress(
            @NonNull final ConfigurationManager configurationManager,
            @NonNull final String address,
            @NonNull final AppContext appContext) {
        // The port and the keep-alive interval both come from configuration, so no endpoint
        // details are fixed in code.
        final int port = configurationManager
                .getParam(CoreConfig.NETWORK_CLIENT_ENDPOINT_PORT)
                .get();

        final long keepAliveTime = configurationManager
            .getParam(CoreConfig.NETWORK_CLIENT_KEEP_ALIVE_TIME_DAYS)
            .get();

        // The Android channel builder (grpc-android) is not served; the plain builder picks the
        // transport from the class path (OkHttp) and does not watch the device's network state.
        final ManagedChannelBuilder<?> channelBuilder = ManagedChannelBuilder.forAddress(address, port);
        // The interval is read in days, so a configured value of 1 gives a one-day keep-alive.
        channelBuilder.keepAliveTime(keepAliveTime, TimeUnit.DAYS);
        return channelBuilder.build();
    }

    @NonNull
    private ManagedChannel getChannel() {
        // Requires the stub to have been built on a ManagedChannel; any other Channel type throws
        // ClassCastException here at shutdown.
        return (ManagedChannel)futureStub.getChannel();
    }

    @Override
    @NonNull
    public Auth getAuth() {
        return auth;
    }

    @Override
    @NonNull
    public synchronized Cancelable addActiveRequest(@NonNull Cancelable cancelable) {
        activeRequests.add(cancelable);
        return cancelable;
    }

    @Override
    public void cancelAllActiveRequests() {
        final List<Cancelable> activeRequestsCopy;
        synchronized (this) {
            // Cancels from a copy, because a task's cancel may call removeActiveRequest. With the
            // reentrant monitor, that would modify the set during iteration and throw
            // ConcurrentModificationException; it also means cancel runs without the monitor held.
            activeRequestsCopy = new ArrayList<>(activeRequests);
        }
        for (Cancelable task : activeRequestsCopy) {
            task.cancel();
        }
        synchronized (this) {
            // Expects each cancel to remove its own task. Any that remain are only logged and stay
            // in the set.
            if (!activeRequests.isEmpty()) {
                log.e("Cancelled all tasks, but some remain in the active list");
            }
        }
    }

    @Override
    public synchronized void removeActiveRequest(@NonNull Cancelable cancelable) {
        activeRequests.remove(cancelable);
    }

    @Override
    public void shutdown() {
        log.d("shutdown");
        // Requests are cancelled before the channel is closed, so pending futures end as cancelled
        // rather than through channel errors.
        cancelAllActiveRequests();
        synchronized(lock) {
            // An orderly gRPC shutdown lets calls already started run to their end and rejects new
            // ones.
            getChannel().shutdown();
        }
    }

    @Override
    public void shutdownNow() {
        log.i("shutdownNow");
        cancelAllActiveRequests();
        synchronized(lock) {
            // Unlike shutdown, this also cancels calls still running on the channel.
            getChannel().shutdownNow();
        }
    }

    @Override
    public boolean shouldLogPayload() {
        return logPayload;
    }

    public void disablePayloadLogging() {
        logPayload = false;
    }

    /**
     * Utility method to create a future that produces no value. The type Void is used
     * for those cases; errors are delivered to the ResponseListener.
     */
    @NonNull
    public <RequestMessage extends GeneratedMessageLite<?, ?>, ResponseMessage extends GeneratedMessageLite<?, ?>>
    ResponseFuture<Void> emptyResponseFuture(
            @NonNull INetworkClientInternal parentClient,
            @NonNull Stub futureStub,
            @NonNull RequestSupplier<RequestMessage> requestSupplier,
            @NonNull RequestFutureMaker<RequestMessage, ResponseMessage, Stub> futureMaker,
            @Nullable ErrorTransformer errorTransformer,
            @NonNull String taskName,
            @Nullable SdkEventId apiName) {
        // The decoder maps every response message to null, so the Void future yields null on
        // success and only errors carry information. The errorTransformer is passed through.
        return new ResponseFutureInternal<>(parentClient, futureStub, requestSupplier, futureMaker,
                response -> null, errorTransformer, taskName, apiName);
    }

    @NonNull
    public <RequestMessage extends GeneratedMessageLite<?, ?>, ResponseMessage extends GeneratedMessageLite<?, ?>>
    ResponseFuture<Void> emptyResponseFuture(
            @NonNull INetworkClientInternal parentClient,
            @NonNull Stub futureStub,
            @NonNull RequestSupplier<RequestMessage> requestSupplier,
            @NonNull RequestFutureMaker<RequestMessage, ResponseMessage, Stub> futureMaker,
            @NonNull String taskName,
            @Nullable SdkEventId apiName) {
        // Same as the overload above, but without an error transformer.
        return new ResponseFutureInternal<>(parentClient, futureStub, requestSupplier, futureMaker,
                response -> null, taskName, apiName);
    }

    public <T extends GeneratedMessageLite<?, ?>> ResponseDecoder<T, T> identityResponseDecoder() {
        // For calls where the caller's response type is the protobuf message itself; the message
        // is returned unchanged.
        return response -> response;
    }

    /**
     * Method to make a call to the network specifying requests and responses to be asynchronous to
     * the caller.
     *
     * @param stub is a wrapper for the channel and it's invoked for each request in order to make
     *            network calls.
     * @param responseStreamListener is an interface to handle responses from the network.
     * @param callbackExecutor an interface to handle the callbacks on the caller.
     * @param requestStubMaker makes a stream request with the argument
     *     streamObserver of the response stream, which is a logic interface for
     *     request/response network calls.
     */
    @NonNull
    public <Request, RequestMessage extends GeneratedMessageLite<?, ?>, Response, ResponseMessage extends GeneratedMessageLite<?,
        ?>, Stub extends AbstractStub<?>>
    RequestStream<Request> makeListenerStreamsRequest(@NonNull Stub stub,
            @NonNull ResponseStreamListener<Response> responseStreamListener, @NonNull
                    Executor callbackExecutor, @NonNull RequestEncoder<Request,
            RequestMessage> requestEncoder, @NonNull ResponseDecoder<ResponseMessage, Response>
                    responseDecoder, @NonNull StreamRequestMaker<Stub, RequestMessage,
            ResponseMessage> requestStubMaker) {

        // The inbound side decodes each message and hands every event to the listener through
        // callbackExecutor.
        final ListenerResponseStreamInternal responseStream = new ListenerResponseStreamInternal<>
                (responseDecoder, responseStreamListener, callbackExecutor);

        // The maker opens the call. It receives the inbound observer and returns gRPC's outbound
        // observer for this same call.
        final StreamObserver<RequestMessage> streamObserver = requestStubMaker
                .makeRequest(stub, responseStream.getStreamObserver());

        // Wraps the outbound observer so that callers send domain objects, which are encoded on
        // each send.
        return new RequestObjectStreamInternal<>(streamObserver, requestEncoder);
    }

    /**
     * Method to make a call to the network specifying requests and responses to be circulated
     * from multiple threads, potentially blocking the caller.
     *
     * @param stub is a wrapper for the channel and it's invoked for each request in order to make
     *     network calls.
     * @param requestEncoder makes the request object in order to send a new envelope to the
     *     network.
     * @param responseDecoder decodes the response object in order to handle response from the
     *     network.
     * @param requestStubMaker makes a stream request with the argument
     *     streamObserver of {@code Request}, which is a logic interface for request/response
     *     network calls.
     */
    @NonNull
    public <Request, RequestMessage extends GeneratedMessageLite<?, ?>, Response, ResponseMessage extends GeneratedMessageLite<?,
        ?>, Stub extends AbstractStub<?>>
    Pair<RequestStream<Request>, BlockingResponseStream<Response>> makeSynchronousStreamsRequest(
            @NonNull Stub stub, @NonNull RequestEncoder<Request, RequestMessage>
            requestEncoder, @NonNull ResponseDecoder<ResponseMessage, Response> responseDecoder,
            @NonNull StreamRequestMaker<Stub, RequestMessage, ResponseMessage> requestStubMaker) {

        // The queue-backed inbound side; its getNext must be polled from a worker thread.
        final BlockingResponseStreamInternal<Response, ResponseMessage> responseStream =
                new BlockingResponseStreamInternal<>(responseDecoder);

        final StreamObserver<RequestMessage> streamObserver = requestStubMaker.makeRequest(stub,
                responseStream.getStreamObserver());

        final RequestObjectStreamInternal<Request, RequestMessage> requestStream = new
                RequestObjectStreamInternal<>(streamObserver, requestEncoder);

        // The first element sends requests and the second receives responses. Both belong to one
        // gRPC call, so finishing the request side does not end the response side.
        return new Pair<>(requestStream, responseStream);
    }

    public interface RequestFutureMaker<RequestMessage extends GeneratedMessageLite<?, ?>, ResponseMessage extends
            GeneratedMessageLite<?, ?>, Stub extends AbstractStub<Stub>> {
        /**
         * Starts a unary call on the stub and returns its pending response.
         */
        ListenableFuture<ResponseMessage> make(Stub stub, RequestMessage request);
    }

    public interface StreamRequestMaker<Stub extends AbstractStub<?>, RequestMessage extends GeneratedMessageLite<?, ?>,
            ResponseMessage extends GeneratedMessageLite<?, ?>> {
        /**
         * Starts a bidirectional call. It gets the observer for server messages and returns the
         * observer that sends client messages.
         */
        StreamObserver<RequestMessage> makeRequest(@NonNull Stub stub, @NonNull StreamObserver<ResponseMessage>
                responseStreamObserver);
    }

    /**
     * An inner, non-static class, so its observer can use the enclosing client's log.
     */
    public abstract class ResponseStream<Response, ResponseMessage extends GeneratedMessageLite<?, ?>> {
        @NonNull
        public final ResponseDecoder<ResponseMessage, Response> responseDecoder;

        @NonNull
        public final StreamObserver<ResponseMessage> streamObserver =
                new StreamObserver<ResponseMessage>() {

                    // Set only after a decode failure. From then on, every later gRPC callback on
                    // this observer is dropped.
                    private volatile boolean terminated;

                    @Override
                    public void onCompleted() {
                        if (terminated) {
                            return;
                        }
                        ResponseStream.this.onCompleted();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (terminated) {
                            return;
                        }
                        // Every transport failure, including gRPC's StatusRuntimeException,
                        // reaches subclasses wrapped as the cause of a ResponseException.
                        ResponseStream.this.onError(new ResponseException(throwable));
                    }

                    @Override
                    public void onNext(ResponseMessage message) {
                        if (terminated) {
                            return;
                        }
                        try {
                            // If the decoder throws, for example an HMExceptionInternal for a
                            // malformed message, the failure is logged and reported as a stream
                            // error instead of a response.
                            final Response response = responseDecoder.decodeResponse(message);
                            ResponseStream.this.onNext(response);
                        } catch (Exception e) {
                            log.e("Error parsing response", e);
                            // Goes through this observer's own onError, so a decode failure is
                            // wrapped just like a transport error. The flag is set only
                            // afterwards, so this one error passes the check and later callbacks
                            // do not.
                            this.onError(e);
                            terminated = true;
                        }
                    }
                };

        public ResponseStream(ResponseDecoder<ResponseMessage, Response> responseDecoder) {
            this.responseDecoder = requireNonNull(responseDecoder, "responseDecoder");
        }

        public StreamObserver<ResponseMessage> getStreamObserver() {
            return streamObserver;
        }

        /**
         * Subclasses decide how a decoded response, an error or completion reaches the caller.
         */
        public abstract void onNext(Response message);

        public abstract void onError(ResponseException e);

        public abstract void onCompleted();
    }

    public static abstract class BaseRequestStream<RequestMessage extends GeneratedMessageLite<?, ?>> {
        @NonNull
        public final StreamObserver<RequestMessage> target;

        public BaseRequestStream(@NonNull StreamObserver<RequestMessage> target) {
            this.target = requireNonNull(target, "target");
        }

        public void finish() {
            // Half-closes the outbound side; requests sent after this are not part of the call.
            target.onCompleted();
        }

    }

    public static class RequestObjectStreamInternal<Request, RequestMessage extends GeneratedMessageLite<?, ?>>
        extends BaseRequestStream<RequestMessage> implements RequestStream<Request> {
        @NonNull
        public final RequestEncoder<Request, RequestMessage> requestEncoder;

        public RequestObjectStreamInternal(@NonNull StreamObserver<RequestMessage> target,
                @NonNull RequestEncoder<Request, RequestMessage> requestEncoder) {
            super(target);
            this.requestEncoder = requireNonNull(requestEncoder, "requestEncoder");
        }

        public void sendRequest(@NonNull final Request request) {
            // Encodes first, so an encoder exception means nothing is sent for that request.
            target.onNext(requestEncoder.encodeRequest(request));
        }

        public void sendRequests(@NonNull final Iterable<Request> requests) {
            // Sent in iteration order. An exception partway through stops the loop, and requests
            // before it have already been sent.
            for (final Request request : requests) {
                sendRequest(request);
            }
        }
    }

    public class ListenerResponseStreamInternal<Response, ResponseMessage extends GeneratedMessageLite<?, ?>>
        extends ResponseStream<Response, ResponseMessage> {
        @NonNull
        public final ResponseStreamListener<Response> listener;
        @NonNull
        public final Executor executor;

        public ListenerResponseStreamInternal(
                @NonNull ResponseDecoder<ResponseMessage, Response> responseDecoder,
                @NonNull ResponseStreamListener<Response> responseStreamListener,
                Executor executor) {
            super(responseDecoder);
            listener = requireNonNull(responseStreamListener, "listener");
            this.executor = requireNonNull(executor, "executor");
        }

        @Override
        public void onNext(Response message) {
            // Each event is a separate task, so delivery order follows the executor:
            // directExecutor runs it inline on the delivery thread, and a handler executor keeps
            // post order.
            executor.execute(() -> listener.onResponse(message));
        }

        @Override
        public void onError(ResponseException e) {
            executor.execute(() -> listener.onError(e));
        }

        @Override
        public void onCompleted() {
            executor.execute(() -> listener.onCompleted());
        }
    }

    public class BlockingResponseStreamInternal<Response, ResponseMessage extends GeneratedMessageLite<?, ?>>
        extends ResponseStream<Response, ResponseMessage>
        implements BlockingResponseStream<Response> {

        /**
         * An unbounded queue guarded by this instance's monitor. Responses wait here until getNext
         * takes them.
         */
        @NonNull
        public final Queue<Response> responses = new ArrayDeque<>();
        public boolean completed;
        @Nullable
        public ResponseException error;

        public BlockingResponseStreamInternal(
                @NonNull ResponseDecoder<ResponseMessage, Response> responseDecoder) {
            super(responseDecoder);
        }

        @Override
        public synchronized void onNext(Response message) {
            responses.add(message);
            // Wakes any thread blocked in getNext so it can check the queue again.
            notifyAll();
        }

        @Override
        public synchronized void onError(ResponseException e) {
            // Only the latest error is kept; a second call would overwrite the first.
            error = e;
            notifyAll();
        }

        @Override
        public synchronized void onCompleted() {
            completed = true;
            notifyAll();
        }

        @Override
        @Nullable
        public synchronized Response getNext() throws ResponseException {

            try {
                // Queued responses come before any end signal, and an error wins over completion
                // once the queue is empty. For example, after onNext(a) and then onError(e), the
                // first getNext returns a and the second throws e. After onNext(a) and
                // onCompleted, the calls return a and then null.
                while (responses.isEmpty()) {
                    if (error != null) {
                        throw error;
                    }

                    if (completed) {
                        return null;
                    }

                    // The loop re-checks all three conditions after each wakeup, which also covers
                    // spurious wakeups.
                    wait();
                }
            } catch (InterruptedException e) {
                // Interruption surfaces as a ResponseException. The interrupt flag, which wait()
                // cleared, is set again for the caller.
                Thread.currentThread().interrupt();
                throw new ResponseException(e);
            }

            // The loop only exits with at least one response queued, so remove does not throw
            // here.
            return responses.remove();
        }
    }

    public interface RequestEncoder<Request, RequestMessage extends GeneratedMessageLite<?, ?>> {
        @NonNull
        RequestMessage encodeRequest(Request object);
    }

    public interface ResponseDecoder<ResponseMessage extends GeneratedMessageLite<?, ?>, Response> {
        /**
         * A thrown HMExceptionInternal is caught by the stream observer and delivered to the
         * stream as an error.
         */
        Response decodeResponse(ResponseMessage message) throws HMExceptionInternal;
    }

    public interface ErrorTransformer {
        /**
         * Turns a gRPC status failure into the SDK's typed exception, carrying an error code.
         */
        HMExceptionInternal transformException(StatusRuntimeException throwable);
    }

    /**
     * Holds both ends of one streaming call, so a caller can keep them together as named fields.
     */
    public static class RequestAndResponseStreams<Request, Response, RequestStreamType extends
            RequestStream<Request>> {
        @NonNull
        public final RequestStreamType requestStream;
        @NonNull
        public final BlockingResponseStream<Response> responseStream;

        public RequestAndResponseStreams(@NonNull Pair<RequestStreamType, BlockingResponseStream
                <Response>> pair) {
            // Accepts the Pair built by makeSynchronousStreamsRequest; both elements are
            // null-checked by the delegate constructor.
            this(pair.first, pair.second);
        }

        public RequestAndResponseStreams(@NonNull RequestStreamType requestStream,
                                  @NonNull BlockingResponseStream<Response> responseStream) {
            this.requestStream = requireNonNull(requestStream, "requestStream");
            this.responseStream = requireNonNull(responseStream, "responseStream");
        }
    }
}
