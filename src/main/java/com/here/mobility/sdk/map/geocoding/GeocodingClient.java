package com.here.mobility.sdk.map.geocoding;

import android.content.Context;

import io.grpc.stub.AbstractStub;

import com.google.protobuf.MessageLite;
import com.google.common.util.concurrent.ListenableFuture;
import com.here.mobility.data.services.Geocoding;
import com.here.mobility.data.services.MapServicesGatewayGrpc;
import com.here.mobility.sdk.core.geo.Address;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.map.MapServicesClient;

/**
 * Makes calls to the Geocoding API.
 * <p>
 * A client that allows queries that produce geocoding results.
 */
public class GeocodingClient extends MapServicesClient {

    /**
     * Constructs a geocoding client using the provided context.
     * @param context the current application context
     */
    public GeocodingClient(Context context) {
        super(context);
    }

    /**
     * Returns a future which will return the geocoding response to the provided geocoding request.
     * @param geocodingRequest the geocoding request to execute
     * @return a future which will return the geocoding response to the provided geocoding request
     */
    public ResponseFuture<GeocodingResponse> geocode(final GeocodingRequest geocodingRequest) {
        // The request is encoded once, up front. The maker casts the generic stub and message to
        // the gateway's geocode types, the decoder turns the reply into a GeocodingResponse, and
        // the string names this call.
        return new NetworkClient.ResponseFutureInternal<>(futureStub, GeocodingProtocol.encodeGeocodingRequest(geocodingRequest), new NetworkClient.RequestFutureMaker() {
            @Override
            public ListenableFuture make(AbstractStub stub, MessageLite request) {
                // Both casts rely on futureStub being a MapServicesGatewayFutureStub and on the
                // request being the GeocodeRequest encoded above.
                return ((MapServicesGatewayGrpc.MapServicesGatewayFutureStub) stub).geocode((Geocoding.GeocodeRequest) request);
            }
        }, new NetworkClient.ResponseDecoder() {
            @Override
            public Object decodeResponse(MessageLite message) {
                return GeocodingProtocol.decodeGeocodingResponse((Geocoding.GeocodeResponse) message);
            }
        }, "Geocoding.geocode");
    }

    /**
     * Returns a future which will return the details of the address to which the geocoding result refers in the given language.
     * @param geocodingResult the geocoding result to use for the address
     * @param languageCode the language code in which to return the address details
     * @return a future which will return the details of the address to which the geocoding result refers in the given language
     */
    public ResponseFuture<Address> getAddressDetails(GeocodingResult geocodingResult, String languageCode) {
        // The request is built from the result and the language code, and it goes through the
        // gateway's getAddressData call rather than geocode.
        return new NetworkClient.ResponseFutureInternal<>(futureStub, GeocodingProtocol.encodeAddressDetailsRequest(geocodingResult, languageCode), new NetworkClient.RequestFutureMaker() {
            @Override
            public ListenableFuture make(AbstractStub stub, MessageLite request) {
                return ((MapServicesGatewayGrpc.MapServicesGatewayFutureStub) stub).getAddressData((Geocoding.AddressDataRequest) request);
            }
        }, new NetworkClient.ResponseDecoder() {
            @Override
            public Object decodeResponse(MessageLite message) {
                // The AddressDataResponse is decoded into an Address, which matches the
                // ResponseFuture<Address> type returned by this method.
                return GeocodingProtocol.decodeAddressDetailsResponse((Geocoding.AddressDataResponse) message);
            }
        }, "Geocoding.getAddressData");
    }

}
