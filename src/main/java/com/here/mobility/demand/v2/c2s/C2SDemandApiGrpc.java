package com.here.mobility.demand.v2.c2s;

import f.g.c.g.a.t;

import g.a.c1;
import g.a.e1;
import g.a.e_2;
import g.a.f_2;
import g.a.q1.a.b;
import g.a.r0;
import g.a.r1.a;
import g.a.r1.c_2;
import g.a.r1.g_2;
import g.a.r1.h_2;
import g.a.r1.j_2;
import g.a.r1.l_2;
import g.a.r1.m_2;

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
  public static volatile r0<com.here.mobility.demand.v2.c2s.RideOffersRequest,
      com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod;

  /**
   * Builds the descriptor on first use and caches it in the volatile field. The unlocked read is
   * the fast path once the field is set. The second read, under the lock, stops two threads that
   * both saw null from each building and storing their own instance.
   */
  public static r0<com.here.mobility.demand.v2.c2s.RideOffersRequest,
      com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod() {
    // The local copy means the volatile field is read once on the fast path, so the value checked
    // for null is the same value returned.
    r0<com.here.mobility.demand.v2.c2s.RideOffersRequest, com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod;
    if ((getGetRideOffersMethod = C2SDemandApiGrpc.getGetRideOffersMethod) == null) {
      // The lock is the class object. All nine getters and getServiceDescriptor share it, and
      // getServiceDescriptor calls the getters while holding it. This works because Java monitors
      // are reentrant.
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideOffersMethod = C2SDemandApiGrpc.getGetRideOffersMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "GetRideOffers");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.RideOffersRequest.getDefaultInstance());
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

  public static volatile r0<com.here.mobility.demand.v2.c2s.CreateRideRequest,
      com.here.mobility.demand.v2.common.Ride> getCreateRideMethod;

  /**
   * Same once-only build as getGetRideOffersMethod(); only the method name and the message types
   * differ.
   */
  public static r0<com.here.mobility.demand.v2.c2s.CreateRideRequest,
      com.here.mobility.demand.v2.common.Ride> getCreateRideMethod() {
    r0<com.here.mobility.demand.v2.c2s.CreateRideRequest, com.here.mobility.demand.v2.common.Ride> getCreateRideMethod;
    if ((getCreateRideMethod = C2SDemandApiGrpc.getCreateRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCreateRideMethod = C2SDemandApiGrpc.getCreateRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "CreateRide");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.CreateRideRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.Ride.getDefaultInstance());
          C2SDemandApiGrpc.getCreateRideMethod = getCreateRideMethod = builder.a();
        }
      }
    }
    return getCreateRideMethod;
  }

  public static volatile r0<com.here.mobility.demand.v2.c2s.GetRideRequest,
      com.here.mobility.demand.v2.common.Ride> getGetRideMethod;

  public static r0<com.here.mobility.demand.v2.c2s.GetRideRequest,
      com.here.mobility.demand.v2.common.Ride> getGetRideMethod() {
    r0<com.here.mobility.demand.v2.c2s.GetRideRequest, com.here.mobility.demand.v2.common.Ride> getGetRideMethod;
    if ((getGetRideMethod = C2SDemandApiGrpc.getGetRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideMethod = C2SDemandApiGrpc.getGetRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "GetRide");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.GetRideRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.Ride.getDefaultInstance());
          C2SDemandApiGrpc.getGetRideMethod = getGetRideMethod = builder.a();
        }
      }
    }
    return getGetRideMethod;
  }

  public static volatile r0<com.here.mobility.demand.v2.c2s.GetRideListRequest,
      com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod;

  /**
   * The string "GetRides", not the request type GetRideListRequest, names this call.
   */
  public static r0<com.here.mobility.demand.v2.c2s.GetRideListRequest,
      com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod() {
    r0<com.here.mobility.demand.v2.c2s.GetRideListRequest, com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod;
    if ((getGetRidesMethod = C2SDemandApiGrpc.getGetRidesMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRidesMethod = C2SDemandApiGrpc.getGetRidesMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "GetRides");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.GetRideListRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.RideQueryResponse.getDefaultInstance());
          C2SDemandApiGrpc.getGetRidesMethod = getGetRidesMethod = builder.a();
        }
      }
    }
    return getGetRidesMethod;
  }

  public static volatile r0<com.here.mobility.demand.v2.c2s.CancelRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCancelRideMethod;

  /**
   * The response type is Empty, so the blocking stub returns an Empty message rather than void.
   */
  public static r0<com.here.mobility.demand.v2.c2s.CancelRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCancelRideMethod() {
    r0<com.here.mobility.demand.v2.c2s.CancelRideRequest, com.here.mobility.demand.v2.common.Empty> getCancelRideMethod;
    if ((getCancelRideMethod = C2SDemandApiGrpc.getCancelRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCancelRideMethod = C2SDemandApiGrpc.getCancelRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "CancelRide");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.CancelRideRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.Empty.getDefaultInstance());
          C2SDemandApiGrpc.getCancelRideMethod = getCancelRideMethod = builder.a();
        }
      }
    }
    return getCancelRideMethod;
  }

  public static volatile r0<com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
      com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod;

  /**
   * The call is named "GetRideLocationAndEta", while its request type is GetRideLocationRequest.
   * The string, not the Java type, identifies the call.
   */
  public static r0<com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
      com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod() {
    r0<com.here.mobility.demand.v2.c2s.GetRideLocationRequest, com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod;
    if ((getGetRideLocationAndEtaMethod = C2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideLocationAndEtaMethod = C2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "GetRideLocationAndEta");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.GetRideLocationRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.RideLocation.getDefaultInstance());
          C2SDemandApiGrpc.getGetRideLocationAndEtaMethod = getGetRideLocationAndEtaMethod = builder.a();
        }
      }
    }
    return getGetRideLocationAndEtaMethod;
  }

  public static volatile r0<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod;

  /**
   * Like cancelRide, this call answers with Empty.
   */
  public static r0<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod() {
    r0<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest, com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod;
    if ((getCreatePublicTransportRideMethod = C2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCreatePublicTransportRideMethod = C2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "CreatePublicTransportRide");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.Empty.getDefaultInstance());
          C2SDemandApiGrpc.getCreatePublicTransportRideMethod = getCreatePublicTransportRideMethod = builder.a();
        }
      }
    }
    return getCreatePublicTransportRideMethod;
  }

  public static volatile r0<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
      com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod;

  public static r0<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
      com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod() {
    r0<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest, com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod;
    if ((getGetVerticalsCoverageMethod = C2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetVerticalsCoverageMethod = C2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "GetVerticalsCoverage");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest.getDefaultInstance());
          builder.b = new b.a<>(com.here.mobility.demand.v2.common.VerticalsCoverageResponse.getDefaultInstance());
          C2SDemandApiGrpc.getGetVerticalsCoverageMethod = getGetVerticalsCoverageMethod = builder.a();
        }
      }
    }
    return getGetVerticalsCoverageMethod;
  }

  public static volatile r0<com.here.mobility.demand.v2.c2s.GetRidePaymentRequest,
      com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod;

  public static r0<com.here.mobility.demand.v2.c2s.GetRidePaymentRequest,
      com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod() {
    r0<com.here.mobility.demand.v2.c2s.GetRidePaymentRequest, com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod;
    if ((getGetRidePaymentMethod = C2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRidePaymentMethod = C2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "GetRidePayment");
          builder.h = true;
          builder.a = b.a(com.here.mobility.demand.v2.c2s.GetRidePaymentRequest.getDefaultInstance());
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
  public static C2SDemandApiStub newStub(f_2 channel) {
    return new C2SDemandApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static C2SDemandApiBlockingStub newBlockingStub(
      f_2 channel) {
    return new C2SDemandApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static C2SDemandApiFutureStub newFutureStub(
      f_2 channel) {
    return new C2SDemandApiFutureStub(channel);
  }

  /**
   * Base class for a server implementation. Each default body ignores the request and passes this
   * call's descriptor and the observer to a shared helper. Override the calls the service actually
   * handles.
   */
  public static abstract class C2SDemandApiImplBase implements g.a.c_2 {

    public void getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request,
        m_2<com.here.mobility.demand.v2.common.RideOffersResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideOffersMethod(), responseObserver);
    }

    public void createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request,
        m_2<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      d.a.c.b.g.e_2.a(getCreateRideMethod(), responseObserver);
    }

    public void getRide(com.here.mobility.demand.v2.c2s.GetRideRequest request,
        m_2<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideMethod(), responseObserver);
    }

    public void getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request,
        m_2<com.here.mobility.demand.v2.common.RideQueryResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidesMethod(), responseObserver);
    }

    public void cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request,
        m_2<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCancelRideMethod(), responseObserver);
    }

    public void getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request,
        m_2<com.here.mobility.demand.v2.common.RideLocation> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideLocationAndEtaMethod(), responseObserver);
    }

    public void createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request,
        m_2<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCreatePublicTransportRideMethod(), responseObserver);
    }

    public void getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request,
        m_2<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetVerticalsCoverageMethod(), responseObserver);
    }

    public void getRidePayment(com.here.mobility.demand.v2.c2s.GetRidePaymentRequest request,
        m_2<com.here.mobility.demand.v2.common.RidePayment> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidePaymentMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change which calls are registered. Each entry pairs a descriptor
     * with a MethodHandlers carrying the matching METHODID. A mismatched pair would route requests
     * to the wrong handler and fail on its casts with ClassCastException.
     */
    @Override public final c1 bindService() {
      // The getters return the cached instances, so each descriptor registered below is the same
      // object listed in the service descriptor.
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
            getGetRideOffersMethod(),
            new l_2(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.RideOffersRequest,
                com.here.mobility.demand.v2.common.RideOffersResponse>(
                  this, METHODID_GET_RIDE_OFFERS)));
      builder.a(
            getCreateRideMethod(),
            new l_2(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CreateRideRequest,
                com.here.mobility.demand.v2.common.Ride>(
                  this, METHODID_CREATE_RIDE)));
      builder.a(
            getGetRideMethod(),
            new l_2(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRideRequest,
                com.here.mobility.demand.v2.common.Ride>(
                  this, METHODID_GET_RIDE)));
      builder.a(
            getGetRidesMethod(),
            new l_2(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRideListRequest,
                com.here.mobility.demand.v2.common.RideQueryResponse>(
                  this, METHODID_GET_RIDES)));
      builder.a(
            getCancelRideMethod(),
            new l_2(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CancelRideRequest,
                com.here.mobility.demand.v2.common.Empty>(
                  this, METHODID_CANCEL_RIDE)));
      builder.a(
            getGetRideLocationAndEtaMethod(),
            new l_2(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
                com.here.mobility.demand.v2.common.RideLocation>(
                  this, METHODID_GET_RIDE_LOCATION_AND_ETA)));
      builder.a(
            getCreatePublicTransportRideMethod(),
            new l_2(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
                com.here.mobility.demand.v2.common.Empty>(
                  this, METHODID_CREATE_PUBLIC_TRANSPORT_RIDE)));
      builder.a(
            getGetVerticalsCoverageMethod(),
            new l_2(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
                com.here.mobility.demand.v2.common.VerticalsCoverageResponse>(
                  this, METHODID_GET_VERTICALS_COVERAGE)));
      builder.a(
            getGetRidePaymentMethod(),
            new l_2(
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
  public static final class C2SDemandApiStub extends a<C2SDemandApiStub> {
    private C2SDemandApiStub(f_2 channel) {
      super(channel);
    }

    public C2SDemandApiStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new instance of this class, never this one, so the per-call methods below stay
     * available on the result.
     */
    @Override
    public C2SDemandApiStub build(f_2 channel,
        e_2 callOptions) {
      return new C2SDemandApiStub(channel, callOptions);
    }

    /**
     * The request is passed on as given, and the descriptor comes from the cached getter on every
     * call.
     */
    public void getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request,
        m_2<com.here.mobility.demand.v2.common.RideOffersResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetRideOffersMethod(), getCallOptions()), request, responseObserver);
    }

    public void createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request,
        m_2<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      c_2.a(
          getChannel().a(getCreateRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRide(com.here.mobility.demand.v2.c2s.GetRideRequest request,
        m_2<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      c_2.a(
          getChannel().a(getGetRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request,
        m_2<com.here.mobility.demand.v2.common.RideQueryResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetRidesMethod(), getCallOptions()), request, responseObserver);
    }

    public void cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request,
        m_2<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      c_2.a(
          getChannel().a(getCancelRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request,
        m_2<com.here.mobility.demand.v2.common.RideLocation> responseObserver) {
      c_2.a(
          getChannel().a(getGetRideLocationAndEtaMethod(), getCallOptions()), request, responseObserver);
    }

    public void createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request,
        m_2<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      c_2.a(
          getChannel().a(getCreatePublicTransportRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request,
        m_2<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetVerticalsCoverageMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRidePayment(com.here.mobility.demand.v2.c2s.GetRidePaymentRequest request,
        m_2<com.here.mobility.demand.v2.common.RidePayment> responseObserver) {
      c_2.a(
          getChannel().a(getGetRidePaymentMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking variant: each method returns the response message itself rather than passing it to an
   * observer.
   */
  public static final class C2SDemandApiBlockingStub extends a<C2SDemandApiBlockingStub> {
    private C2SDemandApiBlockingStub(f_2 channel) {
      super(channel);
    }

    public C2SDemandApiBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public C2SDemandApiBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new C2SDemandApiBlockingStub(channel, callOptions);
    }

    /**
     * Takes the channel and the options separately, unlike the observer and future stubs, which
     * first combine them into one object.
     */
    public com.here.mobility.demand.v2.common.RideOffersResponse getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request) {
      return c_2.a(
          getChannel(), getGetRideOffersMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Ride createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request) {
      return c_2.a(
          getChannel(), getCreateRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Ride getRide(com.here.mobility.demand.v2.c2s.GetRideRequest request) {
      return c_2.a(
          getChannel(), getGetRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RideQueryResponse getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request) {
      return c_2.a(
          getChannel(), getGetRidesMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Empty cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request) {
      return c_2.a(
          getChannel(), getCancelRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RideLocation getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request) {
      return c_2.a(
          getChannel(), getGetRideLocationAndEtaMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Empty createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request) {
      return c_2.a(
          getChannel(), getCreatePublicTransportRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.VerticalsCoverageResponse getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request) {
      return c_2.a(
          getChannel(), getGetVerticalsCoverageMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RidePayment getRidePayment(com.here.mobility.demand.v2.c2s.GetRidePaymentRequest request) {
      return c_2.a(
          getChannel(), getGetRidePaymentMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future variant: each method returns the response wrapped in t rather than the message itself.
   */
  public static final class C2SDemandApiFutureStub extends a<C2SDemandApiFutureStub> {
    private C2SDemandApiFutureStub(f_2 channel) {
      super(channel);
    }

    public C2SDemandApiFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public C2SDemandApiFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new C2SDemandApiFutureStub(channel, callOptions);
    }

    /**
     * No observer parameter; the result is reached only through the returned t.
     */
    public t<com.here.mobility.demand.v2.common.RideOffersResponse> getRideOffers(
        com.here.mobility.demand.v2.c2s.RideOffersRequest request) {
      return c_2.a(
          getChannel().a(getGetRideOffersMethod(), getCallOptions()), request);
    }

    public t<com.here.mobility.demand.v2.common.Ride> createRide(
        com.here.mobility.demand.v2.c2s.CreateRideRequest request) {
      return c_2.a(
          getChannel().a(getCreateRideMethod(), getCallOptions()), request);
    }

    public t<com.here.mobility.demand.v2.common.Ride> getRide(
        com.here.mobility.demand.v2.c2s.GetRideRequest request) {
      return c_2.a(
          getChannel().a(getGetRideMethod(), getCallOptions()), request);
    }

    public t<com.here.mobility.demand.v2.common.RideQueryResponse> getRides(
        com.here.mobility.demand.v2.c2s.GetRideListRequest request) {
      return c_2.a(
          getChannel().a(getGetRidesMethod(), getCallOptions()), request);
    }

    public t<com.here.mobility.demand.v2.common.Empty> cancelRide(
        com.here.mobility.demand.v2.c2s.CancelRideRequest request) {
      return c_2.a(
          getChannel().a(getCancelRideMethod(), getCallOptions()), request);
    }

    public t<com.here.mobility.demand.v2.common.RideLocation> getRideLocationAndEta(
        com.here.mobility.demand.v2.c2s.GetRideLocationRequest request) {
      return c_2.a(
          getChannel().a(getGetRideLocationAndEtaMethod(), getCallOptions()), request);
    }

    public t<com.here.mobility.demand.v2.common.Empty> createPublicTransportRide(
        com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request) {
      return c_2.a(
          getChannel().a(getCreatePublicTransportRideMethod(), getCallOptions()), request);
    }

    public t<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getVerticalsCoverage(
        com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request) {
      return c_2.a(
          getChannel().a(getGetVerticalsCoverageMethod(), getCallOptions()), request);
    }

    public t<com.here.mobility.demand.v2.common.RidePayment> getRidePayment(
        com.here.mobility.demand.v2.c2s.GetRidePaymentRequest request) {
      return c_2.a(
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
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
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
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_RIDE_OFFERS:
          serviceImpl.getRideOffers((com.here.mobility.demand.v2.c2s.RideOffersRequest) request,
              (m_2<com.here.mobility.demand.v2.common.RideOffersResponse>) responseObserver);
          break;
        case METHODID_CREATE_RIDE:
          serviceImpl.createRide((com.here.mobility.demand.v2.c2s.CreateRideRequest) request,
              (m_2<com.here.mobility.demand.v2.common.Ride>) responseObserver);
          break;
        case METHODID_GET_RIDE:
          serviceImpl.getRide((com.here.mobility.demand.v2.c2s.GetRideRequest) request,
              (m_2<com.here.mobility.demand.v2.common.Ride>) responseObserver);
          break;
        case METHODID_GET_RIDES:
          serviceImpl.getRides((com.here.mobility.demand.v2.c2s.GetRideListRequest) request,
              (m_2<com.here.mobility.demand.v2.common.RideQueryResponse>) responseObserver);
          break;
        case METHODID_CANCEL_RIDE:
          serviceImpl.cancelRide((com.here.mobility.demand.v2.c2s.CancelRideRequest) request,
              (m_2<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        case METHODID_GET_RIDE_LOCATION_AND_ETA:
          serviceImpl.getRideLocationAndEta((com.here.mobility.demand.v2.c2s.GetRideLocationRequest) request,
              (m_2<com.here.mobility.demand.v2.common.RideLocation>) responseObserver);
          break;
        case METHODID_CREATE_PUBLIC_TRANSPORT_RIDE:
          serviceImpl.createPublicTransportRide((com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest) request,
              (m_2<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        case METHODID_GET_VERTICALS_COVERAGE:
          serviceImpl.getVerticalsCoverage((com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest) request,
              (m_2<com.here.mobility.demand.v2.common.VerticalsCoverageResponse>) responseObserver);
          break;
        case METHODID_GET_RIDE_PAYMENT:
          serviceImpl.getRidePayment((com.here.mobility.demand.v2.c2s.GetRidePaymentRequest) request,
              (m_2<com.here.mobility.demand.v2.common.RidePayment>) responseObserver);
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
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, built once from all nine method descriptors.
   */
  public static volatile e1 serviceDescriptor;

  /**
   * Same double-checked pattern and class lock as the method getters. The getter calls below
   * re-enter that lock.
   */
  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (C2SDemandApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all nine calls, in METHODID order. A call left out here is missing from the
          // service descriptor that bindService starts from.
          e1.b builder = e1.a(SERVICE_NAME);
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
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
