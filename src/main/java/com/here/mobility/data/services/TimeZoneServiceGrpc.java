package com.here.mobility.data.services;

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
 * Same layout as the route gateway class, for the single unary call FindTimeZone of
 * mobility.data.services.TimeZoneService.
 */
public final class TimeZoneServiceGrpc {

    public static final String SERVICE_NAME = "mobility.data.services.TimeZoneService";
    /**
     * Has no initializer and is declared above METHOD_FIND_TIME_ZONE, so the value cached while
     * that constant initializes survives class loading.
     */
    public static volatile r0<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> getFindTimeZoneMethod;
    @Deprecated
    public static final r0<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> METHOD_FIND_TIME_ZONE = getFindTimeZoneMethodHelper();
    /**
     * Must equal the case label in MethodHandlers.invoke and the literal 0 passed in bindService.
     */
    public static final int METHODID_FIND_TIME_ZONE = 0;
    public static volatile e1 serviceDescriptor;

    /**
     * Builds the FindTimeZone descriptor once. The unlocked volatile read serves later calls, and
     * the re-check under the class lock keeps concurrent first callers to a single instance.
     */
    public static r0<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> getFindTimeZoneMethodHelper() {
        r0<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> getFindTimeZoneMethod = TimeZoneServiceGrpc.getFindTimeZoneMethod;
        if (getFindTimeZoneMethod == null) {
            synchronized (TimeZoneServiceGrpc.class) {
                getFindTimeZoneMethod = TimeZoneServiceGrpc.getFindTimeZoneMethod;
                if (getFindTimeZoneMethod == null) {
                    r0.b<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> builder = r0.a();
                    builder.c = r0.d_2.UNARY;
                    builder.d = r0.a("mobility.data.services.TimeZoneService", "FindTimeZone");
                    builder.h = true;
                    builder.a = b.a(Timezone.TimeZoneRequest.getDefaultInstance());
                    builder.b = new b.a<>(Timezone.TimeZoneResponse.getDefaultInstance());
                    // The field is set only after the object is complete, because readers skip the
                    // lock.
                    TimeZoneServiceGrpc.getFindTimeZoneMethod = getFindTimeZoneMethod = builder.a();
                }
            }
        }

        return getFindTimeZoneMethod;
    }

    public static r0<Timezone.TimeZoneRequest, Timezone.TimeZoneResponse> getFindTimeZoneMethod() {
        return getFindTimeZoneMethodHelper();
    }

    /**
     * Nests the helper's lock on the same class object, which reentrant monitors make legal.
     * Registering a new method means adding it here as well as in bindService.
     */
    public static e1 getServiceDescriptor() {
        e1 result = TimeZoneServiceGrpc.serviceDescriptor;
        if (result == null) {
            synchronized (TimeZoneServiceGrpc.class) {
                result = TimeZoneServiceGrpc.serviceDescriptor;
                if (result == null) {
                    e1.b builder = e1.a("mobility.data.services.TimeZoneService");
                    builder.a(getFindTimeZoneMethodHelper());
                    TimeZoneServiceGrpc.serviceDescriptor = result = new e1(builder);
                }
            }
        }

        return result;
    }

    public static TimeZoneServiceStub newStub(f_2 channel) {
        return new TimeZoneServiceStub(channel);
    }

    public static TimeZoneServiceBlockingStub newBlockingStub(f_2 channel) {
        return new TimeZoneServiceBlockingStub(channel);
    }

    public static TimeZoneServiceFutureStub newFutureStub(f_2 channel) {
        return new TimeZoneServiceFutureStub(channel);
    }

    public static final class MethodHandlers<Req, Resp> implements j_2<Req, Resp>, h_2<Req, Resp>, g_2<Req, Resp>, g.a.r1.f_2<Req, Resp> {
        public final TimeZoneServiceImplBase serviceImpl;
        public final int methodId;

        public MethodHandlers(TimeZoneServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Only id 0 exists and any other id throws AssertionError. A new method needs a case here
         * and a matching registration in bindService.
         */
        public void invoke(Req request, m_2<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.findTimeZone((Timezone.TimeZoneRequest) request, (m_2<Timezone.TimeZoneResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }

        }

        /**
         * FindTimeZone is UNARY, so this observer-only form has no case and throws.
         */
        public m_2<Req> invoke(m_2<Resp> responseObserver) {
            throw new AssertionError();
        }
    }

    public abstract static class TimeZoneServiceImplBase implements g.a.c_2 {
        public TimeZoneServiceImplBase() {
        }

        /**
         * Override to serve FindTimeZone. The base forwards this method's descriptor and the
         * observer to a shared handler.
         */
        public void findTimeZone(Timezone.TimeZoneRequest request, m_2<Timezone.TimeZoneResponse> responseObserver) {
            d.a.c.b.g.e_2.a(TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), responseObserver);
        }

        public final c1 bindService() {
            // The handler id 0 below must stay equal to METHODID_FIND_TIME_ZONE and the case label
            // in MethodHandlers.invoke.
            c1.b builder = c1.a(TimeZoneServiceGrpc.getServiceDescriptor());
            builder.a(TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), new l_2(new MethodHandlers(this, 0)));
            return builder.a();
        }
    }

    public static final class TimeZoneServiceStub extends a<TimeZoneServiceStub> {
        private TimeZoneServiceStub(f_2 channel) {
            super(channel);
        }

        public TimeZoneServiceStub(f_2 channel, e_2 callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a new stub of this class, so copies made with other call options keep the
         * calling style.
         */
        @Override
        public TimeZoneServiceStub build(f_2 channel, e_2 callOptions) {
            return new TimeZoneServiceStub(channel, callOptions);
        }

        public void findTimeZone(Timezone.TimeZoneRequest request, m_2<Timezone.TimeZoneResponse> responseObserver) {
            c_2.a(this.getChannel().a(TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), this.getCallOptions()), request, responseObserver);
        }
    }

    public static final class TimeZoneServiceBlockingStub extends a<TimeZoneServiceBlockingStub> {
        private TimeZoneServiceBlockingStub(f_2 channel) {
            super(channel);
        }

        public TimeZoneServiceBlockingStub(f_2 channel, e_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TimeZoneServiceBlockingStub build(f_2 channel, e_2 callOptions) {
            return new TimeZoneServiceBlockingStub(channel, callOptions);
        }

        /**
         * Blocks until the one response arrives and returns it.
         */
        public Timezone.TimeZoneResponse findTimeZone(Timezone.TimeZoneRequest request) {
            return c_2.a(this.getChannel(), TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), this.getCallOptions(), request);
        }
    }

    public static final class TimeZoneServiceFutureStub extends a<TimeZoneServiceFutureStub> {
        private TimeZoneServiceFutureStub(f_2 channel) {
            super(channel);
        }

        public TimeZoneServiceFutureStub(f_2 channel, e_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public TimeZoneServiceFutureStub build(f_2 channel, e_2 callOptions) {
            return new TimeZoneServiceFutureStub(channel, callOptions);
        }

        public t<Timezone.TimeZoneResponse> findTimeZone(Timezone.TimeZoneRequest request) {
            return c_2.a(this.getChannel().a(TimeZoneServiceGrpc.getFindTimeZoneMethodHelper(), this.getCallOptions()), request);
        }
    }
}
