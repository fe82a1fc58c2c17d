/*
 * Describes the gRPC contract for a route gateway with two unary calls, Route and OptimalTrip,
 * each taking one RouteOuterClass request message and returning one response message, and gives
 * both a server base class and three client stub styles for it. The method and service descriptors
 * are built lazily on first use and cached in static volatile fields. Every stub call and the
 * server binding fetch them through the helper methods, so client and server use the same method
 * names and marshallers. On the server, bindService wraps the implementation in MethodHandlers,
 * whose numeric ids pick which overridable method receives each incoming request.
 */
package com.here.mobility.data.services;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.MethodDescriptor;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls.ClientStreamingMethod;
import io.grpc.stub.ServerCalls.ServerStreamingMethod;
import io.grpc.stub.ServerCalls.UnaryMethod;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class RouteServiceGatewayGrpc {

    /**
     * The same literal is written again in the builders for both methods and in
     * getServiceDescriptor, so renaming the service means changing all of these together, or the
     * method paths will no longer sit under the service name.
     */
    public static final String SERVICE_NAME = "mobility.data.services.RouteServiceGateway";
    /**
     * Cache slots stay null until the matching helper first runs; the helpers read them once
     * outside the lock and again inside it.
     */
    public static volatile MethodDescriptor<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethod;
    public static volatile MethodDescriptor<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethod;
    /**
     * Filled while the class initializes by calling the helper, so it holds the same descriptor
     * instance that the getter and the stubs later return.
     */
    @Deprecated
    public static final MethodDescriptor<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> METHOD_ROUTE = getRouteMethodHelper();
    @Deprecated
    public static final MethodDescriptor<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> METHOD_OPTIMAL_TRIP = getOptimalTripMethodHelper();
    /**
     * These ids must equal the case labels in MethodHandlers.invoke and the ids passed in
     * bindService; a mismatch sends requests to the wrong handler or into the AssertionError
     * branch.
     */
    public static final int METHODID_ROUTE = 0;
    public static final int METHODID_OPTIMAL_TRIP = 1;
    public static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Double-checked lazy initialization: a lock-free read of the volatile field serves the common
     * case, and only when it is null does the method take the class lock, re-read and build, so
     * concurrent first callers end up with one shared descriptor.
     */
    public static MethodDescriptor<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethodHelper() {
        MethodDescriptor<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethod = RouteServiceGatewayGrpc.getRouteMethod;
        if (getRouteMethod == null) {
            synchronized (RouteServiceGatewayGrpc.class) {
                getRouteMethod = RouteServiceGatewayGrpc.getRouteMethod;
                if (getRouteMethod == null) {
                    MethodDescriptor.Builder<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // Produces the path "mobility.data.services.RouteServiceGateway/Route", which
                    // client and server must agree on for a call to be routed.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("mobility.data.services.RouteServiceGateway", "Route"));
                    builder.setSampledToLocalTracing(true);
                    // The default instances give the proto-lite marshallers the message types they
                    // parse incoming bytes into.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(RouteOuterClass.RouteRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RouteOuterClass.RouteResponse.getDefaultInstance()));
                    // Assigned only after build() has finished, so no reader of the volatile field
                    // sees a half-configured descriptor.
                    RouteServiceGatewayGrpc.getRouteMethod = getRouteMethod = builder.build();
                }
            }
        }

        return getRouteMethod;
    }

    public static MethodDescriptor<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethod() {
        return getRouteMethodHelper();
    }

    public static MethodDescriptor<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethodHelper() {
        MethodDescriptor<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethod = RouteServiceGatewayGrpc.getOptimalTripMethod;
        if (getOptimalTripMethod == null) {
            synchronized (RouteServiceGatewayGrpc.class) {
                getOptimalTripMethod = RouteServiceGatewayGrpc.getOptimalTripMethod;
                if (getOptimalTripMethod == null) {
                    MethodDescriptor.Builder<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("mobility.data.services.RouteServiceGateway", "OptimalTrip"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(RouteOuterClass.OptimalTripRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RouteOuterClass.OptimalTripResponse.getDefaultInstance()));
                    RouteServiceGatewayGrpc.getOptimalTripMethod = getOptimalTripMethod = builder.build();
                }
            }
        }

        return getOptimalTripMethod;
    }

    public static MethodDescriptor<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethod() {
        return getOptimalTripMethodHelper();
    }

    /**
     * Built the same lazy way and lists both method descriptors. The helper calls run while the
     * class lock is already held, and this works because Java monitors are reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = RouteServiceGatewayGrpc.serviceDescriptor;
        if (result == null) {
            synchronized (RouteServiceGatewayGrpc.class) {
                result = RouteServiceGatewayGrpc.serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("mobility.data.services.RouteServiceGateway");
                    builder.addMethod(getRouteMethodHelper());
                    builder.addMethod(getOptimalTripMethodHelper());
                    RouteServiceGatewayGrpc.serviceDescriptor = result = builder.build();
                }
            }
        }

        return result;
    }

    public static RouteServiceGatewayStub newStub(Channel channel) {
        return new RouteServiceGatewayStub(channel);
    }

    public static RouteServiceGatewayBlockingStub newBlockingStub(Channel channel) {
        return new RouteServiceGatewayBlockingStub(channel);
    }

    public static RouteServiceGatewayFutureStub newFutureStub(Channel channel) {
        return new RouteServiceGatewayFutureStub(channel);
    }

    /**
     * Adapts the implementation to the handler interfaces used by ServerCalls; only the unary form
     * is registered in bindService, so just the two-argument invoke handles real traffic.
     */
    public static final class MethodHandlers<Req, Resp> implements UnaryMethod<Req, Resp>, ServerStreamingMethod<Req, Resp>, ClientStreamingMethod<Req, Resp>, io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        public final RouteServiceGatewayImplBase serviceImpl;
        public final int methodId;

        public MethodHandlers(RouteServiceGatewayImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Casts the generic request and observer back to the concrete message types chosen by
         * methodId: 0 goes to route and 1 to optimalTrip.
         */
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.route((RouteOuterClass.RouteRequest) request, (StreamObserver<RouteOuterClass.RouteResponse>) responseObserver);
                    break;
                case 1:
                    this.serviceImpl.optimalTrip((RouteOuterClass.OptimalTripRequest) request, (StreamObserver<RouteOuterClass.OptimalTripResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }

        }

        /**
         * Streaming entry point; no method here is streaming, so reaching it is treated as a
         * broken invariant.
         */
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            throw new AssertionError();
        }
    }

    /**
     * Servers subclass this and override route and optimalTrip; any method left alone answers its
     * caller with an UNIMPLEMENTED status rather than hanging.
     */
    public abstract static class RouteServiceGatewayImplBase implements io.grpc.BindableService {
        public RouteServiceGatewayImplBase() {
        }

        public void route(RouteOuterClass.RouteRequest request, StreamObserver<RouteOuterClass.RouteResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(RouteServiceGatewayGrpc.getRouteMethodHelper(), responseObserver);
        }

        public void optimalTrip(RouteOuterClass.OptimalTripRequest request, StreamObserver<RouteOuterClass.OptimalTripResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), responseObserver);
        }

        /**
         * Pairs each method descriptor with a handler carrying its id, 0 for Route and 1 for
         * OptimalTrip, under the shared service descriptor.
         */
        public final ServerServiceDefinition bindService() {
            ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(RouteServiceGatewayGrpc.getServiceDescriptor());
            builder.addMethod(RouteServiceGatewayGrpc.getRouteMethodHelper(), io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers(this, 0)));
            builder.addMethod(RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers(this, 1)));
            return builder.build();
        }
    }

    /**
     * Asynchronous client: calls return at once and the response or error is delivered to the
     * supplied StreamObserver.
     */
    public static final class RouteServiceGatewayStub extends AbstractStub<RouteServiceGatewayStub> {
        private RouteServiceGatewayStub(Channel channel) {
            super(channel);
        }

        public RouteServiceGatewayStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by AbstractStub to create a copy with changed CallOptions, such as a deadline,
         * while keeping the same channel.
         */
        @Override
        public RouteServiceGatewayStub build(Channel channel, CallOptions callOptions) {
            return new RouteServiceGatewayStub(channel, callOptions);
        }

        public void route(RouteOuterClass.RouteRequest request, StreamObserver<RouteOuterClass.RouteResponse> responseObserver) {
            // Opens a new ClientCall per request with this stub's current call options.
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(RouteServiceGatewayGrpc.getRouteMethodHelper(), this.getCallOptions()), request, responseObserver);
        }

        public void optimalTrip(RouteOuterClass.OptimalTripRequest request, StreamObserver<RouteOuterClass.OptimalTripResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), this.getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Synchronous client: each call blocks the calling thread until the server replies.
     */
    public static final class RouteServiceGatewayBlockingStub extends AbstractStub<RouteServiceGatewayBlockingStub> {
        private RouteServiceGatewayBlockingStub(Channel channel) {
            super(channel);
        }

        public RouteServiceGatewayBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public RouteServiceGatewayBlockingStub build(Channel channel, CallOptions callOptions) {
            return new RouteServiceGatewayBlockingStub(channel, callOptions);
        }

        /**
         * Returns the response directly; a non-OK status is thrown as a runtime exception instead
         * of being returned.
         */
        public RouteOuterClass.RouteResponse route(RouteOuterClass.RouteRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), RouteServiceGatewayGrpc.getRouteMethodHelper(), this.getCallOptions(), request);
        }

        public RouteOuterClass.OptimalTripResponse optimalTrip(RouteOuterClass.OptimalTripRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), this.getCallOptions(), request);
        }
    }

    /**
     * Future-based client: each call returns a ListenableFuture that completes with the response
     * or fails with the call's status.
     */
    public static final class RouteServiceGatewayFutureStub extends AbstractStub<RouteServiceGatewayFutureStub> {
        private RouteServiceGatewayFutureStub(Channel channel) {
            super(channel);
        }

        public RouteServiceGatewayFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public RouteServiceGatewayFutureStub build(Channel channel, CallOptions callOptions) {
            return new RouteServiceGatewayFutureStub(channel, callOptions);
        }

        /**
         * The request is sent immediately; cancelling the returned future cancels the underlying
         * call.
         */
        public ListenableFuture<RouteOuterClass.RouteResponse> route(RouteOuterClass.RouteRequest request) {
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(RouteServiceGatewayGrpc.getRouteMethodHelper(), this.getCallOptions()), request);
        }

        public ListenableFuture<RouteOuterClass.OptimalTripResponse> optimalTrip(RouteOuterClass.OptimalTripRequest request) {
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), this.getCallOptions()), request);
        }
    }
}
