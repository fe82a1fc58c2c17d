package com.here.mobility.demand.v3.api;

import b.a.c.b.a.k_2;

import com.here.mobility.demand.v3.common.TaxiRide;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Empty;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.BindableService;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import e.a.e.f_2;
import e.a.e.h_2;
import e.a.e.j_2;
import e.a.e.l;
import io.grpc.stub.StreamObserver;
import io.grpc.Channel;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;

import java.util.List;

public final class TaxiRidesGrpc {

  /**
   * These ids must stay distinct and match the cases in MethodHandlers.invoke, or a call reaches
   * the wrong handler or the AssertionError.
   */
  public static final int METHODID_CREATE_TAXI_RIDE = 0;
  public static final int METHODID_GET_TAXI_RIDE = 1;
  public static final int METHODID_CANCEL_TAXI_RIDE = 2;
  public static final int METHODID_GET_TAXI_RIDES = 3;

  /**
   * The method getters repeat this name as a literal, so a rename must change every copy.
   */
  public static final String SERVICE_NAME = "demand.v3.api.TaxiRides";

  /**
   * Volatile lets the double-checked initialization below publish a fully built value to other
   * threads.
   */
  public static volatile MethodDescriptor<CreateTaxiRideRequest,
      TaxiRide> getCreateTaxiRideMethod;

  public static MethodDescriptor<CreateTaxiRideRequest,
      TaxiRide> getCreateTaxiRideMethod() {
    // The field is read into a local so the fast path needs one volatile read. The second check,
    // under the lock, stops two threads from building separate instances.
    MethodDescriptor<CreateTaxiRideRequest, TaxiRide> getCreateTaxiRideMethod;
    if ((getCreateTaxiRideMethod = TaxiRidesGrpc.getCreateTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getCreateTaxiRideMethod = TaxiRidesGrpc.getCreateTaxiRideMethod) == null) {
          aa.a_2 builder = MethodDescriptor.newBuilder();
          builder.c = aa.c_2.UNARY;
          // This service and method name pair is what identifies the call, so both strings must
          // match on client and server.
          builder.d = MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiRides", "CreateTaxiRide");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(
              CreateTaxiRideRequest.DEFAULT_INSTANCE);
          builder.b = ProtoLiteUtils.marshaller(
              TaxiRide.DEFAULT_INSTANCE);
          // The field is written only after every builder setting, so a reader that skips the lock
          // never sees a half-built value.
          TaxiRidesGrpc.getCreateTaxiRideMethod = getCreateTaxiRideMethod = builder.a();
        }
      }
    }
    return getCreateTaxiRideMethod;
  }

  public static volatile MethodDescriptor<GetTaxiRideRequest,
      TaxiRide> getGetTaxiRideMethod;

  public static MethodDescriptor<GetTaxiRideRequest,
      TaxiRide> getGetTaxiRideMethod() {
    MethodDescriptor<GetTaxiRideRequest, TaxiRide> getGetTaxiRideMethod;
    if ((getGetTaxiRideMethod = TaxiRidesGrpc.getGetTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getGetTaxiRideMethod = TaxiRidesGrpc.getGetTaxiRideMethod) == null) {
          aa.a_2 builder = MethodDescriptor.newBuilder();
          builder.c = aa.c_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiRides", "GetTaxiRide");
          builder.h = true;
          builder.a = ProtoLiteUtils.a(
              GetTaxiRideRequest.DEFAULT_INSTANCE);
          builder.b = ProtoLiteUtils.marshaller(
              TaxiRide.DEFAULT_INSTANCE);
          TaxiRidesGrpc.getGetTaxiRideMethod = getGetTaxiRideMethod = builder.a();
        }
      }
    }
    return getGetTaxiRideMethod;
  }

  public static volatile MethodDescriptor<CancelTaxiRideRequest,
      Empty> getCancelTaxiRideMethod;

  public static MethodDescriptor<CancelTaxiRideRequest,
      Empty> getCancelTaxiRideMethod() {
    // Cancelling answers with v, not a TaxiRide, so its observer and stub return types differ from
    // the other three methods.
    MethodDescriptor<CancelTaxiRideRequest, Empty> getCancelTaxiRideMethod;
    if ((getCancelTaxiRideMethod = TaxiRidesGrpc.getCancelTaxiRideMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getCancelTaxiRideMethod = TaxiRidesGrpc.getCancelTaxiRideMethod) == null) {
          aa.a_2 builder = MethodDescriptor.newBuilder();
          builder.c = aa.c_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiRides", "CancelTaxiRide");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(
              CancelTaxiRideRequest.DEFAULT_INSTANCE);
          builder.b = ProtoLiteUtils.marshaller(
              Empty.getDefaultInstance());
          TaxiRidesGrpc.getCancelTaxiRideMethod = getCancelTaxiRideMethod = builder.a();
        }
      }
    }
    return getCancelTaxiRideMethod;
  }

  public static volatile MethodDescriptor<GetTaxiRidesRequest,
      GetTaxiRidesResponse> getGetTaxiRidesMethod;

  public static MethodDescriptor<GetTaxiRidesRequest,
      GetTaxiRidesResponse> getGetTaxiRidesMethod() {
    MethodDescriptor<GetTaxiRidesRequest, GetTaxiRidesResponse> getGetTaxiRidesMethod;
    if ((getGetTaxiRidesMethod = TaxiRidesGrpc.getGetTaxiRidesMethod) == null) {
      synchronized (TaxiRidesGrpc.class) {
        if ((getGetTaxiRidesMethod = TaxiRidesGrpc.getGetTaxiRidesMethod) == null) {
          aa.a_2 builder = MethodDescriptor.newBuilder();
          builder.c = aa.c_2.UNARY;
          builder.d = MethodDescriptor.generateFullMethodName("demand.v3.api.TaxiRides", "GetTaxiRides");
          builder.h = true;
          builder.a = ProtoLiteUtils.marshaller(
              GetTaxiRidesRequest.DEFAULT_INSTANCE);
          builder.b = ProtoLiteUtils.marshaller(
              GetTaxiRidesResponse.DEFAULT_INSTANCE);
          TaxiRidesGrpc.getGetTaxiRidesMethod = getGetTaxiRidesMethod = builder.a();
        }
      }
    }
    return getGetTaxiRidesMethod;
  }

  public static TaxiRidesStub newStub(Channel channel) {
    return new TaxiRidesStub(channel);
  }

  public static TaxiRidesBlockingStub newBlockingStub(
      Channel channel) {
    return new TaxiRidesBlockingStub(channel);
  }

  public static TaxiRidesFutureStub newFutureStub(
      Channel channel) {
    return new TaxiRidesFutureStub(channel);
  }

  /**
   * Subclasses override the methods they serve. The base bodies pass only the method and the
   * observer to k_2.a, never the request.
   */
  public static abstract class TaxiRidesImplBase implements BindableService {

    public void createTaxiRide(CreateTaxiRideRequest request,
        StreamObserver<TaxiRide> responseObserver) {
      CodedInputStream.a(getCreateTaxiRideMethod(), responseObserver);
    }

    public void getTaxiRide(GetTaxiRideRequest request,
        StreamObserver<TaxiRide> responseObserver) {
      CodedInputStream.a(getGetTaxiRideMethod(), responseObserver);
    }

    public void cancelTaxiRide(CancelTaxiRideRequest request,
        StreamObserver<Empty> responseObserver) {
      CodedInputStream.a(getCancelTaxiRideMethod(), responseObserver);
    }

    public void getTaxiRides(GetTaxiRidesRequest request,
        StreamObserver<GetTaxiRidesResponse> responseObserver) {
      CodedInputStream.a(getGetTaxiRidesMethod(), responseObserver);
    }

    /**
     * Each method is paired with a handler holding its id. A new method needs an id constant, a
     * registration here and a case in invoke.
     */
    public final ServerServiceDefinition bindService() {
      ma.a_2 builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.a(
          getCreateTaxiRideMethod(),
          new l(
            new MethodHandlers<
              CreateTaxiRideRequest,
              TaxiRide>(
                this, METHODID_CREATE_TAXI_RIDE)));
      builder.a(
          getGetTaxiRideMethod(),
          new l(
            new MethodHandlers<
              GetTaxiRideRequest,
              TaxiRide>(
                this, METHODID_GET_TAXI_RIDE)));
      builder.a(
          getCancelTaxiRideMethod(),
          new l(
            new MethodHandlers<
              CancelTaxiRideRequest,
              Empty>(
                this, METHODID_CANCEL_TAXI_RIDE)));
      builder.a(
          getGetTaxiRidesMethod(),
          new l(
            new MethodHandlers<
              GetTaxiRidesRequest,
              GetTaxiRidesResponse>(
                this, METHODID_GET_TAXI_RIDES)));
      return builder.a();
    }
  }

  public static final class TaxiRidesStub extends AbstractStub<TaxiRidesStub> {
    public TaxiRidesStub(
        Channel channel) {
      // Without explicit options, the stub uses io.grpc.CallOptions.a.
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiRidesStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiRidesStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new TaxiRidesStub(channel, callOptions);
    }

    /**
     * The result arrives through responseObserver, not as a return value.
     */
    public void createTaxiRide(CreateTaxiRideRequest request,
        StreamObserver<TaxiRide> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getCreateTaxiRideMethod(), request, responseObserver);
    }

    public void getTaxiRide(GetTaxiRideRequest request,
        StreamObserver<TaxiRide> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getGetTaxiRideMethod(), request, responseObserver);
    }

    public void cancelTaxiRide(CancelTaxiRideRequest request,
        StreamObserver<Empty> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getCancelTaxiRideMethod(), request, responseObserver);
    }

    public void getTaxiRides(GetTaxiRidesRequest request,
        StreamObserver<GetTaxiRidesResponse> responseObserver) {
      d.a.b.a.a_2.a(
          this, getChannel(), getGetTaxiRidesMethod(), request, responseObserver);
    }
  }

  public static final class TaxiRidesBlockingStub extends AbstractStub<TaxiRidesBlockingStub> {
    public TaxiRidesBlockingStub(
        Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiRidesBlockingStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiRidesBlockingStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new TaxiRidesBlockingStub(channel, callOptions);
    }

    /**
     * This waits for the single response and returns it, using the options this stub was built
     * with.
     */
    public TaxiRide createTaxiRide(CreateTaxiRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateTaxiRideMethod(), getCallOptions(), request);
    }

    public TaxiRide getTaxiRide(GetTaxiRideRequest request) {
      return ClientCalls.a(
          getChannel(), getGetTaxiRideMethod(), getCallOptions(), request);
    }

    public Empty cancelTaxiRide(CancelTaxiRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCancelTaxiRideMethod(), getCallOptions(), request);
    }

    public GetTaxiRidesResponse getTaxiRides(GetTaxiRidesRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetTaxiRidesMethod(), getCallOptions(), request);
    }
  }

  public static final class TaxiRidesFutureStub extends AbstractStub<TaxiRidesFutureStub> {
    public TaxiRidesFutureStub(
        Channel channel) {
      super(channel, io.grpc.CallOptions.DEFAULT);
    }

    public TaxiRidesFutureStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public TaxiRidesFutureStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new TaxiRidesFutureStub(channel, callOptions);
    }

    /**
     * This returns at once; the response is delivered through the returned y.
     */
    public ListenableFuture<TaxiRide> createTaxiRide(
        CreateTaxiRideRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getCreateTaxiRideMethod(), request);
    }

    public ListenableFuture<TaxiRide> getTaxiRide(
        GetTaxiRideRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getGetTaxiRideMethod(), request);
    }

    public ListenableFuture<Empty> cancelTaxiRide(
        CancelTaxiRideRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getCancelTaxiRideMethod(), request);
    }

    public ListenableFuture<GetTaxiRidesResponse> getTaxiRides(
        GetTaxiRidesRequest request) {
      return d.a.b.a.a_2.a(
          this, getChannel(), getGetTaxiRidesMethod(), request);
    }
  }

  /**
   * One instance is made per method, and methodId alone decides which service method it calls. The
   * casts below rely on that pairing.
   */
  private static final class MethodHandlers<Req, Resp> implements
      GeneratedMessageLite.MethodToInvoke<Req, Resp>,
      BoolValue<Req, Resp>,
      e.a.e.g_2<Req, Resp>,
      CallOptions<Req, Resp> {
    public final TaxiRidesImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(TaxiRidesImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CREATE_TAXI_RIDE:
          serviceImpl.createTaxiRide((CreateTaxiRideRequest) request,
              (StreamObserver<TaxiRide>) responseObserver);
          break;
        case METHODID_GET_TAXI_RIDE:
          serviceImpl.getTaxiRide((GetTaxiRideRequest) request,
              (StreamObserver<TaxiRide>) responseObserver);
          break;
        case METHODID_CANCEL_TAXI_RIDE:
          serviceImpl.cancelTaxiRide((CancelTaxiRideRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_GET_TAXI_RIDES:
          serviceImpl.getTaxiRides((GetTaxiRidesRequest) request,
              (StreamObserver<GetTaxiRidesResponse>) responseObserver);
          break;
        default:
          // Reached only if an id is registered in bindService without a matching case here.
          throw new AssertionError();
      }
    }

    // No streaming methods exist in this service.
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          // Every call throws here, because no method id is routed to this form.
          throw new AssertionError();
      }
    }
  }

  /**
   * This uses the same double-checked lazy pattern as the method fields, with result as the single
   * volatile read.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TaxiRidesGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          pa.a_2 builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Each method is null-checked before it is registered.
          MethodDescriptor<CreateTaxiRideRequest, TaxiRide> createTaxiRideMethod = getCreateTaxiRideMethod();
          // All four methods are added to the same list in id order, 0 to 3.
          List methods = builder.b_4;
          CodedInputStream.c(createTaxiRideMethod, "method");
          methods.add(createTaxiRideMethod);
          MethodDescriptor<GetTaxiRideRequest, TaxiRide> getTaxiRideMethod = getGetTaxiRideMethod();
          List methods1 = builder.b_4;
          CodedInputStream.c(getTaxiRideMethod, "method");
          methods1.add(getTaxiRideMethod);
          MethodDescriptor<CancelTaxiRideRequest, Empty> cancelTaxiRideMethod = getCancelTaxiRideMethod();
          List methods2 = builder.b_4;
          CodedInputStream.c(cancelTaxiRideMethod, "method");
          methods2.add(cancelTaxiRideMethod);
          MethodDescriptor<GetTaxiRidesRequest, GetTaxiRidesResponse> getTaxiRidesMethod = getGetTaxiRidesMethod();
          List methods3 = builder.b_4;
          CodedInputStream.c(getTaxiRidesMethod, "method");
          methods3.add(getTaxiRidesMethod);
          // Published only after all four methods are added, so readers never see a partial
          // descriptor.
          serviceDescriptor = result = builder.a();
        }
      }
    }
    return result;
  }
}
