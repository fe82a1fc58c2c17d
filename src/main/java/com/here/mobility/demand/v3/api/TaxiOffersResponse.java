/*
 * Holds a protocol buffer lite message with a requested route, a pickup time string, a timezone
 * string and a repeated list of offers, and writes and reads it in the protobuf wire format. The
 * nested Builder keeps a working instance, and each Builder setter calls copyOnWrite before it
 * delegates to the matching private mutator on that instance. Parsing runs from the static
 * parseFrom helpers through GeneratedMessageLite into dynamicMethod's MERGE_FROM_STREAM case,
 * which reads tags into the fields. writeTo and getSerializedSize walk the same four fields in
 * field-number order under the same conditions. State shared across instances is the static
 * DEFAULT_INSTANCE, frozen at class load, and a PARSER created on first request.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.TaxiOffer;
import com.here.mobility.demand.v3.common.TaxiOfferOrBuilder;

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
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * The response to a request for offers.
 * </pre>
 */
public  final class TaxiOffersResponse extends
    GeneratedMessageLite<
        TaxiOffersResponse, TaxiOffersResponse.Builder> implements
    TaxiOffersResponseOrBuilder {
  /**
   * Read or written only in the VISIT case, where a merge ORs the other message's bits into it.
   */
  public int bitField0_;
  public static final int REQUESTED_ROUTE_FIELD_NUMBER = 1;
  /**
   * Null means the route is unset, and hasRequestedRoute reports exactly that.
   */
  public OffersRequestRoute requestedRoute_;
  /**
   * <pre>
   * The route used to request offers.
   * </pre>
   */
  public boolean hasRequestedRoute() {
    return requestedRoute_ != null;
  }
  /**
   * <pre>
   * The route used to request offers.
   * </pre>
   */
  public OffersRequestRoute getRequestedRoute() {
    // When the route is unset this returns the shared default route instead of null, so callers
    // can read its sub-fields without a null check.
    return requestedRoute_ == null ? OffersRequestRoute.getDefaultInstance() : requestedRoute_;
  }
  /**
   * <pre>
   * The route used to request offers.
   * </pre>
   */
  private void setRequestedRoute(OffersRequestRoute value) {
    // A null argument is rejected here, so clearRequestedRoute is the only mutator in this class
    // that sets the field to null on purpose.
    if (value == null) {
      throw new NullPointerException();
    }
    requestedRoute_ = value;
    
  }
  /**
   * <pre>
   * The route used to request offers.
   * </pre>
   */
  private void setRequestedRoute(
      OffersRequestRoute.Builder builderForValue) {
    // Stores the message built from the builder at the moment of the call, not the builder itself.
    requestedRoute_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * The route used to request offers.
   * </pre>
   */
  private void mergeRequestedRoute(OffersRequestRoute value) {
    // If a non-default route is already present, value's fields are merged over it through a fresh
    // builder; otherwise value simply replaces the field. For example, with no route set, a merge
    // just stores value.
    if (requestedRoute_ != null &&
        requestedRoute_ != OffersRequestRoute.getDefaultInstance()) {
      requestedRoute_ =
        OffersRequestRoute.newBuilder(requestedRoute_).mergeFrom(value).buildPartial();
    } else {
      requestedRoute_ = value;
    }
    
  }
  /**
   * <pre>
   * The route used to request offers.
   * </pre>
   */
  private void clearRequestedRoute() {  requestedRoute_ = null;
    
  }

  public static final int REQUESTED_PICKUP_TIME_FIELD_NUMBER = 2;
  /**
   * Starts as the empty string, and an empty string is treated as unset: writeTo and
   * getSerializedSize skip field 2 when it is empty.
   */
  public String requestedPickupTime_ = "";
  /**
   * <pre>
   * The requested pick up time.
   * </pre>
   */
  public String getRequestedPickupTime() {
    return requestedPickupTime_;
  }
  /**
   * <pre>
   * The requested pick up time.
   * </pre>
   */
  public ByteString
      getRequestedPickupTimeBytes() {
    // Encodes the current string to UTF-8 again on each call; the result is not cached.
    return ByteString.copyFromUtf8(requestedPickupTime_);
  }
  /**
   * <pre>
   * The requested pick up time.
   * </pre>
   */
  private void setRequestedPickupTime(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    requestedPickupTime_ = value;
  }
  /**
   * <pre>
   * The requested pick up time.
   * </pre>
   */
  private void clearRequestedPickupTime() {
    
    // Resets to the default instance's value, which stays "" because that instance is built with
    // the initial value and then frozen.
    requestedPickupTime_ = getDefaultInstance().getRequestedPickupTime();
  }
  /**
   * <pre>
   * The requested pick up time.
   * </pre>
   */
  private void setRequestedPickupTimeBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws if the bytes are not valid UTF-8, before the field is assigned, so a failed call leaves
  // the old value in place.
  checkByteStringIsUtf8(value);
    
    requestedPickupTime_ = value.toStringUtf8();
  }

  public static final int PICKUP_TIMEZONE_FIELD_NUMBER = 3;
  /**
   * Same empty-means-unset rule as the pickup time, here for field 3.
   */
  public String pickupTimezone_ = "";
  /**
   * <pre>
   * The local timezone where the offer is being requested.
   * </pre>
   */
  public String getPickupTimezone() {
    return pickupTimezone_;
  }
  /**
   * <pre>
   * The local timezone where the offer is being requested.
   * </pre>
   */
  public ByteString
      getPickupTimezoneBytes() {
    return ByteString.copyFromUtf8(pickupTimezone_);
  }
  /**
   * <pre>
   * The local timezone where the offer is being requested.
   * </pre>
   */
  private void setPickupTimezone(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    pickupTimezone_ = value;
  }
  /**
   * <pre>
   * The local timezone where the offer is being requested.
   * </pre>
   */
  private void clearPickupTimezone() {
    
    // Resets to the frozen default instance's value, the empty string.
    pickupTimezone_ = getDefaultInstance().getPickupTimezone();
  }
  /**
   * <pre>
   * The local timezone where the offer is being requested.
   * </pre>
   */
  private void setPickupTimezoneBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    // Reached only after the UTF-8 check above has passed.
    pickupTimezone_ = value.toStringUtf8();
  }

  public static final int OFFERS_FIELD_NUMBER = 4;
  /**
   * Starts as the shared empty immutable list; every mutator goes through ensureOffersIsMutable
   * before writing to it.
   */
  public Internal.ProtobufList<TaxiOffer> offers_ = (Internal.ProtobufList<TaxiOffer>) (Internal.ProtobufList) emptyProtobufList();
  public List<TaxiOffer> getOffersList() {
    // Returns the backing list itself; the Builder's version wraps it as unmodifiable instead.
    return offers_;
  }
  public List<? extends TaxiOfferOrBuilder> 
      getOffersOrBuilderList() {
    return offers_;
  }
  public int getOffersCount() {
    return offers_.size();
  }
  public TaxiOffer getOffers(int index) {
    // An index outside 0 to size minus one makes the list throw IndexOutOfBoundsException.
    return offers_.get(index);
  }
  public TaxiOfferOrBuilder getOffersOrBuilder(
      int index) {
    return offers_.get(index);
  }
  /**
   * Copy-on-first-write: a list that is not modifiable, either the shared empty list or one frozen
   * by MAKE_IMMUTABLE, is swapped for a mutable copy, so writes never reach a list that another
   * message may hold.
   */
  private void ensureOffersIsMutable() {
    Internal.ProtobufList<TaxiOffer> tmp = offers_;
    if (!tmp.isModifiable()) {
      offers_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setOffers(
      int index, TaxiOffer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOffersIsMutable();
    offers_.set(index, value);
  }
  private void setOffers(
      int index, TaxiOffer.Builder builderForValue) {
    ensureOffersIsMutable();
    // The builder is not null-checked; its build result is stored as the element.
    offers_.set(index, builderForValue.build());
  }
  private void addOffers(TaxiOffer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOffersIsMutable();
    offers_.add(value);
    
  }
  private void addOffers(
      int index, TaxiOffer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOffersIsMutable();
    // The index may range from 0 to size inclusive, and later elements shift up by one.
    offers_.add(index, value);
    
  }
  private void addOffers(
      TaxiOffer.Builder builderForValue) {
    ensureOffersIsMutable();
    offers_.add(builderForValue.build());
    
  }
  private void addOffers(
      int index, TaxiOffer.Builder builderForValue) {
    ensureOffersIsMutable();
    offers_.add(index, builderForValue.build());
    
  }
  private void addAllOffers(
      Iterable<? extends TaxiOffer> values) {
    ensureOffersIsMutable();
    // Appends the elements of values in iteration order to the now-mutable list.
    com.google.protobuf.AbstractMessageLite.addAll(values, offers_);
  }
  private void clearOffers() {
    // Swaps in the shared empty list instead of clearing in place, because the current list may be
    // frozen or shared.
    offers_ = (Internal.ProtobufList<TaxiOffer>) (Internal.ProtobufList) emptyProtobufList();
  }
  private void removeOffers(int index) {
    ensureOffersIsMutable();
    offers_.remove(index);
  }

  /**
   * Fields are written in number order 1 to 4. The route is written only when set, strings only
   * when non-empty, and each offer as its own field-4 entry. For example, a set route, an empty
   * pickup time, a timezone and two offers produce entries 1, 3, 4, 4.
   */
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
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

  public int getSerializedSize() {
    // A value of -1 means no size is cached yet. Once stored, the cached size is reused without
    // checking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the computed length would not equal the
    // bytes written.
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

  public static TaxiOffersResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload uses DEFAULT_INSTANCE as the prototype, and reading the fields ends
    // up in dynamicMethod's MERGE_FROM_STREAM case.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TaxiOffersResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiOffersResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TaxiOffersResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiOffersResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TaxiOffersResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiOffersResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses only that many bytes, so several messages
    // can follow one another on a stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiOffersResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiOffersResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TaxiOffersResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A builder from the default instance starts with every field unset or empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiOffersResponse prototype) {
    // Merges the prototype into a builder that starts empty, which copies every set field of the
    // prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * The response to a request for offers.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiOffersResponse, Builder> implements
      TaxiOffersResponseOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.TaxiOffersResponse.newBuilder()
    public Builder() {
      // The base builder keeps the working instance that copyOnWrite replaces with a mutable copy
      // before the first change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The route used to request offers.
     * </pre>
     */
    public boolean hasRequestedRoute() {
      return instance.hasRequestedRoute();
    }
    /**
     * <pre>
     * The route used to request offers.
     * </pre>
     */
    public OffersRequestRoute getRequestedRoute() {
      return instance.getRequestedRoute();
    }
    /**
     * <pre>
     * The route used to request offers.
     * </pre>
     */
    public Builder setRequestedRoute(OffersRequestRoute value) {
      // copyOnWrite runs before the mutation, so a message already returned by build() is not
      // changed by later setter calls.
      copyOnWrite();
      instance.setRequestedRoute(value);
      return this;
      }
    /**
     * <pre>
     * The route used to request offers.
     * </pre>
     */
    public Builder setRequestedRoute(
        OffersRequestRoute.Builder builderForValue) {
      copyOnWrite();
      instance.setRequestedRoute(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The route used to request offers.
     * </pre>
     */
    public Builder mergeRequestedRoute(OffersRequestRoute value) {
      copyOnWrite();
      instance.mergeRequestedRoute(value);
      // Merge rules are those of the private mergeRequestedRoute: merge into a present non-default
      // route, otherwise replace.
      return this;
    }
    /**
     * <pre>
     * The route used to request offers.
     * </pre>
     */
    public Builder clearRequestedRoute() {  copyOnWrite();
      instance.clearRequestedRoute();
      return this;
    }

    /**
     * <pre>
     * The requested pick up time.
     * </pre>
     */
    public String getRequestedPickupTime() {
      return instance.getRequestedPickupTime();
    }
    /**
     * <pre>
     * The requested pick up time.
     * </pre>
     */
    public ByteString
        getRequestedPickupTimeBytes() {
      return instance.getRequestedPickupTimeBytes();
    }
    /**
     * <pre>
     * The requested pick up time.
     * </pre>
     */
    public Builder setRequestedPickupTime(
        String value) {
      copyOnWrite();
      instance.setRequestedPickupTime(value);
      return this;
    }
    /**
     * <pre>
     * The requested pick up time.
     * </pre>
     */
    public Builder clearRequestedPickupTime() {
      copyOnWrite();
      instance.clearRequestedPickupTime();
      return this;
    }
    /**
     * <pre>
     * The requested pick up time.
     * </pre>
     */
    public Builder setRequestedPickupTimeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRequestedPickupTimeBytes(value);
      return this;
    }

    /**
     * <pre>
     * The local timezone where the offer is being requested.
     * </pre>
     */
    public String getPickupTimezone() {
      return instance.getPickupTimezone();
    }
    /**
     * <pre>
     * The local timezone where the offer is being requested.
     * </pre>
     */
    public ByteString
        getPickupTimezoneBytes() {
      return instance.getPickupTimezoneBytes();
    }
    /**
     * <pre>
     * The local timezone where the offer is being requested.
     * </pre>
     */
    public Builder setPickupTimezone(
        String value) {
      copyOnWrite();
      instance.setPickupTimezone(value);
      return this;
    }
    /**
     * <pre>
     * The local timezone where the offer is being requested.
     * </pre>
     */
    public Builder clearPickupTimezone() {
      copyOnWrite();
      instance.clearPickupTimezone();
      return this;
    }
    /**
     * <pre>
     * The local timezone where the offer is being requested.
     * </pre>
     */
    public Builder setPickupTimezoneBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPickupTimezoneBytes(value);
      return this;
    }

    public List<TaxiOffer> getOffersList() {
      // Wrapped as unmodifiable so callers cannot edit the instance's list directly and skip
      // copyOnWrite.
      return Collections.unmodifiableList(
          instance.getOffersList());
    }
    public int getOffersCount() {
      return instance.getOffersCount();
    }
    public TaxiOffer getOffers(int index) {
      return instance.getOffers(index);
    }
    public Builder setOffers(
        int index, TaxiOffer value) {
      copyOnWrite();
      instance.setOffers(index, value);
      return this;
    }
    public Builder setOffers(
        int index, TaxiOffer.Builder builderForValue) {
      copyOnWrite();
      instance.setOffers(index, builderForValue);
      return this;
    }
    public Builder addOffers(TaxiOffer value) {
      copyOnWrite();
      instance.addOffers(value);
      return this;
    }
    public Builder addOffers(
        int index, TaxiOffer value) {
      copyOnWrite();
      instance.addOffers(index, value);
      return this;
    }
    public Builder addOffers(
        TaxiOffer.Builder builderForValue) {
      copyOnWrite();
      instance.addOffers(builderForValue);
      return this;
    }
    public Builder addOffers(
        int index, TaxiOffer.Builder builderForValue) {
      copyOnWrite();
      instance.addOffers(index, builderForValue);
      return this;
    }
    public Builder addAllOffers(
        Iterable<? extends TaxiOffer> values) {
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
      // An index outside the list makes the underlying remove throw.
      return this;
    }

  }
  /**
   * Handles the base class's operations, chosen by method: creating instances and builders,
   * freezing, visiting another message, reading from a stream, and giving out the default instance
   * and parser.
   */
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiOffersResponse();
      }
      case IS_INITIALIZED: {
        // No field is checked here; the same non-null value comes back for every message.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only the offers list needs freezing; the two strings are already immutable and the route
        // is a separate message.
        offers_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TaxiOffersResponse other = (TaxiOffersResponse) arg1;
        // The visitor decides how each pair of fields combines; for the strings, non-empty counts
        // as present.
        requestedRoute_ = visitor.visitMessage(requestedRoute_, other.requestedRoute_);
        requestedPickupTime_ = visitor.visitString(
            !requestedPickupTime_.isEmpty(), requestedPickupTime_,
            !other.requestedPickupTime_.isEmpty(), other.requestedPickupTime_);
        pickupTimezone_ = visitor.visitString(
            !pickupTimezone_.isEmpty(), pickupTimezone_,
            !other.pickupTimezone_.isEmpty(), other.pickupTimezone_);
        offers_ = visitor.visitList(offers_, other.offers_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          // Runs only when the visitor is the merge visitor, so other visits leave the bit field
          // as it is.
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // A tag of 0 marks the end of input and ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and not kept; skipField returning false ends the
                // loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is the field number shifted left by three, ORed with the wire type. Here 10
              // is field 1 with length-delimited type 2, and likewise 18, 26 and 34 are fields 2,
              // 3 and 4.
              case 10: {
                OffersRequestRoute.Builder subBuilder = null;
                // If field 1 appears again, the new route is merged into the earlier one instead
                // of replacing it.
                if (requestedRoute_ != null) {
                  subBuilder = requestedRoute_.toBuilder();
                }
                requestedRoute_ = input.readMessage(OffersRequestRoute.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(requestedRoute_);
                  requestedRoute_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // Invalid UTF-8 makes this throw InvalidProtocolBufferException; when a field
                // repeats, the last value read wins.
                String s = input.readStringRequireUtf8();

                requestedPickupTime_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                pickupTimezone_ = s;
                break;
              }
              case 34: {
                // Same copy-on-first-write rule as ensureOffersIsMutable, so a frozen list is
                // never appended to.
                if (!offers_.isModifiable()) {
                  offers_ = GeneratedMessageLite.mutableCopy(offers_);
                }
                // Each field-4 entry adds one offer, in stream order.
                offers_.add(
                    input.readMessage(TaxiOffer.parser(), extensionRegistry));
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave here wrapped in RuntimeException; an IOException is first turned
          // into InvalidProtocolBufferException carrying only its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
        // The parsed data lives in this instance; the value returned here is only a marker.
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, using the volatile PARSER field, so at most one
        // parser is created even if threads race.
        if (PARSER == null) {
          synchronized (TaxiOffersResponse.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<TaxiOffersResponse>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any operation not handled above throws.
    throw new UnsupportedOperationException();
  }


  public static final TaxiOffersResponse DEFAULT_INSTANCE;
  static {
    // Created once at class load, before any parse or builder call can use it, and frozen so
    // shared readers never see it change.
    DEFAULT_INSTANCE = new TaxiOffersResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiOffersResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so the double-checked lock in GET_PARSER publishes a fully built parser to other
   * threads.
   */
  public static volatile Parser<TaxiOffersResponse> PARSER;

  public static Parser<TaxiOffersResponse> parser() {
    // Resolves through the base class to the GET_PARSER case, which creates the parser on first
    // use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
