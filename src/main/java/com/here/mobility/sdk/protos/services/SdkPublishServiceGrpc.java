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

/**
 * Holds the lazily built descriptors for SdkPublishService and factories for async, blocking and
 * future stubs. All of them share one method descriptor.
 */
public final class SdkPublishServiceGrpc {

  public static final String SERVICE_NAME = "com.here.mobility.sdk.protos.services.SdkPublishService";

  // Method descriptor, created lazily on first use.
  public static volatile r0<SdkPublishServiceProto.BatchRequest,
      SdkPublishServiceProto.PublishResponse> getPublishEventsMethod;

  /**
   * Initialized when the class loads by calling the helper, so it and getPublishEventsMethod()
   * return the same instance. The volatile field it fills is null by default at that point.
   */
  @Deprecated
  public static final r0<SdkPublishServiceProto.BatchRequest,
      SdkPublishServiceProto.PublishResponse> METHOD_PUBLISH_EVENTS = getPublishEventsMethodHelper();

  public static r0<SdkPublishServiceProto.BatchRequest,
      SdkPublishServiceProto.PublishResponse> getPublishEventsMethod() {
    return getPublishEventsMethodHelper();
  }

  public static r0<SdkPublishServiceProto.BatchRequest,
      SdkPublishServiceProto.PublishResponse> getPublishEventsMethodHelper() {
    r0<SdkPublishServiceProto.BatchRequest, SdkPublishServiceProto.PublishResponse> getPublishEventsMethod;
    // The first unlocked read skips locking once the descriptor exists. The second read under the
    // class lock stops two threads from each building one.
    if ((getPublishEventsMethod = SdkPublishServiceGrpc.getPublishEventsMethod) == null) {
      synchronized (SdkPublishServiceGrpc.class) {
        if ((getPublishEventsMethod = SdkPublishServiceGrpc.getPublishEventsMethod) == null) {
          r0.b<SdkPublishServiceProto.BatchRequest, SdkPublishServiceProto.PublishResponse> builder = r0.a();
          builder.c = r0.d_2.UNARY;
          // The service name here repeats SERVICE_NAME and must stay identical, or the service
          // descriptor will list a method from another service.
          builder.d = r0.a(
              "com.here.mobility.sdk.protos.services.SdkPublishService", "PublishEvents");
          builder.h = true;
          builder.a = b.a(
              SdkPublishServiceProto.BatchRequest.getDefaultInstance());
          builder.b = b.a(
              SdkPublishServiceProto.PublishResponse.getDefaultInstance());
          // The volatile write comes after the builder is fully configured and built, so other
          // threads see either null or a finished descriptor.
          SdkPublishServiceGrpc.getPublishEventsMethod = getPublishEventsMethod = builder.a();
        }
      }
    }
    return getPublishEventsMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static SdkPublishServiceStub newStub(f_2 channel) {
    // The single-argument constructors are private, so stubs are created only through these
    // factories or through build().
    return new SdkPublishServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static SdkPublishServiceBlockingStub newBlockingStub(
      f_2 channel) {
    return new SdkPublishServiceBlockingStub(channel);
  }

  /**
   * Creates a new future-style stub for the service
   */
  public static SdkPublishServiceFutureStub newFutureStub(
      f_2 channel) {
    return new SdkPublishServiceFutureStub(channel);
  }

  public static abstract class SdkPublishServiceImplBase implements g.a.c_2 {

    /**
     * Override to handle PublishEvents. Calls reach this method from bindService through
     * MethodHandlers with METHODID_PUBLISH_EVENTS.
     */
    public void publishEvents(SdkPublishServiceProto.BatchRequest request,
        m_2<SdkPublishServiceProto.PublishResponse> responseObserver) {
      d.a.c.b.g.e_2.a(getPublishEventsMethodHelper(), responseObserver);
    }

    /**
     * Final, so subclasses cannot register methods other than PublishEvents.
     */
    public final c1 bindService() {
      c1.b builder = c1.a(getServiceDescriptor());
      builder.a(
            getPublishEventsMethodHelper(),
            new l_2(
              new MethodHandlers<
                SdkPublishServiceProto.BatchRequest,
                SdkPublishServiceProto.PublishResponse>(
                  this, METHODID_PUBLISH_EVENTS)));
      return builder.a();
    }
  }

  public static final class SdkPublishServiceStub extends a<SdkPublishServiceStub> {
    private SdkPublishServiceStub(f_2 channel) {
      super(channel);
    }

    public SdkPublishServiceStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    /**
     * Creates a new stub of the same type from the given channel and options; this stub is not
     * modified.
     */
    @Override
    public SdkPublishServiceStub build(f_2 channel,
        e_2 callOptions) {
      return new SdkPublishServiceStub(channel, callOptions);
    }

    public void publishEvents(SdkPublishServiceProto.BatchRequest request,
        m_2<SdkPublishServiceProto.PublishResponse> responseObserver) {
      c_2.a(
          getChannel().a(getPublishEventsMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class SdkPublishServiceBlockingStub extends a<SdkPublishServiceBlockingStub> {
    private SdkPublishServiceBlockingStub(f_2 channel) {
      super(channel);
    }

    public SdkPublishServiceBlockingStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public SdkPublishServiceBlockingStub build(f_2 channel,
        e_2 callOptions) {
      return new SdkPublishServiceBlockingStub(channel, callOptions);
    }

    public SdkPublishServiceProto.PublishResponse publishEvents(SdkPublishServiceProto.BatchRequest request) {
      return c_2.a(
          getChannel(), getPublishEventsMethodHelper(), getCallOptions(), request);
    }
  }

  public static final class SdkPublishServiceFutureStub extends a<SdkPublishServiceFutureStub> {
    private SdkPublishServiceFutureStub(f_2 channel) {
      super(channel);
    }

    public SdkPublishServiceFutureStub(f_2 channel,
        e_2 callOptions) {
      super(channel, callOptions);
    }

    @Override
    public SdkPublishServiceFutureStub build(f_2 channel,
        e_2 callOptions) {
      return new SdkPublishServiceFutureStub(channel, callOptions);
    }

    public t<SdkPublishServiceProto.PublishResponse> publishEvents(
        SdkPublishServiceProto.BatchRequest request) {
      return c_2.a(
          getChannel().a(getPublishEventsMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * The id is stored in each MethodHandlers and chooses the switch case. Ids must stay unique if
   * more methods are added.
   */
  public static final int METHODID_PUBLISH_EVENTS = 0;

  public static final class MethodHandlers<Req, Resp> implements
      j_2<Req, Resp>,
      h_2<Req, Resp>,
      g_2<Req, Resp>,
      g.a.r1.f_2<Req, Resp> {
    public final SdkPublishServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(SdkPublishServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, m_2<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_PUBLISH_EVENTS:
          serviceImpl.publishEvents((SdkPublishServiceProto.BatchRequest) request,
              (m_2<SdkPublishServiceProto.PublishResponse>) responseObserver);
          break;
        default:
          // Thrown only when a handler was made with an id that has no case.
          throw new AssertionError();
      }
    }

    @java.lang.SuppressWarnings("unchecked")
    public m_2<Req> invoke(
        m_2<Resp> responseObserver) {
      // No case is listed, so every call to this overload ends in AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static volatile e1 serviceDescriptor;

  public static e1 getServiceDescriptor() {
    e1 result = serviceDescriptor;
    if (result == null) {
      // Shares the class lock with getPublishEventsMethodHelper(), which is called inside it.
      // Reentrant locking lets that nested call proceed on the same thread.
      synchronized (SdkPublishServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          e1.b builder = e1.a(SERVICE_NAME);
          builder.a(getPublishEventsMethodHelper());
          serviceDescriptor = result = new e1(builder);
        }
      }
    }
    return result;
  }
}
