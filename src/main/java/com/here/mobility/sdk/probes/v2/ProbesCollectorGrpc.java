/*
 * Defines client and server bindings for a remote service with one unary call, ReportProbeEvents,
 * which takes a ReportProbeEventsRequest and returns an Empty. A MethodDescriptor, built lazily,
 * names the call and supplies marshallers made from each message's default instance; the three
 * client stubs and the server binding all fetch it through one helper. Clients pick an async,
 * blocking or future stub over a Channel. Servers subclass ProbesCollectorImplBase, whose
 * bindService routes incoming calls by numeric method id through MethodHandlers.
 */
package com.here.mobility.sdk.probes.v2;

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
 * Collects probe events from client devices.
 * </pre>
 */
public final class ProbesCollectorGrpc {

  /**
   * The descriptor helper repeats this service name as a separate literal, so the two must be
   * changed together.
   */
  public static final String SERVICE_NAME = "probes.v2.ProbesCollector";

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<ReportProbeEventsRequest,
      Empty> getReportProbeEventsMethod;

  /**
   * Set during class loading by calling the helper, so the cached volatile descriptor already
   * exists once the class is ready; it is the same object that getReportProbeEventsMethod()
   * returns.
   */
  @Deprecated // Use {@link #getReportProbeEventsMethod()} instead.
  public static final MethodDescriptor<ReportProbeEventsRequest,
      Empty> METHOD_REPORT_PROBE_EVENTS = getReportProbeEventsMethodHelper();

  /**
   * Builds the descriptor at most once, under the class lock; reading the volatile field into a
   * local means the fast path touches it only once.
   */
  public static MethodDescriptor<ReportProbeEventsRequest,
      Empty> getReportProbeEventsMethodHelper() {
    MethodDescriptor<ReportProbeEventsRequest, Empty> getReportProbeEventsMethod;
    if ((getReportProbeEventsMethod = ProbesCollectorGrpc.getReportProbeEventsMethod) == null) {
      synchronized (ProbesCollectorGrpc.class) {
        if ((getReportProbeEventsMethod = ProbesCollectorGrpc.getReportProbeEventsMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // Unary: exactly one request and one response travel per call.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins service and method with a slash, giving
          // "probes.v2.ProbesCollector/ReportProbeEvents".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "probes.v2.ProbesCollector", "ReportProbeEvents"));
          builder.setSampledToLocalTracing(true);
          // Each marshaller uses a default instance as the prototype for parsing incoming bytes
          // into its message type.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              ReportProbeEventsRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              Empty.getDefaultInstance()));
          // The field is assigned only after build() returns, so other threads never see a partly
          // built descriptor through it.
          ProbesCollectorGrpc.getReportProbeEventsMethod = getReportProbeEventsMethod =
              builder.build();
        }
      }
    }
    return getReportProbeEventsMethod;
  }
  public static MethodDescriptor<ReportProbeEventsRequest,
      Empty> getReportProbeEventsMethod() {
    return getReportProbeEventsMethodHelper();
  }


  /**
   * Creates a new async
   * stub
   * that supports all call types for the service
   */
  public static ProbesCollectorStub newStub(Channel channel) {
    // Async stub: calls return at once, and results arrive on a StreamObserver.
    return new ProbesCollectorStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ProbesCollectorBlockingStub newBlockingStub(
      Channel channel) {
    // Blocking stub: each call waits on the calling thread for the response.
    return new ProbesCollectorBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ProbesCollectorFutureStub newFutureStub(
      Channel channel) {
    // Future stub: each call returns a ListenableFuture that completes with the response.
    return new ProbesCollectorFutureStub(channel);
  }

  /**
   * <pre>
   * Collects probe events from client devices.
   * </pre>
   */
  public static abstract class ProbesCollectorImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * Reports a sequence of probe events.
     * </pre>
     */
    public void reportProbeEvents(ReportProbeEventsRequest request,
        StreamObserver<Empty> responseObserver) {
      // The default body answers with status UNIMPLEMENTED; a subclass overrides this method to
      // handle requests.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportProbeEventsMethodHelper(), responseObserver);
    }

    public final ServerServiceDefinition bindService() {
      // The service descriptor and the handlers use the same method descriptor, so their names and
      // marshallers agree.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // The handler calls back into this object's reportProbeEvents, so the server runs the
      // subclass override; METHODID_REPORT_PROBE_EVENTS picks that method inside MethodHandlers.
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
   * Collects probe events from client devices.
   * </pre>
   */
  public static final class ProbesCollectorStub extends AbstractStub<ProbesCollectorStub> {
    /**
     * Used by newStub; the public constructor that takes CallOptions is the one build uses to make
     * configured copies.
     */
    private ProbesCollectorStub(Channel channel) {
      super(channel);
    }

    public ProbesCollectorStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when deriving a stub with changed options, such as a deadline, so
     * each derived stub is a new object on the same channel.
     */
    @Override
    public ProbesCollectorStub build(Channel channel,
        CallOptions callOptions) {
      return new ProbesCollectorStub(channel, callOptions);
    }

    /**
     * <pre>
     * Reports a sequence of probe events.
     * </pre>
     */
    public void reportProbeEvents(ReportProbeEventsRequest request,
        StreamObserver<Empty> responseObserver) {
      // Starts a new call with this stub's options and returns at once; the observer then gets one
      // response and completion, or an error.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportProbeEventsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Collects probe events from client devices.
   * </pre>
   */
  public static final class ProbesCollectorBlockingStub extends AbstractStub<ProbesCollectorBlockingStub> {
    private ProbesCollectorBlockingStub(Channel channel) {
      super(channel);
    }

    public ProbesCollectorBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ProbesCollectorBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new ProbesCollectorBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Reports a sequence of probe events.
     * </pre>
     */
    public Empty reportProbeEvents(ReportProbeEventsRequest request) {
      // Blocks until the response arrives; a failed call is thrown as StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getReportProbeEventsMethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Collects probe events from client devices.
   * </pre>
   */
  public static final class ProbesCollectorFutureStub extends AbstractStub<ProbesCollectorFutureStub> {
    private ProbesCollectorFutureStub(Channel channel) {
      super(channel);
    }

    public ProbesCollectorFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ProbesCollectorFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new ProbesCollectorFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Reports a sequence of probe events.
     * </pre>
     */
    public ListenableFuture<Empty> reportProbeEvents(
        ReportProbeEventsRequest request) {
      // The returned future fails with the call's error if the call does not succeed.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportProbeEventsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * MethodHandlers matches this id in its switch, and bindService passes it in; a new method needs
   * both a new id and a new case.
   */
  public static final int METHODID_REPORT_PROBE_EVENTS = 0;

  /**
   * One handler class stands in for every call shape gRPC can dispatch, but only the unary invoke
   * has a case.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final ProbesCollectorImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(ProbesCollectorImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The casts are unchecked because the handler is generic; they hold because bindService
      // pairs this id only with the ReportProbeEvents request and response types. Any other id
      // throws AssertionError.
      switch (methodId) {
        case METHODID_REPORT_PROBE_EVENTS:
          serviceImpl.reportProbeEvents((ReportProbeEventsRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // No streaming method exists, so every id reaches the AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method descriptor: read the volatile field once, then
    // check again under the class lock before building.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ProbesCollectorGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Adds the same descriptor object that the stubs and bindService use.
          builder.addMethod(getReportProbeEventsMethodHelper());
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
