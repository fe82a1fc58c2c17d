package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * &lt;p&gt;
 * A geographic point given by latitude and longitude.
 * &lt;/p&gt;
 */
public  final class Point extends
    GeneratedMessageLite<
        Point, Point.Builder> implements
    PointOrBuilder {
  /**
   * Field number 1 must match tag 9 in MERGE_FROM_STREAM and the number passed to output.b in
   * writeTo. Changing only one of them breaks the wire format.
   */
  public static final int LAT_FIELD_NUMBER = 1;
  /**
   * No range check is applied. Any double, including values beyond plus or minus 90 and NaN, is
   * stored and serialized as given.
   */
  public double lat_;
  /**
   * &lt;pre&gt;
   * Latitude of a point
   * &lt;/pre&gt;
   *
   * &lt;code&gt;double lat = 1;&lt;/code&gt;
   * @return The lat.
   */
  @java.lang.Override
  public double getLat() {
    return lat_;
  }
  /**
   * &lt;pre&gt;
   * Latitude of a point
   * &lt;/pre&gt;
   *
   * &lt;code&gt;double lat = 1;&lt;/code&gt;
   * @param value The lat to set.
   */
  private void setLat(double value) {

    lat_ = value;
  }
  /**
   * &lt;pre&gt;
   * Latitude of a point
   * &lt;/pre&gt;
   *
   * &lt;code&gt;double lat = 1;&lt;/code&gt;
   */
  private void clearLat() {

    // Zero is the unset state. After clearing, writeTo skips the field and getLat returns 0.
    lat_ = 0D;
  }

  public static final int LNG_FIELD_NUMBER = 2;
  public double lng_;
  /**
   * &lt;pre&gt;
   * Longitude of a point
   * &lt;/pre&gt;
   *
   * &lt;code&gt;double lng = 2;&lt;/code&gt;
   * @return The lng.
   */
  @java.lang.Override
  public double getLng() {
    return lng_;
  }
  /**
   * &lt;pre&gt;
   * Longitude of a point
   * &lt;/pre&gt;
   *
   * &lt;code&gt;double lng = 2;&lt;/code&gt;
   * @param value The lng to set.
   */
  private void setLng(double value) {

    lng_ = value;
  }
  /**
   * &lt;pre&gt;
   * Longitude of a point
   * &lt;/pre&gt;
   *
   * &lt;code&gt;double lng = 2;&lt;/code&gt;
   */
  private void clearLng() {

    lng_ = 0D;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Zero fields are not written, so a point at exactly 0,0 serializes to no bytes. In Java -0.0
    // == 0.0, so a negative zero is also skipped and parses back as positive zero. NaN is written.
    if (lat_ != 0D) {
      output.writeDouble(1, lat_);
    }
    if (lng_ != 0D) {
      output.writeDouble(2, lng_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. The result is cached, so the tests below must stay
    // identical to those in writeTo or the cached size will disagree with the bytes written.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (lat_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(1, lat_);
    }
    if (lng_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(2, lng_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Point parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Point parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Point parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Point parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Point parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Point parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Point parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Point parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Point parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Point parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from DEFAULT_INSTANCE, which the static block creates and makes immutable
    // before any static method can run.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Point prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * &lt;p&gt;
   * Builder for {@link Point}.
   * &lt;/p&gt;
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Point, Builder> implements
      PointOrBuilder {
    // Construct using com.here.mobility.marketplace.types.v1.Point.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * &lt;pre&gt;
     * Latitude of a point
     * &lt;/pre&gt;
     *
     * &lt;code&gt;double lat = 1;&lt;/code&gt;
     * @return The lat.
     */
    @java.lang.Override
    public double getLat() {
      return instance.getLat();
    }
    /**
     * &lt;pre&gt;
     * Latitude of a point
     * &lt;/pre&gt;
     *
     * &lt;code&gt;double lat = 1;&lt;/code&gt;
     * @param value The lat to set.
     * @return This builder for chaining.
     */
    public Builder setLat(double value) {
      // copyOnWrite() comes before every change to instance in this builder. New setters should
      // keep that order.
      copyOnWrite();
      instance.setLat(value);
      return this;
    }
    /**
     * &lt;pre&gt;
     * Latitude of a point
     * &lt;/pre&gt;
     *
     * &lt;code&gt;double lat = 1;&lt;/code&gt;
     * @return This builder for chaining.
     */
    public Builder clearLat() {
      copyOnWrite();
      instance.clearLat();
      return this;
    }

    /**
     * &lt;pre&gt;
     * Longitude of a point
     * &lt;/pre&gt;
     *
     * &lt;code&gt;double lng = 2;&lt;/code&gt;
     * @return The lng.
     */
    @java.lang.Override
    public double getLng() {
      return instance.getLng();
    }
    /**
     * &lt;pre&gt;
     * Longitude of a point
     * &lt;/pre&gt;
     *
     * &lt;code&gt;double lng = 2;&lt;/code&gt;
     * @param value The lng to set.
     * @return This builder for chaining.
     */
    public Builder setLng(double value) {
      copyOnWrite();
      instance.setLng(value);
      return this;
    }
    /**
     * &lt;pre&gt;
     * Longitude of a point
     * &lt;/pre&gt;
     *
     * &lt;code&gt;double lng = 2;&lt;/code&gt;
     * @return This builder for chaining.
     */
    public Builder clearLng() {
      copyOnWrite();
      instance.clearLng();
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
        return new Point();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are primitives, so there is nothing nested to make immutable.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Point other = (Point) arg1;
        // A field counts as present only when non-zero, the same rule writeTo uses.
        lat_ = visitor.visitDouble(lat_ != 0D, lat_,
            other.lat_ != 0D, other.lat_);
        lng_ = visitor.visitDouble(lng_ != 0D, lng_,
            other.lng_ != 0D, other.lng_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // Tag 0 ends the loop as end of input. Each tag is the field number shifted left by 3
            // plus the wire type. 9 is field 1 with wire type 1, the 64-bit form a double uses,
            // and 17 is field 2 in the same form.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 9: {
                // If the field repeats in the input, each occurrence overwrites the earlier value,
                // so the last one wins.
                lat_ = input.readDouble();
                break;
              }
              case 17: {
                lng_ = input.readDouble();
                break;
              }
              default: {
                // Unknown fields are skipped; a false result ends the message
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
          // RuntimeException. An IOException is first turned into M so the cause always has that
          // type.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so the unlocked read sees a fully built parser. The recheck under
        // the class lock creates at most one.
        Parser<Point> parser = PARSER;
        if (parser == null) {
          synchronized (Point.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<
                          Point>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    }
    // Any method kind not handled above is rejected.
    throw new UnsupportedOperationException();
  }


  public static final Point DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Point();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Point getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Point> PARSER;

  public static Parser<Point> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
