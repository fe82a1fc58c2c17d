package com.here.mobility.data.services;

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

public final class MapServicesGatewayGrpc {

  /**
   * Each helper below repeats this string as a literal instead of using the constant, so a rename
   * must update all six helpers too.
   */
  public static final String SERVICE_NAME = "mobility.data.services.MapServicesGateway";

  // Static method descriptors that strictly reflect the proto.
  public static volatile r0<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethod;

  /**
   * Initialised at class load through the helper, so it is the same cached instance the getter
   * returns.
   */
  @Deprecated // Use {@link #getCalcETAMethod()} instead.
  public static final r0<Eta.ETARequest,Eta.ETAResponse> METHOD_CALC_ETA = getCalcETAMethodHelper();

  public static volatile r0<RouteOuterClass.RouteRequest,
      RouteOuterClass.RouteResponse> getRouteMethod;

  @Deprecated // Use {@link #getRouteMethod()} instead.
  public static final r0<RouteOuterClass.RouteRequest,RouteOuterClass.RouteResponse> METHOD_ROUTE = getRouteMethodHelper();

  public static volatile r0<RouteOuterClass.OptimalTripRequest,
      RouteOuterClass.OptimalTripResponse> getOptimalTripMethod;

  @Deprecated // Use {@link #getOptimalTripMethod()} instead.
  public static final r0<RouteOuterClass.OptimalTripRequest,RouteOuterClass.OptimalTripResponse> METHOD_OPTIMAL_TRIP = getOptimalTripMethodHelper();

  public static volatile r0<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethod;

  @Deprecated // Use {@link #getGeocodeMethod()} instead.
  public static final r0<Geocoding.GeocodeRequest,Geocoding.GeocodeResponse> METHOD_GEOCODE = getGeocodeMethodHelper();

  public static volatile r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethod;

  @Deprecated // Use {@link #getGetAddressDataMethod()} instead.
  public static final r0<Geocoding.ExtendedDataRequest,Geocoding.ExtendedDataResponse> METHOD_GET_ADDRESS_DATA = getGetAddressDataMethodHelper();

  public static volatile r0<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethod;

  @Deprecated // Use {@link #getTransitMethod()} instead.
  public static final r0<Transit.TransitRequest,Transit.TransitResponse> METHOD_TRANSIT = getTransitMethodHelper();

  /**
   * Built on first call to getServiceDescriptor and cached after that.
   */
  public static volatile e1 serviceDescriptor;

  public static r0<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethod() {
    return getCalcETAMethodHelper();
  }

  /**
   * Double-checked lazy init. The field must stay volatile so a thread that skips the lock never
   * sees a half-built descriptor. The local copy means the fast path reads the volatile field
   * once. Once set, the field is never rebuilt, so every caller, including METHOD_CALC_ETA, gets
   * the same instance.
   */
  public static r0<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethodHelper() {
    r0<Eta.ETARequest, Eta.ETAResponse> getCalcETAMethod;
    if ((getCalcETAMethod = MapServicesGatewayGrpc.getCalcETAMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getCalcETAMethod = MapServicesGatewayGrpc.getCalcETAMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          // The full name joins the service name with "CalcETA". It must match the receiving side
          // exactly, and the literal must stay equal to SERVICE_NAME.
          builder.d = r0.a(
              "mobility.data.services.MapServicesGateway", "CalcETA");
          builder.h = true;
          builder.a = b.a(
              Eta.ETARequest.getDefaultInstance());
          builder.b = new b.a<>(
              Eta.ETAResponse.getDefaultInstance());
          // Published last, after every builder field is set. Assigning earlier would let the
          // unlocked check return an incomplete value.
          MapServicesGatewayGrpc.getCalcETAMethod = getCalcETAMethod = builder.a();
        }
      }
    }
    return getCalcETAMethod;
  }

  public static r0<RouteOuterClass.RouteRequest,
      RouteOuterClass.RouteResponse> getRouteMethod() {
    return getRouteMethodHelper();
  }

  /**
   * Same double-checked pattern as getCalcETAMethodHelper, for "Route".
   */
  public static r0<RouteOuterClass.RouteRequest,
      RouteOuterClass.RouteResponse> getRouteMethodHelper() {
    r0<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethod;
    if ((getRouteMethod = MapServicesGatewayGrpc.getRouteMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getRouteMethod = MapServicesGatewayGrpc.getRouteMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "mobility.data.services.MapServicesGateway", "Route");
          builder.h = true;
          builder.a = b.a(
              RouteOuterClass.RouteRequest.getDefaultInstance());
          builder.b = new b.a<>(
              RouteOuterClass.RouteResponse.getDefaultInstance());
          MapServicesGatewayGrpc.getRouteMethod = getRouteMethod = builder.a();
        }
      }
    }
    return getRouteMethod;
  }

  public static r0<RouteOuterClass.OptimalTripRequest,
      RouteOuterClass.OptimalTripResponse> getOptimalTripMethod() {
    return getOptimalTripMethodHelper();
  }

  /**
   * Same double-checked pattern, for "OptimalTrip".
   */
  public static r0<RouteOuterClass.OptimalTripRequest,
      RouteOuterClass.OptimalTripResponse> getOptimalTripMethodHelper() {
    r0<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethod;
    if ((getOptimalTripMethod = MapServicesGatewayGrpc.getOptimalTripMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getOptimalTripMethod = MapServicesGatewayGrpc.getOptimalTripMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "mobility.data.services.MapServicesGateway", "OptimalTrip");
          builder.h = true;
          builder.a = b.a(
              RouteOuterClass.OptimalTripRequest.getDefaultInstance());
          builder.b = new b.a<>(
              RouteOuterClass.OptimalTripResponse.getDefaultInstance());
          MapServicesGatewayGrpc.getOptimalTripMethod = getOptimalTripMethod = builder.a();
        }
      }
    }
    return getOptimalTripMethod;
  }

  public static r0<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethod() {
    return getGeocodeMethodHelper();
  }

  /**
   * Same double-checked pattern, for "Geocode".
   */
  public static r0<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethodHelper() {
    r0<Geocoding.GeocodeRequest, Geocoding.GeocodeResponse> getGeocodeMethod;
    if ((getGeocodeMethod = MapServicesGatewayGrpc.getGeocodeMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getGeocodeMethod = MapServicesGatewayGrpc.getGeocodeMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "mobility.data.services.MapServicesGateway", "Geocode");
          builder.h = true;
          builder.a = b.a(
              Geocoding.GeocodeRequest.getDefaultInstance());
          builder.b = new b.a<>(
              Geocoding.GeocodeResponse.getDefaultInstance());
          MapServicesGatewayGrpc.getGeocodeMethod = getGeocodeMethod = builder.a();
        }
      }
    }
    return getGeocodeMethod;
  }

  public static r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethod() {
    return getGetAddressDataMethodHelper();
  }

  /**
   * Same double-checked pattern. The wire name is "GetAddressData", not the request type's name.
   */
  public static r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethodHelper() {
    r0<Geocoding.ExtendedDataRequest, Geocoding.ExtendedDataResponse> getGetAddressDataMethod;
    if ((getGetAddressDataMethod = MapServicesGatewayGrpc.getGetAddressDataMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getGetAddressDataMethod = MapServicesGatewayGrpc.getGetAddressDataMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "mobility.data.services.MapServicesGateway", "GetAddressData");
          builder.h = true;
          builder.a = b.a(
              Geocoding.ExtendedDataRequest.getDefaultInstance());
          builder.b = new b.a<>(
              Geocoding.ExtendedDataResponse.getDefaultInstance());
          MapServicesGatewayGrpc.getGetAddressDataMethod = getGetAddressDataMethod = builder.a();
        }
      }
    }
    return getGetAddressDataMethod;
  }

  public static r0<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethod() {
    return getTransitMethodHelper();
  }

  /**
   * Same double-checked pattern, for "Transit".
   */
  public static r0<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethodHelper() {
    r0<Transit.TransitRequest, Transit.TransitResponse> getTransitMethod;
    if ((getTransitMethod = MapServicesGatewayGrpc.getTransitMethod) == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        if ((getTransitMethod = MapServicesGatewayGrpc.getTransitMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "mobility.data.services.MapServicesGateway", "Transit");
          builder.h = true;
          builder.a = b.a(
              Transit.TransitRequest.getDefaultInstance());
          builder.b = new b.a<>(
              Transit.TransitResponse.getDefaultInstance());
          MapServicesGatewayGrpc.getTransitMethod = getTransitMethod = builder.a();
        }
      }
    }
    return getTransitMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MapServicesGatewayStub newStub(f_2 channel) {
    return new MapServicesGatewayStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MapServicesGatewayBlockingStub newBlockingStub(
      f_2 channel) {
    return new MapServicesGatewayBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MapServicesGatewayFutureStub newFutureStub(
      f_2 channel) {
    return new MapServicesGatewayFutureStub(channel);
  }

  /**
   * Each default hands its descriptor and observer to d.a.c.b.g.e_2.a instead of producing a
   * response. Subclasses override the calls they actually serve.
   */
  public static abstract class MapServicesGatewayImplBase implements g.a.c_2 {

    public void calcETA(Eta.ETARequest request,
        m_2<Eta.ETAResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getCalcETAMethodHelper(), responseObserver);
    }

    public void route(RouteOuterClass.RouteRequest request,
        m_2<RouteOuterClass.RouteResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getRouteMethodHelper(), responseObserver);
    }

    public void optimalTrip(RouteOuterClass.OptimalTripRequest request,
        m_2<RouteOuterClass.OptimalTripResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getOptimalTripMethodHelper(), responseObserver);
    }

    public void geocode(Geocoding.GeocodeRequest request,
        m_2<Geocoding.GeocodeResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGeocodeMethodHelper(), responseObserver);
    }

    public void getAddressData(Geocoding.ExtendedDataRequest request,
        m_2<Geocoding.ExtendedDataResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetAddressDataMethodHelper(), responseObserver);
    }

    public void transit(Transit.TransitRequest request,
        m_2<Transit.TransitResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getTransitMethodHelper(), responseObserver);
    }

    /**
     * Final, so subclasses cannot drop or reorder registrations. Each entry pairs a descriptor
     * with the METHODID of the same call. A mismatched pair would make MethodHandlers.invoke cast
     * the request to the wrong type and throw ClassCastException.
     */
    @Override
    public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
          getCalcETAMethodHelper(),
          new l_2(
            new MethodHandlers<
              Eta.ETARequest,
              Eta.ETAResponse>(
                this, METHODID_CALC_ETA)));
      builder.a(
          getRouteMethodHelper(),
          new l_2(
            new MethodHandlers<
              RouteOuterClass.RouteRequest,
              RouteOuterClass.RouteResponse>(
                this, METHODID_ROUTE)));
      builder.a(
          getOptimalTripMethodHelper(),
          new l_2(
            new MethodHandlers<
              RouteOuterClass.OptimalTripRequest,
              RouteOuterClass.OptimalTripResponse>(
                this, METHODID_OPTIMAL_TRIP)));
      builder.a(
          getGeocodeMethodHelper(),
          new l_2(
            new MethodHandlers<
              Geocoding.GeocodeRequest,
              Geocoding.GeocodeResponse>(
                this, METHODID_GEOCODE)));
      builder.a(
          getGetAddressDataMethodHelper(),
          new l_2(
            new MethodHandlers<
              Geocoding.ExtendedDataRequest,
              Geocoding.ExtendedDataResponse>(
                this, METHODID_GET_ADDRESS_DATA)));
      builder.a(
          getTransitMethodHelper(),
          new l_2(
            new MethodHandlers<
              Transit.TransitRequest,
              Transit.TransitResponse>(
                this, METHODID_TRANSIT)));
      return builder.a();
    }
  }

  /**
   * Every call starts a new call on the channel with this stub's options and reports through the
   * observer. build returns a copy of this stub for other options.
   */
  public static final class MapServicesGatewayStub extends a<MapServicesGatewayStub> {
    private MapServicesGatewayStub(f_2 channel) {
      super(channel);
    }

    public MapServicesGatewayStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public MapServicesGatewayStub build(f_2 channel,
        e_2 callOptions) {
      return new MapServicesGatewayStub(channel, callOptions);
    }

    public void calcETA(Eta.ETARequest request,
        m_2<Eta.ETAResponse> responseObserver) {
      c_2.a(
          getChannel().a(getCalcETAMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void route(RouteOuterClass.RouteRequest request,
        m_2<RouteOuterClass.RouteResponse> responseObserver) {
      c_2.a(
          getChannel().a(getRouteMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void optimalTrip(RouteOuterClass.OptimalTripRequest request,
        m_2<RouteOuterClass.OptimalTripResponse> responseObserver) {
      c_2.a(
          getChannel().a(getOptimalTripMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void geocode(Geocoding.GeocodeRequest request,
        m_2<Geocoding.GeocodeResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGeocodeMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void getAddressData(Geocoding.ExtendedDataRequest request,
        m_2<Geocoding.ExtendedDataResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetAddressDataMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void transit(Transit.TransitRequest request,
        m_2<Transit.TransitResponse> responseObserver) {
      c_2.a(
          getChannel().a(getTransitMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each call returns the response to the caller directly. Any failure comes back through c_2.a
   * instead of an observer.
   */
  public static final class MapServicesGatewayBlockingStub extends a<MapServicesGatewayBlockingStub> {
    private MapServicesGatewayBlockingStub(f_2 channel) {
      super(channel);
    }

    public MapServicesGatewayBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public MapServicesGatewayBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new MapServicesGatewayBlockingStub(channel, callOptions);
    }

    public Eta.ETAResponse calcETA(Eta.ETARequest request) {
      return c_2.a(
          getChannel(), getCalcETAMethodHelper(), getCallOptions(), request);
    }

    public RouteOuterClass.RouteResponse route(RouteOuterClass.RouteRequest request) {
      return c_2.a(
          getChannel(), getRouteMethodHelper(), getCallOptions(), request);
    }

    public RouteOuterClass.OptimalTripResponse optimalTrip(RouteOuterClass.OptimalTripRequest request) {
      return c_2.a(
          getChannel(), getOptimalTripMethodHelper(), getCallOptions(), request);
    }

    public Geocoding.GeocodeResponse geocode(Geocoding.GeocodeRequest request) {
      return c_2.a(
          getChannel(), getGeocodeMethodHelper(), getCallOptions(), request);
    }

    public Geocoding.ExtendedDataResponse getAddressData(Geocoding.ExtendedDataRequest request) {
      return c_2.a(
          getChannel(), getGetAddressDataMethodHelper(), getCallOptions(), request);
    }

    public Transit.TransitResponse transit(Transit.TransitRequest request) {
      return c_2.a(
          getChannel(), getTransitMethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * Each call returns a t that completes with the single response.
   */
  public static final class MapServicesGatewayFutureStub extends a<MapServicesGatewayFutureStub> {
    private MapServicesGatewayFutureStub(f_2 channel) {
      super(channel);
    }

    public MapServicesGatewayFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public MapServicesGatewayFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new MapServicesGatewayFutureStub(channel, callOptions);
    }

    public t<Eta.ETAResponse> calcETA(
        Eta.ETARequest request) {
      return c_2.a(
          getChannel().a(getCalcETAMethodHelper(), getCallOptions()), request);
    }

    public t<RouteOuterClass.RouteResponse> route(
        RouteOuterClass.RouteRequest request) {
      return c_2.a(
          getChannel().a(getRouteMethodHelper(), getCallOptions()), request);
    }

    public t<RouteOuterClass.OptimalTripResponse> optimalTrip(
        RouteOuterClass.OptimalTripRequest request) {
      return c_2.a(
          getChannel().a(getOptimalTripMethodHelper(), getCallOptions()), request);
    }

    public t<Geocoding.GeocodeResponse> geocode(
        Geocoding.GeocodeRequest request) {
      return c_2.a(
          getChannel().a(getGeocodeMethodHelper(), getCallOptions()), request);
    }

    public t<Geocoding.ExtendedDataResponse> getAddressData(
        Geocoding.ExtendedDataRequest request) {
      return c_2.a(
          getChannel().a(getGetAddressDataMethodHelper(), getCallOptions()), request);
    }

    public t<Transit.TransitResponse> transit(
        Transit.TransitRequest request) {
      return c_2.a(
          getChannel().a(getTransitMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * These are switch keys in MethodHandlers.invoke and must stay distinct. A new method needs a
   * new id, a case there, and an entry in bindService.
   */
  public static final int METHODID_CALC_ETA = 0;
  public static final int METHODID_ROUTE = 1;
  public static final int METHODID_OPTIMAL_TRIP = 2;
  public static final int METHODID_GEOCODE = 3;
  public static final int METHODID_GET_ADDRESS_DATA = 4;
  public static final int METHODID_TRANSIT = 5;

  /**
   * One instance per method, created in bindService. It serves the unary form through the methodId
   * switch, and the streaming form only throws.
   */
  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final MapServicesGatewayImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(MapServicesGatewayImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      // The casts are unchecked. They hold only because bindService builds each handler with the
      // id that matches its descriptor's types.
      switch (methodId) {
        case METHODID_CALC_ETA:
          serviceImpl.calcETA((Eta.ETARequest) request,
              (m_2<Eta.ETAResponse>) responseObserver);
          break;
        case METHODID_ROUTE:
          serviceImpl.route((RouteOuterClass.RouteRequest) request,
              (m_2<RouteOuterClass.RouteResponse>) responseObserver);
          break;
        case METHODID_OPTIMAL_TRIP:
          serviceImpl.optimalTrip((RouteOuterClass.OptimalTripRequest) request,
              (m_2<RouteOuterClass.OptimalTripResponse>) responseObserver);
          break;
        case METHODID_GEOCODE:
          serviceImpl.geocode((Geocoding.GeocodeRequest) request,
              (m_2<Geocoding.GeocodeResponse>) responseObserver);
          break;
        case METHODID_GET_ADDRESS_DATA:
          serviceImpl.getAddressData((Geocoding.ExtendedDataRequest) request,
              (m_2<Geocoding.ExtendedDataResponse>) responseObserver);
          break;
        case METHODID_TRANSIT:
          serviceImpl.transit((Transit.TransitRequest) request,
              (m_2<Transit.TransitResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id outside 0 to 5.
          throw new AssertionError();
      }
    }

    // No streaming methods are defined for this service.
    @Override
    @SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // This switch has no case, so every call throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Same double-checked locking as the method helpers, guarded by the same class lock.
   */
  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (MapServicesGatewayGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Listing each helper here forces all six method descriptors to be built if they do not
          // exist yet. The descriptor then holds the same cached instances the stubs use.
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getCalcETAMethodHelper());
          builder.a(getRouteMethodHelper());
          builder.a(getOptimalTripMethodHelper());
          builder.a(getGeocodeMethodHelper());
          builder.a(getGetAddressDataMethodHelper());
          builder.a(getTransitMethodHelper());
          // Assigned last, so the unlocked read above never sees a partly built value.
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
