package com.here.mobility.sdk.protos.services;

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

public final class TransportModeServiceGrpc {

  public static final String SERVICE_NAME = "com.here.mobility.sdk.protos.services.TransportModeService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile r0<TransportModeServiceProto.TMRequest,
      TransportModeServiceProto.TMResponse> getIdentifyMethod;

  /**
   * This is set during class initialization through the helper, which also fills the
   * getIdentifyMethod field, so both return one shared instance.
   */
  @Deprecated
  public static final r0<TransportModeServiceProto.TMRequest,
      TransportModeServiceProto.TMResponse> METHOD_IDENTIFY = getIdentifyMethodHelper();

  public static r0<TransportModeServiceProto.TMRequest,
      TransportModeServiceProto.TMResponse> getIdentifyMethod() {
    return getIdentifyMethodHelper();
  }

  public static r0<TransportModeServiceProto.TMRequest,
      TransportModeServiceProto.TMResponse> getIdentifyMethodHelper() {
    r0<TransportModeServiceProto.TMRequest, TransportModeServiceProto.TMResponse> getIdentifyMethod;
    // Double-checked locking: the volatile field is read once into a local for the fast path. The
    // second check under the class lock stops two threads from each building a descriptor, so
    // every caller gets the same instance.
    if ((getIdentifyMethod = TransportModeServiceGrpc.getIdentifyMethod) == null) {
      synchronized (TransportModeServiceGrpc.class) {
        if ((getIdentifyMethod = TransportModeServiceGrpc.getIdentifyMethod) == null) {
          r0.b builder = r0.a();
          builder.c = r0.d_2.UNARY;
          builder.d = r0.a(
              "com.here.mobility.sdk.protos.services.TransportModeService", "Identify");
          builder.h = true;
          builder.a = b.a(
              TransportModeServiceProto.TMRequest.getDefaultInstance());
          builder.b = new b.a<>(
              TransportModeServiceProto.TMResponse.getDefaultInstance());
          // The field is published only after the builder is fully set up. Because it is volatile,
          // a thread that sees it non-null also sees the finished object.
          TransportModeServiceGrpc.getIdentifyMethod = getIdentifyMethod = builder.a();
        }
      }
    }
    return getIdentifyMethod;
  }

  public static volatile e1 serviceDescriptor;

  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      synchronized (TransportModeServiceGrpc.class) {
        result = serviceDescriptor;
        // Same locking pattern as the method helper. The descriptor reuses the cached method
        // instance, so the two never disagree.
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getIdentifyMethodHelper());
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TransportModeServiceStub newStub(f_2 channel) {
    return new TransportModeServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TransportModeServiceBlockingStub newBlockingStub(
      f_2 channel) {
    return new TransportModeServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TransportModeServiceFutureStub newFutureStub(
      f_2 channel) {
    return new TransportModeServiceFutureStub(channel);
  }

  public static abstract class TransportModeServiceImplBase implements g.a.c_2 {

    public void identify(TransportModeServiceProto.TMRequest request,
        m_2<TransportModeServiceProto.TMResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getIdentifyMethodHelper(), responseObserver);
    }

    /**
     * This passes this instance to the handler, so dispatch reaches a subclass's override of
     * identify.
     */
    @Override public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
          getIdentifyMethodHelper(),
          new l_2(
            new MethodHandlers<
              TransportModeServiceProto.TMRequest,
              TransportModeServiceProto.TMResponse>(
                this, METHODID_IDENTIFY)));
      return builder.a();
    }
  }

  public static final class TransportModeServiceStub extends a<TransportModeServiceStub> {
    /**
     * This is reachable only through newStub; copies with options go through build.
     */
    private TransportModeServiceStub(f_2 channel) {
      super(channel);
    }

    public TransportModeServiceStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TransportModeServiceStub build(f_2 channel,
        e_2 callOptions) {
      return new TransportModeServiceStub(channel, callOptions);
    }

    public void identify(TransportModeServiceProto.TMRequest request,
        m_2<TransportModeServiceProto.TMResponse> responseObserver) {
      c_2.a(
          getChannel().a(getIdentifyMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class TransportModeServiceBlockingStub extends a<TransportModeServiceBlockingStub> {
    private TransportModeServiceBlockingStub(f_2 channel) {
      super(channel);
    }

    public TransportModeServiceBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TransportModeServiceBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new TransportModeServiceBlockingStub(channel, callOptions);
    }

    public TransportModeServiceProto.TMResponse identify(TransportModeServiceProto.TMRequest request) {
      return c_2.a(
          getChannel(), getIdentifyMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class TransportModeServiceFutureStub extends a<TransportModeServiceFutureStub> {
    private TransportModeServiceFutureStub(f_2 channel) {
      super(channel);
    }

    public TransportModeServiceFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public TransportModeServiceFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new TransportModeServiceFutureStub(channel, callOptions);
    }

    public t<TransportModeServiceProto.TMResponse> identify(
        TransportModeServiceProto.TMRequest request) {
      return c_2.a(
          getChannel().a(getIdentifyMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * This id is passed to MethodHandlers in bindService and matched in invoke. If either side
   * changes alone, calls hit the AssertionError.
   */
  public static final int METHODID_IDENTIFY = 0;

  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final TransportModeServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TransportModeServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_IDENTIFY:
          serviceImpl.identify((TransportModeServiceProto.TMRequest) request,
              (m_2<TransportModeServiceProto.TMResponse>) responseObserver);
          break;
        // Only METHODID_IDENTIFY is ever constructed here; any other id is treated as impossible.
        default:
          throw new AssertionError();
      }
    }

    @Override
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // No id is handled here, so any call through this overload throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
