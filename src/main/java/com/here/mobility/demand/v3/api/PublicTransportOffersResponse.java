/*
 * Holds a public transport offers response as a protobuf lite message. It has an optional
 * requested route, requested pickup time and pickup timezone strings, and a repeated list of
 * offers. The setters are private and are reached through the nested Builder, which calls
 * copyOnWrite before each change so that a message already built from it keeps its values. writeTo
 * and getSerializedSize encode the four fields in field-number order and skip an absent route and
 * empty strings. dynamicMethod answers the lite runtime's requests for new instances, merging,
 * stream parsing and the shared parser, and every static parse method starts from the frozen
 * DEFAULT_INSTANCE.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.PublicTransportOffer;
import com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public  final class PublicTransportOffersResponse extends
    GeneratedMessageLite<
        PublicTransportOffersResponse, PublicTransportOffersResponse.Builder> implements
    PublicTransportOffersResponseOrBuilder {
  /**
   * Starts every field at its default: empty strings and the shared empty list, so the string and
   * list getters never return null. requestedRoute_ stays null, which marks the route as absent.
   */
  @SuppressWarnings("unchecked")
  public PublicTransportOffersResponse() {
    requestedPickupTime_ = "";
    pickupTimezone_ = "";
    offers_ = (Internal.ProtobufList<PublicTransportOffer>) (Internal.ProtobufList) emptyProtobufList();
  }
  /**
   * Only touched during a merge, where the other message's bits are ORed in; no code here sets
   * individual bits.
   */
  public int bitField0_;
  public static final int REQUESTED_ROUTE_FIELD_NUMBER = 1;
  /**
   * Null means the route is absent; hasRequestedRoute, writeTo and getSerializedSize test for null
   * rather than comparing against a default route.
   */
  public OffersRequestRoute requestedRoute_;
  public boolean hasRequestedRoute() {
    return requestedRoute_ != null;
  }
  /**
   * Never returns null: with no route set, callers get OffersRequestRoute's shared default
   * instance, so hasRequestedRoute is the only way to tell an unset route from an empty one.
   */
  public OffersRequestRoute getRequestedRoute() {
    return requestedRoute_ == null ? OffersRequestRoute.getDefaultInstance() : requestedRoute_;
  }
  private void setRequestedRoute(OffersRequestRoute value) {
    if (value == null) {
      throw new NullPointerException();
    }
    requestedRoute_ = value;
    
    }
  /**
   * Has no null check of its own; a null builder fails with a NullPointerException at the build
   * call instead.
   */
  private void setRequestedRoute(
      OffersRequestRoute.Builder builderForValue) {
    requestedRoute_ = builderForValue.build();
    
    }
  /**
   * Combines field by field when a real route is already stored. For example, a stored route with
   * only an origin merged with a value carrying only a destination yields a route with both. When
   * nothing or the default instance is stored, the incoming value is taken as is.
   */
  private void mergeRequestedRoute(OffersRequestRoute value) {
    if (requestedRoute_ != null &&
        requestedRoute_ != OffersRequestRoute.getDefaultInstance()) {
      requestedRoute_ =
        OffersRequestRoute.newBuilder(requestedRoute_).mergeFrom(value).buildPartial();
    } else {
      requestedRoute_ = value;
    }
    
  }
  private void clearRequestedRoute() {  requestedRoute_ = null;
    
  }

  public static final int REQUESTED_PICKUP_TIME_FIELD_NUMBER = 2;
  /**
   * Never null: the constructor sets it to empty, and both setters reject null.
   */
  public String requestedPickupTime_;
  public String getRequestedPickupTime() {
    return requestedPickupTime_;
  }
  /**
   * Encodes the string to UTF-8 on every call rather than caching the bytes.
   */
  public ByteString
      getRequestedPickupTimeBytes() {
    return ByteString.copyFromUtf8(requestedPickupTime_);
  }
  private void setRequestedPickupTime(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    requestedPickupTime_ = value;
    
  }
  /**
   * Resets to the default instance's value, the empty string set by the constructor, so writeTo
   * then leaves field 2 out.
   */
  private void clearRequestedPickupTime() {
    
    requestedPickupTime_ = getDefaultInstance().getRequestedPickupTime();
  }
  /**
   * Rejects bytes that are not valid UTF-8 before anything is stored, so the field always holds
   * decodable text.
   */
  private void setRequestedPickupTimeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    requestedPickupTime_ = value.toStringUtf8();
    
  }

  public static final int PICKUP_TIMEZONE_FIELD_NUMBER = 3;
  public String pickupTimezone_;
  public String getPickupTimezone() {
    return pickupTimezone_;
  }
  public ByteString
      getPickupTimezoneBytes() {
    return ByteString.copyFromUtf8(pickupTimezone_);
  }
  private void setPickupTimezone(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    pickupTimezone_ = value;
    
  }
  /**
   * Same rule as clearRequestedPickupTime: it goes back to the empty string, which writeTo skips.
   */
  private void clearPickupTimezone() {
    
    pickupTimezone_ = getDefaultInstance().getPickupTimezone();
  }
  /**
   * As with the pickup time, invalid UTF-8 is rejected before the field changes.
   */
  private void setPickupTimezoneBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    pickupTimezone_ = value.toStringUtf8();
    
  }

  public static final int OFFERS_FIELD_NUMBER = 4;
  /**
   * Can be the shared immutable empty list or a list frozen by MAKE_IMMUTABLE, so every mutator
   * below calls ensureOffersIsMutable first.
   */
  public Internal.ProtobufList<PublicTransportOffer> offers_;
  /**
   * Returns the backing list itself, not a copy; the Builder wraps it as unmodifiable before
   * handing it out.
   */
  public java.util.List<PublicTransportOffer> getOffersList() {
    return offers_;
  }
  public java.util.List<? extends PublicTransportOfferOrBuilder>
      getOffersOrBuilderList() {
    return offers_;
  }
  public int getOffersCount() {
    return offers_.size();
  }
  public PublicTransportOffer getOffers(int index) {
    return offers_.get(index);
  }
  public PublicTransportOfferOrBuilder getOffersOrBuilder(
      int index) {
    return offers_.get(index);
  }
  /**
   * Without this copy, any set, add or remove on the shared empty list or on a frozen list would
   * fail. Afterwards offers_ points at a private modifiable list, so earlier holders of the old
   * list see no change.
   */
  private void ensureOffersIsMutable() {
    Internal.ProtobufList<PublicTransportOffer> tmp = offers_;
    // Copy the list when it has been made immutable
    if (!tmp.isModifiable()) {
      offers_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setOffers(
      int index, PublicTransportOffer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOffersIsMutable();
    // The index must lie in 0..size-1, as with List.set; an out-of-range index throws.
    offers_.set(index, value);
  }
  private void setOffers(
      int index, PublicTransportOffer.Builder builderForValue) {
    ensureOffersIsMutable();
    offers_.set(index, builderForValue.build());
  }
  private void addOffers(PublicTransportOffer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOffersIsMutable();
    offers_.add(value);
  }
  private void addOffers(
      int index, PublicTransportOffer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOffersIsMutable();
    offers_.add(index, value);
  }
  private void addOffers(
      PublicTransportOffer.Builder builderForValue) {
    ensureOffersIsMutable();
    offers_.add(builderForValue.build());
  }
  private void addOffers(
      int index, PublicTransportOffer.Builder builderForValue) {
    ensureOffersIsMutable();
    offers_.add(index, builderForValue.build());
  }
  /**
   * Appends the values in iteration order to the now-modifiable list.
   */
  private void addAllOffers(
      Iterable<? extends PublicTransportOffer> values) {
    ensureOffersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, offers_);
  }
  @SuppressWarnings("unchecked")
  private void clearOffers() {
    // Swaps in the shared empty list instead of clearing in place, so the next add copies it
    // first.
    offers_ = (Internal.ProtobufList<PublicTransportOffer>) (Internal.ProtobufList) emptyProtobufList();
  }
  private void removeOffers(int index) {
    ensureOffersIsMutable();
    offers_.remove(index);
  }

  /**
   * Writes a field only when it is set, then one length-delimited entry with number 4 for each
   * offer, in list order. For example, a route plus a timezone with an empty pickup time and no
   * offers writes only fields 1 and 3.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (requestedRoute_ != null) {
      output.writeMessage(1, getRequestedRoute());
    }
    if (!requestedPickupTime_.isEmpty()) {
      output.writeString(2, getRequestedPickupTime());
    }
    if (!pickupTimezone_.isEmpty()) {
      output.writeString(3, getPickupTimezone());
    }
    for (int i = 0; i < offers_.size(); i++) {
      output.writeMessage(4, offers_.get(i));
    }
  }

  /**
   * Cached in memoizedSerializedSize, where -1 means not yet computed. The skipping rules match
   * writeTo, so the result equals the number of bytes writeTo produces.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (requestedRoute_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getRequestedRoute());
    }
    if (!requestedPickupTime_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getRequestedPickupTime());
    }
    if (!pickupTimezone_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getPickupTimezone());
    }
    for (int i = 0; i < offers_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(4, offers_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each overload parses into a fresh message based on DEFAULT_INSTANCE; malformed input raises
   * InvalidProtocolBufferException.
   */
  public static PublicTransportOffersResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PublicTransportOffersResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PublicTransportOffersResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PublicTransportOffersResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PublicTransportOffersResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PublicTransportOffersResponse parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix in front of the message bytes, as produced by writeDelimitedTo.
   */
  public static PublicTransportOffersResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PublicTransportOffersResponse parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PublicTransportOffersResponse parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PublicTransportOffersResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * A builder starts from the default instance's empty state; the prototype overload then merges
   * the given message's fields in.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PublicTransportOffersResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite, delegates to the wrapped instance's private method, and
   * returns this so that calls can be chained.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PublicTransportOffersResponse, Builder> implements
      PublicTransportOffersResponseOrBuilder {
    // Construct using PublicTransportOffersResponse.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public boolean hasRequestedRoute() {
      return instance.hasRequestedRoute();
    }
    public OffersRequestRoute getRequestedRoute() {
      return instance.getRequestedRoute();
    }
    public Builder setRequestedRoute(OffersRequestRoute value) {
      copyOnWrite();
      instance.setRequestedRoute(value);
      return this;
      }
    public Builder setRequestedRoute(
        OffersRequestRoute.Builder builderForValue) {
      copyOnWrite();
      instance.setRequestedRoute(builderForValue);
      return this;
    }
    public Builder mergeRequestedRoute(OffersRequestRoute value) {
      copyOnWrite();
      instance.mergeRequestedRoute(value);
      return this;
    }
    public Builder clearRequestedRoute() {  copyOnWrite();
      instance.clearRequestedRoute();
      return this;
    }

    public String getRequestedPickupTime() {
      return instance.getRequestedPickupTime();
    }
    public ByteString
        getRequestedPickupTimeBytes() {
      return instance.getRequestedPickupTimeBytes();
    }
    public Builder setRequestedPickupTime(
        String value) {
      copyOnWrite();
      instance.setRequestedPickupTime(value);
      return this;
    }
    public Builder clearRequestedPickupTime() {
      copyOnWrite();
      instance.clearRequestedPickupTime();
      return this;
    }
    public Builder setRequestedPickupTimeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRequestedPickupTimeBytes(value);
      return this;
    }

    public String getPickupTimezone() {
      return instance.getPickupTimezone();
    }
    public ByteString
        getPickupTimezoneBytes() {
      return instance.getPickupTimezoneBytes();
    }
    public Builder setPickupTimezone(
        String value) {
      copyOnWrite();
      instance.setPickupTimezone(value);
      return this;
    }
    public Builder clearPickupTimezone() {
      copyOnWrite();
      instance.clearPickupTimezone();
      return this;
    }
    public Builder setPickupTimezoneBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPickupTimezoneBytes(value);
      return this;
    }

    /**
     * Wraps the list in an unmodifiable view so callers cannot edit it without going through
     * copyOnWrite.
     */
    public java.util.List<PublicTransportOffer> getOffersList() {
      return java.util.Collections.unmodifiableList(
          instance.getOffersList());
    }
    public int getOffersCount() {
      return instance.getOffersCount();
    }
    public PublicTransportOffer getOffers(int index) {
      return instance.getOffers(index);
    }
    public Builder setOffers(
        int index, PublicTransportOffer value) {
      copyOnWrite();
      instance.setOffers(index, value);
      return this;
    }
    public Builder setOffers(
        int index, PublicTransportOffer.Builder builderForValue) {
      copyOnWrite();
      instance.setOffers(index, builderForValue);
      return this;
    }
    public Builder addOffers(PublicTransportOffer value) {
      copyOnWrite();
      instance.addOffers(value);
      return this;
    }
    public Builder addOffers(
        int index, PublicTransportOffer value) {
      copyOnWrite();
      instance.addOffers(index, value);
      return this;
    }
    public Builder addOffers(
        PublicTransportOffer.Builder builderForValue) {
      copyOnWrite();
      instance.addOffers(builderForValue);
      return this;
    }
    public Builder addOffers(
        int index, PublicTransportOffer.Builder builderForValue) {
      copyOnWrite();
      instance.addOffers(index, builderForValue);
      return this;
    }
    public Builder addAllOffers(
        Iterable<? extends PublicTransportOffer> values) {
      copyOnWrite();
      instance.addAllOffers(values);
      return this;
    }
    public Builder clearOffers() {
      copyOnWrite();
      instance.clearOffers();
      return this;
    }
    public Builder removeOffers(int index) {
      copyOnWrite();
      instance.removeOffers(index);
      return this;
    }

  }
  /**
   * Single entry point that the lite runtime calls to create instances and builders, merge, parse
   * and fetch the parser; an operation not handled by the switch reaches the
   * UnsupportedOperationException at the end.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PublicTransportOffersResponse();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Freezes only the offers list; the other fields hold strings or message references that are
      // not edited in place.
      case MAKE_IMMUTABLE: {
        offers_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Used for merging and copying: the visitor picks a value for each field from this or other.
      // For strings the flags say whether each side is non-empty, so under a merge an empty string
      // in other does not overwrite a set value.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        PublicTransportOffersResponse other = (PublicTransportOffersResponse) arg1;
        requestedRoute_ = visitor.visitMessage(requestedRoute_, other.requestedRoute_);
        requestedPickupTime_ = visitor.visitString(!requestedPickupTime_.isEmpty(), requestedPickupTime_,
            !other.requestedPickupTime_.isEmpty(), other.requestedPickupTime_);
        pickupTimezone_ = visitor.visitString(!pickupTimezone_.isEmpty(), pickupTimezone_,
            !other.pickupTimezone_.isEmpty(), other.pickupTimezone_);
        offers_ = visitor.visitList(offers_, other.offers_);
        // Presence bits are combined only for a real merge, not for other visitors.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      // Reads tag after tag until tag 0 (end of input) or a field that cannot be skipped. Each tag
      // is the field number shifted left by 3, plus wire type 2, so 10, 18, 26 and 34 are fields 1
      // to 4.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // If a route was read earlier, the new one is merged into it, so a route split
                // across two occurrences of field 1 keeps the fields of both.
                OffersRequestRoute.Builder subBuilder = null;
                if (requestedRoute_ != null) {
                  subBuilder = (OffersRequestRoute.Builder) requestedRoute_.toBuilder();
                }
                requestedRoute_ = input.readMessage(OffersRequestRoute.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(requestedRoute_);
                  requestedRoute_ = (OffersRequestRoute) subBuilder.buildPartial();
                }
                break;
              }
              case 18: {
                // Invalid UTF-8 fails the parse here; a repeated field 2 keeps the last value
                // read.
                requestedPickupTime_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                pickupTimezone_ = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                // Copies first because offers_ may still be the shared immutable empty list.
                if (!offers_.isModifiable()) {
                  offers_ = GeneratedMessageLite.mutableCopy(offers_);
                }
                offers_.add(input.readMessage(PublicTransportOffer.parser(), extensionRegistry));
                break;
              }
              default: {
                // Stop on an end-group tag or when the field cannot be skipped
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so they are wrapped in a
            // RuntimeException; plain IO errors are first turned into an
            // InvalidProtocolBufferException cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so at most one parser is created and
        // every thread sees it fully built.
        if (PARSER == null) {
          synchronized (PublicTransportOffersResponse.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<PublicTransportOffersResponse>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
    }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared empty message that is frozen in the static block; the parse methods, newBuilder and the
   * string clear methods all read from it.
   */
  public static final PublicTransportOffersResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PublicTransportOffersResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PublicTransportOffersResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily by the GET_PARSER case.
   */
  public static volatile Parser<PublicTransportOffersResponse> PARSER;

  /**
   * Goes through getParserForType, which leads to the GET_PARSER case of dynamicMethod.
   */
  public static Parser<PublicTransportOffersResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
