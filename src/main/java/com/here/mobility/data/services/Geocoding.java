/*
 * Defines the wire messages for a place search. There are five of them: a request with a free-text
 * query, an optional center point, a country code, the wanted result kinds and a language; a
 * response that lists results; and a second request and response pair that fetches extra address
 * and category data for one result by its extended-data id. Each message class keeps its state in
 * public fields and exposes read accessors through an OrBuilder interface that its Builder also
 * implements. Fields change through private setters, which the Builder calls after copyOnWrite.
 * The protobuf lite runtime drives merging, parsing, freezing and construction through each
 * class's dynamicMethod switch, while writeTo and getSerializedSize encode fields in ascending
 * field-number order. Every class holds a static frozen DEFAULT_INSTANCE, used as the parsing
 * template and the builder seed, and a lazily created shared PARSER.
 */
package com.here.mobility.data.services;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the ResultType enum and five message classes, each paired with a read-only OrBuilder
 * interface; it keeps no state of its own.
 */
public final class Geocoding {
  /**
   * Leaves the registry unchanged because no message in this class declares extensions, so calling
   * it has no effect in any order.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Numbers 0 to 2 are the kinds that can appear on the wire. UNRECOGNIZED carries -1 and is never
   * returned by forNumber; the getters in this class substitute it when a stored number falls
   * outside 0 to 2.
   */
  public enum ResultType
      implements Internal.EnumLite {
    RESULT_TYPE_UNKNOWN(0),
    ADDRESS(1),
    PLACE(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * Plain int copies of the three numbers, usable where a compile-time constant int is needed,
     * such as a switch over raw values from getResultTypeValue.
     */
    public static final int RESULT_TYPE_UNKNOWN_VALUE = 0;
    public static final int ADDRESS_VALUE = 1;
    public static final int PLACE_VALUE = 2;


    /**
     * Returns the number given to the constructor, including -1 for UNRECOGNIZED. Handing
     * UNRECOGNIZED to setResultType or addResultType therefore stores -1, which reads back as
     * UNRECOGNIZED because forNumber(-1) is null.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ResultType valueOf(int value) {
      // Kept as an alias: it returns exactly what forNumber returns, including null for numbers it
      // does not know.
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant. Any number outside 0 to 2, -1 included, yields null
     * rather than UNRECOGNIZED, so callers must handle null; for example forNumber(1) is ADDRESS
     * and forNumber(7) is null.
     */
    public static ResultType forNumber(int value) {
      switch (value) {
        case 0: return RESULT_TYPE_UNKNOWN;
        case 1: return ADDRESS;
        case 2: return PLACE;
        default: return null;
      }
    }

    /**
     * Hands the protobuf runtime the lookup object below, so generic code can map numbers to
     * constants without knowing this enum.
     */
    public static Internal.EnumLiteMap<ResultType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared, stateless lookup that forwards to forNumber, so it gives the same null for numbers
     * outside 0 to 2.
     */
    public static final Internal.EnumLiteMap<
        ResultType> internalValueMap =
          new Internal.EnumLiteMap<ResultType>() {
            @Override
            public ResultType findValueByNumber(int number) {
              return ResultType.forNumber(number);
            }
          };

    /**
     * Wire number fixed at construction; public and final, so it can be read directly but not
     * reassigned.
     */
    public final int value;

    private ResultType(int value) {
      this.value = value;
    }
  }

  /**
   * Read-only contract met by both GeocodeRequest and its Builder, so code can read the five
   * request fields from a finished message or from one still being built.
   */
  public interface GeocodeRequestOrBuilder extends
      MessageLiteOrBuilder {

    String getQuery();
    com.google.protobuf.ByteString
        getQueryBytes();

    boolean hasCenter();
    GeometryOuterClass.Point getCenter();

    String getCountryCode();
    com.google.protobuf.ByteString
        getCountryCodeBytes();

    List<ResultType> getResultTypeList();
    int getResultTypeCount();
    ResultType getResultType(int index);
    List<Integer>
    getResultTypeValueList();
    int getResultTypeValue(int index);

    String getLanguage();
    com.google.protobuf.ByteString
        getLanguageBytes();
  }
  /**
   * Request message whose setters are private and reached from the Builder, which calls
   * copyOnWrite before each write so that a message already returned from build is not changed.
   * Strings use empty as "not set", the center uses null, and the result kinds are kept as raw
   * ints.
   */
  public  static final class GeocodeRequest extends
      GeneratedMessageLite<
          GeocodeRequest, GeocodeRequest.Builder> implements
      GeocodeRequestOrBuilder {
    /**
     * Combined by OR in the merge branch of dynamicMethod, when the visitor is the merge visitor.
     */
    public int bitField0_;
    public static final int QUERY_FIELD_NUMBER = 1;
    /**
     * Text of field 1. The setters reject null and parsing assigns only decoded strings, so the
     * class's own paths keep it non-null; an empty string counts as absent, being omitted by
     * writeTo and not overwriting during merge.
     */
    public String query_ = "";
    public String getQuery() {
      return query_;
    }
    public com.google.protobuf.ByteString
        getQueryBytes() {
      // Encodes the current string to UTF-8 on every call and returns a new ByteString each time,
      // so keep the result if it is needed repeatedly.
      return com.google.protobuf.ByteString.copyFromUtf8(query_);
    }
    /**
     * Reached from Builder.setQuery after copyOnWrite, which is why it may change the field in
     * place.
     */
    private void setQuery(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      query_ = value;
    }
    private void clearQuery() {

      // Resets to the default instance's value, the empty string from the field initialiser, which
      // writeTo then leaves out.
      query_ = getDefaultInstance().getQuery();
    }
    private void setQueryBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws when the bytes are not valid UTF-8, before the assignment, so a rejected call leaves
  // query_ unchanged.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      query_ = value.toStringUtf8();
    }

    public static final int CENTER_FIELD_NUMBER = 2;
    /**
     * Null means the center was never set. getCenter hides this by returning the default point, so
     * hasCenter is the only way to tell an unset center from one set to an all-default point.
     */
    public GeometryOuterClass.Point center_;
    public boolean hasCenter() {
      return center_ != null;
    }
    public GeometryOuterClass.Point getCenter() {
      // Never returns null: an unset center reads as the shared default point.
      return center_ == null ? GeometryOuterClass.Point.getDefaultInstance() : center_;
    }
    /**
     * Rejects null; removing the center goes through clearCenter instead.
     */
    private void setCenter(GeometryOuterClass.Point value) {
      if (value == null) {
    throw new NullPointerException();
  }
  center_ = value;
      
      }
    /**
     * Stores builderForValue.build() at once, so later changes to that builder do not reach this
     * message; a null builder fails with NullPointerException on the call.
     */
    private void setCenter(
        GeometryOuterClass.Point.Builder builderForValue) {
      center_ = builderForValue.build();
      
    }
    /**
     * Merges value into the existing center field by field, through a Point builder seeded with
     * center_ and finished with buildPartial. When center_ is null, or is the very
     * default-instance object (compared by reference on purpose, hence the suppression), value
     * simply replaces it; for example, merging a point into an unset center stores that same point
     * object.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCenter(GeometryOuterClass.Point value) {
      if (center_ != null &&
          center_ != GeometryOuterClass.Point.getDefaultInstance()) {
        center_ =
          GeometryOuterClass.Point.newBuilder(center_).mergeFrom(value).buildPartial();
      } else {
        center_ = value;
      }
      
    }
    /**
     * Sets the field back to null, so hasCenter becomes false and writeTo skips field 2.
     */
    private void clearCenter() {  center_ = null;
      
    }

    /**
     * Wire field number 3; the parse tag for it is 3 << 3 | 2 = 26, and writeTo uses the same
     * number.
     */
    public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
    /**
     * Text of field 3, under the same rules as query_: empty means omitted on the wire and left as
     * it is on merge.
     */
    public String countryCode_ = "";
    public String getCountryCode() {
      return countryCode_;
    }
    public com.google.protobuf.ByteString
        getCountryCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(countryCode_);
    }
    private void setCountryCode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      countryCode_ = value;
    }
    private void clearCountryCode() {

      countryCode_ = getDefaultInstance().getCountryCode();
    }
    private void setCountryCodeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      countryCode_ = value.toStringUtf8();
    }

    public static final int RESULT_TYPE_FIELD_NUMBER = 4;
    /**
     * Raw wire numbers of field 4, kept as ints so that values outside 0 to 2 survive a
     * parse-and-write round trip. The list starts as the shared immutable empty list, and
     * ensureResultTypeIsMutable swaps in a private copy before the first write.
     */
    public Internal.IntList resultType_ = GeneratedMessageLite.emptyIntList();
    /**
     * Converts one stored number to its constant and turns anything forNumber does not know into
     * UNRECOGNIZED; for example, the stored list [1, 9] reads as [ADDRESS, UNRECOGNIZED].
     */
    public static final Internal.ListAdapter.Converter<
        Integer, ResultType> resultType_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, ResultType>() {
              @Override
              public ResultType convert(Integer from) {
                ResultType result = ResultType.forNumber(from);
                return result == null ? ResultType.UNRECOGNIZED : result;
              }
            };
    /**
     * Returns a fresh view over resultType_ that converts each element when it is accessed; the
     * ints themselves are not copied.
     */
    public List<ResultType> getResultTypeList() {
      return new Internal.ListAdapter<
          Integer, ResultType>(resultType_, resultType_converter_);
    }
    /**
     * Counts every stored entry, unrecognised numbers included.
     */
    public int getResultTypeCount() {
      return resultType_.size();
    }
    public ResultType getResultType(int index) {
      Internal.IntList list = resultType_;
      // range check before reading the backing array
      // An entry outside 0 to 2 comes back as UNRECOGNIZED, not null.
      return resultType_converter_.convert(list.getInt(index));
    }
    public List<Integer>
    getResultTypeValueList() {
      // Returns the internal list itself, not a copy. On the frozen default instance and on built
      // messages it is immutable, and the Builder wraps it in an unmodifiable view before handing
      // it out.
      return resultType_;
    }
    /**
     * Returns the raw number at index, so a stored 9 comes back as 9 rather than UNRECOGNIZED; an
     * index outside 0 to size-1 throws.
     */
    public int getResultTypeValue(int index) {
      Internal.IntList list = resultType_;
      return list.getInt(index);
    }
    /**
     * Copy-on-first-write for the list. The initial empty list, and any list frozen by the
     * make-immutable branch of dynamicMethod, report isModifiable as false. Every mutator below
     * therefore calls this before writing and gets a private mutable copy with the same contents.
     */
    private void ensureResultTypeIsMutable() {
      Internal.IntList tmp = resultType_;
      if (!tmp.isModifiable()) {
        resultType_ = GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * Replaces the entry at index, which must lie in 0 to size-1; null is rejected before the list
     * is copied.
     */
    private void setResultType(
        int index, ResultType value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultTypeIsMutable();
      Internal.IntList list = resultType_;
      list.setInt(index, value.getNumber());
    }
    /**
     * Appends the constant's number. Duplicates are allowed, so adding ADDRESS twice stores [1,
     * 1].
     */
    private void addResultType(ResultType value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultTypeIsMutable();
      Internal.IntList list = resultType_;
      list.addInt(value.getNumber());
    }
    /**
     * Appends in iteration order. A null element throws when its number is read, and the elements
     * before it stay appended.
     */
    private void addAllResultType(
        Iterable<? extends ResultType> values) {
      ensureResultTypeIsMutable();
      for (ResultType value : values) {
        Internal.IntList list = resultType_;
        list.addInt(value.getNumber());
      }
    }
    /**
     * Swaps in the shared empty list instead of clearing in place, so a list still referenced by
     * another instance is left untouched.
     */
    private void clearResultType() {
      resultType_ = GeneratedMessageLite.emptyIntList();
    }
    /**
     * Accepts any int, not just 0 to 2. Unknown numbers are stored and written out unchanged, and
     * getResultType reads them as UNRECOGNIZED.
     */
    private void setResultTypeValue(
        int index, int value) {
      ensureResultTypeIsMutable();
      Internal.IntList list = resultType_;
      list.setInt(index, value);
    }
    private void addResultTypeValue(int value) {
      ensureResultTypeIsMutable();
      Internal.IntList list = resultType_;
      list.addInt(value);
    }
    /**
     * Unboxes each Integer; a null element throws NullPointerException at that point, after the
     * earlier elements were appended.
     */
    private void addAllResultTypeValue(
        Iterable<Integer> values) {
      ensureResultTypeIsMutable();
      for (Integer value : values) {
        int intValue = value;
        Internal.IntList list = resultType_;
        list.addInt(intValue);
      }
    }

    /**
     * Field number 5 in this message; ExtendedDataRequest numbers its language field 2, so the two
     * are not interchangeable on the wire.
     */
    public static final int LANGUAGE_FIELD_NUMBER = 5;
    /**
     * Text of field 5; an empty value is omitted by writeTo and does not overwrite a non-empty
     * value during merge.
     */
    public String language_ = "";
    public String getLanguage() {
      return language_;
    }
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    private void setLanguage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      language_ = value;
    }
    private void clearLanguage() {

      language_ = getDefaultInstance().getLanguage();
    }
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      language_ = value.toStringUtf8();
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as a template. The runtime
     * creates a fresh instance, fills it through the parse branch of dynamicMethod and freezes it;
     * malformed input is reported as InvalidProtocolBufferException.
     */
    public static GeocodeRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the overload above, except that the registry is passed down to nested message
     * parsing.
     */
    public static GeocodeRequest parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeocodeRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeocodeRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
     * share one stream.
     */
    public static GeocodeRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeocodeRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, leaving the stream at the
     * next message; at the very end of the stream it returns null instead of a message.
     */
    public static GeocodeRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GeocodeRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from an existing CodedInputStream and shares its position and limits with the caller.
     */
    public static GeocodeRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeocodeRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default instance. The builder copies it before the first write, so
     * the default itself is never altered.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Seeds a builder with the default and then merges prototype into it. Merging onto empty
     * strings, a null center and an empty list takes prototype's values, so the builder starts
     * equal to prototype field for field, and later builder calls do not touch prototype.
     */
    public static Builder newBuilder(GeocodeRequest prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Mutable front end for GeocodeRequest. Each setter copies the held instance when needed,
     * calls the matching private setter on it and returns this so calls can be chained; build and
     * buildPartial come from the runtime base class.
     */
    public  static final class Builder extends
        GeneratedMessageLite.Builder<
          GeocodeRequest, Builder> implements
        GeocodeRequestOrBuilder {
      /**
       * Private, so builders come from newBuilder or from the new-builder branch of dynamicMethod,
       * both of which start from DEFAULT_INSTANCE.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getQuery() {
        // Reads go straight to the held instance, so they reflect every setter call made so far on
        // this builder.
        return instance.getQuery();
      }
      @Override
      public com.google.protobuf.ByteString
          getQueryBytes() {
        return instance.getQueryBytes();
      }
      /**
       * copyOnWrite runs first so that a message returned by an earlier build is not mutated; a
       * null value then throws from the instance setter.
       */
      public Builder setQuery(
          String value) {
        copyOnWrite();
        instance.setQuery(value);
        return this;
      }
      public Builder clearQuery() {
        copyOnWrite();
        instance.clearQuery();
        return this;
      }
      /**
       * Rejects invalid UTF-8 by throwing, and the held instance keeps its previous query.
       */
      public Builder setQueryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setQueryBytes(value);
        return this;
      }

      @Override
      public boolean hasCenter() {
        return instance.hasCenter();
      }
      @Override
      public GeometryOuterClass.Point getCenter() {
        return instance.getCenter();
      }
      /**
       * A null value throws; call clearCenter to remove the center.
       */
      public Builder setCenter(GeometryOuterClass.Point value) {
        copyOnWrite();
        instance.setCenter(value);
        return this;
        }
      public Builder setCenter(
          GeometryOuterClass.Point.Builder builderForValue) {
        copyOnWrite();
        instance.setCenter(builderForValue);
        return this;
      }
      /**
       * Follows the instance's mergeCenter rule: a field-wise merge into an existing non-default
       * center, plain replacement otherwise.
       */
      public Builder mergeCenter(GeometryOuterClass.Point value) {
        copyOnWrite();
        instance.mergeCenter(value);
        return this;
      }
      /**
       * Afterwards hasCenter is false and getCenter returns the default point.
       */
      public Builder clearCenter() { copyOnWrite();
        instance.clearCenter();
        return this;
      }

      @Override
      public String getCountryCode() {
        return instance.getCountryCode();
      }
      @Override
      public com.google.protobuf.ByteString
          getCountryCodeBytes() {
        return instance.getCountryCodeBytes();
      }
      public Builder setCountryCode(
          String value) {
        copyOnWrite();
        instance.setCountryCode(value);
        return this;
      }
      public Builder clearCountryCode() {
        copyOnWrite();
        instance.clearCountryCode();
        return this;
      }
      public Builder setCountryCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryCodeBytes(value);
        return this;
      }

      /**
       * Returns the converting view from the held instance, which maps unknown numbers to
       * UNRECOGNIZED.
       */
      @Override
      public List<ResultType> getResultTypeList() {
        return instance.getResultTypeList();
      }
      @Override
      public int getResultTypeCount() {
        return instance.getResultTypeCount();
      }
      @Override
      public ResultType getResultType(int index) {
        return instance.getResultType(index);
      }
      /**
       * index must be within the current list; the constant's number replaces the stored int.
       */
      public Builder setResultType(
          int index, ResultType value) {
        copyOnWrite();
        instance.setResultType(index, value);
        return this;
      }
      /**
       * Appends one entry; for example addResultType(ADDRESS).addResultType(PLACE) yields the
       * stored numbers [1, 2].
       */
      public Builder addResultType(ResultType value) {
        copyOnWrite();
        instance.addResultType(value);
        return this;
      }
      public Builder addAllResultType(
          Iterable<? extends ResultType> values) {
        copyOnWrite();
        instance.addAllResultType(values);
        return this;
      }
      public Builder clearResultType() {
        copyOnWrite();
        instance.clearResultType();
        return this;
      }

      /**
       * Wraps the list read-only so callers cannot change the builder's entries without going
       * through copyOnWrite.
       */
      @Override
      public List<Integer>
      getResultTypeValueList() {
        return Collections.unmodifiableList(
            instance.getResultTypeValueList());
      }
      @Override
      public int getResultTypeValue(int index) {
        return instance.getResultTypeValue(index);
      }
      /**
       * Lets callers store numbers the enum does not list. For example, 5 later reads back as
       * UNRECOGNIZED through getResultType but as 5 through getResultTypeValue.
       */
      public Builder setResultTypeValue(
          int index, int value) {
        copyOnWrite();
        instance.setResultTypeValue(index, value);
        return this;
      }
      public Builder addResultTypeValue(int value) {
        copyOnWrite();
        instance.addResultTypeValue(value);
        return this;
      }
      /**
       * Appends raw numbers in iteration order without checking them against the enum.
       */
      public Builder addAllResultTypeValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllResultTypeValue(values);
        return this;
      }

      @Override
      public String getLanguage() {
        return instance.getLanguage();
      }
      @Override
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      public Builder setLanguage(
          String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }
    }
    /**
     * Single entry point through which the runtime asks for per-type work, chosen by the ordinal
     * of method. Ordinals 0 to 7 in turn return the default instance, visit fields, parse a
     * stream, freeze lists, create a blank instance, create a builder, return the default again
     * and supply the shared parser; any other ordinal throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        // Returns the shared default instance without inspecting any field.
        case 0: {
          return DEFAULT_INSTANCE;
        }
        // Every field is handed to the visitor together with other's value, and each field is
        // replaced by what the visitor returns. This one branch therefore serves merging and any
        // other visitor the runtime passes.
        case 1: {
          // merge the fields of another instance through the visitor
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          GeocodeRequest other = (GeocodeRequest) arg1;
          // For strings, non-empty counts as present. With the merge visitor, other's text wins
          // only when it is non-empty, so "a" merged with "" stays "a" while "a" merged with "b"
          // becomes "b".
          query_ = visitor.visitString(!query_.isEmpty(),
              query_, !other.query_.isEmpty(), other.query_);
          // With the merge visitor, the two centers are merged field by field when both are set,
          // and whichever one is set is kept when only one is.
          center_ = visitor.visitMessage(center_, other.center_);
          countryCode_ = visitor.visitString(!countryCode_.isEmpty(),
              countryCode_, !other.countryCode_.isEmpty(), other.countryCode_);
          // With the merge visitor the lists are concatenated, this instance's entries first, so
          // [1] merged with [2, 2] becomes [1, 2, 2]; duplicates are kept.
          resultType_= visitor.visitIntList(
              resultType_, other.resultType_);
          language_ = visitor.visitString(!language_.isEmpty(),
              language_, !other.language_.isEmpty(), other.language_);
          // Only a merge combines the bit fields; other visitors leave bitField0_ as it was.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }          return this;
        }
        // Reads tags until the input ends, assigning into this instance as it goes. A string seen
        // twice ends with its last value, while a second center entry is merged into the first.
        case 2: {
          // parse fields from the input stream
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag packs field number and wire type as number << 3 | type; readTag returns 0
              // when no input remains, which ends the loop through case 0.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 is field 1 with wire type 2 (1 << 3 | 2): the query string, length-prefixed.
                case 10: {
                  // Throws InvalidProtocolBufferException for bytes that are not valid UTF-8,
                  // which the catch below turns into a RuntimeException.
                  String s = input.readStringRequireUtf8();

                  query_ = s;
                  break;
                }
                // 18 is field 2, type 2: an embedded point. If a center was already read, the new
                // one is merged into a builder of the old one, so two partial center entries
                // combine rather than the later one replacing the first.
                case 18: {
                  GeometryOuterClass.Point.Builder subBuilder = null;
                  if (center_ != null) {
                    subBuilder = center_.toBuilder();
                  }
                  // readMessage reads the length prefix and parses exactly that many bytes as a
                  // Point.
                  center_ = input.readMessage(GeometryOuterClass.Point.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(center_);
                    // buildPartial finishes the merged point without an initialization check.
                    center_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 26 is field 3, type 2: the country code string.
                case 26: {
                  String s = input.readStringRequireUtf8();

                  countryCode_ = s;
                  break;
                }
                // 32 is field 4, type 0: one unpacked varint per tag. The number is stored as
                // read, with no check against the enum, so 9 is kept as 9.
                case 32: {
                  // Parsing appends to the list, so the list must first be made modifiable in the
                  // same way the setters do it.
                  if (!resultType_.isModifiable()) {
                    resultType_ = GeneratedMessageLite.mutableCopy(resultType_);
                  }
                  Internal.IntList list = resultType_;
                  int rawValue = input.readInt32();
                  list.addInt(rawValue);
                  break;
                }
                case 34: {
                  // packed encoding: read values up to the pushed length limit
                  if (!resultType_.isModifiable()) {
                    resultType_ = GeneratedMessageLite.mutableCopy(resultType_);
                  }
                  // The length prefix bounds the packed run, and pushLimit returns the previous
                  // limit for later restoring. For example, tag 34 followed by length 2 and the
                  // bytes 1 and 2 appends the numbers 1 and 2.
                  int oldLimit = input.pushLimit(input.readInt32());
                  while (input.getBytesUntilLimit() > 0) {
                    Internal.IntList list = resultType_;
                    int rawValue = input.readInt32();
                    list.addInt(rawValue);
                  }
                  // Restores the outer limit so the loop can read the fields that follow the
                  // packed run.
                  input.popLimit(oldLimit);
                  break;
                }
                // 42 is field 5, type 2: the language string.
                case 42: {
                  String s = input.readStringRequireUtf8();

                  language_ = s;
                  break;
                }
                // Any other tag, including a known field number with an unexpected wire type, is
                // skipped and its data discarded; skipField returns false for an end-group tag,
                // which also stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Rethrown unchecked because dynamicMethod declares no checked exceptions; the
            // original exception stays attached as the cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // A plain IOException becomes an InvalidProtocolBufferException that carries only its
            // message text, so the original exception and its stack trace are not kept.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
          // The parsed values were written into this instance; the branch returns the shared
          // default instance.
          return DEFAULT_INSTANCE;
        }
        // Freezes the result-type list, so later writes through the setters must copy it; the
        // strings are already immutable and the center is a separate message object.
        case 3: {
          resultType_.makeImmutable();
          return null;
        }
        // A blank instance with every field at its initial value, which the runtime fills when it
        // parses.
        case 4: {
          return new GeocodeRequest();
        }
        // Creates a builder for the runtime; the private constructor can be called here because
        // this branch is inside the enclosing class.
        case 5: {
          return new Builder();
        }
        // Returns the shared default, the same object as ordinal 0.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking. The unlocked read of the volatile PARSER avoids synchronizing
        // once the parser exists, and the second check inside the lock keeps two threads from each
        // creating one.
        case 7: {
          if (PARSER == null) {    synchronized (GeocodeRequest.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Ordinals beyond 7 are not handled by this class.
        default:
          throw new UnsupportedOperationException();
      }
    }
    /**
     * Writes fields in ascending number order and skips empty strings and an unset center,
     * matching what getSerializedSize counts. It first calls getSerializedSize so the size is
     * computed and cached before any bytes are written.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // An empty query writes nothing, so a query set to "" and an unset one produce identical
      // bytes.
      if (!query_.isEmpty()) {
        output.writeString(1, getQuery());
      }
      // A center explicitly set to an all-default point is still written, as a zero-length entry,
      // because only null is skipped.
      if (center_ != null) {
        output.writeMessage(2, getCenter());
      }
      if (!countryCode_.isEmpty()) {
        output.writeString(3, getCountryCode());
      }
      // Each entry gets its own tag 32 varint, the unpacked form. The parser accepts both this
      // form and the packed tag 34, and entries equal to 0 are written like any other.
      for (int i = 0; i < resultType_.size(); i++) {
        output.writeInt32(4, resultType_.getInt(i));
      }
      if (!language_.isEmpty()) {
        output.writeString(5, getLanguage());
      }
    }

    /**
     * Caches its result in memoizedSerializedSize, where -1 means not yet computed; later calls
     * return the cached number without looking at the fields again.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // computeStringSize counts the tag, the length prefix and the UTF-8 bytes, so a query "abc"
      // adds 1 + 1 + 3 = 5 bytes.
      if (!query_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getQuery());
      }
      if (center_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getCenter());
      }
      if (!countryCode_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getCountryCode());
      }
      {
        // Sums the varint lengths of the raw numbers: the stored list [1, 300] gives 1 + 2 = 3
        // bytes, and a negative number such as -1 takes 10.
        int dataSize = 0;
        for (int i = 0; i < resultType_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(resultType_.getInt(i));
        }
        size += dataSize;
        // Adds one tag byte per entry, because tag 32 is below 128 and fits in a single varint
        // byte; for [1, 300] the total is 3 + 2 = 5. This matches the unpacked form that writeTo
        // uses.
        size += 1 * resultType_.size();
      }
      if (!language_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getLanguage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Shared, frozen, all-default request; it can be read freely, and builders copy it before
     * writing.
     */
    public static GeocodeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Gets the parser through the runtime, which reaches ordinal 7 of dynamicMethod and so the
     * lazily created PARSER below.
     */
    public static Parser<GeocodeRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Created on first use by dynamicMethod and shared by all callers; volatile so that other
     * threads see a fully constructed parser.
     */
    public static volatile Parser<GeocodeRequest> PARSER;
    /**
     * Constructed during class initialization and frozen by the static block below as part of that
     * same initialization.
     */
    public static final GeocodeRequest DEFAULT_INSTANCE = new GeocodeRequest();
    static {
      // Freezes the default's list, so every mutator that starts from the default must copy the
      // list first.
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

  /**
   * Read view shared by GeocodeResponse and its Builder, exposing the result list as a whole, by
   * index and as a count.
   */
  public interface GeocodeResponseOrBuilder extends
      MessageLiteOrBuilder {

    List<GeocodeResult> 
        getResultList();
    GeocodeResult getResult(int index);
    int getResultCount();
  }
  /**
   * Response message whose only field is an ordered list of results in field 1; it has no bit
   * field, so merging touches only that list.
   */
  public  static final class GeocodeResponse extends
      GeneratedMessageLite<
          GeocodeResponse, GeocodeResponse.Builder> implements
      GeocodeResponseOrBuilder {

    /**
     * Field 1; each result is written under tag 1 << 3 | 2 = 10.
     */
    public static final int RESULT_FIELD_NUMBER = 1;
    /**
     * Results in wire order. The list starts as the shared immutable empty list and is copied on
     * the first write through ensureResultIsMutable.
     */
    public Internal.ProtobufList<GeocodeResult> result_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Returns the internal list itself; on a built message it is frozen, and the Builder hands out
     * an unmodifiable view instead.
     */
    public List<GeocodeResult> getResultList() {
      return result_;
    }
    /**
     * The same list object, typed as OrBuilder elements for callers that only read.
     */
    public List<? extends GeocodeResultOrBuilder> 
        getResultOrBuilderList() {
      return result_;
    }
    @Override
    public int getResultCount() {
      return result_.size();
    }
    @Override
    public GeocodeResult getResult(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to size-1, per the List contract.
      return result_.get(index);
    }
    public GeocodeResultOrBuilder getResultOrBuilder(
        int index) {
      return result_.get(index);
    }
    /**
     * Same copy-on-first-write rule as the request's result kinds: a frozen or shared list is
     * replaced by a modifiable copy before any change.
     */
    private void ensureResultIsMutable() {
      Internal.ProtobufList<GeocodeResult> tmp = result_;
      if (!tmp.isModifiable()) {
        result_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * Replaces the element at an existing index; null is refused before the list is copied.
     */
    private void setResult(
        int index, GeocodeResult value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultIsMutable();
      result_.set(index, value);
    }
    /**
     * Builds the value at once, so later changes to builderForValue do not affect the stored
     * result.
     */
    private void setResult(
        int index, GeocodeResult.Builder builderForValue) {
      ensureResultIsMutable();
      result_.set(index, builderForValue.build());
    }
    private void addResult(GeocodeResult value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultIsMutable();
      result_.add(value);
    }
    /**
     * Inserts at index and shifts later results up by one, so inserting X at 0 into [A, B] gives
     * [X, A, B]; index may equal the size, which appends.
     */
    private void addResult(
        int index, GeocodeResult value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultIsMutable();
      result_.add(index, value);
    }
    private void addResult(
        GeocodeResult.Builder builderForValue) {
      ensureResultIsMutable();
      result_.add(builderForValue.build());
    }
    private void addResult(
        int index, GeocodeResult.Builder builderForValue) {
      ensureResultIsMutable();
      result_.add(index, builderForValue.build());
    }
    /**
     * Appends all values in iteration order through the runtime helper.
     */
    private void addAllResult(
        Iterable<? extends GeocodeResult> values) {
      ensureResultIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, result_);
    }
    /**
     * Swaps in the shared empty list and leaves any previously shared list untouched.
     */
    private void clearResult() {
      result_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * Removes one result and shifts later ones down; an index outside the list throws.
     */
    private void removeResult(int index) {
      ensureResultIsMutable();
      result_.remove(index);
    }

    /**
     * These parsing entry points work like those of GeocodeRequest, with this class's
     * DEFAULT_INSTANCE as template; each result is parsed as a nested message.
     */
    public static GeocodeResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeocodeResponse parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeocodeResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeocodeResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeocodeResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeocodeResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed variant for streams that carry several responses; it returns null at end of
     * stream.
     */
    public static GeocodeResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GeocodeResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeocodeResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeocodeResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder seeded from the frozen default; its first write copies it.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Default merged with prototype. Merging concatenates lists onto the empty default list, so
     * the builder starts with exactly prototype's results.
     */
    public static Builder newBuilder(GeocodeResponse prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Mutable front end for GeocodeResponse; every mutator copies the held instance first and
     * returns this for chaining.
     */
    public  static final class Builder extends
        GeneratedMessageLite.Builder<
          GeocodeResponse, Builder> implements
        GeocodeResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Read-only view over the held instance's list, so entries change only through the builder's
       * setters.
       */
      @Override
      public List<GeocodeResult> getResultList() {
        return Collections.unmodifiableList(
            instance.getResultList());
      }
      @Override
      public int getResultCount() {
        return instance.getResultCount();
      }
      @Override
      public GeocodeResult getResult(int index) {
        return instance.getResult(index);
      }
      public Builder setResult(
          int index, GeocodeResult value) {
        copyOnWrite();
        instance.setResult(index, value);
        return this;
      }
      public Builder setResult(
          int index, GeocodeResult.Builder builderForValue) {
        copyOnWrite();
        instance.setResult(index, builderForValue);
        return this;
      }
      /**
       * Appends one result, after copying the builder's instance if it is shared with a built
       * message.
       */
      public Builder addResult(GeocodeResult value) {
        copyOnWrite();
        instance.addResult(value);
        return this;
      }
      public Builder addResult(
          int index, GeocodeResult value) {
        copyOnWrite();
        instance.addResult(index, value);
        return this;
      }
      public Builder addResult(
          GeocodeResult.Builder builderForValue) {
        copyOnWrite();
        instance.addResult(builderForValue);
        return this;
      }
      /**
       * Inserts a result built from builderForValue at index and shifts later entries up.
       */
      public Builder addResult(
          int index, GeocodeResult.Builder builderForValue) {
        copyOnWrite();
        instance.addResult(index, builderForValue);
        return this;
      }
      public Builder addAllResult(
          Iterable<? extends GeocodeResult> values) {
        copyOnWrite();
        instance.addAllResult(values);
        return this;
      }
      public Builder clearResult() {
        copyOnWrite();
        instance.clearResult();
        return this;
      }
      /**
       * Removes the result at index; an index outside the list throws after the instance has been
       * copied.
       */
      public Builder removeResult(int index) {
        copyOnWrite();
        instance.removeResult(index);
        return this;
      }
    }
    /**
     * Same ordinal dispatch as the request's dynamicMethod, over this message's single list field.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          // merge the fields of another instance through the visitor
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          GeocodeResponse other = (GeocodeResponse) arg1;
          // With the merge visitor the two result lists are concatenated, this one's first, so [A]
          // merged with [B] gives [A, B].
          result_= visitor.visitList(
              result_, other.result_);
          return this;
        }
        case 2: {
          // parse fields from the input stream
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // The loop ends when readTag returns 0; every tag other than 10 is skipped.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 is field 1, type 2: one nested result per tag, appended in wire order, so
                // three such entries give three results.
                case 10: {
                  if (!result_.isModifiable()) {
                    result_ = GeneratedMessageLite.mutableCopy(result_);
                  }
                  result_.add(
                      input.readMessage(GeocodeResult.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown fields are read past and discarded; an end-group tag ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped unchecked, with the original exception kept as the cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Only the message text of the IOException is carried over.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
          return DEFAULT_INSTANCE;
        }
        // Freezes the result list, so a built response cannot gain or lose entries without first
        // being copied.
        case 3: {
          result_.makeImmutable();
          return null;
        }
        case 4: {
          return new GeocodeResponse();
        }
        case 5: {
          return new Builder();
        }
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 7: {
          // Creates the shared parser lazily, using double-checked locking on the class object.
          if (PARSER == null) {    synchronized (GeocodeResponse.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    /**
     * Writes each result as field 1 in list order. An empty list writes nothing, so an empty
     * response is zero bytes long.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < result_.size(); i++) {
        output.writeMessage(1, result_.get(i));
      }
    }

    /**
     * Sums each result's tag, length prefix and body, and returns the cached total on later calls.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // For a result whose body is 20 bytes, computeMessageSize gives 1 tag byte + 1 length byte +
      // 20 = 22 bytes.
      for (int i = 0; i < result_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, result_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static GeocodeResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<GeocodeResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Shared parser, created on first request by ordinal 7 of dynamicMethod.
     */
    public static volatile Parser<GeocodeResponse> PARSER;
    /**
     * Frozen all-default response, used as parsing template and builder seed.
     */
    public static final GeocodeResponse DEFAULT_INSTANCE = new GeocodeResponse();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

  /**
   * Read view shared by ExtendedDataRequest and its Builder, covering its two strings.
   */
  public interface ExtendedDataRequestOrBuilder extends
      MessageLiteOrBuilder {

    String getExtendedDataId();
    com.google.protobuf.ByteString
        getExtendedDataIdBytes();

    String getLanguage();
    com.google.protobuf.ByteString
        getLanguageBytes();
  }
  /**
   * Request made of two strings: the extended-data id in field 1 and a language in field 2. It has
   * no lists or nested messages, so its freeze step has nothing to do.
   */
  public  static final class ExtendedDataRequest extends
      GeneratedMessageLite<
          ExtendedDataRequest, ExtendedDataRequest.Builder> implements
      ExtendedDataRequestOrBuilder {

    public static final int EXTENDED_DATA_ID_FIELD_NUMBER = 1;
    /**
     * Text of field 1. An empty value is omitted on write and never overwrites a non-empty one
     * during merge.
     */
    public String extendedDataId_ = "";
    public String getExtendedDataId() {
      return extendedDataId_;
    }
    public com.google.protobuf.ByteString
        getExtendedDataIdBytes() {
      // Returns a new UTF-8 ByteString on every call.
      return com.google.protobuf.ByteString.copyFromUtf8(extendedDataId_);
    }
    private void setExtendedDataId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      extendedDataId_ = value;
    }
    private void clearExtendedDataId() {

      extendedDataId_ = getDefaultInstance().getExtendedDataId();
    }
    private void setExtendedDataIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects malformed UTF-8 before assigning, so the old id stays in place.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      extendedDataId_ = value.toStringUtf8();
    }

    /**
     * Field 2 here, whereas the language of GeocodeRequest is field 5.
     */
    public static final int LANGUAGE_FIELD_NUMBER = 2;
    public String language_ = "";
    public String getLanguage() {
      return language_;
    }
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }
    private void setLanguage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      language_ = value;
    }
    private void clearLanguage() {

      // Resets to the empty default, which writeTo leaves out.
      language_ = getDefaultInstance().getLanguage();
    }
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      language_ = value.toStringUtf8();
    }

    /**
     * The same parsing entry points as the other messages, with this class's DEFAULT_INSTANCE as
     * template.
     */
    public static ExtendedDataRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtendedDataRequest parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtendedDataRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtendedDataRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtendedDataRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExtendedDataRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExtendedDataRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ExtendedDataRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExtendedDataRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExtendedDataRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder seeded from the frozen default instance.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges prototype, so the builder begins with prototype's two
     * strings.
     */
    public static Builder newBuilder(ExtendedDataRequest prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder for ExtendedDataRequest; it copies the held instance before each change and returns
     * this for chaining.
     */
    public  static final class Builder extends
        GeneratedMessageLite.Builder<
          ExtendedDataRequest, Builder> implements
        ExtendedDataRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getExtendedDataId() {
        return instance.getExtendedDataId();
      }
      @Override
      public com.google.protobuf.ByteString
          getExtendedDataIdBytes() {
        return instance.getExtendedDataIdBytes();
      }
      /**
       * copyOnWrite runs before the null check inside the instance setter, so a null id still
       * leaves the builder holding its own copy.
       */
      public Builder setExtendedDataId(
          String value) {
        copyOnWrite();
        instance.setExtendedDataId(value);
        return this;
      }
      public Builder clearExtendedDataId() {
        copyOnWrite();
        instance.clearExtendedDataId();
        return this;
      }
      public Builder setExtendedDataIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtendedDataIdBytes(value);
        return this;
      }

      @Override
      public String getLanguage() {
        return instance.getLanguage();
      }
      @Override
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      public Builder setLanguage(
          String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }
    }
    /**
     * Ordinal dispatch as in the other messages, over two string fields.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          // merge the fields of another instance through the visitor
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          ExtendedDataRequest other = (ExtendedDataRequest) arg1;
          // With the merge visitor a non-empty id from other replaces this one, while an empty one
          // leaves it, so "x" merged with "" stays "x".
          extendedDataId_ = visitor.visitString(!extendedDataId_.isEmpty(),
              extendedDataId_, !other.extendedDataId_.isEmpty(), other.extendedDataId_);
          // The same non-empty-wins rule applies to the language.
          language_ = visitor.visitString(!language_.isEmpty(),
              language_, !other.language_.isEmpty(), other.language_);
          return this;
        }
        case 2: {
          // parse fields from the input stream
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 is field 1, type 2: the extended-data id.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  extendedDataId_ = s;
                  break;
                }
                // 18 here is field 2, type 2, the language string. The same tag number holds a
                // point in GeocodeRequest, since a tag encodes only field number and wire type.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  language_ = s;
                  break;
                }
                default: {
                  // Unknown tags are skipped and discarded; an end-group tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped unchecked, with the original exception as cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Only the message text of the IOException survives the conversion.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
          return DEFAULT_INSTANCE;
        }
        // No lists or nested messages here, so nothing needs freezing.
        case 3: {
          return null;
        }
        case 4: {
          return new ExtendedDataRequest();
        }
        case 5: {
          return new Builder();
        }
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 7: {
          // Lazily creates the shared parser under the class lock.
          if (PARSER == null) {    synchronized (ExtendedDataRequest.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    /**
     * Both fields are left out when empty, so a request with both strings empty serializes to zero
     * bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!extendedDataId_.isEmpty()) {
        output.writeString(1, getExtendedDataId());
      }
      if (!language_.isEmpty()) {
        output.writeString(2, getLanguage());
      }
    }

    /**
     * Cached after the first call; for an id "ab" and no language the size is 1 tag byte + 1
     * length byte + 2 = 4.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!extendedDataId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getExtendedDataId());
      }
      if (!language_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getLanguage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ExtendedDataRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ExtendedDataRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Shared parser, created on first request.
     */
    public static volatile Parser<ExtendedDataRequest> PARSER;
    /**
     * Frozen all-default request, used as template and builder seed.
     */
    public static final ExtendedDataRequest DEFAULT_INSTANCE = new ExtendedDataRequest();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

  /**
   * Read view shared by GeocodeResult and its Builder, covering all nine fields.
   */
  public interface GeocodeResultOrBuilder extends
      MessageLiteOrBuilder {

    String getId();
    com.google.protobuf.ByteString
        getIdBytes();

    String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();

    String getAddress();
    com.google.protobuf.ByteString
        getAddressBytes();

    int getResultTypeValue();
    ResultType getResultType();

    String getExtendedDataId();
    com.google.protobuf.ByteString
        getExtendedDataIdBytes();

    boolean hasCenter();
    GeometryOuterClass.Point getCenter();

    boolean hasAddressFields();
    Common.Address getAddressFields();

    boolean hasDistance();
    DoubleValue getDistance();

    List<CategoryOuterClass.Category> 
        getMainCategoriesList();
    CategoryOuterClass.Category getMainCategories(int index);
    int getMainCategoriesCount();
  }
  /**
   * One search result, with fields numbered 1 to 9: three strings, a result kind, an extended-data
   * id, three optional nested messages and a list of categories. Unset nested messages are null
   * and read as their defaults, while the strings and the kind use empty or 0 to mean "not set".
   */
  public  static final class GeocodeResult extends
      GeneratedMessageLite<
          GeocodeResult, GeocodeResult.Builder> implements
      GeocodeResultOrBuilder {
    /**
     * Combined by OR in the merge branch of dynamicMethod.
     */
    public int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Field 1. Empty values are not written and do not overwrite during merge.
     */
    public String id_ = "";
    public String getId() {
      return id_;
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    private void setId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      id_ = value;
    }
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      id_ = value.toStringUtf8();
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    /**
     * Field 2, under the same empty-means-absent rule as id_.
     */
    public String title_ = "";
    public String getTitle() {
      return title_;
    }
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    private void setTitle(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      title_ = value;
    }
    private void clearTitle() {

      title_ = getDefaultInstance().getTitle();
    }
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      title_ = value.toStringUtf8();
    }

    public static final int ADDRESS_FIELD_NUMBER = 3;
    /**
     * Field 3, the address as one line of text; the structured form is addressFields_ in field 7.
     */
    public String address_ = "";
    public String getAddress() {
      return address_;
    }
    public com.google.protobuf.ByteString
        getAddressBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(address_);
    }
    private void setAddress(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      address_ = value;
    }
    private void clearAddress() {

      address_ = getDefaultInstance().getAddress();
    }
    private void setAddressBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      address_ = value.toStringUtf8();
    }

    public static final int RESULT_TYPE_FIELD_NUMBER = 4;
    /**
     * Raw number of field 4, 0 by default. Any int may be stored, and 0 is not written, so
     * RESULT_TYPE_UNKNOWN and "unset" look the same on the wire.
     */
    public int resultType_;
    @Override
    public int getResultTypeValue() {
      return resultType_;
    }
    @Override
    public ResultType getResultType() {
      // Stored numbers outside 0 to 2 read as UNRECOGNIZED; getResultTypeValue still returns the
      // raw number.
      ResultType result = ResultType.forNumber(resultType_);
      return result == null ? ResultType.UNRECOGNIZED : result;
    }
    /**
     * Stores any int unchecked; for example, 7 is kept and written as 7.
     */
    private void setResultTypeValue(int value) {
      resultType_ = value;
    }
    /**
     * Stores the constant's number; UNRECOGNIZED stores -1, which writeTo emits because it differs
     * from 0.
     */
    private void setResultType(ResultType value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      resultType_ = value.getNumber();
    }
    /**
     * 0 is RESULT_TYPE_UNKNOWN's number, which writeTo and getSerializedSize skip.
     */
    private void clearResultType() {
      
      resultType_ = 0;
    }

    public static final int EXTENDED_DATA_ID_FIELD_NUMBER = 5;
    /**
     * Field 5: the id of the extra data for this result, the value an ExtendedDataRequest carries
     * in its field 1; empty means absent on the wire.
     */
    public String extendedDataId_ = "";
    @Override
    public String getExtendedDataId() {
      return extendedDataId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getExtendedDataIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extendedDataId_);
    }
    private void setExtendedDataId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      extendedDataId_ = value;
    }
    private void clearExtendedDataId() {

      extendedDataId_ = getDefaultInstance().getExtendedDataId();
    }
    private void setExtendedDataIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      extendedDataId_ = value.toStringUtf8();
    }

    public static final int CENTER_FIELD_NUMBER = 6;
    /**
     * Field 6. Null means unset, and getCenter returns the default point in that case.
     */
    public GeometryOuterClass.Point center_;
    @Override
    public boolean hasCenter() {
      return center_ != null;
    }
    @Override
    public GeometryOuterClass.Point getCenter() {
      return center_ == null ? GeometryOuterClass.Point.getDefaultInstance() : center_;
    }
    private void setCenter(GeometryOuterClass.Point value) {
      if (value == null) {
    throw new NullPointerException();
  }
  center_ = value;
      
      }
    private void setCenter(
        GeometryOuterClass.Point.Builder builderForValue) {
      center_ = builderForValue.build();
      
    }
    /**
     * Merges value into an existing non-default center field by field. If center_ is null, or is
     * the default object itself (a deliberate reference comparison, hence the suppression), value
     * replaces it.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCenter(GeometryOuterClass.Point value) {
      if (center_ != null &&
          center_ != GeometryOuterClass.Point.getDefaultInstance()) {
        center_ =
          GeometryOuterClass.Point.newBuilder(center_).mergeFrom(value).buildPartial();
      } else {
        center_ = value;
      }
      
    }
    /**
     * Sets center_ back to null, so hasCenter is false and field 6 is not written.
     */
    private void clearCenter() {  center_ = null;
      
    }

    public static final int ADDRESS_FIELDS_FIELD_NUMBER = 7;
    /**
     * Field 7, the structured address. Null means unset, and getAddressFields substitutes the
     * default Address.
     */
    public Common.Address addressFields_;
    @Override
    public boolean hasAddressFields() {
      return addressFields_ != null;
    }
    @Override
    public Common.Address getAddressFields() {
      return addressFields_ == null ? Common.Address.getDefaultInstance() : addressFields_;
    }
    private void setAddressFields(Common.Address value) {
      if (value == null) {
    throw new NullPointerException();
  }
  addressFields_ = value;
      
      }
    private void setAddressFields(
        Common.Address.Builder builderForValue) {
      addressFields_ = builderForValue.build();
      
    }
    /**
     * Same merge rule as the center: a field-wise merge into a present non-default address, plain
     * replacement otherwise.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeAddressFields(Common.Address value) {
      if (addressFields_ != null &&
          addressFields_ != Common.Address.getDefaultInstance()) {
        addressFields_ =
          Common.Address.newBuilder(addressFields_).mergeFrom(value).buildPartial();
      } else {
        addressFields_ = value;
      }
      
    }
    private void clearAddressFields() {  addressFields_ = null;
      
    }

    public static final int DISTANCE_FIELD_NUMBER = 8;
    /**
     * Field 8, a wrapped double. An unset distance (null) differs from a set distance of 0.0,
     * which hasDistance reports as present and writeTo emits.
     */
    public DoubleValue distance_;
    @Override
    public boolean hasDistance() {
      return distance_ != null;
    }
    @Override
    public DoubleValue getDistance() {
      // An unset distance reads as the default wrapper, whose value is 0.0; check hasDistance to
      // tell the two apart.
      return distance_ == null ? DoubleValue.getDefaultInstance() : distance_;
    }
    private void setDistance(DoubleValue value) {
      if (value == null) {
    throw new NullPointerException();
  }
  distance_ = value;
      
      }
    private void setDistance(
        DoubleValue.Builder builderForValue) {
      distance_ = builderForValue.build();
      
    }
    /**
     * Merges into an existing non-default distance through a fresh builder that takes distance_
     * and then value; otherwise value replaces distance_.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeDistance(DoubleValue value) {
      if (distance_ != null &&
          distance_ != DoubleValue.getDefaultInstance()) {
        distance_ =
          ((DoubleValue.Builder) DoubleValue.getDefaultInstance().toBuilder()).mergeFrom(distance_).mergeFrom(value).buildPartial();
      } else {
        distance_ = value;
      }
      
    }
    /**
     * Sets distance_ back to null, so field 8 is not written.
     */
    private void clearDistance() {  distance_ = null;
      
    }

    public static final int MAIN_CATEGORIES_FIELD_NUMBER = 9;
    /**
     * Field 9, the categories in wire order. The list starts as the shared frozen empty list and
     * is copied on the first write.
     */
    public Internal.ProtobufList<CategoryOuterClass.Category> mainCategories_ = GeneratedMessageLite.emptyProtobufList();
    @Override
    public List<CategoryOuterClass.Category> getMainCategoriesList() {
      // Returns the internal list directly; the Builder wraps it read-only.
      return mainCategories_;
    }
    public List<? extends CategoryOuterClass.CategoryOrBuilder> 
        getMainCategoriesOrBuilderList() {
      return mainCategories_;
    }
    @Override
    public int getMainCategoriesCount() {
      return mainCategories_.size();
    }
    @Override
    public CategoryOuterClass.Category getMainCategories(int index) {
      return mainCategories_.get(index);
    }
    public CategoryOuterClass.CategoryOrBuilder getMainCategoriesOrBuilder(
        int index) {
      return mainCategories_.get(index);
    }
    /**
     * Copy-on-first-write guard run by every category mutator before it changes the list.
     */
    private void ensureMainCategoriesIsMutable() {
      Internal.ProtobufList<CategoryOuterClass.Category> tmp = mainCategories_;
      if (!tmp.isModifiable()) {
        mainCategories_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * Replaces the category at an existing index after refusing null.
     */
    private void setMainCategories(
        int index, CategoryOuterClass.Category value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMainCategoriesIsMutable();
      mainCategories_.set(index, value);
    }
    private void setMainCategories(
        int index, CategoryOuterClass.Category.Builder builderForValue) {
      ensureMainCategoriesIsMutable();
      mainCategories_.set(index, builderForValue.build());
    }
    private void addMainCategories(CategoryOuterClass.Category value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMainCategoriesIsMutable();
      mainCategories_.add(value);
    }
    /**
     * Inserts at index and shifts later entries, so inserting C at 1 into [A, B] gives [A, C, B].
     */
    private void addMainCategories(
        int index, CategoryOuterClass.Category value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMainCategoriesIsMutable();
      mainCategories_.add(index, value);
    }
    private void addMainCategories(
        CategoryOuterClass.Category.Builder builderForValue) {
      ensureMainCategoriesIsMutable();
      mainCategories_.add(builderForValue.build());
    }
    private void addMainCategories(
        int index, CategoryOuterClass.Category.Builder builderForValue) {
      ensureMainCategoriesIsMutable();
      mainCategories_.add(index, builderForValue.build());
    }
    /**
     * Appends values in iteration order through the runtime helper.
     */
    private void addAllMainCategories(
        Iterable<? extends CategoryOuterClass.Category> values) {
      ensureMainCategoriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, mainCategories_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place.
     */
    private void clearMainCategories() {
      mainCategories_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * Removes at index and shifts later entries down; a bad index throws.
     */
    private void removeMainCategories(int index) {
      ensureMainCategoriesIsMutable();
      mainCategories_.remove(index);
    }

    /**
     * Parsing entry points as for the other messages, with this class's DEFAULT_INSTANCE as
     * template.
     */
    public static GeocodeResult parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeocodeResult parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeocodeResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeocodeResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeocodeResult parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeocodeResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeocodeResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GeocodeResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeocodeResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeocodeResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder seeded from the frozen default.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Default merged with prototype, which copies prototype's strings, kind, nested messages and
     * categories into the builder.
     */
    public static Builder newBuilder(GeocodeResult prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder for GeocodeResult; every mutator copies the held instance first and returns this.
     */
    public  static final class Builder extends
        GeneratedMessageLite.Builder<
          GeocodeResult, Builder> implements
        GeocodeResultOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getId() {
        return instance.getId();
      }
      @Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      @Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      @Override
      public String getAddress() {
        return instance.getAddress();
      }
      @Override
      public com.google.protobuf.ByteString
          getAddressBytes() {
        return instance.getAddressBytes();
      }
      public Builder setAddress(
          String value) {
        copyOnWrite();
        instance.setAddress(value);
        return this;
      }
      public Builder clearAddress() {
        copyOnWrite();
        instance.clearAddress();
        return this;
      }
      public Builder setAddressBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAddressBytes(value);
        return this;
      }

      @Override
      public int getResultTypeValue() {
        return instance.getResultTypeValue();
      }
      /**
       * Accepts raw numbers outside the enum, which getResultType then reports as UNRECOGNIZED.
       */
      public Builder setResultTypeValue(int value) {
        copyOnWrite();
        instance.setResultTypeValue(value);
        return this;
      }
      @Override
      public ResultType getResultType() {
        return instance.getResultType();
      }
      /**
       * A null value throws after the instance has been copied, and the field keeps its previous
       * number.
       */
      public Builder setResultType(ResultType value) {
        copyOnWrite();
        instance.setResultType(value);
        return this;
      }
      public Builder clearResultType() {
        copyOnWrite();
        instance.clearResultType();
        return this;
      }

      @Override
      public String getExtendedDataId() {
        return instance.getExtendedDataId();
      }
      @Override
      public com.google.protobuf.ByteString
          getExtendedDataIdBytes() {
        return instance.getExtendedDataIdBytes();
      }
      public Builder setExtendedDataId(
          String value) {
        copyOnWrite();
        instance.setExtendedDataId(value);
        return this;
      }
      public Builder clearExtendedDataId() {
        copyOnWrite();
        instance.clearExtendedDataId();
        return this;
      }
      public Builder setExtendedDataIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtendedDataIdBytes(value);
        return this;
      }

      @Override
      public boolean hasCenter() {
        return instance.hasCenter();
      }
      @Override
      public GeometryOuterClass.Point getCenter() {
        return instance.getCenter();
      }
      public Builder setCenter(GeometryOuterClass.Point value) {
        copyOnWrite();
        instance.setCenter(value);
        return this;
        }
      public Builder setCenter(
          GeometryOuterClass.Point.Builder builderForValue) {
        copyOnWrite();
        instance.setCenter(builderForValue);
        return this;
      }
      /**
       * Uses the instance's merge rule: a field-wise merge into a present non-default center,
       * replacement otherwise.
       */
      public Builder mergeCenter(GeometryOuterClass.Point value) {
        copyOnWrite();
        instance.mergeCenter(value);
        return this;
      }
      public Builder clearCenter() { copyOnWrite();
        instance.clearCenter();
        return this;
      }

      @Override
      public boolean hasAddressFields() {
        return instance.hasAddressFields();
      }
      @Override
      public Common.Address getAddressFields() {
        return instance.getAddressFields();
      }
      public Builder setAddressFields(Common.Address value) {
        copyOnWrite();
        instance.setAddressFields(value);
        return this;
        }
      public Builder setAddressFields(
          Common.Address.Builder builderForValue) {
        copyOnWrite();
        instance.setAddressFields(builderForValue);
        return this;
      }
      /**
       * Same merge rule, applied to the structured address.
       */
      public Builder mergeAddressFields(Common.Address value) {
        copyOnWrite();
        instance.mergeAddressFields(value);
        return this;
      }
      public Builder clearAddressFields() { copyOnWrite();
        instance.clearAddressFields();
        return this;
      }

      @Override
      public boolean hasDistance() {
        return instance.hasDistance();
      }
      @Override
      public DoubleValue getDistance() {
        return instance.getDistance();
      }
      public Builder setDistance(DoubleValue value) {
        copyOnWrite();
        instance.setDistance(value);
        return this;
        }
      public Builder setDistance(
          DoubleValue.Builder builderForValue) {
        copyOnWrite();
        instance.setDistance(builderForValue);
        return this;
      }
      /**
       * Merges into a present non-default distance, or stores value when none is set.
       */
      public Builder mergeDistance(DoubleValue value) {
        copyOnWrite();
        instance.mergeDistance(value);
        return this;
      }
      /**
       * Afterwards hasDistance is false and field 8 is not written.
       */
      public Builder clearDistance() { copyOnWrite();
        instance.clearDistance();
        return this;
      }

      /**
       * Read-only view over the held instance's categories.
       */
      @Override
      public List<CategoryOuterClass.Category> getMainCategoriesList() {
        return Collections.unmodifiableList(
            instance.getMainCategoriesList());
      }
      @Override
      public int getMainCategoriesCount() {
        return instance.getMainCategoriesCount();
      }
      @Override
      public CategoryOuterClass.Category getMainCategories(int index) {
        return instance.getMainCategories(index);
      }
      public Builder setMainCategories(
          int index, CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.setMainCategories(index, value);
        return this;
      }
      public Builder setMainCategories(
          int index, CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.setMainCategories(index, builderForValue);
        return this;
      }
      public Builder addMainCategories(CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.addMainCategories(value);
        return this;
      }
      public Builder addMainCategories(
          int index, CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.addMainCategories(index, value);
        return this;
      }
      public Builder addMainCategories(
          CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.addMainCategories(builderForValue);
        return this;
      }
      public Builder addMainCategories(
          int index, CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.addMainCategories(index, builderForValue);
        return this;
      }
      public Builder addAllMainCategories(
          Iterable<? extends CategoryOuterClass.Category> values) {
        copyOnWrite();
        instance.addAllMainCategories(values);
        return this;
      }
      public Builder clearMainCategories() {
        copyOnWrite();
        instance.clearMainCategories();
        return this;
      }
      public Builder removeMainCategories(int index) {
        copyOnWrite();
        instance.removeMainCategories(index);
        return this;
      }
    }
    /**
     * Ordinal dispatch as in the other messages, over nine fields.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          // merge the fields of another instance through the visitor
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          GeocodeResult other = (GeocodeResult) arg1;
          // Strings follow the non-empty-wins rule under the merge visitor: other's id replaces
          // this one only when other's is non-empty.
          id_ = visitor.visitString(!id_.isEmpty(),
              id_, !other.id_.isEmpty(), other.id_);
          title_ = visitor.visitString(!title_.isEmpty(),
              title_, !other.title_.isEmpty(), other.title_);
          address_ = visitor.visitString(!address_.isEmpty(),
              address_, !other.address_.isEmpty(), other.address_);
          // Zero counts as unset. With the merge visitor, this 1 and other 2 give 2, while this 1
          // and other 0 keep 1.
          resultType_ = visitor.visitInt(resultType_ != 0,
              resultType_, other.resultType_ != 0, other.resultType_);
          extendedDataId_ = visitor.visitString(!extendedDataId_.isEmpty(),
              extendedDataId_, !other.extendedDataId_.isEmpty(), other.extendedDataId_);
          // Nested messages merge field by field when both sides are set; otherwise the one that
          // is set is kept.
          center_ = visitor.visitMessage(center_, other.center_);
          addressFields_ = visitor.visitMessage(addressFields_, other.addressFields_);
          distance_ = visitor.visitMessage(distance_, other.distance_);
          // Categories are concatenated, this message's first.
          mainCategories_= visitor.visitList(
              mainCategories_, other.mainCategories_);
          // Only a merge ORs the bit fields together.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }          return this;
        }
        case 2: {
          // parse fields from the input stream
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // The loop ends when readTag returns 0.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2: the id, title and address
                // strings.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  address_ = s;
                  break;
                }
                // 32 is field 4, type 0; the number is stored as read, unknown values included.
                case 32: {
                  int rawValue = input.readInt32();

                  resultType_ = rawValue;
                  break;
                }
                // 42 is field 5: the extended-data id.
                case 42: {
                  String s = input.readStringRequireUtf8();

                  extendedDataId_ = s;
                  break;
                }
                // 50 is field 6 (6 << 3 | 2); a repeated center entry is merged into the one read
                // before it.
                case 50: {
                  GeometryOuterClass.Point.Builder subBuilder = null;
                  if (center_ != null) {
                    subBuilder = center_.toBuilder();
                  }
                  center_ = input.readMessage(GeometryOuterClass.Point.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(center_);
                    center_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 58 is field 7 (7 << 3 | 2); as with the center, a second address entry merges
                // into the first.
                case 58: {
                  Common.Address.Builder subBuilder = null;
                  if (addressFields_ != null) {
                    subBuilder = addressFields_.toBuilder();
                  }
                  addressFields_ = input.readMessage(Common.Address.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(addressFields_);
                    addressFields_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 66 is field 8 (8 << 3 | 2); the wrapper is parsed with the parser of the
                // DoubleValue default instance and merged in the same way.
                case 66: {
                  DoubleValue.Builder subBuilder = null;
                  if (distance_ != null) {
                    subBuilder = distance_.toBuilder();
                  }
                  distance_ = input.readMessage(DoubleValue.getDefaultInstance().getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(distance_);
                    distance_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 74 is field 9 (9 << 3 | 2); each entry appends one category after the list is
                // made modifiable.
                case 74: {
                  if (!mainCategories_.isModifiable()) {
                    mainCategories_ = GeneratedMessageLite.mutableCopy(mainCategories_);
                  }
                  mainCategories_.add(
                      input.readMessage(CategoryOuterClass.Category.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown tags are discarded; an end-group tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped unchecked, with the original exception as cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Only the message text of the IOException is kept.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
          return DEFAULT_INSTANCE;
        }
        // Freezes the category list; the three nested messages are separate objects and the
        // strings are immutable.
        case 3: {
          mainCategories_.makeImmutable();
          return null;
        }
        case 4: {
          return new GeocodeResult();
        }
        case 5: {
          return new Builder();
        }
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 7: {
          // Lazily creates the shared parser with double-checked locking.
          if (PARSER == null) {    synchronized (GeocodeResult.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    /**
     * Writes fields 1 to 9 in order, skipping empty strings, a zero kind and null nested messages;
     * categories are written one entry each.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!id_.isEmpty()) {
        output.writeString(1, getId());
      }
      if (!title_.isEmpty()) {
        output.writeString(2, getTitle());
      }
      if (!address_.isEmpty()) {
        output.writeString(3, getAddress());
      }
      // A kind of 0 is left out; any other stored number, including -1 for UNRECOGNIZED, is
      // written.
      if (resultType_ != ResultType.RESULT_TYPE_UNKNOWN.getNumber()) {
        output.writeInt32(4, resultType_);
      }
      if (!extendedDataId_.isEmpty()) {
        output.writeString(5, getExtendedDataId());
      }
      if (center_ != null) {
        output.writeMessage(6, getCenter());
      }
      // An address set to an all-default Address is still written, since only null is skipped.
      if (addressFields_ != null) {
        output.writeMessage(7, getAddressFields());
      }
      if (distance_ != null) {
        output.writeMessage(8, getDistance());
      }
      for (int i = 0; i < mainCategories_.size(); i++) {
        output.writeMessage(9, mainCategories_.get(i));
      }
    }

    /**
     * Cached after the first call; -1 marks "not computed".
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!id_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTitle());
      }
      if (!address_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getAddress());
      }
      // Enum size is the tag byte plus the varint of the number: kind 2 costs 1 + 1 = 2 bytes, and
      // -1 costs 1 + 10 = 11.
      if (resultType_ != ResultType.RESULT_TYPE_UNKNOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, resultType_);
      }
      if (!extendedDataId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getExtendedDataId());
      }
      if (center_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getCenter());
      }
      if (addressFields_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getAddressFields());
      }
      if (distance_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getDistance());
      }
      // Each category adds its tag, length prefix and body.
      for (int i = 0; i < mainCategories_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, mainCategories_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static GeocodeResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<GeocodeResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Shared parser, created on first request.
     */
    public static volatile Parser<GeocodeResult> PARSER;
    /**
     * Frozen all-default result, used as template and builder seed.
     */
    public static final GeocodeResult DEFAULT_INSTANCE = new GeocodeResult();
    static {
      // Freezes the default's category list during class initialization.
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

  /**
   * Read view for ExtendedDataResponse and its Builder: the optional address plus the category
   * list.
   */
  public interface ExtendedDataResponseOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasAddressFields();
    Common.Address getAddressFields();

    List<CategoryOuterClass.Category> 
        getCategoryList();
    CategoryOuterClass.Category getCategory(int index);
    int getCategoryCount();
  }
  /**
   * Extra data for one result: an optional structured address in field 1 and a list of categories
   * in field 2.
   */
  public  static final class ExtendedDataResponse extends
      GeneratedMessageLite<
          ExtendedDataResponse, ExtendedDataResponse.Builder> implements
      ExtendedDataResponseOrBuilder {
    /**
     * Combined by OR during a merge.
     */
    public int bitField0_;
    public static final int ADDRESS_FIELDS_FIELD_NUMBER = 1;
    /**
     * Null until set; getAddressFields returns the default Address in that case.
     */
    public Common.Address addressFields_;
    public boolean hasAddressFields() {
      return addressFields_ != null;
    }
    public Common.Address getAddressFields() {
      return addressFields_ == null ? Common.Address.getDefaultInstance() : addressFields_;
    }
    private void setAddressFields(Common.Address value) {
      if (value == null) {
    throw new NullPointerException();
  }
  addressFields_ = value;
      
      }
    private void setAddressFields(
        Common.Address.Builder builderForValue) {
      addressFields_ = builderForValue.build();
      
    }
    /**
     * Field-wise merge into a present non-default address; when addressFields_ is null or the
     * default object itself, value replaces it.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeAddressFields(Common.Address value) {
      if (addressFields_ != null &&
          addressFields_ != Common.Address.getDefaultInstance()) {
        addressFields_ =
          Common.Address.newBuilder(addressFields_).mergeFrom(value).buildPartial();
      } else {
        addressFields_ = value;
      }
      
    }
    private void clearAddressFields() {  addressFields_ = null;
      
    }

    public static final int CATEGORY_FIELD_NUMBER = 2;
    /**
     * Field 2, the categories in wire order; the list is the shared frozen empty list until its
     * first write.
     */
    public Internal.ProtobufList<CategoryOuterClass.Category> category_ = GeneratedMessageLite.emptyProtobufList();
    public List<CategoryOuterClass.Category> getCategoryList() {
      return category_;
    }
    public List<? extends CategoryOuterClass.CategoryOrBuilder> 
        getCategoryOrBuilderList() {
      return category_;
    }
    public int getCategoryCount() {
      return category_.size();
    }
    public CategoryOuterClass.Category getCategory(int index) {
      return category_.get(index);
    }
    public CategoryOuterClass.CategoryOrBuilder getCategoryOrBuilder(
        int index) {
      return category_.get(index);
    }
    /**
     * Copies a frozen or shared list before any category mutator changes it.
     */
    private void ensureCategoryIsMutable() {
      Internal.ProtobufList<CategoryOuterClass.Category> tmp = category_;
      if (!tmp.isModifiable()) {
        category_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setCategory(
        int index, CategoryOuterClass.Category value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoryIsMutable();
      category_.set(index, value);
    }
    private void setCategory(
        int index, CategoryOuterClass.Category.Builder builderForValue) {
      ensureCategoryIsMutable();
      category_.set(index, builderForValue.build());
    }
    private void addCategory(CategoryOuterClass.Category value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoryIsMutable();
      category_.add(value);
    }
    /**
     * Inserts at index and shifts later categories up; index may equal the size.
     */
    private void addCategory(
        int index, CategoryOuterClass.Category value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoryIsMutable();
      category_.add(index, value);
    }
    private void addCategory(
        CategoryOuterClass.Category.Builder builderForValue) {
      ensureCategoryIsMutable();
      category_.add(builderForValue.build());
    }
    private void addCategory(
        int index, CategoryOuterClass.Category.Builder builderForValue) {
      ensureCategoryIsMutable();
      category_.add(index, builderForValue.build());
    }
    private void addAllCategory(
        Iterable<? extends CategoryOuterClass.Category> values) {
      ensureCategoryIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, category_);
    }
    private void clearCategory() {
      category_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * Removes one category and shifts later ones down.
     */
    private void removeCategory(int index) {
      ensureCategoryIsMutable();
      category_.remove(index);
    }

    /**
     * Parsing entry points as for the other messages, with this class's DEFAULT_INSTANCE as
     * template.
     */
    public static ExtendedDataResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtendedDataResponse parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtendedDataResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtendedDataResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtendedDataResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExtendedDataResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExtendedDataResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ExtendedDataResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExtendedDataResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExtendedDataResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder seeded from the frozen default.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Default merged with prototype, so the builder starts with prototype's address and
     * categories.
     */
    public static Builder newBuilder(ExtendedDataResponse prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Builder for ExtendedDataResponse; each mutator copies the held instance first and returns
     * this.
     */
    public  static final class Builder extends
        GeneratedMessageLite.Builder<
          ExtendedDataResponse, Builder> implements
        ExtendedDataResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasAddressFields() {
        return instance.hasAddressFields();
      }
      @Override
      public Common.Address getAddressFields() {
        return instance.getAddressFields();
      }
      public Builder setAddressFields(Common.Address value) {
        copyOnWrite();
        instance.setAddressFields(value);
        return this;
        }
      public Builder setAddressFields(
          Common.Address.Builder builderForValue) {
        copyOnWrite();
        instance.setAddressFields(builderForValue);
        return this;
      }
      public Builder mergeAddressFields(Common.Address value) {
        copyOnWrite();
        instance.mergeAddressFields(value);
        return this;
      }
      public Builder clearAddressFields() { copyOnWrite();
        instance.clearAddressFields();
        return this;
      }

      /**
       * Read-only view over the held instance's categories.
       */
      @Override
      public List<CategoryOuterClass.Category> getCategoryList() {
        return Collections.unmodifiableList(
            instance.getCategoryList());
      }
      @Override
      public int getCategoryCount() {
        return instance.getCategoryCount();
      }
      @Override
      public CategoryOuterClass.Category getCategory(int index) {
        return instance.getCategory(index);
      }
      public Builder setCategory(
          int index, CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.setCategory(index, value);
        return this;
      }
      public Builder setCategory(
          int index, CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.setCategory(index, builderForValue);
        return this;
      }
      public Builder addCategory(CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.addCategory(value);
        return this;
      }
      public Builder addCategory(
          int index, CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.addCategory(index, value);
        return this;
      }
      public Builder addCategory(
          CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.addCategory(builderForValue);
        return this;
      }
      public Builder addCategory(
          int index, CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.addCategory(index, builderForValue);
        return this;
      }
      public Builder addAllCategory(
          Iterable<? extends CategoryOuterClass.Category> values) {
        copyOnWrite();
        instance.addAllCategory(values);
        return this;
      }
      public Builder clearCategory() {
        copyOnWrite();
        instance.clearCategory();
        return this;
      }
      public Builder removeCategory(int index) {
        copyOnWrite();
        instance.removeCategory(index);
        return this;
      }
    }
    /**
     * Ordinal dispatch as in the other messages.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          // merge the fields of another instance through the visitor
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          ExtendedDataResponse other = (ExtendedDataResponse) arg1;
          // The address merges field by field when both sides have one; otherwise the one that is
          // present is kept.
          addressFields_ = visitor.visitMessage(addressFields_, other.addressFields_);
          // Category lists are concatenated, this message's first.
          category_= visitor.visitList(
              category_, other.category_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }          return this;
        }
        case 2: {
          // parse fields from the input stream
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 is field 1, type 2: here an embedded Address, into which a repeated entry is
                // merged rather than replacing it.
                case 10: {
                  Common.Address.Builder subBuilder = null;
                  if (addressFields_ != null) {
                    subBuilder = addressFields_.toBuilder();
                  }
                  addressFields_ = input.readMessage(Common.Address.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(addressFields_);
                    addressFields_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 18 is field 2, type 2: one category per entry, appended in wire order.
                case 18: {
                  if (!category_.isModifiable()) {
                    category_ = GeneratedMessageLite.mutableCopy(category_);
                  }
                  category_.add(
                      input.readMessage(CategoryOuterClass.Category.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // Freezes the category list so a built response needs a copy before it can change.
          category_.makeImmutable();
          return null;
        }
        case 4: {
          return new ExtendedDataResponse();
        }
        case 5: {
          return new Builder();
        }
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 7: {
          // Lazily creates the shared parser under the class lock.
          if (PARSER == null) {    synchronized (ExtendedDataResponse.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    /**
     * Writes the address first if it is set, then every category as field 2; an empty response is
     * zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (addressFields_ != null) {
        output.writeMessage(1, getAddressFields());
      }
      for (int i = 0; i < category_.size(); i++) {
        output.writeMessage(2, category_.get(i));
      }
    }

    /**
     * Cached after the first call; sums the address entry and each category's tag, length and
     * body.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (addressFields_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getAddressFields());
      }
      for (int i = 0; i < category_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, category_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ExtendedDataResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ExtendedDataResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Shared parser, created on first request.
     */
    public static volatile Parser<ExtendedDataResponse> PARSER;
    /**
     * Frozen all-default response, used as template and builder seed.
     */
    public static final ExtendedDataResponse DEFAULT_INSTANCE = new ExtendedDataResponse();
    static {
      // Freezes the default's category list during class initialization.
      DEFAULT_INSTANCE.makeImmutable();
    }
  }
}
