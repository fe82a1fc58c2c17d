package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Representation of a potential ride.
 * The offer will expire and become invalid if not accepted within the specified time frame.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v1.common.RideOffer}
 */
public final class RideOffer extends
    GeneratedMessageLite<RideOffer, RideOffer.Builder> implements
    RideOfferOrBuilder {
  /**
   * Strings start as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize and
   * VISIT never meet a null.
   */
  private RideOffer() {
    offerId_ = "";
    estimatedPickupTime_ = "";
    estimatedDropoffTime_ = "";
    offerExpirationTime_ = "";
  }
  public static final int OFFER_ID_FIELD_NUMBER = 1;
  /**
   * <code>string offer_id = 1;</code>
   */
  public String offerId_;
  /**
   * <code>string offer_id = 1;</code>
   */
  public String getOfferId() {
    return offerId_;
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  public com.google.protobuf.ByteString
      getOfferIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void setOfferId(
      String value) {
    // Null is rejected; clearOfferId resets the field to "".
    if (value == null) {
    throw new NullPointerException();
  }

    offerId_ = value;
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void clearOfferId() {
    
    // The default instance holds "" from the constructor, so this resets to the empty string,
    // which writeTo then omits.
    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void setOfferIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // The check runs before the assignment, so if it throws, offerId_ keeps its previous value.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    offerId_ = value.toStringUtf8();
  }

  public static final int SUPPLIER_FIELD_NUMBER = 2;
  public Supplier supplier_;
  /**
   * <pre>
   * Supplier description
   * </pre>
   *
   * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
   */
  public boolean hasSupplier() {
    return supplier_ != null;
  }
  /**
   * <pre>
   * Supplier description
   * </pre>
   *
   * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
   */
  public Supplier getSupplier() {
    // Never returns null, because an unset supplier reads as the shared default instance. Use
    // hasSupplier to tell unset from empty.
    return supplier_ == null ? Supplier.getDefaultInstance() : supplier_;
  }
  /**
   * <pre>
   * Supplier description
   * </pre>
   *
   * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
   */
  private void setSupplier(Supplier value) {
  // Null is rejected; clearSupplier is the way to unset the field.
  if (value == null) {
    throw new NullPointerException();
  }
  supplier_ = value;
  
}
  /**
   * <pre>
   * Supplier description
   * </pre>
   *
   * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
   */
  private void setSupplier(
      Supplier.Builder builderForValue) {
    // The builder is built once, at this call, so later changes to builderForValue do not reach
    // this message.
    supplier_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Supplier description
   * </pre>
   *
   * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
   */
  private void mergeSupplier(Supplier value) {
  // A null field or the shared default instance (compared by identity) is simply replaced by
  // value. Otherwise value's set fields are merged over a copy of the current supplier, and that
  // copy becomes the field.
  if (supplier_ != null &&
      supplier_ != Supplier.getDefaultInstance()) {
    supplier_ =
      Supplier.newBuilder(supplier_).mergeFrom(value).buildPartial();
  } else {
    supplier_ = value;
  }
  
}
  /**
   * <pre>
   * Supplier description
   * </pre>
   *
   * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
   */
  private void clearSupplier() {  supplier_ = null;
    
  }

  public static final int ROUTE_FIELD_NUMBER = 3;
  public RequestedRoute route_;
  /**
   * <pre>
   * Estimated route
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
   */
  public boolean hasRoute() {
    return route_ != null;
  }
  /**
   * <pre>
   * Estimated route
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
   */
  public RequestedRoute getRoute() {
    // Never returns null; hasRoute distinguishes unset from an empty route.
    return route_ == null ? RequestedRoute.getDefaultInstance() : route_;
  }
  /**
   * <pre>
   * Estimated route
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
   */
  private void setRoute(RequestedRoute value) {
  // Null is rejected; clearRoute is the way to unset the field.
  if (value == null) {
    throw new NullPointerException();
  }
  route_ = value;
  
}
  /**
   * <pre>
   * Estimated route
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
   */
  private void setRoute(
      RequestedRoute.Builder builderForValue) {
    // Built once here; later edits to builderForValue are not seen.
    route_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Estimated route
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
   */
  private void mergeRoute(RequestedRoute value) {
  // Same rule as mergeSupplier: replace when unset or the default, otherwise merge over a copy.
  if (route_ != null &&
      route_ != RequestedRoute.getDefaultInstance()) {
    route_ =
      RequestedRoute.newBuilder(route_).mergeFrom(value).buildPartial();
  } else {
    route_ = value;
  }
  
}
  /**
   * <pre>
   * Estimated route
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
   */
  private void clearRoute() {  route_ = null;
    
  }

  public static final int ESTIMATED_PICKUP_TIME_FIELD_NUMBER = 4;
  public String estimatedPickupTime_;
  /**
   * <pre>
   * Estimated pickup time
   * </pre>
   *
   * <code>string estimated_pickup_time = 4;</code>
   */
  public String getEstimatedPickupTime() {
    return estimatedPickupTime_;
  }
  /**
   * <pre>
   * Estimated pickup time
   * </pre>
   *
   * <code>string estimated_pickup_time = 4;</code>
   */
  public com.google.protobuf.ByteString
      getEstimatedPickupTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(estimatedPickupTime_);
  }
  /**
   * <pre>
   * Estimated pickup time
   * </pre>
   *
   * <code>string estimated_pickup_time = 4;</code>
   */
  private void setEstimatedPickupTime(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    estimatedPickupTime_ = value;
  }
  /**
   * <pre>
   * Estimated pickup time
   * </pre>
   *
   * <code>string estimated_pickup_time = 4;</code>
   */
  private void clearEstimatedPickupTime() {
    
    // Resets to the constructor's "", which writeTo omits.
    estimatedPickupTime_ = getDefaultInstance().getEstimatedPickupTime();
  }
  /**
   * <pre>
   * Estimated pickup time
   * </pre>
   *
   * <code>string estimated_pickup_time = 4;</code>
   */
  private void setEstimatedPickupTimeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // The check precedes the assignment, so a failing check leaves the old pickup time in place.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    estimatedPickupTime_ = value.toStringUtf8();
  }

  public static final int ESTIMATED_DROPOFF_TIME_FIELD_NUMBER = 5;
  public String estimatedDropoffTime_;
  /**
   * <pre>
   * Estimated dropoff time
   * </pre>
   *
   * <code>string estimated_dropoff_time = 5;</code>
   */
  public String getEstimatedDropoffTime() {
    return estimatedDropoffTime_;
  }
  /**
   * <pre>
   * Estimated dropoff time
   * </pre>
   *
   * <code>string estimated_dropoff_time = 5;</code>
   */
  public com.google.protobuf.ByteString
      getEstimatedDropoffTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(estimatedDropoffTime_);
  }
  /**
   * <pre>
   * Estimated dropoff time
   * </pre>
   *
   * <code>string estimated_dropoff_time = 5;</code>
   */
  private void setEstimatedDropoffTime(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    estimatedDropoffTime_ = value;
  }
  /**
   * <pre>
   * Estimated dropoff time
   * </pre>
   *
   * <code>string estimated_dropoff_time = 5;</code>
   */
  private void clearEstimatedDropoffTime() {
    
    // Resets to the constructor's "", which writeTo omits.
    estimatedDropoffTime_ = getDefaultInstance().getEstimatedDropoffTime();
  }
  /**
   * <pre>
   * Estimated dropoff time
   * </pre>
   *
   * <code>string estimated_dropoff_time = 5;</code>
   */
  private void setEstimatedDropoffTimeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // The check precedes the assignment, so a failing check leaves the old dropoff time in place.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    estimatedDropoffTime_ = value.toStringUtf8();
  }

  public static final int ESTIMATED_PRICE_RANGE_FIELD_NUMBER = 6;
  public PriceEstimate estimatedPriceRange_;
  /**
   * <pre>
   * Estimated price for the ride
   * </pre>
   *
   * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
   */
  public boolean hasEstimatedPriceRange() {
    return estimatedPriceRange_ != null;
  }
  /**
   * <pre>
   * Estimated price for the ride
   * </pre>
   *
   * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
   */
  public PriceEstimate getEstimatedPriceRange() {
    // Never returns null; hasEstimatedPriceRange distinguishes unset from an empty estimate.
    return estimatedPriceRange_ == null ? PriceEstimate.getDefaultInstance() : estimatedPriceRange_;
  }
  /**
   * <pre>
   * Estimated price for the ride
   * </pre>
   *
   * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
   */
  private void setEstimatedPriceRange(PriceEstimate value) {
  // Null is rejected; clearEstimatedPriceRange is the way to unset the field.
  if (value == null) {
    throw new NullPointerException();
  }
  estimatedPriceRange_ = value;
  
}
  /**
   * <pre>
   * Estimated price for the ride
   * </pre>
   *
   * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
   */
  private void setEstimatedPriceRange(
      PriceEstimate.Builder builderForValue) {
    // Built once here; later edits to builderForValue are not seen.
    estimatedPriceRange_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Estimated price for the ride
   * </pre>
   *
   * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
   */
  private void mergeEstimatedPriceRange(PriceEstimate value) {
  // Same rule as mergeSupplier: replace when unset or the default, otherwise merge over a copy.
  if (estimatedPriceRange_ != null &&
      estimatedPriceRange_ != PriceEstimate.getDefaultInstance()) {
    estimatedPriceRange_ =
      PriceEstimate.newBuilder(estimatedPriceRange_).mergeFrom(value).buildPartial();
  } else {
    estimatedPriceRange_ = value;
  }
  
}
  /**
   * <pre>
   * Estimated price for the ride
   * </pre>
   *
   * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
   */
  private void clearEstimatedPriceRange() {  estimatedPriceRange_ = null;
    
  }

  public static final int OFFER_EXPIRATION_TIME_FIELD_NUMBER = 7;
  public String offerExpirationTime_;
  /**
   * <pre>
   * Time at which the offer is no longer valid.
   * </pre>
   *
   * <code>string offer_expiration_time = 7;</code>
   */
  public String getOfferExpirationTime() {
    return offerExpirationTime_;
  }
  /**
   * <pre>
   * Time at which the offer is no longer valid.
   * </pre>
   *
   * <code>string offer_expiration_time = 7;</code>
   */
  public com.google.protobuf.ByteString
      getOfferExpirationTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(offerExpirationTime_);
  }
  /**
   * <pre>
   * Time at which the offer is no longer valid.
   * </pre>
   *
   * <code>string offer_expiration_time = 7;</code>
   */
  private void setOfferExpirationTime(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    offerExpirationTime_ = value;
  }
  /**
   * <pre>
   * Time at which the offer is no longer valid.
   * </pre>
   *
   * <code>string offer_expiration_time = 7;</code>
   */
  private void clearOfferExpirationTime() {
    
    // Resets to the constructor's "", which writeTo omits.
    offerExpirationTime_ = getDefaultInstance().getOfferExpirationTime();
  }
  /**
   * <pre>
   * Time at which the offer is no longer valid.
   * </pre>
   *
   * <code>string offer_expiration_time = 7;</code>
   */
  private void setOfferExpirationTimeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // The check precedes the assignment, so a failing check leaves the old expiration time in
    // place.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    offerExpirationTime_ = value.toStringUtf8();
  }

  public static final int CANCELLATION_POLICY_FIELD_NUMBER = 8;
  public int cancellationPolicy_;
  /**
   * <pre>
   * Whether this offer can be cancelled.
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  public int getCancellationPolicyValue() {
    return cancellationPolicy_;
  }
  /**
   * <pre>
   * Whether this offer can be cancelled.
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  public CancellationPolicy getCancellationPolicy() {
    // forNumber returns null for numbers outside 0..2, and that is reported as UNRECOGNIZED. For
    // example, a stored 5 reads as UNRECOGNIZED here and as 5 from getCancellationPolicyValue.
    CancellationPolicy result = CancellationPolicy.forNumber(cancellationPolicy_);
    return result == null ? CancellationPolicy.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Whether this offer can be cancelled.
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  private void setCancellationPolicyValue(int value) {
    // Any int is accepted, including numbers that have no enum constant.
    cancellationPolicy_ = value;
  }
  /**
   * <pre>
   * Whether this offer can be cancelled.
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  private void setCancellationPolicy(CancellationPolicy value) {
    if (value == null) {
    throw new NullPointerException();
    }
    
    cancellationPolicy_ = value.getNumber();
  }
  /**
   * <pre>
   * Whether this offer can be cancelled.
   * </pre>
   *
   * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  private void clearCancellationPolicy() {
    
    // 0 is UNKNOWN_CANCEL_POLICY, the value writeTo and getSerializedSize skip.
    cancellationPolicy_ = 0;
  }

  /**
   * A field is written only when it differs from its default: a non-empty string, a non-null
   * message, or an enum number other than 0. Fields go out in ascending field number.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Every condition in this method must stay identical to its counterpart in getSerializedSize,
    // or the reported size will not match the bytes written.
    if (!offerId_.isEmpty()) {
      output.writeString(1, getOfferId());
    }
    if (supplier_ != null) {
      output.writeMessage(2, getSupplier());
    }
    if (route_ != null) {
      output.writeMessage(3, getRoute());
    }
    if (!estimatedPickupTime_.isEmpty()) {
      output.writeString(4, getEstimatedPickupTime());
    }
    if (!estimatedDropoffTime_.isEmpty()) {
      output.writeString(5, getEstimatedDropoffTime());
    }
    if (estimatedPriceRange_ != null) {
      output.writeMessage(6, getEstimatedPriceRange());
    }
    if (!offerExpirationTime_.isEmpty()) {
      output.writeString(7, getOfferExpirationTime());
    }
    // An UNRECOGNIZED policy is not special-cased: any stored number other than 0 is written,
    // including numbers the enum does not list.
    if (cancellationPolicy_ != CancellationPolicy.UNKNOWN_CANCEL_POLICY.getNumber()) {
      output.writeInt32(8, cancellationPolicy_);
    }
  }

  public int getSerializedSize() {
    // The computed size is cached; -1 means not computed yet
    int size = memoizedSerializedSize;
    // Any value other than -1 is returned as is, without recomputing.
    if (size != -1) return size;

    size = 0;
    // Mirrors the matching condition in writeTo, field for field.
    if (!offerId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getOfferId());
    }
    if (supplier_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getSupplier());
    }
    if (route_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getRoute());
    }
    if (!estimatedPickupTime_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getEstimatedPickupTime());
    }
    if (!estimatedDropoffTime_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getEstimatedDropoffTime());
    }
    if (estimatedPriceRange_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getEstimatedPriceRange());
    }
    if (!offerExpirationTime_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(7, getOfferExpirationTime());
    }
    if (cancellationPolicy_ != CancellationPolicy.UNKNOWN_CANCEL_POLICY.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(8, cancellationPolicy_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static RideOffer parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideOffer parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideOffer parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideOffer parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideOffer parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffer parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideOffer parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffer parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideOffer parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffer parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RideOffer prototype) {
    // The prototype's set fields are merged over the empty default, so the builder starts as a
    // copy of prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Representation of a potential ride.
   * The offer will expire and become invalid if not accepted within the specified time frame.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v1.common.RideOffer}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RideOffer, Builder> implements
      RideOfferOrBuilder {
    private Builder() {
      // Every builder starts from DEFAULT_INSTANCE, so unset fields read as their defaults.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string offer_id = 1;</code>
     */
    public String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferId(
        String value) {
      // copyOnWrite() precedes every mutation in this builder, so a message already built from it
      // is not changed by later calls. Any new setter must keep that order.
      copyOnWrite();
      instance.setOfferId(value);
      return this;
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public Builder clearOfferId() {
      copyOnWrite();
      instance.clearOfferId();
      return this;
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOfferIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Supplier description
     * </pre>
     *
     * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
     */
    public boolean hasSupplier() {
      return instance.hasSupplier();
    }
    /**
     * <pre>
     * Supplier description
     * </pre>
     *
     * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
     */
    public Supplier getSupplier() {
      return instance.getSupplier();
    }
    /**
     * <pre>
     * Supplier description
     * </pre>
     *
     * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
     */
    public Builder setSupplier(Supplier value) {
      copyOnWrite();
      instance.setSupplier(value);
      return this;
      }
    /**
     * <pre>
     * Supplier description
     * </pre>
     *
     * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
     */
    public Builder setSupplier(
        Supplier.Builder builderForValue) {
      copyOnWrite();
      instance.setSupplier(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Supplier description
     * </pre>
     *
     * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
     */
    public Builder mergeSupplier(Supplier value) {
      copyOnWrite();
      instance.mergeSupplier(value);
      return this;
    }
    /**
     * <pre>
     * Supplier description
     * </pre>
     *
     * <code>.mobility.demand.v1.common.Supplier supplier = 2;</code>
     */
    public Builder clearSupplier() {  copyOnWrite();
      instance.clearSupplier();
      return this;
    }

    /**
     * <pre>
     * Estimated route
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
     */
    public boolean hasRoute() {
      return instance.hasRoute();
    }
    /**
     * <pre>
     * Estimated route
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
     */
    public RequestedRoute getRoute() {
      return instance.getRoute();
    }
    /**
     * <pre>
     * Estimated route
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
     */
    public Builder setRoute(RequestedRoute value) {
      copyOnWrite();
      instance.setRoute(value);
      return this;
      }
    /**
     * <pre>
     * Estimated route
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
     */
    public Builder setRoute(
        RequestedRoute.Builder builderForValue) {
      copyOnWrite();
      instance.setRoute(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Estimated route
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
     */
    public Builder mergeRoute(RequestedRoute value) {
      copyOnWrite();
      instance.mergeRoute(value);
      return this;
    }
    /**
     * <pre>
     * Estimated route
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RequestedRoute route = 3;</code>
     */
    public Builder clearRoute() {  copyOnWrite();
      instance.clearRoute();
      return this;
    }

    /**
     * <pre>
     * Estimated pickup time
     * </pre>
     *
     * <code>string estimated_pickup_time = 4;</code>
     */
    public String getEstimatedPickupTime() {
      return instance.getEstimatedPickupTime();
    }
    /**
     * <pre>
     * Estimated pickup time
     * </pre>
     *
     * <code>string estimated_pickup_time = 4;</code>
     */
    public com.google.protobuf.ByteString
        getEstimatedPickupTimeBytes() {
      return instance.getEstimatedPickupTimeBytes();
    }
    /**
     * <pre>
     * Estimated pickup time
     * </pre>
     *
     * <code>string estimated_pickup_time = 4;</code>
     */
    public Builder setEstimatedPickupTime(
        String value) {
      copyOnWrite();
      instance.setEstimatedPickupTime(value);
      return this;
    }
    /**
     * <pre>
     * Estimated pickup time
     * </pre>
     *
     * <code>string estimated_pickup_time = 4;</code>
     */
    public Builder clearEstimatedPickupTime() {
      copyOnWrite();
      instance.clearEstimatedPickupTime();
      return this;
    }
    /**
     * <pre>
     * Estimated pickup time
     * </pre>
     *
     * <code>string estimated_pickup_time = 4;</code>
     */
    public Builder setEstimatedPickupTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEstimatedPickupTimeBytes(value);
      return this;
    }

    /**
     * <pre>
     * Estimated dropoff time
     * </pre>
     *
     * <code>string estimated_dropoff_time = 5;</code>
     */
    public String getEstimatedDropoffTime() {
      return instance.getEstimatedDropoffTime();
    }
    /**
     * <pre>
     * Estimated dropoff time
     * </pre>
     *
     * <code>string estimated_dropoff_time = 5;</code>
     */
    public com.google.protobuf.ByteString
        getEstimatedDropoffTimeBytes() {
      return instance.getEstimatedDropoffTimeBytes();
    }
    /**
     * <pre>
     * Estimated dropoff time
     * </pre>
     *
     * <code>string estimated_dropoff_time = 5;</code>
     */
    public Builder setEstimatedDropoffTime(
        String value) {
      copyOnWrite();
      instance.setEstimatedDropoffTime(value);
      return this;
    }
    /**
     * <pre>
     * Estimated dropoff time
     * </pre>
     *
     * <code>string estimated_dropoff_time = 5;</code>
     */
    public Builder clearEstimatedDropoffTime() {
      copyOnWrite();
      instance.clearEstimatedDropoffTime();
      return this;
    }
    /**
     * <pre>
     * Estimated dropoff time
     * </pre>
     *
     * <code>string estimated_dropoff_time = 5;</code>
     */
    public Builder setEstimatedDropoffTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeBytes(value);
      return this;
    }

    /**
     * <pre>
     * Estimated price for the ride
     * </pre>
     *
     * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
     */
    public boolean hasEstimatedPriceRange() {
      return instance.hasEstimatedPriceRange();
    }
    /**
     * <pre>
     * Estimated price for the ride
     * </pre>
     *
     * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
     */
    public PriceEstimate getEstimatedPriceRange() {
      return instance.getEstimatedPriceRange();
    }
    /**
     * <pre>
     * Estimated price for the ride
     * </pre>
     *
     * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
     */
    public Builder setEstimatedPriceRange(PriceEstimate value) {
      copyOnWrite();
      instance.setEstimatedPriceRange(value);
      return this;
      }
    /**
     * <pre>
     * Estimated price for the ride
     * </pre>
     *
     * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
     */
    public Builder setEstimatedPriceRange(
        PriceEstimate.Builder builderForValue) {
      copyOnWrite();
      instance.setEstimatedPriceRange(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Estimated price for the ride
     * </pre>
     *
     * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
     */
    public Builder mergeEstimatedPriceRange(PriceEstimate value) {
      copyOnWrite();
      instance.mergeEstimatedPriceRange(value);
      return this;
    }
    /**
     * <pre>
     * Estimated price for the ride
     * </pre>
     *
     * <code>.mobility.demand.v1.common.PriceEstimate estimated_price_range = 6;</code>
     */
    public Builder clearEstimatedPriceRange() {  copyOnWrite();
      instance.clearEstimatedPriceRange();
      return this;
    }

    /**
     * <pre>
     * Time at which the offer is no longer valid.
     * </pre>
     *
     * <code>string offer_expiration_time = 7;</code>
     */
    public String getOfferExpirationTime() {
      return instance.getOfferExpirationTime();
    }
    /**
     * <pre>
     * Time at which the offer is no longer valid.
     * </pre>
     *
     * <code>string offer_expiration_time = 7;</code>
     */
    public com.google.protobuf.ByteString
        getOfferExpirationTimeBytes() {
      return instance.getOfferExpirationTimeBytes();
    }
    /**
     * <pre>
     * Time at which the offer is no longer valid.
     * </pre>
     *
     * <code>string offer_expiration_time = 7;</code>
     */
    public Builder setOfferExpirationTime(
        String value) {
      copyOnWrite();
      instance.setOfferExpirationTime(value);
      return this;
    }
    /**
     * <pre>
     * Time at which the offer is no longer valid.
     * </pre>
     *
     * <code>string offer_expiration_time = 7;</code>
     */
    public Builder clearOfferExpirationTime() {
      copyOnWrite();
      instance.clearOfferExpirationTime();
      return this;
    }
    /**
     * <pre>
     * Time at which the offer is no longer valid.
     * </pre>
     *
     * <code>string offer_expiration_time = 7;</code>
     */
    public Builder setOfferExpirationTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOfferExpirationTimeBytes(value);
      return this;
    }

    /**
     * <pre>
     * Whether this offer can be cancelled.
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public int getCancellationPolicyValue() {
      return instance.getCancellationPolicyValue();
    }
    /**
     * <pre>
     * Whether this offer can be cancelled.
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public Builder setCancellationPolicyValue(int value) {
      copyOnWrite();
      instance.setCancellationPolicyValue(value);
      return this;
    }
    /**
     * <pre>
     * Whether this offer can be cancelled.
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public CancellationPolicy getCancellationPolicy() {
      return instance.getCancellationPolicy();
    }
    /**
     * <pre>
     * Whether this offer can be cancelled.
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public Builder setCancellationPolicy(CancellationPolicy value) {
      copyOnWrite();
      instance.setCancellationPolicy(value);
      return this;
    }
    /**
     * <pre>
     * Whether this offer can be cancelled.
     * </pre>
     *
     * <code>.mobility.demand.v1.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public Builder clearCancellationPolicy() {
      copyOnWrite();
      instance.clearCancellationPolicy();
      return this;
    }

  }
  /**
   * Single entry point for the generic message operations; a method value without a case ends in
   * UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RideOffer();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // This message has no list or map fields, so there is nothing to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RideOffer other = (RideOffer) arg1;
        // Strings count as present when non-empty and the enum when non-zero. Message fields are
        // passed as references, where null means absent.
        offerId_ = visitor.visitString(!offerId_.isEmpty(), offerId_,
            !other.offerId_.isEmpty(), other.offerId_);
        supplier_ = visitor.visitMessage(supplier_, other.supplier_);
        route_ = visitor.visitMessage(route_, other.route_);
        estimatedPickupTime_ = visitor.visitString(!estimatedPickupTime_.isEmpty(), estimatedPickupTime_,
            !other.estimatedPickupTime_.isEmpty(), other.estimatedPickupTime_);
        estimatedDropoffTime_ = visitor.visitString(!estimatedDropoffTime_.isEmpty(), estimatedDropoffTime_,
            !other.estimatedDropoffTime_.isEmpty(), other.estimatedDropoffTime_);
        estimatedPriceRange_ = visitor.visitMessage(estimatedPriceRange_, other.estimatedPriceRange_);
        offerExpirationTime_ = visitor.visitString(!offerExpirationTime_.isEmpty(), offerExpirationTime_,
            !other.offerExpirationTime_.isEmpty(), other.offerExpirationTime_);
        // 0 here is the same UNKNOWN_CANCEL_POLICY number that writeTo and getSerializedSize treat
        // as unset.
        cancellationPolicy_ = visitor.visitInt(cancellationPolicy_ != 0, cancellationPolicy_,
            other.cancellationPolicy_ != 0, other.cancellationPolicy_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag packs the field number and wire type as (number << 3) | type. So 10 = (1 <<
            // 3) | 2 is the length-delimited offer_id, 64 = (8 << 3) | 0 is the varint
            // cancellation_policy, and a tag of 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags without a case of their own land here. Parsing stops only when input.f(tag)
                // returns false; otherwise the loop keeps reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // String fields have no merge step, so a later occurrence replaces an earlier one.
                String s = input.readStringRequireUtf8();

                offerId_ = s;
                break;
              }
              case 18: {
                Supplier.Builder subBuilder = null;
                // A repeated field 2 is merged into the supplier already read instead of replacing
                // it. The earlier value is captured before supplier_ is overwritten by the newly
                // parsed one, so these two steps cannot swap.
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
              case 26: {
                RequestedRoute.Builder subBuilder = null;
                // Same merge-on-repeat rule as supplier: the earlier route is held in subBuilder
                // and the new one is merged on top.
                if (route_ != null) {
                  subBuilder = route_.toBuilder();
                }
                route_ = input.readMessage(RequestedRoute.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(route_);
                  route_ = subBuilder.buildPartial();
                }

                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                estimatedPickupTime_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                estimatedDropoffTime_ = s;
                break;
              }
              case 50: {
                PriceEstimate.Builder subBuilder = null;
                // Same merge-on-repeat rule for the price estimate.
                if (estimatedPriceRange_ != null) {
                  subBuilder = estimatedPriceRange_.toBuilder();
                }
                estimatedPriceRange_ = input.readMessage(PriceEstimate.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(estimatedPriceRange_);
                  estimatedPriceRange_ = subBuilder.buildPartial();
                }

                break;
              }
              case 58: {
                String s = input.readStringRequireUtf8();

                offerExpirationTime_ = s;
                break;
              }
              case 64: {
                // The raw number is stored without checking it against CancellationPolicy. Numbers
                // this enum does not list survive a parse and remain readable through
                // getCancellationPolicyValue.
                int rawValue = input.readInt32();

                cancellationPolicy_ = rawValue;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both failure kinds leave the loop as RuntimeException. An IOException is first
            // wrapped in an i0 that carries its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return of its own. When its loop ends it falls through into this
      // case and returns DEFAULT_INSTANCE, so reordering these cases changes that result.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation. PARSER is volatile, so the unlocked outer read sees a fully
        // built parser, and the inner check keeps two threads from each creating one.
        if (PARSER == null) {    synchronized (RideOffer.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RideOffer>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }
  /**
   * <pre>
   * Whether to sort results by price or by ETA.
   * </pre>
   *
   * Protobuf enum {@code com.here.mobility.demand.v1.common.RideOffer.SortType}
   */
  public enum SortType
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_SORT_TYPE = 0;</code>
     */
    UNKNOWN_SORT_TYPE(0),
    /**
     * <code>BY_PRICE = 1;</code>
     */
    BY_PRICE(1),
    /**
     * <code>BY_ETA = 2;</code>
     */
    BY_ETA(2),
    /**
     * forNumber never returns UNRECOGNIZED, and forNumber(-1) gives null. The constant only stands
     * for numbers this enum does not list.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_SORT_TYPE = 0;</code>
     */
    public static final int UNKNOWN_SORT_TYPE_VALUE = 0;
    /**
     * <code>BY_PRICE = 1;</code>
     */
    public static final int BY_PRICE_VALUE = 1;
    /**
     * <code>BY_ETA = 2;</code>
     */
    public static final int BY_ETA_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SortType valueOf(int value) {
      return forNumber(value);
    }

    public static SortType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_SORT_TYPE;
        case 1: return BY_PRICE;
        case 2: return BY_ETA;
        // Unknown numbers give null, not UNRECOGNIZED, so callers have to map null themselves.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SortType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        SortType> internalValueMap =
          new Internal.EnumLiteMap<SortType>() {
            @Override
            public SortType findValueByNumber(int number) {
              return SortType.forNumber(number);
            }
          };


    /**
     * Holds the wire number, which getNumber returns; UNRECOGNIZED holds -1.
     */
    public final int value;

    private SortType(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   * Enum for the possible cancellation policies.
   * </pre>
   *
   * Protobuf enum {@code com.here.mobility.demand.v1.common.RideOffer.CancellationPolicy}
   */
  public enum CancellationPolicy
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_CANCEL_POLICY = 0;</code>
     */
    UNKNOWN_CANCEL_POLICY(0),
    /**
     * <pre>
     * The booked ride can be cancelled.
     * </pre>
     *
     * <code>ALLOWED = 1;</code>
     */
    ALLOWED(1),
    /**
     * <pre>
     * The booked ride cannot be cancelled.
     * </pre>
     *
     * <code>NOT_ALLOWED = 2;</code>
     */
    NOT_ALLOWED(2),
    /**
     * forNumber never returns UNRECOGNIZED. getCancellationPolicy substitutes it when forNumber
     * returns null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_CANCEL_POLICY = 0;</code>
     */
    public static final int UNKNOWN_CANCEL_POLICY_VALUE = 0;
    /**
     * <pre>
     * The booked ride can be cancelled.
     * </pre>
     *
     * <code>ALLOWED = 1;</code>
     */
    public static final int ALLOWED_VALUE = 1;
    /**
     * <pre>
     * The booked ride cannot be cancelled.
     * </pre>
     *
     * <code>NOT_ALLOWED = 2;</code>
     */
    public static final int NOT_ALLOWED_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CancellationPolicy valueOf(int value) {
      return forNumber(value);
    }

    public static CancellationPolicy forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_CANCEL_POLICY;
        case 1: return ALLOWED;
        case 2: return NOT_ALLOWED;
        // Unknown numbers give null; getCancellationPolicy turns that into UNRECOGNIZED.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<CancellationPolicy>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        CancellationPolicy> internalValueMap =
          new Internal.EnumLiteMap<CancellationPolicy>() {
            @Override
            public CancellationPolicy findValueByNumber(int number) {
              return CancellationPolicy.forNumber(number);
            }
          };


    /**
     * Holds the wire number, which setCancellationPolicy stores into cancellationPolicy_.
     */
    public final int value;

    private CancellationPolicy(int value) {
      this.value = value;
    }

  }


  public final static RideOffer DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned before makeImmutable runs. The clear methods, the message
    // getters' fallbacks, newBuilder and every parseFrom all depend on it being set once class
    // initialization finishes.
    RideOffer defaultInstance = new RideOffer();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static RideOffer getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<RideOffer> PARSER;

  public static Parser<RideOffer> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
