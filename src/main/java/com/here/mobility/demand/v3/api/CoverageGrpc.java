package com.here.mobility.demand.v3.api;

import b.a.c.b.a.k_2;

import d.g.c.g.a.y;

import e.a.aa;
import e.a.d.a.b_2;
import e.a.d_2;
import e.a.e.a_2;
import e.a.e.c_2;
import e.a.e.f_2;
import e.a.e.h_2;
import e.a.e.j_2;
import e.a.e.l;
import e.a.e.m;
import e.a.g_2;
import e.a.ma;
import e.a.pa;

import java.util.List;

public final class CoverageGrpc {

  /**
   * Prefix of the method's full name; client and server must use the same string.
   */
  public static final java.lang.String SERVICE_NAME = "demand.v3.api.Coverage";

  public static volatile aa<GetTransportCoverageRequest,
      TransportCoverageResponse> getGetTransportCoverageMethod;

  public static aa<GetTransportCoverageRequest,
      TransportCoverageResponse> getGetTransportCoverageMethod() {
    aa<GetTransportCoverageRequest, TransportCoverageResponse> getGetTransportCoverageMethod;
    // Lazy build with double-checked locking. The volatile field is read into a local so each path
    // reads it once outside the lock.
    if ((getGetTransportCoverageMethod = CoverageGrpc.getGetTransportCoverageMethod) == null) {
      synchronized (CoverageGrpc.class) {
        if ((getGetTransportCoverageMethod = CoverageGrpc.getGetTransportCoverageMethod) == null) {
          aa.a_2 builder = aa.a();
          // The one RPC here sends one request and gets one response.
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a(SERVICE_NAME, "GetTransportCoverage");
          builder.h = true;
          // Request and response handling is built from the two types' default instances.
          builder.a = b_2.a(GetTransportCoverageRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(TransportCoverageResponse.DEFAULT_INSTANCE);
          CoverageGrpc.getGetTransportCoverageMethod = getGetTransportCoverageMethod =
              builder.a();
        }
      }
    }
    return getGetTransportCoverageMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CoverageStub newStub(g_2 channel) {
    return new CoverageStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static CoverageBlockingStub newBlockingStub(
      g_2 channel) {
    return new CoverageBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CoverageFutureStub newFutureStub(
      g_2 channel) {
    return new CoverageFutureStub(channel);
  }

  public static abstract class CoverageImplBase implements d_2 {

    public void getTransportCoverage(GetTransportCoverageRequest request,
        m<TransportCoverageResponse> responseObserver) {
      // Subclasses override this. The base body only hands the method and observer to k_2.a.
      k_2.a(getGetTransportCoverageMethod(), responseObserver);
    }

    public final ma bindService() {
      ma.a_2 builder = ma.a(getServiceDescriptor());
      // The handler's id must match a case in MethodHandlers.invoke.
      builder.a(
            getGetTransportCoverageMethod(),
            new l(
              new MethodHandlers<
                GetTransportCoverageRequest,
                TransportCoverageResponse>(
                  this, METHODID_GET_TRANSPORT_COVERAGE)));
      return builder.a();
    }
  }

  public static final class CoverageStub extends a_2<CoverageStub> {
    public CoverageStub(g_2 channel) {
      // One-argument constructors use e.a.f_2.a as the call options.
      super(channel, e.a.f_2.a);
    }

    public CoverageStub(
        g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CoverageStub build(
        g_2 channel, e.a.f_2 callOptions) {
      return new CoverageStub(channel, callOptions);
    }

    public void getTransportCoverage(GetTransportCoverageRequest request,
        m<TransportCoverageResponse> responseObserver) {
      d.a.b.a.a_2.a(this, getChannel(), getGetTransportCoverageMethod(), request, responseObserver);
    }
  }

  public static final class CoverageBlockingStub extends a_2<CoverageBlockingStub> {
    public CoverageBlockingStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public CoverageBlockingStub(
        g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CoverageBlockingStub build(
        g_2 channel, e.a.f_2 callOptions) {
      return new CoverageBlockingStub(channel, callOptions);
    }

    public TransportCoverageResponse getTransportCoverage(GetTransportCoverageRequest request) {
      return c_2.a(
          getChannel(), getGetTransportCoverageMethod(), getCallOptions(), request);
    }
  }

  public static final class CoverageFutureStub extends a_2<CoverageFutureStub> {
    public CoverageFutureStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public CoverageFutureStub(
        g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CoverageFutureStub build(
        g_2 channel, e.a.f_2 callOptions) {
      return new CoverageFutureStub(channel, callOptions);
    }

    public y<TransportCoverageResponse> getTransportCoverage(
        GetTransportCoverageRequest request) {
      return d.a.b.a.a_2.a(this, getChannel(), getGetTransportCoverageMethod(), request);
    }
  }

  /**
   * Ids index the switch in MethodHandlers; a new RPC needs a new id and a new case.
   */
  public static final int METHODID_GET_TRANSPORT_COVERAGE = 0;

  private static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      e.a.e.g_2<Req, Resp>,
      f_2<Req, Resp> {
    public final CoverageImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(CoverageImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, m<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_TRANSPORT_COVERAGE:
          serviceImpl.getTransportCoverage((GetTransportCoverageRequest) request,
              (m<TransportCoverageResponse>) responseObserver);
          break;
        default:
          // Only reachable if bindService registers an id with no case here.
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public m<Req> invoke(
        m<Resp> responseObserver) {
      switch (methodId) {
        // No method here takes a stream of requests, so this overload always throws.
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile pa serviceDescriptor;

  public static pa getServiceDescriptor() {
    // Same double-checked pattern as the method getter; the descriptor is built once and then
    // shared.
    pa result = serviceDescriptor;
    if (result == null) {
      synchronized (CoverageGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          pa.a_2 builder = pa.a(SERVICE_NAME);
          aa<GetTransportCoverageRequest, TransportCoverageResponse> method =
              getGetTransportCoverageMethod();
          List methods = builder.b_4;
          // Null check before the method is registered on the descriptor builder
          k_2.c(method, "method");
          // The list is filled before builder.a() builds the descriptor, so adding after that
          // would not register a method.
          methods.add(method);
          serviceDescriptor = result = builder.a();
        }
      }
    }
    return result;
  }
}
