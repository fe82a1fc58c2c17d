/*
 * Translates between the protobuf demand messages and the SDK's model objects. Every member is
 * static, and the only shared state is the constant log tag, so calls need no order. Decoders
 * nest: decodeRide builds its result from decodeRideWaypoints, decodeStatusLog, decodeSupplier and
 * others, and these reach down to decodeLocation, decodeLatLng and decodeString. They map empty
 * strings and zero numbers to null, and map unmatched enum values to a fallback constant or to
 * null, often with a log entry. Encoders go the other way through ProtoBuilder, and the enum
 * encoders throw HMExceptionInternal for values they do not map.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.demand.v2.common.CreditCardBrand;
import com.here.mobility.demand.v2.common.Location;
import com.here.mobility.demand.v2.common.PayMethodType;
import com.here.mobility.demand.v2.common.PaymentFlowSet;
import com.here.mobility.demand.v2.common.Point;
import com.here.mobility.demand.v2.common.RideOffersResponse;
import com.here.mobility.demand.v2.common.RidePaymentStatus;
import com.here.mobility.demand.v2.common.RideStatusUpdate;
import com.here.mobility.demand.v2.common.Route;
import com.here.mobility.demand.v2.common.TransportTypePreference;
import com.here.mobility.sdk.core.geo.Address;
import com.here.mobility.sdk.core.geo.LatLng;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.HMExceptionInternal;
import com.here.mobility.sdk.core.sdk.UserPreferences;
import com.here.mobility.sdk.core.util.LocaleUtils;
import com.here.mobility.sdk.core.utils.ProtoBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.BoolValue;
import com.google.protobuf.StringValue;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import static com.here.mobility.sdk.common.util.CollectionUtils.mapToList;
import static com.here.mobility.sdk.common.util.CollectionUtils.mapToListSkipNulls;

/** Converts data between the wire format and the model. */
public class DemandProtocol {

    /**
     * Tag for every warning and error logged by the decoders below. It is the class's simple name,
     * so entries appear under DemandProtocol.
     */
    @NonNull
    public static final String LOG_TAG = DemandProtocol.class.getSimpleName();

    /**
     * Copies each address field through decodeString, so a component the server left empty becomes
     * null in the model rather than an empty string. Address lines are mapped one by one with the
     * same rule, so an empty line also becomes null. This is the inverse of encodeOptionalAddress,
     * which feeds the same fields back through setOpt.
     */
    @NonNull
    public static Address decodeAddress(@NonNull com.here.mobility.demand.v2.common.Address address) {
        return Address.builder()
                .setCountryName(decodeString(address.getCountry()))
                .setCountryCode(decodeString(address.getCountryCode()))
                .setStateName(decodeString(address.getState()))
                .setCityName(decodeString(address.getCity()))
                .setDistrictName(decodeString(address.getDistrict()))
                .setStreetName(decodeString(address.getStreet()))
                .setHouseNumber(decodeString(address.getHouseNumber()))
                .setPostalCode(decodeString(address.getPostalCode()))
                .setCounty(decodeString(address.getCounty()))
                .setSubDistrict(decodeString(address.getSubDistrict()))
                .setBuilding(decodeString(address.getBuilding()))
                .setAddressLines(mapToList(address.getLineList(), DemandProtocol::decodeString))
                .build();
    }

    /**
     * Prices travel as decimal strings so that no precision is lost. new BigDecimal keeps the
     * scale as written, so "12.50" decodes with scale 2 and not as 12.5. A malformed or empty
     * string throws NumberFormatException to the caller.
     */
    @NonNull
    public static BigDecimal decodeBigDecimal(@NonNull String value) {
        return new BigDecimal(value);
    }

    /**
     * Passes the passenger and suitcase counts through unchanged. A constraints message that was
     * never set reads as its default instance, which gives 0 for both counts.
     */
    @NonNull
    public static BookingConstraints decodeBookingConstraints(
            com.here.mobility.demand.v2.common.BookingConstraints bookingConstraints) {
        return BookingConstraints.create(
                bookingConstraints.getPassengersNo(), bookingConstraints.getSuitcasesNo());
    }

    /**
     * Maps each wire cancel-reason category to the model constant of the same name. The switch has
     * no default, so UNRECOGNIZED and any constant not listed fall out of it. They then reach the
     * final return as OTHER_CANCEL_REASON_CATEGORY without a log entry.
     */
    @NonNull
    public static CancellationInfo.CancelReasonCategory decodeCancelReasonCategory(
            com.here.mobility.demand.v2.common.CancellationInfo.CancelReasonCategory category) {
        switch (category) {
            case DRIVER_NO_SHOW:
                return CancellationInfo.CancelReasonCategory.DRIVER_NO_SHOW;
            case DRIVER_BEHAVED_INAPPROPRIATELY:
                return CancellationInfo.CancelReasonCategory.DRIVER_BEHAVED_INAPPROPRIATELY;
            case ETA_CHANGED:
                return CancellationInfo.CancelReasonCategory.ETA_CHANGED;
            case HEAVY_TRAFFIC:
                return CancellationInfo.CancelReasonCategory.HEAVY_TRAFFIC;
            case PASSENGER_NO_SHOW:
                return CancellationInfo.CancelReasonCategory.PASSENGER_NO_SHOW;
            case PASSENGER_REQUESTED_TO_CANCEL:
                return CancellationInfo.CancelReasonCategory.PASSENGER_REQUESTED_TO_CANCEL;
            case PRICE_CHANGED:
                return CancellationInfo.CancelReasonCategory.PRICE_CHANGED;
            case VEHICLE_MALFUNCTION:
                return CancellationInfo.CancelReasonCategory.VEHICLE_MALFUNCTION;
            case OTHER_CANCEL_REASON_CATEGORY:
                return CancellationInfo.CancelReasonCategory.OTHER_CANCEL_REASON_CATEGORY;
            case DRIVERS_UNAVAILABLE:
                return CancellationInfo.CancelReasonCategory.DRIVERS_UNAVAILABLE;
            case UNSUITABLE_VEHICLE:
                return CancellationInfo.CancelReasonCategory.UNSUITABLE_VEHICLE;
            case CHANGED_MY_PLANS:
                return CancellationInfo.CancelReasonCategory.CHANGED_MY_PLANS;
        }
        // Fallback for every category value the switch above does not match, UNRECOGNIZED
        // included.
        return CancellationInfo.CancelReasonCategory.OTHER_CANCEL_REASON_CATEGORY;
    }

    /**
     * Builds the model's cancellation record from the wire message by delegating each enum field
     * to its own decoder. The reason text and request time are copied as they are, so an unset
     * time arrives as 0 and is not turned into null.
     */
    @NonNull
    public static CancellationInfo decodeCancellationInfo(
            @NonNull com.here.mobility.demand.v2.common.CancellationInfo cancellationInfo) {
        return CancellationInfo.create(
                decodeCancellingParty(cancellationInfo.getCancellingParty()),
                cancellationInfo.getCancelReason(),
                cancellationInfo.getRequestTimeMs(),
                decodeCancellationStatus(cancellationInfo.getStatus()),
                decodeCancelReasonCategory(cancellationInfo.getCancelReasonCategory()));
    }

    /**
     * Only an explicit ALLOWED grants cancellation. Every other value, including UNRECOGNIZED or
     * an unset field, yields NOT_ALLOWED.
     */
    @NonNull
    public static CancellationPolicy decodeCancellationPolicy(
            @NonNull com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy proto) {
        switch (proto) {
            case ALLOWED:
                return CancellationPolicy.ALLOWED;
            default:
                return CancellationPolicy.NOT_ALLOWED;
        }
    }

    /**
     * PROCESSING, ACCEPTED and REJECTED map by name. Any other value leaves the switch and returns
     * UNKNOWN without logging.
     */
    @NonNull
    public static CancellationInfo.Status decodeCancellationStatus(
            com.here.mobility.demand.v2.common.CancellationInfo.Status status) {
        switch (status) {
            case PROCESSING:
                return CancellationInfo.Status.PROCESSING;
            case ACCEPTED:
                return CancellationInfo.Status.ACCEPTED;
            case REJECTED:
                return CancellationInfo.Status.REJECTED;
        }
        return CancellationInfo.Status.UNKNOWN;
    }

    /**
     * DEMANDER and SUPPLIER map directly. Anything else, such as an unset or unrecognized party,
     * is logged as a warning and becomes UNKNOWN.
     */
    @NonNull
    public static CancellationInfo.Party decodeCancellingParty(
            @NonNull com.here.mobility.demand.v2.common.CancellationInfo.Party proto) {
        switch (proto) {
            case DEMANDER:
                return CancellationInfo.Party.DEMANDER;
            case SUPPLIER:
                return CancellationInfo.Party.SUPPLIER;
            default:
                Logs.w(LOG_TAG, "Unknown cancelling party: " + proto);
                return CancellationInfo.Party.UNKNOWN;
        }
    }

    /**
     * Decodes the brand and copies the holder name and last four digits as plain strings. Empty
     * strings are kept here, not converted to null.
     */
    @NonNull
    public static CreditCard decodeCreditCard(
            @NonNull com.here.mobility.demand.v2.common.CreditCard card) {
        return CreditCard.create(
                decodeCreditCardBrand(card.getBrand()),
                card.getHolderName(),
                card.getLast4Digits());
    }

    /**
     * Known brands map by name. The wire's UNKOWN_BRAND, spelled as the wire enum spells it, joins
     * UNRECOGNIZED and OTHER in mapping silently to OTHER. The default branch covers any further
     * wire constant: it logs an error and also returns OTHER.
     */
    @NonNull
    public static CreditCard.CreditCardBrand decodeCreditCardBrand(
            @NonNull CreditCardBrand brand) {
        switch (brand) {
            case AMEX:
                return CreditCard.CreditCardBrand.AMEX;
            case DINERS:
                return CreditCard.CreditCardBrand.DINERS;
            case DISCOVER:
                return CreditCard.CreditCardBrand.DISCOVER;
            case MAESTRO:
                return CreditCard.CreditCardBrand.MAESTRO;
            case MASTERCARD:
                return CreditCard.CreditCardBrand.MASTERCARD;
            case VISA:
                return CreditCard.CreditCardBrand.VISA;
            case UNKOWN_BRAND:
            case UNRECOGNIZED:
            case OTHER:
                return CreditCard.CreditCardBrand.OTHER;
            default:
                Logs.e(
                        LOG_TAG,
                        "Unknown CreditCardBrand: " + brand.name() + " ,setting as unknown");
                return CreditCard.CreditCardBrand.OTHER;
        }
    }

    /**
     * Keeps only the four rejection reasons the model names. Every other listed code, and any code
     * matched only by default, returns null. A null result means the status log carries no reason
     * code, not that decoding failed.
     */
    @Nullable
    public static RideStatusLog.StatusReasonCode decodeCurrentStatusReason(
            @Nullable RideStatusUpdate.StatusReasonCode reasonCode) {
        // A null argument returns null before the switch, which would otherwise throw
        // NullPointerException on a null enum.
        if (reasonCode == null) {
            return null;
        }
        switch (reasonCode) {
            case REJECTED_PAYMENT_REJECTED_PAY_METHOD:
                return RideStatusLog.StatusReasonCode.REJECTED_PAYMENT_REJECTED_PAY_METHOD;

            case REJECTED_PAYMENT_TECHNICAL_ERROR:
                return RideStatusLog.StatusReasonCode.REJECTED_PAYMENT_TECHNICAL_ERROR;

            case REJECTED_PAYMENT_REJECTED_TRANSACTION:
                return RideStatusLog.StatusReasonCode.REJECTED_PAYMENT_REJECTED_TRANSACTION;

            case REJECTED_SUPPLIER_DECLINED:
                return RideStatusLog.StatusReasonCode.REJECTED_SUPPLIER_DECLINED;

            // These codes exist on the wire but have no model equivalent. They are dropped on
            // purpose and not logged, unlike the default branch below.
            case UNKNOWN_STATUS_REASON:
            case REJECTED_OFFER_EXPIRED:
            case REJECTED_OTHER:
            case UNRECOGNIZED:
                return null;

            default:
                Logs.e(
                        LOG_TAG,
                        "Unknown currentStatusReasonCode: "
                                + reasonCode.name()
                                + " ,ignoring");
                return null;
        }
    }

    /**
     * Name and phone number are required strings copied as they are. The optional photo URL and
     * licence id pass through decodeString, so empty values become null.
     */
    @NonNull
    public static DriverDetails decodeDriverDetails(
            @NonNull com.here.mobility.demand.v2.common.DriverDetails proto) {
        return DriverDetails.create(
                proto.getName(),
                proto.getPhoneNumber(),
                decodeString(proto.getPhotoUrl()),
                decodeString(proto.getDrivingLicenseId()));
    }

    /**
     * Keeps the currency code and decodes each fare line item in order with decodeFareItem.
     */
    @NonNull
    public static Fare decodeFare(@NonNull com.here.mobility.demand.v2.common.Fare proto) {
        return Fare.create(
                proto.getCurrencyCode(), mapToList(proto.getItemsList(), DemandProtocol::decodeFareItem));
    }

    /**
     * The amount stays in integer cents as sent. Only the item type is translated.
     */
    @NonNull
    public static FareItem decodeFareItem(@NonNull com.here.mobility.demand.v2.common.Fare.FareItem proto) {
        return FareItem.create(proto.getAmountInCents(), decodeFareItemType(proto.getType()));
    }

    /**
     * BASE_FARE and TAX map by name, and UNRECOGNIZED and UNKOWN map silently to the model's
     * UNKOWN. Any other wire constant leaves the switch and reaches the logged fallback below,
     * which also returns UNKOWN.
     */
    @NonNull
    public static FareItem.FareItemType decodeFareItemType(
            @NonNull com.here.mobility.demand.v2.common.Fare.FareItem.Type proto) {
        switch (proto) {
            case BASE_FARE:
                return FareItem.FareItemType.BASE_FARE;
            case TAX:
                return FareItem.FareItemType.TAX;

            case UNRECOGNIZED:
            case UNKOWN:
                return FareItem.FareItemType.UNKOWN;
        }
        Logs.e(LOG_TAG, "Unknown FareItemType: " + proto.name() + " ,ignoring");
        return FareItem.FareItemType.UNKOWN;
    }

    /**
     * Wire points are in degrees, so the model point is created with fromDegrees. encodeLatLng
     * reverses this with getLatDeg and getLngDeg.
     */
    @NonNull
    public static LatLng decodeLatLng(@NonNull Point point) {
        return LatLng.fromDegrees(point.getLat(), point.getLng());
    }

    /**
     * Builds a Waypoint around the decoded point. The address is decoded only when present;
     * otherwise the default address message would become a non-null Address with every field null.
     * An empty free-text field gives a null description.
     */
    @NonNull
    public static Waypoint decodeLocation(@NonNull Location location) {
        return Waypoint.builder(decodeLatLng(location.getPoint()))
                .setAddress(location.hasAddress() ? decodeAddress(location.getAddress()) : null)
                .setDescription(decodeString(location.getFreeText()))
                .build();
    }

    /**
     * Zero on the wire stands for "not set". For example, an arrival time of 0 decodes to null,
     * while 1500 decodes to the boxed value 1500L. A real value of exactly 0 is therefore
     * indistinguishable from an absent one.
     */
    @Nullable
    public static Long decodeOptionalNumber(long number) {
        return number == 0 ? null : number;
    }

    /**
     * Dispatches on the transit type to the matching offer decoder. Other types, including
     * unrecognized ones, are logged and return null. decodeRideOffersResponse passes these null
     * results to mapToListSkipNulls.
     */
    @Nullable
    public static RideOffer decodeOptionalRideOffer(@NonNull com.here.mobility.demand.v2.common.RideOffer offer) {
        switch (offer.getTransitType()) {
            case TAXI:
                return decodeTaxiRideOffer(offer);
            case PUBLIC_TRANSPORT:
                return decodePublicTransportRideOffer(offer);

            default:
                Logs.e(LOG_TAG, "Unknown offer type, ignoring");
                return null;
        }
    }

    /**
     * Name and phone are required builder arguments. Photo URL and email are optional and go
     * through decodeString, so empty strings become null.
     */
    @NonNull
    public static PassengerDetails decodePassengerDetails(
            @NonNull com.here.mobility.demand.v2.common.PassengerDetails proto) {
        return PassengerDetails.builder(proto.getName(), proto.getPhoneNumber())
                .setPhotoUrl(decodeString(proto.getPhotoUrl()))
                .setEmail(decodeString(proto.getEmail()))
                .build();
    }

    /**
     * Only CREDIT_CARD produces a value, decoded from the card sub-message. The CreditCard
     * returned is used as the PayMethod. UNKNOWN_PAY_METHOD and UNRECOGNIZED break out of the
     * switch to the logged null below, as does any unlisted type.
     */
    @Nullable
    public static PayMethod decodePayMethod(@NonNull com.here.mobility.demand.v2.common.PayMethod proto) {
        final PayMethodType type = proto.getType();
        switch (type) {
            case CREDIT_CARD:
                return decodeCreditCard(proto.getCard());

            case UNKNOWN_PAY_METHOD:
            case UNRECOGNIZED:
                break;
        }
        Logs.e(LOG_TAG, "Unknown PayMethodType: " + type.name() + " ,ignoring");
        return null;
    }

    /**
     * Maps the ride's payment flow to OFFLINE or ONLINE. UNRECOGNIZED returns null silently. Other
     * unmatched constants, such as an unset default value, are logged before returning null. The
     * null check guards the switch from a null enum.
     */
    @Nullable
    public static PaymentFlow decodePaymentFlow(@Nullable com.here.mobility.demand.v2.common.PaymentFlow proto) {
        if (proto == null) {
            return null;
        }
        switch (proto) {
            case OFFLINE_PAYMENT:
                return PaymentFlow.OFFLINE;
            case ONLINE_PAYMENT:
                return PaymentFlow.ONLINE;

            case UNRECOGNIZED:
                return null;
            default:
                Logs.e(LOG_TAG, "Unknown PaymentFlow for ride, ignoring: " + proto.name());
                return null;
        }
    }

    /**
     * Reduces the two flags to one filter. Both true gives ANY, only offline gives OFFLINE, only
     * online gives ONLINE, and neither gives null. An offer with no flow set yields the default
     * message with both flags false, so it decodes to null rather than ANY.
     */
    @Nullable
    public static PaymentTypeFilter decodePaymentFlows(@Nullable PaymentFlowSet set) {
        if (set == null) {
            return null;
        } else if (set.getOnlinePayment() && set.getOfflinePayment()) {
            return PaymentTypeFilter.ANY;
        } else if (set.getOfflinePayment()) {
            return PaymentTypeFilter.OFFLINE;
        } else if (set.getOnlinePayment()) {
            return PaymentTypeFilter.ONLINE;
        } else {
            return null;
        }
    }

    /**
     * Each named wire status maps to the model status of the same name. UNKNOWN_PAYMENT_STATUS and
     * UNRECOGNIZED become UNKNOWN silently. Any other constant is logged and also becomes UNKNOWN.
     */
    @NonNull
    public static RidePayment.PaymentStatus decodePaymentStatus(
            @NonNull RidePaymentStatus status) {
        switch (status) {
            case PENDING:
                return RidePayment.PaymentStatus.PENDING;
            case COMPLETED:
                return RidePayment.PaymentStatus.COMPLETED;
            case FAILED_REJECTED_PAY_METHOD:
                return RidePayment.PaymentStatus.FAILED_REJECTED_PAY_METHOD;
            case FAILED_REJECTED_TRANSACTION:
                return RidePayment.PaymentStatus.FAILED_REJECTED_TRANSACTION;
            case FAILED_TECHNICAL:
                return RidePayment.PaymentStatus.FAILED_TECHNICAL;
            case CANCELLED:
                return RidePayment.PaymentStatus.CANCELLED;

            case UNKNOWN_PAYMENT_STATUS:
            case UNRECOGNIZED:
                return RidePayment.PaymentStatus.UNKNOWN;
            default:
                Logs.e(LOG_TAG, "Unknown PaymentStatus: " + status.name() + " ,setting as unknown");
                return RidePayment.PaymentStatus.UNKNOWN;
        }
    }

    /**
     * The amount is a decimal string parsed with decodeBigDecimal, so a non-numeric amount throws
     * NumberFormatException to the caller.
     */
    @NonNull
    public static Price decodePrice(@NonNull com.here.mobility.demand.v2.common.Price price) {
        return Price.create(
                decodeBigDecimal(price.getAmount()), price.getCurrencyCode());
    }

    /**
     * An estimate is either fixed or a range. When hasFixed is false the range branch is taken, so
     * any estimate without a fixed price is read as a range.
     */
    @NonNull
    public static PriceEstimate decodePriceEstimation(
            @NonNull com.here.mobility.demand.v2.common.PriceEstimate priceEstimate) {
        if (priceEstimate.hasFixed()) {
            return PriceEstimate.create(decodePrice(priceEstimate.getFixed()));
        } else {
            return PriceEstimate.create(decodePriceRange(priceEstimate.getRange()));
        }
    }

    /**
     * Both bounds are parsed from decimal strings, and one currency code covers the whole range.
     */
    @NonNull
    public static PriceRange decodePriceRange(
            @NonNull com.here.mobility.demand.v2.common.PriceRange priceRange) {
        return PriceRange.create(
                decodeBigDecimal(priceRange.getLowerBound()),
                decodeBigDecimal(priceRange.getUpperBound()),
                priceRange.getCurrencyCode());
    }

    /**
     * Decodes one public transport leg. Arrival, departure, duration and distance use the
     * zero-means-null rule, so a leg sent with distance 0 has a null distance. Origin and
     * destination are always decoded, and an unset location becomes the point at latitude 0 and
     * longitude 0.
     */
    @NonNull
    public static PublicTransportRouteLeg decodePublicTransportLeg(
            com.here.mobility.demand.v2.common.PublicTransportRouteLeg publicTransportRouteLeg) {
        return PublicTransportRouteLeg.create(
                decodeTransportMode(publicTransportRouteLeg.getMode()),
                decodeOptionalNumber(publicTransportRouteLeg.getArrivalTimeMs()),
                decodeOptionalNumber(publicTransportRouteLeg.getDepartureTimeMs()),
                decodeString(publicTransportRouteLeg.getLine()),
                decodeString(publicTransportRouteLeg.getOperator()),
                decodeLocation(publicTransportRouteLeg.getOrigin()),
                decodeOptionalNumber(publicTransportRouteLeg.getDurationMs()),
                decodeLocation(publicTransportRouteLeg.getDestination()),
                decodeOptionalNumber(publicTransportRouteLeg.getDistanceMeters()));
    }

    /**
     * Shares the route, time, estimate and payment-flow decoding with decodeTaxiRideOffer, but
     * adds the transfer count and the decoded legs in order. The seconds fields are wrapper
     * messages, so has-checks map absence to null, while the plain millisecond fields rely on
     * decodeOptionalNumber's zero rule.
     */
    @NonNull
    public static PublicTransportRideOffer decodePublicTransportRideOffer(
            @NonNull com.here.mobility.demand.v2.common.RideOffer offer) {
        return PublicTransportRideOffer.create(
                decodeRideWaypoints(offer.getRoute()),
                decodeOptionalNumber(offer.getEstimatedPickupTimeMs()),
                decodeOptionalNumber(offer.getEstimatedDropoffTimeMs()),
                decodeOptionalNumber(offer.getDurationMs()),
                offer.hasEstimatedPickupTimeSeconds()
                        ? offer.getEstimatedPickupTimeSeconds().getValue()
                        : null,
                offer.hasEstimatedRideDurationSeconds()
                        ? offer.getEstimatedRideDurationSeconds().getValue()
                        : null,
                offer.hasPriceEstimation() ? decodePriceEstimation(offer.getPriceEstimation()) : null,
                decodePaymentFlows(offer.getSupportedPaymentFlows()),
                offer.getTransfers(),
                mapToList(offer.getLegsList(), DemandProtocol::decodePublicTransportLeg));
    }

    /**
     * Assembles the full ride. Optional sub-messages (estimated price, driver, vehicle,
     * cancellation info, final price) are decoded only when present, otherwise they are null.
     * Route, constraints, status log, supplier and passenger are always decoded, so missing ones
     * become default-valued model objects. The argument order must match Ride.create's parameters.
     */
    @NonNull
    public static Ride decodeRide(@NonNull com.here.mobility.demand.v2.common.Ride ride) {
        return Ride.create(
                ride.getUserId(),
                ride.getRideId(),
                decodeRideWaypoints(ride.getRoute()),
                decodeOptionalNumber(ride.getPrebookPickupTimeMs()),
                ride.hasBookingEstimatedPrice()
                        ? decodePriceEstimation(ride.getBookingEstimatedPrice())
                        : null,
                decodeBookingConstraints(ride.getConstraints()),
                decodeStatusLog(ride.getStatusLog()),
                decodeSupplier(ride.getSupplier()),
                decodePassengerDetails(ride.getPassenger()),
                decodeString(ride.getPassengerNote()),
                ride.hasDriver() ? decodeDriverDetails(ride.getDriver()) : null,
                ride.hasVehicle() ? decodeVehicle(ride.getVehicle()) : null,
                decodeCancellationPolicy(ride.getCancellationPolicy()),
                ride.hasCancellationInfo()
                        ? decodeCancellationInfo(ride.getCancellationInfo())
                        : null,
                ride.hasPrice() ? decodePrice(ride.getPrice()) : null,
                decodeLatLng(ride.getConfirmedPickupPoint()),
                decodePaymentFlow(ride.getPaymentFlow()));
    }

    /**
     * Only a vehicle location that is present is decoded, so null means no position is known. The
     * estimates follow two conventions: the millisecond fields turn 0 into null, while the seconds
     * wrappers use presence. Here the dropoff seconds argument precedes the pickup seconds, the
     * opposite of the millisecond pair, so edits must keep RideLocation.create's order.
     */
    @NonNull
    public static RideLocation decodeRideLocation(
            @NonNull com.here.mobility.demand.v2.common.RideLocation rideLocation) {
        return RideLocation.create(
                rideLocation.getRideId(),
                rideLocation.hasVehicleLocation()
                        ? decodeLatLng(rideLocation.getVehicleLocation())
                        : null,
                decodeOptionalNumber(rideLocation.getEstimatedPickupTimeMs()),
                decodeOptionalNumber(rideLocation.getEstimatedDropoffTimeMs()),
                rideLocation.hasEstimatedDropoffTimeSeconds()
                        ? rideLocation.getEstimatedDropoffTimeSeconds().getValue()
                        : null,
                rideLocation.hasEstimatedPickupTimeSeconds()
                        ? rideLocation.getEstimatedPickupTimeSeconds().getValue()
                        : null,
                rideLocation.getLastUpdateTimeMs());
    }

    /**
     * Decodes every offer with decodeOptionalRideOffer, which returns null for types other than
     * TAXI and PUBLIC_TRANSPORT. mapToListSkipNulls receives those null results.
     */
    @NonNull
    public static List<RideOffer> decodeRideOffersResponse(
            @NonNull RideOffersResponse response) {
        return mapToListSkipNulls(response.getOffersList(), DemandProtocol::decodeOptionalRideOffer);
    }

    /**
     * Fare, final price and pay method are decoded only when present. A pay method of an
     * unsupported type still yields null, through decodePayMethod. The ride id and status are
     * always read.
     */
    @NonNull
    public static RidePayment decodeRidePayment(
            @NonNull com.here.mobility.demand.v2.common.RidePayment payment) {
        return RidePayment.create(
                payment.hasFare() ? decodeFare(payment.getFare()) : null,
                payment.hasFinalPrice() ? decodePrice(payment.getFinalPrice()) : null,
                payment.hasPayMethod() ? decodePayMethod(payment.getPayMethod()) : null,
                payment.getRideId(),
                decodePaymentStatus(payment.getStatus()));
    }

    /**
     * Decodes every ride in order and echoes back the time window the server reports, with from
     * and to in milliseconds.
     */
    @NonNull
    public static RideQueryResponse decodeRideQueryResponse(
            @NonNull com.here.mobility.demand.v2.common.RideQueryResponse response) {
        return RideQueryResponse.create(
                mapToList(response.getRidesList(), DemandProtocol::decodeRide),
                response.getFromTimeMs(),
                response.getToTimeMs());
    }

    /**
     * Wire and model statuses match one to one, except that the wire's AT_DROPOFF becomes the
     * model's AT_DROP_OFF. UNRECOGNIZED maps silently to the model's UNRECOGNIZED. Other unmatched
     * constants are logged and end up in the same place.
     */
    @NonNull
    public static RideStatusLog.Status decodeRideStatus(@NonNull RideStatusUpdate.Status status) {
        switch (status) {
            case PROCESSING:
                return RideStatusLog.Status.PROCESSING;
            case REJECTED:
                return RideStatusLog.Status.REJECTED;
            case ACCEPTED:
                return RideStatusLog.Status.ACCEPTED;
            case DRIVER_ASSIGNED:
                return RideStatusLog.Status.DRIVER_ASSIGNED;
            case DRIVER_EN_ROUTE:
                return RideStatusLog.Status.DRIVER_EN_ROUTE;
            case AT_PICKUP:
                return RideStatusLog.Status.AT_PICKUP;
            case PASSENGER_ON_BOARD:
                return RideStatusLog.Status.PASSENGER_ON_BOARD;
            case AT_DROPOFF:
                return RideStatusLog.Status.AT_DROP_OFF;
            case COMPLETED:
                return RideStatusLog.Status.COMPLETED;
            case CANCELLED:
                return RideStatusLog.Status.CANCELLED;
            case FAILURE:
                return RideStatusLog.Status.FAILURE;

            case UNRECOGNIZED:
                return RideStatusLog.Status.UNRECOGNIZED;
            default:
                Logs.e(
                        LOG_TAG, "Unknown status: " + status.name() + " , returning UNRECOGNIZED");
                return RideStatusLog.Status.UNRECOGNIZED;
        }
    }

    /**
     * A single status change: the decoded status paired with the time it was recorded, in
     * milliseconds.
     */
    @NonNull
    public static RideStatusLog.Record decodeRideStatusLogRecord(
            @NonNull RideStatusUpdate proto) {
        return RideStatusLog.Record.create(
                decodeRideStatus(proto.getStatus()), proto.getTimestampMs());
    }

    /**
     * Pickup and destination are each decoded with decodeLocation. encodeRideWaypoints performs
     * the reverse mapping.
     */
    @NonNull
    public static RideWaypoints decodeRideWaypoints(@NonNull Route route) {
        return RideWaypoints.create(
                decodeLocation(route.getPickup()), decodeLocation(route.getDestination()));
    }

    /**
     * The last-update and create times are copied as they are, but a closed time of 0 becomes
     * null. The current status and reason go through their own decoders, and
     * decodeCurrentStatusReason may return null. Previous statuses are decoded into records in the
     * order they arrive.
     */
    @NonNull
    public static RideStatusLog decodeStatusLog(
            @NonNull com.here.mobility.demand.v2.common.RideStatusLog statusLog) {
        return RideStatusLog.create(
                statusLog.getLastUpdateTimeMs(),
                statusLog.getCreateTimeMs(),
                decodeOptionalNumber(statusLog.getClosedTimeMs()),
                statusLog.getIsRideLocationAvailable(),
                decodeRideStatus(statusLog.getCurrentStatus()),
                decodeCurrentStatusReason(statusLog.getCurrentStatusReasonCode()),
                mapToList(
                        statusLog.getPrevStatusesList(), DemandProtocol::decodeRideStatusLogRecord));
    }

    /**
     * Protobuf string fields read as "" when unset, so empty is treated as absent and returned as
     * null. A deliberately empty value cannot be told apart from a missing one.
     */
    @Nullable
    public static String decodeString(String value) {
        return value.isEmpty() ? null : value;
    }

    /**
     * Only the local name and logo URL are treated as optional via decodeString. The id, English
     * name, phone number and address are passed as they are, so their empty strings stay empty.
     */
    @NonNull
    public static Supplier decodeSupplier(@NonNull com.here.mobility.demand.v2.common.Supplier supplier) {
        return Supplier.create(
                supplier.getSupplierId(),
                supplier.getEnglishName(),
                decodeString(supplier.getLocalName()),
                decodeString(supplier.getLogoUrl()),
                supplier.getPhoneNumber(),
                supplier.getAddress());
    }

    /**
     * Unlike the public transport offer, a taxi offer carries both the route the supplier offers
     * and the route that was requested, decoded separately. It also carries its own offer id,
     * supplier, expiry time and cancellation policy. The expiry time is copied raw, so 0 is not
     * turned into null.
     */
    @NonNull
    public static TaxiRideOffer decodeTaxiRideOffer(
            @NonNull com.here.mobility.demand.v2.common.RideOffer offer) {
        return TaxiRideOffer.create(
                decodeRideWaypoints(offer.getRoute()),
                decodeRideWaypoints(offer.getRequestedRoute()),
                decodeOptionalNumber(offer.getEstimatedPickupTimeMs()),
                decodeOptionalNumber(offer.getEstimatedDropoffTimeMs()),
                decodeOptionalNumber(offer.getDurationMs()),
                offer.hasEstimatedPickupTimeSeconds()
                        ? offer.getEstimatedPickupTimeSeconds().getValue()
                        : null,
                offer.hasEstimatedRideDurationSeconds()
                        ? offer.getEstimatedRideDurationSeconds().getValue()
                        : null,
                offer.hasPriceEstimation() ? decodePriceEstimation(offer.getPriceEstimation()) : null,
                decodePaymentFlows(offer.getSupportedPaymentFlows()),
                offer.getOfferId(),
                decodeSupplier(offer.getSupplier()),
                offer.getOfferExpirationTimeMs(),
                decodeCancellationPolicy(offer.getCancellationPolicy()));
    }

    /**
     * TAXI and PUBLIC_TRANSPORT map directly. Other values are logged and return null, which
     * decodeVerticalsCoverage passes to mapToListSkipNulls.
     */
    @Nullable
    public static RideOffer.TransitType decodeTransitType(
            @NonNull com.here.mobility.demand.v2.common.RideOffer.TransitType transitType) {
        switch (transitType) {
            case TAXI:
                return RideOffer.TransitType.TAXI;
            case PUBLIC_TRANSPORT:
                return RideOffer.TransitType.PUBLIC_TRANSPORT;

            default:
                Logs.e(LOG_TAG, "Unknown transit type: " + transitType + ", ignoring");
                return null;
        }
    }

    /**
     * Each named wire mode maps to the model mode of the same name. Any other value, UNRECOGNIZED
     * included, is logged and becomes UNKNOWN, so a leg with an unmatched mode still decodes.
     */
    @NonNull
    public static PublicTransportRouteLeg.TransportMode decodeTransportMode(
            com.here.mobility.demand.v2.common.PublicTransportRouteLeg.PublicTransportMode publicTransportMode) {
        switch (publicTransportMode) {
            case HIGH_SPEED_TRAIN:
                return PublicTransportRouteLeg.TransportMode.HIGH_SPEED_TRAIN;
            case INTERCITY_TRAIN:
                return PublicTransportRouteLeg.TransportMode.INTERCITY_TRAIN;
            case INTER_REGIONAL_TRAIN:
                return PublicTransportRouteLeg.TransportMode.INTER_REGIONAL_TRAIN;
            case REGIONAL_TRAIN:
                return PublicTransportRouteLeg.TransportMode.REGIONAL_TRAIN;
            case CITY_TRAIN:
                return PublicTransportRouteLeg.TransportMode.CITY_TRAIN;
            case BUS:
                return PublicTransportRouteLeg.TransportMode.BUS;
            case FERRY:
                return PublicTransportRouteLeg.TransportMode.FERRY;
            case SUBWAY:
                return PublicTransportRouteLeg.TransportMode.SUBWAY;
            case LIGHT_RAIL:
                return PublicTransportRouteLeg.TransportMode.LIGHT_RAIL;
            case PRIVATE_BUS:
                return PublicTransportRouteLeg.TransportMode.PRIVATE_BUS;
            case INCLINED:
                return PublicTransportRouteLeg.TransportMode.INCLINED;
            case AERIAL:
                return PublicTransportRouteLeg.TransportMode.AERIAL;
            case BUS_RAPID:
                return PublicTransportRouteLeg.TransportMode.BUS_RAPID;
            case MONORAIL:
                return PublicTransportRouteLeg.TransportMode.MONORAIL;
            case WALK:
                return PublicTransportRouteLeg.TransportMode.WALK;

            default:
                Logs.e(LOG_TAG, "Unknown Public transport mode");
                return PublicTransportRouteLeg.TransportMode.UNKNOWN;
        }
    }

    /**
     * Copies the vehicle's plain string fields as they are, so empty strings are kept, and
     * translates only the vehicle type.
     */
    @NonNull
    public static Vehicle decodeVehicle(@NonNull com.here.mobility.demand.v2.common.Vehicle vehicle) {
        return Vehicle.create(
                vehicle.getLicensePlateNumber(),
                decodeVehicleType(vehicle.getVehicleType()),
                vehicle.getMake(),
                vehicle.getModel(),
                vehicle.getColor(),
                vehicle.getVehicleId());
    }

    /**
     * LIMO, STANDARD, VAN and NOT_SUPPLIED map by name. Any other value leaves the switch and
     * returns OTHER without logging.
     */
    @NonNull
    public static Vehicle.Type decodeVehicleType(
            @NonNull com.here.mobility.demand.v2.common.Vehicle.VehicleType proto) {
        switch (proto) {
            case LIMO:
                return Vehicle.Type.LIMO;
            case STANDARD:
                return Vehicle.Type.STANDARD;
            case VAN:
                return Vehicle.Type.VAN;
            case NOT_SUPPLIED:
                return Vehicle.Type.NOT_SUPPLIED;
        }
        return Vehicle.Type.OTHER;
    }

    /**
     * Decodes the list of supported transit types with decodeTransitType, whose null results for
     * unknown types go to mapToListSkipNulls.
     */
    @NonNull
    public static VerticalsCoverageResponse decodeVerticalsCoverage(
            @NonNull com.here.mobility.demand.v2.common.VerticalsCoverageResponse response) {
        return VerticalsCoverageResponse.create(
                mapToListSkipNulls(response.getVerticalsList(), DemandProtocol::decodeTransitType));
    }

    /**
     * toPlainString never uses exponent notation, so the value new BigDecimal("1E+3") is sent as
     * "1000". decodeBigDecimal parses it back to the same number.
     */
    @NonNull
    public static String encodeBigDecimal(@NonNull BigDecimal value) {
        return value.toPlainString();
    }

    /**
     * The model's passenger and suitcase counts are written to the wire's PassengersNo and
     * SuitcasesNo fields. Both are set unconditionally, through set rather than setOpt.
     */
    @NonNull
    public static com.here.mobility.demand.v2.common.BookingConstraints encodeBookingConstraints(
            @NonNull BookingConstraints bookingConstraints) {
        return ProtoBuilder.protoBuilder(com.here.mobility.demand.v2.common.BookingConstraints.newBuilder())
                .set(com.here.mobility.demand.v2.common.BookingConstraints.Builder::setPassengersNo, bookingConstraints.getPassengerCount())
                .set(com.here.mobility.demand.v2.common.BookingConstraints.Builder::setSuitcasesNo, bookingConstraints.getSuitcaseCount())
                .build();
    }

    /**
     * Writes latitude and longitude in degrees, mirroring decodeLatLng.
     */
    @NonNull
    public static Point encodeLatLng(@NonNull LatLng latLng) {
        return ProtoBuilder.protoBuilder(Point.newBuilder())
                .set(Point.Builder::setLat, latLng.getLatDeg())
                .set(Point.Builder::setLng, latLng.getLngDeg())
                .build();
    }

    /**
     * Returns null for a null address. Otherwise every field goes through setOpt, because the
     * model holds null for components decodeAddress found empty. The address lines are added with
     * addAllLine.
     */
    @Nullable
    public static com.here.mobility.demand.v2.common.Address encodeOptionalAddress(@Nullable Address address) {
        if (address == null) {
            return null;
        }
        return ProtoBuilder.protoBuilder(com.here.mobility.demand.v2.common.Address.newBuilder())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setCountry, address.getCountryName())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setCountryCode, address.getCountryCode())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setState, address.getStateName())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setCity, address.getCityName())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setDistrict, address.getDistrictName())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setStreet, address.getStreetName())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setHouseNumber, address.getHouseNumber())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setPostalCode, address.getPostalCode())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setCounty, address.getCounty())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setSubDistrict, address.getSubDistrict())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::setBuilding, address.getBuilding())
                .setOpt(com.here.mobility.demand.v2.common.Address.Builder::addAllLine, address.getAddressLines())
                .build();
    }

    /**
     * A null-tolerant wrapper around encodeBookingConstraints, so that its result can go straight
     * into a setOpt call.
     */
    @Nullable
    public static com.here.mobility.demand.v2.common.BookingConstraints encodeOptionalBookingConstraints(@Nullable BookingConstraints bookingConstraints) {
        if (bookingConstraints == null) {
            return null;
        }
        return encodeBookingConstraints(bookingConstraints);
    }

    /**
     * Wraps an Integer in Int32Value so the receiver can tell an explicit 0 from an unset value. A
     * null input returns null instead of a wrapper.
     */
    @Nullable
    public static Int32Value encodeOptionalInt(@Nullable Integer value) {
        if (value == null) {
            return null;
        }
        Int32Value.Builder builder = Int32Value.newBuilder();
        builder.setValue(value);
        return (Int32Value) builder.build();
    }

    /**
     * Null in, null out. Otherwise both bounds become plain decimal strings through
     * encodeBigDecimal, alongside the currency code.
     */
    @Nullable
    public static com.here.mobility.demand.v2.common.PriceRange encodeOptionalPriceRange(@Nullable PriceRange range) {
        if (range == null) {
            return null;
        }
        return ProtoBuilder.protoBuilder(com.here.mobility.demand.v2.common.PriceRange.newBuilder())
                .set(com.here.mobility.demand.v2.common.PriceRange.Builder::setLowerBound, encodeBigDecimal(range.getLowerBound()))
                .set(com.here.mobility.demand.v2.common.PriceRange.Builder::setUpperBound, encodeBigDecimal(range.getUpperBound()))
                .set(com.here.mobility.demand.v2.common.PriceRange.Builder::setCurrencyCode, range.getCurrencyCode())
                .build();
    }

    /**
     * Null means no sort was chosen and returns null. Each model sort type maps to the wire
     * constant of the same name. A constant the switch does not list falls through to the thrown
     * HMExceptionInternal, which propagates out of encodeRideQuery.
     */
    @Nullable
    public static com.here.mobility.demand.v2.common.RideQuery.SortType encodeOptionalSortBy(@Nullable RideQuery.SortType sortBy) throws HMExceptionInternal {
        if (sortBy == null) {
            return null;
        }
        switch (sortBy) {
            case CREATE_TIME_ASC:
                return com.here.mobility.demand.v2.common.RideQuery.SortType.CREATE_TIME_ASC;
            case CREATE_TIME_DESC:
                return com.here.mobility.demand.v2.common.RideQuery.SortType.CREATE_TIME_DESC;
            case UPDATE_TIME_ASC:
                return com.here.mobility.demand.v2.common.RideQuery.SortType.UPDATE_TIME_ASC;
            case UPDATE_TIME_DESC:
                return com.here.mobility.demand.v2.common.RideQuery.SortType.UPDATE_TIME_DESC;
        }

        throw new HMExceptionInternal("Unknown sort type value: " + sortBy);
    }

    @Nullable
    public static com.here.mobility.demand.v2.common.RideOffer.SortType encodeOptionalSortType(RideOffersRequest.SortType sortType) throws HMExceptionInternal {
        if (sortType == null) {
            return null;
        }
        switch (sortType) {
            case BY_PRICE:
                return com.here.mobility.demand.v2.common.RideOffer.SortType.BY_PRICE;
            case BY_ETA:
                return com.here.mobility.demand.v2.common.RideOffer.SortType.BY_ETA;
        }

        throw new HMExceptionInternal("Unknown sortType value: " + sortType);
    }

    /**
     * Maps ONGOING, FUTURE, PAST and ALL by name, returns null for a null filter, and throws
     * HMExceptionInternal for any other value.
     */
    @Nullable
    public static com.here.mobility.demand.v2.common.RideQuery.RideStatusFilter encodeOptionalStatusFilter(@Nullable RideQuery.StatusFilter statusFilter) throws HMExceptionInternal {
        if (statusFilter == null) {
            return null;
        }
        switch (statusFilter) {
            case ONGOING:
                return com.here.mobility.demand.v2.common.RideQuery.RideStatusFilter.ONGOING;
            case FUTURE:
                return com.here.mobility.demand.v2.common.RideQuery.RideStatusFilter.FUTURE;
            case PAST:
                return com.here.mobility.demand.v2.common.RideQuery.RideStatusFilter.PAST;
            case ALL:
                return com.here.mobility.demand.v2.common.RideQuery.RideStatusFilter.ALL;
        }

        throw new HMExceptionInternal("Unknown status filter value: " + statusFilter);
    }

    /**
     * Returns null when no transit options are given. Otherwise the locale is always sent. An
     * explicit locale string on the options wins; when it is null, the user preferences locale is
     * converted to a language tag instead.
     */
    @Nullable
    public static com.here.mobility.demand.v2.common.TransitOptions encodeOptionalTransitOption(@Nullable TransitOptions options, @NonNull UserPreferences preferences) {
        if (options == null) {
            return null;
        }
        final String locale = options.getLocale() != null ? options.getLocale() : LocaleUtils.getLanguageTag(preferences.getLocale());
        // Wrap the locale in a string value message
        StringValue.Builder localeBuilder = StringValue.newBuilder();
        localeBuilder.setValue(locale);
        // The locale goes through set, not setOpt, because it was resolved just above. The two
        // optional limits are wrapped as Int32Value by encodeOptionalInt and go through setOpt,
        // since a null limit produces a null wrapper.
        return ProtoBuilder.protoBuilder(com.here.mobility.demand.v2.common.TransitOptions.newBuilder())
                .set(com.here.mobility.demand.v2.common.TransitOptions.Builder::setLocale, (StringValue) localeBuilder.build())
                .setOpt(com.here.mobility.demand.v2.common.TransitOptions.Builder::setMaxTransfers, encodeOptionalInt(options.getMaxAllowedTransfers()))
                .setOpt(com.here.mobility.demand.v2.common.TransitOptions.Builder::setMaxWalkingDistanceMeters, encodeOptionalInt(options.getMaxWalkingDistance()))
                .build();
    }

    /**
     * A null collection returns null, meaning no preference is expressed. A non-null collection
     * sets both flags explicitly. For example, {TAXI} gives useTaxi true and usePublicTransport
     * false, while an empty collection sends both as false.
     */
    @Nullable
    public static TransportTypePreference encodeOptionalTransportTypeFilter(@Nullable Collection<RideOffer.TransitType> filter) {
        if (filter == null) {
            return null;
        }
        return ProtoBuilder.protoBuilder(TransportTypePreference.newBuilder())
                .set(TransportTypePreference.Builder::setUsePublicTransport,
                    encodeToBoolValue(filter.contains(RideOffer.TransitType.PUBLIC_TRANSPORT)))
                .set(TransportTypePreference.Builder::setUseTaxi,
                    encodeToBoolValue(filter.contains(RideOffer.TransitType.TAXI)))
                .build();
    }

    /**
     * Name and phone number are written with set, and the optional photo URL with setOpt.
     */
    @NonNull
    public static com.here.mobility.demand.v2.common.PassengerDetails encodePassengerDetails(
            @NonNull PassengerDetails passengerDetails) {
        return ProtoBuilder.protoBuilder(com.here.mobility.demand.v2.common.PassengerDetails.newBuilder())
                .set(com.here.mobility.demand.v2.common.PassengerDetails.Builder::setName, passengerDetails.getName())
                .set(com.here.mobility.demand.v2.common.PassengerDetails.Builder::setPhoneNumber, passengerDetails.getPhoneNumber())
                .setOpt(com.here.mobility.demand.v2.common.PassengerDetails.Builder::setPhotoUrl, passengerDetails.getPhotoUrl())
                .build();
    }

    /**
     * The messages locale is first taken from the user preferences. When ride preferences supply
     * their own locale, the later setMessagesLocale call runs after the first, so the ride-level
     * value replaces it. With null ride preferences, only the user locale is sent.
     */
    @NonNull
    public static com.here.mobility.demand.v2.common.RidePreferences encodeRidePreferences(@Nullable RidePreferences ridePreferences, @NonNull UserPreferences userPreferences) {
        final ProtoBuilder<com.here.mobility.demand.v2.common.RidePreferences, com.here.mobility.demand.v2.common.RidePreferences.Builder> protoBuilder = ProtoBuilder
                .protoBuilder(com.here.mobility.demand.v2.common.RidePreferences.newBuilder())
                .set(com.here.mobility.demand.v2.common.RidePreferences.Builder::setMessagesLocale, LocaleUtils.getLanguageTag(userPreferences.getLocale()));
        if (ridePreferences != null) {
            // The subscription flag is wrapped in BoolValue only when it is non-null, so an unset
            // preference stays distinguishable from an explicit false.
            protoBuilder.setOpt(com.here.mobility.demand.v2.common.RidePreferences.Builder::setSubscribeToMessages, ridePreferences.getSubscribeToMessages() != null
                            ? encodeToBoolValue(ridePreferences.getSubscribeToMessages()) : null)
                    .setOpt(com.here.mobility.demand.v2.common.RidePreferences.Builder::setMessagesLocale, ridePreferences.getMessagesLocale() != null ? LocaleUtils.getLanguageTag(ridePreferences.getMessagesLocale()) : null);
        }
        return protoBuilder.build();
    }

    /**
     * Each query field is optional and goes through setOpt. The sort and status-filter encoders
     * may throw HMExceptionInternal, which this method declares and passes to its caller.
     */
    @NonNull
    public static com.here.mobility.demand.v2.common.RideQuery encodeRideQuery(@NonNull RideQuery query) throws HMExceptionInternal {
        return ProtoBuilder.protoBuilder(com.here.mobility.demand.v2.common.RideQuery.newBuilder())
                .setOpt(com.here.mobility.demand.v2.common.RideQuery.Builder::setFromTimeMs, query.getFromUpdateTime())
                .setOpt(com.here.mobility.demand.v2.common.RideQuery.Builder::setLimit, query.getLimit())
                .setOpt(com.here.mobility.demand.v2.common.RideQuery.Builder::setSortBy, encodeOptionalSortBy(query.getSortBy()))
                .setOpt(com.here.mobility.demand.v2.common.RideQuery.Builder::setStatusFilter, encodeOptionalStatusFilter(query.getStatusFilter()))
                .build();
    }

    /**
     * Encodes pickup and destination with encodeWaypoint. This is the reverse of
     * decodeRideWaypoints.
     */
    @NonNull
    public static Route encodeRideWaypoints(@NonNull RideWaypoints waypoints) {
        return ProtoBuilder.protoBuilder(Route.newBuilder())
                .set(Route.Builder::setPickup, encodeWaypoint(waypoints.getPickup()))
                .set(Route.Builder::setDestination, encodeWaypoint(waypoints.getDestination()))
                .build();
    }

    /**
     * Wraps a primitive boolean in BoolValue, so that false is sent as an explicit value rather
     * than as an absent field.
     */
    @NonNull
    public static BoolValue encodeToBoolValue(boolean value) {
        BoolValue.Builder builder = BoolValue.newBuilder();
        builder.setValue(value);
        return (BoolValue) builder.build();
    }

    /**
     * The point is always written. Address and description go through setOpt because either may be
     * null on the model. The description maps to the wire's free-text field, which decodeLocation
     * reads back as the description.
     */
    @NonNull
    public static Location encodeWaypoint(@NonNull Waypoint waypoint) {
        return ProtoBuilder.protoBuilder(Location.newBuilder())
                .set(Location.Builder::setPoint, encodeLatLng(waypoint.getLocation()))
                .setOpt(Location.Builder::setAddress, encodeOptionalAddress(waypoint.getAddress()))
                .setOpt(Location.Builder::setFreeText, waypoint.getDescription())
                .build();
    }
}
