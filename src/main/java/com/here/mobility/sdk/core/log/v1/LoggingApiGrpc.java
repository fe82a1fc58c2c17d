package com.here.mobility.sdk.core.log.v1;

import f.g.c.g.a.t;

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

public final class LoggingApiGrpc {

  public static final String SERVICE_NAME = "log.v1.LoggingApi";

  public static volatile r0<UploadLogsRequest,
      UploadLogsResponse> getUploadLogsMethod;

  public static r0<UploadLogsRequest,
      UploadLogsResponse> getUploadLogsMethod() {
    return getUploadLogsMethodHelper();
  }

  public static r0<UploadLogsRequest,
      UploadLogsResponse> getUploadLogsMethodHelper() {
    r0<UploadLogsRequest, UploadLogsResponse> getUploadLogsMethod;
    // The volatile field is read once into a local, and the locked recheck builds the descriptor
    // only once even under concurrent first calls.
    if ((getUploadLogsMethod = LoggingApiGrpc.getUploadLogsMethod) == null) {
      synchronized (LoggingApiGrpc.class) {
        if ((getUploadLogsMethod = LoggingApiGrpc.getUploadLogsMethod) == null) {
          // Unary call, sampled to local tracing, with protobuf-lite marshallers for request and response.
          r0.b<UploadLogsRequest, UploadLogsResponse> builder = r0.a();
          // UNARY: one request and one response per call.
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(SERVICE_NAME, "UploadLogs");
          builder.h = true;
          builder.a = b.a(
              UploadLogsRequest.getDefaultInstance());
          builder.b = new b.a<>(
              UploadLogsResponse.getDefaultInstance());
          LoggingApiGrpc.getUploadLogsMethod = getUploadLogsMethod = builder.a();
        }
      }
    }
    return getUploadLogsMethod;
  }

  @Deprecated
  public static final r0<UploadLogsRequest,UploadLogsResponse> METHOD_UPLOAD_LOGS = getUploadLogsMethodHelper();

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static LoggingApiStub newStub(f_2 channel) {
    return new LoggingApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static LoggingApiBlockingStub newBlockingStub(
      f_2 channel) {
    return new LoggingApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static LoggingApiFutureStub newFutureStub(
      f_2 channel) {
    return new LoggingApiFutureStub(channel);
  }

  public static abstract class LoggingApiImplBase implements g.a.c_2 {

    /**
     * Override to serve UploadLogs. bindService routes calls here through MethodHandlers with
     * METHODID_UPLOAD_LOGS.
     */
    public void uploadLogs(UploadLogsRequest request,
        m_2<UploadLogsResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getUploadLogsMethodHelper(), responseObserver);
    }

    public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
            getUploadLogsMethodHelper(),
            new l_2(
              new MethodHandlers<
                UploadLogsRequest,
                UploadLogsResponse>(
                  this, METHODID_UPLOAD_LOGS)));
      return builder.a();
    }
  }

  public static final class LoggingApiStub extends a<LoggingApiStub> {
    private LoggingApiStub(f_2 channel) {
      super(channel);
    }

    public LoggingApiStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public LoggingApiStub build(f_2 channel,
        e_2 callOptions) {
      // Returns a new stub with the given options and leaves this stub unchanged.
      return new LoggingApiStub(channel, callOptions);
    }

    public void uploadLogs(UploadLogsRequest request,
        m_2<UploadLogsResponse> responseObserver) {
      c_2.a(
          getChannel().a(getUploadLogsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class LoggingApiBlockingStub extends a<LoggingApiBlockingStub> {
    private LoggingApiBlockingStub(f_2 channel) {
      super(channel);
    }

    public LoggingApiBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public LoggingApiBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new LoggingApiBlockingStub(channel, callOptions);
    }

    public UploadLogsResponse uploadLogs(UploadLogsRequest request) {
      return c_2.a(
          getChannel(), getUploadLogsMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class LoggingApiFutureStub extends a<LoggingApiFutureStub> {
    private LoggingApiFutureStub(f_2 channel) {
      super(channel);
    }

    public LoggingApiFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public LoggingApiFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new LoggingApiFutureStub(channel, callOptions);
    }

    public t<UploadLogsResponse> uploadLogs(
        UploadLogsRequest request) {
      return c_2.a(
          getChannel().a(getUploadLogsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Must match the case in MethodHandlers.invoke, and a new RPC needs its own id.
   */
  public static final int METHODID_UPLOAD_LOGS = 0;

  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final LoggingApiImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(LoggingApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      // Any id other than METHODID_UPLOAD_LOGS is a wiring error, hence the AssertionError.
      switch (methodId) {
        case METHODID_UPLOAD_LOGS:
          serviceImpl.uploadLogs((UploadLogsRequest) request,
              (m_2<UploadLogsResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // No client- or bidi-streaming method exists, so this form always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile e1 serviceDescriptor;

  /**
   * Lists only UploadLogs. A new method must also be added here and in bindService.
   */
  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (LoggingApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getUploadLogsMethodHelper());
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
