/*
 * Holds a rider's drop-off location as an immutable protobuf-lite message with up to three
 * optional sub-messages: a Point, an Address and a Place, numbered 1 to 3 on the wire. Callers
 * read the message through has/get pairs. Changes go only through the nested Builder, which copies
 * its wrapped instance before each write and then calls the private setters. Serializing writes
 * only the fields that are set. Parsing runs through dynamicMethod, whose stream case fills the
 * fields from tagged input and merges any field that repeats.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Address;
import com.here.mobility.marketplace.types.v1.Place;
import com.here.mobility.marketplace.types.v1.Point;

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
 * <p>
 * Specifies a rider&#39;s drop off location.
 * </p>
 */
public final class TaxiDropoffLocation extends
    GeneratedMessageLite<TaxiDropoffLocation, TaxiDropoffLocation.Builder> implements
    TaxiDropoffLocationOrBuilder {
  public static final int POINT_FIELD_NUMBER = 1;
  /**
   * Null means the field is absent. hasPoint tests exactly that, and getPoint substitutes
   * Point.DEFAULT_INSTANCE so callers never receive null.
   */
  public Point point_;
  public boolean hasPoint() {
    return point_ != null;
  }
  public Point getPoint() {
    return point_ == null ? Point.DEFAULT_INSTANCE : point_;
  }

  /**
   * Rejects null because null is reserved to mean unset. clearPoint is the way to remove the
   * field.
   */
  private void setPoint(Point value) {
    if (value == null) {
      throw new NullPointerException();
    }
    point_ = value;
  }
  private void setPoint(Point.Builder builderForValue) {
    point_ = builderForValue.build();
  }
  /**
   * When a non-default point is already present, the two are combined field by field through a
   * builder, and fields set in the argument win. Otherwise the argument simply replaces the field.
   * buildPartial skips the required-field check.
   */
  private void mergePoint(Point value) {
    if (point_ != null &&
        point_ != Point.DEFAULT_INSTANCE) {
      point_ =
        Point.newBuilder(point_).mergeFrom(value).buildPartial();
    } else {
      point_ = value;
    }
  }
  private void clearPoint() {  point_ = null;
  }

  public static final int ADDRESS_FIELD_NUMBER = 2;
  public Address address_;
  public boolean hasAddress() {
    return address_ != null;
  }
  public Address getAddress() {
    return address_ == null ? Address.DEFAULT_INSTANCE : address_;
  }

  private void setAddress(Address value) {
    if (value == null) {
      throw new NullPointerException();
    }
    address_ = value;
  }
  private void setAddress(Address.Builder builderForValue) {
    address_ = builderForValue.build();
  }
  /**
   * Follows the same rule as mergePoint: an unset or default address is replaced, and an existing
   * one is merged with the argument.
   */
  private void mergeAddress(Address value) {
    if (address_ != null &&
        address_ != Address.DEFAULT_INSTANCE) {
      address_ =
        Address.newBuilder(address_).mergeFrom(value).buildPartial();
    } else {
      address_ = value;
    }
  }
  private void clearAddress() {  address_ = null;
  }

  public static final int PLACE_FIELD_NUMBER = 3;
  public Place place_;
  public boolean hasPlace() {
    return place_ != null;
  }
  public Place getPlace() {
    return place_ == null ? Place.DEFAULT_INSTANCE : place_;
  }

  private void setPlace(Place value) {
    if (value == null) {
      throw new NullPointerException();
    }
    place_ = value;
  }
  private void setPlace(Place.Builder builderForValue) {
    place_ = builderForValue.build();
  }
  /**
   * An unset or default place is replaced outright, and an existing one is merged with the
   * argument.
   */
  private void mergePlace(Place value) {
    if (place_ != null &&
        place_ != Place.DEFAULT_INSTANCE) {
      place_ =
        Place.newBuilder(place_).mergeFrom(value).buildPartial();
    } else {
      place_ = value;
    }
  }
  private void clearPlace() {  place_ = null;
  }

  /**
   * Writes each present field as a length-delimited message under its field number, in ascending
   * order 1, 2, 3. Absent fields produce no bytes, so an empty location serializes to zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (point_ != null) {
      output.writeMessage(1, getPoint());
    }
    if (address_ != null) {
      output.writeMessage(2, getAddress());
    }
    if (place_ != null) {
      output.writeMessage(3, getPlace());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation. After that, the cached total is
    // returned without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (point_ != null) {
      // Each entry counts its tag, its length prefix and the sub-message bytes. This must stay in
      // step with writeTo, or the written lengths will disagree with the computed size.
      size += CodedOutputStream.computeMessageSize(1, getPoint());
    }
    if (address_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getAddress());
    }
    if (place_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getPlace());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload hands DEFAULT_INSTANCE to the library, which uses it to create a
   * fresh message and fill it from the input. Malformed bytes raise
   * InvalidProtocolBufferException.
   */
  public static TaxiDropoffLocation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiDropoffLocation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiDropoffLocation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiDropoffLocation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiDropoffLocation parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiDropoffLocation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * share one stream.
   */
  public static TaxiDropoffLocation parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiDropoffLocation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiDropoffLocation parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiDropoffLocation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The builder starts from the shared empty instance. Its first change copies that instance, so
   * DEFAULT_INSTANCE itself stays empty.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's present fields into a new builder by merging them over the empty
   * default.
   */
  public static Builder newBuilder(TaxiDropoffLocation prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <p>
   * Specifies a rider&#39;s drop off location.
   * </p>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiDropoffLocation, Builder> implements
      TaxiDropoffLocationOrBuilder {
    /**
     * Wraps DEFAULT_INSTANCE directly. copyOnWrite in every mutator replaces it with a private
     * copy before the first write.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public boolean hasPoint() {
      return instance.hasPoint();
    }
    public Point getPoint() {
      return instance.getPoint();
    }
    /**
     * Each mutator copies on write, then delegates to the private method of the same name on the
     * wrapped instance and returns this for chaining. A null value makes the instance setter throw
     * NullPointerException.
     */
    public Builder setPoint(Point value) {
      copyOnWrite();
      instance.setPoint(value);
      return this;
      }
    public Builder setPoint(
        Point.Builder builderForValue) {
      copyOnWrite();
      instance.setPoint(builderForValue);
      return this;
      }
    public Builder mergePoint(Point value) {
      copyOnWrite();
      instance.mergePoint(value);
      return this;
      }
    public Builder clearPoint() {  copyOnWrite();
      instance.clearPoint();
      return this;
    }

    public boolean hasAddress() {
      return instance.hasAddress();
    }
    public Address getAddress() {
      return instance.getAddress();
    }
    public Builder setAddress(Address value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
      }
    public Builder setAddress(
        Address.Builder builderForValue) {
      copyOnWrite();
      instance.setAddress(builderForValue);
      return this;
      }
    public Builder mergeAddress(Address value) {
      copyOnWrite();
      instance.mergeAddress(value);
      return this;
      }
    public Builder clearAddress() {  copyOnWrite();
      instance.clearAddress();
      return this;
    }

    public boolean hasPlace() {
      return instance.hasPlace();
    }
    public Place getPlace() {
      return instance.getPlace();
    }
    public Builder setPlace(Place value) {
      copyOnWrite();
      instance.setPlace(value);
      return this;
      }
    public Builder setPlace(
        Place.Builder builderForValue) {
      copyOnWrite();
      instance.setPlace(builderForValue);
      return this;
      }
    public Builder mergePlace(Place value) {
      copyOnWrite();
      instance.mergePlace(value);
      return this;
      }
    public Builder clearPlace() {  copyOnWrite();
      instance.clearPlace();
      return this;
    }

  }
  /**
   * Answers the library's generic requests for this message type: creating instances and builders,
   * combining fields through a visitor, parsing from a stream, and supplying the default instance
   * or the parser.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiDropoffLocation();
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
        // The visitor receives this message's field and the other message's field in turn, and its
        // result becomes the new value. This lets one case serve any pairwise field operation the
        // library runs.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TaxiDropoffLocation other = (TaxiDropoffLocation) arg1;
        point_ = visitor.visitMessage(point_, other.point_);
        address_ = visitor.visitMessage(address_, other.address_);
        place_ = visitor.visitMessage(place_, other.place_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag packs field number and wire type as (number << 3) | type. Length-delimited
            // type 2 gives 10, 18 and 26 for fields 1, 2 and 3, and 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped. skipField returns false on an end-group
                // tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // If a point was already read, the new one is merged into it, so a field repeated
                // in the input combines rather than being replaced by the last copy.
                Point.Builder subBuilder = null;
                if (point_ != null) {
                  subBuilder = point_.toBuilder();
                }
                point_ = input.readMessage(Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(point_);
                  point_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                Address.Builder subBuilder = null;
                if (address_ != null) {
                  subBuilder = address_.toBuilder();
                }
                address_ = input.readMessage(Address.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(address_);
                  address_ = subBuilder.buildPartial();
                }

                break;
              }
              case 26: {
                Place.Builder subBuilder = null;
                if (place_ != null) {
                  subBuilder = place_.toBuilder();
                }
                place_ = input.readMessage(Place.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(place_);
                  place_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method as unchecked exceptions. Plain I/O errors are first
            // wrapped as InvalidProtocolBufferException carrying the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // The stream case has no return statement, so when its loop ends, control falls into this
      // case and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Uses double-checked locking. The volatile PARSER is read without the lock, and only a
        // thread that sees null takes the class lock and checks again, so one parser is created
        // and shared.
        if (PARSER == null) {    synchronized (TaxiDropoffLocation.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final TaxiDropoffLocation DEFAULT_INSTANCE;
  static {
    // Created once at class load and made immutable, this is the shared empty message that
    // getters, builders and parsers start from.
    TaxiDropoffLocation defaultInstance = new TaxiDropoffLocation();
    DEFAULT_INSTANCE = defaultInstance;
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiDropoffLocation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<TaxiDropoffLocation> PARSER;

  public static Parser<TaxiDropoffLocation> parser() {
    // Goes through the GET_PARSER case of dynamicMethod, so the parser is created lazily on first
    // use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
