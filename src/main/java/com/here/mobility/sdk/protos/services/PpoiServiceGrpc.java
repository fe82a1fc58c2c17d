/*
 * Describes one unary gRPC call, GetPOIs on the PpoiService service, which takes a POIRequest and
 * returns a POIResponse. Clients reach it through asynchronous, blocking and future stubs, and
 * servers through an abstract base class. The method descriptor and the service descriptor are
 * each built lazily once and kept in static volatile fields, so stub calls and server binding use
 * the same instances. A stub wraps a Channel and starts each call with that descriptor and its own
 * CallOptions, while bindService sends incoming calls through MethodHandlers to the overridden
 * getPOIs.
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

public final class PpoiServiceGrpc {

  /**
   * ServiceDescriptor.Builder checks that each added method belongs to this service name, so the
   * literal in the helper must stay identical to it.
   */
  public static final String SERVICE_NAME = "com.here.mobility.sdk.protos.services.PpoiService";

  // Method descriptor, created lazily on first use.
  public static volatile MethodDescriptor<PpoiServiceProto.POIRequest,
      PpoiServiceProto.POIResponse> getGetPOIsMethod;

  /**
   * Filled during class initialization by calling the helper, so once the class is loaded it holds
   * the same instance that the lazy field caches.
   */
  @Deprecated
  public static final MethodDescriptor<PpoiServiceProto.POIRequest,
      PpoiServiceProto.POIResponse> METHOD_GET_POIS = getGetPOIsMethodHelper();

  /**
   * Delegates to the helper, so every caller gets the one shared descriptor.
   */
  public static MethodDescriptor<PpoiServiceProto.POIRequest,
      PpoiServiceProto.POIResponse> getGetPOIsMethod() {
    return getGetPOIsMethodHelper();
  }

  public static MethodDescriptor<PpoiServiceProto.POIRequest,
      PpoiServiceProto.POIResponse> getGetPOIsMethodHelper() {
    MethodDescriptor<PpoiServiceProto.POIRequest, PpoiServiceProto.POIResponse> getGetPOIsMethod;
    // Double-checked locking: the volatile field is read once into a local, so after
    // initialization the common path takes no lock.
    if ((getGetPOIsMethod = PpoiServiceGrpc.getGetPOIsMethod) == null) {
      synchronized (PpoiServiceGrpc.class) {
        // Re-read under the class monitor because another thread may have built the descriptor
        // while this one waited; without it two distinct descriptors could be published.
        if ((getGetPOIsMethod = PpoiServiceGrpc.getGetPOIsMethod) == null) {
          MethodDescriptor.Builder<PpoiServiceProto.POIRequest, PpoiServiceProto.POIResponse> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Joins service and method with a slash, giving
          // "com.here.mobility.sdk.protos.services.PpoiService/GetPOIs", the path on which client
          // and server match calls.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "com.here.mobility.sdk.protos.services.PpoiService", "GetPOIs"));
          builder.setSampledToLocalTracing(true);
          // The default instances act as prototypes, so the lite marshallers parse wire bytes into
          // the right message types.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              PpoiServiceProto.POIRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              PpoiServiceProto.POIResponse.getDefaultInstance()));
          // The shared field is written only after build() returns, so the volatile write
          // publishes a fully built descriptor.
          PpoiServiceGrpc.getGetPOIsMethod = getGetPOIsMethod = builder.build();
        }
      }
    }
    return getGetPOIsMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static PpoiServiceStub newStub(Channel channel) {
    return new PpoiServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static PpoiServiceBlockingStub newBlockingStub(
      Channel channel) {
    return new PpoiServiceBlockingStub(channel);
  }

  /**
   * Creates a new future-style stub for the service
   */
  public static PpoiServiceFutureStub newFutureStub(
      Channel channel) {
    return new PpoiServiceFutureStub(channel);
  }

  /**
   * Servers subclass this, override getPOIs and register the instance with a gRPC server through
   * bindService.
   */
  public static abstract class PpoiServiceImplBase implements io.grpc.BindableService {

    public void getPOIs(PpoiServiceProto.POIRequest request,
        StreamObserver<PpoiServiceProto.POIResponse> responseObserver) {
      // Until overridden, each call is answered with an UNIMPLEMENTED status instead of a
      // response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPOIsMethodHelper(), responseObserver);
    }

    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // asyncUnaryCall adapts the handler to a unary server call, handing it one request and a
      // response observer.
      builder.addMethod(
            getGetPOIsMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                PpoiServiceProto.POIRequest,
                PpoiServiceProto.POIResponse>(
                  this, METHODID_GET_POIS)));
      return builder.build();
    }
  }

  /**
   * Results arrive on the caller's StreamObserver rather than as a return value.
   */
  public static final class PpoiServiceStub extends AbstractStub<PpoiServiceStub> {
    /**
     * Uses default CallOptions; the public two-argument constructor carries custom ones.
     */
    private PpoiServiceStub(Channel channel) {
      super(channel);
    }

    public PpoiServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with... methods, such as withDeadline, call this to make a copy carrying the
     * changed options.
     */
    @Override
    public PpoiServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new PpoiServiceStub(channel, callOptions);
    }

    public void getPOIs(PpoiServiceProto.POIRequest request,
        StreamObserver<PpoiServiceProto.POIResponse> responseObserver) {
      // Returns at once; the observer later gets onNext with the response and then onCompleted, or
      // onError on failure.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPOIsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class PpoiServiceBlockingStub extends AbstractStub<PpoiServiceBlockingStub> {
    private PpoiServiceBlockingStub(Channel channel) {
      super(channel);
    }

    public PpoiServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PpoiServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new PpoiServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the response arrives; a failed call surfaces as a
     * StatusRuntimeException.
     */
    public PpoiServiceProto.POIResponse getPOIs(PpoiServiceProto.POIRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetPOIsMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class PpoiServiceFutureStub extends AbstractStub<PpoiServiceFutureStub> {
    private PpoiServiceFutureStub(Channel channel) {
      super(channel);
    }

    public PpoiServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PpoiServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new PpoiServiceFutureStub(channel, callOptions);
    }

    public ListenableFuture<PpoiServiceProto.POIResponse> getPOIs(
        PpoiServiceProto.POIRequest request) {
      // The returned future completes with the response or fails with the call's status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPOIsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * The single method id, matched in MethodHandlers.invoke to pick the server method.
   */
  public static final int METHODID_GET_POIS = 0;

  /**
   * Implements all four server call shapes, but bindService registers it only as a unary handler.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final PpoiServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(PpoiServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs METHODID_GET_POIS with the
      // POIRequest/POIResponse descriptor.
      switch (methodId) {
        case METHODID_GET_POIS:
          serviceImpl.getPOIs((PpoiServiceProto.POIRequest) request,
              (StreamObserver<PpoiServiceProto.POIResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // There are no streaming methods, so every id falls to the default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached by getServiceDescriptor; null until its first call.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same class monitor as the method-descriptor helper; the helper's nested lock on it is
      // allowed because Java monitors are reentrant.
      synchronized (PpoiServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Calls the helper rather than reading the field, so the method descriptor is built here
          // if nothing has requested it yet.
          builder.addMethod(getGetPOIsMethodHelper());
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
