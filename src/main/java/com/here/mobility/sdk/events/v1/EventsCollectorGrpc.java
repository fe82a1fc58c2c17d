package com.here.mobility.sdk.events.v1;

import f.g.c.g.a.t;
import f.g.e.u;

import g.a.c1;
import g.a.e1;
import g.a.e_2;
import g.a.f_2;
import g.a.q1.a.b;
import g.a.r0;
import g.a.r1.a;
import g.a.r1.c_2;
import g.a.r1.g_2;
import g.a.r1.h_2;
import g.a.r1.j_2;
import g.a.r1.l_2;
import g.a.r1.m_2;

/**
 * <pre>
 * Events reporting.
 * </pre>
 */
public final class EventsCollectorGrpc {

  /**
   * The method descriptors below repeat this name as a literal; keep the two identical.
   */
  public static final String SERVICE_NAME = "events.v1.EventsCollector";

  // Static method descriptors that strictly reflect the proto.
  @Deprecated // Use {@link #getReportEventsMethod()} instead. 
  public static final r0<ReportEventsRequest, ReportEventsResponse> METHOD_REPORT_EVENTS = getReportEventsMethodHelper();

  /**
   * This field must have no initializer. METHOD_REPORT_EVENTS above calls the helper during class
   * initialization, and the helper stores here first; an initializer would then run and reset this
   * to null.
   */
  public static volatile r0<ReportEventsRequest, ReportEventsResponse> getReportEventsMethod;

  public static r0<ReportEventsRequest, ReportEventsResponse> getReportEventsMethod() {
    return getReportEventsMethodHelper();
  }

  public static r0<ReportEventsRequest, ReportEventsResponse> getReportEventsMethodHelper() {
    r0<ReportEventsRequest, ReportEventsResponse> getReportEventsMethod;
    // Double-checked locking on the volatile field. The local copy saves a second volatile read
    // once the descriptor exists.
    if ((getReportEventsMethod = EventsCollectorGrpc.getReportEventsMethod) == null) {
      // getServiceDescriptor holds this same lock while calling the helper. Java monitors are
      // reentrant, so that nesting does not deadlock.
      synchronized (EventsCollectorGrpc.class) {
        if ((getReportEventsMethod = EventsCollectorGrpc.getReportEventsMethod) == null) {
          r0.b<ReportEventsRequest, ReportEventsResponse> builder = r0.a();
          // Unary means one request message and one response message per call.
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "events.v1.EventsCollector", "ReportEvents");
          builder.h = true;
          // Request and response prototypes come from the default instances of the message
          // classes.
          builder.a = b.a(
              ReportEventsRequest.getDefaultInstance());
          builder.b = new b.a<>(
              ReportEventsResponse.getDefaultInstance());
          EventsCollectorGrpc.getReportEventsMethod = getReportEventsMethod = builder.a();
        }
      }
    }
    return getReportEventsMethod;
  }
  @Deprecated // Use {@link #getReportProbeEventsMethod()} instead. 
  public static final r0<ReportProbeEventsRequest, u> METHOD_REPORT_PROBE_EVENTS = getReportProbeEventsMethodHelper();

  /**
   * Like getReportEventsMethod, this field must have no initializer.
   */
  public static volatile r0<ReportProbeEventsRequest, u> getReportProbeEventsMethod;

  public static r0<ReportProbeEventsRequest, u> getReportProbeEventsMethod() {
    return getReportProbeEventsMethodHelper();
  }

  public static r0<ReportProbeEventsRequest, u> getReportProbeEventsMethodHelper() {
    r0<ReportProbeEventsRequest, u> getReportProbeEventsMethod;
    if ((getReportProbeEventsMethod = EventsCollectorGrpc.getReportProbeEventsMethod) == null) {
      synchronized (EventsCollectorGrpc.class) {
        if ((getReportProbeEventsMethod = EventsCollectorGrpc.getReportProbeEventsMethod) == null) {
          r0.b<ReportProbeEventsRequest, u> builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "events.v1.EventsCollector", "ReportProbeEvents");
          builder.h = true;
          builder.a = b.a(
              ReportProbeEventsRequest.getDefaultInstance());
          builder.b = new b.a<>(
              u.a);
          EventsCollectorGrpc.getReportProbeEventsMethod = getReportProbeEventsMethod = builder.a();
        }
      }
    }
    return getReportProbeEventsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventsCollectorStub newStub(f_2 channel) {
    return new EventsCollectorStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EventsCollectorBlockingStub newBlockingStub(
      f_2 channel) {
    return new EventsCollectorBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EventsCollectorFutureStub newFutureStub(
      f_2 channel) {
    return new EventsCollectorFutureStub(channel);
  }

  /**
   * <pre>
   * Events reporting.
   * </pre>
   */
  public static abstract class EventsCollectorImplBase implements g.a.c_2 {

    /**
     * <pre>
     * Endpoint for reporting a batch of events from the client
     * </pre>
     */
    public void reportEvents(ReportEventsRequest request,
        m_2<ReportEventsResponse> responseObserver) {
      // Override this in a subclass to serve the call; this body never reads the request.
      d.a.c.b.g.e_2.a(getReportEventsMethodHelper(), responseObserver);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of probe events.
     * </pre>
     */
    public void reportProbeEvents(ReportProbeEventsRequest request,
        m_2<u> responseObserver) {
      d.a.c.b.g.e_2.a(getReportProbeEventsMethodHelper(), responseObserver);
    }

    /**
     * Each method is bound with the METHODID that MethodHandlers.invoke switches on, so the pairs
     * must stay in step.
     */
    @java.lang.Override public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
          getReportEventsMethodHelper(),
          new l_2(
            new MethodHandlers<
              ReportEventsRequest,
              ReportEventsResponse>(
                this, METHODID_REPORT_EVENTS)));
      builder.a(
          getReportProbeEventsMethodHelper(),
          new l_2(
            new MethodHandlers<
              ReportProbeEventsRequest,
              u>(
                this, METHODID_REPORT_PROBE_EVENTS)));
      return builder.a();
    }
  }

  /**
   * <pre>
   * Events reporting.
   * </pre>
   */
  public static final class EventsCollectorStub extends a<EventsCollectorStub> {
    private EventsCollectorStub(f_2 channel) {
      super(channel);
    }

    public EventsCollectorStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public EventsCollectorStub build(f_2 channel,
        e_2 callOptions) {
      // Returns a new stub carrying the given options rather than changing this one.
      return new EventsCollectorStub(channel, callOptions);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of events from the client
     * </pre>
     */
    public void reportEvents(ReportEventsRequest request,
        m_2<ReportEventsResponse> responseObserver) {
      c_2.a(
          getChannel().a(getReportEventsMethodHelper(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of probe events.
     * </pre>
     */
    public void reportProbeEvents(ReportProbeEventsRequest request,
        m_2<u> responseObserver) {
      c_2.a(
          getChannel().a(getReportProbeEventsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Events reporting.
   * </pre>
   */
  public static final class EventsCollectorBlockingStub extends a<EventsCollectorBlockingStub> {
    private EventsCollectorBlockingStub(f_2 channel) {
      super(channel);
    }

    public EventsCollectorBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public EventsCollectorBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new EventsCollectorBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of events from the client
     * </pre>
     */
    public ReportEventsResponse reportEvents(ReportEventsRequest request) {
      return c_2.a(
          getChannel(), getReportEventsMethodHelper(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of probe events.
     * </pre>
     */
    public u reportProbeEvents(ReportProbeEventsRequest request) {
      return c_2.a(
          getChannel(), getReportProbeEventsMethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Events reporting.
   * </pre>
   */
  public static final class EventsCollectorFutureStub extends a<EventsCollectorFutureStub> {
    private EventsCollectorFutureStub(f_2 channel) {
      super(channel);
    }

    public EventsCollectorFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public EventsCollectorFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new EventsCollectorFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of events from the client
     * </pre>
     */
    public t<ReportEventsResponse> reportEvents(
        ReportEventsRequest request) {
      return c_2.a(
          getChannel().a(getReportEventsMethodHelper(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Endpoint for reporting a batch of probe events.
     * </pre>
     */
    public t<u> reportProbeEvents(
        ReportProbeEventsRequest request) {
      return c_2.a(
          getChannel().a(getReportProbeEventsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * These ids index MethodHandlers.invoke; they must be distinct and match its case labels.
   */
  public static final int METHODID_REPORT_EVENTS = 0;
  public static final int METHODID_REPORT_PROBE_EVENTS = 1;

  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final EventsCollectorImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(EventsCollectorImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_REPORT_EVENTS:
          serviceImpl.reportEvents((ReportEventsRequest) request,
              (m_2<ReportEventsResponse>) responseObserver);
          break;
        case METHODID_REPORT_PROBE_EVENTS:
          serviceImpl.reportProbeEvents((ReportProbeEventsRequest) request,
              (m_2<u>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id not listed above.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // Both methods are built as UNARY and this overload has no cases, so every call throws
      // AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile e1 serviceDescriptor;

  public static e1 getServiceDescriptor() {
    // Built once under the class lock from the same helpers, so it holds the very descriptor
    // objects the stubs use.
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (EventsCollectorGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getReportEventsMethodHelper());
          builder.a(getReportProbeEventsMethodHelper());
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
