/*
 * Describes a single unary remote call, Identify, which takes a TMRequest and returns a
 * TMResponse, and connects it to both client and server code over gRPC. The Identify method
 * descriptor and the service descriptor are each built once under a class-wide lock and cached in
 * volatile static fields. Clients pick an async, blocking or future-returning stub over a Channel,
 * and every stub issues calls through the same cached descriptor. On the server, a subclass of
 * TransportModeServiceImplBase overrides identify, and bindService routes incoming calls to it
 * through MethodHandlers using a numeric method id.
 */
package com.here.mobility.sdk.protos.services;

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

public final class TransportModeServiceGrpc {

  /**
   * getServiceDescriptor uses this name, and the Identify descriptor's full method name repeats
   * the same literal, so the two must stay equal for the method to belong to this service.
   */
  public static final String SERVICE_NAME = "com.here.mobility.sdk.protos.services.TransportModeService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<TransportModeServiceProto.TMRequest,
      TransportModeServiceProto.TMResponse> getIdentifyMethod;

  /**
   * Building this field during class initialisation fills the cached getIdentifyMethod field too,
   * so later helper calls find it already set.
   */
  @Deprecated
  public static final MethodDescriptor<TransportModeServiceProto.TMRequest,
      TransportModeServiceProto.TMResponse> METHOD_IDENTIFY = getIdentifyMethodHelper();

  public static MethodDescriptor<TransportModeServiceProto.TMRequest,
      TransportModeServiceProto.TMResponse> getIdentifyMethod() {
    return getIdentifyMethodHelper();
  }

  public static MethodDescriptor<TransportModeServiceProto.TMRequest,
      TransportModeServiceProto.TMResponse> getIdentifyMethodHelper() {
    // The volatile field is read once into this local, so the fast path costs one volatile read,
    // and the value returned is the one that was checked.
    MethodDescriptor<TransportModeServiceProto.TMRequest, TransportModeServiceProto.TMResponse> getIdentifyMethod;
    if ((getIdentifyMethod = TransportModeServiceGrpc.getIdentifyMethod) == null) {
      synchronized (TransportModeServiceGrpc.class) {
        // The second check inside the lock stops two threads that both saw null from building two
        // different descriptors.
        if ((getIdentifyMethod = TransportModeServiceGrpc.getIdentifyMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "com.here.mobility.sdk.protos.services.TransportModeService", "Identify"));
          // This marks Identify calls as sampled for the library's local tracing.
          builder.setSampledToLocalTracing(true);
          // The default instances act as prototypes from which the lite marshallers parse incoming
          // bytes into request and response messages.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              TransportModeServiceProto.TMRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              TransportModeServiceProto.TMResponse.getDefaultInstance()));
          // The field is published only after the descriptor is fully built, so readers never see
          // a half-made one.
          TransportModeServiceGrpc.getIdentifyMethod = getIdentifyMethod = builder.build();
        }
      }
    }
    return getIdentifyMethod;
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked lazy build, like the method helper; the resulting descriptor lists only the
   * Identify method.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TransportModeServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getIdentifyMethodHelper());
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TransportModeServiceStub newStub(Channel channel) {
    return new TransportModeServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TransportModeServiceBlockingStub newBlockingStub(
      Channel channel) {
    return new TransportModeServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TransportModeServiceFutureStub newFutureStub(
      Channel channel) {
    return new TransportModeServiceFutureStub(channel);
  }

  public static abstract class TransportModeServiceImplBase implements io.grpc.BindableService {

    public void identify(TransportModeServiceProto.TMRequest request,
        StreamObserver<TransportModeServiceProto.TMResponse> responseObserver) {
      // Without an override, callers get an UNIMPLEMENTED status back instead of a response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getIdentifyMethodHelper(), responseObserver);
    }

    /**
     * This is final so that subclasses cannot change the routing; Identify is registered with
     * method id METHODID_IDENTIFY, which MethodHandlers.invoke maps back to this object's
     * identify.
     */
    @Override public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
          getIdentifyMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              TransportModeServiceProto.TMRequest,
              TransportModeServiceProto.TMResponse>(
                this, METHODID_IDENTIFY)));
      return builder.build();
    }
  }

  public static final class TransportModeServiceStub extends AbstractStub<TransportModeServiceStub> {
    /**
     * Only the newStub factory uses this constructor; the public one serves build, which
     * AbstractStub calls when options such as a deadline produce a copy of the stub.
     */
    private TransportModeServiceStub(Channel channel) {
      super(channel);
    }

    public TransportModeServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TransportModeServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new TransportModeServiceStub(channel, callOptions);
    }

    public void identify(TransportModeServiceProto.TMRequest request,
        StreamObserver<TransportModeServiceProto.TMResponse> responseObserver) {
      // This returns at once; the response or error arrives later on responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getIdentifyMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class TransportModeServiceBlockingStub extends AbstractStub<TransportModeServiceBlockingStub> {
    private TransportModeServiceBlockingStub(Channel channel) {
      super(channel);
    }

    public TransportModeServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TransportModeServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new TransportModeServiceBlockingStub(channel, callOptions);
    }

    public TransportModeServiceProto.TMResponse identify(TransportModeServiceProto.TMRequest request) {
      // Blocks the calling thread until the server answers; a failed call is raised as a runtime
      // exception instead of being returned.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getIdentifyMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class TransportModeServiceFutureStub extends AbstractStub<TransportModeServiceFutureStub> {
    private TransportModeServiceFutureStub(Channel channel) {
      super(channel);
    }

    public TransportModeServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TransportModeServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new TransportModeServiceFutureStub(channel, callOptions);
    }

    public ListenableFuture<TransportModeServiceProto.TMResponse> identify(
        TransportModeServiceProto.TMRequest request) {
      // The future completes with the response or fails with the call's error status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getIdentifyMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Links bindService to the switch in MethodHandlers.invoke; both must use the same value.
   */
  public static final int METHODID_IDENTIFY = 0;

  /**
   * A single handler type covers every call shape, and methodId selects the service method inside
   * each invoke.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final TransportModeServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TransportModeServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_IDENTIFY:
          // The unchecked casts rely on bindService pairing this id only with the Identify
          // descriptor's TMRequest and TMResponse types.
          serviceImpl.identify((TransportModeServiceProto.TMRequest) request,
              (StreamObserver<TransportModeServiceProto.TMResponse>) responseObserver);
          break;
        default:
          // This is reached only if a handler was built with an id that no case here handles.
          throw new AssertionError();
      }
    }

    @Override
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // There are no cases, so any call to this overload throws; only the unary Identify method is
      // ever registered.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
