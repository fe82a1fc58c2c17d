package com.here.mobility.demand.v2.common;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.demand.v2.common.RidePayment}
 */
public  final class RidePayment extends
    d0<
        RidePayment, RidePayment.Builder> implements
    RidePaymentOrBuilder {
  /**
   * The constructor and the null-checking setters keep rideId_ non-null, which writeTo and
   * getSerializedSize rely on when they call isEmpty().
   */
  public RidePayment() {
    rideId_ = "";
  }
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  public String rideId_;
  /**
   * <code>string ride_id = 1;</code>
   */
  public String getRideId() {
    return rideId_;
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  public f.g.e.j_2 getRideIdBytes() {
    return f.g.e.j_2.a(rideId_);
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void setRideId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    rideId_ = value;
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void clearRideId() {
    
    // Resets to the shared default's value, which the constructor set, so an unset and a cleared
    // ride id look the same and neither is serialized.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void setRideIdBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The bytes are checked as UTF-8 before rideId_ is assigned, so a failed check leaves the old
    // value in place.
    f.g.e.a.checkByteStringIsUtf8(value);
    rideId_ = value.f();
  }

  public static final int STATUS_FIELD_NUMBER = 2;
  public int status_;
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  public int getStatusValue() {
    return status_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  public RidePaymentStatus getStatus() {
    // Numbers outside 0..6 have no constant. For example, a stored 9 gives UNRECOGNIZED here while
    // getStatusValue() still returns 9, so getStatus() never returns null.
    RidePaymentStatus result = RidePaymentStatus.forNumber(status_);
    return result == null ? RidePaymentStatus.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  private void setStatusValue(int value) {
      // No range check: any int is stored and written out as-is, which keeps numbers this enum
      // does not know.
      status_ = value;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  private void setStatus(RidePaymentStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    status_ = value.getNumber();
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  private void clearStatus() {
    
    // 0 is UNKNOWN_PAYMENT_STATUS, the value writeTo and getSerializedSize skip.
    status_ = 0;
  }

  public static final int PAY_METHOD_FIELD_NUMBER = 3;
  public PayMethod payMethod_;
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  public boolean hasPayMethod() {
    // Presence means non-null only. A field set to the default instance still counts as present
    // and is serialized.
    return payMethod_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  public PayMethod getPayMethod() {
    // Callers never get null; an absent field reads as the shared default instance.
    return payMethod_ == null ? PayMethod.getDefaultInstance() : payMethod_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  private void setPayMethod(PayMethod value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payMethod_ = value;
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  private void setPayMethod(
      PayMethod.Builder builderForValue) {
    payMethod_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  private void mergePayMethod(PayMethod value) {
    // Only a real existing value is merged field by field. When the field is absent or is the
    // shared default, the incoming value replaces it.
    if (payMethod_ != null &&
        payMethod_ != PayMethod.getDefaultInstance()) {
      payMethod_ =
        PayMethod.newBuilder(payMethod_).mergeFrom(value).buildPartial();
    } else {
      payMethod_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  private void clearPayMethod() {  payMethod_ = null;
    
  }

  public static final int FINAL_PRICE_FIELD_NUMBER = 4;
  public Price finalPrice_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  public boolean hasFinalPrice() {
    return finalPrice_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  public Price getFinalPrice() {
    return finalPrice_ == null ? Price.getDefaultInstance() : finalPrice_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  private void setFinalPrice(Price value) {
    if (value == null) {
      throw new NullPointerException();
    }
    finalPrice_ = value;
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  private void setFinalPrice(
      Price.Builder builderForValue) {
    finalPrice_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  private void mergeFinalPrice(Price value) {
    // Same merge rule as mergePayMethod.
    if (finalPrice_ != null &&
        finalPrice_ != Price.getDefaultInstance()) {
      finalPrice_ =
        Price.newBuilder(finalPrice_).mergeFrom(value).buildPartial();
    } else {
      finalPrice_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  private void clearFinalPrice() {  finalPrice_ = null;
    
  }

  public static final int FARE_FIELD_NUMBER = 5;
  public Fare fare_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  public boolean hasFare() {
    return fare_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  public Fare getFare() {
    return fare_ == null ? Fare.getDefaultInstance() : fare_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  private void setFare(Fare value) {
    if (value == null) {
      throw new NullPointerException();
    }
    fare_ = value;
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  private void setFare(
      Fare.Builder builderForValue) {
    fare_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  private void mergeFare(Fare value) {
    // Same merge rule as mergePayMethod.
    if (fare_ != null &&
        fare_ != Fare.getDefaultInstance()) {
      fare_ =
        Fare.newBuilder(fare_).mergeFrom(value).buildPartial();
    } else {
      fare_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  private void clearFare() {  fare_ = null;
    
  }

  /**
   * Fields go out in ascending field number, and default scalars are skipped. Each condition must
   * match getSerializedSize or the computed size will not match the bytes written.
   */
  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    if (!rideId_.isEmpty()) {
      output.a(1, getRideId());
    }
    // Any non-zero number is written, including ones forNumber does not know.
    if (status_ != RidePaymentStatus.UNKNOWN_PAYMENT_STATUS.getNumber()) {
      output.b(2, status_);
    }
    // Sub-messages are written whenever non-null, even if equal to the default instance.
    if (payMethod_ != null) {
      output.a(3, getPayMethod());
    }
    if (finalPrice_ != null) {
      output.a(4, getFinalPrice());
    }
    if (fare_ != null) {
      output.a(5, getFare());
    }
  }

  /**
   * The cached size is only valid while the fields stay as they were when it was computed.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet
    if (size != -1) return size;

    size = 0;
    if (!rideId_.isEmpty()) {
      size += f.g.e.l_2.b(1, getRideId());
    }
    if (status_ != RidePaymentStatus.UNKNOWN_PAYMENT_STATUS.getNumber()) {
      size += f.g.e.l_2.f(2, status_);
    }
    if (payMethod_ != null) {
      size += f.g.e.l_2.b(3, getPayMethod());
    }
    if (finalPrice_ != null) {
      size += f.g.e.l_2.b(4, getFinalPrice());
    }
    if (fare_ != null) {
      size += f.g.e.l_2.b(5, getFare());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static RidePayment parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RidePayment parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RidePayment parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RidePayment parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RidePayment parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePayment parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RidePayment parseDelimitedFrom(InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePayment parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RidePayment parseFrom(
      f.g.e.k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePayment parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Every builder starts from the shared default instance.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RidePayment prototype) {
    // Starts from the default, then takes the prototype's fields through mergeFrom.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v2.common.RidePayment}
   */
  public static final class Builder extends
      d0.b<
        RidePayment, Builder> implements
      RidePaymentOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.RidePayment.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string ride_id = 1;</code>
     */
    public String getRideId() {
      return instance.getRideId();
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public f.g.e.j_2 getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder setRideId(
        String value) {
      // copyOnWrite() runs before every change to instance and never before a read; the same order
      // holds in every mutator below.
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder clearRideId() {
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder setRideIdBytes(
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public int getStatusValue() {
      return instance.getStatusValue();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public Builder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public RidePaymentStatus getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public Builder setStatus(RidePaymentStatus value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public boolean hasPayMethod() {
      return instance.hasPayMethod();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public PayMethod getPayMethod() {
      return instance.getPayMethod();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public Builder setPayMethod(PayMethod value) {
      copyOnWrite();
      instance.setPayMethod(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public Builder setPayMethod(
        PayMethod.Builder builderForValue) {
      copyOnWrite();
      instance.setPayMethod(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public Builder mergePayMethod(PayMethod value) {
      copyOnWrite();
      instance.mergePayMethod(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public Builder clearPayMethod() {  copyOnWrite();
      instance.clearPayMethod();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public boolean hasFinalPrice() {
      return instance.hasFinalPrice();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Price getFinalPrice() {
      return instance.getFinalPrice();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Builder setFinalPrice(Price value) {
      copyOnWrite();
      instance.setFinalPrice(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Builder setFinalPrice(
        Price.Builder builderForValue) {
      copyOnWrite();
      instance.setFinalPrice(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Builder mergeFinalPrice(Price value) {
      copyOnWrite();
      instance.mergeFinalPrice(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Builder clearFinalPrice() {  copyOnWrite();
      instance.clearFinalPrice();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public boolean hasFare() {
      return instance.hasFare();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Fare getFare() {
      return instance.getFare();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Builder setFare(Fare value) {
      copyOnWrite();
      instance.setFare(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Builder setFare(
        Fare.Builder builderForValue) {
      copyOnWrite();
      instance.setFare(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Builder mergeFare(Fare value) {
      copyOnWrite();
      instance.mergeFare(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Builder clearFare() {  copyOnWrite();
      instance.clearFare();
      return this;
    }
  }
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RidePayment();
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
         RidePayment other = (RidePayment) arg1;
        // Strings count as set when non-empty and status when non-zero, the same test writeTo
        // uses. Message fields are compared by their references alone.
        rideId_ = visitor.a(
            !rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        status_ = visitor.a(
            status_ != 0, status_,
            other.status_ != 0, other.status_);
        payMethod_ = visitor.a(payMethod_, other.payMethod_);
        finalPrice_ = visitor.a(finalPrice_, other.finalPrice_);
        fare_ = visitor.a(fare_, other.fare_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry =
            (y) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.p();
            switch (tag) {
              // Field numbers start at 1, so a tag of 0 cannot belong to a field and ends the
              // loop.
              case 0:
                done = true;
                break;
              default: {
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              // Tag = field number << 3 | wire type: 10 = 1 << 3 | 2, a length-delimited ride_id.
              case 10: {
                String s = input.o();
                
                rideId_ = s;
                break;
              }
              // 16 = 2 << 3 | 0, a varint status. The raw number is kept even when forNumber does
              // not know it.
              case 16: {
                int rawValue = input.j();
                
                status_ = rawValue;
                break;
              }
              // 26 = 3 << 3 | 2. If pay_method appears more than once, later occurrences are
              // merged into the earlier one rather than replacing it; 34 and 42 follow the same
              // rule.
              case 26: {
                PayMethod.Builder subBuilder = null;
                if (payMethod_ != null) {
                  subBuilder = payMethod_.toBuilder();
                }
                payMethod_ = input.a(PayMethod.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(payMethod_);
                  payMethod_ = subBuilder.buildPartial();
                }
                
                break;
              }
              case 34: {
                Price.Builder subBuilder = null;
                if (finalPrice_ != null) {
                  subBuilder = finalPrice_.toBuilder();
                }
                finalPrice_ = input.a(Price.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(finalPrice_);
                  finalPrice_ = subBuilder.buildPartial();
                }
                
                break;
              }
              case 42: {
                Fare.Builder subBuilder = null;
                if (fare_ != null) {
                  subBuilder = fare_.toBuilder();
                }
                fare_ = input.a(Fare.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(fare_);
                  fare_ = subBuilder.buildPartial();
                }
                
                break;
              }
            }
          }
        } catch (i0 e) {
          // dynamicMethod declares no checked exceptions, so parse failures leave as
          // RuntimeException. A plain IOException keeps only its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new i0(
                  e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through here, so a finished parse
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: the lock is taken only while PARSER is still null, so at most
        // one parser is built.
        if (PARSER == null) {    synchronized (RidePayment.class) {
            if (PARSER == null) {
              PARSER =
                  new d0.c_2<>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value without a case above ends here.
    throw new UnsupportedOperationException();
  }


  public static final RidePayment DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RidePayment();
    // The shared default is made immutable inside the static initializer, before
    // getDefaultInstance() can hand it out.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RidePayment getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile makes the parser assigned under the lock visible to threads that read PARSER without
   * taking it.
   */
  public static volatile p0<RidePayment> PARSER;

  public static p0<RidePayment> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
