package com.here.mobility.demand.v3.api;

import b.a.c.b.a.k_2;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.BindableService;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import e.a.e.f_2;
import e.a.e.h_2;
import e.a.e.j_2;
import e.a.e.l;
import io.grpc.stub.StreamObserver;
import io.grpc.Channel;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;

import java.util.List;

public final class CoverageGrpc {

  /**
   * Prefix of the method's full name; client and server must use the same string.
   */
  public static final java.lang.String SERVICE_NAME = "demand.v3.api.Coverage";

  public static volatile MethodDescriptor<GetTransportCoverageRequest,
      TransportCoverageResponse> getGetTransportCoverageMethod;

  public static MethodDescriptor<GetTransportCoverageRequest,
      TransportCoverageResponse> getGetTransportCoverageMethod() {
    MethodDescriptor<GetTransportCoverageRequest, TransportCoverageResponse> getGetTransportCoverageMethod;
    // Lazy build with double-checked locking. The volatile field is read into a local so each path
    // reads it once outside the lock.
    if ((getGetTransportCoverageMethod = CoverageGrpc.getGetTransportCoverageMethod) == null) {
      synchronized (CoverageGrpc.class) {
        if ((getGetTransportCoverageMethod = CoverageGrpc.getGetTransportCoverageMethod) == null) {
          aa.a_2 builder = MethodDescriptor.newBuilder();
          // The one RPC here sends one request and gets one response.
          builder.c = aa.c_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetTransportCoverage");
          builder.h = true;
          // Request and response handling is built from the two types' default instances.
          builder.a = ProtoLiteUtils.marshaller(GetTransportCoverageRequest.DEFAULT_INSTANCE);
          builder.b = ProtoLiteUtils.marshaller(TransportCoverageResponse.DEFAULT_INSTANCE);
          CoverageGrpc.getGetTransportCoverageMethod = getGetTransportCoverageMethod =
              builder.a();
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
      // Subclasses override this. The base body only hands the method and observer to k_2.a.
      CodedInputStream.a(getGetTransportCoverageMethod(), responseObserver);
    }

    public final ServerServiceDefinition bindService() {
      ma.a_2 builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // The handler's id must match a case in MethodHandlers.invoke.
      builder.a(
            getGetTransportCoverageMethod(),
            new l(
              new MethodHandlers<
                GetTransportCoverageRequest,
                TransportCoverageResponse>(
                  this, METHODID_GET_TRANSPORT_COVERAGE)));
      return builder.a();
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
      return new CoverageStub(channel, callOptions);
    }

    public void getTransportCoverage(GetTransportCoverageRequest request,
        StreamObserver<TransportCoverageResponse> responseObserver) {
      d.a.b.a.a_2.a(this, getChannel(), getGetTransportCoverageMethod(), request, responseObserver);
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
      return d.a.b.a.a_2.a(this, getChannel(), getGetTransportCoverageMethod(), request);
    }
  }

  /**
   * Ids index the switch in MethodHandlers; a new RPC needs a new id and a new case.
   */
  public static final int METHODID_GET_TRANSPORT_COVERAGE = 0;

  private static final class MethodHandlers<Req, Resp> implements
      GeneratedMessageLite.MethodToInvoke<Req, Resp>,
      BoolValue<Req, Resp>,
      e.a.e.g_2<Req, Resp>,
      CallOptions<Req, Resp> {
    public final CoverageImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(CoverageImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_TRANSPORT_COVERAGE:
          serviceImpl.getTransportCoverage((GetTransportCoverageRequest) request,
              (StreamObserver<TransportCoverageResponse>) responseObserver);
          break;
        default:
          // Only reachable if bindService registers an id with no case here.
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // No method here takes a stream of requests, so this overload always throws.
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method getter; the descriptor is built once and then
    // shared.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CoverageGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          pa.a_2 builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          MethodDescriptor<GetTransportCoverageRequest, TransportCoverageResponse> method =
              getGetTransportCoverageMethod();
          List methods = builder.b_4;
          // Null check before the method is registered on the descriptor builder
          CodedInputStream.c(method, "method");
          // The list is filled before builder.a() builds the descriptor, so adding after that
          // would not register a method.
          methods.add(method);
          serviceDescriptor = result = builder.a();
        }
      }
    }
    return result;
  }
}
