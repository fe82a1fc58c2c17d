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

public final class ETAServiceGatewayGrpc {

  /**
   * The literal passed to r0.a in getCalcETAMethodHelper repeats this name, so a rename must
   * change both.
   */
  public static final String SERVICE_NAME = "mobility.data.services.ETAServiceGateway";

  // Static method descriptors that strictly reflect the proto.
  @java.lang.Deprecated
  public static final r0<Eta.ETARequest,
      Eta.ETAResponse> METHOD_CALC_ETA = getCalcETAMethodHelper();

  /**
   * This field is volatile so the unsynchronized first read in getCalcETAMethodHelper sees a fully
   * built descriptor.
   */
  public static volatile r0<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethod;

  public static r0<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethod() {
    return getCalcETAMethodHelper();
  }

  public static r0<Eta.ETARequest,
      Eta.ETAResponse> getCalcETAMethodHelper() {
    r0<Eta.ETARequest, Eta.ETAResponse> getCalcETAMethod;
    // Double-checked locking builds the descriptor once; the local copy avoids a second volatile
    // read on the fast path.
    if ((getCalcETAMethod = ETAServiceGatewayGrpc.getCalcETAMethod) == null) {
      synchronized (ETAServiceGatewayGrpc.class) {
        if ((getCalcETAMethod = ETAServiceGatewayGrpc.getCalcETAMethod) == null) {
          r0.b<Eta.ETARequest, Eta.ETAResponse> builder = r0.a();
          // UNARY means CalcETA takes one request and returns one response.
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "mobility.data.services.ETAServiceGateway", "CalcETA");
          builder.h = true;
          // Request and response are marshalled using the default instances of the two message
          // types.
          builder.a = b.a(
              Eta.ETARequest.getDefaultInstance());
          builder.b = new b.a<>(
              Eta.ETAResponse.getDefaultInstance());
          ETAServiceGatewayGrpc.getCalcETAMethod = getCalcETAMethod = builder.a();
        }
      }
    }
    return getCalcETAMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ETAServiceGatewayStub newStub(f_2 channel) {
    return new ETAServiceGatewayStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ETAServiceGatewayBlockingStub newBlockingStub(
      f_2 channel) {
    return new ETAServiceGatewayBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ETAServiceGatewayFutureStub newFutureStub(
      f_2 channel) {
    return new ETAServiceGatewayFutureStub(channel);
  }

  public static abstract class ETAServiceGatewayImplBase implements g.a.c_2 {

    /**
     * Subclasses override this to serve CalcETA.
     */
    public void calcETA(Eta.ETARequest request,
        m_2<Eta.ETAResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getCalcETAMethodHelper(), responseObserver);
    }

    /**
     * This method is final, so every subclass binds only CalcETA, and it is routed through
     * MethodHandlers with METHODID_CALC_ETA.
     */
    @Override public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
          getCalcETAMethodHelper(),
          new l_2(
              new MethodHandlers<
                Eta.ETARequest,
                Eta.ETAResponse>(
                  this, METHODID_CALC_ETA)));
      return builder.a();
    }
  }

  public static final class ETAServiceGatewayStub extends a<ETAServiceGatewayStub> {
    private ETAServiceGatewayStub(
        f_2 channel) {
      super(channel);
    }

    public ETAServiceGatewayStub(
        f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called to make a copy of the stub with different call options on the same channel.
     */
    @Override
    public ETAServiceGatewayStub build(
        f_2 channel,
        e_2 callOptions) {
      return new ETAServiceGatewayStub(channel, callOptions);
    }

    public void calcETA(Eta.ETARequest request,
        m_2<Eta.ETAResponse> responseObserver) {
      c_2.a(
          getChannel().a(getCalcETAMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class ETAServiceGatewayBlockingStub extends a<ETAServiceGatewayBlockingStub> {
    private ETAServiceGatewayBlockingStub(
        f_2 channel) {
      super(channel);
    }

    public ETAServiceGatewayBlockingStub(
        f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ETAServiceGatewayBlockingStub build(
        f_2 channel,
        e_2 callOptions) {
      return new ETAServiceGatewayBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the response arrives or the call fails.
     */
    public Eta.ETAResponse calcETA(Eta.ETARequest request) {
      return c_2.a(
          getChannel(), getCalcETAMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class ETAServiceGatewayFutureStub extends a<ETAServiceGatewayFutureStub> {
    private ETAServiceGatewayFutureStub(
        f_2 channel) {
      super(channel);
    }

    public ETAServiceGatewayFutureStub(
        f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ETAServiceGatewayFutureStub build(
        f_2 channel,
        e_2 callOptions) {
      return new ETAServiceGatewayFutureStub(channel, callOptions);
    }

    public t<Eta.ETAResponse> calcETA(
        Eta.ETARequest request) {
      return c_2.a(
          getChannel().a(getCalcETAMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * This id must match the case in MethodHandlers.invoke; any other id throws an AssertionError.
   */
  public static final int METHODID_CALC_ETA = 0;

  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final ETAServiceGatewayImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(ETAServiceGatewayImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CALC_ETA:
          serviceImpl.calcETA((Eta.ETARequest) request,
              (m_2<Eta.ETAResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // No streaming-request method is registered, so this overload always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile e1 serviceDescriptor;

  /**
   * Built once under the class lock and then reused; CalcETA is the only method in the descriptor.
   */
  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (ETAServiceGatewayGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getCalcETAMethodHelper());
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
