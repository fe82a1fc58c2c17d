/*
 * Defines the client and server bindings for an eight-call accounts RPC service on gRPC, using the
 * lite protobuf runtime to encode messages. Each RPC has a lazily built, cached MethodDescriptor
 * that fixes its full name, its unary call type and its request and response marshallers. Three
 * client stubs (callback, blocking and future style) and the server base class all share these
 * descriptors. On the server side, bindService pairs each descriptor with a MethodHandlers object
 * that carries a numeric method id, and that handler's switch passes the decoded request to the
 * matching overridable method. getServiceDescriptor groups all eight descriptors under
 * SERVICE_NAME, and the server definition is built against it.
 */
package com.here.mobility.accounts.v1.pub;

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
 * Holds the static descriptors, the stub factories and the nested stub and handler types. Every
 * cached descriptor is published through a static volatile field and built under the lock on
 * AccountsApiGrpc.class, so all lazy setup in this class uses that one monitor.
 */
public final class AccountsApiGrpc {

  /**
   * Fully qualified service name, made of the proto package plus the service. It is the prefix of
   * every method's full name, for example "pub.accounts.v1.AccountsApi/Login", and it is the name
   * getServiceDescriptor registers all eight methods under.
   */
  public static final String SERVICE_NAME = "pub.accounts.v1.AccountsApi";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<com.here.mobility.accounts.v1.pub.CreateAccountRequest,
      com.here.mobility.accounts.v1.pub.CreateAccountResponse> getCreateAccountMethod;

  /**
   * Returns the CreateAccount descriptor, building it on first use with double-checked locking.
   * After the first build, the unlocked volatile read serves every later call. The check repeated
   * inside the lock stops two racing first callers from each building one and overwriting the
   * other. The seven getters below follow the same steps and differ only in the RPC name and the
   * message types.
   */
  public static MethodDescriptor<com.here.mobility.accounts.v1.pub.CreateAccountRequest,
      com.here.mobility.accounts.v1.pub.CreateAccountResponse> getCreateAccountMethod() {
    // The local shadows the static field of the same name, so the field is only reached through
    // the class-qualified form. Reading it once into the local also avoids a second volatile read
    // on the way to the return.
    MethodDescriptor<com.here.mobility.accounts.v1.pub.CreateAccountRequest, com.here.mobility.accounts.v1.pub.CreateAccountResponse> getCreateAccountMethod;
    // Fast path: a non-null field skips the lock entirely, so steady-state calls cost one volatile
    // read.
    if ((getCreateAccountMethod = AccountsApiGrpc.getCreateAccountMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        // Second check under the lock: a thread that waited here while another finished building
        // sees the non-null field and returns that instance instead of making another.
        if ((getCreateAccountMethod = AccountsApiGrpc.getCreateAccountMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // UNARY means one request message and one response message per call. This is the shape
          // that the stubs' asyncUnaryCall, blockingUnaryCall and futureUnaryCall, and the
          // server's asyncUnaryCall, all expect.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the service and method names with a slash, giving
          // "pub.accounts.v1.AccountsApi/CreateAccount". Client and server match calls on this
          // string, so it must equal the proto definition. The service part is written as a
          // literal rather than SERVICE_NAME, so the two must be changed together.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "CreateAccount"));
          // Marks calls to this method to be sampled for local tracing in gRPC's tracing support.
          builder.setSampledToLocalTracing(true);
          // ProtoLiteUtils.marshaller uses the default instance only as a prototype. It serializes
          // outgoing messages and parses incoming bytes with that type's parser. This request type
          // must therefore be the same type the stubs send and MethodHandlers casts to.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.CreateAccountRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.CreateAccountResponse.getDefaultInstance()));
          // The chained assignment publishes the finished descriptor through the volatile field
          // and keeps it in the local for the return. The field is written only after every
          // builder setter has run, so a reader on the fast path never sees a half-configured
          // descriptor.
          AccountsApiGrpc.getCreateAccountMethod = getCreateAccountMethod = builder.build();
        }
      }
    }
    // Returns either the value found on the fast path or the one just built. After the first call
    // this is the same cached instance every time.
    return getCreateAccountMethod;
  }

  /**
   * Cached Login descriptor; it stays null until getLoginMethod first runs.
   */
  public static volatile MethodDescriptor<com.here.mobility.accounts.v1.pub.LoginRequest,
      com.here.mobility.accounts.v1.pub.LoginResponse> getLoginMethod;

  /**
   * Same lazy, locked build for Login, whose full name resolves to
   * "pub.accounts.v1.AccountsApi/Login".
   */
  public static MethodDescriptor<com.here.mobility.accounts.v1.pub.LoginRequest,
      com.here.mobility.accounts.v1.pub.LoginResponse> getLoginMethod() {
    MethodDescriptor<com.here.mobility.accounts.v1.pub.LoginRequest, com.here.mobility.accounts.v1.pub.LoginResponse> getLoginMethod;
    if ((getLoginMethod = AccountsApiGrpc.getLoginMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getLoginMethod = AccountsApiGrpc.getLoginMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "Login"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.LoginRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.LoginResponse.getDefaultInstance()));
          AccountsApiGrpc.getLoginMethod = getLoginMethod = builder.build();
        }
      }
    }
    return getLoginMethod;
  }

  /**
   * Cached CreateApplicationCredentials descriptor, filled on the first call of its getter.
   */
  public static volatile MethodDescriptor<com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest,
      com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse> getCreateApplicationCredentialsMethod;

  public static MethodDescriptor<com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest,
      com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse> getCreateApplicationCredentialsMethod() {
    MethodDescriptor<com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest, com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse> getCreateApplicationCredentialsMethod;
    if ((getCreateApplicationCredentialsMethod = AccountsApiGrpc.getCreateApplicationCredentialsMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getCreateApplicationCredentialsMethod = AccountsApiGrpc.getCreateApplicationCredentialsMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "CreateApplicationCredentials"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse.getDefaultInstance()));
          AccountsApiGrpc.getCreateApplicationCredentialsMethod = getCreateApplicationCredentialsMethod = builder.build();
        }
      }
    }
    return getCreateApplicationCredentialsMethod;
  }

  /**
   * Cached GetC2SToken descriptor. GetC2SToken, GetS2SToken and RefreshToken all answer with
   * GetTokenResponse, so their response marshallers parse the same message type even though their
   * request types differ.
   */
  public static volatile MethodDescriptor<com.here.mobility.accounts.v1.pub.GetC2STokenRequest,
      com.here.mobility.accounts.v1.pub.GetTokenResponse> getGetC2STokenMethod;

  public static MethodDescriptor<com.here.mobility.accounts.v1.pub.GetC2STokenRequest,
      com.here.mobility.accounts.v1.pub.GetTokenResponse> getGetC2STokenMethod() {
    MethodDescriptor<com.here.mobility.accounts.v1.pub.GetC2STokenRequest, com.here.mobility.accounts.v1.pub.GetTokenResponse> getGetC2STokenMethod;
    if ((getGetC2STokenMethod = AccountsApiGrpc.getGetC2STokenMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getGetC2STokenMethod = AccountsApiGrpc.getGetC2STokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "GetC2SToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.GetC2STokenRequest.getDefaultInstance()));
          // The response prototype is GetTokenResponse, the same shared type that the S2S and
          // refresh descriptors use.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.GetTokenResponse.getDefaultInstance()));
          AccountsApiGrpc.getGetC2STokenMethod = getGetC2STokenMethod = builder.build();
        }
      }
    }
    return getGetC2STokenMethod;
  }

  /**
   * Cached GetS2SToken descriptor, built on first use under the class lock.
   */
  public static volatile MethodDescriptor<com.here.mobility.accounts.v1.pub.GetS2STokenRequest,
      com.here.mobility.accounts.v1.pub.GetTokenResponse> getGetS2STokenMethod;

  public static MethodDescriptor<com.here.mobility.accounts.v1.pub.GetS2STokenRequest,
      com.here.mobility.accounts.v1.pub.GetTokenResponse> getGetS2STokenMethod() {
    MethodDescriptor<com.here.mobility.accounts.v1.pub.GetS2STokenRequest, com.here.mobility.accounts.v1.pub.GetTokenResponse> getGetS2STokenMethod;
    if ((getGetS2STokenMethod = AccountsApiGrpc.getGetS2STokenMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getGetS2STokenMethod = AccountsApiGrpc.getGetS2STokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "GetS2SToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.GetS2STokenRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.GetTokenResponse.getDefaultInstance()));
          AccountsApiGrpc.getGetS2STokenMethod = getGetS2STokenMethod = builder.build();
        }
      }
    }
    return getGetS2STokenMethod;
  }

  /**
   * Cached SignApplicationKey descriptor, built on first use under the class lock.
   */
  public static volatile MethodDescriptor<com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest,
      com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse> getSignApplicationKeyMethod;

  public static MethodDescriptor<com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest,
      com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse> getSignApplicationKeyMethod() {
    MethodDescriptor<com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest, com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse> getSignApplicationKeyMethod;
    if ((getSignApplicationKeyMethod = AccountsApiGrpc.getSignApplicationKeyMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getSignApplicationKeyMethod = AccountsApiGrpc.getSignApplicationKeyMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "SignApplicationKey"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse.getDefaultInstance()));
          AccountsApiGrpc.getSignApplicationKeyMethod = getSignApplicationKeyMethod = builder.build();
        }
      }
    }
    return getSignApplicationKeyMethod;
  }

  /**
   * Cached UpgradeC2SToken descriptor; unlike the other token calls it has its own response type.
   */
  public static volatile MethodDescriptor<com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest,
      com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse> getUpgradeC2STokenMethod;

  public static MethodDescriptor<com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest,
      com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse> getUpgradeC2STokenMethod() {
    MethodDescriptor<com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest, com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse> getUpgradeC2STokenMethod;
    if ((getUpgradeC2STokenMethod = AccountsApiGrpc.getUpgradeC2STokenMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getUpgradeC2STokenMethod = AccountsApiGrpc.getUpgradeC2STokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "UpgradeC2SToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse.getDefaultInstance()));
          AccountsApiGrpc.getUpgradeC2STokenMethod = getUpgradeC2STokenMethod = builder.build();
        }
      }
    }
    return getUpgradeC2STokenMethod;
  }

  /**
   * Cached RefreshToken descriptor, built on first use under the class lock.
   */
  public static volatile MethodDescriptor<com.here.mobility.accounts.v1.pub.RefreshTokenRequest,
      com.here.mobility.accounts.v1.pub.GetTokenResponse> getRefreshTokenMethod;

  public static MethodDescriptor<com.here.mobility.accounts.v1.pub.RefreshTokenRequest,
      com.here.mobility.accounts.v1.pub.GetTokenResponse> getRefreshTokenMethod() {
    MethodDescriptor<com.here.mobility.accounts.v1.pub.RefreshTokenRequest, com.here.mobility.accounts.v1.pub.GetTokenResponse> getRefreshTokenMethod;
    if ((getRefreshTokenMethod = AccountsApiGrpc.getRefreshTokenMethod) == null) {
      synchronized (AccountsApiGrpc.class) {
        if ((getRefreshTokenMethod = AccountsApiGrpc.getRefreshTokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "pub.accounts.v1.AccountsApi", "RefreshToken"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.RefreshTokenRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.accounts.v1.pub.GetTokenResponse.getDefaultInstance()));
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
    // Builds a callback-style stub with default CallOptions. Each call returns at once, and its
    // result later arrives on the StreamObserver the caller passes in. The stub never shuts the
    // channel down; that stays with the caller.
    return new AccountsApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AccountsApiBlockingStub newBlockingStub(
      Channel channel) {
    // Each call on this stub waits on the calling thread for the single response. As
    // ClientCalls.blockingUnaryCall does, it throws StatusRuntimeException when the call fails.
    return new AccountsApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AccountsApiFutureStub newFutureStub(
      Channel channel) {
    // Each call on this stub starts at once and returns a Guava ListenableFuture. The future
    // completes with the response or fails with the call's status exception.
    return new AccountsApiFutureStub(channel);
  }

  /**
   * Server base to subclass: override the RPC methods you implement, and any left as they are
   * answer clients with an UNIMPLEMENTED status. Registering an instance with a gRPC server calls
   * bindService, which routes every incoming call through MethodHandlers back to these methods.
   */
  public static abstract class AccountsApiImplBase implements io.grpc.BindableService {

    /**
     * Tries to create a new account.
     */
    public void createAccount(com.here.mobility.accounts.v1.pub.CreateAccountRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.CreateAccountResponse> responseObserver) {
      // Default reply: ends the call on responseObserver with an UNIMPLEMENTED status naming this
      // RPC, without reading the request. An override must end each call either with one onNext
      // followed by onCompleted, or with onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateAccountMethod(), responseObserver);
    }

    /**
     * Log in into the account. Fetch the access token.
     */
    public void login(com.here.mobility.accounts.v1.pub.LoginRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.LoginResponse> responseObserver) {
      // Same UNIMPLEMENTED fallback, reported under the Login descriptor's full name.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginMethod(), responseObserver);
    }

    /**
     * Exchange the application information for the application credentials.
     */
    public void createApplicationCredentials(
        com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateApplicationCredentialsMethod(), responseObserver);
    }

    /**
     * Fetch (async) an access token for a client.
     */
    public void getC2SToken(com.here.mobility.accounts.v1.pub.GetC2STokenRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse> responseObserver) {
      // Fallback for an unoverridden GetC2SToken; the client receives UNIMPLEMENTED rather than a
      // GetTokenResponse.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetC2STokenMethod(), responseObserver);
    }

    /**
     * Fetch (async) an access token for a service
     */
    public void getS2SToken(com.here.mobility.accounts.v1.pub.GetS2STokenRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetS2STokenMethod(), responseObserver);
    }

    /**
     * Sign the given application's public key and return the signed key.
     */
    public void signApplicationKey(com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSignApplicationKeyMethod(), responseObserver);
    }

    /**
     * Swaps a C2S token with a lesser scope for another with a more calling scope
     */
    public void upgradeC2SToken(com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpgradeC2STokenMethod(), responseObserver);
    }

    /**
     * Given a refresh token, returns a new access token
     */
    public void refreshToken(com.here.mobility.accounts.v1.pub.RefreshTokenRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse> responseObserver) {
      // Fallback for an unoverridden RefreshToken, reported under its own method name even though
      // the response type is shared.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRefreshTokenMethod(), responseObserver);
    }

    /**
     * Final, so a subclass cannot change the routing. It builds a new definition on each call,
     * tying each descriptor to a MethodHandlers that holds this instance and the matching METHODID
     * constant.
     */
    public final ServerServiceDefinition bindService() {
      // Building against the shared service descriptor lets the gRPC builder check that the bound
      // methods and the descriptor's entries match one to one. Adding an RPC therefore means
      // adding it both here and in getServiceDescriptor.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // asyncUnaryCall wraps the handler as a unary server call: the server decodes the single
      // request, then invokes MethodHandlers.invoke with it and a response observer. The id passed
      // must be the one whose switch case casts to these same message types. Pairing a descriptor
      // with another RPC's id would call the wrong method and fail the cast.
      builder.addMethod(
            getCreateAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.accounts.v1.pub.CreateAccountRequest,
                com.here.mobility.accounts.v1.pub.CreateAccountResponse>(
                  this, METHODID_CREATE_ACCOUNT)));
      builder.addMethod(
            getLoginMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.accounts.v1.pub.LoginRequest,
                com.here.mobility.accounts.v1.pub.LoginResponse>(
                  this, METHODID_LOGIN)));
      builder.addMethod(
            getCreateApplicationCredentialsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest,
                com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse>(
                  this, METHODID_CREATE_APPLICATION_CREDENTIALS)));
      // GetC2SToken, GetS2SToken and RefreshToken share GetTokenResponse but keep separate ids, so
      // each one still reaches its own overridable method.
      builder.addMethod(
            getGetC2STokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.accounts.v1.pub.GetC2STokenRequest,
                com.here.mobility.accounts.v1.pub.GetTokenResponse>(
                  this, METHODID_GET_C2STOKEN)));
      builder.addMethod(
            getGetS2STokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.accounts.v1.pub.GetS2STokenRequest,
                com.here.mobility.accounts.v1.pub.GetTokenResponse>(
                  this, METHODID_GET_S2STOKEN)));
      builder.addMethod(
            getSignApplicationKeyMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest,
                com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse>(
                  this, METHODID_SIGN_APPLICATION_KEY)));
      builder.addMethod(
            getUpgradeC2STokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest,
                com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse>(
                  this, METHODID_UPGRADE_C2STOKEN)));
      builder.addMethod(
            getRefreshTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.accounts.v1.pub.RefreshTokenRequest,
                com.here.mobility.accounts.v1.pub.GetTokenResponse>(
                  this, METHODID_REFRESH_TOKEN)));
      // The finished definition holds all eight unary methods under SERVICE_NAME.
      return builder.build();
    }
  }

  /**
   * Callback-style client: a request never blocks the caller, and each result is delivered to the
   * responseObserver given with that call.
   */
  public static final class AccountsApiStub extends AbstractStub<AccountsApiStub> {
    /**
     * Private, so outside code gets this stub through newStub, which starts from default
     * CallOptions.
     */
    private AccountsApiStub(Channel channel) {
      super(channel);
    }

    /**
     * Two-argument constructor that build uses when options such as a deadline or credentials
     * change.
     */
    public AccountsApiStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with methods, such as withDeadline, call this to make a copy with new
     * options. The original stub is left unchanged, so one base stub can be shared and specialised
     * per call.
     */
    @java.lang.Override
    public AccountsApiStub build(Channel channel,
        CallOptions callOptions) {
      return new AccountsApiStub(channel, callOptions);
    }

    /**
     * Tries to create a new account.
     */
    public void createAccount(com.here.mobility.accounts.v1.pub.CreateAccountRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.CreateAccountResponse> responseObserver) {
      // A new ClientCall is made for each request with this stub's current options. asyncUnaryCall
      // sends the one request and half-closes. It later calls onNext and onCompleted on the
      // observer, or onError with the failure status.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Log in into the account. Fetch the access token.
     */
    public void login(com.here.mobility.accounts.v1.pub.LoginRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.LoginResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Exchange the application information for the application credentials.
     */
    public void createApplicationCredentials(
        com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateApplicationCredentialsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Fetch (async) an access token for a client.
     */
    public void getC2SToken(com.here.mobility.accounts.v1.pub.GetC2STokenRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse> responseObserver) {
      // Same asynchronous flow; the GetTokenResponse reaches the observer's onNext before
      // onCompleted.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetC2STokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Fetch (async) an access token for a service
     */
    public void getS2SToken(com.here.mobility.accounts.v1.pub.GetS2STokenRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetS2STokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Sign the given application's public key and return the signed key.
     */
    public void signApplicationKey(com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSignApplicationKeyMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Swaps a C2S token with a lesser scope for another with a more calling scope
     */
    public void upgradeC2SToken(com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpgradeC2STokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Given a refresh token, returns a new access token
     */
    public void refreshToken(com.here.mobility.accounts.v1.pub.RefreshTokenRequest request,
        StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRefreshTokenMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static final class AccountsApiBlockingStub extends AbstractStub<AccountsApiBlockingStub> {
    /**
     * Private, so outside code gets this stub through newBlockingStub, which starts from default
     * CallOptions.
     */
    private AccountsApiBlockingStub(Channel channel) {
      super(channel);
    }

    public AccountsApiBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub's with methods to produce a blocking stub copy that carries the changed
     * options.
     */
    @java.lang.Override
    public AccountsApiBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new AccountsApiBlockingStub(channel, callOptions);
    }

    /**
     * Tries to create a new account.
     */
    public com.here.mobility.accounts.v1.pub.CreateAccountResponse createAccount(com.here.mobility.accounts.v1.pub.CreateAccountRequest request) {
      // Waits on this thread for the single response. A failed call, including one whose
      // CallOptions deadline runs out, surfaces as StatusRuntimeException rather than as a return
      // value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateAccountMethod(), getCallOptions(), request);
    }

    /**
     * Log in into the account. Fetch the access token.
     */
    public com.here.mobility.accounts.v1.pub.LoginResponse login(com.here.mobility.accounts.v1.pub.LoginRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getLoginMethod(), getCallOptions(), request);
    }

    /**
     * Exchange the application information for the application credentials.
     */
    public com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse createApplicationCredentials(com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateApplicationCredentialsMethod(), getCallOptions(), request);
    }

    /**
     * Fetch (async) an access token for a client.
     */
    public com.here.mobility.accounts.v1.pub.GetTokenResponse getC2SToken(com.here.mobility.accounts.v1.pub.GetC2STokenRequest request) {
      // Returns the token response directly once the server answers; the caller's thread is held
      // until then despite the asynchronous wording above.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetC2STokenMethod(), getCallOptions(), request);
    }

    /**
     * Fetch (async) an access token for a service
     */
    public com.here.mobility.accounts.v1.pub.GetTokenResponse getS2SToken(com.here.mobility.accounts.v1.pub.GetS2STokenRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetS2STokenMethod(), getCallOptions(), request);
    }

    /**
     * Sign the given application's public key and return the signed key.
     */
    public com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse signApplicationKey(com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSignApplicationKeyMethod(), getCallOptions(), request);
    }

    /**
     * Swaps a C2S token with a lesser scope for another with a more calling scope
     */
    public com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse upgradeC2SToken(com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUpgradeC2STokenMethod(), getCallOptions(), request);
    }

    /**
     * Given a refresh token, returns a new access token
     */
    public com.here.mobility.accounts.v1.pub.GetTokenResponse refreshToken(com.here.mobility.accounts.v1.pub.RefreshTokenRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRefreshTokenMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client for callers that want to compose results or wait on them later. Cancelling
   * a returned future cancels the underlying call.
   */
  public static final class AccountsApiFutureStub extends AbstractStub<AccountsApiFutureStub> {
    /**
     * Private, so outside code gets this stub through newFutureStub.
     */
    private AccountsApiFutureStub(Channel channel) {
      super(channel);
    }

    public AccountsApiFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copy factory for AbstractStub's with methods, keeping the future-returning call style.
     */
    @java.lang.Override
    public AccountsApiFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new AccountsApiFutureStub(channel, callOptions);
    }

    /**
     * Tries to create a new account.
     */
    public ListenableFuture<com.here.mobility.accounts.v1.pub.CreateAccountResponse> createAccount(
        com.here.mobility.accounts.v1.pub.CreateAccountRequest request) {
      // Starts the call straight away with a new ClientCall. The returned future holds the
      // response, or fails with the status exception if the call fails.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateAccountMethod(), getCallOptions()), request);
    }

    /**
     * Log in into the account. Fetch the access token.
     */
    public ListenableFuture<com.here.mobility.accounts.v1.pub.LoginResponse> login(
        com.here.mobility.accounts.v1.pub.LoginRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request);
    }

    /**
     * Exchange the application information for the application credentials.
     */
    public ListenableFuture<com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse> createApplicationCredentials(
        com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateApplicationCredentialsMethod(), getCallOptions()), request);
    }

    /**
     * Fetch (async) an access token for a client.
     */
    public ListenableFuture<com.here.mobility.accounts.v1.pub.GetTokenResponse> getC2SToken(
        com.here.mobility.accounts.v1.pub.GetC2STokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetC2STokenMethod(), getCallOptions()), request);
    }

    /**
     * Fetch (async) an access token for a service
     */
    public ListenableFuture<com.here.mobility.accounts.v1.pub.GetTokenResponse> getS2SToken(
        com.here.mobility.accounts.v1.pub.GetS2STokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetS2STokenMethod(), getCallOptions()), request);
    }

    /**
     * Sign the given application's public key and return the signed key.
     */
    public ListenableFuture<com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse> signApplicationKey(
        com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSignApplicationKeyMethod(), getCallOptions()), request);
    }

    /**
     * Swaps a C2S token with a lesser scope for another with a more calling scope
     */
    public ListenableFuture<com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse> upgradeC2SToken(
        com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpgradeC2STokenMethod(), getCallOptions()), request);
    }

    /**
     * Given a refresh token, returns a new access token
     */
    public ListenableFuture<com.here.mobility.accounts.v1.pub.GetTokenResponse> refreshToken(
        com.here.mobility.accounts.v1.pub.RefreshTokenRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getRefreshTokenMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids that link bindService to the switch in MethodHandlers.invoke. They must stay
   * distinct, and each one must appear both where it is bound and as a case label, or calls fall
   * into the AssertionError default.
   */
  public static final int METHODID_CREATE_ACCOUNT = 0;
  public static final int METHODID_LOGIN = 1;
  public static final int METHODID_CREATE_APPLICATION_CREDENTIALS = 2;
  public static final int METHODID_GET_C2STOKEN = 3;
  public static final int METHODID_GET_S2STOKEN = 4;
  public static final int METHODID_SIGN_APPLICATION_KEY = 5;
  public static final int METHODID_UPGRADE_C2STOKEN = 6;
  public static final int METHODID_REFRESH_TOKEN = 7;

  /**
   * One class implements all four server handler shapes, so the same type could serve any call
   * kind. Every RPC here is unary, so only the two-argument invoke is reached, through
   * asyncUnaryCall.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Service instance whose overridable methods receive the calls; each bindService call creates
     * one handler per RPC, all pointing at it.
     */
    public final AccountsApiImplBase serviceImpl;
    /**
     * Selects which RPC this handler forwards to; it is fixed at construction from a METHODID
     * constant.
     */
    public final int methodId;

    public MethodHandlers(AccountsApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary calls. The request and observer arrive typed only by the generic
     * parameters, so each case casts them to the concrete message types. The casts hold only
     * because bindService paired this id with the descriptor of those same types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // For example, a handler made with id 1 (METHODID_LOGIN) casts to LoginRequest and calls
      // serviceImpl.login. An id outside 0 to 7 falls to the default.
      switch (methodId) {
        case METHODID_CREATE_ACCOUNT:
          serviceImpl.createAccount((com.here.mobility.accounts.v1.pub.CreateAccountRequest) request,
              (StreamObserver<com.here.mobility.accounts.v1.pub.CreateAccountResponse>) responseObserver);
          break;
        case METHODID_LOGIN:
          serviceImpl.login((com.here.mobility.accounts.v1.pub.LoginRequest) request,
              (StreamObserver<com.here.mobility.accounts.v1.pub.LoginResponse>) responseObserver);
          break;
        case METHODID_CREATE_APPLICATION_CREDENTIALS:
          serviceImpl.createApplicationCredentials((com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsRequest) request,
              (StreamObserver<com.here.mobility.accounts.v1.pub.CreateApplicationCredentialsResponse>) responseObserver);
          break;
        case METHODID_GET_C2STOKEN:
          // The observer is cast to the shared GetTokenResponse type, which is the same cast used
          // for ids 4 and 7.
          serviceImpl.getC2SToken((com.here.mobility.accounts.v1.pub.GetC2STokenRequest) request,
              (StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse>) responseObserver);
          break;
        case METHODID_GET_S2STOKEN:
          serviceImpl.getS2SToken((com.here.mobility.accounts.v1.pub.GetS2STokenRequest) request,
              (StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse>) responseObserver);
          break;
        case METHODID_SIGN_APPLICATION_KEY:
          serviceImpl.signApplicationKey((com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest) request,
              (StreamObserver<com.here.mobility.accounts.v1.pub.SignApplicationKeyResponse>) responseObserver);
          break;
        case METHODID_UPGRADE_C2STOKEN:
          serviceImpl.upgradeC2SToken((com.here.mobility.accounts.v1.pub.UpgradeC2STokenRequest) request,
              (StreamObserver<com.here.mobility.accounts.v1.pub.UpgradeC2STokenResponse>) responseObserver);
          break;
        case METHODID_REFRESH_TOKEN:
          serviceImpl.refreshToken((com.here.mobility.accounts.v1.pub.RefreshTokenRequest) request,
              (StreamObserver<com.here.mobility.accounts.v1.pub.GetTokenResponse>) responseObserver);
          break;
        // An unknown id means bindService and these cases disagree. Throwing AssertionError fails
        // the call on the server instead of leaving it with no reply.
        default:
          throw new AssertionError();
      }
    }

    // Only unary methods exist, so the streaming entry point is never used.
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The switch has no cases, so any id, valid or not, ends in AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached ServiceDescriptor; it stays null until getServiceDescriptor first runs, and after that
   * every bindService call shares it.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked lazy build as the method getters, but with a local named result instead of
   * one that shadows the field.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AccountsApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Every method added here has a full name starting with SERVICE_NAME. Adding them also
          // builds any method descriptor not yet cached. Those getters take the same class lock
          // again, which works because Java monitors are reentrant.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getCreateAccountMethod());
          builder.addMethod(getLoginMethod());
          builder.addMethod(getCreateApplicationCredentialsMethod());
          builder.addMethod(getGetC2STokenMethod());
          builder.addMethod(getGetS2STokenMethod());
          builder.addMethod(getSignApplicationKeyMethod());
          builder.addMethod(getUpgradeC2STokenMethod());
          builder.addMethod(getRefreshTokenMethod());
          // Assigned only after all eight methods are added, so a reader on the fast path never
          // sees a descriptor that is missing methods.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    // Returns the single cached descriptor, the same one that bindService builds each server
    // definition against.
    return result;
  }
}
