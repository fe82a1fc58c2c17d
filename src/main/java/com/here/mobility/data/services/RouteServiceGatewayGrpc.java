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
 * Holds the call descriptors, handler dispatch and three client wrappers for the two unary calls
 * Route and OptimalTrip of mobility.data.services.RouteServiceGateway.
 */
public final class RouteServiceGatewayGrpc {

    /**
     * Must match the service name in the helpers and in getServiceDescriptor. Those places repeat
     * the string literally rather than read it from here.
     */
    public static final String SERVICE_NAME = "mobility.data.services.RouteServiceGateway";
    /**
     * Declared without an initializer and above METHOD_ROUTE, so the value cached while
     * METHOD_ROUTE initializes is kept. Adding "= null" and moving the field below METHOD_ROUTE
     * would clear that cache, and a second descriptor would then be built.
     */
    public static volatile r0<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethod;
    public static volatile r0<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethod;
    /**
     * Set at class load through the helper, so it is the same instance that later helper calls
     * return.
     */
    @Deprecated
    public static final r0<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> METHOD_ROUTE = getRouteMethodHelper();
    @Deprecated
    public static final r0<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> METHOD_OPTIMAL_TRIP = getOptimalTripMethodHelper();
    /**
     * These ids must equal the case labels in MethodHandlers.invoke and the literals passed in
     * bindService. Those places use 0 and 1 directly, so renumbering here alone changes nothing.
     */
    public static final int METHODID_ROUTE = 0;
    public static final int METHODID_OPTIMAL_TRIP = 1;
    public static volatile e1 serviceDescriptor;

    /**
     * Builds the Route descriptor once, using double-checked locking. The volatile field is read
     * once into a local, so the common path takes no lock. The second read inside the lock stops
     * two threads that both saw null from building two instances.
     */
    public static r0<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethodHelper() {
        r0<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethod = RouteServiceGatewayGrpc.getRouteMethod;
        if (getRouteMethod == null) {
            synchronized (RouteServiceGatewayGrpc.class) {
                getRouteMethod = RouteServiceGatewayGrpc.getRouteMethod;
                if (getRouteMethod == null) {
                    r0.b<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> builder = r0.a();
                    builder.c = r0.d_2.UNARY;
                    builder.d = r0.a("mobility.data.services.RouteServiceGateway", "Route");
                    builder.h = true;
                    builder.a = b.a(RouteOuterClass.RouteRequest.getDefaultInstance());
                    builder.b = new b.a<>(RouteOuterClass.RouteResponse.getDefaultInstance());
                    // The field is assigned last so that only a fully built object is published,
                    // because other threads read it without the lock.
                    RouteServiceGatewayGrpc.getRouteMethod = getRouteMethod = builder.a();
                }
            }
        }

        return getRouteMethod;
    }

    public static r0<RouteOuterClass.RouteRequest, RouteOuterClass.RouteResponse> getRouteMethod() {
        return getRouteMethodHelper();
    }

    public static r0<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethodHelper() {
        r0<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethod = RouteServiceGatewayGrpc.getOptimalTripMethod;
        if (getOptimalTripMethod == null) {
            synchronized (RouteServiceGatewayGrpc.class) {
                getOptimalTripMethod = RouteServiceGatewayGrpc.getOptimalTripMethod;
                if (getOptimalTripMethod == null) {
                    r0.b<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> builder = r0.a();
                    builder.c = r0.d_2.UNARY;
                    builder.d = r0.a("mobility.data.services.RouteServiceGateway", "OptimalTrip");
                    builder.h = true;
                    builder.a = b.a(RouteOuterClass.OptimalTripRequest.getDefaultInstance());
                    builder.b = new b.a<>(RouteOuterClass.OptimalTripResponse.getDefaultInstance());
                    RouteServiceGatewayGrpc.getOptimalTripMethod = getOptimalTripMethod = builder.a();
                }
            }
        }

        return getOptimalTripMethod;
    }

    public static r0<RouteOuterClass.OptimalTripRequest, RouteOuterClass.OptimalTripResponse> getOptimalTripMethod() {
        return getOptimalTripMethodHelper();
    }

    /**
     * Takes the same class lock the helpers use. The helper calls inside nest that lock, which
     * Java allows because monitors are reentrant.
     */
    public static e1 getServiceDescriptor() {
        e1 result = RouteServiceGatewayGrpc.serviceDescriptor;
        if (result == null) {
            synchronized (RouteServiceGatewayGrpc.class) {
                result = RouteServiceGatewayGrpc.serviceDescriptor;
                if (result == null) {
                    e1.b builder = e1.a("mobility.data.services.RouteServiceGateway");
                    // The add order sets the order in which the methods are listed in the
                    // descriptor.
                    builder.a(getRouteMethodHelper());
                    builder.a(getOptimalTripMethodHelper());
                    RouteServiceGatewayGrpc.serviceDescriptor = result = new e1(builder);
                }
            }
        }

        return result;
    }

    public static RouteServiceGatewayStub newStub(f_2 channel) {
        return new RouteServiceGatewayStub(channel);
    }

    public static RouteServiceGatewayBlockingStub newBlockingStub(f_2 channel) {
        return new RouteServiceGatewayBlockingStub(channel);
    }

    public static RouteServiceGatewayFutureStub newFutureStub(f_2 channel) {
        return new RouteServiceGatewayFutureStub(channel);
    }

    /**
     * One instance per method. methodId picks the service call, so each handler built in
     * bindService must carry the id of the method it is registered under.
     */
    public static final class MethodHandlers<Req, Resp> implements j_2<Req, Resp>, h_2<Req, Resp>, g_2<Req, Resp>, g.a.r1.f_2<Req, Resp> {
        public final RouteServiceGatewayImplBase serviceImpl;
        public final int methodId;

        public MethodHandlers(RouteServiceGatewayImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        public void invoke(Req request, m_2<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.route((RouteOuterClass.RouteRequest) request, (m_2<RouteOuterClass.RouteResponse>) responseObserver);
                    break;
                case 1:
                    this.serviceImpl.optimalTrip((RouteOuterClass.OptimalTripRequest) request, (m_2<RouteOuterClass.OptimalTripResponse>) responseObserver);
                    break;
                // An id with no case is a wiring error, not a request error, hence AssertionError.
                default:
                    throw new AssertionError();
            }

        }

        /**
         * Only the request-plus-observer form has cases. Both methods are registered as UNARY, so
         * this observer-only form throws if reached.
         */
        public m_2<Req> invoke(m_2<Resp> responseObserver) {
            throw new AssertionError();
        }
    }

    public abstract static class RouteServiceGatewayImplBase implements g.a.c_2 {
        public RouteServiceGatewayImplBase() {
        }

        /**
         * Override to serve Route. Without an override, this method's descriptor and the observer
         * go to a shared handler.
         */
        public void route(RouteOuterClass.RouteRequest request, m_2<RouteOuterClass.RouteResponse> responseObserver) {
            d.a.c.b.g.e_2.a(RouteServiceGatewayGrpc.getRouteMethodHelper(), responseObserver);
        }

        public void optimalTrip(RouteOuterClass.OptimalTripRequest request, m_2<RouteOuterClass.OptimalTripResponse> responseObserver) {
            d.a.c.b.g.e_2.a(RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), responseObserver);
        }

        /**
         * Final, so subclasses cannot change the wiring. Each method descriptor is paired with a
         * handler whose id matches its case in MethodHandlers.invoke.
         */
        public final c1 bindService() {
            c1.b builder = c1.a(RouteServiceGatewayGrpc.getServiceDescriptor());
            builder.a(RouteServiceGatewayGrpc.getRouteMethodHelper(), new l_2(new MethodHandlers(this, 0)));
            builder.a(RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), new l_2(new MethodHandlers(this, 1)));
            return builder.a();
        }
    }

    public static final class RouteServiceGatewayStub extends a<RouteServiceGatewayStub> {
        private RouteServiceGatewayStub(f_2 channel) {
            super(channel);
        }

        public RouteServiceGatewayStub(f_2 channel, e_2 callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a new stub of this same class, so copies made with other call options keep the
         * asynchronous calling style.
         */
        @Override
        public RouteServiceGatewayStub build(f_2 channel, e_2 callOptions) {
            return new RouteServiceGatewayStub(channel, callOptions);
        }

        public void route(RouteOuterClass.RouteRequest request, m_2<RouteOuterClass.RouteResponse> responseObserver) {
            c_2.a(this.getChannel().a(RouteServiceGatewayGrpc.getRouteMethodHelper(), this.getCallOptions()), request, responseObserver);
        }

        public void optimalTrip(RouteOuterClass.OptimalTripRequest request, m_2<RouteOuterClass.OptimalTripResponse> responseObserver) {
            c_2.a(this.getChannel().a(RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), this.getCallOptions()), request, responseObserver);
        }
    }

    public static final class RouteServiceGatewayBlockingStub extends a<RouteServiceGatewayBlockingStub> {
        private RouteServiceGatewayBlockingStub(f_2 channel) {
            super(channel);
        }

        public RouteServiceGatewayBlockingStub(f_2 channel, e_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public RouteServiceGatewayBlockingStub build(f_2 channel, e_2 callOptions) {
            return new RouteServiceGatewayBlockingStub(channel, callOptions);
        }

        /**
         * Waits for and returns the single response.
         */
        public RouteOuterClass.RouteResponse route(RouteOuterClass.RouteRequest request) {
            return c_2.a(this.getChannel(), RouteServiceGatewayGrpc.getRouteMethodHelper(), this.getCallOptions(), request);
        }

        public RouteOuterClass.OptimalTripResponse optimalTrip(RouteOuterClass.OptimalTripRequest request) {
            return c_2.a(this.getChannel(), RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), this.getCallOptions(), request);
        }
    }

    public static final class RouteServiceGatewayFutureStub extends a<RouteServiceGatewayFutureStub> {
        private RouteServiceGatewayFutureStub(f_2 channel) {
            super(channel);
        }

        public RouteServiceGatewayFutureStub(f_2 channel, e_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public RouteServiceGatewayFutureStub build(f_2 channel, e_2 callOptions) {
            return new RouteServiceGatewayFutureStub(channel, callOptions);
        }

        /**
         * Returns at once; the response arrives later through the returned t.
         */
        public t<RouteOuterClass.RouteResponse> route(RouteOuterClass.RouteRequest request) {
            return c_2.a(this.getChannel().a(RouteServiceGatewayGrpc.getRouteMethodHelper(), this.getCallOptions()), request);
        }

        public t<RouteOuterClass.OptimalTripResponse> optimalTrip(RouteOuterClass.OptimalTripRequest request) {
            return c_2.a(this.getChannel().a(RouteServiceGatewayGrpc.getOptimalTripMethodHelper(), this.getCallOptions()), request);
        }
    }
}
