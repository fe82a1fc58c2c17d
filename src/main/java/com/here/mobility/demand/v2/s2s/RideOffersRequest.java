/*
 * Holds one request for ride offers as a Protocol Buffers lite message: a user id, route, booking
 * constraints, a pickup time value, price range, sort type, passenger note, transit options,
 * payment filter, transport-type preference, locale and an optional offer cap. Callers build it
 * through the nested Builder, whose public setters call copyOnWrite and then the private mutators
 * of the message. writeTo and getSerializedSize turn the fields into wire bytes in ascending
 * field-number order and skip default values. The stream branch of dynamicMethod reads tags back
 * into the fields. Nested-message fields use null for unset, so their getters fall back to the
 * nested type's default instance and the has methods test for null.
 */
package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.BookingConstraints;
import com.here.mobility.demand.v2.common.PaymentFlowFilter;
import com.here.mobility.demand.v2.common.PriceRange;
import com.here.mobility.demand.v2.common.RideOffer;
import com.here.mobility.demand.v2.common.Route;
import com.here.mobility.demand.v2.common.TransitOptions;
import com.here.mobility.demand.v2.common.TransportTypePreference;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Extends the lite runtime's base message, which supplies memoizedSerializedSize, toBuilder and
 * the static parse helpers called below; the implemented interface is shared with Builder, so both
 * expose the same getters.
 */
public final class RideOffersRequest extends GeneratedMessageLite<RideOffersRequest, RideOffersRequest.Builder> implements RideOffersRequestOrBuilder {
   /**
    * Shared empty instance: every parse and newBuilder call starts from it, and the string clear
    * methods copy their reset value from it. The static block freezes it when the class loads.
    */
   public static final RideOffersRequest DEFAULT_INSTANCE = new RideOffersRequest();
   /**
    * Each field-number constant is the wire field number; the tag read during parsing is the
    * number shifted left by three plus the wire type, so field 1, a length-delimited string,
    * arrives as 1 << 3 | 2 = 10.
    */
   public static final int USER_ID_FIELD_NUMBER = 1;
   /**
    * The setters throw on null, so through them this stays non-null, which writeTo and
    * getSerializedSize rely on when they call isEmpty().
    */
   public String userId_ = "";
   public static final int ROUTE_FIELD_NUMBER = 2;
   /**
    * Null means unset; hasRoute reports that, while getRoute substitutes Route's default instance
    * so readers get no null.
    */
   public Route route_;
   public static final int CONSTRAINTS_FIELD_NUMBER = 3;
   public BookingConstraints constraints_;
   public static final int PREBOOK_PICKUP_TIME_MS_FIELD_NUMBER = 4;
   /**
    * Plain long with 0 as the unset value: there is no has method, so a stored 0 cannot be told
    * from an absent field and is not written.
    */
   public long prebookPickupTimeMs_;
   public static final int PRICE_RANGE_FIELD_NUMBER = 5;
   public PriceRange priceRange_;
   public static final int SORT_TYPE_FIELD_NUMBER = 6;
   /**
    * Raw enum number kept as an int, so a number with no matching RideOffer.SortType constant
    * survives a parse and is written back unchanged.
    */
   public int sortType_;
   /**
    * No field 7 is declared here; a field 7 on the wire reaches the default branch of the parse
    * loop and is skipped.
    */
   public static final int PASSENGER_NOTE_FIELD_NUMBER = 8;
   public String passengerNote_ = "";
   public static final int TRANSIT_OPTIONS_FIELD_NUMBER = 9;
   public TransitOptions transitOptions_;
   public static final int PAYMENT_CONSTRAINTS_FIELD_NUMBER = 10;
   /**
    * Raw PaymentFlowFilter number, stored the same way as sortType_ and with the same handling of
    * unknown numbers.
    */
   public int paymentConstraints_;
   public static final int TRANSPORT_TYPE_PREFERENCE_FIELD_NUMBER = 11;
   public TransportTypePreference transportTypePreference_;
   public static final int LOCALE_FIELD_NUMBER = 12;
   public String locale_ = "";
   public static final int MAX_NUMBER_OF_OFFERS_FIELD_NUMBER = 13;
   /**
    * Being a wrapper message, an explicit 0 stays distinguishable from no cap: a null reference is
    * unset, while a wrapper holding 0 still makes hasMaxNumberOfOffers true and is written.
    */
   public UInt32Value maxNumberOfOffers_;
   /**
    * Created lazily by the parser branch of dynamicMethod; volatile so the unlocked first check
    * there sees a fully built parser.
    */
   public static volatile Parser<RideOffersRequest> PARSER;

   @Override
   public String getUserId() {
      return this.userId_;
   }

   @Override
   public ByteString getUserIdBytes() {
      // Encodes a new ByteString on each call rather than caching one, so repeated calls each pay
      // the UTF-8 conversion.
      return ByteString.copyFromUtf8(this.userId_);
   }

   /**
    * Private, so the Builder's setUserId is the route in, after copyOnWrite. A null value throws
    * NullPointerException instead of being stored.
    */
   private void setUserId(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.userId_ = value;
      }
   }

   private void setUserIdBytes(ByteString bytes) {
      if (bytes == null) {
         throw new NullPointerException();
      } else {
         // Rejects bytes that are not valid UTF-8 with an exception before anything is stored, so
         // the field keeps text that readStringRequireUtf8 would also accept.
         AbstractMessageLite.checkByteStringIsUtf8(bytes);
         this.userId_ = bytes.toStringUtf8();
      }
   }

   private void clearUserId() {
      // Takes the reset value from the frozen default instance, which matches the field's
      // initializer, so a cleared id is again left out by writeTo.
      this.userId_ = getDefaultInstance().getUserId();
   }

   @Override
   public Route getRoute() {
      // Falls back to Route's default instance when unset, so nested values can be read without a
      // null check; use hasRoute to tell unset from set-to-empty.
      return this.route_ == null ? Route.getDefaultInstance() : this.route_;
   }

   /**
    * Stores the reference as given; presence becomes true even for Route.getDefaultInstance(), in
    * which case writeTo emits an empty field 2 of two bytes, tag 18 and length 0.
    */
   private void setRoute(Route value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.route_ = value;
      }
   }

   /**
    * Builds the nested builder at call time; later changes to that builder are not seen here. A
    * null builder fails with NullPointerException on build().
    */
   private void setRoute(Route.Builder builder) {
      this.route_ = builder.build();
   }

   /**
    * Merges value into the stored route field by field through a Route builder. When nothing is
    * stored, or only the shared default, value is stored directly, since merging into an empty
    * route would give its contents anyway. buildPartial skips the initialization check.
    */
   private void mergeRoute(Route value) {
      if (this.route_ != null && this.route_ != Route.getDefaultInstance()) {
         this.route_ = Route.newBuilder(this.route_).mergeFrom(value).buildPartial();
      } else {
         this.route_ = value;
      }

   }

   /**
    * Clearing sets null rather than the default instance, so hasRoute turns false and writeTo
    * omits field 2.
    */
   private void clearRoute() {
      this.route_ = null;
   }

   @Override
   public boolean hasRoute() {
      // Presence is tracked by reference, not by content: an empty Route that was set explicitly
      // still counts.
      return this.route_ != null;
   }

   @Override
   public BookingConstraints getConstraints() {
      return this.constraints_ == null ? BookingConstraints.getDefaultInstance() : this.constraints_;
   }

   private void setConstraints(BookingConstraints value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.constraints_ = value;
      }
   }

   private void setConstraints(BookingConstraints.Builder builder) {
      this.constraints_ = builder.build();
   }

   /**
    * Same replace-or-merge rule as mergeRoute: stored constraints with one field set, merged with
    * a value setting a different field, end up with both.
    */
   private void mergeConstraints(BookingConstraints value) {
      if (this.constraints_ != null && this.constraints_ != BookingConstraints.getDefaultInstance()) {
         this.constraints_ = BookingConstraints.newBuilder(this.constraints_).mergeFrom(value).buildPartial();
      } else {
         this.constraints_ = value;
      }

   }

   private void clearConstraints() {
      this.constraints_ = null;
   }

   @Override
   public boolean hasConstraints() {
      return this.constraints_ != null;
   }

   @Override
   public long getPrebookPickupTimeMs() {
      return this.prebookPickupTimeMs_;
   }

   /**
    * Accepts any long, negative included; writeTo encodes it as an int64 varint, so a negative
    * value costs ten bytes of payload on the wire.
    */
   private void setPrebookPickupTimeMs(long value) {
      this.prebookPickupTimeMs_ = value;
   }

   private void clearPrebookPickupTimeMs() {
      // Resets to 0L, the same value writeTo and getSerializedSize treat as absent.
      this.prebookPickupTimeMs_ = 0L;
   }

   @Override
   public PriceRange getPriceRange() {
      return this.priceRange_ == null ? PriceRange.getDefaultInstance() : this.priceRange_;
   }

   private void setPriceRange(PriceRange value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.priceRange_ = value;
      }
   }

   private void setPriceRange(PriceRange.Builder builder) {
      this.priceRange_ = builder.build();
   }

   /**
    * A price range read from a second source is folded into the stored one by the same rule as
    * mergeRoute.
    */
   private void mergePriceRange(PriceRange value) {
      if (this.priceRange_ != null && this.priceRange_ != PriceRange.getDefaultInstance()) {
         this.priceRange_ = PriceRange.newBuilder(this.priceRange_).mergeFrom(value).buildPartial();
      } else {
         this.priceRange_ = value;
      }

   }

   private void clearPriceRange() {
      this.priceRange_ = null;
   }

   @Override
   public boolean hasPriceRange() {
      return this.priceRange_ != null;
   }

   @Override
   public RideOffer.SortType getSortType() {
      // forNumber yields null for a number with no constant, and that case maps to UNRECOGNIZED
      // while getSortTypeValue still returns the raw number; a parsed 99 with no matching constant
      // reads as UNRECOGNIZED here and 99 there.
      RideOffer.SortType type = RideOffer.SortType.forNumber(this.sortType_);
      return type == null ? RideOffer.SortType.UNRECOGNIZED : type;
   }

   @Override
   public int getSortTypeValue() {
      return this.sortType_;
   }

   /**
    * Stores the constant's number; passing null throws rather than clearing the field.
    */
   private void setSortType(RideOffer.SortType value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.sortType_ = value.getNumber();
      }
   }

   /**
    * Stores any int unchecked, including numbers no constant has; writeTo still sends them as they
    * are.
    */
   private void setSortTypeValue(int value) {
      this.sortType_ = value;
   }

   private void clearSortType() {
      // Resets to 0, the value the visitor branch of dynamicMethod treats as unset.
      this.sortType_ = 0;
   }

   @Override
   public String getPassengerNote() {
      return this.passengerNote_;
   }

   @Override
   public ByteString getPassengerNoteBytes() {
      return ByteString.copyFromUtf8(this.passengerNote_);
   }

   private void setPassengerNote(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.passengerNote_ = value;
      }
   }

   /**
    * Same UTF-8 check and null rule as setUserIdBytes, applied to the note.
    */
   private void setPassengerNoteBytes(ByteString bytes) {
      if (bytes == null) {
         throw new NullPointerException();
      } else {
         AbstractMessageLite.checkByteStringIsUtf8(bytes);
         this.passengerNote_ = bytes.toStringUtf8();
      }
   }

   private void clearPassengerNote() {
      this.passengerNote_ = getDefaultInstance().getPassengerNote();
   }

   @Override
   public TransitOptions getTransitOptions() {
      return this.transitOptions_ == null ? TransitOptions.getDefaultInstance() : this.transitOptions_;
   }

   private void setTransitOptions(TransitOptions value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.transitOptions_ = value;
      }
   }

   private void setTransitOptions(TransitOptions.Builder builder) {
      this.transitOptions_ = builder.build();
   }

   /**
    * Like mergeRoute, a second options message is folded into the stored one instead of replacing
    * it outright.
    */
   private void mergeTransitOptions(TransitOptions value) {
      if (this.transitOptions_ != null && this.transitOptions_ != TransitOptions.getDefaultInstance()) {
         this.transitOptions_ = TransitOptions.newBuilder(this.transitOptions_).mergeFrom(value).buildPartial();
      } else {
         this.transitOptions_ = value;
      }

   }

   private void clearTransitOptions() {
      this.transitOptions_ = null;
   }

   @Override
   public boolean hasTransitOptions() {
      return this.transitOptions_ != null;
   }

   @Override
   public PaymentFlowFilter getPaymentConstraints() {
      // Unknown numbers become UNRECOGNIZED here, as for the sort type; getPaymentConstraintsValue
      // keeps the raw value.
      PaymentFlowFilter filter = PaymentFlowFilter.forNumber(this.paymentConstraints_);
      return filter == null ? PaymentFlowFilter.UNRECOGNIZED : filter;
   }

   @Override
   public int getPaymentConstraintsValue() {
      return this.paymentConstraints_;
   }

   private void setPaymentConstraints(PaymentFlowFilter value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.paymentConstraints_ = value.getNumber();
      }
   }

   /**
    * No range check: any int is accepted and kept, and getPaymentConstraints maps it to
    * UNRECOGNIZED if no constant matches.
    */
   private void setPaymentConstraintsValue(int value) {
      this.paymentConstraints_ = value;
   }

   private void clearPaymentConstraints() {
      this.paymentConstraints_ = 0;
   }

   @Override
   public TransportTypePreference getTransportTypePreference() {
      return this.transportTypePreference_ == null ? TransportTypePreference.getDefaultInstance() : this.transportTypePreference_;
   }

   private void setTransportTypePreference(TransportTypePreference value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.transportTypePreference_ = value;
      }
   }

   private void setTransportTypePreference(TransportTypePreference.Builder builder) {
      this.transportTypePreference_ = builder.build();
   }

   /**
    * Merges into a stored preference the same way as mergeRoute, storing value directly when
    * nothing but the default is held.
    */
   private void mergeTransportTypePreference(TransportTypePreference value) {
      if (this.transportTypePreference_ != null && this.transportTypePreference_ != TransportTypePreference.getDefaultInstance()) {
         this.transportTypePreference_ = TransportTypePreference.newBuilder(this.transportTypePreference_).mergeFrom(value).buildPartial();
      } else {
         this.transportTypePreference_ = value;
      }

   }

   private void clearTransportTypePreference() {
      this.transportTypePreference_ = null;
   }

   @Override
   public boolean hasTransportTypePreference() {
      return this.transportTypePreference_ != null;
   }

   @Override
   public String getLocale() {
      return this.locale_;
   }

   @Override
   public ByteString getLocaleBytes() {
      return ByteString.copyFromUtf8(this.locale_);
   }

   private void setLocale(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.locale_ = value;
      }
   }

   /**
    * Same UTF-8 check and null rule as the other byte setters, applied to the locale.
    */
   private void setLocaleBytes(ByteString bytes) {
      if (bytes == null) {
         throw new NullPointerException();
      } else {
         AbstractMessageLite.checkByteStringIsUtf8(bytes);
         this.locale_ = bytes.toStringUtf8();
      }
   }

   private void clearLocale() {
      this.locale_ = getDefaultInstance().getLocale();
   }

   @Override
   public UInt32Value getMaxNumberOfOffers() {
      // Unset reads as UInt32Value's default instance, whose value is 0, so a caller that only
      // reads getValue() cannot tell unset from an explicit 0; check hasMaxNumberOfOffers first.
      return this.maxNumberOfOffers_ == null ? UInt32Value.getDefaultInstance() : this.maxNumberOfOffers_;
   }

   private void setMaxNumberOfOffers(UInt32Value value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.maxNumberOfOffers_ = value;
      }
   }

   private void setMaxNumberOfOffers(UInt32Value.Builder builder) {
      this.maxNumberOfOffers_ = builder.build();
   }

   /**
    * Merging wrappers follows proto3 rules for the single value inside: a non-zero value in the
    * argument replaces the stored one, and a zero leaves it as it is.
    */
   private void mergeMaxNumberOfOffers(UInt32Value value) {
      if (this.maxNumberOfOffers_ != null && this.maxNumberOfOffers_ != UInt32Value.getDefaultInstance()) {
         this.maxNumberOfOffers_ = UInt32Value.newBuilder(this.maxNumberOfOffers_).mergeFrom(value).buildPartial();
      } else {
         this.maxNumberOfOffers_ = value;
      }

   }

   private void clearMaxNumberOfOffers() {
      this.maxNumberOfOffers_ = null;
   }

   @Override
   public boolean hasMaxNumberOfOffers() {
      return this.maxNumberOfOffers_ != null;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.userId_.isEmpty()) {
         output.writeString(1, this.getUserId());
      }

      if (this.route_ != null) {
         // Field 2 goes out as tag, length prefix, then the nested bytes; the nested length comes
         // from the route's own serialized size.
         output.writeMessage(2, this.getRoute());
      }

      if (this.constraints_ != null) {
         output.writeMessage(3, this.getConstraints());
      }

      // Only a non-zero time is written; 0 is the unset value.
      if (this.prebookPickupTimeMs_ != 0L) {
         output.writeInt64(4, this.prebookPickupTimeMs_);
      }

      if (this.priceRange_ != null) {
         output.writeMessage(5, this.getPriceRange());
      }

      // Compared against the UNKNOWN_SORT_TYPE number; a value equal to it counts as unset and is
      // left out.
      if (this.sortType_ != RideOffer.SortType.UNKNOWN_SORT_TYPE.getNumber()) {
         output.writeInt32(6, this.sortType_);
      }

      if (!this.passengerNote_.isEmpty()) {
         output.writeString(8, this.getPassengerNote());
      }

      if (this.transitOptions_ != null) {
         output.writeMessage(9, this.getTransitOptions());
      }

      // Same rule as the sort type, against the UNKNOWN_PAYMENT_FLOW number.
      if (this.paymentConstraints_ != PaymentFlowFilter.UNKNOWN_PAYMENT_FLOW.getNumber()) {
         output.writeInt32(10, this.paymentConstraints_);
      }

      if (this.transportTypePreference_ != null) {
         output.writeMessage(11, this.getTransportTypePreference());
      }

      if (!this.locale_.isEmpty()) {
         output.writeString(12, this.getLocale());
      }

      // Written whenever the wrapper is present, even when it holds 0.
      if (this.maxNumberOfOffers_ != null) {
         output.writeMessage(13, this.getMaxNumberOfOffers());
      }

   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      // -1 marks the size as not yet computed; once stored, later calls return the cached total
      // without looking at the fields again.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.userId_.isEmpty()) {
            // Example: userId_ "abc" costs one tag byte, one length byte and three data bytes, 5
            // in all.
            size = 0 + CodedOutputStream.computeStringSize(1, this.getUserId());
         }

         if (this.route_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getRoute());
         }

         if (this.constraints_ != null) {
            size += CodedOutputStream.computeMessageSize(3, this.getConstraints());
         }

         if (this.prebookPickupTimeMs_ != 0L) {
            // A time of 1 adds 2 bytes (tag plus a one-byte varint); a negative time adds 11.
            size += CodedOutputStream.computeInt64Size(4, this.prebookPickupTimeMs_);
         }

         if (this.priceRange_ != null) {
            size += CodedOutputStream.computeMessageSize(5, this.getPriceRange());
         }

         if (this.sortType_ != RideOffer.SortType.UNKNOWN_SORT_TYPE.getNumber()) {
            // computeEnumSize sizes the raw number as an int32 varint, matching the writeInt32
            // call in writeTo.
            size += CodedOutputStream.computeEnumSize(6, this.sortType_);
         }

         if (!this.passengerNote_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, this.getPassengerNote());
         }

         if (this.transitOptions_ != null) {
            size += CodedOutputStream.computeMessageSize(9, this.getTransitOptions());
         }

         if (this.paymentConstraints_ != PaymentFlowFilter.UNKNOWN_PAYMENT_FLOW.getNumber()) {
            size += CodedOutputStream.computeEnumSize(10, this.paymentConstraints_);
         }

         if (this.transportTypePreference_ != null) {
            size += CodedOutputStream.computeMessageSize(11, this.getTransportTypePreference());
         }

         if (!this.locale_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(12, this.getLocale());
         }

         if (this.maxNumberOfOffers_ != null) {
            // A wrapper holding 0 still costs 2 bytes: tag 106 and a zero length.
            size += CodedOutputStream.computeMessageSize(13, this.getMaxNumberOfOffers());
         }

         // Stored in the base-class field read at the top of this method.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Each parseFrom overload passes DEFAULT_INSTANCE to the library helper, which fills a fresh
    * instance through the stream branch of dynamicMethod; malformed input surfaces as
    * InvalidProtocolBufferException.
    */
   public static RideOffersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   /**
    * The registry reaches the nested readMessage calls in the parse loop.
    */
   public static RideOffersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static RideOffersRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RideOffersRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   /**
    * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
    * share a stream.
    */
   public static RideOffersRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RideOffersRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes, so messages written one
    * after another with a length prefix can be read one at a time.
    */
   public static RideOffersRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static RideOffersRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static RideOffersRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RideOffersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      // Starts from the default instance, so every field begins unset.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(RideOffersRequest prototype) {
      // Copies the prototype by merging it into an empty builder; since every field starts empty,
      // the result carries the prototype's set fields.
      return ((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   public static RideOffersRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<RideOffersRequest> parser() {
      // Returns the same object as the PARSER field, creating it on first use.
      return DEFAULT_INSTANCE.getParserForType();
   }

   // Dispatches on the ordinal of the requested operation.
   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // Case 0 returns a non-null result, cases 2 and 6 break out to the final return of
      // DEFAULT_INSTANCE, and any ordinal past 7 throws.
      switch(method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1:
         // Hands each field of this and of other to the visitor and stores what it returns;
         // scalars come with whether each side is set (non-empty string, non-zero number),
         // messages just with the two references, null meaning unset.
         GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
         RideOffersRequest other = (RideOffersRequest)arg1;
         this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
         this.route_ = visitor.visitMessage(this.route_, other.route_);
         this.constraints_ = visitor.visitMessage(this.constraints_, other.constraints_);
         this.prebookPickupTimeMs_ = visitor.visitLong(this.prebookPickupTimeMs_ != 0L, this.prebookPickupTimeMs_, other.prebookPickupTimeMs_ != 0L, other.prebookPickupTimeMs_);
         this.priceRange_ = visitor.visitMessage(this.priceRange_, other.priceRange_);
         this.sortType_ = visitor.visitInt(this.sortType_ != 0, this.sortType_, other.sortType_ != 0, other.sortType_);
         this.passengerNote_ = visitor.visitString(!this.passengerNote_.isEmpty(), this.passengerNote_, !other.passengerNote_.isEmpty(), other.passengerNote_);
         this.transitOptions_ = visitor.visitMessage(this.transitOptions_, other.transitOptions_);
         this.paymentConstraints_ = visitor.visitInt(this.paymentConstraints_ != 0, this.paymentConstraints_, other.paymentConstraints_ != 0, other.paymentConstraints_);
         this.transportTypePreference_ = visitor.visitMessage(this.transportTypePreference_, other.transportTypePreference_);
         this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
         this.maxNumberOfOffers_ = visitor.visitMessage(this.maxNumberOfOffers_, other.maxNumberOfOffers_);
         return this;
      case 2:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         // Parsing writes straight into this instance; a tag of 0 marks the end of input.
         boolean done = false;

         while(!done) {
            try {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Tags are field number << 3 | wire type: 10 is field 1 as length-delimited, 32 is
               // field 4 as a varint, 106 is field 13 as length-delimited.
               case 10:
                  // readStringRequireUtf8 rejects invalid UTF-8 with
                  // InvalidProtocolBufferException, which the catch below wraps.
                  this.userId_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  Route.Builder routeBuilder;
                  // If field 2 was already read, keep a builder of it so the new occurrence is
                  // merged in instead of replacing it; a route split over two occurrences ends up
                  // as one combined message.
                  if (this.route_ != null) {
                     routeBuilder = (Route.Builder)this.route_.toBuilder();
                  } else {
                     routeBuilder = null;
                  }

                  // Reads a length prefix and parses that many bytes with Route's parser, passing
                  // the same registry along.
                  this.route_ = input.readMessage(Route.parser(), extensionRegistry);
                  if (routeBuilder != null) {
                     routeBuilder.mergeFrom(this.route_);
                     // buildPartial stores the merged result without an initialization check.
                     this.route_ = routeBuilder.buildPartial();
                  }
                  break;
               case 26:
                  BookingConstraints.Builder constraintsBuilder = null;
                  if (this.constraints_ != null) {
                     constraintsBuilder = (BookingConstraints.Builder)this.constraints_.toBuilder();
                  }

                  this.constraints_ = input.readMessage(BookingConstraints.parser(), extensionRegistry);
                  if (constraintsBuilder != null) {
                     constraintsBuilder.mergeFrom(this.constraints_);
                     this.constraints_ = constraintsBuilder.buildPartial();
                  }
                  break;
               case 32:
                  this.prebookPickupTimeMs_ = input.readInt64();
                  break;
               case 42:
                  PriceRange.Builder priceRangeBuilder = null;
                  if (this.priceRange_ != null) {
                     priceRangeBuilder = (PriceRange.Builder)this.priceRange_.toBuilder();
                  }

                  this.priceRange_ = input.readMessage(PriceRange.parser(), extensionRegistry);
                  if (priceRangeBuilder != null) {
                     priceRangeBuilder.mergeFrom(this.priceRange_);
                     this.priceRange_ = priceRangeBuilder.buildPartial();
                  }
                  break;
               case 48:
                  // Read as a plain int32, so any number is kept, including ones the enum lacks.
                  this.sortType_ = input.readInt32();
                  break;
               case 66:
                  this.passengerNote_ = input.readStringRequireUtf8();
                  break;
               case 74:
                  TransitOptions.Builder transitOptionsBuilder;
                  if (this.transitOptions_ != null) {
                     transitOptionsBuilder = (TransitOptions.Builder)this.transitOptions_.toBuilder();
                  } else {
                     transitOptionsBuilder = null;
                  }

                  this.transitOptions_ = input.readMessage(TransitOptions.parser(), extensionRegistry);
                  if (transitOptionsBuilder != null) {
                     transitOptionsBuilder.mergeFrom(this.transitOptions_);
                     this.transitOptions_ = transitOptionsBuilder.buildPartial();
                  }
                  break;
               case 80:
                  this.paymentConstraints_ = input.readInt32();
                  break;
               case 90:
                  TransportTypePreference.Builder preferenceBuilder = null;
                  if (this.transportTypePreference_ != null) {
                     preferenceBuilder = (TransportTypePreference.Builder)this.transportTypePreference_.toBuilder();
                  }

                  this.transportTypePreference_ = input.readMessage(TransportTypePreference.parser(), extensionRegistry);
                  if (preferenceBuilder != null) {
                     preferenceBuilder.mergeFrom(this.transportTypePreference_);
                     this.transportTypePreference_ = preferenceBuilder.buildPartial();
                  }
                  break;
               case 98:
                  this.locale_ = input.readStringRequireUtf8();
                  break;
               case 106:
                  UInt32Value.Builder maxOffersBuilder = null;
                  if (this.maxNumberOfOffers_ != null) {
                     maxOffersBuilder = (UInt32Value.Builder)this.maxNumberOfOffers_.toBuilder();
                  }

                  this.maxNumberOfOffers_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                  if (maxOffersBuilder != null) {
                     maxOffersBuilder.mergeFrom(this.maxNumberOfOffers_);
                     this.maxNumberOfOffers_ = maxOffersBuilder.buildPartial();
                  }
                  break;
               // Unknown field numbers, 7 among them, are skipped by wire type and dropped rather
               // than kept for re-serialization; skipField returns false on an end-group tag,
               // which also ends the loop.
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in
               // RuntimeException.
               throw new RuntimeException(e);
            } catch (IOException e) {
               // Plain I/O errors are first turned into InvalidProtocolBufferException with the
               // same message, so both kinds of failure carry the same cause type.
               throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
         }
         // After the loop the method falls through to return DEFAULT_INSTANCE; the parsed data
         // lives in this instance.
         break;
      case 3:
         return null;
      case 4:
         // Returns a fresh, unfrozen instance with every field at its initial value.
         return new RideOffersRequest();
      case 5:
         // The only call in this class to the private Builder constructor.
         return new Builder();
      case 6:
         break;
      case 7:
         // Double-checked creation: the outer test avoids the lock once PARSER exists, and the
         // inner test stops two racing threads from both assigning it.
         if (PARSER == null) {
            synchronized(RideOffersRequest.class) {
               if (PARSER == null) {
                  // The parser starts from DEFAULT_INSTANCE, so parsing depends on the static
                  // initialization having run.
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      return DEFAULT_INSTANCE;
   }

   static {
      // Freezes the shared instance once at class load; since newBuilder and the parse methods
      // start from it, no caller changes the defaults.
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Mutable front for a RideOffersRequest held in the base builder's instance field; each setter
    * returns this for chaining.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<RideOffersRequest, RideOffersRequest.Builder> implements RideOffersRequestOrBuilder {
      private Builder() {
         // Hands the default instance to the base builder, which uses it as the template for the
         // message it edits.
         super(RideOffersRequest.DEFAULT_INSTANCE);
      }

      @Override
      public String getUserId() {
         return ((RideOffersRequest)this.instance).getUserId();
      }

      @Override
      public ByteString getUserIdBytes() {
         return ((RideOffersRequest)this.instance).getUserIdBytes();
      }

      public RideOffersRequest.Builder setUserId(String value) {
         // copyOnWrite must run before instance is touched: once build() has returned the current
         // instance, it makes a private copy so the built message does not change.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setUserId(value);
         return this;
      }

      public RideOffersRequest.Builder setUserIdBytes(ByteString bytes) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setUserIdBytes(bytes);
         return this;
      }

      public RideOffersRequest.Builder clearUserId() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearUserId();
         return this;
      }

      @Override
      public Route getRoute() {
         return ((RideOffersRequest)this.instance).getRoute();
      }

      public RideOffersRequest.Builder setRoute(Route value) {
         // Null handling comes from the message's setter, which throws NullPointerException, so a
         // bad call leaves the earlier route in place.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setRoute(value);
         return this;
      }

      public RideOffersRequest.Builder setRoute(Route.Builder builder) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setRoute(builder);
         return this;
      }

      public RideOffersRequest.Builder mergeRoute(Route value) {
         // Merges into whatever route the builder holds; calling it twice with different routes
         // combines both.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).mergeRoute(value);
         return this;
      }

      public RideOffersRequest.Builder clearRoute() {
         // Afterwards hasRoute on the builder and on the message it builds reports false.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearRoute();
         return this;
      }

      @Override
      public boolean hasRoute() {
         return ((RideOffersRequest)this.instance).hasRoute();
      }

      @Override
      public BookingConstraints getConstraints() {
         return ((RideOffersRequest)this.instance).getConstraints();
      }

      public RideOffersRequest.Builder setConstraints(BookingConstraints value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setConstraints(value);
         return this;
      }

      public RideOffersRequest.Builder setConstraints(BookingConstraints.Builder builder) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setConstraints(builder);
         return this;
      }

      public RideOffersRequest.Builder mergeConstraints(BookingConstraints value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).mergeConstraints(value);
         return this;
      }

      public RideOffersRequest.Builder clearConstraints() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearConstraints();
         return this;
      }

      @Override
      public boolean hasConstraints() {
         return ((RideOffersRequest)this.instance).hasConstraints();
      }

      @Override
      public long getPrebookPickupTimeMs() {
         return ((RideOffersRequest)this.instance).getPrebookPickupTimeMs();
      }

      public RideOffersRequest.Builder setPrebookPickupTimeMs(long value) {
         // Any long is accepted; passing 0 has the same effect as clearPrebookPickupTimeMs.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setPrebookPickupTimeMs(value);
         return this;
      }

      public RideOffersRequest.Builder clearPrebookPickupTimeMs() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearPrebookPickupTimeMs();
         return this;
      }

      @Override
      public PriceRange getPriceRange() {
         return ((RideOffersRequest)this.instance).getPriceRange();
      }

      public RideOffersRequest.Builder setPriceRange(PriceRange value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setPriceRange(value);
         return this;
      }

      public RideOffersRequest.Builder setPriceRange(PriceRange.Builder builder) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setPriceRange(builder);
         return this;
      }

      public RideOffersRequest.Builder mergePriceRange(PriceRange value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).mergePriceRange(value);
         return this;
      }

      public RideOffersRequest.Builder clearPriceRange() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearPriceRange();
         return this;
      }

      @Override
      public boolean hasPriceRange() {
         return ((RideOffersRequest)this.instance).hasPriceRange();
      }

      @Override
      public RideOffer.SortType getSortType() {
         return ((RideOffersRequest)this.instance).getSortType();
      }

      @Override
      public int getSortTypeValue() {
         return ((RideOffersRequest)this.instance).getSortTypeValue();
      }

      public RideOffersRequest.Builder setSortType(RideOffer.SortType value) {
         // Throws on null rather than clearing; use clearSortType to reset.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setSortType(value);
         return this;
      }

      public RideOffersRequest.Builder setSortTypeValue(int value) {
         // Bypasses the enum, so an unknown number can be stored and later read back as
         // UNRECOGNIZED by getSortType.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setSortTypeValue(value);
         return this;
      }

      public RideOffersRequest.Builder clearSortType() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearSortType();
         return this;
      }

      @Override
      public String getPassengerNote() {
         return ((RideOffersRequest)this.instance).getPassengerNote();
      }

      @Override
      public ByteString getPassengerNoteBytes() {
         return ((RideOffersRequest)this.instance).getPassengerNoteBytes();
      }

      public RideOffersRequest.Builder setPassengerNote(String value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setPassengerNote(value);
         return this;
      }

      public RideOffersRequest.Builder setPassengerNoteBytes(ByteString bytes) {
         // Invalid UTF-8 is rejected by the message's setter before the note changes.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setPassengerNoteBytes(bytes);
         return this;
      }

      public RideOffersRequest.Builder clearPassengerNote() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearPassengerNote();
         return this;
      }

      @Override
      public TransitOptions getTransitOptions() {
         return ((RideOffersRequest)this.instance).getTransitOptions();
      }

      public RideOffersRequest.Builder setTransitOptions(TransitOptions value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setTransitOptions(value);
         return this;
      }

      public RideOffersRequest.Builder setTransitOptions(TransitOptions.Builder builder) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setTransitOptions(builder);
         return this;
      }

      /**
       * Folds the argument into any options the builder already holds instead of replacing them.
       */
      public RideOffersRequest.Builder mergeTransitOptions(TransitOptions value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).mergeTransitOptions(value);
         return this;
      }

      public RideOffersRequest.Builder clearTransitOptions() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearTransitOptions();
         return this;
      }

      @Override
      public boolean hasTransitOptions() {
         return ((RideOffersRequest)this.instance).hasTransitOptions();
      }

      @Override
      public PaymentFlowFilter getPaymentConstraints() {
         return ((RideOffersRequest)this.instance).getPaymentConstraints();
      }

      @Override
      public int getPaymentConstraintsValue() {
         return ((RideOffersRequest)this.instance).getPaymentConstraintsValue();
      }

      public RideOffersRequest.Builder setPaymentConstraints(PaymentFlowFilter value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setPaymentConstraints(value);
         return this;
      }

      public RideOffersRequest.Builder setPaymentConstraintsValue(int value) {
         // Stores the raw number unchecked, as setSortTypeValue does for the sort type.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setPaymentConstraintsValue(value);
         return this;
      }

      public RideOffersRequest.Builder clearPaymentConstraints() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearPaymentConstraints();
         return this;
      }

      @Override
      public TransportTypePreference getTransportTypePreference() {
         return ((RideOffersRequest)this.instance).getTransportTypePreference();
      }

      public RideOffersRequest.Builder setTransportTypePreference(TransportTypePreference value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setTransportTypePreference(value);
         return this;
      }

      public RideOffersRequest.Builder setTransportTypePreference(TransportTypePreference.Builder builder) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setTransportTypePreference(builder);
         return this;
      }

      /**
       * Same merge rule as the other nested fields; with nothing stored the argument is kept as
       * is.
       */
      public RideOffersRequest.Builder mergeTransportTypePreference(TransportTypePreference value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).mergeTransportTypePreference(value);
         return this;
      }

      public RideOffersRequest.Builder clearTransportTypePreference() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearTransportTypePreference();
         return this;
      }

      @Override
      public boolean hasTransportTypePreference() {
         return ((RideOffersRequest)this.instance).hasTransportTypePreference();
      }

      @Override
      public String getLocale() {
         return ((RideOffersRequest)this.instance).getLocale();
      }

      @Override
      public ByteString getLocaleBytes() {
         return ((RideOffersRequest)this.instance).getLocaleBytes();
      }

      public RideOffersRequest.Builder setLocale(String value) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setLocale(value);
         return this;
      }

      public RideOffersRequest.Builder setLocaleBytes(ByteString bytes) {
         // Invalid UTF-8 is rejected by the message's setter before the locale changes.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setLocaleBytes(bytes);
         return this;
      }

      public RideOffersRequest.Builder clearLocale() {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearLocale();
         return this;
      }

      @Override
      public UInt32Value getMaxNumberOfOffers() {
         return ((RideOffersRequest)this.instance).getMaxNumberOfOffers();
      }

      public RideOffersRequest.Builder setMaxNumberOfOffers(UInt32Value value) {
         // Sets the cap wrapper; a wrapper built with value 0 here still marks the cap as present.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setMaxNumberOfOffers(value);
         return this;
      }

      public RideOffersRequest.Builder setMaxNumberOfOffers(UInt32Value.Builder builder) {
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).setMaxNumberOfOffers(builder);
         return this;
      }

      public RideOffersRequest.Builder mergeMaxNumberOfOffers(UInt32Value value) {
         // Example of the proto3 merge: a stored cap of 5 merged with 3 becomes 3, merged with 0
         // stays 5.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).mergeMaxNumberOfOffers(value);
         return this;
      }

      public RideOffersRequest.Builder clearMaxNumberOfOffers() {
         // Returns the cap to unset, so the built message omits field 13 entirely.
         this.copyOnWrite();
         ((RideOffersRequest)this.instance).clearMaxNumberOfOffers();
         return this;
      }

      @Override
      public boolean hasMaxNumberOfOffers() {
         // Reports whether the wrapper is present, not whether its value is non-zero.
         return ((RideOffersRequest)this.instance).hasMaxNumberOfOffers();
      }
   }
}
