/*
 * Describes a gRPC service named demand.v3.api.TaxiWebhooks with three unary calls, each taking
 * one update message and answering with Empty. It supplies a server-side base class and three
 * client stub styles around those calls. Method descriptors and the service descriptor are built
 * lazily on first use and cached in static volatile fields, so stub calls and server binding share
 * the same descriptor instances. On the server, bindService registers each descriptor with a
 * MethodHandlers object whose integer id routes the decoded request back to the matching
 * overridable method. Clients choose async callbacks, blocking returns or ListenableFuture
 * results, and each style carries a channel and call options through AbstractStub.
 */
package com.here.mobility.demand.v3.api;

import io.grpc.stub.ServerCalls;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Empty;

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

public final class TaxiWebhooksGrpc {

  /**
   * Prefix of every full method name, e.g. "demand.v3.api.TaxiWebhooks/HandleTaxiRideUpdate", so
   * client and server must use exactly the same string for calls to match.
   */
  public static final String SERVICE_NAME = "demand.v3.api.TaxiWebhooks";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<TaxiRideUpdate,
      Empty> getHandleTaxiRideUpdateMethod;

  /**
   * Double-checked locking: the field is read once into a local so the common path costs a single
   * volatile read, and the second read inside the lock stops two threads that both saw null from
   * building two different descriptors; after the first call the same instance is returned.
   */
  public static MethodDescriptor<TaxiRideUpdate,
      Empty> getHandleTaxiRideUpdateMethod() {
    MethodDescriptor<TaxiRideUpdate, Empty> getHandleTaxiRideUpdateMethod;
    if ((getHandleTaxiRideUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideUpdateMethod) == null) {
      synchronized (TaxiWebhooksGrpc.class) {
        if ((getHandleTaxiRideUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideUpdateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "HandleTaxiRideUpdate"));
          // Marks calls of this method as sampled for local tracing.
          builder.setSampledToLocalTracing(true);
          // Lite marshallers serialize with the protobuf lite runtime and use the default instance
          // as the prototype for parsing incoming bytes.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(TaxiRideUpdate.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
          // The field is assigned only after build() completes, and because it is volatile other
          // threads see either null or a fully configured descriptor.
          TaxiWebhooksGrpc.getHandleTaxiRideUpdateMethod = getHandleTaxiRideUpdateMethod = builder.build();
        }
      }
    }
    return getHandleTaxiRideUpdateMethod;
  }

  /**
   * Same lazy, locked construction as above, for the location update call.
   */
  public static volatile MethodDescriptor<TaxiRideLocationUpdate,
      Empty> getHandleTaxiRideLocationUpdateMethod;

  public static MethodDescriptor<TaxiRideLocationUpdate,
      Empty> getHandleTaxiRideLocationUpdateMethod() {
    MethodDescriptor<TaxiRideLocationUpdate, Empty> getHandleTaxiRideLocationUpdateMethod;
    if ((getHandleTaxiRideLocationUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideLocationUpdateMethod) == null) {
      synchronized (TaxiWebhooksGrpc.class) {
        if ((getHandleTaxiRideLocationUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideLocationUpdateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "HandleTaxiRideLocationUpdate"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(TaxiRideLocationUpdate.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
          TaxiWebhooksGrpc.getHandleTaxiRideLocationUpdateMethod = getHandleTaxiRideLocationUpdateMethod = builder.build();
        }
      }
    }
    return getHandleTaxiRideLocationUpdateMethod;
  }

  /**
   * Same lazy, locked construction as above, for the ETA update call.
   */
  public static volatile MethodDescriptor<TaxiRideETAUpdate,
      Empty> getHandleTaxiRideETAUpdateMethod;

  public static MethodDescriptor<TaxiRideETAUpdate,
      Empty> getHandleTaxiRideETAUpdateMethod() {
    MethodDescriptor<TaxiRideETAUpdate, Empty> getHandleTaxiRideETAUpdateMethod;
    if ((getHandleTaxiRideETAUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideETAUpdateMethod) == null) {
      synchronized (TaxiWebhooksGrpc.class) {
        if ((getHandleTaxiRideETAUpdateMethod = TaxiWebhooksGrpc.getHandleTaxiRideETAUpdateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "HandleTaxiRideETAUpdate"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(TaxiRideETAUpdate.DEFAULT_INSTANCE));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
          TaxiWebhooksGrpc.getHandleTaxiRideETAUpdateMethod = getHandleTaxiRideETAUpdateMethod = builder.build();
        }
      }
    }
    return getHandleTaxiRideETAUpdateMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TaxiWebhooksStub newStub(Channel channel) {
    return new TaxiWebhooksStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static TaxiWebhooksBlockingStub newBlockingStub(
      Channel channel) {
    return new TaxiWebhooksBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static TaxiWebhooksFutureStub newFutureStub(
      Channel channel) {
    return new TaxiWebhooksFutureStub(channel);
  }

  /**
   * Subclasses override the handlers they support; any handler left alone answers the client with
   * an UNIMPLEMENTED status naming the method.
   */
  public static abstract class TaxiWebhooksImplBase implements BindableService {

    public void handleTaxiRideUpdate(TaxiRideUpdate request,
        StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHandleTaxiRideUpdateMethod(), responseObserver);
    }

    public void handleTaxiRideLocationUpdate(TaxiRideLocationUpdate request,
        StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHandleTaxiRideLocationUpdateMethod(), responseObserver);
    }

    public void handleTaxiRideETAUpdate(TaxiRideETAUpdate request,
        StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHandleTaxiRideETAUpdateMethod(), responseObserver);
    }

    /**
     * Final, so routing cannot be changed by subclasses; each registration pairs a descriptor with
     * a MethodHandlers id, and that id must match a case in MethodHandlers.invoke or the call ends
     * in an AssertionError.
     */
    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
            getHandleTaxiRideUpdateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<TaxiRideUpdate, Empty>(
                this, METHODID_HANDLE_TAXI_RIDE_UPDATE)));
      builder.addMethod(
            getHandleTaxiRideLocationUpdateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<TaxiRideLocationUpdate, Empty>(
                this, METHODID_HANDLE_TAXI_RIDE_LOCATION_UPDATE)));
      builder.addMethod(
            getHandleTaxiRideETAUpdateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<TaxiRideETAUpdate, Empty>(
                this, METHODID_HANDLE_TAXI_RIDE_ETAUPDATE)));
      return builder.build();
    }
  }

  /**
   * Methods such as withDeadline on AbstractStub call build to create a new stub with changed
   * options, leaving this stub unchanged.
   */
  public static final class TaxiWebhooksStub extends AbstractStub<TaxiWebhooksStub> {
    public TaxiWebhooksStub(Channel channel) {
      // The one-argument constructors all start from io.grpc.CallOptions.a as call options. The two-argument
      // form keeps the options it is given.
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiWebhooksStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever options change, so it must return the same stub type to
     * keep the fluent with... calls typed.
     */
    @Override
    public TaxiWebhooksStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TaxiWebhooksStub(channel, callOptions);
    }

    /**
     * Returns at once; the reply or the error status is delivered later to responseObserver.
     */
    public void handleTaxiRideUpdate(TaxiRideUpdate request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(getChannel().newCall(getHandleTaxiRideUpdateMethod(), getCallOptions()), request, responseObserver);
    }

    public void handleTaxiRideLocationUpdate(TaxiRideLocationUpdate request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(getChannel().newCall(getHandleTaxiRideLocationUpdateMethod(), getCallOptions()), request, responseObserver);
    }

    public void handleTaxiRideETAUpdate(TaxiRideETAUpdate request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(getChannel().newCall(getHandleTaxiRideETAUpdateMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each call waits on the calling thread for the server's reply; a failed call is thrown as a
   * StatusRuntimeException rather than returned.
   */
  public static final class TaxiWebhooksBlockingStub extends AbstractStub<TaxiWebhooksBlockingStub> {
    public TaxiWebhooksBlockingStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiWebhooksBlockingStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TaxiWebhooksBlockingStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TaxiWebhooksBlockingStub(channel, callOptions);
    }

    public Empty handleTaxiRideUpdate(TaxiRideUpdate request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHandleTaxiRideUpdateMethod(), getCallOptions(), request);
    }

    public Empty handleTaxiRideLocationUpdate(TaxiRideLocationUpdate request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHandleTaxiRideLocationUpdateMethod(), getCallOptions(), request);
    }

    public Empty handleTaxiRideETAUpdate(TaxiRideETAUpdate request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHandleTaxiRideETAUpdateMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each call returns at once with a future that completes with Empty or fails with the call's
   * status.
   */
  public static final class TaxiWebhooksFutureStub extends AbstractStub<TaxiWebhooksFutureStub> {
    public TaxiWebhooksFutureStub(Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiWebhooksFutureStub(Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TaxiWebhooksFutureStub build(Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TaxiWebhooksFutureStub(channel, callOptions);
    }

    public ListenableFuture<Empty> handleTaxiRideUpdate(
        TaxiRideUpdate request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(getHandleTaxiRideUpdateMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Empty> handleTaxiRideLocationUpdate(
        TaxiRideLocationUpdate request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(getHandleTaxiRideLocationUpdateMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Empty> handleTaxiRideETAUpdate(
        TaxiRideETAUpdate request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(getHandleTaxiRideETAUpdateMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids only select a branch in MethodHandlers.invoke, so each must be distinct and each
   * must have a matching case there.
   */
  public static final int METHODID_HANDLE_TAXI_RIDE_UPDATE = 0;
  public static final int METHODID_HANDLE_TAXI_RIDE_LOCATION_UPDATE = 1;
  public static final int METHODID_HANDLE_TAXI_RIDE_ETAUPDATE = 2;

  /**
   * Implements every server call shape so one class can back any method kind; only the unary
   * invoke does real work for this service.
   */
  private static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      BidiStreamingMethod<Req, Resp> {
    /**
     * The object whose bindService created this handler, so a subclass's overrides are the ones
     * invoked.
     */
    public final TaxiWebhooksImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TaxiWebhooksImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id with the descriptor whose
     * marshaller produces that request type; e.g. id 1 always arrives with a
     * TaxiRideLocationUpdate.
     */
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_HANDLE_TAXI_RIDE_UPDATE:
          serviceImpl.handleTaxiRideUpdate((TaxiRideUpdate) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_HANDLE_TAXI_RIDE_LOCATION_UPDATE:
          serviceImpl.handleTaxiRideLocationUpdate((TaxiRideLocationUpdate) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_HANDLE_TAXI_RIDE_ETAUPDATE:
          serviceImpl.handleTaxiRideETAUpdate((TaxiRideETAUpdate) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        default:
          // Reached only for an id other than 0, 1 or 2, which bindService never passes.
          throw new AssertionError();
      }
    }

    // The service has no streaming-request methods.
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // No case exists, so any id reaches the AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached once built; read and written only through getServiceDescriptor.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Same lazy, double-checked pattern as the method getters; calling those getters while already
   * holding the class lock does not deadlock because Java monitors are reentrant.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TaxiWebhooksGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          MethodDescriptor<TaxiRideUpdate, Empty> handleTaxiRideUpdateMethod = getHandleTaxiRideUpdateMethod();
          // Throws a NullPointerException with message "method" if a getter ever returned null,
          // before a half-filled descriptor could be built.
          com.google.common.base.Preconditions.checkNotNull(handleTaxiRideUpdateMethod, "method");
          builder.addMethod(handleTaxiRideUpdateMethod);
          MethodDescriptor<TaxiRideLocationUpdate, Empty> handleTaxiRideLocationUpdateMethod = getHandleTaxiRideLocationUpdateMethod();
          com.google.common.base.Preconditions.checkNotNull(handleTaxiRideLocationUpdateMethod, "method");
          builder.addMethod(handleTaxiRideLocationUpdateMethod);
          MethodDescriptor<TaxiRideETAUpdate, Empty> handleTaxiRideETAUpdateMethod = getHandleTaxiRideETAUpdateMethod();
          com.google.common.base.Preconditions.checkNotNull(handleTaxiRideETAUpdateMethod, "method");
          builder.addMethod(handleTaxiRideETAUpdateMethod);
          // Methods are added in a fixed order, and the result is published only after the full
          // build, mirroring the method descriptors.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
