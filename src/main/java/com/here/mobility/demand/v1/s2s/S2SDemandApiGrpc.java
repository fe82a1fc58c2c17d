/*
 * Defines a gRPC service named "demand.v1.s2s.S2SDemandApi" with seven unary calls covering ride
 * offers, ride creation, single and listed ride lookups, cancellation and ride location. Static
 * getters build and cache one MethodDescriptor per call, and getServiceDescriptor groups all seven
 * into a ServiceDescriptor. On the client side, three stub flavours (callback, blocking and
 * ListenableFuture) send requests over a Channel using those descriptors. On the server side, a
 * subclass of S2SDemandApiImplBase is bound with bindService, and incoming calls are routed
 * through MethodHandlers by an integer id. The shared state is the volatile descriptor fields,
 * filled lazily under the class lock, so no call order is needed: whichever getter runs first
 * builds what it needs.
 */
package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.Empty;
import com.here.mobility.demand.v1.common.Ride;
import com.here.mobility.demand.v1.common.RideLocation;
import com.here.mobility.demand.v1.common.RideOffersResponse;
import com.here.mobility.demand.v1.common.RideQueryResponse;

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

// Provides access to trip booking service.
public final class S2SDemandApiGrpc {

  /**
   * The method getters below repeat this literal rather than referring to the constant, so a
   * rename must change all eight places together, or the methods will no longer belong to the
   * service the server registers.
   */
  public static final String SERVICE_NAME = "demand.v1.s2s.S2SDemandApi";

  // Method descriptors, created lazily. Each builder sets the call type, the full
  // method name, local tracing sampling and the request/response marshallers.
  public static volatile MethodDescriptor<RideOffersRequest,
      RideOffersResponse> getGetRideOffersMethod;

  /**
   * Double-checked lazy initialisation. The volatile field is read once into a local; only when it
   * is null does the thread take the class lock, re-read it, and build. Concurrent first callers
   * therefore build at most one descriptor, and every caller gets the same instance. The volatile
   * write lets other threads see the descriptor only once it is fully built.
   */
  public static MethodDescriptor<RideOffersRequest,
                    RideOffersResponse> getGetRideOffersMethod() {
    MethodDescriptor<RideOffersRequest, RideOffersResponse> getGetRideOffersMethod;
    if ((getGetRideOffersMethod = S2SDemandApiGrpc.getGetRideOffersMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideOffersMethod = S2SDemandApiGrpc.getGetRideOffersMethod) == null) {
          // The builder is used as a raw type, so the compiler does not check that the marshallers
          // match the field's <RideOffersRequest, RideOffersResponse> parameters; those must be
          // kept in step by hand.
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins service and method with a slash, giving
          // "demand.v1.s2s.S2SDemandApi/GetRideOffers". This is the path clients send and the
          // server matches on, so both sides must agree on it exactly.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v1.s2s.S2SDemandApi", "GetRideOffers"));
          // Marks the method as eligible for local tracing samples. It does not change how the
          // call behaves.
          builder.setSampledToLocalTracing(true);
          // The protobuf-lite marshaller uses the default instance as a prototype to parse
          // incoming bytes into a new RideOffersRequest.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(RideOffersRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideOffersResponse.getDefaultInstance()));
          // The chained assignment publishes the descriptor to the shared field and also keeps it
          // in the local that is returned, so the fast path never needs a second volatile read.
          S2SDemandApiGrpc.getGetRideOffersMethod = getGetRideOffersMethod = builder.build();
        }
      }
    }
    return getGetRideOffersMethod;
  }

  public static volatile MethodDescriptor<CreateRideRequest,
      Ride> getCreateRideMethod;

  /**
   * Same lazy pattern, for CreateRide. It takes a CreateRideRequest and answers with a common Ride
   * message.
   */
  public static MethodDescriptor<CreateRideRequest,
                    Ride> getCreateRideMethod() {
    MethodDescriptor<CreateRideRequest, Ride> getCreateRideMethod;
    if ((getCreateRideMethod = S2SDemandApiGrpc.getCreateRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCreateRideMethod = S2SDemandApiGrpc.getCreateRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Resolves to "demand.v1.s2s.S2SDemandApi/CreateRide".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v1.s2s.S2SDemandApi", "CreateRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(CreateRideRequest.getDefaultInstance()));
          // Ride is also the response type of GetRide, so both calls parse replies with the same
          // message type.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Ride.getDefaultInstance()));
          S2SDemandApiGrpc.getCreateRideMethod = getCreateRideMethod = builder.build();
        }
      }
    }
    return getCreateRideMethod;
  }

  public static volatile MethodDescriptor<GetRideRequest,
      Ride> getGetRideMethod;

  /**
   * Same lazy pattern, for the single-ride lookup, keyed by a GetRideRequest.
   */
  public static MethodDescriptor<GetRideRequest,
                    Ride> getGetRideMethod() {
    MethodDescriptor<GetRideRequest, Ride> getGetRideMethod;
    if ((getGetRideMethod = S2SDemandApiGrpc.getGetRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideMethod = S2SDemandApiGrpc.getGetRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v1.s2s.S2SDemandApi", "GetRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Ride.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRideMethod = getGetRideMethod = builder.build();
        }
      }
    }
    return getGetRideMethod;
  }

  public static volatile MethodDescriptor<GetRideListByUserRequest,
      RideQueryResponse> getGetRidesByUserMethod;

  /**
   * Same lazy pattern, for the per-user listing. It returns the shared RideQueryResponse type.
   */
  public static MethodDescriptor<GetRideListByUserRequest,
                    RideQueryResponse> getGetRidesByUserMethod() {
    MethodDescriptor<GetRideListByUserRequest, RideQueryResponse> getGetRidesByUserMethod;
    if ((getGetRidesByUserMethod = S2SDemandApiGrpc.getGetRidesByUserMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidesByUserMethod = S2SDemandApiGrpc.getGetRidesByUserMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v1.s2s.S2SDemandApi", "GetRidesByUser"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideListByUserRequest.getDefaultInstance()));
          // GetRidesByUser and GetRides both reply with RideQueryResponse. Only the request type
          // tells the two apart on the wire.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideQueryResponse.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRidesByUserMethod = getGetRidesByUserMethod = builder.build();
        }
      }
    }
    return getGetRidesByUserMethod;
  }

  public static volatile MethodDescriptor<GetRideListRequest,
      RideQueryResponse> getGetRidesMethod;

  /**
   * Same lazy pattern, for the general ride listing, which takes a GetRideListRequest.
   */
  public static MethodDescriptor<GetRideListRequest,
                    RideQueryResponse> getGetRidesMethod() {
    MethodDescriptor<GetRideListRequest, RideQueryResponse> getGetRidesMethod;
    if ((getGetRidesMethod = S2SDemandApiGrpc.getGetRidesMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidesMethod = S2SDemandApiGrpc.getGetRidesMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v1.s2s.S2SDemandApi", "GetRides"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideListRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideQueryResponse.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRidesMethod = getGetRidesMethod = builder.build();
        }
      }
    }
    return getGetRidesMethod;
  }

  public static volatile MethodDescriptor<CancelRideRequest,
      Empty> getCancelRideMethod;

  /**
   * Same lazy pattern, for CancelRide.
   */
  public static MethodDescriptor<CancelRideRequest,
                    Empty> getCancelRideMethod() {
    MethodDescriptor<CancelRideRequest, Empty> getCancelRideMethod;
    if ((getCancelRideMethod = S2SDemandApiGrpc.getCancelRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCancelRideMethod = S2SDemandApiGrpc.getCancelRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v1.s2s.S2SDemandApi", "CancelRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(CancelRideRequest.getDefaultInstance()));
          // The response is Empty. A cancel carries no payload back, and success is signalled by
          // the call completing with an OK status.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
          S2SDemandApiGrpc.getCancelRideMethod = getCancelRideMethod = builder.build();
        }
      }
    }
    return getCancelRideMethod;
  }

  public static volatile MethodDescriptor<GetRideLocationRequest,
      RideLocation> getGetRideLocationMethod;

  /**
   * Same lazy pattern, for GetRideLocation, which answers with a RideLocation message.
   */
  public static MethodDescriptor<GetRideLocationRequest,
                    RideLocation> getGetRideLocationMethod() {
    MethodDescriptor<GetRideLocationRequest, RideLocation> getGetRideLocationMethod;
    if ((getGetRideLocationMethod = S2SDemandApiGrpc.getGetRideLocationMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideLocationMethod = S2SDemandApiGrpc.getGetRideLocationMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v1.s2s.S2SDemandApi", "GetRideLocation"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideLocationRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideLocation.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRideLocationMethod = getGetRideLocationMethod = builder.build();
        }
      }
    }
    return getGetRideLocationMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static S2SDemandApiStub newStub(Channel channel) {
    // The stub starts with default CallOptions. AbstractStub's with... methods return copies
    // through build, leaving this instance unchanged.
    return new S2SDemandApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static S2SDemandApiBlockingStub newBlockingStub(
      Channel channel) {
    // Each call holds the calling thread until a reply or failure arrives. Failures surface as
    // StatusRuntimeException.
    return new S2SDemandApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static S2SDemandApiFutureStub newFutureStub(
      Channel channel) {
    // Calls return at once with a future. Cancelling that future cancels the underlying call.
    return new S2SDemandApiFutureStub(channel);
  }

  /**
   * <pre>
   * Provides access to trip booking service.
   * </pre>
   */
  public static abstract class S2SDemandApiImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * Retrieves ride offers.
     * </pre>
     */
    public void getRideOffers(RideOffersRequest request,
        StreamObserver<RideOffersResponse> responseObserver) {
      // Unless a subclass overrides this method, the client receives an UNIMPLEMENTED status and
      // no response. The same holds for each of the other handlers below.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideOffersMethod(), responseObserver);
    }

    /**
     * <pre>
     * Creates the ride request.
     * </pre>
     */
    public void createRide(CreateRideRequest request,
        StreamObserver<Ride> responseObserver) {
      // Override to create the ride, then deliver one Ride via onNext followed by onCompleted, or
      // report failure through onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateRideMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets a single ride.
     * </pre>
     */
    public void getRide(GetRideRequest request,
        StreamObserver<Ride> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets rides of a single user.
     * </pre>
     */
    public void getRidesByUser(GetRideListByUserRequest request,
        StreamObserver<RideQueryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRidesByUserMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets rides collection.
     * </pre>
     */
    public void getRides(GetRideListRequest request,
        StreamObserver<RideQueryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRidesMethod(), responseObserver);
    }

    /**
     * <pre>
     * Cancels a single ride.
     * </pre>
     */
    public void cancelRide(CancelRideRequest request,
        StreamObserver<Empty> responseObserver) {
      // An override should finish with onNext(Empty) and onCompleted to report a successful
      // cancel.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelRideMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets the location of the ride.
     * </pre>
     */
    public void getRideLocation(GetRideLocationRequest request,
        StreamObserver<RideLocation> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideLocationMethod(), responseObserver);
    }

    /**
     * Builds the server-side definition from the shared ServiceDescriptor. Each call pairs a
     * descriptor with a MethodHandlers instance that carries a method id. The builder checks that
     * every method in the ServiceDescriptor has a handler, so adding a call to
     * getServiceDescriptor without a matching addMethod here fails at build time. The method is
     * final, so subclasses can only override the handlers, not the routing.
     */
    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // The id given here must be the one whose case in MethodHandlers.invoke casts to
      // RideOffersRequest. A mismatched id would send requests to the wrong handler and fail with
      // a ClassCastException.
      builder.addMethod(
            getGetRideOffersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RideOffersRequest,
                RideOffersResponse>(
                  this, METHODID_GET_RIDE_OFFERS)));
      // CreateRide is wired to id 1, which dispatches to createRide.
      builder.addMethod(
            getCreateRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateRideRequest,
                Ride>(
                  this, METHODID_CREATE_RIDE)));
      builder.addMethod(
            getGetRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideRequest,
                Ride>(
                  this, METHODID_GET_RIDE)));
      // GetRidesByUser uses id 3. Ids follow the same order as the descriptors in
      // getServiceDescriptor, but only the id-to-case match matters.
      builder.addMethod(
            getGetRidesByUserMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideListByUserRequest,
                RideQueryResponse>(
                  this, METHODID_GET_RIDES_BY_USER)));
      builder.addMethod(
            getGetRidesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideListRequest,
                RideQueryResponse>(
                  this, METHODID_GET_RIDES)));
      builder.addMethod(
            getCancelRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CancelRideRequest,
                Empty>(
                  this, METHODID_CANCEL_RIDE)));
      // GetRideLocation uses id 6, the last case in invoke.
      builder.addMethod(
            getGetRideLocationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideLocationRequest,
                RideLocation>(
                  this, METHODID_GET_RIDE_LOCATION)));
      // A server registers this definition, typically through ServerBuilder.addService, to expose
      // the seven calls.
      return builder.build();
    }
  }

  /**
   * <pre>
   * Provides access to trip booking service.
   * </pre>
   */
  public static final class S2SDemandApiStub extends AbstractStub<S2SDemandApiStub> {
    /**
     * Private because newStub is the public way in. The two-argument constructor exists for build,
     * which AbstractStub calls when options change.
     */
    private S2SDemandApiStub(Channel channel) {
      super(channel);
    }

    public S2SDemandApiStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns the concrete stub type, so chained with... calls keep the service-specific methods
     * available.
     */
    @Override
    public S2SDemandApiStub build(Channel channel,
        CallOptions callOptions) {
      return new S2SDemandApiStub(channel, callOptions);
    }

    /**
     * <pre>
     * Retrieves ride offers.
     * </pre>
     */
    public void getRideOffers(RideOffersRequest request,
        StreamObserver<RideOffersResponse> responseObserver) {
      // asyncUnaryCall sends the request and returns immediately. The reply, or an error, arrives
      // later on responseObserver through onNext and onCompleted, or through onError. Each
      // invocation opens a new ClientCall with this stub's current options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideOffersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates the ride request.
     * </pre>
     */
    public void createRide(CreateRideRequest request,
        StreamObserver<Ride> responseObserver) {
      // Same callback flow, for CreateRide.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets a single ride.
     * </pre>
     */
    public void getRide(GetRideRequest request,
        StreamObserver<Ride> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets rides of a single user.
     * </pre>
     */
    public void getRidesByUser(GetRideListByUserRequest request,
        StreamObserver<RideQueryResponse> responseObserver) {
      // Same callback flow. The observer receives one RideQueryResponse for the user listing.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRidesByUserMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets rides collection.
     * </pre>
     */
    public void getRides(GetRideListRequest request,
        StreamObserver<RideQueryResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRidesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Cancels a single ride.
     * </pre>
     */
    public void cancelRide(CancelRideRequest request,
        StreamObserver<Empty> responseObserver) {
      // On success the observer receives an Empty followed by onCompleted.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets the location of the ride.
     * </pre>
     */
    public void getRideLocation(GetRideLocationRequest request,
        StreamObserver<RideLocation> responseObserver) {
      // Same callback flow, for the ride location.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideLocationMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Provides access to trip booking service.
   * </pre>
   */
  public static final class S2SDemandApiBlockingStub extends AbstractStub<S2SDemandApiBlockingStub> {
    private S2SDemandApiBlockingStub(Channel channel) {
      super(channel);
    }

    public S2SDemandApiBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public S2SDemandApiBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new S2SDemandApiBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Retrieves ride offers.
     * </pre>
     */
    public RideOffersResponse getRideOffers(RideOffersRequest request) {
      // blockingUnaryCall opens the call on this stub's channel and waits for the single reply. A
      // non-OK status is thrown as StatusRuntimeException instead of being returned.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideOffersMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates the ride request.
     * </pre>
     */
    public Ride createRide(CreateRideRequest request) {
      // Blocks until the created Ride, or an error, comes back.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateRideMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets a single ride.
     * </pre>
     */
    public Ride getRide(GetRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets rides of a single user.
     * </pre>
     */
    public RideQueryResponse getRidesByUser(GetRideListByUserRequest request) {
      // Returns the whole per-user listing in one response once the call finishes.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRidesByUserMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets rides collection.
     * </pre>
     */
    public RideQueryResponse getRides(GetRideListRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRidesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Cancels a single ride.
     * </pre>
     */
    public Empty cancelRide(CancelRideRequest request) {
      // The returned Empty carries no data. Returning normally is itself the sign the cancel
      // succeeded.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCancelRideMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets the location of the ride.
     * </pre>
     */
    public RideLocation getRideLocation(GetRideLocationRequest request) {
      // Blocks until the RideLocation arrives.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideLocationMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Provides access to trip booking service.
   * </pre>
   */
  public static final class S2SDemandApiFutureStub extends AbstractStub<S2SDemandApiFutureStub> {
    private S2SDemandApiFutureStub(Channel channel) {
      super(channel);
    }

    public S2SDemandApiFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public S2SDemandApiFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new S2SDemandApiFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Retrieves ride offers.
     * </pre>
     */
    public ListenableFuture<RideOffersResponse> getRideOffers(
        RideOffersRequest request) {
      // futureUnaryCall starts the call and returns a ListenableFuture. A failed call completes
      // the future exceptionally, so get throws an ExecutionException wrapping the status error.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideOffersMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates the ride request.
     * </pre>
     */
    public ListenableFuture<Ride> createRide(
        CreateRideRequest request) {
      // Future-based form of CreateRide. Listeners attached to the future run when the Ride
      // arrives.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateRideMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets a single ride.
     * </pre>
     */
    public ListenableFuture<Ride> getRide(
        GetRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets rides of a single user.
     * </pre>
     */
    public ListenableFuture<RideQueryResponse> getRidesByUser(
        GetRideListByUserRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRidesByUserMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets rides collection.
     * </pre>
     */
    public ListenableFuture<RideQueryResponse> getRides(
        GetRideListRequest request) {
      // Future-based form of the general ride listing.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRidesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Cancels a single ride.
     * </pre>
     */
    public ListenableFuture<Empty> cancelRide(
        CancelRideRequest request) {
      // The future resolves to Empty when the cancel completes with an OK status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelRideMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets the location of the ride.
     * </pre>
     */
    public ListenableFuture<RideLocation> getRideLocation(
        GetRideLocationRequest request) {
      // Future-based form of the ride location lookup.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideLocationMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 6 are the switch labels in MethodHandlers.invoke and the values passed in
   * bindService. They must stay distinct, and adding a call needs a new id, a case, a descriptor
   * getter, a ServiceDescriptor entry and a bindService entry.
   */
  public static final int METHODID_GET_RIDE_OFFERS = 0;
  public static final int METHODID_CREATE_RIDE = 1;
  public static final int METHODID_GET_RIDE = 2;
  public static final int METHODID_GET_RIDES_BY_USER = 3;
  public static final int METHODID_GET_RIDES = 4;
  public static final int METHODID_CANCEL_RIDE = 5;
  public static final int METHODID_GET_RIDE_LOCATION = 6;

  /**
   * Adapts gRPC's server callbacks to the service object by dispatching on methodId. It implements
   * all four handler shapes, but bindService wraps it only with asyncUnaryCall, so the unary
   * invoke is the one reached.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's service implementation, which receives every dispatched call for this handler.
     */
    public final S2SDemandApiImplBase serviceImpl;
    /**
     * Chooses which case of invoke runs. It is fixed at construction and set once per registered
     * method.
     */
    public final int methodId;

    public MethodHandlers(S2SDemandApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Casts the untyped request and observer to the concrete types for the chosen id, then calls
     * the matching service method. For example, an instance built with id 2 casts to
     * GetRideRequest and StreamObserver<Ride> and calls getRide. The unchecked casts hold only
     * because bindService pairs each id with the descriptor of the same types.
     */
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_RIDE_OFFERS:
          serviceImpl.getRideOffers((RideOffersRequest) request,
              (StreamObserver<RideOffersResponse>) responseObserver);
          break;
        case METHODID_CREATE_RIDE:
          serviceImpl.createRide((CreateRideRequest) request,
              (StreamObserver<Ride>) responseObserver);
          break;
        case METHODID_GET_RIDE:
          serviceImpl.getRide((GetRideRequest) request,
              (StreamObserver<Ride>) responseObserver);
          break;
        case METHODID_GET_RIDES_BY_USER:
          serviceImpl.getRidesByUser((GetRideListByUserRequest) request,
              (StreamObserver<RideQueryResponse>) responseObserver);
          break;
        case METHODID_GET_RIDES:
          serviceImpl.getRides((GetRideListRequest) request,
              (StreamObserver<RideQueryResponse>) responseObserver);
          break;
        case METHODID_CANCEL_RIDE:
          serviceImpl.cancelRide((CancelRideRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_GET_RIDE_LOCATION:
          serviceImpl.getRideLocation((GetRideLocationRequest) request,
              (StreamObserver<RideLocation>) responseObserver);
          break;
        // Unreachable for ids 0 to 6. Any other id means a handler was registered with a value
        // invoke does not know.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming form required by the client and bidi streaming interfaces. It has no cases, so any
     * call throws AssertionError. It would run only if a handler were registered as a streaming
     * call, which bindService does not do.
     */
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached ServiceDescriptor, built lazily by getServiceDescriptor. It is volatile for the same
   * safe-publication reason as the method descriptor fields.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked lazy pattern as the method getters. The descriptor getters called inside
   * also synchronise on this class, which is safe because Java monitors are reentrant for the
   * thread already holding the lock.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (S2SDemandApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Built from SERVICE_NAME. Every descriptor added must carry this same service name in
          // its full method name, or the builder rejects it.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getGetRideOffersMethod());
          builder.addMethod(getCreateRideMethod());
          builder.addMethod(getGetRideMethod());
          builder.addMethod(getGetRidesByUserMethod());
          builder.addMethod(getGetRidesMethod());
          builder.addMethod(getCancelRideMethod());
          builder.addMethod(getGetRideLocationMethod());
          // Stores and returns the same instance. bindService and any other caller therefore share
          // one descriptor listing all seven calls.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
