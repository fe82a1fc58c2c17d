package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.PassengerCancelReasonCategory;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with three string fields and one enum field, numbered 1 to 4. Fields at their default
 * (empty string, or the UNKNOWN category for field 4) are not written by writeTo, so on the wire a
 * default field looks the same as an absent one.
 */
public final class CancelTrackedRideRequest extends
    d0<CancelTrackedRideRequest, CancelTrackedRideRequest.Builder> implements
    CancelTrackedRideRequestOrBuilder {
  public static final int RIDE_TRACKING_ID_FIELD_NUMBER = 1;
  /**
   * Starts as "" and the setters reject null, so the isEmpty() checks in writeTo,
   * getSerializedSize and VISIT never see null.
   */
  public String rideTrackingId_ = "";
  /**
   * <code>string ride_tracking_id = 1;</code>
   */
  public String getRideTrackingId() {
    return rideTrackingId_;
  }
  /**
   * <code>string ride_tracking_id = 1;</code>
   */
  public f.g.e.j_2
      getRideTrackingIdBytes() {
    return f.g.e.j_2.a(rideTrackingId_);
  }
  private void setRideTrackingId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    rideTrackingId_ = value;
  }
  private void clearRideTrackingId() {

    // Resets to the shared default instance's value, which is the empty string.
    rideTrackingId_ = getDefaultInstance().getRideTrackingId();
  }
  private void setRideTrackingIdBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The check runs before the assignment, so if it throws, the old value stays.
    checkByteStringIsUtf8(value);

    rideTrackingId_ = value.f();
  }

  public static final int PASSENGER_PHONE_FIELD_NUMBER = 2;
  public String passengerPhone_ = "";
  /**
   * <code>string passenger_phone = 2;</code>
   */
  public String getPassengerPhone() {
    return passengerPhone_;
  }
  /**
   * <code>string passenger_phone = 2;</code>
   */
  public f.g.e.j_2
      getPassengerPhoneBytes() {
    return f.g.e.j_2.a(passengerPhone_);
  }
  private void setPassengerPhone(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    passengerPhone_ = value;
  }
  private void clearPassengerPhone() {

    passengerPhone_ = getDefaultInstance().getPassengerPhone();
  }
  private void setPassengerPhoneBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    passengerPhone_ = value.f();
  }

  public static final int CANCEL_REASON_FIELD_NUMBER = 3;
  public String cancelReason_ = "";
  /**
   * <code>string cancel_reason = 3;</code>
   */
  public String getCancelReason() {
    return cancelReason_;
  }
  /**
   * <code>string cancel_reason = 3;</code>
   */
  public f.g.e.j_2
      getCancelReasonBytes() {
    return f.g.e.j_2.a(cancelReason_);
  }
  private void setCancelReason(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    cancelReason_ = value;
  }
  private void clearCancelReason() {

    cancelReason_ = getDefaultInstance().getCancelReason();
  }
  private void setCancelReasonBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    cancelReason_ = value.f();
  }

  public static final int CANCEL_REASON_CATEGORY_FIELD_NUMBER = 4;
  public int cancelReasonCategory_;
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  public int getCancelReasonCategoryValue() {
    return cancelReasonCategory_;
  }
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  public PassengerCancelReasonCategory getCancelReasonCategory() {
    // Numbers with no constant here map to UNRECOGNIZED, but the raw number stays in the field and
    // is written back out unchanged.
    PassengerCancelReasonCategory result = PassengerCancelReasonCategory.forNumber(cancelReasonCategory_);
    return result == null ? PassengerCancelReasonCategory.UNRECOGNIZED : result;
  }
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  private void setCancelReasonCategoryValue(int value) {
      // Takes any int, including numbers with no matching constant; getCancelReasonCategory then
      // returns UNRECOGNIZED.
      cancelReasonCategory_ = value;
  }
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  private void setCancelReasonCategory(PassengerCancelReasonCategory value) {
    if (value == null) {
      throw new NullPointerException();
    }

    cancelReasonCategory_ = value.getNumber();
  }
  private void clearCancelReasonCategory() {

    // 0 is the value VISIT treats as unset for this field.
    cancelReasonCategory_ = 0;
  }

  /**
   * Writes fields in field-number order and skips defaults; the skip conditions must match
   * getSerializedSize exactly, or the computed size will not match the bytes written.
   */
  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    if (!rideTrackingId_.isEmpty()) {
      output.a(1, getRideTrackingId());
    }
    if (!passengerPhone_.isEmpty()) {
      output.a(2, getPassengerPhone());
    }
    if (!cancelReason_.isEmpty()) {
      output.a(3, getCancelReason());
    }
    if (cancelReasonCategory_ != PassengerCancelReasonCategory.UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY.getNumber()) {
      output.b(4, cancelReasonCategory_);
    }
  }

  public int getSerializedSize() {
    // -1 means not yet computed. None of the setters reset this cache, so fields must not change
    // after the size is first read.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions mirror writeTo; change both together.
    if (!rideTrackingId_.isEmpty()) {
      size += f.g.e.l_2.b(1, getRideTrackingId());
    }
    if (!passengerPhone_.isEmpty()) {
      size += f.g.e.l_2.b(2, getPassengerPhone());
    }
    if (!cancelReason_.isEmpty()) {
      size += f.g.e.l_2.b(3, getCancelReason());
    }
    if (cancelReasonCategory_ != PassengerCancelReasonCategory.UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY.getNumber()) {
      size += f.g.e.l_2.f(4, cancelReasonCategory_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CancelTrackedRideRequest parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelTrackedRideRequest parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelTrackedRideRequest parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelTrackedRideRequest parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelTrackedRideRequest parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelTrackedRideRequest parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelTrackedRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelTrackedRideRequest parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelTrackedRideRequest parseFrom(
      f.g.e.k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelTrackedRideRequest parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every field starts at its default: empty strings and category 0.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancelTrackedRideRequest prototype) {
    // Starts from defaults, then merges the prototype's non-default fields onto them.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite() before touching instance; new setters must keep that order.
   */
  public static final class Builder extends
      d0.b<CancelTrackedRideRequest, Builder> implements
      CancelTrackedRideRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.s2s.CancelTrackedRideRequest.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public String getRideTrackingId() {
      return instance.getRideTrackingId();
    }
    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public f.g.e.j_2
        getRideTrackingIdBytes() {
      return instance.getRideTrackingIdBytes();
    }
    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public Builder setRideTrackingId(
        String value) {
      copyOnWrite();
      // A null value throws NullPointerException from the message setter, after copyOnWrite() has
      // already run.
      instance.setRideTrackingId(value);
      return this;
    }
    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public Builder clearRideTrackingId() {
      copyOnWrite();
      instance.clearRideTrackingId();
      return this;
    }
    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public Builder setRideTrackingIdBytes(
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setRideTrackingIdBytes(value);
      return this;
    }

    /**
     * <code>string passenger_phone = 2;</code>
     */
    public String getPassengerPhone() {
      return instance.getPassengerPhone();
    }
    /**
     * <code>string passenger_phone = 2;</code>
     */
    public f.g.e.j_2
        getPassengerPhoneBytes() {
      return instance.getPassengerPhoneBytes();
    }
    /**
     * <code>string passenger_phone = 2;</code>
     */
    public Builder setPassengerPhone(
        String value) {
      copyOnWrite();
      instance.setPassengerPhone(value);
      return this;
    }
    /**
     * <code>string passenger_phone = 2;</code>
     */
    public Builder clearPassengerPhone() {
      copyOnWrite();
      instance.clearPassengerPhone();
      return this;
    }
    /**
     * <code>string passenger_phone = 2;</code>
     */
    public Builder setPassengerPhoneBytes(
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setPassengerPhoneBytes(value);
      return this;
    }

    /**
     * <code>string cancel_reason = 3;</code>
     */
    public String getCancelReason() {
      return instance.getCancelReason();
    }
    /**
     * <code>string cancel_reason = 3;</code>
     */
    public f.g.e.j_2
        getCancelReasonBytes() {
      return instance.getCancelReasonBytes();
    }
    /**
     * <code>string cancel_reason = 3;</code>
     */
    public Builder setCancelReason(
        String value) {
      copyOnWrite();
      instance.setCancelReason(value);
      return this;
    }
    /**
     * <code>string cancel_reason = 3;</code>
     */
    public Builder clearCancelReason() {
      copyOnWrite();
      instance.clearCancelReason();
      return this;
    }
    /**
     * <code>string cancel_reason = 3;</code>
     */
    public Builder setCancelReasonBytes(
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setCancelReasonBytes(value);
      return this;
    }

    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public int getCancelReasonCategoryValue() {
      return instance.getCancelReasonCategoryValue();
    }
    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public Builder setCancelReasonCategoryValue(int value) {
      copyOnWrite();
      instance.setCancelReasonCategoryValue(value);
      return this;
    }
    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public PassengerCancelReasonCategory getCancelReasonCategory() {
      return instance.getCancelReasonCategory();
    }
    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public Builder setCancelReasonCategory(PassengerCancelReasonCategory value) {
      copyOnWrite();
      instance.setCancelReasonCategory(value);
      return this;
    }
    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public Builder clearCancelReasonCategory() {
      copyOnWrite();
      instance.clearCancelReasonCategory();
      return this;
    }
  }
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancelTrackedRideRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        d0.m_2 visitor = (d0.m_2) arg0;
        CancelTrackedRideRequest other = (CancelTrackedRideRequest) arg1;
        // For each field, both sides pass an "is set" flag: a string counts as set when non-empty,
        // the category when non-zero.
        rideTrackingId_ = visitor.a(!rideTrackingId_.isEmpty(),
            rideTrackingId_, !other.rideTrackingId_.isEmpty(), other.rideTrackingId_);
        passengerPhone_ = visitor.a(!passengerPhone_.isEmpty(),
            passengerPhone_, !other.passengerPhone_.isEmpty(), other.passengerPhone_);
        cancelReason_ = visitor.a(!cancelReason_.isEmpty(),
            cancelReason_, !other.cancelReason_.isEmpty(), other.cancelReason_);
        cancelReasonCategory_ = visitor.a(cancelReasonCategory_ != 0,
            cancelReasonCategory_, other.cancelReasonCategory_ != 0, other.cancelReasonCategory_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is (field number << 3) | wire type. 10 = 1<<3|2, 18 = 2<<3|2 and 26 = 3<<3|2
            // are length-delimited strings; 32 = 4<<3|0 is a varint. Tag 0 ends the loop.
            int tag = input.p();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Any other tag goes to input.f; a false result stops reading.
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.o();

                // If a field occurs more than once, the last occurrence wins.
                rideTrackingId_ = s;
                break;
              }
              case 18: {
                String s = input.o();

                passengerPhone_ = s;
                break;
              }
              case 26: {
                String s = input.o();

                cancelReason_ = s;
                break;
              }
              case 32: {
                int rawValue = input.j();

                // Stored without checking it against the enum constants, so unknown categories
                // survive a round trip.
                cancelReasonCategory_ = rawValue;
                break;
              }
            }
          }
        } catch (i0 e) {
          // Parse errors leave as unchecked exceptions; an IOException is first turned into i0
          // carrying its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new i0(
                  e.getMessage()));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked with the volatile PARSER, so only one parser is ever assigned, even with
        // concurrent callers.
        if (PARSER == null) {    synchronized (CancelTrackedRideRequest.class) {
            if (PARSER == null) {
              PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not handled above ends here.
    throw new UnsupportedOperationException();
  }


  public static final CancelTrackedRideRequest DEFAULT_INSTANCE;
  static {
    // Built and made immutable during class initialization, before any parseFrom, newBuilder or
    // clear call can use it.
    DEFAULT_INSTANCE = new CancelTrackedRideRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CancelTrackedRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile p0<CancelTrackedRideRequest> PARSER;

  public static p0<CancelTrackedRideRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
