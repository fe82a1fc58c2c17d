/*
 * Describes a remote service made of six unary calls (CalcETA, Route, OptimalTrip, Geocode,
 * GetAddressData and Transit) and gives client and server code to reach them over gRPC. Each
 * call's MethodDescriptor is built lazily by a helper that checks, locks and checks again, and is
 * cached in a volatile static field, so every caller gets one shared instance. The async, blocking
 * and future stubs pass those descriptors to a Channel along with their CallOptions. On the server
 * side, bindService pairs each descriptor with a MethodHandlers object that holds an integer id,
 * and that object's switch sends an incoming request to the matching overridable method of the
 * implementation. getServiceDescriptor gathers all six descriptors under SERVICE_NAME.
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

public final class MapServicesGatewayGrpc {

  /**
   * Each helper passes this name again as a literal to generateFullMethodName, so a rename must
   * change every copy; otherwise the method names will no longer fall under this service.
   */
  public static final String SERVICE_NAME = "mobility.data.services.MapServicesGateway";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethod;

  /**
   * Runs while the class initializes and calls the helper, which fills the volatile cache field
   * above, so this constant and getCalcETAMethod() give back the same object.
   */
  @Deprecated // Use {@link #getCalcETAMethod()} instead.
  public static final MethodDescriptor<Eta.ETARequest,Eta.ETAResponse> METHOD_CALC_ETA = getCalcETAMethodHelper();

  /**
   * Stays null until getRouteMethodHelper first runs; after that it holds the one shared
   * descriptor, and readers see it fully built because the field is volatile.
   */
  public static volatile MethodDescriptor<RouteOuterClass.RouteRequest,
      RouteOuterClass.RouteResponse> getRouteMethod;

  /**
   * Set during class initialization through the helper, so it is the same instance that
   * getRouteMethod() returns later.
   */
  @Deprecated // Use {@link #getRouteMethod()} instead.
  public static final MethodDescriptor<RouteOuterClass.RouteRequest,RouteOuterClass.RouteResponse> METHOD_ROUTE = getRouteMethodHelper();

  public static volatile MethodDescriptor<RouteOuterClass.OptimalTripRequest,
      RouteOuterClass.OptimalTripResponse> getOptimalTripMethod;

  /**
   * Set eagerly at class load; the helper's cache then serves every later call for OptimalTrip.
   */
  @Deprecated // Use {@link #getOptimalTripMethod()} instead.
  public static final MethodDescriptor<RouteOuterClass.OptimalTripRequest,RouteOuterClass.OptimalTripResponse> METHOD_OPTIMAL_TRIP = getOptimalTripMethodHelper();

  public static volatile MethodDescriptor<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethod;

  @Deprecated // Use {@link #getGeocodeMethod()} instead.
  public static final MethodDescriptor<Geocoding.GeocodeRequest,Geocoding.GeocodeResponse> METHOD_GEOCODE = getGeocodeMethodHelper();

  public static volatile MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethod;

  /**
   * Built during class initialization by the helper, which also fills getGetAddressDataMethod for
   * later lookups.
   */
  @Deprecated // Use {@link #getGetAddressDataMethod()} instead.
  public static final MethodDescriptor<Geocoding.ExtendedDataRequest,Geocoding.ExtendedDataResponse> METHOD_GET_ADDRESS_DATA = getGetAddressDataMethodHelper();

  public static volatile MethodDescriptor<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethod;

  @Deprecated // Use {@link #getTransitMethod()} instead.
  public static final MethodDescriptor<Transit.TransitRequest,Transit.TransitResponse> METHOD_TRANSIT = getTransitMethodHelper();

  /**
   * Filled only by getServiceDescriptor, under the same class lock that the method helpers use.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Public accessor; all the work of building and caching happens in the helper.
   */
  public static MethodDescriptor<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethod() {
    return getCalcETAMethodHelper();
  }

  /**
   * Reads the volatile field once into a local and returns at once if it is set. Otherwise it
   * locks the class and reads again, so that if two threads both see null, only the first builds;
   * the second finds the stored descriptor and returns that same instance.
   */
  public static MethodDescriptor<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethodHelper() {
    MethodDescriptor<Eta.ETARequest, Eta.ETAResponse> getCalcETAMethod;
    // Fast path with no lock: after the first build, each call costs one volatile read.
    if ((getCalcETAMethod = MapServicesGatewayGrpc.getCalcETAMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        // The second check is needed because another thread may have finished building while this
        // one waited for the lock.
        if ((getCalcETAMethod = MapServicesGatewayGrpc.getCalcETAMethod) == null) {
          // The builder is raw, so its type parameters are only held by the declared return type
          // of the result stored below.
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Produces the full name "mobility.data.services.MapServicesGateway/CalcETA", which is
          // the key client and server use to match the call.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.MapServicesGateway", "CalcETA"));
          // Marks this method as one whose calls may be sampled into local tracing.
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.a(
              Eta.ETARequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Eta.ETAResponse.getDefaultInstance()));
          // The descriptor is fully built before it is written to the volatile field, so no thread
          // can read a half-made one.
          MapServicesGatewayGrpc.getCalcETAMethod = getCalcETAMethod = builder.build();
        }
      }
    }
    // Either the cached descriptor or the one just built; the result is never null.
    return getCalcETAMethod;
  }

  public static MethodDescriptor<RouteOuterClass.RouteRequest,
      RouteOuterClass.RouteResponse> getRouteMethod() {
    // Delegates to the helper, which caches the descriptor after the first call.
    return getRouteMethodHelper();
  }

  /**
   * Same lock-and-recheck pattern as the CalcETA helper, for the "Route" method name.
   */
  public static MethodDescriptor<RouteOuterClass.RouteRequest,
      RouteOuterClass.RouteResponse> getRouteMethodHelper() {
    MethodDescriptor<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethod;
    if ((getRouteMethod = MapServicesGatewayGrpc.getRouteMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getRouteMethod = MapServicesGatewayGrpc.getRouteMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.MapServicesGateway", "Route"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              RouteOuterClass.RouteRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              RouteOuterClass.RouteResponse.getDefaultInstance()));
          // The write to the volatile field comes after build() returns, so concurrent readers see
          // either null or a finished descriptor.
          MapServicesGatewayGrpc.getRouteMethod = getRouteMethod = builder.build();
        }
      }
    }
    return getRouteMethod;
  }

  public static MethodDescriptor<RouteOuterClass.OptimalTripRequest,
      RouteOuterClass.OptimalTripResponse> getOptimalTripMethod() {
    return getOptimalTripMethodHelper();
  }

  /**
   * Same cached construction, for "OptimalTrip"; it shares the class lock with the other helpers.
   */
  public static MethodDescriptor<RouteOuterClass.OptimalTripRequest,
      RouteOuterClass.OptimalTripResponse> getOptimalTripMethodHelper() {
    MethodDescriptor<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethod;
    if ((getOptimalTripMethod = MapServicesGatewayGrpc.getOptimalTripMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getOptimalTripMethod = MapServicesGatewayGrpc.getOptimalTripMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.MapServicesGateway", "OptimalTrip"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              RouteOuterClass.OptimalTripRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              RouteOuterClass.OptimalTripResponse.getDefaultInstance()));
          MapServicesGatewayGrpc.getOptimalTripMethod = getOptimalTripMethod = builder.build();
        }
      }
    }
    return getOptimalTripMethod;
  }

  public static MethodDescriptor<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethod() {
    return getGeocodeMethodHelper();
  }

  /**
   * Same cached construction, for "Geocode".
   */
  public static MethodDescriptor<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethodHelper() {
    MethodDescriptor<Geocoding.GeocodeRequest, Geocoding.GeocodeResponse> getGeocodeMethod;
    if ((getGeocodeMethod = MapServicesGatewayGrpc.getGeocodeMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getGeocodeMethod = MapServicesGatewayGrpc.getGeocodeMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.MapServicesGateway", "Geocode"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              Geocoding.GeocodeRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Geocoding.GeocodeResponse.getDefaultInstance()));
          MapServicesGatewayGrpc.getGeocodeMethod = getGeocodeMethod = builder.build();
        }
      }
    }
    return getGeocodeMethod;
  }

  public static MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethod() {
    return getGetAddressDataMethodHelper();
  }

  /**
   * Same cached construction, for "GetAddressData", which takes ExtendedDataRequest and returns
   * ExtendedDataResponse.
   */
  public static MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethodHelper() {
    MethodDescriptor<Geocoding.ExtendedDataRequest, Geocoding.ExtendedDataResponse> getGetAddressDataMethod;
    if ((getGetAddressDataMethod = MapServicesGatewayGrpc.getGetAddressDataMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getGetAddressDataMethod = MapServicesGatewayGrpc.getGetAddressDataMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.MapServicesGateway", "GetAddressData"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              Geocoding.ExtendedDataRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Geocoding.ExtendedDataResponse.getDefaultInstance()));
          MapServicesGatewayGrpc.getGetAddressDataMethod = getGetAddressDataMethod = builder.build();
        }
      }
    }
    return getGetAddressDataMethod;
  }

  public static MethodDescriptor<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethod() {
    return getTransitMethodHelper();
  }

  /**
   * Same cached construction, for "Transit".
   */
  public static MethodDescriptor<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethodHelper() {
    MethodDescriptor<Transit.TransitRequest, Transit.TransitResponse> getTransitMethod;
    if ((getTransitMethod = MapServicesGatewayGrpc.getTransitMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getTransitMethod = MapServicesGatewayGrpc.getTransitMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.MapServicesGateway", "Transit"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.a(
              Transit.TransitRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Transit.TransitResponse.getDefaultInstance()));
          MapServicesGatewayGrpc.getTransitMethod = getTransitMethod = builder.build();
        }
      }
    }
    return getTransitMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MapServicesGatewayStub newStub(Channel channel) {
    // Each call returns a new stub on the given channel with default CallOptions; the channel is
    // shared, not owned, so closing it is up to the caller.
    return new MapServicesGatewayStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MapServicesGatewayBlockingStub newBlockingStub(
      Channel channel) {
    // Its calls block the calling thread until the server answers or the call fails.
    return new MapServicesGatewayBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MapServicesGatewayFutureStub newFutureStub(
      Channel channel) {
    // Its calls return at once with a future that completes later.
    return new MapServicesGatewayFutureStub(channel);
  }

  /**
   * Server base class: subclasses override the calls they serve, and bindService turns the
   * instance into a definition that can be registered with a server.
   */
  public static abstract class MapServicesGatewayImplBase implements io.grpc.BindableService {

    public void calcETA(Eta.ETARequest request,
        StreamObserver<Eta.ETAResponse> responseObserver) {
      // By default the observer is completed with an UNIMPLEMENTED status, so a call the subclass
      // does not override fails cleanly instead of hanging.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCalcETAMethodHelper(), responseObserver);
    }

    public void route(RouteOuterClass.RouteRequest request,
        StreamObserver<RouteOuterClass.RouteResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRouteMethodHelper(), responseObserver);
    }

    public void optimalTrip(RouteOuterClass.OptimalTripRequest request,
        StreamObserver<RouteOuterClass.OptimalTripResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getOptimalTripMethodHelper(), responseObserver);
    }

    public void geocode(Geocoding.GeocodeRequest request,
        StreamObserver<Geocoding.GeocodeResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGeocodeMethodHelper(), responseObserver);
    }

    public void getAddressData(Geocoding.ExtendedDataRequest request,
        StreamObserver<Geocoding.ExtendedDataResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAddressDataMethodHelper(), responseObserver);
    }

    public void transit(Transit.TransitRequest request,
        StreamObserver<Transit.TransitResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTransitMethodHelper(), responseObserver);
    }

    @Override
    public final ServerServiceDefinition bindService() {
      // Uses the shared service descriptor, so the methods added below must be the same descriptor
      // objects it holds.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // Each entry pairs a descriptor with a handler whose id must match the switch case in
      // MethodHandlers.invoke; a mismatched id would send the request to the wrong method and fail
      // the cast there.
      builder.addMethod(
          getCalcETAMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Eta.ETARequest,
              Eta.ETAResponse>(
                this, METHODID_CALC_ETA)));
      builder.addMethod(
          getRouteMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              RouteOuterClass.RouteRequest,
              RouteOuterClass.RouteResponse>(
                this, METHODID_ROUTE)));
      builder.addMethod(
          getOptimalTripMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              RouteOuterClass.OptimalTripRequest,
              RouteOuterClass.OptimalTripResponse>(
                this, METHODID_OPTIMAL_TRIP)));
      builder.addMethod(
          getGeocodeMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Geocoding.GeocodeRequest,
              Geocoding.GeocodeResponse>(
                this, METHODID_GEOCODE)));
      builder.addMethod(
          getGetAddressDataMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Geocoding.ExtendedDataRequest,
              Geocoding.ExtendedDataResponse>(
                this, METHODID_GET_ADDRESS_DATA)));
      builder.addMethod(
          getTransitMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Transit.TransitRequest,
              Transit.TransitResponse>(
                this, METHODID_TRANSIT)));
      // The definition is made fresh on each call, but bindService is final, so subclasses cannot
      // change which methods are registered.
      return builder.build();
    }
  }

  /**
   * Async client stub: each call sends one request and later delivers the single response, or an
   * error, to the given StreamObserver.
   */
  public static final class MapServicesGatewayStub extends AbstractStub<MapServicesGatewayStub> {
    /**
     * Private, so callers obtain this stub through newStub.
     */
    private MapServicesGatewayStub(Channel channel) {
      super(channel);
    }

    /**
     * Public so that build can copy the stub with changed CallOptions.
     */
    public MapServicesGatewayStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when options such as a deadline are changed, so each with-style call
     * yields a new stub and leaves this one as it was.
     */
    @Override
    public MapServicesGatewayStub build(Channel channel,
        CallOptions callOptions) {
      return new MapServicesGatewayStub(channel, callOptions);
    }

    public void calcETA(Eta.ETARequest request,
        StreamObserver<Eta.ETAResponse> responseObserver) {
      ClientCalls.a(
          getChannel().a(getCalcETAMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void route(RouteOuterClass.RouteRequest request,
        StreamObserver<RouteOuterClass.RouteResponse> responseObserver) {
      // A new ClientCall is made for every request with the stub's current options, so calls never
      // share state.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRouteMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void optimalTrip(RouteOuterClass.OptimalTripRequest request,
        StreamObserver<RouteOuterClass.OptimalTripResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getOptimalTripMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void geocode(Geocoding.GeocodeRequest request,
        StreamObserver<Geocoding.GeocodeResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGeocodeMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void getAddressData(Geocoding.ExtendedDataRequest request,
        StreamObserver<Geocoding.ExtendedDataResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAddressDataMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void transit(Transit.TransitRequest request,
        StreamObserver<Transit.TransitResponse> responseObserver) {
      ClientCalls.a(
          getChannel().a(getTransitMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method returns the response or throws when the call ends with an
   * error status.
   */
  public static final class MapServicesGatewayBlockingStub extends AbstractStub<MapServicesGatewayBlockingStub> {
    private MapServicesGatewayBlockingStub(Channel channel) {
      // Reached only through newBlockingStub.
      super(channel);
    }

    public MapServicesGatewayBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub make configured copies of this stub.
     */
    @Override
    public MapServicesGatewayBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new MapServicesGatewayBlockingStub(channel, callOptions);
    }

    public Eta.ETAResponse calcETA(Eta.ETARequest request) {
      return ClientCalls.a(
          getChannel(), getCalcETAMethodHelper(), getCallOptions(), request);
    }

    public RouteOuterClass.RouteResponse route(RouteOuterClass.RouteRequest request) {
      // Blocks until the server answers; a failed status is thrown as a StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRouteMethodHelper(), getCallOptions(), request);
    }

    public RouteOuterClass.OptimalTripResponse optimalTrip(RouteOuterClass.OptimalTripRequest request) {
      // Same blocking pattern for OptimalTrip.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getOptimalTripMethodHelper(), getCallOptions(), request);
    }

    public Geocoding.GeocodeResponse geocode(Geocoding.GeocodeRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGeocodeMethodHelper(), getCallOptions(), request);
    }

    public Geocoding.ExtendedDataResponse getAddressData(Geocoding.ExtendedDataRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetAddressDataMethodHelper(), getCallOptions(), request);
    }

    public Transit.TransitResponse transit(Transit.TransitRequest request) {
      return ClientCalls.a(
          getChannel(), getTransitMethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method starts the call and returns a ListenableFuture that succeeds
   * with the response or fails with the call's status.
   */
  public static final class MapServicesGatewayFutureStub extends AbstractStub<MapServicesGatewayFutureStub> {
    private MapServicesGatewayFutureStub(Channel channel) {
      // Reached only through newFutureStub.
      super(channel);
    }

    public MapServicesGatewayFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub make configured copies of this stub.
     */
    @Override
    public MapServicesGatewayFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new MapServicesGatewayFutureStub(channel, callOptions);
    }

    public ListenableFuture<Eta.ETAResponse> calcETA(
        Eta.ETARequest request) {
      return ClientCalls.a(
          getChannel().a(getCalcETAMethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<RouteOuterClass.RouteResponse> route(
        RouteOuterClass.RouteRequest request) {
      // The call starts right away; dropping the returned future does not cancel it.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getRouteMethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<RouteOuterClass.OptimalTripResponse> optimalTrip(
        RouteOuterClass.OptimalTripRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getOptimalTripMethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<Geocoding.GeocodeResponse> geocode(
        Geocoding.GeocodeRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGeocodeMethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<Geocoding.ExtendedDataResponse> getAddressData(
        Geocoding.ExtendedDataRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAddressDataMethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<Transit.TransitResponse> transit(
        Transit.TransitRequest request) {
      return ClientCalls.a(
          getChannel().a(getTransitMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Ids for the switch in MethodHandlers.invoke, one per service method; they must stay distinct
   * and match the ids passed in bindService.
   */
  public static final int METHODID_CALC_ETA = 0;
  public static final int METHODID_ROUTE = 1;
  public static final int METHODID_OPTIMAL_TRIP = 2;
  public static final int METHODID_GEOCODE = 3;
  public static final int METHODID_GET_ADDRESS_DATA = 4;
  public static final int METHODID_TRANSIT = 5;

  /**
   * Implements all four server call shapes so one class fits any ServerCalls factory, but
   * bindService wraps it only as a unary call.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives the requests; one instance is shared by all six handlers
     * made in bindService.
     */
    public final MapServicesGatewayImplBase serviceImpl;
    /**
     * Chooses the switch branch; it is set once per handler and never changes.
     */
    public final int methodId;

    public MethodHandlers(MapServicesGatewayImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Casts the generic request and observer to the concrete types for methodId; the cast is
      // correct only because bindService paired each id with its matching descriptor.
      switch (methodId) {
        case METHODID_CALC_ETA:
          serviceImpl.calcETA((Eta.ETARequest) request,
              (StreamObserver<Eta.ETAResponse>) responseObserver);
          break;
        case METHODID_ROUTE:
          serviceImpl.route((RouteOuterClass.RouteRequest) request,
              (StreamObserver<RouteOuterClass.RouteResponse>) responseObserver);
          break;
        case METHODID_OPTIMAL_TRIP:
          serviceImpl.optimalTrip((RouteOuterClass.OptimalTripRequest) request,
              (StreamObserver<RouteOuterClass.OptimalTripResponse>) responseObserver);
          break;
        case METHODID_GEOCODE:
          serviceImpl.geocode((Geocoding.GeocodeRequest) request,
              (StreamObserver<Geocoding.GeocodeResponse>) responseObserver);
          break;
        case METHODID_GET_ADDRESS_DATA:
          serviceImpl.getAddressData((Geocoding.ExtendedDataRequest) request,
              (StreamObserver<Geocoding.ExtendedDataResponse>) responseObserver);
          break;
        case METHODID_TRANSIT:
          serviceImpl.transit((Transit.TransitRequest) request,
              (StreamObserver<Transit.TransitResponse>) responseObserver);
          break;
        // Reached only for an id outside 0 to 5, which bindService never passes.
        default:
          throw new AssertionError();
      }
    }

    // No streaming methods are defined for this service.
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // With no cases, every call ends in an AssertionError; only the unary invoke above is used.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the service descriptor once, with the same check, lock and check again used by the
   * method helpers, and caches it in the volatile field.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The helpers called inside this block take the same class lock again; Java monitors are
      // reentrant, so this does not deadlock.
      synchronized (MapServicesGatewayGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Adds each method descriptor under SERVICE_NAME; since the helpers cache their results,
          // these are the very objects the stubs and bindService use.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getCalcETAMethodHelper());
          builder.addMethod(getRouteMethodHelper());
          builder.addMethod(getOptimalTripMethodHelper());
          builder.addMethod(getGeocodeMethodHelper());
          builder.addMethod(getGetAddressDataMethodHelper());
          builder.addMethod(getTransitMethodHelper());
          // Written only after build() returns, so other threads see either null or the finished
          // descriptor.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
