/*
 * Defines a protobuf-lite message that holds two doubles: lat as field 1 and lon as field 2. It
 * has an immutable message class, a Builder and a read-only interface that both of them implement.
 * Values get into a message in two ways. The Builder copies its wrapped instance before each
 * change, and the parse methods pass the bytes to the protobuf runtime, which calls dynamicMethod
 * with MERGE_FROM_STREAM to read the tags. writeTo and getSerializedSize skip any field equal to
 * zero, so an all-zero point serializes to no bytes. One shared frozen DEFAULT_INSTANCE seeds
 * builders and parsing, and the parser is created lazily, only once.
 */
package com.here.mobility.sdk.protos.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class LatLonProto {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private LatLonProto() {}
  /**
   * Nothing is registered, so this call has no effect.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read side shared by the message and its Builder, so callers can read a point from either one.
   */
  public interface LatLonOrBuilder extends
      
      MessageLiteOrBuilder  {

    double getLat();

    double getLon();
  }
  public static final class LatLon extends
      GeneratedMessageLite<
        LatLon, com.here.mobility.sdk.protos.common.LatLonProto.LatLon.Builder> implements
      
      LatLonOrBuilder {
    /**
     * Private, so instances come only from the static initializer, the Builder, or
     * NEW_MUTABLE_INSTANCE in dynamicMethod; both fields start at 0.
     */
    private LatLon() {
    }
    /**
     * Field numbers go into wire tags; see the tag arithmetic in MERGE_FROM_STREAM.
     */
    public static final int LAT_FIELD_NUMBER = 1;
    public double lat_;
    /**
     * optional double lat = 1;
     
     */
    @Override
    public double getLat() {
      return lat_;
    }
    /**
     * optional double lat = 1;
     
     */
    private void setLat(double value) {
      
      // Setters are private, so outside code changes a message only through the Builder, which
      // calls copyOnWrite first.
      lat_ = value;
    }
    /**
     * optional double lat = 1;
     
     */
    private void clearLat() {
      
      // Zero is the default, so a cleared field is also left out by writeTo and getSerializedSize.
      lat_ = 0D;
    }

    public static final int LON_FIELD_NUMBER = 2;
    public double lon_;
    /**
     * optional double lon = 2;
     
     */
    @Override
    public double getLon() {
      return lon_;
    }
    /**
     * optional double lon = 2;
     
     */
    private void setLon(double value) {
      
      lon_ = value;
    }
    /**
     * optional double lon = 2;
     
     */
    private void clearLon() {
      
      lon_ = 0D;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
  
      // A zero value is not written because a reader gets 0 for a missing field anyway; -0.0
      // compares equal to 0D here, so it is not written either.
      if (lat_ != 0D) {
        output.writeDouble(1, lat_);
      }
      if (lon_ != 0D) {
        output.writeDouble(2, lon_);
      }
    }

    @Override
    public int getSerializedSize() {
      // The size is computed once and then cached in memoizedSerializedSize; -1 means it has not
      // been computed yet.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each double that is written costs a 1-byte tag plus 8 bytes. lat=52.5 with lon=13.4 gives
      // 9 + 9 = 18 bytes, and lat=0 with lon=13.4 gives 9.
      if (lat_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(1, lat_);
      }
      if (lon_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(2, lon_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype, and the
     * runtime then fills a new instance through dynamicMethod.
     */
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can follow each other in one stream.
     */
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from DEFAULT_INSTANCE, so a new builder reports lat and lon as 0 until they are set.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.here.mobility.sdk.protos.common.LatLonProto.LatLon prototype) {
      // A zero field in the prototype counts as absent and leaves the builder's value unchanged,
      // which is 0 anyway.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.here.mobility.sdk.protos.common.LatLonProto.LatLon, Builder> implements
        
        com.here.mobility.sdk.protos.common.LatLonProto.LatLonOrBuilder {
      // Construct using com.here.mobility.sdk.protos.common.LatLonProto.LatLon.newBuilder()
      private Builder() {
        // The superclass makes the mutable instance this builder edits from the default instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * optional double lat = 1;
       
       */
      @Override
      public double getLat() {
        return instance.getLat();
      }
      /**
       * optional double lat = 1;
       
       */
      public Builder setLat(double value) {
        // copyOnWrite gives the builder its own instance before the change, so messages already
        // returned by build() keep their values.
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      /**
       * optional double lat = 1;
       
       */
      public Builder clearLat() {
        // Same copy-first order as the setters; the field goes back to 0 and will not be
        // serialized.
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      /**
       * optional double lon = 2;
       
       */
      @Override
      public double getLon() {
        return instance.getLon();
      }
      /**
       * optional double lon = 2;
       
       */
      public Builder setLon(double value) {
        copyOnWrite();
        instance.setLon(value);
        return this;
      }
      /**
       * optional double lon = 2;
       
       */
      public Builder clearLon() {
        copyOnWrite();
        instance.clearLon();
        return this;
      }
    }
    /**
     * The protobuf-lite runtime calls this single entry point for type-specific work. Each case
     * returns what the runtime asked for, and any method not listed throws
     * UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.here.mobility.sdk.protos.common.LatLonProto.LatLon();
        }
        case IS_INITIALIZED: {
          // Any non-null result means initialized; this message has no required fields to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Two plain doubles need no freezing, so there is nothing to do.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          com.here.mobility.sdk.protos.common.LatLonProto.LatLon other = (com.here.mobility.sdk.protos.common.LatLonProto.LatLon) arg1;
          // The has-flag for each side comes from the nonzero test. When merging, a nonzero value
          // in other replaces this one, while other.lat_ = 0 keeps the current lat_, such as 1.0.
          lat_ = visitor.visitDouble(lat_ != 0D, lat_,
              other.lat_ != 0D, other.lat_);
          lon_ = visitor.visitDouble(lon_ != 0D, lon_,
              other.lon_ != 0D, other.lon_);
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
              // A tag is (field number << 3) | wire type. lat is (1 << 3) | 1 = 9 and lon is (2 <<
              // 3) | 1 = 17, where wire type 1 means a fixed 64-bit value. Tag 0 means the input
              // has ended.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 9: {

                  // If the field appears more than once, each read overwrites the last, so the
                  // final lat in the bytes wins.
                  lat_ = input.readDouble();
                  break;
                }
                case 17: {

                  lon_ = input.readDouble();
                  break;
                }
                default: {
                  // Unknown fields are skipped. skipField returns false on an end-group tag, and
                  // that also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors are wrapped in an unchecked exception because dynamicMethod declares
              // no checked exceptions.
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Other I/O errors are turned into an InvalidProtocolBufferException with the same
              // message before they are wrapped.
              throw new RuntimeException(new InvalidProtocolBufferException(
                  e.getMessage()));
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so when its loop ends it falls through to
        // here and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<com.here.mobility.sdk.protos.common.LatLonProto.LatLon> parser = PARSER;
          // Double-checked locking: PARSER is volatile and is read again under the class lock, so
          // concurrent first callers end up sharing one parser.
          if (parser == null) {
            synchronized (com.here.mobility.sdk.protos.common.LatLonProto.LatLon.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        com.here.mobility.sdk.protos.common.LatLonProto.LatLon>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
      throw new UnsupportedOperationException();
    }


    public static final com.here.mobility.sdk.protos.common.LatLonProto.LatLon DEFAULT_INSTANCE;
    static {
      // Created and frozen in the static initializer, so every builder and parse call shares this
      // one read-only all-zero instance.
      DEFAULT_INSTANCE = new LatLon();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.here.mobility.sdk.protos.common.LatLonProto.LatLon getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<com.here.mobility.sdk.protos.common.LatLonProto.LatLon> PARSER;

    public static Parser<com.here.mobility.sdk.protos.common.LatLonProto.LatLon> parser() {
      // Goes through GET_PARSER in dynamicMethod, which creates PARSER on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
