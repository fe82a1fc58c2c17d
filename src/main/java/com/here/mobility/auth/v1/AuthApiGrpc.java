package com.here.mobility.auth.v1;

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

public final class AuthApiGrpc {

  /**
   * Used by getServiceDescriptor and repeated as a literal in each method getter.
   */
  public static final String SERVICE_NAME = "auth.v1.AuthApi";

  // Static method descriptors that strictly reflect the proto.
  public static volatile r0<ApplicationLoginRequest,
      ApplicationLoginResponse> getApplicationLoginMethod;

  public static r0<ApplicationLoginRequest,
      ApplicationLoginResponse> getApplicationLoginMethod() {
    r0<ApplicationLoginRequest, ApplicationLoginResponse> getApplicationLoginMethod;
    // Double-checked lazy init: the volatile field is read once into the local, so the common path
    // takes no lock and returns the value it read.
    if ((getApplicationLoginMethod = AuthApiGrpc.getApplicationLoginMethod) == null) {
      synchronized (AuthApiGrpc.class) {
        // Re-read under the class lock so that two racing threads build only one value. The same
        // lock guards every lazy field in this class.
        if ((getApplicationLoginMethod = AuthApiGrpc.getApplicationLoginMethod) == null) {
          r0.b<ApplicationLoginRequest, ApplicationLoginResponse> builder = r0.a();
          builder.c = r0.d_2.UNARY;
          // The service part repeats SERVICE_NAME, so keep the two in step when renaming.
          builder.d = r0.a("auth.v1.AuthApi", "ApplicationLogin");
          builder.h = true;
          builder.a = b.a(ApplicationLoginRequest.getDefaultInstance());
          builder.b = new b.a<>(ApplicationLoginResponse.getDefaultInstance());
          // The local shares the field's name, so the field must be qualified with AuthApiGrpc.
          // The volatile write publishes only the finished value, never a half-set builder.
          AuthApiGrpc.getApplicationLoginMethod = getApplicationLoginMethod = builder.a();
        }
      }
    }
    return getApplicationLoginMethod;
  }

  public static volatile r0<CreateChallengeRequest,
      Empty> getCreateUserChallengeMethod;

  public static r0<CreateChallengeRequest,
      Empty> getCreateUserChallengeMethod() {
    r0<CreateChallengeRequest, Empty> getCreateUserChallengeMethod;
    if ((getCreateUserChallengeMethod = AuthApiGrpc.getCreateUserChallengeMethod) == null) {
      synchronized (AuthApiGrpc.class) {
        if ((getCreateUserChallengeMethod = AuthApiGrpc.getCreateUserChallengeMethod) == null) {
          r0.b<CreateChallengeRequest, Empty> builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("auth.v1.AuthApi", "CreateUserChallenge");
          builder.h = true;
          builder.a = b.a(CreateChallengeRequest.getDefaultInstance());
          builder.b = new b.a<>(Empty.getDefaultInstance());
          AuthApiGrpc.getCreateUserChallengeMethod = getCreateUserChallengeMethod = builder.a();
        }
      }
    }
    return getCreateUserChallengeMethod;
  }

  public static volatile r0<UserLoginRequest,
      UserTokenResponse> getUserLoginMethod;

  public static r0<UserLoginRequest,
      UserTokenResponse> getUserLoginMethod() {
    r0<UserLoginRequest, UserTokenResponse> getUserLoginMethod;
    if ((getUserLoginMethod = AuthApiGrpc.getUserLoginMethod) == null) {
      synchronized (AuthApiGrpc.class) {
        if ((getUserLoginMethod = AuthApiGrpc.getUserLoginMethod) == null) {
          r0.b<UserLoginRequest, UserTokenResponse> builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("auth.v1.AuthApi", "UserLogin");
          builder.h = true;
          builder.a = b.a(UserLoginRequest.getDefaultInstance());
          builder.b = new b.a<>(UserTokenResponse.getDefaultInstance());
          AuthApiGrpc.getUserLoginMethod = getUserLoginMethod = builder.a();
        }
      }
    }
    return getUserLoginMethod;
  }

  public static volatile r0<RefreshTokenRequest,
      UserTokenResponse> getRefreshTokenMethod;

  public static r0<RefreshTokenRequest,
      UserTokenResponse> getRefreshTokenMethod() {
    r0<RefreshTokenRequest, UserTokenResponse> getRefreshTokenMethod;
    if ((getRefreshTokenMethod = AuthApiGrpc.getRefreshTokenMethod) == null) {
      synchronized (AuthApiGrpc.class) {
        if ((getRefreshTokenMethod = AuthApiGrpc.getRefreshTokenMethod) == null) {
          r0.b<RefreshTokenRequest, UserTokenResponse> builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a("auth.v1.AuthApi", "RefreshToken");
          builder.h = true;
          builder.a = b.a(RefreshTokenRequest.getDefaultInstance());
          builder.b = new b.a<>(UserTokenResponse.getDefaultInstance());
          AuthApiGrpc.getRefreshTokenMethod = getRefreshTokenMethod = builder.a();
        }
      }
    }
    return getRefreshTokenMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AuthApiStub newStub(f_2 channel) {
    return new AuthApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AuthApiBlockingStub newBlockingStub(
      f_2 channel) {
    return new AuthApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AuthApiFutureStub newFutureStub(
      f_2 channel) {
    return new AuthApiFutureStub(channel);
  }

  /**
   * Server base: subclasses override the four calls. bindService is final, so the
   * method-to-handler wiring is the same for every subclass.
   */
  public static abstract class AuthApiImplBase implements g.a.c_2 {

    /**
     * The default body passes on only the method and the observer. The request is ignored.
     */
    public void applicationLogin(ApplicationLoginRequest request,
        m_2<ApplicationLoginResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getApplicationLoginMethod(), responseObserver);
    }

    public void createUserChallenge(CreateChallengeRequest request,
        m_2<Empty> responseObserver) {
      d.a.c.b.g.e_2.a(getCreateUserChallengeMethod(), responseObserver);
    }

    public void userLogin(UserLoginRequest request,
        m_2<UserTokenResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getUserLoginMethod(), responseObserver);
    }

    public void refreshToken(RefreshTokenRequest request,
        m_2<UserTokenResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getRefreshTokenMethod(), responseObserver);
    }

    @Override public final c1 bindService() {
      // Each entry pairs a method getter with its METHODID, and a mismatch routes calls to the
      // wrong handler. The descriptor used here lists the same four methods.
      return c1.a(getServiceDescriptor())
          .a(
            getApplicationLoginMethod(),
            new l_2<>(
              new MethodHandlers<
                ApplicationLoginRequest,
                ApplicationLoginResponse>(
                  this, METHODID_APPLICATION_LOGIN)))
          .a(
            getCreateUserChallengeMethod(),
            new l_2<>(
              new MethodHandlers<
                CreateChallengeRequest,
                Empty>(
                  this, METHODID_CREATE_USER_CHALLENGE)))
          .a(
            getUserLoginMethod(),
            new l_2<>(
              new MethodHandlers<
                UserLoginRequest,
                UserTokenResponse>(
                  this, METHODID_USER_LOGIN)))
          .a(
            getRefreshTokenMethod(),
            new l_2<>(
              new MethodHandlers<
                RefreshTokenRequest,
                UserTokenResponse>(
                  this, METHODID_REFRESH_TOKEN)))
          .a();
    }
  }

  /**
   * Client stub whose calls take a response observer instead of returning a value.
   */
  public static final class AuthApiStub extends a<AuthApiStub> {
    private AuthApiStub(
        f_2 channel) {
      super(channel);
    }

    public AuthApiStub(
        f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new stub rather than changing this one, so copies with other call options do not
     * affect each other.
     */
    @Override
    public AuthApiStub build(
        f_2 channel,
        e_2 callOptions) {
      return new AuthApiStub(channel, callOptions);
    }

    public void applicationLogin(ApplicationLoginRequest request,
        m_2<ApplicationLoginResponse> responseObserver) {
      c_2.a(
          getChannel().a(getApplicationLoginMethod(), getCallOptions()), request, responseObserver);
    }

    public void createUserChallenge(CreateChallengeRequest request,
        m_2<Empty> responseObserver) {
      c_2.a(
          getChannel().a(getCreateUserChallengeMethod(), getCallOptions()), request, responseObserver);
    }

    public void userLogin(UserLoginRequest request,
        m_2<UserTokenResponse> responseObserver) {
      c_2.a(
          getChannel().a(getUserLoginMethod(), getCallOptions()), request, responseObserver);
    }

    public void refreshToken(RefreshTokenRequest request,
        m_2<UserTokenResponse> responseObserver) {
      c_2.a(
          getChannel().a(getRefreshTokenMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Client stub whose calls return the response value directly.
   */
  public static final class AuthApiBlockingStub extends a<AuthApiBlockingStub> {
    private AuthApiBlockingStub(
        f_2 channel) {
      super(channel);
    }

    public AuthApiBlockingStub(
        f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public AuthApiBlockingStub build(
        f_2 channel,
        e_2 callOptions) {
      return new AuthApiBlockingStub(channel, callOptions);
    }

    public ApplicationLoginResponse applicationLogin(ApplicationLoginRequest request) {
      return c_2.a(
          getChannel(), getApplicationLoginMethod(), getCallOptions(), request);
    }

    public Empty createUserChallenge(CreateChallengeRequest request) {
      return c_2.a(
          getChannel(), getCreateUserChallengeMethod(), getCallOptions(), request);
    }

    public UserTokenResponse userLogin(UserLoginRequest request) {
      return c_2.a(
          getChannel(), getUserLoginMethod(), getCallOptions(), request);
    }

    public UserTokenResponse refreshToken(RefreshTokenRequest request) {
      return c_2.a(
          getChannel(), getRefreshTokenMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client stub whose calls return a t of the response type instead of the response itself.
   */
  public static final class AuthApiFutureStub extends a<AuthApiFutureStub> {
    private AuthApiFutureStub(
        f_2 channel) {
      super(channel);
    }

    public AuthApiFutureStub(
        f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public AuthApiFutureStub build(
        f_2 channel,
        e_2 callOptions) {
      return new AuthApiFutureStub(channel, callOptions);
    }

    public t<ApplicationLoginResponse> applicationLogin(
        ApplicationLoginRequest request) {
      return c_2.a(
          getChannel().a(getApplicationLoginMethod(), getCallOptions()), request);
    }

    public t<Empty> createUserChallenge(
        CreateChallengeRequest request) {
      return c_2.a(
          getChannel().a(getCreateUserChallengeMethod(), getCallOptions()), request);
    }

    public t<UserTokenResponse> userLogin(
        UserLoginRequest request) {
      return c_2.a(
          getChannel().a(getUserLoginMethod(), getCallOptions()), request);
    }

    public t<UserTokenResponse> refreshToken(
        RefreshTokenRequest request) {
      return c_2.a(
          getChannel().a(getRefreshTokenMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids only select switch cases in MethodHandlers. Each must stay distinct and have a case,
   * or invoke throws AssertionError.
   */
  public static final int METHODID_APPLICATION_LOGIN = 0;
  public static final int METHODID_CREATE_USER_CHALLENGE = 1;
  public static final int METHODID_USER_LOGIN = 2;
  public static final int METHODID_REFRESH_TOKEN = 3;

  /**
   * One instance per bound method. methodId picks which serviceImpl method invoke calls.
   */
  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final AuthApiImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(AuthApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      // The request cast is checked at run time. If bindService pairs an id with a method of
      // another request type, this throws ClassCastException. The observer cast is unchecked.
      switch (methodId) {
        case METHODID_APPLICATION_LOGIN:
          serviceImpl.applicationLogin((ApplicationLoginRequest) request,
              (m_2<ApplicationLoginResponse>) responseObserver);
          break;
        case METHODID_CREATE_USER_CHALLENGE:
          serviceImpl.createUserChallenge((CreateChallengeRequest) request,
              (m_2<Empty>) responseObserver);
          break;
        case METHODID_USER_LOGIN:
          serviceImpl.userLogin((UserLoginRequest) request,
              (m_2<UserTokenResponse>) responseObserver);
          break;
        case METHODID_REFRESH_TOKEN:
          serviceImpl.refreshToken((RefreshTokenRequest) request,
              (m_2<UserTokenResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * No id has a case in this overload. All four methods are built as UNARY, so reaching it
     * always throws AssertionError.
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

  public static volatile e1 serviceDescriptor;

  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (AuthApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Methods are added in this fixed order. The getters called here take the same class
          // monitor again, which Java allows because monitors are reentrant.
          e1.b builder = e1.a(SERVICE_NAME)
              .a(getApplicationLoginMethod())
              .a(getCreateUserChallengeMethod())
              .a(getUserLoginMethod())
              .a(getRefreshTokenMethod());
          // Assign the fully built value last so that readers outside the lock never see it half
          // made.
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
