package com.here.mobility.demand.v2.c2s;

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
 * Each call appears in seven places that must stay in step: its descriptor field and getter, the
 * ImplBase method, one method in each of the three stubs, a METHODID constant with its switch
 * case, a bindService entry, and a line in getServiceDescriptor. A call added without all seven is
 * either not registered or cannot be reached.
 */
public final class C2SDemandApiGrpc {

  /**
   * Every descriptor's full method name is built from this string, so changing it renames all nine
   * calls at once.
   */
  public static final String SERVICE_NAME = "demand.v2.c2s.C2SDemandApi";

  // Static method descriptors that strictly reflect the proto.
  // Builder fields: c = call type, d = full method name, h = sampled to local tracing,
  // a = request marshaller, b = response marshaller.
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.RideOffersRequest,
      com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod;

  /**
   * Builds the descriptor on first use and caches it in the volatile field. The unlocked read is
   * the fast path once the field is set. The second read, under the lock, stops two threads that
   * both saw null from each building and storing their own instance.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.RideOffersRequest,
      com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod() {
    // The local copy means the volatile field is read once on the fast path, so the value checked
    // for null is the same value returned.
    MethodDescriptor<com.here.mobility.demand.v2.c2s.RideOffersRequest, com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod;
    if ((getGetRideOffersMethod = C2SDemandApiGrpc.getGetRideOffersMethod) == null) {
      // The lock is the class object. All nine getters and getServiceDescriptor share it, and
      // getServiceDescriptor calls the getters while holding it. This works because Java monitors
      // are reentrant.
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideOffersMethod = C2SDemandApiGrpc.getGetRideOffersMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRideOffers");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.RideOffersRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.RideOffersResponse.getDefaultInstance());
          // The field is assigned only after every builder field is set. The volatile write
          // publishes the finished descriptor, so a thread reading without the lock never sees a
          // partly built one.
          C2SDemandApiGrpc.getGetRideOffersMethod = getGetRideOffersMethod = builder.a();
        }
      }
    }
    return getGetRideOffersMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.CreateRideRequest,
      com.here.mobility.demand.v2.common.Ride> getCreateRideMethod;

  /**
   * Same once-only build as getGetRideOffersMethod(); only the method name and the message types
   * differ.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.CreateRideRequest,
      com.here.mobility.demand.v2.common.Ride> getCreateRideMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.CreateRideRequest, com.here.mobility.demand.v2.common.Ride> getCreateRideMethod;
    if ((getCreateRideMethod = C2SDemandApiGrpc.getCreateRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCreateRideMethod = C2SDemandApiGrpc.getCreateRideMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateRide");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.CreateRideRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.Ride.getDefaultInstance());
          C2SDemandApiGrpc.getCreateRideMethod = getCreateRideMethod = builder.a();
        }
      }
    }
    return getCreateRideMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideRequest,
      com.here.mobility.demand.v2.common.Ride> getGetRideMethod;

  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideRequest,
      com.here.mobility.demand.v2.common.Ride> getGetRideMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideRequest, com.here.mobility.demand.v2.common.Ride> getGetRideMethod;
    if ((getGetRideMethod = C2SDemandApiGrpc.getGetRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideMethod = C2SDemandApiGrpc.getGetRideMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRide");
          builder.h = true;
          builder.a = ProtoLiteUtils.a(com.here.mobility.demand.v2.c2s.GetRideRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.Ride.getDefaultInstance());
          C2SDemandApiGrpc.getGetRideMethod = getGetRideMethod = builder.a();
        }
      }
    }
    return getGetRideMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideListRequest,
      com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod;

  /**
   * The string "GetRides", not the request type GetRideListRequest, names this call.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideListRequest,
      com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideListRequest, com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod;
    if ((getGetRidesMethod = C2SDemandApiGrpc.getGetRidesMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRidesMethod = C2SDemandApiGrpc.getGetRidesMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRides");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.GetRideListRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.RideQueryResponse.getDefaultInstance());
          C2SDemandApiGrpc.getGetRidesMethod = getGetRidesMethod = builder.a();
        }
      }
    }
    return getGetRidesMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.CancelRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCancelRideMethod;

  /**
   * The response type is Empty, so the blocking stub returns an Empty message rather than void.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.CancelRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCancelRideMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.CancelRideRequest, com.here.mobility.demand.v2.common.Empty> getCancelRideMethod;
    if ((getCancelRideMethod = C2SDemandApiGrpc.getCancelRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCancelRideMethod = C2SDemandApiGrpc.getCancelRideMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CancelRide");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.CancelRideRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.Empty.getDefaultInstance());
          C2SDemandApiGrpc.getCancelRideMethod = getCancelRideMethod = builder.a();
        }
      }
    }
    return getCancelRideMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
      com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod;

  /**
   * The call is named "GetRideLocationAndEta", while its request type is GetRideLocationRequest.
   * The string, not the Java type, identifies the call.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
      com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideLocationRequest, com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod;
    if ((getGetRideLocationAndEtaMethod = C2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideLocationAndEtaMethod = C2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRideLocationAndEta");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.GetRideLocationRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.RideLocation.getDefaultInstance());
          C2SDemandApiGrpc.getGetRideLocationAndEtaMethod = getGetRideLocationAndEtaMethod = builder.a();
        }
      }
    }
    return getGetRideLocationAndEtaMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod;

  /**
   * Like cancelRide, this call answers with Empty.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest, com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod;
    if ((getCreatePublicTransportRideMethod = C2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCreatePublicTransportRideMethod = C2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreatePublicTransportRide");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.Empty.getDefaultInstance());
          C2SDemandApiGrpc.getCreatePublicTransportRideMethod = getCreatePublicTransportRideMethod = builder.a();
        }
      }
    }
    return getCreatePublicTransportRideMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
      com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod;

  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
      com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest, com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod;
    if ((getGetVerticalsCoverageMethod = C2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetVerticalsCoverageMethod = C2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetVerticalsCoverage");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.VerticalsCoverageResponse.getDefaultInstance());
          C2SDemandApiGrpc.getGetVerticalsCoverageMethod = getGetVerticalsCoverageMethod = builder.a();
        }
      }
    }
    return getGetVerticalsCoverageMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRidePaymentRequest,
      com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod;

  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRidePaymentRequest,
      com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRidePaymentRequest, com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod;
    if ((getGetRidePaymentMethod = C2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRidePaymentMethod = C2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
          r0.b builder = MethodDescriptor.newBuilder();
          builder.c = r0.d_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRidePayment");
          builder.h = true;
          builder.a = ProtoLiteUtils.a(com.here.mobility.demand.v2.c2s.GetRidePaymentRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.RidePayment.getDefaultInstance());
          C2SDemandApiGrpc.getGetRidePaymentMethod = getGetRidePaymentMethod = builder.a();
        }
      }
    }
    return getGetRidePaymentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static C2SDemandApiStub newStub(Channel channel) {
    return new C2SDemandApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static C2SDemandApiBlockingStub newBlockingStub(
      Channel channel) {
    return new C2SDemandApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static C2SDemandApiFutureStub newFutureStub(
      Channel channel) {
    return new C2SDemandApiFutureStub(channel);
  }

  /**
   * Base class for a server implementation. Each default body ignores the request and passes this
   * call's descriptor and the observer to a shared helper. Override the calls the service actually
   * handles.
   */
  public static abstract class C2SDemandApiImplBase implements io.grpc.BindableService {

    public void getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideOffersResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideOffersMethod(), responseObserver);
    }

    public void createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      d.a.c.b.g.e_2.a(getCreateRideMethod(), responseObserver);
    }

    public void getRide(com.here.mobility.demand.v2.c2s.GetRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideMethod(), responseObserver);
    }

    public void getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideQueryResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidesMethod(), responseObserver);
    }

    public void cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCancelRideMethod(), responseObserver);
    }

    public void getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideLocation> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideLocationAndEtaMethod(), responseObserver);
    }

    public void createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCreatePublicTransportRideMethod(), responseObserver);
    }

    public void getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetVerticalsCoverageMethod(), responseObserver);
    }

    public void getRidePayment(com.here.mobility.demand.v2.c2s.GetRidePaymentRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RidePayment> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidePaymentMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change which calls are registered. Each entry pairs a descriptor
     * with a MethodHandlers carrying the matching METHODID. A mismatched pair would route requests
     * to the wrong handler and fail on its casts with ClassCastException.
     */
    @Override public final ServerServiceDefinition bindService() {
      // The getters return the cached instances, so each descriptor registered below is the same
      // object listed in the service descriptor.
      c1.b builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.a(
            getGetRideOffersMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.RideOffersRequest,
                com.here.mobility.demand.v2.common.RideOffersResponse>(
                  this, METHODID_GET_RIDE_OFFERS)));
      builder.a(
            getCreateRideMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CreateRideRequest,
                com.here.mobility.demand.v2.common.Ride>(
                  this, METHODID_CREATE_RIDE)));
      builder.a(
            getGetRideMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRideRequest,
                com.here.mobility.demand.v2.common.Ride>(
                  this, METHODID_GET_RIDE)));
      builder.a(
            getGetRidesMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRideListRequest,
                com.here.mobility.demand.v2.common.RideQueryResponse>(
                  this, METHODID_GET_RIDES)));
      builder.a(
            getCancelRideMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CancelRideRequest,
                com.here.mobility.demand.v2.common.Empty>(
                  this, METHODID_CANCEL_RIDE)));
      builder.a(
            getGetRideLocationAndEtaMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
                com.here.mobility.demand.v2.common.RideLocation>(
                  this, METHODID_GET_RIDE_LOCATION_AND_ETA)));
      builder.a(
            getCreatePublicTransportRideMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
                com.here.mobility.demand.v2.common.Empty>(
                  this, METHODID_CREATE_PUBLIC_TRANSPORT_RIDE)));
      builder.a(
            getGetVerticalsCoverageMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
                com.here.mobility.demand.v2.common.VerticalsCoverageResponse>(
                  this, METHODID_GET_VERTICALS_COVERAGE)));
      builder.a(
            getGetRidePaymentMethod(),
            new ServerCalls(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRidePaymentRequest,
                com.here.mobility.demand.v2.common.RidePayment>(
                  this, METHODID_GET_RIDE_PAYMENT)));
      return builder.a();
    }
  }

  /**
   * Stub whose calls deliver the response through a response observer instead of a return value.
   * The one-argument constructor is private, so outside code reaches it through newStub.
   */
  public static final class C2SDemandApiStub extends AbstractStub<C2SDemandApiStub> {
    private C2SDemandApiStub(Channel channel) {
      super(channel);
    }

    public C2SDemandApiStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new instance of this class, never this one, so the per-call methods below stay
     * available on the result.
     */
    @Override
    public C2SDemandApiStub build(Channel channel,
        CallOptions callOptions) {
      return new C2SDemandApiStub(channel, callOptions);
    }

    /**
     * The request is passed on as given, and the descriptor comes from the cached getter on every
     * call.
     */
    public void getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideOffersResponse> responseObserver) {
      ClientCalls.a(
          getChannel().a(getGetRideOffersMethod(), getCallOptions()), request, responseObserver);
    }

    public void createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      ClientCalls.a(
          getChannel().newCall(getCreateRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRide(com.here.mobility.demand.v2.c2s.GetRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      ClientCalls.a(
          getChannel().a(getGetRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideQueryResponse> responseObserver) {
      ClientCalls.a(
          getChannel().newCall(getGetRidesMethod(), getCallOptions()), request, responseObserver);
    }

    public void cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      ClientCalls.a(
          getChannel().newCall(getCancelRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideLocation> responseObserver) {
      ClientCalls.a(
          getChannel().newCall(getGetRideLocationAndEtaMethod(), getCallOptions()), request, responseObserver);
    }

    public void createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      ClientCalls.a(
          getChannel().newCall(getCreatePublicTransportRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> responseObserver) {
      ClientCalls.a(
          getChannel().newCall(getGetVerticalsCoverageMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRidePayment(com.here.mobility.demand.v2.c2s.GetRidePaymentRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RidePayment> responseObserver) {
      ClientCalls.a(
          getChannel().a(getGetRidePaymentMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking variant: each method returns the response message itself rather than passing it to an
   * observer.
   */
  public static final class C2SDemandApiBlockingStub extends AbstractStub<C2SDemandApiBlockingStub> {
    private C2SDemandApiBlockingStub(Channel channel) {
      super(channel);
    }

    public C2SDemandApiBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public C2SDemandApiBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new C2SDemandApiBlockingStub(channel, callOptions);
    }

    /**
     * Takes the channel and the options separately, unlike the observer and future stubs, which
     * first combine them into one object.
     */
    public com.here.mobility.demand.v2.common.RideOffersResponse getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request) {
      return ClientCalls.a(
          getChannel(), getGetRideOffersMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Ride createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Ride getRide(com.here.mobility.demand.v2.c2s.GetRideRequest request) {
      return ClientCalls.a(
          getChannel(), getGetRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RideQueryResponse getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRidesMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Empty cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCancelRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RideLocation getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideLocationAndEtaMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Empty createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreatePublicTransportRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.VerticalsCoverageResponse getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetVerticalsCoverageMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RidePayment getRidePayment(com.here.mobility.demand.v2.c2s.GetRidePaymentRequest request) {
      return ClientCalls.a(
          getChannel(), getGetRidePaymentMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future variant: each method returns the response wrapped in t rather than the message itself.
   */
  public static final class C2SDemandApiFutureStub extends AbstractStub<C2SDemandApiFutureStub> {
    private C2SDemandApiFutureStub(Channel channel) {
      super(channel);
    }

    public C2SDemandApiFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public C2SDemandApiFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new C2SDemandApiFutureStub(channel, callOptions);
    }

    /**
     * No observer parameter; the result is reached only through the returned t.
     */
    public ListenableFuture<com.here.mobility.demand.v2.common.RideOffersResponse> getRideOffers(
        com.here.mobility.demand.v2.c2s.RideOffersRequest request) {
      return ClientCalls.a(
          getChannel().a(getGetRideOffersMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.Ride> createRide(
        com.here.mobility.demand.v2.c2s.CreateRideRequest request) {
      return ClientCalls.a(
          getChannel().newCall(getCreateRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.Ride> getRide(
        com.here.mobility.demand.v2.c2s.GetRideRequest request) {
      return ClientCalls.a(
          getChannel().a(getGetRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.RideQueryResponse> getRides(
        com.here.mobility.demand.v2.c2s.GetRideListRequest request) {
      return ClientCalls.a(
          getChannel().newCall(getGetRidesMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.Empty> cancelRide(
        com.here.mobility.demand.v2.c2s.CancelRideRequest request) {
      return ClientCalls.a(
          getChannel().newCall(getCancelRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.RideLocation> getRideLocationAndEta(
        com.here.mobility.demand.v2.c2s.GetRideLocationRequest request) {
      return ClientCalls.a(
          getChannel().newCall(getGetRideLocationAndEtaMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.Empty> createPublicTransportRide(
        com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request) {
      return ClientCalls.a(
          getChannel().newCall(getCreatePublicTransportRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getVerticalsCoverage(
        com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request) {
      return ClientCalls.a(
          getChannel().newCall(getGetVerticalsCoverageMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.RidePayment> getRidePayment(
        com.here.mobility.demand.v2.c2s.GetRidePaymentRequest request) {
      return ClientCalls.a(
          getChannel().a(getGetRidePaymentMethod(), getCallOptions()), request);
    }
  }

  /**
   * These IDs are the switch keys in MethodHandlers.invoke and the values passed in bindService,
   * so they must stay distinct. They run 0 to 8 for the nine calls, so the next call added would
   * take 9.
   */
  public static final int METHODID_GET_RIDE_OFFERS = 0;
  public static final int METHODID_CREATE_RIDE = 1;
  public static final int METHODID_GET_RIDE = 2;
  public static final int METHODID_GET_RIDES = 3;
  public static final int METHODID_CANCEL_RIDE = 4;
  public static final int METHODID_GET_RIDE_LOCATION_AND_ETA = 5;
  public static final int METHODID_CREATE_PUBLIC_TRANSPORT_RIDE = 6;
  public static final int METHODID_GET_VERTICALS_COVERAGE = 7;
  public static final int METHODID_GET_RIDE_PAYMENT = 8;

  /**
   * One instance is created per registered call in bindService, and methodId picks which ImplBase
   * method invoke forwards to. It implements four handler interfaces so one class can serve every
   * call kind, though only the unary path has cases.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final C2SDemandApiImplBase serviceImpl;
    public final int methodId;

    /**
     * Both fields are final and set once here, so the dispatch target never changes after
     * registration.
     */
    public MethodHandlers(C2SDemandApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked: the compiler cannot tie methodId to Req and Resp. Correctness
     * therefore depends on bindService pairing each id with the descriptor of the same types. An
     * id without a case throws AssertionError instead of silently dropping the call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_RIDE_OFFERS:
          serviceImpl.getRideOffers((com.here.mobility.demand.v2.c2s.RideOffersRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.RideOffersResponse>) responseObserver);
          break;
        case METHODID_CREATE_RIDE:
          serviceImpl.createRide((com.here.mobility.demand.v2.c2s.CreateRideRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Ride>) responseObserver);
          break;
        case METHODID_GET_RIDE:
          serviceImpl.getRide((com.here.mobility.demand.v2.c2s.GetRideRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Ride>) responseObserver);
          break;
        case METHODID_GET_RIDES:
          serviceImpl.getRides((com.here.mobility.demand.v2.c2s.GetRideListRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.RideQueryResponse>) responseObserver);
          break;
        case METHODID_CANCEL_RIDE:
          serviceImpl.cancelRide((com.here.mobility.demand.v2.c2s.CancelRideRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        case METHODID_GET_RIDE_LOCATION_AND_ETA:
          serviceImpl.getRideLocationAndEta((com.here.mobility.demand.v2.c2s.GetRideLocationRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.RideLocation>) responseObserver);
          break;
        case METHODID_CREATE_PUBLIC_TRANSPORT_RIDE:
          serviceImpl.createPublicTransportRide((com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        case METHODID_GET_VERTICALS_COVERAGE:
          serviceImpl.getVerticalsCoverage((com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.VerticalsCoverageResponse>) responseObserver);
          break;
        case METHODID_GET_RIDE_PAYMENT:
          serviceImpl.getRidePayment((com.here.mobility.demand.v2.c2s.GetRidePaymentRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.RidePayment>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Stream-style entry. None of the nine calls is streaming, so the switch has only a default
     * and throws for every methodId.
     */
    @Override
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
   * Cached service descriptor, built once from all nine method descriptors.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked pattern and class lock as the method getters. The getter calls below
   * re-enter that lock.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (C2SDemandApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all nine calls, in METHODID order. A call left out here is missing from the
          // service descriptor that bindService starts from.
          e1.b builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.a(getGetRideOffersMethod());
          builder.a(getCreateRideMethod());
          builder.a(getGetRideMethod());
          builder.a(getGetRidesMethod());
          builder.a(getCancelRideMethod());
          builder.a(getGetRideLocationAndEtaMethod());
          builder.a(getCreatePublicTransportRideMethod());
          builder.a(getGetVerticalsCoverageMethod());
          builder.a(getGetRidePaymentMethod());
          // The field is written only after the builder holds every method, and the volatile write
          // publishes the finished object.
          serviceDescriptor = result = new ServiceDescriptor(builder);
        }
      }
    }
    return result;
  }
}
