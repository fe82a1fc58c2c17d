/*
 * Describes the gRPC contract for a time zone lookup service with a single unary call,
 * FindTimeZone, that maps one Timezone.TimeZoneRequest to one Timezone.TimeZoneResponse. The
 * method and service descriptors are created lazily on first use and cached in static volatile
 * fields, and every client stub and the server binding reach them through the helper method.
 * Servers extend TimeZoneServiceImplBase, whose bindService routes requests through MethodHandlers
 * with id 0, and clients pick an asynchronous, blocking or future stub built on a Channel.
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

public final class TimeZoneServiceGrpc {

    /**
     * Repeated as a literal in the method builder and in getServiceDescriptor; all three must stay
     * identical.
     */
    public static final String SERVICE_NAME = "mobility.data.services.TimeZoneService";
    /**
     * Null until getFindTimeZoneMethodHelper first runs, after which it holds the one shared
     * descriptor.
     */
    public static volatile MethodDescriptor<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> getFindTimeZoneMethod;
    /**
     * Set while the class initializes by calling the helper, so it is the same instance the stubs
     * use.
     */
    @Deprecated
    public static final MethodDescriptor<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> METHOD_FIND_TIME_ZONE = getFindTimeZoneMethodHelper();
    /**
     * Must match the case label in MethodHandlers.invoke and the id passed in bindService.
     */
    public static final int METHODID_FIND_TIME_ZONE = 0;
    public static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Reads the volatile field without locking and only locks, re-checks and builds when it is
     * still null, so racing first callers share a single descriptor.
     */
    public static MethodDescriptor<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> getFindTimeZoneMethodHelper() {
        MethodDescriptor<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> getFindTimeZoneMethod = TimeZoneServiceGrpc.getFindTimeZoneMethod;
        if (getFindTimeZoneMethod == null) {
            synchronized (TimeZoneServiceGrpc.class) {
                getFindTimeZoneMethod = TimeZoneServiceGrpc.getFindTimeZoneMethod;
                if (getFindTimeZoneMethod == null) {
                    MethodDescriptor.Builder<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // Yields "mobility.data.services.TimeZoneService/FindTimeZone", the path both
                    // sides must use.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("mobility.data.services.TimeZoneService", "FindTimeZone"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(Timezone.TimeZoneRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Timezone.TimeZoneResponse.getDefaultInstance()));
                    TimeZoneServiceGrpc.getFindTimeZoneMethod = getFindTimeZoneMethod = builder.build();
                }
            }
        }

        return getFindTimeZoneMethod;
    }

    public static MethodDescriptor<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> getFindTimeZoneMethod() {
        return getFindTimeZoneMethodHelper();
    }

    /**
     * Lazily builds a service descriptor containing just the FindTimeZone method; calling the
     * helper while already holding the class lock works because the monitor is reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = TimeZoneServiceGrpc.serviceDescriptor;
        if (result == null) {
            synchronized (TimeZoneServiceGrpc.class) {
                result = TimeZoneServiceGrpc.serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("mobility.data.services.TimeZoneService");
                    builder.addMethod(getFindTimeZoneMethodHelper());
                    TimeZoneServiceGrpc.serviceDescriptor = result = builder.build();
                }
            }
        }

        return result;
    }

    public static TimeZoneServiceStub newStub(Channel channel) {
        return new TimeZoneServiceStub(channel);
    }

    public static TimeZoneServiceBlockingStub newBlockingStub(Channel channel) {
        return new TimeZoneServiceBlockingStub(channel);
    }

    public static TimeZoneServiceFutureStub newFutureStub(Channel channel) {
        return new TimeZoneServiceFutureStub(channel);
    }

    /**
     * Unary adapter passed to ServerCalls; with only one method, any methodId other than 0 is an
     * invariant failure.
     */
    public static final class MethodHandlers<Req, Resp> implements UnaryMethod<Req, Resp>, ServerStreamingMethod<Req, Resp>, ClientStreamingMethod<Req, Resp>, io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        public final TimeZoneServiceImplBase serviceImpl;
        public final int methodId;

        public MethodHandlers(TimeZoneServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Casts the generic arguments back to the time zone message types before delegating to
         * findTimeZone.
         */
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.findTimeZone((Timezone.TimeZoneRequest) request, (StreamObserver<Timezone.TimeZoneResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }

        }

        /**
         * Streaming entry point; the service has no streaming method, so this path is never
         * registered.
         */
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            throw new AssertionError();
        }
    }

    /**
     * Subclasses override findTimeZone; left as is, it answers the caller with an UNIMPLEMENTED
     * status.
     */
    public abstract static class TimeZoneServiceImplBase implements io.grpc.BindableService {
        public TimeZoneServiceImplBase() {
        }

        public void findTimeZone(Timezone.TimeZoneRequest request, StreamObserver<Timezone.TimeZoneResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), responseObserver);
        }

        /**
         * Binds the descriptor from getFindTimeZoneMethodHelper to a handler with id 0, matching
         * METHODID_FIND_TIME_ZONE.
         */
        public final ServerServiceDefinition bindService() {
            ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(TimeZoneServiceGrpc.getServiceDescriptor());
            builder.addMethod(TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers(this, 0)));
            return builder.build();
        }
    }

    /**
     * Asynchronous client whose result or error arrives on the supplied StreamObserver.
     */
    public static final class TimeZoneServiceStub extends AbstractStub<TimeZoneServiceStub> {
        private TimeZoneServiceStub(Channel channel) {
            super(channel);
        }

        public TimeZoneServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Lets AbstractStub derive copies with new CallOptions on the same channel.
         */
        @Override
        public TimeZoneServiceStub build(Channel channel, CallOptions callOptions) {
            return new TimeZoneServiceStub(channel, callOptions);
        }

        public void findTimeZone(Timezone.TimeZoneRequest request, StreamObserver<Timezone.TimeZoneResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), this.getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking client that waits on the calling thread for the reply.
     */
    public static final class TimeZoneServiceBlockingStub extends AbstractStub<TimeZoneServiceBlockingStub> {
        private TimeZoneServiceBlockingStub(Channel channel) {
            super(channel);
        }

        public TimeZoneServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TimeZoneServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new TimeZoneServiceBlockingStub(channel, callOptions);
        }

        /**
         * A failed call surfaces as a thrown runtime exception carrying its status.
         */
        public Timezone.TimeZoneResponse findTimeZone(Timezone.TimeZoneRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), this.getCallOptions(), request);
        }
    }

    /**
     * Future-based client returning a ListenableFuture per call.
     */
    public static final class TimeZoneServiceFutureStub extends AbstractStub<TimeZoneServiceFutureStub> {
        private TimeZoneServiceFutureStub(Channel channel) {
            super(channel);
        }

        public TimeZoneServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TimeZoneServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return new TimeZoneServiceFutureStub(channel, callOptions);
        }

        /**
         * Creates a fresh ClientCall with the stub's current options and sends the request at
         * once.
         */
        public ListenableFuture<Timezone.TimeZoneResponse> findTimeZone(Timezone.TimeZoneRequest request) {
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), this.getCallOptions()), request);
        }
    }
}
