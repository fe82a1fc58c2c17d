package com.here.mobility.sdk.probes.v2;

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
 * Collects probe events from client devices.
 * </pre>
 */
public final class ProbesCollectorGrpc {

  /**
   * Must match the service part of the full method name in getReportProbeEventsMethodHelper, which
   * spells out the same string.
   */
  public static final String SERVICE_NAME = "probes.v2.ProbesCollector";

  // Static method descriptors that strictly reflect the proto.
  public static volatile r0<ReportProbeEventsRequest,
      u> getReportProbeEventsMethod;

  /**
   * Initialized during class load through the helper, so it holds the same object that
   * getReportProbeEventsMethod() returns later.
   */
  @Deprecated // Use {@link #getReportProbeEventsMethod()} instead.
  public static final r0<ReportProbeEventsRequest,
      u> METHOD_REPORT_PROBE_EVENTS = getReportProbeEventsMethodHelper();

  public static r0<ReportProbeEventsRequest,
      u> getReportProbeEventsMethodHelper() {
    // Local copy, so the volatile field is read only once on the fast path.
    r0<ReportProbeEventsRequest, u> getReportProbeEventsMethod;
    // Double-checked locking: the descriptor is built at most once, under the class lock.
    if ((getReportProbeEventsMethod = ProbesCollectorGrpc.getReportProbeEventsMethod) == null) {
      synchronized (ProbesCollectorGrpc.class) {
        if ((getReportProbeEventsMethod = ProbesCollectorGrpc.getReportProbeEventsMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          // The full name joins the service and method names. Keep the service part equal to
          // SERVICE_NAME.
          builder.d = r0.a(
              "probes.v2.ProbesCollector", "ReportProbeEvents");
          builder.h = true;
          builder.a = b.a(
              ReportProbeEventsRequest.getDefaultInstance());
          builder.b = new b.a<>(
              u.a);
          ProbesCollectorGrpc.getReportProbeEventsMethod = getReportProbeEventsMethod =
              builder.a();
        }
      }
    }
    return getReportProbeEventsMethod;
  }
  public static r0<ReportProbeEventsRequest,
      u> getReportProbeEventsMethod() {
    return getReportProbeEventsMethodHelper();
  }


  /**
   * Creates a new async
   * stub
   * that supports all call types for the service
   */
  public static ProbesCollectorStub newStub(f_2 channel) {
    return new ProbesCollectorStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ProbesCollectorBlockingStub newBlockingStub(
      f_2 channel) {
    return new ProbesCollectorBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ProbesCollectorFutureStub newFutureStub(
      f_2 channel) {
    return new ProbesCollectorFutureStub(channel);
  }

  /**
   * <pre>
   * Collects probe events from client devices.
   * </pre>
   */
  public static abstract class ProbesCollectorImplBase implements g.a.c_2 {

    /**
     * <pre>
     * Reports a sequence of probe events.
     * </pre>
     */
    public void reportProbeEvents(ReportProbeEventsRequest request,
        m_2<u> responseObserver) {
      // Override in a subclass to handle the call. This default does not read request.
      d.a.c.b.g.e_2.a(getReportProbeEventsMethodHelper(), responseObserver);
    }

    /**
     * Binds the one method under METHODID_REPORT_PROBE_EVENTS. That id must match a case in
     * MethodHandlers.invoke, or calls end in AssertionError.
     */
    public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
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
   * Collects probe events from client devices.
   * </pre>
   */
  public static final class ProbesCollectorStub extends a<ProbesCollectorStub> {
    private ProbesCollectorStub(f_2 channel) {
      super(channel);
    }

    public ProbesCollectorStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ProbesCollectorStub build(f_2 channel,
        e_2 callOptions) {
      // Returns a new stub instead of changing this one, so asking for other call options leaves
      // the original as it was.
      return new ProbesCollectorStub(channel, callOptions);
    }

    /**
     * <pre>
     * Reports a sequence of probe events.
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
   * Collects probe events from client devices.
   * </pre>
   */
  public static final class ProbesCollectorBlockingStub extends a<ProbesCollectorBlockingStub> {
    private ProbesCollectorBlockingStub(f_2 channel) {
      super(channel);
    }

    public ProbesCollectorBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ProbesCollectorBlockingStub build(
        f_2 channel, e_2 callOptions) {
      return new ProbesCollectorBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Reports a sequence of probe events.
     * </pre>
     */
    public u reportProbeEvents(ReportProbeEventsRequest request) {
      return c_2.a(
          getChannel(), getReportProbeEventsMethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Collects probe events from client devices.
   * </pre>
   */
  public static final class ProbesCollectorFutureStub extends a<ProbesCollectorFutureStub> {
    private ProbesCollectorFutureStub(f_2 channel) {
      super(channel);
    }

    public ProbesCollectorFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ProbesCollectorFutureStub build(
        f_2 channel, e_2 callOptions) {
      return new ProbesCollectorFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Reports a sequence of probe events.
     * </pre>
     */
    public t<u> reportProbeEvents(
        ReportProbeEventsRequest request) {
      return c_2.a(
          getChannel().a(getReportProbeEventsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * The only method id; MethodHandlers dispatches on it.
   */
  public static final int METHODID_REPORT_PROBE_EVENTS = 0;

  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final ProbesCollectorImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(ProbesCollectorImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      // Any id other than METHODID_REPORT_PROBE_EVENTS throws AssertionError.
      switch (methodId) {
        case METHODID_REPORT_PROBE_EVENTS:
          serviceImpl.reportProbeEvents((ReportProbeEventsRequest) request,
              (m_2<u>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // The service declares no streaming method, so every id lands in default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile e1 serviceDescriptor;

  public static e1 getServiceDescriptor() {
    // Same double-checked pattern as the method descriptor, reading the volatile field once per
    // check.
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (ProbesCollectorGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getReportProbeEventsMethodHelper());
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
