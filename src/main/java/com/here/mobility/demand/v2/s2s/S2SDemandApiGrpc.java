/*
 * Defines the client and server bindings for a remote service of thirteen unary calls covering
 * ride offers, booking, lookup, cancellation, location, public-transport rides, tracking, coverage
 * and payment. Each call has a lazily built, cached MethodDescriptor that fixes its full name and
 * its protobuf-lite marshallers. Three client stubs (callback, blocking and future) turn a request
 * into a call on a Channel using these descriptors. On the server, a subclass of
 * S2SDemandApiImplBase overrides the calls it serves, and bindService registers every descriptor
 * with a MethodHandlers object that routes by integer id. The whole-service descriptor is
 * assembled from the same per-call descriptors, so client and server always share one definition
 * of each call.
 */
package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.Empty;
import com.here.mobility.demand.v2.common.Ride;
import com.here.mobility.demand.v2.common.RideLocation;
import com.here.mobility.demand.v2.common.RideOffer;
import com.here.mobility.demand.v2.common.RideOffersResponse;
import com.here.mobility.demand.v2.common.RidePayment;
import com.here.mobility.demand.v2.common.RideQueryResponse;
import com.here.mobility.demand.v2.common.RideTrackingDetails;
import com.here.mobility.demand.v2.common.VerticalsCoverageResponse;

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
 * Shared state is one volatile, lazily filled descriptor per call plus one for the whole service.
 * Every lazy getter locks on this class object, so getServiceDescriptor can call the per-call
 * getters while already holding that monitor, because Java monitors are reentrant.
 */
public final class S2SDemandApiGrpc {

  /**
   * Prefix of every full method name, for example "demand.v2.s2s.S2SDemandApi/GetRide", and the
   * name of the ServiceDescriptor. Client and server must use exactly the same string or calls
   * will not match.
   */
  public static final String SERVICE_NAME = "demand.v2.s2s.S2SDemandApi";

  /**
   * Cache for the GetRideOffers descriptor, null until its getter first runs. It is volatile so
   * that a descriptor published by one thread is seen complete by others without locking.
   */
  public static volatile MethodDescriptor<RideOffersRequest,
      RideOffersResponse> getGetRideOffersMethod;

  /**
   * Returns one shared descriptor, building it at most once with double-checked locking. Stubs,
   * bindService and getServiceDescriptor all go through this getter rather than the field, so the
   * first of them to run triggers the build.
   */
  public static MethodDescriptor<RideOffersRequest,
      RideOffersResponse> getGetRideOffersMethod() {
    // The local copy means the volatile field is read only once on the common path, where the
    // descriptor already exists.
    MethodDescriptor<RideOffersRequest, RideOffersResponse> getGetRideOffersMethod;
    // Fast path: once the field is set, the method returns without taking the lock.
    if ((getGetRideOffersMethod = S2SDemandApiGrpc.getGetRideOffersMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        // Second check inside the lock: another thread may have built the descriptor while this
        // one waited, and skipping this check would create a second, different instance.
        if ((getGetRideOffersMethod = S2SDemandApiGrpc.getGetRideOffersMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the service and method names with a slash, giving
          // "demand.v2.s2s.S2SDemandApi/GetRideOffers", which is the path the server uses to find
          // the handler.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetRideOffers"));
          // Marks calls to this method as eligible for gRPC's local tracing sampling; it has no
          // effect on what goes over the wire.
          builder.setSampledToLocalTracing(true);
          // A protobuf-lite marshaller uses the default instance as the prototype for parsing
          // incoming bytes into a RideOffersRequest; the next line does the same for the
          // RideOffersResponse.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(RideOffersRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideOffersResponse.getDefaultInstance()));
          // The volatile field is written only after build() returns, so no thread can read a
          // half-configured descriptor; the local is set at the same time so it can be returned.
          S2SDemandApiGrpc.getGetRideOffersMethod = getGetRideOffersMethod = builder.build();
        }
      }
    }
    return getGetRideOffersMethod;
  }

  /**
   * Cache for the CreateRide descriptor, filled the same way as the GetRideOffers one.
   */
  public static volatile MethodDescriptor<CreateRideRequest,
      Ride> getCreateRideMethod;

  public static MethodDescriptor<CreateRideRequest,
      Ride> getCreateRideMethod() {
    MethodDescriptor<CreateRideRequest, Ride> getCreateRideMethod;
    if ((getCreateRideMethod = S2SDemandApiGrpc.getCreateRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCreateRideMethod = S2SDemandApiGrpc.getCreateRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "demand.v2.s2s.S2SDemandApi/CreateRide"; its response marshaller parses a
          // Ride, the same type that GetRide returns.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "CreateRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(CreateRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Ride.getDefaultInstance()));
          S2SDemandApiGrpc.getCreateRideMethod = getCreateRideMethod = builder.build();
        }
      }
    }
    return getCreateRideMethod;
  }

  /**
   * Cache for the GetRide descriptor, which maps a GetRideRequest to a Ride.
   */
  public static volatile MethodDescriptor<GetRideRequest,
      Ride> getGetRideMethod;

  public static MethodDescriptor<GetRideRequest,
      Ride> getGetRideMethod() {
    MethodDescriptor<GetRideRequest, Ride> getGetRideMethod;
    if ((getGetRideMethod = S2SDemandApiGrpc.getGetRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideMethod = S2SDemandApiGrpc.getGetRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "demand.v2.s2s.S2SDemandApi/GetRide". Renaming the method string would break
          // routing against any peer still using the old name.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Ride.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRideMethod = getGetRideMethod = builder.build();
        }
      }
    }
    return getGetRideMethod;
  }

  /**
   * Cache for the GetRidesByUser descriptor. Its request type is GetRideListByUserRequest, so the
   * method name and the message name differ.
   */
  public static volatile MethodDescriptor<GetRideListByUserRequest,
      RideQueryResponse> getGetRidesByUserMethod;

  public static MethodDescriptor<GetRideListByUserRequest,
      RideQueryResponse> getGetRidesByUserMethod() {
    MethodDescriptor<GetRideListByUserRequest, RideQueryResponse> getGetRidesByUserMethod;
    if ((getGetRidesByUserMethod = S2SDemandApiGrpc.getGetRidesByUserMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidesByUserMethod = S2SDemandApiGrpc.getGetRidesByUserMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ".../GetRidesByUser". The response is a RideQueryResponse, the same type
          // that GetRides returns.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetRidesByUser"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideListByUserRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideQueryResponse.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRidesByUserMethod = getGetRidesByUserMethod = builder.build();
        }
      }
    }
    return getGetRidesByUserMethod;
  }

  /**
   * Cache for the GetRides descriptor, which maps a GetRideListRequest to a RideQueryResponse.
   */
  public static volatile MethodDescriptor<GetRideListRequest,
      RideQueryResponse> getGetRidesMethod;

  public static MethodDescriptor<GetRideListRequest,
      RideQueryResponse> getGetRidesMethod() {
    MethodDescriptor<GetRideListRequest, RideQueryResponse> getGetRidesMethod;
    if ((getGetRidesMethod = S2SDemandApiGrpc.getGetRidesMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidesMethod = S2SDemandApiGrpc.getGetRidesMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetRides"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideListRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideQueryResponse.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRidesMethod = getGetRidesMethod = builder.build();
        }
      }
    }
    return getGetRidesMethod;
  }

  /**
   * Cache for the CancelRide descriptor. Its response type is the shared Empty message, so success
   * carries no payload.
   */
  public static volatile MethodDescriptor<CancelRideRequest,
      Empty> getCancelRideMethod;

  public static MethodDescriptor<CancelRideRequest,
      Empty> getCancelRideMethod() {
    MethodDescriptor<CancelRideRequest, Empty> getCancelRideMethod;
    if ((getCancelRideMethod = S2SDemandApiGrpc.getCancelRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCancelRideMethod = S2SDemandApiGrpc.getCancelRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ".../CancelRide"; Empty.getDefaultInstance() supplies the prototype for
          // parsing the reply.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "CancelRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(CancelRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
          S2SDemandApiGrpc.getCancelRideMethod = getCancelRideMethod = builder.build();
        }
      }
    }
    return getCancelRideMethod;
  }

  /**
   * Cache for the GetRideLocationAndEta descriptor, whose request type is GetRideLocationRequest
   * and whose reply is a RideLocation.
   */
  public static volatile MethodDescriptor<GetRideLocationRequest,
      RideLocation> getGetRideLocationAndEtaMethod;

  public static MethodDescriptor<GetRideLocationRequest,
      RideLocation> getGetRideLocationAndEtaMethod() {
    MethodDescriptor<GetRideLocationRequest, RideLocation> getGetRideLocationAndEtaMethod;
    if ((getGetRideLocationAndEtaMethod = S2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideLocationAndEtaMethod = S2SDemandApiGrpc.getGetRideLocationAndEtaMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetRideLocationAndEta"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideLocationRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideLocation.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRideLocationAndEtaMethod = getGetRideLocationAndEtaMethod = builder.build();
        }
      }
    }
    return getGetRideLocationAndEtaMethod;
  }

  /**
   * Cache for the CreatePublicTransportRide descriptor. Unlike CreateRide it replies with Empty
   * rather than a Ride.
   */
  public static volatile MethodDescriptor<CreatePublicTransportRideRequest,
      Empty> getCreatePublicTransportRideMethod;

  public static MethodDescriptor<CreatePublicTransportRideRequest,
      Empty> getCreatePublicTransportRideMethod() {
    MethodDescriptor<CreatePublicTransportRideRequest, Empty> getCreatePublicTransportRideMethod;
    if ((getCreatePublicTransportRideMethod = S2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCreatePublicTransportRideMethod = S2SDemandApiGrpc.getCreatePublicTransportRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "CreatePublicTransportRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(CreatePublicTransportRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
          S2SDemandApiGrpc.getCreatePublicTransportRideMethod = getCreatePublicTransportRideMethod = builder.build();
        }
      }
    }
    return getCreatePublicTransportRideMethod;
  }

  /**
   * Cache for the GetRideTrackingDetails descriptor, which replies with RideTrackingDetails.
   */
  public static volatile MethodDescriptor<GetRideTrackingDetailsRequest,
      RideTrackingDetails> getGetRideTrackingDetailsMethod;

  public static MethodDescriptor<GetRideTrackingDetailsRequest,
      RideTrackingDetails> getGetRideTrackingDetailsMethod() {
    MethodDescriptor<GetRideTrackingDetailsRequest, RideTrackingDetails> getGetRideTrackingDetailsMethod;
    if ((getGetRideTrackingDetailsMethod = S2SDemandApiGrpc.getGetRideTrackingDetailsMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRideTrackingDetailsMethod = S2SDemandApiGrpc.getGetRideTrackingDetailsMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetRideTrackingDetails"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRideTrackingDetailsRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideTrackingDetails.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRideTrackingDetailsMethod = getGetRideTrackingDetailsMethod = builder.build();
        }
      }
    }
    return getGetRideTrackingDetailsMethod;
  }

  /**
   * Cache for the CancelTrackedRide descriptor, which replies with Empty like the other cancel
   * call.
   */
  public static volatile MethodDescriptor<CancelTrackedRideRequest,
      Empty> getCancelTrackedRideMethod;

  public static MethodDescriptor<CancelTrackedRideRequest,
      Empty> getCancelTrackedRideMethod() {
    MethodDescriptor<CancelTrackedRideRequest, Empty> getCancelTrackedRideMethod;
    if ((getCancelTrackedRideMethod = S2SDemandApiGrpc.getCancelTrackedRideMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getCancelTrackedRideMethod = S2SDemandApiGrpc.getCancelTrackedRideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "CancelTrackedRide"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(CancelTrackedRideRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
          S2SDemandApiGrpc.getCancelTrackedRideMethod = getCancelTrackedRideMethod = builder.build();
        }
      }
    }
    return getCancelTrackedRideMethod;
  }

  /**
   * Cache for the GetOfferTrackingDetails descriptor. Its reply is a single RideOffer, not a
   * RideOffersResponse.
   */
  public static volatile MethodDescriptor<GetOfferTrackingDetailsRequest,
      RideOffer> getGetOfferTrackingDetailsMethod;

  public static MethodDescriptor<GetOfferTrackingDetailsRequest,
      RideOffer> getGetOfferTrackingDetailsMethod() {
    MethodDescriptor<GetOfferTrackingDetailsRequest, RideOffer> getGetOfferTrackingDetailsMethod;
    if ((getGetOfferTrackingDetailsMethod = S2SDemandApiGrpc.getGetOfferTrackingDetailsMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetOfferTrackingDetailsMethod = S2SDemandApiGrpc.getGetOfferTrackingDetailsMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetOfferTrackingDetails"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetOfferTrackingDetailsRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RideOffer.getDefaultInstance()));
          S2SDemandApiGrpc.getGetOfferTrackingDetailsMethod = getGetOfferTrackingDetailsMethod = builder.build();
        }
      }
    }
    return getGetOfferTrackingDetailsMethod;
  }

  /**
   * Cache for the GetVerticalsCoverage descriptor, which replies with VerticalsCoverageResponse.
   */
  public static volatile MethodDescriptor<GetVerticalsCoverageRequest,
      VerticalsCoverageResponse> getGetVerticalsCoverageMethod;

  public static MethodDescriptor<GetVerticalsCoverageRequest,
      VerticalsCoverageResponse> getGetVerticalsCoverageMethod() {
    MethodDescriptor<GetVerticalsCoverageRequest, VerticalsCoverageResponse> getGetVerticalsCoverageMethod;
    if ((getGetVerticalsCoverageMethod = S2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetVerticalsCoverageMethod = S2SDemandApiGrpc.getGetVerticalsCoverageMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetVerticalsCoverage"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetVerticalsCoverageRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(VerticalsCoverageResponse.getDefaultInstance()));
          S2SDemandApiGrpc.getGetVerticalsCoverageMethod = getGetVerticalsCoverageMethod = builder.build();
        }
      }
    }
    return getGetVerticalsCoverageMethod;
  }

  /**
   * Cache for the GetRidePayment descriptor, which replies with RidePayment; it is the last of the
   * thirteen.
   */
  public static volatile MethodDescriptor<GetRidePaymentRequest,
      RidePayment> getGetRidePaymentMethod;

  public static MethodDescriptor<GetRidePaymentRequest,
      RidePayment> getGetRidePaymentMethod() {
    MethodDescriptor<GetRidePaymentRequest, RidePayment> getGetRidePaymentMethod;
    if ((getGetRidePaymentMethod = S2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
      synchronized (S2SDemandApiGrpc.class) {
        if ((getGetRidePaymentMethod = S2SDemandApiGrpc.getGetRidePaymentMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ".../GetRidePayment"; like every descriptor here it is typed UNARY, which is
          // why MethodHandlers only ever reaches its unary invoke.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("demand.v2.s2s.S2SDemandApi", "GetRidePayment"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetRidePaymentRequest.getDefaultInstance()));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(RidePayment.getDefaultInstance()));
          S2SDemandApiGrpc.getGetRidePaymentMethod = getGetRidePaymentMethod = builder.build();
        }
      }
    }
    return getGetRidePaymentMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static S2SDemandApiStub newStub(Channel channel) {
    // The one-argument constructor is private, so these factories are the only way to get a stub,
    // and each one starts with default CallOptions. Deadlines and similar settings come from
    // AbstractStub's with methods, which call build to make a changed copy.
    return new S2SDemandApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static S2SDemandApiBlockingStub newBlockingStub(
      Channel channel) {
    // Same channel handling as newStub; each call blocks the calling thread until the reply or an
    // error arrives.
    return new S2SDemandApiBlockingStub(channel);
  }

  /**
   * Creates a new future-style stub that supports unary calls on the service
   */
  public static S2SDemandApiFutureStub newFutureStub(
      Channel channel) {
    // Each call returns a ListenableFuture at once; the channel is used unchanged and is not owned
    // or closed by the stub.
    return new S2SDemandApiFutureStub(channel);
  }

  /**
   * Server base class: a subclass overrides the calls it serves. The final bindService registers
   * all thirteen calls, so a call that is not overridden still exists on the server but fails.
   */
  public static abstract class S2SDemandApiImplBase implements io.grpc.BindableService {

    /**
     * Make offer request for the ride.
     */
    public void getRideOffers(RideOffersRequest request,
        StreamObserver<RideOffersResponse> responseObserver) {
      // Unless overridden, this closes the call with status UNIMPLEMENTED and ignores the request;
      // the descriptor is passed only to name the method in that status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideOffersMethod(), responseObserver);
    }

    /**
     * Book the ride.
     */
    public void createRide(CreateRideRequest request,
        StreamObserver<Ride> responseObserver) {
      // Default reply is UNIMPLEMENTED. An override must send one Ride to responseObserver and
      // then call onCompleted, or report failure with onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateRideMethod(), responseObserver);
    }

    /**
     * Find the ride.
     */
    public void getRide(GetRideRequest request,
        StreamObserver<Ride> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideMethod(), responseObserver);
    }

    /**
     * Find rides for a particular user.
     */
    public void getRidesByUser(GetRideListByUserRequest request,
        StreamObserver<RideQueryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRidesByUserMethod(), responseObserver);
    }

    /**
     * Find a set of rides.
     */
    public void getRides(GetRideListRequest request,
        StreamObserver<RideQueryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRidesMethod(), responseObserver);
    }

    /**
     * Cancel the ride.
     */
    public void cancelRide(CancelRideRequest request,
        StreamObserver<Empty> responseObserver) {
      // Default reply is UNIMPLEMENTED. A unary call expects one response message, so an override
      // sends an Empty before onCompleted even though it carries no data.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelRideMethod(), responseObserver);
    }

    /**
     * Retrieve latest ride vehicle location.
     */
    public void getRideLocationAndEta(GetRideLocationRequest request,
        StreamObserver<RideLocation> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideLocationAndEtaMethod(), responseObserver);
    }

    /**
     * Create public transport ride.
     */
    public void createPublicTransportRide(CreatePublicTransportRideRequest request,
        StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreatePublicTransportRideMethod(), responseObserver);
    }

    /**
     * Get tracking details for the ride (including public transport).
     */
    public void getRideTrackingDetails(GetRideTrackingDetailsRequest request,
        StreamObserver<RideTrackingDetails> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRideTrackingDetailsMethod(), responseObserver);
    }

    /**
     * Stop tracking the ride (including public transport).
     */
    public void cancelTrackedRide(CancelTrackedRideRequest request,
        StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelTrackedRideMethod(), responseObserver);
    }

    /**
     * Get only tracking details for offers.
     */
    public void getOfferTrackingDetails(GetOfferTrackingDetailsRequest request,
        StreamObserver<RideOffer> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOfferTrackingDetailsMethod(), responseObserver);
    }

    /**
     * Get coverage for one or several verticals at particular location.
     */
    public void getVerticalsCoverage(GetVerticalsCoverageRequest request,
        StreamObserver<VerticalsCoverageResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVerticalsCoverageMethod(), responseObserver);
    }

    /**
     * Get structured information about payment for the ride.
     */
    public void getRidePayment(GetRidePaymentRequest request,
        StreamObserver<RidePayment> responseObserver) {
      // Default reply is UNIMPLEMENTED, like the other twelve methods of this class.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRidePaymentMethod(), responseObserver);
    }

    /**
     * The builder is keyed by getServiceDescriptor, and each addMethod pairs a descriptor with
     * asyncUnaryCall wrapping a MethodHandlers that carries this instance and an id. build()
     * checks the handlers against the descriptor's methods, so adding a call needs a descriptor
     * getter, an entry in getServiceDescriptor, an id, a switch case and a line here.
     */
    public final ServerServiceDefinition bindService() {
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      // Id 0 routes GetRideOffers to getRideOffers. Pairing a descriptor with the wrong id would
      // still compile but would hand a request to the wrong method, where its cast would throw
      // ClassCastException.
      builder.addMethod(
            getGetRideOffersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RideOffersRequest,
                RideOffersResponse>(
                  this, METHODID_GET_RIDE_OFFERS)));
      builder.addMethod(
            getCreateRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateRideRequest,
                Ride>(
                  this, METHODID_CREATE_RIDE)));
      builder.addMethod(
            getGetRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideRequest,
                Ride>(
                  this, METHODID_GET_RIDE)));
      builder.addMethod(
            getGetRidesByUserMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideListByUserRequest,
                RideQueryResponse>(
                  this, METHODID_GET_RIDES_BY_USER)));
      builder.addMethod(
            getGetRidesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideListRequest,
                RideQueryResponse>(
                  this, METHODID_GET_RIDES)));
      // CancelRide uses METHODID_CANCEL_RIDE; its reply type Empty must match the descriptor's
      // response marshaller.
      builder.addMethod(
            getCancelRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CancelRideRequest,
                Empty>(
                  this, METHODID_CANCEL_RIDE)));
      builder.addMethod(
            getGetRideLocationAndEtaMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideLocationRequest,
                RideLocation>(
                  this, METHODID_GET_RIDE_LOCATION_AND_ETA)));
      builder.addMethod(
            getCreatePublicTransportRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreatePublicTransportRideRequest,
                Empty>(
                  this, METHODID_CREATE_PUBLIC_TRANSPORT_RIDE)));
      builder.addMethod(
            getGetRideTrackingDetailsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRideTrackingDetailsRequest,
                RideTrackingDetails>(
                  this, METHODID_GET_RIDE_TRACKING_DETAILS)));
      builder.addMethod(
            getCancelTrackedRideMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CancelTrackedRideRequest,
                Empty>(
                  this, METHODID_CANCEL_TRACKED_RIDE)));
      builder.addMethod(
            getGetOfferTrackingDetailsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetOfferTrackingDetailsRequest,
                RideOffer>(
                  this, METHODID_GET_OFFER_TRACKING_DETAILS)));
      builder.addMethod(
            getGetVerticalsCoverageMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetVerticalsCoverageRequest,
                VerticalsCoverageResponse>(
                  this, METHODID_GET_VERTICALS_COVERAGE)));
      // The last registration, id 12. The ids passed here must cover the same set as the switch in
      // MethodHandlers.invoke.
      builder.addMethod(
            getGetRidePaymentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRidePaymentRequest,
                RidePayment>(
                  this, METHODID_GET_RIDE_PAYMENT)));
      // The returned definition is what ServerBuilder.addService obtains from a BindableService;
      // each call to bindService builds a new one around this same instance.
      return builder.build();
    }
  }

  /**
   * Callback-style client: each method returns at once, and the result or error is delivered later
   * to the supplied StreamObserver, on a thread chosen by gRPC rather than the caller's.
   */
  public static final class S2SDemandApiStub extends AbstractStub<S2SDemandApiStub> {
    /**
     * Reached only through newStub; the resulting stub uses default CallOptions.
     */
    private S2SDemandApiStub(Channel channel) {
      super(channel);
    }

    /**
     * Used by build to make copies with changed options; the channel is shared, not copied.
     */
    public S2SDemandApiStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with methods call this to produce a new stub with modified CallOptions,
     * leaving this stub unchanged, so stubs can be shared across threads.
     */
    @java.lang.Override
    public S2SDemandApiStub build(Channel channel,
        CallOptions callOptions) {
      return new S2SDemandApiStub(channel, callOptions);
    }

    /**
     * Make offer request for the ride.
     */
    public void getRideOffers(RideOffersRequest request,
        StreamObserver<RideOffersResponse> responseObserver) {
      // newCall creates a fresh ClientCall for each invocation with this stub's options.
      // asyncUnaryCall sends the single request, half-closes, and then calls onNext followed by
      // onCompleted, or calls onError with the failing status.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideOffersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Book the ride.
     */
    public void createRide(CreateRideRequest request,
        StreamObserver<Ride> responseObserver) {
      // Same pattern with the CreateRide descriptor; the observer receives the booked Ride.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Find the ride.
     */
    public void getRide(GetRideRequest request,
        StreamObserver<Ride> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Find rides for a particular user.
     */
    public void getRidesByUser(GetRideListByUserRequest request,
        StreamObserver<RideQueryResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRidesByUserMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Find a set of rides.
     */
    public void getRides(GetRideListRequest request,
        StreamObserver<RideQueryResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRidesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Cancel the ride.
     */
    public void cancelRide(CancelRideRequest request,
        StreamObserver<Empty> responseObserver) {
      // Same pattern; on success the observer's onNext receives an Empty.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Retrieve latest ride vehicle location.
     */
    public void getRideLocationAndEta(GetRideLocationRequest request,
        StreamObserver<RideLocation> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideLocationAndEtaMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Create public transport ride.
     */
    public void createPublicTransportRide(CreatePublicTransportRideRequest request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreatePublicTransportRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Get tracking details for the ride (including public transport).
     */
    public void getRideTrackingDetails(GetRideTrackingDetailsRequest request,
        StreamObserver<RideTrackingDetails> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRideTrackingDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Stop tracking the ride (including public transport).
     */
    public void cancelTrackedRide(CancelTrackedRideRequest request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelTrackedRideMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Get only tracking details for offers.
     */
    public void getOfferTrackingDetails(GetOfferTrackingDetailsRequest request,
        StreamObserver<RideOffer> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOfferTrackingDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Get coverage for one or several verticals at particular location.
     */
    public void getVerticalsCoverage(GetVerticalsCoverageRequest request,
        StreamObserver<VerticalsCoverageResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVerticalsCoverageMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Get structured information about payment for the ride.
     */
    public void getRidePayment(GetRidePaymentRequest request,
        StreamObserver<RidePayment> responseObserver) {
      // Same pattern for GetRidePayment, the last call on this stub.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRidePaymentMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: the calling thread waits for the single reply, and a failed call surfaces as
   * a thrown StatusRuntimeException instead of a return value.
   */
  public static final class S2SDemandApiBlockingStub extends AbstractStub<S2SDemandApiBlockingStub> {
    /**
     * Reached only through newBlockingStub.
     */
    private S2SDemandApiBlockingStub(Channel channel) {
      super(channel);
    }

    public S2SDemandApiBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with methods to make a copy with new options; the channel is reused.
     */
    @java.lang.Override
    public S2SDemandApiBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new S2SDemandApiBlockingStub(channel, callOptions);
    }

    /**
     * Make offer request for the ride.
     */
    public RideOffersResponse getRideOffers(RideOffersRequest request) {
      // blockingUnaryCall takes the channel itself rather than a ClientCall: it creates the call
      // internally, sends the request, and waits for one reply or an error.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideOffersMethod(), getCallOptions(), request);
    }

    /**
     * Book the ride.
     */
    public Ride createRide(CreateRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateRideMethod(), getCallOptions(), request);
    }

    /**
     * Find the ride.
     */
    public Ride getRide(GetRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideMethod(), getCallOptions(), request);
    }

    /**
     * Find rides for a particular user.
     */
    public RideQueryResponse getRidesByUser(GetRideListByUserRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRidesByUserMethod(), getCallOptions(), request);
    }

    /**
     * Find a set of rides.
     */
    public RideQueryResponse getRides(GetRideListRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRidesMethod(), getCallOptions(), request);
    }

    /**
     * Cancel the ride.
     */
    public Empty cancelRide(CancelRideRequest request) {
      // Returns an Empty on success; any failure comes out as an exception, not as a null result.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCancelRideMethod(), getCallOptions(), request);
    }

    /**
     * Retrieve latest ride vehicle location.
     */
    public RideLocation getRideLocationAndEta(GetRideLocationRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideLocationAndEtaMethod(), getCallOptions(), request);
    }

    /**
     * Create public transport ride.
     */
    public Empty createPublicTransportRide(CreatePublicTransportRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreatePublicTransportRideMethod(), getCallOptions(), request);
    }

    /**
     * Get tracking details for the ride (including public transport).
     */
    public RideTrackingDetails getRideTrackingDetails(GetRideTrackingDetailsRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRideTrackingDetailsMethod(), getCallOptions(), request);
    }

    /**
     * Stop tracking the ride (including public transport).
     */
    public Empty cancelTrackedRide(CancelTrackedRideRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCancelTrackedRideMethod(), getCallOptions(), request);
    }

    /**
     * Get only tracking details for offers.
     */
    public RideOffer getOfferTrackingDetails(GetOfferTrackingDetailsRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetOfferTrackingDetailsMethod(), getCallOptions(), request);
    }

    /**
     * Get coverage for one or several verticals at particular location.
     */
    public VerticalsCoverageResponse getVerticalsCoverage(GetVerticalsCoverageRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetVerticalsCoverageMethod(), getCallOptions(), request);
    }

    /**
     * Get structured information about payment for the ride.
     */
    public RidePayment getRidePayment(GetRidePaymentRequest request) {
      // Same blocking pattern for GetRidePayment.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRidePaymentMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client: each method starts the call and returns a ListenableFuture that completes with
   * the single reply or fails with the call's status.
   */
  public static final class S2SDemandApiFutureStub extends AbstractStub<S2SDemandApiFutureStub> {
    /**
     * Reached only through newFutureStub.
     */
    private S2SDemandApiFutureStub(Channel channel) {
      super(channel);
    }

    public S2SDemandApiFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with methods to make a copy with new options; the channel is reused.
     */
    @java.lang.Override
    public S2SDemandApiFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new S2SDemandApiFutureStub(channel, callOptions);
    }

    /**
     * Make offer request for the ride.
     */
    public ListenableFuture<RideOffersResponse> getRideOffers(
        RideOffersRequest request) {
      // futureUnaryCall returns at once. Cancelling the returned future also cancels the
      // underlying ClientCall.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideOffersMethod(), getCallOptions()), request);
    }

    /**
     * Book the ride.
     */
    public ListenableFuture<Ride> createRide(
        CreateRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateRideMethod(), getCallOptions()), request);
    }

    /**
     * Find the ride.
     */
    public ListenableFuture<Ride> getRide(
        GetRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideMethod(), getCallOptions()), request);
    }

    /**
     * Find rides for a particular user.
     */
    public ListenableFuture<RideQueryResponse> getRidesByUser(
        GetRideListByUserRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRidesByUserMethod(), getCallOptions()), request);
    }

    /**
     * Find a set of rides.
     */
    public ListenableFuture<RideQueryResponse> getRides(
        GetRideListRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRidesMethod(), getCallOptions()), request);
    }

    /**
     * Cancel the ride.
     */
    public ListenableFuture<Empty> cancelRide(
        CancelRideRequest request) {
      // The future holds an Empty on success; failure is reported through the future, not thrown
      // here.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelRideMethod(), getCallOptions()), request);
    }

    /**
     * Retrieve latest ride vehicle location.
     */
    public ListenableFuture<RideLocation> getRideLocationAndEta(
        GetRideLocationRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideLocationAndEtaMethod(), getCallOptions()), request);
    }

    /**
     * Create public transport ride.
     */
    public ListenableFuture<Empty> createPublicTransportRide(
        CreatePublicTransportRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreatePublicTransportRideMethod(), getCallOptions()), request);
    }

    /**
     * Get tracking details for the ride (including public transport).
     */
    public ListenableFuture<RideTrackingDetails> getRideTrackingDetails(
        GetRideTrackingDetailsRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRideTrackingDetailsMethod(), getCallOptions()), request);
    }

    /**
     * Stop tracking the ride (including public transport).
     */
    public ListenableFuture<Empty> cancelTrackedRide(
        CancelTrackedRideRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelTrackedRideMethod(), getCallOptions()), request);
    }

    /**
     * Get only tracking details for offers.
     */
    public ListenableFuture<RideOffer> getOfferTrackingDetails(
        GetOfferTrackingDetailsRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOfferTrackingDetailsMethod(), getCallOptions()), request);
    }

    /**
     * Get coverage for one or several verticals at particular location.
     */
    public ListenableFuture<VerticalsCoverageResponse> getVerticalsCoverage(
        GetVerticalsCoverageRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVerticalsCoverageMethod(), getCallOptions()), request);
    }

    /**
     * Get structured information about payment for the ride.
     */
    public ListenableFuture<RidePayment> getRidePayment(
        GetRidePaymentRequest request) {
      // Same future pattern for GetRidePayment.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRidePaymentMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids run densely from 0 to 12 in the order the calls are declared. They are used only to choose
   * a branch in MethodHandlers.invoke, so each must be unique and must match both its switch case
   * and its use in bindService.
   */
  public static final int METHODID_GET_RIDE_OFFERS = 0;
  public static final int METHODID_CREATE_RIDE = 1;
  public static final int METHODID_GET_RIDE = 2;
  public static final int METHODID_GET_RIDES_BY_USER = 3;
  public static final int METHODID_GET_RIDES = 4;
  public static final int METHODID_CANCEL_RIDE = 5;
  public static final int METHODID_GET_RIDE_LOCATION_AND_ETA = 6;
  public static final int METHODID_CREATE_PUBLIC_TRANSPORT_RIDE = 7;
  public static final int METHODID_GET_RIDE_TRACKING_DETAILS = 8;
  public static final int METHODID_CANCEL_TRACKED_RIDE = 9;
  public static final int METHODID_GET_OFFER_TRACKING_DETAILS = 10;
  public static final int METHODID_GET_VERTICALS_COVERAGE = 11;
  public static final int METHODID_GET_RIDE_PAYMENT = 12;

  /**
   * One class implements all four ServerCalls handler shapes so a single adapter type can serve
   * any call style; every registration here goes through asyncUnaryCall, so only the two-argument
   * invoke does real work.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The target implementation; every handler created in bindService shares the same instance.
     */
    public final S2SDemandApiImplBase serviceImpl;
    /**
     * Fixed at construction and chooses which method of serviceImpl receives each request.
     */
    public final int methodId;

    public MethodHandlers(S2SDemandApiImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called once per incoming unary request with the already parsed message. The casts are
     * unchecked, and they hold only because bindService pairs each id with the descriptor whose
     * marshaller produced the request.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Example: a handler built with METHODID_GET_RIDES (4) sends a GetRideListRequest to
      // serviceImpl.getRides with a RideQueryResponse observer.
      switch (methodId) {
        case METHODID_GET_RIDE_OFFERS:
          serviceImpl.getRideOffers((RideOffersRequest) request,
              (StreamObserver<RideOffersResponse>) responseObserver);
          break;
        case METHODID_CREATE_RIDE:
          serviceImpl.createRide((CreateRideRequest) request,
              (StreamObserver<Ride>) responseObserver);
          break;
        case METHODID_GET_RIDE:
          serviceImpl.getRide((GetRideRequest) request,
              (StreamObserver<Ride>) responseObserver);
          break;
        case METHODID_GET_RIDES_BY_USER:
          serviceImpl.getRidesByUser((GetRideListByUserRequest) request,
              (StreamObserver<RideQueryResponse>) responseObserver);
          break;
        case METHODID_GET_RIDES:
          serviceImpl.getRides((GetRideListRequest) request,
              (StreamObserver<RideQueryResponse>) responseObserver);
          break;
        case METHODID_CANCEL_RIDE:
          serviceImpl.cancelRide((CancelRideRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_GET_RIDE_LOCATION_AND_ETA:
          serviceImpl.getRideLocationAndEta((GetRideLocationRequest) request,
              (StreamObserver<RideLocation>) responseObserver);
          break;
        case METHODID_CREATE_PUBLIC_TRANSPORT_RIDE:
          serviceImpl.createPublicTransportRide((CreatePublicTransportRideRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_GET_RIDE_TRACKING_DETAILS:
          serviceImpl.getRideTrackingDetails((GetRideTrackingDetailsRequest) request,
              (StreamObserver<RideTrackingDetails>) responseObserver);
          break;
        case METHODID_CANCEL_TRACKED_RIDE:
          serviceImpl.cancelTrackedRide((CancelTrackedRideRequest) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_GET_OFFER_TRACKING_DETAILS:
          serviceImpl.getOfferTrackingDetails((GetOfferTrackingDetailsRequest) request,
              (StreamObserver<RideOffer>) responseObserver);
          break;
        case METHODID_GET_VERTICALS_COVERAGE:
          serviceImpl.getVerticalsCoverage((GetVerticalsCoverageRequest) request,
              (StreamObserver<VerticalsCoverageResponse>) responseObserver);
          break;
        case METHODID_GET_RIDE_PAYMENT:
          serviceImpl.getRidePayment((GetRidePaymentRequest) request,
              (StreamObserver<RidePayment>) responseObserver);
          break;
        // An id outside 0 to 12 matches no call; reaching this throws AssertionError instead of
        // silently dropping the request.
        default:
          throw new AssertionError();
      }
    }

    // Only unary methods exist, so the streaming entry point is never used.
    @java.lang.Override
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      throw new AssertionError();
    }
  }

  /**
   * Cached whole-service descriptor, null until first requested, and read by both bindService and
   * external callers.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor at most once with the same double-checked locking as the per-call
   * getters, and returns the same instance afterwards.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // A single volatile read serves the common path where the descriptor is already built.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Holds the class monitor while calling the per-call getters below, which lock the same
      // monitor again; this works because the lock is reentrant, so no deadlock occurs.
      synchronized (S2SDemandApiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor checks when built that every added method belongs to SERVICE_NAME
          // and that no full name appears twice.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // The methods are added in id order, 0 through 12; bindService's handlers must match
          // this set.
          builder.addMethod(getGetRideOffersMethod());
          builder.addMethod(getCreateRideMethod());
          builder.addMethod(getGetRideMethod());
          builder.addMethod(getGetRidesByUserMethod());
          builder.addMethod(getGetRidesMethod());
          builder.addMethod(getCancelRideMethod());
          builder.addMethod(getGetRideLocationAndEtaMethod());
          builder.addMethod(getCreatePublicTransportRideMethod());
          builder.addMethod(getGetRideTrackingDetailsMethod());
          builder.addMethod(getCancelTrackedRideMethod());
          builder.addMethod(getGetOfferTrackingDetailsMethod());
          builder.addMethod(getGetVerticalsCoverageMethod());
          builder.addMethod(getGetRidePaymentMethod());
          // Published to the volatile field only after build() succeeds, so readers never see a
          // partly filled descriptor.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
