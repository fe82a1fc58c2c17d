/*
 * Client and server plumbing for the gRPC service demand.v2.webhooks.DemandWebhooksAPI, which has
 * three unary calls; each sends a ride, ETA or vehicle-location update and gets an Empty message
 * back. Each method descriptor and the service descriptor is built lazily, once, under a lock on
 * this class, and cached in a volatile static field. Every stub call and the server binding fetch
 * them through the getters. Clients get an async, blocking or future stub from a Channel. Servers
 * subclass DemandWebhooksAPIImplBase, whose bindService routes incoming calls through
 * MethodHandlers by integer method id to the overridden handlers.
 */
package com.here.mobility.demand.v2.webhooks;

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
 * <pre>
 * Webhooks provided by a client
 * </pre>
 */
public final class DemandWebhooksAPIGrpc {

  /**
   * The same service name is also written literally in each method getter and combined there with
   * the method name, for example into demand.v2.webhooks.DemandWebhooksAPI/HandleRideUpdate, so
   * renaming the service means changing those strings too.
   */
  public static final String SERVICE_NAME = "demand.v2.webhooks.DemandWebhooksAPI";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.webhooks.RideUpdate,
      com.here.mobility.demand.v2.common.Empty> getHandleRideUpdateMethod;

  /**
   * Double-checked locking: the volatile cache is read once into a local, and only when it is null
   * does the method take the class lock, re-read and build, so concurrent first callers share one
   * descriptor and later calls skip the lock entirely.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.webhooks.RideUpdate,
      com.here.mobility.demand.v2.common.Empty> getHandleRideUpdateMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.webhooks.RideUpdate, com.here.mobility.demand.v2.common.Empty> getHandleRideUpdateMethod;
    // Copying the volatile field into a local keeps the fast path to a single volatile read and
    // guarantees the value checked is the value returned.
    if ((getHandleRideUpdateMethod = DemandWebhooksAPIGrpc.getHandleRideUpdateMethod) == null) {
      synchronized (DemandWebhooksAPIGrpc.class) {
        // Second check under the lock, because another thread may have built and stored the
        // descriptor while this one was waiting.
        if ((getHandleRideUpdateMethod = DemandWebhooksAPIGrpc.getHandleRideUpdateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // UNARY means exactly one request and one response per call; the stubs and bindService
          // below all rely on this shape.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.webhooks.DemandWebhooksAPI", "HandleRideUpdate"));
          // Marks calls of this method as eligible for sampling by local tracing.
          builder.setSampledToLocalTracing(true);
          // Protobuf-lite marshallers use each message's default instance as the parsing
          // prototype: RideUpdate for the request and Empty for the response.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.demand.v2.webhooks.RideUpdate.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.demand.v2.common.Empty.getDefaultInstance()));
          // The descriptor is stored in the volatile field only after it is fully built, so
          // threads reading outside the lock never see a partly built object.
          DemandWebhooksAPIGrpc.getHandleRideUpdateMethod = getHandleRideUpdateMethod = builder.build();
        }
      }
    }
    return getHandleRideUpdateMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.webhooks.ETAUpdate,
      com.here.mobility.demand.v2.common.Empty> getHandleETAUpdateMethod;

  /**
   * Same lazy, lock-guarded, build-once pattern as getHandleRideUpdateMethod, here for
   * HandleETAUpdate with an ETAUpdate request.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.webhooks.ETAUpdate,
      com.here.mobility.demand.v2.common.Empty> getHandleETAUpdateMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.webhooks.ETAUpdate, com.here.mobility.demand.v2.common.Empty> getHandleETAUpdateMethod;
    if ((getHandleETAUpdateMethod = DemandWebhooksAPIGrpc.getHandleETAUpdateMethod) == null) {
      synchronized (DemandWebhooksAPIGrpc.class) {
        if ((getHandleETAUpdateMethod = DemandWebhooksAPIGrpc.getHandleETAUpdateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.webhooks.DemandWebhooksAPI", "HandleETAUpdate"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.demand.v2.webhooks.ETAUpdate.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.demand.v2.common.Empty.getDefaultInstance()));
          DemandWebhooksAPIGrpc.getHandleETAUpdateMethod = getHandleETAUpdateMethod = builder.build();
        }
      }
    }
    return getHandleETAUpdateMethod;
  }

  public static volatile MethodDescriptor<com.here.mobility.demand.v2.webhooks.LocationUpdate,
      com.here.mobility.demand.v2.common.Empty> getHandleLocationUpdateMethod;

  /**
   * Same lazy, lock-guarded, build-once pattern as getHandleRideUpdateMethod, here for
   * HandleLocationUpdate with a LocationUpdate request.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.webhooks.LocationUpdate,
      com.here.mobility.demand.v2.common.Empty> getHandleLocationUpdateMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.webhooks.LocationUpdate, com.here.mobility.demand.v2.common.Empty> getHandleLocationUpdateMethod;
    if ((getHandleLocationUpdateMethod = DemandWebhooksAPIGrpc.getHandleLocationUpdateMethod) == null) {
      synchronized (DemandWebhooksAPIGrpc.class) {
        if ((getHandleLocationUpdateMethod = DemandWebhooksAPIGrpc.getHandleLocationUpdateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.webhooks.DemandWebhooksAPI", "HandleLocationUpdate"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.demand.v2.webhooks.LocationUpdate.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.here.mobility.demand.v2.common.Empty.getDefaultInstance()));
          DemandWebhooksAPIGrpc.getHandleLocationUpdateMethod = getHandleLocationUpdateMethod = builder.build();
        }
      }
    }
    return getHandleLocationUpdateMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DemandWebhooksAPIStub newStub(Channel channel) {
    // The new stub starts with default CallOptions; its inherited with-methods return adjusted
    // copies through build rather than changing this stub.
    return new DemandWebhooksAPIStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DemandWebhooksAPIBlockingStub newBlockingStub(
      Channel channel) {
    // Each call on this stub holds the calling thread until the server answers or the call fails.
    return new DemandWebhooksAPIBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DemandWebhooksAPIFutureStub newFutureStub(
      Channel channel) {
    return new DemandWebhooksAPIFutureStub(channel);
  }

  /**
   * <pre>
   * Webhooks provided by a client
   * </pre>
   */
  public static abstract class DemandWebhooksAPIImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * This service is called to push an update of a ride.
     * </pre>
     */
    public void handleRideUpdate(com.here.mobility.demand.v2.webhooks.RideUpdate request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      // Default used when a server does not override this handler: the call is answered with an
      // UNIMPLEMENTED status and the update is not processed.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHandleRideUpdateMethod(), responseObserver);
    }

    /**
     * <pre>
     * This service is called to push an update of estimated ride time (ETA).
     * </pre>
     */
    public void handleETAUpdate(com.here.mobility.demand.v2.webhooks.ETAUpdate request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      // Unoverridden default: replies UNIMPLEMENTED for ETA updates.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHandleETAUpdateMethod(), responseObserver);
    }

    /**
     * <pre>
     * This service is called to push an update of vehicle location.
     * </pre>
     */
    public void handleLocationUpdate(com.here.mobility.demand.v2.webhooks.LocationUpdate request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      // Unoverridden default: replies UNIMPLEMENTED for location updates.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHandleLocationUpdateMethod(), responseObserver);
    }

    /**
     * Final, so subclasses change behaviour only by overriding the three handlers; routing stays
     * fixed, pairing each descriptor with a MethodHandlers that holds this instance and the
     * matching method id.
     */
    @Override public final ServerServiceDefinition bindService() {
      // ServerServiceDefinition checks on build that the added methods match the ones listed in
      // this descriptor, so a method added here must also be added in getServiceDescriptor.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(DemandWebhooksAPIGrpc.getServiceDescriptor());
      // asyncUnaryCall adapts the handler to a unary server call; the id passed here is the value
      // MethodHandlers.invoke switches on, so each id must be paired with its own method's
      // descriptor.
      builder.addMethod(
          getHandleRideUpdateMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.here.mobility.demand.v2.webhooks.RideUpdate,
              com.here.mobility.demand.v2.common.Empty>(
                this, METHODID_HANDLE_RIDE_UPDATE)));
      builder.addMethod(
          getHandleETAUpdateMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.here.mobility.demand.v2.webhooks.ETAUpdate,
              com.here.mobility.demand.v2.common.Empty>(
                this, METHODID_HANDLE_ETAUPDATE)));
      builder.addMethod(
          getHandleLocationUpdateMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.here.mobility.demand.v2.webhooks.LocationUpdate,
              com.here.mobility.demand.v2.common.Empty>(
                this, METHODID_HANDLE_LOCATION_UPDATE)));
      return builder.build();
    }
  }

  /**
   * <pre>
   * Webhooks provided by a client
   * </pre>
   */
  public static final class DemandWebhooksAPIStub extends AbstractStub<DemandWebhooksAPIStub> {
    /**
     * Private, so outside code gets this stub through newStub, which uses default call options.
     */
    private DemandWebhooksAPIStub(Channel channel) {
      super(channel);
    }

    public DemandWebhooksAPIStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever call options change, for example a deadline or executor,
     * producing a fresh stub on the same channel.
     */
    @Override
    public DemandWebhooksAPIStub build(Channel channel,
        CallOptions callOptions) {
      return new DemandWebhooksAPIStub(channel, callOptions);
    }

    /**
     * <pre>
     * This service is called to push an update of a ride.
     * </pre>
     */
    public void handleRideUpdate(com.here.mobility.demand.v2.webhooks.RideUpdate request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      // Starts the call and returns at once; the response or error is delivered later to
      // responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getHandleRideUpdateMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * This service is called to push an update of estimated ride time (ETA).
     * </pre>
     */
    public void handleETAUpdate(com.here.mobility.demand.v2.webhooks.ETAUpdate request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getHandleETAUpdateMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * This service is called to push an update of vehicle location.
     * </pre>
     */
    public void handleLocationUpdate(com.here.mobility.demand.v2.webhooks.LocationUpdate request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getHandleLocationUpdateMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Webhooks provided by a client
   * </pre>
   */
  public static final class DemandWebhooksAPIBlockingStub extends AbstractStub<DemandWebhooksAPIBlockingStub> {
    /**
     * Private, so outside code gets this stub through newBlockingStub.
     */
    private DemandWebhooksAPIBlockingStub(Channel channel) {
      super(channel);
    }

    public DemandWebhooksAPIBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the stub with new options on the same channel, as AbstractStub requires.
     */
    @Override
    public DemandWebhooksAPIBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new DemandWebhooksAPIBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * This service is called to push an update of a ride.
     * </pre>
     */
    public com.here.mobility.demand.v2.common.Empty handleRideUpdate(com.here.mobility.demand.v2.webhooks.RideUpdate request) {
      // Waits for the single response and returns it; a failed call is thrown as a
      // StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHandleRideUpdateMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * This service is called to push an update of estimated ride time (ETA).
     * </pre>
     */
    public com.here.mobility.demand.v2.common.Empty handleETAUpdate(com.here.mobility.demand.v2.webhooks.ETAUpdate request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHandleETAUpdateMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * This service is called to push an update of vehicle location.
     * </pre>
     */
    public com.here.mobility.demand.v2.common.Empty handleLocationUpdate(com.here.mobility.demand.v2.webhooks.LocationUpdate request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHandleLocationUpdateMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Webhooks provided by a client
   * </pre>
   */
  public static final class DemandWebhooksAPIFutureStub extends AbstractStub<DemandWebhooksAPIFutureStub> {
    /**
     * Private, so outside code gets this stub through newFutureStub.
     */
    private DemandWebhooksAPIFutureStub(Channel channel) {
      super(channel);
    }

    public DemandWebhooksAPIFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the stub with new options on the same channel, as AbstractStub requires.
     */
    @Override
    public DemandWebhooksAPIFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new DemandWebhooksAPIFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * This service is called to push an update of a ride.
     * </pre>
     */
    public ListenableFuture<com.here.mobility.demand.v2.common.Empty> handleRideUpdate(
        com.here.mobility.demand.v2.webhooks.RideUpdate request) {
      // Returns a Guava ListenableFuture that completes with the Empty response or fails with the
      // call's status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getHandleRideUpdateMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * This service is called to push an update of estimated ride time (ETA).
     * </pre>
     */
    public ListenableFuture<com.here.mobility.demand.v2.common.Empty> handleETAUpdate(
        com.here.mobility.demand.v2.webhooks.ETAUpdate request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getHandleETAUpdateMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * This service is called to push an update of vehicle location.
     * </pre>
     */
    public ListenableFuture<com.here.mobility.demand.v2.common.Empty> handleLocationUpdate(
        com.here.mobility.demand.v2.webhooks.LocationUpdate request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getHandleLocationUpdateMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link each registration in bindService to a case in MethodHandlers.invoke, so the
   * values must stay distinct.
   */
  public static final int METHODID_HANDLE_RIDE_UPDATE = 0;
  public static final int METHODID_HANDLE_ETAUPDATE = 1;
  public static final int METHODID_HANDLE_LOCATION_UPDATE = 2;

  /**
   * Implements all four call-shape interfaces so one class fits any kind of method, although
   * bindService only ever wraps it as a unary call.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final DemandWebhooksAPIImplBase serviceImpl;
    /**
     * Selects which handler of serviceImpl receives the calls routed through this instance.
     */
    public final int methodId;

    public MethodHandlers(DemandWebhooksAPIImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_HANDLE_RIDE_UPDATE:
          serviceImpl.handleRideUpdate((com.here.mobility.demand.v2.webhooks.RideUpdate) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        case METHODID_HANDLE_ETAUPDATE:
          serviceImpl.handleETAUpdate((com.here.mobility.demand.v2.webhooks.ETAUpdate) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        case METHODID_HANDLE_LOCATION_UPDATE:
          serviceImpl.handleLocationUpdate((com.here.mobility.demand.v2.webhooks.LocationUpdate) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        default:
          // Reached only for an id not listed above, which bindService never passes.
          throw new AssertionError();
      }
    }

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
   * Cached descriptor listing all three methods, built on first use by getServiceDescriptor and
   * shared with bindService.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked locking as the method getters. The nested getter calls take the class lock
   * again, which Java monitors allow for the thread that already holds it.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DemandWebhooksAPIGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getHandleRideUpdateMethod());
          builder.addMethod(getHandleETAUpdateMethod());
          builder.addMethod(getHandleLocationUpdateMethod());
          // The descriptor is stored in the volatile field only after all three methods are added.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
