/*
 * Holds a request for ride offers as a protocol-buffer message: a route, booking constraints, a
 * prebooked pickup time, a price range, a sort order, a passenger note, transit options, a payment
 * filter, a transport-type preference, a locale and a cap on the number of offers. The message's
 * own setters are private, so callers change it through the nested Builder. Each Builder mutator
 * calls copyOnWrite and then the matching private setter on the builder's wrapped instance.
 * writeTo and getSerializedSize emit only fields that differ from their defaults, in ascending
 * field-number order, and the size is cached after its first computation. The static parseFrom
 * methods hand the default instance to the library, which drives dynamicMethod to create a mutable
 * instance and fill it from the wire in MERGE_FROM_STREAM.
 */
package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.BookingConstraints;
import com.here.mobility.demand.v2.common.PaymentFlowFilter;
import com.here.mobility.demand.v2.common.PriceRange;
import com.here.mobility.demand.v2.common.RideOffer;
import com.here.mobility.demand.v2.common.Route;
import com.here.mobility.demand.v2.common.TransitOptions;
import com.here.mobility.demand.v2.common.TransportTypePreference;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Both this message and its Builder implement RideOffersRequestOrBuilder, so code that only reads
 * fields can accept either.
 */
public final class RideOffersRequest extends
        GeneratedMessageLite<RideOffersRequest, RideOffersRequest.Builder> implements
        RideOffersRequestOrBuilder {
  /**
   * Strings start empty rather than null so writeTo, getSerializedSize and VISIT can call isEmpty
   * without a null check; message fields stay null, which the has methods read as unset and the
   * getters replace with the nested type's default instance.
   */
  public RideOffersRequest() {
    passengerNote_ = "";
    locale_ = "";
  }
  /**
   * On the wire this length-delimited field carries tag (1 << 3) | 2 = 10, the value
   * MERGE_FROM_STREAM matches for it.
   */
  public static final int ROUTE_FIELD_NUMBER = 1;
  /**
   * Null means unset, and hasRoute tests exactly that, so a route set explicitly to an empty Route
   * still counts as present and is written out with zero length.
   */
  public Route route_;
  public boolean hasRoute() {
    return route_ != null;
  }
  /**
   * Never returns null: an unset route reads as Route.getDefaultInstance(), so use hasRoute to
   * tell unset from empty.
   */
  public Route getRoute() {
    return route_ == null ? Route.getDefaultInstance() : route_;
  }
  /**
   * Replaces any earlier route outright, unlike mergeRoute, which combines the two field by field.
   */
  private void setRoute(Route value) {
    if (value == null) {
      throw new NullPointerException();
    }
    route_ = value;
    
  }
  /**
   * The builder is built at call time, so later changes to that builder do not reach this message.
   */
  private void setRoute(Route.Builder value) {
    route_ = value.build();
    
  }
  /**
   * When a non-default route is already stored, value is merged into a copy of it, so fields set
   * in value override and fields unset in value keep their current contents; when nothing or only
   * the shared default is stored, value is taken as is. Example: current route has field A set and
   * value has only field B, the result has both A and B.
   */
  private void mergeRoute(Route value) {
    if (route_ != null &&
        route_ != Route.getDefaultInstance()) {
      route_ =
        Route.newBuilder(route_).mergeFrom(value).buildPartial();
    } else {
      route_ = value;
    }
    
  }
  /**
   * Resets to null, so hasRoute turns false and writeTo omits field 1.
   */
  private void clearRoute() {  route_ = null;
    
  }

  /**
   * Tag on the wire is (2 << 3) | 2 = 18.
   */
  public static final int CONSTRAINTS_FIELD_NUMBER = 2;
  /**
   * Null means unset; the same presence rules as route_ apply.
   */
  public BookingConstraints constraints_;
  public boolean hasConstraints() {
    return constraints_ != null;
  }
  public BookingConstraints getConstraints() {
    return constraints_ == null ? BookingConstraints.getDefaultInstance() : constraints_;
  }
  private void setConstraints(BookingConstraints value) {
    if (value == null) {
      throw new NullPointerException();
    }
    constraints_ = value;
    
  }
  private void setConstraints(BookingConstraints.Builder value) {
    constraints_ = value.build();
    
  }
  /**
   * Same merge rule as mergeRoute: combine with a stored non-default value, otherwise take value
   * as is.
   */
  private void mergeConstraints(BookingConstraints value) {
    if (constraints_ != null &&
        constraints_ != BookingConstraints.getDefaultInstance()) {
      constraints_ =
        BookingConstraints.newBuilder(constraints_).mergeFrom(value).buildPartial();
    } else {
      constraints_ = value;
    }
    
  }
  private void clearConstraints() {  constraints_ = null;
    
  }

  /**
   * Varint field; tag is (3 << 3) | 0 = 24.
   */
  public static final int PREBOOK_PICKUP_TIME_MS_FIELD_NUMBER = 3;
  /**
   * Zero doubles as unset: writeTo skips 0 and there is no has method, so an explicit 0 and an
   * absent field cannot be told apart.
   */
  public long prebookPickupTimeMs_;
  public long getPrebookPickupTimeMs() {
    return prebookPickupTimeMs_;
  }
  /**
   * Any long is accepted, negatives included; writeTo encodes it as int64, so a negative value
   * takes ten bytes on the wire.
   */
  private void setPrebookPickupTimeMs(long value) {
    
    prebookPickupTimeMs_ = value;
  }
  private void clearPrebookPickupTimeMs() {
    
    prebookPickupTimeMs_ = 0L;
  }

  /**
   * Tag on the wire is (4 << 3) | 2 = 34.
   */
  public static final int PRICE_RANGE_FIELD_NUMBER = 4;
  public PriceRange priceRange_;
  public boolean hasPriceRange() {
    return priceRange_ != null;
  }
  public PriceRange getPriceRange() {
    return priceRange_ == null ? PriceRange.getDefaultInstance() : priceRange_;
  }
  private void setPriceRange(PriceRange value) {
    if (value == null) {
      throw new NullPointerException();
    }
    priceRange_ = value;
    
  }
  private void setPriceRange(PriceRange.Builder value) {
    priceRange_ = value.build();
    
  }
  /**
   * Same merge rule as mergeRoute, applied to the price range.
   */
  private void mergePriceRange(PriceRange value) {
    if (priceRange_ != null &&
        priceRange_ != PriceRange.getDefaultInstance()) {
      priceRange_ =
        PriceRange.newBuilder(priceRange_).mergeFrom(value).buildPartial();
    } else {
      priceRange_ = value;
    }
    
  }
  private void clearPriceRange() {  priceRange_ = null;
    
  }

  /**
   * Varint field; tag is (5 << 3) | 0 = 40.
   */
  public static final int SORT_TYPE_FIELD_NUMBER = 5;
  /**
   * Kept as the raw enum number rather than the enum constant, so numbers without a
   * RideOffer.SortType constant survive a parse and are written back unchanged.
   */
  public int sortType_;
  public int getSortTypeValue() {
    return sortType_;
  }
  /**
   * forNumber yields null for a number with no constant, which is reported as UNRECOGNIZED; e.g.
   * if 99 has no constant, a parsed 99 reads as UNRECOGNIZED here while getSortTypeValue still
   * returns 99.
   */
  public RideOffer.SortType getSortType() {
    RideOffer.SortType result = RideOffer.SortType.forNumber(sortType_);
    return result == null ? RideOffer.SortType.UNRECOGNIZED : result;
  }
  /**
   * No range check: any int is stored and later written as it is.
   */
  private void setSortTypeValue(int value) {
      sortType_ = value;
  }
  /**
   * Null is rejected here, unlike setSortTypeValue, which takes any int.
   */
  private void setSortType(RideOffer.SortType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    sortType_ = value.getNumber();
  }
  /**
   * Sets the number to 0, the same value VISIT treats as unset.
   */
  private void clearSortType() {
    
    sortType_ = 0;
  }

  /**
   * Tag on the wire is (6 << 3) | 2 = 50.
   */
  public static final int PASSENGER_NOTE_FIELD_NUMBER = 6;
  /**
   * Not null in normal use: the constructor sets it to empty and both setters reject null.
   */
  public String passengerNote_;
  public String getPassengerNote() {
    return passengerNote_;
  }
  /**
   * Encodes to UTF-8 on every call and returns a new ByteString each time; nothing is cached.
   */
  public com.google.protobuf.ByteString
      getPassengerNoteBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(passengerNote_);
  }
  private void setPassengerNote(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    passengerNote_ = value;
  }
  /**
   * Rejects bytes that are not valid UTF-8 before decoding, so the stored String encodes back to
   * the same bytes.
   */
  private void setPassengerNoteBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    passengerNote_ = value.toStringUtf8();
  }
  /**
   * Copies the default instance's note, which that instance's constructor set to empty.
   */
  private void clearPassengerNote() {
    
    passengerNote_ = getDefaultInstance().getPassengerNote();
  }

  /**
   * Tag on the wire is (8 << 3) | 2 = 66.
   */
  public static final int TRANSIT_OPTIONS_FIELD_NUMBER = 8;
  public TransitOptions transitOptions_;
  public boolean hasTransitOptions() {
    return transitOptions_ != null;
  }
  public TransitOptions getTransitOptions() {
    return transitOptions_ == null ? TransitOptions.getDefaultInstance() : transitOptions_;
  }
  private void setTransitOptions(TransitOptions value) {
    if (value == null) {
      throw new NullPointerException();
    }
    transitOptions_ = value;
    
  }
  private void setTransitOptions(TransitOptions.Builder value) {
    transitOptions_ = value.build();
    
  }
  /**
   * Same merge rule as mergeRoute, applied to the transit options.
   */
  private void mergeTransitOptions(TransitOptions value) {
    if (transitOptions_ != null &&
        transitOptions_ != TransitOptions.getDefaultInstance()) {
      transitOptions_ =
        TransitOptions.newBuilder(transitOptions_).mergeFrom(value).buildPartial();
    } else {
      transitOptions_ = value;
    }
    
  }
  private void clearTransitOptions() {  transitOptions_ = null;
    
  }

  /**
   * Varint field; tag is (9 << 3) | 0 = 72.
   */
  public static final int PAYMENT_CONSTRAINTS_FIELD_NUMBER = 9;
  /**
   * Raw number of a PaymentFlowFilter, kept as an int for the same reason as sortType_.
   */
  public int paymentConstraints_;
  public int getPaymentConstraintsValue() {
    return paymentConstraints_;
  }
  /**
   * Numbers with no PaymentFlowFilter constant read as UNRECOGNIZED; getPaymentConstraintsValue
   * gives the raw number.
   */
  public PaymentFlowFilter getPaymentConstraints() {
    PaymentFlowFilter result = PaymentFlowFilter.forNumber(paymentConstraints_);
    return result == null ? PaymentFlowFilter.UNRECOGNIZED : result;
  }
  private void setPaymentConstraintsValue(int value) {
      paymentConstraints_ = value;
  }
  private void setPaymentConstraints(PaymentFlowFilter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    paymentConstraints_ = value.getNumber();
  }
  /**
   * 0 is the value VISIT treats as unset.
   */
  private void clearPaymentConstraints() {
    
    paymentConstraints_ = 0;
  }

  /**
   * Tag on the wire is (10 << 3) | 2 = 82.
   */
  public static final int TRANSPORT_TYPE_PREFERENCE_FIELD_NUMBER = 10;
  public TransportTypePreference transportTypePreference_;
  public boolean hasTransportTypePreference() {
    return transportTypePreference_ != null;
  }
  public TransportTypePreference getTransportTypePreference() {
    return transportTypePreference_ == null ? TransportTypePreference.getDefaultInstance() : transportTypePreference_;
  }
  private void setTransportTypePreference(TransportTypePreference value) {
    if (value == null) {
      throw new NullPointerException();
    }
    transportTypePreference_ = value;
    
  }
  private void setTransportTypePreference(TransportTypePreference.Builder value) {
    transportTypePreference_ = value.build();
    
  }
  /**
   * Same merge rule as mergeRoute, applied to the transport-type preference.
   */
  private void mergeTransportTypePreference(TransportTypePreference value) {
    if (transportTypePreference_ != null &&
        transportTypePreference_ != TransportTypePreference.getDefaultInstance()) {
      transportTypePreference_ =
        TransportTypePreference.newBuilder(transportTypePreference_).mergeFrom(value).buildPartial();
    } else {
      transportTypePreference_ = value;
    }
    
  }
  private void clearTransportTypePreference() {  transportTypePreference_ = null;
    
  }

  /**
   * Tag on the wire is (11 << 3) | 2 = 90.
   */
  public static final int LOCALE_FIELD_NUMBER = 11;
  /**
   * Same null and empty rules as passengerNote_: empty means unset and is not written.
   */
  public String locale_;
  public String getLocale() {
    return locale_;
  }
  public com.google.protobuf.ByteString
      getLocaleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(locale_);
  }
  private void setLocale(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    locale_ = value;
  }
  /**
   * Rejects bytes that are not valid UTF-8 before decoding into locale_.
   */
  private void setLocaleBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    locale_ = value.toStringUtf8();
  }
  private void clearLocale() {
    
    locale_ = getDefaultInstance().getLocale();
  }

  /**
   * Tag on the wire is (12 << 3) | 2 = 98.
   */
  public static final int MAX_NUMBER_OF_OFFERS_FIELD_NUMBER = 12;
  /**
   * A wrapper message rather than a plain uint32, so an explicit 0 is still told apart from unset
   * through hasMaxNumberOfOffers.
   */
  public UInt32Value maxNumberOfOffers_;
  public boolean hasMaxNumberOfOffers() {
    return maxNumberOfOffers_ != null;
  }
  public UInt32Value getMaxNumberOfOffers() {
    return maxNumberOfOffers_ == null ? UInt32Value.getDefaultInstance() : maxNumberOfOffers_;
  }
  private void setMaxNumberOfOffers(UInt32Value value) {
    if (value == null) {
      throw new NullPointerException();
    }
    maxNumberOfOffers_ = value;
    
  }
  private void setMaxNumberOfOffers(UInt32Value.Builder value) {
    maxNumberOfOffers_ = value.build();
    
  }
  /**
   * The library merge copies only a nonzero inner value, so merging over a stored count of 5 gives
   * 10 when value holds 10 and keeps 5 when value holds 0; with nothing stored, value is taken as
   * is.
   */
  private void mergeMaxNumberOfOffers(UInt32Value value) {
    if (maxNumberOfOffers_ != null &&
        maxNumberOfOffers_ != UInt32Value.getDefaultInstance()) {
      maxNumberOfOffers_ =
        UInt32Value.newBuilder(maxNumberOfOffers_).mergeFrom(value).buildPartial();
    } else {
      maxNumberOfOffers_ = value;
    }
    
  }
  private void clearMaxNumberOfOffers() {  maxNumberOfOffers_ = null;
    
  }

  /**
   * Each field is skipped at its default: null messages, zero or default-enum numbers and empty
   * strings. The bytes emitted must match getSerializedSize, so a change to any condition here
   * needs the same change there.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // route_ is non-null here, so getRoute returns the stored route itself.
    if (route_ != null) {
      output.writeMessage(1, getRoute());
    }
    if (constraints_ != null) {
      output.writeMessage(2, getConstraints());
    }
    // 0 is skipped, so an explicit 0 time is not sent.
    if (prebookPickupTimeMs_ != 0L) {
      output.writeInt64(3, prebookPickupTimeMs_);
    }
    if (priceRange_ != null) {
      output.writeMessage(4, getPriceRange());
    }
    // Skipped only when equal to UNKNOWN_SORT_TYPE's number; any other value, unrecognized ones
    // included, is written.
    if (sortType_ != RideOffer.SortType.UNKNOWN_SORT_TYPE.getNumber()) {
      output.writeInt32(5, sortType_);
    }
    if (!passengerNote_.isEmpty()) {
      output.writeString(6, getPassengerNote());
    }
    if (transitOptions_ != null) {
      output.writeMessage(8, getTransitOptions());
    }
    // Skipped only when equal to UNKNOWN_PAYMENT_FLOW's number; other raw values are written as
    // they are.
    if (paymentConstraints_ != PaymentFlowFilter.UNKNOWN_PAYMENT_FLOW.getNumber()) {
      output.writeInt32(9, paymentConstraints_);
    }
    if (transportTypePreference_ != null) {
      output.writeMessage(10, getTransportTypePreference());
    }
    if (!locale_.isEmpty()) {
      output.writeString(11, getLocale());
    }
    if (maxNumberOfOffers_ != null) {
      output.writeMessage(12, getMaxNumberOfOffers());
    }
  }

  /**
   * The result is cached in memoizedSerializedSize, where -1 marks not yet computed; the cache is
   * never cleared here, so it holds only while the fields stay as they were at the first call.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each term below counts tag plus payload for one field under the same skip conditions as
    // writeTo.
    size = 0;
    if (route_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getRoute());
    }
    if (constraints_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getConstraints());
    }
    if (prebookPickupTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, prebookPickupTimeMs_);
    }
    if (priceRange_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getPriceRange());
    }
    if (sortType_ != RideOffer.SortType.UNKNOWN_SORT_TYPE.getNumber()) {
      // computeEnumSize sizes the number as an int32 varint, matching the writeInt32 call in
      // writeTo.
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, sortType_);
    }
    if (!passengerNote_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getPassengerNote());
    }
    if (transitOptions_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getTransitOptions());
    }
    if (paymentConstraints_ != PaymentFlowFilter.UNKNOWN_PAYMENT_FLOW.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(9, paymentConstraints_);
    }
    if (transportTypePreference_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, getTransportTypePreference());
    }
    if (!locale_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(11, getLocale());
    }
    if (maxNumberOfOffers_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, getMaxNumberOfOffers());
    }
    // Stored so later calls return at the check above without walking nested messages again.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload hands the shared default instance to the library, which uses it to create
   * a fresh mutable message and fill it through dynamicMethod; malformed input surfaces as
   * InvalidProtocolBufferException.
   */
  public static RideOffersRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  /**
   * The registry is passed on to nested message parsing in MERGE_FROM_STREAM.
   */
  public static RideOffersRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideOffersRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideOffersRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideOffersRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffersRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream; returns null when the stream is already at its end.
   */
  public static RideOffersRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffersRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads from an existing CodedInputStream until its end or an end-group tag, as
   * MERGE_FROM_STREAM decides.
   */
  public static RideOffersRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffersRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the empty default instance; build() on an untouched builder yields a message equal
   * to the default.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies prototype by merging it into an empty builder, so the result carries every non-default
   * field of prototype.
   */
  public static Builder newBuilder(RideOffersRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Holds a private mutable instance and forwards each getter to it; every mutator first calls
   * copyOnWrite, so a message already returned by build() is not changed by later calls, then
   * calls the private setter and returns this for chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RideOffersRequest, Builder> implements
      RideOffersRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.c2s.RideOffersRequest.newBuilder()
    private Builder() {
      // Begins from DEFAULT_INSTANCE; copyOnWrite copies it before the first write, so the shared
      // default is not edited.
      super(DEFAULT_INSTANCE);
    }

    public boolean hasRoute() {
      return instance.hasRoute();
    }
    public Route getRoute() {
      return instance.getRoute();
    }
    /**
     * Null throws NullPointerException from the instance setter, after copyOnWrite has already
     * run.
     */
    public Builder setRoute(Route value) {
      copyOnWrite();
      instance.setRoute(value);
      return this;
      }
    public Builder setRoute(
        Route.Builder builderForValue) {
      copyOnWrite();
      instance.setRoute(builderForValue);
      return this;
    }
    /**
     * Merges into the current route under the rule described at mergeRoute on the message.
     */
    public Builder mergeRoute(Route value) {
      copyOnWrite();
      instance.mergeRoute(value);
      return this;
    }
    public Builder clearRoute() {  copyOnWrite();
      instance.clearRoute();
      return this;
    }

    public boolean hasConstraints() {
      return instance.hasConstraints();
    }
    public BookingConstraints getConstraints() {
      return instance.getConstraints();
    }
    public Builder setConstraints(BookingConstraints value) {
      copyOnWrite();
      instance.setConstraints(value);
      return this;
      }
    public Builder setConstraints(
        BookingConstraints.Builder builderForValue) {
      copyOnWrite();
      instance.setConstraints(builderForValue);
      return this;
    }
    public Builder mergeConstraints(BookingConstraints value) {
      copyOnWrite();
      instance.mergeConstraints(value);
      return this;
    }
    public Builder clearConstraints() {  copyOnWrite();
      instance.clearConstraints();
      return this;
    }

    public long getPrebookPickupTimeMs() {
      return instance.getPrebookPickupTimeMs();
    }
    /**
     * Any long is accepted; 0 makes the field indistinguishable from unset.
     */
    public Builder setPrebookPickupTimeMs(long value) {
      copyOnWrite();
      instance.setPrebookPickupTimeMs(value);
      return this;
      }
    public Builder clearPrebookPickupTimeMs() {  copyOnWrite();
      instance.clearPrebookPickupTimeMs();
      return this;
    }

    public boolean hasPriceRange() {
      return instance.hasPriceRange();
    }
    public PriceRange getPriceRange() {
      return instance.getPriceRange();
    }
    public Builder setPriceRange(PriceRange value) {
      copyOnWrite();
      instance.setPriceRange(value);
      return this;
      }
    public Builder setPriceRange(
        PriceRange.Builder builderForValue) {
      copyOnWrite();
      instance.setPriceRange(builderForValue);
      return this;
    }
    public Builder mergePriceRange(PriceRange value) {
      copyOnWrite();
      instance.mergePriceRange(value);
      return this;
    }
    public Builder clearPriceRange() {  copyOnWrite();
      instance.clearPriceRange();
      return this;
    }

    public int getSortTypeValue() {
      return instance.getSortTypeValue();
    }
    /**
     * Takes any int; getSortType then reports numbers without a constant as UNRECOGNIZED.
     */
    public Builder setSortTypeValue(int value) {
      copyOnWrite();
      instance.setSortTypeValue(value);
      return this;
    }
    public RideOffer.SortType getSortType() {
      return instance.getSortType();
    }
    public Builder setSortType(RideOffer.SortType value) {
      copyOnWrite();
      instance.setSortType(value);
      return this;
    }
    public Builder clearSortType() {  copyOnWrite();
      instance.clearSortType();
      return this;
    }

    public String getPassengerNote() {
      return instance.getPassengerNote();
    }
    public com.google.protobuf.ByteString
        getPassengerNoteBytes() {
      return instance.getPassengerNoteBytes();
    }
    /**
     * Null throws NullPointerException.
     */
    public Builder setPassengerNote(
        String value) {
      copyOnWrite();
      instance.setPassengerNote(value);
      return this;
    }
    /**
     * Throws on null and on bytes that are not valid UTF-8.
     */
    public Builder setPassengerNoteBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPassengerNoteBytes(value);
      return this;
    }
    public Builder clearPassengerNote() {  copyOnWrite();
      instance.clearPassengerNote();
      return this;
    }

    public boolean hasTransitOptions() {
      return instance.hasTransitOptions();
    }
    public TransitOptions getTransitOptions() {
      return instance.getTransitOptions();
    }
    public Builder setTransitOptions(TransitOptions value) {
      copyOnWrite();
      instance.setTransitOptions(value);
      return this;
      }
    public Builder setTransitOptions(
        TransitOptions.Builder builderForValue) {
      copyOnWrite();
      instance.setTransitOptions(builderForValue);
      return this;
    }
    public Builder mergeTransitOptions(TransitOptions value) {
      copyOnWrite();
      instance.mergeTransitOptions(value);
      return this;
    }
    public Builder clearTransitOptions() {  copyOnWrite();
      instance.clearTransitOptions();
      return this;
    }

    public int getPaymentConstraintsValue() {
      return instance.getPaymentConstraintsValue();
    }
    public Builder setPaymentConstraintsValue(int value) {
      copyOnWrite();
      instance.setPaymentConstraintsValue(value);
      return this;
    }
    public PaymentFlowFilter getPaymentConstraints() {
      return instance.getPaymentConstraints();
    }
    public Builder setPaymentConstraints(PaymentFlowFilter value) {
      copyOnWrite();
      instance.setPaymentConstraints(value);
      return this;
    }
    public Builder clearPaymentConstraints() {  copyOnWrite();
      instance.clearPaymentConstraints();
      return this;
    }

    public boolean hasTransportTypePreference() {
      return instance.hasTransportTypePreference();
    }
    public TransportTypePreference getTransportTypePreference() {
      return instance.getTransportTypePreference();
    }
    public Builder setTransportTypePreference(TransportTypePreference value) {
      copyOnWrite();
      instance.setTransportTypePreference(value);
      return this;
      }
    public Builder setTransportTypePreference(
        TransportTypePreference.Builder builderForValue) {
      copyOnWrite();
      instance.setTransportTypePreference(builderForValue);
      return this;
    }
    public Builder mergeTransportTypePreference(TransportTypePreference value) {
      copyOnWrite();
      instance.mergeTransportTypePreference(value);
      return this;
    }
    public Builder clearTransportTypePreference() {  copyOnWrite();
      instance.clearTransportTypePreference();
      return this;
    }

    public String getLocale() {
      return instance.getLocale();
    }
    public com.google.protobuf.ByteString
        getLocaleBytes() {
      return instance.getLocaleBytes();
    }
    public Builder setLocale(
        String value) {
      copyOnWrite();
      instance.setLocale(value);
      return this;
    }
    /**
     * Throws on null and on bytes that are not valid UTF-8.
     */
    public Builder setLocaleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLocaleBytes(value);
      return this;
    }
    public Builder clearLocale() {  copyOnWrite();
      instance.clearLocale();
      return this;
    }

    public boolean hasMaxNumberOfOffers() {
      return instance.hasMaxNumberOfOffers();
    }
    public UInt32Value getMaxNumberOfOffers() {
      return instance.getMaxNumberOfOffers();
    }
    /**
     * Presence then follows hasMaxNumberOfOffers, even when the wrapped count is 0.
     */
    public Builder setMaxNumberOfOffers(UInt32Value value) {
      copyOnWrite();
      instance.setMaxNumberOfOffers(value);
      return this;
      }
    public Builder setMaxNumberOfOffers(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setMaxNumberOfOffers(builderForValue);
      return this;
    }
    /**
     * A zero count in value does not overwrite a stored nonzero count.
     */
    public Builder mergeMaxNumberOfOffers(UInt32Value value) {
      copyOnWrite();
      instance.mergeMaxNumberOfOffers(value);
      return this;
    }
    /**
     * After this, hasMaxNumberOfOffers is false and field 12 is not written.
     */
    public Builder clearMaxNumberOfOffers() {  copyOnWrite();
      instance.clearMaxNumberOfOffers();
      return this;
    }
  }
  // Protobuf-lite dispatch: instance and builder creation, merging, stream parsing and parser lookup.
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Each MethodToInvoke the library sends is answered here; any value not listed reaches the
    // UnsupportedOperationException at the end.
    switch (method) {
      // Fresh instance with empty strings and null messages, used as the target for parsing and
      // for builder copies.
      case NEW_MUTABLE_INSTANCE: {
        return new RideOffersRequest();
      }
      // A non-null answer tells the library the message is initialized; nothing is checked.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze: every field holds a single value, with no repeated or map fields to
      // lock.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Field-by-field visit driven by the library's visitor: message fields go to visitMessage,
      // and scalars and strings pass a presence flag per side computed as nonzero or non-empty, so
      // a zero or empty value counts as absent.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RideOffersRequest other = (RideOffersRequest) arg1;
        route_ = visitor.visitMessage(route_, other.route_);
        constraints_ = visitor.visitMessage(constraints_, other.constraints_);
        prebookPickupTimeMs_ = visitor.visitLong(prebookPickupTimeMs_ != 0L, prebookPickupTimeMs_,
            other.prebookPickupTimeMs_ != 0L, other.prebookPickupTimeMs_);
        priceRange_ = visitor.visitMessage(priceRange_, other.priceRange_);
        sortType_ = visitor.visitInt(sortType_ != 0, sortType_,
            other.sortType_ != 0, other.sortType_);
        passengerNote_ = visitor.visitString(
            !passengerNote_.isEmpty(), passengerNote_,
            !other.passengerNote_.isEmpty(), other.passengerNote_);
        transitOptions_ = visitor.visitMessage(transitOptions_, other.transitOptions_);
        paymentConstraints_ = visitor.visitInt(paymentConstraints_ != 0, paymentConstraints_,
            other.paymentConstraints_ != 0, other.paymentConstraints_);
        transportTypePreference_ = visitor.visitMessage(transportTypePreference_, other.transportTypePreference_);
        locale_ = visitor.visitString(
            !locale_.isEmpty(), locale_,
            !other.locale_.isEmpty(), other.locale_);
        maxNumberOfOffers_ = visitor.visitMessage(maxNumberOfOffers_, other.maxNumberOfOffers_);
        return this;
      }
      // Reads tag after tag until the end of input; each tag packs field number and wire type as
      // (field << 3) | type.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // When a route was already present, the newly read one is merged into a builder of
              // the old one, so two occurrences of field 1 combine rather than the later replacing
              // the earlier.
              case 10: {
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
              case 18: {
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
              // Scalars take the last value seen; e.g. if field 3 appears twice with 5 then 7, the
              // result is 7.
              case 24: {

                prebookPickupTimeMs_ = input.readInt64();
                break;
              }
              case 34: {
                PriceRange.Builder subBuilder = null;
                if (priceRange_ != null) {
                  subBuilder = priceRange_.toBuilder();
                }
                priceRange_ = input.readMessage(PriceRange.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(priceRange_);
                  priceRange_ = subBuilder.buildPartial();
                }

                break;
              }
              case 40: {
                // Stored without checking against RideOffer.SortType, so unknown numbers are kept.
                int rawValue = input.readInt32();

                sortType_ = rawValue;
                break;
              }
              case 50: {
                // Fails the parse with InvalidProtocolBufferException when the bytes are not valid
                // UTF-8.
                String s = input.readStringRequireUtf8();

                passengerNote_ = s;
                break;
              }
              case 66: {
                TransitOptions.Builder subBuilder = null;
                if (transitOptions_ != null) {
                  subBuilder = transitOptions_.toBuilder();
                }
                transitOptions_ = input.readMessage(TransitOptions.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(transitOptions_);
                  transitOptions_ = subBuilder.buildPartial();
                }

                break;
              }
              case 72: {
                // Stored without checking against PaymentFlowFilter, so unknown numbers are kept.
                int rawValue = input.readInt32();

                paymentConstraints_ = rawValue;
                break;
              }
              case 82: {
                TransportTypePreference.Builder subBuilder = null;
                if (transportTypePreference_ != null) {
                  subBuilder = transportTypePreference_.toBuilder();
                }
                transportTypePreference_ = input.readMessage(TransportTypePreference.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(transportTypePreference_);
                  transportTypePreference_ = subBuilder.buildPartial();
                }

                break;
              }
              case 90: {
                String s = input.readStringRequireUtf8();

                locale_ = s;
                break;
              }
              // Repeated occurrences of field 12 merge under the UInt32Value rule, so a later zero
              // does not erase an earlier count.
              case 98: {
                UInt32Value.Builder subBuilder = null;
                if (maxNumberOfOffers_ != null) {
                  subBuilder = maxNumberOfOffers_.toBuilder();
                }
                maxNumberOfOffers_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(maxNumberOfOffers_);
                  maxNumberOfOffers_ = subBuilder.buildPartial();
                }

                break;
              }
              // Unknown fields are skipped; skipField returns false at an end-group tag, which
              // also stops the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors travel as the cause of
            // a RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O errors are first turned into InvalidProtocolBufferException with the same
            // message, so the cause always has one type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // Also reached when the MERGE_FROM_STREAM loop ends, since that case has no return of its
      // own and control falls through to here.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Created lazily once under double-checked locking; PARSER is volatile, so a thread that
        // sees it non-null also sees it fully built.
        if (PARSER == null) {    synchronized (RideOffersRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RideOffersRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method value not handled above.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared empty message: the parse overloads, newBuilder, clearPassengerNote and clearLocale all
   * read from it, so it must keep its empty state.
   */
  public static final RideOffersRequest DEFAULT_INSTANCE;
  static {
    // Created in a static block, so it exists before any parse or newBuilder call on this class
    // runs.
    DEFAULT_INSTANCE = new RideOffersRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RideOffersRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Filled by the GET_PARSER case on first request; null until then.
   */
  public static volatile Parser<RideOffersRequest> PARSER;

  /**
   * Returns the same lazily created parser that the GET_PARSER case stores.
   */
  public static Parser<RideOffersRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
