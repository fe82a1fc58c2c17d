/*
 * Describes a remote log-upload service with one unary gRPC method, UploadLogs, which takes an
 * UploadLogsRequest and returns an UploadLogsResponse. Clients build one of three stubs from a
 * Channel (callback-based, blocking or future-based), and all of them call through the same cached
 * method descriptor. Servers extend LoggingApiImplBase and override uploadLogs, and bindService
 * routes incoming calls to it through MethodHandlers, keyed by METHODID_UPLOAD_LOGS. The method
 * and service descriptors are each created once under the class lock and kept in volatile fields.
 */
package com.here.mobility.sdk.core.log.v1;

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

public final class LoggingApiGrpc {

  public static final String SERVICE_NAME = "log.v1.LoggingApi";

  /**
   * This cache is filled only by getUploadLogsMethodHelper, on its first call.
   */
  public static volatile MethodDescriptor<UploadLogsRequest,
      UploadLogsResponse> getUploadLogsMethod;

  public static MethodDescriptor<UploadLogsRequest,
      UploadLogsResponse> getUploadLogsMethod() {
    return getUploadLogsMethodHelper();
  }

  public static MethodDescriptor<UploadLogsRequest,
      UploadLogsResponse> getUploadLogsMethodHelper() {
    MethodDescriptor<UploadLogsRequest, UploadLogsResponse> getUploadLogsMethod;
    // The local copy saves a second volatile read, and the check repeats under the lock so that
    // only one descriptor is stored.
    if ((getUploadLogsMethod = LoggingApiGrpc.getUploadLogsMethod) == null) {
      synchronized (LoggingApiGrpc.class) {
        if ((getUploadLogsMethod = LoggingApiGrpc.getUploadLogsMethod) == null) {
          // Unary call, sampled to local tracing, with protobuf-lite marshallers for request and response.
          MethodDescriptor.Builder<UploadLogsRequest, UploadLogsResponse> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the service and method names with a slash, giving
          // log.v1.LoggingApi/UploadLogs, the name both sides match calls on.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadLogs"));
          builder.setSampledToLocalTracing(true);
          // The marshallers serialize the protobuf-lite messages and parse incoming bytes starting
          // from each type's default instance.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              UploadLogsRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              UploadLogsResponse.getDefaultInstance()));
          LoggingApiGrpc.getUploadLogsMethod = getUploadLogsMethod = builder.build();
        }
      }
    }
    return getUploadLogsMethod;
  }

  /**
   * This static field calls the helper while the class loads, so the descriptor is in fact built
   * at load time.
   */
  @Deprecated
  public static final MethodDescriptor<UploadLogsRequest,UploadLogsResponse> METHOD_UPLOAD_LOGS = getUploadLogsMethodHelper();

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static LoggingApiStub newStub(Channel channel) {
    return new LoggingApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static LoggingApiBlockingStub newBlockingStub(
      Channel channel) {
    return new LoggingApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static LoggingApiFutureStub newFutureStub(
      Channel channel) {
    return new LoggingApiFutureStub(channel);
  }

  public static abstract class LoggingApiImplBase implements io.grpc.BindableService {

    public void uploadLogs(UploadLogsRequest request,
        StreamObserver<UploadLogsResponse> responseObserver) {
      // This is the default when a subclass does not override uploadLogs: the call ends with an
      // UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUploadLogsMethodHelper(), responseObserver);
    }

    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // Registers the descriptor with a handler that casts the request and calls this object's
      // uploadLogs; the id passed here must match a case in MethodHandlers.invoke.
      builder.addMethod(
            getUploadLogsMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UploadLogsRequest,
                UploadLogsResponse>(
                  this, METHODID_UPLOAD_LOGS)));
      return builder.build();
    }
  }

  public static final class LoggingApiStub extends AbstractStub<LoggingApiStub> {
    private LoggingApiStub(Channel channel) {
      super(channel);
    }

    public LoggingApiStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make copies with changed call options, such as a deadline,
     * leaving this stub as it is.
     */
    @Override
    public LoggingApiStub build(Channel channel,
        CallOptions callOptions) {
      return new LoggingApiStub(channel, callOptions);
    }

    public void uploadLogs(UploadLogsRequest request,
        StreamObserver<UploadLogsResponse> responseObserver) {
      // Returns at once; the response or the error arrives later on responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUploadLogsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class LoggingApiBlockingStub extends AbstractStub<LoggingApiBlockingStub> {
    private LoggingApiBlockingStub(Channel channel) {
      super(channel);
    }

    public LoggingApiBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public LoggingApiBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new LoggingApiBlockingStub(channel, callOptions);
    }

    public UploadLogsResponse uploadLogs(UploadLogsRequest request) {
      // Blocks the calling thread until the server replies; a failed call comes back as a
      // StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUploadLogsMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class LoggingApiFutureStub extends AbstractStub<LoggingApiFutureStub> {
    private LoggingApiFutureStub(Channel channel) {
      super(channel);
    }

    public LoggingApiFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public LoggingApiFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new LoggingApiFutureStub(channel, callOptions);
    }

    public ListenableFuture<UploadLogsResponse> uploadLogs(
        UploadLogsRequest request) {
      // The returned future completes with the response, or fails with the call's error status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUploadLogsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * This id selects the case in MethodHandlers, and 0 is the only id defined.
   */
  public static final int METHODID_UPLOAD_LOGS = 0;

  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final LoggingApiImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(LoggingApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Any id other than METHODID_UPLOAD_LOGS ends in an AssertionError, since bindService
      // registers only that one.
      switch (methodId) {
        case METHODID_UPLOAD_LOGS:
          serviceImpl.uploadLogs((UploadLogsRequest) request,
              (StreamObserver<UploadLogsResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // This overload serves streaming calls, and the service defines none, so every id ends in an
      // AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Built on the first call and cached, with the same double-checked locking as the method
    // descriptor, so it always lists the one UploadLogs method.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (LoggingApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getUploadLogsMethodHelper());
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
