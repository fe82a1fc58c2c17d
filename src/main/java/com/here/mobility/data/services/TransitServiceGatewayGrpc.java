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

/**
 * Holds the single unary Transit method of the service, plus the client stubs and server binding
 * built around it.
 */
public final class TransitServiceGatewayGrpc {

  /**
   * The same name is repeated as a literal where the method descriptor is built, and the two must
   * stay equal.
   */
  public static final String SERVICE_NAME = "mobility.data.services.TransitServiceGateway";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethod;

  /**
   * Set during class loading through the helper, which also fills getTransitMethod. That field has
   * no initialiser of its own, so the value stored here is not reset afterwards.
   */
  @Deprecated // Use {@link #getTransitMethod()} instead.
  public static final MethodDescriptor<Transit.TransitRequest,
      Transit.TransitResponse> METHOD_TRANSIT = getTransitMethodHelper();

  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Uses double-checked lazy creation. The volatile field is read into a local, rechecked under
   * the class lock, and written only once the descriptor is fully built, so all threads share one
   * instance.
   */
  public static MethodDescriptor<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethodHelper() {
    MethodDescriptor<Transit.TransitRequest, Transit.TransitResponse> getTransitMethod;
    if ((getTransitMethod = TransitServiceGatewayGrpc.getTransitMethod) == null) {
      synchronized (TransitServiceGatewayGrpc.class) {
        if ((getTransitMethod = TransitServiceGatewayGrpc.getTransitMethod) == null) {
          r0.b<Transit.TransitRequest, Transit.TransitResponse> builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          // The full method name is the service name plus "Transit".
          builder.d = MethodDescriptor.generateFullMethodName(
              "mobility.data.services.TransitServiceGateway", "Transit");
          builder.h = true;
          builder.a = ProtoLiteUtils.a(
              Transit.TransitRequest.getDefaultInstance());
          builder.b = new b.a<>(
              Transit.TransitResponse.getDefaultInstance());
          TransitServiceGatewayGrpc.getTransitMethod = getTransitMethod = builder.a();
        }
      }
    }
    return getTransitMethod;
  }

  public static MethodDescriptor<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethod() {
    return getTransitMethodHelper();
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TransitServiceGatewayStub newStub(Channel channel) {
    return new TransitServiceGatewayStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TransitServiceGatewayBlockingStub newBlockingStub(
      Channel channel) {
    return new TransitServiceGatewayBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TransitServiceGatewayFutureStub newFutureStub(
      Channel channel) {
    return new TransitServiceGatewayFutureStub(channel);
  }

  public static abstract class TransitServiceGatewayImplBase implements io.grpc.BindableService {

    public void transit(Transit.TransitRequest request,
        StreamObserver<Transit.TransitResponse> responseObserver) {
      // Subclasses override this. Without an override, the call is handed to e_2.a with the method
      // descriptor and the observer.
      d.a.c.b.g.e_2.a(getTransitMethodHelper(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the binding. The one method is routed through
     * MethodHandlers under METHODID_TRANSIT.
     */
    @java.lang.Override public final ServerServiceDefinition bindService() {
      c1.b builder = ServerServiceDefinition.builder(TransitServiceGatewayGrpc.getServiceDescriptor());
      builder.a(
          getTransitMethodHelper(),
          new ServerCalls(
            new MethodHandlers<
              Transit.TransitRequest,
              Transit.TransitResponse>(
                this, METHODID_TRANSIT)));
      return builder.a();
    }
  }

  public static final class TransitServiceGatewayStub extends AbstractStub<TransitServiceGatewayStub> {
    private TransitServiceGatewayStub(Channel channel) {
      super(channel);
    }

    public TransitServiceGatewayStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TransitServiceGatewayStub build(Channel channel,
        CallOptions callOptions) {
      // Always returns a new stub of the same type with the given channel and options, leaving
      // this one unchanged.
      return new TransitServiceGatewayStub(channel, callOptions);
    }

    public void transit(Transit.TransitRequest request,
        StreamObserver<Transit.TransitResponse> responseObserver) {
      // The channel is asked for a call on every invocation, using this stub's current call
      // options.
      ClientCalls.a(
          getChannel().a(getTransitMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class TransitServiceGatewayBlockingStub extends AbstractStub<TransitServiceGatewayBlockingStub> {
    private TransitServiceGatewayBlockingStub(Channel channel) {
      super(channel);
    }

    public TransitServiceGatewayBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TransitServiceGatewayBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new TransitServiceGatewayBlockingStub(channel, callOptions);
    }

    public Transit.TransitResponse transit(Transit.TransitRequest request) {
      return ClientCalls.a(
          getChannel(), getTransitMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class TransitServiceGatewayFutureStub extends AbstractStub<TransitServiceGatewayFutureStub> {
    private TransitServiceGatewayFutureStub(Channel channel) {
      super(channel);
    }

    public TransitServiceGatewayFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TransitServiceGatewayFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new TransitServiceGatewayFutureStub(channel, callOptions);
    }

    public ListenableFuture<Transit.TransitResponse> transit(
        Transit.TransitRequest request) {
      return ClientCalls.a(
          getChannel().a(getTransitMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Must match the case in MethodHandlers.invoke. Any other id falls to the default branch and
   * throws AssertionError.
   */
  public static final int METHODID_TRANSIT = 0;

  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final TransitServiceGatewayImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TransitServiceGatewayImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_TRANSIT:
          serviceImpl.transit((Transit.TransitRequest) request,
              (StreamObserver<Transit.TransitResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // Has no cases, so every call throws AssertionError. The only method is built as
      // r0.d_2.UNARY.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Uses the same double-checked pattern as the method helper. Building the descriptor calls that
   * helper, so the method descriptor also exists once this returns.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TransitServiceGatewayGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.a(getTransitMethodHelper());
          // Written to the volatile field only after the builder is complete.
          serviceDescriptor = result = new ServiceDescriptor(builder);
        }
      }
    }
    return result;
  }
}
