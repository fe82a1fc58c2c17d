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

public final class TaxiOffersGrpc {

  public static final String SERVICE_NAME = "demand.v3.api.TaxiOffers";

  // Lazily created method descriptor, guarded by double-checked locking.
  public static volatile aa<TaxiOffersRequest,
      TaxiOffersResponse> getRequestTaxiOffersMethod;

  public static aa<TaxiOffersRequest,
      TaxiOffersResponse> getRequestTaxiOffersMethod() {
    aa<TaxiOffersRequest, TaxiOffersResponse> getRequestTaxiOffersMethod;
    // The volatile field is read once into a local, so the fast path costs a single volatile read.
    // The second check under the lock stops two threads from each building and publishing a
    // descriptor.
    if ((getRequestTaxiOffersMethod = TaxiOffersGrpc.getRequestTaxiOffersMethod) == null) {
      synchronized (TaxiOffersGrpc.class) {
        if ((getRequestTaxiOffersMethod = TaxiOffersGrpc.getRequestTaxiOffersMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          // The service part must stay equal to SERVICE_NAME, which names the service descriptor
          // this method is listed in.
          builder.d = aa.a("demand.v3.api.TaxiOffers", "RequestTaxiOffers");
          builder.h = true;
          builder.a = b_2.a(
              TaxiOffersRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(
              TaxiOffersResponse.DEFAULT_INSTANCE);
          // The field is written only after every builder setting is done. Because it is volatile,
          // no thread can see a half-configured descriptor.
          TaxiOffersGrpc.getRequestTaxiOffersMethod = getRequestTaxiOffersMethod =
              builder.a();
        }
      }
    }
    return getRequestTaxiOffersMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TaxiOffersStub newStub(g_2 channel) {
    return new TaxiOffersStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TaxiOffersBlockingStub newBlockingStub(
      g_2 channel) {
    return new TaxiOffersBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TaxiOffersFutureStub newFutureStub(
      g_2 channel) {
    return new TaxiOffersFutureStub(channel);
  }

  /**
   * Subclasses override requestTaxiOffers. bindService is final, so the method-to-handler wiring
   * stays fixed.
   */
  public static abstract class TaxiOffersImplBase implements d_2 {

    /**
     * Requests taxi offers; by default responds that the method is unimplemented.
     */
    public void requestTaxiOffers(TaxiOffersRequest request,
        m<TaxiOffersResponse> responseObserver) {
      k_2.a(getRequestTaxiOffersMethod(), responseObserver);
    }

    public final ma bindService() {
      ma.a_2 builder = ma.a(getServiceDescriptor());
      builder.a(
          getRequestTaxiOffersMethod(),
          new l(
            new MethodHandlers<
              TaxiOffersRequest,
              TaxiOffersResponse>(
                this, METHODID_REQUEST_TAXI_OFFERS)));
      return builder.a();
    }
  }

  public static final class TaxiOffersStub extends a_2<TaxiOffersStub> {
    public TaxiOffersStub(
        g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public TaxiOffersStub(
        g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * This returns a new stub of the same type for the given channel and options, leaving this
     * stub unchanged.
     */
    @java.lang.Override
    public TaxiOffersStub build(
        g_2 channel,
        e.a.f_2 callOptions) {
      return new TaxiOffersStub(channel, callOptions);
    }

    /**
     * Requests taxi offers asynchronously.
     */
    public void requestTaxiOffers(TaxiOffersRequest request,
        m<TaxiOffersResponse> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getRequestTaxiOffersMethod(), request, responseObserver);
    }
  }

  public static final class TaxiOffersBlockingStub extends a_2<TaxiOffersBlockingStub> {
    public TaxiOffersBlockingStub(
        g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public TaxiOffersBlockingStub(
        g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiOffersBlockingStub build(
        g_2 channel,
        e.a.f_2 callOptions) {
      return new TaxiOffersBlockingStub(channel, callOptions);
    }

    /**
     * Requests taxi offers, blocking until the response arrives.
     */
    public TaxiOffersResponse requestTaxiOffers(TaxiOffersRequest request) {
      return c_2.a(
          getChannel(), getRequestTaxiOffersMethod(), getCallOptions(), request);
    }
  }

  public static final class TaxiOffersFutureStub extends a_2<TaxiOffersFutureStub> {
    public TaxiOffersFutureStub(
        g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public TaxiOffersFutureStub(
        g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiOffersFutureStub build(
        g_2 channel,
        e.a.f_2 callOptions) {
      return new TaxiOffersFutureStub(channel, callOptions);
    }

    /**
     * Requests taxi offers, returning a future for the response.
     */
    public y<TaxiOffersResponse> requestTaxiOffers(
        TaxiOffersRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getRequestTaxiOffersMethod(), request);
    }
  }

  /**
   * The id must be unique per method. bindService hands it to MethodHandlers, and both invoke
   * overloads switch on it.
   */
  public static final int METHODID_REQUEST_TAXI_OFFERS = 0;

  private static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      e.a.e.g_2<Req, Resp>,
      f_2<Req, Resp> {
    public final TaxiOffersImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TaxiOffersImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, m<Resp> responseObserver) {
      switch (methodId) {
        // Every id passed from bindService needs a case here. Any other id falls through to
        // AssertionError.
        case METHODID_REQUEST_TAXI_OFFERS:
          serviceImpl.requestTaxiOffers((TaxiOffersRequest) request,
              (m<TaxiOffersResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public m<Req> invoke(
        m<Resp> responseObserver) {
      // No method of this service is bound with this overload, so there is no case, and any call
      // ends in AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile pa serviceDescriptor;

  public static pa getServiceDescriptor() {
    pa result = serviceDescriptor;
    if (result == null) {
      // This is the same class lock taken in getRequestTaxiOffersMethod. Java monitors are
      // reentrant, so calling that getter while holding the lock cannot deadlock.
      synchronized (TaxiOffersGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          pa.a_2 builder = pa.a(SERVICE_NAME);
          // After its first creation, the getter returns one cached instance. The descriptor
          // listed here is the same object that bindService registers.
          aa<TaxiOffersRequest, TaxiOffersResponse> requestTaxiOffersMethod = getRequestTaxiOffersMethod();
          List methods = builder.b_4;
          k_2.c(requestTaxiOffersMethod, "method");
          methods.add(requestTaxiOffersMethod);
          serviceDescriptor = result = builder.a();
        }
      }
    }
    return result;
  }
}
