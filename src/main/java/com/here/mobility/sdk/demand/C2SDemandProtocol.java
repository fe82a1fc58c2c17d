/*
 * Turns the SDK's public request objects into the client-to-supplier protobuf request messages
 * that are sent for rides, offers, cancellation, payment and coverage. Each encoder starts a
 * protobuf builder through protoBuilder and fills it field by field. Values that can be null go
 * through setOpt, and nested values such as waypoints, constraints and passenger details are
 * encoded by DemandProtocol. encodeCreateRideRequest runs validateRequest before it builds
 * anything. encodeRideOffersRequest and encodeCancelRideRequest use the small enum and number
 * converters at the end of the class. The class holds no state beyond the logger.
 */
package com.here.mobility.sdk.demand;

import static com.here.mobility.sdk.core.utils.ProtoBuilder.protoBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.demand.v2.c2s.GetRideListRequest;
import com.here.mobility.demand.v2.c2s.GetRideLocationRequest;
import com.here.mobility.demand.v2.s2s.GetRidePaymentRequest;
import com.here.mobility.demand.v2.s2s.GetRideRequest;
import com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest;
import com.here.mobility.demand.v2.common.PassengerCancelReasonCategory;
import com.here.mobility.demand.v2.common.PaymentFlowFilter;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.HMExceptionInternal;
import com.here.mobility.sdk.core.sdk.UserPreferences;
import com.here.mobility.sdk.core.util.LocaleUtils;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.UInt32Value;

/**
 * Utility class for converting classes between the model used by the public API and the model used
 * in the client to supplier protocol.
 */
public class C2SDemandProtocol {

  /**
   * Tagged with the class's simple name; the converters use it to report enum values they have no
   * mapping for.
   */
  public static final Logs.Tagged LOG = new Logs.Tagged(C2SDemandProtocol.class.getSimpleName());

  @NonNull
  public static GetRidePaymentRequest encodeGetRidePaymentRequest(@NonNull String rideId) {
    return protoBuilder(GetRidePaymentRequest.newBuilder()).set(GetRidePaymentRequest.Builder::setRideId, rideId).build();
  }

  @NonNull
  public static GetRideRequest encodeGetRideRequest(@NonNull String rideId) {
    return protoBuilder(GetRideRequest.newBuilder()).set(GetRideRequest.Builder::setRideId, rideId).build();
  }

  @NonNull
  public static GetRideListRequest encodeGetRideListRequest(@NonNull RideQuery rideQuery) throws HMExceptionInternal {
    // Only the query field is set; how the RideQuery is turned into its protobuf form is left
    // entirely to DemandProtocol.encodeRideQuery.
    return protoBuilder(GetRideListRequest.newBuilder()).set(GetRideListRequest.Builder::setQuery, DemandProtocol.encodeRideQuery(rideQuery)).build();
  }

  @NonNull
  public static com.here.mobility.demand.v2.c2s.CancelRideRequest encodeCancelRideRequest(@NonNull com.here.mobility.sdk.demand.CancelRideRequest cancelRideRequest) {
    // The free-text reason is optional, but the category is always set.
    // encodePassengerCancellationReason falls back to the OTHER category, so it never yields null
    // here.
    return protoBuilder(com.here.mobility.demand.v2.c2s.CancelRideRequest.newBuilder())
        .set(com.here.mobility.demand.v2.c2s.CancelRideRequest.Builder::setRideId, cancelRideRequest.getRideId())
        .setOpt(com.here.mobility.demand.v2.c2s.CancelRideRequest.Builder::setCancelReason, cancelRideRequest.getReason())
        .set(com.here.mobility.demand.v2.c2s.CancelRideRequest.Builder::setCancelReasonCategory, encodePassengerCancellationReason(cancelRideRequest.getPassengerCancelReason()))
        .build();
  }

  @NonNull
  public static com.here.mobility.demand.v2.c2s.RideOffersRequest encodeRideOffersRequest(@NonNull com.here.mobility.sdk.demand.RideOffersRequest rideOffersRequest, @NonNull UserPreferences userPreferences) throws HMExceptionInternal {
    return protoBuilder(com.here.mobility.demand.v2.c2s.RideOffersRequest.newBuilder())
        .set(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setRoute, DemandProtocol.encodeRideWaypoints(rideOffersRequest.getRideWaypoints()))
        .set(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setLocale, null != rideOffersRequest.getLocale() ? rideOffersRequest.getLocale() : LocaleUtils.getLanguageTag(userPreferences.getLocale()))
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setConstraints, DemandProtocol.encodeOptionalBookingConstraints(rideOffersRequest.getConstraints()))
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setPrebookPickupTimeMs, rideOffersRequest.getPrebookPickupTime())
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setPriceRange, DemandProtocol.encodeOptionalPriceRange(rideOffersRequest.getPriceRange()))
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setSortType, DemandProtocol.encodeOptionalSortType(rideOffersRequest.getSortType()))
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setPassengerNote, rideOffersRequest.getPassengerNote())
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setTransitOptions, DemandProtocol.encodeOptionalTransitOption(rideOffersRequest.getTransitOptions(), userPreferences))
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setTransportTypePreference, DemandProtocol.encodeOptionalTransportTypeFilter(rideOffersRequest.getTransportTypeFilter()))
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setMaxNumberOfOffers, encodeMaxNumberOfOffers(rideOffersRequest.getMaxNumberOfOffers()))
        .setOpt(com.here.mobility.demand.v2.c2s.RideOffersRequest.Builder::setPaymentConstraints, encodePaymentConstraints(rideOffersRequest.getPaymentTypeFilter()))
        .build();
  }

  /**
   * Checks that the payment id matches the offer's payment type. It is skipped when the request
   * was built from an offer id alone. An ONLINE offer needs a non-null, non-empty payment id, and
   * an OFFLINE offer must have none. Other payment types pass either way. For example, an OFFLINE
   * offer with an id of "" passes, because empty counts as absent.
   */
  public static void validateRequest(@NonNull CreateRideRequest createRideRequest) throws HMDemandMissingPaymentIdForOnlineOfferException, HMDemandPaymentIdProvidedForOfflineOfferException {
    TaxiRideOffer offer = createRideRequest.getOffer();
    if (offer == null) {
      // Old client are using offer id, without the offer object - we are not validating this case.
      return;
    }

    String methodOfPaymentId = createRideRequest.getMethodOfPaymentId();
    // Calling equals on the constant keeps this check from throwing when offer.getPaymentTypes()
    // returns null.
    if (PaymentTypeFilter.ONLINE.equals(offer.getPaymentTypes()) && (methodOfPaymentId == null || methodOfPaymentId.isEmpty())) {
      throw new HMDemandMissingPaymentIdForOnlineOfferException("No payment ticket provided for an online only offer");
    } else if (PaymentTypeFilter.OFFLINE.equals(offer.getPaymentTypes()) && methodOfPaymentId != null && !methodOfPaymentId.isEmpty()) {
      throw new HMDemandPaymentIdProvidedForOfflineOfferException("Payment ticket provided for non online offer");
    }
  }

  @NonNull
  public static com.here.mobility.demand.v2.c2s.CreateRideRequest encodeCreateRideRequest(@NonNull com.here.mobility.sdk.demand.CreateRideRequest createRideRequest, @NonNull UserPreferences userPreferences) throws HMDemandMissingPaymentIdForOnlineOfferException, HMDemandPaymentIdProvidedForOfflineOfferException {
    // Validation comes first, so a mismatched offer and payment pair throws one of the two checked
    // exceptions and no protobuf is built.
    validateRequest(createRideRequest);

    return protoBuilder(com.here.mobility.demand.v2.c2s.CreateRideRequest.newBuilder())
        .set(com.here.mobility.demand.v2.c2s.CreateRideRequest.Builder::setOfferId, createRideRequest.getOfferId())
        .set(com.here.mobility.demand.v2.c2s.CreateRideRequest.Builder::setPassenger, DemandProtocol.encodePassengerDetails(createRideRequest.getPassenger()))
        .setOpt(com.here.mobility.demand.v2.c2s.CreateRideRequest.Builder::setPreferences, DemandProtocol.encodeRidePreferences(createRideRequest.getRidePreferences(), userPreferences))
        .setOpt(com.here.mobility.demand.v2.c2s.CreateRideRequest.Builder::setPaymentTicketId, createRideRequest.getMethodOfPaymentId())
        .build();
  }

  @NonNull
  public static GetVerticalsCoverageRequest encodeVerticalsCoverageRequest(@NonNull VerticalsCoverageRequest verticalRequest) {
    return protoBuilder(GetVerticalsCoverageRequest.newBuilder())
        .set(GetVerticalsCoverageRequest.Builder::setPoint, DemandProtocol.encodeLatLng(verticalRequest.getCoverageLocation()))
        .setOpt(GetVerticalsCoverageRequest.Builder::setFilterByRestrictions, true)
        .build();
  }

  @NonNull
  public static PassengerCancelReasonCategory encodePassengerCancellationReason(@NonNull CancelRideRequest.PassengerCancelReason cancelReason) {

    // Each SDK reason maps to the protocol category of the same name. The one exception is
    // OTHER_PASSENGER_CANCEL_REASON, which maps to OTHER_PASSENGER_CANCEL_REASON_CATEGORY. A null
    // argument throws NullPointerException at the switch.
    switch (cancelReason) {
      case CHANGED_MY_PLANS:
        return PassengerCancelReasonCategory.CHANGED_MY_PLANS;
      case DRIVER_BEHAVED_INAPPROPRIATELY:
        return PassengerCancelReasonCategory.DRIVER_BEHAVED_INAPPROPRIATELY;
      case DRIVER_NO_SHOW:
        return PassengerCancelReasonCategory.DRIVER_NO_SHOW;
      case ETA_CHANGED:
        return PassengerCancelReasonCategory.ETA_CHANGED;
      case UNSUITABLE_VEHICLE:
        return PassengerCancelReasonCategory.UNSUITABLE_VEHICLE;
      case PRICE_CHANGED:
        return PassengerCancelReasonCategory.PRICE_CHANGED;
      case OTHER_PASSENGER_CANCEL_REASON:
        return PassengerCancelReasonCategory.OTHER_PASSENGER_CANCEL_REASON_CATEGORY;
    }

    // This is reached only for a PassengerCancelReason constant that has no case above. It is
    // logged and sent as the OTHER category rather than failing the cancel request.
    LOG.e("Passenger cancel reason unknown type.");
    return PassengerCancelReasonCategory.OTHER_PASSENGER_CANCEL_REASON_CATEGORY;
  }

  @NonNull
  public static GetRideLocationRequest encodeRideLocationRequest(@NonNull String rideId) {
    return protoBuilder(GetRideLocationRequest.newBuilder())
        .set(GetRideLocationRequest.Builder::setRideId, rideId)
        .build();
  }

  @Nullable
  public static UInt32Value encodeMaxNumberOfOffers(@Nullable Integer maxNumberOfOffers) {
    // Null means the caller set no limit. Returning null leaves the field unset through setOpt in
    // encodeRideOffersRequest.
    if (maxNumberOfOffers == null) {
      return null;
    }

    // Zero and negative values throw an unchecked exception that escapes encodeRideOffersRequest.
    // For example, 0 throws, while 5 becomes a UInt32Value holding 5.
    if (maxNumberOfOffers <= 0) {
      throw new IllegalArgumentException("Max number of offers must be a positive value");
    }

    // The count is wrapped in a UInt32Value message so that an unset maximum can be told apart
    // from a numeric value.
    UInt32Value.Builder builder = (UInt32Value.Builder) UInt32Value.getDefaultInstance().toBuilder();
    builder.setValue(maxNumberOfOffers);

    return (UInt32Value) builder.build();
  }

  @Nullable
  public static PaymentFlowFilter encodePaymentConstraints(@Nullable PaymentTypeFilter requestedFilter) {
    if (requestedFilter == null) {
      return null;
    }

    // ONLINE maps to SUPPORTS_ONLINE, OFFLINE to SUPPORTS_OFFLINE and ANY to ANY_PAYMENT_FLOW.
    switch (requestedFilter) {
      case ONLINE:
        return PaymentFlowFilter.SUPPORTS_ONLINE;
      case OFFLINE:
        return PaymentFlowFilter.SUPPORTS_OFFLINE;
      case ANY:
        return PaymentFlowFilter.ANY_PAYMENT_FLOW;
      default: {
        // This handles filter constants with no mapping: the value is logged and null is returned,
        // so no payment constraint is sent.
        LOG.e("payment type filter is not supported: " + requestedFilter.name());
        return null;
      }
    }
  }
}
