/*
 * Defines the gRPC client and server plumbing for the demand.v3.api.TaxiRides service, which has
 * four unary calls: create, get, cancel and list rides. Each call's MethodDescriptor is built
 * lazily once and cached in a static volatile field, and both the stubs and the server binding
 * fetch it through its getter. Clients pick an async, blocking or future stub over a Channel. On
 * the server, a subclass of TaxiRidesImplBase overrides the calls, and bindService pairs each
 * descriptor with a MethodHandlers that dispatches by method id back to those overrides.
 */
package com.here.mobility.demand.v3.api;

import io.grpc.stub.ServerCalls;

import com.here.mobility.demand.v3.common.TaxiRide;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Empty;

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

public final class TaxiRidesGrpc {

  /**
   * Method ids are the only link between bindService and the switch in MethodHandlers.invoke; each
   * must be distinct and appear in both places, or a call reaches the wrong override or hits the
   * AssertionError.
   */
  public static final int METHODID_CREATE_TAXI_RIDE = 0;
  public static final int METHODID_GET_TAXI_RIDE = 1;
  public static final int METHODID_CANCEL_TAXI_RIDE = 2;
  public static final int METHODID_GET_TAXI_RIDES = 3;

  /**
   * Used as the service name in getServiceDescriptor; the descriptor builders repeat the same
   * literal, so both must change together.
   */
  public static final String SERVICE_NAME = "demand.v3.api.TaxiRides";

  /**
   * Cache for the CreateTaxiRide descriptor, null until the getter first runs; volatile lets the
   * unlocked first read in the getter see a fully built descriptor.
   */
  public static volatile MethodDescriptor<CreateTaxiRideRequest,
      TaxiRide> getCreateTaxiRideMethod;

  public static MethodDescriptor<CreateTaxiRideRequest,
      TaxiRide> getCreateTaxiRideMethod() {
    // Double-checked lazy init: the volatile field is read into a local without locking, and only
    // when it is null does the thread take the class lock and check again, so concurrent first
    // callers build at most one descriptor and later calls skip the lock.
    MethodDescriptor<CreateTaxiRideRequest, TaxiRide> getCreateTaxiRideMethod;
    if ((getCreateTaxiRideMethod = TaxiRidesGrpc.getCreateTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getCreateTaxiRideMethod = TaxiRidesGrpc.getCreateTaxiRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The full name joins service and method with a slash, giving
          // "demand.v3.api.TaxiRides/CreateTaxiRide", which is the name calls are routed by on
          // both sides.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiRides", "CreateTaxiRide"));
          builder.setSampledToLocalTracing(true);
          // Marshallers encode and parse the protobuf-lite messages; the default instance supplies
          // the parser for incoming bytes.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              CreateTaxiRideRequest.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              TaxiRide.DEFAULT_INSTANCE));
          // Publishes to the static field and the local in one step, so the method returns the
          // built descriptor without a second volatile read.
          TaxiRidesGrpc.getCreateTaxiRideMethod = getCreateTaxiRideMethod = builder.build();
        }
      }
    }
    return getCreateTaxiRideMethod;
  }

  public static volatile MethodDescriptor<GetTaxiRideRequest,
      TaxiRide> getGetTaxiRideMethod;

  /**
   * Same lazy pattern as the CreateTaxiRide getter, here for GetTaxiRide with a TaxiRide response.
   */
  public static MethodDescriptor<GetTaxiRideRequest,
      TaxiRide> getGetTaxiRideMethod() {
    MethodDescriptor<GetTaxiRideRequest, TaxiRide> getGetTaxiRideMethod;
    if ((getGetTaxiRideMethod = TaxiRidesGrpc.getGetTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getGetTaxiRideMethod = TaxiRidesGrpc.getGetTaxiRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiRides", "GetTaxiRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              GetTaxiRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              TaxiRide.DEFAULT_INSTANCE));
          TaxiRidesGrpc.getGetTaxiRideMethod = getGetTaxiRideMethod = builder.build();
        }
      }
    }
    return getGetTaxiRideMethod;
  }

  public static volatile MethodDescriptor<CancelTaxiRideRequest,
      Empty> getCancelTaxiRideMethod;

  /**
   * Same lazy pattern; the response is the protobuf Empty message, so a successful cancel carries
   * no data.
   */
  public static MethodDescriptor<CancelTaxiRideRequest,
      Empty> getCancelTaxiRideMethod() {
    MethodDescriptor<CancelTaxiRideRequest, Empty> getCancelTaxiRideMethod;
    if ((getCancelTaxiRideMethod = TaxiRidesGrpc.getCancelTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getCancelTaxiRideMethod = TaxiRidesGrpc.getCancelTaxiRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiRides", "CancelTaxiRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              CancelTaxiRideRequest.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Empty.getDefaultInstance()));
          TaxiRidesGrpc.getCancelTaxiRideMethod = getCancelTaxiRideMethod = builder.build();
        }
      }
    }
    return getCancelTaxiRideMethod;
  }

  public static volatile MethodDescriptor<GetTaxiRidesRequest,
      GetTaxiRidesResponse> getGetTaxiRidesMethod;

  /**
   * Same lazy pattern for the list call, whose request and response are GetTaxiRidesRequest and
   * GetTaxiRidesResponse.
   */
  public static MethodDescriptor<GetTaxiRidesRequest,
      GetTaxiRidesResponse> getGetTaxiRidesMethod() {
    MethodDescriptor<GetTaxiRidesRequest, GetTaxiRidesResponse> getGetTaxiRidesMethod;
    if ((getGetTaxiRidesMethod = TaxiRidesGrpc.getGetTaxiRidesMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getGetTaxiRidesMethod = TaxiRidesGrpc.getGetTaxiRidesMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiRides", "GetTaxiRides"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              GetTaxiRidesRequest.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              GetTaxiRidesResponse.DEFAULT_INSTANCE));
          TaxiRidesGrpc.getGetTaxiRidesMethod = getGetTaxiRidesMethod = builder.build();
        }
      }
    }
    return getGetTaxiRidesMethod;
  }

  /**
   * Asynchronous stub: results and errors arrive through the caller's StreamObserver.
   */
  public static TaxiRidesStub newStub(Channel channel) {
    return new TaxiRidesStub(channel);
  }

  /**
   * Blocking stub: each call waits on the calling thread for the single response.
   */
  public static TaxiRidesBlockingStub newBlockingStub(
      Channel channel) {
    return new TaxiRidesBlockingStub(channel);
  }

  /**
   * Future stub: each call returns at once with a ListenableFuture of the response.
   */
  public static TaxiRidesFutureStub newFutureStub(
      Channel channel) {
    return new TaxiRidesFutureStub(channel);
  }

  /**
   * Server base class; subclasses override the calls they serve, and any call not overridden
   * answers the client with an UNIMPLEMENTED status.
   */
  public static abstract class TaxiRidesImplBase implements BindableService {

    public void createTaxiRide(CreateTaxiRideRequest request,
        StreamObserver<TaxiRide> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateTaxiRideMethod(), responseObserver);
    }

    public void getTaxiRide(GetTaxiRideRequest request,
        StreamObserver<TaxiRide> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTaxiRideMethod(), responseObserver);
    }

    public void cancelTaxiRide(CancelTaxiRideRequest request,
        StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelTaxiRideMethod(), responseObserver);
    }

    public void getTaxiRides(GetTaxiRidesRequest request,
        StreamObserver<GetTaxiRidesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTaxiRidesMethod(), responseObserver);
    }

    /**
     * Builds the server definition under getServiceDescriptor and registers all four unary
     * methods; each handler carries this instance and a method id so MethodHandlers can route
     * incoming requests back to the overrides. Being final, it cannot be overridden by subclasses.
     */
    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
          getCreateTaxiRideMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CreateTaxiRideRequest,
              TaxiRide>(
                this, METHODID_CREATE_TAXI_RIDE)));
      builder.addMethod(
          getGetTaxiRideMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetTaxiRideRequest,
              TaxiRide>(
                this, METHODID_GET_TAXI_RIDE)));
      builder.addMethod(
          getCancelTaxiRideMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CancelTaxiRideRequest,
              Empty>(
                this, METHODID_CANCEL_TAXI_RIDE)));
      builder.addMethod(
          getGetTaxiRidesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetTaxiRidesRequest,
              GetTaxiRidesResponse>(
                this, METHODID_GET_TAXI_RIDES)));
      return builder.build();
    }
  }

  /**
   * Stub for non-blocking calls; each method starts the RPC and returns immediately, and the
   * observer then receives onNext followed by onCompleted, or onError.
   */
  public static final class TaxiRidesStub extends AbstractStub<TaxiRidesStub> {
    public TaxiRidesStub(
        Channel channel) {
      // Without explicit options, the stub uses io.grpc.CallOptions.a.
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiRidesStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when options change, for example through withDeadline, to make a copy
     * of this stub with the new CallOptions on the same channel.
     */
    @java.lang.Override
    public TaxiRidesStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new TaxiRidesStub(channel, callOptions);
    }

    public void createTaxiRide(CreateTaxiRideRequest request,
        StreamObserver<TaxiRide> responseObserver) {
      // A new ClientCall is created per invocation from the shared channel, using this stub's
      // current call options.
      ClientCalls.asyncUnaryCall(getChannel().newCall(getCreateTaxiRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTaxiRide(GetTaxiRideRequest request,
        StreamObserver<TaxiRide> responseObserver) {
      ClientCalls.asyncUnaryCall(getChannel().newCall(getGetTaxiRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void cancelTaxiRide(CancelTaxiRideRequest request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(getChannel().newCall(getCancelTaxiRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTaxiRides(GetTaxiRidesRequest request,
        StreamObserver<GetTaxiRidesResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(getChannel().newCall(getGetTaxiRidesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Stub for synchronous calls; failures surface as a StatusRuntimeException thrown from the call.
   */
  public static final class TaxiRidesBlockingStub extends AbstractStub<TaxiRidesBlockingStub> {
    public TaxiRidesBlockingStub(
        Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiRidesBlockingStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiRidesBlockingStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new TaxiRidesBlockingStub(channel, callOptions);
    }

    public TaxiRide createTaxiRide(CreateTaxiRideRequest request) {
      // Sends the request and blocks until the one response arrives or the call fails.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateTaxiRideMethod(), getCallOptions(), request);
    }

    public TaxiRide getTaxiRide(GetTaxiRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetTaxiRideMethod(), getCallOptions(), request);
    }

    public Empty cancelTaxiRide(CancelTaxiRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCancelTaxiRideMethod(), getCallOptions(), request);
    }

    public GetTaxiRidesResponse getTaxiRides(GetTaxiRidesRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetTaxiRidesMethod(), getCallOptions(), request);
    }
  }

  /**
   * Stub that returns ListenableFuture results; the future fails with the call's error status
   * instead of throwing.
   */
  public static final class TaxiRidesFutureStub extends AbstractStub<TaxiRidesFutureStub> {
    public TaxiRidesFutureStub(
        Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiRidesFutureStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiRidesFutureStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new TaxiRidesFutureStub(channel, callOptions);
    }

    public ListenableFuture<TaxiRide> createTaxiRide(
        CreateTaxiRideRequest request) {
      // The future completes with the single response or fails with the call's status.
      return ClientCalls.futureUnaryCall(getChannel().newCall(getCreateTaxiRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<TaxiRide> getTaxiRide(
        GetTaxiRideRequest request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(getGetTaxiRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Empty> cancelTaxiRide(
        CancelTaxiRideRequest request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(getCancelTaxiRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetTaxiRidesResponse> getTaxiRides(
        GetTaxiRidesRequest request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(getGetTaxiRidesMethod(), getCallOptions()), request);
    }
  }

  /**
   * Adapter that ServerCalls invokes for every incoming call; it implements all four call shapes,
   * but only the unary invoke is reached because bindService wraps each handler with
   * asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overrides receive requests, and the id choosing which one; both
     * are fixed at construction.
     */
    public final TaxiRidesImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TaxiRidesImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because bindService pairs each id with the descriptor of
      // matching request and response types; for example, id 2 comes with the CancelTaxiRide
      // descriptor, so the request is a CancelTaxiRideRequest.
      switch (methodId) {
        case METHODID_CREATE_TAXI_RIDE:
          serviceImpl.createTaxiRide((CreateTaxiRideRequest) request,
              (StreamObserver<TaxiRide>) responseObserver);
          break;
        case METHODID_GET_TAXI_RIDE:
          serviceImpl.getTaxiRide((GetTaxiRideRequest) request,
              (StreamObserver<TaxiRide>) responseObserver);
          break;
        case METHODID_CANCEL_TAXI_RIDE:
          serviceImpl.cancelTaxiRide((CancelTaxiRideRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_GET_TAXI_RIDES:
          serviceImpl.getTaxiRides((GetTaxiRidesRequest) request,
              (StreamObserver<GetTaxiRidesResponse>) responseObserver);
          break;
        // Reached only if an id with no case is passed in, which bindService never does.
        default:
          throw new AssertionError();
      }
    }

    // No streaming methods exist in this service.
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // With no cases, every id falls to default and fails with AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor listing all four methods; null until getServiceDescriptor first
   * runs.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method getters: one volatile read without the lock, then
    // a second read under the class lock.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TaxiRidesGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Registering the descriptors from the getters, not fresh ones, keeps the service
          // descriptor and the stubs sharing the same cached instances.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Each method is null-checked before it is registered.
          MethodDescriptor<CreateTaxiRideRequest, TaxiRide> createTaxiRideMethod = getCreateTaxiRideMethod();
          com.google.common.base.Preconditions.checkNotNull(createTaxiRideMethod, "method");
          builder.addMethod(createTaxiRideMethod);
          MethodDescriptor<GetTaxiRideRequest, TaxiRide> getTaxiRideMethod = getGetTaxiRideMethod();
          com.google.common.base.Preconditions.checkNotNull(getTaxiRideMethod, "method");
          builder.addMethod(getTaxiRideMethod);
          MethodDescriptor<CancelTaxiRideRequest, Empty> cancelTaxiRideMethod = getCancelTaxiRideMethod();
          com.google.common.base.Preconditions.checkNotNull(cancelTaxiRideMethod, "method");
          builder.addMethod(cancelTaxiRideMethod);
          MethodDescriptor<GetTaxiRidesRequest, GetTaxiRidesResponse> getTaxiRidesMethod = getGetTaxiRidesMethod();
          com.google.common.base.Preconditions.checkNotNull(getTaxiRidesMethod, "method");
          builder.addMethod(getTaxiRidesMethod);
          // Assigns the field and the local together, so the returned value is the one just built.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
