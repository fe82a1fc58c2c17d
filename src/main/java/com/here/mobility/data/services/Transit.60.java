/*
 * Defines protobuf-lite message types for transit requests: TransitRequest with its nested
 * Coverage and StationsByIds messages. Coverage also carries the UpdateType enum. StationsByIds
 * holds a repeated string id list (field 1) and two optional nested messages (fields 2 and 3). Its
 * dynamicMethod handles default-instance lookup, merging, stream parsing, freezing and parser
 * creation, while writeTo and getSerializedSize produce the wire form. Its Builder calls
 * copyOnWrite before each change and then forwards to a private mutator on its own instance, so
 * built messages are not altered afterwards. The class-wide DEFAULT_INSTANCE and the lazily
 * created PARSER are shared by every parse entry point.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Transit {

  /**
   * Read-only view shared by a TransitRequest and its builder: one getter per request variant,
   * plus getDataCase, which reports which variant the message carries.
   */
  public interface TransitRequestOrBuilder
      extends MessageLiteOrBuilder {

    TransitRequest.Alerts getAlerts();

    TransitRequest.Coverage getCoverage();

    TransitRequest.Logos getLogos();

    TransitRequest.LinesByStationId getLinesByStationIds();

    TransitRequest.CoverageByCity getCoverageByCity();

    TransitRequest.CoverageByLocation getCoverageByLocation();

    TransitRequest.StationsByName getStationsByName();

    TransitRequest.StationsByLocation getStationsByLocation();

    TransitRequest.StationsByIds getStationsByIds();

    TransitRequest.DeparturesByStationIds getDeparturesByStationIds();

    TransitRequest.DeparturesByLocation getDeparturesByLocation();

    TransitRequest.DeparturesAtStation getDeparturesAtStation();

    TransitRequest.RouteUpdate getUpdateRoute();

    TransitRequest.Route getRoute();

    public TransitRequest.DataCase getDataCase();
  }

  /**
   * Only static members and the nested message types are defined in this class; the shared PARSER
   * and DEFAULT_INSTANCE fields mirror those of StationsByIds.
   */
  public  static final class TransitRequest extends
      GeneratedMessageLite<
          TransitRequest, TransitRequest.Builder> implements
      TransitRequestOrBuilder {
    public static volatile Parser<TransitRequest> PARSER;
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

    /**
     * Read-only Coverage view; each has-method pairs with the getter of the same name and reports
     * whether that optional field is present.
     */
    public interface CoverageOrBuilder extends
        MessageLiteOrBuilder {

      GeometryOuterClass.Point getCenter();

      e0 getMax();

      s0 getTime();

      e0 getRadius();

      e0 getNearbyMax();

      f.g.e.f_2 getDetails();

      /**
       * Returns the raw wire number of the update type, which is still available when
       * getUpdatetype has no matching enum constant.
       */
      int getUpdatetypeValue();

      TransitRequest.Coverage.UpdateType getUpdatetype();

      s0 getLang();

      s0 getPoliticalview();

      boolean hasCenter();

      boolean hasDetails();

      boolean hasLang();

      boolean hasMax();

      boolean hasNearbyMax();

      boolean hasPoliticalview();

      boolean hasRadius();

      boolean hasTime();
    }

    public  static final class Coverage extends
        GeneratedMessageLite<
            Coverage, Coverage.Builder> implements
        CoverageOrBuilder {

      /**
       * Wire numbers 0 to 3 map to named constants; UNRECOGNIZED stands for numbers that forNumber
       * does not know.
       */
      public enum UpdateType
          implements Internal.EnumLite {
        UPDATE_TYPE_UNDEFINED(0),
        NEW(1),
        UPDATED(2),
        ALL(3),
        UNRECOGNIZED(-1),
        ;

        public static final int UPDATE_TYPE_UNDEFINED_VALUE = 0;
        public static final int NEW_VALUE = 1;
        public static final int UPDATED_VALUE = 2;
        public static final int ALL_VALUE = 3;


        /**
         * Returns the stored number, so UNRECOGNIZED yields -1 rather than a wire value.
         */
        @Override
        public final int getNumber() {
          return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static UpdateType valueOf(int value) {
          return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static UpdateType forNumber(int value) {
          // Returns null for any number outside 0 to 3, including -1; UNRECOGNIZED is never
          // produced here.
          switch (value) {
            case 0: return UPDATE_TYPE_UNDEFINED;
            case 1: return NEW;
            case 2: return UPDATED;
            case 3: return ALL;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<UpdateType>
            internalGetValueMap() {
          return internalValueMap;
        }
        /**
         * Number-to-constant lookup for the protobuf runtime, delegating to forNumber and
         * therefore also returning null for unknown numbers.
         */
        public static final Internal.EnumLiteMap<
            UpdateType> internalValueMap =
              new Internal.EnumLiteMap<UpdateType>() {
                @Override
                public UpdateType findValueByNumber(int number) {
                  return UpdateType.forNumber(number);
                }
              };

        public final int value;

        private UpdateType(int value) {
          this.value = value;
        }
      }
    }

    /**
     * Message holding a list of station id strings plus optional details and lang sub-messages,
     * with fields numbered 1, 2 and 3.
     */
    public static final class StationsByIds extends
        GeneratedMessageLite<
            StationsByIds, StationsByIds.Builder> implements
        StationsByIdsOrBuilder {
      public static final int DETAILS_FIELD_NUMBER = 2;
      public static final int LANG_FIELD_NUMBER = 3;
      public static volatile Parser<StationsByIds> PARSER;
      public static final int STN_IDS_FIELD_NUMBER = 1;
      public static final StationsByIds DEFAULT_INSTANCE = new StationsByIds();
      /**
       * Copied between instances only by the merge visitor in dynamicMethod; none of the shown
       * accessors read it.
       */
      public int bitField0_;
      public f.g.e.f_2 details_;
      public s0 lang_;
      /**
       * Starts as the library's shared empty list, which cannot be modified, so every mutator goes
       * through ensureStnIdsIsMutable first.
       */
      public Internal.ProtobufList<String> stnIds_ = GeneratedMessageLite.emptyProtobufList();

      static {
        // Freezes the shared default so that any copy made from it must take a private list before
        // adding ids.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Appends every element of the iterable in order; like the other mutators, it is reached
       * only through the Builder after copyOnWrite.
       */
      private void addAllStnIds(Iterable<String> values) {
        ensureStnIdsIsMutable();
        AbstractMessageLite.addAll(values, stnIds_);
      }

      private void addStnIds(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStnIdsIsMutable();
        stnIds_.add(value);
      }

      private void addStnIdsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Rejects byte strings that are not valid UTF-8 before decoding, so the list only ever
        // holds decodable text.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureStnIdsIsMutable();
        stnIds_.add(value.toStringUtf8());
      }

      private void clearDetails() {
        details_ = null;
      }

      private void clearLang() {
        lang_ = null;
      }

      /**
       * Swaps in the shared empty list instead of clearing in place, so a list that is also
       * referenced elsewhere stays unchanged.
       */
      private void clearStnIds() {
        stnIds_ = GeneratedMessageLite.emptyProtobufList();
      }

      // Replaces a shared, immutable id list with a private copy before it is changed.
      private void ensureStnIdsIsMutable() {
        Internal.ProtobufList<String> current = stnIds_;
        if (!current.isModifiable()) {
          stnIds_ = GeneratedMessageLite.mutableCopy(current);
        }
      }

      public static StationsByIds getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      // Merges into the current value unless it is unset or the default instance.
      private void mergeDetails(f.g.e.f_2 value) {
        f.g.e.f_2 current = this.details_;
        if (current != null && current != f.g.e.f_2.b) {
          // Converts the current value to a builder, merges the new value over it and keeps the
          // partial build, so fields of both are combined.
          this.details_ = f.g.e.f_2.a(current).mergeFrom(value).buildPartial();
        } else {
          this.details_ = value;
        }
      }

      private void mergeLang(s0 value) {
        s0 current = this.lang_;
        if (current != null && current != s0.b) {
          this.lang_ = s0.a(current).mergeFrom(value).buildPartial();
        } else {
          this.lang_ = value;
        }
      }

      /**
       * Each call returns a fresh builder that starts from the empty default instance.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts from the default and merges the prototype, so the builder begins as a copy of it.
       */
      public static Builder newBuilder(StationsByIds prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Reads a length prefix first and then exactly that many bytes, so several messages can
       * follow one another on the same stream.
       */
      public static StationsByIds parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static StationsByIds parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static StationsByIds parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static StationsByIds parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static StationsByIds parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static StationsByIds parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static StationsByIds parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static StationsByIds parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static StationsByIds parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static StationsByIds parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Returns the lazily created parser from case 7 of dynamicMethod.
       */
      public static Parser<StationsByIds> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Stores the builder's built message; unlike the overload below, it has no explicit null
       * check.
       */
      private void setDetails(f.g.e.f_2.b builderForValue) {
        details_ = builderForValue.build();
      }

      private void setDetails(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.details_ = value;
      }

      private void setLang(s0.b builderForValue) {
        lang_ = builderForValue.build();
      }

      private void setLang(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.lang_ = value;
      }

      /**
       * The index must already exist in the list; set replaces the element and never grows the
       * list.
       */
      private void setStnIds(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStnIdsIsMutable();
        stnIds_.set(index, value);
      }

      // The runtime requests each operation by the ordinal of its method enum.
      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Each case body is chosen by the ordinal of the operation the runtime requests, and the
        // cases rely on that enum order.
        switch (method.ordinal()) {
          // Returning a non-null instance here lets the runtime treat the message as initialized,
          // since it has no required fields.
          case 0:
            return DEFAULT_INSTANCE;
          // Field-by-field visit: the list and both sub-messages go through the visitor, which
          // decides how to combine this message with the other one.
          case 1: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            StationsByIds other = (StationsByIds) arg1;
            stnIds_ = visitor.visitList(stnIds_, other.stnIds_);
            details_ = visitor.visitMessage(details_, other.details_);
            lang_ = visitor.visitMessage(lang_, other.lang_);
            // The presence bits are combined only during a merge, so other visitors leave
            // bitField0_ untouched.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Parses fields from the stream into this instance until the end of input or an
          // end-group tag is reached.
          case 2: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                // A tag is the field number shifted left by three, ORed with the wire type; field
                // 1 with length-delimited type 2 gives 1*8+2 = 10, so 18 and 26 are fields 2 and
                // 3.
                int tag = input.readTag();
                if (tag != 0) {
                  if (tag == 10) {
                    String value = input.readStringRequireUtf8();
                    // A list frozen by an earlier parse or copy is replaced with a mutable copy
                    // before the new id is appended.
                    if (!stnIds_.isModifiable()) {
                      stnIds_ = GeneratedMessageLite.mutableCopy(stnIds_);
                    }
                    stnIds_.add(value);
                    continue;
                  }
                  if (tag == 18) {
                    f.g.e.f_2.b detailsBuilder = null;
                    if (details_ != null) {
                      detailsBuilder = details_.toBuilder();
                    }
                    // If the field appears more than once, the new occurrence is merged over the
                    // earlier value instead of replacing it, as the protobuf format requires.
                    details_ = input.readMessage(f.g.e.f_2.parser(), extensionRegistry);
                    if (detailsBuilder != null) {
                      detailsBuilder.mergeFrom(details_);
                      details_ = detailsBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 26) {
                    s0.b langBuilder = null;
                    if (lang_ != null) {
                      langBuilder = lang_.toBuilder();
                    }
                    lang_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (langBuilder != null) {
                      langBuilder.mergeFrom(lang_);
                      lang_ = langBuilder.buildPartial();
                    }
                    continue;
                  }
                  // Unknown fields are skipped so newer senders can add fields; skipField returns
                  // false on an end-group tag, which ends the loop.
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = true;
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
              }
            }
            break;
          }
          // Freezes the id list after parsing or building, so later edits must go through
          // ensureStnIdsIsMutable.
          case 3:
            stnIds_.makeImmutable();
            return null;
          // New empty message whose id list still points to the frozen shared empty list.
          case 4:
            return new StationsByIds();
          case 5:
            return new Builder();
          case 6:
            break;
          // Double-checked locking: PARSER is volatile, so once one thread stores it, others see
          // the fully built parser without taking the lock.
          case 7:
            if (PARSER == null) {
              synchronized (StationsByIds.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            throw new UnsupportedOperationException();
        }
        // Reached after parsing and for case 6; both return the shared default instance.
        return DEFAULT_INSTANCE;
      }

      @Override
      public f.g.e.f_2 getDetails() {
        f.g.e.f_2 details = this.details_;
        // Unset fields read as f_2.b instead of null; hasDetails is the only way to tell unset
        // from a set value.
        return details == null ? f.g.e.f_2.b : details;
      }

      @Override
      public s0 getLang() {
        s0 lang = this.lang_;
        return lang == null ? s0.b : lang;
      }

      @Override
      public int getSerializedSize() {
        // -1 means not yet computed; the first call caches the total in memoizedSerializedSize.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        int dataSize = 0;
        for (int i = 0; i < stnIds_.size(); i++) {
          dataSize += CodedOutputStream.computeStringSizeNoTag(stnIds_.get(i));
        }
        // Each id costs one tag byte plus its length-prefixed UTF-8 body: ids "a" and "bc" give
        // (1+1)+(1+2) = 5 data bytes plus 2 tag bytes, 7 in all.
        int total = getStnIdsList().size() * 1 + (0 + dataSize);
        // Sub-messages count only when set, matching the checks in writeTo so the size agrees with
        // the bytes written.
        if (details_ != null) {
          total += CodedOutputStream.computeMessageSize(2, getDetails());
        }
        if (lang_ != null) {
          total += CodedOutputStream.computeMessageSize(3, getLang());
        }
        this.memoizedSerializedSize = total;
        return total;
      }

      @Override
      public String getStnIds(int index) {
        return stnIds_.get(index);
      }

      @Override
      public ByteString getStnIdsBytes(int index) {
        // Encodes the stored string into a new ByteString on each call.
        return ByteString.copyFromUtf8(stnIds_.get(index));
      }

      @Override
      public int getStnIdsCount() {
        return stnIds_.size();
      }

      @Override
      public List<String> getStnIdsList() {
        // Returns the internal list itself; once frozen it rejects changes, and the Builder wraps
        // it in an unmodifiable view.
        return stnIds_;
      }

      @Override
      public boolean hasDetails() {
        return details_ != null;
      }

      @Override
      public boolean hasLang() {
        return lang_ != null;
      }

      /**
       * Writes fields in ascending number order: every id as field 1, then details and lang only
       * when they are set.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < stnIds_.size(); i++) {
          output.writeString(1, stnIds_.get(i));
        }
        if (details_ != null) {
          output.writeMessage(2, getDetails());
        }
        if (lang_ != null) {
          output.writeMessage(3, getLang());
        }
      }

      /**
       * Mutable front end for StationsByIds; each setter calls copyOnWrite so the builder's
       * instance is separate from any message already built from it.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            StationsByIds, Builder> implements
          StationsByIdsOrBuilder {
        /**
         * Seeds the builder from the frozen default instance, which copyOnWrite copies before the
         * first change.
         */
        private Builder() {
          super(StationsByIds.DEFAULT_INSTANCE);
        }

        public Builder addAllStnIds(Iterable<String> values) {
          copyOnWrite();
          instance.addAllStnIds(values);
          return this;
        }

        public Builder addStnIds(String value) {
          copyOnWrite();
          instance.addStnIds(value);
          return this;
        }

        public Builder addStnIdsBytes(ByteString value) {
          copyOnWrite();
          instance.addStnIdsBytes(value);
          return this;
        }

        public Builder clearDetails() {
          copyOnWrite();
          instance.clearDetails();
          return this;
        }

        public Builder clearLang() {
          copyOnWrite();
          instance.clearLang();
          return this;
        }

        public Builder clearStnIds() {
          copyOnWrite();
          instance.clearStnIds();
          return this;
        }

        @Override
        public f.g.e.f_2 getDetails() {
          return instance.getDetails();
        }

        @Override
        public s0 getLang() {
          return instance.getLang();
        }

        @Override
        public String getStnIds(int index) {
          return instance.getStnIds(index);
        }

        @Override
        public ByteString getStnIdsBytes(int index) {
          return instance.getStnIdsBytes(index);
        }

        @Override
        public int getStnIdsCount() {
          return instance.getStnIdsCount();
        }

        @Override
        public List<String> getStnIdsList() {
          // Wrapped so callers cannot change the builder's list without going through copyOnWrite.
          return Collections.unmodifiableList(instance.getStnIdsList());
        }

        @Override
        public boolean hasDetails() {
          return instance.hasDetails();
        }

        @Override
        public boolean hasLang() {
          return instance.hasLang();
        }

        public Builder mergeDetails(f.g.e.f_2 value) {
          copyOnWrite();
          instance.mergeDetails(value);
          return this;
        }

        public Builder mergeLang(s0 value) {
          copyOnWrite();
          instance.mergeLang(value);
          return this;
        }

        public Builder setDetails(f.g.e.f_2.b builderForValue) {
          copyOnWrite();
          instance.setDetails(builderForValue);
          return this;
        }

        public Builder setDetails(f.g.e.f_2 value) {
          copyOnWrite();
          instance.setDetails(value);
          return this;
        }

        public Builder setLang(s0.b builderForValue) {
          copyOnWrite();
          instance.setLang(builderForValue);
          return this;
        }

        public Builder setLang(s0 value) {
          copyOnWrite();
          instance.setLang(value);
          return this;
        }

        public Builder setStnIds(int index, String value) {
          copyOnWrite();
          instance.setStnIds(index, value);
          return this;
        }
      }
    }

    /**
     * Read-only view shared by StationsByIds and its Builder, so code can read ids, details and
     * lang from either one.
     */
    public interface StationsByIdsOrBuilder extends
        MessageLiteOrBuilder {
      f.g.e.f_2 getDetails();

      s0 getLang();

      String getStnIds(int index);

      ByteString getStnIdsBytes(int index);

      int getStnIdsCount();

      List<String> getStnIdsList();

      boolean hasDetails();

      boolean hasLang();
    }
  }
}
