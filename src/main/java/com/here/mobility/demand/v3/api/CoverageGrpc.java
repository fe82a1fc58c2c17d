/*
 * Declares the client and server bindings for a gRPC service named demand.v3.api.Coverage, which
 * has one unary call, GetTransportCoverage, from GetTransportCoverageRequest to
 * TransportCoverageResponse. The method descriptor and the service descriptor are each built
 * lazily once and then shared by all stubs and by the server binding. Clients create an async,
 * blocking or future stub over a Channel. Servers subclass CoverageImplBase, override
 * getTransportCoverage and register the result of bindService, which routes incoming calls through
 * MethodHandlers by method id.
 */
package com.here.mobility.demand.v3.api;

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

public final class CoverageGrpc {

  /**
   * generateFullMethodName joins this with the method name, so the call is addressed as
   * demand.v3.api.Coverage/GetTransportCoverage.
   */
  public static final java.lang.String SERVICE_NAME = "demand.v3.api.Coverage";

  public static volatile MethodDescriptor<GetTransportCoverageRequest,
      TransportCoverageResponse> getGetTransportCoverageMethod;

  public static MethodDescriptor<GetTransportCoverageRequest,
      TransportCoverageResponse> getGetTransportCoverageMethod() {
    // The local copy lets the fast path read the volatile field once; the second read under the
    // class lock stops two threads from building separate descriptors.
    MethodDescriptor<GetTransportCoverageRequest, TransportCoverageResponse> getGetTransportCoverageMethod;
    if ((getGetTransportCoverageMethod = CoverageGrpc.getGetTransportCoverageMethod) == null) {
      synchronized (CoverageGrpc.class) {
        if ((getGetTransportCoverageMethod = CoverageGrpc.getGetTransportCoverageMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetTransportCoverage"));
          // Lets gRPC's local tracing sample calls to this method.
          builder.setSampledToLocalTracing(true);
          // Both marshallers encode and decode with the lite message types, using each type's
          // DEFAULT_INSTANCE.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetTransportCoverageRequest.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(TransportCoverageResponse.DEFAULT_INSTANCE));
          CoverageGrpc.getGetTransportCoverageMethod = getGetTransportCoverageMethod =
              builder.build();
        }
      }
    }
    return getGetTransportCoverageMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CoverageStub newStub(Channel channel) {
    return new CoverageStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static CoverageBlockingStub newBlockingStub(
      Channel channel) {
    return new CoverageBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CoverageFutureStub newFutureStub(
      Channel channel) {
    return new CoverageFutureStub(channel);
  }

  public static abstract class CoverageImplBase implements BindableService {

    public void getTransportCoverage(GetTransportCoverageRequest request,
        StreamObserver<TransportCoverageResponse> responseObserver) {
      // Unless a subclass overrides this method, the server answers every call with an
      // UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTransportCoverageMethod(), responseObserver);
    }

    public final ServerServiceDefinition bindService() {
      // Both descriptors come from the cached getters, so the service descriptor and the added
      // method refer to the same MethodDescriptor object.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
            getGetTransportCoverageMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetTransportCoverageRequest,
                TransportCoverageResponse>(
                  this, METHODID_GET_TRANSPORT_COVERAGE)));
      return builder.build();
    }
  }

  public static final class CoverageStub extends AbstractStub<CoverageStub> {
    public CoverageStub(Channel channel) {
      // One-argument constructors use io.grpc.CallOptions.a as the call options.
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public CoverageStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CoverageStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      // AbstractStub calls build when call options change, for example with a new deadline, so
      // each variant is a new stub of the same type.
      return new CoverageStub(channel, callOptions);
    }

    public void getTransportCoverage(GetTransportCoverageRequest request,
        StreamObserver<TransportCoverageResponse> responseObserver) {
      // Returns at once; the response or the error is delivered to responseObserver when the call
      // completes.
      ClientCalls.asyncUnaryCall(getChannel().newCall(getGetTransportCoverageMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class CoverageBlockingStub extends AbstractStub<CoverageBlockingStub> {
    public CoverageBlockingStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public CoverageBlockingStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CoverageBlockingStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new CoverageBlockingStub(channel, callOptions);
    }

    public TransportCoverageResponse getTransportCoverage(GetTransportCoverageRequest request) {
      // Blocks the calling thread until the response arrives; a failed call is thrown as a
      // StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetTransportCoverageMethod(), getCallOptions(), request);
    }
  }

  public static final class CoverageFutureStub extends AbstractStub<CoverageFutureStub> {
    public CoverageFutureStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public CoverageFutureStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public CoverageFutureStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new CoverageFutureStub(channel, callOptions);
    }

    public ListenableFuture<TransportCoverageResponse> getTransportCoverage(
        GetTransportCoverageRequest request) {
      // Returns at once; the future completes with the response or fails with the call's status.
      return ClientCalls.futureUnaryCall(getChannel().newCall(getGetTransportCoverageMethod(), getCallOptions()), request);
    }
  }

  /**
   * Passed to MethodHandlers by bindService so that invoke can tell which service method to call.
   */
  public static final int METHODID_GET_TRANSPORT_COVERAGE = 0;

  private static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      BidiStreamingMethod<Req, Resp> {
    public final CoverageImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(CoverageImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Dispatches on the method id; any id other than METHODID_GET_TRANSPORT_COVERAGE raises
      // AssertionError.
      switch (methodId) {
        case METHODID_GET_TRANSPORT_COVERAGE:
          serviceImpl.getTransportCoverage((GetTransportCoverageRequest) request,
              (StreamObserver<TransportCoverageResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The service has only a unary method, so this streaming entry point has no case and throws
      // for every id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Uses the same lazy, double-checked pattern as getGetTransportCoverageMethod, so all callers
    // get one shared descriptor.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CoverageGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          MethodDescriptor<GetTransportCoverageRequest, TransportCoverageResponse> method =
              getGetTransportCoverageMethod();
          // Null check before the method is registered on the descriptor builder
          com.google.common.base.Preconditions.checkNotNull(method, "method");
          // The list is filled before builder.build() builds the descriptor, so adding after that
          // would not register a method.
          builder.addMethod(method);
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
