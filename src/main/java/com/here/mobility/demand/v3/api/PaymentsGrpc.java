/*
 * Client stubs and server binding for the gRPC service demand.v3.api.Payments, whose single unary
 * call GetRidePayment takes a GetRidePaymentRequest and returns a RidePayment. The method and
 * service descriptors are built lazily, once, and cached in volatile statics, with protobuf-lite
 * marshallers based on each message's DEFAULT_INSTANCE. Clients pick an async, blocking or future
 * stub over a Channel; servers subclass PaymentsImplBase, whose bindService routes incoming calls
 * through MethodHandlers by method id to the overriding getRidePayment.
 */
package com.here.mobility.demand.v3.api;

import io.grpc.stub.ServerCalls;

import com.here.mobility.demand.v2.s2s.GetRidePaymentRequest;
import com.here.mobility.demand.v3.common.RidePayment;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.BindableService;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls.BidiStreamingMethod;
import io.grpc.stub.ServerCalls.ServerStreamingMethod;
import io.grpc.stub.ServerCalls.UnaryMethod;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.Channel;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;

import java.util.List;

public final class PaymentsGrpc {

  public static final String SERVICE_NAME = "demand.v3.api.Payments";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<GetRidePaymentRequest,
      RidePayment> getGetRidePaymentMethod;

  /**
   * The volatile field is read into a local, checked again under the class lock, and only then
   * built and published, so concurrent first callers all share one descriptor.
   */
  public static MethodDescriptor<GetRidePaymentRequest,
      RidePayment> getGetRidePaymentMethod() {
    MethodDescriptor<GetRidePaymentRequest, RidePayment> getGetRidePaymentMethod;
    if ((getGetRidePaymentMethod = PaymentsGrpc.getGetRidePaymentMethod) == null) {
      synchronized (PaymentsGrpc.class) {
        if ((getGetRidePaymentMethod = PaymentsGrpc.getGetRidePaymentMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins service and method with a slash, giving
          // demand.v3.api.Payments/GetRidePayment, the path client and server must agree on.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v3.api.Payments", "GetRidePayment"));
          builder.setSampledToLocalTracing(true);
          // Each marshaller parses with its type's DEFAULT_INSTANCE parser and writes the protobuf
          // encoding.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRidePaymentRequest.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RidePayment.DEFAULT_INSTANCE));
          PaymentsGrpc.getGetRidePaymentMethod = getGetRidePaymentMethod = builder.build();
        }
      }
    }
    return getGetRidePaymentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PaymentsStub newStub(Channel channel) {
    return new PaymentsStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PaymentsBlockingStub newBlockingStub(
      Channel channel) {
    return new PaymentsBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PaymentsFutureStub newFutureStub(
      Channel channel) {
    return new PaymentsFutureStub(channel);
  }

  public static abstract class PaymentsImplBase implements BindableService {

    /**
     * By default the call is answered with status UNIMPLEMENTED; a server overrides this and
     * completes the call through responseObserver.
     */
    public void getRidePayment(GetRidePaymentRequest request,
        StreamObserver<RidePayment> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRidePaymentMethod(), responseObserver);
    }

    /**
     * Registers the one method with a unary handler tied to this instance; it uses the same
     * descriptor that getServiceDescriptor lists, so the two stay consistent.
     */
    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
              getGetRidePaymentMethod(),
              io.grpc.stub.ServerCalls.asyncUnaryCall(
                      new MethodHandlers<
                              GetRidePaymentRequest,
                              RidePayment>(
                              this, METHODID_GET_RIDE_PAYMENT)));
      return builder.build();
    }
  }

  public static final class PaymentsStub extends AbstractStub<PaymentsStub> {
    public PaymentsStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public PaymentsStub(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PaymentsStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PaymentsStub(channel, callOptions);
    }

    public void getRidePayment(GetRidePaymentRequest request,
        StreamObserver<RidePayment> responseObserver) {
      // Returns at once; the reply or the error arrives later on responseObserver.
      ClientCalls.asyncUnaryCall(getChannel().newCall(getGetRidePaymentMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class PaymentsBlockingStub extends AbstractStub<PaymentsBlockingStub> {
    public PaymentsBlockingStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public PaymentsBlockingStub(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PaymentsBlockingStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PaymentsBlockingStub(channel, callOptions);
    }

    public RidePayment getRidePayment(GetRidePaymentRequest request) {
      // Blocks the calling thread until the reply arrives; a failed call surfaces as
      // StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(getChannel(), getGetRidePaymentMethod(), getCallOptions(), request);
    }
  }

  public static final class PaymentsFutureStub extends AbstractStub<PaymentsFutureStub> {
    public PaymentsFutureStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public PaymentsFutureStub(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PaymentsFutureStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PaymentsFutureStub(channel, callOptions);
    }

    public ListenableFuture<RidePayment> getRidePayment(
        GetRidePaymentRequest request) {
      // Returns at once; the future completes with the reply or fails with the call's status.
      return ClientCalls.futureUnaryCall(getChannel().newCall(getGetRidePaymentMethod(), getCallOptions()), request);
    }
  }

  /**
   * MethodHandlers switches on this id, so each bound method needs its own distinct value.
   */
  public static final int METHODID_GET_RIDE_PAYMENT = 0;

  /**
   * Implements all four handler shapes so one class can back any kind of method; only the unary
   * form is bound in this service.
   */
  private static final class MethodHandlers<Req, Resp> implements
          UnaryMethod<Req, Resp>,
          ServerStreamingMethod<Req, Resp>,
          io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
          BidiStreamingMethod<Req, Resp> {
    public final PaymentsImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(PaymentsImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // An unknown id could only come from a mismatch with bindService, so it fails hard with
      // AssertionError.
      switch (methodId) {
        case METHODID_GET_RIDE_PAYMENT:
          serviceImpl.getRidePayment((GetRidePaymentRequest) request,
              (StreamObserver<RidePayment>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so this entry always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Built with the same lazy, locked pattern as the method descriptor; the method descriptor is
   * checked non-null before it is added.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PaymentsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          MethodDescriptor<GetRidePaymentRequest, RidePayment> getRidePaymentMethod = getGetRidePaymentMethod();
          com.google.common.base.Preconditions.checkNotNull(getRidePaymentMethod, "method");
          builder.addMethod(getRidePaymentMethod);
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
