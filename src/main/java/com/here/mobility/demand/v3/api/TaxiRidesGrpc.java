package com.here.mobility.demand.v3.api;

import b.a.c.b.a.k_2;

import com.here.mobility.demand.v3.common.TaxiRide;

import d.g.c.g.a.y;
import d.g.e.v;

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

public final class TaxiRidesGrpc {

  /**
   * These ids must stay distinct and match the cases in MethodHandlers.invoke, or a call reaches
   * the wrong handler or the AssertionError.
   */
  public static final int METHODID_CREATE_TAXI_RIDE = 0;
  public static final int METHODID_GET_TAXI_RIDE = 1;
  public static final int METHODID_CANCEL_TAXI_RIDE = 2;
  public static final int METHODID_GET_TAXI_RIDES = 3;

  /**
   * The method getters repeat this name as a literal, so a rename must change every copy.
   */
  public static final String SERVICE_NAME = "demand.v3.api.TaxiRides";

  /**
   * Volatile lets the double-checked initialization below publish a fully built value to other
   * threads.
   */
  public static volatile aa<CreateTaxiRideRequest,
      TaxiRide> getCreateTaxiRideMethod;

  public static aa<CreateTaxiRideRequest,
      TaxiRide> getCreateTaxiRideMethod() {
    // The field is read into a local so the fast path needs one volatile read. The second check,
    // under the lock, stops two threads from building separate instances.
    aa<CreateTaxiRideRequest, TaxiRide> getCreateTaxiRideMethod;
    if ((getCreateTaxiRideMethod = TaxiRidesGrpc.getCreateTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getCreateTaxiRideMethod = TaxiRidesGrpc.getCreateTaxiRideMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          // This service and method name pair is what identifies the call, so both strings must
          // match on client and server.
          builder.d = aa.a("demand.v3.api.TaxiRides", "CreateTaxiRide");
          builder.h = true;
          builder.a = b_2.a(
              CreateTaxiRideRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(
              TaxiRide.DEFAULT_INSTANCE);
          // The field is written only after every builder setting, so a reader that skips the lock
          // never sees a half-built value.
          TaxiRidesGrpc.getCreateTaxiRideMethod = getCreateTaxiRideMethod = builder.a();
        }
      }
    }
    return getCreateTaxiRideMethod;
  }

  public static volatile aa<GetTaxiRideRequest,
      TaxiRide> getGetTaxiRideMethod;

  public static aa<GetTaxiRideRequest,
      TaxiRide> getGetTaxiRideMethod() {
    aa<GetTaxiRideRequest, TaxiRide> getGetTaxiRideMethod;
    if ((getGetTaxiRideMethod = TaxiRidesGrpc.getGetTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getGetTaxiRideMethod = TaxiRidesGrpc.getGetTaxiRideMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a("demand.v3.api.TaxiRides", "GetTaxiRide");
          builder.h = true;
          builder.a = b_2.a(
              GetTaxiRideRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(
              TaxiRide.DEFAULT_INSTANCE);
          TaxiRidesGrpc.getGetTaxiRideMethod = getGetTaxiRideMethod = builder.a();
        }
      }
    }
    return getGetTaxiRideMethod;
  }

  public static volatile aa<CancelTaxiRideRequest,
      v> getCancelTaxiRideMethod;

  public static aa<CancelTaxiRideRequest,
      v> getCancelTaxiRideMethod() {
    // Cancelling answers with v, not a TaxiRide, so its observer and stub return types differ from
    // the other three methods.
    aa<CancelTaxiRideRequest, v> getCancelTaxiRideMethod;
    if ((getCancelTaxiRideMethod = TaxiRidesGrpc.getCancelTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getCancelTaxiRideMethod = TaxiRidesGrpc.getCancelTaxiRideMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a("demand.v3.api.TaxiRides", "CancelTaxiRide");
          builder.h = true;
          builder.a = b_2.a(
              CancelTaxiRideRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(
              v.a);
          TaxiRidesGrpc.getCancelTaxiRideMethod = getCancelTaxiRideMethod = builder.a();
        }
      }
    }
    return getCancelTaxiRideMethod;
  }

  public static volatile aa<GetTaxiRidesRequest,
      GetTaxiRidesResponse> getGetTaxiRidesMethod;

  public static aa<GetTaxiRidesRequest,
      GetTaxiRidesResponse> getGetTaxiRidesMethod() {
    aa<GetTaxiRidesRequest, GetTaxiRidesResponse> getGetTaxiRidesMethod;
    if ((getGetTaxiRidesMethod = TaxiRidesGrpc.getGetTaxiRidesMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getGetTaxiRidesMethod = TaxiRidesGrpc.getGetTaxiRidesMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a("demand.v3.api.TaxiRides", "GetTaxiRides");
          builder.h = true;
          builder.a = b_2.a(
              GetTaxiRidesRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(
              GetTaxiRidesResponse.DEFAULT_INSTANCE);
          TaxiRidesGrpc.getGetTaxiRidesMethod = getGetTaxiRidesMethod = builder.a();
        }
      }
    }
    return getGetTaxiRidesMethod;
  }

  public static TaxiRidesStub newStub(g_2 channel) {
    return new TaxiRidesStub(channel);
  }

  public static TaxiRidesBlockingStub newBlockingStub(
      g_2 channel) {
    return new TaxiRidesBlockingStub(channel);
  }

  public static TaxiRidesFutureStub newFutureStub(
      g_2 channel) {
    return new TaxiRidesFutureStub(channel);
  }

  /**
   * Subclasses override the methods they serve. The base bodies pass only the method and the
   * observer to k_2.a, never the request.
   */
  public static abstract class TaxiRidesImplBase implements d_2 {

    public void createTaxiRide(CreateTaxiRideRequest request,
        m<TaxiRide> responseObserver) {
      k_2.a(getCreateTaxiRideMethod(), responseObserver);
    }

    public void getTaxiRide(GetTaxiRideRequest request,
        m<TaxiRide> responseObserver) {
      k_2.a(getGetTaxiRideMethod(), responseObserver);
    }

    public void cancelTaxiRide(CancelTaxiRideRequest request,
        m<v> responseObserver) {
      k_2.a(getCancelTaxiRideMethod(), responseObserver);
    }

    public void getTaxiRides(GetTaxiRidesRequest request,
        m<GetTaxiRidesResponse> responseObserver) {
      k_2.a(getGetTaxiRidesMethod(), responseObserver);
    }

    /**
     * Each method is paired with a handler holding its id. A new method needs an id constant, a
     * registration here and a case in invoke.
     */
    public final ma bindService() {
      ma.a_2 builder = ma.a(getServiceDescriptor());
      builder.a(
          getCreateTaxiRideMethod(),
          new l(
            new MethodHandlers<
              CreateTaxiRideRequest,
              TaxiRide>(
                this, METHODID_CREATE_TAXI_RIDE)));
      builder.a(
          getGetTaxiRideMethod(),
          new l(
            new MethodHandlers<
              GetTaxiRideRequest,
              TaxiRide>(
                this, METHODID_GET_TAXI_RIDE)));
      builder.a(
          getCancelTaxiRideMethod(),
          new l(
            new MethodHandlers<
              CancelTaxiRideRequest,
              v>(
                this, METHODID_CANCEL_TAXI_RIDE)));
      builder.a(
          getGetTaxiRidesMethod(),
          new l(
            new MethodHandlers<
              GetTaxiRidesRequest,
              GetTaxiRidesResponse>(
                this, METHODID_GET_TAXI_RIDES)));
      return builder.a();
    }
  }

  public static final class TaxiRidesStub extends a_2<TaxiRidesStub> {
    public TaxiRidesStub(
        g_2 channel) {
      // Without explicit options, the stub uses e.a.f_2.a.
      super(channel, e.a.f_2.a);
    }

    public TaxiRidesStub(
        g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiRidesStub build(
        g_2 channel, e.a.f_2 callOptions) {
      return new TaxiRidesStub(channel, callOptions);
    }

    /**
     * The result arrives through responseObserver, not as a return value.
     */
    public void createTaxiRide(CreateTaxiRideRequest request,
        m<TaxiRide> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getCreateTaxiRideMethod(), request, responseObserver);
    }

    public void getTaxiRide(GetTaxiRideRequest request,
        m<TaxiRide> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getGetTaxiRideMethod(), request, responseObserver);
    }

    public void cancelTaxiRide(CancelTaxiRideRequest request,
        m<v> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getCancelTaxiRideMethod(), request, responseObserver);
    }

    public void getTaxiRides(GetTaxiRidesRequest request,
        m<GetTaxiRidesResponse> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getGetTaxiRidesMethod(), request, responseObserver);
    }
  }

  public static final class TaxiRidesBlockingStub extends a_2<TaxiRidesBlockingStub> {
    public TaxiRidesBlockingStub(
        g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public TaxiRidesBlockingStub(
        g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiRidesBlockingStub build(
        g_2 channel, e.a.f_2 callOptions) {
      return new TaxiRidesBlockingStub(channel, callOptions);
    }

    /**
     * This waits for the single response and returns it, using the options this stub was built
     * with.
     */
    public TaxiRide createTaxiRide(CreateTaxiRideRequest request) {
      return c_2.a(
          getChannel(), getCreateTaxiRideMethod(), getCallOptions(), request);
    }

    public TaxiRide getTaxiRide(GetTaxiRideRequest request) {
      return c_2.a(
          getChannel(), getGetTaxiRideMethod(), getCallOptions(), request);
    }

    public v cancelTaxiRide(CancelTaxiRideRequest request) {
      return c_2.a(
          getChannel(), getCancelTaxiRideMethod(), getCallOptions(), request);
    }

    public GetTaxiRidesResponse getTaxiRides(GetTaxiRidesRequest request) {
      return c_2.a(
          getChannel(), getGetTaxiRidesMethod(), getCallOptions(), request);
    }
  }

  public static final class TaxiRidesFutureStub extends a_2<TaxiRidesFutureStub> {
    public TaxiRidesFutureStub(
        g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public TaxiRidesFutureStub(
        g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiRidesFutureStub build(
        g_2 channel, e.a.f_2 callOptions) {
      return new TaxiRidesFutureStub(channel, callOptions);
    }

    /**
     * This returns at once; the response is delivered through the returned y.
     */
    public y<TaxiRide> createTaxiRide(
        CreateTaxiRideRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getCreateTaxiRideMethod(), request);
    }

    public y<TaxiRide> getTaxiRide(
        GetTaxiRideRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getGetTaxiRideMethod(), request);
    }

    public y<v> cancelTaxiRide(
        CancelTaxiRideRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getCancelTaxiRideMethod(), request);
    }

    public y<GetTaxiRidesResponse> getTaxiRides(
        GetTaxiRidesRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getGetTaxiRidesMethod(), request);
    }
  }

  /**
   * One instance is made per method, and methodId alone decides which service method it calls. The
   * casts below rely on that pairing.
   */
  private static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      e.a.e.g_2<Req, Resp>,
      f_2<Req, Resp> {
    public final TaxiRidesImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TaxiRidesImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, m<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CREATE_TAXI_RIDE:
          serviceImpl.createTaxiRide((CreateTaxiRideRequest) request,
              (m<TaxiRide>) responseObserver);
          break;
        case METHODID_GET_TAXI_RIDE:
          serviceImpl.getTaxiRide((GetTaxiRideRequest) request,
              (m<TaxiRide>) responseObserver);
          break;
        case METHODID_CANCEL_TAXI_RIDE:
          serviceImpl.cancelTaxiRide((CancelTaxiRideRequest) request,
              (m<v>) responseObserver);
          break;
        case METHODID_GET_TAXI_RIDES:
          serviceImpl.getTaxiRides((GetTaxiRidesRequest) request,
              (m<GetTaxiRidesResponse>) responseObserver);
          break;
        default:
          // Reached only if an id is registered in bindService without a matching case here.
          throw new AssertionError();
      }
    }

    // No streaming methods exist in this service.
    @java.lang.SuppressWarnings("unchecked")
    public m<Req> invoke(
        m<Resp> responseObserver) {
      switch (methodId) {
        default:
          // Every call throws here, because no method id is routed to this form.
          throw new AssertionError();
      }
    }
  }

  /**
   * This uses the same double-checked lazy pattern as the method fields, with result as the single
   * volatile read.
   */
  public static volatile pa serviceDescriptor;

  public static pa getServiceDescriptor() {
    pa result = serviceDescriptor;
    if (result == null) {
      synchronized (TaxiRidesGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          pa.a_2 builder = pa.a(SERVICE_NAME);
          // Each method is null-checked before it is registered.
          aa<CreateTaxiRideRequest, TaxiRide> createTaxiRideMethod = getCreateTaxiRideMethod();
          // All four methods are added to the same list in id order, 0 to 3.
          List methods = builder.b_4;
          k_2.c(createTaxiRideMethod, "method");
          methods.add(createTaxiRideMethod);
          aa<GetTaxiRideRequest, TaxiRide> getTaxiRideMethod = getGetTaxiRideMethod();
          List methods1 = builder.b_4;
          k_2.c(getTaxiRideMethod, "method");
          methods1.add(getTaxiRideMethod);
          aa<CancelTaxiRideRequest, v> cancelTaxiRideMethod = getCancelTaxiRideMethod();
          List methods2 = builder.b_4;
          k_2.c(cancelTaxiRideMethod, "method");
          methods2.add(cancelTaxiRideMethod);
          aa<GetTaxiRidesRequest, GetTaxiRidesResponse> getTaxiRidesMethod = getGetTaxiRidesMethod();
          List methods3 = builder.b_4;
          k_2.c(getTaxiRidesMethod, "method");
          methods3.add(getTaxiRidesMethod);
          // Published only after all four methods are added, so readers never see a partial
          // descriptor.
          serviceDescriptor = result = builder.a();
        }
      }
    }
    return result;
  }
}
