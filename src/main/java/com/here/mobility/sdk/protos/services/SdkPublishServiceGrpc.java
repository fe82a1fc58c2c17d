/*
 * Defines one unary gRPC call, PublishEvents on SdkPublishService, which sends a BatchRequest and
 * gets back a PublishResponse. Clients use it through asynchronous, blocking or future stubs, and
 * servers through an abstract base class. The method descriptor and service descriptor are built
 * lazily once, under the class monitor, and cached in static volatile fields read by stubs and
 * server binding alike. On a client, each stub call fetches the descriptor and opens a call on the
 * stub's Channel with its CallOptions. On a server, bindService registers MethodHandlers with id
 * 0, which casts the request and observer and forwards them to publishEvents.
 */
package com.here.mobility.sdk.protos.services;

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

public final class SdkPublishServiceGrpc {

  /**
   * Must equal the service part of the full method name in the helper, since
   * ServiceDescriptor.Builder rejects methods whose service name differs.
   */
  public static final String SERVICE_NAME = "com.here.mobility.sdk.protos.services.SdkPublishService";

  // Method descriptor, created lazily on first use.
  public static volatile MethodDescriptor<SdkPublishServiceProto.BatchRequest,
      SdkPublishServiceProto.PublishResponse> getPublishEventsMethod;

  /**
   * Initialized when the class loads by way of the helper, so it refers to the same descriptor
   * later returned by getPublishEventsMethod().
   */
  @Deprecated
  public static final MethodDescriptor<SdkPublishServiceProto.BatchRequest,
      SdkPublishServiceProto.PublishResponse> METHOD_PUBLISH_EVENTS = getPublishEventsMethodHelper();

  /**
   * Delegates to the helper, giving all callers the one cached descriptor.
   */
  public static MethodDescriptor<SdkPublishServiceProto.BatchRequest,
      SdkPublishServiceProto.PublishResponse> getPublishEventsMethod() {
    return getPublishEventsMethodHelper();
  }

  public static MethodDescriptor<SdkPublishServiceProto.BatchRequest,
      SdkPublishServiceProto.PublishResponse> getPublishEventsMethodHelper() {
    MethodDescriptor<SdkPublishServiceProto.BatchRequest, SdkPublishServiceProto.PublishResponse> getPublishEventsMethod;
    // A single volatile read into a local; once the descriptor exists, callers return without
    // locking.
    if ((getPublishEventsMethod = SdkPublishServiceGrpc.getPublishEventsMethod) == null) {
      synchronized (SdkPublishServiceGrpc.class) {
        // The second check under the lock stops two threads that both saw null from each building
        // and publishing a descriptor.
        if ((getPublishEventsMethod = SdkPublishServiceGrpc.getPublishEventsMethod) == null) {
          MethodDescriptor.Builder<SdkPublishServiceProto.BatchRequest, SdkPublishServiceProto.PublishResponse> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Produces "com.here.mobility.sdk.protos.services.SdkPublishService/PublishEvents", the
          // path that client calls carry and the server dispatches on.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "com.here.mobility.sdk.protos.services.SdkPublishService", "PublishEvents"));
          // Marks calls of this method for sampling in local tracing.
          builder.setSampledToLocalTracing(true);
          // Marshallers built from the default instances turn bytes on the wire into BatchRequest
          // and PublishResponse messages.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              SdkPublishServiceProto.BatchRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              SdkPublishServiceProto.PublishResponse.getDefaultInstance()));
          // Published to the volatile field only after build() completes, so other threads never
          // see a half-built descriptor.
          SdkPublishServiceGrpc.getPublishEventsMethod = getPublishEventsMethod = builder.build();
        }
      }
    }
    return getPublishEventsMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static SdkPublishServiceStub newStub(Channel channel) {
    return new SdkPublishServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static SdkPublishServiceBlockingStub newBlockingStub(
      Channel channel) {
    return new SdkPublishServiceBlockingStub(channel);
  }

  /**
   * Creates a new future-style stub for the service
   */
  public static SdkPublishServiceFutureStub newFutureStub(
      Channel channel) {
    return new SdkPublishServiceFutureStub(channel);
  }

  /**
   * Server implementations extend this, override publishEvents, and hand the instance to a gRPC
   * server, which calls bindService.
   */
  public static abstract class SdkPublishServiceImplBase implements io.grpc.BindableService {

    public void publishEvents(SdkPublishServiceProto.BatchRequest request,
        StreamObserver<SdkPublishServiceProto.PublishResponse> responseObserver) {
      // Without an override, every call ends with an UNIMPLEMENTED status and no response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPublishEventsMethodHelper(), responseObserver);
    }

    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // Pairs the publishEvents descriptor with a unary handler carrying METHODID_PUBLISH_EVENTS,
      // the id MethodHandlers.invoke switches on.
      builder.addMethod(
            getPublishEventsMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SdkPublishServiceProto.BatchRequest,
                SdkPublishServiceProto.PublishResponse>(
                  this, METHODID_PUBLISH_EVENTS)));
      return builder.build();
    }
  }

  /**
   * Asynchronous stub: the response is delivered to a StreamObserver supplied by the caller.
   */
  public static final class SdkPublishServiceStub extends AbstractStub<SdkPublishServiceStub> {
    /**
     * Private, so outside code gets this form only through newStub, which leaves CallOptions at
     * their defaults.
     */
    private SdkPublishServiceStub(Channel channel) {
      super(channel);
    }

    public SdkPublishServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with... methods, for example withDeadline, to return a new
     * stub with updated options on the same channel.
     */
    @Override
    public SdkPublishServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new SdkPublishServiceStub(channel, callOptions);
    }

    public void publishEvents(SdkPublishServiceProto.BatchRequest request,
        StreamObserver<SdkPublishServiceProto.PublishResponse> responseObserver) {
      // Does not wait; the observer receives onNext and onCompleted on success, or onError with
      // the failure.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPublishEventsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class SdkPublishServiceBlockingStub extends AbstractStub<SdkPublishServiceBlockingStub> {
    private SdkPublishServiceBlockingStub(Channel channel) {
      super(channel);
    }

    public SdkPublishServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public SdkPublishServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new SdkPublishServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits on the calling thread for the single response; a failed call is thrown as a
     * StatusRuntimeException.
     */
    public SdkPublishServiceProto.PublishResponse publishEvents(SdkPublishServiceProto.BatchRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getPublishEventsMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class SdkPublishServiceFutureStub extends AbstractStub<SdkPublishServiceFutureStub> {
    private SdkPublishServiceFutureStub(Channel channel) {
      super(channel);
    }

    public SdkPublishServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public SdkPublishServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new SdkPublishServiceFutureStub(channel, callOptions);
    }

    public ListenableFuture<SdkPublishServiceProto.PublishResponse> publishEvents(
        SdkPublishServiceProto.BatchRequest request) {
      // The ListenableFuture completes with the response or fails carrying the call's status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getPublishEventsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * The only method id; a handler built with any other value throws in invoke.
   */
  public static final int METHODID_PUBLISH_EVENTS = 0;

  /**
   * Covers unary and all three streaming shapes, though bindService wires it only through
   * asyncUnaryCall.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final SdkPublishServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(SdkPublishServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts are sound because this id is registered only with the
      // BatchRequest/PublishResponse descriptor.
      switch (methodId) {
        case METHODID_PUBLISH_EVENTS:
          serviceImpl.publishEvents((SdkPublishServiceProto.BatchRequest) request,
              (StreamObserver<SdkPublishServiceProto.PublishResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // No streaming method is defined, so any id lands in the default branch and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Lazily filled by getServiceDescriptor and null before its first call.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Locks the same class monitor as the method helper; calling that helper inside this block
      // does not deadlock because Java monitors are reentrant.
      synchronized (SdkPublishServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Goes through the helper, so the method descriptor is created here if it does not exist
          // yet.
          builder.addMethod(getPublishEventsMethodHelper());
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
