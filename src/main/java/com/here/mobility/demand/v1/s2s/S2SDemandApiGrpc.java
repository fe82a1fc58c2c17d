package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.Empty;
import com.here.mobility.demand.v1.common.Ride;
import com.here.mobility.demand.v1.common.RideLocation;
import com.here.mobility.demand.v1.common.RideOffersResponse;
import com.here.mobility.demand.v1.common.RideQueryResponse;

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

// Provides access to trip booking service.
public final class S2SDemandApiGrpc {

  public static final String SERVICE_NAME = "demand.v1.s2s.S2SDemandApi";

  // Method descriptors, created lazily. Each builder sets the call type, the full
  // method name, local tracing sampling and the request/response marshallers.
  public static volatile r0<RideOffersRequest,
      RideOffersResponse> getGetRideOffersMethod;

  public static r0<RideOffersRequest,
                    RideOffersResponse> getGetRideOffersMethod() {
    r0<RideOffersRequest, RideOffersResponse> getGetRideOffersMethod;
    // Copy the volatile field into a local once, so the unlocked fast path reads it a single time
    // and returns without taking the class lock after the first call.
    if ((getGetRideOffersMethod = S2SDemandApiGrpc.getGetRideOffersMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        // Check again under the lock: two threads can both see null above, and this second check
        // makes sure only the first one builds the descriptor while the other returns the stored
        // one.
        if ((getGetRideOffersMethod = S2SDemandApiGrpc.getGetRideOffersMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          // The service part of this name must stay equal to SERVICE_NAME, because
          // getServiceDescriptor groups every descriptor under that constant; the same holds for
          // the other six getters.
          builder.d = r0.a("demand.v1.s2s.S2SDemandApi", "GetRideOffers");
          builder.h = true;
          builder.a = b.a(RideOffersRequest.getDefaultInstance());
          builder.b = new b.a<>(RideOffersResponse.getDefaultInstance());
          // The shared field is written only after every builder setting is done, and it is
          // volatile, so a thread that sees it non-null on the unlocked path also sees a fully
          // built descriptor.
          S2SDemandApiGrpc.getGetRideOffersMethod = getGetRideOffersMethod = builder.a();
        }
      }
    }
    return getGetRideOffersMethod;
  }

  public static volatile r0<CreateRideRequest,
      Ride> getCreateRideMethod;

  public static r0<CreateRideRequest,
                    Ride> getCreateRideMethod() {
    r0<CreateRideRequest, Ride> getCreateRideMethod;
    // Same double-checked pattern as getGetRideOffersMethod, locking the same class object, so
    // each getter returns one shared descriptor instance for the life of the class.
    if ((getCreateRideMethod = S2SDemandApiGrpc.getCreateRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCreateRideMethod = S2SDemandApiGrpc.getCreateRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v1.s2s.S2SDemandApi", "CreateRide");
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

  public static r0<GetRideRequest,
                    Ride> getGetRideMethod() {
    r0<GetRideRequest, Ride> getGetRideMethod;
    if ((getGetRideMethod = S2SDemandApiGrpc.getGetRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideMethod = S2SDemandApiGrpc.getGetRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v1.s2s.S2SDemandApi", "GetRide");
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

  public static r0<GetRideListByUserRequest,
                    RideQueryResponse> getGetRidesByUserMethod() {
    r0<GetRideListByUserRequest, RideQueryResponse> getGetRidesByUserMethod;
    if ((getGetRidesByUserMethod = S2SDemandApiGrpc.getGetRidesByUserMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidesByUserMethod = S2SDemandApiGrpc.getGetRidesByUserMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v1.s2s.S2SDemandApi", "GetRidesByUser");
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

  public static r0<GetRideListRequest,
                    RideQueryResponse> getGetRidesMethod() {
    r0<GetRideListRequest, RideQueryResponse> getGetRidesMethod;
    if ((getGetRidesMethod = S2SDemandApiGrpc.getGetRidesMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidesMethod = S2SDemandApiGrpc.getGetRidesMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v1.s2s.S2SDemandApi", "GetRides");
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

  public static r0<CancelRideRequest,
                    Empty> getCancelRideMethod() {
    r0<CancelRideRequest, Empty> getCancelRideMethod;
    if ((getCancelRideMethod = S2SDemandApiGrpc.getCancelRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCancelRideMethod = S2SDemandApiGrpc.getCancelRideMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v1.s2s.S2SDemandApi", "CancelRide");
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
      RideLocation> getGetRideLocationMethod;

  public static r0<GetRideLocationRequest,
                    RideLocation> getGetRideLocationMethod() {
    r0<GetRideLocationRequest, RideLocation> getGetRideLocationMethod;
    if ((getGetRideLocationMethod = S2SDemandApiGrpc.getGetRideLocationMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideLocationMethod = S2SDemandApiGrpc.getGetRideLocationMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("demand.v1.s2s.S2SDemandApi", "GetRideLocation");
          builder.h = true;
          builder.a = b.a(GetRideLocationRequest.getDefaultInstance());
          builder.b = new b.a<>(RideLocation.getDefaultInstance());
          S2SDemandApiGrpc.getGetRideLocationMethod = getGetRideLocationMethod = builder.a();
        }
      }
    }
    return getGetRideLocationMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static S2SDemandApiStub newStub(f_2 channel) {
    // The one-argument constructors are private, so outside code gets a stub only through these
    // factories or through the public two-argument constructor.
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
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static S2SDemandApiFutureStub newFutureStub(
      f_2 channel) {
    return new S2SDemandApiFutureStub(channel);
  }

  /**
   * <pre>
   * Provides access to trip booking service.
   * </pre>
   */
  public static abstract class S2SDemandApiImplBase implements g.a.c_2 {

    /**
     * <pre>
     * Retrieves ride offers.
     * </pre>
     */
    public void getRideOffers(RideOffersRequest request,
        m_2<RideOffersResponse> responseObserver) {
      // Subclasses override this. The base body passes only the method descriptor and the observer
      // onward and never reads the request; the same holds for the other six methods.
      d.a.c.b.g.e_2.a(getGetRideOffersMethod(), responseObserver);
    }

    /**
     * <pre>
     * Creates the ride request.
     * </pre>
     */
    public void createRide(CreateRideRequest request,
        m_2<Ride> responseObserver) {
      d.a.c.b.g.e_2.a(getCreateRideMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets a single ride.
     * </pre>
     */
    public void getRide(GetRideRequest request,
        m_2<Ride> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets rides of a single user.
     * </pre>
     */
    public void getRidesByUser(GetRideListByUserRequest request,
        m_2<RideQueryResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidesByUserMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets rides collection.
     * </pre>
     */
    public void getRides(GetRideListRequest request,
        m_2<RideQueryResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRidesMethod(), responseObserver);
    }

    /**
     * <pre>
     * Cancels a single ride.
     * </pre>
     */
    public void cancelRide(CancelRideRequest request,
        m_2<Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCancelRideMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets the location of the ride.
     * </pre>
     */
    public void getRideLocation(GetRideLocationRequest request,
        m_2<RideLocation> responseObserver) {
      d.a.c.b.g.e_2.a(getGetRideLocationMethod(), responseObserver);
    }

    /**
     * Each method descriptor is registered with a MethodHandlers built from the matching METHODID.
     * invoke picks the implementation by that id alone, so a descriptor paired with the wrong id
     * would cast the request to the wrong type and fail with ClassCastException.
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
            getGetRideLocationMethod(),
            new l_2(
              new MethodHandlers<
                GetRideLocationRequest,
                RideLocation>(
                  this, METHODID_GET_RIDE_LOCATION)));
      return builder.a();
    }
  }

  /**
   * <pre>
   * Provides access to trip booking service.
   * </pre>
   */
  public static final class S2SDemandApiStub extends a<S2SDemandApiStub> {
    private S2SDemandApiStub(f_2 channel) {
      super(channel);
    }

    public S2SDemandApiStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new instance of this same class rather than changing this one, so the given
     * channel and call options apply only to the copy, and the copy keeps this class's RPC
     * methods.
     */
    @Override
    public S2SDemandApiStub build(f_2 channel,
        e_2 callOptions) {
      return new S2SDemandApiStub(channel, callOptions);
    }

    /**
     * <pre>
     * Retrieves ride offers.
     * </pre>
     */
    public void getRideOffers(RideOffersRequest request,
        m_2<RideOffersResponse> responseObserver) {
      // Every call fetches the shared descriptor and passes this instance's getCallOptions(), so
      // options set on a copy of the stub apply to each call made through that copy. The result
      // goes to responseObserver rather than being returned.
      c_2.a(
          getChannel().a(getGetRideOffersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates the ride request.
     * </pre>
     */
    public void createRide(CreateRideRequest request,
        m_2<Ride> responseObserver) {
      c_2.a(
          getChannel().a(getCreateRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets a single ride.
     * </pre>
     */
    public void getRide(GetRideRequest request,
        m_2<Ride> responseObserver) {
      c_2.a(
          getChannel().a(getGetRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets rides of a single user.
     * </pre>
     */
    public void getRidesByUser(GetRideListByUserRequest request,
        m_2<RideQueryResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetRidesByUserMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets rides collection.
     * </pre>
     */
    public void getRides(GetRideListRequest request,
        m_2<RideQueryResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetRidesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Cancels a single ride.
     * </pre>
     */
    public void cancelRide(CancelRideRequest request,
        m_2<Empty> responseObserver) {
      c_2.a(
          getChannel().a(getCancelRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets the location of the ride.
     * </pre>
     */
    public void getRideLocation(GetRideLocationRequest request,
        m_2<RideLocation> responseObserver) {
      c_2.a(
          getChannel().a(getGetRideLocationMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Provides access to trip booking service.
   * </pre>
   */
  public static final class S2SDemandApiBlockingStub extends a<S2SDemandApiBlockingStub> {
    private S2SDemandApiBlockingStub(f_2 channel) {
      super(channel);
    }

    public S2SDemandApiBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public S2SDemandApiBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new S2SDemandApiBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Retrieves ride offers.
     * </pre>
     */
    public RideOffersResponse getRideOffers(RideOffersRequest request) {
      // Unlike S2SDemandApiStub, the response is the return value, and the request is passed with
      // the channel instead of through a call created first.
      return c_2.a(
          getChannel(), getGetRideOffersMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates the ride request.
     * </pre>
     */
    public Ride createRide(CreateRideRequest request) {
      return c_2.a(
          getChannel(), getCreateRideMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets a single ride.
     * </pre>
     */
    public Ride getRide(GetRideRequest request) {
      return c_2.a(
          getChannel(), getGetRideMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets rides of a single user.
     * </pre>
     */
    public RideQueryResponse getRidesByUser(GetRideListByUserRequest request) {
      return c_2.a(
          getChannel(), getGetRidesByUserMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets rides collection.
     * </pre>
     */
    public RideQueryResponse getRides(GetRideListRequest request) {
      return c_2.a(
          getChannel(), getGetRidesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Cancels a single ride.
     * </pre>
     */
    public Empty cancelRide(CancelRideRequest request) {
      return c_2.a(
          getChannel(), getCancelRideMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets the location of the ride.
     * </pre>
     */
    public RideLocation getRideLocation(GetRideLocationRequest request) {
      return c_2.a(
          getChannel(), getGetRideLocationMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Provides access to trip booking service.
   * </pre>
   */
  public static final class S2SDemandApiFutureStub extends a<S2SDemandApiFutureStub> {
    private S2SDemandApiFutureStub(f_2 channel) {
      super(channel);
    }

    public S2SDemandApiFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public S2SDemandApiFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new S2SDemandApiFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Retrieves ride offers.
     * </pre>
     */
    public t<RideOffersResponse> getRideOffers(
        RideOffersRequest request) {
      // Returns a t of the response rather than taking an observer; the call is created from the
      // channel with this instance's call options, as in S2SDemandApiStub.
      return c_2.a(
          getChannel().a(getGetRideOffersMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates the ride request.
     * </pre>
     */
    public t<Ride> createRide(
        CreateRideRequest request) {
      return c_2.a(
          getChannel().a(getCreateRideMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets a single ride.
     * </pre>
     */
    public t<Ride> getRide(
        GetRideRequest request) {
      return c_2.a(
          getChannel().a(getGetRideMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets rides of a single user.
     * </pre>
     */
    public t<RideQueryResponse> getRidesByUser(
        GetRideListByUserRequest request) {
      return c_2.a(
          getChannel().a(getGetRidesByUserMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets rides collection.
     * </pre>
     */
    public t<RideQueryResponse> getRides(
        GetRideListRequest request) {
      return c_2.a(
          getChannel().a(getGetRidesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Cancels a single ride.
     * </pre>
     */
    public t<Empty> cancelRide(
        CancelRideRequest request) {
      return c_2.a(
          getChannel().a(getCancelRideMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets the location of the ride.
     * </pre>
     */
    public t<RideLocation> getRideLocation(
        GetRideLocationRequest request) {
      return c_2.a(
          getChannel().a(getGetRideLocationMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are both the switch cases in MethodHandlers.invoke and the values passed in
   * bindService. They must stay distinct, and a new RPC needs a new id, a case and a bindService
   * entry.
   */
  public static final int METHODID_GET_RIDE_OFFERS = 0;
  public static final int METHODID_CREATE_RIDE = 1;
  public static final int METHODID_GET_RIDE = 2;
  public static final int METHODID_GET_RIDES_BY_USER = 3;
  public static final int METHODID_GET_RIDES = 4;
  public static final int METHODID_CANCEL_RIDE = 5;
  public static final int METHODID_GET_RIDE_LOCATION = 6;

  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    /**
     * Both fields are final and set only in the constructor, so a handler stays bound to one
     * implementation and one method id.
     */
    public final S2SDemandApiImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(S2SDemandApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts below are correct only because bindService pairs each id with the
     * descriptor whose request and response types match that case.
     */
    @SuppressWarnings("unchecked")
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
        case METHODID_GET_RIDE_LOCATION:
          serviceImpl.getRideLocation((GetRideLocationRequest) request,
              (m_2<RideLocation>) responseObserver);
          break;
        // Reached only by a MethodHandlers built with an id that has no case, that is, outside 0
        // to 6.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Every descriptor in this class is built as UNARY, so this overload has no cases and always
     * throws AssertionError if it is reached.
     */
    @SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile e1 serviceDescriptor;

  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      // This lock is the same class object the method getters lock. Java monitors are reentrant,
      // so calling those getters below while holding it cannot deadlock.
      synchronized (S2SDemandApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          // The methods are added in METHODID order 0 to 6. Every getter returns its single cached
          // instance, so the descriptors here are the same objects bindService pairs with
          // handlers.
          builder.a(getGetRideOffersMethod());
          builder.a(getCreateRideMethod());
          builder.a(getGetRideMethod());
          builder.a(getGetRidesByUserMethod());
          builder.a(getGetRidesMethod());
          builder.a(getCancelRideMethod());
          builder.a(getGetRideLocationMethod());
          // Assigned only after all seven methods are added, so the unlocked read at the top never
          // sees a partly filled descriptor.
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
