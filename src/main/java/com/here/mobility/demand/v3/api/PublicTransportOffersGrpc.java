/*
 * Defines the gRPC client and server bindings for a service with two unary calls: one returns
 * public transport offers for a request, the other returns public transport directions. Method
 * descriptors and the service descriptor are built once, on first use, under a lock on the outer
 * class, and cached in volatile static fields. Every stub call and the server binding read them
 * through the getters. Clients make an async, blocking or future-style stub from a Channel.
 * Servers extend the abstract base, override the two methods and register it, and bindService
 * routes each incoming call through MethodHandlers by a numeric method id.
 */
package com.here.mobility.demand.v3.api;

import io.grpc.stub.ServerCalls;

import com.here.mobility.demand.v3.common.PublicTransportDirections;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.BindableService;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ServerCalls.BidiStreamingMethod;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls.ClientStreamingMethod;
import io.grpc.stub.ServerCalls.ServerStreamingMethod;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.ServerCalls.UnaryMethod;
import io.grpc.stub.ServerCalls;

/**
 * <pre>
 **
 * This is a service to query public transit routes
 * </pre>
 */
public final class PublicTransportOffersGrpc {

  /**
   * Used as the name of the service descriptor; the method descriptors repeat the same literal
   * when they build their full names, so a rename must change both places.
   */
  public static final String SERVICE_NAME = "demand.v3.api.PublicTransportOffers";

  /**
   * Null until the getter first runs; volatile so a thread that reads a non-null value also sees
   * the fully built descriptor.
   */
  public static volatile MethodDescriptor<PublicTransportOffersRequest,
      PublicTransportOffersResponse> getRequestPublicTransportOffersMethod;

  public static MethodDescriptor<PublicTransportOffersRequest,
      PublicTransportOffersResponse> getRequestPublicTransportOffersMethod() {
    // The local copy lets the fast path read the volatile field only once when the descriptor
    // already exists.
    MethodDescriptor<PublicTransportOffersRequest, PublicTransportOffersResponse> getRequestPublicTransportOffersMethod;
    // Double-checked locking: the first test avoids the lock once the descriptor exists, and the
    // second test inside the lock stops two racing threads from each building one.
    if ((getRequestPublicTransportOffersMethod = PublicTransportOffersGrpc.getRequestPublicTransportOffersMethod) == null) {
      synchronized (PublicTransportOffersGrpc.class) {
        if ((getRequestPublicTransportOffersMethod = PublicTransportOffersGrpc.getRequestPublicTransportOffersMethod) == null) {
          // The full name joins service and method with a slash, giving
          // "demand.v3.api.PublicTransportOffers/RequestPublicTransportOffers". Marshallers built
          // from the default instances parse with protobuf lite, and UNARY means exactly one
          // request and one response.
          PublicTransportOffersGrpc.getRequestPublicTransportOffersMethod = getRequestPublicTransportOffersMethod = 
              MethodDescriptor.<PublicTransportOffersRequest, PublicTransportOffersResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "demand.v3.api.PublicTransportOffers", "RequestPublicTransportOffers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  PublicTransportOffersRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  PublicTransportOffersResponse.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getRequestPublicTransportOffersMethod;
  }

  public static volatile MethodDescriptor<CreatePublicTransportDirectionsRequest,
      PublicTransportDirections> getCreatePublicTransportDirectionsMethod;

  public static MethodDescriptor<CreatePublicTransportDirectionsRequest,
      PublicTransportDirections> getCreatePublicTransportDirectionsMethod() {
    MethodDescriptor<CreatePublicTransportDirectionsRequest, PublicTransportDirections> getCreatePublicTransportDirectionsMethod;
    if ((getCreatePublicTransportDirectionsMethod = PublicTransportOffersGrpc.getCreatePublicTransportDirectionsMethod) == null) {
      synchronized (PublicTransportOffersGrpc.class) {
        if ((getCreatePublicTransportDirectionsMethod = PublicTransportOffersGrpc.getCreatePublicTransportDirectionsMethod) == null) {
          // Same lazy pattern as the offers descriptor, except the response type is
          // PublicTransportDirections from the common package rather than a response message from
          // this package.
          PublicTransportOffersGrpc.getCreatePublicTransportDirectionsMethod = getCreatePublicTransportDirectionsMethod = 
              MethodDescriptor.<CreatePublicTransportDirectionsRequest, PublicTransportDirections>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "demand.v3.api.PublicTransportOffers", "CreatePublicTransportDirections"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CreatePublicTransportDirectionsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  PublicTransportDirections.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getCreatePublicTransportDirectionsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PublicTransportOffersStub newStub(Channel channel) {
    // Each new stub starts with CallOptions.DEFAULT; deadlines or other options are added later
    // through the stub's with-methods, which return new stubs.
    return new PublicTransportOffersStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PublicTransportOffersBlockingStub newBlockingStub(
      Channel channel) {
    return new PublicTransportOffersBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static PublicTransportOffersFutureStub newFutureStub(
      Channel channel) {
    return new PublicTransportOffersFutureStub(channel);
  }

  /**
   * <pre>
   **
   * This is a service to query public transit routes
   * </pre>
   */
  public static abstract class PublicTransportOffersImplBase implements BindableService {

    /**
     * <pre>
     **
     * Finds public transport offers for the given request.
     * </pre>
     */
    public void requestPublicTransportOffers(PublicTransportOffersRequest request,
        StreamObserver<PublicTransportOffersResponse> responseObserver) {
      // Until a subclass overrides this, the caller receives an UNIMPLEMENTED status instead of a
      // response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRequestPublicTransportOffersMethod(), responseObserver);
    }

    /**
     * <pre>
     **
     * Retrieves public transport directions for the given request.
     * </pre>
     */
    public void createPublicTransportDirections(CreatePublicTransportDirectionsRequest request,
        StreamObserver<PublicTransportDirections> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreatePublicTransportDirectionsMethod(), responseObserver);
    }

    /**
     * Final, so subclasses only override the handler methods and cannot change the routing. Each
     * method descriptor is paired with a MethodHandlers carrying that method's id, and the id must
     * match the case that calls the same method in MethodHandlers.invoke.
     */
    @java.lang.Override public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getRequestPublicTransportOffersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                PublicTransportOffersRequest,
                PublicTransportOffersResponse>(
                  this, METHODID_REQUEST_PUBLIC_TRANSPORT_OFFERS)))
          .addMethod(
            getCreatePublicTransportDirectionsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreatePublicTransportDirectionsRequest,
                PublicTransportDirections>(
                  this, METHODID_CREATE_PUBLIC_TRANSPORT_DIRECTIONS)))
          .build();
    }
  }

  /**
   * <pre>
   **
   * This is a service to query public transit routes
   * </pre>
   */
  public static final class PublicTransportOffersStub extends AbstractStub<PublicTransportOffersStub> {
    public PublicTransportOffersStub(Channel channel) {
      super(channel, CallOptions.DEFAULT);
    }

    public PublicTransportOffersStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever a with-method changes the options, so the copy keeps the
     * same channel and concrete stub type.
     */
    @java.lang.Override
    public PublicTransportOffersStub build(Channel channel,
        CallOptions callOptions) {
      return new PublicTransportOffersStub(channel, callOptions);
    }

    /**
     * <pre>
     **
     * Finds public transport offers for the given request.
     * </pre>
     */
    public void requestPublicTransportOffers(PublicTransportOffersRequest request,
        StreamObserver<PublicTransportOffersResponse> responseObserver) {
      // A new ClientCall is created for every invocation with this stub's current options. The
      // method returns at once, and the response or error arrives later on responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRequestPublicTransportOffersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     **
     * Retrieves public transport directions for the given request.
     * </pre>
     */
    public void createPublicTransportDirections(CreatePublicTransportDirectionsRequest request,
        StreamObserver<PublicTransportDirections> responseObserver) {
      // Same asynchronous flow as the offers call, but uses the directions descriptor and delivers
      // a PublicTransportDirections message.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreatePublicTransportDirectionsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   **
   * This is a service to query public transit routes
   * </pre>
   */
  public static final class PublicTransportOffersBlockingStub extends AbstractStub<PublicTransportOffersBlockingStub> {
    public PublicTransportOffersBlockingStub(Channel channel) {
      super(channel, CallOptions.DEFAULT);
    }

    public PublicTransportOffersBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public PublicTransportOffersBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new PublicTransportOffersBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     **
     * Finds public transport offers for the given request.
     * </pre>
     */
    public PublicTransportOffersResponse requestPublicTransportOffers(PublicTransportOffersRequest request) {
      // Blocks the calling thread until the server answers. A failed call surfaces as a
      // StatusRuntimeException instead of a returned value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRequestPublicTransportOffersMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     **
     * Retrieves public transport directions for the given request.
     * </pre>
     */
    public PublicTransportDirections createPublicTransportDirections(CreatePublicTransportDirectionsRequest request) {
      // Blocks like the offers call. The stub's deadline, if one was set through its options,
      // bounds how long it waits.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreatePublicTransportDirectionsMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   **
   * This is a service to query public transit routes
   * </pre>
   */
  public static final class PublicTransportOffersFutureStub extends AbstractStub<PublicTransportOffersFutureStub> {
    public PublicTransportOffersFutureStub(Channel channel) {
      super(channel, CallOptions.DEFAULT);
    }

    public PublicTransportOffersFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public PublicTransportOffersFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new PublicTransportOffersFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     **
     * Finds public transport offers for the given request.
     * </pre>
     */
    public ListenableFuture<PublicTransportOffersResponse> requestPublicTransportOffers(
        PublicTransportOffersRequest request) {
      // Returns before the response arrives. The future completes with the response, or fails with
      // the call's status exception.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getRequestPublicTransportOffersMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     **
     * Retrieves public transport directions for the given request.
     * </pre>
     */
    public ListenableFuture<PublicTransportDirections> createPublicTransportDirections(
        CreatePublicTransportDirectionsRequest request) {
      // Same future flow, keyed to the directions descriptor, so cancelling the returned future
      // also cancels this call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreatePublicTransportDirectionsMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are only switch keys tying a registered handler to its implementation method, so
   * each must be distinct.
   */
  public static final int METHODID_REQUEST_PUBLIC_TRANSPORT_OFFERS = 0;
  public static final int METHODID_CREATE_PUBLIC_TRANSPORT_DIRECTIONS = 1;

  /**
   * One instance is created per registered method. It implements all four handler shapes, but
   * bindService wraps both instances with asyncUnaryCall, so only the unary invoke is reached
   * here.
   */
  private static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      BidiStreamingMethod<Req, Resp> {
    public final PublicTransportOffersImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(PublicTransportOffersImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each id with the descriptor whose
      // request and response types match that case.
      switch (methodId) {
        case METHODID_REQUEST_PUBLIC_TRANSPORT_OFFERS:
          serviceImpl.requestPublicTransportOffers((PublicTransportOffersRequest) request,
              (StreamObserver<PublicTransportOffersResponse>) responseObserver);
          break;
        case METHODID_CREATE_PUBLIC_TRANSPORT_DIRECTIONS:
          serviceImpl.createPublicTransportDirections((CreatePublicTransportDirectionsRequest) request,
              (StreamObserver<PublicTransportDirections>) responseObserver);
          break;
        default:
          // Reached only if a handler is created with an id that has no case, such as a newly
          // added id with no matching branch.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // Both methods are unary, so this streaming entry point has no cases, and any id throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Holds the service descriptor once built; volatile for the same visibility reason as the method
   * descriptor fields.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PublicTransportOffersGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Building the descriptor calls both method getters, which may take the same class lock
          // again. Java locks are reentrant, so this nested locking on one thread does not
          // deadlock.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getRequestPublicTransportOffersMethod())
              .addMethod(getCreatePublicTransportDirectionsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
