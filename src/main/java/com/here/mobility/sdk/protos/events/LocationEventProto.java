/*
 * Defines an immutable Protocol Buffers lite message that carries an int64 event timestamp, a
 * MetaInfo submessage and a Location submessage, along with a Builder for creating and changing
 * instances. The Builder holds a private message instance and calls copyOnWrite before each
 * change, then forwards to the message's private setters, merge methods and clear methods. writeTo
 * and getSerializedSize encode the message, leaving out a zero timestamp and null submessages.
 * Parsing runs through the library into dynamicMethod's MERGE_FROM_STREAM case. All parsing and
 * building starts from the shared immutable DEFAULT_INSTANCE, and PARSER is created lazily from
 * it.
 */
package com.here.mobility.sdk.protos.events;

import com.here.mobility.sdk.protos.common.LocationProto;
import com.here.mobility.sdk.protos.common.MetaInfoProto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class LocationEventProto {
  /**
   * The body is empty, so calling this leaves the registry unchanged; the parse overloads that
   * take a registry hand it to nested message parsing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite extensionRegistry) {
  }
  /**
   * Protobuf type {@code com.here.mobility.sdk.protos.events.LocationEvent}
   */
  public  static final class LocationEvent extends
          GeneratedMessageLite<
                  LocationEvent, LocationEvent.Builder> implements
          LocationEventOrBuilder {
    public static final int EVENT_TIMESTAMP_FIELD_NUMBER = 1;
    /**
     * A value of 0 means the timestamp is absent: writeTo and getSerializedSize skip it, and VISIT
     * treats 0 as not set.
     */
    public long eventTimestamp_;
    /**
     * <code>int64 event_timestamp = 1;</code>
     */
    public long getEventTimestamp() {
      return eventTimestamp_;
    }
    /**
     * <code>int64 event_timestamp = 1;</code>
     */
    private void setEventTimestamp(long value) {
      
      // The private setters can only be reached through Builder, which calls copyOnWrite first, so
      // an instance that has already been built is never changed by them.
      eventTimestamp_ = value;
    }
    /**
     * <code>int64 event_timestamp = 1;</code>
     */
    private void clearEventTimestamp() {
      
      // Setting the timestamp to 0L has the same effect on the wire as never setting it.
      eventTimestamp_ = 0L;
    }

    public static final int META_FIELD_NUMBER = 2;
    /**
     * Null means the field is absent; getMeta hides the null by returning the default instance, so
     * hasMeta is the only presence check.
     */
    public MetaInfoProto.MetaInfo meta_;
    /**
     * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
     */
    public boolean hasMeta() {
      // Presence depends on the reference, not on the contents: an empty MetaInfo that was set
      // explicitly still reports true and is serialized as a zero-length submessage.
      return meta_ != null;
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
     */
    public MetaInfoProto.MetaInfo getMeta() {
      return meta_ == null ? MetaInfoProto.MetaInfo.getDefaultInstance() : meta_;
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
     */
    private void setMeta(MetaInfoProto.MetaInfo value) {
      // Null is rejected here so that a null value can't be confused with a cleared field; use
      // clearMeta to remove the value.
      if (value == null) {
        throw new NullPointerException();
      }
      meta_ = value;
      
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
     */
    private void setMeta(
        MetaInfoProto.MetaInfo.Builder builderForValue) {
      // The nested builder is built when this call runs, so later changes to builderForValue do
      // not reach this field.
      meta_ = builderForValue.build();
      
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
     */
    private void mergeMeta(MetaInfoProto.MetaInfo value) {
      // When a real value is already present, a copy is built from it and the non-default fields
      // of value are merged in, with buildPartial skipping initialization checks. When the field
      // is null or the shared default, value replaces it outright, since there is nothing to keep.
      if (meta_ != null &&
          meta_ != MetaInfoProto.MetaInfo.getDefaultInstance()) {
        meta_ =
            MetaInfoProto.MetaInfo.newBuilder(meta_).mergeFrom(value).buildPartial();
      } else {
        meta_ = value;
      }
      
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
     */
    private void clearMeta() {  meta_ = null;
      
    }

    public static final int LOCATION_FIELD_NUMBER = 3;
    /**
     * Uses the same null-means-absent rule as meta_.
     */
    public LocationProto.Location location_;
    /**
     * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
     */
    public boolean hasLocation() {
      return location_ != null;
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
     */
    public LocationProto.Location getLocation() {
      return location_ == null ? LocationProto.Location.getDefaultInstance() : location_;
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
     */
    private void setLocation(LocationProto.Location value) {
      if (value == null) {
        throw new NullPointerException();
      }
      location_ = value;
      
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
     */
    private void setLocation(
        LocationProto.Location.Builder builderForValue) {
      location_ = builderForValue.build();
      
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
     */
    private void mergeLocation(LocationProto.Location value) {
      // The merge rule matches mergeMeta: a copy is built and merged into when a non-default
      // location exists, and value is used directly otherwise.
      if (location_ != null &&
          location_ != LocationProto.Location.getDefaultInstance()) {
        location_ =
            LocationProto.Location.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      
    }
    /**
     * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
     */
    private void clearLocation() {  location_ = null;
      
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
      // The fields are written in field-number order, and each write emits a tag first; the
      // message fields also get a length prefix before their body.
      if (eventTimestamp_ != 0L) {
        output.writeInt64(1, eventTimestamp_);
      }
      if (meta_ != null) {
        // getMeta can't return the default here, because this branch only runs when meta_ is
        // non-null.
        output.writeMessage(2, getMeta());
      }
      if (location_ != null) {
        output.writeMessage(3, getLocation());
      }
    }

    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the size is first computed, and the result is cached
      // after that; this is correct only because built instances are never mutated.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (eventTimestamp_ != 0L) {
        // For example, a timestamp of 1 costs 2 bytes (one tag byte and one varint byte), while
        // any negative timestamp costs 11 bytes, since a negative int64 always takes a 10-byte
        // varint.
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, eventTimestamp_);
      }
      if (meta_ != null) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getMeta());
      }
      if (location_ != null) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getLocation());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static LocationEvent parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
      // Each parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype, and the
      // library fills a fresh mutable instance through dynamicMethod.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LocationEvent parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LocationEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationEvent parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LocationEvent parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationEvent parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, which lets several
      // messages be read one after another from a single stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LocationEvent parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationEvent parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LocationEvent parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from an empty copy of the default instance.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LocationEvent prototype) {
      // The prototype's fields are merged into an empty builder, so fields that are absent in the
      // prototype keep their defaults.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.here.mobility.sdk.protos.events.LocationEvent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<LocationEvent, Builder> implements
            LocationEventOrBuilder {
      // Construct using com.here.mobility.sdk.protos.events.LocationEventProto.LocationEvent.newBuilder()
      private Builder() {
        // The builder begins by wrapping the shared default instance, and copyOnWrite replaces it
        // with a private copy before the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 event_timestamp = 1;</code>
       */
      public long getEventTimestamp() {
        // Getters read the current instance directly and never trigger a copy.
        return instance.getEventTimestamp();
      }
      /**
       * <code>int64 event_timestamp = 1;</code>
       */
      public Builder setEventTimestamp(long value) {
        // copyOnWrite must run before the instance is touched, or a message handed out earlier by
        // build could be changed afterwards.
        copyOnWrite();
        instance.setEventTimestamp(value);
        return this;
      }
      /**
       * <code>int64 event_timestamp = 1;</code>
       */
      public Builder clearEventTimestamp() {
        copyOnWrite();
        instance.clearEventTimestamp();
        return this;
      }

      /**
       * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
       */
      public boolean hasMeta() {
        return instance.hasMeta();
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
       */
      public MetaInfoProto.MetaInfo getMeta() {
        return instance.getMeta();
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
       */
      public Builder setMeta(MetaInfoProto.MetaInfo value) {
        copyOnWrite();
        instance.setMeta(value);
        return this;
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
       */
      public Builder setMeta(
              MetaInfoProto.MetaInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setMeta(builderForValue);
        return this;
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
       */
      public Builder mergeMeta(MetaInfoProto.MetaInfo value) {
        copyOnWrite();
        // Merging follows the rule in LocationEvent.mergeMeta, and the same ordering applies to
        // the other setters below.
        instance.mergeMeta(value);
        return this;
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
       */
      public Builder clearMeta() {  copyOnWrite();
        instance.clearMeta();
        return this;
      }

      /**
       * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
       */
      public boolean hasLocation() {
        return instance.hasLocation();
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
       */
      public LocationProto.Location getLocation() {
        return instance.getLocation();
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
       */
      public Builder setLocation(LocationProto.Location value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
       */
      public Builder setLocation(
              LocationProto.Location.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue);
        return this;
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
       */
      public Builder mergeLocation(LocationProto.Location value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      /**
       * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
       */
      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }
    }
    /**
     * This one method answers every lifecycle request from the library (create, build, visit,
     * parse, default, parser), chosen by the method argument.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LocationEvent();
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
          // arg0 is the visitor and arg1 is the other message. The visitor receives each field
          // value from both messages, plus, for the timestamp, whether it is non-zero, and returns
          // the value to store.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          LocationEvent other = (LocationEvent) arg1;
          eventTimestamp_ = visitor.visitLong(eventTimestamp_ != 0, eventTimestamp_,
                  other.eventTimestamp_ != 0, other.eventTimestamp_);
          meta_= (MetaInfoProto.MetaInfo) visitor.visitMessage(
                  meta_, other.meta_);
          location_= (LocationProto.Location) visitor.visitMessage(
                  location_, other.location_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Reads tags until the input ends or a tag can't be skipped, assigning each known field
          // as it arrives, so when a field repeats, the later scalar value wins.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of the input.
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint): 1<<3|0 = 8.
                case 8: {
                  eventTimestamp_ = input.readInt64();
                  break;
                }
                // Tag 18 is field 2 with wire type 2 (length-delimited): 2<<3|2 = 18.
                case 18: {
                  MetaInfoProto.MetaInfo.Builder subBuilder = null;
                  if (meta_ != null) {
                    subBuilder = (MetaInfoProto.MetaInfo.Builder) meta_.toBuilder();
                  }
                  meta_ = input.readMessage(MetaInfoProto.MetaInfo.parser(), extensionRegistry);
                  // If meta already appeared earlier in the stream, the new occurrence is merged
                  // into the old one instead of replacing it, as the protobuf rules for repeated
                  // message fields require.
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(meta_);
                    meta_ = (MetaInfoProto.MetaInfo) subBuilder.buildPartial();
                  }
                  break;
                }
                // Tag 26 is field 3 with wire type 2: 3<<3|2 = 26. It is merged the same way as
                // meta.
                case 26: {
                  LocationProto.Location.Builder subBuilder = null;
                  if (location_ != null) {
                    subBuilder = (LocationProto.Location.Builder) location_.toBuilder();
                  }
                  location_ = input.readMessage(LocationProto.Location.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(location_);
                    location_ = (LocationProto.Location) subBuilder.buildPartial();
                  }
                  break;
                }
                default: {
                  // Unknown fields are skipped; stop when the tag cannot be skipped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors are wrapped; an
              // IOException is first turned into an InvalidProtocolBufferException that keeps its
              // message.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
          }
          // fall through
        }
        // After MERGE_FROM_STREAM finishes, control falls into this case, so that case returns
        // DEFAULT_INSTANCE rather than the instance it filled.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking ensures only one parser is created even when several threads
          // race here; the volatile on PARSER makes the published object visible to all of them.
          if (PARSER == null) {
            synchronized (LocationEvent.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<LocationEvent>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Used as the prototype for parsing and as the starting point of every Builder, and compared
     * by reference in the merge methods.
     */
    public static final LocationEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LocationEvent();
      // The instance is made immutable once, in the static initializer, before any code can reach
      // it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LocationEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<LocationEvent> PARSER;

    public static Parser<LocationEvent> parser() {
      // Goes through getParserForType, which returns the lazily created PARSER from the GET_PARSER
      // case.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Both LocationEvent and its Builder implement this read-only view, so code that only reads the
   * fields can accept either one.
   */
  public interface LocationEventOrBuilder extends
          MessageLiteOrBuilder {

    /**
     * <code>int64 event_timestamp = 1;</code>
     */
    long getEventTimestamp();

    /**
     * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
     */
    boolean hasMeta();
    /**
     * <code>.com.here.mobility.sdk.protos.common.MetaInfo meta = 2;</code>
     */
    MetaInfoProto.MetaInfo getMeta();

    /**
     * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
     */
    boolean hasLocation();
    /**
     * <code>.com.here.mobility.sdk.protos.common.Location location = 3;</code>
     */
    LocationProto.Location getLocation();
  }

}
