package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.Empty;
import com.here.mobility.demand.v2.common.Ride;
import com.here.mobility.demand.v2.common.RideLocation;
import com.here.mobility.demand.v2.common.RideOffer;
import com.here.mobility.demand.v2.common.RideOffersResponse;
import com.here.mobility.demand.v2.common.RidePayment;
import com.here.mobility.demand.v2.common.RideQueryResponse;
import com.here.mobility.demand.v2.common.RideTrackingDetails;
import com.here.mobility.demand.v2.common.VerticalsCoverageResponse;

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
 * Holds one lazily built r0 per RPC of the service named by SERVICE_NAME, plus stub factories and
 * a server base class. All lazy fields are guarded by the lock on S2SDemandApiGrpc.class.
 */
public final class S2SDemandApiGrpc {

  /**
   * Every method getter repeats this value as a literal, so the two must change together.
   */
  public static final String SERVICE_NAME = "demand.v2.s2s.S2SDemandApi";

  /**
   * Public and volatile. It is null until getGetRideOffersMethod first runs, and written only
   * inside that method's locked block.
   */
  public static volatile r0<RideOffersRequest,
      RideOffersResponse> getGetRideOffersMethod;

  /**
   * Lazily builds the GetRideOffers method object on first use and caches it. The unlocked check
   * covers the common case. The second check under the class lock keeps two racing threads from
   * both building and publishing.
   */
  public static r0<RideOffersRequest,
      RideOffersResponse> getGetRideOffersMethod() {
    r0<RideOffersRequest, RideOffersResponse> getGetRideOffersMethod;
    // The volatile field is copied into the local once. The later checks and the return use that
    // copy, so the method can never return null after seeing a non-null value.
    if ((getGetRideOffersMethod = S2SDemandApiGrpc.getGetRideOffersMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideOffersMethod = S2SDemandApiGrpc.getGetRideOffersMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          // The service part must equal SERVICE_NAME, and the method part must match the RPC name
          // the peer expects. A mismatch in either would route calls to a different or unknown
          // method.
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetRideOffers");
          builder.h = true;
          // The request default instance goes on builder.a and the response default instance on
          // builder.b. Swapping them would leave the two message types mismatched with the generic
          // parameters.
          builder.a = b.a(RideOffersRequest.getDefaultInstance());
          builder.b = new b.a<>(RideOffersResponse.getDefaultInstance());
          // The cached field is assigned only after every builder field is set. Since it is
          // volatile, any thread that sees it as non-null also sees the finished value.
          S2SDemandApiGrpc.getGetRideOffersMethod = getGetRideOffersMethod = builder.a();
        }
      }
    }
    return getGetRideOffersMethod;
  }

  public static volatile r0<CreateRideRequest,
      Ride> getCreateRideMethod;

  /**
   * Same lazy, lock-guarded build as getGetRideOffersMethod, for CreateRide with a Ride response.
   */
  public static r0<CreateRideRequest,
      Ride> getCreateRideMethod() {
    r0<CreateRideRequest, Ride> getCreateRideMethod;
    if ((getCreateRideMethod = S2SDemandApiGrpc.getCreateRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCreateRideMethod = S2SDemandApiGrpc.getCreateRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "CreateRide");
          builder.h = true;
          builder.a = b.a(CreateRideRequest.getDefaultInstance());
          builder.b = new b.a<>(Ride.getDefaultInstance());
          S2SDemandApiGrpc.getCreateRideMethod = getCreateRideMethod = builder.a();
        }
      }
    }
    return getCreateRideMethod;
  }

  public static volatile r0<GetRideRequest,
      Ride> getGetRideMethod;

  /**
   * Same lazy, lock-guarded build, for GetRide with a Ride response.
   */
  public static r0<GetRideRequest,
      Ride> getGetRideMethod() {
    r0<GetRideRequest, Ride> getGetRideMethod;
    if ((getGetRideMethod = S2SDemandApiGrpc.getGetRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideMethod = S2SDemandApiGrpc.getGetRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetRide");
          builder.h = true;
          builder.a = b.a(GetRideRequest.getDefaultInstance());
          builder.b = new b.a<>(Ride.getDefaultInstance());
          S2SDemandApiGrpc.getGetRideMethod = getGetRideMethod = builder.a();
        }
      }
    }
    return getGetRideMethod;
  }

  public static volatile r0<GetRideListByUserRequest,
      RideQueryResponse> getGetRidesByUserMethod;

  /**
   * Same lazy build. The Java names say GetRidesByUser, and the request type is
   * GetRideListByUserRequest.
   */
  public static r0<GetRideListByUserRequest,
      RideQueryResponse> getGetRidesByUserMethod() {
    r0<GetRideListByUserRequest, RideQueryResponse> getGetRidesByUserMethod;
    if ((getGetRidesByUserMethod = S2SDemandApiGrpc.getGetRidesByUserMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidesByUserMethod = S2SDemandApiGrpc.getGetRidesByUserMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetRidesByUser");
          builder.h = true;
          builder.a = b.a(GetRideListByUserRequest.getDefaultInstance());
          builder.b = new b.a<>(RideQueryResponse.getDefaultInstance());
          S2SDemandApiGrpc.getGetRidesByUserMethod = getGetRidesByUserMethod = builder.a();
        }
      }
    }
    return getGetRidesByUserMethod;
  }

  public static volatile r0<GetRideListRequest,
      RideQueryResponse> getGetRidesMethod;

  /**
   * Same lazy build, for GetRides with GetRideListRequest. The response type is shared with
   * GetRidesByUser.
   */
  public static r0<GetRideListRequest,
      RideQueryResponse> getGetRidesMethod() {
    r0<GetRideListRequest, RideQueryResponse> getGetRidesMethod;
    if ((getGetRidesMethod = S2SDemandApiGrpc.getGetRidesMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidesMethod = S2SDemandApiGrpc.getGetRidesMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetRides");
          builder.h = true;
          builder.a = b.a(GetRideListRequest.getDefaultInstance());
          builder.b = new b.a<>(RideQueryResponse.getDefaultInstance());
          S2SDemandApiGrpc.getGetRidesMethod = getGetRidesMethod = builder.a();
        }
      }
    }
    return getGetRidesMethod;
  }

  public static volatile r0<CancelRideRequest,
      Empty> getCancelRideMethod;

  /**
   * Same lazy build, for CancelRide. The response is an Empty message.
   */
  public static r0<CancelRideRequest,
      Empty> getCancelRideMethod() {
    r0<CancelRideRequest, Empty> getCancelRideMethod;
    if ((getCancelRideMethod = S2SDemandApiGrpc.getCancelRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCancelRideMethod = S2SDemandApiGrpc.getCancelRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "CancelRide");
          builder.h = true;
          builder.a = b.a(CancelRideRequest.getDefaultInstance());
          builder.b = new b.a<>(Empty.getDefaultInstance());
          S2SDemandApiGrpc.getCancelRideMethod = getCancelRideMethod = builder.a();
        }
      }
    }
    return getCancelRideMethod;
  }

  public static volatile r0<GetRideLocationRequest,
      RideLocation> getGetRideLocationAndEtaMethod;

  /**
   * Same lazy build, for GetRideLocationAndEta with a RideLocation response.
   */
  public static r0<GetRideLocationRequest,
      RideLocation> getGetRideLocationAndEtaMethod() {
    r0<GetRideLocationRequest, RideLocation> getGetRideLocationAndEtaMethod;
    if ((getGetRideLocationAndEtaMethod = S2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideLocationAndEtaMethod = S2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetRideLocationAndEta");
          builder.h = true;
          builder.a = b.a(GetRideLocationRequest.getDefaultInstance());
          builder.b = new b.a<>(RideLocation.getDefaultInstance());
          S2SDemandApiGrpc.getGetRideLocationAndEtaMethod = getGetRideLocationAndEtaMethod = builder.a();
        }
      }
    }
    return getGetRideLocationAndEtaMethod;
  }

  public static volatile r0<CreatePublicTransportRideRequest,
      Empty> getCreatePublicTransportRideMethod;

  /**
   * Same lazy build, for CreatePublicTransportRide. The response is an Empty message.
   */
  public static r0<CreatePublicTransportRideRequest,
      Empty> getCreatePublicTransportRideMethod() {
    r0<CreatePublicTransportRideRequest, Empty> getCreatePublicTransportRideMethod;
    if ((getCreatePublicTransportRideMethod = S2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCreatePublicTransportRideMethod = S2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "CreatePublicTransportRide");
          builder.h = true;
          builder.a = b.a(CreatePublicTransportRideRequest.getDefaultInstance());
          builder.b = new b.a<>(Empty.getDefaultInstance());
          S2SDemandApiGrpc.getCreatePublicTransportRideMethod = getCreatePublicTransportRideMethod = builder.a();
        }
      }
    }
    return getCreatePublicTransportRideMethod;
  }

  public static volatile r0<GetRideTrackingDetailsRequest,
      RideTrackingDetails> getGetRideTrackingDetailsMethod;

  /**
   * Same lazy build, for GetRideTrackingDetails with a RideTrackingDetails response.
   */
  public static r0<GetRideTrackingDetailsRequest,
      RideTrackingDetails> getGetRideTrackingDetailsMethod() {
    r0<GetRideTrackingDetailsRequest, RideTrackingDetails> getGetRideTrackingDetailsMethod;
    if ((getGetRideTrackingDetailsMethod = S2SDemandApiGrpc.getGetRideTrackingDetailsMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideTrackingDetailsMethod = S2SDemandApiGrpc.getGetRideTrackingDetailsMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetRideTrackingDetails");
          builder.h = true;
          builder.a = b.a(GetRideTrackingDetailsRequest.getDefaultInstance());
          builder.b = new b.a<>(RideTrackingDetails.getDefaultInstance());
          S2SDemandApiGrpc.getGetRideTrackingDetailsMethod = getGetRideTrackingDetailsMethod = builder.a();
        }
      }
    }
    return getGetRideTrackingDetailsMethod;
  }

  public static volatile r0<CancelTrackedRideRequest,
      Empty> getCancelTrackedRideMethod;

  /**
   * Same lazy build, for CancelTrackedRide. The response is an Empty message.
   */
  public static r0<CancelTrackedRideRequest,
      Empty> getCancelTrackedRideMethod() {
    r0<CancelTrackedRideRequest, Empty> getCancelTrackedRideMethod;
    if ((getCancelTrackedRideMethod = S2SDemandApiGrpc.getCancelTrackedRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCancelTrackedRideMethod = S2SDemandApiGrpc.getCancelTrackedRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "CancelTrackedRide");
          builder.h = true;
          builder.a = b.a(CancelTrackedRideRequest.getDefaultInstance());
          builder.b = new b.a<>(Empty.getDefaultInstance());
          S2SDemandApiGrpc.getCancelTrackedRideMethod = getCancelTrackedRideMethod = builder.a();
        }
      }
    }
    return getCancelTrackedRideMethod;
  }

  public static volatile r0<GetOfferTrackingDetailsRequest,
      RideOffer> getGetOfferTrackingDetailsMethod;

  /**
   * Same lazy build, for GetOfferTrackingDetails. It answers with a single RideOffer.
   */
  public static r0<GetOfferTrackingDetailsRequest,
      RideOffer> getGetOfferTrackingDetailsMethod() {
    r0<GetOfferTrackingDetailsRequest, RideOffer> getGetOfferTrackingDetailsMethod;
    if ((getGetOfferTrackingDetailsMethod = S2SDemandApiGrpc.getGetOfferTrackingDetailsMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetOfferTrackingDetailsMethod = S2SDemandApiGrpc.getGetOfferTrackingDetailsMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetOfferTrackingDetails");
          builder.h = true;
          builder.a = b.a(GetOfferTrackingDetailsRequest.getDefaultInstance());
          builder.b = new b.a<>(RideOffer.getDefaultInstance());
          S2SDemandApiGrpc.getGetOfferTrackingDetailsMethod = getGetOfferTrackingDetailsMethod = builder.a();
        }
      }
    }
    return getGetOfferTrackingDetailsMethod;
  }

  public static volatile r0<GetVerticalsCoverageRequest,
      VerticalsCoverageResponse> getGetVerticalsCoverageMethod;

  /**
   * Same lazy build, for GetVerticalsCoverage with a VerticalsCoverageResponse.
   */
  public static r0<GetVerticalsCoverageRequest,
      VerticalsCoverageResponse> getGetVerticalsCoverageMethod() {
    r0<GetVerticalsCoverageRequest, VerticalsCoverageResponse> getGetVerticalsCoverageMethod;
    if ((getGetVerticalsCoverageMethod = S2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetVerticalsCoverageMethod = S2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetVerticalsCoverage");
          builder.h = true;
          builder.a = b.a(GetVerticalsCoverageRequest.getDefaultInstance());
          builder.b = new b.a<>(VerticalsCoverageResponse.getDefaultInstance());
          S2SDemandApiGrpc.getGetVerticalsCoverageMethod = getGetVerticalsCoverageMethod = builder.a();
        }
      }
    }
    return getGetVerticalsCoverageMethod;
  }

  public static volatile r0<GetRidePaymentRequest,
      RidePayment> getGetRidePaymentMethod;

  /**
   * Same lazy build, for GetRidePayment with a RidePayment response.
   */
  public static r0<GetRidePaymentRequest,
      RidePayment> getGetRidePaymentMethod() {
    r0<GetRidePaymentRequest, RidePayment> getGetRidePaymentMethod;
    if ((getGetRidePaymentMethod = S2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidePaymentMethod = S2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v2.s2s.S2SDemandApi", "GetRidePayment");
          builder.h = true;
          builder.a = b.a(GetRidePaymentRequest.getDefaultInstance());
          builder.b = new b.a<>(RidePayment.getDefaultInstance());
          S2SDemandApiGrpc.getGetRidePaymentMethod = getGetRidePaymentMethod = builder.a();
        }
      }
    }
    return getGetRidePaymentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static S2SDemandApiStub newStub(f_2 channel) {
    return new S2SDemandApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static S2SDemandApiBlockingStub newBlockingStub(
      f_2 channel) {
    return new S2SDemandApiBlockingStub(channel);
  }

  /**
   * Creates a new future-style stub that supports unary calls on the service
   */
  public static S2SDemandApiFutureStub newFutureStub(
      f_2 channel) {
    return new S2SDemandApiFutureStub(channel);
  }

  /**
   * Subclasses override the RPCs they serve. An RPC that is not overridden keeps the default body,
   * which hands only the method and the observer to d.a.c.b.g.e_2.a.
   */
  public static abstract class S2SDemandApiImplBase implements g.a.c_2 {

    /**
     * Make offer request for the ride.
     */
    public void getRideOffers(RideOffersRequest request,
        m_2<RideOffersResponse> responseObserver) {
      // The default body never reads the request. Every default below follows the same form, each
      // passing its own method getter.
      d.a.c.b.g.e_2.a(getGetRideOffersMethod(), responseObserver);
    }

    /**
     * Book the ride.
     */
    public void createRide(CreateRideRequest request,
        m_2<Ride> responseObserver) {
      d.a.c.b.g.e_2.a(getCreateRideMethod(), responseObserver);
    }

    /**
     * Find the ride.
     */
    public void getRide(GetRideRequest request,
        m_2<Ride> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideMethod(), responseObserver);
    }

    /**
     * Find rides for a particular user.
     */
    public void getRidesByUser(GetRideListByUserRequest request,
        m_2<RideQueryResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidesByUserMethod(), responseObserver);
    }

    /**
     * Find a set of rides.
     */
    public void getRides(GetRideListRequest request,
        m_2<RideQueryResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidesMethod(), responseObserver);
    }

    /**
     * Cancel the ride.
     */
    public void cancelRide(CancelRideRequest request,
        m_2<Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCancelRideMethod(), responseObserver);
    }

    /**
     * Retrieve latest ride vehicle location.
     */
    public void getRideLocationAndEta(GetRideLocationRequest request,
        m_2<RideLocation> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideLocationAndEtaMethod(), responseObserver);
    }

    /**
     * Create public transport ride.
     */
    public void createPublicTransportRide(CreatePublicTransportRideRequest request,
        m_2<Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCreatePublicTransportRideMethod(), responseObserver);
    }

    /**
     * Get tracking details for the ride (including public transport).
     */
    public void getRideTrackingDetails(GetRideTrackingDetailsRequest request,
        m_2<RideTrackingDetails> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideTrackingDetailsMethod(), responseObserver);
    }

    /**
     * Stop tracking the ride (including public transport).
     */
    public void cancelTrackedRide(CancelTrackedRideRequest request,
        m_2<Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCancelTrackedRideMethod(), responseObserver);
    }

    /**
     * Get only tracking details for offers.
     */
    public void getOfferTrackingDetails(GetOfferTrackingDetailsRequest request,
        m_2<RideOffer> responseObserver) {
      d.a.c.b.g.e_2.a(getGetOfferTrackingDetailsMethod(), responseObserver);
    }

    /**
     * Get coverage for one or several verticals at particular location.
     */
    public void getVerticalsCoverage(GetVerticalsCoverageRequest request,
        m_2<VerticalsCoverageResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetVerticalsCoverageMethod(), responseObserver);
    }

    /**
     * Get structured information about payment for the ride.
     */
    public void getRidePayment(GetRidePaymentRequest request,
        m_2<RidePayment> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidePaymentMethod(), responseObserver);
    }

    /**
     * Registers all 13 RPCs against this instance, each with its own MethodHandlers id. A method
     * left out here is absent from the bound service even if a subclass overrides it. The order of
     * registration does not affect dispatch, which goes by id.
     */
    public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
            getGetRideOffersMethod(),
            new l_2(
              new MethodHandlers<
                RideOffersRequest,
                RideOffersResponse>(
                  this, METHODID_GET_RIDE_OFFERS)));
      builder.a(
            getCreateRideMethod(),
            new l_2(
              new MethodHandlers<
                CreateRideRequest,
                Ride>(
                  this, METHODID_CREATE_RIDE)));
      builder.a(
            getGetRideMethod(),
            new l_2(
              new MethodHandlers<
                GetRideRequest,
                Ride>(
                  this, METHODID_GET_RIDE)));
      builder.a(
            getGetRidesByUserMethod(),
            new l_2(
              new MethodHandlers<
                GetRideListByUserRequest,
                RideQueryResponse>(
                  this, METHODID_GET_RIDES_BY_USER)));
      builder.a(
            getGetRidesMethod(),
            new l_2(
              new MethodHandlers<
                GetRideListRequest,
                RideQueryResponse>(
                  this, METHODID_GET_RIDES)));
      builder.a(
            getCancelRideMethod(),
            new l_2(
              new MethodHandlers<
                CancelRideRequest,
                Empty>(
                  this, METHODID_CANCEL_RIDE)));
      builder.a(
            getGetRideLocationAndEtaMethod(),
            new l_2(
              new MethodHandlers<
                GetRideLocationRequest,
                RideLocation>(
                  this, METHODID_GET_RIDE_LOCATION_AND_ETA)));
      builder.a(
            getCreatePublicTransportRideMethod(),
            new l_2(
              new MethodHandlers<
                CreatePublicTransportRideRequest,
                Empty>(
                  this, METHODID_CREATE_PUBLIC_TRANSPORT_RIDE)));
      builder.a(
            getGetRideTrackingDetailsMethod(),
            new l_2(
              new MethodHandlers<
                GetRideTrackingDetailsRequest,
                RideTrackingDetails>(
                  this, METHODID_GET_RIDE_TRACKING_DETAILS)));
      builder.a(
            getCancelTrackedRideMethod(),
            new l_2(
              new MethodHandlers<
                CancelTrackedRideRequest,
                Empty>(
                  this, METHODID_CANCEL_TRACKED_RIDE)));
      builder.a(
            getGetOfferTrackingDetailsMethod(),
            new l_2(
              new MethodHandlers<
                GetOfferTrackingDetailsRequest,
                RideOffer>(
                  this, METHODID_GET_OFFER_TRACKING_DETAILS)));
      builder.a(
            getGetVerticalsCoverageMethod(),
            new l_2(
              new MethodHandlers<
                GetVerticalsCoverageRequest,
                VerticalsCoverageResponse>(
                  this, METHODID_GET_VERTICALS_COVERAGE)));
      builder.a(
            getGetRidePaymentMethod(),
            new l_2(
              new MethodHandlers<
                GetRidePaymentRequest,
                RidePayment>(
                  this, METHODID_GET_RIDE_PAYMENT)));
      return builder.a();
    }
  }

  /**
   * Each call passes the request and the caller's observer. The response arrives through that
   * observer, and the method itself returns nothing.
   */
  public static final class S2SDemandApiStub extends a<S2SDemandApiStub> {
    /**
     * Reached only through newStub, with the channel alone.
     */
    private S2SDemandApiStub(f_2 channel) {
      super(channel);
    }

    /**
     * Takes explicit call options, and build uses it to produce a variant of this stub.
     */
    public S2SDemandApiStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new stub rather than changing this one, so an existing stub keeps its channel and
     * options.
     */
    @java.lang.Override
    public S2SDemandApiStub build(f_2 channel,
        e_2 callOptions) {
      return new S2SDemandApiStub(channel, callOptions);
    }

    /**
     * Make offer request for the ride.
     */
    public void getRideOffers(RideOffersRequest request,
        m_2<RideOffersResponse> responseObserver) {
      // Uses the call options held by this stub. A stub made through build carries whatever
      // options it was given.
      c_2.a(
          getChannel().a(getGetRideOffersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Book the ride.
     */
    public void createRide(CreateRideRequest request,
        m_2<Ride> responseObserver) {
      c_2.a(
          getChannel().a(getCreateRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Find the ride.
     */
    public void getRide(GetRideRequest request,
        m_2<Ride> responseObserver) {
      c_2.a(
          getChannel().a(getGetRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Find rides for a particular user.
     */
    public void getRidesByUser(GetRideListByUserRequest request,
        m_2<RideQueryResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetRidesByUserMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Find a set of rides.
     */
    public void getRides(GetRideListRequest request,
        m_2<RideQueryResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetRidesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Cancel the ride.
     */
    public void cancelRide(CancelRideRequest request,
        m_2<Empty> responseObserver) {
      c_2.a(
          getChannel().a(getCancelRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Retrieve latest ride vehicle location.
     */
    public void getRideLocationAndEta(GetRideLocationRequest request,
        m_2<RideLocation> responseObserver) {
      c_2.a(
          getChannel().a(getGetRideLocationAndEtaMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Create public transport ride.
     */
    public void createPublicTransportRide(CreatePublicTransportRideRequest request,
        m_2<Empty> responseObserver) {
      c_2.a(
          getChannel().a(getCreatePublicTransportRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Get tracking details for the ride (including public transport).
     */
    public void getRideTrackingDetails(GetRideTrackingDetailsRequest request,
        m_2<RideTrackingDetails> responseObserver) {
      c_2.a(
          getChannel().a(getGetRideTrackingDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Stop tracking the ride (including public transport).
     */
    public void cancelTrackedRide(CancelTrackedRideRequest request,
        m_2<Empty> responseObserver) {
      c_2.a(
          getChannel().a(getCancelTrackedRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Get only tracking details for offers.
     */
    public void getOfferTrackingDetails(GetOfferTrackingDetailsRequest request,
        m_2<RideOffer> responseObserver) {
      c_2.a(
          getChannel().a(getGetOfferTrackingDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Get coverage for one or several verticals at particular location.
     */
    public void getVerticalsCoverage(GetVerticalsCoverageRequest request,
        m_2<VerticalsCoverageResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetVerticalsCoverageMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Get structured information about payment for the ride.
     */
    public void getRidePayment(GetRidePaymentRequest request,
        m_2<RidePayment> responseObserver) {
      c_2.a(
          getChannel().a(getGetRidePaymentMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method returns the response message itself instead of delivering it to an observer.
   */
  public static final class S2SDemandApiBlockingStub extends a<S2SDemandApiBlockingStub> {
    private S2SDemandApiBlockingStub(f_2 channel) {
      super(channel);
    }

    /**
     * Takes explicit call options, and build uses it for variants of this stub.
     */
    public S2SDemandApiBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub and leaves this one unchanged.
     */
    @java.lang.Override
    public S2SDemandApiBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new S2SDemandApiBlockingStub(channel, callOptions);
    }

    /**
     * Make offer request for the ride.
     */
    public RideOffersResponse getRideOffers(RideOffersRequest request) {
      // The channel, method object and call options are passed separately, unlike the async stub,
      // which first combines the method and options on the channel.
      return c_2.a(
          getChannel(), getGetRideOffersMethod(), getCallOptions(), request);
    }

    /**
     * Book the ride.
     */
    public Ride createRide(CreateRideRequest request) {
      return c_2.a(
          getChannel(), getCreateRideMethod(), getCallOptions(), request);
    }

    /**
     * Find the ride.
     */
    public Ride getRide(GetRideRequest request) {
      return c_2.a(
          getChannel(), getGetRideMethod(), getCallOptions(), request);
    }

    /**
     * Find rides for a particular user.
     */
    public RideQueryResponse getRidesByUser(GetRideListByUserRequest request) {
      return c_2.a(
          getChannel(), getGetRidesByUserMethod(), getCallOptions(), request);
    }

    /**
     * Find a set of rides.
     */
    public RideQueryResponse getRides(GetRideListRequest request) {
      return c_2.a(
          getChannel(), getGetRidesMethod(), getCallOptions(), request);
    }

    /**
     * Cancel the ride.
     */
    public Empty cancelRide(CancelRideRequest request) {
      return c_2.a(
          getChannel(), getCancelRideMethod(), getCallOptions(), request);
    }

    /**
     * Retrieve latest ride vehicle location.
     */
    public RideLocation getRideLocationAndEta(GetRideLocationRequest request) {
      return c_2.a(
          getChannel(), getGetRideLocationAndEtaMethod(), getCallOptions(), request);
    }

    /**
     * Create public transport ride.
     */
    public Empty createPublicTransportRide(CreatePublicTransportRideRequest request) {
      return c_2.a(
          getChannel(), getCreatePublicTransportRideMethod(), getCallOptions(), request);
    }

    /**
     * Get tracking details for the ride (including public transport).
     */
    public RideTrackingDetails getRideTrackingDetails(GetRideTrackingDetailsRequest request) {
      return c_2.a(
          getChannel(), getGetRideTrackingDetailsMethod(), getCallOptions(), request);
    }

    /**
     * Stop tracking the ride (including public transport).
     */
    public Empty cancelTrackedRide(CancelTrackedRideRequest request) {
      return c_2.a(
          getChannel(), getCancelTrackedRideMethod(), getCallOptions(), request);
    }

    /**
     * Get only tracking details for offers.
     */
    public RideOffer getOfferTrackingDetails(GetOfferTrackingDetailsRequest request) {
      return c_2.a(
          getChannel(), getGetOfferTrackingDetailsMethod(), getCallOptions(), request);
    }

    /**
     * Get coverage for one or several verticals at particular location.
     */
    public VerticalsCoverageResponse getVerticalsCoverage(GetVerticalsCoverageRequest request) {
      return c_2.a(
          getChannel(), getGetVerticalsCoverageMethod(), getCallOptions(), request);
    }

    /**
     * Get structured information about payment for the ride.
     */
    public RidePayment getRidePayment(GetRidePaymentRequest request) {
      return c_2.a(
          getChannel(), getGetRidePaymentMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each method returns a t of the response type instead of taking an observer.
   */
  public static final class S2SDemandApiFutureStub extends a<S2SDemandApiFutureStub> {
    private S2SDemandApiFutureStub(f_2 channel) {
      super(channel);
    }

    /**
     * Takes explicit call options, and build uses it for variants of this stub.
     */
    public S2SDemandApiFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new future stub and leaves this one unchanged.
     */
    @java.lang.Override
    public S2SDemandApiFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new S2SDemandApiFutureStub(channel, callOptions);
    }

    /**
     * Make offer request for the ride.
     */
    public t<RideOffersResponse> getRideOffers(
        RideOffersRequest request) {
      // Only the request is passed. The caller gets the result through the returned value.
      return c_2.a(
          getChannel().a(getGetRideOffersMethod(), getCallOptions()), request);
    }

    /**
     * Book the ride.
     */
    public t<Ride> createRide(
        CreateRideRequest request) {
      return c_2.a(
          getChannel().a(getCreateRideMethod(), getCallOptions()), request);
    }

    /**
     * Find the ride.
     */
    public t<Ride> getRide(
        GetRideRequest request) {
      return c_2.a(
          getChannel().a(getGetRideMethod(), getCallOptions()), request);
    }

    /**
     * Find rides for a particular user.
     */
    public t<RideQueryResponse> getRidesByUser(
        GetRideListByUserRequest request) {
      return c_2.a(
          getChannel().a(getGetRidesByUserMethod(), getCallOptions()), request);
    }

    /**
     * Find a set of rides.
     */
    public t<RideQueryResponse> getRides(
        GetRideListRequest request) {
      return c_2.a(
          getChannel().a(getGetRidesMethod(), getCallOptions()), request);
    }

    /**
     * Cancel the ride.
     */
    public t<Empty> cancelRide(
        CancelRideRequest request) {
      return c_2.a(
          getChannel().a(getCancelRideMethod(), getCallOptions()), request);
    }

    /**
     * Retrieve latest ride vehicle location.
     */
    public t<RideLocation> getRideLocationAndEta(
        GetRideLocationRequest request) {
      return c_2.a(
          getChannel().a(getGetRideLocationAndEtaMethod(), getCallOptions()), request);
    }

    /**
     * Create public transport ride.
     */
    public t<Empty> createPublicTransportRide(
        CreatePublicTransportRideRequest request) {
      return c_2.a(
          getChannel().a(getCreatePublicTransportRideMethod(), getCallOptions()), request);
    }

    /**
     * Get tracking details for the ride (including public transport).
     */
    public t<RideTrackingDetails> getRideTrackingDetails(
        GetRideTrackingDetailsRequest request) {
      return c_2.a(
          getChannel().a(getGetRideTrackingDetailsMethod(), getCallOptions()), request);
    }

    /**
     * Stop tracking the ride (including public transport).
     */
    public t<Empty> cancelTrackedRide(
        CancelTrackedRideRequest request) {
      return c_2.a(
          getChannel().a(getCancelTrackedRideMethod(), getCallOptions()), request);
    }

    /**
     * Get only tracking details for offers.
     */
    public t<RideOffer> getOfferTrackingDetails(
        GetOfferTrackingDetailsRequest request) {
      return c_2.a(
          getChannel().a(getGetOfferTrackingDetailsMethod(), getCallOptions()), request);
    }

    /**
     * Get coverage for one or several verticals at particular location.
     */
    public t<VerticalsCoverageResponse> getVerticalsCoverage(
        GetVerticalsCoverageRequest request) {
      return c_2.a(
          getChannel().a(getGetVerticalsCoverageMethod(), getCallOptions()), request);
    }

    /**
     * Get structured information about payment for the ride.
     */
    public t<RidePayment> getRidePayment(
        GetRidePaymentRequest request) {
      return c_2.a(
          getChannel().a(getGetRidePaymentMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids are dense, from 0 to 12, one per RPC. The value itself carries no meaning beyond
   * selecting a case in MethodHandlers.invoke. A new RPC needs a new unused id, a case there and a
   * matching entry in bindService.
   */
  public static final int METHODID_GET_RIDE_OFFERS = 0;
  public static final int METHODID_CREATE_RIDE = 1;
  public static final int METHODID_GET_RIDE = 2;
  public static final int METHODID_GET_RIDES_BY_USER = 3;
  public static final int METHODID_GET_RIDES = 4;
  public static final int METHODID_CANCEL_RIDE = 5;
  public static final int METHODID_GET_RIDE_LOCATION_AND_ETA = 6;
  public static final int METHODID_CREATE_PUBLIC_TRANSPORT_RIDE = 7;
  public static final int METHODID_GET_RIDE_TRACKING_DETAILS = 8;
  public static final int METHODID_CANCEL_TRACKED_RIDE = 9;
  public static final int METHODID_GET_OFFER_TRACKING_DETAILS = 10;
  public static final int METHODID_GET_VERTICALS_COVERAGE = 11;
  public static final int METHODID_GET_RIDE_PAYMENT = 12;

  /**
   * Adapts one RPC of an S2SDemandApiImplBase to the handler types in bindService. Each instance
   * serves exactly one method, chosen by methodId. Both fields are final, so the pairing is fixed
   * once the handler is built.
   */
  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    /**
     * The object whose RPC methods invoke calls. It is shared by all 13 handlers that bindService
     * creates.
     */
    public final S2SDemandApiImplBase serviceImpl;
    /**
     * Read only by the switch in invoke. It is expected to be one of the METHODID_ constants.
     */
    public final int methodId;

    /**
     * serviceImpl is not checked for null. A null value is noticed only when invoke runs, as a
     * NullPointerException.
     */
    public MethodHandlers(S2SDemandApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts here are unchecked. They hold only because bindService pairs each METHODID_
     * constant with the getter of the same RPC. Registering an id under another method's getter
     * would fail with a ClassCastException at call time, not at build time.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_RIDE_OFFERS:
          serviceImpl.getRideOffers((RideOffersRequest) request,
              (m_2<RideOffersResponse>) responseObserver);
          break;
        case METHODID_CREATE_RIDE:
          serviceImpl.createRide((CreateRideRequest) request,
              (m_2<Ride>) responseObserver);
          break;
        case METHODID_GET_RIDE:
          serviceImpl.getRide((GetRideRequest) request,
              (m_2<Ride>) responseObserver);
          break;
        case METHODID_GET_RIDES_BY_USER:
          serviceImpl.getRidesByUser((GetRideListByUserRequest) request,
              (m_2<RideQueryResponse>) responseObserver);
          break;
        case METHODID_GET_RIDES:
          serviceImpl.getRides((GetRideListRequest) request,
              (m_2<RideQueryResponse>) responseObserver);
          break;
        case METHODID_CANCEL_RIDE:
          serviceImpl.cancelRide((CancelRideRequest) request,
              (m_2<Empty>) responseObserver);
          break;
        case METHODID_GET_RIDE_LOCATION_AND_ETA:
          serviceImpl.getRideLocationAndEta((GetRideLocationRequest) request,
              (m_2<RideLocation>) responseObserver);
          break;
        case METHODID_CREATE_PUBLIC_TRANSPORT_RIDE:
          serviceImpl.createPublicTransportRide((CreatePublicTransportRideRequest) request,
              (m_2<Empty>) responseObserver);
          break;
        case METHODID_GET_RIDE_TRACKING_DETAILS:
          serviceImpl.getRideTrackingDetails((GetRideTrackingDetailsRequest) request,
              (m_2<RideTrackingDetails>) responseObserver);
          break;
        case METHODID_CANCEL_TRACKED_RIDE:
          serviceImpl.cancelTrackedRide((CancelTrackedRideRequest) request,
              (m_2<Empty>) responseObserver);
          break;
        case METHODID_GET_OFFER_TRACKING_DETAILS:
          serviceImpl.getOfferTrackingDetails((GetOfferTrackingDetailsRequest) request,
              (m_2<RideOffer>) responseObserver);
          break;
        case METHODID_GET_VERTICALS_COVERAGE:
          serviceImpl.getVerticalsCoverage((GetVerticalsCoverageRequest) request,
              (m_2<VerticalsCoverageResponse>) responseObserver);
          break;
        case METHODID_GET_RIDE_PAYMENT:
          serviceImpl.getRidePayment((GetRidePaymentRequest) request,
              (m_2<RidePayment>) responseObserver);
          break;
        default:
          // bindService only passes ids 0 to 12. This branch is reached only when a handler is
          // built elsewhere with some other id.
          throw new AssertionError();
      }
    }

    // Only unary methods exist, so the streaming entry point is never used.
    @java.lang.Override
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      throw new AssertionError();
    }
  }

  /**
   * Null until getServiceDescriptor first runs. Writes to it happen only under the class lock.
   */
  public static volatile e1 serviceDescriptor;

  /**
   * Builds the descriptor once, with the same double-checked scheme as the method getters. Inside
   * the lock it calls every method getter, and each of those may lock S2SDemandApiGrpc.class
   * again. That nesting is allowed because Java monitors are reentrant for the same thread.
   */
  public static e1 getServiceDescriptor() {
    // The volatile field is read once into a local. The method then returns that local, never a
    // second read.
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (S2SDemandApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Uses SERVICE_NAME, while each method getter spells the service name as a literal. The
          // two must stay equal for the methods to belong to this service.
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getGetRideOffersMethod());
          builder.a(getCreateRideMethod());
          builder.a(getGetRideMethod());
          builder.a(getGetRidesByUserMethod());
          builder.a(getGetRidesMethod());
          builder.a(getCancelRideMethod());
          builder.a(getGetRideLocationAndEtaMethod());
          builder.a(getCreatePublicTransportRideMethod());
          builder.a(getGetRideTrackingDetailsMethod());
          builder.a(getCancelTrackedRideMethod());
          builder.a(getGetOfferTrackingDetailsMethod());
          builder.a(getGetVerticalsCoverageMethod());
          builder.a(getGetRidePaymentMethod());
          // The volatile field is written last, so any thread that reads it as non-null sees the
          // fully built value.
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
