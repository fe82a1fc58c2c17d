package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class ProbeMessages {
  public interface ContextOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * The timestamp for the sample.
     * </pre>
     */
    boolean hasTimestamp();
    /**
     * <pre>
     * The timestamp for the sample.
     * </pre>
     */
    Timestamp getTimestamp();
  }
  /**
   * <pre>
   * A bundle of metadata for this sample.
   * </pre>
   */
  public  static final class Context extends
      GeneratedMessageLite<
          Context, Context.Builder> implements
      ContextOrBuilder {
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public Timestamp timestamp_;
    /**
     * <pre>
     * The timestamp for the sample.
     * </pre>
     */
    public boolean hasTimestamp() {
      return timestamp_ != null;
    }
    /**
     * <pre>
     * The timestamp for the sample.
     * </pre>
     */
    public Timestamp getTimestamp() {
      // Returns u0.c instead of null when unset. hasTimestamp() tells the two cases apart.
      return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }
    /**
     * <pre>
     * The timestamp for the sample.
     * </pre>
     */
    private void setTimestamp(Timestamp value) {
      // Null is rejected; clearTimestamp() is the way to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      timestamp_ = value;
      
    }
    /**
     * <pre>
     * The timestamp for the sample.
     * </pre>
     */
    private void setTimestamp(Timestamp.Builder builderForValue) {
      timestamp_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * The timestamp for the sample.
     * </pre>
     */
    private void mergeTimestamp(Timestamp value) {
      // The comparison is by reference. An unset timestamp, or one that is u0.c itself, is
      // replaced by value rather than merged into.
      if (timestamp_ != null &&
          timestamp_ != Timestamp.getDefaultInstance()) {
        timestamp_ =
          Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
      } else {
        timestamp_ = value;
      }
      
    }
    /**
     * <pre>
     * The timestamp for the sample.
     * </pre>
     */
    private void clearTimestamp() {
      // After clearing, hasTimestamp() is false and nothing is written.
      timestamp_ = null;
      
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // With a single optional field, an unset timestamp serializes to zero bytes.
      if (timestamp_ != null) {
        output.writeMessage(1, getTimestamp());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks the size as not yet computed. After the first call the stored value is returned
      // without reading timestamp_ again.
      if (size != -1) return size;

      size = 0;
      // This condition must match writeTo, or the size will differ from the bytes written.
      if (timestamp_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getTimestamp());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Context parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Context parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Context parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Context parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Context parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Context parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Context parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Context parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Context parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Context parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A new builder starts from the default instance, with no timestamp set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Context prototype) {
      // The prototype is merged over the default instance, so an unset timestamp stays unset.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * A bundle of metadata for this sample.
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Context, Builder> implements
        ContextOrBuilder {
      // Construct using com.here.mobility.sdk.events.v1.ProbeMessages.Context.newBuilder()
      private Builder() {
        // Builders start from the shared DEFAULT_INSTANCE. Each mutator calls copyOnWrite() before
        // writing to instance so that shared default is never written to.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * The timestamp for the sample.
       * </pre>
       */
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      /**
       * <pre>
       * The timestamp for the sample.
       * </pre>
       */
      public Timestamp getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       * The timestamp for the sample.
       * </pre>
       */
      public Builder setTimestamp(Timestamp value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       * The timestamp for the sample.
       * </pre>
       */
      public Builder setTimestamp(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTimestamp(builderForValue);
        return this;
      }
      /**
       * <pre>
       * The timestamp for the sample.
       * </pre>
       */
      public Builder mergeTimestamp(Timestamp value) {
        copyOnWrite();
        instance.mergeTimestamp(value);
        return this;
      }
      /**
       * <pre>
       * The timestamp for the sample.
       * </pre>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Context();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: the only field is a message reference.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Context other = (Context) arg1;
          timestamp_ = visitor.visitMessage(
              timestamp_, other.timestamp_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Only tag 10, field 1 as (1 << 3) | 2, is read here. Every other tag goes to the
              // default case.
              switch (tag) {
                // A tag of zero ends the loop, since field number 0 is never valid in the wire
                // format.
                case 0:
                  done = true;
                  break;
                // Unknown tags, and field 1 sent with a wire type other than 2, land here. The
                // loop stops when this call returns false.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // A second occurrence of field 1 in the same input is merged into the timestamp
                  // read earlier instead of replacing it.
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (timestamp_ != null) {
                    subBuilder = timestamp_.toBuilder();
                  }
                  timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(timestamp_);
                    timestamp_ = (Timestamp) subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the i0 is wrapped unchanged in a
            // RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // The IOException becomes an i0 that carries only its message, and is then wrapped the
            // same way.
            InvalidProtocolBufferException exception =
              new InvalidProtocolBufferException(
                  e.getMessage());
            throw new RuntimeException(exception);
          }
        }
        // The MERGE_FROM_STREAM case has no return of its own. After its loop ends, control falls
        // through to here and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also
          // sees a fully built parser, and only one thread creates it.
          if (PARSER == null) {    synchronized (Context.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      // Reached for any method constant not handled above.
      throw new UnsupportedOperationException();
    }


    public static final Context DEFAULT_INSTANCE;
    static {
      // Built once at class load and then made immutable. Builders and the parser start from it.
      DEFAULT_INSTANCE = new Context();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Context getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Context> PARSER;

    public static Parser<Context> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CoordinatesOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * The component along the x-axis.
     * </pre>
     *
     * <code>float x = 1;</code>
     */
    float getX();

    /**
     * <pre>
     * The component along the y-axis.
     * </pre>
     *
     * <code>float y = 2;</code>
     */
    float getY();

    /**
     * <pre>
     * The component along the z-axis.
     * </pre>
     *
     * <code>float z = 3;</code>
     */
    float getZ();
  }
  /**
   * <pre>
   * Coordinates describing a three dimensional vector.
   * </pre>
   */
  public  static final class Coordinates extends
      GeneratedMessageLite<
          Coordinates, Coordinates.Builder> implements
      CoordinatesOrBuilder {
    /**
     * These numbers must match the tags 13, 21 and 29 in the merge loop and the numbers passed in
     * writeTo and getSerializedSize.
     */
    public static final int X_FIELD_NUMBER = 1;
    public float x_;
    /**
     * <pre>
     * The component along the x-axis.
     * </pre>
     *
     * <code>float x = 1;</code>
     */
    public float getX() {
      return x_;
    }
    /**
     * <pre>
     * The component along the x-axis.
     * </pre>
     *
     * <code>float x = 1;</code>
     */
    private void setX(float value) {
      
      x_ = value;
    }
    /**
     * <pre>
     * The component along the x-axis.
     * </pre>
     *
     * <code>float x = 1;</code>
     */
    private void clearX() {
      
      // Clearing to 0F also stops the field being written, since zero is never serialized.
      x_ = 0F;
    }

    public static final int Y_FIELD_NUMBER = 2;
    public float y_;
    /**
     * <pre>
     * The component along the y-axis.
     * </pre>
     *
     * <code>float y = 2;</code>
     */
    public float getY() {
      return y_;
    }
    /**
     * <pre>
     * The component along the y-axis.
     * </pre>
     *
     * <code>float y = 2;</code>
     */
    private void setY(float value) {
      
      y_ = value;
    }
    /**
     * <pre>
     * The component along the y-axis.
     * </pre>
     *
     * <code>float y = 2;</code>
     */
    private void clearY() {
      
      y_ = 0F;
    }

    public static final int Z_FIELD_NUMBER = 3;
    public float z_;
    /**
     * <pre>
     * The component along the z-axis.
     * </pre>
     *
     * <code>float z = 3;</code>
     */
    public float getZ() {
      return z_;
    }
    /**
     * <pre>
     * The component along the z-axis.
     * </pre>
     *
     * <code>float z = 3;</code>
     */
    private void setZ(float value) {
      
      z_ = value;
    }
    /**
     * <pre>
     * The component along the z-axis.
     * </pre>
     *
     * <code>float z = 3;</code>
     */
    private void clearZ() {
      
      z_ = 0F;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Zero components are skipped, so (0, 0, 0) serializes to zero bytes. -0F compares equal to
      // 0F and is dropped, while NaN is written.
      if (x_ != 0F) {
        output.writeFloat(1, x_);
      }
      if (y_ != 0F) {
        output.writeFloat(2, y_);
      }
      if (z_ != 0F) {
        output.writeFloat(3, z_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks the size as not yet computed. Each non-zero float takes a one-byte tag plus four
      // bytes, so all three set gives 15.
      if (size != -1) return size;

      size = 0;
      if (x_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(1, x_);
      }
      if (y_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, y_);
      }
      if (z_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, z_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Coordinates parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Coordinates parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Coordinates parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Coordinates parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Coordinates parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Coordinates parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Coordinates parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Coordinates parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Coordinates parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Coordinates parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Coordinates prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Coordinates describing a three dimensional vector.
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Coordinates, Builder> implements
        CoordinatesOrBuilder {
      // Construct using com.here.mobility.sdk.events.v1.ProbeMessages.Coordinates.newBuilder()
      private Builder() {
        // Starts from the shared DEFAULT_INSTANCE. Each mutator calls copyOnWrite() before writing
        // to instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * The component along the x-axis.
       * </pre>
       *
       * <code>float x = 1;</code>
       */
      public float getX() {
        return instance.getX();
      }
      /**
       * <pre>
       * The component along the x-axis.
       * </pre>
       *
       * <code>float x = 1;</code>
       */
      public Builder setX(float value) {
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      /**
       * <pre>
       * The component along the x-axis.
       * </pre>
       *
       * <code>float x = 1;</code>
       */
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      /**
       * <pre>
       * The component along the y-axis.
       * </pre>
       *
       * <code>float y = 2;</code>
       */
      public float getY() {
        return instance.getY();
      }
      /**
       * <pre>
       * The component along the y-axis.
       * </pre>
       *
       * <code>float y = 2;</code>
       */
      public Builder setY(float value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      /**
       * <pre>
       * The component along the y-axis.
       * </pre>
       *
       * <code>float y = 2;</code>
       */
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }

      /**
       * <pre>
       * The component along the z-axis.
       * </pre>
       *
       * <code>float z = 3;</code>
       */
      public float getZ() {
        return instance.getZ();
      }
      /**
       * <pre>
       * The component along the z-axis.
       * </pre>
       *
       * <code>float z = 3;</code>
       */
      public Builder setZ(float value) {
        copyOnWrite();
        instance.setZ(value);
        return this;
      }
      /**
       * <pre>
       * The component along the z-axis.
       * </pre>
       *
       * <code>float z = 3;</code>
       */
      public Builder clearZ() {
        copyOnWrite();
        instance.clearZ();
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Coordinates();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: all three fields are floats.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Coordinates other = (Coordinates) arg1;
          // A component counts as present only when it is non-zero. The visitor gets that flag
          // with each value.
          x_ = visitor.visitFloat(x_ != 0F, x_,
              other.x_ != 0F, other.x_);
          y_ = visitor.visitFloat(y_ != 0F, y_,
              other.y_ != 0F, other.y_);
          z_ = visitor.visitFloat(z_ != 0F, z_,
              other.z_ != 0F, other.z_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // 13, 21 and 29 are fields 1, 2 and 3 with wire type 5, a 32-bit value: (1 << 3) | 5
              // = 13.
              switch (tag) {
                // A tag of zero ends the loop, since field number 0 is never valid.
                case 0:
                  done = true;
                  break;
                // A known field sent with another wire type lands here, such as x as tag 8, and is
                // not stored. The loop stops when this call returns false.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 13: {

                  x_ = input.readFloat();
                  break;
                }
                case 21: {

                  y_ = input.readFloat();
                  break;
                }
                case 29: {

                  z_ = input.readFloat();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The i0 is wrapped unchanged because dynamicMethod cannot throw checked exceptions.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // The IOException becomes an i0 that carries only its message.
            InvalidProtocolBufferException exception =
              new InvalidProtocolBufferException(
                  e.getMessage());
            throw new RuntimeException(exception);
          }
        }
        // The merge case has no return, so control falls through to here and returns
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on a volatile PARSER, so only one parser is built and every
          // thread sees it fully constructed.
          if (PARSER == null) {    synchronized (Coordinates.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final Coordinates DEFAULT_INSTANCE;
    static {
      // Built once at class load and then made immutable, with all components at 0F.
      DEFAULT_INSTANCE = new Coordinates();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Coordinates getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Coordinates> PARSER;

    public static Parser<Coordinates> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface LocationOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * The latitude component of the geographic location.
     * </pre>
     *
     * <code>double lat = 1;</code>
     */
    double getLat();

    /**
     * <pre>
     * The longitude component of the geographic location.
     * </pre>
     *
     * <code>double lng = 2;</code>
     */
    double getLng();
  }
  /**
   * <pre>
   * A geographic 'location', represented by latitude and longitude.
   * </pre>
   */
  public  static final class Location extends
      GeneratedMessageLite<
          Location, Location.Builder> implements
      LocationOrBuilder {
    /**
     * These numbers must match tags 9 and 17 in the merge loop and the numbers used in writeTo and
     * getSerializedSize.
     */
    public static final int LAT_FIELD_NUMBER = 1;
    public double lat_;
    /**
     * <pre>
     * The latitude component of the geographic location.
     * </pre>
     *
     * <code>double lat = 1;</code>
     */
    public double getLat() {
      return lat_;
    }
    /**
     * <pre>
     * The latitude component of the geographic location.
     * </pre>
     *
     * <code>double lat = 1;</code>
     */
    private void setLat(double value) {
      
      lat_ = value;
    }
    /**
     * <pre>
     * The latitude component of the geographic location.
     * </pre>
     *
     * <code>double lat = 1;</code>
     */
    private void clearLat() {
      
      lat_ = 0D;
    }

    public static final int LNG_FIELD_NUMBER = 2;
    public double lng_;
    /**
     * <pre>
     * The longitude component of the geographic location.
     * </pre>
     *
     * <code>double lng = 2;</code>
     */
    public double getLng() {
      return lng_;
    }
    /**
     * <pre>
     * The longitude component of the geographic location.
     * </pre>
     *
     * <code>double lng = 2;</code>
     */
    private void setLng(double value) {
      
      lng_ = value;
    }
    /**
     * <pre>
     * The longitude component of the geographic location.
     * </pre>
     *
     * <code>double lng = 2;</code>
     */
    private void clearLng() {
      
      lng_ = 0D;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Zero is skipped, so a latitude on the equator or a longitude on the prime meridian is not
      // written. It reads back as 0 again, but cannot be told from unset.
      if (lat_ != 0D) {
        output.writeDouble(1, lat_);
      }
      if (lng_ != 0D) {
        output.writeDouble(2, lng_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks the size as not yet computed. Each non-zero double takes one tag byte plus eight,
      // so both set gives 18.
      if (size != -1) return size;

      size = 0;
      if (lat_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(1, lat_);
      }
      if (lng_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, lng_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Location parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Location parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Location parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Location parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Location parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Location prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * A geographic 'location', represented by latitude and longitude.
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Location, Builder> implements
        LocationOrBuilder {
      // Construct using com.here.mobility.sdk.events.v1.ProbeMessages.Location.newBuilder()
      private Builder() {
        // Starts from the shared DEFAULT_INSTANCE. Each mutator calls copyOnWrite() before writing
        // to instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * The latitude component of the geographic location.
       * </pre>
       *
       * <code>double lat = 1;</code>
       */
      public double getLat() {
        return instance.getLat();
      }
      /**
       * <pre>
       * The latitude component of the geographic location.
       * </pre>
       *
       * <code>double lat = 1;</code>
       */
      public Builder setLat(double value) {
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      /**
       * <pre>
       * The latitude component of the geographic location.
       * </pre>
       *
       * <code>double lat = 1;</code>
       */
      public Builder clearLat() {
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      /**
       * <pre>
       * The longitude component of the geographic location.
       * </pre>
       *
       * <code>double lng = 2;</code>
       */
      public double getLng() {
        return instance.getLng();
      }
      /**
       * <pre>
       * The longitude component of the geographic location.
       * </pre>
       *
       * <code>double lng = 2;</code>
       */
      public Builder setLng(double value) {
        copyOnWrite();
        instance.setLng(value);
        return this;
      }
      /**
       * <pre>
       * The longitude component of the geographic location.
       * </pre>
       *
       * <code>double lng = 2;</code>
       */
      public Builder clearLng() {
        copyOnWrite();
        instance.clearLng();
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Location();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: both fields are doubles.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Location other = (Location) arg1;
          // A coordinate counts as present only when it is non-zero. The visitor gets that flag
          // with each value.
          lat_ = visitor.visitDouble(lat_ != 0D, lat_,
              other.lat_ != 0D, other.lat_);
          lng_ = visitor.visitDouble(lng_ != 0D, lng_,
              other.lng_ != 0D, other.lng_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // 9 and 17 are fields 1 and 2 with wire type 1, a 64-bit value: (1 << 3) | 1 = 9 and
              // (2 << 3) | 1 = 17.
              switch (tag) {
                // A tag of zero ends the loop, since field number 0 is never valid.
                case 0:
                  done = true;
                  break;
                // A known field sent with another wire type lands here and is not stored. The loop
                // stops when this call returns false.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 9: {

                  lat_ = input.readDouble();
                  break;
                }
                case 17: {

                  lng_ = input.readDouble();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The i0 is wrapped unchanged because dynamicMethod cannot throw checked exceptions.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // The IOException becomes an i0 that carries only its message.
            InvalidProtocolBufferException exception =
              new InvalidProtocolBufferException(
                  e.getMessage());
            throw new RuntimeException(exception);
          }
        }
        // The merge case has no return, so control falls through to here and returns
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on a volatile PARSER, so only one parser is built and every
          // thread sees it fully constructed.
          if (PARSER == null) {    synchronized (Location.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final Location DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Location();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Location getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Location> PARSER;

    public static Parser<Location> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GPSOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * The geographic location.
     * </pre>
     */
    boolean hasLocation();
    /**
     * <pre>
     * The geographic location.
     * </pre>
     */
    Location getLocation();

    /**
     * <pre>
     * The altitude, in meters.
     * </pre>
     *
     * <code>float altitude_meters = 2;</code>
     */
    float getAltitudeMeters();

    /**
     * <pre>
     * A measure for the speed of travel, in km/h.
     * </pre>
     *
     * <code>float speed_kmh = 3;</code>
     */
    float getSpeedKmh();

    /**
     * <pre>
     * A measure for the direction of travel, in degrees.
     * </pre>
     *
     * <code>float bearing_degrees = 4;</code>
     */
    float getBearingDegrees();

    /**
     * <pre>
     * An estimate for the accuracy of the geographic location, in meters.
     * </pre>
     *
     * <code>float accuracy_meters = 5;</code>
     */
    float getAccuracyMeters();

    /**
     * <pre>
     * The age of the location, in seconds.
     * </pre>
     *
     * <code>int64 seconds_since_sampling = 6;</code>
     */
    long getSecondsSinceSampling();

    /**
     * <pre>
     * The metadata or 'context' of this sample.
     * </pre>
     */
    boolean hasContext();
    /**
     * <pre>
     * The metadata or 'context' of this sample.
     * </pre>
     */
    Context getContext();
  }
  /**
   * <pre>
   * GPS captures a measurement obtained from a GPS device.
   * </pre>
   */
  public  static final class GPS extends
      GeneratedMessageLite<
          GPS, GPS.Builder> implements
      GPSOrBuilder {
    public static final int LOCATION_FIELD_NUMBER = 1;
    public Location location_;
    /**
     * <pre>
     * The geographic location.
     * </pre>
     */
    public boolean hasLocation() {
      return location_ != null;
    }
    /**
     * <pre>
     * The geographic location.
     * </pre>
     */
    public Location getLocation() {
      // Never returns null. An unset location reads as the default instance with lat and lng at 0,
      // so use hasLocation() to tell unset from a point at 0, 0.
      return location_ == null ? Location.getDefaultInstance() : location_;
    }
    /**
     * <pre>
     * The geographic location.
     * </pre>
     */
    private void setLocation(Location value) {
      // Null is rejected; clearLocation() is the way to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      location_ = value;
      
    }
    /**
     * <pre>
     * The geographic location.
     * </pre>
     */
    private void setLocation(Location.Builder builderForValue) {
      location_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * The geographic location.
     * </pre>
     */
    private void mergeLocation(Location value) {
      // The comparison is by reference. An unset location, or one that is the shared default
      // instance itself, is replaced by value rather than merged into.
      if (location_ != null &&
          location_ != Location.getDefaultInstance()) {
        location_ =
          Location.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      
    }
    /**
     * <pre>
     * The geographic location.
     * </pre>
     */
    private void clearLocation() {
      // After clearing, hasLocation() is false and field 1 is no longer written.
      location_ = null;
      
    }

    /**
     * Field numbers 2 to 5 must match the tags 21, 29, 37 and 45 in the merge loop.
     */
    public static final int ALTITUDE_METERS_FIELD_NUMBER = 2;
    public float altitudeMeters_;
    /**
     * <pre>
     * The altitude, in meters.
     * </pre>
     *
     * <code>float altitude_meters = 2;</code>
     */
    public float getAltitudeMeters() {
      return altitudeMeters_;
    }
    /**
     * <pre>
     * The altitude, in meters.
     * </pre>
     *
     * <code>float altitude_meters = 2;</code>
     */
    private void setAltitudeMeters(float value) {
      
      altitudeMeters_ = value;
    }
    /**
     * <pre>
     * The altitude, in meters.
     * </pre>
     *
     * <code>float altitude_meters = 2;</code>
     */
    private void clearAltitudeMeters() {
      
      altitudeMeters_ = 0F;
    }

    public static final int SPEED_KMH_FIELD_NUMBER = 3;
    public float speedKmh_;
    /**
     * <pre>
     * A measure for the speed of travel, in km/h.
     * </pre>
     *
     * <code>float speed_kmh = 3;</code>
     */
    public float getSpeedKmh() {
      return speedKmh_;
    }
    /**
     * <pre>
     * A measure for the speed of travel, in km/h.
     * </pre>
     *
     * <code>float speed_kmh = 3;</code>
     */
    private void setSpeedKmh(float value) {
      
      speedKmh_ = value;
    }
    /**
     * <pre>
     * A measure for the speed of travel, in km/h.
     * </pre>
     *
     * <code>float speed_kmh = 3;</code>
     */
    private void clearSpeedKmh() {
      
      speedKmh_ = 0F;
    }

    public static final int BEARING_DEGREES_FIELD_NUMBER = 4;
    public float bearingDegrees_;
    /**
     * <pre>
     * A measure for the direction of travel, in degrees.
     * </pre>
     *
     * <code>float bearing_degrees = 4;</code>
     */
    public float getBearingDegrees() {
      return bearingDegrees_;
    }
    /**
     * <pre>
     * A measure for the direction of travel, in degrees.
     * </pre>
     *
     * <code>float bearing_degrees = 4;</code>
     */
    private void setBearingDegrees(float value) {
      
      bearingDegrees_ = value;
    }
    /**
     * <pre>
     * A measure for the direction of travel, in degrees.
     * </pre>
     *
     * <code>float bearing_degrees = 4;</code>
     */
    private void clearBearingDegrees() {
      
      bearingDegrees_ = 0F;
    }

    public static final int ACCURACY_METERS_FIELD_NUMBER = 5;
    public float accuracyMeters_;
    /**
     * <pre>
     * An estimate for the accuracy of the geographic location, in meters.
     * </pre>
     *
     * <code>float accuracy_meters = 5;</code>
     */
    public float getAccuracyMeters() {
      return accuracyMeters_;
    }
    /**
     * <pre>
     * An estimate for the accuracy of the geographic location, in meters.
     * </pre>
     *
     * <code>float accuracy_meters = 5;</code>
     */
    private void setAccuracyMeters(float value) {
      
      accuracyMeters_ = value;
    }
    /**
     * <pre>
     * An estimate for the accuracy of the geographic location, in meters.
     * </pre>
     *
     * <code>float accuracy_meters = 5;</code>
     */
    private void clearAccuracyMeters() {
      
      accuracyMeters_ = 0F;
    }

    /**
     * The age in seconds is stored as a signed 64-bit value. Zero is not written, so a fresh
     * sample with age 0 reads back as unset.
     */
    public static final int SECONDS_SINCE_SAMPLING_FIELD_NUMBER = 6;
    public long secondsSinceSampling_;
    /**
     * <pre>
     * The age of the location, in seconds.
     * </pre>
     *
     * <code>int64 seconds_since_sampling = 6;</code>
     */
    public long getSecondsSinceSampling() {
      return secondsSinceSampling_;
    }
    /**
     * <pre>
     * The age of the location, in seconds.
     * </pre>
     *
     * <code>int64 seconds_since_sampling = 6;</code>
     */
    private void setSecondsSinceSampling(long value) {
      
      secondsSinceSampling_ = value;
    }
    /**
     * <pre>
     * The age of the location, in seconds.
     * </pre>
     *
     * <code>int64 seconds_since_sampling = 6;</code>
     */
    private void clearSecondsSinceSampling() {
      
      secondsSinceSampling_ = 0L;
    }

    /**
     * 15 is the largest field number with a one-byte tag. The merge loop reads this field as tag
     * 122, and writeTo and getSerializedSize pass 15.
     */
    public static final int CONTEXT_FIELD_NUMBER = 15;
    public Context context_;
    /**
     * <pre>
     * The metadata or 'context' of this sample.
     * </pre>
     */
    public boolean hasContext() {
      return context_ != null;
    }
    /**
     * <pre>
     * The metadata or 'context' of this sample.
     * </pre>
     */
    public Context getContext() {
      // Never returns null. An unset context reads as the default instance, so use hasContext() to
      // tell the cases apart.
      return context_ == null ? Context.getDefaultInstance() : context_;
    }
    /**
     * <pre>
     * The metadata or 'context' of this sample.
     * </pre>
     */
    private void setContext(Context value) {
      // Null is rejected; clearContext() is the way to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      context_ = value;
      
    }
    /**
     * <pre>
     * The metadata or 'context' of this sample.
     * </pre>
     */
    private void setContext(Context.Builder builderForValue) {
      context_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * The metadata or 'context' of this sample.
     * </pre>
     */
    private void mergeContext(Context value) {
      // The comparison is by reference. An unset context, or the shared default instance itself,
      // is replaced by value rather than merged into.
      if (context_ != null &&
          context_ != Context.getDefaultInstance()) {
        context_ =
          Context.newBuilder(context_).mergeFrom(value).buildPartial();
      } else {
        context_ = value;
      }
      
    }
    /**
     * <pre>
     * The metadata or 'context' of this sample.
     * </pre>
     */
    private void clearContext() {
      // After clearing, hasContext() is false and field 15 is no longer written.
      context_ = null;
      
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field number order, 1 to 6 and then 15.
      if (location_ != null) {
        output.writeMessage(1, getLocation());
      }
      // Scalars equal to zero are skipped, so after a round trip zero cannot be told from unset.
      // -0F compares equal to 0F and is dropped too, while NaN compares unequal and is written.
      if (altitudeMeters_ != 0F) {
        output.writeFloat(2, altitudeMeters_);
      }
      if (speedKmh_ != 0F) {
        output.writeFloat(3, speedKmh_);
      }
      if (bearingDegrees_ != 0F) {
        output.writeFloat(4, bearingDegrees_);
      }
      if (accuracyMeters_ != 0F) {
        output.writeFloat(5, accuracyMeters_);
      }
      if (secondsSinceSampling_ != 0L) {
        output.writeInt64(6, secondsSinceSampling_);
      }
      // Written only when set. Its nested timestamp is serialized inside this field.
      if (context_ != null) {
        output.writeMessage(15, getContext());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks the size as not yet computed. After the first call the stored value is returned
      // without reading the fields again.
      if (size != -1) return size;

      size = 0;
      // Each condition here must match the one in writeTo exactly, or the computed size will
      // differ from the bytes written.
      if (location_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getLocation());
      }
      if (altitudeMeters_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, altitudeMeters_);
      }
      if (speedKmh_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, speedKmh_);
      }
      if (bearingDegrees_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(4, bearingDegrees_);
      }
      if (accuracyMeters_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(5, accuracyMeters_);
      }
      if (secondsSinceSampling_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, secondsSinceSampling_);
      }
      if (context_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(15, getContext());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static GPS parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GPS parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GPS parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GPS parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GPS parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GPS parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GPS parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GPS parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GPS parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GPS parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A new builder starts from the default instance, so every field reads as zero or unset
      // until it is set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GPS prototype) {
      // The prototype is merged over the default instance, so fields unset in the prototype stay
      // unset in the builder.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * GPS captures a measurement obtained from a GPS device.
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GPS, Builder> implements
        GPSOrBuilder {
      // Construct using com.here.mobility.sdk.events.v1.ProbeMessages.GPS.newBuilder()
      private Builder() {
        // Builders start from the shared DEFAULT_INSTANCE. Each mutator below calls copyOnWrite()
        // before writing to instance so that shared default is never written to.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * The geographic location.
       * </pre>
       */
      public boolean hasLocation() {
        return instance.hasLocation();
      }
      /**
       * <pre>
       * The geographic location.
       * </pre>
       */
      public Location getLocation() {
        return instance.getLocation();
      }
      /**
       * <pre>
       * The geographic location.
       * </pre>
       */
      public Builder setLocation(Location value) {
        // copyOnWrite() must come before the change to instance. Keep this order in any mutator
        // added here.
        copyOnWrite();
        instance.setLocation(value);
        return this;
      }
      /**
       * <pre>
       * The geographic location.
       * </pre>
       */
      public Builder setLocation(
          Location.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue);
        return this;
      }
      /**
       * <pre>
       * The geographic location.
       * </pre>
       */
      public Builder mergeLocation(Location value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      /**
       * <pre>
       * The geographic location.
       * </pre>
       */
      public Builder clearLocation() {
        copyOnWrite();
        instance.clearLocation();
        return this;
      }

      /**
       * <pre>
       * The altitude, in meters.
       * </pre>
       *
       * <code>float altitude_meters = 2;</code>
       */
      public float getAltitudeMeters() {
        return instance.getAltitudeMeters();
      }
      /**
       * <pre>
       * The altitude, in meters.
       * </pre>
       *
       * <code>float altitude_meters = 2;</code>
       */
      public Builder setAltitudeMeters(float value) {
        copyOnWrite();
        instance.setAltitudeMeters(value);
        return this;
      }
      /**
       * <pre>
       * The altitude, in meters.
       * </pre>
       *
       * <code>float altitude_meters = 2;</code>
       */
      public Builder clearAltitudeMeters() {
        copyOnWrite();
        instance.clearAltitudeMeters();
        return this;
      }

      /**
       * <pre>
       * A measure for the speed of travel, in km/h.
       * </pre>
       *
       * <code>float speed_kmh = 3;</code>
       */
      public float getSpeedKmh() {
        return instance.getSpeedKmh();
      }
      /**
       * <pre>
       * A measure for the speed of travel, in km/h.
       * </pre>
       *
       * <code>float speed_kmh = 3;</code>
       */
      public Builder setSpeedKmh(float value) {
        copyOnWrite();
        instance.setSpeedKmh(value);
        return this;
      }
      /**
       * <pre>
       * A measure for the speed of travel, in km/h.
       * </pre>
       *
       * <code>float speed_kmh = 3;</code>
       */
      public Builder clearSpeedKmh() {
        copyOnWrite();
        instance.clearSpeedKmh();
        return this;
      }

      /**
       * <pre>
       * A measure for the direction of travel, in degrees.
       * </pre>
       *
       * <code>float bearing_degrees = 4;</code>
       */
      public float getBearingDegrees() {
        return instance.getBearingDegrees();
      }
      /**
       * <pre>
       * A measure for the direction of travel, in degrees.
       * </pre>
       *
       * <code>float bearing_degrees = 4;</code>
       */
      public Builder setBearingDegrees(float value) {
        copyOnWrite();
        instance.setBearingDegrees(value);
        return this;
      }
      /**
       * <pre>
       * A measure for the direction of travel, in degrees.
       * </pre>
       *
       * <code>float bearing_degrees = 4;</code>
       */
      public Builder clearBearingDegrees() {
        copyOnWrite();
        instance.clearBearingDegrees();
        return this;
      }

      /**
       * <pre>
       * An estimate for the accuracy of the geographic location, in meters.
       * </pre>
       *
       * <code>float accuracy_meters = 5;</code>
       */
      public float getAccuracyMeters() {
        return instance.getAccuracyMeters();
      }
      /**
       * <pre>
       * An estimate for the accuracy of the geographic location, in meters.
       * </pre>
       *
       * <code>float accuracy_meters = 5;</code>
       */
      public Builder setAccuracyMeters(float value) {
        copyOnWrite();
        instance.setAccuracyMeters(value);
        return this;
      }
      /**
       * <pre>
       * An estimate for the accuracy of the geographic location, in meters.
       * </pre>
       *
       * <code>float accuracy_meters = 5;</code>
       */
      public Builder clearAccuracyMeters() {
        copyOnWrite();
        instance.clearAccuracyMeters();
        return this;
      }

      /**
       * <pre>
       * The age of the location, in seconds.
       * </pre>
       *
       * <code>int64 seconds_since_sampling = 6;</code>
       */
      public long getSecondsSinceSampling() {
        return instance.getSecondsSinceSampling();
      }
      /**
       * <pre>
       * The age of the location, in seconds.
       * </pre>
       *
       * <code>int64 seconds_since_sampling = 6;</code>
       */
      public Builder setSecondsSinceSampling(long value) {
        copyOnWrite();
        instance.setSecondsSinceSampling(value);
        return this;
      }
      /**
       * <pre>
       * The age of the location, in seconds.
       * </pre>
       *
       * <code>int64 seconds_since_sampling = 6;</code>
       */
      public Builder clearSecondsSinceSampling() {
        copyOnWrite();
        instance.clearSecondsSinceSampling();
        return this;
      }

      /**
       * <pre>
       * The metadata or 'context' of this sample.
       * </pre>
       */
      public boolean hasContext() {
        return instance.hasContext();
      }
      /**
       * <pre>
       * The metadata or 'context' of this sample.
       * </pre>
       */
      public Context getContext() {
        return instance.getContext();
      }
      /**
       * <pre>
       * The metadata or 'context' of this sample.
       * </pre>
       */
      public Builder setContext(Context value) {
        copyOnWrite();
        instance.setContext(value);
        return this;
      }
      /**
       * <pre>
       * The metadata or 'context' of this sample.
       * </pre>
       */
      public Builder setContext(
          Context.Builder builderForValue) {
        copyOnWrite();
        instance.setContext(builderForValue);
        return this;
      }
      /**
       * <pre>
       * The metadata or 'context' of this sample.
       * </pre>
       */
      public Builder mergeContext(Context value) {
        copyOnWrite();
        instance.mergeContext(value);
        return this;
      }
      /**
       * <pre>
       * The metadata or 'context' of this sample.
       * </pre>
       */
      public Builder clearContext() {
        copyOnWrite();
        instance.clearContext();
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GPS();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: every field is a scalar or a message reference, with no lists
          // or maps.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          GPS other = (GPS) arg1;
          // Message fields are passed as references, where null means unset.
          location_ = visitor.visitMessage(
              location_, other.location_);
          // A scalar counts as present only when it is non-zero. The visitor receives that flag
          // next to each value, for this message and for other.
          altitudeMeters_ = visitor.visitFloat(altitudeMeters_ != 0F, altitudeMeters_,
              other.altitudeMeters_ != 0F, other.altitudeMeters_);
          speedKmh_ = visitor.visitFloat(speedKmh_ != 0F, speedKmh_,
              other.speedKmh_ != 0F, other.speedKmh_);
          bearingDegrees_ = visitor.visitFloat(bearingDegrees_ != 0F, bearingDegrees_,
              other.bearingDegrees_ != 0F, other.bearingDegrees_);
          accuracyMeters_ = visitor.visitFloat(accuracyMeters_ != 0F, accuracyMeters_,
              other.accuracyMeters_ != 0F, other.accuracyMeters_);
          secondsSinceSampling_ = visitor.visitLong(secondsSinceSampling_ != 0L, secondsSinceSampling_,
              other.secondsSinceSampling_ != 0L, other.secondsSinceSampling_);
          context_ = visitor.visitMessage(
              context_, other.context_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Each case value packs the field number and the wire type as (field << 3) | type.
              // 10 is field 1, length-delimited. 21, 29, 37 and 45 are fields 2 to 5 as 32-bit
              // values of type 5: (2 << 3) | 5 = 21. 48 is field 6 as a varint of type 0, and 122
              // is field 15, length-delimited.
              switch (tag) {
                // A tag of zero ends the loop, since field number 0 is never valid in the wire
                // format.
                case 0:
                  done = true;
                  break;
                // Unknown field numbers land here, and so does a known number sent with another
                // wire type. For example, field 6 arriving as tag 49 is not stored in
                // secondsSinceSampling_. The loop stops when this call returns false.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // A second occurrence of field 1 in the same input is merged into the location
                  // read earlier instead of replacing it. The scalar fields below simply keep the
                  // last value read.
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (location_ != null) {
                    subBuilder = location_.toBuilder();
                  }
                  location_ = input.readMessage(Location.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(location_);
                    location_ = (Location) subBuilder.buildPartial();
                  }

                  break;
                }
                case 21: {

                  altitudeMeters_ = input.readFloat();
                  break;
                }
                case 29: {

                  speedKmh_ = input.readFloat();
                  break;
                }
                case 37: {

                  bearingDegrees_ = input.readFloat();
                  break;
                }
                case 45: {

                  accuracyMeters_ = input.readFloat();
                  break;
                }
                // int64 travels as a varint: (6 << 3) | 0 = 48. Small ages take one or two bytes,
                // while any negative value takes ten.
                case 48: {

                  secondsSinceSampling_ = input.readInt64();
                  break;
                }
                // Field 15 still fits a one-byte tag, since 122 is below 128. A field number of 16
                // or more would need two tag bytes.
                case 122: {
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (context_ != null) {
                    subBuilder = context_.toBuilder();
                  }
                  context_ = input.readMessage(Context.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(context_);
                    context_ = (Context) subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The i0 is wrapped unchanged because dynamicMethod cannot throw checked exceptions.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // dynamicMethod declares no checked exceptions, so the IOException is turned into an
            // i0 and rethrown inside a RuntimeException. Only its message is passed on.
            InvalidProtocolBufferException exception =
              new InvalidProtocolBufferException(
                  e.getMessage());
            throw new RuntimeException(exception);
          }
        }
        // The MERGE_FROM_STREAM case has no return of its own. After its loop ends, control falls
        // through to this case and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also
          // sees a fully constructed parser. The second check keeps two racing threads from both
          // creating one.
          if (PARSER == null) {    synchronized (GPS.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
      }
      // Reached for any method constant not handled above.
      throw new UnsupportedOperationException();
    }


    public static final GPS DEFAULT_INSTANCE;
    static {
      // The default instance is built once at class load and then made immutable. Builders, the
      // parser and getDefaultInstance() all start from it.
      DEFAULT_INSTANCE = new GPS();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GPS getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<GPS> PARSER;

    public static Parser<GPS> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Nothing is registered, since none of these messages declare extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
