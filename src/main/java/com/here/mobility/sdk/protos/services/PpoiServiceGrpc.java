package com.here.mobility.sdk.protos.services;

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
 * Holds the lazily built method and service descriptors for PpoiService, plus factories for three
 * stub styles that all share them.
 */
public final class PpoiServiceGrpc {

  public static final String SERVICE_NAME = "com.here.mobility.sdk.protos.services.PpoiService";

  // Method descriptor, created lazily on first use.
  public static volatile r0<PpoiServiceProto.POIRequest,
      PpoiServiceProto.POIResponse> getGetPOIsMethod;

  /**
   * Set at class load through the helper, so it is the same object later returned by
   * getGetPOIsMethod(). The volatile field above is already null by default when this runs.
   */
  @Deprecated
  public static final r0<PpoiServiceProto.POIRequest,
      PpoiServiceProto.POIResponse> METHOD_GET_POIS = getGetPOIsMethodHelper();

  public static r0<PpoiServiceProto.POIRequest,
      PpoiServiceProto.POIResponse> getGetPOIsMethod() {
    return getGetPOIsMethodHelper();
  }

  public static r0<PpoiServiceProto.POIRequest,
      PpoiServiceProto.POIResponse> getGetPOIsMethodHelper() {
    r0<PpoiServiceProto.POIRequest, PpoiServiceProto.POIResponse> getGetPOIsMethod;
    // Double-checked locking reads the volatile field once without the lock, then again under the
    // class lock. Only one thread builds the descriptor, and every caller gets that one instance.
    if ((getGetPOIsMethod = PpoiServiceGrpc.getGetPOIsMethod) == null) {
      synchronized (PpoiServiceGrpc.class) {
        if ((getGetPOIsMethod = PpoiServiceGrpc.getGetPOIsMethod) == null) {
          r0.b<PpoiServiceProto.POIRequest, PpoiServiceProto.POIResponse> builder = r0.a();
          builder.c = r0.d_2.UNARY;
          // The service part must match SERVICE_NAME exactly, because getServiceDescriptor()
          // registers this method under that name.
          builder.d = r0.a(
              "com.here.mobility.sdk.protos.services.PpoiService", "GetPOIs");
          builder.h = true;
          builder.a = b.a(
              PpoiServiceProto.POIRequest.getDefaultInstance());
          builder.b = b.a(
              PpoiServiceProto.POIResponse.getDefaultInstance());
          // The volatile field is written last, after every builder field is set, so no thread can
          // read a partly built descriptor.
          PpoiServiceGrpc.getGetPOIsMethod = getGetPOIsMethod = builder.a();
        }
      }
    }
    return getGetPOIsMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static PpoiServiceStub newStub(f_2 channel) {
    return new PpoiServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static PpoiServiceBlockingStub newBlockingStub(
      f_2 channel) {
    return new PpoiServiceBlockingStub(channel);
  }

  /**
   * Creates a new future-style stub for the service
   */
  public static PpoiServiceFutureStub newFutureStub(
      f_2 channel) {
    return new PpoiServiceFutureStub(channel);
  }

  public static abstract class PpoiServiceImplBase implements g.a.c_2 {

    /**
     * Subclasses override this to serve GetPOIs. bindService routes incoming calls here through
     * MethodHandlers.
     */
    public void getPOIs(PpoiServiceProto.POIRequest request,
        m_2<PpoiServiceProto.POIResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getGetPOIsMethodHelper(), responseObserver);
    }

    /**
     * Binds with the same descriptor objects that getServiceDescriptor() and the stubs use.
     */
    public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
            getGetPOIsMethodHelper(),
            new l_2(
              new MethodHandlers<
                PpoiServiceProto.POIRequest,
                PpoiServiceProto.POIResponse>(
                  this, METHODID_GET_POIS)));
      return builder.a();
    }
  }

  public static final class PpoiServiceStub extends a<PpoiServiceStub> {
    private PpoiServiceStub(f_2 channel) {
      super(channel);
    }

    public PpoiServiceStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new stub for the given channel and options and leaves this instance unchanged.
     */
    @Override
    public PpoiServiceStub build(f_2 channel,
        e_2 callOptions) {
      return new PpoiServiceStub(channel, callOptions);
    }

    public void getPOIs(PpoiServiceProto.POIRequest request,
        m_2<PpoiServiceProto.POIResponse> responseObserver) {
      c_2.a(
          getChannel().a(getGetPOIsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class PpoiServiceBlockingStub extends a<PpoiServiceBlockingStub> {
    private PpoiServiceBlockingStub(f_2 channel) {
      super(channel);
    }

    public PpoiServiceBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PpoiServiceBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new PpoiServiceBlockingStub(channel, callOptions);
    }

    public PpoiServiceProto.POIResponse getPOIs(PpoiServiceProto.POIRequest request) {
      return c_2.a(
          getChannel(), getGetPOIsMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class PpoiServiceFutureStub extends a<PpoiServiceFutureStub> {
    private PpoiServiceFutureStub(f_2 channel) {
      super(channel);
    }

    public PpoiServiceFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PpoiServiceFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new PpoiServiceFutureStub(channel, callOptions);
    }

    public t<PpoiServiceProto.POIResponse> getPOIs(
        PpoiServiceProto.POIRequest request) {
      return c_2.a(
          getChannel().a(getGetPOIsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Selects the case in MethodHandlers.invoke. A new RPC needs its own id and a matching case in
   * each switch.
   */
  public static final int METHODID_GET_POIS = 0;

  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final PpoiServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(PpoiServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_POIS:
          serviceImpl.getPOIs((PpoiServiceProto.POIRequest) request,
              (m_2<PpoiServiceProto.POIResponse>) responseObserver);
          break;
        default:
          // Reached only with an id other than METHODID_GET_POIS.
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // This switch has no case, so this overload always throws, whatever the id.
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
      // Takes the same lock as getGetPOIsMethodHelper(), which is called inside it. Java monitors
      // are reentrant, so that nested call does not block.
      synchronized (PpoiServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getGetPOIsMethodHelper());
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
