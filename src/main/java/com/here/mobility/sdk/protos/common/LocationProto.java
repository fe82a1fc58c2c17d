/*
 * Holds a location message with an optional latitude/longitude submessage and seven double
 * readings (altitude, two position accuracies, bearing, speed and their accuracies), encoded and
 * parsed by the protocol buffers lite runtime. Location keeps the values in its fields, and its
 * Builder sends each set, merge or clear to a private working copy after copyOnWrite. writeTo and
 * getSerializedSize leave out a null geo and any double equal to zero. dynamicMethod is the single
 * hook through which the runtime asks for new instances, builders, field merges, stream parsing,
 * the default instance and the shared parser. LocationOrBuilder lists the getters that both the
 * message and its builder answer.
 */
package com.here.mobility.sdk.protos.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class LocationProto {
  /**
   * The body is empty, so calling this leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Message class whose field numbers 1 to 8 match the constants below; reads go through the
   * getters, and changes reach the private setters only through Builder or through the runtime
   * calling dynamicMethod.
   */
  public static final class Location extends
      GeneratedMessageLite<
          Location, Location.Builder> implements
      LocationOrBuilder {
    public static final int GEO_FIELD_NUMBER = 1;
    /**
     * Null means the geo field is unset; hasGeo and the encoders test for null rather than for an
     * empty LatLon.
     */
    public LatLonProto.LatLon geo_;
    /**
     * <code>LatLon geo = 1;</code>
     */
    @java.lang.Override
    public boolean hasGeo() {
      return geo_ != null;
    }
    /**
     * <code>LatLon geo = 1;</code>
     */
    @java.lang.Override
    public LatLonProto.LatLon getGeo() {
      // A caller never gets null here: an unset geo reads as the shared default LatLon, so use
      // hasGeo to tell unset apart from a default value.
      return geo_ == null ? LatLonProto.LatLon.getDefaultInstance() : geo_;
    }
    /**
     * <code>LatLon geo = 1;</code>
     */
    private void setGeo(LatLonProto.LatLon value) {
      // Null is rejected here; clearGeo is the way to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      geo_ = value;
      
      }
    /**
     * <code>LatLon geo = 1;</code>
     */
    private void setGeo(
        LatLonProto.LatLon.Builder builderForValue) {
      geo_ = builderForValue.build();
      
    }
    /**
     * <code>LatLon geo = 1;</code>
     */
    private void mergeGeo(LatLonProto.LatLon value) {
      // An existing non-default geo is combined with value field by field, so fields set in value
      // override and the others stay. If geo is unset or is the default instance, value simply
      // replaces it.
      if (geo_ != null &&
          geo_ != LatLonProto.LatLon.getDefaultInstance()) {
        geo_ =
          LatLonProto.LatLon.newBuilder(geo_).mergeFrom(value).buildPartial();
      } else {
        geo_ = value;
      }
      
    }
    /**
     * <code>LatLon geo = 1;</code>
     */
    private void clearGeo() {  geo_ = null;
      
    }

    public static final int ALT_FIELD_NUMBER = 2;
    /**
     * Stays 0 when unset; a zero value and an unset one cannot be told apart, since zero is never
     * written.
     */
    public double alt_;
    /**
     * <code>double alt = 2;</code>
     */
    @java.lang.Override
    public double getAlt() {
      return alt_;
    }
    /**
     * <code>double alt = 2;</code>
     */
    private void setAlt(double value) {
      
      alt_ = value;
      
    }
    /**
     * <code>double alt = 2;</code>
     */
    private void clearAlt() {
      
      // Resetting to 0 also keeps the field out of the encoded bytes.
      alt_ = 0D;
    }

    public static final int HORIZONTAL_ACCURACY_FIELD_NUMBER = 3;
    public double horizontalAccuracy_;
    /**
     * <code>double horizontal_accuracy = 3;</code>
     */
    @java.lang.Override
    public double getHorizontalAccuracy() {
      return horizontalAccuracy_;
    }
    /**
     * <code>double horizontal_accuracy = 3;</code>
     */
    private void setHorizontalAccuracy(double value) {
      
      horizontalAccuracy_ = value;
      
    }
    /**
     * <code>double horizontal_accuracy = 3;</code>
     */
    private void clearHorizontalAccuracy() {
      
      horizontalAccuracy_ = 0D;
    }

    public static final int VERTICAL_ACCURACY_FIELD_NUMBER = 4;
    public double verticalAccuracy_;
    /**
     * <code>double vertical_accuracy = 4;</code>
     */
    @java.lang.Override
    public double getVerticalAccuracy() {
      return verticalAccuracy_;
    }
    /**
     * <code>double vertical_accuracy = 4;</code>
     */
    private void setVerticalAccuracy(double value) {
      
      verticalAccuracy_ = value;
      
    }
    /**
     * <code>double vertical_accuracy = 4;</code>
     */
    private void clearVerticalAccuracy() {
      
      verticalAccuracy_ = 0D;
    }

    public static final int BEARING_FIELD_NUMBER = 5;
    public double bearing_;
    /**
     * <code>double bearing = 5;</code>
     */
    @java.lang.Override
    public double getBearing() {
      return bearing_;
    }
    /**
     * <code>double bearing = 5;</code>
     */
    private void setBearing(double value) {
      
      bearing_ = value;
      
    }
    /**
     * <code>double bearing = 5;</code>
     */
    private void clearBearing() {
      
      bearing_ = 0D;
    }

    public static final int BEARING_ACCURACY_FIELD_NUMBER = 6;
    public double bearingAccuracy_;
    /**
     * <code>double bearing_accuracy = 6;</code>
     */
    @java.lang.Override
    public double getBearingAccuracy() {
      return bearingAccuracy_;
    }
    /**
     * <code>double bearing_accuracy = 6;</code>
     */
    private void setBearingAccuracy(double value) {
      
      bearingAccuracy_ = value;
      
    }
    /**
     * <code>double bearing_accuracy = 6;</code>
     */
    private void clearBearingAccuracy() {
      
      bearingAccuracy_ = 0D;
    }

    public static final int SPEED_FIELD_NUMBER = 7;
    public double speed_;
    /**
     * <code>double speed = 7;</code>
     */
    @java.lang.Override
    public double getSpeed() {
      return speed_;
    }
    /**
     * <code>double speed = 7;</code>
     */
    private void setSpeed(double value) {
      
      speed_ = value;
      
    }
    /**
     * <code>double speed = 7;</code>
     */
    private void clearSpeed() {
      
      speed_ = 0D;
    }

    public static final int SPEED_ACCURACY_FIELD_NUMBER = 8;
    public double speedAccuracy_;
    /**
     * <code>double speed_accuracy = 8;</code>
     */
    @java.lang.Override
    public double getSpeedAccuracy() {
      return speedAccuracy_;
    }
    /**
     * <code>double speed_accuracy = 8;</code>
     */
    private void setSpeedAccuracy(double value) {
      
      speedAccuracy_ = value;
      
    }
    /**
     * <code>double speed_accuracy = 8;</code>
     */
    private void clearSpeedAccuracy() {
      
      speedAccuracy_ = 0D;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields go out in ascending field-number order, and a field is written only when set: a
      // null geo and doubles equal to 0 are skipped. Because -0.0 == 0D in Java, a negative zero
      // is dropped too, while NaN is written since NaN != 0D.
      if (geo_ != null) {
        output.writeMessage(1, getGeo());
      }
      if (alt_ != 0D) {
        output.writeDouble(2, alt_);
      }
      if (horizontalAccuracy_ != 0D) {
        output.writeDouble(3, horizontalAccuracy_);
      }
      if (verticalAccuracy_ != 0D) {
        output.writeDouble(4, verticalAccuracy_);
      }
      if (bearing_ != 0D) {
        output.writeDouble(5, bearing_);
      }
      if (bearingAccuracy_ != 0D) {
        output.writeDouble(6, bearingAccuracy_);
      }
      if (speed_ != 0D) {
        output.writeDouble(7, speed_);
      }
      if (speedAccuracy_ != 0D) {
        output.writeDouble(8, speedAccuracy_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed; any other value is the cached result of an earlier call
      // and is returned as is.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // The checks below must match those in writeTo so the size agrees with the bytes written.
      size = 0;
      if (geo_ != null) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getGeo());
      }
      if (alt_ != 0D) {
        // For field numbers up to 15 each double costs one tag byte plus eight value bytes; for
        // example a message with only alt = 12.5 comes to 9 bytes.
        size += com.google.protobuf.CodedOutputStream.computeDoubleSize(2, alt_);
      }
      if (horizontalAccuracy_ != 0D) {
        size += com.google.protobuf.CodedOutputStream.computeDoubleSize(3, horizontalAccuracy_);
      }
      if (verticalAccuracy_ != 0D) {
        size += com.google.protobuf.CodedOutputStream.computeDoubleSize(4, verticalAccuracy_);
      }
      if (bearing_ != 0D) {
        size += com.google.protobuf.CodedOutputStream.computeDoubleSize(5, bearing_);
      }
      if (bearingAccuracy_ != 0D) {
        size += com.google.protobuf.CodedOutputStream.computeDoubleSize(6, bearingAccuracy_);
      }
      if (speed_ != 0D) {
        size += com.google.protobuf.CodedOutputStream.computeDoubleSize(7, speed_);
      }
      if (speedAccuracy_ != 0D) {
        size += com.google.protobuf.CodedOutputStream.computeDoubleSize(8, speedAccuracy_);
      }
      // The total is cached, so later calls skip the recount.
      memoizedSerializedSize = size;
      return size;
    }

    public static Location parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload hands the DEFAULT_INSTANCE to the runtime as a template, which
      // then fills a new instance through the MERGE_FROM_STREAM case of dynamicMethod.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then only that many bytes, so several messages can
      // be read one after another from the same stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the empty default instance, so every field begins unset or 0.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Location prototype) {
      // Copies prototype's values onto a fresh builder through the runtime merge, which ends in
      // the VISIT case of dynamicMethod.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder that holds a working copy of Location named instance and forwards each accessor to
     * it; getters read the copy directly.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Location, Builder> implements
        LocationOrBuilder {
      private Builder() {
        // The builder's first working copy comes from the default instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>LatLon geo = 1;</code>
       */
      @java.lang.Override
      public boolean hasGeo() {
        return instance.hasGeo();
      }
      /**
       * <code>LatLon geo = 1;</code>
       */
      @java.lang.Override
      public LatLonProto.LatLon getGeo() {
        return instance.getGeo();
      }
      /**
       * <code>LatLon geo = 1;</code>
       */
      public Builder setGeo(LatLonProto.LatLon value) {
        // copyOnWrite runs before every change, so a message already returned by build is not
        // altered by later calls on this builder.
        copyOnWrite();
        instance.setGeo(value);
        return this;
        }
      /**
       * <code>LatLon geo = 1;</code>
       */
      public Builder setGeo(
          LatLonProto.LatLon.Builder builderForValue) {
        copyOnWrite();
        // The given builder is built at this moment; later changes to it do not reach this field.
        instance.setGeo(builderForValue);
        return this;
      }
      /**
       * <code>LatLon geo = 1;</code>
       */
      public Builder mergeGeo(LatLonProto.LatLon value) {
        copyOnWrite();
        // Follows the merge rule of Location.mergeGeo: fields set in value override, and an unset
        // or default geo is replaced outright.
        instance.mergeGeo(value);
        return this;
      }
      /**
       * <code>LatLon geo = 1;</code>
       */
      public Builder clearGeo() {  copyOnWrite();
        instance.clearGeo();
        return this;
      }

      /**
       * <code>double alt = 2;</code>
       */
      @java.lang.Override
      public double getAlt() {
        return instance.getAlt();
      }
      /**
       * <code>double alt = 2;</code>
       */
      public Builder setAlt(double value) {
        copyOnWrite();
        instance.setAlt(value);
        return this;
      }
      /**
       * <code>double alt = 2;</code>
       */
      public Builder clearAlt() {
        copyOnWrite();
        instance.clearAlt();
        return this;
      }

      /**
       * <code>double horizontal_accuracy = 3;</code>
       */
      @java.lang.Override
      public double getHorizontalAccuracy() {
        return instance.getHorizontalAccuracy();
      }
      /**
       * <code>double horizontal_accuracy = 3;</code>
       */
      public Builder setHorizontalAccuracy(double value) {
        copyOnWrite();
        instance.setHorizontalAccuracy(value);
        return this;
      }
      /**
       * <code>double horizontal_accuracy = 3;</code>
       */
      public Builder clearHorizontalAccuracy() {
        copyOnWrite();
        instance.clearHorizontalAccuracy();
        return this;
      }

      /**
       * <code>double vertical_accuracy = 4;</code>
       */
      @java.lang.Override
      public double getVerticalAccuracy() {
        return instance.getVerticalAccuracy();
      }
      /**
       * <code>double vertical_accuracy = 4;</code>
       */
      public Builder setVerticalAccuracy(double value) {
        copyOnWrite();
        instance.setVerticalAccuracy(value);
        return this;
      }
      /**
       * <code>double vertical_accuracy = 4;</code>
       */
      public Builder clearVerticalAccuracy() {
        copyOnWrite();
        instance.clearVerticalAccuracy();
        return this;
      }

      /**
       * <code>double bearing = 5;</code>
       */
      @java.lang.Override
      public double getBearing() {
        return instance.getBearing();
      }
      /**
       * <code>double bearing = 5;</code>
       */
      public Builder setBearing(double value) {
        copyOnWrite();
        instance.setBearing(value);
        return this;
      }
      /**
       * <code>double bearing = 5;</code>
       */
      public Builder clearBearing() {
        copyOnWrite();
        instance.clearBearing();
        return this;
      }

      /**
       * <code>double bearing_accuracy = 6;</code>
       */
      @java.lang.Override
      public double getBearingAccuracy() {
        return instance.getBearingAccuracy();
      }
      /**
       * <code>double bearing_accuracy = 6;</code>
       */
      public Builder setBearingAccuracy(double value) {
        copyOnWrite();
        instance.setBearingAccuracy(value);
        return this;
      }
      /**
       * <code>double bearing_accuracy = 6;</code>
       */
      public Builder clearBearingAccuracy() {
        copyOnWrite();
        instance.clearBearingAccuracy();
        return this;
      }

      /**
       * <code>double speed = 7;</code>
       */
      @java.lang.Override
      public double getSpeed() {
        return instance.getSpeed();
      }
      /**
       * <code>double speed = 7;</code>
       */
      public Builder setSpeed(double value) {
        copyOnWrite();
        instance.setSpeed(value);
        return this;
      }
      /**
       * <code>double speed = 7;</code>
       */
      public Builder clearSpeed() {
        copyOnWrite();
        instance.clearSpeed();
        return this;
      }

      /**
       * <code>double speed_accuracy = 8;</code>
       */
      @java.lang.Override
      public double getSpeedAccuracy() {
        return instance.getSpeedAccuracy();
      }
      /**
       * <code>double speed_accuracy = 8;</code>
       */
      public Builder setSpeedAccuracy(double value) {
        copyOnWrite();
        instance.setSpeedAccuracy(value);
        return this;
      }
      /**
       * <code>double speed_accuracy = 8;</code>
       */
      public Builder clearSpeedAccuracy() {
        copyOnWrite();
        instance.clearSpeedAccuracy();
        return this;
      }

    }
    @java.lang.Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The runtime calls this with an operation code; each case either returns an object for that
      // operation or changes this instance in place.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh mutable instance with every field unset, used as the target for parsing and
          // builders.
          return new Location();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No per-field freezing is done here; the doubles are primitives and geo refers to a
          // LatLon message.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Merges other into this instance. Each double passes a presence flag of value != 0, so
          // a zero in either message counts as unset, and the visitor chooses the result from
          // these flags and values.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Location other = (Location) arg1;
          geo_ = visitor.visitMessage(geo_, other.geo_);
          alt_ = visitor.visitDouble(alt_ != 0D, alt_,
              other.alt_ != 0D, other.alt_);
          horizontalAccuracy_ = visitor.visitDouble(horizontalAccuracy_ != 0D, horizontalAccuracy_,
              other.horizontalAccuracy_ != 0D, other.horizontalAccuracy_);
          verticalAccuracy_ = visitor.visitDouble(verticalAccuracy_ != 0D, verticalAccuracy_,
              other.verticalAccuracy_ != 0D, other.verticalAccuracy_);
          bearing_ = visitor.visitDouble(bearing_ != 0D, bearing_,
              other.bearing_ != 0D, other.bearing_);
          bearingAccuracy_ = visitor.visitDouble(bearingAccuracy_ != 0D, bearingAccuracy_,
              other.bearingAccuracy_ != 0D, other.bearingAccuracy_);
          speed_ = visitor.visitDouble(speed_ != 0D, speed_,
              other.speed_ != 0D, other.speed_);
          speedAccuracy_ = visitor.visitDouble(speedAccuracy_ != 0D, speedAccuracy_,
              other.speedAccuracy_ != 0D, other.speedAccuracy_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag packs the field number and wire type as number * 8 + type; readTag returns 0
              // at the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // unknown fields are skipped; stop when the tag cannot be skipped
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2, a length-delimited submessage.
                case 10: {
                  LatLonProto.LatLon.Builder subBuilder = null;
                  // If geo already holds a value, the newly read LatLon is merged into it rather
                  // than replacing it, so geo arriving twice in the input is combined field by
                  // field.
                  if (geo_ != null) {
                    subBuilder = geo_.toBuilder();
                  }
                  geo_ = input.readMessage(LatLonProto.LatLon.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(geo_);
                    geo_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // Tags 17 to 65 go up by 8, one per field from 2 to 8, each with wire type 1, an
                // eight-byte double; when a field repeats, the last value read wins.
                case 17: {
                  alt_ = input.readDouble();
                  break;
                }
                case 25: {
                  horizontalAccuracy_ = input.readDouble();
                  break;
                }
                case 33: {
                  verticalAccuracy_ = input.readDouble();
                  break;
                }
                case 41: {
                  bearing_ = input.readDouble();
                  break;
                }
                case 49: {
                  bearingAccuracy_ = input.readDouble();
                  break;
                }
                case 57: {
                  speed_ = input.readDouble();
                  break;
                }
                case 65: {
                  speedAccuracy_ = input.readDouble();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method as unchecked exceptions; a plain IOException is first
            // wrapped in an InvalidProtocolBufferException carrying its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // After a successful parse, control falls through here and returns the default instance;
          // the parsed values are already in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER is read once without a lock, and the lock
          // is taken only while it is still null, so every caller gets the same parser.
          Parser<Location> parser = PARSER;
          if (parser == null) {
            synchronized (Location.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Location>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      // Reached only for an operation code that no case above handles.
      throw new UnsupportedOperationException();
    }


    public static final Location DEFAULT_INSTANCE;
    static {
      // Built once when the class loads; newBuilder, parseFrom and getDefaultInstance all depend
      // on it.
      DEFAULT_INSTANCE = new Location();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Location getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is filled in by the GET_PARSER case of dynamicMethod on first use.
     */
    public static volatile Parser<Location> PARSER;

    public static Parser<Location> parser() {
      // Goes through the runtime, which asks dynamicMethod for GET_PARSER and so creates PARSER on
      // the first call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Getters shared by Location and Location.Builder, so code that only reads can take either one.
   */
  public interface LocationOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>LatLon geo = 1;</code>
     */
    boolean hasGeo();
    /**
     * <code>LatLon geo = 1;</code>
     */
    LatLonProto.LatLon getGeo();

    /**
     * <code>double alt = 2;</code>
     */
    double getAlt();

    /**
     * <code>double horizontal_accuracy = 3;</code>
     */
    double getHorizontalAccuracy();

    /**
     * <code>double vertical_accuracy = 4;</code>
     */
    double getVerticalAccuracy();

    /**
     * <code>double bearing = 5;</code>
     */
    double getBearing();

    /**
     * <code>double bearing_accuracy = 6;</code>
     */
    double getBearingAccuracy();

    /**
     * <code>double speed = 7;</code>
     */
    double getSpeed();

    /**
     * <code>double speed_accuracy = 8;</code>
     */
    double getSpeedAccuracy();
  }
}
