/*
 * Defines protocol-buffer lite message types and their builders. TransitResponse wraps one
 * optional Res message in field 1. Coverage carries a reference-time string and three optional
 * sub-messages, and Connections holds a context string, a repeated Connection list and several
 * optional sub-messages. Parsing runs through dynamicMethod ordinal 2, which reads tags until the
 * input ends and merges a sub-message that appears more than once into the value already held.
 * writeTo and getSerializedSize walk the same fields in field-number order and skip unset ones;
 * the computed size is cached. Builders copy their instance on write, then call the private
 * mutators on it.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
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
import java.util.List;

/**
 * Only a container for the nested message types; the outer class has no fields or methods of its
 * own.
 */
public final class Transit {

  /**
   * Read-only view that both TransitResponse and its Builder implement, so callers can read either
   * one through the same accessors.
   */
  public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * A message with a single optional Res field (number 1); unset is represented by a null data_.
   */
  public static final class TransitResponse extends
      GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Declared volatile so the double-checked locking in dynamicMethod ordinal 7 publishes a fully
     * built parser to other threads.
     */
    public static volatile Parser<TransitResponse> PARSER;
    /**
     * Shared prototype returned by dynamicMethod ordinals 0 and 6, and used to seed the parser and
     * every new Builder.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
    /**
     * A null value means the field is unset: hasData returns false and writeTo emits nothing for
     * it.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      // Falls back to Res's default instance, so callers never get null even when hasData is
      // false.
      Res data = this.data_;
      return data == null ? Res.getDefaultInstance() : data;
    }

    /**
     * Rejects null so that unsetting only happens through clearData.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.data_ = value;
    }

    /**
     * Builds the Res at once; there is no explicit null check, so a null builder fails with a
     * NullPointerException at the build call.
     */
    private void setData(Res.Builder builder) {
      data_ = builder.build();
    }

    /**
     * If nothing real is stored (null, or the very default instance), value replaces it; otherwise
     * the two are merged field by field and built with buildPartial, which skips the
     * initialization check.
     */
    private void mergeData(Res value) {
      Res current = this.data_;
      if (current != null && current != Res.getDefaultInstance()) {
        this.data_ = Res.newBuilder(this.data_).mergeFrom(value).buildPartial();
      } else {
        this.data_ = value;
      }
    }

    /**
     * After this, hasData is false and the field is left out of both writeTo and
     * getSerializedSize.
     */
    private void clearData() {
      data_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // A Res that is present but empty is still written: tag byte 10 plus a zero length, two
      // bytes in all.
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed; once set, the cached value is returned without walking
      // the fields again.
      int memoized = this.memoizedSerializedSize;
      if (memoized != -1) {
        return memoized;
      }
      int size = 0;
      if (data_ != null) {
        size += CodedOutputStream.computeMessageSize(1, getData());
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
        Object arg1) {
      // Dispatches on the ordinal of the requested operation: 1 merges, 2 parses, 4 and 5 create a
      // new instance or builder, 7 returns the parser, and an unknown ordinal throws.
      switch (method.ordinal()) {
        case 0:
          return DEFAULT_INSTANCE;
        case 1:
          {
            // Lets the supplied visitor combine this data_ with other.data_ and store the result
            // in this instance.
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            TransitResponse other = (TransitResponse) arg1;
            data_ = visitor.visitMessage(data_, other.data_);
            return this;
          }
        case 2:
          {
            // Reads fields from the coded stream into this instance until the stream reports tag 0
            // or a field cannot be skipped.
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                try {
                  int tag = input.readTag();
                  if (tag != 0) {
                    // A tag is (field number << 3) | wire type, so 10 = (1 << 3) | 2 is field 1,
                    // length-delimited.
                    if (tag == 10) {
                      GeneratedMessageLite.Builder subBuilder;
                      // If data_ already holds a value, the newly read Res is merged into it, so a
                      // field repeated in the input is combined rather than replaced.
                      if (data_ != null) {
                        subBuilder = (Res.Builder) data_.toBuilder();
                      } else {
                        subBuilder = null;
                      }
                      data_ = input.readMessage(Res.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(data_);
                        data_ = (Res) subBuilder.buildPartial();
                      }
                      continue;
                    }
                    // Unknown fields are skipped; skipField returns false on an end-group tag,
                    // which ends the loop just as tag 0 does.
                    if (input.skipField(tag)) {
                      continue;
                    }
                  }
                  done = true;
                } catch (InvalidProtocolBufferException e) {
                  // dynamicMethod declares no checked exceptions, so parse errors are wrapped
                  // unchecked; plain I/O errors are first turned into
                  // InvalidProtocolBufferException so the cause always has that type.
                  throw new RuntimeException(e);
                } catch (IOException e) {
                  throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
              } catch (Throwable e) {
                throw e;
              }
            }
            // After parsing, control drops to the final return of DEFAULT_INSTANCE.
            break;
          }
        case 3:
          // Ordinal 3 needs no work here and returns null.
          return null;
        case 4:
          return new TransitResponse();
        case 5:
          return new Builder();
        case 6:
          // Ordinal 6 breaks out and so returns DEFAULT_INSTANCE.
          break;
        case 7:
          // Double-checked locking: the lock is taken only while PARSER is still null, and the
          // second check keeps two racing threads from each creating one.
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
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

    /**
     * Mutable front end for TransitResponse: each mutator copies the wrapped instance on write and
     * then delegates to its private method.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Only reachable through dynamicMethod ordinal 5; it starts from the shared default
       * instance.
       */
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        // copyOnWrite must come first so the shared default or an already built message is never
        // changed in place.
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }

      @Override
      public Res getData() {
        // Reads go straight to the current instance and need no copy.
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      public Builder mergeData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(res);
        return this;
      }

      public Builder setData(Res.Builder builder) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builder);
        return this;
      }

      public Builder setData(Res res) {
        copyOnWrite();
        ((TransitResponse) instance).setData(res);
        return this;
      }
    }

    /**
     * Read-only accessors for Connections: has-methods for the optional message fields, indexed
     * and list access for the repeated connection field, and the context as both String and UTF-8
     * bytes.
     */
    public interface ConnectionsOrBuilder extends MessageLiteOrBuilder {
      s0 getAllowDirection();

      Attributions getAttributions();

      Connection getConnection(int index);

      int getConnectionCount();

      List<Connection> getConnectionList();

      String getContext();

      ByteString getContextBytes();

      Operators getOperators();

      e0 getSupChanges();

      e0 getSupMaxDist();

      e0 getSupProd();

      e0 getSupSpeed();

      s0 getValidUntil();

      boolean hasAllowDirection();

      boolean hasAttributions();

      boolean hasOperators();

      boolean hasSupChanges();

      boolean hasSupMaxDist();

      boolean hasSupProd();

      boolean hasSupSpeed();

      boolean hasValidUntil();
    }

    /**
     * A message with a reference-time string (field 1) and three optional sub-messages: city count
     * (2), cities (3) and nearby cities (4).
     */
    public static final class Coverage extends
        GeneratedMessageLite<Coverage, Coverage.Builder> implements
        CoverageOrBuilder {
      /**
       * The field numbers fix the wire tags: with wire type 2, fields 1 to 4 give tags 10, 18, 26
       * and 34, which the parser in dynamicMethod matches.
       */
      public static final int CITIES_FIELD_NUMBER = 3;
      public static final int CITY_COUNT_FIELD_NUMBER = 2;
      public static final int NEARBY_CITIES_FIELD_NUMBER = 4;
      public static volatile Parser<Coverage> PARSER;
      public static final int REF_TIME_FIELD_NUMBER = 1;
      public static final Coverage DEFAULT_INSTANCE = new Coverage();
      public Cities cities_;
      public CityCount cityCount_;
      public NearbyCities nearbyCities_;
      /**
       * The empty string stands for unset: it is neither written nor counted in the size, and the
       * visitor treats it as absent.
       */
      public String refTime_ = "";

      static {
        // Freezes the shared default instance once the class loads so later code cannot change it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      private void clearCities() {
        cities_ = null;
      }

      private void clearCityCount() {
        cityCount_ = null;
      }

      private void clearNearbyCities() {
        nearbyCities_ = null;
      }

      private void clearRefTime() {
        // Resets to the default instance's value, which is the empty string.
        refTime_ = getDefaultInstance().getRefTime();
      }

      public static Coverage getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Same replace-or-merge rule as the other merge methods: a null or default current value is
       * replaced, otherwise the two are merged and built partially.
       */
      private void mergeCities(Cities value) {
        Cities current = this.cities_;
        if (current != null && current != Cities.getDefaultInstance()) {
          this.cities_ = Cities.newBuilder(this.cities_).mergeFrom(value).buildPartial();
        } else {
          this.cities_ = value;
        }
      }

      private void mergeCityCount(CityCount value) {
        CityCount current = this.cityCount_;
        if (current != null && current != CityCount.getDefaultInstance()) {
          this.cityCount_ = CityCount.newBuilder(this.cityCount_).mergeFrom(value).buildPartial();
        } else {
          this.cityCount_ = value;
        }
      }

      private void mergeNearbyCities(NearbyCities value) {
        NearbyCities current = this.nearbyCities_;
        if (current != null && current != NearbyCities.getDefaultInstance()) {
          this.nearbyCities_ = NearbyCities.newBuilder(this.nearbyCities_).mergeFrom(value)
              .buildPartial();
        } else {
          this.nearbyCities_ = value;
        }
      }

      /**
       * A fresh builder derived from the immutable default instance.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Copies prototype's fields into a fresh builder by merging them over the defaults.
       */
      public static Builder newBuilder(Coverage prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      /**
       * Expects a varint length prefix before the message bytes; the library returns null when the
       * stream is already at its end.
       */
      public static Coverage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Coverage parseDelimitedFrom(InputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Each parseFrom overload hands the input to the shared GeneratedMessageLite parsing, which
       * ends in dynamicMethod ordinal 2.
       */
      public static Coverage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Coverage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Coverage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Coverage parseFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Coverage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Coverage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Coverage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Coverage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Returns the lazily created shared parser from dynamicMethod ordinal 7.
       */
      public static Parser<Coverage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void setCities(Cities.Builder builder) {
        cities_ = builder.build();
      }

      private void setCities(Cities value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.cities_ = value;
      }

      private void setCityCount(CityCount.Builder builder) {
        cityCount_ = builder.build();
      }

      private void setCityCount(CityCount value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.cityCount_ = value;
      }

      private void setNearbyCities(NearbyCities.Builder builder) {
        nearbyCities_ = builder.build();
      }

      private void setNearbyCities(NearbyCities value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.nearbyCities_ = value;
      }

      /**
       * Null is rejected; clearRefTime is the way to unset the field.
       */
      private void setRefTime(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.refTime_ = value;
      }

      /**
       * Rejects bytes that are not valid UTF-8 before decoding, so refTime_ always holds
       * well-formed text.
       */
      private void setRefTimeBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        refTime_ = value.toStringUtf8();
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
          Object arg1) {
        // Same ordinal dispatch as TransitResponse, with one branch per Coverage field.
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1:
            {
              // Merge the fields of another instance through the visitor
              GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
              Coverage other = (Coverage) arg1;
              // Presence for the string is "non-empty", so the visitor sees an empty refTime_ as
              // unset on either side.
              refTime_ = visitor.visitString(!refTime_.isEmpty(), refTime_, !other.refTime_.isEmpty(),
                  other.refTime_);
              cityCount_ = visitor.visitMessage(cityCount_, other.cityCount_);
              cities_ = visitor.visitMessage(cities_, other.cities_);
              nearbyCities_ = visitor.visitMessage(nearbyCities_, other.nearbyCities_);
              return this;
            }
          case 2:
            {
              // Parse fields from the coded stream until the end tag
              CodedInputStream input = (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
              boolean done = false;
              while (!done) {
                try {
                  try {
                    int tag = input.readTag();
                    if (tag != 0) {
                      if (tag == 10) {
                        // Fails the parse on invalid UTF-8 rather than storing a damaged string.
                        refTime_ = input.readStringRequireUtf8();
                        continue;
                      }
                      // Tag 18 = (2 << 3) | 2: city count, merged into any earlier value.
                      if (tag == 18) {
                        GeneratedMessageLite.Builder subBuilder;
                        if (cityCount_ != null) {
                          subBuilder = (CityCount.Builder) cityCount_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        cityCount_ = input.readMessage(CityCount.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(cityCount_);
                          cityCount_ = (CityCount) subBuilder.buildPartial();
                        }
                        continue;
                      }
                      // Tag 26 = (3 << 3) | 2: cities, merged the same way.
                      if (tag == 26) {
                        GeneratedMessageLite.Builder subBuilder;
                        if (cities_ != null) {
                          subBuilder = (Cities.Builder) cities_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        cities_ = input.readMessage(Cities.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(cities_);
                          cities_ = (Cities) subBuilder.buildPartial();
                        }
                        continue;
                      }
                      // Tag 34 = (4 << 3) | 2: nearby cities.
                      if (tag == 34) {
                        GeneratedMessageLite.Builder subBuilder;
                        if (nearbyCities_ != null) {
                          subBuilder = (NearbyCities.Builder) nearbyCities_.toBuilder();
                        } else {
                          subBuilder = null;
                        }
                        nearbyCities_ = input.readMessage(NearbyCities.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(nearbyCities_);
                          nearbyCities_ = (NearbyCities) subBuilder.buildPartial();
                        }
                        continue;
                      }
                      // Skips unknown fields; a false result or tag 0 ends the loop.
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
                } catch (Throwable e) {
                  throw e;
                }
              }
              break;
            }
          case 3:
            return null;
          case 4:
            return new Coverage();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7:
            // Same double-checked lazy creation of the shared parser.
            if (PARSER == null) {
              synchronized (Coverage.class) {
                if (PARSER == null) {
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

      @Override
      public Cities getCities() {
        // Getters substitute the default instance for null, so hasCities is the only way to tell
        // unset from empty.
        Cities cities = this.cities_;
        return cities == null ? Cities.getDefaultInstance() : cities;
      }

      @Override
      public CityCount getCityCount() {
        CityCount cityCount = this.cityCount_;
        return cityCount == null ? CityCount.getDefaultInstance() : cityCount;
      }

      @Override
      public NearbyCities getNearbyCities() {
        NearbyCities nearbyCities = this.nearbyCities_;
        return nearbyCities == null ? NearbyCities.getDefaultInstance() : nearbyCities;
      }

      @Override
      public String getRefTime() {
        return refTime_;
      }

      @Override
      public ByteString getRefTimeBytes() {
        // Encodes the string afresh on every call; callers that need the bytes repeatedly should
        // keep the result.
        return ByteString.copyFromUtf8(refTime_);
      }

      @Override
      public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
          return memoized;
        }
        int size = 0;
        // Example: refTime_ = "abcde" costs 1 tag byte + 1 length byte + 5 bytes = 7.
        if (!refTime_.isEmpty()) {
          size = 0 + CodedOutputStream.computeStringSize(1, getRefTime());
        }
        // Each present sub-message adds its tag, its length varint and its own serialized size.
        if (cityCount_ != null) {
          size += CodedOutputStream.computeMessageSize(2, getCityCount());
        }
        if (cities_ != null) {
          size += CodedOutputStream.computeMessageSize(3, getCities());
        }
        if (nearbyCities_ != null) {
          size += CodedOutputStream.computeMessageSize(4, getNearbyCities());
        }
        this.memoizedSerializedSize = size;
        return size;
      }

      @Override
      public boolean hasCities() {
        return cities_ != null;
      }

      @Override
      public boolean hasCityCount() {
        return cityCount_ != null;
      }

      @Override
      public boolean hasNearbyCities() {
        return nearbyCities_ != null;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // The order and conditions here must match getSerializedSize, or the cached size will not
        // match the bytes written.
        if (!refTime_.isEmpty()) {
          output.writeString(1, getRefTime());
        }
        if (cityCount_ != null) {
          output.writeMessage(2, getCityCount());
        }
        if (cities_ != null) {
          output.writeMessage(3, getCities());
        }
        if (nearbyCities_ != null) {
          output.writeMessage(4, getNearbyCities());
        }
      }

      /**
       * Builder for Coverage; every mutator copies on write before delegating to the private
       * instance method.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<Coverage, Builder> implements
          CoverageOrBuilder {
        private Builder() {
          super(Coverage.DEFAULT_INSTANCE);
        }

        public Builder clearCities() {
          // Copying first keeps built messages and the default instance unchanged.
          copyOnWrite();
          ((Coverage) instance).clearCities();
          return this;
        }

        public Builder clearCityCount() {
          copyOnWrite();
          ((Coverage) instance).clearCityCount();
          return this;
        }

        public Builder clearNearbyCities() {
          copyOnWrite();
          ((Coverage) instance).clearNearbyCities();
          return this;
        }

        public Builder clearRefTime() {
          copyOnWrite();
          ((Coverage) instance).clearRefTime();
          return this;
        }

        @Override
        public Cities getCities() {
          // Getters read through to the instance and copy nothing.
          return instance.getCities();
        }

        @Override
        public CityCount getCityCount() {
          return instance.getCityCount();
        }

        @Override
        public NearbyCities getNearbyCities() {
          return instance.getNearbyCities();
        }

        @Override
        public String getRefTime() {
          return instance.getRefTime();
        }

        @Override
        public ByteString getRefTimeBytes() {
          return instance.getRefTimeBytes();
        }

        @Override
        public boolean hasCities() {
          return instance.hasCities();
        }

        @Override
        public boolean hasCityCount() {
          return instance.hasCityCount();
        }

        @Override
        public boolean hasNearbyCities() {
          return instance.hasNearbyCities();
        }

        /**
         * Uses the instance's replace-or-merge rule for cities.
         */
        public Builder mergeCities(Cities cities) {
          copyOnWrite();
          ((Coverage) instance).mergeCities(cities);
          return this;
        }

        public Builder mergeCityCount(CityCount count) {
          copyOnWrite();
          ((Coverage) instance).mergeCityCount(count);
          return this;
        }

        public Builder mergeNearbyCities(NearbyCities cities) {
          copyOnWrite();
          ((Coverage) instance).mergeNearbyCities(cities);
          return this;
        }

        public Builder setCities(Cities.Builder builder) {
          copyOnWrite();
          ((Coverage) instance).setCities(builder);
          return this;
        }

        public Builder setCities(Cities cities) {
          copyOnWrite();
          ((Coverage) instance).setCities(cities);
          return this;
        }

        public Builder setCityCount(CityCount.Builder builder) {
          copyOnWrite();
          ((Coverage) instance).setCityCount(builder);
          return this;
        }

        public Builder setCityCount(CityCount count) {
          copyOnWrite();
          ((Coverage) instance).setCityCount(count);
          return this;
        }

        public Builder setNearbyCities(NearbyCities.Builder builder) {
          copyOnWrite();
          ((Coverage) instance).setNearbyCities(builder);
          return this;
        }

        public Builder setNearbyCities(NearbyCities cities) {
          copyOnWrite();
          ((Coverage) instance).setNearbyCities(cities);
          return this;
        }

        /**
         * A null value throws after copyOnWrite has run, so the builder's instance may already
         * have been copied.
         */
        public Builder setRefTime(String value) {
          copyOnWrite();
          ((Coverage) instance).setRefTime(value);
          return this;
        }

        public Builder setRefTimeBytes(ByteString value) {
          copyOnWrite();
          ((Coverage) instance).setRefTimeBytes(value);
          return this;
        }
      }
    }

    /**
     * Read-only view shared by Coverage and its Builder.
     */
    public interface CoverageOrBuilder extends MessageLiteOrBuilder {
      Cities getCities();

      CityCount getCityCount();

      NearbyCities getNearbyCities();

      String getRefTime();

      ByteString getRefTimeBytes();

      boolean hasCities();

      boolean hasCityCount();

      boolean hasNearbyCities();
    }

    /**
     * A message with a context string, a repeated Connection list and optional sub-messages for
     * direction, validity, several "sup" values, operators and attributions.
     */
    public static final class Connections extends
        GeneratedMessageLite<Connections, Connections.Builder> implements
        ConnectionsOrBuilder {
      /**
       * With wire type 2, for example, context (1) is tag 10, connection (8) is tag (8 << 3) | 2 =
       * 66, and attributions (10) is tag 82.
       */
      public static final int ALLOW_DIRECTION_FIELD_NUMBER = 2;
      public static final int ATTRIBUTIONS_FIELD_NUMBER = 10;
      public static final int CONNECTION_FIELD_NUMBER = 8;
      public static final int CONTEXT_FIELD_NUMBER = 1;
      public static final int OPERATORS_FIELD_NUMBER = 9;
      public static volatile Parser<Connections> PARSER;
      public static final int SUP_CHANGES_FIELD_NUMBER = 4;
      public static final int SUP_MAX_DIST_FIELD_NUMBER = 6;
      public static final int SUP_PROD_FIELD_NUMBER = 7;
      public static final int SUP_SPEED_FIELD_NUMBER = 5;
      public static final int VALID_UNTIL_FIELD_NUMBER = 3;
      public static final Connections DEFAULT_INSTANCE = new Connections();
      /**
       * The clear methods set each single-message field to null, which is how an unset value is
       * represented.
       */
      public s0 allowDirection_;
      public Attributions attributions_;
      public int bitField0_;
      public Operators operators_;
      public e0 supChanges_;
      public e0 supMaxDist_;
      public e0 supProd_;
      public e0 supSpeed_;
      public s0 validUntil_;
      /**
       * Empty by default; clearContext restores the default instance's value.
       */
      public String context_ = "";
      /**
       * Starts as the shared empty list; ensureConnectionIsMutable swaps in a private copy before
       * any change.
       */
      public Internal.ProtobufList<Connection> connection_ = GeneratedMessageLite.emptyProtobufList();

      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Copies into a mutable list first, then appends every element of values in order.
       */
      private void addAllConnection(Iterable<? extends Connection> values) {
        ensureConnectionIsMutable();
        AbstractMessageLite.addAll(values, connection_);
      }

      /**
       * Builds the element immediately and inserts it at index, following List.add index rules (0
       * to size inclusive).
       */
      private void addConnection(int index, Connection.Builder builder) {
        ensureConnectionIsMutable();
        connection_.add(index, builder.build());
      }

      private void addConnection(int index, Connection connection) {
        // The null check comes before ensureConnectionIsMutable, so a rejected call makes no list
        // copy.
        if (connection == null) {
          throw new NullPointerException();
        }
        ensureConnectionIsMutable();
        connection_.add(index, connection);
      }

      /**
       * Appends the built Connection at the end of the list.
       */
      private void addConnection(Connection.Builder builder) {
        ensureConnectionIsMutable();
        connection_.add(builder.build());
      }

      private void addConnection(Connection connection) {
        if (connection == null) {
          throw new NullPointerException();
        }
        ensureConnectionIsMutable();
        connection_.add(connection);
      }

      private void clearAllowDirection() {
        allowDirection_ = null;
      }

      private void clearAttributions() {
        attributions_ = null;
      }

      /**
       * Assigns the shared empty list instead of emptying the current one in place; the next add
       * copies it again.
       */
      private void clearConnection() {
        connection_ = GeneratedMessageLite.emptyProtobufList();
      }

      private void clearContext() {
        context_ = getDefaultInstance().getContext();
      }

      private void clearOperators() {
        operators_ = null;
      }

      private void clearSupChanges() {
        supChanges_ = null;
      }

      private void clearSupMaxDist() {
        supMaxDist_ = null;
      }

      private void clearSupProd() {
        supProd_ = null;
      }

      private void clearSupSpeed() {
        supSpeed_ = null;
      }

      private void clearValidUntil() {
        validUntil_ = null;
      }

      // Replaces a frozen list with a mutable copy before it is changed
      private void ensureConnectionIsMutable() {
        // A list that has been frozen is replaced by a mutable copy, so only this instance sees
        // the change.
        Internal.ProtobufList<Connection> list = this.connection_;
        if (!((AbstractProtobufList<?>) list).isMutable) {
          this.connection_ = GeneratedMessageLite.mutableCopy(list);
        }
      }

      public static Connections getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * When the current value is null or the same object as s0.b, value is stored as given;
       * otherwise the result of s0.a(current) merged with value and built partially is stored.
       */
      private void mergeAllowDirection(s0 value) {
        s0 current = this.allowDirection_;
        if (current != null && current != s0.b) {
          this.allowDirection_ = s0.a(current).mergeFrom(value).buildPartial();
        } else {
          this.allowDirection_ = value;
        }
      }

      /**
       * Replace-or-merge as in Coverage: a null or default current value is replaced, otherwise
       * the two are merged field by field.
       */
      private void mergeAttributions(Attributions value) {
        Attributions current = this.attributions_;
        if (current != null && current != Attributions.getDefaultInstance()) {
          this.attributions_ = Attributions.newBuilder(this.attributions_).mergeFrom(value)
              .buildPartial();
        } else {
          this.attributions_ = value;
        }
      }

      /**
       * Same rule for operators.
       */
      private void mergeOperators(Operators value) {
        Operators current = this.operators_;
        if (current != null && current != Operators.getDefaultInstance()) {
          this.operators_ = Operators.newBuilder(this.operators_).mergeFrom(value).buildPartial();
        } else {
          this.operators_ = value;
        }
      }

      /**
       * The four e0 fields (changes, max distance, product, speed) share this logic: a null
       * current value or one identical to e0.b is replaced, otherwise it is merged through
       * e0.a(current).
       */
      private void mergeSupChanges(e0 value) {
        e0 current = this.supChanges_;
        if (current != null && current != e0.b) {
          this.supChanges_ = e0.a(current).mergeFrom(value).buildPartial();
        } else {
          this.supChanges_ = value;
        }
      }

      private void mergeSupMaxDist(e0 value) {
        e0 current = this.supMaxDist_;
        if (current != null && current != e0.b) {
          this.supMaxDist_ = e0.a(current).mergeFrom(value).buildPartial();
        } else {
          this.supMaxDist_ = value;
        }
      }

      private void mergeSupProd(e0 value) {
        e0 current = this.supProd_;
        if (current != null && current != e0.b) {
          this.supProd_ = e0.a(current).mergeFrom(value).buildPartial();
        } else {
          this.supProd_ = value;
        }
      }

      private void mergeSupSpeed(e0 value) {
        e0 current = this.supSpeed_;
        if (current != null && current != e0.b) {
          this.supSpeed_ = e0.a(current).mergeFrom(value).buildPartial();
        } else {
          this.supSpeed_ = value;
        }
      }
    }
  }
}
