package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.PassengerDetails;

import f.g.e.a;
import f.g.e.d0;
import f.g.e.i0;
import f.g.e.j_2;
import f.g.e.k_2;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable request message with four fields. Strings use "" for unset and passenger uses null, so
 * empty text and absent text serialize the same way.
 */
public  final class CreateRideRequest extends
    d0<
        CreateRideRequest, CreateRideRequest.Builder> implements
    CreateRideRequestOrBuilder {
  /**
   * Strings start as "" so the isEmpty checks in writeTo, getSerializedSize and VISIT never meet
   * null.
   */
  public CreateRideRequest() {
    userId_ = "";
    offerId_ = "";
    passengerNote_ = "";
  }
  public static final int USER_ID_FIELD_NUMBER = 1;
  /**
   * Public and mutable; assigning null here breaks every isEmpty check below.
   */
  public String userId_;
  /**
   * <code>string user_id = 1;</code>
   */
  public  String getUserId() {
    return userId_;
  }
  /**
   * <code>string user_id = 1;</code>
   */
  public  j_2
      getUserIdBytes() {
    return j_2.a(userId_);
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void setUserId(
      String value) {
    // Rejecting null keeps the "" invariant that serialization relies on.
    if (value == null) {
    throw new NullPointerException();
  }

    userId_ = value;
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void clearUserId() {

    // Resets to "", the default instance's value, rather than null.
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void setUserIdBytes(
      j_2 value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that fail this check are rejected before the field changes.
  a.checkByteStringIsUtf8(value);

    userId_ = value.f();
  }

  public static final int OFFER_ID_FIELD_NUMBER = 2;
  public String offerId_;
  /**
   * <code>string offer_id = 2;</code>
   */
  public  String getOfferId() {
    return offerId_;
  }
  /**
   * <code>string offer_id = 2;</code>
   */
  public  j_2
      getOfferIdBytes() {
    return j_2.a(offerId_);
  }
  /**
   * <code>string offer_id = 2;</code>
   */
  private void setOfferId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    offerId_ = value;
  }
  /**
   * <code>string offer_id = 2;</code>
   */
  private void clearOfferId() {

    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <code>string offer_id = 2;</code>
   */
  private void setOfferIdBytes(
      j_2 value) {
    if (value == null) {
    throw new NullPointerException();
  }
  a.checkByteStringIsUtf8(value);

    offerId_ = value.f();
  }

  public static final int PASSENGER_FIELD_NUMBER = 3;
  public PassengerDetails passenger_;
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  public  boolean hasPassenger() {
    // Presence is tracked by null, not by content, so an empty PassengerDetails still counts as
    // set.
    return passenger_ != null;
  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  public  PassengerDetails getPassenger() {
    // Never returns null; an unset passenger reads as the shared default instance.
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  private void setPassenger(
      PassengerDetails value) {
  if (value == null) {
    throw new NullPointerException();
  }
  passenger_ = value;

  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    passenger_ = builderForValue.build();

  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  private void mergePassenger(PassengerDetails value) {
    // An unset or default-instance passenger is replaced outright. Only a real value is merged
    // field by field.
    if (passenger_ != null &&
        passenger_ != PassengerDetails.getDefaultInstance()) {
      passenger_ =
        PassengerDetails.newBuilder(passenger_).mergeFrom(value).buildPartial();
    } else {
      passenger_ = value;
    }

  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  private void clearPassenger() {  passenger_ = null;

  }

  public static final int PASSENGER_NOTE_FIELD_NUMBER = 4;
  public String passengerNote_;
  /**
   * <code>string passenger_note = 4;</code>
   */
  public  String getPassengerNote() {
    return passengerNote_;
  }
  /**
   * <code>string passenger_note = 4;</code>
   */
  public  j_2
      getPassengerNoteBytes() {
    return j_2.a(passengerNote_);
  }
  /**
   * <code>string passenger_note = 4;</code>
   */
  private void setPassengerNote(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    passengerNote_ = value;
  }
  /**
   * <code>string passenger_note = 4;</code>
   */
  private void clearPassengerNote() {

    passengerNote_ = getDefaultInstance().getPassengerNote();
  }
  /**
   * <code>string passenger_note = 4;</code>
   */
  private void setPassengerNoteBytes(
      j_2 value) {
    if (value == null) {
    throw new NullPointerException();
  }
  a.checkByteStringIsUtf8(value);

    passengerNote_ = value.f();
  }

  /**
   * Fields go out in ascending number order, 1 to 4. Empty strings are skipped, but a non-null
   * passenger is always written.
   */
  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    if (!userId_.isEmpty()) {
      output.a(1, getUserId());
    }
    if (!offerId_.isEmpty()) {
      output.a(2, getOfferId());
    }
    if (passenger_ != null) {
      output.a(3, getPassenger());
    }
    if (!passengerNote_.isEmpty()) {
      output.a(4, getPassengerNote());
    }
  }

  public int getSerializedSize() {
    // -1 means not yet computed. The cached size is reused on later calls.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // The skip conditions must match writeTo exactly, or the size disagrees with the bytes
    // written.
    size = 0;
    if (!userId_.isEmpty()) {
      size += f.g.e.l_2.b(1, getUserId());
    }
    if (!offerId_.isEmpty()) {
      size += f.g.e.l_2.b(2, getOfferId());
    }
    if (passenger_ != null) {
      size += f.g.e.l_2.b(3, getPassenger());
    }
    if (!passengerNote_.isEmpty()) {
      size += f.g.e.l_2.b(4, getPassengerNote());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreateRideRequest parseFrom(
      j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateRideRequest parseFrom(
      j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateRideRequest parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateRideRequest parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateRideRequest parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateRideRequest parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateRideRequest parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateRideRequest parseFrom(
      k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateRideRequest parseFrom(
      k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the empty default and merges the prototype into it.
   */
  public static Builder newBuilder(CreateRideRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Every mutator calls copyOnWrite before touching instance; new setters must keep that order.
   */
  public static final class Builder extends
      d0.b<
        CreateRideRequest, Builder> implements
      CreateRideRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string user_id = 1;</code>
     */
    public  String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public  j_2
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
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
        j_2 value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }


    /**
     * <code>string offer_id = 2;</code>
     */
    public  String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <code>string offer_id = 2;</code>
     */
    public  j_2
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <code>string offer_id = 2;</code>
     */
    public Builder setOfferId(
        String value) {
      copyOnWrite();
      instance.setOfferId(value);
      return this;
    }
    /**
     * <code>string offer_id = 2;</code>
     */
    public Builder clearOfferId() {
      copyOnWrite();
      instance.clearOfferId();
      return this;
    }
    /**
     * <code>string offer_id = 2;</code>
     */
    public Builder setOfferIdBytes(
        j_2 value) {
      copyOnWrite();
      instance.setOfferIdBytes(value);
      return this;
    }


    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public  boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public  PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public Builder setPassenger(PassengerDetails value) {
      copyOnWrite();
      instance.setPassenger(value);
      return this;
      }
    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setPassenger(builderForValue);
      return this;
    }
    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public Builder mergePassenger(PassengerDetails value) {
      copyOnWrite();
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public Builder clearPassenger() {  copyOnWrite();
      instance.clearPassenger();
      return this;
    }


    /**
     * <code>string passenger_note = 4;</code>
     */
    public  String getPassengerNote() {
      return instance.getPassengerNote();
    }
    /**
     * <code>string passenger_note = 4;</code>
     */
    public  j_2
        getPassengerNoteBytes() {
      return instance.getPassengerNoteBytes();
    }
    /**
     * <code>string passenger_note = 4;</code>
     */
    public Builder setPassengerNote(
        String value) {
      copyOnWrite();
      instance.setPassengerNote(value);
      return this;
    }
    /**
     * <code>string passenger_note = 4;</code>
     */
    public Builder clearPassengerNote() {
      copyOnWrite();
      instance.clearPassengerNote();
      return this;
    }
    /**
     * <code>string passenger_note = 4;</code>
     */
    public Builder setPassengerNoteBytes(
        j_2 value) {
      copyOnWrite();
      instance.setPassengerNoteBytes(value);
      return this;
    }

  }
  /**
   * Single dispatch point for the base class's per-message operations.
   */
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateRideRequest();
      }
      case IS_INITIALIZED: {
        // No field is required, so a non-null result is returned for every instance.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields, so nothing needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        d0.m_2 visitor = (d0.m_2) arg0;
        CreateRideRequest other = (CreateRideRequest) arg1;
        // A string counts as present when it is non-empty; passenger counts as present when it is
        // non-null.
        userId_ = visitor.a(!userId_.isEmpty(),
            userId_, !other.userId_.isEmpty(),
            other.userId_);
        offerId_ = visitor.a(!offerId_.isEmpty(),
            offerId_, !other.offerId_.isEmpty(),
            other.offerId_);
        passenger_ = (PassengerDetails) visitor.a(passenger_, other.passenger_);
        passengerNote_ = visitor.a(!passengerNote_.isEmpty(),
            passengerNote_, !other.passengerNote_.isEmpty(),
            other.passengerNote_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        k_2 input = (k_2) arg0;
        y extensionRegistry = (y) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag = field number << 3 | wire type 2. For example, user_id is 1 << 3 | 2 = 10, and
            // passenger_note is 4 << 3 | 2 = 34.
            int tag = input.p();
            switch (tag) {
              // Tag 0 ends the input.
              case 0:
                done = true;
                break;
              default: {
                // Any other tag goes to input.f; a false result stops the loop.
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.o();

                // If a string field repeats, the last occurrence wins.
                userId_ = s;
                break;
              }
              case 18: {
                String s = input.o();

                offerId_ = s;
                break;
              }
              case 26: {
                PassengerDetails.Builder subBuilder = null;
                // If field 3 repeats, the new value is merged into the earlier one instead of
                // replacing it.
                if (passenger_ != null) {
                  subBuilder = passenger_.toBuilder();
                }
                passenger_ = input.a(PassengerDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(passenger_);
                  passenger_ = subBuilder.buildPartial();
                }

                break;
              }
              case 34: {
                String s = input.o();

                passengerNote_ = s;
                break;
              }
            }
          }
        } catch (i0 e) {
          // Parse errors leave this method unchecked, as RuntimeException.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // I/O failures are rewrapped as i0 carrying only the message text.
          throw new RuntimeException(
              new i0(e.getMessage()));
        }
      }
      // The stream case has no return, so it falls through to here and yields DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so at most one parser is created and other
        // threads see it fully built.
        if (PARSER == null) {    synchronized (CreateRideRequest.class) {
            if (PARSER == null) {
              PARSER = new d0.c_2<
                  CreateRideRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only for operations not listed above.
    throw new UnsupportedOperationException();
  }


  public static CreateRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared by all parsers, builders and clear methods. It is frozen right after construction and
   * must not be mutated.
   */
  public static final CreateRideRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreateRideRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile p0<CreateRideRequest> PARSER;

  public static p0<CreateRideRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
