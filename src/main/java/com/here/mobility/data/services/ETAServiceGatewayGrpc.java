/*
 * Describes the gRPC service mobility.data.services.ETAServiceGateway, which has one unary method,
 * CalcETA, taking an Eta.ETARequest and returning an Eta.ETAResponse. The method descriptor and
 * service descriptor are each built lazily once and then shared. Clients choose an async, blocking
 * or future stub over a Channel, and each stub issues the call through that descriptor. A server
 * extends ETAServiceGatewayImplBase and overrides calcETA, and bindService routes incoming calls
 * through MethodHandlers, which dispatches on an integer method id.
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

public final class ETAServiceGatewayGrpc {

  /**
   * getCalcETAMethodHelper repeats this service name as a literal, so the two must change
   * together.
   */
  public static final String SERVICE_NAME = "mobility.data.services.ETAServiceGateway";

  // Static method descriptors that strictly reflect the proto.
  @java.lang.Deprecated
  public static final MethodDescriptor<Eta.ETARequest,
      Eta.ETAResponse> METHOD_CALC_ETA = getCalcETAMethodHelper();

  /**
   * Cache for the CalcETA descriptor; volatile so a descriptor written inside the synchronized
   * block is seen fully built by threads that read it without locking.
   */
  public static volatile MethodDescriptor<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethod;

  public static MethodDescriptor<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethod() {
    return getCalcETAMethodHelper();
  }

  public static MethodDescriptor<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethodHelper() {
    MethodDescriptor<Eta.ETARequest, Eta.ETAResponse> getCalcETAMethod;
    // The local copy means the value checked is the same one returned, with a single volatile read
    // on the fast path.
    if ((getCalcETAMethod = ETAServiceGatewayGrpc.getCalcETAMethod) == null) {
      synchronized (ETAServiceGatewayGrpc.class) {
        if ((getCalcETAMethod = ETAServiceGatewayGrpc.getCalcETAMethod) == null) {
          // Describes CalcETA as one request and one response, named
          // "mobility.data.services.ETAServiceGateway/CalcETA". Its marshallers serialize through
          // the protobuf-lite default instances of the request and response types.
          MethodDescriptor.Builder<Eta.ETARequest, Eta.ETAResponse> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.ETAServiceGateway", "CalcETA"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              Eta.ETARequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Eta.ETAResponse.getDefaultInstance()));
          // Stores into the shared field and the local at once, so the returned descriptor is
          // exactly the one cached.
          ETAServiceGatewayGrpc.getCalcETAMethod = getCalcETAMethod = builder.build();
        }
      }
    }
    return getCalcETAMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ETAServiceGatewayStub newStub(Channel channel) {
    return new ETAServiceGatewayStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ETAServiceGatewayBlockingStub newBlockingStub(
      Channel channel) {
    return new ETAServiceGatewayBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ETAServiceGatewayFutureStub newFutureStub(
      Channel channel) {
    return new ETAServiceGatewayFutureStub(channel);
  }

  public static abstract class ETAServiceGatewayImplBase implements io.grpc.BindableService {

    public void calcETA(Eta.ETARequest request,
        StreamObserver<Eta.ETAResponse> responseObserver) {
      // The default body answers the call with an UNIMPLEMENTED status, so a subclass that does
      // not override calcETA still replies instead of leaving the client waiting.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCalcETAMethodHelper(), responseObserver);
    }

    /**
     * Final so subclasses cannot change routing. CalcETA is registered with a handler carrying
     * METHODID_CALC_ETA, which MethodHandlers.invoke maps back to calcETA on this object.
     */
    @Override public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
          getCalcETAMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Eta.ETARequest,
                Eta.ETAResponse>(
                  this, METHODID_CALC_ETA)));
      return builder.build();
    }
  }

  public static final class ETAServiceGatewayStub extends AbstractStub<ETAServiceGatewayStub> {
    private ETAServiceGatewayStub(
        Channel channel) {
      super(channel);
    }

    public ETAServiceGatewayStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when deriving a stub with changed call options, such as a deadline,
     * so the derived stub keeps this concrete type.
     */
    @Override
    public ETAServiceGatewayStub build(
        Channel channel,
        CallOptions callOptions) {
      return new ETAServiceGatewayStub(channel, callOptions);
    }

    public void calcETA(Eta.ETARequest request,
        StreamObserver<Eta.ETAResponse> responseObserver) {
      // Returns at once; the response or the error arrives later through responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCalcETAMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class ETAServiceGatewayBlockingStub extends AbstractStub<ETAServiceGatewayBlockingStub> {
    private ETAServiceGatewayBlockingStub(
        Channel channel) {
      super(channel);
    }

    public ETAServiceGatewayBlockingStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ETAServiceGatewayBlockingStub build(
        Channel channel,
        CallOptions callOptions) {
      return new ETAServiceGatewayBlockingStub(channel, callOptions);
    }

    public Eta.ETAResponse calcETA(Eta.ETARequest request) {
      // Blocks the calling thread until the response arrives; a failed call is thrown as a
      // StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCalcETAMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class ETAServiceGatewayFutureStub extends AbstractStub<ETAServiceGatewayFutureStub> {
    private ETAServiceGatewayFutureStub(
        Channel channel) {
      super(channel);
    }

    public ETAServiceGatewayFutureStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ETAServiceGatewayFutureStub build(
        Channel channel,
        CallOptions callOptions) {
      return new ETAServiceGatewayFutureStub(channel, callOptions);
    }

    public ListenableFuture<Eta.ETAResponse> calcETA(
        Eta.ETARequest request) {
      // The returned future completes with the response or fails with the call's error status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCalcETAMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * The id stored in MethodHandlers and switched on in invoke; every RPC needs its own distinct
   * value and a matching case there.
   */
  public static final int METHODID_CALC_ETA = 0;

  /**
   * Implements all four handler shapes so one class can serve any kind of method; only the unary
   * invoke has a real case, for CalcETA.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final ETAServiceGatewayImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(ETAServiceGatewayImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Any other id throws AssertionError, since bindService creates handlers only with
      // METHODID_CALC_ETA.
      switch (methodId) {
        case METHODID_CALC_ETA:
          serviceImpl.calcETA((Eta.ETARequest) request,
              (StreamObserver<Eta.ETAResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so every id ends in AssertionError here.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Built with the same lazy double-checked pattern as the method descriptor; the service
   * descriptor lists CalcETA by reusing that shared method descriptor.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ETAServiceGatewayGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getCalcETAMethodHelper());
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
