/*
 * Describes the eight unary RPCs of the pub.accounts.v1.AccountsApi gRPC service and wires them to
 * both the client and the server side of a channel. Each RPC has one MethodDescriptor, built under
 * a class-wide lock and cached in a volatile static field. The deprecated METHOD_* constants, the
 * three client stub classes, the server base class and getServiceDescriptor all fetch descriptors
 * through the same helper methods, so they share one instance per RPC. On the client, a stub holds
 * a Channel and CallOptions and starts a fresh call for each request, in callback, blocking or
 * future style. On the server, bindService pairs each descriptor with a MethodHandlers object
 * whose integer id routes the decoded request to the matching overridable method of the subclass.
 */
package com.here.mobility.accounts;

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

/**
 * Holds only static members and nested types and has no instance fields; everything is reached
 * through its static factories, descriptor getters and nested classes.
 */
public final class AccountsApiGrpc {

  /**
   * Service name given to ServiceDescriptor.newBuilder in getServiceDescriptor. The eight
   * descriptor helpers repeat the same literal instead of reading this constant, so renaming the
   * service means changing nine places in step, or the service descriptor will hold method names
   * that no longer match it.
   */
  public static final String SERVICE_NAME = "pub.accounts.v1.AccountsApi";

  // Static method descriptors that strictly reflect the proto.
  @Deprecated // Use {@link #getCreateAccountMethod()} instead. 
  public static final MethodDescriptor<CreateAccountRequest,
      CreateAccountResponse> METHOD_CREATE_ACCOUNT = getCreateAccountMethodHelper();

  /**
   * Cache for the create-account descriptor, filled by getCreateAccountMethodHelper. It must keep
   * having no initializer: static initializers run in textual order, and the deprecated constant
   * above already calls the helper during class loading, so an explicit null initializer here
   * would run afterwards, clear the cache and make the next call build a second, distinct
   * descriptor.
   */
  public static volatile MethodDescriptor<CreateAccountRequest,
      CreateAccountResponse> getCreateAccountMethod;

  /**
   * Only delegates to the helper, so callers, stubs and the server binding all receive the single
   * cached instance, which is the same object as METHOD_CREATE_ACCOUNT.
   */
  public static MethodDescriptor<CreateAccountRequest,
      CreateAccountResponse> getCreateAccountMethod() {
    return getCreateAccountMethodHelper();
  }

  /**
   * Builds the descriptor on first use and afterwards returns the cached one, using double-checked
   * locking: an unlocked read of the volatile field, then a second read under the class lock
   * before building. The first call happens during class initialization, from the deprecated
   * constant's initializer, so later calls take the unlocked path.
   */
  public static MethodDescriptor<CreateAccountRequest,
      CreateAccountResponse> getCreateAccountMethodHelper() {
    MethodDescriptor<CreateAccountRequest, CreateAccountResponse> getCreateAccountMethod;
    // Copies the volatile field into the local once, so the null test and the final return see the
    // same value and the fast path costs a single volatile read.
    if ((getCreateAccountMethod = AccountsApiGrpc.getCreateAccountMethod) == null) {
      // Locks the class object, the same monitor that every other helper and getServiceDescriptor
      // use; Java monitors are reentrant, so getServiceDescriptor can call the helpers while it
      // already holds this lock.
      synchronized (AccountsApiGrpc.class) {
        // Checks again under the lock because another thread may have built and published the
        // descriptor between the unlocked test and getting the monitor; without this recheck, two
        // threads could each build and store their own instance.
        if ((getCreateAccountMethod = AccountsApiGrpc.getCreateAccountMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // UNARY has to agree with how the descriptor is used: bindService wraps it with
          // ServerCalls.asyncUnaryCall and every stub calls a ClientCalls unary helper, so
          // changing the type here alone would leave both sides mismatched.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins service and method with a slash, giving
          // "pub.accounts.v1.AccountsApi/CreateAccount". The client sends this string and the
          // server looks up the handler by it, so it must be identical on both ends.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "CreateAccount"));
          // Sets the descriptor flag that includes calls of this method in gRPC's locally sampled
          // tracing.
          builder.setSampledToLocalTracing(true);
          // A lite protobuf marshaller takes a default instance, whose parser turns incoming bytes
          // into the request type; the response marshaller below does the same for the reply type.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              CreateAccountRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              CreateAccountResponse.getDefaultInstance()));
          // The static field is written only after every builder field is set and builder.build() has
          // returned. Because the field is volatile, a thread that reads non-null sees the
          // finished object, never a partly set one.
          AccountsApiGrpc.getCreateAccountMethod = getCreateAccountMethod = builder.build();
        }
      }
    }
    // Returns the local copy rather than reading the field again, which avoids a second volatile
    // read.
    return getCreateAccountMethod;
  }

  @Deprecated // Use {@link #getLoginMethod()} instead. 
  public static final MethodDescriptor<LoginRequest,
      LoginResponse> METHOD_LOGIN = getLoginMethodHelper();

  /**
   * Cache for the login descriptor; like the create-account cache, it must stay without an
   * initializer, because METHOD_LOGIN's initializer fills it during class loading.
   */
  public static volatile MethodDescriptor<LoginRequest,
      LoginResponse> getLoginMethod;

  public static MethodDescriptor<LoginRequest,
      LoginResponse> getLoginMethod() {
    return getLoginMethodHelper();
  }

  /**
   * Same double-checked pattern as the create-account helper; only the method name and the message
   * types differ.
   */
  public static MethodDescriptor<LoginRequest,
      LoginResponse> getLoginMethodHelper() {
    MethodDescriptor<LoginRequest, LoginResponse> getLoginMethod;
    if ((getLoginMethod = AccountsApiGrpc.getLoginMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getLoginMethod = AccountsApiGrpc.getLoginMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Resolves to "pub.accounts.v1.AccountsApi/Login".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "Login"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              LoginRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              LoginResponse.getDefaultInstance()));
          // Stores the built descriptor in both the shared field and the local in one expression,
          // so the return below never rereads the field.
          AccountsApiGrpc.getLoginMethod = getLoginMethod = builder.build();
        }
      }
    }
    return getLoginMethod;
  }

  @Deprecated // Use {@link #getCreateApplicationCredentialsMethod()} instead. 
  public static final MethodDescriptor<CreateApplicationCredentialsRequest,
      CreateApplicationCredentialsResponse> METHOD_CREATE_APPLICATION_CREDENTIALS = getCreateApplicationCredentialsMethodHelper();

  /**
   * Filled during class loading by METHOD_CREATE_APPLICATION_CREDENTIALS's initializer, so the
   * getter and the deprecated constant return the same object and can be compared by identity.
   */
  public static volatile MethodDescriptor<CreateApplicationCredentialsRequest,
      CreateApplicationCredentialsResponse> getCreateApplicationCredentialsMethod;

  public static MethodDescriptor<CreateApplicationCredentialsRequest,
      CreateApplicationCredentialsResponse> getCreateApplicationCredentialsMethod() {
    return getCreateApplicationCredentialsMethodHelper();
  }

  public static MethodDescriptor<CreateApplicationCredentialsRequest,
      CreateApplicationCredentialsResponse> getCreateApplicationCredentialsMethodHelper() {
    MethodDescriptor<CreateApplicationCredentialsRequest, CreateApplicationCredentialsResponse> getCreateApplicationCredentialsMethod;
    // Unlocked fast path; after class initialization this test is always false, because the
    // deprecated constant's initializer has already filled the field.
    if ((getCreateApplicationCredentialsMethod = AccountsApiGrpc.getCreateApplicationCredentialsMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getCreateApplicationCredentialsMethod = AccountsApiGrpc.getCreateApplicationCredentialsMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "CreateApplicationCredentials"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              CreateApplicationCredentialsRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              CreateApplicationCredentialsResponse.getDefaultInstance()));
          AccountsApiGrpc.getCreateApplicationCredentialsMethod = getCreateApplicationCredentialsMethod = builder.build();
        }
      }
    }
    return getCreateApplicationCredentialsMethod;
  }

  /**
   * GetC2SToken replies with GetTokenResponse, the response type it shares with GetS2SToken and
   * RefreshToken; each of the three still builds its own descriptor and marshallers, so only the
   * message class is shared.
   */
  @Deprecated // Use {@link #getGetC2STokenMethod()} instead. 
  public static final MethodDescriptor<GetC2STokenRequest,
      GetTokenResponse> METHOD_GET_C2STOKEN = getGetC2STokenMethodHelper();

  public static volatile MethodDescriptor<GetC2STokenRequest,
      GetTokenResponse> getGetC2STokenMethod;

  public static MethodDescriptor<GetC2STokenRequest,
      GetTokenResponse> getGetC2STokenMethod() {
    return getGetC2STokenMethodHelper();
  }

  public static MethodDescriptor<GetC2STokenRequest,
      GetTokenResponse> getGetC2STokenMethodHelper() {
    MethodDescriptor<GetC2STokenRequest, GetTokenResponse> getGetC2STokenMethod;
    if ((getGetC2STokenMethod = AccountsApiGrpc.getGetC2STokenMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getGetC2STokenMethod = AccountsApiGrpc.getGetC2STokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "GetC2SToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              GetC2STokenRequest.getDefaultInstance()));
          // The reply marshaller comes from GetTokenResponse's default instance, like those of the
          // two other RPCs that return this type.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              GetTokenResponse.getDefaultInstance()));
          AccountsApiGrpc.getGetC2STokenMethod = getGetC2STokenMethod = builder.build();
        }
      }
    }
    return getGetC2STokenMethod;
  }

  @Deprecated // Use {@link #getGetS2STokenMethod()} instead. 
  public static final MethodDescriptor<GetS2STokenRequest,
      GetTokenResponse> METHOD_GET_S2STOKEN = getGetS2STokenMethodHelper();

  /**
   * Cache for the GetS2SToken descriptor, filled by METHOD_GET_S2STOKEN's initializer during class
   * loading.
   */
  public static volatile MethodDescriptor<GetS2STokenRequest,
      GetTokenResponse> getGetS2STokenMethod;

  public static MethodDescriptor<GetS2STokenRequest,
      GetTokenResponse> getGetS2STokenMethod() {
    return getGetS2STokenMethodHelper();
  }

  public static MethodDescriptor<GetS2STokenRequest,
      GetTokenResponse> getGetS2STokenMethodHelper() {
    MethodDescriptor<GetS2STokenRequest, GetTokenResponse> getGetS2STokenMethod;
    if ((getGetS2STokenMethod = AccountsApiGrpc.getGetS2STokenMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getGetS2STokenMethod = AccountsApiGrpc.getGetS2STokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Resolves to "pub.accounts.v1.AccountsApi/GetS2SToken".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "GetS2SToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              GetS2STokenRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              GetTokenResponse.getDefaultInstance()));
          AccountsApiGrpc.getGetS2STokenMethod = getGetS2STokenMethod = builder.build();
        }
      }
    }
    return getGetS2STokenMethod;
  }

  @Deprecated // Use {@link #getSignApplicationKeyMethod()} instead. 
  public static final MethodDescriptor<SignApplicationKeyRequest,
      SignApplicationKeyResponse> METHOD_SIGN_APPLICATION_KEY = getSignApplicationKeyMethodHelper();

  /**
   * Cache for the SignApplicationKey descriptor; the same no-initializer rule applies as for the
   * other descriptor caches.
   */
  public static volatile MethodDescriptor<SignApplicationKeyRequest,
      SignApplicationKeyResponse> getSignApplicationKeyMethod;

  public static MethodDescriptor<SignApplicationKeyRequest,
      SignApplicationKeyResponse> getSignApplicationKeyMethod() {
    return getSignApplicationKeyMethodHelper();
  }

  public static MethodDescriptor<SignApplicationKeyRequest,
      SignApplicationKeyResponse> getSignApplicationKeyMethodHelper() {
    MethodDescriptor<SignApplicationKeyRequest, SignApplicationKeyResponse> getSignApplicationKeyMethod;
    if ((getSignApplicationKeyMethod = AccountsApiGrpc.getSignApplicationKeyMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getSignApplicationKeyMethod = AccountsApiGrpc.getSignApplicationKeyMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "SignApplicationKey"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              SignApplicationKeyRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              SignApplicationKeyResponse.getDefaultInstance()));
          AccountsApiGrpc.getSignApplicationKeyMethod = getSignApplicationKeyMethod = builder.build();
        }
      }
    }
    return getSignApplicationKeyMethod;
  }

  @Deprecated // Use {@link #getUpgradeC2STokenMethod()} instead. 
  public static final MethodDescriptor<UpgradeC2STokenRequest,
      UpgradeC2STokenResponse> METHOD_UPGRADE_C2STOKEN = getUpgradeC2STokenMethodHelper();

  /**
   * Cache for the UpgradeC2SToken descriptor, whose response type is UpgradeC2STokenResponse
   * rather than the GetTokenResponse used by the other three token calls.
   */
  public static volatile MethodDescriptor<UpgradeC2STokenRequest,
      UpgradeC2STokenResponse> getUpgradeC2STokenMethod;

  public static MethodDescriptor<UpgradeC2STokenRequest,
      UpgradeC2STokenResponse> getUpgradeC2STokenMethod() {
    return getUpgradeC2STokenMethodHelper();
  }

  public static MethodDescriptor<UpgradeC2STokenRequest,
      UpgradeC2STokenResponse> getUpgradeC2STokenMethodHelper() {
    MethodDescriptor<UpgradeC2STokenRequest, UpgradeC2STokenResponse> getUpgradeC2STokenMethod;
    if ((getUpgradeC2STokenMethod = AccountsApiGrpc.getUpgradeC2STokenMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getUpgradeC2STokenMethod = AccountsApiGrpc.getUpgradeC2STokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "UpgradeC2SToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              UpgradeC2STokenRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              UpgradeC2STokenResponse.getDefaultInstance()));
          // The assignment happens inside the monitor, so at most one descriptor is ever stored
          // for this RPC.
          AccountsApiGrpc.getUpgradeC2STokenMethod = getUpgradeC2STokenMethod = builder.build();
        }
      }
    }
    return getUpgradeC2STokenMethod;
  }

  @Deprecated // Use {@link #getRefreshTokenMethod()} instead. 
  public static final MethodDescriptor<RefreshTokenRequest,
      GetTokenResponse> METHOD_REFRESH_TOKEN = getRefreshTokenMethodHelper();

  public static volatile MethodDescriptor<RefreshTokenRequest,
      GetTokenResponse> getRefreshTokenMethod;

  public static MethodDescriptor<RefreshTokenRequest,
      GetTokenResponse> getRefreshTokenMethod() {
    return getRefreshTokenMethodHelper();
  }

  /**
   * Same double-checked pattern; RefreshToken takes a RefreshTokenRequest and returns the shared
   * GetTokenResponse type.
   */
  public static MethodDescriptor<RefreshTokenRequest,
      GetTokenResponse> getRefreshTokenMethodHelper() {
    MethodDescriptor<RefreshTokenRequest, GetTokenResponse> getRefreshTokenMethod;
    if ((getRefreshTokenMethod = AccountsApiGrpc.getRefreshTokenMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getRefreshTokenMethod = AccountsApiGrpc.getRefreshTokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "RefreshToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              RefreshTokenRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              GetTokenResponse.getDefaultInstance()));
          AccountsApiGrpc.getRefreshTokenMethod = getRefreshTokenMethod = builder.build();
        }
      }
    }
    return getRefreshTokenMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AccountsApiStub newStub(Channel channel) {
    // Uses the private one-argument constructor, so the stub starts with the channel and
    // AbstractStub's default CallOptions; deadlines or other options are applied afterwards
    // through the with* methods, each of which returns a new stub.
    return new AccountsApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AccountsApiBlockingStub newBlockingStub(
      Channel channel) {
    // Same channel, blocking variant: every RPC on it holds the calling thread until the reply or
    // an error arrives.
    return new AccountsApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and
   * streaming output calls on the service
   */
  public static AccountsApiFutureStub newFutureStub(
      Channel channel) {
    // The future variant returns a ListenableFuture per call instead of blocking or taking an
    // observer.
    return new AccountsApiFutureStub(channel);
  }

  /**
   * Server-side base class: a subclass overrides the RPCs it supports and registers itself with a
   * server, which calls bindService to get the routing table. An RPC that is not overridden
   * answers with an UNIMPLEMENTED status.
   */
  public static abstract class AccountsApiImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * Creates an account for a given User.
     * </pre>
     */
    public void createAccount(CreateAccountRequest request,
        StreamObserver<CreateAccountResponse> responseObserver) {
      // asyncUnimplementedUnaryCall ends the call on the observer with status UNIMPLEMENTED; the
      // request itself is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateAccountMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Looks up the user account and return a C2S token.
     * </pre>
     */
    public void login(LoginRequest request,
        StreamObserver<LoginResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Creates a new pair of Application key and secret.
     * </pre>
     */
    public void createApplicationCredentials(CreateApplicationCredentialsRequest request,
        StreamObserver<CreateApplicationCredentialsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateApplicationCredentialsMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Creates a C2S token based on the APPLICATION credentials 
     * </pre>
     */
    public void getC2SToken(GetC2STokenRequest request,
        StreamObserver<GetTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetC2STokenMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Creates S2S token based on a trust relationship. 
     * </pre>
     */
    public void getS2SToken(GetS2STokenRequest request,
        StreamObserver<GetTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetS2STokenMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Signs given application key with the platform's internal application.
     * </pre>
     */
    public void signApplicationKey(SignApplicationKeyRequest request,
        StreamObserver<SignApplicationKeyResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSignApplicationKeyMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Upgrades a C2S token into an S2S token.
     * </pre>
     */
    public void upgradeC2SToken(UpgradeC2STokenRequest request,
        StreamObserver<UpgradeC2STokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpgradeC2STokenMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Creates a new token based on the credentials of the old token. 
     * </pre>
     */
    public void refreshToken(RefreshTokenRequest request,
        StreamObserver<GetTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRefreshTokenMethodHelper(), responseObserver);
    }

    /**
     * Final, so a subclass cannot change the routing. Each of the eight descriptors is paired here
     * with a MethodHandlers carrying the matching METHODID_* value, and every pairing must line up
     * with a case in MethodHandlers.invoke.
     */
    @Override public final ServerServiceDefinition bindService() {
      // Seeded with the shared service descriptor, whose methods gRPC expects to each have a
      // handler added below, so an RPC added to getServiceDescriptor must also be bound here.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // Example: an incoming CreateAccount call is decoded into a CreateAccountRequest,
      // asyncUnaryCall hands it to MethodHandlers.invoke with id 0, and the switch there forwards
      // it to this.createAccount.
      builder.addMethod(
            getCreateAccountMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateAccountRequest,
                CreateAccountResponse>(
                  this, METHODID_CREATE_ACCOUNT)));
      builder.addMethod(
            getLoginMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                LoginRequest,
                LoginResponse>(
                  this, METHODID_LOGIN)));
      builder.addMethod(
            getCreateApplicationCredentialsMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateApplicationCredentialsRequest,
                CreateApplicationCredentialsResponse>(
                  this, METHODID_CREATE_APPLICATION_CREDENTIALS)));
      builder.addMethod(
            getGetC2STokenMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetC2STokenRequest,
                GetTokenResponse>(
                  this, METHODID_GET_C2STOKEN)));
      builder.addMethod(
            getGetS2STokenMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetS2STokenRequest,
                GetTokenResponse>(
                  this, METHODID_GET_S2STOKEN)));
      // Pairs SignApplicationKey with id 5; swapping ids between entries would route requests to
      // the wrong method, and the cast inside invoke would throw when the request types differ.
      builder.addMethod(
            getSignApplicationKeyMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SignApplicationKeyRequest,
                SignApplicationKeyResponse>(
                  this, METHODID_SIGN_APPLICATION_KEY)));
      builder.addMethod(
            getUpgradeC2STokenMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpgradeC2STokenRequest,
                UpgradeC2STokenResponse>(
                  this, METHODID_UPGRADE_C2STOKEN)));
      builder.addMethod(
            getRefreshTokenMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RefreshTokenRequest,
                GetTokenResponse>(
                  this, METHODID_REFRESH_TOKEN)));
      // Builds a new definition on each call; every handler in it keeps a reference to this
      // service instance as its target.
      return builder.build();
    }
  }

  /**
   * Callback-style client: each RPC returns immediately and reports the outcome through the
   * StreamObserver passed in. The stub holds only the channel and the options, and new variants
   * are derived through build rather than by changing this one.
   */
  public static final class AccountsApiStub extends AbstractStub<AccountsApiStub> {
    private AccountsApiStub(Channel channel) {
      super(channel);
    }

    /**
     * Public constructor used by build, so derived stubs keep the caller's CallOptions.
     */
    public AccountsApiStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with* methods, such as withDeadlineAfter, call this to copy the stub with
     * updated options; returning the concrete type keeps the RPC methods available on the copy.
     */
    @Override
    public AccountsApiStub build(
        Channel channel,
        CallOptions callOptions) {
      return new AccountsApiStub(channel, callOptions);
    }

    /**
     * <pre>
     * Creates an account for a given User.
     * </pre>
     */
    public void createAccount(CreateAccountRequest request,
        StreamObserver<CreateAccountResponse> responseObserver) {
      // newCall starts a separate ClientCall with this stub's options for each invocation;
      // asyncUnaryCall sends the single request and half-closes, then delivers one onNext followed
      // by onCompleted, or a single onError.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateAccountMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Looks up the user account and return a C2S token.
     * </pre>
     */
    public void login(LoginRequest request,
        StreamObserver<LoginResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates a new pair of Application key and secret.
     * </pre>
     */
    public void createApplicationCredentials(CreateApplicationCredentialsRequest request,
        StreamObserver<CreateApplicationCredentialsResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateApplicationCredentialsMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates a C2S token based on the APPLICATION credentials 
     * </pre>
     */
    public void getC2SToken(GetC2STokenRequest request,
        StreamObserver<GetTokenResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetC2STokenMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates S2S token based on a trust relationship. 
     * </pre>
     */
    public void getS2SToken(GetS2STokenRequest request,
        StreamObserver<GetTokenResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetS2STokenMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Signs given application key with the platform's internal application.
     * </pre>
     */
    public void signApplicationKey(SignApplicationKeyRequest request,
        StreamObserver<SignApplicationKeyResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSignApplicationKeyMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Upgrades a C2S token into an S2S token.
     * </pre>
     */
    public void upgradeC2SToken(UpgradeC2STokenRequest request,
        StreamObserver<UpgradeC2STokenResponse> responseObserver) {
      // Same callback flow as the other RPCs, but the observer receives an
      // UpgradeC2STokenResponse.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpgradeC2STokenMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates a new token based on the credentials of the old token. 
     * </pre>
     */
    public void refreshToken(RefreshTokenRequest request,
        StreamObserver<GetTokenResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRefreshTokenMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: each RPC returns the decoded reply directly, and a non-OK status comes back
   * as a StatusRuntimeException thrown from the call.
   */
  public static final class AccountsApiBlockingStub extends AbstractStub<AccountsApiBlockingStub> {
    private AccountsApiBlockingStub(Channel channel) {
      super(channel);
    }

    public AccountsApiBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public AccountsApiBlockingStub build(
        Channel channel,
        CallOptions callOptions) {
      // Returns the blocking type, so option changes made through with* keep the blocking methods.
      return new AccountsApiBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Creates an account for a given User.
     * </pre>
     */
    public CreateAccountResponse createAccount(CreateAccountRequest request) {
      // blockingUnaryCall takes the channel and descriptor separately, creates the call itself and
      // waits on the calling thread until the single response or the error arrives.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateAccountMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Looks up the user account and return a C2S token.
     * </pre>
     */
    public LoginResponse login(LoginRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getLoginMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates a new pair of Application key and secret.
     * </pre>
     */
    public CreateApplicationCredentialsResponse createApplicationCredentials(CreateApplicationCredentialsRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateApplicationCredentialsMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates a C2S token based on the APPLICATION credentials 
     * </pre>
     */
    public GetTokenResponse getC2SToken(GetC2STokenRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetC2STokenMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates S2S token based on a trust relationship. 
     * </pre>
     */
    public GetTokenResponse getS2SToken(GetS2STokenRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetS2STokenMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Signs given application key with the platform's internal application.
     * </pre>
     */
    public SignApplicationKeyResponse signApplicationKey(SignApplicationKeyRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSignApplicationKeyMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Upgrades a C2S token into an S2S token.
     * </pre>
     */
    public UpgradeC2STokenResponse upgradeC2SToken(UpgradeC2STokenRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUpgradeC2STokenMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates a new token based on the credentials of the old token. 
     * </pre>
     */
    public GetTokenResponse refreshToken(RefreshTokenRequest request) {
      // Returns the same GetTokenResponse type as getC2SToken and getS2SToken, so callers can
      // handle the three replies alike.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRefreshTokenMethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * Future client: each RPC returns a ListenableFuture that completes with the reply or fails with
   * the call's status.
   */
  public static final class AccountsApiFutureStub extends AbstractStub<AccountsApiFutureStub> {
    private AccountsApiFutureStub(Channel channel) {
      super(channel);
    }

    public AccountsApiFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public AccountsApiFutureStub build(
        Channel channel,
        CallOptions callOptions) {
      return new AccountsApiFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Creates an account for a given User.
     * </pre>
     */
    public ListenableFuture<CreateAccountResponse> createAccount(
        CreateAccountRequest request) {
      // futureUnaryCall sends the request and returns at once; cancelling the returned future
      // cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateAccountMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Looks up the user account and return a C2S token.
     * </pre>
     */
    public ListenableFuture<LoginResponse> login(
        LoginRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates a new pair of Application key and secret.
     * </pre>
     */
    public ListenableFuture<CreateApplicationCredentialsResponse> createApplicationCredentials(
        CreateApplicationCredentialsRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateApplicationCredentialsMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates a C2S token based on the APPLICATION credentials 
     * </pre>
     */
    public ListenableFuture<GetTokenResponse> getC2SToken(
        GetC2STokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetC2STokenMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates S2S token based on a trust relationship. 
     * </pre>
     */
    public ListenableFuture<GetTokenResponse> getS2SToken(
        GetS2STokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetS2STokenMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Signs given application key with the platform's internal application.
     * </pre>
     */
    public ListenableFuture<SignApplicationKeyResponse> signApplicationKey(
        SignApplicationKeyRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSignApplicationKeyMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Upgrades a C2S token into an S2S token.
     * </pre>
     */
    public ListenableFuture<UpgradeC2STokenResponse> upgradeC2SToken(
        UpgradeC2STokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpgradeC2STokenMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates a new token based on the credentials of the old token. 
     * </pre>
     */
    public ListenableFuture<GetTokenResponse> refreshToken(
        RefreshTokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getRefreshTokenMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Routing ids for MethodHandlers. Each value must be unique and agree in three places: here, in
   * the pairing in bindService and in the case in MethodHandlers.invoke; they are used as case
   * labels, so they must stay compile-time constants.
   */
  public static final int METHODID_CREATE_ACCOUNT = 0;
  public static final int METHODID_LOGIN = 1;
  public static final int METHODID_CREATE_APPLICATION_CREDENTIALS = 2;
  public static final int METHODID_GET_C2STOKEN = 3;
  public static final int METHODID_GET_S2STOKEN = 4;
  public static final int METHODID_SIGN_APPLICATION_KEY = 5;
  public static final int METHODID_UPGRADE_C2STOKEN = 6;
  /**
   * Eight RPCs use ids 0 to 7; a new RPC needs an unused value here plus a matching addMethod in
   * bindService and a case in the unary invoke.
   */
  public static final int METHODID_REFRESH_TOKEN = 7;

  /**
   * Adapter that gRPC's ServerCalls invoke for one bound method. It implements all four call-shape
   * interfaces, but bindService wraps it only with asyncUnaryCall, so only the single-request
   * invoke is reached.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Service instance whose overridden methods receive the requests; bindService passes its own
     * this.
     */
    public final AccountsApiImplBase serviceImpl;
    /**
     * One of the METHODID_* values; chooses the branch in invoke.
     */
    public final int methodId;

    public MethodHandlers(AccountsApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called once for each incoming unary request, with the message already decoded.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The casts in each branch are unchecked because Req and Resp are erased; they hold only
      // because bindService pairs each id with the descriptor whose marshallers produce exactly
      // these types.
      switch (methodId) {
        case METHODID_CREATE_ACCOUNT:
          serviceImpl.createAccount((CreateAccountRequest) request,
              (StreamObserver<CreateAccountResponse>) responseObserver);
          break;
        case METHODID_LOGIN:
          serviceImpl.login((LoginRequest) request,
              (StreamObserver<LoginResponse>) responseObserver);
          break;
        case METHODID_CREATE_APPLICATION_CREDENTIALS:
          serviceImpl.createApplicationCredentials((CreateApplicationCredentialsRequest) request,
              (StreamObserver<CreateApplicationCredentialsResponse>) responseObserver);
          break;
        case METHODID_GET_C2STOKEN:
          serviceImpl.getC2SToken((GetC2STokenRequest) request,
              (StreamObserver<GetTokenResponse>) responseObserver);
          break;
        case METHODID_GET_S2STOKEN:
          serviceImpl.getS2SToken((GetS2STokenRequest) request,
              (StreamObserver<GetTokenResponse>) responseObserver);
          break;
        case METHODID_SIGN_APPLICATION_KEY:
          serviceImpl.signApplicationKey((SignApplicationKeyRequest) request,
              (StreamObserver<SignApplicationKeyResponse>) responseObserver);
          break;
        case METHODID_UPGRADE_C2STOKEN:
          serviceImpl.upgradeC2SToken((UpgradeC2STokenRequest) request,
              (StreamObserver<UpgradeC2STokenResponse>) responseObserver);
          break;
        case METHODID_REFRESH_TOKEN:
          serviceImpl.refreshToken((RefreshTokenRequest) request,
              (StreamObserver<GetTokenResponse>) responseObserver);
          break;
        // Reached only for an id that no case handles, which bindService never passes; it throws
        // instead of leaving the call without a response.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the client- and bidi-streaming interfaces; the switch has
     * only a default, so every id throws AssertionError.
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

  /**
   * Cache for the service descriptor, published with the same volatile double-checked scheme as
   * the method descriptors; unlike them, no static initializer fills it, so the first call to
   * getServiceDescriptor, directly or through bindService, builds it.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Returns one descriptor that lists SERVICE_NAME and all eight method descriptors; bindService
   * seeds its builder with it.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // A single volatile read into a local, as in the method helpers.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AccountsApiGrpc.class) {
        // Rereads under the lock in case another thread finished building while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor checks that each added method's full name belongs to this service
          // name and that no method name repeats, so the literal in every helper must match
          // SERVICE_NAME.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Each helper may enter the class monitor again while this method holds it, which Java's
          // reentrant monitors allow; the descriptors added are the same cached instances that the
          // stubs use.
          builder.addMethod(getCreateAccountMethodHelper());
          builder.addMethod(getLoginMethodHelper());
          builder.addMethod(getCreateApplicationCredentialsMethodHelper());
          builder.addMethod(getGetC2STokenMethodHelper());
          builder.addMethod(getGetS2STokenMethodHelper());
          builder.addMethod(getSignApplicationKeyMethodHelper());
          builder.addMethod(getUpgradeC2STokenMethodHelper());
          builder.addMethod(getRefreshTokenMethodHelper());
          // Publishes the descriptor only after all eight methods are added, so readers never see
          // a partial list.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    // Returns the local, which holds either the cached descriptor or the one just built.
    return result;
  }
}
