/*
 * Holds a request for taxi offers as a protocol buffers lite message with five optional fields: a
 * route, a pickup time string, a locale string, offer preferences and a maximum offer count. It
 * also converts the message to and from the wire format. Callers change values through the nested
 * Builder, which forwards each change to a private setter on its own instance. The static
 * parseFrom methods hand bytes to the lite runtime with the shared default instance as prototype,
 * and the runtime calls back into dynamicMethod to create, merge and read copies. writeTo and
 * getSerializedSize skip unset fields under the same rules, and the size is cached after its first
 * computation.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.TaxiOfferPreferences;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable once built: every setter is private and is reached only through Builder, which works
 * on its own copy of the instance.
 */
public final class TaxiOffersRequest extends GeneratedMessageLite<
    TaxiOffersRequest, TaxiOffersRequest.Builder> implements
    TaxiOffersRequestOrBuilder {
  /**
   * String fields start empty rather than null, so the isEmpty checks in writeTo,
   * getSerializedSize and VISIT can dereference them without a null check.
   */
  public TaxiOffersRequest() {
    pickupTime_ = "";
    locale_ = "";
  }
  public static final int ROUTE_FIELD_NUMBER = 1;
  /**
   * Null means unset; hasRoute reports that state, and getRoute hides it behind the default
   * instance.
   */
  public OffersRequestRoute route_;
  public boolean hasRoute() {
    return route_ != null;
  }
  public OffersRequestRoute getRoute() {
    // Returns the shared default rather than null, so callers can read nested values without
    // checking; only hasRoute tells an unset route from an empty one.
    return route_ == null ? OffersRequestRoute.DEFAULT_INSTANCE : route_;
  }
  private void setRoute(OffersRequestRoute value) {
    if (value == null) {
      throw new NullPointerException();
    }
    route_ = value;
    
    }
  private void setRoute(
      OffersRequestRoute.Builder builderForValue) {
    // The builder is built at this point, so later changes to that builder do not reach this
    // message.
    route_ = builderForValue.build();
  }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeRoute(OffersRequestRoute value) {
    // When a real route is already held, the fields set in value are merged over it, and
    // buildPartial skips the required-field check; otherwise value simply replaces the current
    // one.
    if (route_ != null &&
        route_ != OffersRequestRoute.DEFAULT_INSTANCE) {
      route_ =
        OffersRequestRoute.newBuilder(route_).mergeFrom(value).buildPartial();
    } else {
      route_ = value;
    }
    
  }
  /**
   * Back to null, so hasRoute turns false and writeTo omits field 1 entirely.
   */
  private void clearRoute() {  route_ = null;
    
  }

  public static final int PICKUP_TIME_FIELD_NUMBER = 2;
  public String pickupTime_;
  public String getPickupTime() {
    return pickupTime_;
  }
  public ByteString
      getPickupTimeBytes() {
    // Encodes to UTF-8 on each call and returns a new ByteString rather than a cached one.
    return ByteString.copyFromUtf8(pickupTime_);
  }
  private void setPickupTime(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    pickupTime_ = value;
  }
  private void clearPickupTime() {
    
    // Resets to the default instance's value, the empty string set in the constructor, so field 2
    // is no longer written.
    pickupTime_ = getDefaultInstance().getPickupTime();
  }
  private void setPickupTimeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before decoding, so the stored string round-trips
    // exactly.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    pickupTime_ = value.toStringUtf8();
  }

  public static final int LOCALE_FIELD_NUMBER = 3;
  public String locale_;
  public String getLocale() {
    return locale_;
  }
  public ByteString
      getLocaleBytes() {
    return ByteString.copyFromUtf8(locale_);
  }
  private void setLocale(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    locale_ = value;
  }
  private void clearLocale() {
    
    locale_ = getDefaultInstance().getLocale();
  }
  private void setLocaleBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    locale_ = value.toStringUtf8();
  }

  public static final int PREFERENCES_FIELD_NUMBER = 4;
  public TaxiOfferPreferences preferences_;
  public boolean hasPreferences() {
    return preferences_ != null;
  }
  public TaxiOfferPreferences getPreferences() {
    return preferences_ == null ? TaxiOfferPreferences.DEFAULT_INSTANCE : preferences_;
  }
  private void setPreferences(TaxiOfferPreferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    preferences_ = value;
    
    }
  private void setPreferences(
      TaxiOfferPreferences.Builder builderForValue) {
    preferences_ = builderForValue.build();
  }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergePreferences(TaxiOfferPreferences value) {
    if (preferences_ != null &&
        preferences_ != TaxiOfferPreferences.DEFAULT_INSTANCE) {
      preferences_ =
        TaxiOfferPreferences.newBuilder(preferences_).mergeFrom(value).buildPartial();
    } else {
      preferences_ = value;
    }
    
  }
  private void clearPreferences() {  preferences_ = null;
    
  }

  public static final int MAX_NUMBER_OF_OFFERS_FIELD_NUMBER = 5;
  /**
   * A wrapper message rather than a plain int, so an explicit 0 stays distinguishable from unset
   * (null).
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
  private void setMaxNumberOfOffers(
      UInt32Value.Builder builderForValue) {
    maxNumberOfOffers_ = builderForValue.build();
  }
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeMaxNumberOfOffers(UInt32Value value) {
    if (maxNumberOfOffers_ != null &&
        maxNumberOfOffers_ != UInt32Value.getDefaultInstance()) {
      // The cast narrows the builder's result back to UInt32Value; the merge rule is the same as
      // in mergeRoute.
      maxNumberOfOffers_ =
        (UInt32Value) UInt32Value.newBuilder(maxNumberOfOffers_).mergeFrom(value).buildPartial();
    } else {
      maxNumberOfOffers_ = value;
    }
    
  }
  private void clearMaxNumberOfOffers() {  maxNumberOfOffers_ = null;
    
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in field-number order; message fields are written whenever non-null, even when
    // empty, while strings are written only when non-empty, so an empty string and an unset one
    // look the same on the wire.
    if (route_ != null) {
      output.writeMessage(1, getRoute());
    }
    if (!pickupTime_.isEmpty()) {
      output.writeString(2, getPickupTime());
    }
    if (!locale_.isEmpty()) {
      output.writeString(3, getLocale());
    }
    if (preferences_ != null) {
      output.writeMessage(4, getPreferences());
    }
    if (maxNumberOfOffers_ != null) {
      output.writeMessage(5, getMaxNumberOfOffers());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; any other value is returned straight from the cache.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each check mirrors the matching one in writeTo, so the computed size equals the bytes
    // writeTo produces.
    size = 0;
    if (route_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getRoute());
    }
    if (!pickupTime_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getPickupTime());
    }
    if (!locale_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getLocale());
    }
    if (preferences_ != null) {
      size += CodedOutputStream.computeMessageSize(4, getPreferences());
    }
    if (maxNumberOfOffers_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getMaxNumberOfOffers());
    }
    // The cached value would go stale if fields changed later, which is why the setters stay
    // private and Builder mutates only its own copy.
    memoizedSerializedSize = size;
    return size;
  }

  public static TaxiOffersRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom and parseDelimitedFrom overload delegates to the runtime with
    // DEFAULT_INSTANCE as the prototype, and the runtime in turn drives MERGE_FROM_STREAM below.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiOffersRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiOffersRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiOffersRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiOffersRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TaxiOffersRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiOffersRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes as one message.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiOffersRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiOffersRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiOffersRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the empty default instance, so every field begins unset.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiOffersRequest prototype) {
    // Copies the prototype's set fields into a fresh builder using the merge rules from VISIT.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Builder for {@link TaxiOffersRequest}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiOffersRequest, Builder> implements
      TaxiOffersRequestOrBuilder {
    // Construct using TaxiOffersRequest.newBuilder()
    public Builder() {
      // The builder starts by pointing at the shared default instance; copyOnWrite swaps in a
      // private copy before the first change.
      super(DEFAULT_INSTANCE);
    }


    public boolean hasRoute() {
      return instance.hasRoute();
    }
    public OffersRequestRoute getRoute() {
      return instance.getRoute();
    }
    public Builder setRoute(OffersRequestRoute value) {
      // Ensures the builder's instance is its own copy before mutation, so messages already built
      // from this builder stay unchanged.
      copyOnWrite();
      instance.setRoute(value);
      return this;
      }
    public Builder setRoute(
        OffersRequestRoute.Builder builderForValue) {
      copyOnWrite();
      instance.setRoute(builderForValue);
      return this;
    }
    public Builder mergeRoute(OffersRequestRoute value) {
      copyOnWrite();
      instance.mergeRoute(value);
      return this;
    }
    public Builder clearRoute() {  copyOnWrite();
      instance.clearRoute();
      return this;
    }

    public String getPickupTime() {
      return instance.getPickupTime();
    }
    public ByteString
        getPickupTimeBytes() {
      return instance.getPickupTimeBytes();
    }
    public Builder setPickupTime(
        String value) {
      copyOnWrite();
      instance.setPickupTime(value);
      return this;
    }
    public Builder clearPickupTime() {
      copyOnWrite();
      instance.clearPickupTime();
      return this;
    }
    public Builder setPickupTimeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPickupTimeBytes(value);
      return this;
    }

    public String getLocale() {
      return instance.getLocale();
    }
    public ByteString
        getLocaleBytes() {
      return instance.getLocaleBytes();
    }
    public Builder setLocale(
        String value) {
      copyOnWrite();
      instance.setLocale(value);
      return this;
    }
    public Builder clearLocale() {
      copyOnWrite();
      instance.clearLocale();
      return this;
    }
    public Builder setLocaleBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLocaleBytes(value);
      return this;
    }

    public boolean hasPreferences() {
      return instance.hasPreferences();
    }
    public TaxiOfferPreferences getPreferences() {
      return instance.getPreferences();
    }
    public Builder setPreferences(TaxiOfferPreferences value) {
      copyOnWrite();
      instance.setPreferences(value);
      return this;
      }
    public Builder setPreferences(
        TaxiOfferPreferences.Builder builderForValue) {
      copyOnWrite();
      instance.setPreferences(builderForValue);
      return this;
    }
    public Builder mergePreferences(TaxiOfferPreferences value) {
      copyOnWrite();
      instance.mergePreferences(value);
      return this;
    }
    public Builder clearPreferences() {  copyOnWrite();
      instance.clearPreferences();
      return this;
    }

    public boolean hasMaxNumberOfOffers() {
      return instance.hasMaxNumberOfOffers();
    }
    public UInt32Value getMaxNumberOfOffers() {
      return instance.getMaxNumberOfOffers();
    }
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
    public Builder mergeMaxNumberOfOffers(UInt32Value value) {
      copyOnWrite();
      instance.mergeMaxNumberOfOffers(value);
      return this;
    }
    public Builder clearMaxNumberOfOffers() {  copyOnWrite();
      instance.clearMaxNumberOfOffers();
      return this;
    }

  }
  // Entry point the lite runtime uses for building, merging and parsing this message.
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The lite runtime calls this with a method code; each case returns the object the runtime
    // expects for that code.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiOffersRequest();
      }
      case IS_INITIALIZED: {
        // The message has no required fields, so a non-null result is returned to signal that it
        // is always initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing here because there are no repeated or map fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TaxiOffersRequest other = (TaxiOffersRequest) arg1;
        // The visitor decides per field how to combine this message with other, for example during
        // a merge; string presence is judged by whether the string is non-empty.
        route_ = visitor.visitMessage(
            route_, other.route_);
        pickupTime_ = visitor.visitString(
            !pickupTime_.isEmpty(), pickupTime_,
            !other.pickupTime_.isEmpty(), other.pickupTime_);
        locale_ = visitor.visitString(
            !locale_.isEmpty(), locale_,
            !other.locale_.isEmpty(), other.locale_);
        preferences_ = visitor.visitMessage(
            preferences_, other.preferences_);
        maxNumberOfOffers_ = visitor.visitMessage(
            maxNumberOfOffers_, other.maxNumberOfOffers_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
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
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is field number shifted left by 3 ORed with the wire type: (1 << 3) | 2 = 10
              // is field 1 as a length-delimited message; likewise 18, 26, 34 and 42 are fields 2
              // to 5.
              case 10: {
                OffersRequestRoute.Builder subBuilder = null;
                // If field 1 already appeared earlier in the stream, the new occurrence is merged
                // onto the earlier one rather than replacing it, as protobuf requires for embedded
                // messages.
                if (route_ != null) {
                  subBuilder = route_.toBuilder();
                }
                route_ = input.readMessage(OffersRequestRoute.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(route_);
                  route_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // Throws on invalid UTF-8; a later occurrence of the same string field overwrites
                // an earlier one.
                String s = input.readStringRequireUtf8();

                pickupTime_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                locale_ = s;
                break;
              }
              case 34: {
                TaxiOfferPreferences.Builder subBuilder = null;
                if (preferences_ != null) {
                  subBuilder = preferences_.toBuilder();
                }
                preferences_ = input.readMessage(TaxiOfferPreferences.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(preferences_);
                  preferences_ = subBuilder.buildPartial();
                }

                break;
              }
              case 42: {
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
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors travel out wrapped in
            // a RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures are first turned into an InvalidProtocolBufferException that
            // keeps the original message.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // The stream case has no break, so once its loop ends it falls through to here and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser at most once, even when
        // several threads ask at the same time.
        if (PARSER == null) {    synchronized (TaxiOffersRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method code that no case handles.
    throw new UnsupportedOperationException();
  }


  public static final TaxiOffersRequest DEFAULT_INSTANCE;
  static {
    // Built once when the class loads and made immutable, so it can be shared as the prototype for
    // parsing and building.
    DEFAULT_INSTANCE = new TaxiOffersRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiOffersRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<TaxiOffersRequest> PARSER;

  public static Parser<TaxiOffersRequest> parser() {
    // The parser is created lazily through the GET_PARSER case above.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
