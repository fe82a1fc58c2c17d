/*
 * Defines the client and server bindings for a gRPC service named by SERVICE_NAME. The service has
 * nine unary methods. Each method has a MethodDescriptor that is built on first use and cached in
 * a volatile static field under the class monitor; it fixes the method's full name, call type and
 * protobuf-lite marshallers, and getServiceDescriptor gathers all nine. Clients get a callback,
 * blocking or future stub from the factory methods, and every stub call opens a channel call with
 * the matching descriptor and the stub's CallOptions. On the server, a subclass of
 * C2SDemandApiImplBase overrides the handlers it serves. bindService registers each method with a
 * MethodHandlers that switches on an integer METHODID to reach the right override.
 */
package com.here.mobility.demand.v2.c2s;

import com.google.common.util.concurrent.ListenableFuture;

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
 * Holder for static descriptors, factories and nested types. The nested stubs, the server base and
 * MethodHandlers all reach the RPCs only through the descriptor getters and METHODID constants
 * declared here, so those getters are the single source of each method's wire name and message
 * types.
 */
public final class C2SDemandApiGrpc {

  /**
   * Fully qualified service name. It is both the name of the ServiceDescriptor and the prefix of
   * every method's full name, so client and server must use the identical string for calls to
   * match.
   */
  public static final String SERVICE_NAME = "demand.v2.c2s.C2SDemandApi";

  // Static method descriptors that strictly reflect the proto.
  // Builder fields: c = call type, d = full method name, h = sampled to local tracing,
  // a = request marshaller, b = response marshaller.
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.RideOffersRequest,
      com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod;

  /**
   * Returns the GetRideOffers descriptor and builds it on first use with double-checked locking.
   * After the first call, the unlocked read returns the cached object. The second read inside the
   * lock stops two threads that both saw null from each building and publishing a different
   * instance.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.RideOffersRequest,
      com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod() {
    // Reading the volatile field once into this local keeps the fast path to one volatile read,
    // and the value returned is the same one that passed the null check.
    MethodDescriptor<com.here.mobility.demand.v2.c2s.RideOffersRequest, com.here.mobility.demand.v2.common.RideOffersResponse> getGetRideOffersMethod;
    if ((getGetRideOffersMethod = C2SDemandApiGrpc.getGetRideOffersMethod) == null) {
      // The lock is the class object, which every descriptor getter and getServiceDescriptor
      // share. getServiceDescriptor calls these getters while already holding it, which works
      // because Java monitors are reentrant.
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideOffersMethod = C2SDemandApiGrpc.getGetRideOffersMethod) == null) {
          // The builder is raw, so the descriptor's type parameters come from the assignment to
          // the typed field below, not from the marshallers set here.
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // UNARY means one request message and one response message. Every stub method and the
          // server binding use unary call helpers, which rely on this type.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the service and method names with a slash, giving
          // SERVICE_NAME followed by "/GetRideOffers". The server registry matches incoming calls
          // on this string.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRideOffers"));
          // Marks calls of this method for sampling by the library's local tracing. It affects
          // tracing only, not the messages sent.
          builder.setSampledToLocalTracing(true);
          // A lite marshaller made from the default instance parses incoming bytes with that
          // type's parser and encodes with the message's own serialization. The default instance
          // only supplies the type and parser.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.RideOffersRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.RideOffersResponse.getDefaultInstance()));
          // The chained assignment writes the volatile field only after build() has returned a
          // complete descriptor, so a thread on the unlocked path sees either null or a fully
          // built object.
          C2SDemandApiGrpc.getGetRideOffersMethod = getGetRideOffersMethod = builder.build();
        }
      }
    }
    // This is non-null on every path: it is either the cached value or the one just built.
    return getGetRideOffersMethod;
  }

  /**
   * Cached CreateRide descriptor. It stays null until getCreateRideMethod first runs.
   */
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.CreateRideRequest,
      com.here.mobility.demand.v2.common.Ride> getCreateRideMethod;

  /**
   * Same lazy, locked construction as the GetRideOffers getter, keyed on its own field. The only
   * differences are the method name string and the request and response types.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.CreateRideRequest,
      com.here.mobility.demand.v2.common.Ride> getCreateRideMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.CreateRideRequest, com.here.mobility.demand.v2.common.Ride> getCreateRideMethod;
    if ((getCreateRideMethod = C2SDemandApiGrpc.getCreateRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCreateRideMethod = C2SDemandApiGrpc.getCreateRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The full name ends in "/CreateRide". Renaming this string without changing the server
          // breaks routing even though the Java method names stay the same.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.CreateRideRequest.getDefaultInstance()));
          // Ride is also GetRide's response type, so the two descriptors each hold their own
          // marshaller for the same message class.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.Ride.getDefaultInstance()));
          C2SDemandApiGrpc.getCreateRideMethod = getCreateRideMethod = builder.build();
        }
      }
    }
    return getCreateRideMethod;
  }

  /**
   * Cached GetRide descriptor. Unlike most methods here, its request type comes from the s2s
   * package while its response comes from common.
   */
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.s2s.GetRideRequest,
      com.here.mobility.demand.v2.common.Ride> getGetRideMethod;

  /**
   * Lazily builds the GetRide descriptor under the shared class lock. It pairs an s2s request with
   * the common Ride response.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.s2s.GetRideRequest,
      com.here.mobility.demand.v2.common.Ride> getGetRideMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.s2s.GetRideRequest, com.here.mobility.demand.v2.common.Ride> getGetRideMethod;
    if ((getGetRideMethod = C2SDemandApiGrpc.getGetRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideMethod = C2SDemandApiGrpc.getGetRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRide"));
          builder.setSampledToLocalTracing(true);
          // Requests must be exactly GetRideRequest from the s2s package, because MethodHandlers
          // casts the decoded request to this class before calling getRide.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.s2s.GetRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.Ride.getDefaultInstance()));
          C2SDemandApiGrpc.getGetRideMethod = getGetRideMethod = builder.build();
        }
      }
    }
    return getGetRideMethod;
  }

  /**
   * Cached descriptor for the GetRides method, which takes GetRideListRequest and answers with
   * RideQueryResponse.
   */
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideListRequest,
      com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod;

  /**
   * Lazily builds the GetRides descriptor. The wire name uses "GetRides", not the request type's
   * name.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideListRequest,
      com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideListRequest, com.here.mobility.demand.v2.common.RideQueryResponse> getGetRidesMethod;
    if ((getGetRidesMethod = C2SDemandApiGrpc.getGetRidesMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRidesMethod = C2SDemandApiGrpc.getGetRidesMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The wire name is SERVICE_NAME plus "/GetRides"; a server must register that exact
          // string.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRides"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.GetRideListRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.RideQueryResponse.getDefaultInstance()));
          C2SDemandApiGrpc.getGetRidesMethod = getGetRidesMethod = builder.build();
        }
      }
    }
    return getGetRidesMethod;
  }

  /**
   * Cached CancelRide descriptor. Its response type is the common Empty message.
   */
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.CancelRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCancelRideMethod;

  /**
   * Lazily builds the CancelRide descriptor. A successful unary call still carries exactly one
   * response message, so callers receive an Empty instance rather than null.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.CancelRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCancelRideMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.CancelRideRequest, com.here.mobility.demand.v2.common.Empty> getCancelRideMethod;
    if ((getCancelRideMethod = C2SDemandApiGrpc.getCancelRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCancelRideMethod = C2SDemandApiGrpc.getCancelRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CancelRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.CancelRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.Empty.getDefaultInstance()));
          C2SDemandApiGrpc.getCancelRideMethod = getCancelRideMethod = builder.build();
        }
      }
    }
    return getCancelRideMethod;
  }

  /**
   * Cached descriptor for GetRideLocationAndEta, which maps GetRideLocationRequest to
   * RideLocation.
   */
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
      com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod;

  /**
   * Lazily builds the GetRideLocationAndEta descriptor under the same class lock and double check
   * as the other getters.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
      com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.GetRideLocationRequest, com.here.mobility.demand.v2.common.RideLocation> getGetRideLocationAndEtaMethod;
    if ((getGetRideLocationAndEtaMethod = C2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRideLocationAndEtaMethod = C2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRideLocationAndEta"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.GetRideLocationRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.RideLocation.getDefaultInstance()));
          C2SDemandApiGrpc.getGetRideLocationAndEtaMethod = getGetRideLocationAndEtaMethod = builder.build();
        }
      }
    }
    return getGetRideLocationAndEtaMethod;
  }

  /**
   * Cached CreatePublicTransportRide descriptor. Like CancelRide, it answers with Empty.
   */
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod;

  /**
   * Lazily builds the CreatePublicTransportRide descriptor. Its request type is
   * CreatePublicTransportRideRequest and its response is Empty.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
      com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest, com.here.mobility.demand.v2.common.Empty> getCreatePublicTransportRideMethod;
    if ((getCreatePublicTransportRideMethod = C2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getCreatePublicTransportRideMethod = C2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreatePublicTransportRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.Empty.getDefaultInstance()));
          C2SDemandApiGrpc.getCreatePublicTransportRideMethod = getCreatePublicTransportRideMethod = builder.build();
        }
      }
    }
    return getCreatePublicTransportRideMethod;
  }

  /**
   * Cached descriptor for GetVerticalsCoverage, which maps GetVerticalsCoverageRequest to
   * VerticalsCoverageResponse.
   */
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
      com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod;

  /**
   * Lazily builds the GetVerticalsCoverage descriptor with the shared locking pattern.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
      com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest, com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getGetVerticalsCoverageMethod;
    if ((getGetVerticalsCoverageMethod = C2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetVerticalsCoverageMethod = C2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetVerticalsCoverage"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.VerticalsCoverageResponse.getDefaultInstance()));
          C2SDemandApiGrpc.getGetVerticalsCoverageMethod = getGetVerticalsCoverageMethod = builder.build();
        }
      }
    }
    return getGetVerticalsCoverageMethod;
  }

  /**
   * Cached GetRidePayment descriptor. Like GetRide, its request type comes from the s2s package.
   */
  public static volatile MethodDescriptor<com.here.mobility.demand.v2.s2s.GetRidePaymentRequest,
      com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod;

  /**
   * Lazily builds the GetRidePayment descriptor. It pairs the s2s GetRidePaymentRequest with the
   * common RidePayment response.
   */
  public static MethodDescriptor<com.here.mobility.demand.v2.s2s.GetRidePaymentRequest,
      com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod() {
    MethodDescriptor<com.here.mobility.demand.v2.s2s.GetRidePaymentRequest, com.here.mobility.demand.v2.common.RidePayment> getGetRidePaymentMethod;
    if ((getGetRidePaymentMethod = C2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
      synchronized (C2SDemandApiGrpc.class) {
        if ((getGetRidePaymentMethod = C2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRidePayment"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.s2s.GetRidePaymentRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(com.here.mobility.demand.v2.common.RidePayment.getDefaultInstance()));
          C2SDemandApiGrpc.getGetRidePaymentMethod = getGetRidePaymentMethod = builder.build();
        }
      }
    }
    return getGetRidePaymentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static C2SDemandApiStub newStub(Channel channel) {
    // Uses the private constructor, so the stub starts with the library's default CallOptions.
    // Deadlines and other options are added later through AbstractStub's with-methods, which
    // return a new stub.
    return new C2SDemandApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static C2SDemandApiBlockingStub newBlockingStub(
      Channel channel) {
    // Each call on this stub holds the calling thread until the response arrives or the call
    // fails.
    return new C2SDemandApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static C2SDemandApiFutureStub newFutureStub(
      Channel channel) {
    // Each call on this stub returns a ListenableFuture at once, and the response completes the
    // future later.
    return new C2SDemandApiFutureStub(channel);
  }

  /**
   * Server base for the service. Every handler's default answers with an UNIMPLEMENTED status, so
   * a subclass overrides only the methods it serves. bindService is final, so the set of
   * registered methods and their routing stay fixed.
   */
  public static abstract class C2SDemandApiImplBase implements io.grpc.BindableService {

    /**
     * Override to serve GetRideOffers. As for any unary handler, the override must end the call on
     * responseObserver with one onNext followed by onCompleted, or with onError.
     */
    public void getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideOffersResponse> responseObserver) {
      // asyncUnimplementedUnaryCall closes the call with an UNIMPLEMENTED status that names this
      // descriptor's full method name. The request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideOffersMethod(), responseObserver);
    }

    public void createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateRideMethod(), responseObserver);
    }

    /**
     * Default GetRide handler. Its request is the s2s GetRideRequest, matching the descriptor and
     * the cast in MethodHandlers.
     */
    public void getRide(com.here.mobility.demand.v2.s2s.GetRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideMethod(), responseObserver);
    }

    public void getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideQueryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRidesMethod(), responseObserver);
    }

    public void cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelRideMethod(), responseObserver);
    }

    public void getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideLocation> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideLocationAndEtaMethod(), responseObserver);
    }

    public void createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreatePublicTransportRideMethod(), responseObserver);
    }

    public void getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVerticalsCoverageMethod(), responseObserver);
    }

    /**
     * Default GetRidePayment handler. Like getRide, it takes a request type from the s2s package.
     */
    public void getRidePayment(com.here.mobility.demand.v2.s2s.GetRidePaymentRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RidePayment> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRidePaymentMethod(), responseObserver);
    }

    /**
     * Builds the server definition from the shared service descriptor. Each of the nine method
     * descriptors is registered with a unary handler that holds this instance and the method's
     * METHODID. The server looks up incoming full method names in this definition to pick the
     * handler.
     */
    @Override public final ServerServiceDefinition bindService() {
      // Starting from getServiceDescriptor ties the definition to the same descriptor clients see.
      // The definition's build step checks that the registered methods match that descriptor's
      // methods, so adding an RPC to only one of the two fails at bind time.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // Each descriptor must be paired with the METHODID of the same RPC. With a mismatched pair,
      // the casts in MethodHandlers.invoke would throw ClassCastException on the first call.
      builder.addMethod(
            getGetRideOffersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.RideOffersRequest,
                com.here.mobility.demand.v2.common.RideOffersResponse>(
                  this, METHODID_GET_RIDE_OFFERS)));
      builder.addMethod(
            getCreateRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CreateRideRequest,
                com.here.mobility.demand.v2.common.Ride>(
                  this, METHODID_CREATE_RIDE)));
      // GetRide is registered with its s2s request type, so the handler's type arguments must name
      // that package too.
      builder.addMethod(
            getGetRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.s2s.GetRideRequest,
                com.here.mobility.demand.v2.common.Ride>(
                  this, METHODID_GET_RIDE)));
      builder.addMethod(
            getGetRidesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRideListRequest,
                com.here.mobility.demand.v2.common.RideQueryResponse>(
                  this, METHODID_GET_RIDES)));
      builder.addMethod(
            getCancelRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CancelRideRequest,
                com.here.mobility.demand.v2.common.Empty>(
                  this, METHODID_CANCEL_RIDE)));
      builder.addMethod(
            getGetRideLocationAndEtaMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetRideLocationRequest,
                com.here.mobility.demand.v2.common.RideLocation>(
                  this, METHODID_GET_RIDE_LOCATION_AND_ETA)));
      builder.addMethod(
            getCreatePublicTransportRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest,
                com.here.mobility.demand.v2.common.Empty>(
                  this, METHODID_CREATE_PUBLIC_TRANSPORT_RIDE)));
      builder.addMethod(
            getGetVerticalsCoverageMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest,
                com.here.mobility.demand.v2.common.VerticalsCoverageResponse>(
                  this, METHODID_GET_VERTICALS_COVERAGE)));
      // GetRidePayment is registered last, with the last id, METHODID_GET_RIDE_PAYMENT (8).
      builder.addMethod(
            getGetRidePaymentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.here.mobility.demand.v2.s2s.GetRidePaymentRequest,
                com.here.mobility.demand.v2.common.RidePayment>(
                  this, METHODID_GET_RIDE_PAYMENT)));
      // The returned definition is what a server registers; calling bindService again builds a new
      // definition.
      return builder.build();
    }
  }

  /**
   * Callback-style client. Each method starts the call and returns at once, and the outcome is
   * delivered later to the caller's StreamObserver.
   */
  public static final class C2SDemandApiStub extends AbstractStub<C2SDemandApiStub> {
    /**
     * Used only by newStub and starts from default CallOptions.
     */
    private C2SDemandApiStub(Channel channel) {
      super(channel);
    }

    /**
     * Two-argument form used by build, so derived stubs keep the same channel with new options.
     */
    public C2SDemandApiStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with-methods, such as a deadline or executor change, to
     * make a copy with the changed options. The receiving stub keeps its own options.
     */
    @Override
    public C2SDemandApiStub build(Channel channel,
        CallOptions callOptions) {
      return new C2SDemandApiStub(channel, callOptions);
    }

    /**
     * Creates a fresh ClientCall from the channel with this method's descriptor and the stub's
     * options. It then sends the request and half-closes. The observer gets onNext and then
     * onCompleted, or onError carrying the failure status.
     */
    public void getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideOffersResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideOffersMethod(), getCallOptions()), request, responseObserver);
    }

    public void createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRide(com.here.mobility.demand.v2.s2s.GetRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Ride> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideQueryResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRidesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Each invocation opens a new call. On success the observer receives an Empty message before
     * onCompleted.
     */
    public void cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RideLocation> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideLocationAndEtaMethod(), getCallOptions()), request, responseObserver);
    }

    public void createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreatePublicTransportRideMethod(), getCallOptions()), request, responseObserver);
    }

    public void getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVerticalsCoverageMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRidePayment(com.here.mobility.demand.v2.s2s.GetRidePaymentRequest request,
        StreamObserver<com.here.mobility.demand.v2.common.RidePayment> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRidePaymentMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. blockingUnaryCall waits on the calling thread and returns the single
   * response, and a non-OK status is thrown as a StatusRuntimeException.
   */
  public static final class C2SDemandApiBlockingStub extends AbstractStub<C2SDemandApiBlockingStub> {
    private C2SDemandApiBlockingStub(Channel channel) {
      super(channel);
    }

    public C2SDemandApiBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public C2SDemandApiBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new C2SDemandApiBlockingStub(channel, callOptions);
    }

    /**
     * Returns the RideOffersResponse directly; any failure status reaches the caller as an
     * exception, not as a return value.
     */
    public com.here.mobility.demand.v2.common.RideOffersResponse getRideOffers(com.here.mobility.demand.v2.c2s.RideOffersRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideOffersMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Ride createRide(com.here.mobility.demand.v2.c2s.CreateRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Ride getRide(com.here.mobility.demand.v2.s2s.GetRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RideQueryResponse getRides(com.here.mobility.demand.v2.c2s.GetRideListRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRidesMethod(), getCallOptions(), request);
    }

    /**
     * Returns the Empty message on success, so callers that only need completion can ignore the
     * result.
     */
    public com.here.mobility.demand.v2.common.Empty cancelRide(com.here.mobility.demand.v2.c2s.CancelRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCancelRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RideLocation getRideLocationAndEta(com.here.mobility.demand.v2.c2s.GetRideLocationRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideLocationAndEtaMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.Empty createPublicTransportRide(com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreatePublicTransportRideMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.VerticalsCoverageResponse getVerticalsCoverage(com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetVerticalsCoverageMethod(), getCallOptions(), request);
    }

    public com.here.mobility.demand.v2.common.RidePayment getRidePayment(com.here.mobility.demand.v2.s2s.GetRidePaymentRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRidePaymentMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client. futureUnaryCall starts the call and returns a ListenableFuture that completes
   * with the response or fails with the call's status exception. Cancelling the future cancels the
   * call.
   */
  public static final class C2SDemandApiFutureStub extends AbstractStub<C2SDemandApiFutureStub> {
    private C2SDemandApiFutureStub(Channel channel) {
      super(channel);
    }

    public C2SDemandApiFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public C2SDemandApiFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new C2SDemandApiFutureStub(channel, callOptions);
    }

    /**
     * Opens a new call per invocation and returns immediately; the future carries the
     * RideOffersResponse.
     */
    public ListenableFuture<com.here.mobility.demand.v2.common.RideOffersResponse> getRideOffers(
        com.here.mobility.demand.v2.c2s.RideOffersRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideOffersMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.Ride> createRide(
        com.here.mobility.demand.v2.c2s.CreateRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.Ride> getRide(
        com.here.mobility.demand.v2.s2s.GetRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.RideQueryResponse> getRides(
        com.here.mobility.demand.v2.c2s.GetRideListRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRidesMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.Empty> cancelRide(
        com.here.mobility.demand.v2.c2s.CancelRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.RideLocation> getRideLocationAndEta(
        com.here.mobility.demand.v2.c2s.GetRideLocationRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideLocationAndEtaMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.Empty> createPublicTransportRide(
        com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreatePublicTransportRideMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.VerticalsCoverageResponse> getVerticalsCoverage(
        com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVerticalsCoverageMethod(), getCallOptions()), request);
    }

    public ListenableFuture<com.here.mobility.demand.v2.common.RidePayment> getRidePayment(
        com.here.mobility.demand.v2.s2s.GetRidePaymentRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRidePaymentMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dense ids 0 to 8, one per RPC, in the same order as bindService and getServiceDescriptor. They
   * serve only as switch keys in MethodHandlers, so each value must stay distinct and be matched
   * by a case there.
   */
  public static final int METHODID_GET_RIDE_OFFERS = 0;
  public static final int METHODID_CREATE_RIDE = 1;
  public static final int METHODID_GET_RIDE = 2;
  public static final int METHODID_GET_RIDES = 3;
  public static final int METHODID_CANCEL_RIDE = 4;
  public static final int METHODID_GET_RIDE_LOCATION_AND_ETA = 5;
  public static final int METHODID_CREATE_PUBLIC_TRANSPORT_RIDE = 6;
  public static final int METHODID_GET_VERTICALS_COVERAGE = 7;
  public static final int METHODID_GET_RIDE_PAYMENT = 8;

  /**
   * One instance per registered method, holding the service object and the method id. It
   * implements all four handler shapes, but only the unary invoke has cases, because every method
   * here is unary.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Instance whose overridden handler receives the calls; it is set once by bindService.
     */
    public final C2SDemandApiImplBase serviceImpl;
    /**
     * Selects the target handler in invoke and must be one of the METHODID constants.
     */
    public final int methodId;

    public MethodHandlers(C2SDemandApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. The library calls it with the decoded request, and it dispatches on
     * methodId. The unchecked casts succeed only because bindService pairs each id with the
     * descriptor whose marshallers produce these exact types.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // For example, a call to the GetRide full name reaches the handler registered with id 2.
      // That handler takes the METHODID_GET_RIDE case, casts the request to the s2s GetRideRequest
      // and calls serviceImpl.getRide.
      switch (methodId) {
        case METHODID_GET_RIDE_OFFERS:
          serviceImpl.getRideOffers((com.here.mobility.demand.v2.c2s.RideOffersRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.RideOffersResponse>) responseObserver);
          break;
        case METHODID_CREATE_RIDE:
          serviceImpl.createRide((com.here.mobility.demand.v2.c2s.CreateRideRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Ride>) responseObserver);
          break;
        case METHODID_GET_RIDE:
          serviceImpl.getRide((com.here.mobility.demand.v2.s2s.GetRideRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Ride>) responseObserver);
          break;
        case METHODID_GET_RIDES:
          serviceImpl.getRides((com.here.mobility.demand.v2.c2s.GetRideListRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.RideQueryResponse>) responseObserver);
          break;
        case METHODID_CANCEL_RIDE:
          serviceImpl.cancelRide((com.here.mobility.demand.v2.c2s.CancelRideRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        case METHODID_GET_RIDE_LOCATION_AND_ETA:
          serviceImpl.getRideLocationAndEta((com.here.mobility.demand.v2.c2s.GetRideLocationRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.RideLocation>) responseObserver);
          break;
        case METHODID_CREATE_PUBLIC_TRANSPORT_RIDE:
          serviceImpl.createPublicTransportRide((com.here.mobility.demand.v2.c2s.CreatePublicTransportRideRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.Empty>) responseObserver);
          break;
        case METHODID_GET_VERTICALS_COVERAGE:
          serviceImpl.getVerticalsCoverage((com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.VerticalsCoverageResponse>) responseObserver);
          break;
        case METHODID_GET_RIDE_PAYMENT:
          serviceImpl.getRidePayment((com.here.mobility.demand.v2.s2s.GetRidePaymentRequest) request,
              (StreamObserver<com.here.mobility.demand.v2.common.RidePayment>) responseObserver);
          break;
        // None of the nine ids that bindService registers reach this branch. Any other id fails
        // the call here with an AssertionError.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point, used for client- or bidirectional-streaming calls. No method here is
     * streaming, so the switch has only a default branch, and bindService never routes calls here
     * because it wraps every handler with asyncUnaryCall.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached descriptor of the whole service. It stays null until getServiceDescriptor first runs.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once with the same double-checked pattern as the method getters.
   * It returns the cached instance on every later call.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The descriptor getters called inside take the same class monitor again. This does not
      // deadlock, because the thread already holds it.
      synchronized (C2SDemandApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The descriptor checks that each added method's full name belongs to SERVICE_NAME and
          // that no name repeats, so a wrong service prefix or a duplicate fails here.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getGetRideOffersMethod());
          builder.addMethod(getCreateRideMethod());
          builder.addMethod(getGetRideMethod());
          builder.addMethod(getGetRidesMethod());
          builder.addMethod(getCancelRideMethod());
          builder.addMethod(getGetRideLocationAndEtaMethod());
          builder.addMethod(getCreatePublicTransportRideMethod());
          builder.addMethod(getGetVerticalsCoverageMethod());
          builder.addMethod(getGetRidePaymentMethod());
          // Published only after build completes, so readers on the unlocked path never see a
          // partly built descriptor.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    // The same instance is returned to bindService and to any other caller.
    return result;
  }
}
