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

/**
 * Holds the descriptors for the three calls of the service, the three stub kinds built on a
 * channel, and the server-side base class with its dispatch.
 */
public final class GeocodingServiceGatewayGrpc {

  /**
   * The same text is repeated in each r0.a(...) call below and must stay equal to it.
   */
  public static final String SERVICE_NAME = "mobility.data.services.GeocodingServiceGateway";

  // Static method descriptors that strictly reflect the proto.
  @Deprecated // Use {@link #getGeocodeMethod()} instead. 
  public static final r0<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> METHOD_GEOCODE = getGeocodeMethodHelper();

  /**
   * This has no initializer on purpose. METHOD_GEOCODE above runs the helper during class init,
   * and an "= null" here would wipe that value afterwards, so a second instance would get built.
   */
  public static volatile r0<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethod;

  public static r0<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethod() {
    return getGeocodeMethodHelper();
  }

  public static r0<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethodHelper() {
    // Reads the volatile field once into a local, so the checks and the return all see the same
    // reference.
    r0<Geocoding.GeocodeRequest, Geocoding.GeocodeResponse> getGeocodeMethod;
    if ((getGeocodeMethod = GeocodingServiceGatewayGrpc.getGeocodeMethod) == null) {
      synchronized (GeocodingServiceGatewayGrpc.class) {
        // Checked again under the lock so that two racing threads build only one instance. The
        // volatile write below makes the finished object visible to threads that skip the lock.
        if ((getGeocodeMethod = GeocodingServiceGatewayGrpc.getGeocodeMethod) == null) {
          // Unary method descriptor with proto marshallers for request and response
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "mobility.data.services.GeocodingServiceGateway", "Geocode");
          builder.h = true;
          builder.a = b.a(
              Geocoding.GeocodeRequest.getDefaultInstance());
          Geocoding.GeocodeResponse defaultInstance = Geocoding.GeocodeResponse.getDefaultInstance();
          builder.b = new b.a<>(defaultInstance);
          // Every later call, and the deprecated constant, returns this same cached instance.
          GeocodingServiceGatewayGrpc.getGeocodeMethod = getGeocodeMethod = builder.a();
        }
      }
    }
    return getGeocodeMethod;
  }

  @Deprecated // Use {@link #getGetAddressDataMethod()} instead. 
  public static final r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> METHOD_GET_ADDRESS_DATA = getGetAddressDataMethodHelper();

  /**
   * Same rule as getGeocodeMethod: no initializer, or class init would reset what
   * METHOD_GET_ADDRESS_DATA stored.
   */
  public static volatile r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethod;

  public static r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethod() {
    return getGetAddressDataMethodHelper();
  }

  public static r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethodHelper() {
    r0<Geocoding.ExtendedDataRequest, Geocoding.ExtendedDataResponse> getGetAddressDataMethod;
    if ((getGetAddressDataMethod = GeocodingServiceGatewayGrpc.getGetAddressDataMethod) == null) {
      synchronized (GeocodingServiceGatewayGrpc.class) {
        if ((getGetAddressDataMethod = GeocodingServiceGatewayGrpc.getGetAddressDataMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          // GetAddressData and GetExtendedData use the same request and response types. Only this
          // name and the METHODID tell them apart, so swapping them would fail no cast and would
          // just route calls to the wrong method.
          builder.d = r0.a(
              "mobility.data.services.GeocodingServiceGateway", "GetAddressData");
          builder.h = true;
          builder.a = b.a(
              Geocoding.ExtendedDataRequest.getDefaultInstance());
          Geocoding.ExtendedDataResponse defaultInstance = Geocoding.ExtendedDataResponse.getDefaultInstance();
          builder.b = new b.a<>(defaultInstance);
          GeocodingServiceGatewayGrpc.getGetAddressDataMethod = getGetAddressDataMethod = builder.a();
        }
      }
    }
    return getGetAddressDataMethod;
  }

  @Deprecated // Use {@link #getGetExtendedDataMethod()} instead. 
  public static final r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> METHOD_GET_EXTENDED_DATA = getGetExtendedDataMethodHelper();

  /**
   * Same rule again: no initializer, because METHOD_GET_EXTENDED_DATA has already filled it during
   * class init.
   */
  public static volatile r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetExtendedDataMethod;

  public static r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetExtendedDataMethod() {
    return getGetExtendedDataMethodHelper();
  }

  public static r0<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetExtendedDataMethodHelper() {
    r0<Geocoding.ExtendedDataRequest, Geocoding.ExtendedDataResponse> getGetExtendedDataMethod;
    if ((getGetExtendedDataMethod = GeocodingServiceGatewayGrpc.getGetExtendedDataMethod) == null) {
      synchronized (GeocodingServiceGatewayGrpc.class) {
        if ((getGetExtendedDataMethod = GeocodingServiceGatewayGrpc.getGetExtendedDataMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "mobility.data.services.GeocodingServiceGateway", "GetExtendedData");
          builder.h = true;
          builder.a = b.a(
              Geocoding.ExtendedDataRequest.getDefaultInstance());
          Geocoding.ExtendedDataResponse defaultInstance = Geocoding.ExtendedDataResponse.getDefaultInstance();
          builder.b = new b.a<>(defaultInstance);
          GeocodingServiceGatewayGrpc.getGetExtendedDataMethod = getGetExtendedDataMethod = builder.a();
        }
      }
    }
    return getGetExtendedDataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GeocodingServiceGatewayStub newStub(f_2 channel) {
    return new GeocodingServiceGatewayStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GeocodingServiceGatewayBlockingStub newBlockingStub(
      f_2 channel) {
    return new GeocodingServiceGatewayBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static GeocodingServiceGatewayFutureStub newFutureStub(
      f_2 channel) {
    return new GeocodingServiceGatewayFutureStub(channel);
  }

  /**
   * Subclasses override the three call methods. The versions here ignore the request and pass only
   * the method's own descriptor and the observer on to e_2.a.
   */
  public static abstract class GeocodingServiceGatewayImplBase implements g.a.c_2 {

    public void geocode(Geocoding.GeocodeRequest request,
        m_2<Geocoding.GeocodeResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGeocodeMethodHelper(), responseObserver);
    }

    public void getAddressData(Geocoding.ExtendedDataRequest request,
        m_2<Geocoding.ExtendedDataResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetAddressDataMethodHelper(), responseObserver);
    }

    public void getExtendedData(Geocoding.ExtendedDataRequest request,
        m_2<Geocoding.ExtendedDataResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetExtendedDataMethodHelper(), responseObserver);
    }

    /**
     * Each registration must pair a descriptor with the METHODID of the same call. MethodHandlers
     * casts blindly on that id.
     */
    @Override public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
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
            getGetExtendedDataMethodHelper(),
            new l_2(
              new MethodHandlers<
                Geocoding.ExtendedDataRequest,
                Geocoding.ExtendedDataResponse>(
                  this, METHODID_GET_EXTENDED_DATA)));
      return builder.a();
    }
  }

  public static final class GeocodingServiceGatewayStub extends a<GeocodingServiceGatewayStub> {
    private GeocodingServiceGatewayStub(f_2 channel) {
      super(channel);
    }

    public GeocodingServiceGatewayStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new stub on the given channel and options and leaves this one unchanged.
     */
    @Override
    public GeocodingServiceGatewayStub build(f_2 channel,
        e_2 callOptions) {
      return new GeocodingServiceGatewayStub(channel, callOptions);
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

    public void getExtendedData(Geocoding.ExtendedDataRequest request,
        m_2<Geocoding.ExtendedDataResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetExtendedDataMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class GeocodingServiceGatewayBlockingStub extends a<GeocodingServiceGatewayBlockingStub> {
    private GeocodingServiceGatewayBlockingStub(f_2 channel) {
      super(channel);
    }

    public GeocodingServiceGatewayBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public GeocodingServiceGatewayBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new GeocodingServiceGatewayBlockingStub(channel, callOptions);
    }

    public Geocoding.GeocodeResponse geocode(Geocoding.GeocodeRequest request) {
      return c_2.a(
          getChannel(), getGeocodeMethodHelper(), getCallOptions(), request);
    }

    public Geocoding.ExtendedDataResponse getAddressData(Geocoding.ExtendedDataRequest request) {
      return c_2.a(
          getChannel(), getGetAddressDataMethodHelper(), getCallOptions(), request);
    }

    public Geocoding.ExtendedDataResponse getExtendedData(Geocoding.ExtendedDataRequest request) {
      return c_2.a(
          getChannel(), getGetExtendedDataMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class GeocodingServiceGatewayFutureStub extends a<GeocodingServiceGatewayFutureStub> {
    private GeocodingServiceGatewayFutureStub(f_2 channel) {
      super(channel);
    }

    public GeocodingServiceGatewayFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public GeocodingServiceGatewayFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new GeocodingServiceGatewayFutureStub(channel, callOptions);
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

    public t<Geocoding.ExtendedDataResponse> getExtendedData(
        Geocoding.ExtendedDataRequest request) {
      return c_2.a(
          getChannel().a(getGetExtendedDataMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * These ids must be distinct and must match the cases in MethodHandlers.invoke. An id with no
   * case throws AssertionError when a call arrives.
   */
  public static final int METHODID_GEOCODE = 0;
  public static final int METHODID_GET_ADDRESS_DATA = 1;
  public static final int METHODID_GET_EXTENDED_DATA = 2;

  /**
   * One instance per registered call. methodId picks which method of serviceImpl gets the request.
   */
  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final GeocodingServiceGatewayImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(GeocodingServiceGatewayImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked. They hold only because bindService pairs each id with the
     * descriptor whose types match.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GEOCODE:
          serviceImpl.geocode((Geocoding.GeocodeRequest) request,
              (m_2<Geocoding.GeocodeResponse>) responseObserver);
          break;
        case METHODID_GET_ADDRESS_DATA:
          serviceImpl.getAddressData((Geocoding.ExtendedDataRequest) request,
              (m_2<Geocoding.ExtendedDataResponse>) responseObserver);
          break;
        case METHODID_GET_EXTENDED_DATA:
          serviceImpl.getExtendedData((Geocoding.ExtendedDataRequest) request,
              (m_2<Geocoding.ExtendedDataResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * All three calls are registered as UNARY, so this overload has no cases and throws for every
     * id.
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
   * Filled lazily by getServiceDescriptor, on the same double-checked pattern as the method
   * fields.
   */
  public static volatile e1 serviceDescriptor;

  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      // The helpers called inside take this same class lock again. Java monitors are reentrant, so
      // this nesting cannot deadlock.
      synchronized (GeocodingServiceGatewayGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getGeocodeMethodHelper());
          builder.a(getGetAddressDataMethodHelper());
          builder.a(getGetExtendedDataMethodHelper());
          // Assigned only after all three methods have been added, so readers never see a partly
          // built descriptor.
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
