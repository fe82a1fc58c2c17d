/*
 * Defines two protobuf-lite messages for a time zone lookup. The request holds an optional
 * location point and an optional Timestamp message; the response holds two signed offsets, a zone
 * id string and a timestamp string. Messages are changed only through their Builders, which copy
 * on first write and then call the private setters. The static parse methods hand the shared
 * DEFAULT_INSTANCE to the library, which fills a new instance through dynamicMethod's
 * MERGE_FROM_STREAM case, while writeTo and getSerializedSize encode only the fields that are set.
 * Each message class shares a static default instance and a lazily created PARSER.
 */
package com.here.mobility.data.services;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Holder only: it is final, has no instance members, and groups the two message types and their
 * read interfaces.
 */
public final class Timezone {
  /**
   * Neither message declares extensions, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by TimeZoneRequest and its Builder, so code can read fields from either
   * without knowing which one it holds.
   */
  public interface TimeZoneRequestOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasLocation();
    GeometryOuterClass.Point getLocation();

    boolean hasTimestamp();
    Timestamp getTimestamp();
  }
  /**
   * Request with two optional embedded messages; because the getters never return null,
   * hasLocation and hasTimestamp are the only way to tell an unset field from one set to an empty
   * value.
   */
  public  static final class TimeZoneRequest extends
      GeneratedMessageLite<
          TimeZoneRequest, TimeZoneRequest.Builder> implements
  TimeZoneRequestOrBuilder {
    public static final int LOCATION_FIELD_NUMBER = 1;
    /**
     * Null means absent; writeTo, getSerializedSize and the stream parser all test this field
     * against null directly rather than calling hasLocation.
     */
    public GeometryOuterClass.Point location_;
    public boolean hasLocation() {
      return location_ != null;
    }
    /**
     * Returns the default point when no location is set.
     */
    public GeometryOuterClass.Point getLocation() {
      return location_ == null ? GeometryOuterClass.Point.getDefaultInstance() : location_;
    }
    /**
     * Private, so only the Builder changes a message, after copyOnWrite has given it its own
     * instance; null is rejected so that null keeps meaning unset.
     */
    private void setLocation(GeometryOuterClass.Point value) {
      if (value == null) {
        throw new NullPointerException();
      }
      location_ = value;
      
    }
    /**
     * Builds the given builder at once, so later changes to that builder do not reach this
     * message; a null builder fails on the build call.
     */
    private void setLocation(
        GeometryOuterClass.Point.Builder builderForValue) {
      location_ = builderForValue.build();
      
    }
    /**
     * When a non-default point is already held, the two are combined field by field through a
     * builder copy and buildPartial, which skips the initialized check; otherwise the incoming
     * value replaces the current one.
     */
    private void mergeLocation(GeometryOuterClass.Point value) {
      if (location_ != null &&
          location_ != GeometryOuterClass.Point.getDefaultInstance()) {
        // The comparison is by reference, so a point equal in content to the default but a
        // different object takes this merge path, which yields the same content as value.
        location_ =
          GeometryOuterClass.Point.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      
    }
    /**
     * Setting null rather than the default instance makes hasLocation false and drops field 1 from
     * the output.
     */
    private void clearLocation() {  location_ = null;
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * Same null-means-unset rule as location_, applied to field 2.
     */
    public Timestamp timestamp_;
    public boolean hasTimestamp() {
      return timestamp_ != null;
    }
    /**
     * Returns the default timestamp when no timestamp is set.
     */
    public Timestamp getTimestamp() {
      return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }
    private void setTimestamp(Timestamp value) {
      if (value == null) {
        throw new NullPointerException();
      }
      timestamp_ = value;
      
    }
    private void setTimestamp(
        Timestamp.Builder builderForValue) {
      timestamp_ = builderForValue.build();
      
    }
    /**
     * Same merge rule as mergeLocation: a held non-default timestamp is combined field by field
     * with value, and any other state is replaced by it.
     */
    private void mergeTimestamp(Timestamp value) {
      if (timestamp_ != null &&
          timestamp_ != Timestamp.getDefaultInstance()) {
        timestamp_ =
          Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
      } else {
        timestamp_ = value;
      }
      
    }
    private void clearTimestamp() {  timestamp_ = null;
      
    }

    /**
     * Writes fields in ascending field-number order and only when present, so a request with
     * neither field set writes zero bytes. These conditions must match getSerializedSize, or the
     * size computed before writing will disagree with the bytes written.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (location_ != null) {
        // writeMessage emits tag 10 (field 1, length-delimited), then the sub-message length, then
        // its bytes.
        output.writeMessage(1, getLocation());
      }
      if (timestamp_ != null) {
        output.writeMessage(2, getTimestamp());
      }
    }

    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation, and the cached value is
      // returned after that; this is correct only because a built message does not change.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (location_ != null) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own size.
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getLocation());
      }
      if (timestamp_ != null) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getTimestamp());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the library, which makes a new mutable
     * instance and fills it through the MERGE_FROM_STREAM case; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static TimeZoneRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeZoneRequest parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeZoneRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeZoneRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeZoneRequest parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneRequest parseFrom(
        java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream; at end of stream it returns null.
     */
    public static TimeZoneRequest parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneRequest parseDelimitedFrom(
        java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeZoneRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the shared default instance; copyOnWrite in each setter gives the builder its
     * own instance before the first change, so DEFAULT_INSTANCE stays empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's fields into a fresh builder through the VISIT merge, so later builder
     * changes do not alter prototype.
     */
    public static Builder newBuilder(TimeZoneRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Getters read the builder's current instance; each mutator calls copyOnWrite first and
     * returns this, so calls can be chained.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TimeZoneRequest, Builder>
          implements
    TimeZoneRequestOrBuilder {
      /**
       * Private; builders come from newBuilder or toBuilder, which reach this constructor through
       * the NEW_BUILDER case.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasLocation() {
        return instance.hasLocation();
      }
      public GeometryOuterClass.Point getLocation() {
        return instance.getLocation();
      }
      public Builder setLocation(GeometryOuterClass.Point value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
      }
      public Builder setLocation(
          GeometryOuterClass.Point.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue);
        return this;
      }
      public Builder mergeLocation(GeometryOuterClass.Point value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }

      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      public Timestamp getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(Timestamp value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder setTimestamp(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTimestamp(builderForValue);
        return this;
      }
      public Builder mergeTimestamp(Timestamp value) {
        copyOnWrite();
        instance.mergeTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {  copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

    }
    /**
     * Single entry point the protobuf-lite runtime uses for instance creation, merging, parsing
     * and parser lookup; an operation with no case here throws UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TimeZoneRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // This message has no repeated or map fields to lock, so there is no work to do here.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Used for merge and copy: the visitor decides, per field, whether this value or other's
        // is kept; in a merge, a null field in other leaves this field as it is.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          TimeZoneRequest other = (TimeZoneRequest) arg1;
          location_ = visitor.visitMessage(location_, other.location_);
          timestamp_ = 
              visitor.visitMessage(timestamp_, other.timestamp_);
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

              // readTag returns 0 at the end of the input, which ends the loop below.
              int tag = input.readTag();
              // tag = (field number << 3) | wire type
              switch (tag) {
              case 0:
                done = true;
                break;
              // Unrecognised fields are skipped and discarded; skipField returns false on an
              // end-group tag, which also stops the loop.
              default: {

                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2, i.e. (1 << 3) | 2. If a location already
              // exists, the newly read point is merged into it, so a point field that appears
              // twice in the input is combined rather than replaced.
              case 10: {
                GeometryOuterClass.Point.Builder subBuilder = null;
                if (location_ != null) {
                  subBuilder = location_.toBuilder();
                }
                location_ = 
                    input.readMessage(GeometryOuterClass.Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(location_);
                  location_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 18 is (2 << 3) | 2, field 2 length-delimited; repeated occurrences merge the
              // same way as location.
              case 18: {
                Timestamp.Builder subBuilder = null;
                if (timestamp_ != null) {
                  subBuilder = timestamp_.toBuilder();
                }
                timestamp_ = 
                    input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(timestamp_);
                  timestamp_ = subBuilder.buildPartial();
                }

                break;
              }
              }
            } catch (InvalidProtocolBufferException e) {
              // Checked exceptions are wrapped so they can leave dynamicMethod, which declares
              // none; an IOException is first turned into an InvalidProtocolBufferException, so
              // every parse failure has the same kind of cause.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()));
            }
          }
        }
        // Also reached by fall-through once the stream loop ends; by then the parsed data has
        // already been written into this instance's fields.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also
          // sees a fully built parser, and the lock lets only one thread create it.
          if (PARSER == null) {
            synchronized (TimeZoneRequest.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                    TimeZoneRequest>(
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
     * Shared, read-only empty request that serves as the template for builders and parsing; the
     * static initializer creates it before newBuilder or parser can run.
     */
    public static final TimeZoneRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TimeZoneRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static TimeZoneRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<TimeZoneRequest> PARSER;

    /**
     * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the lazily
     * created PARSER is returned.
     */
    public static Parser<TimeZoneRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by TimeZoneResponse and its Builder; both string fields can also be read
   * as UTF-8 bytes.
   */
  public interface TimeZoneResponseOrBuilder extends
      MessageLiteOrBuilder {

    int getOffsetWithDst();

    int getOffsetWithoutDst();

    String getTimeZoneId();
    com.google.protobuf.ByteString
        getTimeZoneIdBytes();

    String getTimestamp();
    com.google.protobuf.ByteString
        getTimestampBytes();
  }
  /**
   * Response made only of scalar fields; an offset of 0 or an empty string counts as unset, so it
   * is not written and cannot be told apart from a field that was never set.
   */
  public  static final class TimeZoneResponse extends
      GeneratedMessageLite<
          TimeZoneResponse, TimeZoneResponse.Builder> implements
  TimeZoneResponseOrBuilder {
    public static final int OFFSET_WITH_DST_FIELD_NUMBER = 1;
    /**
     * Encoded as sint32 (ZigZag), so negative offsets stay short: -1 encodes as 1 and 1 as 2, each
     * a single byte, whereas a plain int32 of -1 would take ten bytes.
     */
    public int offsetWithDst_;
    public int getOffsetWithDst() {
      return offsetWithDst_;
    }
    private void setOffsetWithDst(int value) {

      offsetWithDst_ = value;
    }
    /**
     * Clearing to 0 has the same effect as never setting the field, since 0 is skipped on output.
     */
    private void clearOffsetWithDst() {

      offsetWithDst_ = 0;
    }

    public static final int OFFSET_WITHOUT_DST_FIELD_NUMBER = 2;
    public int offsetWithoutDst_;
    public int getOffsetWithoutDst() {
      return offsetWithoutDst_;
    }
    private void setOffsetWithoutDst(int value) {

      offsetWithoutDst_ = value;
    }
    private void clearOffsetWithoutDst() {

      offsetWithoutDst_ = 0;
    }

    public static final int TIME_ZONE_ID_FIELD_NUMBER = 3;
    /**
     * Never null: it starts empty and the setters reject null, so the isEmpty checks in writeTo,
     * getSerializedSize and VISIT cannot throw.
     */
    public String timeZoneId_ = "";
    public String getTimeZoneId() {
      return timeZoneId_;
    }
    public com.google.protobuf.ByteString
        getTimeZoneIdBytes() {
      // Encodes a new ByteString on every call; callers that need the bytes repeatedly should keep
      // the result.
      return com.google.protobuf.ByteString.copyFromUtf8(timeZoneId_);
    }
    private void setTimeZoneId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      timeZoneId_ = value;
    }
    private void clearTimeZoneId() {

      // Resets to the default instance's value, which is the empty string the field starts with.
      timeZoneId_ = getDefaultInstance().getTimeZoneId();
    }
    private void setTimeZoneIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected before decoding, matching readStringRequireUtf8 on the parse
      // side, so every stored value re-encodes to the same bytes.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      timeZoneId_ = value.toStringUtf8();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    /**
     * A plain string, unlike the request's Timestamp message; its format is not checked here.
     */
    public String timestamp_ = "";
    public String getTimestamp() {
      return timestamp_;
    }
    public com.google.protobuf.ByteString
        getTimestampBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(timestamp_);
    }
    private void setTimestamp(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      timestamp_ = value;
    }
    private void clearTimestamp() {

      timestamp_ = getDefaultInstance().getTimestamp();
    }
    private void setTimestampBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      timestamp_ = value.toStringUtf8();
    }

    /**
     * Skips zero and empty fields and writes the rest in field order, so a response with all
     * defaults writes nothing; keep these conditions identical to those in getSerializedSize.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (offsetWithDst_ != 0) {
        output.writeSInt32(1, offsetWithDst_);
      }
      if (offsetWithoutDst_ != 0) {
        output.writeSInt32(2, offsetWithoutDst_);
      }
      if (!timeZoneId_.isEmpty()) {
        // writeString emits tag 26 ((3 << 3) | 2), the UTF-8 byte length, then the bytes.
        output.writeString(3, getTimeZoneId());
      }
      if (!timestamp_.isEmpty()) {
        output.writeString(4, getTimestamp());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (offsetWithDst_ != 0) {
        // computeSInt32Size counts the tag plus the ZigZag varint; for -1 that is 2 bytes, one for
        // the tag and one for the value.
        size += com.google.protobuf.CodedOutputStream.computeSInt32Size(1, offsetWithDst_);
      }
      if (offsetWithoutDst_ != 0) {
        size += com.google.protobuf.CodedOutputStream.computeSInt32Size(2, offsetWithoutDst_);
      }
      if (!timeZoneId_.isEmpty()) {
        // The length is the UTF-8 byte count, not the char count: each non-ASCII character adds 2
        // to 4 bytes.
        size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getTimeZoneId());
      }
      if (!timestamp_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getTimestamp());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static TimeZoneResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeZoneResponse parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeZoneResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeZoneResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeZoneResponse parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneResponse parseFrom(
        java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeZoneResponse parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneResponse parseDelimitedFrom(
        java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeZoneResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Same template-and-copy pattern as the request's newBuilder.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TimeZoneResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutators copy the instance on first write and return this for chaining; getters read the
     * current instance without copying.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TimeZoneResponse, Builder>
          implements
    TimeZoneResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getOffsetWithDst() {
        return instance.getOffsetWithDst();
      }
      public Builder setOffsetWithDst(int value) {
        copyOnWrite();
        instance.setOffsetWithDst(value);
        return this;
      }
      public Builder clearOffsetWithDst() {
        copyOnWrite();
        instance.clearOffsetWithDst();
        return this;
      }

      public int getOffsetWithoutDst() {
        return instance.getOffsetWithoutDst();
      }
      public Builder setOffsetWithoutDst(int value) {
        copyOnWrite();
        instance.setOffsetWithoutDst(value);
        return this;
      }
      public Builder clearOffsetWithoutDst() {
        copyOnWrite();
        instance.clearOffsetWithoutDst();
        return this;
      }

      public String getTimeZoneId() {
        return instance.getTimeZoneId();
      }
      public com.google.protobuf.ByteString
          getTimeZoneIdBytes() {
        return instance.getTimeZoneIdBytes();
      }
      public Builder setTimeZoneId(
          String value) {
        copyOnWrite();
        instance.setTimeZoneId(value);
        return this;
      }
      public Builder clearTimeZoneId() {
        copyOnWrite();
        instance.clearTimeZoneId();
        return this;
      }
      /**
       * The UTF-8 check happens in the private setter after copyOnWrite, so invalid bytes throw
       * and leave a copied but otherwise unchanged instance.
       */
      public Builder setTimeZoneIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimeZoneIdBytes(value);
        return this;
      }

      public String getTimestamp() {
        return instance.getTimestamp();
      }
      public com.google.protobuf.ByteString
          getTimestampBytes() {
        return instance.getTimestampBytes();
      }
      public Builder setTimestamp(
          String value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }
      public Builder setTimestampBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimestampBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TimeZoneResponse();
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
        // The presence flags passed to the visitor are value != 0 or !isEmpty(); in a merge, a
        // field in other counts only when it is non-zero or non-empty, so merging a response whose
        // offset is 0 keeps this offset.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          TimeZoneResponse other = (TimeZoneResponse) arg1;
          offsetWithDst_ = visitor.visitInt(offsetWithDst_ != 0, offsetWithDst_,
              other.offsetWithDst_ != 0, other.offsetWithDst_);
          offsetWithoutDst_ = visitor.visitInt(offsetWithoutDst_ != 0, offsetWithoutDst_,
              other.offsetWithoutDst_ != 0, other.offsetWithoutDst_);
          timeZoneId_ = visitor.visitString(
              !timeZoneId_.isEmpty(), timeZoneId_,
              !other.timeZoneId_.isEmpty(), other.timeZoneId_);
          timestamp_ = visitor.visitString(
              !timestamp_.isEmpty(), timestamp_,
              !other.timestamp_.isEmpty(), other.timestamp_);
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

              int tag = input.readTag();
              // tag = (field number << 3) | wire type
              switch (tag) {
              case 0:
                done = true;
                break;
              default: {

                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 as a varint, (1 << 3) | 0; readSInt32 undoes the ZigZag encoding,
              // so a wire value of 3 yields -2.
              case 8: {

                offsetWithDst_ = input.readSInt32();
                break;
              }
              // Tag 16 is field 2, also ZigZag-encoded: a wire value of 4 decodes to 2.
              case 16: {

                offsetWithoutDst_ = input.readSInt32();
                break;
              }
              // Tag 26 is field 3, length-delimited; readStringRequireUtf8 throws
              // InvalidProtocolBufferException on malformed UTF-8 instead of substituting
              // characters. A later occurrence of the field replaces the earlier one.
              case 26: {
                String s = input.readStringRequireUtf8();

                timeZoneId_ = s;
                break;
              }
              // Tag 34 is (4 << 3) | 2, field 4, read and validated the same way as field 3.
              case 34: {
                String s = input.readStringRequireUtf8();

                timestamp_ = s;
                break;
              }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked lazy creation as the request's parser, locked on this class.
          if (PARSER == null) {
            synchronized (TimeZoneResponse.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                    TimeZoneResponse>(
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
     * Shared empty response used as builder template, parse prototype and default value;
     * makeImmutable marks it read-only before it is published.
     */
    public static final TimeZoneResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TimeZoneResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static TimeZoneResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<TimeZoneResponse> PARSER;

    /**
     * Returns the lazily created PARSER through the GET_PARSER case.
     */
    public static Parser<TimeZoneResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
