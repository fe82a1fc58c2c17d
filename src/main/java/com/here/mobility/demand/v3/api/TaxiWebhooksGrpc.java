package com.here.mobility.demand.v3.api;

import b.a.c.b.a.k_2;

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

public final class TaxiWebhooksGrpc {

  /**
   * This name is passed with each method name to aa.a and to pa.a. The three methods and the
   * service descriptor all depend on it.
   */
  public static final String SERVICE_NAME = "demand.v3.api.TaxiWebhooks";

  // Static method descriptors that strictly reflect the proto.
  public static volatile aa<TaxiRideUpdate,
      v> getHandleTaxiRideUpdateMethod;

  public static aa<TaxiRideUpdate,
      v> getHandleTaxiRideUpdateMethod() {
    aa<TaxiRideUpdate, v> getHandleTaxiRideUpdateMethod;
    // The field is read once into a local so the null check and the return see the same value. The
    // volatile field lets the unlocked path skip the lock once another thread has stored the built
    // object.
    if ((getHandleTaxiRideUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideUpdateMethod) == null) {
      synchronized (TaxiWebhooksGrpc.class) {
        // This check is repeated under the class lock so that two threads racing past the first
        // check build the object only once.
        if ((getHandleTaxiRideUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideUpdateMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a(SERVICE_NAME, "HandleTaxiRideUpdate");
          builder.h = true;
          builder.a = b_2.a(TaxiRideUpdate.DEFAULT_INSTANCE);
          builder.b = b_2.a(v.a);
          // The field is assigned only after every builder setting is applied. The unlocked read
          // at the top never sees a half-configured value.
          TaxiWebhooksGrpc.getHandleTaxiRideUpdateMethod = getHandleTaxiRideUpdateMethod = builder.a();
        }
      }
    }
    return getHandleTaxiRideUpdateMethod;
  }

  public static volatile aa<TaxiRideLocationUpdate,
      v> getHandleTaxiRideLocationUpdateMethod;

  public static aa<TaxiRideLocationUpdate,
      v> getHandleTaxiRideLocationUpdateMethod() {
    aa<TaxiRideLocationUpdate, v> getHandleTaxiRideLocationUpdateMethod;
    if ((getHandleTaxiRideLocationUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideLocationUpdateMethod) == null) {
      synchronized (TaxiWebhooksGrpc.class) {
        if ((getHandleTaxiRideLocationUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideLocationUpdateMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a(SERVICE_NAME, "HandleTaxiRideLocationUpdate");
          builder.h = true;
          builder.a = b_2.a(TaxiRideLocationUpdate.DEFAULT_INSTANCE);
          builder.b = b_2.a(v.a);
          TaxiWebhooksGrpc.getHandleTaxiRideLocationUpdateMethod = getHandleTaxiRideLocationUpdateMethod = builder.a();
        }
      }
    }
    return getHandleTaxiRideLocationUpdateMethod;
  }

  public static volatile aa<TaxiRideETAUpdate,
      v> getHandleTaxiRideETAUpdateMethod;

  public static aa<TaxiRideETAUpdate,
      v> getHandleTaxiRideETAUpdateMethod() {
    aa<TaxiRideETAUpdate, v> getHandleTaxiRideETAUpdateMethod;
    if ((getHandleTaxiRideETAUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideETAUpdateMethod) == null) {
      synchronized (TaxiWebhooksGrpc.class) {
        if ((getHandleTaxiRideETAUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideETAUpdateMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a(SERVICE_NAME, "HandleTaxiRideETAUpdate");
          builder.h = true;
          builder.a = b_2.a(TaxiRideETAUpdate.DEFAULT_INSTANCE);
          builder.b = b_2.a(v.a);
          TaxiWebhooksGrpc.getHandleTaxiRideETAUpdateMethod = getHandleTaxiRideETAUpdateMethod = builder.a();
        }
      }
    }
    return getHandleTaxiRideETAUpdateMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TaxiWebhooksStub newStub(g_2 channel) {
    return new TaxiWebhooksStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static TaxiWebhooksBlockingStub newBlockingStub(
      g_2 channel) {
    return new TaxiWebhooksBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static TaxiWebhooksFutureStub newFutureStub(
      g_2 channel) {
    return new TaxiWebhooksFutureStub(channel);
  }

  /**
   * Each handler here passes its method's cached object and the observer to k_2.a and does nothing
   * else. A subclass overrides the methods it serves.
   */
  public static abstract class TaxiWebhooksImplBase implements d_2 {

    public void handleTaxiRideUpdate(TaxiRideUpdate request,
        m<v> responseObserver) {
      k_2.a(getHandleTaxiRideUpdateMethod(), responseObserver);
    }

    public void handleTaxiRideLocationUpdate(TaxiRideLocationUpdate request,
        m<v> responseObserver) {
      k_2.a(getHandleTaxiRideLocationUpdateMethod(), responseObserver);
    }

    public void handleTaxiRideETAUpdate(TaxiRideETAUpdate request,
        m<v> responseObserver) {
      k_2.a(getHandleTaxiRideETAUpdateMethod(), responseObserver);
    }

    /**
     * Every call to getServiceDescriptor and to the getters returns the same cached objects, so
     * repeated binds register the same three methods.
     */
    public final ma bindService() {
      ma.a_2 builder = ma.a(getServiceDescriptor());
      builder.a(
            getHandleTaxiRideUpdateMethod(),
            new l(
              new MethodHandlers<TaxiRideUpdate, v>(
                this, METHODID_HANDLE_TAXI_RIDE_UPDATE)));
      builder.a(
            getHandleTaxiRideLocationUpdateMethod(),
            new l(
              new MethodHandlers<TaxiRideLocationUpdate, v>(
                this, METHODID_HANDLE_TAXI_RIDE_LOCATION_UPDATE)));
      builder.a(
            getHandleTaxiRideETAUpdateMethod(),
            new l(
              new MethodHandlers<TaxiRideETAUpdate, v>(
                this, METHODID_HANDLE_TAXI_RIDE_ETAUPDATE)));
      return builder.a();
    }
  }

  public static final class TaxiWebhooksStub extends a_2<TaxiWebhooksStub> {
    public TaxiWebhooksStub(g_2 channel) {
      // The one-argument constructors all start from e.a.f_2.a as call options. The two-argument
      // form keeps the options it is given.
      super(channel, e.a.f_2.a);
    }

    public TaxiWebhooksStub(g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * The base class uses this to derive new stubs with changed call options. Returning the
     * concrete type keeps the type-specific call methods on the derived stub.
     */
    @Override
    public TaxiWebhooksStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new TaxiWebhooksStub(channel, callOptions);
    }

    public void handleTaxiRideUpdate(TaxiRideUpdate request,
        m<v> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getHandleTaxiRideUpdateMethod(), request, responseObserver);
    }

    public void handleTaxiRideLocationUpdate(TaxiRideLocationUpdate request,
        m<v> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getHandleTaxiRideLocationUpdateMethod(), request, responseObserver);
    }

    public void handleTaxiRideETAUpdate(TaxiRideETAUpdate request,
        m<v> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getHandleTaxiRideETAUpdateMethod(), request, responseObserver);
    }
  }

  public static final class TaxiWebhooksBlockingStub extends a_2<TaxiWebhooksBlockingStub> {
    public TaxiWebhooksBlockingStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public TaxiWebhooksBlockingStub(g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TaxiWebhooksBlockingStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new TaxiWebhooksBlockingStub(channel, callOptions);
    }

    public v handleTaxiRideUpdate(TaxiRideUpdate request) {
      return c_2.a(
          getChannel(), getHandleTaxiRideUpdateMethod(), getCallOptions(), request);
    }

    public v handleTaxiRideLocationUpdate(TaxiRideLocationUpdate request) {
      return c_2.a(
          getChannel(), getHandleTaxiRideLocationUpdateMethod(), getCallOptions(), request);
    }

    public v handleTaxiRideETAUpdate(TaxiRideETAUpdate request) {
      return c_2.a(
          getChannel(), getHandleTaxiRideETAUpdateMethod(), getCallOptions(), request);
    }
  }

  public static final class TaxiWebhooksFutureStub extends a_2<TaxiWebhooksFutureStub> {
    public TaxiWebhooksFutureStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public TaxiWebhooksFutureStub(g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TaxiWebhooksFutureStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new TaxiWebhooksFutureStub(channel, callOptions);
    }

    public y<v> handleTaxiRideUpdate(
        TaxiRideUpdate request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getHandleTaxiRideUpdateMethod(), request);
    }

    public y<v> handleTaxiRideLocationUpdate(
        TaxiRideLocationUpdate request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getHandleTaxiRideLocationUpdateMethod(), request);
    }

    public y<v> handleTaxiRideETAUpdate(
        TaxiRideETAUpdate request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getHandleTaxiRideETAUpdateMethod(), request);
    }
  }

  /**
   * These ids are the link between bindService and invoke. They must stay distinct, and a new
   * method needs a new id, a case in invoke, and a registration in bindService.
   */
  public static final int METHODID_HANDLE_TAXI_RIDE_UPDATE = 0;
  public static final int METHODID_HANDLE_TAXI_RIDE_LOCATION_UPDATE = 1;
  public static final int METHODID_HANDLE_TAXI_RIDE_ETAUPDATE = 2;

  private static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      e.a.e.g_2<Req, Resp>,
      f_2<Req, Resp> {
    public final TaxiWebhooksImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TaxiWebhooksImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts depend on bindService pairing each id with the getter for the same
     * request type. Changing one side without the other fails at runtime, not at compile time.
     */
    @SuppressWarnings("unchecked")
    public void invoke(Req request, m<Resp> responseObserver) {
      // Each id must match a METHODID constant. bindService creates handlers only with those three
      // constants, so the default branch is reached only by a handler built elsewhere with another
      // id.
      switch (methodId) {
        case METHODID_HANDLE_TAXI_RIDE_UPDATE:
          serviceImpl.handleTaxiRideUpdate((TaxiRideUpdate) request,
              (m<v>) responseObserver);
          break;
        case METHODID_HANDLE_TAXI_RIDE_LOCATION_UPDATE:
          serviceImpl.handleTaxiRideLocationUpdate((TaxiRideLocationUpdate) request,
              (m<v>) responseObserver);
          break;
        case METHODID_HANDLE_TAXI_RIDE_ETAUPDATE:
          serviceImpl.handleTaxiRideETAUpdate((TaxiRideETAUpdate) request,
              (m<v>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    // The service has no streaming-request methods.
    public m<Req> invoke(
        m<Resp> responseObserver) {
      // No id has a case here, so every call to this overload throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile pa serviceDescriptor;

  /**
   * This uses the same locking as the method getters. It adds the same cached objects those
   * getters return, so the descriptor and bindService use identical instances.
   */
  public static pa getServiceDescriptor() {
    pa result = serviceDescriptor;
    if (result == null) {
      synchronized (TaxiWebhooksGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          pa.a_2 builder = pa.a(SERVICE_NAME);
          aa<TaxiRideUpdate, v> handleTaxiRideUpdateMethod = getHandleTaxiRideUpdateMethod();
          // Each block reads builder.b_4 again. The order of the adds fixes the list order as ride
          // update, location update, then ETA update.
          List methods = builder.b_4;
          k_2.c(handleTaxiRideUpdateMethod, "method");
          methods.add(handleTaxiRideUpdateMethod);
          aa<TaxiRideLocationUpdate, v> handleTaxiRideLocationUpdateMethod = getHandleTaxiRideLocationUpdateMethod();
          List locationMethods = builder.b_4;
          k_2.c(handleTaxiRideLocationUpdateMethod, "method");
          locationMethods.add(handleTaxiRideLocationUpdateMethod);
          aa<TaxiRideETAUpdate, v> handleTaxiRideETAUpdateMethod = getHandleTaxiRideETAUpdateMethod();
          List etaMethods = builder.b_4;
          k_2.c(handleTaxiRideETAUpdateMethod, "method");
          etaMethods.add(handleTaxiRideETAUpdateMethod);
          serviceDescriptor = result = builder.a();
        }
      }
    }
    return result;
  }
}
