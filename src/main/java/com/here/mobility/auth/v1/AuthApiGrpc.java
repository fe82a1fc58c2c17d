/*
 * Binds the auth.v1.AuthApi gRPC service, which has four unary calls: ApplicationLogin,
 * CreateUserChallenge, UserLogin and RefreshToken. Each call's MethodDescriptor is built once on
 * first use and then shared by the client stubs, the server binding and the service descriptor. On
 * the server side, a subclass of AuthApiImplBase overrides the calls it serves. bindService then
 * pairs each descriptor with a MethodHandlers object whose integer id routes the incoming request
 * back to that override. On the client side, the async, blocking and future stubs each open a new
 * call on their Channel with the shared descriptor and the stub's CallOptions.
 */
package com.here.mobility.auth.v1;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.MethodDescriptor;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls.ClientStreamingMethod;
import io.grpc.stub.ServerCalls.ServerStreamingMethod;
import io.grpc.stub.ServerCalls.UnaryMethod;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class AuthApiGrpc {

  /**
   * getServiceDescriptor uses this name, while the descriptor getters below repeat it as a
   * literal. The two must stay equal so that every full method name sits under this service.
   */
  public static final String SERVICE_NAME = "auth.v1.AuthApi";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<ApplicationLoginRequest,
      ApplicationLoginResponse> getApplicationLoginMethod;

  /**
   * Uses double-checked locking. The volatile field is read into a local, and only when it is null
   * does the thread lock the class and build. Later calls therefore skip the lock, and the final
   * return reads the local instead of the field a second time. The built full name is
   * "auth.v1.AuthApi/ApplicationLogin", and the marshallers use the messages' default instances as
   * parsing prototypes.
   */
  public static MethodDescriptor<ApplicationLoginRequest,
      ApplicationLoginResponse> getApplicationLoginMethod() {
    MethodDescriptor<ApplicationLoginRequest, ApplicationLoginResponse> getApplicationLoginMethod;
    if ((getApplicationLoginMethod = AuthApiGrpc.getApplicationLoginMethod) == null) {
      synchronized (AuthApiGrpc.class) {
        // Re-read under the lock, because another thread may have published a descriptor between
        // the first check and getting the monitor. Without this step a second, distinct descriptor
        // could replace the first.
        if ((getApplicationLoginMethod = AuthApiGrpc.getApplicationLoginMethod) == null) {
          MethodDescriptor.Builder<ApplicationLoginRequest, ApplicationLoginResponse> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("auth.v1.AuthApi", "ApplicationLogin"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(ApplicationLoginRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(ApplicationLoginResponse.getDefaultInstance()));
          // The field is written only after build() returns, and it is volatile. Readers outside
          // the lock therefore see either null or a complete descriptor, never a half-built one.
          AuthApiGrpc.getApplicationLoginMethod = getApplicationLoginMethod = builder.build();
        }
      }
    }
    return getApplicationLoginMethod;
  }

  public static volatile MethodDescriptor<CreateChallengeRequest,
      Empty> getCreateUserChallengeMethod;

  /**
   * Same lazy, locked construction as the ApplicationLogin getter, for
   * "auth.v1.AuthApi/CreateUserChallenge" with an Empty response.
   */
  public static MethodDescriptor<CreateChallengeRequest,
      Empty> getCreateUserChallengeMethod() {
    MethodDescriptor<CreateChallengeRequest, Empty> getCreateUserChallengeMethod;
    if ((getCreateUserChallengeMethod = AuthApiGrpc.getCreateUserChallengeMethod) == null) {
      synchronized (AuthApiGrpc.class) {
        if ((getCreateUserChallengeMethod = AuthApiGrpc.getCreateUserChallengeMethod) == null) {
          MethodDescriptor.Builder<CreateChallengeRequest, Empty> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("auth.v1.AuthApi", "CreateUserChallenge"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(CreateChallengeRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
          AuthApiGrpc.getCreateUserChallengeMethod = getCreateUserChallengeMethod = builder.build();
        }
      }
    }
    return getCreateUserChallengeMethod;
  }

  public static volatile MethodDescriptor<UserLoginRequest,
      UserTokenResponse> getUserLoginMethod;

  /**
   * Same lazy construction, for "auth.v1.AuthApi/UserLogin". Its response type, UserTokenResponse,
   * is shared with RefreshToken.
   */
  public static MethodDescriptor<UserLoginRequest,
      UserTokenResponse> getUserLoginMethod() {
    MethodDescriptor<UserLoginRequest, UserTokenResponse> getUserLoginMethod;
    if ((getUserLoginMethod = AuthApiGrpc.getUserLoginMethod) == null) {
      synchronized (AuthApiGrpc.class) {
        if ((getUserLoginMethod = AuthApiGrpc.getUserLoginMethod) == null) {
          MethodDescriptor.Builder<UserLoginRequest, UserTokenResponse> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("auth.v1.AuthApi", "UserLogin"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(UserLoginRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(UserTokenResponse.getDefaultInstance()));
          AuthApiGrpc.getUserLoginMethod = getUserLoginMethod = builder.build();
        }
      }
    }
    return getUserLoginMethod;
  }

  public static volatile MethodDescriptor<RefreshTokenRequest,
      UserTokenResponse> getRefreshTokenMethod;

  /**
   * Same lazy construction, for "auth.v1.AuthApi/RefreshToken". It replies with the same
   * UserTokenResponse message as UserLogin.
   */
  public static MethodDescriptor<RefreshTokenRequest,
      UserTokenResponse> getRefreshTokenMethod() {
    MethodDescriptor<RefreshTokenRequest, UserTokenResponse> getRefreshTokenMethod;
    if ((getRefreshTokenMethod = AuthApiGrpc.getRefreshTokenMethod) == null) {
      synchronized (AuthApiGrpc.class) {
        if ((getRefreshTokenMethod = AuthApiGrpc.getRefreshTokenMethod) == null) {
          MethodDescriptor.Builder<RefreshTokenRequest, UserTokenResponse> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("auth.v1.AuthApi", "RefreshToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(RefreshTokenRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(UserTokenResponse.getDefaultInstance()));
          AuthApiGrpc.getRefreshTokenMethod = getRefreshTokenMethod = builder.build();
        }
      }
    }
    return getRefreshTokenMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AuthApiStub newStub(Channel channel) {
    return new AuthApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AuthApiBlockingStub newBlockingStub(
      Channel channel) {
    return new AuthApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AuthApiFutureStub newFutureStub(
      Channel channel) {
    return new AuthApiFutureStub(channel);
  }

  /**
   * Server-side base class. Every default method answers with an UNIMPLEMENTED status, so a
   * subclass only needs to override the calls it actually serves.
   */
  public static abstract class AuthApiImplBase implements io.grpc.BindableService {

    public void applicationLogin(ApplicationLoginRequest request,
        StreamObserver<ApplicationLoginResponse> responseObserver) {
      // Completes the call with an UNIMPLEMENTED error on the observer. The client gets a failure
      // status rather than a hang.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getApplicationLoginMethod(), responseObserver);
    }

    public void createUserChallenge(CreateChallengeRequest request,
        StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateUserChallengeMethod(), responseObserver);
    }

    public void userLogin(UserLoginRequest request,
        StreamObserver<UserTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUserLoginMethod(), responseObserver);
    }

    public void refreshToken(RefreshTokenRequest request,
        StreamObserver<UserTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRefreshTokenMethod(), responseObserver);
    }

    /**
     * This method is final, so the routing cannot be changed by subclasses. Each descriptor is
     * paired with a MethodHandlers carrying its matching METHODID. MethodHandlers dispatches only
     * on that id, so a mismatched pair would cast a request to the wrong message type.
     */
    @Override public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getApplicationLoginMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ApplicationLoginRequest,
                ApplicationLoginResponse>(
                  this, METHODID_APPLICATION_LOGIN)))
          .addMethod(
            getCreateUserChallengeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateChallengeRequest,
                Empty>(
                  this, METHODID_CREATE_USER_CHALLENGE)))
          .addMethod(
            getUserLoginMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UserLoginRequest,
                UserTokenResponse>(
                  this, METHODID_USER_LOGIN)))
          .addMethod(
            getRefreshTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RefreshTokenRequest,
                UserTokenResponse>(
                  this, METHODID_REFRESH_TOKEN)))
          .build();
    }
  }

  /**
   * Async client stub. Each call returns at once, and the outcome arrives later on the given
   * observer, through onNext and onCompleted or through onError.
   */
  public static final class AuthApiStub extends AbstractStub<AuthApiStub> {
    private AuthApiStub(
        Channel channel) {
      super(channel);
    }

    public AuthApiStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever options change, for example a deadline. It returns a new
     * stub on the same channel, and this stub is left untouched.
     */
    @Override
    public AuthApiStub build(
        Channel channel,
        CallOptions callOptions) {
      return new AuthApiStub(channel, callOptions);
    }

    public void applicationLogin(ApplicationLoginRequest request,
        StreamObserver<ApplicationLoginResponse> responseObserver) {
      // A new ClientCall is created for each invocation. The stub keeps no per-call state, so one
      // instance can serve many concurrent calls.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getApplicationLoginMethod(), getCallOptions()), request, responseObserver);
    }

    public void createUserChallenge(CreateChallengeRequest request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateUserChallengeMethod(), getCallOptions()), request, responseObserver);
    }

    public void userLogin(UserLoginRequest request,
        StreamObserver<UserTokenResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUserLoginMethod(), getCallOptions()), request, responseObserver);
    }

    public void refreshToken(RefreshTokenRequest request,
        StreamObserver<UserTokenResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRefreshTokenMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub. Each method holds the calling thread until the reply arrives. A failed
   * call is thrown as a runtime exception carrying the gRPC status.
   */
  public static final class AuthApiBlockingStub extends AbstractStub<AuthApiBlockingStub> {
    private AuthApiBlockingStub(
        Channel channel) {
      super(channel);
    }

    public AuthApiBlockingStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public AuthApiBlockingStub build(
        Channel channel,
        CallOptions callOptions) {
      return new AuthApiBlockingStub(channel, callOptions);
    }

    /**
     * Sends one request and waits for the single response. The channel and descriptor are passed
     * separately, and ClientCalls creates the call itself.
     */
    public ApplicationLoginResponse applicationLogin(ApplicationLoginRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getApplicationLoginMethod(), getCallOptions(), request);
    }

    public Empty createUserChallenge(CreateChallengeRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateUserChallengeMethod(), getCallOptions(), request);
    }

    public UserTokenResponse userLogin(UserLoginRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUserLoginMethod(), getCallOptions(), request);
    }

    public UserTokenResponse refreshToken(RefreshTokenRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRefreshTokenMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub. Each method returns a ListenableFuture that completes with the response or
   * fails with the call's status. Cancelling the future cancels the call.
   */
  public static final class AuthApiFutureStub extends AbstractStub<AuthApiFutureStub> {
    private AuthApiFutureStub(
        Channel channel) {
      super(channel);
    }

    public AuthApiFutureStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public AuthApiFutureStub build(
        Channel channel,
        CallOptions callOptions) {
      return new AuthApiFutureStub(channel, callOptions);
    }

    public ListenableFuture<ApplicationLoginResponse> applicationLogin(
        ApplicationLoginRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getApplicationLoginMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Empty> createUserChallenge(
        CreateChallengeRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateUserChallengeMethod(), getCallOptions()), request);
    }

    public ListenableFuture<UserTokenResponse> userLogin(
        UserLoginRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUserLoginMethod(), getCallOptions()), request);
    }

    public ListenableFuture<UserTokenResponse> refreshToken(
        RefreshTokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getRefreshTokenMethod(), getCallOptions()), request);
    }
  }

  /**
   * These are routing ids used only by bindService and MethodHandlers in this class. They must be
   * distinct and must match the switch cases in invoke.
   */
  public static final int METHODID_APPLICATION_LOGIN = 0;
  public static final int METHODID_CREATE_USER_CHALLENGE = 1;
  public static final int METHODID_USER_LOGIN = 2;
  public static final int METHODID_REFRESH_TOKEN = 3;

  /**
   * Implements all four server handler types so one class can back any call shape. Here only the
   * unary invoke does real work.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final AuthApiImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(AuthApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts are correct only because bindService gives each id the descriptor with
     * the matching request and response types.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_APPLICATION_LOGIN:
          serviceImpl.applicationLogin((ApplicationLoginRequest) request,
              (StreamObserver<ApplicationLoginResponse>) responseObserver);
          break;
        case METHODID_CREATE_USER_CHALLENGE:
          serviceImpl.createUserChallenge((CreateChallengeRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_USER_LOGIN:
          serviceImpl.userLogin((UserLoginRequest) request,
              (StreamObserver<UserTokenResponse>) responseObserver);
          break;
        case METHODID_REFRESH_TOKEN:
          serviceImpl.refreshToken((RefreshTokenRequest) request,
              (StreamObserver<UserTokenResponse>) responseObserver);
          break;
        default:
          // Any id without a case lands here, so adding a new method id needs a new case above.
          throw new AssertionError();
      }
    }

    /**
     * Streaming-request form. No call in this service streams, so every id falls to the default
     * and throws. bindService registers handlers only through asyncUnaryCall.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. It builds the descriptor from
   * SERVICE_NAME and all four method descriptors, which bindService then uses, so the server
   * advertises exactly these calls.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AuthApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getApplicationLoginMethod())
              .addMethod(getCreateUserChallengeMethod())
              .addMethod(getUserLoginMethod())
              .addMethod(getRefreshTokenMethod());
          // The descriptor is published to the volatile field only after it is fully built.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
