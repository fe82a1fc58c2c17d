/*
 * Translates between the SDK's geocoding model objects and the geocoding service's protobuf
 * messages, using only static methods that keep no state. Decoding runs from a response through
 * each result to its result type, address fields and coordinates. Encoding builds request messages
 * with protoBuilder, turning SDK result types back into proto enum values.
 */
package com.here.mobility.sdk.map.geocoding;

import static com.here.mobility.sdk.common.util.CollectionUtils.mapToList;
import static com.here.mobility.sdk.core.utils.ProtoBuilder.protoBuilder;
import static com.here.mobility.sdk.map.MapServicesProtocol.decodeLatLng;
import static com.here.mobility.sdk.map.MapServicesProtocol.decodeString;
import static com.here.mobility.sdk.map.MapServicesProtocol.encodeLatLng;

import com.here.mobility.data.services.Common;
import com.here.mobility.data.services.Geocoding;
import com.here.mobility.sdk.core.geo.Address;
import com.here.mobility.sdk.map.MapServicesProtocol;

/**
 * Protocol translations for geocoding data services.
 */
class GeocodingProtocol {

  /**
   * Address fields are decoded only when the proto reports them set, and null is passed otherwise.
   * The id and title are copied unchanged, while the address text and address id go through
   * decodeString.
   */
  public static GeocodingResult decodeGeocodingResult(Geocoding.GeocodeResult result) {
    return GeocodingResult.create(
        result.getId(),
        decodeResultType(result.getResultType()),
        result.getTitle(),
        decodeString(result.getAddress()),
        result.hasAddressFields() ? decodeAddress(result.getAddressFields()) : null,
        decodeString(result.getAddressId()),
        decodeLatLng(result.getCenter()));
  }

  public static GeocodingResult.Type decodeResultType(Geocoding.ResultType resultType) {
    switch (resultType) {
      case ADDRESS:
        return GeocodingResult.Type.ADDRESS;
      case PLACE:
        return GeocodingResult.Type.PLACE;
      default:
        // Any proto value other than ADDRESS or PLACE ends here, so decoding a result of a newer
        // type fails instead of being dropped.
        throw new IllegalArgumentException("Unknown result type: " + resultType);
    }
  }

  /**
   * This is the inverse of decodeResultType and is used only by encodeGeocodingRequest.
   */
  private static Geocoding.ResultType encodeResultType(GeocodingResult.Type resultType) {
    switch (resultType) {
      case ADDRESS:
        return Geocoding.ResultType.ADDRESS;
      case PLACE:
        return Geocoding.ResultType.PLACE;
      default:
        throw new IllegalArgumentException("Unknown result type: " + resultType);
    }
  }

  /**
   * Each scalar field passes through decodeString, and the address lines are decoded one by one
   * into a list in their original order.
   */
  public static Address decodeAddress(Common.Address address) {
    return Address.create(
        decodeString(address.getCountry()),
        decodeString(address.getCountryCode()),
        decodeString(address.getState()),
        decodeString(address.getCity()),
        decodeString(address.getDistrict()),
        decodeString(address.getStreet()),
        decodeString(address.getHouseNumber()),
        decodeString(address.getPostalCode()),
        decodeString(address.getCounty()),
        decodeString(address.getSubDistrict()),
        decodeString(address.getBuilding()),
        mapToList(address.getLineList(), MapServicesProtocol::decodeString));
  }

  /**
   * Results keep the service's order, and one result of unknown type aborts decoding of the whole
   * response with IllegalArgumentException.
   */
  public static GeocodingResponse decodeGeocodingResponse(Geocoding.GeocodeResponse response) {
    return GeocodingResponse.create(
        mapToList(response.getResultList(), GeocodingProtocol::decodeGeocodingResult));
  }

  public static Address decodeAddressDetailsResponse(
      Geocoding.AddressDataResponse addressDataResponse) {
    return decodeAddress(addressDataResponse.getAddressFields());
  }

  public static Geocoding.AddressDataRequest encodeAddressDetailsRequest(
      GeocodingResult geocodingResult, String languageCode) {
    String addressId = geocodingResult.getAddressId();
    // A details lookup is keyed solely by the address id, so a result without one is rejected
    // before any request is built.
    if (addressId == null) {
      throw new IllegalArgumentException("Geocoding result address id is null");
    }
    return protoBuilder(Geocoding.AddressDataRequest.newBuilder())
        .set(Geocoding.AddressDataRequest.Builder::setAddressId, addressId)
        .setOpt(Geocoding.AddressDataRequest.Builder::setLanguage, languageCode)
        .build();
  }

  /**
   * The request location is always encoded as the center, while the query, country code and
   * language use setOpt. Requested result types are mapped in list order.
   */
  public static Geocoding.GeocodeRequest encodeGeocodingRequest(GeocodingRequest request) {
    return protoBuilder(Geocoding.GeocodeRequest.newBuilder())
        .setOpt(Geocoding.GeocodeRequest.Builder::setQuery, request.getQuery())
        .set(Geocoding.GeocodeRequest.Builder::setCenter, encodeLatLng(request.getLocation()))
        .setOpt(Geocoding.GeocodeRequest.Builder::setCountryCode, request.getCountryCode())
        .setOpt(Geocoding.GeocodeRequest.Builder::setLanguage, request.getLanguageCode())
        .set(
            Geocoding.GeocodeRequest.Builder::addAllResultType,
            mapToList(request.getResultTypes(), GeocodingProtocol::encodeResultType))
        .build();
  }
}
