package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * A single ride offer. Each field is held in a public field. A message field counts as present
 * when its reference is non-null, while scalars and enums count as unset when 0 or "". The
 * mutators on this class are private; other code changes values through Builder.
 */
public final class RideOffer extends
    GeneratedMessageLite<RideOffer, RideOffer.Builder> implements
    RideOfferOrBuilder {
  /**
   * Starts offerId_ at "" and legs_ at an empty list so writeTo and getSerializedSize can call
   * isEmpty and size without null checks. Message fields start null, meaning absent, and numeric
   * fields start at 0.
   */
  public RideOffer() {
    offerId_ = "";
    legs_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Supported ride sort types
   * </pre>
   *
   * Protobuf enum {@code com.here.mobility.demand.v2.common.RideOffer.SortType}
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
     * forNumber never returns this constant. The enum getters substitute it when the stored number
     * has no matching constant, and its getNumber returns -1.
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

    /**
     * Returns null for any number other than 0, 1 or 2, including -1.
     */
    public static SortType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_SORT_TYPE;
        case 1: return BY_PRICE;
        case 2: return BY_ETA;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SortType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, so it yields null for the same unknown numbers.
     */
    public static final Internal.EnumLiteMap<
        SortType> internalValueMap =
            new Internal.EnumLiteMap<SortType>() {
              @Override
              public SortType findValueByNumber(int number) {
                return SortType.forNumber(number);
              }
            };


    public final int value;

    private SortType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * Supported transit types
   * </pre>
   *
   * Protobuf enum {@code com.here.mobility.demand.v2.common.RideOffer.TransitType}
   */
  public enum TransitType
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_TRANSIT_TYPE = 0;</code>
     */
    UNKNOWN_TRANSIT_TYPE(0),
    /**
     * <code>TAXI = 1;</code>
     */
    TAXI(1),
    /**
     * <code>PUBLIC_TRANSPORT = 2;</code>
     */
    PUBLIC_TRANSPORT(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_TRANSIT_TYPE = 0;</code>
     */
    public static final int UNKNOWN_TRANSIT_TYPE_VALUE = 0;
    /**
     * <code>TAXI = 1;</code>
     */
    public static final int TAXI_VALUE = 1;
    /**
     * <code>PUBLIC_TRANSPORT = 2;</code>
     */
    public static final int PUBLIC_TRANSPORT_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TransitType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2, including -1.
     */
    public static TransitType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_TRANSIT_TYPE;
        case 1: return TAXI;
        case 2: return PUBLIC_TRANSPORT;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<TransitType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        TransitType> internalValueMap =
            new Internal.EnumLiteMap<TransitType>() {
              @Override
              public TransitType findValueByNumber(int number) {
                return TransitType.forNumber(number);
              }
            };


    public final int value;

    private TransitType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * Indication of whether the Supplier currently allows offer cancellation.
   * </pre>
   *
   * Protobuf enum {@code com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy}
   */
  public enum CancellationPolicy
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_CANCEL_POLICY = 0;</code>
     */
    UNKNOWN_CANCEL_POLICY(0),
    /**
     * <code>ALLOWED = 1;</code>
     */
    ALLOWED(1),
    /**
     * <code>NOT_ALLOWED = 2;</code>
     */
    NOT_ALLOWED(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_CANCEL_POLICY = 0;</code>
     */
    public static final int UNKNOWN_CANCEL_POLICY_VALUE = 0;
    /**
     * <code>ALLOWED = 1;</code>
     */
    public static final int ALLOWED_VALUE = 1;
    /**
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

    /**
     * Returns null for any number other than 0, 1 or 2, including -1.
     */
    public static CancellationPolicy forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_CANCEL_POLICY;
        case 1: return ALLOWED;
        case 2: return NOT_ALLOWED;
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


    public final int value;

    private CancellationPolicy(int value) {
      this.value = value;
    }
  }

  /**
   * Field numbers must match the ones passed to output in writeTo, to getSerializedSize, and the
   * tags in MERGE_FROM_STREAM.
   */
  public static final int OFFER_ID_FIELD_NUMBER = 1;
  public String offerId_;
  /**
   * <pre>
   * Opaque Identifier for the offer.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  public String getOfferId() {
    return offerId_;
  }
  /**
   * <pre>
   * Opaque Identifier for the offer.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  public com.google.protobuf.ByteString
      getOfferIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <pre>
   * Opaque Identifier for the offer.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  private void setOfferId(
      String value) {
    // Null is rejected; clearOfferId is the way to reset, and "" is the unset value.
    if (value == null) {
    throw new NullPointerException();
  }

    offerId_ = value;
  }
  /**
   * <pre>
   * Opaque Identifier for the offer.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  private void clearOfferId() {

    // Resets to the default instance's value, which the constructor set to "", so writeTo omits
    // the field afterwards.
    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <pre>
   * Opaque Identifier for the offer.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  private void setOfferIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before the assignment and throws IllegalArgumentException on invalid
    // bytes, so offerId_ keeps its old value when it fails.
    checkByteStringIsUtf8(value);
    offerId_ = value.toStringUtf8();
  }

  public static final int SUPPLIER_FIELD_NUMBER = 2;
  public Supplier supplier_;
  /**
   * <pre>
   * Information about the supplier returning this quote.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
   */
  public boolean hasSupplier() {
    // Presence means a non-null reference. A supplier equal to its default still counts as present
    // and is written.
    return supplier_ != null;
  }
  /**
   * <pre>
   * Information about the supplier returning this quote.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
   */
  public Supplier getSupplier() {
    // Never returns null: an absent supplier reads as Supplier.getDefaultInstance(). Use
    // hasSupplier to tell absent from default.
    return supplier_ == null ? Supplier.getDefaultInstance() : supplier_;
  }
  /**
   * <pre>
   * Information about the supplier returning this quote.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
   */
  private void setSupplier(Supplier value) {
    if (value == null) {
      throw new NullPointerException();
    }
    supplier_ = value;
    
    }
  /**
   * <pre>
   * Information about the supplier returning this quote.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeSupplier(Supplier value) {
    // An unset field, or one holding the shared default instance (compared by reference, hence the
    // suppression), simply takes value. Otherwise the fields of value are merged over the current
    // supplier through a builder.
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
   * Information about the supplier returning this quote.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
   */
  private void setSupplier(
      Supplier.Builder builder) {
    // There is no null check: a null builder fails with NullPointerException at builder.build().
    supplier_ = builder.build();
  
    }
  /**
   * <pre>
   * Information about the supplier returning this quote.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
   */
  private void clearSupplier() {
    // Sets null rather than the default instance, so hasSupplier becomes false and writeTo omits
    // field 2.
    supplier_ = null;
  }

  public static final int ROUTE_FIELD_NUMBER = 3;
  public Route route_;
  /**
   * <pre>
   * The route of this offer.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  public boolean hasRoute() {
    return route_ != null;
  }
  /**
   * <pre>
   * The route of this offer.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  public Route getRoute() {
    return route_ == null ? Route.getDefaultInstance() : route_;
  }
  /**
   * <pre>
   * The route of this offer.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  private void setRoute(Route value) {
    if (value == null) {
      throw new NullPointerException();
    }
    route_ = value;
    
    }
  /**
   * <pre>
   * The route of this offer.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeRoute(Route value) {
    // Same rule as mergeSupplier: an unset or default-instance route takes value, anything else is
    // merged field by field.
    if (route_ != null &&
        route_ != Route.getDefaultInstance()) {
      route_ =
        Route.newBuilder(route_).mergeFrom(value).buildPartial();
    } else {
      route_ = value;
    }
    
  }
  /**
   * <pre>
   * The route of this offer.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  private void setRoute(
      Route.Builder builder) {
    route_ = builder.build();
  
    }
  /**
   * <pre>
   * The route of this offer.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
   */
  private void clearRoute() {
    route_ = null;
  }

  public static final int ESTIMATED_PICKUP_TIME_MS_FIELD_NUMBER = 4;
  public long estimatedPickupTimeMs_;
  /**
   * <pre>
   * Estimated pick-up time of the provider in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 estimated_pickup_time_ms = 4;</code>
   */
  public long getEstimatedPickupTimeMs() {
    return estimatedPickupTimeMs_;
  }
  /**
   * <pre>
   * Estimated pick-up time of the provider in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 estimated_pickup_time_ms = 4;</code>
   */
  private void setEstimatedPickupTimeMs(long value) {
    
    estimatedPickupTimeMs_ = value;
  }
  /**
   * <pre>
   * Estimated pick-up time of the provider in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 estimated_pickup_time_ms = 4;</code>
   */
  private void clearEstimatedPickupTimeMs() {

    // 0 is the unset value, and writeTo omits it, so a real time of 0 cannot be told apart from
    // unset.
    estimatedPickupTimeMs_ = 0L;
  }

  public static final int ESTIMATED_DROPOFF_TIME_MS_FIELD_NUMBER = 5;
  public long estimatedDropoffTimeMs_;
  /**
   * <pre>
   * Estimated drop-off time of the provider in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 estimated_dropoff_time_ms = 5;</code>
   */
  public long getEstimatedDropoffTimeMs() {
    return estimatedDropoffTimeMs_;
  }
  /**
   * <pre>
   * Estimated drop-off time of the provider in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 estimated_dropoff_time_ms = 5;</code>
   */
  private void setEstimatedDropoffTimeMs(long value) {
    
    estimatedDropoffTimeMs_ = value;
  }
  /**
   * <pre>
   * Estimated drop-off time of the provider in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 estimated_dropoff_time_ms = 5;</code>
   */
  private void clearEstimatedDropoffTimeMs() {

    estimatedDropoffTimeMs_ = 0L;
  }

  public static final int PRICE_ESTIMATION_FIELD_NUMBER = 6;
  public PriceEstimate priceEstimation_;
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
   */
  public boolean hasPriceEstimation() {
    return priceEstimation_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
   */
  public PriceEstimate getPriceEstimation() {
    return priceEstimation_ == null ?
        PriceEstimate.getDefaultInstance() : priceEstimation_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
   */
  private void setPriceEstimation(PriceEstimate value) {
    if (value == null) {
      throw new NullPointerException();
    }
    priceEstimation_ = value;
    
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePriceEstimation(PriceEstimate value) {
    // Same rule as mergeSupplier, applied to the price estimate.
    if (priceEstimation_ != null &&
        priceEstimation_ != PriceEstimate.getDefaultInstance()) {
      priceEstimation_ =
        PriceEstimate.newBuilder(priceEstimation_).mergeFrom(value).buildPartial();
    } else {
      priceEstimation_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
   */
  private void setPriceEstimation(
      PriceEstimate.Builder builder) {
    priceEstimation_ = builder.build();
  
    }
  /**
   * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
   */
  private void clearPriceEstimation() {
    priceEstimation_ = null;
  }

  public static final int OFFER_EXPIRATION_TIME_MS_FIELD_NUMBER = 7;
  public long offerExpirationTimeMs_;
  /**
   * <pre>
   * Offer expiration time in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 offer_expiration_time_ms = 7;</code>
   */
  public long getOfferExpirationTimeMs() {
    return offerExpirationTimeMs_;
  }
  /**
   * <pre>
   * Offer expiration time in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 offer_expiration_time_ms = 7;</code>
   */
  private void setOfferExpirationTimeMs(long value) {
    
    offerExpirationTimeMs_ = value;
  }
  /**
   * <pre>
   * Offer expiration time in milliseconds since the epoch.
   * </pre>
   *
   * <code>int64 offer_expiration_time_ms = 7;</code>
   */
  private void clearOfferExpirationTimeMs() {

    // 0 is the unset value and is not written.
    offerExpirationTimeMs_ = 0L;
  }

  public static final int CANCELLATION_POLICY_FIELD_NUMBER = 8;
  public int cancellationPolicy_;
  /**
   * <pre>
   * Indication whether canceling this quote is authorized.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  public int getCancellationPolicyValue() {
    return cancellationPolicy_;
  }
  /**
   * <pre>
   * Indication whether canceling this quote is authorized.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  public CancellationPolicy getCancellationPolicy() {
    // An unknown stored number reads as UNRECOGNIZED here, while getCancellationPolicyValue still
    // returns the raw number. For example, a stored 5 gives UNRECOGNIZED here and 5 there.
    CancellationPolicy result = CancellationPolicy.forNumber(cancellationPolicy_);
    return result == null ? CancellationPolicy.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Indication whether canceling this quote is authorized.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  private void setCancellationPolicyValue(int value) {
    // Any int is accepted, including numbers with no constant.
    cancellationPolicy_ = value;
  }
  /**
   * <pre>
   * Indication whether canceling this quote is authorized.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  private void setCancellationPolicy(
      CancellationPolicy value) {
    if (value == null) {
      throw new NullPointerException();
    }

    // Stores value.getNumber(); for UNRECOGNIZED that is -1.
    cancellationPolicy_ = value.getNumber();
  }
  /**
   * <pre>
   * Indication whether canceling this quote is authorized.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
   */
  private void clearCancellationPolicy() {

    // 0 is UNKNOWN_CANCEL_POLICY, the value writeTo skips.
    cancellationPolicy_ = 0;
  }

  public static final int DURATION_MS_FIELD_NUMBER = 9;
  public long durationMs_;
  /**
   * <pre>
   * Estimated ride duration in milliseconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>int64 duration_ms = 9;</code>
   */
  public long getDurationMs() {
    return durationMs_;
  }
  /**
   * <pre>
   * Estimated ride duration in milliseconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>int64 duration_ms = 9;</code>
   */
  private void setDurationMs(long value) {
    
    durationMs_ = value;
  }
  /**
   * <pre>
   * Estimated ride duration in milliseconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>int64 duration_ms = 9;</code>
   */
  private void clearDurationMs() {

    durationMs_ = 0L;
  }

  /**
   * Number 15, yet declared between fields 9 and 10; serialization still places it after 14.
   */
  public static final int DURATION_SECONDS_FIELD_NUMBER = 15;
  /**
   * Declared uint64 but held in a signed long, so values of 2^63 and above read back negative. For
   * example, 2^63 appears as Long.MIN_VALUE, -9223372036854775808.
   */
  public long durationSeconds_;
  /**
   * <pre>
   * Estimated ride duration in seconds. Same as above but in seconds.
   * </pre>
   *
   * <code>uint64 duration_seconds = 15;</code>
   */
  public long getDurationSeconds() {
    return durationSeconds_;
  }
  /**
   * <pre>
   * Estimated ride duration in seconds. Same as above but in seconds.
   * </pre>
   *
   * <code>uint64 duration_seconds = 15;</code>
   */
  private void setDurationSeconds(long value) {
    
    durationSeconds_ = value;
  }
  /**
   * <pre>
   * Estimated ride duration in seconds. Same as above but in seconds.
   * </pre>
   *
   * <code>uint64 duration_seconds = 15;</code>
   */
  private void clearDurationSeconds() {

    durationSeconds_ = 0L;
  }

  public static final int TRANSFERS_FIELD_NUMBER = 10;
  public int transfers_;
  /**
   * <pre>
   * Number of changes involved in this trip.
   * </pre>
   *
   * <code>int32 transfers = 10;</code>
   */
  public int getTransfers() {
    return transfers_;
  }
  /**
   * <pre>
   * Number of changes involved in this trip.
   * </pre>
   *
   * <code>int32 transfers = 10;</code>
   */
  private void setTransfers(int value) {
    
    transfers_ = value;
  }
  /**
   * <pre>
   * Number of changes involved in this trip.
   * </pre>
   *
   * <code>int32 transfers = 10;</code>
   */
  private void clearTransfers() {

    // 0 is the unset value and is not written.
    transfers_ = 0;
  }

  public static final int LEGS_FIELD_NUMBER = 11;
  public Internal.ProtobufList<PublicTransportRouteLeg> legs_;
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  public List<PublicTransportRouteLeg> getLegsList() {
    return legs_;
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  public List<? extends PublicTransportRouteLegOrBuilder>
      getLegsOrBuilderList() {
    return legs_;
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  public int getLegsCount() {
    return legs_.size();
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  public PublicTransportRouteLeg getLegs(int index) {
    // index must be in 0 to getLegsCount() - 1.
    return legs_.get(index);
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  public PublicTransportRouteLegOrBuilder getLegsOrBuilder(
      int index) {
    return legs_.get(index);
  }
  /**
   * Every method that changes legs_ in place calls this first. When the list's a_4 flag is false,
   * which is the state MAKE_IMMUTABLE leaves, legs_ is replaced with mutableCopy(tmp) before the
   * change is applied.
   */
  private void ensureLegsIsMutable() {
    Internal.ProtobufList<PublicTransportRouteLeg> tmp = legs_;
    if (!tmp.isModifiable()) {
      legs_ =
          mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void setLegs(
      int index, PublicTransportRouteLeg value) {
    // Null is rejected before ensureLegsIsMutable runs, so a failed call leaves legs_ exactly as
    // it was, not even swapped.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureLegsIsMutable();
    // index must name an existing leg, 0 to size - 1.
    legs_.set(index, value);
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void setLegs(
      int index, PublicTransportRouteLeg.Builder builder) {
    // There is no null check here. A null builder fails with NullPointerException at
    // builder.build(), after ensureLegsIsMutable has already run.
    ensureLegsIsMutable();
    legs_.set(index, builder.build());
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void addLegs(PublicTransportRouteLeg value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureLegsIsMutable();
    legs_.add(value);
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void addLegs(
      int index, PublicTransportRouteLeg value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureLegsIsMutable();
    // index may range from 0 to size; size appends at the end.
    legs_.add(index, value);
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void addLegs(
      PublicTransportRouteLeg.Builder builder) {
    ensureLegsIsMutable();
    legs_.add(builder.build());
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void addLegs(
      int index, PublicTransportRouteLeg.Builder builder) {
    ensureLegsIsMutable();
    legs_.add(index, builder.build());
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void addAllLegs(
      Iterable<? extends PublicTransportRouteLeg> values) {
    ensureLegsIsMutable();
    // ensureLegsIsMutable runs first so the bulk add goes into a list that may be changed.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, legs_);
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void clearLegs() {
    // Replaces the list instead of emptying it in place, so no ensureLegsIsMutable call is needed.
    legs_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Complete set of legs from origin to destination.
   * </pre>
   *
   * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
   */
  private void removeLegs(int index) {
    ensureLegsIsMutable();
    legs_.remove(index);
  }

  public static final int TRANSIT_TYPE_FIELD_NUMBER = 12;
  public int transitType_;
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
   */
  public int getTransitTypeValue() {
    return transitType_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
   */
  public TransitType getTransitType() {
    // An unknown stored number reads as UNRECOGNIZED, while getTransitTypeValue returns it
    // unchanged.
    TransitType result = TransitType.forNumber(transitType_);
    return result == null ? TransitType.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
   */
  private void setTransitTypeValue(int value) {
    // Any int is accepted, including numbers with no constant.
    transitType_ = value;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
   */
  private void setTransitType(
      TransitType value) {
    if (value == null) {
      throw new NullPointerException();
    }

    transitType_ = value.getNumber();
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
   */
  private void clearTransitType() {

    // 0 is UNKNOWN_TRANSIT_TYPE, the value writeTo skips.
    transitType_ = 0;
  }

  public static final int ESTIMATED_PICKUP_TIME_SECONDS_FIELD_NUMBER = 13;
  public UInt32Value estimatedPickupTimeSeconds_;
  /**
   * <pre>
   * Estimated pick-up time of the provider in seconds since the epoch.
   * </pre>
   *
   * <code>estimated_pickup_time_seconds = 13;</code>
   */
  public boolean hasEstimatedPickupTimeSeconds() {
    return estimatedPickupTimeSeconds_ != null;
  }
  /**
   * <pre>
   * Estimated pick-up time of the provider in seconds since the epoch.
   * </pre>
   *
   * <code>estimated_pickup_time_seconds = 13;</code>
   */
  public UInt32Value getEstimatedPickupTimeSeconds() {
    // An absent value reads as w0.b, not null; hasEstimatedPickupTimeSeconds tells the two apart.
    return estimatedPickupTimeSeconds_ == null ?
        UInt32Value.getDefaultInstance() : estimatedPickupTimeSeconds_;
  }
  /**
   * <pre>
   * Estimated pick-up time of the provider in seconds since the epoch.
   * </pre>
   *
   * <code>estimated_pickup_time_seconds = 13;</code>
   */
  private void setEstimatedPickupTimeSeconds(UInt32Value value) {
    if (value == null) {
      throw new NullPointerException();
    }
    estimatedPickupTimeSeconds_ = value;
    
    }
  /**
   * <pre>
   * Estimated pick-up time of the provider in seconds since the epoch.
   * </pre>
   *
   * <code>estimated_pickup_time_seconds = 13;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeEstimatedPickupTimeSeconds(UInt32Value value) {
    // An unset field, or one holding w0.b (compared by reference), takes value. Otherwise value is
    // merged over the current one through w0.a(...).
    if (estimatedPickupTimeSeconds_ != null &&
        estimatedPickupTimeSeconds_ != UInt32Value.getDefaultInstance()) {
      estimatedPickupTimeSeconds_ =
        UInt32Value.newBuilder(estimatedPickupTimeSeconds_).mergeFrom(value).buildPartial();
    } else {
      estimatedPickupTimeSeconds_ = value;
    }
    
  }
  /**
   * <pre>
   * Estimated pick-up time of the provider in seconds since the epoch.
   * </pre>
   *
   * <code>estimated_pickup_time_seconds = 13;</code>
   */
  private void setEstimatedPickupTimeSeconds(
      UInt32Value.Builder builder) {
    estimatedPickupTimeSeconds_ = builder.build();
  
    }
  /**
   * <pre>
   * Estimated pick-up time of the provider in seconds since the epoch.
   * </pre>
   *
   * <code>estimated_pickup_time_seconds = 13;</code>
   */
  private void clearEstimatedPickupTimeSeconds() {
    estimatedPickupTimeSeconds_ = null;
  }

  public static final int ESTIMATED_RIDE_DURATION_SECONDS_FIELD_NUMBER = 14;
  public UInt32Value estimatedRideDurationSeconds_;
  /**
   * <pre>
   * Estimated ride duration in seconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>estimated_ride_duration_seconds = 14;</code>
   */
  public boolean hasEstimatedRideDurationSeconds() {
    return estimatedRideDurationSeconds_ != null;
  }
  /**
   * <pre>
   * Estimated ride duration in seconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>estimated_ride_duration_seconds = 14;</code>
   */
  public UInt32Value getEstimatedRideDurationSeconds() {
    return estimatedRideDurationSeconds_ == null ?
        UInt32Value.getDefaultInstance() : estimatedRideDurationSeconds_;
  }
  /**
   * <pre>
   * Estimated ride duration in seconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>estimated_ride_duration_seconds = 14;</code>
   */
  private void setEstimatedRideDurationSeconds(UInt32Value value) {
    if (value == null) {
      throw new NullPointerException();
    }
    estimatedRideDurationSeconds_ = value;
    
    }
  /**
   * <pre>
   * Estimated ride duration in seconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>estimated_ride_duration_seconds = 14;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeEstimatedRideDurationSeconds(UInt32Value value) {
    // Same rule as mergeEstimatedPickupTimeSeconds: unset or w0.b takes value, anything else is
    // merged.
    if (estimatedRideDurationSeconds_ != null &&
        estimatedRideDurationSeconds_ != UInt32Value.getDefaultInstance()) {
      estimatedRideDurationSeconds_ =
        UInt32Value.newBuilder(estimatedRideDurationSeconds_).mergeFrom(value).buildPartial();
    } else {
      estimatedRideDurationSeconds_ = value;
    }
    
  }
  /**
   * <pre>
   * Estimated ride duration in seconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>estimated_ride_duration_seconds = 14;</code>
   */
  private void setEstimatedRideDurationSeconds(
      UInt32Value.Builder builder) {
    estimatedRideDurationSeconds_ = builder.build();
  
    }
  /**
   * <pre>
   * Estimated ride duration in seconds. (How long the ride itself will last)
   * </pre>
   *
   * <code>estimated_ride_duration_seconds = 14;</code>
   */
  private void clearEstimatedRideDurationSeconds() {
    estimatedRideDurationSeconds_ = null;
  }

  public static final int SUPPORTED_PAYMENT_FLOWS_FIELD_NUMBER = 16;
  public PaymentFlowSet supportedPaymentFlows_;
  /**
   * <pre>
   * The payment flows supported, if known.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
   */
  public boolean hasSupportedPaymentFlows() {
    return supportedPaymentFlows_ != null;
  }
  /**
   * <pre>
   * The payment flows supported, if known.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
   */
  public PaymentFlowSet getSupportedPaymentFlows() {
    return supportedPaymentFlows_ == null ?
        PaymentFlowSet.getDefaultInstance() : supportedPaymentFlows_;
  }
  /**
   * <pre>
   * The payment flows supported, if known.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
   */
  private void setSupportedPaymentFlows(PaymentFlowSet value) {
    if (value == null) {
      throw new NullPointerException();
    }
    supportedPaymentFlows_ = value;
    
    }
  /**
   * <pre>
   * The payment flows supported, if known.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeSupportedPaymentFlows(PaymentFlowSet value) {
    // Same rule as mergeSupplier, applied to the payment flow set.
    if (supportedPaymentFlows_ != null &&
        supportedPaymentFlows_ != PaymentFlowSet.getDefaultInstance()) {
      supportedPaymentFlows_ =
        PaymentFlowSet.newBuilder(supportedPaymentFlows_).mergeFrom(value).buildPartial();
    } else {
      supportedPaymentFlows_ = value;
    }
    
  }
  /**
   * <pre>
   * The payment flows supported, if known.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
   */
  private void setSupportedPaymentFlows(
      PaymentFlowSet.Builder builder) {
    supportedPaymentFlows_ = builder.build();
  
    }
  /**
   * <pre>
   * The payment flows supported, if known.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
   */
  private void clearSupportedPaymentFlows() {
    supportedPaymentFlows_ = null;
  }

  public static final int REQUESTED_ROUTE_FIELD_NUMBER = 17;
  public Route requestedRoute_;
  /**
   * <pre>
   * The route of the requested ride.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
   */
  public boolean hasRequestedRoute() {
    return requestedRoute_ != null;
  }
  /**
   * <pre>
   * The route of the requested ride.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
   */
  public Route getRequestedRoute() {
    return requestedRoute_ == null ? Route.getDefaultInstance() : requestedRoute_;
  }
  /**
   * <pre>
   * The route of the requested ride.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
   */
  private void setRequestedRoute(Route value) {
    if (value == null) {
      throw new NullPointerException();
    }
    requestedRoute_ = value;
    
    }
  /**
   * <pre>
   * The route of the requested ride.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeRequestedRoute(Route value) {
    // Same rule as mergeSupplier, applied to the requested route.
    if (requestedRoute_ != null &&
        requestedRoute_ != Route.getDefaultInstance()) {
      requestedRoute_ =
        Route.newBuilder(requestedRoute_).mergeFrom(value).buildPartial();
    } else {
      requestedRoute_ = value;
    }
    
  }
  /**
   * <pre>
   * The route of the requested ride.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
   */
  private void setRequestedRoute(
      Route.Builder builder) {
    requestedRoute_ = builder.build();
  
    }
  /**
   * <pre>
   * The route of the requested ride.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
   */
  private void clearRequestedRoute() {
    requestedRoute_ = null;
  }

  /**
   * Fields go out in field-number order, so 15 comes after 14 even though duration_seconds sits
   * next to duration_ms in this class. Scalars equal to 0 or "" and enums equal to 0 are left out,
   * so such a value and an unset one give identical bytes. A message field is written whenever it
   * is non-null, even if it equals its default instance.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!offerId_.isEmpty()) {
      output.writeString(1, getOfferId());
    }
    if (supplier_ != null) {
      output.writeMessage(2, getSupplier());
    }
    if (route_ != null) {
      output.writeMessage(3, getRoute());
    }
    if (estimatedPickupTimeMs_ != 0L) {
      output.writeInt64(4, estimatedPickupTimeMs_);
    }
    if (estimatedDropoffTimeMs_ != 0L) {
      output.writeInt64(5, estimatedDropoffTimeMs_);
    }
    if (priceEstimation_ != null) {
      output.writeMessage(6, getPriceEstimation());
    }
    if (offerExpirationTimeMs_ != 0L) {
      output.writeInt64(7, offerExpirationTimeMs_);
    }
    // UNKNOWN_CANCEL_POLICY's number is 0, so only non-zero policies are written.
    if (cancellationPolicy_ != CancellationPolicy.UNKNOWN_CANCEL_POLICY.getNumber()) {
      output.writeInt32(8, cancellationPolicy_);
    }
    if (durationMs_ != 0L) {
      output.writeInt64(9, durationMs_);
    }
    if (transfers_ != 0) {
      output.writeUInt32(10, transfers_);
    }
    // Writes one entry per leg, in list order; an empty list writes nothing.
    for (int i = 0; i < legs_.size(); i++) {
      output.writeMessage(11, legs_.get(i));
    }
    // UNKNOWN_TRANSIT_TYPE's number is 0, so only non-zero transit types are written.
    if (transitType_ != TransitType.UNKNOWN_TRANSIT_TYPE.getNumber()) {
      output.writeInt32(12, transitType_);
    }
    if (estimatedPickupTimeSeconds_ != null) {
      output.writeMessage(13, getEstimatedPickupTimeSeconds());
    }
    if (estimatedRideDurationSeconds_ != null) {
      output.writeMessage(14, getEstimatedRideDurationSeconds());
    }
    if (durationSeconds_ != 0L) {
      output.writeInt64(15, durationSeconds_);
    }
    if (supportedPaymentFlows_ != null) {
      output.writeMessage(16, getSupportedPaymentFlows());
    }
    if (requestedRoute_ != null) {
      output.writeMessage(17, getRequestedRoute());
    }
  }

  /**
   * A memoizedSerializedSize of -1 means the size is not yet computed. After the first call the
   * cached total is returned without looking at the fields. Each condition below must match the
   * one in writeTo for the same field, or the size will disagree with the bytes written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!offerId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getOfferId());
    }
    if (supplier_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getSupplier());
    }
    if (route_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getRoute());
    }
    if (estimatedPickupTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, estimatedPickupTimeMs_);
    }
    if (estimatedDropoffTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, estimatedDropoffTimeMs_);
    }
    if (priceEstimation_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getPriceEstimation());
    }
    if (offerExpirationTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, offerExpirationTimeMs_);
    }
    if (cancellationPolicy_ != CancellationPolicy.UNKNOWN_CANCEL_POLICY.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(8, cancellationPolicy_);
    }
    if (durationMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, durationMs_);
    }
    if (transfers_ != 0) {
      size += com.google.protobuf.CodedOutputStream.computeUInt32Size(10, transfers_);
    }
    for (int i = 0; i < legs_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, legs_.get(i));
    }
    if (transitType_ != TransitType.UNKNOWN_TRANSIT_TYPE.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(12, transitType_);
    }
    if (estimatedPickupTimeSeconds_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, getEstimatedPickupTimeSeconds());
    }
    if (estimatedRideDurationSeconds_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, getEstimatedRideDurationSeconds());
    }
    if (durationSeconds_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(15, durationSeconds_);
    }
    if (supportedPaymentFlows_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(16, getSupportedPaymentFlows());
    }
    if (requestedRoute_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(17, getRequestedRoute());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload starts from DEFAULT_INSTANCE. The byte and j_2 forms declare i0, and the
   * stream forms declare IOException.
   */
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

  /**
   * Starts from DEFAULT_INSTANCE.toBuilder(), so every field begins unset.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The fields set in prototype are merged onto an otherwise empty builder.
   */
  public static Builder newBuilder(RideOffer prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Represents a ride offer from a single ride-hailing provider.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v2.common.RideOffer}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RideOffer, Builder> implements
      RideOfferOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.RideOffer.newBuilder()
    private Builder() {
      // Every changing method below calls copyOnWrite before touching instance and returns this
      // for chaining. The read methods go straight to instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Opaque Identifier for the offer.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    public String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <pre>
     * Opaque Identifier for the offer.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <pre>
     * Opaque Identifier for the offer.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferId(
        String value) {
      copyOnWrite();
      instance.setOfferId(value);
      return this;
    }
    /**
     * <pre>
     * Opaque Identifier for the offer.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    public Builder clearOfferId() {
      copyOnWrite();
      instance.clearOfferId();
      return this;
    }
    /**
     * <pre>
     * Opaque Identifier for the offer.
     * </pre>
     *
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
     * Information about the supplier returning this quote.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
     */
    public boolean hasSupplier() {
      return instance.hasSupplier();
    }
    /**
     * <pre>
     * Information about the supplier returning this quote.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
     */
    public Supplier getSupplier() {
      return instance.getSupplier();
    }
    /**
     * <pre>
     * Information about the supplier returning this quote.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
     */
    public Builder setSupplier(Supplier value) {
      copyOnWrite();
      instance.setSupplier(value);
      return this;
      }
    /**
     * <pre>
     * Information about the supplier returning this quote.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
     */
    public Builder setSupplier(
        Supplier.Builder builderForValue) {
      copyOnWrite();
      instance.setSupplier(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Information about the supplier returning this quote.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
     */
    public Builder mergeSupplier(Supplier value) {
      copyOnWrite();
      instance.mergeSupplier(value);
      return this;
    }
    /**
     * <pre>
     * Information about the supplier returning this quote.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Supplier supplier = 2;</code>
     */
    public Builder clearSupplier() {
      copyOnWrite();
      instance.clearSupplier();
      return this;
    }

    /**
     * <pre>
     * The route of this offer.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public boolean hasRoute() {
      return instance.hasRoute();
    }
    /**
     * <pre>
     * The route of this offer.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Route getRoute() {
      return instance.getRoute();
    }
    /**
     * <pre>
     * The route of this offer.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Builder setRoute(Route value) {
      copyOnWrite();
      instance.setRoute(value);
      return this;
      }
    /**
     * <pre>
     * The route of this offer.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Builder setRoute(
        Route.Builder builderForValue) {
      copyOnWrite();
      instance.setRoute(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The route of this offer.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Builder mergeRoute(Route value) {
      copyOnWrite();
      instance.mergeRoute(value);
      return this;
    }
    /**
     * <pre>
     * The route of this offer.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route route = 3;</code>
     */
    public Builder clearRoute() {
      copyOnWrite();
      instance.clearRoute();
      return this;
    }

    /**
     * <pre>
     * Estimated pick-up time of the provider in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 estimated_pickup_time_ms = 4;</code>
     */
    public long getEstimatedPickupTimeMs() {
      return instance.getEstimatedPickupTimeMs();
    }
    /**
     * <pre>
     * Estimated pick-up time of the provider in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 estimated_pickup_time_ms = 4;</code>
     */
    public Builder setEstimatedPickupTimeMs(long value) {
      copyOnWrite();
      instance.setEstimatedPickupTimeMs(value);
      return this;
    }
    /**
     * <pre>
     * Estimated pick-up time of the provider in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 estimated_pickup_time_ms = 4;</code>
     */
    public Builder clearEstimatedPickupTimeMs() {
      copyOnWrite();
      instance.clearEstimatedPickupTimeMs();
      return this;
    }

    /**
     * <pre>
     * Estimated drop-off time of the provider in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 estimated_dropoff_time_ms = 5;</code>
     */
    public long getEstimatedDropoffTimeMs() {
      return instance.getEstimatedDropoffTimeMs();
    }
    /**
     * <pre>
     * Estimated drop-off time of the provider in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 estimated_dropoff_time_ms = 5;</code>
     */
    public Builder setEstimatedDropoffTimeMs(long value) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeMs(value);
      return this;
    }
    /**
     * <pre>
     * Estimated drop-off time of the provider in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 estimated_dropoff_time_ms = 5;</code>
     */
    public Builder clearEstimatedDropoffTimeMs() {
      copyOnWrite();
      instance.clearEstimatedDropoffTimeMs();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
     */
    public boolean hasPriceEstimation() {
      return instance.hasPriceEstimation();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
     */
    public PriceEstimate getPriceEstimation() {
      return instance.getPriceEstimation();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
     */
    public Builder setPriceEstimation(PriceEstimate value) {
      copyOnWrite();
      instance.setPriceEstimation(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
     */
    public Builder setPriceEstimation(
        PriceEstimate.Builder builderForValue) {
      copyOnWrite();
      instance.setPriceEstimation(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
     */
    public Builder mergePriceEstimation(PriceEstimate value) {
      copyOnWrite();
      instance.mergePriceEstimation(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PriceEstimate price_estimation = 6;</code>
     */
    public Builder clearPriceEstimation() {
      copyOnWrite();
      instance.clearPriceEstimation();
      return this;
    }

    /**
     * <pre>
     * Offer expiration time in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 offer_expiration_time_ms = 7;</code>
     */
    public long getOfferExpirationTimeMs() {
      return instance.getOfferExpirationTimeMs();
    }
    /**
     * <pre>
     * Offer expiration time in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 offer_expiration_time_ms = 7;</code>
     */
    public Builder setOfferExpirationTimeMs(long value) {
      copyOnWrite();
      instance.setOfferExpirationTimeMs(value);
      return this;
    }
    /**
     * <pre>
     * Offer expiration time in milliseconds since the epoch.
     * </pre>
     *
     * <code>int64 offer_expiration_time_ms = 7;</code>
     */
    public Builder clearOfferExpirationTimeMs() {
      copyOnWrite();
      instance.clearOfferExpirationTimeMs();
      return this;
    }

    /**
     * <pre>
     * Indication whether canceling this quote is authorized.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public int getCancellationPolicyValue() {
      return instance.getCancellationPolicyValue();
    }
    /**
     * <pre>
     * Indication whether canceling this quote is authorized.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public Builder setCancellationPolicyValue(int value) {
      copyOnWrite();
      instance.setCancellationPolicyValue(value);
      return this;
    }
    /**
     * <pre>
     * Indication whether canceling this quote is authorized.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public CancellationPolicy getCancellationPolicy() {
      return instance.getCancellationPolicy();
    }
    /**
     * <pre>
     * Indication whether canceling this quote is authorized.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public Builder setCancellationPolicy(CancellationPolicy value) {
      copyOnWrite();
      instance.setCancellationPolicy(value);
      return this;
    }
    /**
     * <pre>
     * Indication whether canceling this quote is authorized.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.RideOffer.CancellationPolicy cancellation_policy = 8;</code>
     */
    public Builder clearCancellationPolicy() {
      copyOnWrite();
      instance.clearCancellationPolicy();
      return this;
    }

    /**
     * <pre>
     * Estimated ride duration in milliseconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>int64 duration_ms = 9;</code>
     */
    public long getDurationMs() {
      return instance.getDurationMs();
    }
    /**
     * <pre>
     * Estimated ride duration in milliseconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>int64 duration_ms = 9;</code>
     */
    public Builder setDurationMs(long value) {
      copyOnWrite();
      instance.setDurationMs(value);
      return this;
    }
    /**
     * <pre>
     * Estimated ride duration in milliseconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>int64 duration_ms = 9;</code>
     */
    public Builder clearDurationMs() {
      copyOnWrite();
      instance.clearDurationMs();
      return this;
    }

    /**
     * <pre>
     * Estimated ride duration in seconds. Same as above but in seconds.
     * </pre>
     *
     * <code>uint64 duration_seconds = 15;</code>
     */
    public long getDurationSeconds() {
      return instance.getDurationSeconds();
    }
    /**
     * <pre>
     * Estimated ride duration in seconds. Same as above but in seconds.
     * </pre>
     *
     * <code>uint64 duration_seconds = 15;</code>
     */
    public Builder setDurationSeconds(long value) {
      copyOnWrite();
      instance.setDurationSeconds(value);
      return this;
    }
    /**
     * <pre>
     * Estimated ride duration in seconds. Same as above but in seconds.
     * </pre>
     *
     * <code>uint64 duration_seconds = 15;</code>
     */
    public Builder clearDurationSeconds() {
      copyOnWrite();
      instance.clearDurationSeconds();
      return this;
    }

    /**
     * <pre>
     * Number of changes involved in this trip.
     * </pre>
     *
     * <code>int32 transfers = 10;</code>
     */
    public int getTransfers() {
      return instance.getTransfers();
    }
    /**
     * <pre>
     * Number of changes involved in this trip.
     * </pre>
     *
     * <code>int32 transfers = 10;</code>
     */
    public Builder setTransfers(int value) {
      copyOnWrite();
      instance.setTransfers(value);
      return this;
    }
    /**
     * <pre>
     * Number of changes involved in this trip.
     * </pre>
     *
     * <code>int32 transfers = 10;</code>
     */
    public Builder clearTransfers() {
      copyOnWrite();
      instance.clearTransfers();
      return this;
    }

    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public List<PublicTransportRouteLeg> getLegsList() {
      // RideOffer.getLegsList returns legs_ itself, but this wraps it in
      // Collections.unmodifiableList. Calling add, set or remove on the returned list throws
      // UnsupportedOperationException, so changes must go through the Builder methods.
      return Collections.unmodifiableList(
          instance.getLegsList());
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public int getLegsCount() {
      return instance.getLegsCount();
    }/**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public PublicTransportRouteLeg getLegs(int index) {
      return instance.getLegs(index);
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder setLegs(
        int index, PublicTransportRouteLeg value) {
      copyOnWrite();
      instance.setLegs(index, value);
      return this;
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder setLegs(
        int index, PublicTransportRouteLeg.Builder builderForValue) {
      copyOnWrite();
      instance.setLegs(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder addLegs(PublicTransportRouteLeg value) {
      copyOnWrite();
      instance.addLegs(value);
      return this;
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder addLegs(
        int index, PublicTransportRouteLeg value) {
      copyOnWrite();
      instance.addLegs(index, value);
      return this;
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder addLegs(
        PublicTransportRouteLeg.Builder builderForValue) {
      copyOnWrite();
      instance.addLegs(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder addLegs(
        int index, PublicTransportRouteLeg.Builder builderForValue) {
      copyOnWrite();
      instance.addLegs(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder addAllLegs(
        Iterable<? extends PublicTransportRouteLeg> values) {
      copyOnWrite();
      instance.addAllLegs(values);
      return this;
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder clearLegs() {
      copyOnWrite();
      instance.clearLegs();
      return this;
    }
    /**
     * <pre>
     * Complete set of legs from origin to destination.
     * </pre>
     *
     * <code>repeated .com.here.mobility.demand.v2.common.PublicTransportRouteLeg legs = 11;</code>
     */
    public Builder removeLegs(int index) {
      copyOnWrite();
      instance.removeLegs(index);
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
     */
    public int getTransitTypeValue() {
      return instance.getTransitTypeValue();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
     */
    public Builder setTransitTypeValue(int value) {
      copyOnWrite();
      instance.setTransitTypeValue(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
     */
    public TransitType getTransitType() {
      return instance.getTransitType();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
     */
    public Builder setTransitType(TransitType value) {
      copyOnWrite();
      instance.setTransitType(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RideOffer.TransitType transit_type = 12;</code>
     */
    public Builder clearTransitType() {
      copyOnWrite();
      instance.clearTransitType();
      return this;
    }

    /**
     * <pre>
     * Estimated pick-up time of the provider in seconds since the epoch.
     * </pre>
     *
     * <code>estimated_pickup_time_seconds = 13;</code>
     */
    public boolean hasEstimatedPickupTimeSeconds() {
      return instance.hasEstimatedPickupTimeSeconds();
    }
    /**
     * <pre>
     * Estimated pick-up time of the provider in seconds since the epoch.
     * </pre>
     *
     * <code>estimated_pickup_time_seconds = 13;</code>
     */
    public UInt32Value getEstimatedPickupTimeSeconds() {
      return instance.getEstimatedPickupTimeSeconds();
    }
    /**
     * <pre>
     * Estimated pick-up time of the provider in seconds since the epoch.
     * </pre>
     *
     * <code>estimated_pickup_time_seconds = 13;</code>
     */
    public Builder setEstimatedPickupTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.setEstimatedPickupTimeSeconds(value);
      return this;
      }
    /**
     * <pre>
     * Estimated pick-up time of the provider in seconds since the epoch.
     * </pre>
     *
     * <code>estimated_pickup_time_seconds = 13;</code>
     */
    public Builder setEstimatedPickupTimeSeconds(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEstimatedPickupTimeSeconds(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Estimated pick-up time of the provider in seconds since the epoch.
     * </pre>
     *
     * <code>estimated_pickup_time_seconds = 13;</code>
     */
    public Builder mergeEstimatedPickupTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.mergeEstimatedPickupTimeSeconds(value);
      return this;
    }
    /**
     * <pre>
     * Estimated pick-up time of the provider in seconds since the epoch.
     * </pre>
     *
     * <code>estimated_pickup_time_seconds = 13;</code>
     */
    public Builder clearEstimatedPickupTimeSeconds() {
      copyOnWrite();
      instance.clearEstimatedPickupTimeSeconds();
      return this;
    }

    /**
     * <pre>
     * Estimated ride duration in seconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>estimated_ride_duration_seconds = 14;</code>
     */
    public boolean hasEstimatedRideDurationSeconds() {
      return instance.hasEstimatedRideDurationSeconds();
    }
    /**
     * <pre>
     * Estimated ride duration in seconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>estimated_ride_duration_seconds = 14;</code>
     */
    public UInt32Value getEstimatedRideDurationSeconds() {
      return instance.getEstimatedRideDurationSeconds();
    }
    /**
     * <pre>
     * Estimated ride duration in seconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>estimated_ride_duration_seconds = 14;</code>
     */
    public Builder setEstimatedRideDurationSeconds(UInt32Value value) {
      copyOnWrite();
      instance.setEstimatedRideDurationSeconds(value);
      return this;
      }
    /**
     * <pre>
     * Estimated ride duration in seconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>estimated_ride_duration_seconds = 14;</code>
     */
    public Builder setEstimatedRideDurationSeconds(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEstimatedRideDurationSeconds(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Estimated ride duration in seconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>estimated_ride_duration_seconds = 14;</code>
     */
    public Builder mergeEstimatedRideDurationSeconds(UInt32Value value) {
      copyOnWrite();
      instance.mergeEstimatedRideDurationSeconds(value);
      return this;
    }
    /**
     * <pre>
     * Estimated ride duration in seconds. (How long the ride itself will last)
     * </pre>
     *
     * <code>estimated_ride_duration_seconds = 14;</code>
     */
    public Builder clearEstimatedRideDurationSeconds() {
      copyOnWrite();
      instance.clearEstimatedRideDurationSeconds();
      return this;
    }

    /**
     * <pre>
     * The payment flows supported, if known.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
     */
    public boolean hasSupportedPaymentFlows() {
      return instance.hasSupportedPaymentFlows();
    }
    /**
     * <pre>
     * The payment flows supported, if known.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
     */
    public PaymentFlowSet getSupportedPaymentFlows() {
      return instance.getSupportedPaymentFlows();
    }
    /**
     * <pre>
     * The payment flows supported, if known.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
     */
    public Builder setSupportedPaymentFlows(PaymentFlowSet value) {
      copyOnWrite();
      instance.setSupportedPaymentFlows(value);
      return this;
      }
    /**
     * <pre>
     * The payment flows supported, if known.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
     */
    public Builder setSupportedPaymentFlows(
        PaymentFlowSet.Builder builderForValue) {
      copyOnWrite();
      instance.setSupportedPaymentFlows(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The payment flows supported, if known.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
     */
    public Builder mergeSupportedPaymentFlows(PaymentFlowSet value) {
      copyOnWrite();
      instance.mergeSupportedPaymentFlows(value);
      return this;
    }
    /**
     * <pre>
     * The payment flows supported, if known.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.PaymentFlowSet supported_payment_flows = 16;</code>
     */
    public Builder clearSupportedPaymentFlows() {
      copyOnWrite();
      instance.clearSupportedPaymentFlows();
      return this;
    }

    /**
     * <pre>
     * The route of the requested ride.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
     */
    public boolean hasRequestedRoute() {
      return instance.hasRequestedRoute();
    }
    /**
     * <pre>
     * The route of the requested ride.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
     */
    public Route getRequestedRoute() {
      return instance.getRequestedRoute();
    }
    /**
     * <pre>
     * The route of the requested ride.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
     */
    public Builder setRequestedRoute(Route value) {
      copyOnWrite();
      instance.setRequestedRoute(value);
      return this;
      }
    /**
     * <pre>
     * The route of the requested ride.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
     */
    public Builder setRequestedRoute(
        Route.Builder builderForValue) {
      copyOnWrite();
      instance.setRequestedRoute(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The route of the requested ride.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
     */
    public Builder mergeRequestedRoute(Route value) {
      copyOnWrite();
      instance.mergeRequestedRoute(value);
      return this;
    }
    /**
     * <pre>
     * The route of the requested ride.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.Route requested_route = 17;</code>
     */
    public Builder clearRequestedRoute() {
      copyOnWrite();
      instance.clearRequestedRoute();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.common.RideOffer)
  }
  /**
   * Dispatches the base class's operations by method. Any method value without a case here ends at
   * the UnsupportedOperationException below.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RideOffer();
      }
      // Checks no fields: every instance gets DEFAULT_INSTANCE back.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // legs_ is the only list field and the only one this case touches. After a_4 is set false
      // here, ensureLegsIsMutable and the field 11 parse path swap legs_ for mutableCopy before
      // changing it.
      case MAKE_IMMUTABLE: {
        legs_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Combines other into this through the visitor. Scalars and offer_id also pass whether each
      // side is non-zero or non-empty. Message fields and legs pass both references as they are.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RideOffer other = (RideOffer) arg1;
        offerId_ = visitor.visitString(
            !offerId_.isEmpty(), offerId_,
            !other.offerId_.isEmpty(), other.offerId_);
        supplier_ = (Supplier) visitor.visitMessage(
            supplier_, other.supplier_);
        route_ = (Route) visitor.visitMessage(
            route_, other.route_);
        estimatedPickupTimeMs_ = visitor.visitLong(
            estimatedPickupTimeMs_ != 0L, estimatedPickupTimeMs_,
            other.estimatedPickupTimeMs_ != 0L, other.estimatedPickupTimeMs_);
        estimatedDropoffTimeMs_ = visitor.visitLong(
            estimatedDropoffTimeMs_ != 0L, estimatedDropoffTimeMs_,
            other.estimatedDropoffTimeMs_ != 0L, other.estimatedDropoffTimeMs_);
        priceEstimation_ = (PriceEstimate) visitor.visitMessage(
            priceEstimation_, other.priceEstimation_);
        offerExpirationTimeMs_ = visitor.visitLong(
            offerExpirationTimeMs_ != 0L, offerExpirationTimeMs_,
            other.offerExpirationTimeMs_ != 0L, other.offerExpirationTimeMs_);
        // A non-zero test matches writeTo, since UNKNOWN_CANCEL_POLICY is 0.
        cancellationPolicy_ = visitor.visitInt(
            cancellationPolicy_ != 0, cancellationPolicy_,
            other.cancellationPolicy_ != 0, other.cancellationPolicy_);
        durationMs_ = visitor.visitLong(
            durationMs_ != 0L, durationMs_,
            other.durationMs_ != 0L, other.durationMs_);
        transfers_ = visitor.visitInt(
            transfers_ != 0, transfers_,
            other.transfers_ != 0, other.transfers_);
        // Both lists are passed to the visitor whole, with no emptiness flags.
        legs_= visitor.visitList(legs_, other.legs_);
        transitType_ = visitor.visitInt(
            transitType_ != 0, transitType_,
            other.transitType_ != 0, other.transitType_);
        estimatedPickupTimeSeconds_ = (UInt32Value) visitor.visitMessage(
            estimatedPickupTimeSeconds_, other.estimatedPickupTimeSeconds_);
        estimatedRideDurationSeconds_ = (UInt32Value) visitor.visitMessage(
            estimatedRideDurationSeconds_, other.estimatedRideDurationSeconds_);
        durationSeconds_ = visitor.visitLong(
            durationSeconds_ != 0L, durationSeconds_,
            other.durationSeconds_ != 0L, other.durationSeconds_);
        supportedPaymentFlows_ = (PaymentFlowSet) visitor.visitMessage(
            supportedPaymentFlows_, other.supportedPaymentFlows_);
        requestedRoute_ = (Route) visitor.visitMessage(
            requestedRoute_, other.requestedRoute_);
        // bitField0_ is combined only when the visitor is d0.k_2.a.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      // Reads tags until tag 0 arrives, or until input.f(tag) returns false for a tag no case
      // matches. Each tag is (field number << 3) | wire type. For example, 10 = (1 << 3) | 2 for
      // offer_id, 32 = (4 << 3) | 0 for estimated_pickup_time_ms, and 130 = (16 << 3) | 2 for
      // supported_payment_flows. Scalars keep the last value read, message fields merge repeated
      // occurrences, and legs append.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Its place ahead of the numbered cases has no effect, because Java matches switch
              // labels by value.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                offerId_ = s;
                break;
              }
              // If supplier_ already holds a value, the newly read one is merged onto it rather
              // than replacing it, so two occurrences of field 2 in one stream combine field by
              // field. The builder must be taken from the old value before supplier_ is
              // overwritten on the next line.
              case 18: {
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
              // Tag 26 = (3 << 3) | 2. A second occurrence merges onto the route already read,
              // like field 2.
              case 26: {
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
              // Tag 32 = (4 << 3) | 0. A later occurrence overwrites an earlier one.
              case 32: {

                estimatedPickupTimeMs_ = input.readInt64();
                break;
              }
              case 40: {

                estimatedDropoffTimeMs_ = input.readInt64();
                break;
              }
              // Tag 50 = (6 << 3) | 2, merged onto any earlier price estimate.
              case 50: {
                PriceEstimate.Builder subBuilder = null;
                if (priceEstimation_ != null) {
                  subBuilder = priceEstimation_.toBuilder();
                }
                priceEstimation_ = input.readMessage(PriceEstimate.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(priceEstimation_);
                  priceEstimation_ = subBuilder.buildPartial();
                }

                break;
              }
              case 56: {

                offerExpirationTimeMs_ = input.readInt64();
                break;
              }
              // The raw number is stored without a check. A number with no constant here, such as
              // 7, is kept, written back by writeTo and reported as UNRECOGNIZED by
              // getCancellationPolicy.
              case 64: {
                int rawValue = input.readInt32();

                cancellationPolicy_ = rawValue;
                break;
              }
              case 72: {

                durationMs_ = input.readInt64();
                break;
              }
              // Tag 80 = (10 << 3) | 0. The last value read wins.
              case 80: {

                transfers_ = input.readInt32();
                break;
              }
              // Each occurrence of field 11 appends one leg, keeping stream order. The a_4 test
              // mirrors ensureLegsIsMutable: while a_4 is false, legs_ is first swapped for
              // mutableCopy(legs_).
              case 90: {
                if (!legs_.isModifiable()) {
                  legs_ = mutableCopy(legs_);
                }
                legs_.add(input.readMessage(PublicTransportRouteLeg.parser(), extensionRegistry));
                break;
              }
              // Tag 96 = (12 << 3) | 0. Like field 8, the raw number is kept even without a
              // matching constant.
              case 96: {
                int rawValue = input.readInt32();

                transitType_ = rawValue;
                break;
              }
              // Tag 106 = (13 << 3) | 2, merged onto any earlier value.
              case 106: {
                UInt32Value.Builder subBuilder = null;
                if (estimatedPickupTimeSeconds_ != null) {
                  subBuilder = estimatedPickupTimeSeconds_.toBuilder();
                }
                estimatedPickupTimeSeconds_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(estimatedPickupTimeSeconds_);
                  estimatedPickupTimeSeconds_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 114 = (14 << 3) | 2, merged onto any earlier value.
              case 114: {
                UInt32Value.Builder subBuilder = null;
                if (estimatedRideDurationSeconds_ != null) {
                  subBuilder = estimatedRideDurationSeconds_.toBuilder();
                }
                estimatedRideDurationSeconds_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(estimatedRideDurationSeconds_);
                  estimatedRideDurationSeconds_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 120 = (15 << 3) | 0, read into a signed long like the int64 fields.
              case 120: {

                durationSeconds_ = input.readInt64();
                break;
              }
              case 130: {
                PaymentFlowSet.Builder subBuilder = null;
                if (supportedPaymentFlows_ != null) {
                  subBuilder = supportedPaymentFlows_.toBuilder();
                }
                supportedPaymentFlows_ = input.readMessage(PaymentFlowSet.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(supportedPaymentFlows_);
                  supportedPaymentFlows_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 138 = (17 << 3) | 2, merged onto any earlier requested route.
              case 138: {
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
            }
          } catch (InvalidProtocolBufferException e) {
            // A parse failure leaves this method as an unchecked RuntimeException wrapping the i0.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Any other I/O failure becomes an i0 built from the message text alone, so the
            // IOException's type and stack trace are not carried along. That i0 is then wrapped
            // the same way as above.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // Reached in two ways: directly, and by fall-through from MERGE_FROM_STREAM. That case has
      // no break or return after its loop, so a finished stream merge returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Creates the shared parser lazily with double-checked locking. The second null test inside
      // the lock stops two threads that both saw null from each creating one. PARSER being
      // volatile is what this pattern needs under the Java memory model, so that no thread sees a
      // partly built parser.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (RideOffer.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  RideOffer>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method value with no case above.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.common.RideOffer)
  public static final RideOffer DEFAULT_INSTANCE;
  static {
    // The default instance is made immutable before it is published through DEFAULT_INSTANCE.
    // getDefaultInstance, newBuilder, every parse overload and the Builder constructor all start
    // from this one shared object.
    RideOffer defaultInstance = new RideOffer();
    defaultInstance.makeImmutable();
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static RideOffer getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile is needed by the double-checked creation in GET_PARSER.
   */
  public static volatile Parser<RideOffer> PARSER;

  public static Parser<RideOffer> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public int bitField0_;
}
