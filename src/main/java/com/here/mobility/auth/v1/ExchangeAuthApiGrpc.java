package com.here.mobility.auth.v1;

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

public final class ExchangeAuthApiGrpc {

  /**
   * The literal service name passed at each method builder has to stay equal to this value.
   */
  public static final String SERVICE_NAME = "auth.v1.ExchangeAuthApi";

  /**
   * Volatile so that a descriptor built under the lock is seen fully built by threads taking the
   * unlocked fast path.
   */
  public static volatile aa<ExchangeUserTokenRequest, UserTokenResponse> getExchangeUserTokenMethod;
  public static volatile aa<WidgetApplicationLoginRequest, ApplicationLoginResponse> getWidgetApplicationLoginMethod;

  // Static method descriptors that strictly reflect the proto.
  public static aa<ExchangeUserTokenRequest,
      UserTokenResponse> getExchangeUserTokenMethod() {
    // The field is read once into a local. It is checked again inside the lock because another
    // thread may have built the descriptor between the two checks.
    aa<ExchangeUserTokenRequest, UserTokenResponse> getExchangeUserTokenMethod;
    if ((getExchangeUserTokenMethod = ExchangeAuthApiGrpc.getExchangeUserTokenMethod) == null) {
      synchronized (ExchangeAuthApiGrpc.class) {
        if ((getExchangeUserTokenMethod = ExchangeAuthApiGrpc.getExchangeUserTokenMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a("auth.v1.ExchangeAuthApi", "ExchangeUserToken");
          builder.h = true;
          builder.a = b_2.a(ExchangeUserTokenRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(UserTokenResponse.DEFAULT_INSTANCE);
          ExchangeAuthApiGrpc.getExchangeUserTokenMethod = getExchangeUserTokenMethod = builder.a();
        }
      }
    }
    return getExchangeUserTokenMethod;
  }

  public static aa<WidgetApplicationLoginRequest,
      ApplicationLoginResponse> getWidgetApplicationLoginMethod() {
    aa<WidgetApplicationLoginRequest, ApplicationLoginResponse> getWidgetApplicationLoginMethod;
    if ((getWidgetApplicationLoginMethod = ExchangeAuthApiGrpc.getWidgetApplicationLoginMethod) == null) {
      synchronized (ExchangeAuthApiGrpc.class) {
        if ((getWidgetApplicationLoginMethod = ExchangeAuthApiGrpc.getWidgetApplicationLoginMethod) == null) {
          aa.a_2 builder = aa.a();
          builder.c = aa.c_2.UNARY;
          builder.d = aa.a("auth.v1.ExchangeAuthApi", "WidgetApplicationLogin");
          builder.h = true;
          builder.a = b_2.a(WidgetApplicationLoginRequest.DEFAULT_INSTANCE);
          builder.b = b_2.a(ApplicationLoginResponse.DEFAULT_INSTANCE);
          ExchangeAuthApiGrpc.getWidgetApplicationLoginMethod = getWidgetApplicationLoginMethod = builder.a();
        }
      }
    }
    return getWidgetApplicationLoginMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ExchangeAuthApiStub newStub(g_2 channel) {
    return new ExchangeAuthApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ExchangeAuthApiBlockingStub newBlockingStub(
      g_2 channel) {
    return new ExchangeAuthApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ExchangeAuthApiFutureStub newFutureStub(
      g_2 channel) {
    return new ExchangeAuthApiFutureStub(channel);
  }

  /**
   * Subclasses override these methods to serve calls. The defaults ignore the request and pass
   * only the descriptor and observer to k_2.a.
   */
  public static abstract class ExchangeAuthApiImplBase implements d_2 {

    public void exchangeUserToken(ExchangeUserTokenRequest request,
        m<UserTokenResponse> responseObserver) {
      k_2.a(getExchangeUserTokenMethod(), responseObserver);
    }

    public void widgetApplicationLogin(WidgetApplicationLoginRequest request,
        m<ApplicationLoginResponse> responseObserver) {
      k_2.a(getWidgetApplicationLoginMethod(), responseObserver);
    }

    /**
     * Each registration pairs a descriptor with a MethodHandlers holding the matching METHODID. A
     * new method needs an id, a switch case, and a registration here and in getServiceDescriptor.
     */
    @SuppressWarnings("unchecked")
    public final ma bindService() {
      ma.a_2 builder = ma.a(getServiceDescriptor());
      builder.a(
            getExchangeUserTokenMethod(),
            new l(
              new MethodHandlers<
                ExchangeUserTokenRequest,
                UserTokenResponse>(
                  this, METHODID_EXCHANGE_USER_TOKEN)));
      builder.a(
            getWidgetApplicationLoginMethod(),
            new l(
              new MethodHandlers<
                WidgetApplicationLoginRequest,
                ApplicationLoginResponse>(
                  this, METHODID_WIDGET_APPLICATION_LOGIN)));
      return builder.a();
    }
  }

  public static final class ExchangeAuthApiStub extends a_2<ExchangeAuthApiStub> {
    public ExchangeAuthApiStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public ExchangeAuthApiStub(g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new stub with the given options instead of changing this one.
     */
    @Override
    public ExchangeAuthApiStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new ExchangeAuthApiStub(channel, callOptions);
    }

    public void exchangeUserToken(ExchangeUserTokenRequest request,
        m<UserTokenResponse> responseObserver) {
      d.a.b.a.a_2.a(this, getChannel(), getExchangeUserTokenMethod(), request, responseObserver);
    }

    public void widgetApplicationLogin(WidgetApplicationLoginRequest request,
        m<ApplicationLoginResponse> responseObserver) {
      d.a.b.a.a_2.a(this, getChannel(), getWidgetApplicationLoginMethod(), request, responseObserver);
    }
  }

  public static final class ExchangeAuthApiBlockingStub extends a_2<ExchangeAuthApiBlockingStub> {
    public ExchangeAuthApiBlockingStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public ExchangeAuthApiBlockingStub(g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ExchangeAuthApiBlockingStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new ExchangeAuthApiBlockingStub(channel, callOptions);
    }

    public UserTokenResponse exchangeUserToken(ExchangeUserTokenRequest request) {
      return c_2.a(
          getChannel(), getExchangeUserTokenMethod(), getCallOptions(), request);
    }

    public ApplicationLoginResponse widgetApplicationLogin(WidgetApplicationLoginRequest request) {
      return c_2.a(
          getChannel(), getWidgetApplicationLoginMethod(), getCallOptions(), request);
    }
  }

  public static final class ExchangeAuthApiFutureStub extends a_2<ExchangeAuthApiFutureStub> {
    public ExchangeAuthApiFutureStub(g_2 channel) {
      super(channel, e.a.f_2.a);
    }

    public ExchangeAuthApiFutureStub(g_2 channel,
        e.a.f_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ExchangeAuthApiFutureStub build(g_2 channel,
        e.a.f_2 callOptions) {
      return new ExchangeAuthApiFutureStub(channel, callOptions);
    }

    public y<UserTokenResponse> exchangeUserToken(
        ExchangeUserTokenRequest request) {
      return d.a.b.a.a_2.a(this, getChannel(), getExchangeUserTokenMethod(), request);
    }

    public y<ApplicationLoginResponse> widgetApplicationLogin(
        WidgetApplicationLoginRequest request) {
      return d.a.b.a.a_2.a(this, getChannel(), getWidgetApplicationLoginMethod(), request);
    }
  }

  /**
   * Switch keys for MethodHandlers.invoke; they must stay unique and match the ids used in
   * bindService.
   */
  public static final int METHODID_EXCHANGE_USER_TOKEN = 0;
  public static final int METHODID_WIDGET_APPLICATION_LOGIN = 1;

  private static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      e.a.e.g_2<Req, Resp>,
      f_2<Req, Resp> {
    public final ExchangeAuthApiImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(ExchangeAuthApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @SuppressWarnings("unchecked")
    public void invoke(Req request, m<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_EXCHANGE_USER_TOKEN:
          serviceImpl.exchangeUserToken((ExchangeUserTokenRequest) request,
              (m<UserTokenResponse>) responseObserver);
          break;
        case METHODID_WIDGET_APPLICATION_LOGIN:
          serviceImpl.widgetApplicationLogin((WidgetApplicationLoginRequest) request,
              (m<ApplicationLoginResponse>) responseObserver);
          break;
        default:
          // Only reached if a handler was built with an id that has no case.
          throw new AssertionError();
      }
    }

    @SuppressWarnings("unchecked")
    public m<Req> invoke(
        m<Resp> responseObserver) {
      // Both methods are built as UNARY, so this observer-returning form has no cases and always
      // throws.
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
      // Same double-checked pattern as the method getters. Those getters lock the same class
      // monitor, and the lock is reentrant, so calling them here cannot deadlock.
      synchronized (ExchangeAuthApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          pa.a_2 builder = pa.a(SERVICE_NAME);
          aa<ExchangeUserTokenRequest, UserTokenResponse> exchangeUserTokenMethod = getExchangeUserTokenMethod();
          List methods = builder.b_4;
          k_2.c(exchangeUserTokenMethod, "method");
          methods.add(exchangeUserTokenMethod);
          aa<WidgetApplicationLoginRequest, ApplicationLoginResponse> widgetApplicationLoginMethod = getWidgetApplicationLoginMethod();
          // This is the same builder.b_4 list as above, so both methods end up in one list,
          // exchange first.
          List loginMethods = builder.b_4;
          k_2.c(widgetApplicationLoginMethod, "method");
          loginMethods.add(widgetApplicationLoginMethod);
          serviceDescriptor = result = builder.a();
        }
      }
    }
    return result;
  }
}
