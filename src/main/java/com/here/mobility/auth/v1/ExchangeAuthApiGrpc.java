/*
 * Client stubs and a server base for the auth.v1.ExchangeAuthApi service, which has two unary
 * methods, ExchangeUserToken and WidgetApplicationLogin. Each MethodDescriptor is built lazily
 * under double-checked locking on the class object, and getServiceDescriptor groups the two
 * descriptors. The async, blocking and future stubs send a request over a Channel using a
 * descriptor and the stub's CallOptions. On the server, bindService registers each descriptor with
 * a MethodHandlers object whose integer id routes the call back to the matching
 * ExchangeAuthApiImplBase method.
 */
package com.here.mobility.auth.v1;

import io.grpc.stub.ServerCalls;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.BindableService;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls.BidiStreamingMethod;
import io.grpc.stub.ServerCalls.ServerStreamingMethod;
import io.grpc.stub.ServerCalls.UnaryMethod;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.Channel;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;

import java.util.List;

public final class ExchangeAuthApiGrpc {

  public static final String SERVICE_NAME = "auth.v1.ExchangeAuthApi";

  /**
   * Cache fields that stay null until the first getter call; they are volatile so the
   * unsynchronized fast-path read in the getters sees a fully built descriptor.
   */
  public static volatile MethodDescriptor<ExchangeUserTokenRequest, UserTokenResponse> getExchangeUserTokenMethod;
  public static volatile MethodDescriptor<WidgetApplicationLoginRequest, ApplicationLoginResponse> getWidgetApplicationLoginMethod;

  // Static method descriptors that strictly reflect the proto.
  public static MethodDescriptor<ExchangeUserTokenRequest,
      UserTokenResponse> getExchangeUserTokenMethod() {
    // The field is copied into a local so the fast path reads the volatile field only once.
    MethodDescriptor<ExchangeUserTokenRequest, UserTokenResponse> getExchangeUserTokenMethod;
    if ((getExchangeUserTokenMethod = ExchangeAuthApiGrpc.getExchangeUserTokenMethod) == null) {
      // Locks on the class object, the same lock used by the other getter and by
      // getServiceDescriptor, so concurrent first calls build a single descriptor.
      synchronized (ExchangeAuthApiGrpc.class) {
        if ((getExchangeUserTokenMethod = ExchangeAuthApiGrpc.getExchangeUserTokenMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins service and method with "/", giving
          // "auth.v1.ExchangeAuthApi/ExchangeUserToken".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("auth.v1.ExchangeAuthApi", "ExchangeUserToken"));
          builder.setSampledToLocalTracing(true);
          // The default instances serve as prototypes that the protobuf-lite marshallers parse
          // incoming bytes into.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(ExchangeUserTokenRequest.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(UserTokenResponse.DEFAULT_INSTANCE));
          // The field is published only after build() returns, so other threads never see a
          // half-configured descriptor.
          ExchangeAuthApiGrpc.getExchangeUserTokenMethod = getExchangeUserTokenMethod = builder.build();
        }
      }
    }
    return getExchangeUserTokenMethod;
  }

  public static MethodDescriptor<WidgetApplicationLoginRequest,
      ApplicationLoginResponse> getWidgetApplicationLoginMethod() {
    // Same double-checked lazy construction as getExchangeUserTokenMethod, cached in its own
    // volatile field.
    MethodDescriptor<WidgetApplicationLoginRequest, ApplicationLoginResponse> getWidgetApplicationLoginMethod;
    if ((getWidgetApplicationLoginMethod = ExchangeAuthApiGrpc.getWidgetApplicationLoginMethod) == null) {
      synchronized (ExchangeAuthApiGrpc.class) {
        if ((getWidgetApplicationLoginMethod = ExchangeAuthApiGrpc.getWidgetApplicationLoginMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Resolves to "auth.v1.ExchangeAuthApi/WidgetApplicationLogin".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("auth.v1.ExchangeAuthApi", "WidgetApplicationLogin"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(WidgetApplicationLoginRequest.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(ApplicationLoginResponse.DEFAULT_INSTANCE));
          ExchangeAuthApiGrpc.getWidgetApplicationLoginMethod = getWidgetApplicationLoginMethod = builder.build();
        }
      }
    }
    return getWidgetApplicationLoginMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ExchangeAuthApiStub newStub(Channel channel) {
    return new ExchangeAuthApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ExchangeAuthApiBlockingStub newBlockingStub(
      Channel channel) {
    return new ExchangeAuthApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ExchangeAuthApiFutureStub newFutureStub(
      Channel channel) {
    return new ExchangeAuthApiFutureStub(channel);
  }

  /**
   * Server base class: a subclass overrides the RPC methods, and any method left as is answers the
   * caller with an UNIMPLEMENTED status.
   */
  public static abstract class ExchangeAuthApiImplBase implements BindableService {

    public void exchangeUserToken(ExchangeUserTokenRequest request,
        StreamObserver<UserTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getExchangeUserTokenMethod(), responseObserver);
    }

    public void widgetApplicationLogin(WidgetApplicationLoginRequest request,
        StreamObserver<ApplicationLoginResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getWidgetApplicationLoginMethod(), responseObserver);
    }

    @SuppressWarnings("unchecked")
    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
            getExchangeUserTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ExchangeUserTokenRequest,
                UserTokenResponse>(
                  this, METHODID_EXCHANGE_USER_TOKEN)));
      builder.addMethod(
            getWidgetApplicationLoginMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                WidgetApplicationLoginRequest,
                ApplicationLoginResponse>(
                  this, METHODID_WIDGET_APPLICATION_LOGIN)));
      return builder.build();
    }
  }

  /**
   * Async client stub whose results and errors arrive on the supplied StreamObserver instead of
   * being returned.
   */
  public static final class ExchangeAuthApiStub extends AbstractStub<ExchangeAuthApiStub> {
    public ExchangeAuthApiStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public ExchangeAuthApiStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to make copies with changed options, such as a deadline, while
     * keeping the same channel.
     */
    @Override
    public ExchangeAuthApiStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ExchangeAuthApiStub(channel, callOptions);
    }

    public void exchangeUserToken(ExchangeUserTokenRequest request,
        StreamObserver<UserTokenResponse> responseObserver) {
      // Each call opens a new ClientCall from the stub's channel, using the current call options.
      ClientCalls.asyncUnaryCall(getChannel().newCall(getExchangeUserTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void widgetApplicationLogin(WidgetApplicationLoginRequest request,
        StreamObserver<ApplicationLoginResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(getChannel().newCall(getWidgetApplicationLoginMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocks the calling thread until the response arrives; a failed call is thrown as a
   * StatusRuntimeException.
   */
  public static final class ExchangeAuthApiBlockingStub extends AbstractStub<ExchangeAuthApiBlockingStub> {
    public ExchangeAuthApiBlockingStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public ExchangeAuthApiBlockingStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ExchangeAuthApiBlockingStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ExchangeAuthApiBlockingStub(channel, callOptions);
    }

    public UserTokenResponse exchangeUserToken(ExchangeUserTokenRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getExchangeUserTokenMethod(), getCallOptions(), request);
    }

    public ApplicationLoginResponse widgetApplicationLogin(WidgetApplicationLoginRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getWidgetApplicationLoginMethod(), getCallOptions(), request);
    }
  }

  /**
   * Returns a ListenableFuture at once, and the future completes with the response or the failure
   * status.
   */
  public static final class ExchangeAuthApiFutureStub extends AbstractStub<ExchangeAuthApiFutureStub> {
    public ExchangeAuthApiFutureStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public ExchangeAuthApiFutureStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ExchangeAuthApiFutureStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ExchangeAuthApiFutureStub(channel, callOptions);
    }

    public ListenableFuture<UserTokenResponse> exchangeUserToken(
        ExchangeUserTokenRequest request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(getExchangeUserTokenMethod(), getCallOptions()), request);
    }

    public ListenableFuture<ApplicationLoginResponse> widgetApplicationLogin(
        WidgetApplicationLoginRequest request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(getWidgetApplicationLoginMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids shared by bindService and MethodHandlers.invoke; each must match exactly one case
   * in the switch.
   */
  public static final int METHODID_EXCHANGE_USER_TOKEN = 0;
  public static final int METHODID_WIDGET_APPLICATION_LOGIN = 1;

  /**
   * Implements all four server handler interfaces, but since both methods are unary only the
   * request-taking invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      BidiStreamingMethod<Req, Resp> {
    public final ExchangeAuthApiImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(ExchangeAuthApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_EXCHANGE_USER_TOKEN:
          serviceImpl.exchangeUserToken((ExchangeUserTokenRequest) request,
              (StreamObserver<UserTokenResponse>) responseObserver);
          break;
        case METHODID_WIDGET_APPLICATION_LOGIN:
          serviceImpl.widgetApplicationLogin((WidgetApplicationLoginRequest) request,
              (StreamObserver<ApplicationLoginResponse>) responseObserver);
          break;
        default:
          // An id without a case means the registration and the switch have diverged.
          throw new AssertionError();
      }
    }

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
   * Volatile cache for the service descriptor, filled once by getServiceDescriptor.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Fast path: once set, the descriptor is returned without taking the lock.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ExchangeAuthApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          MethodDescriptor<ExchangeUserTokenRequest, UserTokenResponse> exchangeUserTokenMethod = getExchangeUserTokenMethod();
          // Guava's checkNotNull throws a NullPointerException with the message "method" if a
          // descriptor getter returned null.
          com.google.common.base.Preconditions.checkNotNull(exchangeUserTokenMethod, "method");
          builder.addMethod(exchangeUserTokenMethod);
          MethodDescriptor<WidgetApplicationLoginRequest, ApplicationLoginResponse> widgetApplicationLoginMethod = getWidgetApplicationLoginMethod();
          com.google.common.base.Preconditions.checkNotNull(widgetApplicationLoginMethod, "method");
          builder.addMethod(widgetApplicationLoginMethod);
          // Written to the field only after both methods are added.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
