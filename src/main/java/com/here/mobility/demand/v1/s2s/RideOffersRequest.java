/*
 * Holds a request for ride offers as an immutable protobuf-lite message with six fields: a user
 * id, a requested route, booking constraints, a prebook pickup time, a price range and a sort
 * type. Reads go through getters on the message or its Builder, and every change goes through a
 * Builder method, which calls copyOnWrite and then one of the message's private setters. writeTo
 * and getSerializedSize emit only the fields that are set, in field-number order. dynamicMethod
 * answers the runtime's requests to create instances, merge two messages, parse from a stream and
 * supply the shared parser.
 */
package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v2.common.BookingConstraints;
import com.here.mobility.demand.v1.common.PriceRange;
import com.here.mobility.demand.v1.common.RequestedRoute;
import com.here.mobility.demand.v1.common.RideOffer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public  final class RideOffersRequest extends
    GeneratedMessageLite<RideOffersRequest, RideOffersRequest.Builder> implements
    RideOffersRequestOrBuilder {
  /**
   * Starts both string fields at the empty string so the isEmpty checks in writeTo,
   * getSerializedSize and VISIT never meet null; message fields stay null, which means unset.
   */
  public RideOffersRequest() {
    userId_ = "";
    prebookPickupTime_ = "";
  }
  public static final int USER_ID_FIELD_NUMBER = 1;
  /**
   * Field 1; an empty string counts as unset, so writeTo leaves it out of the output.
   */
  public String userId_;
  @Override
  public String getUserId() {
    return userId_;
  }
  @Override
  public ByteString
      getUserIdBytes() {
    // Encodes the string as UTF-8 on each call, so "ab" gives a two-byte ByteString.
    return ByteString.copyFromUtf8(userId_);
  }
  private void setUserId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    userId_ = value;
  }
  private void clearUserId() {

    // The default instance came from the constructor, so this resets userId_ to the empty string,
    // which writeTo then omits.
    userId_ = getDefaultInstance().getUserId();
  }
  private void setUserIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws before userId_ is assigned, so a call with bytes that are not valid UTF-8 leaves the
    // old value in place.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    userId_ = value.toStringUtf8();
  }

  public static final int ROUTE_FIELD_NUMBER = 2;
  /**
   * Null means unset; getRoute then returns RequestedRoute's default instance instead of null, so
   * callers need hasRoute to tell an absent route from an empty one.
   */
  public RequestedRoute route_;
  @Override
  public boolean hasRoute() {
    return route_ != null;
  }
  @Override
  public RequestedRoute getRoute() {
    return route_ == null ? RequestedRoute.getDefaultInstance() : route_;
  }
  private void setRoute(RequestedRoute value) {
    if (value == null) {
      throw new NullPointerException();
    }
    route_ = value;
    
    }
  private void setRoute(
      RequestedRoute.Builder builderForValue) {
    // Stores the message built from the builder; a null builder throws NullPointerException at the
    // build call.
    route_ = builderForValue.build();
  }
  /**
   * When a route other than the default instance is present, the fields set in value are merged
   * over it through a builder, and buildPartial skips the initialization check; otherwise value
   * simply replaces it. For example, merging a route that sets one sub-field into a route that
   * already sets a different one keeps both.
   */
  private void mergeRoute(RequestedRoute value) {
    if (route_ != null &&
        route_ != RequestedRoute.getDefaultInstance()) {
      route_ =
        RequestedRoute.newBuilder(route_).mergeFrom(value).buildPartial();
    } else {
      route_ = value;
    }
    
  }
  /**
   * Setting null makes hasRoute false and drops field 2 from writeTo and getSerializedSize.
   */
  private void clearRoute() {  route_ = null;
    
  }

  public static final int CONSTRAINTS_FIELD_NUMBER = 3;
  public BookingConstraints constraints_;
  @Override
  public boolean hasConstraints() {
    return constraints_ != null;
  }
  @Override
  public BookingConstraints getConstraints() {
    return constraints_ == null ? BookingConstraints.getDefaultInstance() : constraints_;
  }
  private void setConstraints(BookingConstraints value) {
    if (value == null) {
      throw new NullPointerException();
    }
    constraints_ = value;
    
    }
  private void setConstraints(
      BookingConstraints.Builder builderForValue) {
    constraints_ = builderForValue.build();
  }
  /**
   * Follows the same merge rule as mergeRoute, applied to BookingConstraints.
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

  public static final int PREBOOK_PICKUP_TIME_FIELD_NUMBER = 4;
  public String prebookPickupTime_;
  @Override
  public String getPrebookPickupTime() {
    return prebookPickupTime_;
  }
  @Override
  public ByteString
      getPrebookPickupTimeBytes() {
    return ByteString.copyFromUtf8(prebookPickupTime_);
  }
  private void setPrebookPickupTime(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    prebookPickupTime_ = value;
  }
  private void clearPrebookPickupTime() {

    prebookPickupTime_ = getDefaultInstance().getPrebookPickupTime();
  }
  private void setPrebookPickupTimeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    prebookPickupTime_ = value.toStringUtf8();
  }

  public static final int PRICE_RANGE_FIELD_NUMBER = 5;
  public PriceRange priceRange_;
  @Override
  public boolean hasPriceRange() {
    return priceRange_ != null;
  }
  @Override
  public PriceRange getPriceRange() {
    return priceRange_ == null ? PriceRange.getDefaultInstance() : priceRange_;
  }
  private void setPriceRange(PriceRange value) {
    if (value == null) {
      throw new NullPointerException();
    }
    priceRange_ = value;
    
    }
  private void setPriceRange(
      PriceRange.Builder builderForValue) {
    priceRange_ = builderForValue.build();
  }
  /**
   * Follows the same merge rule as mergeRoute, applied to PriceRange.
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

  public static final int SORT_TYPE_FIELD_NUMBER = 6;
  /**
   * Holds the raw enum number rather than the enum constant, so a number with no SortType constant
   * is kept and written back unchanged.
   */
  public int sortType_;
  @Override
  public int getSortTypeValue() {
    return sortType_;
  }
  @Override
  public RideOffer.SortType getSortType() {
    // forNumber returns null for a number with no constant; that number then reads back as
    // UNRECOGNIZED here while getSortTypeValue still returns it as stored.
    RideOffer.SortType result = RideOffer.SortType.forNumber(sortType_);
    return result == null ? RideOffer.SortType.UNRECOGNIZED : result;
  }
  private void setSortTypeValue(int value) {
      // Does no range check: any int is accepted and later written as-is.
      sortType_ = value;
  }
  private void setSortType(RideOffer.SortType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    sortType_ = value.getNumber();
    
  }
  private void clearSortType() {
    
    sortType_ = 0;
  }

  /**
   * Each condition here must match the one in getSerializedSize. A field written here but not
   * counted there would make the reported size, and any length prefix built from it, disagree with
   * the bytes actually emitted.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!userId_.isEmpty()) {
      output.writeString(1, getUserId());
    }
    if (route_ != null) {
      output.writeMessage(2, getRoute());
    }
    if (constraints_ != null) {
      output.writeMessage(3, getConstraints());
    }
    if (!prebookPickupTime_.isEmpty()) {
      output.writeString(4, getPrebookPickupTime());
    }
    if (priceRange_ != null) {
      output.writeMessage(5, getPriceRange());
    }
    if (sortType_ != RideOffer.SortType.UNKNOWN_SORT_TYPE.getNumber()) {
      output.writeInt32(6, sortType_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. The cached value stays valid because
    // fields change only through the Builder, which calls copyOnWrite before any private setter.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getUserId());
    }
    if (route_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getRoute());
    }
    if (constraints_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getConstraints());
    }
    if (!prebookPickupTime_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getPrebookPickupTime());
    }
    if (priceRange_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getPriceRange());
    }
    if (sortType_ != RideOffer.SortType.UNKNOWN_SORT_TYPE.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(6, sortType_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE to the runtime as the
   * prototype, and the overloads differ only in the input source and whether an extension registry
   * is given.
   */
  public static RideOffersRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideOffersRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideOffersRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideOffersRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideOffersRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffersRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideOffersRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix before the message body, so several messages can follow one
    // another in one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffersRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideOffersRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideOffersRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast is needed because toBuilder returns the runtime's general builder type; the new
    // builder starts from the empty default instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RideOffersRequest prototype) {
    // Starts from the empty default and merges prototype in, so every field set in prototype is
    // set in the returned builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Wraps a message instance: getters read it directly, and each mutator calls copyOnWrite first
   * so that an instance already returned by build is never changed afterwards.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RideOffersRequest, Builder> implements
      RideOffersRequestOrBuilder {
    // Construct using com.here.mobility.demand.v1.s2s.RideOffersRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public String getUserId() {
      return instance.getUserId();
    }
    @java.lang.Override
    public ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    public Builder setUserIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    @java.lang.Override
    public boolean hasRoute() {
      return instance.hasRoute();
    }
    @java.lang.Override
    public RequestedRoute getRoute() {
      return instance.getRoute();
    }
    public Builder setRoute(RequestedRoute value) {
      copyOnWrite();
      instance.setRoute(value);
      return this;
      }
    public Builder setRoute(
        RequestedRoute.Builder builderForValue) {
      copyOnWrite();
      instance.setRoute(builderForValue);
      return this;
    }
    public Builder mergeRoute(RequestedRoute value) {
      copyOnWrite();
      instance.mergeRoute(value);
      return this;
    }
    public Builder clearRoute() {  copyOnWrite();
      instance.clearRoute();
      return this;
    }

    @java.lang.Override
    public boolean hasConstraints() {
      return instance.hasConstraints();
    }
    @java.lang.Override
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

    @java.lang.Override
    public String getPrebookPickupTime() {
      return instance.getPrebookPickupTime();
    }
    @java.lang.Override
    public ByteString
        getPrebookPickupTimeBytes() {
      return instance.getPrebookPickupTimeBytes();
    }
    public Builder setPrebookPickupTime(
        String value) {
      copyOnWrite();
      instance.setPrebookPickupTime(value);
      return this;
    }
    public Builder clearPrebookPickupTime() {
      copyOnWrite();
      instance.clearPrebookPickupTime();
      return this;
    }
    public Builder setPrebookPickupTimeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPrebookPickupTimeBytes(value);
      return this;
    }

    @java.lang.Override
    public boolean hasPriceRange() {
      return instance.hasPriceRange();
    }
    @java.lang.Override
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

    @java.lang.Override
    public int getSortTypeValue() {
      return instance.getSortTypeValue();
    }
    public Builder setSortTypeValue(int value) {
      copyOnWrite();
      instance.setSortTypeValue(value);
      return this;
    }
    @java.lang.Override
    public RideOffer.SortType getSortType() {
      return instance.getSortType();
    }
    public Builder setSortType(RideOffer.SortType value) {
      copyOnWrite();
      instance.setSortType(value);
      return this;
    }
    public Builder clearSortType() {
      copyOnWrite();
      instance.clearSortType();
      return this;
    }

  }
  // Handles the message operations the runtime requests (visit, parse, build, parser lookup).
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RideOffersRequest();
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
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RideOffersRequest other = (RideOffersRequest) arg1;
        // Each string passes whether this message and other have it non-empty, so the visitor can
        // tell set from unset; message fields use null for unset, and sortType_ uses zero.
        userId_ = visitor.visitString(
            !userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        route_ = visitor.visitMessage(route_, other.route_);
        constraints_ = visitor.visitMessage(constraints_, other.constraints_);
        prebookPickupTime_ = visitor.visitString(
            !prebookPickupTime_.isEmpty(), prebookPickupTime_,
            !other.prebookPickupTime_.isEmpty(), other.prebookPickupTime_);
        priceRange_ = visitor.visitMessage(priceRange_, other.priceRange_);
        sortType_ = visitor.visitInt(sortType_ != 0, sortType_, other.sortType_ != 0, other.sortType_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is (field number << 3) | wire type; 0 marks the end of input.
            int tag = input.readTag();
            // Known tags follow the rule above: 10 = (1 << 3) | 2 is field 1 as a length-delimited
            // string, and 48 = (6 << 3) | 0 is field 6 as a varint. Any other tag falls to
            // default.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // skipField moves past an unknown field and returns false on an end-group tag,
                // which also ends this loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // readStringRequireUtf8 throws on invalid UTF-8, matching the check in the
                // setters; if field 1 appears more than once, the last value read is kept.
                String s = input.readStringRequireUtf8();

                userId_ = s;
                break;
              }
              case 18: {
                // If route_ already holds a value from an earlier field-2 entry, the new entry is
                // merged into it instead of replacing it, so two entries that each set a different
                // sub-field end with both set.
                RequestedRoute.Builder subBuilder = null;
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
              case 26: {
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
              case 34: {
                String s = input.readStringRequireUtf8();

                prebookPickupTime_ = s;
                break;
              }
              case 42: {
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
              case 48: {
                // Stored without checking it against SortType, so unknown numbers are kept as they
                // are.
                int rawValue = input.readInt32();

                sortType_ = rawValue;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are wrapped in an unchecked exception because dynamicMethod declares no
            // checked exceptions; an IOException is first turned into an
            // InvalidProtocolBufferException that keeps its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(
                e.getMessage()));
          } finally {
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Reached directly and also when the MERGE_FROM_STREAM loop finishes, so a completed
        // stream merge returns DEFAULT_INSTANCE rather than the filled message.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER lets other threads see a fully built parser,
        // and the inner check keeps two threads from each creating one.
        if (PARSER == null) {
          synchronized (RideOffersRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only for a MethodToInvoke constant that has no case above.
    throw new UnsupportedOperationException();
  }


  public static final RideOffersRequest DEFAULT_INSTANCE;
  static {
    // Created and frozen once at class load; it serves as the parse prototype, the starting point
    // for builders and the source of the cleared string values.
    DEFAULT_INSTANCE = new RideOffersRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RideOffersRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<RideOffersRequest> PARSER;

  public static Parser<RideOffersRequest> parser() {
    // Resolves through the runtime to the lazily created PARSER from the GET_PARSER branch, so
    // every caller shares one parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
