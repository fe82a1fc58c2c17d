/*
 * Defines the client and server bindings for one unary gRPC call, RequestTaxiOffers, on the
 * demand.v3.api.TaxiOffers service. Both sides share a single MethodDescriptor, built on first
 * use, that converts TaxiOffersRequest and TaxiOffersResponse with protobuf-lite marshallers. A
 * client chooses a stub bound to a Channel: async callback, blocking, or ListenableFuture. Each
 * stub's call fetches the shared descriptor and passes its own CallOptions to ClientCalls. A
 * server subclasses TaxiOffersImplBase and overrides requestTaxiOffers; bindService wraps that
 * instance in MethodHandlers, which routes each incoming request by method id to the override.
 */
package com.here.mobility.demand.v3.api;

import io.grpc.stub.ServerCalls;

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

public final class TaxiOffersGrpc {

  /**
   * getServiceDescriptor uses this name, but the full method name is built from a repeated
   * literal, so a rename must change both places.
   */
  public static final String SERVICE_NAME = "demand.v3.api.TaxiOffers";

  // Lazily created method descriptor, guarded by double-checked locking.
  public static volatile MethodDescriptor<TaxiOffersRequest,
      TaxiOffersResponse> getRequestTaxiOffersMethod;

  public static MethodDescriptor<TaxiOffersRequest,
      TaxiOffersResponse> getRequestTaxiOffersMethod() {
    // The volatile field is read once into this local, so the fast path costs one volatile read
    // and the value returned is the same one that was checked for null.
    MethodDescriptor<TaxiOffersRequest, TaxiOffersResponse> getRequestTaxiOffersMethod;
    if ((getRequestTaxiOffersMethod = TaxiOffersGrpc.getRequestTaxiOffersMethod) == null) {
      synchronized (TaxiOffersGrpc.class) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a descriptor; the later thread reuses the first one's result.
        if ((getRequestTaxiOffersMethod = TaxiOffersGrpc.getRequestTaxiOffersMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the service and method names with a slash, giving the
          // path the server matches incoming calls against.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiOffers", "RequestTaxiOffers"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              TaxiOffersRequest.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              TaxiOffersResponse.DEFAULT_INSTANCE));
          // The volatile field is written only after build() returns, so another thread that reads
          // it non-null sees a fully built descriptor.
          TaxiOffersGrpc.getRequestTaxiOffersMethod = getRequestTaxiOffersMethod =
              builder.build();
        }
      }
    }
    return getRequestTaxiOffersMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TaxiOffersStub newStub(Channel channel) {
    return new TaxiOffersStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TaxiOffersBlockingStub newBlockingStub(
      Channel channel) {
    return new TaxiOffersBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TaxiOffersFutureStub newFutureStub(
      Channel channel) {
    return new TaxiOffersFutureStub(channel);
  }

  public static abstract class TaxiOffersImplBase implements BindableService {

    /**
     * Requests taxi offers; by default responds that the method is unimplemented.
     */
    public void requestTaxiOffers(TaxiOffersRequest request,
        StreamObserver<TaxiOffersResponse> responseObserver) {
      // Unless a subclass overrides this method, the client's call fails with status
      // UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRequestTaxiOffersMethod(), responseObserver);
    }

    /**
     * Method id 0 registered here is the value MethodHandlers.invoke switches on, so the id and
     * the switch case must stay in step.
     */
    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
          getRequestTaxiOffersMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              TaxiOffersRequest,
              TaxiOffersResponse>(
                this, METHODID_REQUEST_TAXI_OFFERS)));
      return builder.build();
    }
  }

  public static final class TaxiOffersStub extends AbstractStub<TaxiOffersStub> {
    public TaxiOffersStub(
        Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiOffersStub(
        Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods, such as withDeadline, call this to make a copy that carries the
     * changed options, so each stub class must return its own type.
     */
    @java.lang.Override
    public TaxiOffersStub build(
        Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TaxiOffersStub(channel, callOptions);
    }

    /**
     * Requests taxi offers asynchronously.
     */
    public void requestTaxiOffers(TaxiOffersRequest request,
        StreamObserver<TaxiOffersResponse> responseObserver) {
      // The observer gets one onNext and then onCompleted on success, or onError carrying the
      // failure status.
      ClientCalls.asyncUnaryCall(getChannel().newCall(getRequestTaxiOffersMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class TaxiOffersBlockingStub extends AbstractStub<TaxiOffersBlockingStub> {
    public TaxiOffersBlockingStub(
        Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiOffersBlockingStub(
        Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiOffersBlockingStub build(
        Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TaxiOffersBlockingStub(channel, callOptions);
    }

    /**
     * Requests taxi offers, blocking until the response arrives.
     */
    public TaxiOffersResponse requestTaxiOffers(TaxiOffersRequest request) {
      // Blocks the calling thread until the reply arrives; a failed call throws
      // StatusRuntimeException instead of returning.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRequestTaxiOffersMethod(), getCallOptions(), request);
    }
  }

  public static final class TaxiOffersFutureStub extends AbstractStub<TaxiOffersFutureStub> {
    public TaxiOffersFutureStub(
        Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiOffersFutureStub(
        Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiOffersFutureStub build(
        Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TaxiOffersFutureStub(channel, callOptions);
    }

    /**
     * Requests taxi offers, returning a future for the response.
     */
    public ListenableFuture<TaxiOffersResponse> requestTaxiOffers(
        TaxiOffersRequest request) {
      // The returned future completes with the single response, or fails with the call's status.
      return ClientCalls.futureUnaryCall(getChannel().newCall(getRequestTaxiOffersMethod(), getCallOptions()), request);
    }
  }

  /**
   * Identifies RequestTaxiOffers inside MethodHandlers; bindService passes it and invoke switches
   * on it.
   */
  public static final int METHODID_REQUEST_TAXI_OFFERS = 0;

  /**
   * One adapter class serves every call shape, but bindService registers it only through
   * asyncUnaryCall, so only the unary invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      BidiStreamingMethod<Req, Resp> {
    public final TaxiOffersImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TaxiOffersImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked, but they hold because id 0 is registered only with the
     * TaxiOffersRequest/TaxiOffersResponse descriptor.
     */
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_REQUEST_TAXI_OFFERS:
          serviceImpl.requestTaxiOffers((TaxiOffersRequest) request,
              (StreamObserver<TaxiOffersResponse>) responseObserver);
          break;
        default:
          // An id with no case means the handler was built with a value bindService never passes.
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // No streaming method is bound to this handler, so every id falls to the default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Uses the same double-checked locking as getRequestTaxiOffersMethod and locks on the same
    // class object.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TaxiOffersGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          MethodDescriptor<TaxiOffersRequest, TaxiOffersResponse> requestTaxiOffersMethod = getRequestTaxiOffersMethod();
          // If the method descriptor were null, this would throw NullPointerException with the
          // message "method" before anything is added to the builder.
          com.google.common.base.Preconditions.checkNotNull(requestTaxiOffersMethod, "method");
          builder.addMethod(requestTaxiOffersMethod);
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
