/*
 * Models one taxi ride as a protocol-buffers lite message of 21 numbered fields: five strings,
 * fourteen nested messages and two enums held as raw ints. Changes are routed through the nested
 * Builder, whose public methods call copyOnWrite and then the message's private set, merge and
 * clear methods on the builder's working instance. Encoding runs through writeTo and
 * getSerializedSize, which test the same defaults in ascending field order. Decoding runs the
 * other way, from the static parseFrom helpers through DEFAULT_INSTANCE into the tag loop of
 * dynamicMethod. The shared DEFAULT_INSTANCE, frozen once at class load, is both the empty ride
 * and the source of the values that clearing restores, and BookingType maps booking numbers to
 * constants.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Represents a taxi ride.
 */
public  final class TaxiRide extends
        GeneratedMessageLite<TaxiRide, TaxiRide.Builder> implements
        TaxiRideOrBuilder {
  /**
   * The five string fields start as empty strings rather than null, so the isEmpty calls in
   * writeTo, getSerializedSize and the VISIT case need no null guard. Message fields stay null,
   * meaning absent, and the two enum ints stay 0. DEFAULT_INSTANCE is built by this constructor,
   * so its getters return exactly these starting values.
   */
  public TaxiRide() {
    rideId_ = "";
    requestedPickupTime_ = "";
    pickupTimezone_ = "";
    rideTrackerUrl_ = "";
    rideTrackerShortUrl_ = "";
  }
  /** <code>string ride_id = 1;</code> */
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  /**
   * Field number 1, kept as a decoded Java String. The constructor, the setters and the parse loop
   * all keep it non-null, and an empty string stands for "not set": writeTo omits it and the
   * getter returns the empty string.
   */
  public String rideId_;
  /** <code>string ride_id = 1;</code> */
  @Override
  public String getRideId() {
    // Returns the stored string itself, which is empty for a ride that never had an id or had it
    // cleared.
    return rideId_;
  }
  /** <code>string ride_id = 1;</code> */
  @Override
  public ByteString
      getRideIdBytes() {
    // Encodes the string to UTF-8 anew on every call; nothing is cached, so each call costs time
    // in proportion to the string length.
    return ByteString.copyFromUtf8(rideId_);
  }
  /** <code>string ride_id = 1;</code> */
  private void setRideId(
      String value) {
    // Null is refused before the assignment so that rideId_ can never become null, which the
    // unguarded rideId_.isEmpty() calls in the serializer depend on.
    if (value == null) {
      throw new NullPointerException();
    }
    rideId_ = value;
  }
  /** <code>string ride_id = 1;</code> */
  private void clearRideId() {
    // Restores the value DEFAULT_INSTANCE holds, the empty string from its constructor, so after
    // clearing writeTo writes no field 1 and getSerializedSize counts none.
    rideId_ = DEFAULT_INSTANCE.getRideId();
  }
  /** <code>string ride_id = 1;</code> */
  private void setRideIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before the assignment: invalid bytes make checkByteStringIsUtf8 throw
    // and rideId_ keeps its previous value. This matches the parse loop, which reads field 1 with
    // readStringRequireUtf8 and likewise refuses bad UTF-8.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    // Stores the decoded text, not the bytes, so a later getRideIdBytes re-encodes it and returns
    // new ByteString content equal to the input.
    rideId_ = value.toStringUtf8();
  }

  /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
  public static final int TAXI_OFFER_PREFERENCES_FIELD_NUMBER = 2;
  /**
   * Field number 2. A null reference means "absent": hasTaxiOfferPreferences is false, the getter
   * substitutes TaxiOfferPreferences.DEFAULT_INSTANCE and writeTo skips the field. An explicitly
   * set default instance is non-null, so it counts as present and is still written.
   */
  public TaxiOfferPreferences taxiOfferPreferences_;
  /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
  @Override
  public boolean hasTaxiOfferPreferences() {
    // Presence is judged only by the reference, not by the contents, so a set but empty
    // sub-message still reports true.
    return taxiOfferPreferences_ != null;
  }
  /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
  @Override
  public TaxiOfferPreferences getTaxiOfferPreferences() {
    // Never returns null, so callers can read sub-fields of an unset preference object and get
    // that type's defaults; use hasTaxiOfferPreferences to tell "unset" from "set to defaults".
    return taxiOfferPreferences_ == null ? TaxiOfferPreferences.DEFAULT_INSTANCE : taxiOfferPreferences_;
  }
  /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
  private void setTaxiOfferPreferences(TaxiOfferPreferences value) {
    // Only this overload checks for null. The builder overload below dereferences its argument at
    // once, so a null builder fails there with a NullPointerException from the build() call
    // itself.
    if (value == null) {
      throw new NullPointerException();
    }
    taxiOfferPreferences_ = value;
  }
  /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
  private void setTaxiOfferPreferences(
      TaxiOfferPreferences.Builder builderForValue) {
    // Takes a snapshot with build() at the moment of the call; changes made to the given builder
    // afterwards do not reach this field unless the setter is called again.
    taxiOfferPreferences_ = builderForValue.build();
  }
  /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
  private void mergeTaxiOfferPreferences(TaxiOfferPreferences value) {
    // The merge path is chosen only when the field already holds a real value, meaning non-null
    // and not the shared default by identity. The incoming message is then merged into a copy of
    // the old one: sub-fields set in value overwrite, sub-fields unset in value keep their old
    // contents, and buildPartial skips any initialization check.
    if (taxiOfferPreferences_ != null &&
        taxiOfferPreferences_ != TaxiOfferPreferences.DEFAULT_INSTANCE) {
      taxiOfferPreferences_ =
        TaxiOfferPreferences.newBuilder(taxiOfferPreferences_).mergeFrom(value).buildPartial();
    } else {
      // With nothing real to merge into, value replaces the field outright, which avoids building
      // a copy of an empty message. Example: field null, merge(p) leaves the field holding p
      // itself.
      taxiOfferPreferences_ = value;
    }
  }
  /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
  private void clearTaxiOfferPreferences() {
    // Going back to null, not to the default instance, is what makes hasTaxiOfferPreferences false
    // again and drops field 2 from the output.
    taxiOfferPreferences_ = null;
  }

  /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
  public static final int REQUESTED_ROUTE_FIELD_NUMBER = 3;
  /**
   * Field number 3. The parse loop recognises it by tag 26, which is 3 shifted left three bits
   * (24) plus wire type 2 for a length-delimited value.
   */
  public OffersRequestRoute requestedRoute_;
  /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
  @Override
  public boolean hasRequestedRoute() {
    return requestedRoute_ != null;
  }
  /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
  @Override
  public OffersRequestRoute getRequestedRoute() {
    // An unset requested route reads as OffersRequestRoute.DEFAULT_INSTANCE rather than null;
    // hasRequestedRoute tells the two apart.
    return requestedRoute_ == null ? OffersRequestRoute.DEFAULT_INSTANCE : requestedRoute_;
  }
  /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
  private void setRequestedRoute(OffersRequestRoute value) {
    if (value == null) {
      throw new NullPointerException();
    }
    requestedRoute_ = value;
  }
  /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
  private void setRequestedRoute(
      OffersRequestRoute.Builder builderForValue) {
    // Same snapshot rule as the other builder overloads: the value is fixed when build() runs
    // here.
    requestedRoute_ = builderForValue.build();
  }
  /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
  private void mergeRequestedRoute(OffersRequestRoute value) {
    // The identity comparison with the shared default means that an empty route built separately
    // counts as a real value and goes through the merge branch; the merged result carries the same
    // contents either way.
    if (requestedRoute_ != null &&
        requestedRoute_ != OffersRequestRoute.DEFAULT_INSTANCE) {
      requestedRoute_ =
        OffersRequestRoute.newBuilder(requestedRoute_).mergeFrom(value).buildPartial();
    } else {
      requestedRoute_ = value;
    }
  }
  /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
  private void clearRequestedRoute() {
    // Clearing stores null, so getRequestedRoute falls back to the default route and writeTo omits
    // field 3.
    requestedRoute_ = null;
  }

  /** <code>string requested_pickup_time = 4;</code> */
  public static final int REQUESTED_PICKUP_TIME_FIELD_NUMBER = 4;
  /**
   * Field number 4, read from tag 34 (4 shifted by three is 32, plus wire type 2). The value is
   * plain text: nothing in this class parses or checks it as a time, so any UTF-8 string is
   * accepted and written back unchanged.
   */
  public String requestedPickupTime_;
  /** <code>string requested_pickup_time = 4;</code> */
  @Override
  public String getRequestedPickupTime() {
    return requestedPickupTime_;
  }
  /** <code>string requested_pickup_time = 4;</code> */
  @Override
  public ByteString
      getRequestedPickupTimeBytes() {
    // Each call encodes to UTF-8 again; the returned ByteString is built fresh from the current
    // string.
    return ByteString.copyFromUtf8(requestedPickupTime_);
  }
  /** <code>string requested_pickup_time = 4;</code> */
  private void setRequestedPickupTime(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    requestedPickupTime_ = value;
  }
  /** <code>string requested_pickup_time = 4;</code> */
  private void clearRequestedPickupTime() {
    // Restores the empty string held by DEFAULT_INSTANCE, which writeTo treats as "not set" and
    // leaves out of field 4.
    requestedPickupTime_ = DEFAULT_INSTANCE.getRequestedPickupTime();
  }
  /** <code>string requested_pickup_time = 4;</code> */
  private void setRequestedPickupTimeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are refused by the check before assignment, leaving the
    // pickup time unchanged.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    requestedPickupTime_ = value.toStringUtf8();
  }

  /** <code>string pickup_timezone = 5;</code> */
  public static final int PICKUP_TIMEZONE_FIELD_NUMBER = 5;
  /**
   * Field number 5, read from tag 42 (40 plus wire type 2). Stored as free text; no lookup against
   * any list of zones takes place here.
   */
  public String pickupTimezone_;
  /** <code>string pickup_timezone = 5;</code> */
  @Override
  public String getPickupTimezone() {
    return pickupTimezone_;
  }
  /** <code>string pickup_timezone = 5;</code> */
  @Override
  public ByteString
      getPickupTimezoneBytes() {
    // Encodes on every call; nothing is cached between calls.
    return ByteString.copyFromUtf8(pickupTimezone_);
  }
  /** <code>string pickup_timezone = 5;</code> */
  private void setPickupTimezone(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    pickupTimezone_ = value;
  }
  /** <code>string pickup_timezone = 5;</code> */
  private void clearPickupTimezone() {
    // Resets to the default instance's empty string so that the pickup zone is not written on the
    // next serialization.
    pickupTimezone_ = DEFAULT_INSTANCE.getPickupTimezone();
  }
  /** <code>string pickup_timezone = 5;</code> */
  private void setPickupTimezoneBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // UTF-8 is validated first, so a failing check leaves the old zone in place.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    pickupTimezone_ = value.toStringUtf8();
  }

  /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
  public static final int PASSENGER_FIELD_NUMBER = 6;
  /**
   * Field number 6, read from tag 50 (48 plus wire type 2). Follows the same null-means-absent
   * convention as every other message field here.
   */
  public PassengerDetails passenger_;
  /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
  @Override
  public boolean hasPassenger() {
    return passenger_ != null;
  }
  /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
  @Override
  public PassengerDetails getPassenger() {
    // Unset passengers read as PassengerDetails.DEFAULT_INSTANCE, so code calling getPassenger
    // gets an object even when no passenger was recorded.
    return passenger_ == null ? PassengerDetails.DEFAULT_INSTANCE : passenger_;
  }
  /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
  private void setPassenger(PassengerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    passenger_ = value;
  }
  /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    // Snapshots the given builder; no null check precedes the build() call.
    passenger_ = builderForValue.build();
  }
  /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
  private void mergePassenger(PassengerDetails value) {
    if (passenger_ != null &&
        passenger_ != PassengerDetails.DEFAULT_INSTANCE) {
      // Merge example: if the stored passenger has sub-fields A and B set and value has only B,
      // the result keeps the old A and takes B from value.
      passenger_ =
        PassengerDetails.newBuilder(passenger_).mergeFrom(value).buildPartial();
    } else {
      passenger_ = value;
    }
  }
  /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
  private void clearPassenger() {
    // Nulling the reference makes hasPassenger false and removes field 6 from writeTo and
    // getSerializedSize alike.
    passenger_ = null;
  }

  /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
  public static final int ESTIMATED_PRICE_FIELD_NUMBER = 7;
  /**
   * Field number 7, tag 58 (56 plus wire type 2) in the parse loop.
   */
  public PriceEstimate estimatedPrice_;
  /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
  @Override
  public boolean hasEstimatedPrice() {
    return estimatedPrice_ != null;
  }
  /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
  @Override
  public PriceEstimate getEstimatedPrice() {
    // Returns PriceEstimate.DEFAULT_INSTANCE while no estimate is set, never null.
    return estimatedPrice_ == null ? PriceEstimate.DEFAULT_INSTANCE : estimatedPrice_;
  }
  /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
  private void setEstimatedPrice(PriceEstimate value) {
    if (value == null) {
      throw new NullPointerException();
    }
    estimatedPrice_ = value;
  }
  /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
  private void setEstimatedPrice(
      PriceEstimate.Builder builderForValue) {
    estimatedPrice_ = builderForValue.build();
  }
  /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
  private void mergeEstimatedPrice(PriceEstimate value) {
    if (estimatedPrice_ != null &&
        estimatedPrice_ != PriceEstimate.DEFAULT_INSTANCE) {
      // Merges value into a copy of the current estimate; the copy replaces the field, so any
      // earlier reference to the old estimate keeps its old contents.
      estimatedPrice_ =
        PriceEstimate.newBuilder(estimatedPrice_).mergeFrom(value).buildPartial();
    } else {
      estimatedPrice_ = value;
    }
  }
  /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
  private void clearEstimatedPrice() {
    // Clearing stores null rather than an empty estimate, so hasEstimatedPrice reports false
    // afterwards.
    estimatedPrice_ = null;
  }

  /** <code>.v3.common.Supplier supplier = 8;</code> */
  public static final int SUPPLIER_FIELD_NUMBER = 8;
  /**
   * Field number 8, tag 66 (64 plus wire type 2).
   */
  public Supplier supplier_;
  /** <code>.v3.common.Supplier supplier = 8;</code> */
  @Override
  public boolean hasSupplier() {
    return supplier_ != null;
  }
  /** <code>.v3.common.Supplier supplier = 8;</code> */
  @Override
  public Supplier getSupplier() {
    return supplier_ == null ? Supplier.DEFAULT_INSTANCE : supplier_;
  }
  /** <code>.v3.common.Supplier supplier = 8;</code> */
  private void setSupplier(Supplier value) {
    if (value == null) {
      throw new NullPointerException();
    }
    supplier_ = value;
  }
  /** <code>.v3.common.Supplier supplier = 8;</code> */
  private void setSupplier(
      Supplier.Builder builderForValue) {
    supplier_ = builderForValue.build();
  }
  /** <code>.v3.common.Supplier supplier = 8;</code> */
  private void mergeSupplier(Supplier value) {
    if (supplier_ != null &&
        supplier_ != Supplier.DEFAULT_INSTANCE) {
      // Merging builds a new Supplier from the current one plus value and stores that; the
      // previous object is not modified.
      supplier_ =
        Supplier.newBuilder(supplier_).mergeFrom(value).buildPartial();
    } else {
      supplier_ = value;
    }
  }
  /** <code>.v3.common.Supplier supplier = 8;</code> */
  private void clearSupplier() {
    // Null marks the supplier absent again for has, get and writeTo.
    supplier_ = null;
  }

  /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
  public static final int CANCELLATION_POLICY_FIELD_NUMBER = 9;
  /**
   * Field number 9, tag 74 (72 plus wire type 2).
   */
  public CancellationPolicy cancellationPolicy_;
  /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
  @Override
  public boolean hasCancellationPolicy() {
    return cancellationPolicy_ != null;
  }
  /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
  @Override
  public CancellationPolicy getCancellationPolicy() {
    // Falls back to CancellationPolicy.DEFAULT_INSTANCE when unset; check hasCancellationPolicy to
    // know whether a policy was actually given.
    return cancellationPolicy_ == null ? CancellationPolicy.DEFAULT_INSTANCE : cancellationPolicy_;
  }
  /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
  private void setCancellationPolicy(CancellationPolicy value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancellationPolicy_ = value;
  }
  /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
  private void setCancellationPolicy(
      CancellationPolicy.Builder builderForValue) {
    cancellationPolicy_ = builderForValue.build();
  }
  /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
  private void mergeCancellationPolicy(CancellationPolicy value) {
    if (cancellationPolicy_ != null &&
        cancellationPolicy_ != CancellationPolicy.DEFAULT_INSTANCE) {
      // Sub-fields present in value win over the stored policy; those absent in value survive from
      // the stored one.
      cancellationPolicy_ =
        CancellationPolicy.newBuilder(cancellationPolicy_).mergeFrom(value).buildPartial();
    } else {
      cancellationPolicy_ = value;
    }
  }
  /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
  private void clearCancellationPolicy() {
    // Resetting to null drops field 9 from the encoded output.
    cancellationPolicy_ = null;
  }

  /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
  public static final int CONFIRMED_ROUTE_FIELD_NUMBER = 10;
  /**
   * Field number 10, tag 82 (80 plus wire type 2). Kept separately from the requested route in
   * field 3, with its own type and presence.
   */
  public TaxiRideRoute confirmedRoute_;
  /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
  @Override
  public boolean hasConfirmedRoute() {
    return confirmedRoute_ != null;
  }
  /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
  @Override
  public TaxiRideRoute getConfirmedRoute() {
    return confirmedRoute_ == null ? TaxiRideRoute.DEFAULT_INSTANCE : confirmedRoute_;
  }
  /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
  private void setConfirmedRoute(TaxiRideRoute value) {
    if (value == null) {
      throw new NullPointerException();
    }
    confirmedRoute_ = value;
  }
  /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
  private void setConfirmedRoute(
      TaxiRideRoute.Builder builderForValue) {
    // The builder overload stores whatever build() returns at this moment.
    confirmedRoute_ = builderForValue.build();
  }
  /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
  private void mergeConfirmedRoute(TaxiRideRoute value) {
    if (confirmedRoute_ != null &&
        confirmedRoute_ != TaxiRideRoute.DEFAULT_INSTANCE) {
      // When a confirmed route is already stored, value is merged into a copy of it rather than
      // replacing it.
      confirmedRoute_ =
        TaxiRideRoute.newBuilder(confirmedRoute_).mergeFrom(value).buildPartial();
    } else {
      confirmedRoute_ = value;
    }
  }
  /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
  private void clearConfirmedRoute() {
    // Null here means no confirmed route: hasConfirmedRoute becomes false and field 10 is not
    // written.
    confirmedRoute_ = null;
  }

  /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
  public static final int STATUS_LOG_FIELD_NUMBER = 11;
  /**
   * Field number 11, tag 90 (88 plus wire type 2).
   */
  public TaxiRideStatusLog statusLog_;
  /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
  @Override
  public boolean hasStatusLog() {
    return statusLog_ != null;
  }
  /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
  @Override
  public TaxiRideStatusLog getStatusLog() {
    return statusLog_ == null ? TaxiRideStatusLog.DEFAULT_INSTANCE : statusLog_;
  }
  /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
  private void setStatusLog(TaxiRideStatusLog value) {
    if (value == null) {
      throw new NullPointerException();
    }
    statusLog_ = value;
  }
  /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
  private void setStatusLog(
      TaxiRideStatusLog.Builder builderForValue) {
    // Snapshot of the given builder at call time.
    statusLog_ = builderForValue.build();
  }
  /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
  private void mergeStatusLog(TaxiRideStatusLog value) {
    if (statusLog_ != null &&
        statusLog_ != TaxiRideStatusLog.DEFAULT_INSTANCE) {
      // Merging folds value into a copy of the current log with the sub-message type's own merge
      // rules, then stores the copy.
      statusLog_ =
        TaxiRideStatusLog.newBuilder(statusLog_).mergeFrom(value).buildPartial();
    } else {
      statusLog_ = value;
    }
  }
  /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
  private void clearStatusLog() {
    // Clearing removes the whole log reference; the default log is returned by the getter
    // afterwards.
    statusLog_ = null;
  }

  /** <code>.v3.common.DriverDetails driver = 12;</code> */
  public static final int DRIVER_FIELD_NUMBER = 12;
  /**
   * Field number 12, tag 98 (96 plus wire type 2).
   */
  public DriverDetails driver_;
  /** <code>.v3.common.DriverDetails driver = 12;</code> */
  @Override
  public boolean hasDriver() {
    return driver_ != null;
  }
  /** <code>.v3.common.DriverDetails driver = 12;</code> */
  @Override
  public DriverDetails getDriver() {
    return driver_ == null ? DriverDetails.DEFAULT_INSTANCE : driver_;
  }
  /** <code>.v3.common.DriverDetails driver = 12;</code> */
  private void setDriver(DriverDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    driver_ = value;
  }
  /** <code>.v3.common.DriverDetails driver = 12;</code> */
  private void setDriver(
      DriverDetails.Builder builderForValue) {
    // Builds the given builder now; later edits to that builder are not seen here.
    driver_ = builderForValue.build();
  }
  /** <code>.v3.common.DriverDetails driver = 12;</code> */
  private void mergeDriver(DriverDetails value) {
    if (driver_ != null &&
        driver_ != DriverDetails.DEFAULT_INSTANCE) {
      driver_ =
        DriverDetails.newBuilder(driver_).mergeFrom(value).buildPartial();
    } else {
      driver_ = value;
    }
  }
  /** <code>.v3.common.DriverDetails driver = 12;</code> */
  private void clearDriver() {
    // Null means no driver, which keeps field 12 out of the encoded bytes.
    driver_ = null;
  }

  /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
  public static final int VEHICLE_FIELD_NUMBER = 13;
  /**
   * Field number 13, tag 106 (104 plus wire type 2).
   */
  public VehicleDetails vehicle_;
  /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
  @Override
  public boolean hasVehicle() {
    return vehicle_ != null;
  }
  /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
  @Override
  public VehicleDetails getVehicle() {
    return vehicle_ == null ? VehicleDetails.DEFAULT_INSTANCE : vehicle_;
  }
  /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
  private void setVehicle(VehicleDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vehicle_ = value;
  }
  /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
  private void setVehicle(
      VehicleDetails.Builder builderForValue) {
    // Snapshot at call time, as for the other builder overloads.
    vehicle_ = builderForValue.build();
  }
  /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
  private void mergeVehicle(VehicleDetails value) {
    if (vehicle_ != null &&
        vehicle_ != VehicleDetails.DEFAULT_INSTANCE) {
      vehicle_ =
        VehicleDetails.newBuilder(vehicle_).mergeFrom(value).buildPartial();
    } else {
      vehicle_ = value;
    }
  }
  /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
  private void clearVehicle() {
    // After clearing, getVehicle returns VehicleDetails.DEFAULT_INSTANCE and hasVehicle is false.
    vehicle_ = null;
  }

  /** <code>.v3.common.RidePrice updated_price = 14;</code> */
  public static final int UPDATED_PRICE_FIELD_NUMBER = 14;
  /**
   * Field number 14, tag 114 (112 plus wire type 2). Kept apart from the estimate in field 7, with
   * its own type and presence.
   */
  public RidePrice updatedPrice_;
  /** <code>.v3.common.RidePrice updated_price = 14;</code> */
  @Override
  public boolean hasUpdatedPrice() {
    return updatedPrice_ != null;
  }
  /** <code>.v3.common.RidePrice updated_price = 14;</code> */
  @Override
  public RidePrice getUpdatedPrice() {
    return updatedPrice_ == null ? RidePrice.DEFAULT_INSTANCE : updatedPrice_;
  }
  /** <code>.v3.common.RidePrice updated_price = 14;</code> */
  private void setUpdatedPrice(RidePrice value) {
    if (value == null) {
      throw new NullPointerException();
    }
    updatedPrice_ = value;
  }
  /** <code>.v3.common.RidePrice updated_price = 14;</code> */
  private void setUpdatedPrice(
      RidePrice.Builder builderForValue) {
    updatedPrice_ = builderForValue.build();
  }
  /** <code>.v3.common.RidePrice updated_price = 14;</code> */
  private void mergeUpdatedPrice(RidePrice value) {
    if (updatedPrice_ != null &&
        updatedPrice_ != RidePrice.DEFAULT_INSTANCE) {
      // Value is merged into a copy of the stored price when one exists; otherwise it is stored as
      // given.
      updatedPrice_ =
        RidePrice.newBuilder(updatedPrice_).mergeFrom(value).buildPartial();
    } else {
      updatedPrice_ = value;
    }
  }
  /** <code>.v3.common.RidePrice updated_price = 14;</code> */
  private void clearUpdatedPrice() {
    // Null drops field 14 from serialization.
    updatedPrice_ = null;
  }

  /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
  public static final int CANCELLATION_INFO_FIELD_NUMBER = 15;
  /**
   * Field number 15, tag 122 (120 plus wire type 2). It is the last field whose tag fits in a
   * single varint byte, since tags from 128 upward need two.
   */
  public TaxiRideCancellationInfo cancellationInfo_;
  /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
  @Override
  public boolean hasCancellationInfo() {
    return cancellationInfo_ != null;
  }
  /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
  @Override
  public TaxiRideCancellationInfo getCancellationInfo() {
    return cancellationInfo_ == null ? TaxiRideCancellationInfo.DEFAULT_INSTANCE : cancellationInfo_;
  }
  /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
  private void setCancellationInfo(TaxiRideCancellationInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancellationInfo_ = value;
  }
  /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
  private void setCancellationInfo(
      TaxiRideCancellationInfo.Builder builderForValue) {
    // Stores the result of build() taken now; the builder can be reused without affecting this
    // field.
    cancellationInfo_ = builderForValue.build();
  }
  /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
  private void mergeCancellationInfo(TaxiRideCancellationInfo value) {
    if (cancellationInfo_ != null &&
        cancellationInfo_ != TaxiRideCancellationInfo.DEFAULT_INSTANCE) {
      cancellationInfo_ =
        TaxiRideCancellationInfo.newBuilder(cancellationInfo_).mergeFrom(value).buildPartial();
    } else {
      cancellationInfo_ = value;
    }
  }
  /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
  private void clearCancellationInfo() {
    // Clearing makes hasCancellationInfo false and omits field 15.
    cancellationInfo_ = null;
  }

  /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
  public static final int PAYMENT_FLOW_FIELD_NUMBER = 16;
  /**
   * Field number 16 holds the raw wire number rather than an enum constant, so a number the
   * PaymentFlow type has no constant for still survives parsing and is written back unchanged.
   */
  public int paymentFlow_;
  /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
  @Override
  public int getPaymentFlowValue() {
    // Returns the stored number as is, including numbers that have no PaymentFlow constant.
    return paymentFlow_;
  }
  /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
  @Override
  public PaymentFlow getPaymentFlow() {
    // forNumber gives null when PaymentFlow has no constant for the stored number.
    PaymentFlow result = PaymentFlow.forNumber(paymentFlow_);
    // In that null case the getter answers UNRECOGNIZED instead, so callers never receive null;
    // the raw number stays available through getPaymentFlowValue.
    return result == null ? PaymentFlow.UNRECOGNIZED : result;
  }
  /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
  private void setPaymentFlowValue(int value) {
    // Any int is accepted without a range check. Example: 42 is stored and written as 42, and
    // getPaymentFlow then reports UNRECOGNIZED if PaymentFlow has no constant numbered 42.
    paymentFlow_ = value;
  }
  /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
  private void setPaymentFlow(PaymentFlow value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Stores the constant's number, which is what writeTo compares against UNKNOWN_PAYMENT_FLOW's
    // number to decide whether to write field 16.
    paymentFlow_ = value.getNumber();
  }
  /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
  private void clearPaymentFlow() {
    // Clearing writes 0, the number the VISIT case treats as "not set" for this field.
    paymentFlow_ = 0;
  }

  /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
  public static final int BOOKING_TYPE_FIELD_NUMBER = 17;
  /**
   * Field number 17, also kept as the raw number so that values outside BookingType pass through
   * parsing and re-encoding.
   */
  public int bookingType_;
  /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
  @Override
  public int getBookingTypeValue() {
    return bookingType_;
  }
  /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
  @Override
  public BookingType getBookingType() {
    // Example: bookingType_ 2 yields PREBOOK; bookingType_ 5 has no case in forNumber, which
    // returns null.
    BookingType result = BookingType.forNumber(bookingType_);
    // That null becomes UNRECOGNIZED here, while getBookingTypeValue still reports 5.
    return result == null ? BookingType.UNRECOGNIZED : result;
  }
  /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
  private void setBookingTypeValue(int value) {
    // No check on the number; negative or unknown values are stored and later written as they are.
    bookingType_ = value;
  }
  /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
  private void setBookingType(BookingType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // getNumber returns the constant's stored number: 0, 1 or 2 for the named constants, and -1
    // for UNRECOGNIZED.
    bookingType_ = value.getNumber();
  }
  /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
  private void clearBookingType() {
    // 0 equals BOOKING_TYPE_UNKNOWN's number, so a cleared booking type is left out by writeTo and
    // getSerializedSize.
    bookingType_ = 0;
  }

  /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
  public static final int VEHICLE_LOCATION_INFO_FIELD_NUMBER = 18;
  /**
   * Field number 18, tag 146 (144 plus wire type 2); because the tag is at least 128 it takes two
   * varint bytes on the wire.
   */
  public TaxiRideVehicleLocation vehicleLocationInfo_;
  /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
  @Override
  public boolean hasVehicleLocationInfo() {
    return vehicleLocationInfo_ != null;
  }
  /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
  @Override
  public TaxiRideVehicleLocation getVehicleLocationInfo() {
    return vehicleLocationInfo_ == null ? TaxiRideVehicleLocation.DEFAULT_INSTANCE : vehicleLocationInfo_;
  }
  /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
  private void setVehicleLocationInfo(TaxiRideVehicleLocation value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vehicleLocationInfo_ = value;
  }
  /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
  private void setVehicleLocationInfo(
      TaxiRideVehicleLocation.Builder builderForValue) {
    // Snapshot of the given builder taken by build() now.
    vehicleLocationInfo_ = builderForValue.build();
  }
  /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
  private void mergeVehicleLocationInfo(TaxiRideVehicleLocation value) {
    if (vehicleLocationInfo_ != null &&
        vehicleLocationInfo_ != TaxiRideVehicleLocation.DEFAULT_INSTANCE) {
      vehicleLocationInfo_ =
        TaxiRideVehicleLocation.newBuilder(vehicleLocationInfo_).mergeFrom(value).buildPartial();
    } else {
      vehicleLocationInfo_ = value;
    }
  }
  /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
  private void clearVehicleLocationInfo() {
    // Null means no location, so field 18 is not written and the getter falls back to the type's
    // default.
    vehicleLocationInfo_ = null;
  }

  /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
  public static final int ETA_INFO_FIELD_NUMBER = 19;
  /**
   * Field number 19, tag 154 (152 plus wire type 2), also a two-byte tag.
   */
  public TaxiRideETA etaInfo_;
  /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
  @Override
  public boolean hasEtaInfo() {
    return etaInfo_ != null;
  }
  /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
  @Override
  public TaxiRideETA getEtaInfo() {
    return etaInfo_ == null ? TaxiRideETA.DEFAULT_INSTANCE : etaInfo_;
  }
  /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
  private void setEtaInfo(TaxiRideETA value) {
    if (value == null) {
      throw new NullPointerException();
    }
    etaInfo_ = value;
  }
  /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
  private void setEtaInfo(
      TaxiRideETA.Builder builderForValue) {
    etaInfo_ = builderForValue.build();
  }
  /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
  private void mergeEtaInfo(TaxiRideETA value) {
    if (etaInfo_ != null &&
        etaInfo_ != TaxiRideETA.DEFAULT_INSTANCE) {
      etaInfo_ =
        TaxiRideETA.newBuilder(etaInfo_).mergeFrom(value).buildPartial();
    } else {
      etaInfo_ = value;
    }
  }
  /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
  private void clearEtaInfo() {
    // Clearing removes the estimate of arrival so hasEtaInfo returns false.
    etaInfo_ = null;
  }

  /** <code>string ride_tracker_url = 20;</code> */
  public static final int RIDE_TRACKER_URL_FIELD_NUMBER = 20;
  /**
   * Field number 20, tag 162 (160 plus wire type 2). Stored as text only; nothing here checks that
   * it is a well-formed link.
   */
  public String rideTrackerUrl_;
  /** <code>string ride_tracker_url = 20;</code> */
  @Override
  public String getRideTrackerUrl() {
    return rideTrackerUrl_;
  }
  /** <code>string ride_tracker_url = 20;</code> */
  @Override
  public ByteString
      getRideTrackerUrlBytes() {
    // Re-encodes the stored string on each call.
    return ByteString.copyFromUtf8(rideTrackerUrl_);
  }
  /** <code>string ride_tracker_url = 20;</code> */
  private void setRideTrackerUrl(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    rideTrackerUrl_ = value;
  }
  /** <code>string ride_tracker_url = 20;</code> */
  private void clearRideTrackerUrl() {
    // Restores the empty string from DEFAULT_INSTANCE, which leaves field 20 out of the output.
    rideTrackerUrl_ = DEFAULT_INSTANCE.getRideTrackerUrl();
  }
  /** <code>string ride_tracker_url = 20;</code> */
  private void setRideTrackerUrlBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    rideTrackerUrl_ = value.toStringUtf8();
  }

  /** <code>string ride_tracker_short_url = 21;</code> */
  public static final int RIDE_TRACKER_SHORT_URL_FIELD_NUMBER = 21;
  /**
   * Field number 21, tag 170 (168 plus wire type 2); same plain-text handling as field 20.
   */
  public String rideTrackerShortUrl_;
  /** <code>string ride_tracker_short_url = 21;</code> */
  @Override
  public String getRideTrackerShortUrl() {
    return rideTrackerShortUrl_;
  }
  /** <code>string ride_tracker_short_url = 21;</code> */
  @Override
  public ByteString
      getRideTrackerShortUrlBytes() {
    return ByteString.copyFromUtf8(rideTrackerShortUrl_);
  }
  /** <code>string ride_tracker_short_url = 21;</code> */
  private void setRideTrackerShortUrl(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    rideTrackerShortUrl_ = value;
  }
  /** <code>string ride_tracker_short_url = 21;</code> */
  private void clearRideTrackerShortUrl() {
    // Empty string from the default instance means "no short link" to writeTo.
    rideTrackerShortUrl_ = DEFAULT_INSTANCE.getRideTrackerShortUrl();
  }
  /** <code>string ride_tracker_short_url = 21;</code> */
  private void setRideTrackerShortUrlBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    // Stored only after the UTF-8 check passes; a failure leaves the previous value.
    rideTrackerShortUrl_ = value.toStringUtf8();
  }

  /**
   * Writes present fields in ascending field number. Each guard here must test exactly what the
   * matching guard in getSerializedSize tests, because nested messages are framed with lengths
   * computed there; a mismatch would corrupt the encoding.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Empty strings are skipped. Example: a ride with only ride_id "abc" encodes as 5 bytes: tag
    // byte 10, length byte 3, then the three characters.
    if (!rideId_.isEmpty()) {
      output.writeString(1, getRideId());
    }
    if (taxiOfferPreferences_ != null) {
      // writeMessage emits the tag, the nested message's serialized size, then its body. Through
      // the non-null guard, the getter returns the stored object itself here, not a default.
      output.writeMessage(2, getTaxiOfferPreferences());
    }
    if (requestedRoute_ != null) {
      output.writeMessage(3, getRequestedRoute());
    }
    if (!requestedPickupTime_.isEmpty()) {
      output.writeString(4, getRequestedPickupTime());
    }
    if (!pickupTimezone_.isEmpty()) {
      output.writeString(5, getPickupTimezone());
    }
    if (passenger_ != null) {
      output.writeMessage(6, getPassenger());
    }
    if (estimatedPrice_ != null) {
      output.writeMessage(7, getEstimatedPrice());
    }
    if (supplier_ != null) {
      output.writeMessage(8, getSupplier());
    }
    if (cancellationPolicy_ != null) {
      output.writeMessage(9, getCancellationPolicy());
    }
    if (confirmedRoute_ != null) {
      output.writeMessage(10, getConfirmedRoute());
    }
    if (statusLog_ != null) {
      output.writeMessage(11, getStatusLog());
    }
    if (driver_ != null) {
      output.writeMessage(12, getDriver());
    }
    if (vehicle_ != null) {
      output.writeMessage(13, getVehicle());
    }
    if (updatedPrice_ != null) {
      output.writeMessage(14, getUpdatedPrice());
    }
    if (cancellationInfo_ != null) {
      output.writeMessage(15, getCancellationInfo());
    }
    // Compared with UNKNOWN_PAYMENT_FLOW's number rather than a literal; any other number,
    // including ones without a constant, is written as a varint after the two-byte tag 128.
    if (paymentFlow_ != PaymentFlow.UNKNOWN_PAYMENT_FLOW.getNumber()) {
      output.writeEnum(16, paymentFlow_);
    }
    // BOOKING_TYPE_UNKNOWN is 0 here, so only non-zero booking numbers produce field 17.
    if (bookingType_ != BookingType.BOOKING_TYPE_UNKNOWN.getNumber()) {
      output.writeEnum(17, bookingType_);
    }
    if (vehicleLocationInfo_ != null) {
      output.writeMessage(18, getVehicleLocationInfo());
    }
    if (etaInfo_ != null) {
      output.writeMessage(19, getEtaInfo());
    }
    // The two link fields come last because fields are emitted in number order, 20 then 21.
    if (!rideTrackerUrl_.isEmpty()) {
      output.writeString(20, getRideTrackerUrl());
    }
    if (!rideTrackerShortUrl_.isEmpty()) {
      output.writeString(21, getRideTrackerShortUrl());
    }
  }

  /**
   * Sums the same per-field costs that writeTo would produce and caches the total in the inherited
   * memoizedSerializedSize.
   */
  @Override
  public int getSerializedSize() {
    // The cached value is reused on every later call and nothing in this class resets it, so a
    // message must not change after its size is first taken; builders supply that by changing a
    // working copy.
    int size = memoizedSerializedSize;
    // -1 marks "not yet computed".
    if (size != -1) return size;
  
    // Restart from zero; each present field then adds its tag, any length prefix and its payload.
    size = 0;
    if (!rideId_.isEmpty()) {
      // For "abc" computeStringSize(1, ...) gives 5: one tag byte, one length byte, three UTF-8
      // bytes.
      size += CodedOutputStream.computeStringSize(1, getRideId());
    }
    if (taxiOfferPreferences_ != null) {
      // computeMessageSize includes the tag, the length varint and the nested message's own
      // getSerializedSize, which that message caches in turn.
      size += CodedOutputStream.computeMessageSize(2, getTaxiOfferPreferences());
    }
    if (requestedRoute_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getRequestedRoute());
    }
    if (!requestedPickupTime_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getRequestedPickupTime());
    }
    if (!pickupTimezone_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getPickupTimezone());
    }
    if (passenger_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getPassenger());
    }
    if (estimatedPrice_ != null) {
      size += CodedOutputStream.computeMessageSize(7, getEstimatedPrice());
    }
    if (supplier_ != null) {
      size += CodedOutputStream.computeMessageSize(8, getSupplier());
    }
    if (cancellationPolicy_ != null) {
      size += CodedOutputStream.computeMessageSize(9, getCancellationPolicy());
    }
    if (confirmedRoute_ != null) {
      size += CodedOutputStream.computeMessageSize(10, getConfirmedRoute());
    }
    if (statusLog_ != null) {
      size += CodedOutputStream.computeMessageSize(11, getStatusLog());
    }
    if (driver_ != null) {
      size += CodedOutputStream.computeMessageSize(12, getDriver());
    }
    if (vehicle_ != null) {
      size += CodedOutputStream.computeMessageSize(13, getVehicle());
    }
    if (updatedPrice_ != null) {
      size += CodedOutputStream.computeMessageSize(14, getUpdatedPrice());
    }
    if (cancellationInfo_ != null) {
      size += CodedOutputStream.computeMessageSize(15, getCancellationInfo());
    }
    if (paymentFlow_ != PaymentFlow.UNKNOWN_PAYMENT_FLOW.getNumber()) {
      // Field 16's tag (128) needs two varint bytes, so a payment flow number of 1 costs 2 plus 1,
      // that is 3 bytes.
      size += CodedOutputStream
        .computeEnumSize(16, paymentFlow_);
    }
    if (bookingType_ != BookingType.BOOKING_TYPE_UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(17, bookingType_);
    }
    if (vehicleLocationInfo_ != null) {
      size += CodedOutputStream.computeMessageSize(18, getVehicleLocationInfo());
    }
    if (etaInfo_ != null) {
      size += CodedOutputStream.computeMessageSize(19, getEtaInfo());
    }
    if (!rideTrackerUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(20, getRideTrackerUrl());
    }
    if (!rideTrackerShortUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(21, getRideTrackerShortUrl());
    }
    // Stored only after the full sum, so a failure partway through leaves the cache at -1 and the
    // next call recomputes it.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse helper hands DEFAULT_INSTANCE to the lite runtime as the prototype; its
   * dynamicMethod supplies a new mutable instance and the tag loop that fills it.
   */
  public static TaxiRide parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRide parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Parses a complete byte array as exactly one TaxiRide; malformed input surfaces as
   * InvalidProtocolBufferException.
   */
  public static TaxiRide parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRide parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Reads the stream to its end as one message, so several rides concatenated on one stream would
   * merge into a single ride; parseDelimitedFrom below keeps them apart.
   */
  public static TaxiRide parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRide parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Expects a varint length before each message and reads only that many bytes, leaving the stream
   * positioned at the next record; at end of stream it returns null.
   */
  public static TaxiRide parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRide parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Parses from an already positioned CodedInputStream, reading tags until the loop in
   * dynamicMethod sees tag 0 or an end-group tag.
   */
  public static TaxiRide parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRide parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The builder starts from the default ride, with every field unset.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiRide prototype) {
    // Starts from defaults and merges prototype in through the VISIT case, so every non-default
    // field of prototype is carried over into the new builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Builder for {@link TaxiRide}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiRide, Builder> implements
      TaxiRideOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.TaxiRide.newBuilder()
    public Builder() {
      // Passing DEFAULT_INSTANCE lets the lite runtime create the builder's own working instance
      // through NEW_MUTABLE_INSTANCE in dynamicMethod.
      super(DEFAULT_INSTANCE);
    }


    /** <code>string ride_id = 1;</code> */
    @Override
    public String getRideId() {
      // Reads go straight to the working instance and need no copyOnWrite, since they change
      // nothing.
      return instance.getRideId();
    }
    /** <code>string ride_id = 1;</code> */
    @Override
    public ByteString
        getRideIdBytes() {
      // Delegates to the message getter, which encodes the current value to UTF-8.
      return instance.getRideIdBytes();
    }
    /** <code>string ride_id = 1;</code> */
    public Builder setRideId(
        String value) {
      // copyOnWrite must run before the change: it gives the builder its own copy when a message
      // already returned by build() still shares the instance. Without it, later setter calls
      // would alter a message that callers believe is finished.
      copyOnWrite();
      instance.setRideId(value);
      // Returning the builder allows chained calls such as setRideId(...).setPickupTimezone(...).
      return this;
    }
    /** <code>string ride_id = 1;</code> */
    public Builder clearRideId() {
      // Clearing is a write too, so it also copies first.
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /** <code>string ride_id = 1;</code> */
    public Builder setRideIdBytes(
        ByteString value) {
      copyOnWrite();
      // The UTF-8 check runs inside the message setter, after copyOnWrite; a rejected value
      // therefore leaves the builder's contents unchanged, though possibly on a fresh copy.
      instance.setRideIdBytes(value);
      return this;
    }

    /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
    @Override
    public boolean hasTaxiOfferPreferences() {
      return instance.hasTaxiOfferPreferences();
    }
    /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
    @Override
    public TaxiOfferPreferences getTaxiOfferPreferences() {
      // Returns the message type's default instance when nothing is set, as the message getter
      // does.
      return instance.getTaxiOfferPreferences();
    }
    /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
    public Builder setTaxiOfferPreferences(TaxiOfferPreferences value) {
      copyOnWrite();
      instance.setTaxiOfferPreferences(value);
      return this;
      }
    /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
    public Builder setTaxiOfferPreferences(
        TaxiOfferPreferences.Builder builderForValue) {
      copyOnWrite();
      // Forwards the sub-builder; the message side builds it right away.
      instance.setTaxiOfferPreferences(builderForValue);
      return this;
    }
    /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
    public Builder mergeTaxiOfferPreferences(TaxiOfferPreferences value) {
      copyOnWrite();
      // Merge semantics live in the message's private mergeTaxiOfferPreferences; this method only
      // ensures a private copy first.
      instance.mergeTaxiOfferPreferences(value);
      return this;
    }
    /** <code>.v3.common.TaxiOfferPreferences taxi_offer_preferences = 2;</code> */
    public Builder clearTaxiOfferPreferences() {  copyOnWrite();
      // Leaves the field null, so a ride built afterwards reports hasTaxiOfferPreferences as
      // false.
      instance.clearTaxiOfferPreferences();
      return this;
    }

    /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
    @Override
    public boolean hasRequestedRoute() {
      return instance.hasRequestedRoute();
    }
    /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
    @Override
    public OffersRequestRoute getRequestedRoute() {
      return instance.getRequestedRoute();
    }
    /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
    public Builder setRequestedRoute(OffersRequestRoute value) {
      copyOnWrite();
      instance.setRequestedRoute(value);
      return this;
      }
    /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
    public Builder setRequestedRoute(
        OffersRequestRoute.Builder builderForValue) {
      copyOnWrite();
      // The sub-builder is built during this call, so reusing it afterwards does not alter the
      // stored route.
      instance.setRequestedRoute(builderForValue);
      return this;
    }
    /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
    public Builder mergeRequestedRoute(OffersRequestRoute value) {
      copyOnWrite();
      // Merging into an unset route simply stores value; into a set one it combines both.
      instance.mergeRequestedRoute(value);
      return this;
    }
    /** <code>.v3.common.OffersRequestRoute requested_route = 3;</code> */
    public Builder clearRequestedRoute() {  copyOnWrite();
      instance.clearRequestedRoute();
      return this;
    }

    /** <code>string requested_pickup_time = 4;</code> */
    @Override
    public String getRequestedPickupTime() {
      return instance.getRequestedPickupTime();
    }
    /** <code>string requested_pickup_time = 4;</code> */
    @Override
    public ByteString
        getRequestedPickupTimeBytes() {
      return instance.getRequestedPickupTimeBytes();
    }
    /** <code>string requested_pickup_time = 4;</code> */
    public Builder setRequestedPickupTime(
        String value) {
      copyOnWrite();
      // Any non-null text is accepted; null throws from the message setter after the copy has been
      // made.
      instance.setRequestedPickupTime(value);
      return this;
    }
    /** <code>string requested_pickup_time = 4;</code> */
    public Builder clearRequestedPickupTime() {
      copyOnWrite();
      instance.clearRequestedPickupTime();
      return this;
    }
    /** <code>string requested_pickup_time = 4;</code> */
    public Builder setRequestedPickupTimeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRequestedPickupTimeBytes(value);
      return this;
    }

    /** <code>string pickup_timezone = 5;</code> */
    @Override
    public String getPickupTimezone() {
      return instance.getPickupTimezone();
    }
    /** <code>string pickup_timezone = 5;</code> */
    @Override
    public ByteString
        getPickupTimezoneBytes() {
      return instance.getPickupTimezoneBytes();
    }
    /** <code>string pickup_timezone = 5;</code> */
    public Builder setPickupTimezone(
        String value) {
      copyOnWrite();
      instance.setPickupTimezone(value);
      return this;
    }
    /** <code>string pickup_timezone = 5;</code> */
    public Builder clearPickupTimezone() {
      copyOnWrite();
      // Resets the zone to the empty string so the built ride omits field 5.
      instance.clearPickupTimezone();
      return this;
    }
    /** <code>string pickup_timezone = 5;</code> */
    public Builder setPickupTimezoneBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPickupTimezoneBytes(value);
      return this;
    }

    /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
    @Override
    public boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
    @Override
    public PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
    public Builder setPassenger(PassengerDetails value) {
      copyOnWrite();
      instance.setPassenger(value);
      return this;
      }
    /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      // Builds the passenger builder once, now.
      instance.setPassenger(builderForValue);
      return this;
    }
    /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
    public Builder mergePassenger(PassengerDetails value) {
      copyOnWrite();
      instance.mergePassenger(value);
      return this;
    }
    /** <code>.v3.common.PassengerDetails passenger = 6;</code> */
    public Builder clearPassenger() {  copyOnWrite();
      instance.clearPassenger();
      return this;
    }

    /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
    @Override
    public boolean hasEstimatedPrice() {
      return instance.hasEstimatedPrice();
    }
    /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
    @Override
    public PriceEstimate getEstimatedPrice() {
      return instance.getEstimatedPrice();
    }
    /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
    public Builder setEstimatedPrice(PriceEstimate value) {
      copyOnWrite();
      instance.setEstimatedPrice(value);
      return this;
      }
    /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
    public Builder setEstimatedPrice(
        PriceEstimate.Builder builderForValue) {
      copyOnWrite();
      instance.setEstimatedPrice(builderForValue);
      return this;
    }
    /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
    public Builder mergeEstimatedPrice(PriceEstimate value) {
      copyOnWrite();
      // Calls merge on the working instance; an earlier built ride keeps its own estimate object.
      instance.mergeEstimatedPrice(value);
      return this;
    }
    /** <code>.v3.common.PriceEstimate estimated_price = 7;</code> */
    public Builder clearEstimatedPrice() {  copyOnWrite();
      instance.clearEstimatedPrice();
      return this;
    }

    /** <code>.v3.common.Supplier supplier = 8;</code> */
    @Override
    public boolean hasSupplier() {
      return instance.hasSupplier();
    }
    /** <code>.v3.common.Supplier supplier = 8;</code> */
    @Override
    public Supplier getSupplier() {
      return instance.getSupplier();
    }
    /** <code>.v3.common.Supplier supplier = 8;</code> */
    public Builder setSupplier(Supplier value) {
      copyOnWrite();
      instance.setSupplier(value);
      return this;
      }
    /** <code>.v3.common.Supplier supplier = 8;</code> */
    public Builder setSupplier(
        Supplier.Builder builderForValue) {
      copyOnWrite();
      instance.setSupplier(builderForValue);
      return this;
    }
    /** <code>.v3.common.Supplier supplier = 8;</code> */
    public Builder mergeSupplier(Supplier value) {
      copyOnWrite();
      // Merging suppliers follows the rule in mergeSupplier: combine into a copy when one is
      // stored, store value otherwise.
      instance.mergeSupplier(value);
      return this;
    }
    /** <code>.v3.common.Supplier supplier = 8;</code> */
    public Builder clearSupplier() {  copyOnWrite();
      instance.clearSupplier();
      return this;
    }

    /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
    @Override
    public boolean hasCancellationPolicy() {
      return instance.hasCancellationPolicy();
    }
    /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
    @Override
    public CancellationPolicy getCancellationPolicy() {
      return instance.getCancellationPolicy();
    }
    /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
    public Builder setCancellationPolicy(CancellationPolicy value) {
      copyOnWrite();
      instance.setCancellationPolicy(value);
      return this;
      }
    /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
    public Builder setCancellationPolicy(
        CancellationPolicy.Builder builderForValue) {
      copyOnWrite();
      instance.setCancellationPolicy(builderForValue);
      return this;
    }
    /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
    public Builder mergeCancellationPolicy(CancellationPolicy value) {
      copyOnWrite();
      // Policy merge runs on the builder's private instance after copyOnWrite.
      instance.mergeCancellationPolicy(value);
      return this;
    }
    /** <code>.v3.common.CancellationPolicy cancellation_policy = 9;</code> */
    public Builder clearCancellationPolicy() {  copyOnWrite();
      instance.clearCancellationPolicy();
      return this;
    }

    /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
    @Override
    public boolean hasConfirmedRoute() {
      return instance.hasConfirmedRoute();
    }
    /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
    @Override
    public TaxiRideRoute getConfirmedRoute() {
      return instance.getConfirmedRoute();
    }
    /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
    public Builder setConfirmedRoute(TaxiRideRoute value) {
      copyOnWrite();
      instance.setConfirmedRoute(value);
      return this;
      }
    /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
    public Builder setConfirmedRoute(
        TaxiRideRoute.Builder builderForValue) {
      copyOnWrite();
      // Snapshots the route builder at call time.
      instance.setConfirmedRoute(builderForValue);
      return this;
    }
    /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
    public Builder mergeConfirmedRoute(TaxiRideRoute value) {
      copyOnWrite();
      instance.mergeConfirmedRoute(value);
      return this;
    }
    /** <code>.v3.common.TaxiRideRoute confirmed_route = 10;</code> */
    public Builder clearConfirmedRoute() {  copyOnWrite();
      instance.clearConfirmedRoute();
      return this;
    }

    /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
    @Override
    public boolean hasStatusLog() {
      return instance.hasStatusLog();
    }
    /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
    @Override
    public TaxiRideStatusLog getStatusLog() {
      return instance.getStatusLog();
    }
    /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
    public Builder setStatusLog(TaxiRideStatusLog value) {
      copyOnWrite();
      instance.setStatusLog(value);
      return this;
      }
    /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
    public Builder setStatusLog(
        TaxiRideStatusLog.Builder builderForValue) {
      copyOnWrite();
      instance.setStatusLog(builderForValue);
      return this;
    }
    /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
    public Builder mergeStatusLog(TaxiRideStatusLog value) {
      copyOnWrite();
      // Combines value with any stored status log.
      instance.mergeStatusLog(value);
      return this;
    }
    /** <code>.v3.common.TaxiRideStatusLog status_log = 11;</code> */
    public Builder clearStatusLog() {  copyOnWrite();
      instance.clearStatusLog();
      return this;
    }

    /** <code>.v3.common.DriverDetails driver = 12;</code> */
    @Override
    public boolean hasDriver() {
      return instance.hasDriver();
    }
    /** <code>.v3.common.DriverDetails driver = 12;</code> */
    @Override
    public DriverDetails getDriver() {
      return instance.getDriver();
    }
    /** <code>.v3.common.DriverDetails driver = 12;</code> */
    public Builder setDriver(DriverDetails value) {
      copyOnWrite();
      instance.setDriver(value);
      return this;
      }
    /** <code>.v3.common.DriverDetails driver = 12;</code> */
    public Builder setDriver(
        DriverDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setDriver(builderForValue);
      return this;
    }
    /** <code>.v3.common.DriverDetails driver = 12;</code> */
    public Builder mergeDriver(DriverDetails value) {
      copyOnWrite();
      // Driver details merge sub-field by sub-field through the message-level merge method.
      instance.mergeDriver(value);
      return this;
    }
    /** <code>.v3.common.DriverDetails driver = 12;</code> */
    public Builder clearDriver() {  copyOnWrite();
      instance.clearDriver();
      return this;
    }

    /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
    @Override
    public boolean hasVehicle() {
      return instance.hasVehicle();
    }
    /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
    @Override
    public VehicleDetails getVehicle() {
      return instance.getVehicle();
    }
    /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
    public Builder setVehicle(VehicleDetails value) {
      copyOnWrite();
      instance.setVehicle(value);
      return this;
      }
    /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
    public Builder setVehicle(
        VehicleDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setVehicle(builderForValue);
      return this;
    }
    /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
    public Builder mergeVehicle(VehicleDetails value) {
      copyOnWrite();
      // Vehicle merge runs the same way as the driver merge.
      instance.mergeVehicle(value);
      return this;
    }
    /** <code>.v3.common.VehicleDetails vehicle = 13;</code> */
    public Builder clearVehicle() {  copyOnWrite();
      instance.clearVehicle();
      return this;
    }

    /** <code>.v3.common.RidePrice updated_price = 14;</code> */
    @Override
    public boolean hasUpdatedPrice() {
      return instance.hasUpdatedPrice();
    }
    /** <code>.v3.common.RidePrice updated_price = 14;</code> */
    @Override
    public RidePrice getUpdatedPrice() {
      return instance.getUpdatedPrice();
    }
    /** <code>.v3.common.RidePrice updated_price = 14;</code> */
    public Builder setUpdatedPrice(RidePrice value) {
      copyOnWrite();
      instance.setUpdatedPrice(value);
      return this;
      }
    /** <code>.v3.common.RidePrice updated_price = 14;</code> */
    public Builder setUpdatedPrice(
        RidePrice.Builder builderForValue) {
      copyOnWrite();
      instance.setUpdatedPrice(builderForValue);
      return this;
    }
    /** <code>.v3.common.RidePrice updated_price = 14;</code> */
    public Builder mergeUpdatedPrice(RidePrice value) {
      copyOnWrite();
      // Price merge; fields set in value take precedence.
      instance.mergeUpdatedPrice(value);
      return this;
    }
    /** <code>.v3.common.RidePrice updated_price = 14;</code> */
    public Builder clearUpdatedPrice() {  copyOnWrite();
      instance.clearUpdatedPrice();
      return this;
    }

    /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
    @Override
    public boolean hasCancellationInfo() {
      return instance.hasCancellationInfo();
    }
    /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
    @Override
    public TaxiRideCancellationInfo getCancellationInfo() {
      return instance.getCancellationInfo();
    }
    /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
    public Builder setCancellationInfo(TaxiRideCancellationInfo value) {
      copyOnWrite();
      instance.setCancellationInfo(value);
      return this;
      }
    /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
    public Builder setCancellationInfo(
        TaxiRideCancellationInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setCancellationInfo(builderForValue);
      return this;
    }
    /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
    public Builder mergeCancellationInfo(TaxiRideCancellationInfo value) {
      copyOnWrite();
      // Cancellation info merge, done on the private copy.
      instance.mergeCancellationInfo(value);
      return this;
    }
    /** <code>.v3.common.TaxiRideCancellationInfo cancellation_info = 15;</code> */
    public Builder clearCancellationInfo() {  copyOnWrite();
      instance.clearCancellationInfo();
      return this;
    }

    /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
    @Override
    public int getPaymentFlowValue() {
      // Raw number, possibly one that PaymentFlow has no constant for.
      return instance.getPaymentFlowValue();
    }
    /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
    public Builder setPaymentFlowValue(int value) {
      copyOnWrite();
      // Lets callers store numbers that have no PaymentFlow constant, for example to pass through
      // values received from elsewhere.
      instance.setPaymentFlowValue(value);
      return this;
    }
    /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
    @Override
    public PaymentFlow getPaymentFlow() {
      return instance.getPaymentFlow();
    }
    /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
    public Builder setPaymentFlow(PaymentFlow value) {
      copyOnWrite();
      // A null constant throws from the message setter after the copy has been made.
      instance.setPaymentFlow(value);
      return this;
    }
    /** <code>.v3.common.PaymentFlow payment_flow = 16;</code> */
    public Builder clearPaymentFlow() {
      copyOnWrite();
      // Back to 0, which the VISIT case treats as unset.
      instance.clearPaymentFlow();
      return this;
    }

    /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
    @Override
    public int getBookingTypeValue() {
      return instance.getBookingTypeValue();
    }
    /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
    public Builder setBookingTypeValue(int value) {
      copyOnWrite();
      // Any int, including ones BookingType does not define, is stored unchanged.
      instance.setBookingTypeValue(value);
      return this;
    }
    /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
    @Override
    public BookingType getBookingType() {
      // Maps the stored number through BookingType.forNumber, falling back to UNRECOGNIZED.
      return instance.getBookingType();
    }
    /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
    public Builder setBookingType(BookingType value) {
      copyOnWrite();
      instance.setBookingType(value);
      return this;
    }
    /** <code>.v3.common.TaxiRide.BookingType booking_type = 17;</code> */
    public Builder clearBookingType() {
      copyOnWrite();
      // Restores 0, that is BOOKING_TYPE_UNKNOWN.
      instance.clearBookingType();
      return this;
    }

    /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
    @Override
    public boolean hasVehicleLocationInfo() {
      return instance.hasVehicleLocationInfo();
    }
    /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
    @Override
    public TaxiRideVehicleLocation getVehicleLocationInfo() {
      return instance.getVehicleLocationInfo();
    }
    /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
    public Builder setVehicleLocationInfo(TaxiRideVehicleLocation value) {
      copyOnWrite();
      instance.setVehicleLocationInfo(value);
      return this;
      }
    /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
    public Builder setVehicleLocationInfo(
        TaxiRideVehicleLocation.Builder builderForValue) {
      copyOnWrite();
      instance.setVehicleLocationInfo(builderForValue);
      return this;
    }
    /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
    public Builder mergeVehicleLocationInfo(TaxiRideVehicleLocation value) {
      copyOnWrite();
      // Merges the vehicle location into any stored one.
      instance.mergeVehicleLocationInfo(value);
      return this;
    }
    /** <code>.v3.common.TaxiRideVehicleLocation vehicle_location_info = 18;</code> */
    public Builder clearVehicleLocationInfo() {  copyOnWrite();
      instance.clearVehicleLocationInfo();
      return this;
    }

    /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
    @Override
    public boolean hasEtaInfo() {
      return instance.hasEtaInfo();
    }
    /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
    @Override
    public TaxiRideETA getEtaInfo() {
      return instance.getEtaInfo();
    }
    /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
    public Builder setEtaInfo(TaxiRideETA value) {
      copyOnWrite();
      instance.setEtaInfo(value);
      return this;
      }
    /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
    public Builder setEtaInfo(
        TaxiRideETA.Builder builderForValue) {
      copyOnWrite();
      instance.setEtaInfo(builderForValue);
      return this;
    }
    /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
    public Builder mergeEtaInfo(TaxiRideETA value) {
      copyOnWrite();
      // Arrival estimate merge, performed on the working copy.
      instance.mergeEtaInfo(value);
      return this;
    }
    /** <code>.v3.common.TaxiRideETA eta_info = 19;</code> */
    public Builder clearEtaInfo() {  copyOnWrite();
      instance.clearEtaInfo();
      return this;
    }

    /** <code>string ride_tracker_url = 20;</code> */
    @Override
    public String getRideTrackerUrl() {
      return instance.getRideTrackerUrl();
    }
    /** <code>string ride_tracker_url = 20;</code> */
    @Override
    public ByteString
        getRideTrackerUrlBytes() {
      return instance.getRideTrackerUrlBytes();
    }
    /** <code>string ride_tracker_url = 20;</code> */
    public Builder setRideTrackerUrl(
        String value) {
      copyOnWrite();
      // Stores the tracker link text after copyOnWrite and the null check.
      instance.setRideTrackerUrl(value);
      return this;
    }
    /** <code>string ride_tracker_url = 20;</code> */
    public Builder clearRideTrackerUrl() {
      copyOnWrite();
      instance.clearRideTrackerUrl();
      return this;
    }
    /** <code>string ride_tracker_url = 20;</code> */
    public Builder setRideTrackerUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRideTrackerUrlBytes(value);
      return this;
    }

    /** <code>string ride_tracker_short_url = 21;</code> */
    @Override
    public String getRideTrackerShortUrl() {
      return instance.getRideTrackerShortUrl();
    }
    /** <code>string ride_tracker_short_url = 21;</code> */
    @Override
    public ByteString
        getRideTrackerShortUrlBytes() {
      return instance.getRideTrackerShortUrlBytes();
    }
    /** <code>string ride_tracker_short_url = 21;</code> */
    public Builder setRideTrackerShortUrl(
        String value) {
      copyOnWrite();
      instance.setRideTrackerShortUrl(value);
      return this;
    }
    /** <code>string ride_tracker_short_url = 21;</code> */
    public Builder clearRideTrackerShortUrl() {
      copyOnWrite();
      // Restores the empty string so field 21 is not written.
      instance.clearRideTrackerShortUrl();
      return this;
    }
    /** <code>string ride_tracker_short_url = 21;</code> */
    public Builder setRideTrackerShortUrlBytes(
        ByteString value) {
      copyOnWrite();
      // Bytes must be valid UTF-8 or the message setter throws.
      instance.setRideTrackerShortUrlBytes(value);
      return this;
    }
  }

  // Dispatches the generic message operations requested by the lite runtime.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The lite runtime routes generic operations (create, merge, parse, parser lookup) through
    // this switch instead of reflection; each case handles one MethodToInvoke value.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh instance from the constructor, used as the working copy for builders and as the
        // target of parsing.
        return new TaxiRide();
      }
      case IS_INITIALIZED: {
        // A non-null result means "initialized" to the lite runtime; this message declares no
        // required fields, so there is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing beyond what the runtime does itself, since the message has no
        // repeated or map fields whose lists would need locking.
        return null;
      }
      case NEW_BUILDER: {
        // A new Builder whose constructor creates its own working instance from DEFAULT_INSTANCE.
        return new Builder();
      }
      case VISIT: {
        // Merges every field of the other message into this one through the visitor.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        // arg1 is the other message whose fields are combined into this one.
        TaxiRide other = (TaxiRide) arg1;
        // The has flags passed are "non-empty". Under the merge visitor, this "a" with other ""
        // stays "a", while other "b" makes it "b". In this lite runtime the same case also drives
        // equality and hash code through other visitors.
        rideId_ = visitor.visitString(!rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        // visitMessage receives both references; with merging, a null side means "absent" and two
        // present messages are merged.
        taxiOfferPreferences_ = visitor.visitMessage(taxiOfferPreferences_, other.taxiOfferPreferences_);
        requestedRoute_ = visitor.visitMessage(requestedRoute_, other.requestedRoute_);
        requestedPickupTime_ = visitor.visitString(!requestedPickupTime_.isEmpty(), requestedPickupTime_,
            !other.requestedPickupTime_.isEmpty(), other.requestedPickupTime_);
        pickupTimezone_ = visitor.visitString(!pickupTimezone_.isEmpty(), pickupTimezone_,
            !other.pickupTimezone_.isEmpty(), other.pickupTimezone_);
        passenger_ = visitor.visitMessage(passenger_, other.passenger_);
        estimatedPrice_ = visitor.visitMessage(estimatedPrice_, other.estimatedPrice_);
        supplier_ = visitor.visitMessage(supplier_, other.supplier_);
        cancellationPolicy_ = visitor.visitMessage(cancellationPolicy_, other.cancellationPolicy_);
        confirmedRoute_ = visitor.visitMessage(confirmedRoute_, other.confirmedRoute_);
        statusLog_ = visitor.visitMessage(statusLog_, other.statusLog_);
        driver_ = visitor.visitMessage(driver_, other.driver_);
        vehicle_ = visitor.visitMessage(vehicle_, other.vehicle_);
        updatedPrice_ = visitor.visitMessage(updatedPrice_, other.updatedPrice_);
        cancellationInfo_ = visitor.visitMessage(cancellationInfo_, other.cancellationInfo_);
        // An enum number of 0 counts as unset, so merging a ride whose payment flow is 0 keeps
        // this ride's value.
        paymentFlow_ = visitor.visitInt(paymentFlow_ != 0, paymentFlow_,
            other.paymentFlow_ != 0, other.paymentFlow_);
        bookingType_ = visitor.visitInt(bookingType_ != 0, bookingType_,
            other.bookingType_ != 0, other.bookingType_);
        vehicleLocationInfo_ = visitor.visitMessage(vehicleLocationInfo_, other.vehicleLocationInfo_);
        etaInfo_ = visitor.visitMessage(etaInfo_, other.etaInfo_);
        rideTrackerUrl_ = visitor.visitString(!rideTrackerUrl_.isEmpty(), rideTrackerUrl_,
            !other.rideTrackerUrl_.isEmpty(), other.rideTrackerUrl_);
        rideTrackerShortUrl_ = visitor.visitString(!rideTrackerShortUrl_.isEmpty(), rideTrackerShortUrl_,
            !other.rideTrackerShortUrl_.isEmpty(), other.rideTrackerShortUrl_);
        // Returns this after all 21 fields were visited.
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        // Loops until end of input (tag 0) or an end-group tag stops skipField; each tag is the
        // field number shifted left three bits plus the wire type.
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means no more data; done stops the while loop after this iteration.
              case 0:
                done = true;
                break;
              case 10: {
                // Tag 10 is field 1 with wire type 2. If field 1 appears more than once, the last
                // occurrence wins for strings and enums.
                rideId_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                // A message field that appears again is merged with what was read before, so the
                // old value is kept in a builder first.
                TaxiOfferPreferences.Builder subBuilder = null;
                if (taxiOfferPreferences_ != null) {
                  subBuilder = (TaxiOfferPreferences.Builder) taxiOfferPreferences_.toBuilder();
                }
                // Reads the length-prefixed body with the sub-message type's own parser.
                taxiOfferPreferences_ = input.readMessage(TaxiOfferPreferences.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // Folds the newly read part into the earlier value. Example: two occurrences of
                  // field 2, each setting a different sub-field, end up as one object with both
                  // set.
                  subBuilder.mergeFrom(taxiOfferPreferences_);
                  taxiOfferPreferences_ = subBuilder.buildPartial();
                }
                break;
              }
              case 26: {
                OffersRequestRoute.Builder subBuilder = null;
                if (requestedRoute_ != null) {
                  subBuilder = (OffersRequestRoute.Builder) requestedRoute_.toBuilder();
                }
                requestedRoute_ = input.readMessage(OffersRequestRoute.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(requestedRoute_);
                  requestedRoute_ = subBuilder.buildPartial();
                }
                break;
              }
              case 34: {
                requestedPickupTime_ = input.readStringRequireUtf8();
                break;
              }
              case 42: {
                pickupTimezone_ = input.readStringRequireUtf8();
                break;
              }
              case 50: {
                PassengerDetails.Builder subBuilder = null;
                if (passenger_ != null) {
                  subBuilder = (PassengerDetails.Builder) passenger_.toBuilder();
                }
                passenger_ = input.readMessage(PassengerDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(passenger_);
                  passenger_ = subBuilder.buildPartial();
                }
                break;
              }
              case 58: {
                PriceEstimate.Builder subBuilder = null;
                if (estimatedPrice_ != null) {
                  subBuilder = (PriceEstimate.Builder) estimatedPrice_.toBuilder();
                }
                estimatedPrice_ = input.readMessage(PriceEstimate.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(estimatedPrice_);
                  estimatedPrice_ = subBuilder.buildPartial();
                }
                break;
              }
              case 66: {
                Supplier.Builder subBuilder = null;
                if (supplier_ != null) {
                  subBuilder = (Supplier.Builder) supplier_.toBuilder();
                }
                supplier_ = input.readMessage(Supplier.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(supplier_);
                  supplier_ = subBuilder.buildPartial();
                }
                break;
              }
              case 74: {
                CancellationPolicy.Builder subBuilder = null;
                if (cancellationPolicy_ != null) {
                  subBuilder = (CancellationPolicy.Builder) cancellationPolicy_.toBuilder();
                }
                cancellationPolicy_ = input.readMessage(CancellationPolicy.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cancellationPolicy_);
                  cancellationPolicy_ = subBuilder.buildPartial();
                }
                break;
              }
              case 82: {
                TaxiRideRoute.Builder subBuilder = null;
                if (confirmedRoute_ != null) {
                  subBuilder = (TaxiRideRoute.Builder) confirmedRoute_.toBuilder();
                }
                confirmedRoute_ = input.readMessage(TaxiRideRoute.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(confirmedRoute_);
                  confirmedRoute_ = subBuilder.buildPartial();
                }
                break;
              }
              case 90: {
                TaxiRideStatusLog.Builder subBuilder = null;
                if (statusLog_ != null) {
                  subBuilder = (TaxiRideStatusLog.Builder) statusLog_.toBuilder();
                }
                statusLog_ = input.readMessage(TaxiRideStatusLog.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(statusLog_);
                  statusLog_ = subBuilder.buildPartial();
                }
                break;
              }
              case 98: {
                DriverDetails.Builder subBuilder = null;
                if (driver_ != null) {
                  subBuilder = (DriverDetails.Builder) driver_.toBuilder();
                }
                driver_ = input.readMessage(DriverDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(driver_);
                  driver_ = subBuilder.buildPartial();
                }
                break;
              }
              case 106: {
                VehicleDetails.Builder subBuilder = null;
                if (vehicle_ != null) {
                  subBuilder = (VehicleDetails.Builder) vehicle_.toBuilder();
                }
                vehicle_ = input.readMessage(VehicleDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(vehicle_);
                  vehicle_ = subBuilder.buildPartial();
                }
                break;
              }
              case 114: {
                RidePrice.Builder subBuilder = null;
                if (updatedPrice_ != null) {
                  subBuilder = (RidePrice.Builder) updatedPrice_.toBuilder();
                }
                updatedPrice_ = input.readMessage(RidePrice.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updatedPrice_);
                  updatedPrice_ = subBuilder.buildPartial();
                }
                break;
              }
              case 122: {
                TaxiRideCancellationInfo.Builder subBuilder = null;
                if (cancellationInfo_ != null) {
                  subBuilder = (TaxiRideCancellationInfo.Builder) cancellationInfo_.toBuilder();
                }
                cancellationInfo_ = input.readMessage(TaxiRideCancellationInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cancellationInfo_);
                  cancellationInfo_ = subBuilder.buildPartial();
                }
                break;
              }
              case 128: {
                // Tag 128 is field 16 with wire type 0. readEnum returns the raw number unchecked,
                // so unknown numbers are kept as is.
                paymentFlow_ = input.readEnum();
                break;
              }
              case 136: {
                // Tag 136 (17 shifted by three) carries the booking number, likewise kept raw.
                bookingType_ = input.readEnum();
                break;
              }
              case 146: {
                TaxiRideVehicleLocation.Builder subBuilder = null;
                if (vehicleLocationInfo_ != null) {
                  subBuilder = (TaxiRideVehicleLocation.Builder) vehicleLocationInfo_.toBuilder();
                }
                vehicleLocationInfo_ = input.readMessage(TaxiRideVehicleLocation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(vehicleLocationInfo_);
                  vehicleLocationInfo_ = subBuilder.buildPartial();
                }
                break;
              }
              case 154: {
                TaxiRideETA.Builder subBuilder = null;
                if (etaInfo_ != null) {
                  subBuilder = (TaxiRideETA.Builder) etaInfo_.toBuilder();
                }
                etaInfo_ = input.readMessage(TaxiRideETA.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(etaInfo_);
                  etaInfo_ = subBuilder.buildPartial();
                }
                break;
              }
              case 162: {
                // Tag 162 is field 20; like the other strings it must be valid UTF-8 or parsing
                // fails.
                rideTrackerUrl_ = input.readStringRequireUtf8();
                break;
              }
              case 170: {
                rideTrackerShortUrl_ = input.readStringRequireUtf8();
                break;
              }
              default: {
                // Unknown tags are skipped and not kept, so re-encoding a parsed ride omits them.
                // skipField returns false at an end-group tag, which ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped in a
            // RuntimeException; the partly filled instance travels with it, and the runtime's
            // parse helpers unwrap the cause again.
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Plain I/O failures become InvalidProtocolBufferException with the same message,
            // carrying the unfinished message in the same way.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.setUnfinishedMessage(this);
            throw new RuntimeException(wrapped);
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Parsing falls through to here; the parsed values live in this instance, and the returned
        // object is just the shared default.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazy parser creation with double-checked locking: a read without the lock first, then a
        // second read under the class lock.
        Parser<TaxiRide> parser = PARSER;
        if (parser == null) {
          // The lock stops two threads from each installing a parser at the same time.
          synchronized (TaxiRide.class) {
            // Reread under the lock because another thread may have installed a parser between the
            // first check and acquiring the lock.
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<TaxiRide>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    // Any MethodToInvoke value without a case above ends here.
    throw new UnsupportedOperationException();
  }


  /**
   * The shared empty ride: the parse helpers use it as prototype, builders start from it, and
   * clear methods read their string defaults from it.
   */
  public static final TaxiRide DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TaxiRide();
    // makeImmutable freezes the default through MAKE_IMMUTABLE above, so the shared default is not
    // meant to be changed afterwards.
    DEFAULT_INSTANCE.makeImmutable();
  }
  /**
   * Returns the shared default, not a copy.
   */
  public static TaxiRide getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  /**
   * volatile is required for the double-checked locking in GET_PARSER: it ensures other threads
   * see the parser fully constructed.
   */
  public static volatile Parser<TaxiRide> PARSER;
  public static Parser<TaxiRide> parser() {
    // getParserForType reaches the GET_PARSER case, so the first call creates the parser and later
    // calls reuse it.
    return DEFAULT_INSTANCE.getParserForType();
  }
  /**
   * Enum representing the booking instant type for a ride.
   */
  public enum BookingType implements Internal.EnumLite {
    /** <code>BOOKING_TYPE_UNKNOWN = 0;</code> */
    BOOKING_TYPE_UNKNOWN(0),
    /** <code>IMMEDIATE = 1;</code> */
    IMMEDIATE(1),
    /** <code>PREBOOK = 2;</code> */
    PREBOOK(2),
    /**
     * Not a wire value: getBookingType returns it for numbers forNumber does not know, and
     * forNumber itself never yields it.
     */
    UNRECOGNIZED(-1),
    ;

    /** <code>BOOKING_TYPE_UNKNOWN = 0;</code> */
    public static final int BOOKING_TYPE_UNKNOWN_VALUE = 0;
    /** <code>IMMEDIATE = 1;</code> */
    public static final int IMMEDIATE_VALUE = 1;
    /** <code>PREBOOK = 2;</code> */
    public static final int PREBOOK_VALUE = 2;


    /**
     * Returns the number given at construction; for UNRECOGNIZED that is -1.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BookingType valueOf(int value) {
      // Same lookup as forNumber, returning null for unknown numbers.
      return forNumber(value);
    }

    /**
     * Maps only 0, 1 and 2; e.g. forNumber(2) is PREBOOK, while forNumber(-1) is null, not
     * UNRECOGNIZED.
     */
    public static BookingType forNumber(int value) {
      switch (value) {
        case 0: return BOOKING_TYPE_UNKNOWN;
        case 1: return IMMEDIATE;
        case 2: return PREBOOK;
        // Null signals "no constant for this number"; the enum getters in TaxiRide turn it into
        // UNRECOGNIZED.
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup as an EnumLiteMap for the lite runtime's use.
     */
    public static Internal.EnumLiteMap<BookingType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * The map answers by delegating to forNumber, so unknown numbers give null here too.
     */
    public static final Internal.EnumLiteMap<
        BookingType> internalValueMap =
          new Internal.EnumLiteMap<BookingType>() {
            public BookingType findValueByNumber(int number) {
              return BookingType.forNumber(number);
            }
          };


    /**
     * The number this constant stands for, returned by getNumber.
     */
    public final int value;

    /**
     * Each constant is created with its number, e.g. IMMEDIATE with 1.
     */
    private BookingType(int value) {
      this.value = value;
    }
  }

}
