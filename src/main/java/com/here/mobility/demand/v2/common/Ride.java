/*
 * Holds one ride record as an immutable protobuf-lite message with twenty-one fields: five
 * strings, one long, one boolean, two enums kept as raw ints, and twelve nested messages. Values
 * change only through the nested Builder. Its public setters first copy-on-write and then call the
 * private setters on the Builder's own Ride, so a Ride already returned by build() is not changed
 * by later builder calls. writeTo and getSerializedSize encode the fields in field-number order
 * and skip any field still at its default, and the MERGE_FROM_STREAM case of dynamicMethod decodes
 * them back by tag. The shared state is the static DEFAULT_INSTANCE, which builders, parsers and
 * the string clear methods start from, plus the lazily created PARSER.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * GeneratedMessageLite drives building, parsing, merging and equality through the single
 * dynamicMethod below rather than through abstract methods. RideOrBuilder is the read-only view
 * that both Ride and its Builder implement, so code that only reads fields can accept either.
 */
public final class Ride extends
    GeneratedMessageLite<Ride, Ride.Builder> implements
    RideOrBuilder {
  /**
   * Strings start as empty rather than null, so the isEmpty() presence checks in writeTo,
   * getSerializedSize and the VISIT case never meet a null. The long, boolean and enum ints keep
   * Java's zero defaults, and the message fields stay null, which each hasX() reads as unset.
   * dynamicMethod creates every fresh mutable instance through this constructor.
   */
  public Ride() {
    userId_ = "";
    rideId_ = "";
    passengerNote_ = "";
    appId_ = "";
    timezone_ = "";
  }

  /**
   * This is the wire field number: writeTo passes 1, and the parser matches tag 10, which is (1 <<
   * 3) | 2, the length-delimited wire type that strings use.
   */
  public static final int USER_ID_FIELD_NUMBER = 1;
  /**
   * The setters reject null, so the empty string is what stands for unset. An explicitly set empty
   * user id cannot be told apart from a missing one.
   */
  public String userId_;
  /**
   * <code>string user_id = 1;</code>
   */
  public String getUserId() {
    // Returns the stored String itself, which is "" when the field was never set or was cleared.
    return userId_;
  }
  /**
   * <code>string user_id = 1;</code>
   */
  public com.google.protobuf.ByteString getUserIdBytes() {
    // Encodes the current string to UTF-8 anew on every call, so two calls return equal but
    // separately built ByteStrings.
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void setUserId(
       String value) {
    // Null is refused with NullPointerException before the assignment, so a failed call leaves the
    // previous user id in place.
    if (value == null) {
    throw new NullPointerException();
  }
  
    userId_ = value;
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void clearUserId() {
    
    // Resets to the default instance's value, the empty string set in the constructor, which
    // writeTo then leaves out of the output.
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before the assignment, so invalid bytes throw and userId_ keeps its old
    // value. This is the same rule that readStringRequireUtf8 applies when tag 10 is parsed.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();
  }

  /**
   * Field 2 is matched by the parser as tag 18, which is (2 << 3) | 2.
   */
  public static final int RIDE_ID_FIELD_NUMBER = 2;
  /**
   * An empty string means unset here as well. It is written only when non-empty and is never null
   * after construction through the shown paths.
   */
  public String rideId_;
  /**
   * <code>string ride_id = 2;</code>
   */
  public String getRideId() {
    return rideId_;
  }
  /**
   * <code>string ride_id = 2;</code>
   */
  public com.google.protobuf.ByteString getRideIdBytes() {
    // Each call copies the string into a new UTF-8 ByteString. Nothing is cached, so repeated
    // calls cost a full encode each time.
    return com.google.protobuf.ByteString.copyFromUtf8(rideId_);
  }
  /**
   * <code>string ride_id = 2;</code>
   */
  private void setRideId(
       String value) {
    // Checks for null before touching rideId_, so a rejected value changes nothing.
    if (value == null) {
    throw new NullPointerException();
  }
  
    rideId_ = value;
  }
  /**
   * <code>string ride_id = 2;</code>
   */
  private void clearRideId() {
    
    // Clearing stores the default instance's empty string. This makes writeTo, getSerializedSize
    // and the VISIT merge all treat ride_id as absent.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <code>string ride_id = 2;</code>
   */
  private void setRideIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects byte strings that are not valid UTF-8 before assigning, so a bad input throws and
    // the old ride id is kept.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    rideId_ = value.toStringUtf8();
  }

  /**
   * Route is a nested message on field 3; its wire tag is 26, which is (3 << 3) | 2.
   */
  public static final int ROUTE_FIELD_NUMBER = 3;
  /**
   * Null means unset. The getter hides the null by substituting Route's default instance, so
   * hasRoute() is the only way to tell an absent route from an empty one.
   */
  public Route route_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  public boolean hasRoute() {
    // Tests the raw field, not getRoute(), because getRoute() never returns null.
    return route_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  public Route getRoute() {
    // Callers can chain reads on the result without null checks; an unset route reads as
    // Route.getDefaultInstance().
    return route_ == null ? Route.getDefaultInstance() : route_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  private void setRoute(Route value) {
    // Null is rejected here; clearRoute is the way to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    route_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  private void setRoute(
      Route.Builder builderForValue) {
    // The builder is built right away and only the resulting Route is stored.
    route_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  private void mergeRoute(Route value) {
    // Merges only when a real, non-default route is already stored. In that case each field set in
    // value overwrites the matching singular field of route_, and fields set only in route_ are
    // kept. When route_ is null or is the shared default instance, value is stored as is, because
    // merging into an empty Route would give the same fields.
    if (route_ != null &&
        route_ != Route.getDefaultInstance()) {
      // buildPartial skips the initialization check that build() performs, so the merge itself
      // does not throw for missing required fields.
      route_ =
        Route.newBuilder(route_).mergeFrom(value).buildPartial();
    } else {
      route_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  private void clearRoute() {  route_ = null;
    
  }

  /**
   * Field 4 is a varint on the wire, so the parser matches tag 32, which is (4 << 3) | 0.
   */
  public static final int PREBOOK_PICKUP_TIME_MS_FIELD_NUMBER = 4;
  /**
   * The value 0 doubles as unset, because writeTo, getSerializedSize and VISIT all treat 0L as
   * absent.
   */
  public long prebookPickupTimeMs_;
  /**
   * <code>int64 prebook_pickup_time_ms = 4;</code>
   */
  public long getPrebookPickupTimeMs() {
    // Returns 0 both when the field was never set and when it was set to 0.
    return prebookPickupTimeMs_;
  }
  /**
   * <code>int64 prebook_pickup_time_ms = 4;</code>
   */
  private void setPrebookPickupTimeMs(long value) {
    
    // Any long is accepted, including negatives and 0. A stored 0 is not written to the wire.
    prebookPickupTimeMs_ = value;
  }
  /**
   * <code>int64 prebook_pickup_time_ms = 4;</code>
   */
  private void clearPrebookPickupTimeMs() {
    
    // Clearing to 0L is equivalent to setting 0, since 0 is the default.
    prebookPickupTimeMs_ = 0L;
  }

  /**
   * Field 5 is length-delimited with tag 42, which is (5 << 3) | 2.
   */
  public static final int BOOKING_ESTIMATED_PRICE_FIELD_NUMBER = 5;
  /**
   * Null means no booking estimate was attached, and hasBookingEstimatedPrice reports exactly that
   * null test.
   */
  public PriceEstimate bookingEstimatedPrice_;
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
   */
  public boolean hasBookingEstimatedPrice() {
    return bookingEstimatedPrice_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
   */
  public PriceEstimate getBookingEstimatedPrice() {
    // Returns PriceEstimate's shared default instance when nothing is set, never null.
    return bookingEstimatedPrice_ == null ? PriceEstimate.getDefaultInstance() : bookingEstimatedPrice_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
   */
  private void setBookingEstimatedPrice(PriceEstimate value) {
    // A null estimate throws before any change; use the clear method to remove an estimate.
    if (value == null) {
      throw new NullPointerException();
    }
    bookingEstimatedPrice_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
   */
  private void setBookingEstimatedPrice(
      PriceEstimate.Builder builderForValue) {
    // Only the built PriceEstimate is kept, not the builder it came from.
    bookingEstimatedPrice_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
   */
  private void mergeBookingEstimatedPrice(PriceEstimate value) {
    // An estimate already stored, and not the shared default, has value merged into it through a
    // fresh PriceEstimate builder. Otherwise value simply replaces the field.
    if (bookingEstimatedPrice_ != null &&
        bookingEstimatedPrice_ != PriceEstimate.getDefaultInstance()) {
      bookingEstimatedPrice_ =
        PriceEstimate.newBuilder(bookingEstimatedPrice_).mergeFrom(value).buildPartial();
    } else {
      bookingEstimatedPrice_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
   */
  private void clearBookingEstimatedPrice() {  bookingEstimatedPrice_ = null;
    
  }

  /**
   * Field 6 is read from the wire under tag 50, which is (6 << 3) | 2.
   */
  public static final int CONSTRAINTS_FIELD_NUMBER = 6;
  /**
   * Null when no booking constraints are present. The getter returns BookingConstraints' default
   * instance in that case.
   */
  public BookingConstraints constraints_;
  /**
   * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
   */
  public boolean hasConstraints() {
    return constraints_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
   */
  public BookingConstraints getConstraints() {
    return constraints_ == null ? BookingConstraints.getDefaultInstance() : constraints_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
   */
  private void setConstraints(BookingConstraints value) {
    // Rejects null so that the field only becomes unset through clearConstraints.
    if (value == null) {
      throw new NullPointerException();
    }
    constraints_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
   */
  private void setConstraints(
      BookingConstraints.Builder builderForValue) {
    // Stores the result of builderForValue.build(), which runs the builder's own initialization
    // check.
    constraints_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
   */
  private void mergeConstraints(BookingConstraints value) {
    // The identity check against BookingConstraints.getDefaultInstance() avoids building a merged
    // copy of an empty message. Value is stored directly whenever nothing meaningful is there yet.
    if (constraints_ != null &&
        constraints_ != BookingConstraints.getDefaultInstance()) {
      constraints_ =
        BookingConstraints.newBuilder(constraints_).mergeFrom(value).buildPartial();
    } else {
      constraints_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
   */
  private void clearConstraints() {  constraints_ = null;
    
  }

  /**
   * Field 7 uses tag 58, which is (7 << 3) | 2.
   */
  public static final int STATUS_LOG_FIELD_NUMBER = 7;
  /**
   * Null means no status log. hasStatusLog() tests for that, while getStatusLog() substitutes the
   * default instance.
   */
  public RideStatusLog statusLog_;
  /**
   * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
   */
  public boolean hasStatusLog() {
    return statusLog_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
   */
  public RideStatusLog getStatusLog() {
    return statusLog_ == null ? RideStatusLog.getDefaultInstance() : statusLog_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
   */
  private void setStatusLog(RideStatusLog value) {
    // Throws NullPointerException on null and leaves statusLog_ untouched.
    if (value == null) {
      throw new NullPointerException();
    }
    statusLog_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
   */
  private void setStatusLog(
      RideStatusLog.Builder builderForValue) {
    // The status log is built once here; later edits to builderForValue are not seen by this Ride.
    statusLog_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
   */
  private void mergeStatusLog(RideStatusLog value) {
    // When a non-default log is already present, value's set fields are layered over it. Repeated
    // fields are appended according to protobuf merge rules, and singular fields set in value win.
    if (statusLog_ != null &&
        statusLog_ != RideStatusLog.getDefaultInstance()) {
      statusLog_ =
        RideStatusLog.newBuilder(statusLog_).mergeFrom(value).buildPartial();
    } else {
      statusLog_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
   */
  private void clearStatusLog() {  statusLog_ = null;
    
  }

  /**
   * Field 8 is parsed under tag 66, which is (8 << 3) | 2.
   */
  public static final int SUPPLIER_FIELD_NUMBER = 8;
  /**
   * Null until set. Supplier.getDefaultInstance() stands in for reads.
   */
  public Supplier supplier_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
   */
  public boolean hasSupplier() {
    return supplier_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
   */
  public Supplier getSupplier() {
    return supplier_ == null ? Supplier.getDefaultInstance() : supplier_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
   */
  private void setSupplier(Supplier value) {
    // Refuses null before assigning.
    if (value == null) {
      throw new NullPointerException();
    }
    supplier_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
   */
  private void setSupplier(
      Supplier.Builder builderForValue) {
    // Builds builderForValue immediately and stores the result.
    supplier_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
   */
  private void mergeSupplier(Supplier value) {
    // Combines value into an existing non-default supplier; otherwise value becomes the stored
    // supplier unchanged.
    if (supplier_ != null &&
        supplier_ != Supplier.getDefaultInstance()) {
      supplier_ =
        Supplier.newBuilder(supplier_).mergeFrom(value).buildPartial();
    } else {
      supplier_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
   */
  private void clearSupplier() {  supplier_ = null;
    
  }

  /**
   * Field 9 is matched as tag 74, which is (9 << 3) | 2.
   */
  public static final int PASSENGER_FIELD_NUMBER = 9;
  /**
   * Null means no passenger details; the getter returns PassengerDetails' default instance
   * instead.
   */
  public PassengerDetails passenger_;
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
   */
  public boolean hasPassenger() {
    return passenger_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
   */
  public PassengerDetails getPassenger() {
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
   */
  private void setPassenger(PassengerDetails value) {
    // Null is rejected; the stored passenger stays as it was.
    if (value == null) {
      throw new NullPointerException();
    }
    passenger_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
   */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    // Stores the built passenger details, not the builder.
    passenger_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
   */
  private void mergePassenger(PassengerDetails value) {
    // Merges into existing, non-default passenger details, or replaces when there are none.
    if (passenger_ != null &&
        passenger_ != PassengerDetails.getDefaultInstance()) {
      passenger_ =
        PassengerDetails.newBuilder(passenger_).mergeFrom(value).buildPartial();
    } else {
      passenger_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
   */
  private void clearPassenger() {  passenger_ = null;
    
  }

  /**
   * Field 10 is a string parsed under tag 82, which is (10 << 3) | 2.
   */
  public static final int PASSENGER_NOTE_FIELD_NUMBER = 10;
  /**
   * An empty note means unset; the field is never null after construction through these setters.
   */
  public String passengerNote_;
  /**
   * <code>string passenger_note = 10;</code>
   */
  public String getPassengerNote() {
    // Returns "" when no note was given.
    return passengerNote_;
  }
  /**
   * <code>string passenger_note = 10;</code>
   */
  public com.google.protobuf.ByteString getPassengerNoteBytes() {
    // Builds a new UTF-8 ByteString from the note on every call.
    return com.google.protobuf.ByteString.copyFromUtf8(passengerNote_);
  }
  /**
   * <code>string passenger_note = 10;</code>
   */
  private void setPassengerNote(
       String value) {
    // Null notes throw, so an absent note must be expressed as "" or by clearPassengerNote.
    if (value == null) {
    throw new NullPointerException();
  }
  
    passengerNote_ = value;
  }
  /**
   * <code>string passenger_note = 10;</code>
   */
  private void clearPassengerNote() {
    
    // Falls back to the default instance's empty string, which writeTo then skips.
    passengerNote_ = getDefaultInstance().getPassengerNote();
  }
  /**
   * <code>string passenger_note = 10;</code>
   */
  private void setPassengerNoteBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 throws here before the note changes, the same check the parser applies to tag
    // 82.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    passengerNote_ = value.toStringUtf8();
  }

  /**
   * Field 11 is length-delimited under tag 90, which is (11 << 3) | 2.
   */
  public static final int DRIVER_FIELD_NUMBER = 11;
  /**
   * Null when no driver is assigned. getDriver() then returns DriverDetails' default instance.
   */
  public DriverDetails driver_;
  /**
   * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
   */
  public boolean hasDriver() {
    return driver_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
   */
  public DriverDetails getDriver() {
    return driver_ == null ? DriverDetails.getDefaultInstance() : driver_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
   */
  private void setDriver(DriverDetails value) {
    // Rejects null; use clearDriver to remove a driver.
    if (value == null) {
      throw new NullPointerException();
    }
    driver_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
   */
  private void setDriver(
      DriverDetails.Builder builderForValue) {
    // Builds the driver details at call time and stores only the result.
    driver_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
   */
  private void mergeDriver(DriverDetails value) {
    // An existing, non-default driver absorbs value's set fields; otherwise value is stored
    // directly.
    if (driver_ != null &&
        driver_ != DriverDetails.getDefaultInstance()) {
      driver_ =
        DriverDetails.newBuilder(driver_).mergeFrom(value).buildPartial();
    } else {
      driver_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
   */
  private void clearDriver() {  driver_ = null;
    
  }

  /**
   * Field 12 uses tag 98, which is (12 << 3) | 2.
   */
  public static final int VEHICLE_FIELD_NUMBER = 12;
  /**
   * Null means no vehicle. Reads fall back to Vehicle.getDefaultInstance().
   */
  public Vehicle vehicle_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
   */
  public boolean hasVehicle() {
    return vehicle_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
   */
  public Vehicle getVehicle() {
    return vehicle_ == null ? Vehicle.getDefaultInstance() : vehicle_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
   */
  private void setVehicle(Vehicle value) {
    // Null throws before the field is touched.
    if (value == null) {
      throw new NullPointerException();
    }
    vehicle_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
   */
  private void setVehicle(
      Vehicle.Builder builderForValue) {
    // Keeps the built Vehicle only.
    vehicle_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
   */
  private void mergeVehicle(Vehicle value) {
    // Merges into a vehicle already set to something other than the shared default; otherwise
    // value replaces the field.
    if (vehicle_ != null &&
        vehicle_ != Vehicle.getDefaultInstance()) {
      vehicle_ =
        Vehicle.newBuilder(vehicle_).mergeFrom(value).buildPartial();
    } else {
      vehicle_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
   */
  private void clearVehicle() {  vehicle_ = null;
    
  }

  /**
   * Field 13 is an enum sent as a varint, so its tag is 104, which is (13 << 3) | 0.
   */
  public static final int CANCELLATION_POLICY_FIELD_NUMBER = 13;
  /**
   * The field is kept as the raw wire number rather than the enum constant, so numbers that have
   * no CancellationPolicy constant survive a parse-and-write round trip.
   */
  public int cancellationPolicy_;
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
   */
  public int getCancellationPolicyValue() {
    // Exposes the stored number unchanged, including numbers that getCancellationPolicy() would
    // report as UNRECOGNIZED.
    return cancellationPolicy_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
   */
  public RideOffer.CancellationPolicy getCancellationPolicy() {
    // forNumber returns null for a number with no constant. That case is mapped to UNRECOGNIZED so
    // callers never receive null, while the raw number stays available from
    // getCancellationPolicyValue().
    RideOffer.CancellationPolicy result = RideOffer.CancellationPolicy.forNumber(cancellationPolicy_);
    return result == null ? RideOffer.CancellationPolicy.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
   */
  private void setCancellationPolicyValue(int value) {
      // Stores any int without checking it against the enum. This is the path for carrying numbers
      // that have no constant.
      cancellationPolicy_ = value;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
   */
  private void setCancellationPolicy(RideOffer.CancellationPolicy value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Keeps only the constant's number, so reading the field back goes through forNumber again.
    cancellationPolicy_ = value.getNumber();
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
   */
  private void clearCancellationPolicy() {
    
    // Resets the raw value to 0, the value the VISIT merge treats as absent.
    cancellationPolicy_ = 0;
  }

  /**
   * Field 14 is parsed as tag 114, which is (14 << 3) | 2.
   */
  public static final int CANCELLATION_INFO_FIELD_NUMBER = 14;
  /**
   * Null when there is no cancellation info. The getter substitutes CancellationInfo's default
   * instance.
   */
  public CancellationInfo cancellationInfo_;
  /**
   * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
   */
  public boolean hasCancellationInfo() {
    return cancellationInfo_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
   */
  public CancellationInfo getCancellationInfo() {
    return cancellationInfo_ == null ? CancellationInfo.getDefaultInstance() : cancellationInfo_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
   */
  private void setCancellationInfo(CancellationInfo value) {
    // Null is rejected with NullPointerException and nothing changes.
    if (value == null) {
      throw new NullPointerException();
    }
    cancellationInfo_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
   */
  private void setCancellationInfo(
      CancellationInfo.Builder builderForValue) {
    // Stores the built CancellationInfo.
    cancellationInfo_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
   */
  private void mergeCancellationInfo(CancellationInfo value) {
    // Layers value over existing, non-default cancellation info, or stores value as is when there
    // is none.
    if (cancellationInfo_ != null &&
        cancellationInfo_ != CancellationInfo.getDefaultInstance()) {
      cancellationInfo_ =
        CancellationInfo.newBuilder(cancellationInfo_).mergeFrom(value).buildPartial();
    } else {
      cancellationInfo_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
   */
  private void clearCancellationInfo() {  cancellationInfo_ = null;
    
  }

  /**
   * Field 15 is a varint boolean with tag 120, which is (15 << 3) | 0, still a single byte.
   */
  public static final int CANCELLATION_REQUEST_RECEIVED_BUT_NOT_ALLOWED_FIELD_NUMBER = 15;
  /**
   * false is the default and is never written, so false and unset read back the same.
   */
  public boolean cancellationRequestReceivedButNotAllowed_;
  /**
   * <code>bool cancellation_request_received_but_not_allowed = 15;</code>
   */
  public boolean getCancellationRequestReceivedButNotAllowed() {
    // Returns false for both an unset and an explicitly false value.
    return cancellationRequestReceivedButNotAllowed_;
  }
  /**
   * <code>bool cancellation_request_received_but_not_allowed = 15;</code>
   */
  private void setCancellationRequestReceivedButNotAllowed(boolean value) {
    
    // Only true changes what writeTo emits; setting false is the same as clearing.
    cancellationRequestReceivedButNotAllowed_ = value;
  }
  /**
   * <code>bool cancellation_request_received_but_not_allowed = 15;</code>
   */
  private void clearCancellationRequestReceivedButNotAllowed() {
    
    // Clearing stores false, the default.
    cancellationRequestReceivedButNotAllowed_ = false;
  }

  /**
   * Field 16 has tag 130, which is (16 << 3) | 2. From field 16 on, the tag no longer fits in one
   * seven-bit varint byte, so it takes two bytes on the wire.
   */
  public static final int PRICE_FIELD_NUMBER = 16;
  /**
   * Null means no final price; hasPrice() tests this, and getPrice() returns Price's default
   * instance instead.
   */
  public Price price_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
   */
  public boolean hasPrice() {
    return price_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
   */
  public Price getPrice() {
    return price_ == null ? Price.getDefaultInstance() : price_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
   */
  private void setPrice(Price value) {
    // Null throws before assignment.
    if (value == null) {
      throw new NullPointerException();
    }
    price_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
   */
  private void setPrice(
      Price.Builder builderForValue) {
    // Builds the price immediately and stores the result.
    price_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
   */
  private void mergePrice(Price value) {
    // Merges into a stored, non-default price; otherwise value becomes the stored price.
    if (price_ != null &&
        price_ != Price.getDefaultInstance()) {
      price_ =
        Price.newBuilder(price_).mergeFrom(value).buildPartial();
    } else {
      price_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
   */
  private void clearPrice() {  price_ = null;
    
  }

  /**
   * Field 17 is a string under tag 138, which is (17 << 3) | 2, two bytes on the wire.
   */
  public static final int APP_ID_FIELD_NUMBER = 17;
  /**
   * An empty string stands for no app id.
   */
  public String appId_;
  /**
   * <code>string app_id = 17;</code>
   */
  public String getAppId() {
    return appId_;
  }
  /**
   * <code>string app_id = 17;</code>
   */
  public com.google.protobuf.ByteString getAppIdBytes() {
    // Encodes the app id to a new UTF-8 ByteString on every call.
    return com.google.protobuf.ByteString.copyFromUtf8(appId_);
  }
  /**
   * <code>string app_id = 17;</code>
   */
  private void setAppId(
       String value) {
    // Rejects null before assigning.
    if (value == null) {
    throw new NullPointerException();
  }
  
    appId_ = value;
  }
  /**
   * <code>string app_id = 17;</code>
   */
  private void clearAppId() {
    
    // Restores the default instance's empty string.
    appId_ = getDefaultInstance().getAppId();
  }
  /**
   * <code>string app_id = 17;</code>
   */
  private void setAppIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on bytes that are not valid UTF-8 and leaves appId_ unchanged.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    appId_ = value.toStringUtf8();
  }

  /**
   * Field 18 is parsed under tag 146, which is (18 << 3) | 2.
   */
  public static final int CONFIRMED_PICKUP_POINT_FIELD_NUMBER = 18;
  /**
   * Null until a pickup point is confirmed; reads fall back to Point's default instance.
   */
  public Point confirmedPickupPoint_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
   */
  public boolean hasConfirmedPickupPoint() {
    return confirmedPickupPoint_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
   */
  public Point getConfirmedPickupPoint() {
    return confirmedPickupPoint_ == null ? Point.getDefaultInstance() : confirmedPickupPoint_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
   */
  private void setConfirmedPickupPoint(Point value) {
    // Rejects null; clearConfirmedPickupPoint is the way to unset.
    if (value == null) {
      throw new NullPointerException();
    }
    confirmedPickupPoint_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
   */
  private void setConfirmedPickupPoint(
      Point.Builder builderForValue) {
    // Stores the built Point.
    confirmedPickupPoint_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
   */
  private void mergeConfirmedPickupPoint(Point value) {
    // Merges into an existing, non-default point, or stores value directly when none is set.
    if (confirmedPickupPoint_ != null &&
        confirmedPickupPoint_ != Point.getDefaultInstance()) {
      confirmedPickupPoint_ =
        Point.newBuilder(confirmedPickupPoint_).mergeFrom(value).buildPartial();
    } else {
      confirmedPickupPoint_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
   */
  private void clearConfirmedPickupPoint() {  confirmedPickupPoint_ = null;
    
  }

  /**
   * Field 19 is an enum varint with tag 152, which is (19 << 3) | 0.
   */
  public static final int PAYMENT_FLOW_FIELD_NUMBER = 19;
  /**
   * Stored as the raw number so values unknown to PaymentFlow are kept rather than lost.
   */
  public int paymentFlow_;
  /**
   * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
   */
  public int getPaymentFlowValue() {
    // Returns the raw number even when it has no PaymentFlow constant.
    return paymentFlow_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
   */
  public PaymentFlow getPaymentFlow() {
    // An unknown number makes forNumber return null, which is reported as UNRECOGNIZED instead.
    PaymentFlow result = PaymentFlow.forNumber(paymentFlow_);
    return result == null ? PaymentFlow.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
   */
  private void setPaymentFlowValue(int value) {
      // Accepts any int without validation.
      paymentFlow_ = value;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
   */
  private void setPaymentFlow(PaymentFlow value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Stores the constant's wire number.
    paymentFlow_ = value.getNumber();
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
   */
  private void clearPaymentFlow() {
    
    // Resets the raw value to 0.
    paymentFlow_ = 0;
  }

  /**
   * Field 20 reuses the Route type under tag 162, which is (20 << 3) | 2. It is held apart from
   * route_ on field 3, and each has its own presence.
   */
  public static final int REQUESTED_ROUTE_FIELD_NUMBER = 20;
  /**
   * Null when no requested route is present. getRequestedRoute() returns Route's default instance
   * instead.
   */
  public Route requestedRoute_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
   */
  public boolean hasRequestedRoute() {
    return requestedRoute_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
   */
  public Route getRequestedRoute() {
    return requestedRoute_ == null ? Route.getDefaultInstance() : requestedRoute_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
   */
  private void setRequestedRoute(Route value) {
    // Null throws and requestedRoute_ is left as it was.
    if (value == null) {
      throw new NullPointerException();
    }
    requestedRoute_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
   */
  private void setRequestedRoute(
      Route.Builder builderForValue) {
    // Keeps only the built Route.
    requestedRoute_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
   */
  private void mergeRequestedRoute(Route value) {
    // Merges into an existing, non-default requested route; otherwise value is stored as is.
    if (requestedRoute_ != null &&
        requestedRoute_ != Route.getDefaultInstance()) {
      requestedRoute_ =
        Route.newBuilder(requestedRoute_).mergeFrom(value).buildPartial();
    } else {
      requestedRoute_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
   */
  private void clearRequestedRoute() {  requestedRoute_ = null;
    
  }

  /**
   * Field 21 is the last field and is a string, with tag 170, which is (21 << 3) | 2.
   */
  public static final int TIMEZONE_FIELD_NUMBER = 21;
  /**
   * An empty string means no timezone was given.
   */
  public String timezone_;
  /**
   * <code>string timezone = 21;</code>
   */
  public String getTimezone() {
    return timezone_;
  }
  /**
   * <code>string timezone = 21;</code>
   */
  public com.google.protobuf.ByteString getTimezoneBytes() {
    // Encodes the timezone to a new UTF-8 ByteString on every call.
    return com.google.protobuf.ByteString.copyFromUtf8(timezone_);
  }
  /**
   * <code>string timezone = 21;</code>
   */
  private void setTimezone(
       String value) {
    // Rejects null before assigning.
    if (value == null) {
    throw new NullPointerException();
  }
  
    timezone_ = value;
  }
  /**
   * <code>string timezone = 21;</code>
   */
  private void clearTimezone() {
    
    // Restores the empty default.
    timezone_ = getDefaultInstance().getTimezone();
  }
  /**
   * <code>string timezone = 21;</code>
   */
  private void setTimezoneBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on invalid UTF-8 before timezone_ changes.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    timezone_ = value.toStringUtf8();
  }

  /**
   * Writes fields in ascending field-number order and leaves out each one at its default: empty
   * strings, 0L, false, null messages, and enum values equal to the constants tested below.
   * getSerializedSize applies the same conditions field by field, so the length it reports matches
   * the bytes written here.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!userId_.isEmpty()) {
      output.writeString(1, getUserId());
    }
    if (!rideId_.isEmpty()) {
      output.writeString(2, getRideId());
    }
    if (route_ != null) {
      // Inside the null check, getRoute() returns route_ itself, so only a route that is actually
      // set is written.
      output.writeMessage(3, getRoute());
    }
    // A prebook time of 0 is skipped, so a reader sees the field as unset and gets 0 back anyway.
    if (prebookPickupTimeMs_ != 0L) {
      output.writeInt64(4, prebookPickupTimeMs_);
    }
    if (bookingEstimatedPrice_ != null) {
      output.writeMessage(5, getBookingEstimatedPrice());
    }
    if (constraints_ != null) {
      output.writeMessage(6, getConstraints());
    }
    if (statusLog_ != null) {
      output.writeMessage(7, getStatusLog());
    }
    if (supplier_ != null) {
      output.writeMessage(8, getSupplier());
    }
    if (passenger_ != null) {
      output.writeMessage(9, getPassenger());
    }
    if (!passengerNote_.isEmpty()) {
      output.writeString(10, getPassengerNote());
    }
    if (driver_ != null) {
      output.writeMessage(11, getDriver());
    }
    if (vehicle_ != null) {
      output.writeMessage(12, getVehicle());
    }
    // Writes the raw int rather than the enum, so a number with no constant is sent out unchanged.
    // Any value other than UNKNOWN_CANCEL_POLICY's number is written.
    if (cancellationPolicy_ != RideOffer.CancellationPolicy.UNKNOWN_CANCEL_POLICY.getNumber()) {
      output.writeInt32(13, cancellationPolicy_);
    }
    if (cancellationInfo_ != null) {
      output.writeMessage(14, getCancellationInfo());
    }
    // Only true is written, because false is the default.
    if (cancellationRequestReceivedButNotAllowed_) {
      output.writeBool(15, cancellationRequestReceivedButNotAllowed_);
    }
    if (price_ != null) {
      output.writeMessage(16, getPrice());
    }
    if (!appId_.isEmpty()) {
      output.writeString(17, getAppId());
    }
    if (confirmedPickupPoint_ != null) {
      output.writeMessage(18, getConfirmedPickupPoint());
    }
    // Omitted when the flow equals OFFLINE_PAYMENT's number; any other raw number, recognized or
    // not, is written.
    if (paymentFlow_ != PaymentFlow.OFFLINE_PAYMENT.getNumber()) {
      output.writeInt32(19, paymentFlow_);
    }
    if (requestedRoute_ != null) {
      output.writeMessage(20, getRequestedRoute());
    }
    if (!timezone_.isEmpty()) {
      output.writeString(21, getTimezone());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is inherited from GeneratedMessageLite, and -1 marks it as not yet
    // computed. Any other value is returned at once without walking the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each present field adds its tag size plus its payload size. For example, a user id of 3
    // ASCII characters costs 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
    size = 0;
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getUserId());
    }
    if (!rideId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getRideId());
    }
    if (route_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getRoute());
    }
    if (prebookPickupTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, prebookPickupTimeMs_);
    }
    if (bookingEstimatedPrice_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getBookingEstimatedPrice());
    }
    if (constraints_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getConstraints());
    }
    if (statusLog_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getStatusLog());
    }
    if (supplier_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getSupplier());
    }
    if (passenger_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, getPassenger());
    }
    if (!passengerNote_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(10, getPassengerNote());
    }
    if (driver_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, getDriver());
    }
    if (vehicle_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, getVehicle());
    }
    if (cancellationPolicy_ != RideOffer.CancellationPolicy.UNKNOWN_CANCEL_POLICY.getNumber()) {
      // computeEnumSize here and writeInt32 in writeTo both produce a plain varint of the int, so
      // the computed size matches the written bytes, including for unknown numbers.
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(13, cancellationPolicy_);
    }
    if (cancellationInfo_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, getCancellationInfo());
    }
    if (cancellationRequestReceivedButNotAllowed_) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(15, cancellationRequestReceivedButNotAllowed_);
    }
    if (price_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(16, getPrice());
    }
    if (!appId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(17, getAppId());
    }
    if (confirmedPickupPoint_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(18, getConfirmedPickupPoint());
    }
    if (paymentFlow_ != PaymentFlow.OFFLINE_PAYMENT.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(19, paymentFlow_);
    }
    if (requestedRoute_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(20, getRequestedRoute());
    }
    if (!timezone_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(21, getTimezone());
    }
    // Caching the total spares later calls, such as from an enclosing message, from walking every
    // nested message again.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload hands DEFAULT_INSTANCE to a GeneratedMessageLite helper. The helper
   * fills a fresh instance through the MERGE_FROM_STREAM case and throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static Ride parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Ride parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Ride itself is not an extendable message, so the registry only matters to the parsers of
    // nested messages that read it.
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Ride parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    // Parses the whole array as one message.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Ride parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Ride parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    // Reads from the stream's current position until tag 0 or an end-group tag ends the message.
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Ride parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Ride parseFrom(InputStream input)
      throws IOException {
    // Reads the InputStream to its end as a single message, so it cannot pick one message out of
    // several written back to back.
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Ride parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Ride parseDelimitedFrom(InputStream input)
      throws IOException {
    // Expects a varint byte-length prefix before the message bytes, so several messages can share
    // one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Ride parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from an empty Ride. DEFAULT_INSTANCE is only the prototype, and the builder works on
    // its own mutable instance.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Ride prototype) {
    // Merging the prototype into an empty builder copies every field that is set on the prototype,
    // giving an editable copy. The cast narrows the result of the inherited mergeFrom back to this
    // Builder type.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Holds one mutable Ride in the inherited instance field. Getters read it directly, and each
   * setter first calls copyOnWrite so an earlier build() result is never changed, then calls the
   * matching private setter on Ride.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Ride, Builder> implements
      RideOrBuilder {
    
    private Builder() {
      // The superclass obtains the mutable instance through the NEW_MUTABLE_INSTANCE case of
      // dynamicMethod, so the shared DEFAULT_INSTANCE itself is never written to.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string user_id = 1;</code>
     */
    public String getUserId() {
      // Reads go straight to the wrapped instance without copying, so they reflect every setter
      // call made so far.
      return instance.getUserId();
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public com.google.protobuf.ByteString getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public Builder setUserId(
        String value) {
      // copyOnWrite runs first: if build() has already returned the wrapped instance, it is copied
      // before the change, so that earlier result keeps its values.
      copyOnWrite();
      // The null check happens in Ride.setUserId. On NullPointerException the builder's instance
      // keeps its previous user id.
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // UTF-8 validation happens inside Ride.setUserIdBytes, after the copy, so a rejected value
      // leaves the builder's data unchanged.
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <code>string ride_id = 2;</code>
     */
    public String getRideId() {
      return instance.getRideId();
    }
    /**
     * <code>string ride_id = 2;</code>
     */
    public com.google.protobuf.ByteString getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <code>string ride_id = 2;</code>
     */
    public Builder setRideId(
        String value) {
      copyOnWrite();
      // Returns this so calls chain, for example newBuilder().setUserId(a).setRideId(b).build().
      instance.setRideId(value);
      return this;
    }
    /**
     * <code>string ride_id = 2;</code>
     */
    public Builder clearRideId() {
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <code>string ride_id = 2;</code>
     */
    public Builder setRideIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public boolean hasRoute() {
      return instance.hasRoute();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Route getRoute() {
      return instance.getRoute();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Builder setRoute(Route value) {
      copyOnWrite();
      // Stores the given Route object itself in the builder's instance; nothing is copied.
      instance.setRoute(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Builder setRoute(
        Route.Builder builderForValue) {
      copyOnWrite();
      // Passes the nested builder down so Ride.setRoute builds it at this moment.
      instance.setRoute(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Builder mergeRoute(Route value) {
      copyOnWrite();
      // Uses Ride.mergeRoute: an existing non-default route absorbs value, otherwise value
      // replaces the field.
      instance.mergeRoute(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Builder clearRoute() {  copyOnWrite();
      // After clearing, hasRoute() on this builder and on the next build() result returns false.
      instance.clearRoute();
      return this;
    }

    /**
     * <code>int64 prebook_pickup_time_ms = 4;</code>
     */
    public long getPrebookPickupTimeMs() {
      return instance.getPrebookPickupTimeMs();
    }
    /**
     * <code>int64 prebook_pickup_time_ms = 4;</code>
     */
    public Builder setPrebookPickupTimeMs(long value) {
      copyOnWrite();
      // Copies on write, then stores the long; 0 is allowed and counts as unset.
      instance.setPrebookPickupTimeMs(value);
      return this;
    }
    /**
     * <code>int64 prebook_pickup_time_ms = 4;</code>
     */
    public Builder clearPrebookPickupTimeMs() {
      copyOnWrite();
      instance.clearPrebookPickupTimeMs();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
     */
    public boolean hasBookingEstimatedPrice() {
      return instance.hasBookingEstimatedPrice();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
     */
    public PriceEstimate getBookingEstimatedPrice() {
      return instance.getBookingEstimatedPrice();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
     */
    public Builder setBookingEstimatedPrice(PriceEstimate value) {
      copyOnWrite();
      // Forwards to the private setter, which rejects null.
      instance.setBookingEstimatedPrice(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
     */
    public Builder setBookingEstimatedPrice(
        PriceEstimate.Builder builderForValue) {
      copyOnWrite();
      instance.setBookingEstimatedPrice(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
     */
    public Builder mergeBookingEstimatedPrice(PriceEstimate value) {
      copyOnWrite();
      // Merges the estimate into the one already in the builder, if any.
      instance.mergeBookingEstimatedPrice(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate booking_estimated_price = 5;</code>
     */
    public Builder clearBookingEstimatedPrice() {  copyOnWrite();
      instance.clearBookingEstimatedPrice();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
     */
    public boolean hasConstraints() {
      return instance.hasConstraints();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
     */
    public BookingConstraints getConstraints() {
      return instance.getConstraints();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
     */
    public Builder setConstraints(BookingConstraints value) {
      copyOnWrite();
      // Copy-on-write, then Ride.setConstraints, which throws on null.
      instance.setConstraints(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
     */
    public Builder setConstraints(
        BookingConstraints.Builder builderForValue) {
      copyOnWrite();
      instance.setConstraints(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
     */
    public Builder mergeConstraints(BookingConstraints value) {
      copyOnWrite();
      // Merging lets callers add constraints in several steps without rebuilding the whole
      // message.
      instance.mergeConstraints(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.BookingConstraints constraints = 6;</code>
     */
    public Builder clearConstraints() {  copyOnWrite();
      instance.clearConstraints();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
     */
    public boolean hasStatusLog() {
      return instance.hasStatusLog();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
     */
    public RideStatusLog getStatusLog() {
      return instance.getStatusLog();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
     */
    public Builder setStatusLog(RideStatusLog value) {
      copyOnWrite();
      // Stores the status log after the copy-on-write step.
      instance.setStatusLog(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
     */
    public Builder setStatusLog(
        RideStatusLog.Builder builderForValue) {
      copyOnWrite();
      instance.setStatusLog(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
     */
    public Builder mergeStatusLog(RideStatusLog value) {
      copyOnWrite();
      // Merges into any status log already held by this builder.
      instance.mergeStatusLog(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideStatusLog status_log = 7;</code>
     */
    public Builder clearStatusLog() {  copyOnWrite();
      instance.clearStatusLog();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
     */
    public boolean hasSupplier() {
      return instance.hasSupplier();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
     */
    public Supplier getSupplier() {
      return instance.getSupplier();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
     */
    public Builder setSupplier(Supplier value) {
      copyOnWrite();
      // Sets the supplier on the builder's own instance.
      instance.setSupplier(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
     */
    public Builder setSupplier(
        Supplier.Builder builderForValue) {
      copyOnWrite();
      instance.setSupplier(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
     */
    public Builder mergeSupplier(Supplier value) {
      copyOnWrite();
      // Combines value with the supplier already set, or stores it when none is.
      instance.mergeSupplier(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 8;</code>
     */
    public Builder clearSupplier() {  copyOnWrite();
      instance.clearSupplier();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
     */
    public boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
     */
    public PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
     */
    public Builder setPassenger(PassengerDetails value) {
      copyOnWrite();
      // Sets passenger details; null throws inside Ride.setPassenger.
      instance.setPassenger(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
     */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setPassenger(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
     */
    public Builder mergePassenger(PassengerDetails value) {
      copyOnWrite();
      // Merges passenger details into those already held.
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 9;</code>
     */
    public Builder clearPassenger() {  copyOnWrite();
      instance.clearPassenger();
      return this;
    }

    /**
     * <code>string passenger_note = 10;</code>
     */
    public String getPassengerNote() {
      return instance.getPassengerNote();
    }
    /**
     * <code>string passenger_note = 10;</code>
     */
    public com.google.protobuf.ByteString getPassengerNoteBytes() {
      return instance.getPassengerNoteBytes();
    }
    /**
     * <code>string passenger_note = 10;</code>
     */
    public Builder setPassengerNote(
        String value) {
      copyOnWrite();
      // Stores the note after copying on write; null throws.
      instance.setPassengerNote(value);
      return this;
    }
    /**
     * <code>string passenger_note = 10;</code>
     */
    public Builder clearPassengerNote() {
      copyOnWrite();
      instance.clearPassengerNote();
      return this;
    }
    /**
     * <code>string passenger_note = 10;</code>
     */
    public Builder setPassengerNoteBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // The bytes must be valid UTF-8, or Ride.setPassengerNoteBytes throws.
      instance.setPassengerNoteBytes(value);
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
     */
    public boolean hasDriver() {
      return instance.hasDriver();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
     */
    public DriverDetails getDriver() {
      return instance.getDriver();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
     */
    public Builder setDriver(DriverDetails value) {
      copyOnWrite();
      // Stores the driver after copying on write.
      instance.setDriver(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
     */
    public Builder setDriver(
        DriverDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setDriver(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
     */
    public Builder mergeDriver(DriverDetails value) {
      copyOnWrite();
      // Merges into a driver already set in this builder.
      instance.mergeDriver(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.DriverDetails driver = 11;</code>
     */
    public Builder clearDriver() {  copyOnWrite();
      instance.clearDriver();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
     */
    public boolean hasVehicle() {
      return instance.hasVehicle();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
     */
    public Vehicle getVehicle() {
      return instance.getVehicle();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
     */
    public Builder setVehicle(Vehicle value) {
      copyOnWrite();
      // Sets the vehicle; null is rejected inside Ride.
      instance.setVehicle(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
     */
    public Builder setVehicle(
        Vehicle.Builder builderForValue) {
      copyOnWrite();
      instance.setVehicle(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
     */
    public Builder mergeVehicle(Vehicle value) {
      copyOnWrite();
      // Merges value into any vehicle already held.
      instance.mergeVehicle(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Vehicle vehicle = 12;</code>
     */
    public Builder clearVehicle() {  copyOnWrite();
      instance.clearVehicle();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
     */
    public int getCancellationPolicyValue() {
      return instance.getCancellationPolicyValue();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
     */
    public Builder setCancellationPolicyValue(int value) {
      copyOnWrite();
      // Stores the raw number unchecked, so it can carry values that have no CancellationPolicy
      // constant.
      instance.setCancellationPolicyValue(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
     */
    public RideOffer.CancellationPolicy getCancellationPolicy() {
      // Maps the stored number to a constant, or to UNRECOGNIZED when there is none.
      return instance.getCancellationPolicy();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
     */
    public Builder setCancellationPolicy(RideOffer.CancellationPolicy value) {
      copyOnWrite();
      // Stores the constant's number after the copy-on-write step.
      instance.setCancellationPolicy(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 13;</code>
     */
    public Builder clearCancellationPolicy() {
      copyOnWrite();
      instance.clearCancellationPolicy();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
     */
    public boolean hasCancellationInfo() {
      return instance.hasCancellationInfo();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
     */
    public CancellationInfo getCancellationInfo() {
      return instance.getCancellationInfo();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
     */
    public Builder setCancellationInfo(CancellationInfo value) {
      copyOnWrite();
      // Sets cancellation info; null throws.
      instance.setCancellationInfo(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
     */
    public Builder setCancellationInfo(
        CancellationInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setCancellationInfo(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
     */
    public Builder mergeCancellationInfo(CancellationInfo value) {
      copyOnWrite();
      // Merges into existing cancellation info when present.
      instance.mergeCancellationInfo(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.CancellationInfo cancellation_info = 14;</code>
     */
    public Builder clearCancellationInfo() {  copyOnWrite();
      instance.clearCancellationInfo();
      return this;
    }

    /**
     * <code>bool cancellation_request_received_but_not_allowed = 15;</code>
     */
    public boolean getCancellationRequestReceivedButNotAllowed() {
      return instance.getCancellationRequestReceivedButNotAllowed();
    }
    /**
     * <code>bool cancellation_request_received_but_not_allowed = 15;</code>
     */
    public Builder setCancellationRequestReceivedButNotAllowed(boolean value) {
      copyOnWrite();
      // Setting false has the same effect on output as clearing, since false is never written.
      instance.setCancellationRequestReceivedButNotAllowed(value);
      return this;
    }
    /**
     * <code>bool cancellation_request_received_but_not_allowed = 15;</code>
     */
    public Builder clearCancellationRequestReceivedButNotAllowed() {
      copyOnWrite();
      instance.clearCancellationRequestReceivedButNotAllowed();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
     */
    public boolean hasPrice() {
      return instance.hasPrice();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
     */
    public Price getPrice() {
      return instance.getPrice();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
     */
    public Builder setPrice(Price value) {
      copyOnWrite();
      // Stores the price after copy-on-write.
      instance.setPrice(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
     */
    public Builder setPrice(
        Price.Builder builderForValue) {
      copyOnWrite();
      instance.setPrice(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
     */
    public Builder mergePrice(Price value) {
      copyOnWrite();
      // Merges into a price already set in the builder.
      instance.mergePrice(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price price = 16;</code>
     */
    public Builder clearPrice() {  copyOnWrite();
      instance.clearPrice();
      return this;
    }

    /**
     * <code>string app_id = 17;</code>
     */
    public String getAppId() {
      return instance.getAppId();
    }
    /**
     * <code>string app_id = 17;</code>
     */
    public com.google.protobuf.ByteString getAppIdBytes() {
      return instance.getAppIdBytes();
    }
    /**
     * <code>string app_id = 17;</code>
     */
    public Builder setAppId(
        String value) {
      copyOnWrite();
      // Sets the app id; null throws in Ride.setAppId.
      instance.setAppId(value);
      return this;
    }
    /**
     * <code>string app_id = 17;</code>
     */
    public Builder clearAppId() {
      copyOnWrite();
      instance.clearAppId();
      return this;
    }
    /**
     * <code>string app_id = 17;</code>
     */
    public Builder setAppIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 throws in Ride.setAppIdBytes.
      instance.setAppIdBytes(value);
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
     */
    public boolean hasConfirmedPickupPoint() {
      return instance.hasConfirmedPickupPoint();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
     */
    public Point getConfirmedPickupPoint() {
      return instance.getConfirmedPickupPoint();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
     */
    public Builder setConfirmedPickupPoint(Point value) {
      copyOnWrite();
      // Stores the confirmed pickup point.
      instance.setConfirmedPickupPoint(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
     */
    public Builder setConfirmedPickupPoint(
        Point.Builder builderForValue) {
      copyOnWrite();
      instance.setConfirmedPickupPoint(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
     */
    public Builder mergeConfirmedPickupPoint(Point value) {
      copyOnWrite();
      // Merges into a pickup point already held.
      instance.mergeConfirmedPickupPoint(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Point confirmed_pickup_point = 18;</code>
     */
    public Builder clearConfirmedPickupPoint() {  copyOnWrite();
      instance.clearConfirmedPickupPoint();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
     */
    public int getPaymentFlowValue() {
      return instance.getPaymentFlowValue();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
     */
    public Builder setPaymentFlowValue(int value) {
      copyOnWrite();
      // Stores the raw payment flow number without checking it.
      instance.setPaymentFlowValue(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
     */
    public PaymentFlow getPaymentFlow() {
      return instance.getPaymentFlow();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
     */
    public Builder setPaymentFlow(PaymentFlow value) {
      copyOnWrite();
      // Stores the PaymentFlow constant's number.
      instance.setPaymentFlow(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PaymentFlow payment_flow = 19;</code>
     */
    public Builder clearPaymentFlow() {
      copyOnWrite();
      instance.clearPaymentFlow();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
     */
    public boolean hasRequestedRoute() {
      return instance.hasRequestedRoute();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
     */
    public Route getRequestedRoute() {
      return instance.getRequestedRoute();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
     */
    public Builder setRequestedRoute(Route value) {
      copyOnWrite();
      // Sets the requested route, separate from the route on field 3.
      instance.setRequestedRoute(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
     */
    public Builder setRequestedRoute(
        Route.Builder builderForValue) {
      copyOnWrite();
      instance.setRequestedRoute(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
     */
    public Builder mergeRequestedRoute(Route value) {
      copyOnWrite();
      // Merges into any requested route already held.
      instance.mergeRequestedRoute(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 20;</code>
     */
    public Builder clearRequestedRoute() {  copyOnWrite();
      instance.clearRequestedRoute();
      return this;
    }

    /**
     * <code>string timezone = 21;</code>
     */
    public String getTimezone() {
      return instance.getTimezone();
    }
    /**
     * <code>string timezone = 21;</code>
     */
    public com.google.protobuf.ByteString getTimezoneBytes() {
      return instance.getTimezoneBytes();
    }
    /**
     * <code>string timezone = 21;</code>
     */
    public Builder setTimezone(
        String value) {
      copyOnWrite();
      // Sets the timezone; null throws in Ride.setTimezone.
      instance.setTimezone(value);
      return this;
    }
    /**
     * <code>string timezone = 21;</code>
     */
    public Builder clearTimezone() {
      copyOnWrite();
      instance.clearTimezone();
      return this;
    }
    /**
     * <code>string timezone = 21;</code>
     */
    public Builder setTimezoneBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 makes Ride.setTimezoneBytes throw, leaving the builder's timezone unchanged.
      instance.setTimezoneBytes(value);
      return this;
    }
  }

  
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // GeneratedMessageLite calls this dispatcher for every per-type operation. Any method value
    // with no case here reaches the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Gives builders, copyOnWrite and the parser a blank instance whose strings are already
        // empty.
        return new Ride();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Ride has no list or map fields to freeze, so there is nothing to do here.
        return null;
      }
      case NEW_BUILDER: {
        // Lets the superclass create builders without calling the private constructor itself.
        return new Builder();
      }
      // One routine serves whichever visitor the library passes, such as merging or comparing.
      // Each visitX call receives whether this field and other's field are present, plus both
      // values, and returns the value to keep. Presence means non-empty for strings, non-zero for
      // the long and the enum ints, and true for the boolean.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Ride other = (Ride) arg1;
        userId_ = visitor.visitString(
            !userId_.isEmpty(),
            userId_, !other.userId_.isEmpty(),
            other.userId_);
        rideId_ = visitor.visitString(
            !rideId_.isEmpty(),
            rideId_, !other.rideId_.isEmpty(),
            other.rideId_);
        // Messages get no presence flags; the visitor checks for null itself. A merging visitor
        // combines two set messages instead of replacing one with the other.
        route_ = visitor.visitMessage(route_, other.route_);
        prebookPickupTimeMs_ = visitor.visitLong(
            prebookPickupTimeMs_ != 0L,
            prebookPickupTimeMs_, other.prebookPickupTimeMs_ != 0L,
            other.prebookPickupTimeMs_);
        bookingEstimatedPrice_ = visitor.visitMessage(bookingEstimatedPrice_, other.bookingEstimatedPrice_);
        constraints_ = visitor.visitMessage(constraints_, other.constraints_);
        statusLog_ = visitor.visitMessage(statusLog_, other.statusLog_);
        supplier_ = visitor.visitMessage(supplier_, other.supplier_);
        passenger_ = visitor.visitMessage(passenger_, other.passenger_);
        passengerNote_ = visitor.visitString(
            !passengerNote_.isEmpty(),
            passengerNote_, !other.passengerNote_.isEmpty(),
            other.passengerNote_);
        driver_ = visitor.visitMessage(driver_, other.driver_);
        vehicle_ = visitor.visitMessage(vehicle_, other.vehicle_);
        // For enums, presence is any non-zero raw number, whether or not it has a constant.
        cancellationPolicy_ = visitor.visitInt(cancellationPolicy_ != 0,
            cancellationPolicy_, other.cancellationPolicy_ != 0,
            other.cancellationPolicy_);
        cancellationInfo_ = visitor.visitMessage(cancellationInfo_, other.cancellationInfo_);
        // The boolean passes its own value as its presence flag, so false counts as absent. A
        // merge can therefore turn false into true but never true into false.
        cancellationRequestReceivedButNotAllowed_ = visitor.visitBoolean(
            cancellationRequestReceivedButNotAllowed_, cancellationRequestReceivedButNotAllowed_,
            other.cancellationRequestReceivedButNotAllowed_, other.cancellationRequestReceivedButNotAllowed_);
        price_ = visitor.visitMessage(price_, other.price_);
        appId_ = visitor.visitString(
            !appId_.isEmpty(),
            appId_, !other.appId_.isEmpty(),
            other.appId_);
        confirmedPickupPoint_ = visitor.visitMessage(confirmedPickupPoint_, other.confirmedPickupPoint_);
        paymentFlow_ = visitor.visitInt(paymentFlow_ != 0,
            paymentFlow_, other.paymentFlow_ != 0,
            other.paymentFlow_);
        requestedRoute_ = visitor.visitMessage(requestedRoute_, other.requestedRoute_);
        timezone_ = visitor.visitString(
            !timezone_.isEmpty(),
            timezone_, !other.timezone_.isEmpty(),
            other.timezone_);
        // The fields were updated in place on this instance, which is returned to the caller.
        return this;
      }
      // Reads tags until tag 0, which readTag returns at the end of input, or until skipField
      // refuses a tag. Each tag is the field number shifted left by three bits plus the wire type.
      // Later occurrences of a string, number or enum overwrite earlier ones.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // Zero is never a valid tag, so readTag returns it to signal that the input is
              // exhausted.
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                // the same rule setUserIdBytes enforces.
                String s = input.readStringRequireUtf8();

                userId_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                rideId_ = s;
                break;
              }
              case 26: {
                // If route_ is already set, for example by an earlier occurrence of field 3 in the
                // same input, the newly read Route is merged into it rather than replacing it. A
                // route split across two records therefore arrives whole.
                Route.Builder subBuilder = null;
                if (route_ != null) {
                  subBuilder = route_.toBuilder();
                }
                route_ = input.readMessage(Route.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(route_);
                  route_ = subBuilder.buildPartial();
                }

                break;
              }
              case 32: {

                // readUInt64 returns the varint's 64 raw bits, the same bits writeInt64 produced,
                // so negative times come back unchanged.
                prebookPickupTimeMs_ = input.readUInt64();
                break;
              }
              case 42: {
                PriceEstimate.Builder subBuilder = null;
                if (bookingEstimatedPrice_ != null) {
                  subBuilder = bookingEstimatedPrice_.toBuilder();
                }
                bookingEstimatedPrice_ = input.readMessage(PriceEstimate.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(bookingEstimatedPrice_);
                  bookingEstimatedPrice_ = subBuilder.buildPartial();
                }

                break;
              }
              case 50: {
                BookingConstraints.Builder subBuilder = null;
                if (constraints_ != null) {
                  subBuilder = constraints_.toBuilder();
                }
                constraints_ = input.readMessage(BookingConstraints.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(constraints_);
                  constraints_ = subBuilder.buildPartial();
                }

                break;
              }
              case 58: {
                RideStatusLog.Builder subBuilder = null;
                if (statusLog_ != null) {
                  subBuilder = statusLog_.toBuilder();
                }
                statusLog_ = input.readMessage(RideStatusLog.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(statusLog_);
                  statusLog_ = subBuilder.buildPartial();
                }

                break;
              }
              case 66: {
                Supplier.Builder subBuilder = null;
                if (supplier_ != null) {
                  subBuilder = supplier_.toBuilder();
                }
                supplier_ = input.readMessage(Supplier.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(supplier_);
                  supplier_ = subBuilder.buildPartial();
                }

                break;
              }
              case 74: {
                PassengerDetails.Builder subBuilder = null;
                if (passenger_ != null) {
                  subBuilder = passenger_.toBuilder();
                }
                passenger_ = input.readMessage(PassengerDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(passenger_);
                  passenger_ = subBuilder.buildPartial();
                }

                break;
              }
              case 82: {
                String s = input.readStringRequireUtf8();

                passengerNote_ = s;
                break;
              }
              case 90: {
                DriverDetails.Builder subBuilder = null;
                if (driver_ != null) {
                  subBuilder = driver_.toBuilder();
                }
                driver_ = input.readMessage(DriverDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(driver_);
                  driver_ = subBuilder.buildPartial();
                }

                break;
              }
              case 98: {
                Vehicle.Builder subBuilder = null;
                if (vehicle_ != null) {
                  subBuilder = vehicle_.toBuilder();
                }
                vehicle_ = input.readMessage(Vehicle.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(vehicle_);
                  vehicle_ = subBuilder.buildPartial();
                }

                break;
              }
              case 104: {
                // The raw number is kept without checking it against CancellationPolicy, so an
                // unknown value survives and the getter reports it as UNRECOGNIZED.
                int rawValue = input.readEnum();

                cancellationPolicy_ = rawValue;
                break;
              }
              case 114: {
                CancellationInfo.Builder subBuilder = null;
                if (cancellationInfo_ != null) {
                  subBuilder = cancellationInfo_.toBuilder();
                }
                cancellationInfo_ = input.readMessage(CancellationInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cancellationInfo_);
                  cancellationInfo_ = subBuilder.buildPartial();
                }

                break;
              }
              case 120: {

                // Any non-zero varint reads as true.
                cancellationRequestReceivedButNotAllowed_ = input.readBool();
                break;
              }
              // Tag 130 is (16 << 3) | 2; it is read from two bytes but matched like any other
              // tag.
              case 130: {
                Price.Builder subBuilder = null;
                if (price_ != null) {
                  subBuilder = price_.toBuilder();
                }
                price_ = input.readMessage(Price.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(price_);
                  price_ = subBuilder.buildPartial();
                }

                break;
              }
              case 138: {
                String s = input.readStringRequireUtf8();

                appId_ = s;
                break;
              }
              case 146: {
                Point.Builder subBuilder = null;
                if (confirmedPickupPoint_ != null) {
                  subBuilder = confirmedPickupPoint_.toBuilder();
                }
                confirmedPickupPoint_ = input.readMessage(Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(confirmedPickupPoint_);
                  confirmedPickupPoint_ = subBuilder.buildPartial();
                }

                break;
              }
              case 152: {
                // Like field 13, the payment flow keeps unknown numbers as they are.
                int rawValue = input.readEnum();

                paymentFlow_ = rawValue;
                break;
              }
              case 162: {
                Route.Builder subBuilder = null;
                if (requestedRoute_ != null) {
                  subBuilder = requestedRoute_.toBuilder();
                }
                requestedRoute_ = input.readMessage(Route.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(requestedRoute_);
                  requestedRoute_ = subBuilder.buildPartial();
                }

                break;
              }
              case 170: {
                String s = input.readStringRequireUtf8();

                timezone_ = s;
                break;
              }
              // skipField reads past the unknown field without storing it, so such fields are
              // dropped and not written back by writeTo.
              default: {
                // Unknown tags are skipped; stop when they cannot be.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException. The library's parse helpers unwrap that cause again.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException, keeping
            // only the message text, so callers see a single exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          } finally {
          }
        }
        // Falls through: after parsing, the default instance is returned.
      }
      case GET_DEFAULT_INSTANCE: {
        // Returns the shared, immutable empty Ride.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking. The unsynchronized test avoids the lock once the parser
        // exists, and the second test inside the lock stops two threads from each creating one.
        // PARSER is volatile, so a parser assigned by one thread is fully visible to others.
        if (PARSER == null) {    synchronized (Ride.class) {
            if (PARSER == null) {
              // DefaultInstanceBasedParser obtains each new Ride from DEFAULT_INSTANCE through
              // NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM.
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Ride>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any operation without a case above.
    throw new UnsupportedOperationException();
  }

  /**
   * Null until the first GET_PARSER request creates it. After that the same parser is returned
   * every time.
   */
  public static volatile Parser<Ride> PARSER;

  /**
   * Shared by getDefaultInstance, newBuilder, every parseFrom overload, the string clear methods
   * and the GET_PARSER case.
   */
  public static final Ride DEFAULT_INSTANCE;
  static {
    // Built once when the class loads, with empty strings, zeros and null messages.
    Ride defaultInstance = new Ride();
    DEFAULT_INSTANCE = defaultInstance;
    // GeneratedMessageLite.makeImmutable runs the MAKE_IMMUTABLE case above on the shared instance
    // before any caller can obtain it.
    defaultInstance.makeImmutable();
  }

  public static Ride getDefaultInstance() {
    // The same instance is returned on every call. It reads as an empty Ride, and every hasX() on
    // it is false.
    return DEFAULT_INSTANCE;
  }

  public static Parser<Ride> parser() {
    // Goes through the GET_PARSER case, so the first call creates PARSER and later calls return
    // that same parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
