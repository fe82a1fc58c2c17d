/*
 * Client and server plumbing for a gRPC service with three unary calls: Geocode, GetAddressData
 * and GetExtendedData. Each call's method descriptor is built lazily, at most once, under a lock
 * on the class and cached in a public volatile static field. The three client stubs, the server
 * base class's bindService and the service descriptor all reuse those cached descriptors. Client
 * stubs send one request through ClientCalls over a Channel with CallOptions, in callback,
 * blocking or future style. On the server, each bound call gets a MethodHandlers whose integer id
 * routes the request back to the matching overridable method of the implementation.
 */
package com.here.mobility.data.services;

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

public final class GeocodingServiceGatewayGrpc {

  /**
   * The same literal is repeated in each generateFullMethodName call below. If they diverge, the
   * method names stop matching this service name, and gRPC rejects such a method when the service
   * descriptor is built.
   */
  public static final String SERVICE_NAME = "mobility.data.services.GeocodingServiceGateway";

  // Static method descriptors that strictly reflect the proto.
  @Deprecated // Use {@link #getGeocodeMethod()} instead. 
  public static final MethodDescriptor<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> METHOD_GEOCODE = getGeocodeMethodHelper();

  /**
   * Cache filled by getGeocodeMethodHelper. It has no initializer, so the descriptor stored while
   * METHOD_GEOCODE is initialized above is not reset afterwards. If it is null, the next helper
   * call builds a fresh descriptor.
   */
  public static volatile MethodDescriptor<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethod;

  /**
   * Plain delegate, so callers get the cached descriptor.
   */
  public static MethodDescriptor<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethod() {
    return getGeocodeMethodHelper();
  }

  /**
   * Double-checked locking: the volatile field is read once into a local. Only when it is null
   * does the thread lock the class and read it again, so a thread that lost the race reuses the
   * winner's descriptor instead of building a second one.
   */
  public static MethodDescriptor<Geocoding.GeocodeRequest,
      Geocoding.GeocodeResponse> getGeocodeMethodHelper() {
    MethodDescriptor<Geocoding.GeocodeRequest, Geocoding.GeocodeResponse> getGeocodeMethod;
    if ((getGeocodeMethod = GeocodingServiceGatewayGrpc.getGeocodeMethod) == null) {
      synchronized (GeocodingServiceGatewayGrpc.class) {
        if ((getGeocodeMethod = GeocodingServiceGatewayGrpc.getGeocodeMethod) == null) {
          // Unary method descriptor with proto marshallers for request and response
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // Unary means exactly one request message and one response message per call.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the two parts with a slash, giving
          // "mobility.data.services.GeocodingServiceGateway/Geocode", the path sent on the wire.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.GeocodingServiceGateway", "Geocode"));
          // Flags this method's calls for sampling by gRPC's local tracing.
          builder.setSampledToLocalTracing(true);
          // The default instance is the prototype the protobuf-lite marshaller uses to parse
          // incoming bytes into a GeocodeRequest.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              Geocoding.GeocodeRequest.getDefaultInstance()));
          Geocoding.GeocodeResponse defaultInstance = Geocoding.GeocodeResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
          // Chained assignment fills both the local that is returned and the volatile field. The
          // volatile write publishes the finished descriptor to threads on the unlocked fast path.
          GeocodingServiceGatewayGrpc.getGeocodeMethod = getGeocodeMethod = builder.build();
        }
      }
    }
    return getGeocodeMethod;
  }

  @Deprecated // Use {@link #getGetAddressDataMethod()} instead. 
  public static final MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> METHOD_GET_ADDRESS_DATA = getGetAddressDataMethodHelper();

  /**
   * Cache for the GetAddressData descriptor, filled the same way as getGeocodeMethod.
   */
  public static volatile MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethod;

  public static MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethod() {
    return getGetAddressDataMethodHelper();
  }

  /**
   * Same lock-and-recheck build as getGeocodeMethodHelper, for GetAddressData.
   */
  public static MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetAddressDataMethodHelper() {
    MethodDescriptor<Geocoding.ExtendedDataRequest, Geocoding.ExtendedDataResponse> getGetAddressDataMethod;
    if ((getGetAddressDataMethod = GeocodingServiceGatewayGrpc.getGetAddressDataMethod) == null) {
      synchronized (GeocodingServiceGatewayGrpc.class) {
        if ((getGetAddressDataMethod = GeocodingServiceGatewayGrpc.getGetAddressDataMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // GetAddressData and GetExtendedData use the same request and response types, so this
          // name is the only thing that tells the two apart on the wire.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.GeocodingServiceGateway", "GetAddressData"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              Geocoding.ExtendedDataRequest.getDefaultInstance()));
          Geocoding.ExtendedDataResponse defaultInstance = Geocoding.ExtendedDataResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
          GeocodingServiceGatewayGrpc.getGetAddressDataMethod = getGetAddressDataMethod = builder.build();
        }
      }
    }
    return getGetAddressDataMethod;
  }

  @Deprecated // Use {@link #getGetExtendedDataMethod()} instead. 
  public static final MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> METHOD_GET_EXTENDED_DATA = getGetExtendedDataMethodHelper();

  /**
   * Cache for the GetExtendedData descriptor.
   */
  public static volatile MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetExtendedDataMethod;

  public static MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetExtendedDataMethod() {
    return getGetExtendedDataMethodHelper();
  }

  /**
   * Same lock-and-recheck build as the other helpers; only the method name in the full name
   * differs.
   */
  public static MethodDescriptor<Geocoding.ExtendedDataRequest,
      Geocoding.ExtendedDataResponse> getGetExtendedDataMethodHelper() {
    MethodDescriptor<Geocoding.ExtendedDataRequest, Geocoding.ExtendedDataResponse> getGetExtendedDataMethod;
    if ((getGetExtendedDataMethod = GeocodingServiceGatewayGrpc.getGetExtendedDataMethod) == null) {
      synchronized (GeocodingServiceGatewayGrpc.class) {
        if ((getGetExtendedDataMethod = GeocodingServiceGatewayGrpc.getGetExtendedDataMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "mobility.data.services.GeocodingServiceGateway", "GetExtendedData"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              Geocoding.ExtendedDataRequest.getDefaultInstance()));
          Geocoding.ExtendedDataResponse defaultInstance = Geocoding.ExtendedDataResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
          GeocodingServiceGatewayGrpc.getGetExtendedDataMethod = getGetExtendedDataMethod = builder.build();
        }
      }
    }
    return getGetExtendedDataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GeocodingServiceGatewayStub newStub(Channel channel) {
    return new GeocodingServiceGatewayStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GeocodingServiceGatewayBlockingStub newBlockingStub(
      Channel channel) {
    return new GeocodingServiceGatewayBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static GeocodingServiceGatewayFutureStub newFutureStub(
      Channel channel) {
    return new GeocodingServiceGatewayFutureStub(channel);
  }

  /**
   * A server subclasses this and overrides the calls it serves. Any call it does not override
   * answers the client with an UNIMPLEMENTED status through asyncUnimplementedUnaryCall.
   */
  public static abstract class GeocodingServiceGatewayImplBase implements io.grpc.BindableService {

    public void geocode(Geocoding.GeocodeRequest request,
        StreamObserver<Geocoding.GeocodeResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGeocodeMethodHelper(), responseObserver);
    }

    public void getAddressData(Geocoding.ExtendedDataRequest request,
        StreamObserver<Geocoding.ExtendedDataResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAddressDataMethodHelper(), responseObserver);
    }

    public void getExtendedData(Geocoding.ExtendedDataRequest request,
        StreamObserver<Geocoding.ExtendedDataResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetExtendedDataMethodHelper(), responseObserver);
    }

    /**
     * Builds a new definition on every call. Each cached descriptor is paired with a unary handler
     * around a MethodHandlers that holds this instance and a method id. Each id must match its
     * case in MethodHandlers.invoke; a mismatched id would route requests to the wrong method or
     * throw.
     */
    @Override public final ServerServiceDefinition bindService() {
      // The service descriptor supplies the service name and method list, so each method added
      // below must belong to it.
      ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(getServiceDescriptor());
      builder.addMethod(
            getGeocodeMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Geocoding.GeocodeRequest,
                Geocoding.GeocodeResponse>(
                  this, METHODID_GEOCODE)));
      builder.addMethod(
            getGetAddressDataMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Geocoding.ExtendedDataRequest,
                Geocoding.ExtendedDataResponse>(
                  this, METHODID_GET_ADDRESS_DATA)));
      builder.addMethod(
            getGetExtendedDataMethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Geocoding.ExtendedDataRequest,
                Geocoding.ExtendedDataResponse>(
                  this, METHODID_GET_EXTENDED_DATA)));
      return builder.build();
    }
  }

  /**
   * Callback-style client. The response or error is delivered to the caller's StreamObserver, not
   * returned.
   */
  public static final class GeocodingServiceGatewayStub extends AbstractStub<GeocodingServiceGatewayStub> {
    private GeocodingServiceGatewayStub(Channel channel) {
      super(channel);
    }

    public GeocodingServiceGatewayStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public GeocodingServiceGatewayStub build(Channel channel,
        CallOptions callOptions) {
      // AbstractStub's with-methods, such as withDeadline, call build to make a new stub carrying
      // changed CallOptions; the current stub is left as it is.
      return new GeocodingServiceGatewayStub(channel, callOptions);
    }

    public void geocode(Geocoding.GeocodeRequest request,
        StreamObserver<Geocoding.GeocodeResponse> responseObserver) {
      // Every invocation opens a new ClientCall from the channel. asyncUnaryCall sends the single
      // request and half-closes, then reports through onNext and onCompleted, or through onError.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGeocodeMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void getAddressData(Geocoding.ExtendedDataRequest request,
        StreamObserver<Geocoding.ExtendedDataResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAddressDataMethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void getExtendedData(Geocoding.ExtendedDataRequest request,
        StreamObserver<Geocoding.ExtendedDataResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetExtendedDataMethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: the calling thread waits for the response, and a failed call surfaces as a
   * StatusRuntimeException.
   */
  public static final class GeocodingServiceGatewayBlockingStub extends AbstractStub<GeocodingServiceGatewayBlockingStub> {
    private GeocodingServiceGatewayBlockingStub(Channel channel) {
      super(channel);
    }

    public GeocodingServiceGatewayBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public GeocodingServiceGatewayBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new GeocodingServiceGatewayBlockingStub(channel, callOptions);
    }

    public Geocoding.GeocodeResponse geocode(Geocoding.GeocodeRequest request) {
      // This overload of blockingUnaryCall takes the channel and descriptor and creates the call
      // itself.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGeocodeMethodHelper(), getCallOptions(), request);
    }

    public Geocoding.ExtendedDataResponse getAddressData(Geocoding.ExtendedDataRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetAddressDataMethodHelper(), getCallOptions(), request);
    }

    public Geocoding.ExtendedDataResponse getExtendedData(Geocoding.ExtendedDataRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetExtendedDataMethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client: each call returns a ListenableFuture that completes with the response or
   * fails with the call's error status.
   */
  public static final class GeocodingServiceGatewayFutureStub extends AbstractStub<GeocodingServiceGatewayFutureStub> {
    private GeocodingServiceGatewayFutureStub(Channel channel) {
      super(channel);
    }

    public GeocodingServiceGatewayFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public GeocodingServiceGatewayFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new GeocodingServiceGatewayFutureStub(channel, callOptions);
    }

    public ListenableFuture<Geocoding.GeocodeResponse> geocode(
        Geocoding.GeocodeRequest request) {
      // futureUnaryCall starts the call at once and returns a future for its single response.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGeocodeMethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<Geocoding.ExtendedDataResponse> getAddressData(
        Geocoding.ExtendedDataRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAddressDataMethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<Geocoding.ExtendedDataResponse> getExtendedData(
        Geocoding.ExtendedDataRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetExtendedDataMethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0, 1 and 2 are the case keys in MethodHandlers.invoke and are set into handlers by
   * bindService; they must stay distinct.
   */
  public static final int METHODID_GEOCODE = 0;
  public static final int METHODID_GET_ADDRESS_DATA = 1;
  public static final int METHODID_GET_EXTENDED_DATA = 2;

  /**
   * Implements all four server call shapes so one handler class fits any method kind. Only the
   * unary shape is bound here.
   */
  public static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final GeocodingServiceGatewayImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(GeocodingServiceGatewayImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each id with the descriptor whose
      // request and response types match that case.
      switch (methodId) {
        case METHODID_GEOCODE:
          serviceImpl.geocode((Geocoding.GeocodeRequest) request,
              (StreamObserver<Geocoding.GeocodeResponse>) responseObserver);
          break;
        case METHODID_GET_ADDRESS_DATA:
          serviceImpl.getAddressData((Geocoding.ExtendedDataRequest) request,
              (StreamObserver<Geocoding.ExtendedDataResponse>) responseObserver);
          break;
        case METHODID_GET_EXTENDED_DATA:
          serviceImpl.getExtendedData((Geocoding.ExtendedDataRequest) request,
              (StreamObserver<Geocoding.ExtendedDataResponse>) responseObserver);
          break;
        default:
          // Reached only for an id other than 0, 1 or 2.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // No streaming calls exist, so every id ends in an AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cache for the service descriptor, filled by getServiceDescriptor.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked pattern as the method helpers. While holding the class lock it calls those
   * helpers, which may lock the class again; Java monitors are reentrant, so this nesting does not
   * deadlock.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GeocodingServiceGatewayGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all three methods. A method left out here would be missing from the service that
          // bindService registers.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getGeocodeMethodHelper());
          builder.addMethod(getGetAddressDataMethodHelper());
          builder.addMethod(getGetExtendedDataMethodHelper());
          // The volatile write publishes the finished descriptor to later readers that skip the
          // lock.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
