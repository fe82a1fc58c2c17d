/*
 * Describes the two unary calls of the gRPC service events.v1.EventsCollector and provides the
 * client stubs and the server base class that use them. Each method descriptor is built lazily,
 * only once, with protobuf-lite marshallers made from the message default instances, and is cached
 * in a volatile static field. Every stub call and the server binding fetch descriptors through the
 * helper methods. On the server side, bindService pairs each descriptor with a MethodHandlers
 * object whose integer id routes the request back to the matching overridable method of
 * EventsCollectorImplBase.
 */
package com.here.mobility.sdk.events.v1;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Empty;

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
 * Events reporting.
 * </pre>
 */
public final class EventsCollectorGrpc {

  /**
   * Must match the service part of the full method names built below; the service descriptor is
   * registered under this name.
   */
  public static final String SERVICE_NAME = "events.v1.EventsCollector";

  // Static method descriptors that strictly reflect the proto.
  @Deprecated // Use {@link #getReportEventsMethod()} instead. 
  public static final MethodDescriptor<ReportEventsRequest, ReportEventsResponse> METHOD_REPORT_EVENTS = getReportEventsMethodHelper();

  /**
   * This cache field has no initializer, so the value the helper stored while METHOD_REPORT_EVENTS
   * was being initialized is kept when class initialization reaches this declaration.
   */
  public static volatile MethodDescriptor<ReportEventsRequest, ReportEventsResponse> getReportEventsMethod;

  public static MethodDescriptor<ReportEventsRequest, ReportEventsResponse> getReportEventsMethod() {
    return getReportEventsMethodHelper();
  }

  /**
   * Double-checked locking: the volatile field is copied into a local, read again under the class
   * lock, and built only if it is still null, so every caller gets the same descriptor instance.
   */
  public static MethodDescriptor<ReportEventsRequest, ReportEventsResponse> getReportEventsMethodHelper() {
    MethodDescriptor<ReportEventsRequest, ReportEventsResponse> getReportEventsMethod;
    if ((getReportEventsMethod = EventsCollectorGrpc.getReportEventsMethod) == null) {
      synchronized (EventsCollectorGrpc.class) {
        if ((getReportEventsMethod = EventsCollectorGrpc.getReportEventsMethod) == null) {
          MethodDescriptor.Builder<ReportEventsRequest, ReportEventsResponse> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the service and method names with a slash, giving
          // events.v1.EventsCollector/ReportEvents, the path that client and server must agree on.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "events.v1.EventsCollector", "ReportEvents"));
          builder.setSampledToLocalTracing(true);
          // The default instances act as templates that the marshallers use to parse request and
          // response bytes.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              ReportEventsRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              ReportEventsResponse.getDefaultInstance()));
          EventsCollectorGrpc.getReportEventsMethod = getReportEventsMethod = builder.build();
        }
      }
    }
    return getReportEventsMethod;
  }
  @Deprecated // Use {@link #getReportProbeEventsMethod()} instead. 
  public static final MethodDescriptor<ReportProbeEventsRequest, Empty> METHOD_REPORT_PROBE_EVENTS = getReportProbeEventsMethodHelper();

  public static volatile MethodDescriptor<ReportProbeEventsRequest, Empty> getReportProbeEventsMethod;

  public static MethodDescriptor<ReportProbeEventsRequest, Empty> getReportProbeEventsMethod() {
    return getReportProbeEventsMethodHelper();
  }

  /**
   * Built the same lazy, locked way as the ReportEvents descriptor; its response is the empty
   * protobuf message.
   */
  public static MethodDescriptor<ReportProbeEventsRequest, Empty> getReportProbeEventsMethodHelper() {
    MethodDescriptor<ReportProbeEventsRequest, Empty> getReportProbeEventsMethod;
    if ((getReportProbeEventsMethod = EventsCollectorGrpc.getReportProbeEventsMethod) == null) {
      synchronized (EventsCollectorGrpc.class) {
        if ((getReportProbeEventsMethod = EventsCollectorGrpc.getReportProbeEventsMethod) == null) {
          MethodDescriptor.Builder<ReportProbeEventsRequest, Empty> builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "events.v1.EventsCollector", "ReportProbeEvents"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              ReportProbeEventsRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Empty.getDefaultInstance()));
          EventsCollectorGrpc.getReportProbeEventsMethod = getReportProbeEventsMethod = builder.build();
        }
      }
    }
    return getReportProbeEventsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventsCollectorStub newStub(Channel channel) {
    // The async stub delivers results only through the StreamObserver passed to each call.
    return new EventsCollectorStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EventsCollectorBlockingStub newBlockingStub(
      Channel channel) {
    return new EventsCollectorBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EventsCollectorFutureStub newFutureStub(
      Channel channel) {
    return new EventsCollectorFutureStub(channel);
  }

  /**
   * <pre>
   * Events reporting.
   * </pre>
   */
  public static abstract class EventsCollectorImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * Endpoint for reporting a batch of events from the client
     * </pre>
     */
    public void reportEvents(ReportEventsRequest request,
        StreamObserver<ReportEventsResponse> responseObserver) {
      // By default this answers with an UNIMPLEMENTED status, so a server must override it to
      // handle the call.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportEventsMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of probe events.
     * </pre>
     */
    public void reportProbeEvents(ReportProbeEventsRequest request,
        StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportProbeEventsMethodHelper(), responseObserver);
    }

    @java.lang.Override public final ServerServiceDefinition bindService() {
      // Built from getServiceDescriptor, so the methods added here must be the same ones that
      // descriptor lists.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // Each handler's id must match a case in MethodHandlers.invoke; otherwise the call ends in
      // an AssertionError.
      builder.addMethod(
          getReportEventsMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ReportEventsRequest,
              ReportEventsResponse>(
                this, METHODID_REPORT_EVENTS)));
      builder.addMethod(
          getReportProbeEventsMethodHelper(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ReportProbeEventsRequest,
              Empty>(
                this, METHODID_REPORT_PROBE_EVENTS)));
      return builder.build();
    }
  }

  /**
   * <pre>
   * Events reporting.
   * </pre>
   */
  public static final class EventsCollectorStub extends AbstractStub<EventsCollectorStub> {
    private EventsCollectorStub(Channel channel) {
      super(channel);
    }

    public EventsCollectorStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub uses build to return a copy on the same channel with changed CallOptions, such
     * as a deadline.
     */
    @java.lang.Override
    public EventsCollectorStub build(Channel channel,
        CallOptions callOptions) {
      return new EventsCollectorStub(channel, callOptions);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of events from the client
     * </pre>
     */
    public void reportEvents(ReportEventsRequest request,
        StreamObserver<ReportEventsResponse> responseObserver) {
      // Creates a new ClientCall on every invocation, using the stub's current call options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportEventsMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of probe events.
     * </pre>
     */
    public void reportProbeEvents(ReportProbeEventsRequest request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportProbeEventsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Events reporting.
   * </pre>
   */
  public static final class EventsCollectorBlockingStub extends AbstractStub<EventsCollectorBlockingStub> {
    private EventsCollectorBlockingStub(Channel channel) {
      super(channel);
    }

    public EventsCollectorBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public EventsCollectorBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new EventsCollectorBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of events from the client
     * </pre>
     */
    public ReportEventsResponse reportEvents(ReportEventsRequest request) {
      // Blocks the calling thread until the response arrives; a failed call is raised as a
      // StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getReportEventsMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of probe events.
     * </pre>
     */
    public Empty reportProbeEvents(ReportProbeEventsRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getReportProbeEventsMethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Events reporting.
   * </pre>
   */
  public static final class EventsCollectorFutureStub extends AbstractStub<EventsCollectorFutureStub> {
    private EventsCollectorFutureStub(Channel channel) {
      super(channel);
    }

    public EventsCollectorFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public EventsCollectorFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new EventsCollectorFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of events from the client
     * </pre>
     */
    public ListenableFuture<ReportEventsResponse> reportEvents(
        ReportEventsRequest request) {
      // Returns straight away; the future completes with the response or fails with the call's
      // error.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportEventsMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of probe events.
     * </pre>
     */
    public ListenableFuture<Empty> reportProbeEvents(
        ReportProbeEventsRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportProbeEventsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * These ids route handlers from bindService to service methods, so each must be unique and match
   * a case in invoke.
   */
  public static final int METHODID_REPORT_EVENTS = 0;
  public static final int METHODID_REPORT_PROBE_EVENTS = 1;

  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final EventsCollectorImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(EventsCollectorImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The casts are unchecked; they hold because bindService pairs each id only with the
      // descriptor that has the matching request and response types.
      switch (methodId) {
        case METHODID_REPORT_EVENTS:
          serviceImpl.reportEvents((ReportEventsRequest) request,
              (StreamObserver<ReportEventsResponse>) responseObserver);
          break;
        case METHODID_REPORT_PROBE_EVENTS:
          serviceImpl.reportProbeEvents((ReportProbeEventsRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // Only unary methods are bound, so this streaming entry point fails for every id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Built lazily under the same class lock as the method descriptors.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (EventsCollectorGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists both method descriptors under SERVICE_NAME; bindService must add exactly these
          // methods.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getReportEventsMethodHelper());
          builder.addMethod(getReportProbeEventsMethodHelper());
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
