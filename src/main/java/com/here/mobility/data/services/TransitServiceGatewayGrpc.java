/*
 * Defines client and server plumbing for a single unary remote call, Transit, which sends a
 * Transit.TransitRequest and returns a Transit.TransitResponse under the service name
 * mobility.data.services.TransitServiceGateway. The method descriptor and the service descriptor
 * are each built lazily under double-checked locking on the class and cached in volatile fields.
 * Every stub and server binding obtains the method descriptor through getTransitMethodHelper.
 * Clients choose an async, blocking or future stub over a channel, while servers subclass
 * TransitServiceGatewayImplBase, whose bindService routes calls through MethodHandlers using
 * method id 0.
 */
package com.here.mobility.data.services;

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

public final class TransitServiceGatewayGrpc {

  /**
   * The descriptors built below repeat this literal rather than referencing the constant, so the
   * two must stay identical.
   */
  public static final String SERVICE_NAME = "mobility.data.services.TransitServiceGateway";

  // Static method descriptors that strictly reflect the proto.
  public static volatile r0<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethod;

  /**
   * Initialized when the class loads by calling the helper, which at that point finds the cached
   * field still null and builds the descriptor.
   */
  @Deprecated // Use {@link #getTransitMethod()} instead.
  public static final r0<Transit.TransitRequest,
      Transit.TransitResponse> METHOD_TRANSIT = getTransitMethodHelper();

  /**
   * Stays null until getServiceDescriptor first runs, then holds the one shared instance.
   */
  public static volatile e1 serviceDescriptor;

  /**
   * The volatile field is copied into a local, so on the fast path it is read only once. The null
   * check is repeated under the class lock so that two racing threads cannot both build a
   * descriptor.
   */
  public static r0<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethodHelper() {
    r0<Transit.TransitRequest, Transit.TransitResponse> getTransitMethod;
    if ((getTransitMethod = TransitServiceGatewayGrpc.getTransitMethod) == null) {
      synchronized (TransitServiceGatewayGrpc.class) {
        if ((getTransitMethod = TransitServiceGatewayGrpc.getTransitMethod) == null) {
          r0.b<Transit.TransitRequest, Transit.TransitResponse> builder = r0.a();
          builder.setType(r0.d_2.UNARY);
          builder.setFullMethodName(r0.a(
              "mobility.data.services.TransitServiceGateway", "Transit"));
          // Marks the call as sampled for local tracing.
          builder.setSampledToLocalTracing(true);
          // The request marshaller comes from b.a, while the response marshaller is made by
          // ProtoLiteUtils; both are seeded with their message type's default instance.
          builder.setRequestMarshaller(b.a(
              Transit.TransitRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Transit.TransitResponse.getDefaultInstance()));
          // The field is published only after build returns, so any thread that sees it non-null
          // sees a complete descriptor.
          TransitServiceGatewayGrpc.getTransitMethod = getTransitMethod = builder.build();
        }
      }
    }
    return getTransitMethod;
  }

  public static r0<Transit.TransitRequest,
      Transit.TransitResponse> getTransitMethod() {
    return getTransitMethodHelper();
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TransitServiceGatewayStub newStub(f_2 channel) {
    return new TransitServiceGatewayStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TransitServiceGatewayBlockingStub newBlockingStub(
      f_2 channel) {
    return new TransitServiceGatewayBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TransitServiceGatewayFutureStub newFutureStub(
      f_2 channel) {
    return new TransitServiceGatewayFutureStub(channel);
  }

  /**
   * Servers extend this class and override transit; the default implementation answers every call
   * as unimplemented.
   */
  public static abstract class TransitServiceGatewayImplBase implements io.grpc.BindableService {

    public void transit(Transit.TransitRequest request,
        m_2<Transit.TransitResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTransitMethodHelper(), responseObserver);
    }

    /**
     * Registers the one method under this service's descriptor, wrapping this instance in a
     * MethodHandlers tagged with METHODID_TRANSIT.
     */
    @java.lang.Override public final c1 bindService() {
      c1.b builder = c1.a(TransitServiceGatewayGrpc.getServiceDescriptor());
      builder.addMethod(
          getTransitMethodHelper(),
          new l_2(
            new MethodHandlers<
              Transit.TransitRequest,
              Transit.TransitResponse>(
                this, METHODID_TRANSIT)));
      return builder.build();
    }
  }

  public static final class TransitServiceGatewayStub extends a<TransitServiceGatewayStub> {
    private TransitServiceGatewayStub(f_2 channel) {
      super(channel);
    }

    public TransitServiceGatewayStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called to produce a copy of the stub that shares the channel but uses new call options.
     */
    @java.lang.Override
    public TransitServiceGatewayStub build(f_2 channel,
        e_2 callOptions) {
      return new TransitServiceGatewayStub(channel, callOptions);
    }

    public void transit(Transit.TransitRequest request,
        m_2<Transit.TransitResponse> responseObserver) {
      // Starts a new call on the channel using the shared descriptor and this stub's options, then
      // hands the call, the request and the observer to c_2.a.
      c_2.a(
          getChannel().a(getTransitMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class TransitServiceGatewayBlockingStub extends a<TransitServiceGatewayBlockingStub> {
    private TransitServiceGatewayBlockingStub(f_2 channel) {
      super(channel);
    }

    public TransitServiceGatewayBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TransitServiceGatewayBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new TransitServiceGatewayBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the caller until c_2.a yields the response for the given channel, descriptor, options
     * and request.
     */
    public Transit.TransitResponse transit(Transit.TransitRequest request) {
      return c_2.a(
          getChannel(), getTransitMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class TransitServiceGatewayFutureStub extends a<TransitServiceGatewayFutureStub> {
    private TransitServiceGatewayFutureStub(f_2 channel) {
      super(channel);
    }

    public TransitServiceGatewayFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TransitServiceGatewayFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new TransitServiceGatewayFutureStub(channel, callOptions);
    }

    /**
     * Returns at once with a t holding the eventual response, which c_2.a obtains from a new call
     * on the channel.
     */
    public t<Transit.TransitResponse> transit(
        Transit.TransitRequest request) {
      return c_2.a(
          getChannel().a(getTransitMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Used both when binding and when dispatching; the switch in MethodHandlers must have a case for
   * every id handed out.
   */
  public static final int METHODID_TRANSIT = 0;

  /**
   * A single handler object serves either the unary or the streaming shape, choosing the service
   * method by methodId.
   */
  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final TransitServiceGatewayImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TransitServiceGatewayImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_TRANSIT:
          serviceImpl.transit((Transit.TransitRequest) request,
              (m_2<Transit.TransitResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id that has no case.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // No method in this service has a streaming shape, so this switch has only a default and
      // always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Uses the same double-checked pattern as the method helper, building a descriptor named
   * SERVICE_NAME that contains the Transit method.
   */
  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (TransitServiceGatewayGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.addMethod(getTransitMethodHelper());
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
