package com.here.mobility.demand.v3.api;

import b.a.c.b.a.k_2;

import com.here.mobility.demand.v3.common.RidePayment;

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

/**
 * gRPC stubs and server binding for service "demand.v3.api.Payments", which has one unary method,
 * GetRidePayment.
 */
public final class PaymentsGrpc {

  public static final String SERVICE_NAME = "demand.v3.api.Payments";

  // Static method descriptors that strictly reflect the proto.
  public static volatile aa<GetRidePaymentRequest,
      RidePayment> getGetRidePaymentMethod;

  /**
   * Built once with double-checked locking on the class. The local copy means the volatile field
   * is read once when already set.
   */
  public static aa<GetRidePaymentRequest,
      RidePayment> getGetRidePaymentMethod() {
    aa<GetRidePaymentRequest, RidePayment> getGetRidePaymentMethod;
    if ((getGetRidePaymentMethod = PaymentsGrpc.getGetRidePaymentMethod) == null) {
      synchronized (PaymentsGrpc.class) {
        if ((getGetRidePaymentMethod = PaymentsGrpc.getGetRidePaymentMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          // The service part of this name must stay identical to SERVICE_NAME, or the method would
          // not match the descriptor's service.
          builder.d = aa.a("demand.v3.api.Payments", "GetRidePayment");
          builder.h = true;
          // Request and response marshalling use each message's DEFAULT_INSTANCE as the prototype.
          builder.a = b_2.a(GetRidePaymentRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(RidePayment.DEFAULT_INSTANCE);
          PaymentsGrpc.getGetRidePaymentMethod = getGetRidePaymentMethod = builder.a();
        }
      }
    }
    return getGetRidePaymentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PaymentsStub newStub(g_2 channel) {
    return new PaymentsStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PaymentsBlockingStub newBlockingStub(
      g_2 channel) {
    return new PaymentsBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PaymentsFutureStub newFutureStub(
      g_2 channel) {
    return new PaymentsFutureStub(channel);
  }

  public static abstract class PaymentsImplBase implements d_2 {

    /**
     * Servers override this; the base body never reads request.
     */
    public void getRidePayment(GetRidePaymentRequest request,
        m<RidePayment> responseObserver) {
      k_2.a(getGetRidePaymentMethod(), responseObserver);
    }

    /**
     * Each method is bound to a MethodHandlers keyed by its id. A new service method needs a new
     * id, a registration here and a case in invoke.
     */
    public final ma bindService() {
      ma.a_2 builder = ma.a(getServiceDescriptor());
      builder.a(
              getGetRidePaymentMethod(),
              new l(
                      new MethodHandlers<
                              GetRidePaymentRequest,
                              RidePayment>(
                              this, METHODID_GET_RIDE_PAYMENT)));
      return builder.a();
    }
  }

  public static final class PaymentsStub extends a_2<PaymentsStub> {
    public PaymentsStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public PaymentsStub(g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PaymentsStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new PaymentsStub(channel, callOptions);
    }

    public void getRidePayment(GetRidePaymentRequest request,
        m<RidePayment> responseObserver) {
      d.a.b.a.a_2.a(
              this, getChannel(), getGetRidePaymentMethod(), request, responseObserver);
    }
  }

  public static final class PaymentsBlockingStub extends a_2<PaymentsBlockingStub> {
    public PaymentsBlockingStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public PaymentsBlockingStub(g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PaymentsBlockingStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new PaymentsBlockingStub(channel, callOptions);
    }

    public RidePayment getRidePayment(GetRidePaymentRequest request) {
      return c_2.a(getChannel(), getGetRidePaymentMethod(), getCallOptions(), request);
    }
  }

  public static final class PaymentsFutureStub extends a_2<PaymentsFutureStub> {
    public PaymentsFutureStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public PaymentsFutureStub(g_2 channel, e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public PaymentsFutureStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new PaymentsFutureStub(channel, callOptions);
    }

    public y<RidePayment> getRidePayment(
        GetRidePaymentRequest request) {
      return d.a.b.a.a_2.a(
              this, getChannel(), getGetRidePaymentMethod(), request);
    }
  }

  /**
   * Ids select the branch in MethodHandlers.invoke and must be distinct per method.
   */
  public static final int METHODID_GET_RIDE_PAYMENT = 0;

  private static final class MethodHandlers<Req, Resp> implements
          j_2<Req, Resp>,
          h_2<Req, Resp>,
          e.a.e.g_2<Req, Resp>,
          f_2<Req, Resp> {
    public final PaymentsImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(PaymentsImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, m<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_RIDE_PAYMENT:
          serviceImpl.getRidePayment((GetRidePaymentRequest) request,
              (m<RidePayment>) responseObserver);
          break;
        default:
          // Only ids registered in bindService reach this switch, so any other id is treated as
          // impossible.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public m<Req> invoke(
        m<Resp> responseObserver) {
      // This observer-returning form serves streaming requests. The only method is unary, so there
      // are no cases and every call throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile pa serviceDescriptor;

  /**
   * Built once with double-checked locking, like the method descriptor; it lists every service
   * method, here only GetRidePayment.
   */
  public static pa getServiceDescriptor() {
    pa result = serviceDescriptor;
    if (result == null) {
      synchronized (PaymentsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          pa.a_2 builder = pa.a(SERVICE_NAME);
          aa<GetRidePaymentRequest, RidePayment> getRidePaymentMethod = getGetRidePaymentMethod();
          List methods = builder.b_4;
          k_2.c(getRidePaymentMethod, "method");
          methods.add(getRidePaymentMethod);
          serviceDescriptor = result = builder.a();
        }
      }
    }
    return result;
  }
}
